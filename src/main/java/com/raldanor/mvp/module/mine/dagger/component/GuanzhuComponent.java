/*
 * Dagger component, scoped per activity, that builds on ApplicationComponent and GuanzhuModule to
 * inject a GuanzhuActivity through inject.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.GuanzhuModule;
import com.raldanor.mvp.module.mine.widget.GuanzhuActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GuanzhuModule.class)
public interface GuanzhuComponent {
    void inject(GuanzhuActivity guanzhuActivity);
}
