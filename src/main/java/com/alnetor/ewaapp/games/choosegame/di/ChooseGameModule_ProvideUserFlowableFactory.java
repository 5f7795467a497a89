/*
 * Dagger factory that exposes the Flowable of User returned by
 * ChooseGameModule.provideUserFlowable for a given UserInteractor. Every get asks the interactor
 * provider and calls the module method again, with no caching here.
 */
package com.alnetor.ewaapp.games.choosegame.di;

import com.alnetor.ewa_core.domain.User;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class ChooseGameModule_ProvideUserFlowableFactory implements Factory<Flowable<User>> {
  private final Provider<UserInteractor> userInteractorProvider;

  public ChooseGameModule_ProvideUserFlowableFactory(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public Flowable<User> get() {
    return provideUserFlowable(userInteractorProvider.get());
  }

  public static ChooseGameModule_ProvideUserFlowableFactory create(
      Provider<UserInteractor> userInteractorProvider) {
    return new ChooseGameModule_ProvideUserFlowableFactory(userInteractorProvider);
  }

  public static Flowable<User> provideUserFlowable(UserInteractor userInteractor) {
    // checkNotNullFromProvides throws a NullPointerException right here if the module method
    // returns null, so consumers never receive a null stream.
    return Preconditions.checkNotNullFromProvides(ChooseGameModule.provideUserFlowable(userInteractor));
  }
}
