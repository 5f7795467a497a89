/*
 * Assembles the courses-view screen's object graph from a CoursesViewDependencies. Factory.create
 * checks the argument, the constructor runs initialize to build the Provider chain, and inject
 * gives CoursesViewFragment a Provider of CoursesViewBindings. Five small adapter classes read the
 * external services from CoursesViewDependencies lazily on each get(). The transformer,
 * repository, feature and bindings Providers are wrapped in DoubleCheck, so each is built once per
 * component on first use and then shared by every fragment this component injects.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.settings.presentation.coursesview.data.repository.CoursesViewRepositoryImpl;
import com.alnetor.ewaapp.settings.presentation.coursesview.data.repository.CoursesViewRepositoryImpl_Factory;
import com.alnetor.ewaapp.settings.presentation.coursesview.domain.feature.CoursesViewFeature;
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.CoursesViewBindings;
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.CoursesViewBindings_Factory;
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.CoursesViewFragment;
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.CoursesViewFragment_MembersInjector;
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.transformer.CoursesViewTransformer;
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.transformer.CoursesViewTransformer_Factory;
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoursesViewComponent implements CoursesViewComponent {
  private final DaggerCoursesViewComponent coursesViewComponent = this;

  private Provider<L10nResourcesProvider> provideL10nResourcesProvider;

  private Provider<CoursesViewTransformer> coursesViewTransformerProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<CoursesViewRepositoryImpl> coursesViewRepositoryImplProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<EventsLogger> provideEventsLoggerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<CoursesViewFeature> provideCoursesViewFeatureProvider;

  private Provider<CoursesViewBindings> coursesViewBindingsProvider;

  private DaggerCoursesViewComponent(CoursesViewDependencies coursesViewDependencies) {

    initialize(coursesViewDependencies);
  }

  public static CoursesViewComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final CoursesViewDependencies coursesViewDependencies) {
    // Order matters here. Each Provider must be assigned before a later line passes it to a
    // factory, because a factory keeps the reference it receives at creation.
    this.provideL10nResourcesProvider = new L10nResourcesDependencyProvider(coursesViewDependencies);
    // The transformer depends only on localized resources and is cached once built.
    this.coursesViewTransformerProvider = DoubleCheck.provider(CoursesViewTransformer_Factory.create(provideL10nResourcesProvider));
    this.provideApiServiceProvider = new ApiServiceDependencyProvider(coursesViewDependencies);
    // One repository exists per component, and its ApiService is read from the dependencies only
    // when the repository is first requested.
    this.coursesViewRepositoryImplProvider = DoubleCheck.provider(CoursesViewRepositoryImpl_Factory.create(provideApiServiceProvider));
    this.provideUserInteractorProvider = new UserInteractorDependencyProvider(coursesViewDependencies);
    this.provideEventsLoggerProvider = new EventsLoggerDependencyProvider(coursesViewDependencies);
    this.provideErrorHandlerProvider = new ErrorHandlerDependencyProvider(coursesViewDependencies);
    // The raw Provider cast lets the CoursesViewRepositoryImpl Provider serve as the factory's
    // repository parameter. The feature therefore receives the same cached repository instance.
    this.provideCoursesViewFeatureProvider = DoubleCheck.provider(CoursesViewModule_ProvideCoursesViewFeatureFactory.create((Provider) coursesViewRepositoryImplProvider, provideUserInteractorProvider, provideEventsLoggerProvider, provideErrorHandlerProvider));
    // The bindings share the uncached user interactor Provider with the feature. Each get() on it
    // calls provideUserInteractor again, so the feature and the bindings each trigger their own
    // call.
    this.coursesViewBindingsProvider = DoubleCheck.provider(CoursesViewBindings_Factory.create(coursesViewTransformerProvider, provideCoursesViewFeatureProvider, provideUserInteractorProvider));
  }

  @Override
  public void inject(CoursesViewFragment fragment) {
    injectCoursesViewFragment(fragment);
  }

  private CoursesViewFragment injectCoursesViewFragment(CoursesViewFragment instance) {
    // The fragment gets the cached bindings Provider, so its first get() decides when the whole
    // chain of transformer, repository and feature is built.
    CoursesViewFragment_MembersInjector.injectBindingsProvider(instance, coursesViewBindingsProvider);
    return instance;
  }

  private static final class Factory implements CoursesViewComponent.Factory {
    @Override
    public CoursesViewComponent create(CoursesViewDependencies coursesViewDependencies) {
      // Rejects a null dependencies object up front with NullPointerException.
      Preconditions.checkNotNull(coursesViewDependencies);
      return new DaggerCoursesViewComponent(coursesViewDependencies);
    }
  }

  private static final class L10nResourcesDependencyProvider implements Provider<L10nResourcesProvider> {
    private final CoursesViewDependencies coursesViewDependencies;

    L10nResourcesDependencyProvider(CoursesViewDependencies coursesViewDependencies) {
      this.coursesViewDependencies = coursesViewDependencies;
    }

    @Override
    public L10nResourcesProvider get() {
      // Like the other adapters below, this calls the dependencies object on every get() and
      // throws NullPointerException if it returns null.
      return Preconditions.checkNotNullFromComponent(coursesViewDependencies.provideL10nResourcesProvider());
    }
  }

  private static final class ApiServiceDependencyProvider implements Provider<ApiService> {
    private final CoursesViewDependencies coursesViewDependencies;

    ApiServiceDependencyProvider(CoursesViewDependencies coursesViewDependencies) {
      this.coursesViewDependencies = coursesViewDependencies;
    }

    @Override
    public ApiService get() {
      // Read only when the repository is first created, because the repository Provider caches its
      // result.
      return Preconditions.checkNotNullFromComponent(coursesViewDependencies.provideApiService());
    }
  }

  private static final class UserInteractorDependencyProvider implements Provider<UserInteractor> {
    private final CoursesViewDependencies coursesViewDependencies;

    UserInteractorDependencyProvider(CoursesViewDependencies coursesViewDependencies) {
      this.coursesViewDependencies = coursesViewDependencies;
    }

    @Override
    public UserInteractor get() {
      // Called once for the feature and once for the bindings, each under its own DoubleCheck
      // wrapper.
      return Preconditions.checkNotNullFromComponent(coursesViewDependencies.provideUserInteractor());
    }
  }

  private static final class EventsLoggerDependencyProvider implements Provider<EventsLogger> {
    private final CoursesViewDependencies coursesViewDependencies;

    EventsLoggerDependencyProvider(CoursesViewDependencies coursesViewDependencies) {
      this.coursesViewDependencies = coursesViewDependencies;
    }

    @Override
    public EventsLogger get() {
      // Needed only when the feature is first built.
      return Preconditions.checkNotNullFromComponent(coursesViewDependencies.provideEventsLogger());
    }
  }

  private static final class ErrorHandlerDependencyProvider implements Provider<ErrorHandler> {
    private final CoursesViewDependencies coursesViewDependencies;

    ErrorHandlerDependencyProvider(CoursesViewDependencies coursesViewDependencies) {
      this.coursesViewDependencies = coursesViewDependencies;
    }

    @Override
    public ErrorHandler get() {
      // Also needed only when the feature is first built, since the feature Provider caches its
      // result.
      return Preconditions.checkNotNullFromComponent(coursesViewDependencies.provideErrorHandler());
    }
  }
}
