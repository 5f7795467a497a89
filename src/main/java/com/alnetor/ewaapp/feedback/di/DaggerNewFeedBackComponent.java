/*
 * Builds the feedback screen's object graph from a dependencies object: the API service,
 * preferences manager and error handler are read from it, and the feedback service, repository and
 * presenter are built on top. The service feeds the repository, and the repository, preferences
 * manager and error handler feed the presenter. The service, repository and presenter are each
 * cached per component by DoubleCheck, so every inject call on one component receives the same
 * presenter. A component can be obtained only through factory().create.
 */
package com.alnetor.ewaapp.feedback.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.feedback.data.net.NewFeedBackService;
import com.alnetor.ewaapp.feedback.domain.repository.NewFeedBackRepository;
import com.alnetor.ewaapp.feedback.presentation.NewFeedBackPresenter;
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity;
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity_MembersInjector;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNewFeedBackComponent implements NewFeedBackComponent {
  private final DaggerNewFeedBackComponent newFeedBackComponent = this;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<NewFeedBackService> provideNewFeedBackServiceProvider;

  private Provider<NewFeedBackRepository> provideNewFeedBackRepositoryProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<NewFeedBackPresenter> provideNewFeedBackPresenterProvider;

  private DaggerNewFeedBackComponent(NewFeedBackDependencies newFeedBackDependenciesParam) {

    initialize(newFeedBackDependenciesParam);

  }

  // Only way to get a component, since the constructor is private.
  public static NewFeedBackComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NewFeedBackDependencies newFeedBackDependenciesParam) {
    // This provider asks the dependencies object again on each get and keeps nothing; caching of
    // the service built from it comes from the DoubleCheck wrapper on the next line.
    this.provideApiServiceProvider = new ApiServiceProvider(newFeedBackDependenciesParam);
    // DoubleCheck builds the service on the first get and returns that same instance afterwards,
    // with thread-safe lazy initialisation.
    this.provideNewFeedBackServiceProvider = DoubleCheck.provider(NewFeedBackModule_ProvideNewFeedBackServiceFactory.create(provideApiServiceProvider));
    this.provideNewFeedBackRepositoryProvider = DoubleCheck.provider(NewFeedBackModule_ProvideNewFeedBackRepositoryFactory.create(provideNewFeedBackServiceProvider));
    this.providePreferencesManagerProvider = new PreferencesManagerProvider(newFeedBackDependenciesParam);
    this.provideErrorHandlerProvider = new ErrorHandlerProvider(newFeedBackDependenciesParam);
    // Must stay after the repository, preferences and error handler providers are assigned,
    // because create captures the current field values; moving it earlier would hand null
    // providers to the presenter factory.
    this.provideNewFeedBackPresenterProvider = DoubleCheck.provider(NewFeedBackModule_ProvideNewFeedBackPresenterFactory.create(provideNewFeedBackRepositoryProvider, providePreferencesManagerProvider, provideErrorHandlerProvider));
  }

  @Override
  public void inject(NewFeedbackActivity newFeedbackActivity) {
    injectNewFeedbackActivity(newFeedbackActivity);
  }

  private NewFeedbackActivity injectNewFeedbackActivity(NewFeedbackActivity instance) {
    // The first inject builds the whole service, repository and presenter chain; later injects
    // reuse the cached presenter.
    NewFeedbackActivity_MembersInjector.injectMPresenter(instance, provideNewFeedBackPresenterProvider.get());
    return instance;
  }

  private static final class Factory implements NewFeedBackComponent.Factory {
    @Override
    public NewFeedBackComponent create(NewFeedBackDependencies newFeedBackDependencies) {
      // Fails at creation with a NullPointerException when no dependencies are given, instead of
      // later when a provider is first used.
      Preconditions.checkNotNull(newFeedBackDependencies);
      return new DaggerNewFeedBackComponent(newFeedBackDependencies);
    }
  }

  private static final class ApiServiceProvider implements Provider<ApiService> {
    private final NewFeedBackDependencies newFeedBackDependencies;

    ApiServiceProvider(NewFeedBackDependencies newFeedBackDependencies) {
      this.newFeedBackDependencies = newFeedBackDependencies;
    }

    @Override
    public ApiService get() {
      // Throws if the dependencies object returns null, because a binding supplied by a component
      // dependency may not be null.
      return Preconditions.checkNotNullFromComponent(newFeedBackDependencies.provideApiService());
    }
  }

  private static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
    private final NewFeedBackDependencies newFeedBackDependencies;

    PreferencesManagerProvider(NewFeedBackDependencies newFeedBackDependencies) {
      this.newFeedBackDependencies = newFeedBackDependencies;
    }

    @Override
    public PreferencesManager get() {
      return Preconditions.checkNotNullFromComponent(newFeedBackDependencies.providePreferencesManager());
    }
  }

  private static final class ErrorHandlerProvider implements Provider<ErrorHandler> {
    private final NewFeedBackDependencies newFeedBackDependencies;

    ErrorHandlerProvider(NewFeedBackDependencies newFeedBackDependencies) {
      this.newFeedBackDependencies = newFeedBackDependencies;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(newFeedBackDependencies.provideErrorHandler());
    }
  }
}
