/*
 * Supplies AudiobookRepository from AudiobookModule; it takes no dependencies, so one shared
 * factory instance serves all callers.
 */
package com.alnetor.ewaapp.audiobook.di;

import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudiobookModule_ProvideAudiobookRepositoryFactory implements Factory<AudiobookRepository> {
  @Override
  public AudiobookRepository get() {
    return provideAudiobookRepository();
  }

  /**
   * Returns the holder's single instance rather than a new object.
   */
  public static AudiobookModule_ProvideAudiobookRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudiobookRepository provideAudiobookRepository() {
    return Preconditions.checkNotNullFromProvides(AudiobookModule.provideAudiobookRepository());
  }

  /**
   * Class initialization builds INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final AudiobookModule_ProvideAudiobookRepositoryFactory INSTANCE = new AudiobookModule_ProvideAudiobookRepositoryFactory();
  }
}
