/*
 * Turns each GameTag into a chip for a FlowLayout tag cloud. TagAdapter holds the list and calls
 * getView once per position. Every call inflates a fresh item view, styles its text with one of
 * two skins chosen by the constructor flags, and wraps it in a new LinearLayout.
 */
package com.raldanor.mvp.module.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldanor.mvp.api.object.GameTag;
import com.yx19196.yllive.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class GameTagAdapter extends TagAdapter<GameTag> {
    private Context mContext;
    private boolean isNewSkin;
    private boolean isChannel;

    public GameTagAdapter(Context context, List<GameTag> datas, boolean isNewSkin, boolean isChannel) {
        super(datas);
        this.mContext = context;
        this.isNewSkin = isNewSkin;
        this.isChannel = isChannel;
    }

    @Override
    public View getView(FlowLayout parent, int position, GameTag s) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        // Inflating with a null parent means the layout params of the item's root are not applied;
        // the LinearLayout wrapper supplies the outer layout instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_game_key, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_game_tag_name);
        // The skinned colour and background apply only when the new skin is on and the adapter is
        // not in channel mode; every other combination of the two flags gets the default pair.
        if (isNewSkin && !isChannel) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_f54c3f));
            tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_onereg_skin));

        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.yellow_f89e00));
            tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_onereg));
        }
        tv.setText(s.getTag());
        linearLayout.addView(view);
        return linearLayout;
    }
}
