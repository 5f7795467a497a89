/*
 * Passes the set of fragment builders from externalBuildersProvider through
 * LibraryContainerModule.provideExternalFragmentBuilders and returns what that method gives back.
 * The incoming set is read from its provider each time get() runs; the static method holds the
 * call so it can be reused without a Factory instance.
 */
package com.alnetor.library.ui.container.di;

import com.alnetor.arch.base.FragmentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class LibraryContainerModule_ProvideExternalFragmentBuildersFactory implements Factory<Set<FragmentBuilder<?>>> {
  private final Provider<Set<FragmentBuilder<?>>> externalBuildersProvider;

  public LibraryContainerModule_ProvideExternalFragmentBuildersFactory(
      Provider<Set<FragmentBuilder<?>>> externalBuildersProvider) {
    this.externalBuildersProvider = externalBuildersProvider;
  }

  @Override
  public Set<FragmentBuilder<?>> get() {
    return provideExternalFragmentBuilders(externalBuildersProvider.get());
  }

  public static LibraryContainerModule_ProvideExternalFragmentBuildersFactory create(
      Provider<Set<FragmentBuilder<?>>> externalBuildersProvider) {
    return new LibraryContainerModule_ProvideExternalFragmentBuildersFactory(externalBuildersProvider);
  }

  public static Set<FragmentBuilder<?>> provideExternalFragmentBuilders(
      Set<FragmentBuilder<?>> externalBuilders) {
    // A null set from the module method throws here; an empty set passes, since only null is
    // checked.
    return Preconditions.checkNotNullFromProvides(LibraryContainerModule.provideExternalFragmentBuilders(externalBuilders));
  }
}
