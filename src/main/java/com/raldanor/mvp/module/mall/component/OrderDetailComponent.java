/*
 * Dagger component for OrderDetailActivity: it combines ApplicationComponent's bindings with
 * OrderDetailModule and fills the activity's injected members when inject is called.
 */
package com.raldanor.mvp.module.mall.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mall.OrderDetailActivity;
import com.raldanor.mvp.module.mall.module.OrderDetailModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = OrderDetailModule.class)
public interface OrderDetailComponent {
    void inject(OrderDetailActivity orderDetailActivity);
}
