/*
 * Supplies a LearningPairsMvp.Presenter to Dagger. The constructor stores seven providers. get()
 * takes one value from each provider and passes them to the static helper. The helper calls
 * PresentersModule.providesLearningPairsPresenter$app_ewaRelease and rejects a null result. The
 * only state is the final provider fields and no result is cached, so every get() call runs the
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
import com.alnetor.ewaapp.mvp.contract.LearningPairsMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets this object be used wherever a
 * Provider<LearningPairsMvp.Presenter> is expected.
 */
public final class PresentersModule_ProvidesLearningPairsPresenter$app_ewaReleaseFactory implements Factory<LearningPairsMvp.Presenter> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Only stores the references. No provider is queried until get() runs, so building this object
   * touches none of the dependencies, and a null provider fails only later inside get().
   */
  public PresentersModule_ProvidesLearningPairsPresenter$app_ewaReleaseFactory(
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
  public LearningPairsMvp.Presenter get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // throws, the later ones are never queried and no presenter is built. The argument order must
    // match the helper's seven parameters exactly.
    return providesLearningPairsPresenter$app_ewaRelease(apiClientProvider.get(), preferencesManagerProvider.get(), dbProviderFactoryProvider.get(), interactorProvider.get(), fieldsHelperProvider.get(), qdslHelperProvider.get(), userInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order. It adds no checks of its
   * own.
   */
  public static PresentersModule_ProvidesLearningPairsPresenter$app_ewaReleaseFactory create(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new PresentersModule_ProvidesLearningPairsPresenter$app_ewaReleaseFactory(apiClientProvider, preferencesManagerProvider, dbProviderFactoryProvider, interactorProvider, fieldsHelperProvider, qdslHelperProvider, userInteractorProvider);
  }

  public static LearningPairsMvp.Presenter providesLearningPairsPresenter$app_ewaRelease(
      ApiClient apiClient, PreferencesManager preferencesManager, DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor, FieldsHelper fieldsHelper, QdslHelper qdslHelper,
      UserInteractor userInteractor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(PresentersModule.providesLearningPairsPresenter$app_ewaRelease(apiClient, preferencesManager, dbProviderFactory, interactor, fieldsHelper, qdslHelper, userInteractor));
  }
}
