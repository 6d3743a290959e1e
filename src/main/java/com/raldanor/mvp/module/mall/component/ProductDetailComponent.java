/*
 * Dagger component for ProductDetailActivity: it combines ApplicationComponent's bindings with
 * ProductDetailModule and fills the activity's injected members when inject is called.
 */
package com.raldanor.mvp.module.mall.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mall.ProductDetailActivity;
import com.raldanor.mvp.module.mall.module.ProductDetailModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ProductDetailModule.class)
public interface ProductDetailComponent {
    void inject(ProductDetailActivity productDetailActivity);
}
