/*
 * Supplies RemoteConfigUploadingDelegate objects built around a WorkManager; the factory keeps
 * only the provider and calls it on each get, so a new delegate is made every time with whatever
 * WorkManager the provider hands back.
 */
package com.alnetor.ewaapp.utils.workmanager.delegates;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigUploadingDelegate_Factory implements Factory<RemoteConfigUploadingDelegate> {
  private final Provider<WorkManager> workManagerProvider;

  public RemoteConfigUploadingDelegate_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public RemoteConfigUploadingDelegate get() {
    return newInstance(workManagerProvider.get());
  }

  /**
   * Returns a new factory on each call; no factory instance is shared.
   */
  public static RemoteConfigUploadingDelegate_Factory create(
      Provider<WorkManager> workManagerProvider) {
    return new RemoteConfigUploadingDelegate_Factory(workManagerProvider);
  }

  public static RemoteConfigUploadingDelegate newInstance(WorkManager workManager) {
    return new RemoteConfigUploadingDelegate(workManager);
  }
}
