/*
 * Lists the gifts of one game in adapter_item_giftlist. Each row shows the gift name and content,
 * a "剩N个" remaining count and a GiftGetTextView claim button. The button is set up from the row's
 * GiftInfoTable and given the presenter from the three-argument constructor. The one-argument
 * constructor leaves mPresenter null. notifyDataSetChanged(data) replaces the list and redraws.
 */
package com.raldanor.mvp.module.gift.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldanor.mvp.module.gift.presenter.GiftListOfGamePresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.widget.GiftGetTextView;
import com.yx19196.yllive.R;

import java.util.List;

/**
 * @Description 某个游戏的礼包列表
 */
public class GifListOfGameAdapter extends BaseQuickAdapter<GiftInfoTable, BaseViewHolder> {
    /**
     * Set only by the three-argument constructor; passed to every row's claim button.
     */
    GiftListOfGamePresenter mPresenter;

    public GifListOfGameAdapter(Context context) {
        super(R.layout.adapter_item_giftlist);
        // mContext is the base adapter's field and is filled here from the argument.
        mContext = context;
    }

    public GifListOfGameAdapter(Context context, List<GiftInfoTable> data, GiftListOfGamePresenter presenter) {
        super(R.layout.adapter_item_giftlist, data);
        mContext = context;
        mPresenter = presenter;
    }

    public void notifyDataSetChanged(List<GiftInfoTable> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftInfoTable item) {

        TextView tvGiftName = (TextView) holder.getView(R.id.tv_gift_name);
        TextView tvGiftContent = (TextView) holder.getView(R.id.tv_gift_content);
        GiftGetTextView tvGiftGet = (GiftGetTextView) holder.getView(R.id.tv_gift_get);
        TextView tvGiftLeft = (TextView) holder.getView(R.id.tv_gift_left);

        tvGiftName.setText(item.getGift_name());
        tvGiftContent.setText(item.getGift_content());
        // For example, a gift_number of 5 shows "剩5个", meaning five left.
        tvGiftLeft.setText("剩"+ item.getGift_number()+"个");
        // This runs on every bind, so a recycled button is set up from this row's item.
        tvGiftGet.initGetGiftBtn(item);
        // A null listener and the presenter go to the button, so clicks are left to the presenter
        // path.
        tvGiftGet.setListener(null, mPresenter);
    }
}
