/*
 * Contract the host implements to hand the update handle, the analytics logger and the update type
 * to the component.
 */
package com.alnetor.ewaapp.utils.inappupdates.di

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.utils.inappupdates.InAppUpdate
import com.alnetor.remoteconfig.InAppUpdateType

interface InAppUpdateDependencies {
    fun provideGoogleInAppUpdate(): InAppUpdate
    fun provideEventsLogger(): EventsLogger
    fun provideInAppUpdateType() : InAppUpdateType
}
