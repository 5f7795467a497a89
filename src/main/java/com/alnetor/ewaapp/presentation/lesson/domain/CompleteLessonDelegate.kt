/*
 * Schedules lesson completion as background work: each call serializes the exercise map to JSON,
 * attaches it as worker input and enqueues a one-time CompleteLessonWorker request that waits for
 * a network connection and retries with linear backoff.
 */
package com.alnetor.ewaapp.presentation.lesson.domain

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.alnetor.ewaapp.utils.workmanager.workers.CompleteLessonWorker
import com.alnetor.workmanager_domain.workDataOf
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CompleteLessonDelegate @Inject constructor(private val workManager: WorkManager) {

    private val gson = GsonBuilder().serializeNulls().create()

    private val constraints = Constraints.Builder()
        .apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }
        .build()

    private val backoffPolicy = BackoffPolicy.LINEAR
    /**
     * With linear backoff WorkManager waits this delay times the attempt count, so retries come
     * after about 10, 20 and 30 seconds.
     */
    private val backoffDelay: Long = 10_000
    private val backoffTimeUnit = TimeUnit.MILLISECONDS

    fun completeLesson(exercises: Map<String, Int>) {
        val completeLessonWorkRequest =
            OneTimeWorkRequest.Builder(CompleteLessonWorker::class.java).apply {
                setBackoffCriteria(backoffPolicy, backoffDelay, backoffTimeUnit)
                setInputData(workDataOf("EXERCISES" to gson.toJson(exercises)))
                setConstraints(constraints)
            }.build()
        // No unique work name is used, so two calls enqueue two separate requests.
        workManager.enqueue(completeLessonWorkRequest)
    }
}
