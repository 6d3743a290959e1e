/*
 * Fetches the H5 home data in one request, shows it in HomeH5Fragment and caches the last good
 * response in a local table. Any failure, including a null response, falls back to the cached row.
 * The net-error view appears only when the cache is empty too. Cache writes and reads each run on
 * a new thread, with reads handed back through a Handler.
 */
package com.raldanor.mvp.module.home.presenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.table.HomeDataBeanH5Table;
import com.raldanor.mvp.api.object.table.HomeDataBeanH5TableDao;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.home.HomeH5Fragment;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.utils.ToastUtils;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class HomeH5Presenter implements IRxBusPresenter {

    private final RxBus mRxBus;
    private HomeH5Fragment mView;
    private HomeDataBeanH5TableDao mDao;

    public HomeH5Presenter(HomeH5Fragment view, RxBus rxBus, HomeDataBeanH5TableDao dao) {
        this.mView=view;
        this.mRxBus=rxBus;
        this.mDao=dao;
    }

    @Override
    public void getData(boolean isRefresh){
        // isRefresh is not used; every call fetches the whole home data set with no page argument.
        BaseAction.request(RetrofitApi.getHomeDataH5(), new Action0() {
            @Override
            public void call() {

            }
        }, mView.bindToLife(), new Subscriber<HomeDataBeanH5Table>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Stops the spinner and logs and toasts the error, then reads the cached data
                // instead.
                mView.mSwipeRefresh.setRefreshing(false);
                Logger.e(e.toString());
                ToastUtils.showToast(e.getMessage());
                //读取旧数据
                getOldData();
            }

            @Override
            public void onNext(final HomeDataBeanH5Table homeDataBeanH5Table) {
                if (homeDataBeanH5Table ==null){
                    // A null body is routed through onError so it gets the same cached-data
                    // fallback as a network failure.
                    onError(new Exception("首页数据为null"));
                }else {
                    mView.mSwipeRefresh.setRefreshing(false);
                    mView.getmRecyclerView().setVisibility(View.VISIBLE);
                    mView.hideLoading();
                    mView.showHomeData(homeDataBeanH5Table);
                    // Deleting before inserting leaves a single cached response for getOldData to
                    // read.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mDao.deleteAll();
                            mDao.insert(homeDataBeanH5Table);
                        }
                    }).start();
                }
            }
        });
    }


    @Override
    public void getMoreData(){

    }




    /********************** 读取已保存的首页数据  **********************/
    /**
     * 读取已保存的首页数据
     */
    public void getOldData(){
        // Bound to the calling thread's Looper, so results from the worker thread below are
        // applied on that thread. Cached data is shown through the same showHomeData used for
        // fresh data.
        final Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1://读取旧数据成功
                        HomeDataBeanH5Table HomeDataBeanH5Table = (HomeDataBeanH5Table) msg.obj;
                        mView.showHomeData(HomeDataBeanH5Table);
                        break;
                    case 2://读取失败 or 没有旧数据
                        mView.getmRecyclerView().setVisibility(View.GONE);
                        mView.showNetError();
                        break;
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<HomeDataBeanH5Table> list= mDao.loadAll();
                HomeDataBeanH5Table homeDataBeanH5Table=null;
                // Only the first row is used. A null or empty list leaves the value null and sends
                // what 2.
                if (list!=null && list.size()>0){
                    homeDataBeanH5Table=list.get(0);
                }
                Message msg=Message.obtain();
                if (homeDataBeanH5Table==null) {
                    msg.what=2;
                }else {
                    msg.obj=homeDataBeanH5Table;
                    msg.what=1;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }
    /********************** 读取已保存的首页数据  **********************/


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
