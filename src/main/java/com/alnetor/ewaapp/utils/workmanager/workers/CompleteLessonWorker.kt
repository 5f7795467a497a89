/*
 * Reads a JSON map of exercise keys to integers from the work input and sends it through
 * LessonRepository.completeLesson. When the repository call completes, the work succeeds. Any
 * error is first logged as an analytics event with the message and code from ErrorHandler, then
 * turned into a retry. No path in this worker returns failure. The nested Factory holds the
 * injected dependencies and builds the worker when WorkManager supplies the context and
 * parameters.
 */
package com.alnetor.ewaapp.utils.workmanager.workers

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.presentation.lesson.analytics.LessonAnalyticsEvent
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository
import com.alnetor.workmanager_domain.ChildWorkerFactory
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

class CompleteLessonWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val lessonRepository: LessonRepository,
    private val eventsLogger: EventsLogger,
    private val errorHandler: ErrorHandler
) : RxWorker(
    context,
    workerParameters
) {

    /**
     * Used only to parse the EXERCISES input string.
     */
    private val gson = GsonBuilder().serializeNulls().create()

    override fun createWork(): Single<Result> {
        // The input must be a JSON object such as {"a":3,"b":1}, which becomes a map of "a" to 3
        // and "b" to 1.
        val exercises: Map<String, Int> = gson.fromJson(
            inputData.getString(EXERCISES),
            object : TypeToken<Map<String, Int>>() {}.type
        )
        // Completion maps to success. doOnError must sit before onErrorReturnItem, because after
        // that point the error has already been replaced by the retry result.
        return lessonRepository.completeLesson(exercises)
            .toSingleDefault(Result.success())
            .doOnError {
                eventsLogger.trackEvent(
                    LessonAnalyticsEvent.LessonResults.LessonResultsSendError(
                        errorHandler.getMessageByError(it, null),
                        errorHandler.getCodeByError(it)
                    )
                )
            }
            .onErrorReturnItem(Result.retry())
    }

    /**
     * Lets dependency injection create the worker with the context and parameters that WorkManager
     * provides at run time.
     */
    class Factory @Inject constructor(
        private val lessonRepository: LessonRepository,
        private val eventsLogger: EventsLogger,
        private val errorHandler: ErrorHandler
    ) : ChildWorkerFactory<CompleteLessonWorker>(CompleteLessonWorker::class) {

        override fun create(appContext: Context, params: WorkerParameters): CompleteLessonWorker =
            CompleteLessonWorker(
                appContext,
                params,
                lessonRepository,
                eventsLogger,
                errorHandler
            )
    }

    companion object {
        /**
         * The input data key under which callers put the JSON exercise map.
         */
        const val EXERCISES = "EXERCISES"
    }

}
