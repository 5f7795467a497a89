/*
 * Builds instances of exactly one worker class for WorkManager. It compares the requested name
 * with the class name of the KClass given at construction, and on a match the subclass's create
 * builds the worker. Any other name yields null, which tells WorkManager this factory does not
 * handle that class.
 */
package com.alnetor.workmanager_domain

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import kotlin.reflect.KClass

/**
 * Factory to retrieve [ListenableWorker] instances
 */
abstract class ChildWorkerFactory<T : ListenableWorker>(kClass: KClass<T>) : WorkerFactory() {

    private val workerClassName = kClass.java.name

    /**
     * @param appContext worker context
     * @param workerClassName created with workerClassName
     * @param workerParameters parameters
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == this.workerClassName) {
            create(
                appContext,
                workerParameters
            )
        } else {
            null
        }

    abstract fun create(appContext: Context, params: WorkerParameters): T
}
