/*
 * Supplies a UserRepository built from an ApiService, a QdslHelper, a PreferencesManager and a
 * UserDao, each taken from its own provider when get runs.
 * GlobalDomainModule.provideUserRepository does the building; this class only gathers the inputs
 * and rejects a null result. Callers get an instance through create, which wires in the four
 * providers, and then call get.
 */
package com.alnetor.ewaapp.di.modules;

import com.alnetor.ewaapp.api.QdslHelper;
import com.alnetor.ewaapp.data.database.room.dao.UserDao;
import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.domain.repository.UserRepository;
import com.alnetor.ewaapp.managers.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDomainModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<QdslHelper> qdslHelperProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<UserDao> userDaoProvider;

  public GlobalDomainModule_ProvideUserRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<QdslHelper> qdslHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<UserDao> userDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.qdslHelperProvider = qdslHelperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRepository get() {
    // All four providers are asked on every call, in this order: ApiService, QdslHelper,
    // PreferencesManager, UserDao. If an early provider fails, the later ones are not asked and
    // the module method is not called.
    return provideUserRepository(apiServiceProvider.get(), qdslHelperProvider.get(), preferencesManagerProvider.get(), userDaoProvider.get());
  }

  public static GlobalDomainModule_ProvideUserRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<QdslHelper> qdslHelperProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<UserDao> userDaoProvider) {
    return new GlobalDomainModule_ProvideUserRepositoryFactory(apiServiceProvider, qdslHelperProvider, preferencesManagerProvider, userDaoProvider);
  }

  public static UserRepository provideUserRepository(ApiService apiService, QdslHelper qdslHelper,
      PreferencesManager preferencesManager, UserDao userDao) {
    // The module method's result goes through Dagger's not-null check, which throws a
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(GlobalDomainModule.provideUserRepository(apiService, qdslHelper, preferencesManager, userDao));
  }
}
