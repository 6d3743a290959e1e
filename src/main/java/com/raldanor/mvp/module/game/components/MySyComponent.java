/*
 * Dagger component that injects MySyFragment, combining MySyModule with ApplicationComponent's
 * exposed bindings; PerFragment-scoped objects are created once per component instance.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.MySyFragment;
import com.raldanor.mvp.module.game.module.MySyModule;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = MySyModule.class)
public interface MySyComponent {
    void inject(MySyFragment mySyFragment);
}
