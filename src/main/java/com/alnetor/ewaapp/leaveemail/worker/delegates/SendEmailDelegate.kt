/*
 * Queues a background job that sends a user's email address through SendEmailWorker, only while a
 * network is connected. Each call builds a fresh one-time request under one fixed unique name.
 */
package com.alnetor.ewaapp.leaveemail.worker.delegates

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.alnetor.ewaapp.leaveemail.worker.workers.SendEmailWorker
import com.alnetor.workmanager_domain.workDataOf
import java.util.concurrent.TimeUnit

class SendEmailDelegate(
    private val workManager: WorkManager
) {
    private val constraints = Constraints.Builder().apply {
        setRequiredNetworkType(NetworkType.CONNECTED)
    }.build()
    private val backoffPolicy = BackoffPolicy.LINEAR
    /**
     * 10000 ms is WorkManager's minimum backoff delay, so with LINEAR the waits grow as about 10
     * s, 20 s, 30 s.
     */
    private val backoffDelay = 10000L
    private val backoffTimeUnit = TimeUnit.MILLISECONDS

    fun sendUserEmail(email: String) {
        val workRequest = OneTimeWorkRequest.Builder(SendEmailWorker::class.java).apply {
            setBackoffCriteria(backoffPolicy, backoffDelay, backoffTimeUnit)
            setInputData(workDataOf(SendEmailWorker.EMAIL to email))
            setConstraints(constraints)
        }.build()
        // REPLACE under one constant name cancels any pending or running send, so only the newest
        // email is delivered.
        workManager.beginUniqueWork(
            UNIQUE_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            workRequest
        ).enqueue()
    }

    companion object {
        private const val UNIQUE_WORK_NAME = "UNIQUE_WORK_NAME"
    }
}
