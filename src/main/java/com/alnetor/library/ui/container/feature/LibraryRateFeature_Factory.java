/*
 * Builds a LibraryRateFeature from an AndroidTimeCapsule, a LibraryRateController and a
 * SurveyManager, each kept as its own Provider. get() pulls all three in that order and hands them
 * to newInstance, which calls the constructor directly, so each get() yields a new feature
 * instance. create() does the same as the public constructor and serves as the static entry point.
 */
package com.alnetor.library.ui.container.feature;

import com.alnetor.library_domain.interop.LibraryRateController;
import com.alnetor.survey_core.SurveyManager;
import com.badoo.mvicore.android.AndroidTimeCapsule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryRateFeature_Factory implements Factory<LibraryRateFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  private final Provider<LibraryRateController> libraryRateControllerProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  public LibraryRateFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<LibraryRateController> libraryRateControllerProvider,
      Provider<SurveyManager> surveyManagerProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.libraryRateControllerProvider = libraryRateControllerProvider;
    this.surveyManagerProvider = surveyManagerProvider;
  }

  @Override
  public LibraryRateFeature get() {
    // The providers are read only when get() runs, not when the factory is made, so a provider
    // whose value is not ready yet can still be passed to create().
    return newInstance(timeCapsuleProvider.get(), libraryRateControllerProvider.get(), surveyManagerProvider.get());
  }

  public static LibraryRateFeature_Factory create(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<LibraryRateController> libraryRateControllerProvider,
      Provider<SurveyManager> surveyManagerProvider) {
    return new LibraryRateFeature_Factory(timeCapsuleProvider, libraryRateControllerProvider, surveyManagerProvider);
  }

  public static LibraryRateFeature newInstance(AndroidTimeCapsule timeCapsule,
      LibraryRateController libraryRateController, SurveyManager surveyManager) {
    return new LibraryRateFeature(timeCapsule, libraryRateController, surveyManager);
  }
}
