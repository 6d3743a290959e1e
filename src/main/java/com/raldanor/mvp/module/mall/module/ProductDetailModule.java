/*
 * Supplies ProductDetailActivity's presenter to ProductDetailComponent. The activity given to the
 * constructor becomes the presenter's view, and RxBus comes from the component's graph.
 */
package com.raldanor.mvp.module.mall.module;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.module.mall.ProductDetailActivity;
import com.raldanor.mvp.module.mall.presenter.ProductDetailPresenter;
import com.raldanor.mvp.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

@Module
public class ProductDetailModule {

    private final ProductDetailActivity mView;

    public ProductDetailModule(ProductDetailActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public ProductDetailPresenter provideProductDetailPresenter(RxBus rxBus)
    {
        return new ProductDetailPresenter(mView,rxBus);
    }
}
