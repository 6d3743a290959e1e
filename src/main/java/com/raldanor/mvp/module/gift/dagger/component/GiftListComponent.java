/*
 * Dagger component whose inject fills a GiftListActivity with the presenter that GiftListModule
 * builds. That method's DaoSession and RxBus must come from ApplicationComponent.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.GiftListModule;
import com.raldanor.mvp.module.gift.widget.GiftListActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = GiftListModule.class)
public interface GiftListComponent {
    void inject(GiftListActivity activity);
}
