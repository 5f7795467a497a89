/*
 * Builds PronunciationPlayerManager for Dagger from a Speaker taken from the provider on each
 * get(). The manager's constructor is package-private, so construction has to happen inside this
 * package, which newInstance does.
 */
package com.alnetor.ewaapp.managers;

import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PronunciationPlayerManager_Factory implements Factory<PronunciationPlayerManager> {
  private final Provider<Speaker> speakerProvider;

  public PronunciationPlayerManager_Factory(Provider<Speaker> speakerProvider) {
    this.speakerProvider = speakerProvider;
  }

  @Override
  public PronunciationPlayerManager get() {
    // Reads the Speaker provider on every call and passes the result to newInstance.
    return newInstance(speakerProvider.get());
  }

  public static PronunciationPlayerManager_Factory create(Provider<Speaker> speakerProvider) {
    return new PronunciationPlayerManager_Factory(speakerProvider);
  }

  public static PronunciationPlayerManager newInstance(Speaker speaker) {
    return new PronunciationPlayerManager(speaker);
  }
}
