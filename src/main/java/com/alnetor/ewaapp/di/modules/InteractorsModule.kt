/*
 * Builds DictionaryInteractorImpl from the database provider factory, API client, QdslHelper and
 * UserInteractor. The Memento module's dictionary interface is then served by wrapping that same
 * singleton.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewaapp.api.ApiClient
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.games.memento.MementoDictionaryInteractorImpl
import com.alnetor.ewaapp.interactors.DictionaryInteractor
import com.alnetor.ewaapp.interactors.DictionaryInteractorImpl
import com.alnetor.memento.di.dependancies.MementoDictionaryInteractor

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object InteractorsModule {

    @JvmStatic
    @Provides
    @Singleton
    internal fun providesDictionaryInteractor(
        dbProviderFactory: DbProviderFactory,
        apiClient: ApiClient,
        qdslHelper: QdslHelper,
        userInteractor: UserInteractor,
    ): DictionaryInteractor {
        return DictionaryInteractorImpl(
            dbProviderFactory,
            apiClient,
            qdslHelper,
            userInteractor,
        )
    }

    /**
     * Wraps the scoped DictionaryInteractor, so the Memento wrapper and direct consumers share one
     * underlying instance.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideMementoDictionaryInteractor(
        dictionaryInteractor: DictionaryInteractor
    ) : MementoDictionaryInteractor {
       return MementoDictionaryInteractorImpl(dictionaryInteractor)
    }
}
