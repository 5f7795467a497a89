/*
 * Fills the two injectable fields of HistoryPageFragment. The bindings are handed over as a
 * provider, so the fragment decides when they are built, while the coordinator is resolved once at
 * injection time. DaggerHistoryPageComponent calls the two static helpers directly instead of
 * going through injectMembers.
 */
package com.alnetor.library.ui.history.page;

import com.alnetor.library.ui.container.LibraryCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class HistoryPageFragment_MembersInjector implements MembersInjector<HistoryPageFragment> {
  private final Provider<HistoryPageBindings> bindingsProvider;

  private final Provider<LibraryCoordinator> coordinatorProvider;

  public HistoryPageFragment_MembersInjector(Provider<HistoryPageBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    this.bindingsProvider = bindingsProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<HistoryPageFragment> create(
      Provider<HistoryPageBindings> bindingsProvider,
      Provider<LibraryCoordinator> coordinatorProvider) {
    return new HistoryPageFragment_MembersInjector(bindingsProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(HistoryPageFragment instance) {
    injectBindingsProvider(instance, bindingsProvider);
    // Unlike the bindings, the coordinator is obtained immediately, so a provider failure surfaces
    // during injection.
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectBindingsProvider(HistoryPageFragment instance,
      Provider<HistoryPageBindings> bindingsProvider) {
    // Writes the field directly, so the field has to be visible from this package.
    instance.bindingsProvider = bindingsProvider;
  }

  public static void injectCoordinator(HistoryPageFragment instance, LibraryCoordinator coordinator) {
    instance.coordinator = coordinator;
  }
}
