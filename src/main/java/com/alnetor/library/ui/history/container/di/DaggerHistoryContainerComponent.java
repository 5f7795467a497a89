/*
 * Builds the history container screen's injection graph from a HistoryContainerDependencies object
 * that supplies every outside service. The static factory() returns a Factory whose create rejects
 * null and calls the constructor, and the constructor runs initialize to set up one memoized
 * bindings provider. Each exposed provide or get method forwards to the same-named method on the
 * dependencies and fails fast on a null result. inject writes the bindings provider and the
 * coordinator into a HistoryContainerFragment.
 */
package com.alnetor.library.ui.history.container.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.ui.container.LibraryCoordinator;
import com.alnetor.library.ui.history.container.HistoryContainerBindings;
import com.alnetor.library.ui.history.container.HistoryContainerBindings_Factory;
import com.alnetor.library.ui.history.container.HistoryContainerFragment;
import com.alnetor.library.ui.history.container.HistoryContainerFragment_MembersInjector;
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHistoryContainerComponent implements HistoryContainerComponent {
  // Source of every value this component passes on; it is read again on each call, so nothing
  // except the bindings is cached here.
  private final HistoryContainerDependencies historyContainerDependencies;

  private final DaggerHistoryContainerComponent historyContainerComponent = this;

  private Provider<HistoryContainerBindings> historyContainerBindingsProvider;

  private DaggerHistoryContainerComponent(HistoryContainerDependencies historyContainerDependenciesParam) {
    this.historyContainerDependencies = historyContainerDependenciesParam;
    initialize(historyContainerDependenciesParam);

  }

  public static HistoryContainerComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final HistoryContainerDependencies historyContainerDependenciesParam) {
    // DoubleCheck memoizes the factory: the first get builds HistoryContainerBindings and every
    // later get returns that same object for as long as this component lives.
    this.historyContainerBindingsProvider = DoubleCheck.provider(HistoryContainerBindings_Factory.create());
  }

  @Override
  public AndroidTimeCapsule provideAndroidTimeCapsule() {
    // checkNotNullFromComponent throws a NullPointerException when the dependency returns null, so
    // a missing service fails here rather than later inside a caller.
    return Preconditions.checkNotNullFromComponent(historyContainerDependencies.provideAndroidTimeCapsule());
  }

  @Override
  public LibraryRepository provideLibraryRepository() {
    return Preconditions.checkNotNullFromComponent(historyContainerDependencies.provideLibraryRepository());
  }

  @Override
  public L10nResourcesOverall provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(historyContainerDependencies.provideL10nResourcesProvider());
  }

  @Override
  public LibraryCoordinator provideLibraryCoordinator() {
    return Preconditions.checkNotNullFromComponent(historyContainerDependencies.provideLibraryCoordinator());
  }

  @Override
  public LibraryFeature provideLibraryFeature() {
    return Preconditions.checkNotNullFromComponent(historyContainerDependencies.provideLibraryFeature());
  }

  @Override
  public LanguageLevelStringResProvider getLanguageLevelStringResProvider() {
    return Preconditions.checkNotNullFromComponent(historyContainerDependencies.getLanguageLevelStringResProvider());
  }

  @Override
  public void inject(HistoryContainerFragment fragment) {
    injectHistoryContainerFragment(fragment);
  }

  private HistoryContainerFragment injectHistoryContainerFragment(
      HistoryContainerFragment instance) {
    // The fragment gets the provider, not an instance, so the bindings are built only when the
    // fragment first calls get, and every fragment injected by this component shares them.
    HistoryContainerFragment_MembersInjector.injectBindingsProvider(instance, historyContainerBindingsProvider);
    // The coordinator is fetched from the dependencies on every inject call and stored as a plain
    // value.
    HistoryContainerFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(historyContainerDependencies.provideLibraryCoordinator()));
    return instance;
  }

  private static final class Factory implements HistoryContainerComponent.Factory {
    @Override
    public HistoryContainerComponent create(HistoryContainerDependencies dependencies) {
      // A null dependencies object throws here, before any component exists.
      Preconditions.checkNotNull(dependencies);
      return new DaggerHistoryContainerComponent(dependencies);
    }
  }
}
