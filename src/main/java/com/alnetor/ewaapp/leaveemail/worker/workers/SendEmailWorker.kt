/*
 * Background job that reads the email from its input data, posts it through ApiService and reports
 * success or failure to WorkManager. Its nested Factory builds the worker with the injected
 * ApiService.
 */
package com.alnetor.ewaapp.leaveemail.worker.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.leaveemail.data.SendEmailRequestModel
import com.alnetor.extensions.retry
import com.alnetor.extensions.toSingle
import com.alnetor.workmanager_domain.ChildWorkerFactory
import io.reactivex.Single
import javax.inject.Inject

class SendEmailWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val apiService: ApiService
) : RxWorker(context, workerParameters) {

    override fun createWork(): Single<ListenableWorker.Result> {
        val email = inputData.getString(EMAIL)
        // Missing input ends as failure with no network call, and WorkManager does not reschedule
        // it.
        if (email == null) return ListenableWorker.Result.failure().toSingle()
        // A completed send maps to success. Errors pass through the retry extension, and any error
        // left becomes failure, so this worker never triggers the delegate's backoff.
        return apiService.sendEmailData(SendEmailRequestModel(email))
            .toSingleDefault(ListenableWorker.Result.success())
            .retry(3, 1000L)
            .onErrorReturnItem(ListenableWorker.Result.failure())
    }

    class Factory @Inject constructor(
        private val apiService: ApiService
    ) : ChildWorkerFactory<SendEmailWorker>(SendEmailWorker::class) {
        override fun create(appContext: Context, params: WorkerParameters): SendEmailWorker {
            return SendEmailWorker(appContext, params, apiService)
        }
    }

    companion object {
        /**
         * The delegate writes the email under this key and createWork reads it back.
         */
        const val EMAIL = "EMAIL"
    }
}
