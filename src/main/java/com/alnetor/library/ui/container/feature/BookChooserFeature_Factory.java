/*
 * Creates a BookChooserFeature from an Android Context and an AndroidTimeCapsule, each held behind
 * its own Provider. get() reads both providers on every call and passes them to newInstance, which
 * calls the constructor directly, so every get() on this factory returns a new feature.
 */
package com.alnetor.library.ui.container.feature;

import android.content.Context;

import com.badoo.mvicore.android.AndroidTimeCapsule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookChooserFeature_Factory implements Factory<BookChooserFeature> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidTimeCapsule> timeCapsuleProvider;

  public BookChooserFeature_Factory(Provider<Context> contextProvider,
      Provider<AndroidTimeCapsule> timeCapsuleProvider) {
    this.contextProvider = contextProvider;
    this.timeCapsuleProvider = timeCapsuleProvider;
  }

  @Override
  public BookChooserFeature get() {
    // Providers are read only here, not in the constructor, so they may be handed to create()
    // before their values are ready.
    return newInstance(contextProvider.get(), timeCapsuleProvider.get());
  }

  public static BookChooserFeature_Factory create(Provider<Context> contextProvider,
      Provider<AndroidTimeCapsule> timeCapsuleProvider) {
    return new BookChooserFeature_Factory(contextProvider, timeCapsuleProvider);
  }

  public static BookChooserFeature newInstance(Context context, AndroidTimeCapsule timeCapsule) {
    return new BookChooserFeature(context, timeCapsule);
  }
}
