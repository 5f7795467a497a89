/*
 * Supplies RemoveUserBooksDelegate instances through Dagger, taking the WorkManager from its
 * provider on every get and passing it to newInstance, which calls the delegate's constructor.
 */
package com.alnetor.library.utils.delegates;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveUserBooksDelegate_Factory implements Factory<RemoveUserBooksDelegate> {
  private final Provider<WorkManager> workManagerProvider;

  public RemoveUserBooksDelegate_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public RemoveUserBooksDelegate get() {
    // A fresh delegate is built per call; the WorkManager it receives is whatever the bound
    // provider returns at that moment.
    return newInstance(workManagerProvider.get());
  }

  public static RemoveUserBooksDelegate_Factory create(
      Provider<WorkManager> workManagerProvider) {
    return new RemoveUserBooksDelegate_Factory(workManagerProvider);
  }

  public static RemoveUserBooksDelegate newInstance(WorkManager workManager) {
    return new RemoveUserBooksDelegate(workManager);
  }
}
