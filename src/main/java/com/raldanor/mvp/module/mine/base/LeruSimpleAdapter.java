/*
 * Base RecyclerView adapter that shows the items of mData followed by one grey footer row.
 * Subclasses supply the item layout and holder through getLayoutId and createViewHolder, and load
 * data through their own notifyDataSetChanged. Binding is passed on to each holder's onBindView.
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

public abstract class LeruSimpleAdapter<T> extends LeruBasicAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mData;

    public LeruSimpleAdapter(Context context){
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LeruViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LeruViewHolder holder = null;
        // View type 65281 is the regular item row: its layout is inflated against the parent for
        // sizing but not attached, then wrapped by the subclass's holder.
        if (viewType == 65281) {
            View item = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
            holder = createViewHolder(item, viewType);
        }else if (viewType == 65282) {
            // Footer: a plain grey spacer row
            ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(mContext, 25.0F));
            RelativeLayout ree = new RelativeLayout(mContext);
            ree.setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
            ree.setLayoutParams(ll);
            // An anonymous subclass is needed because LeruViewHolder is abstract; the spacer still
            // gets the base click listener, which does nothing.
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
        // One extra slot is counted for the footer, so three items give a count of four; a null or
        // empty list gives zero and shows no footer.
        return mData != null && mData.size() > 0 ? mData.size()+1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last item is the footer: with three items, position 3 gets 65282
        // and positions 0 to 2 get 65281.
        return position == mData.size() ? 65282 : 65281;
    }

    public abstract int getLayoutId(int viewType);
    public abstract LeruViewHolder createViewHolder(View convertView, int viewType);
    public abstract void notifyDataSetChanged(List<T> data);
}
