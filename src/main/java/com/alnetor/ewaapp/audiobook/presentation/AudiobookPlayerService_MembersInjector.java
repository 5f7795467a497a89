/*
 * Copies four dependencies into an AudiobookPlayerService instance. create builds an injector that
 * holds one provider per dependency, and injectMembers asks each provider for a value in a fixed
 * order: control, repository, usage-time controller, then event logger. It hands each value to a
 * static setter that writes the matching field directly. The setters can also be called on their
 * own to set a single field. The fields are assigned from outside the class, so they must stay at
 * least package-visible for this code to compile.
 */
package com.alnetor.ewaapp.audiobook.presentation;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl;
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository;
import com.alnetor.ewaapp.usagetime.UsageTimeController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudiobookPlayerService_MembersInjector implements MembersInjector<AudiobookPlayerService> {
  /**
   * Each provider is kept rather than its value, so the value is fetched only when injectMembers
   * runs.
   */
  private final Provider<AudiobookControl> audiobookControlProvider;

  private final Provider<AudiobookRepository> audiobookRepositoryProvider;

  private final Provider<UsageTimeController> usageTimeControllerProvider;

  private final Provider<EventsLogger> eventLoggerProvider;

  public AudiobookPlayerService_MembersInjector(
      Provider<AudiobookControl> audiobookControlProvider,
      Provider<AudiobookRepository> audiobookRepositoryProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<EventsLogger> eventLoggerProvider) {
    this.audiobookControlProvider = audiobookControlProvider;
    this.audiobookRepositoryProvider = audiobookRepositoryProvider;
    this.usageTimeControllerProvider = usageTimeControllerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Static factory with the same arguments as the constructor; it returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AudiobookPlayerService> create(
      Provider<AudiobookControl> audiobookControlProvider,
      Provider<AudiobookRepository> audiobookRepositoryProvider,
      Provider<UsageTimeController> usageTimeControllerProvider,
      Provider<EventsLogger> eventLoggerProvider) {
    return new AudiobookPlayerService_MembersInjector(audiobookControlProvider, audiobookRepositoryProvider, usageTimeControllerProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(AudiobookPlayerService instance) {
    // get() is called on every injection; whether the same object comes back each time depends on
    // how the provider was bound.
    injectAudiobookControl(instance, audiobookControlProvider.get());
    injectAudiobookRepository(instance, audiobookRepositoryProvider.get());
    injectUsageTimeController(instance, usageTimeControllerProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  /**
   * Writes one field with no null check, so a null argument simply leaves the field null.
   */
  public static void injectAudiobookControl(AudiobookPlayerService instance,
      AudiobookControl audiobookControl) {
    instance.audiobookControl = audiobookControl;
  }

  public static void injectAudiobookRepository(AudiobookPlayerService instance,
      AudiobookRepository audiobookRepository) {
    instance.audiobookRepository = audiobookRepository;
  }

  public static void injectUsageTimeController(AudiobookPlayerService instance,
      UsageTimeController usageTimeController) {
    instance.usageTimeController = usageTimeController;
  }

  public static void injectEventLogger(AudiobookPlayerService instance, EventsLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
