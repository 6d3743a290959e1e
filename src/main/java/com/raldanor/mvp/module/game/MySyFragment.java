/*
 * Fragment that lists ApkDownLoadInfo entries in a vertical RecyclerView, with an empty-state text
 * behind it. initInjector has Dagger fill the adapter, so it must run before initViews, which uses
 * the adapter. initViews wires item clicks to the game detail screen and subscribes to
 * InstallEvent on the presenter's RxBus, so each event reloads the list through updateViews. The
 * presenter's results arrive through the ILocalView callbacks: loadData hides the empty text and
 * replaces the adapter items, and noData shows that text. onDestroy drops the RxBus subscription.
 */
package com.raldanor.mvp.module.game;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.object.table.ApkDownLoadInfo;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.base.ILocalView;
import com.raldanor.mvp.module.game.adapter.MySyAdapter;
import com.raldanor.mvp.module.game.components.DaggerMySyComponent;
import com.raldanor.mvp.module.game.module.MySyModule;
import com.raldanor.mvp.module.game.presenter.MySyPresenter;
import com.raldanor.mvp.rxbus.event.InstallEvent;
import com.raldanor.recycler.helper.RecyclerViewHelper;
import com.raldanor.recycler.listener.OnRecyclerViewItemClickListener;
import com.yx19196.yllive.R;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import rx.functions.Action1;

public class MySyFragment extends BaseFragment<MySyPresenter> implements ILocalView<ApkDownLoadInfo> {
    @Inject
    protected MySyAdapter mAdapter;
    @BindView(R.id.rv_download_list)
    protected RecyclerView mRvApkList;
    @BindView(R.id.default_bg)
    TextView mDefaultBg;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_sy;
    }

    @Override
    protected void initInjector() {
        DaggerMySyComponent
                .builder()
                .applicationComponent(getAppComponent())
                .mySyModule(new MySyModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // The base-class skin flags go to the adapter before the helper below attaches the adapter
        // to the list.
        mAdapter.setNewSkin(isNewSkin, isChannel);
        RecyclerViewHelper.initRecyclerViewV(mContext, mRvApkList, mAdapter);
        mRvApkList.setItemAnimator(new SlideInLeftAnimator());
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // 详情跳转
                    if (mAdapter.getData() != null && mAdapter.getData().size() > position && mAdapter.getData().get(position) instanceof ApkDownLoadInfo) {
                        ApkDownLoadInfo apkDownLoadInfo = mAdapter.getData().get(position);
                        // A null or non-numeric vid makes parseLong throw, and the catch below
                        // only logs it, so that click opens nothing. The name is passed empty and
                        // the kind is always "sy".
                        GameDetailActivity.launchGameDetailActivity(getActivity(), Long.parseLong(apkDownLoadInfo.getVid()), "", "sy");
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }

            }
        });

        // Each install event triggers a full refresh, so the list reflects the new install state.
        mPresenter.registerRxBus(InstallEvent.class, new Action1<InstallEvent>() {
            @Override
            public void call(InstallEvent info) {
                updateViews(true);
            }
        });
    }


    @Override
    protected void updateViews(boolean isRefresh) {
       // The isRefresh flag is passed straight through; this fragment keeps no paging state of its
       // own.
       mPresenter.getData(isRefresh);
    }


    @Override
    public void loadData(List<ApkDownLoadInfo> downLoadInfos) {
        // The empty-state text is hidden once real data arrives, so it only ever shows while
        // noData was the last result.
        if (mDefaultBg.getVisibility() == View.VISIBLE) {
            mDefaultBg.setVisibility(View.GONE);
        }

        mAdapter.updateItems(downLoadInfos);
    }


    @Override
    public void onDestroy() {
        // The subscription is removed before the base teardown, so an install event that arrives
        // later does not reach this fragment.
        unregisterRxBus();
        super.onDestroy();
    }


    @Override
    public void noData() {
        // Only the empty text is shown here; whatever items the adapter already holds are left as
        // they are.
        mDefaultBg.setVisibility(View.VISIBLE);
    }


    public void unregisterRxBus() {
        mPresenter.unregisterRxBus();
    }
}
