/*
 * Wires the object graph for the filters screen from a FilterType and a FiltersDependencies
 * instance supplied through the static factory. initialize builds the provider chain once per
 * component: the dependency-backed providers and the FilterType feed a cached FiltersFeature,
 * localisation resources feed a cached FiltersTransformer, and both feed a cached FiltersBindings.
 * inject then hands the bindings provider and a coordinator from the dependencies to a
 * FiltersFragment. Each component instance owns its own cached objects, so two components built
 * with different filter types never share a feature or bindings.
 */
package com.alnetor.library.ui.filters.di;

import com.badoo.mvicore.android.AndroidTimeCapsule;
import com.alnetor.ewa_core.provider.L10nResourcesOverall;
import com.alnetor.library.domain.entity.FilterType;
import com.alnetor.library.domain.feature.filters.FiltersFeature;
import com.alnetor.library.domain.feature.filters.FiltersFeature_Factory;
import com.alnetor.library.domain.repository.LibraryRepository;
import com.alnetor.library.ui.filters.FiltersBindings;
import com.alnetor.library.ui.filters.FiltersBindings_Factory;
import com.alnetor.library.ui.filters.FiltersFragment;
import com.alnetor.library.ui.filters.FiltersFragment_MembersInjector;
import com.alnetor.library.ui.filters.transformer.FiltersTransformer;
import com.alnetor.library.ui.filters.transformer.FiltersTransformer_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFiltersComponent implements FiltersComponent {
  private final FiltersDependencies filtersDependencies;

  private final DaggerFiltersComponent filtersComponent = this;

  private Provider<AndroidTimeCapsule> provideAndroidTimeCapsuleProvider;

  private Provider<FilterType> typeProvider;

  private Provider<LibraryRepository> provideLibraryRepositoryProvider;

  private Provider<FiltersFeature> filtersFeatureProvider;

  private Provider<L10nResourcesOverall> provideL10nResourcesProvider;

  private Provider<FiltersTransformer> filtersTransformerProvider;

  private Provider<FiltersBindings> filtersBindingsProvider;

  // Private so that the nested Factory, which null-checks both arguments first, is the only way
  // in.
  private DaggerFiltersComponent(FiltersDependencies filtersDependenciesParam,
      FilterType typeParam) {
    this.filtersDependencies = filtersDependenciesParam;
    // The dependencies field is assigned before initialize because injectFiltersFragment later
    // reads it for the coordinator.
    initialize(filtersDependenciesParam, typeParam);
  }

  public static FiltersComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FiltersDependencies filtersDependenciesParam,
      final FilterType typeParam) {
    this.provideAndroidTimeCapsuleProvider = new AndroidTimeCapsuleProvider(filtersDependenciesParam);
    // Wraps the caller-given filter type so it can be handed to FiltersFeature_Factory like any
    // other provider.
    this.typeProvider = InstanceFactory.create(typeParam);
    this.provideLibraryRepositoryProvider = new LibraryRepositoryProvider(filtersDependenciesParam);
    // DoubleCheck memoises the first result, so all fragments injected by this component share one
    // FiltersFeature.
    this.filtersFeatureProvider = DoubleCheck.provider(FiltersFeature_Factory.create(provideAndroidTimeCapsuleProvider, typeProvider, provideLibraryRepositoryProvider));
    this.provideL10nResourcesProvider = new L10nResourcesProvider(filtersDependenciesParam);
    this.filtersTransformerProvider = DoubleCheck.provider(FiltersTransformer_Factory.create(provideL10nResourcesProvider));
    // Also memoised, so repeated get calls on the fragment's bindings provider return the same
    // FiltersBindings.
    this.filtersBindingsProvider = DoubleCheck.provider(FiltersBindings_Factory.create(filtersFeatureProvider, filtersTransformerProvider));
  }

  @Override
  public void inject(FiltersFragment fragment) {
    injectFiltersFragment(fragment);
  }

  private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
    FiltersFragment_MembersInjector.injectBindingsProvider(instance, filtersBindingsProvider);
    // The coordinator is fetched from the dependencies on each inject call and a null result
    // throws NullPointerException instead of being stored.
    FiltersFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(filtersDependencies.provideLibraryCoordinator()));
    return instance;
  }

  private static final class Factory implements FiltersComponent.Factory {
    @Override
    public FiltersComponent create(FilterType type, FiltersDependencies filtersDependencies) {
      // Both arguments are rejected with NullPointerException up front, so initialize never sees a
      // null type or dependencies object.
      Preconditions.checkNotNull(type);
      Preconditions.checkNotNull(filtersDependencies);
      return new DaggerFiltersComponent(filtersDependencies, type);
    }
  }

  // Adapts a FiltersDependencies method to a Provider; the lookup is deferred until get and
  // repeated on each call, with null results rejected.
  private static final class AndroidTimeCapsuleProvider implements Provider<AndroidTimeCapsule> {
    private final FiltersDependencies filtersDependencies;

    AndroidTimeCapsuleProvider(FiltersDependencies filtersDependencies) {
      this.filtersDependencies = filtersDependencies;
    }

    @Override
    public AndroidTimeCapsule get() {
      return Preconditions.checkNotNullFromComponent(filtersDependencies.provideAndroidTimeCapsule());
    }
  }

  private static final class LibraryRepositoryProvider implements Provider<LibraryRepository> {
    private final FiltersDependencies filtersDependencies;

    LibraryRepositoryProvider(FiltersDependencies filtersDependencies) {
      this.filtersDependencies = filtersDependencies;
    }

    @Override
    public LibraryRepository get() {
      return Preconditions.checkNotNullFromComponent(filtersDependencies.provideLibraryRepository());
    }
  }

  private static final class L10nResourcesProvider implements Provider<L10nResourcesOverall> {
    private final FiltersDependencies filtersDependencies;

    L10nResourcesProvider(FiltersDependencies filtersDependencies) {
      this.filtersDependencies = filtersDependencies;
    }

    @Override
    public L10nResourcesOverall get() {
      return Preconditions.checkNotNullFromComponent(filtersDependencies.provideL10nResourcesProvider());
    }
  }
}
