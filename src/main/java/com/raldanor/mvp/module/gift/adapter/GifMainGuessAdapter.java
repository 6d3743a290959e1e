/*
 * Binds recommended-gift records to the rows of a recycler list, showing each record's icon, game
 * name, gift name and a held-over-total count. Clicking a row posts a MainEvent tagged 2, carrying
 * that row's record, onto the application-wide RxBus, so code elsewhere handles the click rather
 * than the adapter.
 */
package com.raldanor.mvp.module.gift.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.mvp.module.gift.table.GiftGuessLikeTable;
import com.raldanor.mvp.rxbus.event.MainEvent;
import com.raldanor.mvp.utils.DefIconFactory;
import com.raldanor.mvp.utils.ImageLoader;
import com.raldanor.recycler.adapter.BaseQuickAdapter;
import com.raldanor.recycler.adapter.BaseViewHolder;
import com.raldanor.recycler.listener.OnRecyclerViewItemClickListener;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.util.List;

public class GifMainGuessAdapter extends BaseQuickAdapter<GiftGuessLikeTable> {

    public GifMainGuessAdapter(Context context) {
        super(context);
    }

    public GifMainGuessAdapter(Context context, List<GiftGuessLikeTable> data) {
        super(context, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.maingift_holder_guesslike_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GiftGuessLikeTable item) {

        ImageView icon = (ImageView) holder.getView(R.id.iv_guesslike_icon);
        TextView gameName = (TextView) holder.getView(R.id.iv_guesslike_giftname);

        TextView giftName = (TextView) holder.getView(R.id.tv_game_type);
        TextView view = (TextView) holder.getView(R.id.tv_bbx_gift_temp1);

        TextView numAll = (TextView) holder.getView(R.id.tv_game_service_name);

        ImageLoader.loadFitCenter(mContext, item.getIcon(), icon, DefIconFactory.provideIcon());

        gameName.setText(item.getGameName());
        giftName.setText(item.getGiftName());
        // The count is built by string concatenation, so a record holding 3 of 10 shows "3/10".
        numAll.setText(item.getNumHave()+"/"+item.getNumAll());
        // The listener belongs to the adapter as a whole and is set again on every bind. It looks
        // up the clicked record by position instead of capturing this row's item.
        setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AndroidApplication.getInstances().getRxBus().post(new MainEvent<GiftGuessLikeTable>(2,getItem(position)));
            }
        });

    }
}
