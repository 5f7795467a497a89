package com.alnetor.workmanager

import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import com.alnetor.module_injector.BaseFeatureApi

/**
 * The app's WorkManager and the worker factory that the features add their factories to.
 */
interface WorkManagerFeatureApi : BaseFeatureApi {
    val workManager: WorkManager
    val delegatingWorkerFactory: DelegatingWorkerFactory
}
