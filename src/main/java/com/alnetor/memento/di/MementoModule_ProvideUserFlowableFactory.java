/*
 * Exposes the user stream as a Flowable<User> by fetching MementoUserDeps from its provider and
 * passing it to MementoModule.provideUserFlowable on every get() call.
 */
package com.alnetor.memento.di;

import com.alnetor.ewa_core.domain.User;
import com.alnetor.memento.di.userdeps.MementoUserDeps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MementoModule_ProvideUserFlowableFactory implements Factory<Flowable<User>> {
  private final Provider<MementoUserDeps> userDepsProvider;

  public MementoModule_ProvideUserFlowableFactory(Provider<MementoUserDeps> userDepsProvider) {
    this.userDepsProvider = userDepsProvider;
  }

  @Override
  public Flowable<User> get() {
    return provideUserFlowable(userDepsProvider.get());
  }

  public static MementoModule_ProvideUserFlowableFactory create(
      Provider<MementoUserDeps> userDepsProvider) {
    return new MementoModule_ProvideUserFlowableFactory(userDepsProvider);
  }

  public static Flowable<User> provideUserFlowable(MementoUserDeps userDeps) {
    // The null check runs when the Flowable itself is obtained, not when it emits, so only a null
    // stream is rejected here.
    return Preconditions.checkNotNullFromProvides(MementoModule.provideUserFlowable(userDeps));
  }
}
