/*
 * Holds the object graph for the simple search screen, with one graph per Factory.create call
 * taking a filter, a user language and outer SimpleSearchDependencies. The constructor runs
 * initialize, which wires the providers in dependency order. It wraps outer dependencies in
 * adapters, fixes the filter and language as constants, and memoizes the search feature,
 * transformer and bindings with DoubleCheck. Those three are built at most once per component and
 * then shared. inject hands the fragment the memoized bindings provider and a coordinator fetched
 * from the dependencies at that moment.
 */
package com.alnetor.library.ui.simplesearch.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.feature.search.SearchFeature;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory_Factory;
import com.alnetor.library.ui.simplesearch.SimpleSearchBindings;
import com.alnetor.library.ui.simplesearch.SimpleSearchBindings_Factory;
import com.alnetor.library.ui.simplesearch.SimpleSearchFragment;
import com.alnetor.library.ui.simplesearch.SimpleSearchFragment_MembersInjector;
import com.alnetor.library.ui.simplesearch.transformer.SimpleSearchTransformer;
import com.alnetor.library.ui.simplesearch.transformer.SimpleSearchTransformer_Factory;
import com.alnetor.library_domain.entity.Filter;
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSimpleSearchComponent implements SimpleSearchComponent {
  // Kept for the coordinator lookup in injectSimpleSearchFragment. Every other outer dependency is
  // reached through the adapter providers created in initialize.
  private final SimpleSearchDependencies simpleSearchDependencies;

  private final DaggerSimpleSearchComponent simpleSearchComponent = this;

  private Provider<AndroidTimeCapsule> provideAndroidTimeCapsuleProvider;

  private Provider<Filter> filterProvider;

  private Provider<LibraryRepository> provideLibraryRepositoryProvider;

  private Provider<String> userLangProvider;

  private Provider<SearchFeature> provideSearchFeatureProvider;

  private Provider<LibraryFeature> provideLibraryFeatureProvider;

  private Provider<LanguageLevelStringResProvider> getLanguageLevelStringResProvider;

  private Provider<L10nResourcesOverall> provideL10nResourcesProvider;

  private Provider<LibraryAdapterItemFactory> libraryAdapterItemFactoryProvider;

  private Provider<SimpleSearchTransformer> simpleSearchTransformerProvider;

  private Provider<SimpleSearchBindings> simpleSearchBindingsProvider;

  // Private, so instances come only through Factory, which has already rejected null arguments.
  // initialize runs here, so every provider field is set before inject can be called.
  private DaggerSimpleSearchComponent(SimpleSearchDependencies simpleSearchDependenciesParam,
      Filter filterParam, String userLangParam) {
    this.simpleSearchDependencies = simpleSearchDependenciesParam;
    initialize(simpleSearchDependenciesParam, filterParam, userLangParam);
  }

  public static SimpleSearchComponent.Factory factory() {
    return new Factory();
  }

  // Order matters because each field is read as soon as a later factory is created. For example,
  // moving the bindings line above the search feature line would pass a still-null provider field
  // into SimpleSearchBindings_Factory.create.
  @SuppressWarnings("unchecked")
  private void initialize(final SimpleSearchDependencies simpleSearchDependenciesParam,
      final Filter filterParam, final String userLangParam) {
    // Adapters do no caching: each get calls the matching SimpleSearchDependencies method again. A
    // consumer sees a single value only where it is itself memoized.
    this.provideAndroidTimeCapsuleProvider = new com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_provideAndroidTimeCapsule(simpleSearchDependenciesParam);
    // InstanceFactory returns this same filter on every get, so the search feature and the
    // transformer both receive the exact object given to Factory.create.
    this.filterProvider = InstanceFactory.create(filterParam);
    this.provideLibraryRepositoryProvider = new com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_provideLibraryRepository(simpleSearchDependenciesParam);
    this.userLangProvider = InstanceFactory.create(userLangParam);
    // DoubleCheck builds the feature on the first get and returns that object on every later get,
    // including from different threads.
    this.provideSearchFeatureProvider = DoubleCheck.provider(SimpleSearchModule_ProvideSearchFeatureFactory.create(provideAndroidTimeCapsuleProvider, filterProvider, provideLibraryRepositoryProvider, userLangProvider));
    // Not memoized here, so every get asks the dependencies again. Both the item factory and the
    // bindings read from this provider.
    this.provideLibraryFeatureProvider = new com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_provideLibraryFeature(simpleSearchDependenciesParam);
    this.getLanguageLevelStringResProvider = new com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_getLanguageLevelStringResProvider(simpleSearchDependenciesParam);
    this.provideL10nResourcesProvider = new com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_provideL10nResourcesProvider(simpleSearchDependenciesParam);
    // Without DoubleCheck, each get builds a new LibraryAdapterItemFactory. Its consumer is the
    // memoized transformer factory below.
    this.libraryAdapterItemFactoryProvider = LibraryAdapterItemFactory_Factory.create(getLanguageLevelStringResProvider, provideL10nResourcesProvider, provideLibraryFeatureProvider);
    this.simpleSearchTransformerProvider = DoubleCheck.provider(SimpleSearchTransformer_Factory.create(filterProvider, libraryAdapterItemFactoryProvider, provideL10nResourcesProvider));
    // This same memoized provider is what the fragment receives. Repeated get calls from the
    // fragment therefore return one bindings object per component, and that object holds the
    // single search feature and transformer.
    this.simpleSearchBindingsProvider = DoubleCheck.provider(SimpleSearchBindings_Factory.create(provideSearchFeatureProvider, provideLibraryFeatureProvider, simpleSearchTransformerProvider));
  }

  @Override
  public void inject(SimpleSearchFragment fragment) {
    injectSimpleSearchFragment(fragment);
  }

  // Bindings are passed as a provider and are not built here. The coordinator is fetched now, and
  // a null from provideLibraryCoordinator throws a NullPointerException through
  // checkNotNullFromComponent.
  private SimpleSearchFragment injectSimpleSearchFragment(SimpleSearchFragment instance) {
    SimpleSearchFragment_MembersInjector.injectBindingsProvider(instance, simpleSearchBindingsProvider);
    SimpleSearchFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(simpleSearchDependencies.provideLibraryCoordinator()));
    return instance;
  }

  // Only entry point for building the component.
  private static final class Factory implements SimpleSearchComponent.Factory {
    @Override
    public SimpleSearchComponent create(Filter filter, String userLang,
        SimpleSearchDependencies dependencies) {
      // A null filter, language or dependencies object fails here with a NullPointerException,
      // before any wiring happens.
      Preconditions.checkNotNull(filter);
      Preconditions.checkNotNull(userLang);
      Preconditions.checkNotNull(dependencies);
      return new DaggerSimpleSearchComponent(dependencies, filter, userLang);
    }
  }

  // Each of the five adapter classes has this shape: it stores the dependencies and, on every get,
  // calls one dependency method. A null result from that method is turned into a
  // NullPointerException by checkNotNullFromComponent rather than passed on.
  private static final class com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_provideAndroidTimeCapsule implements Provider<AndroidTimeCapsule> {
    private final SimpleSearchDependencies simpleSearchDependencies;

    com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_provideAndroidTimeCapsule(SimpleSearchDependencies simpleSearchDependencies) {
      this.simpleSearchDependencies = simpleSearchDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      // The time capsule is read only when the memoized search feature is first built.
      return Preconditions.checkNotNullFromComponent(simpleSearchDependencies.provideAndroidTimeCapsule());
    }
  }

  private static final class com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_provideLibraryRepository implements Provider<LibraryRepository> {
    private final SimpleSearchDependencies simpleSearchDependencies;

    com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_provideLibraryRepository(SimpleSearchDependencies simpleSearchDependencies) {
      this.simpleSearchDependencies = simpleSearchDependencies;
    }

    @Override
    public LibraryRepository get() {
      // The repository is likewise read only when the search feature is first built.
      return Preconditions.checkNotNullFromComponent(simpleSearchDependencies.provideLibraryRepository());
    }
  }

  private static final class com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_provideLibraryFeature implements Provider<LibraryFeature> {
    private final SimpleSearchDependencies simpleSearchDependencies;

    com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_provideLibraryFeature(SimpleSearchDependencies simpleSearchDependencies) {
      this.simpleSearchDependencies = simpleSearchDependencies;
    }

    @Override
    public LibraryFeature get() {
      return Preconditions.checkNotNullFromComponent(simpleSearchDependencies.provideLibraryFeature());
    }
  }

  private static final class com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_getLanguageLevelStringResProvider implements Provider<LanguageLevelStringResProvider> {
    private final SimpleSearchDependencies simpleSearchDependencies;

    com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_getLanguageLevelStringResProvider(SimpleSearchDependencies simpleSearchDependencies) {
      this.simpleSearchDependencies = simpleSearchDependencies;
    }

    @Override
    public LanguageLevelStringResProvider get() {
      return Preconditions.checkNotNullFromComponent(simpleSearchDependencies.getLanguageLevelStringResProvider());
    }
  }

  private static final class com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_provideL10nResourcesProvider implements Provider<L10nResourcesOverall> {
    private final SimpleSearchDependencies simpleSearchDependencies;

    com_alnetor_library_ui_simplesearch_di_SimpleSearchDependencies_provideL10nResourcesProvider(SimpleSearchDependencies simpleSearchDependencies) {
      this.simpleSearchDependencies = simpleSearchDependencies;
    }

    @Override
    public L10nResourcesOverall get() {
      // The localisation resources are read by both the item factory and the transformer when they
      // are constructed.
      return Preconditions.checkNotNullFromComponent(simpleSearchDependencies.provideL10nResourcesProvider());
    }
  }
}
