/*
 * Contract that the host fulfils for the memento component. Each method exposes one outside
 * object, such as context, error handling, analytics, remote config, localized resources, share
 * content, subscription routing or user data. Dagger can then inject these objects into the
 * feature graph without knowing their implementations.
 */
package com.alnetor.memento.di

import android.content.Context

import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.commonui.games.SubscriptionScreenRouter
import com.alnetor.ewa_core.di.network.providers.OkHttpProvider
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.memento.di.dependancies.MementoDictionaryInteractor
import com.alnetor.memento.di.dependancies.MementoShareContent
import com.alnetor.memento.di.userdeps.MementoUserDeps
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface MementoDependencies {

    fun provideMementoDictionaryInteractor(): MementoDictionaryInteractor

    fun provideMementoErrorHandler(): ErrorHandlerOverall

    fun provideContext(): Context

    fun provideOkHttpProvider(): OkHttpProvider

    fun provideAnalyticEventsLogger(): EventLoggerOverall

    fun provideRemoteConfigUseCase(): RemoteConfigUseCase

    fun provideMementoL10nResourcesProvider(): L10nResourcesOverall

    fun provideMementoShareContent(): MementoShareContent

    fun provideSubscriptionScreenRouter(): SubscriptionScreenRouter

    fun provideUserDepsInteractor(): MementoUserDeps
}
