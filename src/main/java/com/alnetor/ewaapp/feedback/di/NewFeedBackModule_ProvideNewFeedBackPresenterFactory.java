/*
 * Produces NewFeedBackPresenter instances for the component from three providers: repository,
 * preferences manager and error handler. get pulls one value from each provider and passes them to
 * the static provide method, which calls NewFeedBackModule and rejects a null result. This factory
 * caches nothing, so each get builds a new presenter; the component wraps it in DoubleCheck to
 * keep a single one.
 */
package com.alnetor.ewaapp.feedback.di;

import com.alnetor.ewaapp.ErrorHandler;
import com.alnetor.ewaapp.feedback.domain.repository.NewFeedBackRepository;
import com.alnetor.ewaapp.feedback.presentation.NewFeedBackPresenter;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewFeedBackModule_ProvideNewFeedBackPresenterFactory implements Factory<NewFeedBackPresenter> {
  private final Provider<NewFeedBackRepository> repositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public NewFeedBackModule_ProvideNewFeedBackPresenterFactory(
      Provider<NewFeedBackRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NewFeedBackPresenter get() {
    // Providers are read in constructor order; reading the repository may first build the service
    // and repository if they are not yet cached.
    return provideNewFeedBackPresenter(repositoryProvider.get(), preferencesManagerProvider.get(), errorHandlerProvider.get());
  }

  public static NewFeedBackModule_ProvideNewFeedBackPresenterFactory create(
      Provider<NewFeedBackRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new NewFeedBackModule_ProvideNewFeedBackPresenterFactory(repositoryProvider, preferencesManagerProvider, errorHandlerProvider);
  }

  // Static so the component or tests can build a presenter directly from ready instances without
  // providers.
  public static NewFeedBackPresenter provideNewFeedBackPresenter(NewFeedBackRepository repository,
      PreferencesManager preferencesManager, ErrorHandler errorHandler) {
    // checkNotNullFromProvides throws if the module method returns null, because this binding is
    // not marked nullable.
    return Preconditions.checkNotNullFromProvides(NewFeedBackModule.provideNewFeedBackPresenter(repository, preferencesManager, errorHandler));
  }
}
