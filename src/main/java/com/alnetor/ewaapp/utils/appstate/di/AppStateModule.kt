/*
 * Dagger module that binds AppStateFeature as the AppStateManager, scoped as one instance per
 * singleton component.
 */
package com.alnetor.ewaapp.utils.appstate.di

import com.alnetor.ewaapp.utils.appstate.AppStateFeature
import com.alnetor.ewaapp.utils.appstate.AppStateManager
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface AppStateModule {

    @Binds
    @Singleton
    fun bindAppStateManager(impl: AppStateFeature): AppStateManager

}
