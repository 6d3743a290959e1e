/*
 * Base RecyclerView adapter that keeps a list of items, inflates every row from the layout id
 * given by attachLayoutRes, and fills rows through convert. Click and long-click listeners are
 * attached once per view holder and report the holder's current adapter position. Add, remove,
 * replace and move calls change mData and then send the matching notify call. Every single-item
 * removal, including a swipe dismiss, goes through removeItem(int), which also tells the remove
 * listener.
 */
package com.raldanor.recycler.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldanor.recycler.helper.ItemTouchHelperAdapter;
import com.raldanor.recycler.listener.OnRecyclerViewItemClickListener;
import com.raldanor.recycler.listener.OnRecyclerViewItemLongClickListener;
import com.raldanor.recycler.listener.OnRemoveDataListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView 适配器基类: 持有数据列表, 用 attachLayoutRes() 的布局建条目, convert() 填充;
 * 增删改数据并通知刷新, 条目点击/长按, 删除回调, 拖动换位.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder>
        implements ItemTouchHelperAdapter {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerViewItemLongClickListener mOnItemLongClickListener;
    private OnRemoveDataListener mRemoveDataListener;

    public BaseQuickAdapter(Context context) {
        this(context, null);
    }

    public BaseQuickAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        // A list that is passed in is used directly, not copied, and later calls change it in
        // place.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract int attachLayoutRes();

    protected abstract void convert(BaseViewHolder holder, T item);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(attachLayoutRes(), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row that moved after binding reports
                // where it is now. NO_POSITION, seen while a removal is pending, is ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                    return mOnItemLongClickListener.onItemLongClick(v, position);
                }
                // Returning false leaves the long press unconsumed when there is no listener.
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        // Returns the live list, so a caller that changes it has to send a notify call itself.
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setRemoveDataListener(OnRemoveDataListener removeDataListener) {
        this.mRemoveDataListener = removeDataListener;
    }

    /**
     * 用新数据替换全部条目
     */
    public void updateItems(List<T> items) {
        // A copy is made before clearing, so passing getData() itself does not empty the items
        // that are about to be added.
        List<T> newItems = items == null ? null : new ArrayList<T>(items);
        mData.clear();
        if (newItems != null) {
            mData.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mData.add(item);
        // The new item's index is the new size minus one, for example 4 after adding to a 4-item
        // list.
        notifyItemInserted(mData.size() - 1);
    }

    public void addItem(T item, int position) {
        // The position is clamped to 0..size. For example, -3 becomes 0, and 10 on a 4-item list
        // becomes 4, which appends.
        position = Math.max(0, Math.min(position, mData.size()));
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(T item) {
        // Only the first element that matches by equals is removed. An item that is not in the
        // list does nothing.
        int position = mData.indexOf(item);
        if (position >= 0) {
            removeItem(position);
        }
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored, and no listener call is made.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        if (mRemoveDataListener != null) {
            // The listener runs after the list change and the notify call, and it receives the old
            // position.
            mRemoveDataListener.onRemove(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // An out-of-range move returns false and leaves the list unchanged.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= mData.size() || toPosition >= mData.size()) {
            return false;
        }
        // Adjacent swaps shift the items in between by one. For example, moving 0 to 2 in [A, B,
        // C] gives [B, C, A], which matches what notifyItemMoved shows.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // A swipe dismissal goes through removeItem, so the remove listener fires for it too.
        removeItem(position);
    }
}
