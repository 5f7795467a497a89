/*
 * Supplies the ChooseWordStateMvp.Presenter by collecting eight dependencies from their providers:
 * ApiClient, PreferencesManager, DbProviderFactory, DictionaryInteractor, FieldsHelper,
 * QdslHelper, PronunciationPlayerManager and UserInteractor. It passes them to
 * PresentersModule.providesChooseWordStatePresenter$app_ewaRelease. create and the constructor
 * only store the providers, and nothing is resolved until get runs. Each get call resolves all
 * eight again and calls the module method again. Whether presenters are shared therefore depends
 * on that method and on the providers, not on this class.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.managers.PronunciationPlayerManager;
import com.alnetor.ewaapp.mvp.contract.ChooseWordStateMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidesChooseWordStatePresenter$app_ewaReleaseFactory implements Factory<ChooseWordStateMvp.Presenter> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  /**
   * Despite its name, this provider carries the DictionaryInteractor, not the UserInteractor held
   * in userInteractorProvider.
   */
  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  /**
   * Carries the PronunciationPlayerManager that is passed on as the manager argument.
   */
  private final Provider<PronunciationPlayerManager> managerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Parameters are stored as given, with no null check, so a null provider shows up only as a
   * NullPointerException from get.
   */
  public PresentersModule_ProvidesChooseWordStatePresenter$app_ewaReleaseFactory(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<PronunciationPlayerManager> managerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.managerProvider = managerProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ChooseWordStateMvp.Presenter get() {
    // Arguments are evaluated left to right, so providers are asked in field order, from
    // apiClientProvider to userInteractorProvider. For example, if the DbProviderFactory provider
    // throws, the five providers after it and the module method are never reached.
    return providesChooseWordStatePresenter$app_ewaRelease(apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), managerProvider.get(), userInteractorProvider.get());
  }

  public static PresentersModule_ProvidesChooseWordStatePresenter$app_ewaReleaseFactory create(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<PronunciationPlayerManager> managerProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new PresentersModule_ProvidesChooseWordStatePresenter$app_ewaReleaseFactory(apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, managerProvider, userInteractorProvider);
  }

  /**
   * A static entry point that lets callers build the presenter from values they already have,
   * without providers.
   */
  public static ChooseWordStateMvp.Presenter providesChooseWordStatePresenter$app_ewaRelease(
      ApiClient apiClient, PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory, DictionaryInteractor interactor,
      FieldsHelper fieldsHelper, QdslHelper qdslHelper, PronunciationPlayerManager manager,
      UserInteractor userInteractor) {
    // Dagger's check turns a null presenter into a NullPointerException at this point, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(PresentersModule.providesChooseWordStatePresenter$app_ewaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, manager, userInteractor));
  }
}
