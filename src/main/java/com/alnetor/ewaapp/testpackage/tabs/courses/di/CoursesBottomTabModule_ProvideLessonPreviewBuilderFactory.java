/*
 * Provides a FragmentBuilder<?> for lesson preview by passing the whole CoursesBottomTabComponent
 * to CoursesBottomTabModule.provideLessonPreviewBuilder. The builder's type argument is a
 * wildcard, so code using this binding cannot rely on the fragment type it builds.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesBottomTabModule_ProvideLessonPreviewBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<CoursesBottomTabComponent> componentProvider;

  public CoursesBottomTabModule_ProvideLessonPreviewBuilderFactory(
      Provider<CoursesBottomTabComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideLessonPreviewBuilder(componentProvider.get());
  }

  public static CoursesBottomTabModule_ProvideLessonPreviewBuilderFactory create(
      Provider<CoursesBottomTabComponent> componentProvider) {
    return new CoursesBottomTabModule_ProvideLessonPreviewBuilderFactory(componentProvider);
  }

  /**
   * A null builder returned by the module method becomes a NullPointerException here.
   */
  public static FragmentBuilder<?> provideLessonPreviewBuilder(
      CoursesBottomTabComponent component) {
    return Preconditions.checkNotNullFromProvides(CoursesBottomTabModule.provideLessonPreviewBuilder(component));
  }
}
