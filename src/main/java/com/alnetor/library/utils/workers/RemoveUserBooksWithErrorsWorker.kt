/*
 * Runs as a WorkManager job that deletes each user book the repository reports as failed, logging
 * analytics for every book and notifying the user per removed file. Control flows from the
 * repository query through one removal per book and collapses into a single WorkManager result.
 */
package com.alnetor.library.utils.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.extensions.toSingle
import com.alnetor.library.analytics.LibraryAnalyticsEvent
import com.alnetor.library.domain.repository.LibraryRepository
import com.alnetor.library.utils.LibraryNotificationsHelper
import com.alnetor.workmanager_domain.ChildWorkerFactory
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import javax.inject.Inject

class RemoveUserBooksWithErrorsWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val libraryRepository: LibraryRepository,
    private val libraryNotificationsHelper: LibraryNotificationsHelper,
    private val eventsLogger: EventLoggerOverall,
) : RxWorker(context, workerParameters) {

    /**
     * Keeps the injected dependencies so that instances created through WorkManager receive them,
     * and passes the worker class up to ChildWorkerFactory.
     */
    class Factory @Inject constructor(
        private val libraryRepository: LibraryRepository,
        private val libraryNotificationsHelper: LibraryNotificationsHelper,
        private val eventsLogger: EventLoggerOverall,
    ) : ChildWorkerFactory<RemoveUserBooksWithErrorsWorker>(RemoveUserBooksWithErrorsWorker::class) {
        override fun create(appContext: Context, params: WorkerParameters): RemoveUserBooksWithErrorsWorker {
            return RemoveUserBooksWithErrorsWorker(
                appContext,
                params,
                libraryRepository,
                libraryNotificationsHelper,
                eventsLogger,
            )
        }
    }

    /**
     * Any error, including a delayed removal failure, becomes Result.failure(), so the job is not
     * retried; an empty list completes at once and gives success.
     */
    override fun createWork(): Single<Result> {
        return libraryRepository.getUserBooksWithErrors()
            .flatMapCompletable {
                it.toObservable()
                    .doOnNext { book ->
                        eventsLogger.trackEvent(LibraryAnalyticsEvent.UserBooks.State.ProcessingError(book.id))
                    }
                    .flatMapCompletable({ book ->
                        libraryRepository.removeUserBookById(book.id)
                            .doOnComplete {
                                eventsLogger.trackEvent(LibraryAnalyticsEvent.UserBooks.State.Removed(book.id))
                                // Books without a file name are still removed and logged, but they
                                // raise no notification.
                                book.fileName?.let {
                                    libraryNotificationsHelper.showCantTranslateNotification(it)
                                }
                            }
                    }, true)
                    .toObservable<Unit>()
                    .toList()
                    .ignoreElement()
            }
            .andThen(Result.success().toSingle())
            .onErrorReturnItem(Result.failure())
    }
}
