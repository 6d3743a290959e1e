/*
 * Loads the H5 server list page by page into OpenServiceChildH5Fragment, with no local cache. A
 * response holds a today list and a come_server page. A refresh redraws both through
 * showServiceData, while load-more appends only the come_server page. getMoreData reuses getData
 * with isRefresh false, and each load-more outcome ends with setLoadMore(false).
 */
package com.raldanor.mvp.module.home.presenter;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.ServiceBean;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.home.OpenServiceChildH5Fragment;
import com.raldanor.mvp.rxbus.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class OpenServiceH5Presenter implements IRxBusPresenter {

    private final RxBus mRxBus;
    private OpenServiceChildH5Fragment mView;

    public OpenServiceH5Presenter(OpenServiceChildH5Fragment view, RxBus rxBus) {
        this.mView=view;
        this.mRxBus=rxBus;
    }


    @Override
    public void getData(final boolean isRefresh){
        // The view's page, the fixed size 20 and "h5" are sent as strings, together with the
        // view's isChannel value.
        BaseAction.request(RetrofitApi.getServerList(mView.getPage()+"", 20+"","h5",mView.isChannel), new Action0() {
            @Override
            public void call() {

            }
        }, mView.bindToLife(), new Subscriber<ServiceBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.mSwipeRefresh.setRefreshing(false);
                // With no cache to fall back on, a failed refresh replaces the list with the
                // net-error view. A failed load-more keeps the list and marks the footer failed.
                if (isRefresh){
                    mView.mRecyclerView.setVisibility(View.GONE);
                    mView.showNetError();
                }else {
                    mView.mRecyclerView.setVisibility(View.VISIBLE);
                    mView.hideLoading();
                    mView.getmServiceRecycleAdapter().loadMoreFail();
                    mView.setLoadMore(false);
                }
            }

            @Override
            public void onNext(ServiceBean data) {
                mView.mSwipeRefresh.setRefreshing(false);
                if (isRefresh){//刷新数据
                    // A response is usable only when the today list, come_server and its data list
                    // are all non-null. Otherwise a refresh shows the net error and a load-more
                    // marks the footer failed.
                    if (data!=null && data.getToday_server()!=null && data.getCome_server() != null && data.getCome_server().getData()!=null){
                        // Data counts as empty only when both lists are empty; one non-empty list
                        // is enough to show.
                        if (data.getToday_server().size()<=0 && data.getCome_server().getData().size()<=0){
                            mView.mRecyclerView.setVisibility(View.GONE);
                            mView.showNoData();
                        }else {
                            mView.mRecyclerView.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            mView.showServiceData(data);
                            // Paging uses only come_server's total against the view's item count.
                            // A total of 50 with 40 items keeps load-more open, while 40 with 40,
                            // or a total of 0, ends it.
                            if (data.getCome_server().getTotal()!=0 && data.getCome_server().getTotal()>mView.getDatas().size()){
                                mView.getmServiceRecycleAdapter().loadMoreComplete();
                            }else {
                                mView.getmServiceRecycleAdapter().loadMoreEnd(false);
                            }
                        }
                    }else {
                        mView.mRecyclerView.setVisibility(View.GONE);
                        mView.showNetError();
                    }
                }else {
                    if (data!=null && data.getToday_server()!=null && data.getCome_server() != null && data.getCome_server().getData()!=null){
                        if (data.getToday_server().size()<=0 && data.getCome_server().getData().size()<=0){
                            mView.mRecyclerView.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            mView.getmServiceRecycleAdapter().loadMoreEnd(false);
                        }else {
                            mView.mRecyclerView.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            // Only the come_server page is appended; today's servers are set on
                            // refresh alone.
                            mView.addComeServiceData(data.getCome_server());
                            if (data.getCome_server().getTotal()!=0 && data.getCome_server().getTotal()>mView.getDatas().size()){
                                mView.getmServiceRecycleAdapter().loadMoreComplete();
                            }else {
                                mView.getmServiceRecycleAdapter().loadMoreEnd(false);
                            }
                        }
                    }else {
                        mView.mRecyclerView.setVisibility(View.VISIBLE);
                        mView.hideLoading();
                        mView.getmServiceRecycleAdapter().loadMoreFail();
                    }
                    // Runs after every load-more response, whichever branch was taken, matching
                    // the error path.
                    mView.setLoadMore(false);
                }
            }
        });
    }


    @Override
    public void getMoreData(){
        getData(false);
    }



    /********************** start RxBus**********************/
    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
