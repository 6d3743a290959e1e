/*
 * Dagger component that fills the injected fields of GameDetailActivity, taking bindings from
 * ApplicationComponent and GameDetailModule, with PerActivity-scoped objects shared within one
 * component instance.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.game.module.GameDetailModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GameDetailModule.class)
public interface GameDetailComponent {
    void inject(GameDetailActivity gameDetailActivity);
}
