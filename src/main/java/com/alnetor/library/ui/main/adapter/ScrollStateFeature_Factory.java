/*
 * Creates ScrollStateFeature objects from an AndroidTimeCapsule. get resolves the time capsule
 * provider on every call and builds a new feature.
 */
package com.alnetor.library.ui.main.adapter;

import com.badoo.mvicore.android.AndroidTimeCapsule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScrollStateFeature_Factory implements Factory<ScrollStateFeature> {
  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  public ScrollStateFeature_Factory(Provider<AndroidTimeCapsule> timeCapsuleProvider) {
    this.timeCapsuleProvider = timeCapsuleProvider;
  }

  @Override
  public ScrollStateFeature get() {
    // Gives a new feature on each call; any sharing must come from whoever wraps this factory.
    return newInstance(timeCapsuleProvider.get());
  }

  public static ScrollStateFeature_Factory create(
      Provider<AndroidTimeCapsule> timeCapsuleProvider) {
    return new ScrollStateFeature_Factory(timeCapsuleProvider);
  }

  public static ScrollStateFeature newInstance(AndroidTimeCapsule timeCapsule) {
    return new ScrollStateFeature(timeCapsule);
  }
}
