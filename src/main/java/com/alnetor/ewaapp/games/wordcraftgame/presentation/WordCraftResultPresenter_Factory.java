/*
 * Builds WordCraftResultPresenter objects. get asks the share-content provider first and then the
 * analytics provider, and passes both to newInstance, which calls the constructor, so every get
 * returns a new presenter. The field named eventLoggerProvider supplies the WordCraftAnalytics
 * argument.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation;

import com.alnetor.ewaapp.games.wordcraftgame.data.WordCraftAnalytics;
import com.alnetor.ewaapp.share.ShareContent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordCraftResultPresenter_Factory implements Factory<WordCraftResultPresenter> {
  private final Provider<ShareContent> shareContentProvider;

  private final Provider<WordCraftAnalytics> eventLoggerProvider;

  public WordCraftResultPresenter_Factory(Provider<ShareContent> shareContentProvider,
      Provider<WordCraftAnalytics> eventLoggerProvider) {
    this.shareContentProvider = shareContentProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public WordCraftResultPresenter get() {
    return newInstance(shareContentProvider.get(), eventLoggerProvider.get());
  }

  public static WordCraftResultPresenter_Factory create(Provider<ShareContent> shareContentProvider,
      Provider<WordCraftAnalytics> eventLoggerProvider) {
    return new WordCraftResultPresenter_Factory(shareContentProvider, eventLoggerProvider);
  }

  /**
   * Lets callers that already hold both collaborators build the presenter without providers.
   */
  public static WordCraftResultPresenter newInstance(ShareContent shareContent,
      WordCraftAnalytics eventLogger) {
    return new WordCraftResultPresenter(shareContent, eventLogger);
  }
}
