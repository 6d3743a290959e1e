/*
 * Dagger component, scoped per fragment, that builds on ApplicationComponent and
 * MyMessageGameModule to inject a MyMessageGameFragment through its inject method.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.MyMessageGameModule;
import com.raldanor.mvp.module.mine.widget.MyMessageGameFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = MyMessageGameModule.class)
public interface MyMessageGameComponent {
    void inject(MyMessageGameFragment messageGameFragment);
}
