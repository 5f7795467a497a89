/*
 * Stores the provider of VocabularyTestChoiceWordsPresenter in the fragment's presenterProvider
 * field for Dagger. Because the fragment holds the provider and not a presenter, no presenter
 * exists until the fragment calls get().
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VocabularyTestChoiceWordsFragment_MembersInjector implements MembersInjector<VocabularyTestChoiceWordsFragment> {
  private final Provider<VocabularyTestChoiceWordsPresenter> presenterProvider;

  public VocabularyTestChoiceWordsFragment_MembersInjector(
      Provider<VocabularyTestChoiceWordsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VocabularyTestChoiceWordsFragment> create(
      Provider<VocabularyTestChoiceWordsPresenter> presenterProvider) {
    return new VocabularyTestChoiceWordsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VocabularyTestChoiceWordsFragment instance) {
    // Passes the provider itself, so each later get() by the fragment may return a new presenter,
    // depending on the provider.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(VocabularyTestChoiceWordsFragment instance,
      Provider<VocabularyTestChoiceWordsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
