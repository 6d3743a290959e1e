/*
 * Dagger component, scoped per activity, that builds on ApplicationComponent and UPasswordModule
 * to inject a UPasswordActivity through inject.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.UPasswordModule;
import com.raldanor.mvp.module.mine.widget.UPasswordActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = UPasswordModule.class)
public interface UPasswordComponent {
    void inject(UPasswordActivity uPasswordActivity);
}
