/*
 * Dagger module supplying a BaiBaoxActivity with its presenter and its pager adapter, both marked
 * @PerActivity. The activity given to the constructor serves both providers.
 */
package com.raldanor.mvp.module.mine.dagger.module;

import com.raldanor.mvp.adapter.ViewPagerAdapter;
import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.mine.model.BaiBaoxModelImpl;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxPresenter;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxPresenterImpl;
import com.raldanor.mvp.module.mine.widget.BaiBaoxActivity;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class BaibaoxModule {
    private final BaiBaoxActivity mView;

    public BaibaoxModule(BaiBaoxActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public BaiBaoxPresenter provideBaiBaoxPresenter(DaoSession daoSession, RxBus rxBus) {
        // The activity is passed as the view before the bus, and a new model is built on every
        // call.
        return new BaiBaoxPresenterImpl(mView, rxBus,
                new BaiBaoxModelImpl());
    }

    @PerActivity
    @Provides
    public ViewPagerAdapter provideViewPagerAdapter() {
        // The adapter uses the activity's support fragment manager, so the pager's fragments are
        // managed by this activity.
        return new ViewPagerAdapter(mView.getSupportFragmentManager());
    }
}
