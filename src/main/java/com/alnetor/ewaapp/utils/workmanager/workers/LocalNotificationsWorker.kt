/*
 * Runs LocalAlarmManager.calculateSchedules as foreground work while showing a silent, ongoing
 * "Calculating notifications" notification. createWork posts that notification right away. It then
 * runs the calculation with a 60-second timeout. Errors become retry for the first attempts and
 * failure after that. Any result other than retry cancels the worker's own request on the main
 * thread and hides the notification. onStopped also hides the notification. The nested Factory
 * injects the alarm manager.
 */
package com.alnetor.ewaapp.utils.workmanager.workers

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.notifications.local.LocalAlarmManager
import com.alnetor.ewaapp.notifications.local.NotificationChannelFactory
import com.alnetor.workmanager_domain.ChildWorkerFactory

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class LocalNotificationsWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val alarmManager: LocalAlarmManager
) : RxWorker(
    context,
    workerParameters
) {

    companion object {
        val NAME: String = LocalNotificationsWorker::class.java.name
        private const val TAG = "LocalNotificationsWorker"
    }

    /**
     * If calculateSchedules runs longer than this, timeout raises an error, which is handled like
     * any other failure below.
     */
    private val workTimeoutInSeconds = 60L
    /**
     * Used both to show and to cancel the notification, so the two calls must match.
     */
    private val notificationId = 999
    /**
     * runAttemptCount starts at 0. Attempts 0, 1 and 2 return retry, and attempt 3 returns
     * failure, so there are at most four runs.
     */
    private val retryCount = 3

    override fun createWork(): Single<Result> {
        Timber.tag("notification").i("Create rx work to schedule local notification. RunAttemptCount: $runAttemptCount")
        // This runs when createWork is called, before the returned Single is subscribed.
        sendNotification()
        return alarmManager.calculateSchedules()
            .doOnSubscribe { Timber.tag(TAG).i("Schedule local notifications") }
            .doOnComplete { Timber.tag(TAG).i("Local notifications scheduled") }
            .timeout(workTimeoutInSeconds, TimeUnit.SECONDS, backgroundScheduler)
            .andThen(Single.just(Result.success()))
            .onErrorResumeNext {
                // For example, with runAttemptCount 2, 2 < 3 gives retry, while with
                // runAttemptCount 3 it gives failure.
                val retryNext = runAttemptCount < retryCount
                Timber.tag(TAG).e("RxWorker failed with error: $it. Retry next: $retryNext")
                Single.just(
                    if (retryNext) {
                        Result.retry()
                    } else {
                        Result.failure()
                    }
                )
            }
            .flatMap {
                Timber.tag(TAG).i("RxWorker finished with result: $it. RunAttemptCount: $runAttemptCount")
                // Retry results pass through untouched so WorkManager can reschedule the work.
                // Success and failure instead cancel this work on the main thread.
                if (it !is Result.Retry) {
                    Single.just(it)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { closeThisWorker() }
                } else Single.just(it)
            }
    }

    /**
     * Called when WorkManager stops this work, including after the self-cancel in closeThisWorker.
     */
    override fun onStopped() {
        super.onStopped()
        Timber.tag(TAG).i("RxWorker onStopped(). Hide notification `Calculating notifications`")
        closeNotification()
    }

    private fun sendNotification() {
        val context = applicationContext
        // The channel must exist before a notification is posted to it.
        NotificationChannelFactory.createChannel(context)
        val notification = NotificationCompat.Builder(context, NotificationChannelFactory.REMIND_TO_STUDY_CHANNEL_ID)
            .setContentTitle("Calculating notifications")
            .setSmallIcon(R.drawable.ic_push_small)
            .setOngoing(true)
            .setProgress(0, 0, true)
            .setSilent(true)
            .build()
        Timber.tag(TAG).i("Show foreground notification `Calculating notifications`")
        // Promotes the worker to a foreground service that shows this notification.
        setForegroundAsync(ForegroundInfo(notificationId, notification))
    }

    private fun closeThisWorker() {
        Timber.tag(TAG).i("Force close rxWorker and hide notification `Calculating notifications`")
        // Cancels this worker's own request by its id.
        WorkManager.getInstance(applicationContext)
            .cancelWorkById(id)
        closeNotification()
    }

    private fun closeNotification() {
        NotificationManagerCompat.from(applicationContext).cancel(notificationId)
    }

    /**
     * Lets dependency injection create the worker with the context and parameters that WorkManager
     * provides.
     */
    class Factory @Inject constructor(
        private val alarmManager: LocalAlarmManager
    ) : ChildWorkerFactory<LocalNotificationsWorker>(LocalNotificationsWorker::class) {

        override fun create(appContext: Context, params: WorkerParameters): LocalNotificationsWorker =
            LocalNotificationsWorker(
                appContext,
                params,
                alarmManager
            )
    }

}
