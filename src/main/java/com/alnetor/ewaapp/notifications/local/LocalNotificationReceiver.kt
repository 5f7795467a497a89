/*
 * Turns an incoming broadcast into one posted local notification. The broadcast carries a
 * notification type name and a date in millis, and onReceive sends it to one of four handlers.
 * Each handler asks its interactor for content due at that date, switches to the main thread and
 * hands the result to NotificationChannelFactory. The exercise, regular and sale handlers mark the
 * item as shown and recompute the schedule before emitting, while onboarding only cancels its
 * notification. The interactors are field-injected inside onReceive, so injection has to happen
 * before any handler reads them.
 */
package com.alnetor.ewaapp.notifications.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alnetor.ewaapp.EwaApp
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingInteractor
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularInteractor
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.utils.extensions.handleInitializeThrowable
import com.alnetor.extensions.exhaustive
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class LocalNotificationReceiver : BroadcastReceiver() {

    @Inject
    lateinit var notificationRegularInteractor: LocalNotificationRegularInteractor

    @Inject
    lateinit var notificationSaleInteractor: LocalNotificationSaleInteractor

    @Inject
    lateinit var onboardingInteractor: LocalNotificationOnboardingInteractor

    @Inject
    lateinit var exerciseInteractor: LocalNotificationExerciseInteractor

    @Inject
    lateinit var saleInteractor: SaleInteractor

    override fun onReceive(context: Context, intent: Intent?) {
        // When this returns true the receiver stops before injection, so the lateinit interactors
        // stay unset and no handler may run.
        if (handleInitializeThrowable(context)) return

        // Injection must come before dispatch, because reading any lateinit interactor before it
        // is set throws UninitializedPropertyAccessException.
        EwaApp.appComponent.inject(this)
        // The sender must store the enum constant's exact name. For example "SALE" gives SALE, but
        // "sale" makes valueOf throw; runCatching turns that into null, and the broadcast then
        // ends without a notification. A missing extra ends it the same way.
        val type = intent?.extras?.getString(EXTRA_NOTIFICATION_TYPE)
            ?.let { typeString -> runCatching { NotificationType.valueOf(typeString) }.getOrNull() } ?: return
        // The type lookup above already needed a non-null bundle, so this return is reached only
        // if extras is missing here. A missing date key is read by getLong as 0, which gives
        // Date(0), the epoch.
        val notificationDate =
            intent?.extras?.let { bundle -> Date(bundle.getLong(EXTRA_NOTIFICATION_DATE)) } ?: return
        Timber.tag("notification").d("Local notification received. Type: $type. Date: $notificationDate")
        // Each of the four types maps to exactly one handler, and all of them are given the same
        // date.
        when (type) {
            NotificationType.ONBOARDING -> handleOnboarding(context, notificationDate)
            NotificationType.REGULAR -> handleRegular(context, notificationDate)
            NotificationType.EXERCISE -> handleExercise(context, notificationDate)
            NotificationType.SALE -> handleSale(context, notificationDate)
        }
    }

    private fun handleExercise(context: Context, notificationDate: Date) {
        // The chain runs the steps in order: find the exercise, mark its id as shown, recompute
        // the schedule from notificationDate, then re-emit the exercise. An empty Maybe skips
        // flatMap and reaches the "not found" callback. If either Completable fails, or the id is
        // null so that !! throws inside flatMap, the error callback logs it and nothing is posted.
        exerciseInteractor.getNotificationExercise(notificationDate)
            .flatMap { exercise ->
                exerciseInteractor
                    .markExerciseAsShown(exercise.getId()!!)
                    .andThen(exerciseInteractor.calculateSchedule(notificationDate))
                    .andThen(Maybe.just(exercise))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { exercise ->
                    Timber.tag("notification").d("Show exercise notification. ExerciseID: ${exercise.getId()}")
                    // This runs on the main thread because of observeOn, after marking and
                    // rescheduling have finished.
                    NotificationChannelFactory.showExerciseNotification(context, exercise)
                },
                { throwable -> Timber.tag("notification").e(throwable, "Error when get exercise to show notification") },
                { Timber.tag("notification").d("Not found exercise to show notification") }
            ).exhaustive
    }

    private fun handleOnboarding(context: Context, notificationDate: Date) {
        // cancelNotification runs only when data is emitted, and it runs before the switch to the
        // main thread. Onboarding marks nothing as shown and recomputes no schedule, unlike the
        // other three handlers.
        onboardingInteractor.getNotificationData(notificationDate)
            .doOnSuccess { onboardingInteractor.cancelNotification() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    Timber.tag("notification").d("Show onboarding notification. Data: $data")
                    NotificationChannelFactory.showOnboardingNotification(context, data)
                },
                { throwable ->
                    Timber.tag("notification").e(throwable, "Error when get notification onboarding data")
                },
                { Timber.tag("notification").d("Not found notification onboarding data") }
            ).exhaustive
    }

    private fun handleRegular(context: Context, notificationDate: Date) {
        // An empty Maybe goes straight to the completion callback, so nothing is marked and no
        // schedule is recomputed. A failure in markNotificationAsShown stops the chain before
        // calculateSchedule runs.
        notificationRegularInteractor
            .getNotificationData(notificationDate)
            .flatMap { data ->
                notificationRegularInteractor
                    .markNotificationAsShown(data.id)
                    .andThen(notificationRegularInteractor.calculateSchedule(notificationDate))
                    .andThen(Maybe.just(data))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    Timber.tag("notification").d("Show local regular notification. Data: $data")
                    NotificationChannelFactory.showRegularNotification(context, data)
                },
                { throwable ->
                    Timber.tag("notification").e(throwable, "Error when get local regular notification data")
                },
                { Timber.tag("notification").d("Not found local regular notification data") }
            ).exhaustive
    }

    /**
     * This differs from the regular handler only in passing the whole data object, not an id, to
     * markNotificationAsShown.
     */
    private fun handleSale(context: Context, notificationDate: Date) {
        // Same order as regular reminders: mark shown, reschedule, then post.
        notificationSaleInteractor
            .getNotificationData(notificationDate)
            .flatMap { data ->
                notificationSaleInteractor
                    .markNotificationAsShown(data)
                    .andThen(notificationSaleInteractor.calculateSchedule(notificationDate))
                    .andThen(Maybe.just(data))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    Timber.tag("notification").d("Show local sale notification. Data: $data")
                    NotificationChannelFactory.showSaleNotification(context, data)
                },
                { throwable ->
                    Timber.tag("notification").e(throwable, "Error when get local sale notification data")
                },
                { Timber.tag("notification").d("Not found local sale notification data") }
            ).exhaustive
    }

    companion object {

        /**
         * Whoever schedules this broadcast must put the type as a String under this key and the
         * date as a Long in epoch millis under the next key.
         */
        const val EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE"
        const val EXTRA_NOTIFICATION_DATE = "EXTRA_NOTIFICATION_DATE"
    }
}
