/*
 * Presenter for the search screen that drives three flows against the SearchActivity: keyword
 * history kept in a SearchHistoryInfo table, paged search requests through RetrofitApi, and RxBus
 * subscriptions. History loads and writes run on a new thread and hand a newest-first list back
 * through a Handler, so the view is updated on the thread that made the call. Search results go to
 * the view's layouts, list and load-more adapter, and getMoreData reuses getData in load-more
 * mode. RxBus subscriptions are filed under this presenter so that unregisterRxBus can drop them
 * together.
 */
package com.raldanor.mvp.module.search.presenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.GameListBean;
import com.raldanor.mvp.api.object.table.SearchHistoryInfo;
import com.raldanor.mvp.api.object.table.SearchHistoryInfoDao;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.search.SearchActivity;
import com.raldanor.mvp.rxbus.RxBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class SearchPresenter implements IRxBusPresenter {

    private SearchActivity mView;
    private final RxBus mRxBus;
    private SearchHistoryInfoDao mDao;

    public SearchPresenter(SearchActivity view, RxBus rxBus , SearchHistoryInfoDao dao) {
        mView = view;
        mRxBus = rxBus;
        mDao = dao;
    }

    /**
     * Records a keyword with the current time, trims history to the 20 newest entries and sends
     * the sorted list to the view. Call it from a thread with a Looper, such as the main thread,
     * because the no-argument Handler binds to the caller's Looper and delivers the result there.
     */
    public void insertKeyAndRefresh(final String key){
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                List<SearchHistoryInfo> data = (List<SearchHistoryInfo>) msg.obj;
                mView.refreshHistoryView(data);
            }
        };
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                SearchHistoryInfo searchHistoryInfo = new SearchHistoryInfo();
                searchHistoryInfo.setKeyword(key);
                searchHistoryInfo.setTime(System.currentTimeMillis());
                // Delete comes before insert, so any stored row the DAO matches to this entity is
                // removed before the new one with the current time is written.
                mDao.delete(searchHistoryInfo);
                mDao.insert(searchHistoryInfo);
                List<SearchHistoryInfo> list = mDao.loadAll();
                // Sorts newest first because a larger time compares as smaller. For example,
                // compare(5, 9) returns 1, so 9 comes first. Using > and < instead of subtracting
                // keeps the long times from overflowing an int result.
                Collections.sort(list, new Comparator<SearchHistoryInfo>() {
                    @Override
                    public int compare(SearchHistoryInfo lhs, SearchHistoryInfo rhs) {
                        return  lhs.getTime() > rhs.getTime() ? -1 : lhs.getTime() < rhs.getTime() ? 1 : 0;
                    }
                });
                // keep only the newest maxSize keywords
                int maxSize = 20;
                // With 20 or fewer entries the sorted list is sent unchanged; otherwise the rows
                // from index 20 on are the oldest and are deleted.
                if (list!=null && list.size() <= maxSize){
                    Message msg = Message.obtain();
                    msg.obj = list;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }else {
                    // Example: 23 rows sorted newest first means indices 20, 21 and 22, the three
                    // oldest, are deleted, which leaves 20.
                    for (int i = maxSize; i<list.size();i++){
                        mDao.delete(list.get(i));
                    }
                    // The table is reloaded and sorted again after the deletes, so the view
                    // receives exactly what remains stored.
                    List<SearchHistoryInfo> listResult = mDao.loadAll();
                    Collections.sort(listResult, new Comparator<SearchHistoryInfo>() {
                        @Override
                        public int compare(SearchHistoryInfo lhs, SearchHistoryInfo rhs) {
                            return  lhs.getTime() > rhs.getTime() ? -1 : lhs.getTime() < rhs.getTime() ? 1 : 0;
                        }
                    });
                    Message msg = Message.obtain();
                    msg.obj = listResult;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
        });
        thread.start();
    }

    @Override
    public void getData(final boolean isRefresh) {
        Subscriber<GameListBean> subscriber = new Subscriber<GameListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure, a refresh hides both layouts and shows the network error. A
                // load-more keeps the results layout visible and marks load-more as failed, so
                // earlier results stay on screen.
                mView.mSwipeRefresh.setRefreshing(false);
                if (isRefresh){
                    mView.getLayoutBefor().setVisibility(View.GONE);
                    mView.getLayoutAfter().setVisibility(View.GONE);
                    mView.showNetError();
                }else{
                    mView.getLayoutBefor().setVisibility(View.GONE);
                    mView.getLayoutAfter().setVisibility(View.VISIBLE);
                    mView.hideLoading();
                    mView.getSearchResultAdapter().loadMoreFail();
                }
            }

            @Override
            public void onNext(GameListBean data) {
                mView.mSwipeRefresh.setRefreshing(false);
                mView.getmTvNum().setText(String.valueOf(data.getTotal()));
                // The two modes differ on an empty or missing page. A refresh switches to the
                // no-data or network-error screen, while a load-more keeps the results layout and
                // only ends or fails the load-more footer.
                if (isRefresh){
                    if (data!=null && data.getData()!=null) {
                        if (data.getData().size()>0){
                            mView.getLayoutBefor().setVisibility(View.GONE);
                            mView.getLayoutAfter().setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            mView.refreshList((List) data.getData());
                            // Paging stops once the reported total is zero or no larger than what
                            // the view already holds. For example, a total of 15 with 15 held ends
                            // it, while a total of 35 with 20 held keeps load-more open.
                            if(data.getTotal()==0 || data.getTotal()<=mView.getDatas().size()){
                                mView.getSearchResultAdapter().loadMoreEnd(false);
                            }else {
                                mView.getSearchResultAdapter().loadMoreComplete();
                            }
                        }else{
                            mView.getLayoutBefor().setVisibility(View.GONE);
                            mView.getLayoutAfter().setVisibility(View.GONE);
                            mView.showNoData();
                        }
                    }else {
                        mView.getLayoutBefor().setVisibility(View.GONE);
                        mView.getLayoutAfter().setVisibility(View.GONE);
                        mView.showNetError();
                    }
                }else {
                    if (data!=null && data.getData()!=null) {
                        if (data.getData().size()>0){
                            mView.getLayoutBefor().setVisibility(View.GONE);
                            mView.getLayoutAfter().setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            mView.refreshList((List) data.getData());
                            if(data.getTotal()==0 || data.getTotal()<=mView.getDatas().size()){
                                mView.getSearchResultAdapter().loadMoreEnd();
                            }else {
                                mView.getSearchResultAdapter().loadMoreComplete();
                            }
                        }else{
                            mView.getLayoutBefor().setVisibility(View.GONE);
                            mView.getLayoutAfter().setVisibility(View.VISIBLE);
                            mView.hideLoading();
                            // An empty page in load-more mode means there is nothing further, so
                            // load-more is ended rather than failed.
                            mView.getSearchResultAdapter().loadMoreEnd(false);
                        }
                    }else {
                        mView.getLayoutBefor().setVisibility(View.GONE);
                        mView.getLayoutAfter().setVisibility(View.VISIBLE);
                        mView.hideLoading();
                        mView.getSearchResultAdapter().loadMoreFail();
                    }
                }
            }
        };
        // bindToLife ties the request to the view's lifecycle, and the Action0 passed alongside it
        // does nothing.
        BaseAction.request(RetrofitApi.getSearchList(
                mView.getSearchKeyword(),
                String.valueOf(mView.getPage()),
                String.valueOf(20),
                mView.isChannel
                ), new Action0() {
            @Override
            public void call() {

            }
        }, mView.bindToLife(), subscriber);
    }

    @Override
    public void getMoreData() {
        getData(false);
    }

    /**
     * Loads all stored keywords on a new thread, sorts them newest first with the same comparison
     * as insertKeyAndRefresh and posts them to the view. Like that method, it needs a calling
     * thread with a Looper.
     */
    public void getHistoryData(){
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                List<SearchHistoryInfo> data = (List<SearchHistoryInfo>) msg.obj;
                mView.refreshHistoryView(data);
            }
        };
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<SearchHistoryInfo> list = mDao.loadAll();
                Collections.sort(list, new Comparator<SearchHistoryInfo>() {
                    @Override
                    public int compare(SearchHistoryInfo lhs, SearchHistoryInfo rhs) {
                        return  lhs.getTime() > rhs.getTime() ? -1 : lhs.getTime() < rhs.getTime() ? 1 : 0;
                    }
                });
                Message msg = Message.obtain();
                msg.obj = list;
                msg.what = 1;
                handler.sendMessage(msg);
            }
        });
        thread.start();
    }

    /**
     * Unlike the other history methods, this deletes on the calling thread and then passes null to
     * refreshHistoryView.
     */
    public void clearHistoryData(){
        mDao.deleteAll();
        mView.refreshHistoryView(null);
    }

    @Override
    public  <T> void  registerRxBus(Class<T> eventType, Action1<T> action) {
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
