/*
 * Builds StubPresenter instances for dagger by holding one Provider per constructor dependency and
 * resolving all of them on each request. get() pulls a value from every provider and hands the
 * values, in a fixed order, to newInstance, which calls the StubPresenter constructor directly.
 * create() is the static entry that wires the providers in. Each of the seven parameters has a
 * distinct type, so the same order is kept in the constructor, create, get and newInstance, and a
 * reordering shows up as a compile error rather than a silent swap.
 */
package com.alnetor.ewaapp.mvp.presenters;

import com.alnetor.ewaapp.api.ApiClient;
import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.api.fields.FieldsHelper;
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.interactors.DictionaryInteractor;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StubPresenter_Factory implements Factory<StubPresenter> {
  /**
   * Providers are stored rather than their values, so each dependency is resolved at get() time
   * instead of when the factory is built.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DbProviderFactory> dbProviderFactoryProvider;

  private final Provider<DictionaryInteractor> interactorProvider;

  private final Provider<FieldsHelper> fieldsHelperProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public StubPresenter_Factory(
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
  public StubPresenter get() {
    // Each call creates a new StubPresenter; whether the seven dependencies are fresh objects or
    // shared ones depends on how each Provider is scoped.
    return newInstance(
        apiClientProvider.get(),
        preferencesManagerProvider.get(),
        dbProviderFactoryProvider.get(),
        interactorProvider.get(),
        fieldsHelperProvider.get(),
        qdslHelperProvider.get(),
        userInteractorProvider.get());
  }

  /**
   * Static wrapper around the constructor; it stores the providers without calling any of them.
   */
  public static StubPresenter_Factory create(
      Provider<ApiClient> apiClientProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DbProviderFactory> dbProviderFactoryProvider,
      Provider<DictionaryInteractor> interactorProvider,
      Provider<FieldsHelper> fieldsHelperProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new StubPresenter_Factory(
        apiClientProvider,
        preferencesManagerProvider,
        dbProviderFactoryProvider,
        interactorProvider,
        fieldsHelperProvider,
        qdslHelperProvider,
        userInteractorProvider);
  }

  /**
   * Builds a presenter from already-resolved dependencies and skips the providers, so a caller can
   * pass its own instances.
   */
  public static StubPresenter newInstance(
      ApiClient apiClient,
      PreferencesManager preferencesManager,
      DbProviderFactory dbProviderFactory,
      DictionaryInteractor interactor,
      FieldsHelper fieldsHelper,
      QdslHelper qdslHelper,
      UserInteractor userInteractor) {
    return new StubPresenter(
        apiClient,
        preferencesManager,
        dbProviderFactory,
        interactor,
        fieldsHelper,
        qdslHelper,
        userInteractor);
  }
}
