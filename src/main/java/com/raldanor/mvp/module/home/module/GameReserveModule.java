/*
 * Supplies the game reservation screen's presenter and adapter. Both are tied to the
 * GameReserveActivity given at construction, and the presenter also receives an RxBus from the
 * graph.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.home.GameReserveActivity;
import com.raldanor.mvp.module.home.adapter.GameReserveAdapter;
import com.raldanor.mvp.module.home.presenter.GameReservePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Provides;

@dagger.Module
public class GameReserveModule {
    private final GameReserveActivity mView;

    public GameReserveModule(GameReserveActivity view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    public GameReservePresenter provideGameReservePresenter(RxBus rxBus) {
        // The PerActivity scope lets a component of that scope keep one presenter rather than
        // building it again.
        return new GameReservePresenter(mView, rxBus);
    }

    @PerActivity
    @Provides
    public GameReserveAdapter provideGameReserveAdapter() {
        // The adapter is given the activity through setView before it is returned, so it holds the
        // view from the moment it is provided.
        GameReserveAdapter adapter = new GameReserveAdapter();
        adapter.setView(mView);
        return adapter;
    }
}
