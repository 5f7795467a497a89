/*
 * Sets the bindingsProvider field of a CoursesViewFragment. It hands over the Provider itself
 * rather than a resolved object, so the fragment decides when, and how often, to call get() and
 * obtain a CoursesViewBindings.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursesViewFragment_MembersInjector implements MembersInjector<CoursesViewFragment> {
  private final Provider<CoursesViewBindings> bindingsProvider;

  public CoursesViewFragment_MembersInjector(Provider<CoursesViewBindings> bindingsProvider) {
    this.bindingsProvider = bindingsProvider;
  }

  public static MembersInjector<CoursesViewFragment> create(
      Provider<CoursesViewBindings> bindingsProvider) {
    return new CoursesViewFragment_MembersInjector(bindingsProvider);
  }

  @Override
  public void injectMembers(CoursesViewFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
  }

  public static void injectBindingsProvider(CoursesViewFragment instance,
      Provider<CoursesViewBindings> bindingsProvider) {
    // This writes the field directly, so CoursesViewFragment must keep bindingsProvider
    // non-private for this class to compile.
    instance.bindingsProvider = bindingsProvider;
  }
}
