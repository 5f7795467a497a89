/*
 * Turns the courses tab component into a FragmentBuilder by passing whatever componentProvider
 * yields to CoursesBottomTabModule.provideRoadmapMainBuilder. The wildcard type means callers only
 * know they get some FragmentBuilder, and each get() calls the module method anew.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesBottomTabModule_ProvideRoadmapMainBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<CoursesBottomTabComponent> componentProvider;

  public CoursesBottomTabModule_ProvideRoadmapMainBuilderFactory(
      Provider<CoursesBottomTabComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideRoadmapMainBuilder(componentProvider.get());
  }

  public static CoursesBottomTabModule_ProvideRoadmapMainBuilderFactory create(
      Provider<CoursesBottomTabComponent> componentProvider) {
    return new CoursesBottomTabModule_ProvideRoadmapMainBuilderFactory(componentProvider);
  }

  public static FragmentBuilder<?> provideRoadmapMainBuilder(CoursesBottomTabComponent component) {
    // A null from the module method raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(CoursesBottomTabModule.provideRoadmapMainBuilder(component));
  }
}
