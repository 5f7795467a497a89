/*
 * Storage contract for the single saved sale schedule: one write, and one read that is empty when
 * nothing is stored.
 */
package com.alnetor.ewaapp.notifications.local.domain.sale

import io.reactivex.Completable
import io.reactivex.Maybe

interface LocalNotificationSaleRepository {
    fun setScheduleNotification(schedule: SaleNotificationSchedule) : Completable
    fun getScheduleNotification() : Maybe<SaleNotificationSchedule>;
}
