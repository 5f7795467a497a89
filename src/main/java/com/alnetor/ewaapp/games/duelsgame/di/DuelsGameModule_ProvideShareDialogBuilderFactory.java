/*
 * Supplies a FragmentBuilder for the share dialog by passing the DuelsGameComponent to
 * DuelsGameModule.provideShareDialogBuilder. Each get() resolves the component and routes it
 * through the static provideShareDialogBuilder, which throws if the module returns null.
 */
package com.alnetor.ewaapp.games.duelsgame.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DuelsGameModule_ProvideShareDialogBuilderFactory implements Factory<FragmentBuilder<?>> {
  private final Provider<DuelsGameComponent> dependenciesProvider;

  public DuelsGameModule_ProvideShareDialogBuilderFactory(
      Provider<DuelsGameComponent> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // The builder type is FragmentBuilder<?>, so this binding, the rate binding and the
    // please-rate binding all return the same type and differ only in the module method they call.
    return provideShareDialogBuilder(dependenciesProvider.get());
  }

  public static DuelsGameModule_ProvideShareDialogBuilderFactory create(
      Provider<DuelsGameComponent> dependenciesProvider) {
    return new DuelsGameModule_ProvideShareDialogBuilderFactory(dependenciesProvider);
  }

  public static FragmentBuilder<?> provideShareDialogBuilder(DuelsGameComponent dependencies) {
    return Preconditions.checkNotNullFromProvides(DuelsGameModule.provideShareDialogBuilder(dependencies));
  }
}
