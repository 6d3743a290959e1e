/*
 * Fills a looping image banner at the top of the gift screen and reports which banner was tapped.
 * initList sets the page indicator, manual paging, looping and auto turning, creates one
 * BannerTopHolder per page for the given list, and posts the tapped entry on the app-wide RxBus.
 */
package com.raldanor.mvp.module.gift.holder;

import android.view.View;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.gift.table.GiftBannerTable;
import com.raldanor.mvp.rxbus.event.MainEvent;
import com.raldanor.mvp.widget.convenientbanner.ConvenientBanner;
import com.raldanor.mvp.widget.convenientbanner.holder.CBViewHolderCreator;
import com.raldanor.mvp.widget.convenientbanner.listener.OnItemClickListener;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.util.List;

public class GiftTopBannerHolder extends BaseRecyclerViewHolder {


    @BindView(R.id.banner)
    ConvenientBanner<GiftBannerTable> mBanner;
    List<GiftBannerTable> mData;


    public GiftTopBannerHolder(View itemView) {
        super(itemView);
    }

    /**
     * 初始化头部的广告
     *
     * @param data
     */
    public void initList(final List<GiftBannerTable> data) {
        mBanner.setFocusable(true);
        mBanner.setFocusableInTouchMode(true);
        // The array pairs the normal and the selected point drawables for the page indicator,
        // which is aligned to the parent's right edge.
        mBanner.setPageIndicator(new int[]{R.drawable.ic_ponit_normal, R.drawable.ic_point_select});
        mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        mBanner.setManualPageable(true);
        mBanner.setCanLoop(true);
        mBanner.startTurning(4000);
        // The creator returns a new BannerTopHolder on each call, and that holder renders each
        // entry of data as one page.
        mBanner.setPages(new CBViewHolderCreator<BannerTopHolder>() {
            @Override
            public BannerTopHolder createHolder() {
                return new BannerTopHolder();
            }
        }, data);
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Event code 1 marks a banner tap; position indexes the same list passed to
                // setPages, so position 0 sends the first banner.
                AndroidApplication.getInstances().getRxBus().post(new MainEvent<>(1, data.get(position)));
            }
        });

    }

}
