/*
 * Wires the favorites container graph from the user language, the active profile, the library
 * source page and a FavoritesContainerDependencies object. initialize builds a provider chain
 * once, in dependency order. First come two adapters that read the time capsule and the repository
 * from the dependencies, then two constant string providers. These feed a cached
 * LibraryFavoritesFeature, which in turn feeds a cached FavoritesContainerBindings. Most provide
 * methods forward to the dependencies with a null check on every call, while the feature and the
 * bindings are shared for the life of the component. Instances are made only through factory().
 */
package com.alnetor.library.ui.favorites.container.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.domain.feature.favorites.LibraryFavoritesFeature;
import com.alnetor.library.domain.feature.favorites.LibraryFavoritesFeature_Factory;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.ui.container.LibraryCoordinator;
import com.alnetor.library.ui.favorites.container.FavoritesContainerBindings;
import com.alnetor.library.ui.favorites.container.FavoritesContainerBindings_Factory;
import com.alnetor.library.ui.favorites.container.FavoritesContainerFragment;
import com.alnetor.library.ui.favorites.container.FavoritesContainerFragment_MembersInjector;
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFavoritesContainerComponent implements FavoritesContainerComponent {
  private final DaggerFavoritesContainerComponent favoritesContainerComponent = this;

  /**
   * Provider fields are assigned in initialize, which the constructor runs, so they are set once
   * construction returns.
   */
  private Provider<AndroidTimeCapsule> provideAndroidTimeCapsuleProvider;

  private Provider<LibraryRepository> provideLibraryRepositoryProvider;

  private Provider<String> userLangProvider;

  private Provider<String> activeProfileProvider;

  private Provider<LibraryFavoritesFeature> libraryFavoritesFeatureProvider;

  private Provider<FavoritesContainerBindings> favoritesContainerBindingsProvider;

  /**
   * Source for every pass-through provide method. It is queried on each call rather than cached,
   * so its own scoping decides whether callers see the same instance.
   */
  private final FavoritesContainerDependencies favoritesContainerDependencies;

  /**
   * The two strings are kept as plain fields for provideUserLang and provideActiveProfile, and are
   * also wrapped as providers for the feature factory.
   */
  private final String userLang;

  private final String activeProfile;

  /**
   * The nested Factory is the only caller, and it has already rejected null arguments.
   */
  private DaggerFavoritesContainerComponent(FavoritesContainerDependencies favoritesContainerDependenciesParam, String userLangParam, String activeProfileParam, String librarySourcePageParam) {
    this.favoritesContainerDependencies = favoritesContainerDependenciesParam;
    this.userLang = userLangParam;
    this.activeProfile = activeProfileParam;
    initialize(favoritesContainerDependenciesParam, userLangParam, activeProfileParam, librarySourcePageParam);

  }

  public static FavoritesContainerComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FavoritesContainerDependencies favoritesContainerDependenciesParam,
      final String userLangParam, final String activeProfileParam,
      final String librarySourcePageParam) {
    // The adapters defer each dependency lookup to get(), so the dependencies object is not
    // queried while the component is being built.
    this.provideAndroidTimeCapsuleProvider = new ProvideAndroidTimeCapsuleProvider(favoritesContainerDependenciesParam);
    this.provideLibraryRepositoryProvider = new ProvideLibraryRepositoryProvider(favoritesContainerDependenciesParam);
    // The fixed values become providers so they can be passed to the feature factory alongside the
    // other providers.
    this.userLangProvider = InstanceFactory.create(userLangParam);
    this.activeProfileProvider = InstanceFactory.create(activeProfileParam);
    // DoubleCheck caches the first result: the feature is created on first use, and every later
    // get() returns that same instance. This must be assigned before the bindings provider below,
    // which captures this field's value at creation.
    this.libraryFavoritesFeatureProvider = DoubleCheck.provider(LibraryFavoritesFeature_Factory.create(provideAndroidTimeCapsuleProvider, provideLibraryRepositoryProvider, userLangProvider, activeProfileProvider));
    // Also cached, so every fragment injected by this component receives a provider that yields
    // one shared bindings object, built on the first get().
    this.favoritesContainerBindingsProvider = DoubleCheck.provider(FavoritesContainerBindings_Factory.create(libraryFavoritesFeatureProvider));
  }

  @Override
  public AndroidTimeCapsule provideAndroidTimeCapsule() {
    // Throws NullPointerException if the dependencies return null, instead of passing null on.
    return Preconditions.checkNotNullFromComponent(favoritesContainerDependencies.provideAndroidTimeCapsule());
  }

  @Override
  public LibraryRepository provideLibraryRepository() {
    return Preconditions.checkNotNullFromComponent(favoritesContainerDependencies.provideLibraryRepository());
  }

  @Override
  public L10nResourcesOverall provideL10nResourcesProvider() {
    return Preconditions.checkNotNullFromComponent(favoritesContainerDependencies.provideL10nResourcesProvider());
  }

  @Override
  public LibraryFavoritesFeature provideLibraryFavoritesFeature() {
    // Goes through the cached provider, so it returns the same feature instance that the bindings
    // were built with.
    return libraryFavoritesFeatureProvider.get();
  }

  @Override
  public LibraryFeature provideLibraryFeature() {
    return Preconditions.checkNotNullFromComponent(favoritesContainerDependencies.provideLibraryFeature());
  }

  @Override
  public String provideUserLang() {
    // Returns the stored value directly; the factory has already checked that it is non-null.
    return userLang;
  }

  @Override
  public String provideActiveProfile() {
    return activeProfile;
  }

  @Override
  public LibraryCoordinator provideLibraryCoordinator() {
    return Preconditions.checkNotNullFromComponent(favoritesContainerDependencies.provideLibraryCoordinator());
  }

  @Override
  public LanguageLevelStringResProvider getLanguageLevelStringResProvider() {
    return Preconditions.checkNotNullFromComponent(favoritesContainerDependencies.getLanguageLevelStringResProvider());
  }

  @Override
  public void inject(FavoritesContainerFragment fragment) {
    injectFavoritesContainerFragment(fragment);
  }

  private FavoritesContainerFragment injectFavoritesContainerFragment(
      FavoritesContainerFragment instance) {
    // The cached bindings provider is handed over unresolved.
    FavoritesContainerFragment_MembersInjector.injectBindingsProvider(instance, favoritesContainerBindingsProvider);
    // The coordinator is fetched from the dependencies and null-checked on each injection, not
    // cached.
    FavoritesContainerFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(favoritesContainerDependencies.provideLibraryCoordinator()));
    return instance;
  }

  private static final class Factory implements FavoritesContainerComponent.Factory {
    @Override
    public FavoritesContainerComponent create(String userLang, String activeProfile,
        String librarySourcePage, FavoritesContainerDependencies dependencies) {
      // Every argument, librarySourcePage included, is checked here, so a null fails at creation
      // with NullPointerException rather than later inside a provider.
      Preconditions.checkNotNull(userLang);
      Preconditions.checkNotNull(activeProfile);
      Preconditions.checkNotNull(librarySourcePage);
      Preconditions.checkNotNull(dependencies);
      return new DaggerFavoritesContainerComponent(dependencies, userLang, activeProfile, librarySourcePage);
    }
  }

  /**
   * Adapts a dependency method to a Provider. Each get() calls the dependencies again and
   * null-checks the result, with no caching of its own.
   */
  private static final class ProvideAndroidTimeCapsuleProvider implements Provider<AndroidTimeCapsule> {
    private final FavoritesContainerDependencies favoritesContainerDependencies;

    ProvideAndroidTimeCapsuleProvider(FavoritesContainerDependencies favoritesContainerDependencies) {
      this.favoritesContainerDependencies = favoritesContainerDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      return Preconditions.checkNotNullFromComponent(favoritesContainerDependencies.provideAndroidTimeCapsule());
    }
  }

  /**
   * Same pattern for the repository. Its value is effectively fetched once only because the
   * DoubleCheck around the feature calls it once.
   */
  private static final class ProvideLibraryRepositoryProvider implements Provider<LibraryRepository> {
    private final FavoritesContainerDependencies favoritesContainerDependencies;

    ProvideLibraryRepositoryProvider(FavoritesContainerDependencies favoritesContainerDependencies) {
      this.favoritesContainerDependencies = favoritesContainerDependencies;
    }

    @Override
    public LibraryRepository get() {
      return Preconditions.checkNotNullFromComponent(favoritesContainerDependencies.provideLibraryRepository());
    }
  }
}
