/*
 * Drives GameTypeFragment, the game category screen. getData loads the full category table, shows
 * it, and replaces the locally stored copy through CategoryListBeanTableDao on a background
 * thread. changeRecommData and changeTagData each make a separate request, keyed by the fragment's
 * page tag, that swaps one section of the screen for a new set of games or tags. Failures on those
 * two are reported with a toast, not the error view. getMoreData is a no-op because the category
 * data is not paged.
 */
package com.raldanor.mvp.module.game.presenter;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.GameChangeBean;
import com.raldanor.mvp.api.object.bean.TagChangeBean;
import com.raldanor.mvp.api.object.table.CategoryListBeanTable;
import com.raldanor.mvp.api.object.table.CategoryListBeanTableDao;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.game.GameTypeFragment;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.utils.ToastUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 游戏管理种类
 */

public class GameTypePresenter implements IRxBusPresenter {

    private final GameTypeFragment mView;
    private final RxBus mRxBus;
    /**
     * Gives access to the stored copy of the category table, which getData overwrites after each
     * successful load.
     */
    private CategoryListBeanTableDao mDao;

    public GameTypePresenter(GameTypeFragment view, RxBus rxBus ,CategoryListBeanTableDao dao) {
        mView = view;
        mRxBus = rxBus;
        mDao = dao;
    }

    @Override
    public void getData(boolean Refresh) {
        // The Refresh flag is not used, so a refresh and a first load make the same request.
        BaseAction.request(RetrofitApi.getCategoryList(mView.getPageTag()),
                new Action0() {
                    @Override
                    public void call() {
                    }
                },
                mView.bindToLife(),
                new Subscriber<CategoryListBeanTable>() {
                    @Override
                    public void onCompleted() {
                        // Stopping the spinner here as well covers a stream that completes without
                        // calling onNext.
                        mView.mSwipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error, shows its message as a toast, and replaces the list with
                        // the network error view.
                        Logger.e(e.toString());
                        ToastUtils.showToast(e.getMessage());
                        mView.showNetError();
                        mView.mSwipeRefresh.setRefreshing(false);
                        mView.mSwipeRefresh.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(final CategoryListBeanTable table) {
                        if (table==null){
                            // A null table is sent to onError, so it gets the same toast and error
                            // view as a failed request.
                            onError(new Exception("返回数据对象为空"));
                        }else {
                            mView.mSwipeRefresh.setRefreshing(false);
                            mView.mSwipeRefresh.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            // The screen is updated first, and the table is written to storage
                            // afterwards.
                            mView.showGameData(table);
                            // Runs the storage write off the thread that delivers onNext.
                            // deleteAll must come before insert, so the table ends up holding only
                            // this latest result. If the order were swapped, the new row would be
                            // wiped. No error handling wraps this write.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mDao.deleteAll();
                                    mDao.insert(table);
                                }
                            }).start();
                        }
                    }
                });
    }

    /**
     * Fetches a new set of games for the page tag and gives the list to changeGameOver.
     */
    public void changeRecommData() {
        BaseAction.request(RetrofitApi.changeGame(mView.getPageTag()),
                new Action0() {
                    @Override
                    public void call() {

                    }
                },
                mView.bindToLife(),
                new Subscriber<GameChangeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.hideLoading();
                        ToastUtils.showToast("换一换失败啦，请稍候再试");
                    }

                    @Override
                    public void onNext(GameChangeBean gameChangeBean) {
                        // Loading is hidden before the null check, so the onError path hides it a
                        // second time, which is harmless.
                        mView.hideLoading();
                        // A null bean or a null game list is sent to onError, which shows the
                        // failure toast.
                        if(gameChangeBean==null||gameChangeBean.getGame_list()==null){
                            onError(new Exception("返回数据对象为空"));
                        }else{
                        mView.changeGameOver(gameChangeBean.getGame_list());
                            }
                    }
                });
    }

    /**
     * Same flow as changeRecommData, but it fetches tags and passes gettag_list() to
     * changeTagOver.
     */
    public void changeTagData() {
        BaseAction.request(RetrofitApi.changeTag(mView.getPageTag()),
                new Action0() {
                    @Override
                    public void call() {

                    }
                },
                mView.bindToLife(),
                new Subscriber<TagChangeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.hideLoading();
                        ToastUtils.showToast("换一换失败啦，请稍候再试");
                    }

                    @Override
                    public void onNext(TagChangeBean tagChangeBean) {
                        mView.hideLoading();
                        if(tagChangeBean==null||tagChangeBean.gettag_list()==null){
                            onError(new Exception("返回数据对象为空"));
                        }else{
                        mView.changeTagOver(tagChangeBean.gettag_list());
                        }
                    }
                });
    }


    /**
     * Intentionally empty, because the whole category table arrives in one getData response.
     */
    @Override
    public void getMoreData() {

    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Bus handler errors are only logged, and the subscription is stored under this presenter
        // so unregisterRxBus cancels it.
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
