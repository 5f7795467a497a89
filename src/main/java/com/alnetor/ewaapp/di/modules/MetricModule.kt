/*
 * Wires the analytics pieces. The session, sub-session and push analytics features are each built
 * over their own Context-backed storage. The nested interface adds seven EventParametersProvider
 * implementations to a Set<EventParametersProvider> multibinding through @IntoSet, so any consumer
 * that injects the set receives all of them. It also aliases EventsLogger as EventLoggerOverall.
 */
package com.alnetor.ewaapp.di.modules

import android.content.Context

import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.additionalparams.EventParametersProvider
import com.alnetor.ewaapp.analytics.parametersproviders.CommonEventParametersProvider
import com.alnetor.ewaapp.analytics.parametersproviders.LaunchParamsEventParametersProvider
import com.alnetor.ewaapp.analytics.parametersproviders.OnboardingEventParametersProvider
import com.alnetor.ewaapp.analytics.parametersproviders.PushParametersProvider
import com.alnetor.ewaapp.analytics.parametersproviders.SessionAnalyticProvider
import com.alnetor.ewaapp.analytics.parametersproviders.SubSessionAnalyticProvider
import com.alnetor.ewaapp.analytics.parametersproviders.UserEventParametersProvider
import com.alnetor.ewaapp.notifications.analytics.PushAnalyticsFeature
import com.alnetor.ewaapp.notifications.analytics.PushParamsStorage
import com.alnetor.ewaapp.session.SessionFeature
import com.alnetor.ewaapp.session.SessionTimeStorage
import com.alnetor.ewaapp.session.subsession.SubSessionFeature
import com.alnetor.ewaapp.session.subsession.SubSessionTimeRepository
import com.google.gson.Gson

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module(includes = [MetricModule.Abstract::class])
object MetricModule {

    /**
     * The storage objects are created inline rather than injected, so each is reachable only
     * through its feature and no other binding shares it.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideSessionFeature(
        context: Context,
    ): SessionFeature {
        return SessionFeature(SessionTimeStorage(context))
    }

    @JvmStatic
    @Provides
    @Singleton
    fun provideSubSessionFeature(
        context: Context,
    ): SubSessionFeature {
        return SubSessionFeature(SubSessionTimeRepository(context))
    }

    @JvmStatic
    @Provides
    @Singleton
    fun providePushAnalyticsFeature(
        context: Context,
        gson: Gson
    ): PushAnalyticsFeature {
        // PushParamsStorage receives the injected Gson instance alongside the Context.
        return PushAnalyticsFeature(PushParamsStorage(context, gson))
    }

    @Module
    interface Abstract {
        @Singleton
        @Binds
        @IntoSet
        fun bindUserEventParametersProvider(impl: UserEventParametersProvider): EventParametersProvider

        @Singleton
        @Binds
        @IntoSet
        fun bindPushParametersProvider(impl: PushParametersProvider): EventParametersProvider

        /**
         * Contributes SessionAnalyticProvider to the same provider set.
         */
        @Singleton
        @Binds
        @IntoSet
        fun bindSessionIdProvider(impl: SessionAnalyticProvider): EventParametersProvider

        @Singleton
        @Binds
        @IntoSet
        fun bindSubSessionAnalyticProvider(impl: SubSessionAnalyticProvider): EventParametersProvider

        @Singleton
        @Binds
        fun provideMementoEventsLogger(
            eventsLogger: EventsLogger,
        ): EventLoggerOverall

        @Singleton
        @Binds
        @IntoSet
        fun bindCommonEventParametersProvider(impl: CommonEventParametersProvider): EventParametersProvider


        @Singleton
        @Binds
        @IntoSet
        fun bindLaunchParamsEventParametersProvider(impl: LaunchParamsEventParametersProvider): EventParametersProvider

        @Singleton
        @Binds
        @IntoSet
        fun bindOnboardingEventParametersProvider(impl: OnboardingEventParametersProvider): EventParametersProvider
    }

}
