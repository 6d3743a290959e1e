/*
 * Fills the header of the gift detail list from a GiftInfoBean: the icon, the name, the remaining
 * and total counts, the content, the validity period, the usage, the claim button, and the title
 * of the same-game list below. Tapping the icon opens that game's gift list. The holder also
 * decides whether to show the empty placeholder by checking the same-game gifts for an item of
 * type 0.
 */
package com.raldanor.mvp.module.gift.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.presenter.GiftInfoPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.table.bean.GiftInfoBean;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.GiftGetTextView;
import com.yx19196.yllive.R;

/**
 * 礼包详情：顶部的礼包信息（图标、剩余、内容、有效期、使用方法、领取按钮）
 */
public class GiftInfoTopHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.iv_gift_info_logo)
    SimpleDraweeView mIvGameIcon;
    @BindView(R.id.tv_gift_info_game_name)
    TextView mTvGameName;
    @BindView(R.id.same_gift_list_title)
    TextView mTvGiftListTitle;
    @BindView(R.id.tv_gift_info_left)
    TextView mTvGameLeft;
    @BindView(R.id.tv_gift_info_all)
    TextView mTvGameAll;
    @BindView(R.id.tv_gift_info_content)
    TextView mTvGameContent;
    @BindView(R.id.tv_gift_info_endtime)
    TextView mTvGameTime;
    @BindView(R.id.tv_gift_info_use)
    TextView mTvGameUse;
    @BindView(R.id.tv_gift_info_get)
    GiftGetTextView mTvGet;
    @BindView(R.id.rl_empty_container)
    LinearLayout mNoListBody;

    private GiftInfoPresenter mPresenter;

    public GiftInfoTopHolder(View itemView, GiftInfoPresenter presenter) {
        super(itemView);
        mPresenter = presenter;
    }

    public void initView(GiftInfoBean data) {
        final GiftInfoTable gift = data.getGift();
        // Without a gift nothing is updated, so the views keep what they showed before, including
        // the placeholder's visibility.
        if (gift == null) {
            return;
        }
        FrescoUtils.loadRoundIcon10(mContext, gift.getGame_log(), mIvGameIcon);
        mTvGameName.setText("" + gift.getGift_name());
        mTvGameLeft.setText("" + gift.getGift_number());
        // Remaining and total go to separate labels, so 3 left out of 10 reads as 3 and /10.
        mTvGameAll.setText("/" + gift.getGift_total());
        // Null content or usage is shown as 无.
        mTvGameContent.setText(gift.getGift_content() != null ? gift.getGift_content() : "无");
        // The start and end times are joined as they come, with no formatting.
        mTvGameTime.setText(gift.getGift_stime() + " — " + gift.getGift_etime());
        mTvGameUse.setText(gift.getGift_method() != null ? gift.getGift_method() : "无");
        mTvGiftListTitle.setText((gift.getGame_name() != null ? gift.getGame_name() : "") + "的其他礼包");
        mTvGet.initGetGiftBtn(gift);
        mTvGet.setListener(null, mPresenter);

        mIvGameIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.toGiftListActivity((BaseActivity) mContext, gift.getGame_id(), gift.getGame_name(), false);
            }
        });

        //列表只有顶部这一项时，显示“暂无其他礼包”
        boolean hasOthers = false;
        // Only items of type 0 count as other gifts. A null or empty list, or one with only other
        // types, leaves hasOthers false and shows the placeholder. For example, types [1, 0] set
        // it true at the second item and stop the loop.
        if (data.getSame_game_gifts() != null) {
            for (GiftInfoTable item : data.getSame_game_gifts()) {
                if (item.getItemType() == 0) {
                    hasOthers = true;
                    break;
                }
            }
        }
        mNoListBody.setVisibility(hasOthers ? View.GONE : View.VISIBLE);
    }
}
