/*
 * Dagger module for the ranking fragment, providing a presenter, a list adapter and a
 * RankHeadView; the presenter and the header view both depend on the fragment held here.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.game.GameRankThirdFragment;
import com.raldanor.mvp.module.game.adapter.GameRankAdapter;
import com.raldanor.mvp.module.game.presenter.GameRankPresenter;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.widget.RankHeadView;

import dagger.Module;
import dagger.Provides;

@Module
public class GameRankModule {
    /**
     * Fragment passed to the presenter and used as the Context source for the header view.
     */
    private final GameRankThirdFragment mView;

    public GameRankModule(GameRankThirdFragment testView) {
        mView = testView;
    }

    @PerFragment
    @Provides
    public GameRankPresenter provideGameRankPresenter(RxBus rxBus) {
        return new GameRankPresenter(mView, rxBus);
    }

    @PerFragment
    @Provides
    public GameRankAdapter provideGameListAdapter() {
        return new GameRankAdapter();
    }

    /**
     * The fragment's Context is read when this runs, so the fragment must already be attached;
     * before that, Fragment.getContext() returns null.
     */
    @PerFragment
    @Provides
    public RankHeadView provideRankHeadView() {
        return new RankHeadView(mView.getContext());
    }

}
