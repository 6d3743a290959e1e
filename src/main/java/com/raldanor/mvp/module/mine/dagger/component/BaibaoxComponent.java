/*
 * Dagger component, scoped per activity, that builds on ApplicationComponent and BaibaoxModule to
 * inject a BaiBaoxActivity through inject.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxModule;
import com.raldanor.mvp.module.mine.widget.BaiBaoxActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = BaibaoxModule.class)
public interface BaibaoxComponent {
    void inject(BaiBaoxActivity baiBaoxActivity);
}
