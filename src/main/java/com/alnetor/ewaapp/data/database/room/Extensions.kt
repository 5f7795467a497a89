/*
 * Adds a typed lookup to NotificationDao. It loads one schedule row on the IO scheduler and maps
 * it through a converter the caller supplies.
 */
package com.alnetor.ewaapp.data.database.room

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

fun <T> NotificationDao.readNotificationSchedule(
    notificationId: String,
    convert: (NotificationScheduleDbModel) -> T?
): Maybe<T> {
    return getNotificationSchedule(notificationId)
        .subscribeOn(Schedulers.io())
        .flatMap { scheduleDb ->
            convert(scheduleDb)
                ?.let { Maybe.just(it) }
                ?: Maybe.empty()
        }
}
