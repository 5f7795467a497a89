/*
 * Injects an AudiobookControl and a ReaderConfig into a ReaderSettingsView. injectMembers reads
 * each provider at call time, audiobook control first, and assigns the values through static
 * setters that write the view's fields directly. The constructor and create only store the
 * providers.
 */
package com.alnetor.ewaapp.books_old.reader.presentation;

import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.books_old.reader.domain.ReaderConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderSettingsView_MembersInjector implements MembersInjector<ReaderSettingsView> {
  private final Provider<AudiobookControl> audiobookControlProvider;

  private final Provider<ReaderConfig> readerConfigProvider;

  public ReaderSettingsView_MembersInjector(Provider<AudiobookControl> audiobookControlProvider,
      Provider<ReaderConfig> readerConfigProvider) {
    this.audiobookControlProvider = audiobookControlProvider;
    this.readerConfigProvider = readerConfigProvider;
  }

  public static MembersInjector<ReaderSettingsView> create(
      Provider<AudiobookControl> audiobookControlProvider,
      Provider<ReaderConfig> readerConfigProvider) {
    return new ReaderSettingsView_MembersInjector(audiobookControlProvider, readerConfigProvider);
  }

  @Override
  public void injectMembers(ReaderSettingsView instance) {
    injectAudiobookControl(instance, audiobookControlProvider.get());
    injectReaderConfig(instance, readerConfigProvider.get());
  }

  public static void injectAudiobookControl(ReaderSettingsView instance,
      AudiobookControl audiobookControl) {
    // The exact object from the provider is stored, with no null check or copy.
    instance.audiobookControl = audiobookControl;
  }

  public static void injectReaderConfig(ReaderSettingsView instance, ReaderConfig readerConfig) {
    instance.readerConfig = readerConfig;
  }
}
