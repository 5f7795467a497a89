/*
 * Queues a one-time background job that runs RemoteConfigUploadingWorker once the device has a
 * network connection, retrying with linear backoff when the worker asks for a retry. Each call to
 * uploadRemoteConfig enqueues under the same unique name with REPLACE, so a newer request cancels
 * any pending or running one and at most one upload is queued.
 */
package com.alnetor.ewaapp.utils.workmanager.delegates

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.alnetor.ewaapp.utils.workmanager.workers.RemoteConfigUploadingWorker

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class RemoteConfigUploadingDelegate @Inject constructor(
    private val workManager: WorkManager
) {

    companion object {
        /**
         * Shared by every enqueue so REPLACE can find the earlier job.
         */
        private const val UNIQUE_WORK_KEY = "remote_config_uploading"
    }

    /**
     * The worker is held back until a connected network is available.
     */
    private val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    /**
     * With linear backoff, each retry waits the delay times the attempt count: 10 s, then 20 s,
     * then 30 s, and so on.
     */
    private val backoffPolicy = BackoffPolicy.LINEAR
    private val backoffDelay = 10_000L
    private val backoffTimeUnit = TimeUnit.MILLISECONDS

    fun uploadRemoteConfig() {
        val workRequest = OneTimeWorkRequest.Builder(RemoteConfigUploadingWorker::class.java)
            .setBackoffCriteria(
                backoffPolicy,
                backoffDelay,
                backoffTimeUnit
            )
            .setConstraints(constraints)
            .build()
        // REPLACE cancels the existing job with this name before enqueuing the new request.
        workManager.beginUniqueWork(
            UNIQUE_WORK_KEY,
            ExistingWorkPolicy.REPLACE,
            workRequest
        ).enqueue()
    }

}
