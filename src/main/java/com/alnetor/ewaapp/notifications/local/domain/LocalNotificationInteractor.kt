/*
 * Merges the notification streams of several LocalNotificationProvider sources into one map from
 * every NotificationType to its earliest enabled notification or a disabled marker, and fans
 * schedule recalculation out to all providers at once.
 */
package com.alnetor.ewaapp.notifications.local.domain

import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.Date

class LocalNotificationInteractor(
    private val notificationProviders: List<LocalNotificationProvider>
) {
    /**
     * Emits only after every provider has emitted once, then recomputes on any change. Example:
     * type A enabled at 09:00 and at 10:00 yields A at 09:00; the !! holds because groupBy never
     * creates empty groups.
     */
    val allTypeNotification: Flowable<Map<NotificationType, NotificationModel>> = Flowable.combineLatest(
        notificationProviders.map { it.notification.distinctUntilChanged() }
    ) {anyNotifications ->
        anyNotifications
    }.map { notifications ->
        // Earliest enabled notification per type; types without one are marked disabled
        val enableNotifications = notifications
            .filterIsInstance<NotificationModel.EnableNotificationModel>()
            .groupBy { it.type }
            .mapValues { (_, v) -> v.minByOrNull { it.date }!! }

        val allTypeNotifications = mutableMapOf<NotificationType, NotificationModel>().apply {
            putAll(enableNotifications)
            NotificationType.values()
                .filter { !this.contains(it) }
                .forEach {
                    put(it, NotificationModel.DisableNotificationModel)
                }
        }.toMap()

        return@map allTypeNotifications
    }

    /**
     * Runs all providers' Completables concurrently; it completes when all finish and errors as
     * soon as any one fails.
     */
    fun calculateSchedules(recalculateDate: Date): Completable =
        Completable.mergeArray(
            *notificationProviders
                .map {
                    it
                        .calculateSchedule(beginDate = recalculateDate)
                }
                .toTypedArray()
        )

}
