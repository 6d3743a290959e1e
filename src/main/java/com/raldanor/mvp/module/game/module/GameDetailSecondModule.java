/*
 * Dagger module that supplies the game detail screen's presenter and its recycler adapter, both
 * built around the single activity passed to the constructor and both marked with the PerActivity
 * annotation.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.game.adapter.GameDetailRecycleAdapter;
import com.raldanor.mvp.module.game.presenter.GameDetailSecondPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GameDetailSecondModule {

    /**
     * Activity that both provided objects are bound to; it is set once in the constructor and
     * never reassigned.
     */
    private final GameDetailSecondActivity mView;

    public GameDetailSecondModule(GameDetailSecondActivity mView) {
        this.mView = mView;
    }

    @PerActivity
    @Provides
    public GameDetailSecondPresenter provideVideosPresenter(DaoSession daoSession, RxBus rxBus){
        return new GameDetailSecondPresenter(mView,rxBus);
    }

    @PerActivity
    @Provides
    public GameDetailRecycleAdapter provideGameDetailRecycleAdapter(){
        return new GameDetailRecycleAdapter(mView);
    }

}
