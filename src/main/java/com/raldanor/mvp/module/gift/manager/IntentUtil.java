/*
 * Static helpers that open the gift, search, web view and share screens from a BaseActivity. Each
 * helper except the share one builds a Bundle under fixed string keys and hands it to the
 * activity's launch method. The share helper builds an Intent itself so it can request a result
 * and set a transition. These key strings must match the ones the target screens read.
 */
package com.raldanor.mvp.module.gift.manager;

import android.content.Intent;
import android.os.Bundle;

import com.raldanor.mvp.api.object.bean.ShareBean;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.gift.dialog.ShareM4Dialog;
import com.raldanor.mvp.module.gift.widget.GiftInfoActivity;
import com.raldanor.mvp.module.gift.widget.GiftListActivity;
import com.raldanor.mvp.module.gift.widget.PTGiftSearchActivity;
import com.raldanor.mvp.module.gift.widget.gh.GHGiftInfoActivity;
import com.raldanor.mvp.module.mine.widget.SysWebviewActivity;
import com.yx19196.yllive.R;

public class IntentUtil {

    /**
     * Game id, gift id and game type travel under the Bandle_ keys; toGHGiftInfoActivity uses the
     * same three keys and differs only in the screen it opens.
     */
    public static void toGiftInfoActivity(BaseActivity context, int gameId, int giftId, String gameType) {
        Bundle bundle = new Bundle();
        bundle.putInt("Bandle_Game_Id", gameId);
        bundle.putInt("Bandle_Gift_Id", giftId);
        bundle.putString("Bandle_Gift_GameType", gameType);
        context.launch(GiftInfoActivity.class, bundle);
    }

    public static void toGHGiftInfoActivity(BaseActivity context, int gameId, int giftId, String gameType) {
        Bundle bundle = new Bundle();
        bundle.putInt("Bandle_Game_Id", gameId);
        bundle.putInt("Bandle_Gift_Id", giftId);
        bundle.putString("Bandle_Gift_GameType", gameType);
        context.launch(GHGiftInfoActivity.class, bundle);
    }

    public static void toGiftListActivity(BaseActivity context, int gameId, String game_name, boolean isChannelGift) {
        Bundle bundle = new Bundle();
        bundle.putInt("Bandle_Game_Id", gameId);
        bundle.putString("bandle_game_name", game_name);
        bundle.putBoolean("is_channel_gift", isChannelGift);
        context.launch(GiftListActivity.class, bundle);
    }
    /**
     * Only the game kind is passed, under gift_game_kind, for the platform gift search screen.
     */
    public static void toPTGiftSearchActivity(BaseActivity context, String game_kind) {
        Bundle bundle = new Bundle();
        bundle.putString("gift_game_kind", game_kind);
        context.launch(PTGiftSearchActivity.class, bundle);
    }
    /**
     * The web view screen receives the url and the title under separate keys; either may be null
     * and is stored as given.
     */
    public static void toSysWebviewActivity(BaseActivity context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("sys_webview_url", url);
        bundle.putString("sys_webview_title", title);
        context.launch(SysWebviewActivity.class, bundle);
    }


    /**
     * startActivityForResult is used instead of launch so that the caller gets the share outcome
     * back in onActivityResult under request code 100.
     */
    public static void toShareActivity(BaseActivity context, ShareBean data) {
        Intent intent = new Intent(context, ShareM4Dialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("share_bean_data", data);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, SHARE_REQUEST_CODE);
        // The transition override comes right after starting the screen so that it applies to this
        // opening.
        context.overridePendingTransition(R.anim.login_forward_in_anim, R.anim.login_forword_out_anim);
    }

    /**
     * The request code 100 lets the caller's onActivityResult tell a share result apart from other
     * results.
     */
    public final static int SHARE_REQUEST_CODE = 100;
    public final static int SHARE_RESULT_CODE = 200;
}
