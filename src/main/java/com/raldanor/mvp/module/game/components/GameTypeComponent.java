/*
 * Dagger component that injects GameTypeFragment from GameTypeModule and the bindings
 * ApplicationComponent exposes, holding PerFragment-scoped objects once per component instance.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.GameTypeFragment;
import com.raldanor.mvp.module.game.module.GameTypeModule;

import dagger.Component;

@PerFragment
@Component(modules = GameTypeModule.class, dependencies = ApplicationComponent.class)
public interface GameTypeComponent {
    void inject(GameTypeFragment gameTypeFragment);
}
