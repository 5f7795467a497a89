/*
 * Builds the object graph for the search page and injects it into SearchPageFragment. The nested
 * Factory rejects a null filter, user language or dependencies object, then the constructor wires
 * every provider once in initialize. Providers that read from SearchPageDependencies call it again
 * on each get() and throw NullPointerException if it returns null. The search feature, transformer
 * and bindings are wrapped in DoubleCheck, so each component creates at most one of each, lazily
 * on first request. The fragment receives the bindings provider, not a built object.
 */
package com.alnetor.library.ui.search.page.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.feature.search.LibrarySearchFeature;
import com.alnetor.library.domain.feature.search.SearchFeature;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory_Factory;
import com.alnetor.library.ui.search.page.SearchPageBindings;
import com.alnetor.library.ui.search.page.SearchPageBindings_Factory;
import com.alnetor.library.ui.search.page.SearchPageFragment;
import com.alnetor.library.ui.search.page.SearchPageFragment_MembersInjector;
import com.alnetor.library.ui.search.page.transformers.SearchPageTransformer;
import com.alnetor.library.ui.search.page.transformers.SearchPageTransformer_Factory;
import com.alnetor.library_domain.entity.Filter;
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchPageComponent implements SearchPageComponent {
  private Provider<LibrarySearchFeature> provideLibrarySearchFeatureProvider;

  private Provider<LibraryFeature> provideLibraryFeatureProvider;

  private Provider<AndroidTimeCapsule> provideAndroidTimeCapsuleProvider;

  private Provider<Filter> filterProvider;

  private Provider<LibraryRepository> provideLibraryRepositoryProvider;

  private Provider<String> userLangProvider;

  private Provider<SearchFeature> provideSearchFeatureProvider;

  private Provider<LanguageLevelStringResProvider> getLanguageLevelStringResProvider;

  private Provider<L10nResourcesOverall> provideL10nResourcesProvider;

  private Provider<LibraryAdapterItemFactory> libraryAdapterItemFactoryProvider;

  private Provider<SearchPageTransformer> searchPageTransformerProvider;

  private Provider<SearchPageBindings> searchPageBindingsProvider;

  /**
   * Kept as a field, not only passed to the provider classes, because injectSearchPageFragment
   * reads the coordinator from it directly.
   */
  private final SearchPageDependencies searchPageDependencies;

  private DaggerSearchPageComponent(
      SearchPageDependencies searchPageDependenciesParam,
      Filter filterParam,
      String userLangParam) {
    this.searchPageDependencies = searchPageDependenciesParam;
    // Must run after the field assignment above; the component holds no other state, so everything
    // injected later comes from what initialize stores here.
    initialize(searchPageDependenciesParam, filterParam, userLangParam);
  }

  public static SearchPageComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final SearchPageDependencies searchPageDependenciesParam,
      final Filter filterParam,
      final String userLangParam) {
    // Assignment order matters: each factory below captures the provider references it is given at
    // create time, so a provider must be assigned before any line that passes it on, or the
    // factory would capture null.
    this.provideLibrarySearchFeatureProvider =
        new LibrarySearchFeatureProvider(searchPageDependenciesParam);
    this.provideLibraryFeatureProvider = new LibraryFeatureProvider(searchPageDependenciesParam);
    this.provideAndroidTimeCapsuleProvider =
        new AndroidTimeCapsuleProvider(searchPageDependenciesParam);
    // Returns the same filter on every get(); the Factory has already rejected null.
    this.filterProvider = InstanceFactory.create(filterParam);
    this.provideLibraryRepositoryProvider =
        new LibraryRepositoryProvider(searchPageDependenciesParam);
    this.userLangProvider = InstanceFactory.create(userLangParam);
    // DoubleCheck keeps the first result, so every consumer on this component shares one
    // SearchFeature, built from the time capsule, filter, repository and language when it is first
    // requested.
    this.provideSearchFeatureProvider =
        DoubleCheck.provider(
            SearchPageModule_ProvideSearchFeatureFactory.create(
                provideAndroidTimeCapsuleProvider,
                filterProvider,
                provideLibraryRepositoryProvider,
                userLangProvider));
    this.getLanguageLevelStringResProvider =
        new LanguageLevelStringResProviderProvider(searchPageDependenciesParam);
    this.provideL10nResourcesProvider = new L10nResourcesProvider(searchPageDependenciesParam);
    // Not cached, so each get() builds a new LibraryAdapterItemFactory; in this graph it is only
    // requested when the cached transformer below is first created.
    this.libraryAdapterItemFactoryProvider =
        LibraryAdapterItemFactory_Factory.create(
            getLanguageLevelStringResProvider,
            provideL10nResourcesProvider,
            provideLibraryFeatureProvider);
    this.searchPageTransformerProvider =
        DoubleCheck.provider(
            SearchPageTransformer_Factory.create(libraryAdapterItemFactoryProvider));
    // Cached, so repeated get() calls on this provider return the same bindings, built from the
    // two library features, the search feature and the transformer.
    this.searchPageBindingsProvider =
        DoubleCheck.provider(
            SearchPageBindings_Factory.create(
                provideLibrarySearchFeatureProvider,
                provideLibraryFeatureProvider,
                provideSearchFeatureProvider,
                searchPageTransformerProvider));
  }

  @Override
  public void inject(SearchPageFragment fragment) {
    injectSearchPageFragment(fragment);
  }

  private SearchPageFragment injectSearchPageFragment(SearchPageFragment instance) {
    // The fragment gets the provider itself, so nothing in the bindings chain is created until the
    // fragment calls get().
    SearchPageFragment_MembersInjector.injectBindingsProvider(
        instance, searchPageBindingsProvider);
    // The coordinator is read from the dependencies on each inject call and is never cached here;
    // a null coordinator throws NullPointerException during injection.
    SearchPageFragment_MembersInjector.injectCoordinator(
        instance,
        Preconditions.checkNotNullFromComponent(
            searchPageDependencies.provideLibraryCoordinator()));
    return instance;
  }

  /**
   * This and the provider classes below each forward get() to one method of SearchPageDependencies
   * on every call, with no caching, and throw if that method returns null.
   */
  private static final class LibrarySearchFeatureProvider
      implements Provider<LibrarySearchFeature> {
    private final SearchPageDependencies searchPageDependencies;

    LibrarySearchFeatureProvider(SearchPageDependencies searchPageDependencies) {
      this.searchPageDependencies = searchPageDependencies;
    }

    @Override
    public LibrarySearchFeature get() {
      return Preconditions.checkNotNullFromComponent(
          searchPageDependencies.provideLibrarySearchFeature());
    }
  }

  private static final class LibraryFeatureProvider implements Provider<LibraryFeature> {
    private final SearchPageDependencies searchPageDependencies;

    LibraryFeatureProvider(SearchPageDependencies searchPageDependencies) {
      this.searchPageDependencies = searchPageDependencies;
    }

    @Override
    public LibraryFeature get() {
      return Preconditions.checkNotNullFromComponent(
          searchPageDependencies.provideLibraryFeature());
    }
  }

  private static final class AndroidTimeCapsuleProvider implements Provider<AndroidTimeCapsule> {
    private final SearchPageDependencies searchPageDependencies;

    AndroidTimeCapsuleProvider(SearchPageDependencies searchPageDependencies) {
      this.searchPageDependencies = searchPageDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      return Preconditions.checkNotNullFromComponent(
          searchPageDependencies.provideAndroidTimeCapsule());
    }
  }

  private static final class LibraryRepositoryProvider implements Provider<LibraryRepository> {
    private final SearchPageDependencies searchPageDependencies;

    LibraryRepositoryProvider(SearchPageDependencies searchPageDependencies) {
      this.searchPageDependencies = searchPageDependencies;
    }

    @Override
    public LibraryRepository get() {
      return Preconditions.checkNotNullFromComponent(
          searchPageDependencies.provideLibraryRepository());
    }
  }

  private static final class LanguageLevelStringResProviderProvider
      implements Provider<LanguageLevelStringResProvider> {
    private final SearchPageDependencies searchPageDependencies;

    LanguageLevelStringResProviderProvider(SearchPageDependencies searchPageDependencies) {
      this.searchPageDependencies = searchPageDependencies;
    }

    @Override
    public LanguageLevelStringResProvider get() {
      return Preconditions.checkNotNullFromComponent(
          searchPageDependencies.getLanguageLevelStringResProvider());
    }
  }

  private static final class L10nResourcesProvider implements Provider<L10nResourcesOverall> {
    private final SearchPageDependencies searchPageDependencies;

    L10nResourcesProvider(SearchPageDependencies searchPageDependencies) {
      this.searchPageDependencies = searchPageDependencies;
    }

    @Override
    public L10nResourcesOverall get() {
      return Preconditions.checkNotNullFromComponent(
          searchPageDependencies.provideL10nResourcesProvider());
    }
  }

  /**
   * The argument order of create differs from the constructor's, which takes the dependencies
   * first; all three arguments are checked for null before anything is wired.
   */
  private static final class Factory implements SearchPageComponent.Factory {
    @Override
    public SearchPageComponent create(
        Filter filterParam, String userLangParam, SearchPageDependencies searchPageDependencies) {
      Preconditions.checkNotNull(filterParam);
      Preconditions.checkNotNull(userLangParam);
      Preconditions.checkNotNull(searchPageDependencies);
      return new DaggerSearchPageComponent(searchPageDependencies, filterParam, userLangParam);
    }
  }
}
