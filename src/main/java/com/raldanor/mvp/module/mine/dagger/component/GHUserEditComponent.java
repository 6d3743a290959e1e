/*
 * Dagger component, scoped per activity, that builds on ApplicationComponent and GHUserEditModule
 * to inject a GHUserEditActivity through its inject method.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.GHUserEditModule;
import com.raldanor.mvp.module.mine.widget.GHUserEditActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GHUserEditModule.class)
public interface GHUserEditComponent {
    void inject(GHUserEditActivity ghUserEditActivity);
}
