/*
 * Dagger component that injects GameDetailSecondActivity using GameDetailSecondModule plus what
 * ApplicationComponent exposes; PerActivity-scoped bindings are created once for each instance of
 * this component.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.game.module.GameDetailSecondModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GameDetailSecondModule.class)
public interface GameDetailSecondComponent {
    void inject(GameDetailSecondActivity gameDetailActivity);
}
