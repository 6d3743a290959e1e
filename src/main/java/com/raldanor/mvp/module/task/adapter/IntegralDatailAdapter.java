/*
 * Fills one row of the integral history list with the task name, the time it was added and the
 * bonus earned.
 */
package com.raldanor.mvp.module.task.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldanor.mvp.api.object.bean.IntegralInfo;
import com.yx19196.yllive.R;

public class IntegralDatailAdapter extends BaseQuickAdapter<IntegralInfo, BaseViewHolder> {

    public IntegralDatailAdapter() {
        super(R.layout.adapter_item_my_integral);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralInfo item) {
        TextView mTvTitle = helper.getView(R.id.tv_title);
        TextView mTvTime = helper.getView(R.id.tv_time);
        TextView mTvIntefral = helper.getView(R.id.tv_integral);
        mTvTitle.setText(item.getTask_name());
        mTvTime.setText(item.getAdd_time());
        // String.valueOf turns the bonus into text. Passing an int straight to setText would be
        // read as a string resource id.
        mTvIntefral.setText(String.valueOf(item.getBonus()));
    }
}
