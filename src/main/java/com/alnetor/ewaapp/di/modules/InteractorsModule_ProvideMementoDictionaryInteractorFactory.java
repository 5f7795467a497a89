/*
 * Supplies a MementoDictionaryInteractor from the app's DictionaryInteractor. get takes the
 * interactor from its provider and passes it to
 * InteractorsModule.provideMementoDictionaryInteractor.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.memento.di.dependancies.MementoDictionaryInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideMementoDictionaryInteractorFactory implements Factory<MementoDictionaryInteractor> {
  private final Provider<DictionaryInteractor> dictionaryInteractorProvider;

  public InteractorsModule_ProvideMementoDictionaryInteractorFactory(
      Provider<DictionaryInteractor> dictionaryInteractorProvider) {
    this.dictionaryInteractorProvider = dictionaryInteractorProvider;
  }

  @Override
  public MementoDictionaryInteractor get() {
    // There is one provider call per get and nothing is cached in this class, so repeated calls
    // repeat the module call as well.
    return provideMementoDictionaryInteractor(dictionaryInteractorProvider.get());
  }

  public static InteractorsModule_ProvideMementoDictionaryInteractorFactory create(
      Provider<DictionaryInteractor> dictionaryInteractorProvider) {
    return new InteractorsModule_ProvideMementoDictionaryInteractorFactory(dictionaryInteractorProvider);
  }

  public static MementoDictionaryInteractor provideMementoDictionaryInteractor(
      DictionaryInteractor dictionaryInteractor) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(InteractorsModule.provideMementoDictionaryInteractor(dictionaryInteractor));
  }
}
