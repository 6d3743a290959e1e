/*
 * Dagger module for the tagged game list screen, providing a presenter built from the activity and
 * the RxBus, plus an adapter that takes no arguments.
 */
package com.raldanor.mvp.module.game.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.game.TagGameListActivity;
import com.raldanor.mvp.module.game.adapter.TagGameListAdapter;
import com.raldanor.mvp.module.game.presenter.TagGameListPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class TagGameListModule {
    /**
     * Activity handed to the presenter; the adapter provider ignores it, and it is fixed at
     * construction.
     */
    private final TagGameListActivity mView;

    public TagGameListModule(TagGameListActivity testView) {
        mView = testView;
    }

    @PerActivity
    @Provides
    public TagGameListPresenter provideTagGameListPresenter(RxBus rxBus) {
        return new TagGameListPresenter(mView,rxBus);
    }

    @PerActivity
    @Provides
    public TagGameListAdapter provideTagGameListAdapter() {
        return new TagGameListAdapter();
    }
}
