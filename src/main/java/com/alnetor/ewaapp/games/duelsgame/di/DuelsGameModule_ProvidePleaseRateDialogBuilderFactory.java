/*
 * Supplies a FragmentBuilder for the please-rate dialog by passing the whole DuelsGameComponent to
 * DuelsGameModule.providePleaseRateDialogBuilder. The builder's type argument is a wildcard, so
 * callers get no typed fragment from it, and a null result from the module throws at resolution.
 */
package com.alnetor.ewaapp.games.duelsgame.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DuelsGameModule_ProvidePleaseRateDialogBuilderFactory implements Factory<FragmentBuilder<?>> {
  /**
   * The component is injected as the dependency source, so the module method can reach any binding
   * the component exposes.
   */
  private final Provider<DuelsGameComponent> dependenciesProvider;

  public DuelsGameModule_ProvidePleaseRateDialogBuilderFactory(
      Provider<DuelsGameComponent> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return providePleaseRateDialogBuilder(dependenciesProvider.get());
  }

  public static DuelsGameModule_ProvidePleaseRateDialogBuilderFactory create(
      Provider<DuelsGameComponent> dependenciesProvider) {
    return new DuelsGameModule_ProvidePleaseRateDialogBuilderFactory(dependenciesProvider);
  }

  public static FragmentBuilder<?> providePleaseRateDialogBuilder(DuelsGameComponent dependencies) {
    return Preconditions.checkNotNullFromProvides(DuelsGameModule.providePleaseRateDialogBuilder(dependencies));
  }
}
