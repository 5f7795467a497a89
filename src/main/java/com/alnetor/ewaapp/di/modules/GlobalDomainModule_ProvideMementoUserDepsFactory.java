/*
 * Turns the app's UserInteractor into a MementoUserDeps. Each get() fetches a UserInteractor and
 * lets GlobalDomainModule build the MementoUserDeps from it.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.memento.di.userdeps.MementoUserDeps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideMementoUserDepsFactory implements Factory<MementoUserDeps> {
  /**
   * Resolved anew on every get(). This factory keeps no reference to the MementoUserDeps it
   * returns.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  public GlobalDomainModule_ProvideMementoUserDepsFactory(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public MementoUserDeps get() {
    return provideMementoUserDeps(userInteractorProvider.get());
  }

  public static GlobalDomainModule_ProvideMementoUserDepsFactory create(
      Provider<UserInteractor> userInteractorProvider) {
    return new GlobalDomainModule_ProvideMementoUserDepsFactory(userInteractorProvider);
  }

  public static MementoUserDeps provideMementoUserDeps(UserInteractor userInteractor) {
    // A null result from GlobalDomainModule is turned into a NullPointerException here, so callers
    // of get() never receive null.
    return Preconditions.checkNotNullFromProvides(GlobalDomainModule.provideMementoUserDeps(userInteractor));
  }
}
