/*
 * Supplies CompleteLessonDelegate instances for Dagger. get takes a WorkManager from the held
 * Provider at call time and builds a new delegate on each call, so no instance is kept here.
 * create only wraps a provider, and newInstance builds directly from a WorkManager the caller
 * already holds.
 */
package com.alnetor.ewaapp.presentation.lesson.domain;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteLessonDelegate_Factory implements Factory<CompleteLessonDelegate> {
  private final Provider<WorkManager> workManagerProvider;

  public CompleteLessonDelegate_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public CompleteLessonDelegate get() {
    return newInstance(workManagerProvider.get());
  }

  public static CompleteLessonDelegate_Factory create(
      Provider<WorkManager> workManagerProvider) {
    return new CompleteLessonDelegate_Factory(workManagerProvider);
  }

  public static CompleteLessonDelegate newInstance(WorkManager workManager) {
    return new CompleteLessonDelegate(workManager);
  }
}
