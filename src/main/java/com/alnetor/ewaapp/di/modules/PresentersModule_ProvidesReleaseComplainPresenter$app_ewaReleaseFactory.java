/*
 * Supplies a ReleaseComplainMvp.Presenter to Dagger. Seven providers are saved at construction.
 * Each get() call resolves all of them and passes the values through the static helper. The helper
 * delegates to PresentersModule.providesReleaseComplainPresenter$app_ewaRelease and refuses a null
 * return. Nothing besides the final provider fields is stored, so every request reaches the module
 * method afresh.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.ReleaseComplainMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Dagger Factory, this object satisfies requests for ReleaseComplainMvp.Presenter through its
 * get() method.
 */
public final class PresentersModule_ProvidesReleaseComplainPresenter$app_ewaReleaseFactory implements Factory<ReleaseComplainMvp.Presenter> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Keeps the providers unqueried. A null provider passed here goes unnoticed until get()
   * dereferences it.
   */
  public PresentersModule_ProvidesReleaseComplainPresenter$app_ewaReleaseFactory(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.dbProviderFactoryProvider = dbProviderFactoryProvider;
    this.interactorProvider = interactorProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ReleaseComplainMvp.Presenter get() {
    // Each provider's get() is called once per request, in declaration order, because Java
    // evaluates arguments left to right. A failure in an earlier provider means later ones are
    // skipped and no presenter is created. The arguments must stay in the helper's parameter
    // order.
    return providesReleaseComplainPresenter$app_ewaRelease(apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), userInteractorProvider.get());
  }

  /**
   * Static creation path that mirrors the constructor one to one, taking the same seven providers
   * in the same order.
   */
  public static PresentersModule_ProvidesReleaseComplainPresenter$app_ewaReleaseFactory create(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new PresentersModule_ProvidesReleaseComplainPresenter$app_ewaReleaseFactory(apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, userInteractorProvider);
  }

  public static ReleaseComplainMvp.Presenter providesReleaseComplainPresenter$app_ewaRelease(
      ApiClient apiClient, PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor, FieldsHelper fieldsHelper, QdslHelper qdslHelper,
      UserInteractor userInteractor) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException,
    // so get() either returns a real presenter or fails.
    return Preconditions.checkNotNullFromProvides(PresentersModule.providesReleaseComplainPresenter$app_ewaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, userInteractor));
  }
}
