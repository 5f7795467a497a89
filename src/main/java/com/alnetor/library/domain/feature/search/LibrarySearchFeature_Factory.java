/*
 * Builds LibrarySearchFeature objects whose only dependency is an AndroidTimeCapsule: get() pulls
 * the capsule from the stored provider and passes it to newInstance, which calls the feature
 * constructor, while create() is a static wrapper around this factory's constructor.
 */
package com.alnetor.library.domain.feature.search;

import com.badoo.mvicore.android.AndroidTimeCapsule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibrarySearchFeature_Factory implements Factory<LibrarySearchFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  public LibrarySearchFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
  }

  @Override
  public LibrarySearchFeature get() {
    return newInstance(timeCapsuleProvider.get());
  }

  public static LibrarySearchFeature_Factory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider) {
    return new LibrarySearchFeature_Factory(timeCapsuleProvider);
  }

  public static LibrarySearchFeature newInstance(AndroidTimeCapsule timeCapsule) {
    return new LibrarySearchFeature(timeCapsule);
  }
}
