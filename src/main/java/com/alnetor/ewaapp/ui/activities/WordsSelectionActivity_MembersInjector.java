package com.alnetor.ewaapp.ui.activities;

import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordsSelectionActivity_MembersInjector implements MembersInjector<WordsSelectionActivity> {
  private final Provider<WordSelectionMvp.Presenter> presenterProvider;

  private final Provider<Speaker> speakerProvider;

  public WordsSelectionActivity_MembersInjector(
      Provider<WordSelectionMvp.Presenter> presenterProvider, Provider<Speaker> speakerProvider) {
    this.presenterProvider = presenterProvider;
    this.speakerProvider = speakerProvider;
  }

  public static MembersInjector<WordsSelectionActivity> create(
      Provider<WordSelectionMvp.Presenter> presenterProvider, Provider<Speaker> speakerProvider) {
    return new WordsSelectionActivity_MembersInjector(presenterProvider, speakerProvider);
  }

  @Override
  public void injectMembers(WordsSelectionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSpeaker(instance, speakerProvider.get());
  }

  public static void injectPresenter(WordsSelectionActivity instance,
      WordSelectionMvp.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSpeaker(WordsSelectionActivity instance, Speaker speaker) {
    instance.speaker = speaker;
  }
}
