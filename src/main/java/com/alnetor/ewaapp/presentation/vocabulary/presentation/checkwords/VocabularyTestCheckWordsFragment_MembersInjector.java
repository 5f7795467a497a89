/*
 * Gives VocabularyTestCheckWordsFragment the presenter provider itself, not a presenter, for
 * Dagger. The fragment can then create a presenter only when it asks for one, so injection alone
 * builds no presenter.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VocabularyTestCheckWordsFragment_MembersInjector implements MembersInjector<VocabularyTestCheckWordsFragment> {
  private final Provider<VocabularyTestCheckWordsPresenter> presenterProvider;

  public VocabularyTestCheckWordsFragment_MembersInjector(
      Provider<VocabularyTestCheckWordsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VocabularyTestCheckWordsFragment> create(
      Provider<VocabularyTestCheckWordsPresenter> presenterProvider) {
    return new VocabularyTestCheckWordsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VocabularyTestCheckWordsFragment instance) {
    // The provider is stored as it is, with no get() here, unlike injectors that set plain values.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(VocabularyTestCheckWordsFragment instance,
      Provider<VocabularyTestCheckWordsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
