/*
 * Dagger component, scoped per activity, that builds on ApplicationComponent and
 * GHAddEditAddressModule to inject a GHAddEditAddressActivity through its inject method.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.GHAddEditAddressModule;
import com.raldanor.mvp.module.mine.widget.GHAddEditAddressActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GHAddEditAddressModule.class)
public interface GHAddEditAddressComponent {
    void inject(GHAddEditAddressActivity ghAddEditAddressActivity);
}
