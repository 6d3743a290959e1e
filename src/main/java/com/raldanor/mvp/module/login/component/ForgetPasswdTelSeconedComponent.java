/*
 * Dagger component with per-activity scope. It builds on ApplicationComponent and
 * ForgetPasswdTelSeconedModule, and calling inject fills the activity's fields.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.ForgetPasswdTelSeconedActivity;
import com.raldanor.mvp.module.login.module.ForgetPasswdTelSeconedModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ForgetPasswdTelSeconedModule.class)
public interface ForgetPasswdTelSeconedComponent {
    void inject(ForgetPasswdTelSeconedActivity activity);
}
