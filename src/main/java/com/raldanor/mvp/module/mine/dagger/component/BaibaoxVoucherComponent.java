/*
 * Dagger component, scoped per fragment, that builds on ApplicationComponent and
 * BaibaoxVoucherModule to inject a BaibaoxVoucherFragment through its inject method.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxVoucherModule;
import com.raldanor.mvp.module.mine.widget.BaibaoxVoucherFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = BaibaoxVoucherModule.class)
public interface BaibaoxVoucherComponent {
    void inject(BaibaoxVoucherFragment baibaoxVoucherFragment);
}
