/*
 * Builds the injection graph for one history page from a book type, a user language string and a
 * HistoryPageDependencies object. Factory.create null-checks all three, and the constructor keeps
 * the dependencies and runs initialize. initialize wraps each dependency getter in a small
 * forwarding provider, wraps type and language as constant providers, and chains these into the
 * page feature, the adapter item factory, the transformer and finally the bindings. The feature,
 * the transformer and the bindings are memoized with DoubleCheck, so each component builds at most
 * one of each. inject gives a HistoryPageFragment the bindings provider and the coordinator.
 */
package com.alnetor.library.ui.history.page.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.domain.feature.history.HistoryPageFeature;
import com.alnetor.library.domain.feature.history.HistoryPageFeature_Factory;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory_Factory;
import com.alnetor.library.ui.history.page.HistoryPageBindings;
import com.alnetor.library.ui.history.page.HistoryPageBindings_Factory;
import com.alnetor.library.ui.history.page.HistoryPageFragment;
import com.alnetor.library.ui.history.page.HistoryPageFragment_MembersInjector;
import com.alnetor.library.ui.history.page.transformer.HistoryPageTransformer;
import com.alnetor.library.ui.history.page.transformer.HistoryPageTransformer_Factory;
import com.alnetor.library_domain.BookType;
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHistoryPageComponent implements HistoryPageComponent {
  private Provider<LibraryFeature> provideLibraryFeatureProvider;

  private Provider<AndroidTimeCapsule> provideAndroidTimeCapsuleProvider;

  // Always returns the type passed to Factory.create; the userLangProvider field holds the
  // language string in the same way.
  private Provider<BookType> typeProvider;

  private Provider<LibraryRepository> provideLibraryRepositoryProvider;

  private Provider<String> userLangProvider;

  private Provider<HistoryPageFeature> historyPageFeatureProvider;

  private Provider<LanguageLevelStringResProvider> getLanguageLevelStringResProvider;

  private Provider<L10nResourcesOverall> provideL10nResourcesProvider;

  private Provider<LibraryAdapterItemFactory> libraryAdapterItemFactoryProvider;

  private Provider<HistoryPageTransformer> historyPageTransformerProvider;

  private Provider<HistoryPageBindings> historyPageBindingsProvider;

  // Kept after initialize because the coordinator is not part of the provider chain and is looked
  // up again on each inject call.
  private final HistoryPageDependencies historyPageDependencies;

  private final DaggerHistoryPageComponent historyPageComponent = this;

  // Parameter order differs from Factory.create, which takes type, language and then dependencies;
  // create reorders them when it calls this constructor.
  private DaggerHistoryPageComponent(HistoryPageDependencies historyPageDependenciesParam,
      BookType typeParam, String userLangParam) {
    this.historyPageDependencies = historyPageDependenciesParam;
    initialize(historyPageDependenciesParam, typeParam, userLangParam);

  }

  public static HistoryPageComponent.Factory factory() {
    return new Factory();
  }

  // Order matters: each provider must be assigned before it is passed to a later factory, or that
  // factory would capture a null field.
  private void initialize(final HistoryPageDependencies historyPageDependenciesParam,
      final BookType typeParam, final String userLangParam) {
    // Forwards to the dependencies on every get with no caching, so the same LibraryFeature source
    // feeds both the item factory and the bindings below.
    this.provideLibraryFeatureProvider = new LibraryFeatureProvider(historyPageDependenciesParam);
    this.provideAndroidTimeCapsuleProvider = new AndroidTimeCapsuleProvider(historyPageDependenciesParam);
    // InstanceFactory wraps a fixed value, and Factory.create has already rejected a null type.
    this.typeProvider = InstanceFactory.create(typeParam);
    this.provideLibraryRepositoryProvider = new LibraryRepositoryProvider(historyPageDependenciesParam);
    this.userLangProvider = InstanceFactory.create(userLangParam);
    // The feature gets the time capsule, the type, the repository and the language, and it is
    // created on its first get and reused after that.
    this.historyPageFeatureProvider = DoubleCheck.provider(HistoryPageFeature_Factory.create(provideAndroidTimeCapsuleProvider, typeProvider, provideLibraryRepositoryProvider, userLangProvider));
    this.getLanguageLevelStringResProvider = new GetLanguageLevelStringResProvider(historyPageDependenciesParam);
    this.provideL10nResourcesProvider = new L10nResourcesProvider(historyPageDependenciesParam);
    // Not memoized: each get on this provider builds a new LibraryAdapterItemFactory from the
    // language-level strings, the localized resources and the library feature.
    this.libraryAdapterItemFactoryProvider = LibraryAdapterItemFactory_Factory.create(getLanguageLevelStringResProvider, provideL10nResourcesProvider, provideLibraryFeatureProvider);
    // The transformer is memoized, so the item factory it receives stays with that one
    // transformer.
    this.historyPageTransformerProvider = DoubleCheck.provider(HistoryPageTransformer_Factory.create(libraryAdapterItemFactoryProvider));
    // Last in the chain because it needs the feature and the transformer, and it is memoized so
    // that repeated get calls from the fragment return one bindings object per component.
    this.historyPageBindingsProvider = DoubleCheck.provider(HistoryPageBindings_Factory.create(provideLibraryFeatureProvider, historyPageFeatureProvider, historyPageTransformerProvider));
  }

  @Override
  public void inject(HistoryPageFragment fragment) {
    injectHistoryPageFragment(fragment);
  }

  private HistoryPageFragment injectHistoryPageFragment(HistoryPageFragment instance) {
    // The memoized provider is handed over as is, so nothing in the chain is built until the
    // fragment first asks for the bindings.
    HistoryPageFragment_MembersInjector.injectBindingsProvider(instance, historyPageBindingsProvider);
    // The coordinator comes straight from the dependencies and throws if they return null.
    HistoryPageFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(historyPageDependencies.provideLibraryCoordinator()));
    return instance;
  }

  private static final class Factory implements HistoryPageComponent.Factory {
    @Override
    public HistoryPageComponent create(BookType type, String userLang,
        HistoryPageDependencies dependencies) {
      // The checks run in this order, so a null type is reported before a null language or null
      // dependencies.
      Preconditions.checkNotNull(type);
      Preconditions.checkNotNull(userLang);
      Preconditions.checkNotNull(dependencies);
      return new DaggerHistoryPageComponent(dependencies, type, userLang);
    }
  }

  // One of five forwarding providers here; each holds the dependencies and on every get calls one
  // of their getters, failing on a null result.
  private static final class LibraryFeatureProvider implements Provider<LibraryFeature> {
    private final HistoryPageDependencies historyPageDependencies;

    LibraryFeatureProvider(HistoryPageDependencies historyPageDependencies) {
      this.historyPageDependencies = historyPageDependencies;
    }

    @Override
    public LibraryFeature get() {
      return Preconditions.checkNotNullFromComponent(historyPageDependencies.provideLibraryFeature());
    }
  }

  private static final class AndroidTimeCapsuleProvider implements Provider<AndroidTimeCapsule> {
    private final HistoryPageDependencies historyPageDependencies;

    AndroidTimeCapsuleProvider(HistoryPageDependencies historyPageDependencies) {
      this.historyPageDependencies = historyPageDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      return Preconditions.checkNotNullFromComponent(historyPageDependencies.provideAndroidTimeCapsule());
    }
  }

  private static final class LibraryRepositoryProvider implements Provider<LibraryRepository> {
    private final HistoryPageDependencies historyPageDependencies;

    LibraryRepositoryProvider(HistoryPageDependencies historyPageDependencies) {
      this.historyPageDependencies = historyPageDependencies;
    }

    @Override
    public LibraryRepository get() {
      return Preconditions.checkNotNullFromComponent(historyPageDependencies.provideLibraryRepository());
    }
  }

  private static final class GetLanguageLevelStringResProvider implements Provider<LanguageLevelStringResProvider> {
    private final HistoryPageDependencies historyPageDependencies;

    GetLanguageLevelStringResProvider(HistoryPageDependencies historyPageDependencies) {
      this.historyPageDependencies = historyPageDependencies;
    }

    @Override
    public LanguageLevelStringResProvider get() {
      return Preconditions.checkNotNullFromComponent(historyPageDependencies.getLanguageLevelStringResProvider());
    }
  }

  // Adapts the dependencies' provideL10nResourcesProvider to a Provider so it can feed
  // LibraryAdapterItemFactory_Factory.
  private static final class L10nResourcesProvider implements Provider<L10nResourcesOverall> {
    private final HistoryPageDependencies historyPageDependencies;

    L10nResourcesProvider(HistoryPageDependencies historyPageDependencies) {
      this.historyPageDependencies = historyPageDependencies;
    }

    @Override
    public L10nResourcesOverall get() {
      // The result is not cached, so every new item factory triggers a fresh lookup.
      return Preconditions.checkNotNullFromComponent(historyPageDependencies.provideL10nResourcesProvider());
    }
  }
}
