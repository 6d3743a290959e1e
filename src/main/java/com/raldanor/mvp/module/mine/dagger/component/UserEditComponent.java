/*
 * Dagger component, scoped per activity, that builds on ApplicationComponent and UserEditModule to
 * inject a UserEditActivity through inject.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.UserEditModule;
import com.raldanor.mvp.module.mine.widget.UserEditActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = UserEditModule.class)
public interface UserEditComponent {
    void inject(UserEditActivity userEditActivity);
}
