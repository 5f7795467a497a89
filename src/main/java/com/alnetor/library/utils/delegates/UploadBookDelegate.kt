/*
 * Starts and cancels background uploads of a user's book file, each run by BookUploadingWorker
 * once the network is connected. The book id is the unique work name, which ties uploadUserBook
 * and cancelUploadingTask to the same job.
 */
package com.alnetor.library.utils.delegates

import android.net.Uri
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.alnetor.library.utils.workers.BookUploadingWorker
import com.alnetor.workmanager_domain.workDataOf
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UploadBookDelegate @Inject constructor(
    private val workManager: WorkManager,
) {

    private val constraints = Constraints.Builder()
        .apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }
        .build()

    private val backoffPolicy = BackoffPolicy.LINEAR
    private val backoffDelay = 10_000L
    private val backoffTimeUnit = TimeUnit.MILLISECONDS

    fun uploadUserBook(bookId: String, fileUri: Uri) {
        val workerRequest = OneTimeWorkRequestBuilder<BookUploadingWorker>()
            .apply {
                setBackoffCriteria(
                    backoffPolicy,
                    backoffDelay,
                    backoffTimeUnit
                )
                // These keys must match the ones BookUploadingWorker.createWork reads. The Uri is
                // passed as a string because work data holds only primitives and strings.
                setInputData(
                    workDataOf(
                        "book_id" to bookId,
                        "file_uri" to fileUri.toString()
                    )
                )
                setConstraints(constraints)
            }
            .build()

        // KEEP drops this request if work under the same book id is still pending or running, so a
        // second call does not start a second upload.
        workManager.beginUniqueWork(
            bookId,
            ExistingWorkPolicy.KEEP,
            workerRequest
        )
            .enqueue()
    }

    fun cancelUploadingTask(bookId: String) {
        workManager.cancelUniqueWork(bookId)
    }
}
