/*
 * Supplies a LearningTranslateMvp.Presenter to Dagger. The constructor keeps seven providers. On
 * each get() it draws one value from every provider and hands them to the static helper. The
 * helper forwards them to PresentersModule.providesLearningTranslationPresenter$app_ewaRelease and
 * checks the result for null. The factory holds no cached presenter, so repeated get() calls
 * invoke the module method each time.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.mvp.contract.LearningTranslateMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Because it implements Dagger's Factory, this object can serve as the Provider for
 * LearningTranslateMvp.Presenter in the graph.
 */
public final class PresentersModule_ProvidesLearningTranslationPresenter$app_ewaReleaseFactory implements Factory<LearningTranslateMvp.Presenter> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Stores the seven references without calling them. Dependency lookup is deferred until get(),
   * so constructing the factory has no effect on the underlying objects.
   */
  public PresentersModule_ProvidesLearningTranslationPresenter$app_ewaReleaseFactory(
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
  public LearningTranslateMvp.Presenter get() {
    // Providers are queried left to right in declaration order. An exception from any of them
    // stops the call before the later providers run and before the module method is reached.
    // Reordering these arguments would break the match with the helper's parameter list.
    return providesLearningTranslationPresenter$app_ewaRelease(apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), userInteractorProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does, with the same argument order and no extra
   * validation.
   */
  public static PresentersModule_ProvidesLearningTranslationPresenter$app_ewaReleaseFactory create(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new PresentersModule_ProvidesLearningTranslationPresenter$app_ewaReleaseFactory(apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, userInteractorProvider);
  }

  public static LearningTranslateMvp.Presenter providesLearningTranslationPresenter$app_ewaRelease(
      ApiClient apiClient, PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor, FieldsHelper fieldsHelper, QdslHelper qdslHelper,
      UserInteractor userInteractor) {
    // If the module method yields null, checkNotNullFromProvides raises a NullPointerException
    // instead of returning it, so consumers of get() can rely on a non-null presenter.
    return Preconditions.checkNotNullFromProvides(PresentersModule.providesLearningTranslationPresenter$app_ewaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, userInteractor));
  }
}
