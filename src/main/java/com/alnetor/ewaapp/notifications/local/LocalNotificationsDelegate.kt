/*
 * Queues one background run of LocalNotificationsWorker to rebuild local notification schedules.
 * The run waits for a connected network and retries with linear backoff. Because the work is
 * unique under the worker's name, calls that overlap collapse into one run.
 */
package com.alnetor.ewaapp.notifications.local

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.alnetor.ewaapp.utils.workmanager.workers.LocalNotificationsWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LocalNotificationsDelegate @Inject constructor(
    private val workManager: WorkManager
) {

    private val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    private val backoffPolicy = BackoffPolicy.LINEAR
    /**
     * With LINEAR and 10000 ms, WorkManager waits about 10 s, 20 s, 30 s and so on between retries
     * when the worker asks to retry.
     */
    private val backoffDelay = 10000L
    private val backoffTimeUnit = TimeUnit.MILLISECONDS

    fun recalculateNotifications() {
        val request = OneTimeWorkRequest.Builder(LocalNotificationsWorker::class.java)
            .setBackoffCriteria(backoffPolicy, backoffDelay, backoffTimeUnit)
            .setConstraints(constraints)
            .build()

        // With KEEP, if work under this name is still enqueued or running, the new request is
        // dropped and the pending run is not restarted.
        workManager.beginUniqueWork(
            LocalNotificationsWorker.NAME,
            ExistingWorkPolicy.KEEP,
            request
        ).enqueue()
    }
}
