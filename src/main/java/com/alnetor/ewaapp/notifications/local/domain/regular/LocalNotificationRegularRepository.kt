/*
 * Stores the single regular-notification schedule, and its read may complete empty when nothing
 * has been saved.
 */
package com.alnetor.ewaapp.notifications.local.domain.regular

import io.reactivex.Completable
import io.reactivex.Maybe

interface LocalNotificationRegularRepository {

    fun getScheduleNotification(): Maybe<RegularNotificationSchedule>

    fun setScheduleNotification(schedule: RegularNotificationSchedule): Completable

}
