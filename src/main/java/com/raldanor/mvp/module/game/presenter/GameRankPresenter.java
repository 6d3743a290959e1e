/*
 * Fetches a complete game ranking for GameRankThirdFragment in one request and shows it in the
 * fragment's RecyclerView. The request is keyed by the fragment's page tag and rank tag. Loading,
 * no-data and error views are switched according to the result. Before the list is handed to the
 * fragment, each game gets its position stamped on it. There is no paging: getMoreData does
 * nothing, and the adapter's load-more footer is closed right after the data is set. Bus
 * subscriptions are registered and cancelled under this presenter.
 */
package com.raldanor.mvp.module.game.presenter;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.GameRankBean;
import com.raldanor.mvp.module.base.IRxBusPresenter;
import com.raldanor.mvp.module.game.GameRankThirdFragment;
import com.raldanor.mvp.rxbus.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class GameRankPresenter implements IRxBusPresenter{
    private GameRankThirdFragment mView;
    private final RxBus mRxBus;

    public GameRankPresenter(GameRankThirdFragment view, RxBus RxBus) {
        mView = view;
        mRxBus = RxBus;
    }


    @Override
    public void getData(boolean Refresh) {
        // The Refresh flag is ignored. The first action hides the list and shows the loading view
        // before the result arrives.
        BaseAction.request(RetrofitApi.getGameRank(mView.getPageTag(),mView.getRankTag()),
                new Action0() {
                    @Override
                    public void call() {
                        mView.mRecyclerView.setVisibility(View.GONE);
                        mView.showLoading();
                    }
                },
                mView.bindToLife(),
                new Subscriber<GameRankBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e,e.getMessage());
                        mView.mRecyclerView.setVisibility(View.GONE);
                        mView.showNetError();
                    }

                    @Override
                    public void onNext(GameRankBean gameRankBean) {
                        if(gameRankBean==null){
                            // A null bean is passed to onError, so it gets the same hidden-list
                            // network error view as a failed request.
                            onError(new Exception());
                        }else {
                            // A null list and an empty list are treated alike and both show the
                            // no-data view.
                            if (gameRankBean.getRank_game() == null || gameRankBean.getRank_game().size() == 0){
                                mView.mRecyclerView.setVisibility(View.GONE);
                                mView.showNoData();
                            }else{
                                mView.hideLoading();
                                // Writes each game's zero-based position into rank_index. For
                                // example, three games receive 0, 1 and 2, in the order the server
                                // sent them.
                                for(int i = 0;i<gameRankBean.getRank_game().size();i++){
                                    gameRankBean.getRank_game().get(i).setRank_index(i);
                                }
                                mView.setContentData(gameRankBean.getRank_game());
                                mView.mRecyclerView.setVisibility(View.VISIBLE);
                                // The whole ranking arrives in one response, so load-more is ended
                                // straight away.
                                mView.mGameRankAdapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Handler errors from the bus are logged and then dropped, and the subscription is kept
        // under this presenter for unregisterRxBus.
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
