/*
 * Loads the guild home list page by page into HomeMainGuildFragment and keeps the latest refresh
 * response in a local table. getData handles both refresh and load-more; getMoreData passes false,
 * and that flag picks the branch in onNext and onError. A refresh replaces the list or shows the
 * empty or error view, while load-more only changes the adapter's footer state. A failed refresh
 * falls back to the cached row through getOldData.
 */
package com.raldanor.mvp.module.home.presenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.table.CommonInfoListTabel;
import com.raldanor.mvp.api.object.table.CommonInfoListTabelDao;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.home.HomeMainGuildFragment;
import com.raldanor.mvp.rxbus.RxBus;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class HomeGuildPresenter implements IRxBusPresenter{

    private final RxBus mRxBus;
    private HomeMainGuildFragment mView;
    private CommonInfoListTabelDao mDao;

    public HomeGuildPresenter(HomeMainGuildFragment view,RxBus rxBus,CommonInfoListTabelDao dao) {
        this.mView = view;
        this.mRxBus=rxBus;
        this.mDao=dao;
    }

    @Override
    public void getData(final boolean isRefresh){
        // The view's page number and the fixed size "15" are sent as strings, and bindToLife ties
        // the request to the fragment's lifecycle.
        BaseAction.requestGuildHome(RetrofitApi.getHomeDataGulid(mView.getPage()+"","15"), new Action0() {
            @Override
            public void call() {

            }
        }, mView.bindToLife(), new Subscriber<CommonInfoListTabel>() {
            @Override
            public void onCompleted() {
                mView.mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh turns to cached data. A failed load-more keeps the current list
                // visible and marks the footer as failed.
                Logger.e(e,e.getMessage(),"");
                mView.mSwipeRefresh.setRefreshing(false);
                if (isRefresh){
                    getOldData();
                }else {
                    mView.mRecyclerView.setVisibility(View.VISIBLE);
                    mView.hideLoading();
                    mView.getHomeGuildAdapter().loadMoreFail();
                }
            }

            @Override
            public void onNext(final CommonInfoListTabel data) {
                // On refresh, a null response or null list is shown as a network error, and an
                // empty list shows the no-data view. Only a non-empty list replaces what is shown.
                if (isRefresh){
                    if (data != null && data.getData() != null){
                        if (data.getData().size()>0){
                            mView.mRecyclerView.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            // Only the first game of the first entry is flagged, and only when
                            // that entry has type 1 and a non-empty game list.
                            if (data.getData().get(0).getType()==1&&data.getData().get(0).getGame_infos()!=null&& data.getData().get(0).getGame_infos().size()>0)//标记首个游戏
                                data.getData().get(0).getGame_infos().get(0).setIsFirst(1);
                            mView.showHomeData(data);
                            // More pages remain while the total is non-zero and above the view's
                            // item count. A total of 40 with 30 shown keeps load-more open; 30
                            // with 30, or a total of 0, ends it.
                            if (data.getTotal()!=0&&data.getTotal()>mView.getDatas().size()){
                                mView.getHomeGuildAdapter().loadMoreComplete();
                            }else {
                                mView.getHomeGuildAdapter().loadMoreEnd(false);
                            }
                        }else{
                            mView.mRecyclerView.setVisibility(View.GONE);
                            mView.showNoData();
                        }
                    }else {
                        mView.mRecyclerView.setVisibility(View.GONE);
                        mView.showNetError();
                    }
                }else {
                    // On load-more the list stays visible whatever comes back: an empty list ends
                    // paging, and a null response marks the footer failed.
                    if (data != null && data.getData() != null){
                        if (data.getData().size()>0){
                            mView.mRecyclerView.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            mView.showHomeData(data);
                            if (data.getTotal()!=0&&data.getTotal()>mView.getDatas().size()){
                                mView.getHomeGuildAdapter().loadMoreComplete();
                            }else {
                                mView.getHomeGuildAdapter().loadMoreEnd();
                            }
                        }else {
                            mView.mRecyclerView.setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            mView.getHomeGuildAdapter().loadMoreEnd(false);
                        }
                    }else {
                        mView.mRecyclerView.setVisibility(View.VISIBLE);
                        mView.hideLoading();
                        mView.getHomeGuildAdapter().loadMoreFail();
                    }
                }
                // Only refresh responses are written. Clearing the table first leaves one cached
                // response, which getOldData reads back as the first row.
                if (isRefresh){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mDao.deleteAll();
                            mDao.insert(data);
                        }
                    }).start();
                }
            }
        });
    }


    @Override
    public void getMoreData(){
        getData(false);
    }

    public void getOldData(){
        // The Handler is bound to the calling thread's Looper, so the database read runs on a
        // worker thread and the result is applied on the caller's thread. A message with what 1
        // carries the cached table in obj, and what 2 means nothing is cached.
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        CommonInfoListTabel data = (CommonInfoListTabel) msg.obj;
                        mView.showHomeOldDataFirst(data);
                        break;
                    case 2:
                        mView.mRecyclerView.setVisibility(View.GONE);
                        mView.showNetError();
                        break;
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<CommonInfoListTabel> list= mDao.loadAll();

                Message msg=Message.obtain();
                if (list==null || list.size()==0) {
                    msg.what=2;
                }else {
                    msg.obj=list.get(0);
                    msg.what=1;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }


    /********************** start RxBus**********************/
    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors inside the subscription are only logged. The subscription is stored under this
        // presenter so that unregisterRxBus removes it with the others.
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
