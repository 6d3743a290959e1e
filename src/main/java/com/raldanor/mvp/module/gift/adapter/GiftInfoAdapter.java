/*
 * Detail list of gifts. It uses the same row layout as the per-game list: the gift name and
 * content, a "剩N个" remaining count and a GiftGetTextView claim button. The button is set up from
 * each item and handed the GiftInfoPresenter, which stays null when the one-argument constructor
 * is used. notifyDataSetChanged(data) replaces the list reference and redraws every row.
 */
package com.raldanor.mvp.module.gift.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldanor.mvp.module.gift.presenter.GiftInfoPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.widget.GiftGetTextView;
import com.yx19196.yllive.R;

import java.util.List;

/**
 * @Description 详情列表
 */
public class GiftInfoAdapter extends BaseQuickAdapter<GiftInfoTable, BaseViewHolder> {
    /**
     * Set only by the three-argument constructor; each row's claim button receives it.
     */
    GiftInfoPresenter mPresenter;

    public GiftInfoAdapter(Context context) {
        super(R.layout.adapter_item_giftlist);
        // Fills the base adapter's mContext field from the argument.
        mContext = context;
    }

    public GiftInfoAdapter(Context context, List<GiftInfoTable> data, GiftInfoPresenter presenter) {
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

        // String.valueOf shows a null name or content as the text "null".
        tvGiftName.setText(String.valueOf(item.getGift_name()));
        tvGiftContent.setText(String.valueOf(item.getGift_content()));

        // For example, a gift_number of 12 gives "剩12个", meaning twelve left.
        tvGiftLeft.setText("剩"+ item.getGift_number()+"个");
        // This runs on every bind, so a recycled button is set up from the current item.
        tvGiftGet.initGetGiftBtn(item);
        // The listener is null and the presenter goes second, so the presenter handles clicks.
        tvGiftGet.setListener(null, mPresenter);


    }
}
