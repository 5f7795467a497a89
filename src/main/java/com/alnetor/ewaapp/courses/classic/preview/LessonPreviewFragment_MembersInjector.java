/*
 * Fills the coordinator and presenter fields of a LessonPreviewFragment through Dagger's
 * MembersInjector contract. Unlike an injector that hands over a Provider, injectMembers resolves
 * both providers immediately, so the presenter exists as soon as injection ends. The static inject
 * methods assign the fields directly and can be called without an injector instance.
 */
package com.alnetor.ewaapp.courses.classic.preview;

import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonPreviewFragment_MembersInjector implements MembersInjector<LessonPreviewFragment> {
  private final Provider<CoursesCoordinator> coordinatorProvider;

  private final Provider<LessonPreviewPresenter> presenterProvider;

  public LessonPreviewFragment_MembersInjector(Provider<CoursesCoordinator> coordinatorProvider,
      Provider<LessonPreviewPresenter> presenterProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LessonPreviewFragment> create(
      Provider<CoursesCoordinator> coordinatorProvider,
      Provider<LessonPreviewPresenter> presenterProvider) {
    return new LessonPreviewFragment_MembersInjector(coordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LessonPreviewFragment instance) {
    // The coordinator is resolved and assigned before the presenter is requested, so a presenter
    // provider that fails leaves the coordinator already set.
    injectCoordinator(instance, coordinatorProvider.get());
    // Calls get() now, so each injectMembers call stores whatever presenter the provider returns
    // at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectCoordinator(LessonPreviewFragment instance,
      CoursesCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectPresenter(LessonPreviewFragment instance,
      LessonPreviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
