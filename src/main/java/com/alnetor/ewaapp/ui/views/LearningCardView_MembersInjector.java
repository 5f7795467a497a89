/*
 * Sets the PronunciationPlayerManager field of a LearningCardView through Dagger's MembersInjector
 * contract. On each call, injectMembers takes one instance from the provider and passes it to the
 * static setter, which writes the package-private field directly. Because that setter is static, a
 * component can inject with it without holding an injector instance.
 */
package com.alnetor.ewaapp.ui.views;

import com.alnetor.ewaapp.managers.PronunciationPlayerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningCardView_MembersInjector implements MembersInjector<LearningCardView> {
  private final Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider;

  public LearningCardView_MembersInjector(
      Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider) {
    this.pronunciationPlayerManagerProvider = pronunciationPlayerManagerProvider;
  }

  public static MembersInjector<LearningCardView> create(
      Provider<PronunciationPlayerManager> pronunciationPlayerManagerProvider) {
    return new LearningCardView_MembersInjector(pronunciationPlayerManagerProvider);
  }

  @Override
  public void injectMembers(LearningCardView instance) {
    injectPronunciationPlayerManager(instance, pronunciationPlayerManagerProvider.get());
  }

  public static void injectPronunciationPlayerManager(LearningCardView instance,
      PronunciationPlayerManager pronunciationPlayerManager) {
    instance.pronunciationPlayerManager = pronunciationPlayerManager;
  }
}
