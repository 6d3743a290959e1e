/*
 * Shows the list of finished APK downloads and switches a placeholder text on whenever that list
 * is empty. initInjector supplies mPresenter and mAdapter, which initViews and the later callbacks
 * all use. The list is filled from two sources. The presenter's getData answers through loadData,
 * which replaces the items, or through noData. Bus events arrive through registerRxBus in
 * initViews, and only those in the complete state add a row. The bus subscription stays open until
 * unregisterRxBus is called.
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
import com.raldanor.mvp.module.download.components.DaggerApkDownloadCompleteComponent;
import com.raldanor.mvp.module.download.modules.ApkDownloadCompleteModule;
import com.raldanor.recycler.helper.RecyclerViewHelper;
import com.raldanor.recycler.listener.OnRemoveDataListener;
import com.yx19196.yllive.R;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import rx.functions.Action1;

/**
 * Name: ApkCompleteFragment
 */
public class ApkCompleteFragment extends BaseApkDownLoadFragment<IRxBusPresenter> implements ILocalView<ApkDownLoadInfo> {

    /**
     * Placeholder shown while the list has no items and hidden once it has some.
     */
    @BindView(R.id.default_bg)
    TextView mDefaultBg;

    @Override
    protected void initInjector() {
        // Builds the component from the app component and a module bound to this fragment as the
        // view, then injects mPresenter and mAdapter into it.
        DaggerApkDownloadCompleteComponent.builder()
                .applicationComponent(getAppComponent())
                .apkDownloadCompleteModule(new ApkDownloadCompleteModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initViews() {
        mAdapter.setNewSkin(isNewSkin, isChannel);
        RecyclerViewHelper.initRecyclerViewV(mContext, mRvApkList, mAdapter);
        mRvApkList.setItemAnimator(new SlideInLeftAnimator());

        //监听数据删除
        mAdapter.setRemoveDataListener(new OnRemoveDataListener() {

            @Override
            public void onRemove(int position) {
                // A count of 0 or 1 when a removal is reported is taken to mean the list is
                // becoming empty, so the placeholder appears after the last row goes.
                if (mAdapter.getItemCount() <= 1) {
                    if (mDefaultBg.getVisibility() == View.GONE) {
                        mDefaultBg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Each ApkDownLoadInfo posted on the bus arrives here.
        mPresenter.registerRxBus(ApkDownLoadInfo.class, new Action1<ApkDownLoadInfo>() {
            @Override
            public void call(ApkDownLoadInfo info) {//执行事件
                if (info.getDownloadStatus() == FileInfo.STATUS_COMPLETE) {//下载完
                    mAdapter.addItem(info);
                }

                // Placeholder visibility is recomputed for every event, including ones that added
                // nothing; null or empty data shows it.
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    mDefaultBg.setVisibility(View.GONE);
                } else {
                    mDefaultBg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // The presenter replies through loadData or noData.
        mPresenter.getData(isRefresh);
    }

    @Override
    public void loadData(List<ApkDownLoadInfo> dataList) {
        if (mDefaultBg.getVisibility() == View.VISIBLE) {
            mDefaultBg.setVisibility(View.GONE);
        }
        // Replaces the current items with the loaded list rather than appending.
        mAdapter.updateItems(dataList);
    }

    @Override
    public void noData() {
        mDefaultBg.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the bus subscription opened in initViews; nothing in this class calls it.
     */
    public void unregisterRxBus() {
        mPresenter.unregisterRxBus();
    }

    @Override
    public void updataList() {
        super.updataList();
        // Reloads from the presenter with isRefresh true after the base class refresh.
        updateViews(true);
    }
}
