/*
 * Supplies ShopActivity's presenter, list adapter and MallHeadView to ShopComponent. All three
 * bindings are @PerActivity, so one component instance builds each only once. The activity given
 * to the constructor is both the presenter's view and the argument that MallHeadView is built
 * with.
 */
package com.raldanor.mvp.module.mall.module;

import com.raldanor.mvp.api.object.table.DaoSession;
import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.mall.ShopActivity;
import com.raldanor.mvp.module.mall.adapter.ShopListAdapter;
import com.raldanor.mvp.module.mall.presenter.ShopPresenter;
import com.raldanor.mvp.rxbus.RxBus;
import com.raldanor.mvp.widget.MallHeadView;

import dagger.Module;
import dagger.Provides;

@Module
public class ShopModule {

    private final ShopActivity mView;

    public ShopModule(ShopActivity view) {
        mView = view;
    }

    /**
     * This method lists both RxBus and DaoSession as inputs, so the component's graph must be able
     * to supply both before this presenter can be built.
     */
    @PerActivity
    @Provides
    public ShopPresenter provideShopPresenter(RxBus rxBus,DaoSession daoSession)
    {
        return new ShopPresenter(mView,rxBus);
    }

    @PerActivity
    @Provides
    public ShopListAdapter provideShopListAdapter()
    {
        return new ShopListAdapter();
    }

    @PerActivity
    @Provides
    public MallHeadView provideMallHeadView() {
        return new MallHeadView(mView);
    }
}
