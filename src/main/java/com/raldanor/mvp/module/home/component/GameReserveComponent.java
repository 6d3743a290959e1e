/*
 * Dagger component, scoped per activity, that combines GameReserveModule with ApplicationComponent
 * to inject GameReserveActivity.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.GameReserveActivity;
import com.raldanor.mvp.module.home.module.GameReserveModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = GameReserveModule.class)
public interface GameReserveComponent {
    void inject(GameReserveActivity activity);
}
