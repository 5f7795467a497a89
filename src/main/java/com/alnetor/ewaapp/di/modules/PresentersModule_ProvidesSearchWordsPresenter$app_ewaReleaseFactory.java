/*
 * Supplies a SearchWordsMvp.Presenter to Dagger. Unlike its sibling presenter factories, it takes
 * eight providers, with EventsLogger inserted between QdslHelper and UserInteractor. get()
 * resolves each provider and passes the values to the static helper. The helper calls
 * PresentersModule.providesSearchWordsPresenter$app_ewaRelease and rejects null. The final
 * provider fields are the only state, so every get() call rebuilds the presenter through the
 * module method.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this usable as the Provider<SearchWordsMvp.Presenter> in the
 * graph.
 */
public final class PresentersModule_ProvidesSearchWordsPresenter$app_ewaReleaseFactory implements Factory<SearchWordsMvp.Presenter> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * This is the provider that sets this factory apart from the other presenter factories. Its
   * position, seventh of eight, is fixed by the constructor, create and the helper signatures
   * alike.
   */
  private final Provider<EventsLogger> eventsLoggerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Only records the eight providers. None is invoked here, so the dependencies are resolved
   * lazily on each get().
   */
  public PresentersModule_ProvidesSearchWordsPresenter$app_ewaReleaseFactory(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SearchWordsMvp.Presenter get() {
    // Arguments are evaluated left to right, so eventsLoggerProvider is queried after
    // qdslHelperProvider and before userInteractorProvider. An exception from any provider aborts
    // the call before the module method runs. The order must match the helper's eight parameters.
    return providesSearchWordsPresenter$app_ewaRelease(apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), eventsLoggerProvider.get(), userInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same eight parameters in the same order. It
   * performs no checks.
   */
  public static PresentersModule_ProvidesSearchWordsPresenter$app_ewaReleaseFactory create(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<EventsLogger> eventsLoggerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new PresentersModule_ProvidesSearchWordsPresenter$app_ewaReleaseFactory(apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, eventsLoggerProvider, userInteractorProvider);
  }

  public static SearchWordsMvp.Presenter providesSearchWordsPresenter$app_ewaRelease(
      ApiClient apiClient, PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor, FieldsHelper fieldsHelper, QdslHelper qdslHelper,
      EventsLogger eventsLogger, UserInteractor userInteractor) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(PresentersModule.providesSearchWordsPresenter$app_ewaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, eventsLogger, userInteractor));
  }
}
