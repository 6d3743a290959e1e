/*
 * Dagger module for the game-detail screen: it builds the presenter and list adapter, each around
 * the one GameDetailActivity given to its constructor.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.game.adapter.GameDetailRecycleAdapter;
import com.raldanor.mvp.module.game.presenter.GameDetailPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GameDetailModule {

    /**
     * Shared by both provider methods, so the presenter and adapter are bound to the same
     * activity.
     */
    private final GameDetailActivity mView;

    public GameDetailModule(GameDetailActivity mView) {
        this.mView = mView;
    }

    /**
     * PerActivity scoping keeps one presenter per component; it gets the activity as its view plus
     * the RxBus.
     */
    @PerActivity
    @Provides
    public GameDetailPresenter provideVideosPresenter(DaoSession daoSession,RxBus rxBus){
        return new GameDetailPresenter(mView,rxBus);
    }

    @PerActivity
    @Provides
    public GameDetailRecycleAdapter provideGameDetailRecycleAdapter(){
        return new GameDetailRecycleAdapter(mView);
    }

}
