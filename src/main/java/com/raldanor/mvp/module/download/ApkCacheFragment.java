/*
 * Lists APK download records in a recycler view and shows a default background when there is
 * nothing to show. initInjector supplies the presenter and adapter. initViews wires a removal
 * listener and an RxBus subscription that forwards FileInfo events to the adapter. updateViews
 * asks the presenter for data, and loadData and noData are the view callbacks that either fill the
 * list or show the empty background. DownloadActivity calls updataList when this page is selected
 * and unregisterRxBus before leaving.
 */
package com.raldanor.mvp.module.download;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.module.base.BaseApkDownLoadFragment;
import com.raldanor.mvp.module.base.ILocalView;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.download.components.DaggerApkDownLoadCacheComponent;
import com.raldanor.mvp.module.download.modules.ApkDownloadCacheModule;
import com.raldanor.recycler.helper.RecyclerViewHelper;
import com.raldanor.recycler.listener.OnRemoveDataListener;
import com.yx19196.yllive.R;

import java.util.List;

import rx.functions.Action1;

/**
 * Name: ApkCacheFragment
 */
public class ApkCacheFragment extends BaseApkDownLoadFragment<IRxBusPresenter> implements ILocalView<ApkDownLoadInfo> {

    /**
     * Empty-state view: shown by noData and by the removal listener, and hidden again by loadData.
     */
    @BindView(R.id.default_bg)
    TextView mDefaultBg;

    @Override
    protected void initInjector() {
        // Builds the component with this fragment as the view for ApkDownloadCacheModule, then
        // injects mPresenter and mAdapter into it.
        DaggerApkDownLoadCacheComponent.builder()
                .applicationComponent(getAppComponent())
                .apkDownloadCacheModule(new ApkDownloadCacheModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initViews() {
        // Passes the inherited skin flags to the adapter, then attaches the adapter to mRvApkList
        // through RecyclerViewHelper.
        mAdapter.setNewSkin(isNewSkin, isChannel);
        RecyclerViewHelper.initRecyclerViewV(mContext, mRvApkList, mAdapter);

        //监听数据删除
        mAdapter.setRemoveDataListener(new OnRemoveDataListener() {

            @Override
            public void onRemove(int position) {
                // An adapter count of at most one is treated as empty here, so the default
                // background appears. It is switched on only when it is currently GONE, which
                // leaves an INVISIBLE state untouched.
                if (mAdapter.getItemCount() <= 1) {
                    if (mDefaultBg.getVisibility() == View.GONE) {
                        mDefaultBg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Each FileInfo posted on the RxBus is handed to the adapter so the matching row can
        // update; unregisterRxBus ends this subscription.
        mPresenter.registerRxBus(FileInfo.class, new Action1<FileInfo>() {
            @Override
            public void call(FileInfo info) {
                mAdapter.updateDownload(info);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // isRefresh is passed through unchanged to the presenter's getData.
        mPresenter.getData(isRefresh);
    }

    @Override
    public void updataList() {
        // Runs the base refresh, then always reloads data with isRefresh set to true.
        super.updataList();
        updateViews(true);
    }

    /**
     * DownloadActivity calls this on back navigation so that FileInfo events stop reaching this
     * fragment.
     */
    public void unregisterRxBus() {
        mPresenter.unregisterRxBus();
    }

    @Override
    public void loadData(List<ApkDownLoadInfo> dataList) {
        // Hides the empty background before the adapter's items are replaced with dataList.
        if (mDefaultBg.getVisibility() == View.VISIBLE) {
            mDefaultBg.setVisibility(View.GONE);
        }
        mAdapter.updateItems(dataList);
    }

    @Override
    public void noData() {
        // Shows the empty background without clearing the adapter's current items.
        mDefaultBg.setVisibility(View.VISIBLE);
    }
}
