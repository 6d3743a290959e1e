/*
 * Base RecyclerView adapter whose first row is a header built by the subclass, followed by list
 * rows and one grey footer row. Callers hand in data through setData, which may put an extra
 * element at the front of the list. Subclasses supply the header and list layouts and holders, and
 * each holder binds itself by position.
 */
package com.raldanor.mvp.module.mine.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.raldanor.mvp.utils.ScreenUtil;
import com.yx19196.yllive.R;

import java.util.List;

public abstract class LeruTopAdapter<T, E> extends LeruBasicAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mData;
    protected E mDataTop;

    public LeruTopAdapter(Context context){
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LeruViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LeruViewHolder holder = null;
        // 65283 is the header type, returned only for position 0.
        if (viewType == 65283) {
            View item = LayoutInflater.from(mContext).inflate(getLayoutTopId(viewType), parent, false);
            holder = createViewTopHolder(item, viewType);
        }else if (viewType == 65281) {
            View item = LayoutInflater.from(mContext).inflate(getLayoutListId(viewType), parent, false);
            holder = createViewListHolder(item, viewType);
        }else if (viewType == 65282) {
            // Footer: a plain grey spacer row
            ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(mContext, 25.0F));
            RelativeLayout ree = new RelativeLayout(mContext);
            ree.setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
            ree.setLayoutParams(ll);
            holder = new LeruViewHolder(ree) {};
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(LeruViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        // The count is mData plus the footer; the header is not added on top, so it takes the
        // position of mData's first element.
        return mData != null && mData.size() > 0 ? mData.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With four elements in mData the count is five: position 0 is the header, 1 to 3 are list
        // rows and 4 is the footer, so mData.get(0) never gets a list row of its own.
        return position == 0 ? 65283 : (position == mData.size() ? 65282 : 65281);
    }

    public void setData(E dataTop, List<T> data, T topData){
        if(topData != null) {
            // topData is inserted into the caller's own list at index 0, so that list grows by one
            // and the new element sits under the header position; passing null leaves the list as
            // given.
            data.add(0, topData);
        }
        // Only the fields are set here; setData does not notify the adapter of the change.
        this.mDataTop = dataTop;
        this.mData = data;
    }

    public abstract int getLayoutTopId(int viewType);
    public abstract int getLayoutListId(int viewType);
    public abstract LeruViewHolder createViewTopHolder(View convertView, int viewType);
    public abstract LeruViewHolder createViewListHolder(View convertView, int viewType);
    public abstract void notifyDataSetChanged(E dataTop, List<T> data, T topData);
}
