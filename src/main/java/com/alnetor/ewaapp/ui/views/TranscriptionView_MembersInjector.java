/*
 * Dagger members injector that fills TranscriptionView's speaker field. injectMembers takes a
 * Speaker from the provider on each call and assigns it through the static injectSpeaker, which
 * can also be called directly with an existing Speaker.
 */
package com.alnetor.ewaapp.ui.views;

import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranscriptionView_MembersInjector implements MembersInjector<TranscriptionView> {
  private final Provider<Speaker> speakerProvider;

  public TranscriptionView_MembersInjector(Provider<Speaker> speakerProvider) {
    this.speakerProvider = speakerProvider;
  }

  public static MembersInjector<TranscriptionView> create(Provider<Speaker> speakerProvider) {
    return new TranscriptionView_MembersInjector(speakerProvider);
  }

  @Override
  public void injectMembers(TranscriptionView instance) {
    injectSpeaker(instance, speakerProvider.get());
  }

  public static void injectSpeaker(TranscriptionView instance, Speaker speaker) {
    instance.speaker = speaker;
  }
}
