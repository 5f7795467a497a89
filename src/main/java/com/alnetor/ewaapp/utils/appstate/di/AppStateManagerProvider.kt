package com.alnetor.ewaapp.utils.appstate.di

import com.alnetor.ewaapp.utils.appstate.AppStateManager

/**
 * Provision interface that gives access to the AppStateManager instance.
 */
interface AppStateManagerProvider {
    fun provideAppStateManager(): AppStateManager
}
