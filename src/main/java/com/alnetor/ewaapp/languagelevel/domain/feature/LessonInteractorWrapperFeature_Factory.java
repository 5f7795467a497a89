/*
 * Creates LessonInteractorWrapperFeature objects from a time capsule, a lesson id String, a
 * LessonInteractor and an internet-state source. All four come from providers that are read afresh
 * on every get, so each new feature picks up whatever lesson id the String provider supplies at
 * that moment.
 */
package com.alnetor.ewaapp.languagelevel.domain.feature;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractor;
import com.alnetor.ewaapp.utils.InternetState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonInteractorWrapperFeature_Factory implements Factory<LessonInteractorWrapperFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  /**
   * The only String dependency, and it is also read at get time. A provider that returns a
   * different id later will give later features that id.
   */
  private final Provider<String> lessonIdProvider;

  private final Provider<LessonInteractor> lessonInteractorProvider;

  private final Provider<InternetState> internetStateProvider;

  public LessonInteractorWrapperFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider,
      Provider<String> lessonIdProvider, Provider<LessonInteractor> lessonInteractorProvider,
      Provider<InternetState> internetStateProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
    this.lessonIdProvider = lessonIdProvider;
    this.lessonInteractorProvider = lessonInteractorProvider;
    this.internetStateProvider = internetStateProvider;
  }

  @Override
  public LessonInteractorWrapperFeature get() {
    // The arguments must follow the constructor order (time capsule, lesson id, interactor,
    // internet state). The lesson id is the only String, so the compiler will flag it if it is
    // moved among the other types.
    return newInstance(timeCapsuleProvider.get(), lessonIdProvider.get(), lessonInteractorProvider.get(), internetStateProvider.get());
  }

  public static LessonInteractorWrapperFeature_Factory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider, Provider<String> lessonIdProvider,
      Provider<LessonInteractor> lessonInteractorProvider,
      Provider<InternetState> internetStateProvider) {
    return new LessonInteractorWrapperFeature_Factory(timeCapsuleProvider, lessonIdProvider, lessonInteractorProvider, internetStateProvider);
  }

  /**
   * A direct construction route for callers that already have the lesson id and the collaborators
   * in hand.
   */
  public static LessonInteractorWrapperFeature newInstance(AndroidTimeCapsule timeCapsule,
      String lessonId, LessonInteractor lessonInteractor, InternetState internetState) {
    return new LessonInteractorWrapperFeature(timeCapsule, lessonId, lessonInteractor, internetState);
  }
}
