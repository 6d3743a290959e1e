/*
 * Declares the activity-scoped injector for RegisterOneActivity, built from ApplicationComponent
 * and RegisterOneModule; inject() sets the fields of the activity it is given.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.RegisterOneActivity;
import com.raldanor.mvp.module.login.module.RegisterOneModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = RegisterOneModule.class)
public interface RegisterOneComponent {
    void inject(RegisterOneActivity activity);
}
