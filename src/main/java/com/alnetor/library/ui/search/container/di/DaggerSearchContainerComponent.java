/*
 * Wires the search container graph from one SearchContainerDependencies object. The private
 * constructor stores the dependencies and calls initialize, which chains the time-capsule provider
 * into a LibrarySearchFeature provider and that into a SearchContainerBindings provider. The last
 * two are wrapped in DoubleCheck, so each component keeps one of each. Most provide methods
 * forward to the dependencies and fail on null, but provideLibrarySearchFeature returns the
 * component's cached feature. Instances come only through factory().create.
 */
package com.alnetor.library.ui.search.container.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.feature.search.LibrarySearchFeature;
import com.alnetor.library.domain.feature.search.LibrarySearchFeature_Factory;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.ui.container.LibraryCoordinator;
import com.alnetor.library.ui.search.container.SearchContainerBindings;
import com.alnetor.library.ui.search.container.SearchContainerBindings_Factory;
import com.alnetor.library.ui.search.container.SearchContainerFragment;
import com.alnetor.library.ui.search.container.SearchContainerFragment_MembersInjector;
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSearchContainerComponent implements SearchContainerComponent {
  private final DaggerSearchContainerComponent searchContainerComponent = this;

  /**
   * Source of every value not built here; it is asked again on each forwarding call rather than
   * cached.
   */
  private final SearchContainerDependencies searchContainerDependencies;

  private Provider<LibrarySearchFeature> librarySearchFeatureProvider;

  private Provider<AndroidTimeCapsule> provideAndroidTimeCapsuleProvider;

  /**
   * Shared with fragments through inject; the first get() on it builds the bindings and, through
   * them, the search feature.
   */
  private Provider<SearchContainerBindings> searchContainerBindingsProvider;

  private DaggerSearchContainerComponent(
      SearchContainerDependencies searchContainerDependenciesParam) {
    this.searchContainerDependencies = searchContainerDependenciesParam;
    initialize(searchContainerDependenciesParam);
  }

  public static SearchContainerComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SearchContainerDependencies searchContainerDependenciesParam) {
    // Order matters: each line builds its provider from the field set on the line before, so
    // reordering would pass a null field into create.
    this.provideAndroidTimeCapsuleProvider = new AndroidTimeCapsuleProvider(searchContainerDependenciesParam);
    // DoubleCheck makes the feature a single instance per component, so
    // provideLibrarySearchFeature and the bindings see the same object.
    this.librarySearchFeatureProvider = DoubleCheck.provider(LibrarySearchFeature_Factory.create(provideAndroidTimeCapsuleProvider));
    this.searchContainerBindingsProvider = DoubleCheck.provider(SearchContainerBindings_Factory.create(librarySearchFeatureProvider));
  }

  @Override
  public AndroidTimeCapsule provideAndroidTimeCapsule() {
    // Unlike the feature, the capsule is not cached here but requested from the dependencies on
    // each call.
    return Preconditions.checkNotNullFromComponent(searchContainerDependencies.provideAndroidTimeCapsule());
  }

  @Override
  public LibrarySearchFeature provideLibrarySearchFeature() {
    return librarySearchFeatureProvider.get();
  }

  @Override
  public LibraryRepository provideLibraryRepository() {
    return Preconditions.checkNotNullFromComponent(searchContainerDependencies.provideLibraryRepository());
  }

  @Override
  public L10nResourcesOverall provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(searchContainerDependencies.provideL10nResourcesProvider());
  }

  @Override
  public LibraryCoordinator provideLibraryCoordinator() {
    return Preconditions.checkNotNullFromComponent(searchContainerDependencies.provideLibraryCoordinator());
  }

  @Override
  public LibraryFeature provideLibraryFeature() {
    return Preconditions.checkNotNullFromComponent(searchContainerDependencies.provideLibraryFeature());
  }

  @Override
  public LanguageLevelStringResProvider getLanguageLevelStringResProvider() {
    return Preconditions.checkNotNullFromComponent(searchContainerDependencies.getLanguageLevelStringResProvider());
  }

  @Override
  public void inject(SearchContainerFragment fragment) {
    injectSearchContainerFragment(fragment);
  }

  private SearchContainerFragment injectSearchContainerFragment(
      SearchContainerFragment instance) {
    SearchContainerFragment_MembersInjector.injectBindingsProvider(instance, searchContainerBindingsProvider);
    // The coordinator is fetched and stored now, while the bindings stay lazy behind their
    // provider.
    SearchContainerFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(searchContainerDependencies.provideLibraryCoordinator()));
    return instance;
  }

  private static final class Factory implements SearchContainerComponent.Factory {
    @Override
    public SearchContainerComponent create(SearchContainerDependencies dependencies) {
      // A null dependencies object is rejected here, before any provider is wired.
      Preconditions.checkNotNull(dependencies);
      return new DaggerSearchContainerComponent(dependencies);
    }
  }

  /**
   * Defers reading the time capsule from the dependencies until the search feature is first built,
   * and checks it for null at that point.
   */
  private static final class AndroidTimeCapsuleProvider implements Provider<AndroidTimeCapsule> {
    private final SearchContainerDependencies searchContainerDependencies;

    AndroidTimeCapsuleProvider(SearchContainerDependencies searchContainerDependencies) {
      this.searchContainerDependencies = searchContainerDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      return Preconditions.checkNotNullFromComponent(searchContainerDependencies.provideAndroidTimeCapsule());
    }
  }
}
