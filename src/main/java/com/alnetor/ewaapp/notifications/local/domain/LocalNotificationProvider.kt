/*
 * Contract for one notification category: a stream of its current notification state and a
 * schedule recalculation from a start date.
 */
package com.alnetor.ewaapp.notifications.local.domain

import com.alnetor.ewaapp.notifications.local.domain.model.NotificationModel
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.Date

interface LocalNotificationProvider {

    val notification: Flowable<NotificationModel>

    fun calculateSchedule(beginDate: Date): Completable
}
