/*
 * Dagger component with per-activity scope. It takes bindings from ApplicationComponent and
 * ForgetPasswdAccountFirstModule, and the activity has to call inject on a built instance to get
 * its fields.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.ForgetPasswdAccountFirstActivity;
import com.raldanor.mvp.module.login.module.ForgetPasswdAccountFirstModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ForgetPasswdAccountFirstModule.class)
public interface ForgetPasswdAccountFirstComponent {
    void inject(ForgetPasswdAccountFirstActivity activity);
}
