/*
 * Dagger component, scoped per activity, that combines GameRecommModule with ApplicationComponent
 * to inject GameRecommActivity.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.GameRecommActivity;
import com.raldanor.mvp.module.home.module.GameRecommModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = GameRecommModule.class)
public interface GameRecommComponent {
    void inject(GameRecommActivity activity);
}
