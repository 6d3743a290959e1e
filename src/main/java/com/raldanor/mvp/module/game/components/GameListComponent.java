/*
 * Dagger component that injects GameListActivity from GameListModule and the bindings
 * ApplicationComponent exposes, keeping PerActivity-scoped objects single within one component
 * instance.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.GameListActivity;
import com.raldanor.mvp.module.game.module.GameListModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GameListModule.class)
public interface GameListComponent {
    void inject(GameListActivity gameListActivity);
}
