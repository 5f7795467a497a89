/*
 * Provider wiring that builds an AudiobookViewControl from a Context via AudiobookModule.
 */
package com.alnetor.ewaapp.audiobook.di;

import android.content.Context;

import com.alnetor.ewaapp.audiobook.domain.AudiobookViewControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudiobookModule_ProvideAudiobookViewControlFactory implements Factory<AudiobookViewControl> {
  private final Provider<Context> contextProvider;

  public AudiobookModule_ProvideAudiobookViewControlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context anew on each call and delegates; nothing is cached.
   */
  @Override
  public AudiobookViewControl get() {
    return provideAudiobookViewControl(contextProvider.get());
  }

  /**
   * Holds the provider only; no Context is requested until get().
   */
  public static AudiobookModule_ProvideAudiobookViewControlFactory create(
      Provider<Context> contextProvider) {
    return new AudiobookModule_ProvideAudiobookViewControlFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static AudiobookViewControl provideAudiobookViewControl(Context context) {
    return Preconditions.checkNotNullFromProvides(AudiobookModule.provideAudiobookViewControl(context));
  }
}
