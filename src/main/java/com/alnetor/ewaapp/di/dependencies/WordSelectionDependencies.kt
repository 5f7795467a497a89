/*
 * Declares the objects a word selection component needs handed to it, with one no-argument method
 * per type: user, network and query helpers, speech and pronunciation playback, analytics,
 * preferences, an event bus, a database provider factory and a dictionary interactor. Whatever
 * implements it supplies these objects, and the interface keeps no state and needs no call order.
 */
package com.alnetor.ewaapp.di.dependencies

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.api.ApiClient
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.api.fields.FieldsHelper
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.interactors.DictionaryInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.managers.PronunciationPlayerManager
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.ewaapp.utils.speaking.Speaker

interface WordSelectionDependencies {
    fun provideUserInteractor(): UserInteractor
    fun provideApiService(): ApiService
    fun provideSpeaker(): Speaker
    fun provideApiClient(): ApiClient
    fun provideFieldsHelper(): FieldsHelper
    fun provideQdslHelper(): QdslHelper
    fun provideEventsLogger(): EventsLogger
    fun providePreferencesManager(): PreferencesManager
    fun providePronunciationPlayerManager(): PronunciationPlayerManager
    fun provideRxBus(): RxBus
    fun provideDbProviderFactory(): DbProviderFactory

    fun provideDictionaryInteractor(): DictionaryInteractor
}
