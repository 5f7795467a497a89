/*
 * Fills the injected fields of LanguageLevelLessonContainerFragment from six providers.
 * injectMembers() resolves five of them at once and stores the values. It hands the bindings
 * Provider itself to the fragment, so bindings are built only when the fragment calls get() on it,
 * and each such call returns whatever that provider yields. Fields are assigned directly from this
 * class, so the fragment cannot declare them private, and they stay unset until injection has run.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson;

import com.alnetor.arch.base.DefaultFragmentFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.domain.LessonInteractor;
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.ExerciseFragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageLevelLessonContainerFragment_MembersInjector implements MembersInjector<LanguageLevelLessonContainerFragment> {
  /**
   * Kept as a Provider and stored unresolved, unlike the other five dependencies.
   */
  private final Provider<LanguageLevelLessonContainerBindings> bindingsProvider;

  private final Provider<LessonInteractor> lessonInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  private final Provider<ExerciseFragmentFactory> exerciseFragmentFactoryProvider;

  /**
   * Resolved separately from the listener inside the bindings. Whether the fragment and its
   * bindings share one listener depends on what the two listener providers return.
   */
  private final Provider<ExerciseInteractionListenerImpl> exerciseInteractionListenerProvider;

  public LanguageLevelLessonContainerFragment_MembersInjector(
      Provider<LanguageLevelLessonContainerBindings> bindingsProvider,
      Provider<LessonInteractor> lessonInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<ExerciseFragmentFactory> exerciseFragmentFactoryProvider,
      Provider<ExerciseInteractionListenerImpl> exerciseInteractionListenerProvider) {
    this.bindingsProvider = bindingsProvider;
    this.lessonInteractorProvider = lessonInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.exerciseFragmentFactoryProvider = exerciseFragmentFactoryProvider;
    this.exerciseInteractionListenerProvider = exerciseInteractionListenerProvider;
  }

  public static MembersInjector<LanguageLevelLessonContainerFragment> create(
      Provider<LanguageLevelLessonContainerBindings> bindingsProvider,
      Provider<LessonInteractor> lessonInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<ExerciseFragmentFactory> exerciseFragmentFactoryProvider,
      Provider<ExerciseInteractionListenerImpl> exerciseInteractionListenerProvider) {
    return new LanguageLevelLessonContainerFragment_MembersInjector(bindingsProvider, lessonInteractorProvider, userInteractorProvider, fragmentFactoryProvider, exerciseFragmentFactoryProvider, exerciseInteractionListenerProvider);
  }

  @Override
  public void injectMembers(LanguageLevelLessonContainerFragment instance) {
    // Calls run in field order. No call reads a field set by another, so the sequence carries no
    // dependency between them.
    injectBindingsProvider(instance, bindingsProvider);
    // Each get() here runs at injection time, so a failure while building one of these
    // dependencies surfaces during injectMembers rather than later in the fragment.
    injectLessonInteractor(instance, lessonInteractorProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectExerciseFragmentFactory(instance, exerciseFragmentFactoryProvider.get());
    injectExerciseInteractionListener(instance, exerciseInteractionListenerProvider.get());
  }

  public static void injectBindingsProvider(LanguageLevelLessonContainerFragment instance,
      Provider<LanguageLevelLessonContainerBindings> bindingsProvider) {
    // Stores the provider rather than a value, so the fragment must call get() on it to obtain
    // bindings.
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectLessonInteractor(LanguageLevelLessonContainerFragment instance,
      LessonInteractor lessonInteractor) {
    instance.lessonInteractor = lessonInteractor;
  }

  public static void injectUserInteractor(LanguageLevelLessonContainerFragment instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectFragmentFactory(LanguageLevelLessonContainerFragment instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectExerciseFragmentFactory(LanguageLevelLessonContainerFragment instance,
      ExerciseFragmentFactory exerciseFragmentFactory) {
    instance.exerciseFragmentFactory = exerciseFragmentFactory;
  }

  public static void injectExerciseInteractionListener(
      LanguageLevelLessonContainerFragment instance,
      ExerciseInteractionListenerImpl exerciseInteractionListener) {
    instance.exerciseInteractionListener = exerciseInteractionListener;
  }
}
