/*
 * Supplies the WorkManager binding. get() reads a Context from its provider and passes it through
 * the static provideWorkManager to WorkManagerModule, which calls WorkManager.getInstance with it.
 */
package com.alnetor.workmanager.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public WorkManagerModule_ProvideWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(contextProvider.get());
  }

  public static WorkManagerModule_ProvideWorkManagerFactory create(
      Provider<Context> contextProvider) {
    return new WorkManagerModule_ProvideWorkManagerFactory(contextProvider);
  }

  public static WorkManager provideWorkManager(Context context) {
    // checkNotNullFromProvides turns a null WorkManager into an immediate exception at injection
    // time.
    return Preconditions.checkNotNullFromProvides(WorkManagerModule.provideWorkManager(context));
  }
}
