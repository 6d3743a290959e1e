/*
 * Declares the activity-scoped injector for LoginActivity, which takes the RxBus from
 * ApplicationComponent and the presenter from LoginModule through inject().
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.login.module.LoginModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
