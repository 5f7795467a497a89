/*
 * Supplies ToggleFavoritesDelegate instances through Dagger, taking the WorkManager from its
 * provider on every get and passing it to newInstance, which calls the delegate's constructor.
 */
package com.alnetor.library.utils.delegates;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleFavoritesDelegate_Factory implements Factory<ToggleFavoritesDelegate> {
  private final Provider<WorkManager> workManagerProvider;

  public ToggleFavoritesDelegate_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ToggleFavoritesDelegate get() {
    // Nothing is held between calls: the provider is asked again and a new delegate is constructed
    // each time.
    return newInstance(workManagerProvider.get());
  }

  public static ToggleFavoritesDelegate_Factory create(
      Provider<WorkManager> workManagerProvider) {
    return new ToggleFavoritesDelegate_Factory(workManagerProvider);
  }

  public static ToggleFavoritesDelegate newInstance(WorkManager workManager) {
    return new ToggleFavoritesDelegate(workManager);
  }
}
