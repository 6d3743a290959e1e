/*
 * Supplies OrderDetailActivity's presenter to OrderDetailComponent. The activity given to the
 * constructor becomes the presenter's view, and RxBus comes from the component's graph.
 */
package com.raldanor.mvp.module.mall.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.mall.OrderDetailActivity;
import com.raldanor.mvp.module.mall.presenter.OrderDetailPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderDetailModule {

    private final OrderDetailActivity mView;

    public OrderDetailModule(OrderDetailActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public OrderDetailPresenter provideProductDetailPresenter(RxBus rxBus)
    {
        return new OrderDetailPresenter(mView,rxBus);
    }
}
