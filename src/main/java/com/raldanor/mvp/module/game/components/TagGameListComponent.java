/*
 * Dagger component that injects TagGameListActivity from TagGameListModule and the bindings
 * ApplicationComponent exposes, keeping PerActivity-scoped objects single within one component
 * instance.
 */
package com.raldanor.mvp.module.game.components;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.game.TagGameListActivity;
import com.raldanor.mvp.module.game.module.TagGameListModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = TagGameListModule.class)
public interface TagGameListComponent {
    void inject(TagGameListActivity tagGameListActivity);
}
