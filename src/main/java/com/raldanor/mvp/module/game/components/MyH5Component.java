/*
 * Dagger component that injects MyH5Fragment, combining MyH5Module with ApplicationComponent's
 * exposed bindings; PerFragment-scoped objects are created once per component instance.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.MyH5Fragment;
import com.raldanor.mvp.module.game.module.MyH5Module;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = MyH5Module.class)
public interface MyH5Component {
    void inject(MyH5Fragment myH5Fragment);
}
