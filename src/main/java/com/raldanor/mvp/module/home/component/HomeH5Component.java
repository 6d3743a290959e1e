/*
 * Dagger component, scoped per fragment, that combines HomeH5Module with ApplicationComponent to
 * inject HomeH5Fragment.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.HomeH5Fragment;
import com.raldanor.mvp.module.home.module.HomeH5Module;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = HomeH5Module.class)
public interface HomeH5Component {
    void inject(HomeH5Fragment fragment);
}
