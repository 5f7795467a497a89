/*
 * Assembles the objects the favorites page fragment needs from three inputs: a book type, a
 * source-page string and a FavoritesPageDependencies. Factory rejects null inputs, and the
 * constructor then wires every provider in initialize. The small nested adapters forward each get
 * to the dependencies object and fail on a null result. The page feature, the transformer and the
 * bindings are wrapped in DoubleCheck, so each is built at most once per component instance.
 * inject hands the fragment the bindings provider itself plus a coordinator fetched at that
 * moment.
 */
package com.alnetor.library.ui.favorites.page.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.domain.feature.favorites.FavoritesPageFeature;
import com.alnetor.library.domain.feature.favorites.FavoritesPageFeature_Factory;
import com.alnetor.library.domain.feature.favorites.LibraryFavoritesFeature;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory_Factory;
import com.alnetor.library.ui.favorites.page.FavoritesPageBindings;
import com.alnetor.library.ui.favorites.page.FavoritesPageBindings_Factory;
import com.alnetor.library.ui.favorites.page.FavoritesPageFragment;
import com.alnetor.library.ui.favorites.page.FavoritesPageFragment_MembersInjector;
import com.alnetor.library.ui.favorites.page.transformer.FavoritesPageTransformer;
import com.alnetor.library.ui.favorites.page.transformer.FavoritesPageTransformer_Factory;
import com.alnetor.library_domain.BookType;
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerFavoritesPageComponent implements FavoritesPageComponent {
  /**
   * Kept because injection reads the coordinator from it directly; every other dependency is
   * reached only through the provider fields below.
   */
  private final FavoritesPageDependencies favoritesPageDependencies;

  private final DaggerFavoritesPageComponent favoritesPageComponent = this;

  /**
   * Unscoped adapter: each get asks the dependencies object again, so the item factory and the
   * bindings each receive whatever that call returns.
   */
  private Provider<LibraryFeature> provideLibraryFeatureProvider;

  private Provider<LibraryFavoritesFeature> provideLibraryFavoritesFeatureProvider;

  /**
   * Created by InstanceFactory around the type given to create, so every get returns that same
   * BookType.
   */
  private Provider<BookType> typeProvider;

  private Provider<AndroidTimeCapsule> provideAndroidTimeCapsuleProvider;

  private Provider<LibraryRepository> provideLibraryRepositoryProvider;

  private Provider<String> provideUserLangProvider;

  private Provider<String> provideActiveProfileProvider;

  /**
   * Scoped with DoubleCheck: the first get builds the feature from five providers, and every later
   * get on this component returns that same instance.
   */
  private Provider<FavoritesPageFeature> favoritesPageFeatureProvider;

  private Provider<LanguageLevelStringResProvider> getLanguageLevelStringResProvider;

  private Provider<L10nResourcesOverall> provideL10nResourcesProvider;

  /**
   * Not scoped, so each get builds a fresh item factory; in practice it is read once, because the
   * transformer that consumes it is scoped.
   */
  private Provider<LibraryAdapterItemFactory> libraryAdapterItemFactoryProvider;

  private Provider<FavoritesPageTransformer> favoritesPageTransformerProvider;

  /**
   * Holds the exact string passed to create, unchanged.
   */
  private Provider<String> librarySourcePageProvider;

  private Provider<FavoritesPageBindings> favoritesPageBindingsProvider;

  /**
   * Private, so it is reached only through Factory.create, which has already rejected null
   * arguments.
   */
  private DaggerFavoritesPageComponent(BookType typeParam, String librarySourcePageParam,
      FavoritesPageDependencies favoritesPageDependenciesParam) {
    this.favoritesPageDependencies = favoritesPageDependenciesParam;
    // All providers are assigned before the constructor returns, so inject can be called as soon
    // as create hands the component back.
    initialize(typeParam, librarySourcePageParam, favoritesPageDependenciesParam);
  }

  /**
   * Each component built through this factory keeps its own DoubleCheck singletons, so two
   * components never share a page feature or bindings object.
   */
  public static FavoritesPageComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BookType typeParam, final String librarySourcePageParam,
      final FavoritesPageDependencies favoritesPageDependenciesParam) {
    this.provideLibraryFeatureProvider = new LibraryFeatureProvider(favoritesPageDependenciesParam);
    this.provideLibraryFavoritesFeatureProvider = new LibraryFavoritesFeatureProvider(favoritesPageDependenciesParam);
    this.typeProvider = InstanceFactory.create(typeParam);
    this.provideAndroidTimeCapsuleProvider = new AndroidTimeCapsuleProvider(favoritesPageDependenciesParam);
    this.provideLibraryRepositoryProvider = new LibraryRepositoryProvider(favoritesPageDependenciesParam);
    this.provideUserLangProvider = new UserLangProvider(favoritesPageDependenciesParam);
    this.provideActiveProfileProvider = new ActiveProfileProvider(favoritesPageDependenciesParam);
    // The two String providers are the same type, so only argument position tells user language
    // from active profile; swapping them would still compile.
    this.favoritesPageFeatureProvider = DoubleCheck.provider(FavoritesPageFeature_Factory.create(typeProvider, provideAndroidTimeCapsuleProvider, provideLibraryRepositoryProvider, provideUserLangProvider, provideActiveProfileProvider));
    this.getLanguageLevelStringResProvider = new LanguageLevelStringResSource(favoritesPageDependenciesParam);
    this.provideL10nResourcesProvider = new L10nResourcesProvider(favoritesPageDependenciesParam);
    // Gets language-level strings, localized resources and the shared library feature, each
    // through an unscoped adapter.
    this.libraryAdapterItemFactoryProvider = LibraryAdapterItemFactory_Factory.create(getLanguageLevelStringResProvider, provideL10nResourcesProvider, provideLibraryFeatureProvider);
    this.favoritesPageTransformerProvider = DoubleCheck.provider(FavoritesPageTransformer_Factory.create(typeProvider, libraryAdapterItemFactoryProvider));
    this.librarySourcePageProvider = InstanceFactory.create(librarySourcePageParam);
    // Combines the two library-wide features with the page-scoped feature and transformer plus the
    // source page; because of DoubleCheck, every fragment injected by this component shares one
    // bindings object.
    this.favoritesPageBindingsProvider = DoubleCheck.provider(FavoritesPageBindings_Factory.create(provideLibraryFeatureProvider, provideLibraryFavoritesFeatureProvider, favoritesPageFeatureProvider, favoritesPageTransformerProvider, librarySourcePageProvider));
  }

  @Override
  public void inject(FavoritesPageFragment fragment) {
    injectFavoritesPageFragment(fragment);
  }

  private FavoritesPageFragment injectFavoritesPageFragment(FavoritesPageFragment instance) {
    // Passing the provider rather than an instance defers work: the first get builds the bindings,
    // which in turn builds the page feature, transformer and item factory.
    FavoritesPageFragment_MembersInjector.injectBindingsProvider(instance, favoritesPageBindingsProvider);
    // Fetched anew on every inject and not cached; a null from the dependencies raises
    // NullPointerException here, during injection.
    FavoritesPageFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(favoritesPageDependencies.provideLibraryCoordinator()));
    return instance;
  }

  private static final class Factory implements FavoritesPageComponent.Factory {
    @Override
    public FavoritesPageComponent create(BookType type, String librarySourcePage,
        FavoritesPageDependencies favoritesPageDependencies) {
      // These checks run before any wiring, so a null argument fails at create time rather than on
      // a later provider get.
      Preconditions.checkNotNull(type);
      Preconditions.checkNotNull(librarySourcePage);
      Preconditions.checkNotNull(favoritesPageDependencies);
      return new DaggerFavoritesPageComponent(type, librarySourcePage, favoritesPageDependencies);
    }
  }

  /**
   * Same shape as every adapter below: it keeps the dependencies object and forwards each get
   * without caching.
   */
  private static final class LibraryFeatureProvider implements Provider<LibraryFeature> {
    private final FavoritesPageDependencies favoritesPageDependencies;

    LibraryFeatureProvider(FavoritesPageDependencies favoritesPageDependencies) {
      this.favoritesPageDependencies = favoritesPageDependencies;
    }

    @Override
    public LibraryFeature get() {
      // A null from the dependencies throws only when get is called, which can be long after the
      // component was created.
      return Preconditions.checkNotNullFromComponent(favoritesPageDependencies.provideLibraryFeature());
    }
  }

  private static final class LibraryFavoritesFeatureProvider implements Provider<LibraryFavoritesFeature> {
    private final FavoritesPageDependencies favoritesPageDependencies;

    LibraryFavoritesFeatureProvider(FavoritesPageDependencies favoritesPageDependencies) {
      this.favoritesPageDependencies = favoritesPageDependencies;
    }

    @Override
    public LibraryFavoritesFeature get() {
      return Preconditions.checkNotNullFromComponent(favoritesPageDependencies.provideLibraryFavoritesFeature());
    }
  }

  private static final class AndroidTimeCapsuleProvider implements Provider<AndroidTimeCapsule> {
    private final FavoritesPageDependencies favoritesPageDependencies;

    AndroidTimeCapsuleProvider(FavoritesPageDependencies favoritesPageDependencies) {
      this.favoritesPageDependencies = favoritesPageDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      return Preconditions.checkNotNullFromComponent(favoritesPageDependencies.provideAndroidTimeCapsule());
    }
  }

  private static final class LibraryRepositoryProvider implements Provider<LibraryRepository> {
    private final FavoritesPageDependencies favoritesPageDependencies;

    LibraryRepositoryProvider(FavoritesPageDependencies favoritesPageDependencies) {
      this.favoritesPageDependencies = favoritesPageDependencies;
    }

    @Override
    public LibraryRepository get() {
      return Preconditions.checkNotNullFromComponent(favoritesPageDependencies.provideLibraryRepository());
    }
  }

  private static final class UserLangProvider implements Provider<String> {
    private final FavoritesPageDependencies favoritesPageDependencies;

    UserLangProvider(FavoritesPageDependencies favoritesPageDependencies) {
      this.favoritesPageDependencies = favoritesPageDependencies;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNullFromComponent(favoritesPageDependencies.provideUserLang());
    }
  }

  private static final class ActiveProfileProvider implements Provider<String> {
    private final FavoritesPageDependencies favoritesPageDependencies;

    ActiveProfileProvider(FavoritesPageDependencies favoritesPageDependencies) {
      this.favoritesPageDependencies = favoritesPageDependencies;
    }

    @Override
    public String get() {
      // Supplies the active-profile argument, the second String the page feature takes.
      return Preconditions.checkNotNullFromComponent(favoritesPageDependencies.provideActiveProfile());
    }
  }

  private static final class LanguageLevelStringResSource implements Provider<LanguageLevelStringResProvider> {
    private final FavoritesPageDependencies favoritesPageDependencies;

    LanguageLevelStringResSource(FavoritesPageDependencies favoritesPageDependencies) {
      this.favoritesPageDependencies = favoritesPageDependencies;
    }

    @Override
    public LanguageLevelStringResProvider get() {
      // Forwards to a getter-style accessor, not a provide-style one, but behaves like the other
      // adapters.
      return Preconditions.checkNotNullFromComponent(favoritesPageDependencies.getLanguageLevelStringResProvider());
    }
  }

  private static final class L10nResourcesProvider implements Provider<L10nResourcesOverall> {
    private final FavoritesPageDependencies favoritesPageDependencies;

    L10nResourcesProvider(FavoritesPageDependencies favoritesPageDependencies) {
      this.favoritesPageDependencies = favoritesPageDependencies;
    }

    @Override
    public L10nResourcesOverall get() {
      // The dependency method named provideL10nResourcesProvider returns the L10nResourcesOverall
      // object itself, not a provider.
      return Preconditions.checkNotNullFromComponent(favoritesPageDependencies.provideL10nResourcesProvider());
    }
  }
}
