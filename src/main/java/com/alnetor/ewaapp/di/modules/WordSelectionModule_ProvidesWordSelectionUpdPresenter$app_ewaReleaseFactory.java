/*
 * Supplies the word-selection presenter to the dependency graph. The factory keeps one Provider
 * per dependency, and each get() asks all eight for a value. It passes those values in a fixed
 * order to the module's static providesWordSelectionUpdPresenter$app_ewaRelease method. The static
 * helper wraps that module call in a null check, so a module that returns null fails at injection
 * time rather than later. The constructor and create() only store the providers, so nothing is
 * resolved until get() runs.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.WordSelectionRepository;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.WordSelectionMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaReleaseFactory implements Factory<WordSelectionMvp.Presenter> {
  /**
   * The eight providers are kept unresolved and each is queried once per get() call, so whether a
   * dependency is shared or newly built depends on the Provider passed in, not on this class.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<WordSelectionRepository> repositoryProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Only stores the providers; building the factory never constructs an ApiClient, a repository or
   * any other dependency.
   */
  public WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaReleaseFactory(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<WordSelectionRepository> repositoryProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public WordSelectionMvp.Presenter get() {
    // Resolves all eight providers on every call, in field order, before the module method runs,
    // so a provider that throws aborts the whole get() and no presenter is built.
    return providesWordSelectionUpdPresenter$app_ewaRelease(apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), repositoryProvider.get(), userInteractorProvider.get());
  }

  /**
   * Static entry point that gives the same result as the constructor. Each call makes a new
   * factory, unlike ExperimentConditionsFactory_Factory.create, which hands out one shared
   * instance because it has no providers to hold.
   */
  public static WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaReleaseFactory create(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<WordSelectionRepository> repositoryProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new WordSelectionModule_ProvidesWordSelectionUpdPresenter$app_ewaReleaseFactory(apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, repositoryProvider, userInteractorProvider);
  }

  public static WordSelectionMvp.Presenter providesWordSelectionUpdPresenter$app_ewaRelease(
      ApiClient apiClient, PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory, DictionaryInteractor interactor,
      FieldsHelper fieldsHelper, QdslHelper qdslHelper, WordSelectionRepository repository,
      UserInteractor userInteractor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(WordSelectionModule.providesWordSelectionUpdPresenter$app_ewaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, repository, userInteractor));
  }
}
