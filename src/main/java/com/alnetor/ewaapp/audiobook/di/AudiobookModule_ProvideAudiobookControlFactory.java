/*
 * Provider wiring for AudiobookControl: it holds providers for a player factory and a view
 * control, and get() resolves both and passes them to AudiobookModule.provideAudiobookControl.
 */
package com.alnetor.ewaapp.audiobook.di;

import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookViewControl;
import com.alnetor.ewaapp.audiobook.domain.player.AudiobookPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudiobookModule_ProvideAudiobookControlFactory implements Factory<AudiobookControl> {
  private final Provider<AudiobookPlayerFactory> audiobookPlayerFactoryProvider;

  private final Provider<AudiobookViewControl> audiobookViewControlProvider;

  public AudiobookModule_ProvideAudiobookControlFactory(
      Provider<AudiobookPlayerFactory> audiobookPlayerFactoryProvider,
      Provider<AudiobookViewControl> audiobookViewControlProvider) {
    this.audiobookPlayerFactoryProvider = audiobookPlayerFactoryProvider;
    this.audiobookViewControlProvider = audiobookViewControlProvider;
  }

  /**
   * Both providers are asked anew on every call and nothing is cached here, so whether instances
   * repeat is up to the providers and the module.
   */
  @Override
  public AudiobookControl get() {
    return provideAudiobookControl(audiobookPlayerFactoryProvider.get(), audiobookViewControlProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get().
   */
  public static AudiobookModule_ProvideAudiobookControlFactory create(
      Provider<AudiobookPlayerFactory> audiobookPlayerFactoryProvider,
      Provider<AudiobookViewControl> audiobookViewControlProvider) {
    return new AudiobookModule_ProvideAudiobookControlFactory(audiobookPlayerFactoryProvider, audiobookViewControlProvider);
  }

  /**
   * Static path usable without a factory instance; a null from the module raises
   * NullPointerException instead of being returned.
   */
  public static AudiobookControl provideAudiobookControl(AudiobookPlayerFactory audiobookPlayerFactory,
      AudiobookViewControl audiobookViewControl) {
    return Preconditions.checkNotNullFromProvides(AudiobookModule.provideAudiobookControl(audiobookPlayerFactory, audiobookViewControl));
  }
}
