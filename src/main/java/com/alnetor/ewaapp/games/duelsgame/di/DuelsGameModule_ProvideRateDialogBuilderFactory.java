/*
 * Supplies a FragmentBuilder for the rate dialog by passing the DuelsGameComponent to
 * DuelsGameModule.provideRateDialogBuilder. It has the same shape as the please-rate and share
 * builder bindings, which are told apart only by the module method each one calls.
 */
package com.alnetor.ewaapp.games.duelsgame.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DuelsGameModule_ProvideRateDialogBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<DuelsGameComponent> dependenciesProvider;

  public DuelsGameModule_ProvideRateDialogBuilderFactory(
      Provider<DuelsGameComponent> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // The component is resolved on every call, and the module method decides which dialog the
    // returned builder creates.
    return provideRateDialogBuilder(dependenciesProvider.get());
  }

  public static DuelsGameModule_ProvideRateDialogBuilderFactory create(
      Provider<DuelsGameComponent> dependenciesProvider) {
    return new DuelsGameModule_ProvideRateDialogBuilderFactory(dependenciesProvider);
  }

  public static FragmentBuilder<?> provideRateDialogBuilder(DuelsGameComponent dependencies) {
    return Preconditions.checkNotNullFromProvides(DuelsGameModule.provideRateDialogBuilder(dependencies));
  }
}
