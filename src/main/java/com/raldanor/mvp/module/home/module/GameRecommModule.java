/*
 * Supplies the game recommendation screen's presenter, which is built with the GameRecommActivity
 * given at construction and an RxBus from the graph, and its adapter.
 */
package com.raldanor.mvp.module.home.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.home.GameRecommActivity;
import com.raldanor.mvp.module.home.adapter.GameRecommAdapter;
import com.raldanor.mvp.module.home.presenter.GameRecommPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Provides;

@dagger.Module
public class GameRecommModule {
    private final GameRecommActivity mView;

    public GameRecommModule(GameRecommActivity view) {
        this.mView = view;
    }

    /**
     * The PerActivity scope lets a component of that scope keep one presenter rather than building
     * it again.
     */
    @PerActivity
    @Provides
    public GameRecommPresenter provideGameRecommPresenter(RxBus rxBus) {
        return new GameRecommPresenter(mView, rxBus);
    }

    @PerActivity
    @Provides
    public GameRecommAdapter provideGameRecommAdapter() {
        return new GameRecommAdapter();
    }
}
