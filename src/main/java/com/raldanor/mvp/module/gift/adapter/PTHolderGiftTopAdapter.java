/*
 * Fills each row of the nested featured-gift list with the gift's logo, name and content. Each row
 * also gets a progress bar and percentage for gift_number against gift_total, plus a get button.
 * PTGiftMainAdapter's top holder creates this adapter with its mDataTop. It pushes later updates
 * through notifyDataSetChanged(data), which replaces mData by reference and redraws.
 */
package com.raldanor.mvp.module.gift.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.presenter.MainGiftSYPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.GiftGetTextView;
import com.yx19196.yllive.R;

import java.util.List;

public class PTHolderGiftTopAdapter extends BaseQuickAdapter<GiftInfoTable, BaseViewHolder> {
    MainGiftSYPresenter mPresenter;

    public PTHolderGiftTopAdapter(@Nullable List<GiftInfoTable> data, MainGiftSYPresenter presenter) {
        super(R.layout.holder_pt_maingift_list, data);
        mPresenter = presenter;
    }

    public void notifyDataSetChanged(List<GiftInfoTable> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftInfoTable bean) {
        SimpleDraweeView icon = helper.getView(R.id.ic_gift_logo);
        TextView giftname = helper.getView(R.id.tv_gift_name);
        TextView giftcontent = helper.getView(R.id.tv_gift_content);
        ProgressBar progressBar = helper.getView(R.id.pb_gift_percentage);
        TextView percentage = helper.getView(R.id.tv_gift_percentage);
        GiftGetTextView get = helper.getView(R.id.tv_gift_get);


        FrescoUtils.loadRoundIcon10(mContext, bean.getGame_log(), icon);
        giftname.setText(bean.getGift_name());
        giftcontent.setText(bean.getGift_content());

        // Integer arithmetic truncates the result. For example, gift_number 37 of gift_total 120
        // gives 3700 / 120 = 30, shown as 30%. A total of 0 or less leaves 0 and avoids dividing
        // by zero.
        int temp = 0;
        if (bean.getGift_total() > 0) {
            temp = (bean.getGift_number() * 100) / bean.getGift_total();
        }
        progressBar.setProgress(temp);

        percentage.setText(temp + "%");


        get.initGetGiftBtn(bean);

        get.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string is passed as the game kind here, unlike the kind-specific taps
                // in PTGiftMainAdapter.
                IntentUtil.toGiftInfoActivity((BaseActivity) mContext, 0, bean.getGift_id(), "");
            }
        }, null);
        // This runs after initGetGiftBtn, so the first gift_status entry and the background below
        // replace any text or background that call set.
        get.setText(mContext.getResources().getStringArray(R.array.gift_status)[0]);
        // View.setBackground exists only from API 16 (Jelly Bean). Older devices get the same
        // drawable through setBackgroundResource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            get.setBackground(mContext.getResources().getDrawable(R.drawable.view_bg_radius_ffce24));
        } else {
            get.setBackgroundResource(R.drawable.view_bg_radius_ffce24);
        }
    }
}
