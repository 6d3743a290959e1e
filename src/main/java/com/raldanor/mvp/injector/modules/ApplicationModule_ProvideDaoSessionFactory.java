/*
 * Adapts ApplicationModule.provideDaoSession to Dagger's Factory interface so the component can
 * wrap it in a caching provider. Each get() on this factory calls the module again.
 */
package com.raldanor.mvp.injector.modules;

import com.raldanor.mvp.api.object.table.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDaoSessionFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DaoSession get() {
    // If the module returns null, for example when it was built with a null session, this throws a
    // NullPointerException with this message instead of handing out null.
    return Preconditions.checkNotNull(
        module.provideDaoSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDaoSessionFactory(module);
  }
}
