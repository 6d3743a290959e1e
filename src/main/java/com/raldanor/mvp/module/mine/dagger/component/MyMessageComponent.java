/*
 * Dagger component, scoped per activity, that builds on ApplicationComponent and MyMessageModule
 * to inject a MyMessageActivity through inject.
 */
package com.raldanor.mvp.module.mine.dagger.component;

import com.raldanor.mvp.injector.PerActivity;
import com.raldanor.mvp.injector.components.ApplicationComponent;
import com.raldanor.mvp.module.mine.dagger.module.MyMessageModule;
import com.raldanor.mvp.module.mine.widget.MyMessageActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = MyMessageModule.class)
public interface MyMessageComponent {
    void inject(MyMessageActivity myMessageActivity);
}
