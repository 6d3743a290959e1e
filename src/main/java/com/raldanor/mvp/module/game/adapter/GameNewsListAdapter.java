/*
 * Feeds a list widget with news rows, each showing a title, a publish date and a leading dot icon
 * whose drawable depends on the skin flag given at construction. Rows are recycled: a new row is
 * inflated only when no convertView is offered. Its ViewHolder is stored in the view's tag, so
 * later binds skip the findViewById lookups.
 */
package com.raldanor.mvp.module.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldanor.mvp.api.object.NewsInfo;
import com.yx19196.yllive.R;

import java.util.List;

/**
 * 游戏详情：最新资讯列表
 */
public class GameNewsListAdapter extends BaseAdapter {
    Context mContext;
    /**
     * The caller's list is kept by reference, so changes made to it are read by later getView
     * calls.
     */
    List<NewsInfo> mList;
    private boolean isNewSkin;

    public GameNewsListAdapter(Context context, List<NewsInfo> list, boolean isNewSkin) {
        mContext = context;
        mList = list;
        this.isNewSkin = isNewSkin;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget is told there are no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null or range check here; positions are expected to lie below getCount().
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id belongs to a slot and not to a news item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false applies the parent's layout params
            // without adding the row to it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_newstext, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewsInfo item = mList.get(position);
        holder.mTvTitle.setText(item.getTitle());
        holder.mTvTime.setText(item.getPublish_date());
        // Set on every bind, not only at inflation, so that a recycled row shows the icon for the
        // current flag; the drawable goes on the left and the other sides are cleared.
        holder.mTvTitle.setCompoundDrawablesWithIntrinsicBounds(isNewSkin ? R.drawable.ic_point_select_skin : R.drawable.ic_point_select, 0, 0, 0);
        return convertView;
    }

    static class ViewHolder {
        TextView mTvTitle;
        TextView mTvTime;

        ViewHolder(View view) {
            mTvTitle = (TextView) view.findViewById(R.id.tv_news_title);
            mTvTime = (TextView) view.findViewById(R.id.tv_news_time);
        }
    }
}
