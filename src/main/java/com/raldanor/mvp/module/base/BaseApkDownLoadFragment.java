/*
 * Abstract base for download-list fragments that adds a multi-select edit mode on top of the
 * injected adapter. A long press turns edit mode on if it was off, adds bottom padding to the list
 * and toggles the pressed item's check. exitEditMode reverses the mode and padding. The other
 * public methods forward check-all, delete and mode queries to the adapter. initItemLongClick
 * needs both the injected adapter and the bound list view in place before it is called.
 */
package com.raldanor.mvp.module.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.raldanor.mvp.module.download.adapter.BaseApkDownLoadAdapter;
import com.raldanor.recycler.adapter.BaseViewHolder;
import com.raldanor.recycler.listener.OnRecyclerViewItemLongClickListener;
import com.yx19196.yllive.R;

import javax.inject.Inject;

public abstract class BaseApkDownLoadFragment<T extends IBasePresenter> extends BaseFragment<T> {
    @BindView(R.id.rv_download_list)
    protected RecyclerView mRvApkList;
    @Inject
    protected BaseApkDownLoadAdapter mAdapter;
    /**
     * Bottom padding in pixels used while in edit mode; it stays 0 until initItemLongClick reads
     * it from resources.
     */
    private int mEditLayoutHeight;

    public void initItemLongClick() {
        mEditLayoutHeight = getResources().getDimensionPixelSize(R.dimen.edit_layout_height);
        mAdapter.setOnItemLongClickListener(new OnRecyclerViewItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                // Padding is added only on the switch into edit mode, so repeated long presses do
                // not reapply it.
                if (!mAdapter.isEditMode()) {
                    mAdapter.setEditMode(true);
                    // Left, top and right are forced to 0, replacing any padding the list had
                    // before.
                    mRvApkList.setPadding(0, 0, 0, mEditLayoutHeight);
                }
                BaseViewHolder holder = (BaseViewHolder) mRvApkList.getChildViewHolder(view);
                if (holder != null) {
                    // Toggles the item even when this same press just turned edit mode on, so the
                    // first long press also selects the item.
                    mAdapter.toggleItemChecked(position, holder);
                }
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    /**
     * 退出编辑模式
     * true:退出成功
     * false:退出失败,退出前就不是编辑状态
     */
    public boolean exitEditMode() {
        boolean exitState = false;
        if (mAdapter.isEditMode()) {
            mAdapter.setEditMode(false);
            // Resets every side to 0, not to whatever padding the list had before edit mode.
            mRvApkList.setPadding(0, 0, 0, 0);
            exitState = true;
        }
        return exitState;
    }

    public boolean isEditMode() {
        return mAdapter.isEditMode();
    }

    public void checkAllOrNone(boolean isCheckedAll) {
        mAdapter.checkAllOrNone(isCheckedAll);
    }

    public void deleteChecked() {
        mAdapter.deleteItemChecked();
    }

    /**
     * Empty hook; subclasses override it to refresh their list.
     */
    public void updataList() {

    }
}
