/*
 * Turns the application and the work-manager feature API into the app component's dependencies:
 * one anonymous object exposing the holder, the EwaApp instance as both application and context,
 * and work-manager parts.
 */
package com.alnetor.ewaapp

import androidx.work.WorkManager

import com.alnetor.ewaapp.di.AppComponentDependencies
import com.alnetor.module_injector.BaseDependencyHolder
import com.alnetor.workmanager.WorkManagerFeatureApi

internal class AppComponentDependenciesFactory(
    private val app: EwaApp
) : (BaseDependencyHolder<AppComponentDependencies>, WorkManagerFeatureApi) -> AppComponentDependencies {


    override fun invoke(
        holder: BaseDependencyHolder<AppComponentDependencies>,
        workManagerApi: WorkManagerFeatureApi
    ): AppComponentDependencies {
        return object : AppComponentDependencies {
            override val dependencyHolder = holder
            override val application = app
            override val context = app
            /**
             * Read anew on each access, whereas the worker factory below is captured once when the
             * object is built.
             */
            override val workManager: WorkManager
                get() = workManagerApi.workManager
            override val delegatingWorkerFactory = workManagerApi.delegatingWorkerFactory
        }
    }
}
