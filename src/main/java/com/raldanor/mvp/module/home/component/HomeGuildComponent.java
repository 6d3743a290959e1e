/*
 * Dagger component joining HomeGuildModule with ApplicationComponent's exposed bindings for
 * HomeMainGuildFragment.
 */
package com.raldanor.mvp.module.home.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.home.HomeMainGuildFragment;
import com.raldanor.mvp.module.home.module.HomeGuildModule;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = HomeGuildModule.class)
public interface HomeGuildComponent {
    /**
     * Populates the fragment's injected members, which stay unset until this is called.
     */
    void inject(HomeMainGuildFragment fragment);
}
