/*
 * Renders one cell of the sign-in date strip from a SignDateBean. The bean's timestamp becomes a
 * Calendar for reading day and month. is_today and is_complete then choose which of the month
 * label, today tag and day text show, and the day's text, colour and background.
 */
package com.raldanor.mvp.module.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldanor.mvp.api.object.bean.SignDateBean;
import com.raldanor.mvp.module.base.BaseTypeQuickAdapter;
import com.raldanor.mvp.utils.StringUtils;
import com.yx19196.yllive.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Each item is one day; all of the per-cell logic is in convert.
 */
public class DayListAdapter extends BaseTypeQuickAdapter<SignDateBean, BaseViewHolder> {

    public DayListAdapter() {
        super(R.layout.adapter_item_sign_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignDateBean item) {
        TextView mTvMonth = helper.getView(R.id.tv_month);
        TextView mTvDay = helper.getView(R.id.tv_day);
        ImageView mImgTodayTag = helper.getView(R.id.img_today_tag);
        // The numeric timestamp is handed to StringUtils.timestamp2Date as a string, and the
        // Calendar below is set from the resulting Date.
        Date dateItem = StringUtils.timestamp2Date(String.valueOf(item.getTimestamp()));
        Calendar calendarItem = Calendar.getInstance();
        calendarItem.setTime(dateItem);

        // is_today 0 is an ordinary day. The month and today tag use INVISIBLE rather than GONE,
        // so the cell keeps the same layout size as the today cell.
        if (item.getIs_today() == 0) {
            mTvMonth.setVisibility(View.INVISIBLE);
            mImgTodayTag.setVisibility(View.INVISIBLE);
            mTvDay.setVisibility(View.VISIBLE);
            mTvDay.setText(StringUtils.toTwo(calendarItem.get(Calendar.DAY_OF_MONTH)));
            // A signed day gets dark text on the orange background; otherwise it gets grey text on
            // the grey background.
            if (item.getIs_complete() == 1) {
                //已签到
                mTvDay.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mTvDay.setBackgroundResource(R.drawable.background_day_orange);
            } else {
                //未签到
                mTvDay.setTextColor(mContext.getResources().getColor(R.color.gray_999999));
                mTvDay.setBackgroundResource(R.drawable.background_day_gray);
            }
        } else if (item.getIs_today() == 1) {
            //今日
            mTvMonth.setVisibility(View.VISIBLE);
            mImgTodayTag.setVisibility(View.VISIBLE);
            mTvDay.setVisibility(View.VISIBLE);
            // Calendar.MONTH counts from zero and the int addition runs before the string join:
            // March gives 2, then 2 + 1 = 3, shown as "3月".
            mTvMonth.setText(calendarItem.get(Calendar.MONTH) + 1 + "月");
            if (item.getIs_complete() == 1) {
                //已签到
                mTvDay.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mTvDay.setText(StringUtils.toTwo(calendarItem.get(Calendar.DAY_OF_MONTH)));
                mTvDay.setBackgroundResource(R.drawable.background_day_orange);
            } else if (item.getIs_complete() == 0) {
                //未签到
                mTvDay.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mTvDay.setText(StringUtils.toTwo(calendarItem.get(Calendar.DAY_OF_MONTH)));
                mTvDay.setBackgroundResource(R.drawable.background_day_today);
            } else if (item.getIs_complete() == 2) {
                mTvDay.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
                mTvDay.setText("");
                mTvDay.setBackgroundResource(R.drawable.ic_sign_7);
            }
        } else if (item.getIs_today() == 2) {
            mTvMonth.setVisibility(View.INVISIBLE);
            mImgTodayTag.setVisibility(View.INVISIBLE);
            mTvDay.setVisibility(View.VISIBLE);
            mTvDay.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
            //未签到
            if (item.getIs_complete() == 0) {
                mTvDay.setText(StringUtils.toTwo(calendarItem.get(Calendar.DAY_OF_MONTH)));
                mTvDay.setBackgroundResource(R.drawable.background_transparent);
            } else if (item.getIs_complete() == 2) {
                mTvDay.setText("");
                mTvDay.setBackgroundResource(R.drawable.ic_sign_7);
            }
        }
    }
}
