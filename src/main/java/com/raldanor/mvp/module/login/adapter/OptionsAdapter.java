/*
 * Supplies a list view with one row per UserNameInfo, showing its username. Rows are plain
 * TextViews built in code, 40dp tall with 15dp side padding on a white background, and are reused
 * through convertView. The adapter holds the caller's list directly, so the caller must notify the
 * adapter after changing it.
 */
package com.raldanor.mvp.module.login.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldanor.mvp.api.object.UserNameInfo;
import com.raldanor.mvp.utils.ScreenUtil;
import com.yx19196.yllive.R;

import java.util.List;

/**
 * 找回密码：手机号下的账号下拉列表
 */
public class OptionsAdapter extends BaseAdapter {

    private Context mContext;
    private List<UserNameInfo> mData;

    public OptionsAdapter(Context context, List<UserNameInfo> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public UserNameInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        // A row is built only when there is no view to recycle; a recycled row keeps its size,
        // colour and padding and just receives new text.
        if (convertView == null) {
            tvName = new TextView(mContext);
            tvName.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtil.dip2px(mContext, 40)));
            tvName.setGravity(Gravity.CENTER_VERTICAL);
            tvName.setPadding(ScreenUtil.dip2px(mContext, 15), 0, ScreenUtil.dip2px(mContext, 15), 0);
            tvName.setTextColor(mContext.getResources().getColor(R.color.gray_222222));
            tvName.setBackgroundResource(R.color.white);
            convertView = tvName;
        } else {
            tvName = (TextView) convertView;
        }
        // getItem reads the list by position, so position must lie within 0 to getCount() - 1.
        tvName.setText(getItem(position).getUsername());
        return convertView;
    }
}
