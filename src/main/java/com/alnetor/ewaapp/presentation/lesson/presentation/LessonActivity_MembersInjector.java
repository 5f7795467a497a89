/*
 * Fills the injectable fields of a LessonActivity from nine providers, as a Dagger
 * MembersInjector. The constructor or create only keeps the providers. Each injectMembers call
 * asks every provider for a value with get() and passes it to a static inject method, which
 * assigns it straight to the matching activity field. Direct assignment needs those fields to be
 * visible to this package. Whether get() returns a new or a shared object depends on how each
 * provider was bound, not on this class.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.deeplinks_domain.DeeplinkManager;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalytics;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractor;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.ExerciseFragmentFactory;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonActivity_MembersInjector implements MembersInjector<LessonActivity> {
  /**
   * Supplies the lesson presenter. get() runs once per injectMembers call, so the activity keeps
   * whichever instance the provider returns at that moment.
   */
  private final Provider<LessonActivityPresenter> mPresenterProvider;

  private final Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider;

  private final Provider<InstallDateStorageHelper> installDateStorageHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  private final Provider<ExerciseFragmentFactory> exerciseFragmentFactoryProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<LessonAnalytics> analyticsProvider;

  /**
   * Supplies the lesson interactor, which the presenter also takes in its constructor. Whether the
   * activity and the presenter share one instance depends on the binding.
   */
  private final Provider<LessonInteractor> lessonInteractorProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public LessonActivity_MembersInjector(Provider<LessonActivityPresenter> mPresenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<ExerciseFragmentFactory> exerciseFragmentFactoryProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<LessonAnalytics> analyticsProvider,
      Provider<LessonInteractor> lessonInteractorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adAnalyticsEventHelperProvider = adAnalyticsEventHelperProvider;
    this.installDateStorageHelperProvider = installDateStorageHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.exerciseFragmentFactoryProvider = exerciseFragmentFactoryProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.lessonInteractorProvider = lessonInteractorProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and only builds the injector.
   */
  public static MembersInjector<LessonActivity> create(
      Provider<LessonActivityPresenter> mPresenterProvider,
      Provider<AdAnalyticsEventHelper> adAnalyticsEventHelperProvider,
      Provider<InstallDateStorageHelper> installDateStorageHelperProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<ExerciseFragmentFactory> exerciseFragmentFactoryProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<LessonAnalytics> analyticsProvider,
      Provider<LessonInteractor> lessonInteractorProvider) {
    return new LessonActivity_MembersInjector(mPresenterProvider, adAnalyticsEventHelperProvider, installDateStorageHelperProvider, userInteractorProvider, fragmentFactoryProvider, exerciseFragmentFactoryProvider, deeplinkManagerProvider, analyticsProvider, lessonInteractorProvider);
  }

  @Override
  public void injectMembers(LessonActivity instance) {
    // Fields are filled one after another in this order, each get() running just before its
    // assignment. If a provider throws, the fields after it stay unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAdAnalyticsEventHelper(instance, adAnalyticsEventHelperProvider.get());
    injectInstallDateStorageHelper(instance, installDateStorageHelperProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectExerciseFragmentFactory(instance, exerciseFragmentFactoryProvider.get());
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLessonInteractor(instance, lessonInteractorProvider.get());
  }

  /**
   * The presenter skips reloading when it is attached again with the lesson id it last loaded.
   * That only helps if this provider hands the same presenter to a recreated activity.
   */
  public static void injectMPresenter(LessonActivity instance, LessonActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Each static inject method sets a single field and can be called on its own, without touching
   * the other fields.
   */
  public static void injectAdAnalyticsEventHelper(LessonActivity instance,
      AdAnalyticsEventHelper adAnalyticsEventHelper) {
    instance.adAnalyticsEventHelper = adAnalyticsEventHelper;
  }

  public static void injectInstallDateStorageHelper(LessonActivity instance,
      InstallDateStorageHelper installDateStorageHelper) {
    instance.installDateStorageHelper = installDateStorageHelper;
  }

  public static void injectUserInteractor(LessonActivity instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectFragmentFactory(LessonActivity instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectExerciseFragmentFactory(LessonActivity instance,
      ExerciseFragmentFactory exerciseFragmentFactory) {
    instance.exerciseFragmentFactory = exerciseFragmentFactory;
  }

  public static void injectDeeplinkManager(LessonActivity instance,
      DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }

  public static void injectAnalytics(LessonActivity instance, LessonAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLessonInteractor(LessonActivity instance,
      LessonInteractor lessonInteractor) {
    instance.lessonInteractor = lessonInteractor;
  }
}
