/*
 * Declares the activity-scoped injector for RegisterActivity, combining ApplicationComponent as a
 * dependency with RegisterModule; inject() fills the activity's injectable fields.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.RegisterActivity;
import com.raldanor.mvp.module.login.module.RegisterModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
