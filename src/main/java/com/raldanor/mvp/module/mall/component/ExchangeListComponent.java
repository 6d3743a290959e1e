/*
 * Dagger component for ExchangeListActivity: it combines ApplicationComponent's bindings with
 * ExchangeListModule and fills the activity's injected members when inject is called.
 */
package com.raldanor.mvp.module.mall.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mall.ExchangeListActivity;
import com.raldanor.mvp.module.mall.module.ExchangeListModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ExchangeListModule.class)
public interface ExchangeListComponent {
    void inject(ExchangeListActivity exchangeListActivity);
}
