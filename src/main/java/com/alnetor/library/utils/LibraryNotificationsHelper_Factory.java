/*
 * Supplies LibraryNotificationsHelper instances through Dagger: create stores a Context provider
 * and an L10nResourcesOverall provider, and get resolves both and hands them to newInstance, which
 * calls the helper's constructor.
 */
package com.alnetor.library.utils;

import android.content.Context;

import com.alnetor.ewa_core.provider.L10nResourcesOverall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryNotificationsHelper_Factory implements Factory<LibraryNotificationsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<L10nResourcesOverall> l10nResourcesProvider;

  public LibraryNotificationsHelper_Factory(Provider<Context> contextProvider,
      Provider<L10nResourcesOverall> l10nResourcesProvider) {
    this.contextProvider = contextProvider;
    this.l10nResourcesProvider = l10nResourcesProvider;
  }

  @Override
  public LibraryNotificationsHelper get() {
    // The Context and resources are fetched anew on every call, and each call yields a separate
    // helper object.
    return newInstance(contextProvider.get(), l10nResourcesProvider.get());
  }

  public static LibraryNotificationsHelper_Factory create(Provider<Context> contextProvider,
      Provider<L10nResourcesOverall> l10nResourcesProvider) {
    return new LibraryNotificationsHelper_Factory(contextProvider, l10nResourcesProvider);
  }

  /**
   * Argument order matches the constructor: context first, then resources.
   */
  public static LibraryNotificationsHelper newInstance(Context context,
      L10nResourcesOverall l10nResources) {
    return new LibraryNotificationsHelper(context, l10nResources);
  }
}
