/*
 * Builds the object graph for the material preview screen from an id, a book type, a source-page
 * string and a MaterialPreviewDependencies object. factory().create checks all four arguments for
 * null and runs the constructor, which calls initialize to wire the providers. Some providers wrap
 * the dependencies, some return the three arguments as constants, and DoubleCheck memoizes the
 * preview feature, the transformer and the bindings. inject then gives a fragment the bindings
 * provider and a coordinator fetched straight from the dependencies. Because the memoized
 * providers live in this instance, one component hands the same feature, transformer and bindings
 * to every fragment it injects.
 */
package com.alnetor.library.ui.preview.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.feature.preview.MaterialPreviewFeature;
import com.alnetor.library.domain.feature.preview.MaterialPreviewFeature_Factory;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.ui.container.feature.LibraryRateFeature;
import com.alnetor.library.ui.preview.MaterialPreviewBindings;
import com.alnetor.library.ui.preview.MaterialPreviewBindings_Factory;
import com.alnetor.library.ui.preview.MaterialPreviewFragment;
import com.alnetor.library.ui.preview.MaterialPreviewFragment_MembersInjector;
import com.alnetor.library.ui.preview.transformer.MaterialPreviewTransformer;
import com.alnetor.library.ui.preview.transformer.MaterialPreviewTransformer_Factory;
import com.alnetor.library_domain.BookType;
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider;
import com.alnetor.library_domain.interop.LibraryShareContent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMaterialPreviewComponent implements MaterialPreviewComponent {
  /**
   * Kept after initialize only for inject, which reads the coordinator from it directly on every
   * call instead of going through a provider.
   */
  private final MaterialPreviewDependencies materialPreviewDependencies;

  private final DaggerMaterialPreviewComponent materialPreviewComponent = this;

  private Provider<LibraryFeature> provideLibraryFeatureProvider;

  private Provider<AndroidTimeCapsule> provideAndroidTimeCapsuleProvider;

  /**
   * Together with the two fields below, this returns exactly the argument given to create, the
   * same object on every get().
   */
  private Provider<String> idProvider;

  private Provider<BookType> typeProvider;

  private Provider<String> librarySourcePageProvider;

  private Provider<LibraryRepository> provideLibraryRepositoryProvider;

  private Provider<MaterialPreviewFeature> materialPreviewFeatureProvider;

  private Provider<L10nResourcesOverall> provideL10nResourcesProvider;

  private Provider<LanguageLevelStringResProvider> provideLanguageLevelStringResProvider;

  private Provider<LibraryShareContent> libraryShareContentProvider;

  private Provider<MaterialPreviewTransformer> materialPreviewTransformerProvider;

  private Provider<LibraryRateFeature> provideLibraryRateFeatureProvider;

  private Provider<MaterialPreviewBindings> materialPreviewBindingsProvider;

  /**
   * Private, so construction goes through factory(), whose null checks run first.
   */
  private DaggerMaterialPreviewComponent(MaterialPreviewDependencies materialPreviewDependenciesParam,
      String idParam, BookType typeParam, String librarySourcePageParam) {
    this.materialPreviewDependencies = materialPreviewDependenciesParam;
    initialize(materialPreviewDependenciesParam, idParam, typeParam, librarySourcePageParam);
  }

  public static MaterialPreviewComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final MaterialPreviewDependencies materialPreviewDependenciesParam,
      final String idParam, final BookType typeParam, final String librarySourcePageParam) {
    // The wrapper providers only store the dependencies object. Nothing is fetched from it until a
    // get() call, so a dependency method that returns null fails on first use, not here.
    this.provideLibraryFeatureProvider = new LibraryFeatureProvider(materialPreviewDependenciesParam);
    this.provideAndroidTimeCapsuleProvider = new AndroidTimeCapsuleProvider(materialPreviewDependenciesParam);
    this.idProvider = InstanceFactory.create(idParam);
    this.typeProvider = InstanceFactory.create(typeParam);
    this.librarySourcePageProvider = InstanceFactory.create(librarySourcePageParam);
    this.provideLibraryRepositoryProvider = new LibraryRepositoryProvider(materialPreviewDependenciesParam);
    // Order matters here, because create captures the current field values. Every provider passed
    // in must already be assigned by the lines above, or a null would be captured. DoubleCheck
    // builds the feature on the first get() and returns that same instance afterwards for this
    // component.
    this.materialPreviewFeatureProvider = DoubleCheck.provider(MaterialPreviewFeature_Factory.create(provideAndroidTimeCapsuleProvider, idProvider, typeProvider, librarySourcePageProvider, provideLibraryRepositoryProvider));
    this.provideL10nResourcesProvider = new L10nResourcesProvider(materialPreviewDependenciesParam);
    this.provideLanguageLevelStringResProvider = new LanguageLevelStringResProvider_Provider(materialPreviewDependenciesParam);
    this.libraryShareContentProvider = new LibraryShareContentProvider(materialPreviewDependenciesParam);
    // Memoized the same way. Its three inputs are only wrapper providers, so nothing is read from
    // the dependencies until the transformer is first requested.
    this.materialPreviewTransformerProvider = DoubleCheck.provider(MaterialPreviewTransformer_Factory.create(provideL10nResourcesProvider, provideLanguageLevelStringResProvider, libraryShareContentProvider));
    this.provideLibraryRateFeatureProvider = new LibraryRateFeatureProvider(materialPreviewDependenciesParam);
    // This is assigned last because it needs both memoized providers above. For example, the first
    // get() builds the feature, the transformer and the bindings, and a second get() returns the
    // same bindings without asking the dependencies again.
    this.materialPreviewBindingsProvider = DoubleCheck.provider(MaterialPreviewBindings_Factory.create(provideLibraryFeatureProvider, materialPreviewFeatureProvider, materialPreviewTransformerProvider, provideLibraryRateFeatureProvider));
  }

  @Override
  public void inject(MaterialPreviewFragment fragment) {
    // This can run for several fragments. They all receive the same memoized bindings provider,
    // but each call makes a new provideCoordinator() call.
    injectMaterialPreviewFragment(fragment);
  }

  private MaterialPreviewFragment injectMaterialPreviewFragment(MaterialPreviewFragment instance) {
    MaterialPreviewFragment_MembersInjector.injectBindingsProvider(instance, materialPreviewBindingsProvider);
    // The coordinator is fetched eagerly, so a null from provideCoordinator throws
    // NullPointerException here, during injection.
    MaterialPreviewFragment_MembersInjector.injectNavigationCoordinator(instance, Preconditions.checkNotNullFromComponent(materialPreviewDependencies.provideCoordinator()));
    return instance;
  }

  private static final class Factory implements MaterialPreviewComponent.Factory {
    @Override
    public MaterialPreviewComponent create(String id, BookType type, String librarySourcePage,
        MaterialPreviewDependencies materialPreviewDependencies) {
      // All four arguments are checked before construction, so a null input throws at create time
      // rather than somewhere inside the graph later.
      Preconditions.checkNotNull(id);
      Preconditions.checkNotNull(type);
      Preconditions.checkNotNull(librarySourcePage);
      Preconditions.checkNotNull(materialPreviewDependencies);
      // The constructor takes the dependencies first, unlike create's parameter order.
      return new DaggerMaterialPreviewComponent(materialPreviewDependencies, id, type, librarySourcePage);
    }
  }

  private static final class AndroidTimeCapsuleProvider implements Provider<AndroidTimeCapsule> {
    private final MaterialPreviewDependencies materialPreviewDependencies;

    AndroidTimeCapsuleProvider(MaterialPreviewDependencies materialPreviewDependencies) {
      this.materialPreviewDependencies = materialPreviewDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      // Not cached here, so each get() calls provideAndroidTimeCapsule() again, and a null result
      // throws NullPointerException.
      return Preconditions.checkNotNullFromComponent(materialPreviewDependencies.provideAndroidTimeCapsule());
    }
  }

  private static final class L10nResourcesProvider implements Provider<L10nResourcesOverall> {
    private final MaterialPreviewDependencies materialPreviewDependencies;

    L10nResourcesProvider(MaterialPreviewDependencies materialPreviewDependencies) {
      this.materialPreviewDependencies = materialPreviewDependencies;
    }

    @Override
    public L10nResourcesOverall get() {
      // Re-fetched on each get(), with the same null check as the other wrappers.
      return Preconditions.checkNotNullFromComponent(materialPreviewDependencies.provideL10nResourcesProvider());
    }
  }

  private static final class LanguageLevelStringResProvider_Provider implements Provider<LanguageLevelStringResProvider> {
    private final MaterialPreviewDependencies materialPreviewDependencies;

    LanguageLevelStringResProvider_Provider(MaterialPreviewDependencies materialPreviewDependencies) {
      this.materialPreviewDependencies = materialPreviewDependencies;
    }

    @Override
    public LanguageLevelStringResProvider get() {
      // Named with a _Provider suffix because the dependency type itself is already called
      // LanguageLevelStringResProvider; each get() delegates once and null-checks the result.
      return Preconditions.checkNotNullFromComponent(materialPreviewDependencies.provideLanguageLevelStringResProvider());
    }
  }

  private static final class LibraryFeatureProvider implements Provider<LibraryFeature> {
    private final MaterialPreviewDependencies materialPreviewDependencies;

    LibraryFeatureProvider(MaterialPreviewDependencies materialPreviewDependencies) {
      this.materialPreviewDependencies = materialPreviewDependencies;
    }

    @Override
    public LibraryFeature get() {
      // Not memoized, but the only user is the bindings provider, which is, so within one
      // component this runs once per bindings creation.
      return Preconditions.checkNotNullFromComponent(materialPreviewDependencies.provideLibraryFeature());
    }
  }

  private static final class LibraryRateFeatureProvider implements Provider<LibraryRateFeature> {
    private final MaterialPreviewDependencies materialPreviewDependencies;

    LibraryRateFeatureProvider(MaterialPreviewDependencies materialPreviewDependencies) {
      this.materialPreviewDependencies = materialPreviewDependencies;
    }

    @Override
    public LibraryRateFeature get() {
      // Like the library feature, this is read only when the memoized bindings are first built.
      return Preconditions.checkNotNullFromComponent(materialPreviewDependencies.provideLibraryRateFeature());
    }
  }

  private static final class LibraryRepositoryProvider implements Provider<LibraryRepository> {
    private final MaterialPreviewDependencies materialPreviewDependencies;

    LibraryRepositoryProvider(MaterialPreviewDependencies materialPreviewDependencies) {
      this.materialPreviewDependencies = materialPreviewDependencies;
    }

    @Override
    public LibraryRepository get() {
      // Read only through the memoized preview-feature factory, so the component does not keep its
      // own cached repository.
      return Preconditions.checkNotNullFromComponent(materialPreviewDependencies.provideLibraryRepository());
    }
  }

  private static final class LibraryShareContentProvider implements Provider<LibraryShareContent> {
    private final MaterialPreviewDependencies materialPreviewDependencies;

    LibraryShareContentProvider(MaterialPreviewDependencies materialPreviewDependencies) {
      this.materialPreviewDependencies = materialPreviewDependencies;
    }

    @Override
    public LibraryShareContent get() {
      // This one reads the getter getLibraryShareContent instead of a provide method, with the
      // same null check applied.
      return Preconditions.checkNotNullFromComponent(materialPreviewDependencies.getLibraryShareContent());
    }
  }
}
