/*
 * Bindings the app-level component must expose for the leave-email component to build.
 */
package com.alnetor.ewaapp.leaveemail.di

import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.managers.PreferencesManager

interface LeaveEmailDependencies {
    fun provideApiService(): ApiService
    fun providePreferencesManager(): PreferencesManager
}
