/*
 * Dagger module that supplies the analytics singletons, each built from the Application.
 * InstallDateStorageHelper, AdjustMapper and SmartlookAvailabilityService are created as
 * independent singletons. The events logger is then assembled from all three plus the Application,
 * so within one component a single instance of each is shared by the logger and by the
 * AnalyticsProvider accessors.
 */
package com.alnetor.ewaapp.analytics.di

import android.app.Application
import com.alnetor.ewaapp.analytics.AdjustMapper
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.EventsLoggerImpl
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.analytics.smartlook.SmartlookAvailabilityService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.JvmStatic

@Module
object AnalyticsModule {

    @Singleton
    @Provides
    @JvmStatic
    fun provideInstallDateStorageHelper(
        application: Application
    ): InstallDateStorageHelper = InstallDateStorageHelper(application)

    @Singleton
    @Provides
    @JvmStatic
    fun provideAdjustMapper(
        application: Application
    ): AdjustMapper = AdjustMapper(application)

    /**
     * Bound to the EventsLogger interface, so callers depend on that type rather than on
     * EventsLoggerImpl.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideEventsLogger(
        application: Application,
        installDateStorageHelper: InstallDateStorageHelper,
        adjustMapper: AdjustMapper,
        smartlookAvailabilityService: SmartlookAvailabilityService,
    ): EventsLogger = EventsLoggerImpl(
        application,
        installDateStorageHelper,
        adjustMapper,
        smartlookAvailabilityService,
    )

    /**
     * Scoped as a singleton so that the logger and the accessor hand out the same instance.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideSmartlookAvailabilityService(
        application: Application
    ): SmartlookAvailabilityService = SmartlookAvailabilityService(application)
}
