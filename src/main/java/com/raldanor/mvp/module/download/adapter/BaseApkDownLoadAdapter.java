/*
 * Base adapter for ApkDownLoadInfo lists. It finds a visible row by tag so download progress can
 * be pushed to it, and it offers an edit mode with per-position checks for batch deletion. It
 * keeps the RecyclerView it was attached to for the tag lookup. Checked positions are stored by
 * adapter position and shown through each row's activated state.
 */
package com.raldanor.mvp.module.download.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;

import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.engine.DownloaderWrapper;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.recycler.adapter.BaseQuickAdapter;
import com.raldanor.recycler.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载列表适配器基类：按下载地址找到条目更新进度，编辑模式下选中/删除条目
 */
public abstract class BaseApkDownLoadAdapter extends BaseQuickAdapter<ApkDownLoadInfo> {

    protected RxBus mRxBus;
    protected boolean isNewSkin = false;
    protected boolean isChannel = false;

    // 编辑模式下选中的位置
    private final SparseBooleanArray mSparseItemChecked = new SparseBooleanArray();
    /**
     * When false, rows are bound as not activated, whatever checks are stored.
     */
    private boolean mIsEditMode = false;
    private RecyclerView mParent;

    public BaseApkDownLoadAdapter(Context context, RxBus rxBus) {
        super(context);
        mRxBus = rxBus;
    }

    public void setNewSkin(boolean isNewSkin, boolean isChannel) {
        this.isNewSkin = isNewSkin;
        this.isChannel = isChannel;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mParent = recyclerView;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rebinding reapplies the check state, so a recycled row view does not keep the highlight
        // of the row it showed before.
        holder.itemView.setActivated(mIsEditMode && mSparseItemChecked.get(position));
    }

    /**
     * 更新下载进度，需要显示进度的列表覆盖
     */
    public void updateDownload(FileInfo fileInfo) {
    }

    /**
     * 以下载地址标记条目，用来查找条目更新进度
     */
    protected void setTag(BaseViewHolder holder, Object tag) {
        holder.itemView.setTag(tag);
    }

    /**
     * Returns null before the adapter is attached, or when no child carries an equal tag, for
     * example a row scrolled off screen.
     */
    protected BaseViewHolder getTag(Object tag) {
        if (mParent == null) {
            return null;
        }
        View view = mParent.findViewWithTag(tag);
        return view == null ? null : (BaseViewHolder) mParent.getChildViewHolder(view);
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    public void setEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        if (!isEditMode) {
            // Leaving edit mode drops every check; entering it keeps whatever is stored.
            mSparseItemChecked.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 切换条目的选中状态
     */
    public void toggleItemChecked(int position, BaseViewHolder holder) {
        // An unset position reads as false, so the first toggle checks the row; only the given
        // holder is updated and nothing is notified.
        boolean isChecked = !mSparseItemChecked.get(position);
        mSparseItemChecked.put(position, isChecked);
        holder.itemView.setActivated(isChecked);
    }

    /**
     * 全选或全不选
     */
    public void checkAllOrNone(boolean isChecked) {
        for (int i = 0; i < getItemCount(); i++) {
            mSparseItemChecked.put(i, isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除选中的条目和它们的下载
     */
    public void deleteItemChecked() {
        List<ApkDownLoadInfo> checked = new ArrayList<>();
        // Items are collected before any removal because removing shifts positions. For example,
        // with 0 and 1 checked, removing item 0 first would make index 1 point at the former third
        // item.
        for (int i = 0; i < getItemCount(); i++) {
            if (mSparseItemChecked.get(i)) {
                checked.add(getItem(i));
            }
        }
        // Cleared before removal, since the stored positions no longer match items once rows
        // shift.
        mSparseItemChecked.clear();
        for (ApkDownLoadInfo info : checked) {
            removeItem(info);
            DownloaderWrapper.delete(info);
        }
    }
}
