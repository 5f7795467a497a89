/*
 * Supplies a SettingsNewPasswordMvp.Presenter to Dagger. The constructor saves seven providers.
 * get() resolves each one and passes the values to the static helper. The helper invokes
 * PresentersModule.providesSettingsNewPasswordPresenter$app_ewaRelease and guards against a null
 * result. No presenter is cached in this class, so each get() call builds the result through the
 * module method again.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.SettingsNewPasswordMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Being a Dagger Factory, this object answers requests for SettingsNewPasswordMvp.Presenter via
 * get().
 */
public final class PresentersModule_ProvidesSettingsNewPasswordPresenter$app_ewaReleaseFactory implements Factory<SettingsNewPasswordMvp.Presenter> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Assigns the providers without calling them. Any lookup, and any failure from a null provider,
   * happens only once get() runs.
   */
  public PresentersModule_ProvidesSettingsNewPasswordPresenter$app_ewaReleaseFactory(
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
  public SettingsNewPasswordMvp.Presenter get() {
    // The seven providers are resolved one after another in field order, left to right. If any
    // throws, the remaining ones are not called and the module method never runs. The argument
    // order has to match the helper's parameter list.
    return providesSettingsNewPasswordPresenter$app_ewaRelease(apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), userInteractorProvider.get());
  }

  /**
   * Creates the factory the same way the constructor does, with an identical parameter order and
   * no added validation.
   */
  public static PresentersModule_ProvidesSettingsNewPasswordPresenter$app_ewaReleaseFactory create(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new PresentersModule_ProvidesSettingsNewPasswordPresenter$app_ewaReleaseFactory(apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, userInteractorProvider);
  }

  public static SettingsNewPasswordMvp.Presenter providesSettingsNewPasswordPresenter$app_ewaRelease(
      ApiClient apiClient, PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor, FieldsHelper fieldsHelper, QdslHelper qdslHelper,
      UserInteractor userInteractor) {
    // When the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so no null presenter leaves get().
    return Preconditions.checkNotNullFromProvides(PresentersModule.providesSettingsNewPasswordPresenter$app_ewaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, userInteractor));
  }
}
