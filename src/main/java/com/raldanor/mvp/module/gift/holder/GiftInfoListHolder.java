/*
 * Fills one row of the same-game gift list with name, content and remaining count. It sets up the
 * claim button against the shared GiftInfoPresenter and hides the divider on the last item.
 * Tapping the row opens that gift's detail page.
 */
package com.raldanor.mvp.module.gift.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.presenter.GiftInfoPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.widget.GiftGetTextView;
import com.yx19196.yllive.R;

/**
 * 礼包详情：同游戏的其他礼包
 */
public class GiftInfoListHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.tv_gift_name)
    TextView mTvGiftName;
    @BindView(R.id.tv_gift_content)
    TextView mTvGiftContent;
    @BindView(R.id.tv_gift_left)
    TextView mTvGiftLeft;
    @BindView(R.id.tv_gift_get)
    GiftGetTextView mTvGiftGet;
    @BindView(R.id.view_padding_title)
    View mViewLine;

    private GiftInfoPresenter mPresenter;

    /**
     * The presenter is shared with the claim button of every row that this holder binds.
     */
    public GiftInfoListHolder(View itemView, GiftInfoPresenter presenter) {
        super(itemView);
        mPresenter = presenter;
    }

    public void initList(final GiftInfoTable item, String gameName) {
        // String.valueOf turns a null name or null content into the text null instead of throwing.
        mTvGiftName.setText(String.valueOf(item.getGift_name()));
        mTvGiftContent.setText(String.valueOf(item.getGift_content()));
        // A count of 5, for example, is shown as 剩5个.
        mTvGiftLeft.setText("剩" + item.getGift_number() + "个");
        mTvGiftGet.initGetGiftBtn(item);
        mTvGiftGet.setListener(null, mPresenter);
        //最后一项不显示分隔线
        mViewLine.setVisibility(item.isLastItem() ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to BaseActivity, so the list has to be hosted by one.
                IntentUtil.toGiftInfoActivity((BaseActivity) mContext, item.getGame_id(), item.getGift_id(), item.getGame_kind());
            }
        });
    }
}
