/*
 * Wires the library main screen from one LibraryMainDependencies object. Its accessors become
 * providers, which feed factories for the features, the transformer and the bindings; inject then
 * fills a LibraryMainFragment. factory().create null-checks the dependencies and constructs the
 * component, and its constructor runs initialize once to build the provider graph.
 * LibraryMainFeature, LibraryScreenTemplateCreator, LibraryMainTransformer and LibraryMainBindings
 * are wrapped in DoubleCheck, so each is built at most once per component. The other providers
 * fetch or build on every call.
 */
package com.alnetor.library.ui.main.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.feature.main.LibraryMainFeature;
import com.alnetor.library.domain.feature.main.LibraryMainFeature_Factory;
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature;
import com.alnetor.library.domain.feature.userbooks.UserBooksFeature;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory_Factory;
import com.alnetor.library.ui.container.feature.BookChooserFeature;
import com.alnetor.library.ui.main.LibraryMainBindings;
import com.alnetor.library.ui.main.LibraryMainBindings_Factory;
import com.alnetor.library.ui.main.LibraryMainFragment;
import com.alnetor.library.ui.main.LibraryMainFragment_MembersInjector;
import com.alnetor.library.ui.main.adapter.ScrollStateFeature;
import com.alnetor.library.ui.main.adapter.ScrollStateFeature_Factory;
import com.alnetor.library.ui.main.transformer.LibraryMainTransformer;
import com.alnetor.library.ui.main.transformer.LibraryMainTransformer_Factory;
import com.alnetor.library.utils.LibraryScreenTemplateCreator;
import com.alnetor.library.utils.LibraryScreenTemplateCreator_Factory;
import com.alnetor.library_domain.interop.BookshelvesParametersProvider;
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider;
import com.alnetor.library_domain.interop.LibraryScreenTemplateProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLibraryMainComponent implements LibraryMainComponent {
  private final DaggerLibraryMainComponent libraryMainComponent = this;

  /**
   * Each provider field is set once, inside initialize, which the constructor runs before the
   * component is returned.
   */
  private Provider<BookshelvesParametersProvider> bookshelvesParametersProvider;

  private Provider<LanguageLevelStringResProvider> languageLevelStringResProvider;

  private Provider<LibraryScreenTemplateProvider> libraryScreenTemplateProvider;

  private Provider<LibraryAdapterItemFactory> libraryAdapterItemFactoryProvider;

  private Provider<LibraryMainBindings> libraryMainBindingsProvider;

  private Provider<LibraryMainFeature> libraryMainFeatureProvider;

  private Provider<LibraryMainTransformer> libraryMainTransformerProvider;

  private Provider<LibraryScreenTemplateCreator> libraryScreenTemplateCreatorProvider;

  private Provider<AndroidTimeCapsule> androidTimeCapsuleProvider;

  private Provider<BookChooserFeature> bookChooserFeatureProvider;

  private Provider<L10nResourcesOverall> l10nResourcesProvider;

  private Provider<LibraryFeature> libraryFeatureProvider;

  private Provider<LibraryRepository> libraryRepositoryProvider;

  private Provider<RecommendationsFeature> recommendationsFeatureProvider;

  private Provider<UserBooksFeature> userBooksFeatureProvider;

  private Provider<ScrollStateFeature> scrollStateFeatureProvider;

  /**
   * Kept after construction because inject reads three fragment dependencies from it directly, not
   * through a provider field.
   */
  private final LibraryMainDependencies libraryMainDependencies;

  /**
   * Private, so the only way in is factory().create, which rejects null before this runs.
   */
  private DaggerLibraryMainComponent(LibraryMainDependencies libraryMainDependencies) {
    this.libraryMainDependencies = libraryMainDependencies;
    initialize(libraryMainDependencies);
  }

  /**
   * Returns a new stateless factory. Each create call on it yields an independent component with
   * its own DoubleCheck-cached instances.
   */
  public static LibraryMainComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Statement order matters because each create call receives provider fields, not values, and a
   * field read before its assignment is still null. For example, libraryMainFeatureProvider needs
   * androidTimeCapsuleProvider and libraryRepositoryProvider from the lines above it. Moving it
   * first would pass nulls into LibraryMainFeature_Factory.create. The adapter classes built here
   * call their dependency methods only inside get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LibraryMainDependencies libraryMainDependencies) {
    this.bookChooserFeatureProvider = new BookChooserFeatureProvider(libraryMainDependencies);
    this.androidTimeCapsuleProvider = new AndroidTimeCapsuleProvider(libraryMainDependencies);
    this.libraryRepositoryProvider = new LibraryRepositoryProvider(libraryMainDependencies);
    // DoubleCheck caches the first result, so every get in this component returns the same
    // LibraryMainFeature.
    this.libraryMainFeatureProvider = DoubleCheck.provider(LibraryMainFeature_Factory.create(androidTimeCapsuleProvider, libraryRepositoryProvider));
    this.l10nResourcesProvider = new L10nResourcesProvider(libraryMainDependencies);
    this.languageLevelStringResProvider = new LanguageLevelStringResProviderProvider(libraryMainDependencies);
    this.libraryFeatureProvider = new LibraryFeatureProvider(libraryMainDependencies);
    // Not wrapped in DoubleCheck. It reads three providers, one of which, libraryFeatureProvider,
    // is also handed straight to the bindings.
    this.libraryAdapterItemFactoryProvider = LibraryAdapterItemFactory_Factory.create(languageLevelStringResProvider, l10nResourcesProvider, libraryFeatureProvider);
    this.libraryScreenTemplateProvider = new LibraryScreenTemplateProviderProvider(libraryMainDependencies);
    // Cached so the template creator is built at most once per component from the screen template
    // provider.
    this.libraryScreenTemplateCreatorProvider = DoubleCheck.provider(LibraryScreenTemplateCreator_Factory.create(libraryScreenTemplateProvider));
    this.bookshelvesParametersProvider = new BookshelvesParametersProviderProvider(libraryMainDependencies);
    // Cached once per component. It is built from the localized resources, the uncached item
    // factory provider, the cached template creator and the bookshelves parameters.
    this.libraryMainTransformerProvider = DoubleCheck.provider(LibraryMainTransformer_Factory.create(l10nResourcesProvider, libraryAdapterItemFactoryProvider, libraryScreenTemplateCreatorProvider, bookshelvesParametersProvider));
    // Left uncached, but within this class it is read only by the DoubleCheck-wrapped bindings
    // factory. That factory calls it once per build, so each component yields one
    // ScrollStateFeature this way.
    this.scrollStateFeatureProvider = ScrollStateFeature_Factory.create(androidTimeCapsuleProvider);
    this.userBooksFeatureProvider = new UserBooksFeatureProvider(libraryMainDependencies);
    this.recommendationsFeatureProvider = new RecommendationsFeatureProvider(libraryMainDependencies);
    // Assigned last because it reads seven provider fields set above. The book chooser, library,
    // user books and recommendations features come straight from the dependencies; the rest come
    // from local factories.
    this.libraryMainBindingsProvider = DoubleCheck.provider(LibraryMainBindings_Factory.create(bookChooserFeatureProvider, libraryMainFeatureProvider, libraryMainTransformerProvider, libraryFeatureProvider, scrollStateFeatureProvider, userBooksFeatureProvider, recommendationsFeatureProvider));
  }

  @Override
  public void inject(LibraryMainFragment fragment) {
    injectLibraryMainFragment(fragment);
  }

  /**
   * Writes the four fields through the injector's static methods, in the same order as
   * injectMembers, without creating an injector object.
   */
  private LibraryMainFragment injectLibraryMainFragment(LibraryMainFragment instance) {
    // The wrapped provider itself is passed, so the bindings and the features behind them are
    // built on the fragment's first get, not during injection.
    LibraryMainFragment_MembersInjector.injectBindingsProvider(instance, libraryMainBindingsProvider);
    // These three are read fresh from the dependencies on every inject call and are not cached in
    // the component. checkNotNullFromComponent throws if an accessor returns null, so a missing
    // dependency fails during injection rather than later inside the fragment.
    LibraryMainFragment_MembersInjector.injectLangToolbarDelegateFactory(instance, Preconditions.checkNotNullFromComponent(libraryMainDependencies.getLangToolbarDelegateFactory()));
    LibraryMainFragment_MembersInjector.injectEventsLogger(instance, Preconditions.checkNotNullFromComponent(libraryMainDependencies.provideEventsLogger()));
    LibraryMainFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(libraryMainDependencies.provideLibraryCoordinator()));
    return instance;
  }

  /**
   * Stateless. create rejects a null dependencies object before any provider is built, so the
   * component never holds null there.
   */
  private static final class Factory implements LibraryMainComponent.Factory {
    @Override
    public LibraryMainComponent create(LibraryMainDependencies libraryMainDependencies) {
      Preconditions.checkNotNull(libraryMainDependencies);
      return new DaggerLibraryMainComponent(libraryMainDependencies);
    }
  }

  /**
   * Adapter that defers the call to provideAndroidTimeCapsule until get and null-checks the result
   * each time. It caches nothing, so repeated gets call the dependency again. Each adapter class
   * below has the same shape for a single dependency method.
   */
  private static final class AndroidTimeCapsuleProvider implements Provider<AndroidTimeCapsule> {
    private final LibraryMainDependencies libraryMainDependencies;

    AndroidTimeCapsuleProvider(LibraryMainDependencies libraryMainDependencies) {
      this.libraryMainDependencies = libraryMainDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      return Preconditions.checkNotNullFromComponent(libraryMainDependencies.provideAndroidTimeCapsule());
    }
  }

  private static final class BookChooserFeatureProvider implements Provider<BookChooserFeature> {
    private final LibraryMainDependencies libraryMainDependencies;

    BookChooserFeatureProvider(LibraryMainDependencies libraryMainDependencies) {
      this.libraryMainDependencies = libraryMainDependencies;
    }

    @Override
    public BookChooserFeature get() {
      return Preconditions.checkNotNullFromComponent(libraryMainDependencies.provideBookChooserFeature());
    }
  }

  private static final class LibraryRepositoryProvider implements Provider<LibraryRepository> {
    private final LibraryMainDependencies libraryMainDependencies;

    LibraryRepositoryProvider(LibraryMainDependencies libraryMainDependencies) {
      this.libraryMainDependencies = libraryMainDependencies;
    }

    @Override
    public LibraryRepository get() {
      return Preconditions.checkNotNullFromComponent(libraryMainDependencies.provideLibraryRepository());
    }
  }

  /**
   * Shared by the item factory and the transformer. Each get goes back to
   * provideL10nResourcesProvider, so the two may receive separate objects if that accessor returns
   * new ones.
   */
  private static final class L10nResourcesProvider implements Provider<L10nResourcesOverall> {
    private final LibraryMainDependencies libraryMainDependencies;

    L10nResourcesProvider(LibraryMainDependencies libraryMainDependencies) {
      this.libraryMainDependencies = libraryMainDependencies;
    }

    @Override
    public L10nResourcesOverall get() {
      return Preconditions.checkNotNullFromComponent(libraryMainDependencies.provideL10nResourcesProvider());
    }
  }

  private static final class LanguageLevelStringResProviderProvider implements Provider<LanguageLevelStringResProvider> {
    private final LibraryMainDependencies libraryMainDependencies;

    LanguageLevelStringResProviderProvider(LibraryMainDependencies libraryMainDependencies) {
      this.libraryMainDependencies = libraryMainDependencies;
    }

    @Override
    public LanguageLevelStringResProvider get() {
      return Preconditions.checkNotNullFromComponent(libraryMainDependencies.getLanguageLevelStringResProvider());
    }
  }

  /**
   * Feeds both the adapter item factory and the bindings. Because this adapter does not cache,
   * sharing one LibraryFeature between them relies on the dependencies returning the same
   * instance.
   */
  private static final class LibraryFeatureProvider implements Provider<LibraryFeature> {
    private final LibraryMainDependencies libraryMainDependencies;

    LibraryFeatureProvider(LibraryMainDependencies libraryMainDependencies) {
      this.libraryMainDependencies = libraryMainDependencies;
    }

    @Override
    public LibraryFeature get() {
      return Preconditions.checkNotNullFromComponent(libraryMainDependencies.provideLibraryFeature());
    }
  }

  private static final class LibraryScreenTemplateProviderProvider implements Provider<LibraryScreenTemplateProvider> {
    private final LibraryMainDependencies libraryMainDependencies;

    LibraryScreenTemplateProviderProvider(LibraryMainDependencies libraryMainDependencies) {
      this.libraryMainDependencies = libraryMainDependencies;
    }

    @Override
    public LibraryScreenTemplateProvider get() {
      return Preconditions.checkNotNullFromComponent(libraryMainDependencies.getLibraryScreenTemplateProvider());
    }
  }

  private static final class BookshelvesParametersProviderProvider implements Provider<BookshelvesParametersProvider> {
    private final LibraryMainDependencies libraryMainDependencies;

    BookshelvesParametersProviderProvider(LibraryMainDependencies libraryMainDependencies) {
      this.libraryMainDependencies = libraryMainDependencies;
    }

    @Override
    public BookshelvesParametersProvider get() {
      return Preconditions.checkNotNullFromComponent(libraryMainDependencies.getBookshelvesParametersProvider());
    }
  }

  /**
   * Passed only to the bindings factory, so its get runs when the bindings are first built.
   */
  private static final class UserBooksFeatureProvider implements Provider<UserBooksFeature> {
    private final LibraryMainDependencies libraryMainDependencies;

    UserBooksFeatureProvider(LibraryMainDependencies libraryMainDependencies) {
      this.libraryMainDependencies = libraryMainDependencies;
    }

    @Override
    public UserBooksFeature get() {
      return Preconditions.checkNotNullFromComponent(libraryMainDependencies.provideUserBooksFeature());
    }
  }

  /**
   * provideRecommendationsFeature is not called until the cached bindings are first requested
   * through the fragment's provider.
   */
  private static final class RecommendationsFeatureProvider implements Provider<RecommendationsFeature> {
    private final LibraryMainDependencies libraryMainDependencies;

    RecommendationsFeatureProvider(LibraryMainDependencies libraryMainDependencies) {
      this.libraryMainDependencies = libraryMainDependencies;
    }

    @Override
    public RecommendationsFeature get() {
      return Preconditions.checkNotNullFromComponent(libraryMainDependencies.provideRecommendationsFeature());
    }
  }
}
