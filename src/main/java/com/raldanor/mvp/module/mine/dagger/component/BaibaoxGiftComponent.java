/*
 * Dagger component, scoped per fragment, that builds on ApplicationComponent and BaibaoxGiftModule
 * to inject a BaibaoxGiftFragment through its inject method.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxGiftModule;
import com.raldanor.mvp.module.mine.widget.BaibaoxGiftFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = BaibaoxGiftModule.class)
public interface BaibaoxGiftComponent {
    void inject(BaibaoxGiftFragment baibaoxGiftFragment);
}
