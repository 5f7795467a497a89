/*
 * A Dagger component that takes its Context from WorkManagerFeatureDependencies. It exposes
 * WorkManagerFeatureApi's WorkManager and DelegatingWorkerFactory, keeping one of each per
 * component through @Singleton.
 */
package com.alnetor.workmanager.di

import com.alnetor.workmanager.WorkManagerFeatureApi
import com.alnetor.workmanager.WorkManagerFeatureDependencies
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(dependencies = [WorkManagerFeatureDependencies::class], modules = [WorkManagerModule::class])
interface WormManagerComponent : WorkManagerFeatureApi {

    @Component.Factory
    interface Factory {
        fun create(workManagerFeatureDependencies: WorkManagerFeatureDependencies): WormManagerComponent
    }
}
