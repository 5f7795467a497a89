/*
 * Reads a user-picked book file, uploads it through LibraryRepository and reports the outcome
 * through notifications and analytics events. createWork checks the input, reads the bytes,
 * promotes the work to foreground with a per-file notification, then returns one Rx chain. That
 * chain shows a summary notification on subscribe and cancels it when it ends. API errors remove
 * the book record and end in failure, while other errors ask WorkManager to retry with the backoff
 * set at enqueue time.
 */
package com.alnetor.library.utils.workers

import android.content.Context
import android.net.Uri
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.extensions.empty
import com.alnetor.extensions.getFileNameFromUri
import com.alnetor.extensions.toSingle
import com.alnetor.library.analytics.LibraryAnalyticsEvent
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.utils.LibraryNotificationsHelper
import com.alnetor.workmanager_domain.ChildWorkerFactory
import io.reactivex.Single
import java.io.FileInputStream
import java.util.UUID
import javax.inject.Inject

class BookUploadingWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val libraryRepository: LibraryRepository,
    private val libraryNotificationsHelper: LibraryNotificationsHelper,
    private val eventsLogger: EventLoggerOverall
) : RxWorker(context, workerParameters) {

    override fun createWork(): Single<Result> {
        // Missing input ends the work as failure with no retry. The keys are written by
        // UploadBookDelegate.
        val bookId = inputData.getString("book_id") ?: return Result.failure().toSingle()

        val fileUriString = inputData.getString("file_uri")
        val fileUri = fileUriString?.let { Uri.parse(it) } ?: return Result.failure().toSingle()
        // readFile returns null only when there is no ContentResolver. An unopenable Uri gives a
        // pair with null bytes, which the next check catches. A null file name is allowed and
        // later shown as an empty string.
        val (fileName, fileBytes) = readFile(fileUri) ?: return Result.failure().toSingle()

        if (fileBytes == null) return Result.failure().toSingle()
        // This value is used only as the id of the foreground notification.
        val checksum = fileBytes.hashCode()

        showNotification(checksum, fileName)

        // bookId must be in UUID form. UUID.fromString throws while the chain is being built, so
        // that error skips the handlers below.
        return libraryRepository.uploadBook(
            uuid = UUID.fromString(bookId),
            fileName = fileName,
            bookBytes = fileBytes
        )
            .doOnSubscribe {
                libraryNotificationsHelper.showUploadingSummaryNotification()
            }
            .doOnComplete {
                eventsLogger.trackEvent(
                    LibraryAnalyticsEvent.UserBooks.State.Uploaded(bookId)
                )
            }
            .toSingleDefault(Result.success())
            .doOnError { error ->
                val exception = error as? NetworkException.ApiNetworkException
                // Every error is logged before it is mapped. errorCode is the API exception's id,
                // or its code as a Double when id is null. For non-API errors it is null.
                eventsLogger.trackEvent(
                    LibraryAnalyticsEvent.UserBooks.State.UploadError(
                        contentId = bookId,
                        errorCode = exception?.let { it.id ?: it.code.toDouble() },
                        errorDomain = error.message
                    )
                )
            }
            // API errors drop the book and fail; any other error is retried
            .onErrorResumeNext { error ->
                when (error) {
                    is NetworkException.ApiNetworkException -> {
                        // Removal errors are swallowed, so the result stays failure. The failed
                        // notification appears whether or not the removal worked.
                        libraryRepository.removeUserBookById(bookId)
                            .subscribeOn(backgroundScheduler)
                            .onErrorComplete()
                            .toSingleDefault(Result.failure())
                            .doFinally {
                                libraryNotificationsHelper
                                    .showUploadingFailedNotification(fileName ?: String.empty)
                            }
                    }

                    else -> {
                        // WorkManager reruns the worker after the linear backoff set by
                        // UploadBookDelegate, about 10 s, then 20 s, and so on.
                        Result.retry().toSingle()
                    }
                }
            }
            .doFinally {
                // This runs after success, failure, retry or disposal, so the summary notification
                // is removed however the chain ends.
                libraryNotificationsHelper.cancelUploadingSummaryNotification()
            }
    }

    private fun readFile(fileUri: Uri): Pair<String?, ByteArray?>? {
        val contentResolver = applicationContext.contentResolver ?: return null
        val fileName = contentResolver.getFileNameFromUri(fileUri)
        val fileDescriptor = try {
            contentResolver.openFileDescriptor(fileUri, "r")
        } catch (_: Exception) {
            null
        }
        // Both the descriptor and the stream are closed by use. readBytes holds the whole file in
        // memory.
        return Pair(fileName, fileDescriptor?.use { pfd -> FileInputStream(pfd.fileDescriptor).use { it.readBytes() } })
    }

    private fun showNotification(
        notificationId: Int,
        fileName: String?
    ) {
        val foregroundInfo = ForegroundInfo(
            notificationId,
            libraryNotificationsHelper.createBookUploadingNotification(fileName ?: String.empty)
        )
        // This promotes the work to a foreground service showing this notification. The returned
        // future is not awaited.
        setForegroundAsync(foregroundInfo)
    }

    class Factory @Inject constructor(
        private val libraryRepository: LibraryRepository,
        private val libraryNotificationsHelper: LibraryNotificationsHelper,
        private val eventsLogger: EventLoggerOverall
    ) : ChildWorkerFactory<BookUploadingWorker>(BookUploadingWorker::class) {

        /**
         * WorkManager supplies the context and parameters. The other three dependencies are
         * injected into the factory.
         */
        override fun create(appContext: Context, params: WorkerParameters): BookUploadingWorker {
            return BookUploadingWorker(
                appContext,
                params,
                libraryRepository,
                libraryNotificationsHelper,
                eventsLogger
            )
        }
    }

}
