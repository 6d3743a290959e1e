/*
 * Dagger component, scoped per fragment, that builds on ApplicationComponent and
 * MyMessageSysModule to inject a MyMessageSysFragment through its inject method.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerFragment;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.MyMessageSysModule;
import com.raldanor.mvp.module.mine.widget.MyMessageSysFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = MyMessageSysModule.class)
public interface MyMessageSysComponent {
    void inject(MyMessageSysFragment myMessageSysFragment);
}
