/*
 * Provider wiring that turns a Context into an AudiobookPlayerFactory through AudiobookModule.
 */
package com.alnetor.ewaapp.audiobook.di;

import android.content.Context;

import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudiobookModule_ProvideAudiobookPlayerFactoryFactory implements Factory<AudiobookPlayerFactory> {
  private final Provider<Context> contextProvider;

  public AudiobookModule_ProvideAudiobookPlayerFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Fetches the Context from its provider on each call and delegates, with no caching.
   */
  @Override
  public AudiobookPlayerFactory get() {
    return provideAudiobookPlayerFactory(contextProvider.get());
  }

  /**
   * Each create call builds a new wrapper around the given provider.
   */
  public static AudiobookModule_ProvideAudiobookPlayerFactoryFactory create(
      Provider<Context> contextProvider) {
    return new AudiobookModule_ProvideAudiobookPlayerFactoryFactory(contextProvider);
  }

  /**
   * A null result from the module is turned into a NullPointerException.
   */
  public static AudiobookPlayerFactory provideAudiobookPlayerFactory(Context context) {
    return Preconditions.checkNotNullFromProvides(AudiobookModule.provideAudiobookPlayerFactory(context));
  }
}
