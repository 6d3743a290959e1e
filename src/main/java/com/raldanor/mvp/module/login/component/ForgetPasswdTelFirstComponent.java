/*
 * Dagger component with per-activity scope. It builds on ApplicationComponent and
 * ForgetPasswdTelFirstModule, and calling inject fills the activity's fields.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.ForgetPasswdTelFirstActivity;
import com.raldanor.mvp.module.login.module.ForgetPasswdTelFirstModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ForgetPasswdTelFirstModule.class)
public interface ForgetPasswdTelFirstComponent {
    void inject(ForgetPasswdTelFirstActivity activity);
}
