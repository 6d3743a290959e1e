/*
 * Dagger component for ShopActivity: it combines ApplicationComponent's bindings with ShopModule
 * and fills the activity's injected members when inject is called.
 */
package com.raldanor.mvp.module.mall.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mall.ShopActivity;
import com.raldanor.mvp.module.mall.module.ShopModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ShopModule.class)
public interface ShopComponent {
    void inject(ShopActivity shopActivity);
}
