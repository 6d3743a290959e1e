/*
 * Dagger component that injects GameRankThirdFragment from GameRankModule and
 * ApplicationComponent's exposed bindings; PerFragment-scoped objects are shared within one
 * instance of this component.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.GameRankThirdFragment;
import com.raldanor.mvp.module.game.module.GameRankModule;

import dagger.Component;

@PerFragment
@Component(modules = GameRankModule.class, dependencies = ApplicationComponent.class)
public interface GameRankComponent {
    void inject(GameRankThirdFragment fragment);
}
