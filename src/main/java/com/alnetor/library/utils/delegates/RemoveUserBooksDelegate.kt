/*
 * Queues a single background run of RemoveUserBooksWithErrorsWorker that waits for a network
 * connection. Each call enqueues a new request that is not tied to earlier ones, so repeated calls
 * can queue several runs. If the worker asks to retry, WorkManager waits using the linear backoff
 * below.
 */
package com.alnetor.library.utils.delegates

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.alnetor.library.utils.workers.RemoveUserBooksWithErrorsWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RemoveUserBooksDelegate @Inject constructor(
    private val workManager: WorkManager,
) {

    private val constraints = Constraints.Builder()
        .apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }
        .build()

    private val backoffPolicy = BackoffPolicy.LINEAR
    /**
     * This is 10,000 ms, or 10 s. Under LINEAR backoff the wait grows by this step on each retry:
     * about 10 s, then 20 s, then 30 s.
     */
    private val backoffDelay = 10_000L
    private val backoffTimeUnit = TimeUnit.MILLISECONDS

    fun removeUserBooksWithErrors() {
        val workerRequest = OneTimeWorkRequestBuilder<RemoveUserBooksWithErrorsWorker>()
            .apply {
                setBackoffCriteria(
                    backoffPolicy,
                    backoffDelay,
                    backoffTimeUnit
                )
                setConstraints(constraints)
            }
            .build()

        workManager.enqueue(workerRequest)
    }
}
