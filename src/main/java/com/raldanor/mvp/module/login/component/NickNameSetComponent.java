/*
 * Declares the activity-scoped injector for NickNameSetActivity; it depends on
 * ApplicationComponent for the bus and on NickNameSetModule for the presenter that inject() sets.
 */
package com.raldanor.mvp.module.login.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.login.NickNameSetActivity;
import com.raldanor.mvp.module.login.module.NickNameSetModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = NickNameSetModule.class)
public interface NickNameSetComponent {
    void inject(NickNameSetActivity activity);
}
