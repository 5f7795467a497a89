/*
 * Supplies UploadBookDelegate instances through Dagger, resolving the WorkManager from its
 * provider on each get and handing it to newInstance, which calls the delegate's constructor.
 */
package com.alnetor.library.utils.delegates;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadBookDelegate_Factory implements Factory<UploadBookDelegate> {
  private final Provider<WorkManager> workManagerProvider;

  public UploadBookDelegate_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public UploadBookDelegate get() {
    // Every call yields a distinct delegate; the WorkManager passed in is whatever the bound
    // provider returns.
    return newInstance(workManagerProvider.get());
  }

  public static UploadBookDelegate_Factory create(Provider<WorkManager> workManagerProvider) {
    return new UploadBookDelegate_Factory(workManagerProvider);
  }

  public static UploadBookDelegate newInstance(WorkManager workManager) {
    return new UploadBookDelegate(workManager);
  }
}
