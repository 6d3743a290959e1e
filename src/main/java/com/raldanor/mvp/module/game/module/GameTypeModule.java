/*
 * Dagger module for the game type fragment: it provides a presenter given the RxBus and the
 * category list table DAO taken from the DaoSession, plus three adapters, one of which needs the
 * fragment's Context.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.module.game.GameTypeFragment;
import com.raldanor.mvp.module.game.adapter.GameRecomAdapter;
import com.raldanor.mvp.module.game.adapter.GameTypeAdapter;
import com.raldanor.mvp.module.game.adapter.GameTypeTagAdapter;
import com.raldanor.mvp.module.game.presenter.GameTypePresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class GameTypeModule {
    /**
     * Fragment passed to the presenter and used as the Context source for GameTypeAdapter.
     */
    private final GameTypeFragment mView;

    public GameTypeModule(GameTypeFragment testView) {
        mView = testView;
    }

    @PerFragment
    @Provides
    public GameTypePresenter provideVideosPresenter(RxBus rxBus,DaoSession daoSession) {
        // The presenter receives only the category list DAO pulled from the session, not the
        // session itself.
        return new GameTypePresenter(mView, rxBus,daoSession.getCategoryListBeanTableDao());
    }

    @PerFragment
    @Provides
    public GameRecomAdapter provideGameRecomAdapter() {
        return new GameRecomAdapter();
    }

    @PerFragment
    @Provides
    public GameTypeAdapter provideGameTypeAdapter() {
        // Fragment.getContext() is read at provide time, so this must run only once the fragment
        // is attached, or the adapter gets null.
        return new GameTypeAdapter(mView.getContext());
    }

    @PerFragment
    @Provides
    public GameTypeTagAdapter provideGameTypeTagAdapter() {
        return new GameTypeTagAdapter();
    }

}
