/*
 * Dagger component, scoped per activity, that builds on ApplicationComponent and GhMyGiftModule to
 * inject a GhMyGiftActivity through inject.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.GhMyGiftModule;
import com.raldanor.mvp.module.mine.widget.GhMyGiftActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GhMyGiftModule.class)
public interface GhMyGiftComponent {
    void inject(GhMyGiftActivity ghMyGiftActivity);
}
