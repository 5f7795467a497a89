/*
 * Produces the VocabularyTestRepository from an ApiService through
 * VocabularyTestModule.provideRepository. get() asks the ApiService provider on every call and
 * builds a new repository, with no caching of its own.
 */
package com.alnetor.ewaapp.presentation.vocabulary.di;

import com.alnetor.ewaapp.data.network.api.ApiService;
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VocabularyTestModule_ProvideRepositoryFactory implements Factory<VocabularyTestRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public VocabularyTestModule_ProvideRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VocabularyTestRepository get() {
    return provideRepository(apiServiceProvider.get());
  }

  public static VocabularyTestModule_ProvideRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new VocabularyTestModule_ProvideRepositoryFactory(apiServiceProvider);
  }

  /**
   * A null repository from the module is rejected here with NullPointerException.
   */
  public static VocabularyTestRepository provideRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(VocabularyTestModule.provideRepository(apiService));
  }
}
