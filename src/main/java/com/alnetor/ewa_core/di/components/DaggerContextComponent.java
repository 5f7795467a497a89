/*
 * Holds the Application and Context given to its factory and hands back the same instances on
 * every call. It has no providers or caching beyond these two fields. Because the constructor is
 * private, the Factory is the only way to build one.
 */
package com.alnetor.ewa_core.di.components;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

public final class DaggerContextComponent implements ContextComponent {
  private final Context context;

  private final Application app;

  private final DaggerContextComponent contextComponent = this;

  private DaggerContextComponent(Application appParam, Context contextParam) {
    this.context = contextParam;
    this.app = appParam;

  }

  public static ContextComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ContextComponent.Factory {
    @Override
    public ContextComponent create(Application app, Context context) {
      // Both arguments are checked before construction, so neither getter can ever return null.
      Preconditions.checkNotNull(app);
      Preconditions.checkNotNull(context);
      return new DaggerContextComponent(app, context);
    }
  }

  @Override
  public Context provideContext() {
    return context;
  }

  @Override
  public Application provideApplication() {
    return app;
  }
}
