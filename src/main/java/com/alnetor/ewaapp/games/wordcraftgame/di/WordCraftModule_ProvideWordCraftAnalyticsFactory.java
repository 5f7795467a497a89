/*
 * Supplies WordCraftAnalytics by passing the EventsLogger from its provider to
 * WordCraftModule.provideWordCraftAnalytics each time get() is called.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordCraftModule_ProvideWordCraftAnalyticsFactory implements Factory<WordCraftAnalytics> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  public WordCraftModule_ProvideWordCraftAnalyticsFactory(
      Provider<EventsLogger> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public WordCraftAnalytics get() {
    return provideWordCraftAnalytics(eventsLoggerProvider.get());
  }

  public static WordCraftModule_ProvideWordCraftAnalyticsFactory create(
      Provider<EventsLogger> eventsLoggerProvider) {
    return new WordCraftModule_ProvideWordCraftAnalyticsFactory(eventsLoggerProvider);
  }

  public static WordCraftAnalytics provideWordCraftAnalytics(EventsLogger eventsLogger) {
    // A null analytics object from the module method ends in a NullPointerException here, so code
    // that receives it need not handle null.
    return Preconditions.checkNotNullFromProvides(WordCraftModule.provideWordCraftAnalytics(eventsLogger));
  }
}
