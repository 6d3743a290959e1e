/*
 * Dagger module for the game list screen, providing a presenter wired to the activity and the
 * RxBus, and a list adapter built with no arguments.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.game.GameListActivity;
import com.raldanor.mvp.module.game.adapter.GameListAdapter;
import com.raldanor.mvp.module.game.presenter.GameListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GameListModule {
    /**
     * Activity handed to the presenter; the adapter provider does not use it.
     */
    private final GameListActivity mView;

    public GameListModule(GameListActivity testView) {
        mView = testView;
    }

    @PerActivity
    @Provides
    public GameListPresenter provideGameListPresenter(RxBus rxBus) {
        return new GameListPresenter(mView,rxBus);
    }

    @PerActivity
    @Provides
    public GameListAdapter provideGameListAdapter() {
        return new GameListAdapter();
    }
}
