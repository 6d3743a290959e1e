/*
 * Dagger component, scoped per activity, that builds on ApplicationComponent and
 * GHMyAddressListModule to inject a GHMyAddressListActivity through its inject method.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.GHMyAddressListModule;
import com.raldanor.mvp.module.mine.widget.GHMyAddressListActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GHMyAddressListModule.class)
public interface GHMyAddressListComponent {
    void inject(GHMyAddressListActivity ghMyAddressListActivity);
}
