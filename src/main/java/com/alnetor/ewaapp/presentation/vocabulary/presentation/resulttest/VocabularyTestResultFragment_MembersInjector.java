/*
 * Sets the fragment's presenterProvider field from a Provider of VocabularyTestResultPresenter
 * during member injection. The Provider itself is stored, not a presenter, so no presenter is
 * requested while injecting; the fragment decides when to call get().
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VocabularyTestResultFragment_MembersInjector implements MembersInjector<VocabularyTestResultFragment> {
  private final Provider<VocabularyTestResultPresenter> presenterProvider;

  public VocabularyTestResultFragment_MembersInjector(
      Provider<VocabularyTestResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VocabularyTestResultFragment> create(
      Provider<VocabularyTestResultPresenter> presenterProvider) {
    return new VocabularyTestResultFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VocabularyTestResultFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(VocabularyTestResultFragment instance,
      Provider<VocabularyTestResultPresenter> presenterProvider) {
    // The field is written directly, so it must not be private in VocabularyTestResultFragment.
    instance.presenterProvider = presenterProvider;
  }
}
