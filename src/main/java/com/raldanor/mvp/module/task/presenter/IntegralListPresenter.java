/*
 * Loads the integral detail list page by page and drives the activity's swipe refresh layout and
 * adapter load-more state from each result. The usual start is getUserData, which fetches the
 * user, stores it in the application user provider and in this presenter, and only then requests
 * the first page as a refresh. Later pages go through getMoreData, using the page number the
 * activity reports. RxBus subscriptions are filed under this presenter, so unregisterRxBus
 * releases all of them together.
 */
package com.raldanor.mvp.module.task.presenter;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.RetrofitApiZG;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.IntegralListBean;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.task.IntegralListActivity;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.AndroidApplication;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 说明：积分明细Presenter
 */

public class IntegralListPresenter implements IRxBusPresenter {

    /**
     * The activity being driven; the presenter reads its page number and list and writes to its
     * widgets and adapter.
     */
    private IntegralListActivity mView;
    private final RxBus mRxBus;
    /**
     * Set only by getUserData and passed to the view on refresh; it stays null if getData runs
     * before user info arrives.
     */
    private UserInfo mUserInfo;


    public IntegralListPresenter(IntegralListActivity view, RxBus rxBus) {
        mView = view;
        mRxBus = rxBus;
    }


    @Override
    public void getData(final boolean isRefresh) {
        // The page number comes from the view, not from this presenter, so the activity must
        // advance it between load-more calls; the second argument is fixed at 20.
        BaseAction.request(RetrofitApi.getIntegralList(String.valueOf(mView.getPage()), String.valueOf(20)),
                new Action0() {
                    @Override
                    public void call() {
                    }
                }, mView.bindToLife(), new Subscriber<IntegralListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both branches stop the pull-to-refresh spinner first, so it never stays
                        // spinning after a failure.
                        mView.mSwipeRefresh.setRefreshing(false);
                        // A failed refresh hides the list and shows the view's failure state,
                        // while a failed load-more keeps the list already shown and marks only the
                        // adapter's footer as failed.
                        if (isRefresh) {
                            mView.mSwipeRefresh.setVisibility(View.GONE);
                            mView.refreshFail();
                        }else {
                            mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            mView.getIntegralDatailAdapter().loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(IntegralListBean data) {
                        mView.mSwipeRefresh.setRefreshing(false);
                        if (isRefresh) {
                            // A null body or a null list counts as a failure and is handled like
                            // onError's refresh branch.
                            if (data != null && data.getData() != null) {
                                if (data.getData().size() > 0) {
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    // Only the refresh path passes the stored user info along with
                                    // the rows.
                                    mView.refreshAll((List) data.getData(), mUserInfo);

                                    // Decides whether more pages remain: with total 45 and 20 rows
                                    // held, 45 > 20 gives loadMoreComplete; with 45 rows held, or
                                    // total 0, it gives loadMoreEnd.
                                    if (data.getTotal() != 0 && data.getTotal() > mView.getDatas().size()) {
                                        mView.getIntegralDatailAdapter().loadMoreComplete();
                                    } else {
                                        mView.getIntegralDatailAdapter().loadMoreEnd();
                                    }
                                } else {
                                    // An empty first page still goes to refreshAll, but
                                    // visibility, the loading view and the load-more state are
                                    // left unchanged.
                                    mView.refreshAll((List) data.getData(), mUserInfo);
                                }
                            }else {
                                mView.mSwipeRefresh.setVisibility(View.GONE);
                                mView.refreshFail();
                            }
                        } else {
                            if (data != null && data.getData() != null) {
                                if (data.getData().size() > 0) {
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    // Load-more also goes through refreshAll, with null user info,
                                    // and the total check below uses the list size after that
                                    // call.
                                    mView.refreshAll((List) data.getData(), null);

                                    if (data.getTotal() != 0 && data.getTotal() > mView.getDatas().size()) {
                                        mView.getIntegralDatailAdapter().loadMoreComplete();
                                    } else {
                                        mView.getIntegralDatailAdapter().loadMoreEnd();
                                    }
                                } else {
                                    // An empty later page means the list is finished, so the
                                    // footer is set to its end state.
                                    mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                    mView.hideLoading();
                                    mView.getIntegralDatailAdapter().loadMoreEnd();
                                }
                            }else {
                                // A null body on load-more keeps the list visible and marks the
                                // footer as failed, so the user can retry.
                                mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                                mView.hideLoading();
                                mView.getIntegralDatailAdapter().loadMoreFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Load-more is a non-refresh call to getData.
        getData(false);
    }

    /**
     * Must finish before the first page is loaded, because the refresh request is started only
     * from onNext here.
     */
    public void getUserData(){
        BaseAction.request(RetrofitApiZG.getUserInfo(), new Action0() {
            @Override
            public void call() {
            }
        }, mView.bindToLife(), new Subscriber<BaseEntity<UserInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure no list request is made; the view's refresh failure state is shown
                // instead.
                Logger.e(e.toString());
                ToastUtils.showToast(e.getMessage());
                mView.refreshFail();
            }

            @Override
            public void onNext(BaseEntity<UserInfo> data) {
                // The fetched user is written to the application-wide provider before being kept
                // locally and before the list refresh starts.
                AndroidApplication.getInstances().getmUserProvider().updataUser(data.getData());
                mUserInfo = data.getData();
                getData(true);
            }
        });
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Subscribes the action to events of the given type, and logs any error raised through the
        // subscription.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // The subscription is filed under this presenter, the same key unregisterRxBus passes, so
        // it can be released later.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
