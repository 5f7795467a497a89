/*
 * Supplies the scoped data and domain objects for the vocabulary test: the repository is built on
 * ApiService, and the interactor joins that repository with RemoteConfigUseCase. Both are
 * VocabularyTestScope-bound, so every injection within one component gets the same interactor and
 * therefore shares one test state.
 */
package com.alnetor.ewaapp.presentation.vocabulary.di

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.presentation.vocabulary.data.VocabularyTestRepositoryImpl
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestInteractor
import com.alnetor.ewaapp.presentation.vocabulary.domain.VocabularyTestRepository
import com.alnetor.remoteconfig.RemoteConfigUseCase

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object VocabularyTestModule {

    @VocabularyTestScope
    @Provides
    @JvmStatic
    fun provideRepository(apiService: ApiService): VocabularyTestRepository {
        return VocabularyTestRepositoryImpl(apiService)
    }

    @VocabularyTestScope
    @Provides
    @JvmStatic
    fun provideInteractor(
        vocabularyTestRepository: VocabularyTestRepository,
        remoteConfigUseCase: RemoteConfigUseCase
    ): VocabularyTestInteractor {
        return VocabularyTestInteractor(vocabularyTestRepository, remoteConfigUseCase)
    }
}
