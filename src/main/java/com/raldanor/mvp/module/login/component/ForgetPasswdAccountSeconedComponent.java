/*
 * Dagger component with per-activity scope. It combines ApplicationComponent with
 * ForgetPasswdAccountSeconedModule, and inject fills the fields of the second account reset
 * activity.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.ForgetPasswdAccountSeconedActivity;
import com.raldanor.mvp.module.login.module.ForgetPasswdAccountSeconedModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ForgetPasswdAccountSeconedModule.class)
public interface ForgetPasswdAccountSeconedComponent {
    void inject(ForgetPasswdAccountSeconedActivity activity);
}
