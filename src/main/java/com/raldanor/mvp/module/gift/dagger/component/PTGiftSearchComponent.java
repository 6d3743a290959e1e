/*
 * Dagger component in the PerActivity scope whose inject hands a PTGiftSearchActivity the
 * presenter from PTGiftSearchModule. It resolves that method's DaoSession and RxBus through
 * ApplicationComponent.
 */
package com.raldanor.mvp.module.gift.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.gift.dagger.module.PTGiftSearchModule;
import com.raldanor.mvp.module.gift.widget.PTGiftSearchActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = PTGiftSearchModule.class)
public interface PTGiftSearchComponent {
    void inject(PTGiftSearchActivity activity);
}
