/*
 * Wires the collection screen's object graph from a catalogue id and a CollectionDependencies
 * object. Factory.create rejects null for either argument and builds the component, whose
 * constructor calls initialize to assign every provider field in dependency order. Outside
 * dependencies are wrapped in small Provider classes that call CollectionDependencies on each
 * get(). The transformer, collection feature and bindings are wrapped in DoubleCheck, so each is
 * built once per component. inject() then writes the bindings provider and the coordinator into a
 * CollectionFragment.
 */
package com.alnetor.library.ui.collection.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.domain.feature.collection.CollectionFeature;
import com.alnetor.library.domain.feature.collection.CollectionFeature_Factory;
import com.alnetor.library.domain.feature.library.LibraryFeature;
import com.alnetor.library.domain.feature.recommendations.RecommendationsFeature;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.ui.collection.CollectionBindings;
import com.alnetor.library.ui.collection.CollectionBindings_Factory;
import com.alnetor.library.ui.collection.CollectionFragment;
import com.alnetor.library.ui.collection.CollectionFragment_MembersInjector;
import com.alnetor.library.ui.collection.transformer.CollectionTransformer;
import com.alnetor.library.ui.collection.transformer.CollectionTransformer_Factory;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory;
import com.alnetor.library.ui.common.LibraryAdapterItemFactory_Factory;
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCollectionComponent implements CollectionComponent {
  /**
   * Kept after initialize because injectCollectionFragment reads the coordinator from it on each
   * inject call.
   */
  private final CollectionDependencies collectionDependencies;

  private final DaggerCollectionComponent collectionComponent = this;

  private Provider<LibraryFeature> provideLibraryFeatureProvider;

  private Provider<LanguageLevelStringResProvider> getLanguageLevelStringResProvider;

  private Provider<L10nResourcesOverall> provideL10nResourcesProvider;

  private Provider<LibraryAdapterItemFactory> libraryAdapterItemFactoryProvider;

  private Provider<CollectionTransformer> collectionTransformerProvider;

  private Provider<AndroidTimeCapsule> provideAndroidTimeCapsuleProvider;

  private Provider<String> catalogueIdProvider;

  private Provider<LibraryRepository> provideLibraryRepositoryProvider;

  private Provider<CollectionFeature> collectionFeatureProvider;

  private Provider<RecommendationsFeature> provideRecommendationsFeatureProvider;

  private Provider<CollectionBindings> collectionBindingsProvider;

  /**
   * Private, so components come only from factory().create, which runs the null checks first.
   */
  private DaggerCollectionComponent(CollectionDependencies collectionDependenciesParam,
      String catalogueIdParam) {
    this.collectionDependencies = collectionDependenciesParam;
    initialize(collectionDependenciesParam, catalogueIdParam);
  }

  public static CollectionComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Order matters: each provider field must be assigned before a later create call captures it,
   * because create stores the reference it is given, and a field still null at that point would
   * leave a null provider inside the graph.
   */
  private void initialize(final CollectionDependencies collectionDependenciesParam,
      final String catalogueIdParam) {
    this.provideLibraryFeatureProvider = new LibraryFeatureProvider(collectionDependenciesParam);
    // Outside dependencies are wrapped, not fetched here: every get() on these wrappers calls
    // CollectionDependencies again and throws if it returns null.
    this.getLanguageLevelStringResProvider = new LanguageLevelStringResValueProvider(collectionDependenciesParam);
    this.provideL10nResourcesProvider = new L10nResourcesOverallProvider(collectionDependenciesParam);
    // Not wrapped in DoubleCheck, so each get() builds a new LibraryAdapterItemFactory; its only
    // user here is the DoubleCheck-wrapped transformer below, which requests it when that
    // transformer is first built.
    this.libraryAdapterItemFactoryProvider = LibraryAdapterItemFactory_Factory.create(getLanguageLevelStringResProvider, provideL10nResourcesProvider, provideLibraryFeatureProvider);
    // DoubleCheck keeps the first result, so one CollectionTransformer is shared for the lifetime
    // of this component.
    this.collectionTransformerProvider = DoubleCheck.provider(CollectionTransformer_Factory.create(libraryAdapterItemFactoryProvider));
    this.provideAndroidTimeCapsuleProvider = new AndroidTimeCapsuleProvider(collectionDependenciesParam);
    // The catalogue id from create() becomes a constant provider, so every CollectionFeature built
    // here sees that same id.
    this.catalogueIdProvider = InstanceFactory.create(catalogueIdParam);
    this.provideLibraryRepositoryProvider = new LibraryRepositoryProvider(collectionDependenciesParam);
    // Arguments follow the order time capsule, catalogue id, repository to match
    // CollectionFeature_Factory.create; DoubleCheck limits this to one feature per component.
    this.collectionFeatureProvider = DoubleCheck.provider(CollectionFeature_Factory.create(provideAndroidTimeCapsuleProvider, catalogueIdProvider, provideLibraryRepositoryProvider));
    this.provideRecommendationsFeatureProvider = new RecommendationsFeatureProvider(collectionDependenciesParam);
    // The bindings are cached too, so every get() on the provider handed to fragments returns the
    // same CollectionBindings, which shares the single transformer and collection feature above.
    this.collectionBindingsProvider = DoubleCheck.provider(CollectionBindings_Factory.create(provideLibraryFeatureProvider, collectionTransformerProvider, collectionFeatureProvider, provideRecommendationsFeatureProvider));
  }

  @Override
  public void inject(CollectionFragment fragment) {
    // The fragment returned by injectCollectionFragment is dropped; injection changes the passed
    // object in place.
    injectCollectionFragment(fragment);
  }

  private CollectionFragment injectCollectionFragment(CollectionFragment instance) {
    // Hands over the caching provider rather than a value, so the bindings are not built until the
    // fragment asks for them.
    CollectionFragment_MembersInjector.injectBindingsProvider(instance, collectionBindingsProvider);
    // The coordinator is fetched from the dependencies on every inject call, and a null result
    // throws inside Preconditions instead of leaving the field unset.
    CollectionFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(collectionDependencies.provideCoordinator()));
    return instance;
  }

  private static final class Factory implements CollectionComponent.Factory {
    @Override
    public CollectionComponent create(String catalogueId, CollectionDependencies dependencies) {
      // Both arguments are checked before any provider exists, so a component is never created
      // without its id and dependencies.
      Preconditions.checkNotNull(catalogueId);
      Preconditions.checkNotNull(dependencies);
      return new DaggerCollectionComponent(dependencies, catalogueId);
    }
  }

  /**
   * This wrapper and the ones after it hold the dependencies object and forward get() to one of
   * its methods without caching, so each value lives as long as CollectionDependencies decides.
   */
  private static final class LibraryFeatureProvider implements Provider<LibraryFeature> {
    private final CollectionDependencies collectionDependencies;

    LibraryFeatureProvider(CollectionDependencies collectionDependencies) {
      this.collectionDependencies = collectionDependencies;
    }

    @Override
    public LibraryFeature get() {
      return Preconditions.checkNotNullFromComponent(collectionDependencies.provideLibraryFeature());
    }
  }

  private static final class LanguageLevelStringResValueProvider implements Provider<LanguageLevelStringResProvider> {
    private final CollectionDependencies collectionDependencies;

    LanguageLevelStringResValueProvider(CollectionDependencies collectionDependencies) {
      this.collectionDependencies = collectionDependencies;
    }

    @Override
    public LanguageLevelStringResProvider get() {
      // Its only user here is the LibraryAdapterItemFactory provider, so it is read when that
      // factory is built.
      return Preconditions.checkNotNullFromComponent(collectionDependencies.getLanguageLevelStringResProvider());
    }
  }

  private static final class L10nResourcesOverallProvider implements Provider<L10nResourcesOverall> {
    private final CollectionDependencies collectionDependencies;

    L10nResourcesOverallProvider(CollectionDependencies collectionDependencies) {
      this.collectionDependencies = collectionDependencies;
    }

    @Override
    public L10nResourcesOverall get() {
      // Forwards to provideL10nResourcesProvider, whose result is used directly as the
      // L10nResourcesOverall value.
      return Preconditions.checkNotNullFromComponent(collectionDependencies.provideL10nResourcesProvider());
    }
  }

  private static final class AndroidTimeCapsuleProvider implements Provider<AndroidTimeCapsule> {
    private final CollectionDependencies collectionDependencies;

    AndroidTimeCapsuleProvider(CollectionDependencies collectionDependencies) {
      this.collectionDependencies = collectionDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      // The time capsule is looked up again on each get(); only the DoubleCheck around
      // CollectionFeature limits it to one lookup per component.
      return Preconditions.checkNotNullFromComponent(collectionDependencies.provideAndroidTimeCapsule());
    }
  }

  private static final class LibraryRepositoryProvider implements Provider<LibraryRepository> {
    private final CollectionDependencies collectionDependencies;

    LibraryRepositoryProvider(CollectionDependencies collectionDependencies) {
      this.collectionDependencies = collectionDependencies;
    }

    @Override
    public LibraryRepository get() {
      // Like the time capsule, the repository is read only when the single CollectionFeature is
      // built.
      return Preconditions.checkNotNullFromComponent(collectionDependencies.provideLibraryRepository());
    }
  }

  private static final class RecommendationsFeatureProvider implements Provider<RecommendationsFeature> {
    private final CollectionDependencies collectionDependencies;

    RecommendationsFeatureProvider(CollectionDependencies collectionDependencies) {
      this.collectionDependencies = collectionDependencies;
    }

    @Override
    public RecommendationsFeature get() {
      // Recommendations come from the dependencies rather than from
      // RecommendationsFeature_Factory, so this component neither builds nor caches that feature
      // itself.
      return Preconditions.checkNotNullFromComponent(collectionDependencies.provideRecommendationsFeature());
    }
  }
}
