/*
 * Accessors through which other components obtain the analytics singletons; AnalyticsComponent
 * inherits them, and Dagger implements each one from AnalyticsModule's bindings.
 */
package com.alnetor.ewaapp.analytics.di

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.analytics.smartlook.SmartlookAvailabilityService

interface AnalyticsProvider {
    fun provideEventsLogger(): EventsLogger
    fun provideInstallDateStorageHelper(): InstallDateStorageHelper
    fun provideSmartlookAvailabilityService(): SmartlookAvailabilityService
}
