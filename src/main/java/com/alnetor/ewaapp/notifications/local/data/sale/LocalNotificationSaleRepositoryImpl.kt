/*
 * Saves and loads the sale notification schedule through the notification DAO, converting between
 * the domain schedule and the shared database row model. Saving converts the schedule inside a
 * Single, hands the row to the DAO insert and subscribes on the IO scheduler; loading passes
 * readNotificationSchedule the fixed key and the row-to-domain converter. Beyond the common
 * fields, this kind also stores an event id, a deeplink, plan, duration and discount. Every row
 * written here uses DB_SCHEDULE_KEY as its id.
 */
package com.alnetor.ewaapp.notifications.local.data.sale

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.data.database.room.readNotificationSchedule
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import com.alnetor.ewaapp.notifications.local.domain.sale.LocalNotificationSaleRepository
import com.alnetor.ewaapp.notifications.local.domain.sale.SaleNotificationSchedule
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.net.URI
import java.util.Date

class LocalNotificationSaleRepositoryImpl(private val notificationDao: NotificationDao) :
    LocalNotificationSaleRepository {

    override fun setScheduleNotification(schedule: SaleNotificationSchedule): Completable {
        // Conversion inside fromCallable runs on the IO scheduler, and any exception it throws
        // reaches the caller as a Completable error.
        return Single.fromCallable { convert(schedule) }
            .flatMapCompletable { notificationDao.insertNotificationSchedule(it) }
            .subscribeOn(Schedulers.io())
    }

    override fun getScheduleNotification(): Maybe<SaleNotificationSchedule> {
        return notificationDao.readNotificationSchedule(DB_SCHEDULE_KEY, ::convert)
    }

    /**
     * The schedule's id goes to eventId because the id column holds the key; the deeplink URI is
     * stored as its string form.
     */
    private fun convert(notificationSchedule: SaleNotificationSchedule): NotificationScheduleDbModel {
        return NotificationScheduleDbModel(
            id = DB_SCHEDULE_KEY,
            enable = notificationSchedule.enable,
            eventId = notificationSchedule.id,
            time = notificationSchedule.date.time,
            title = notificationSchedule.title,
            body = notificationSchedule.body,
            deeplink = notificationSchedule.deeplink.toString(),
            plan = notificationSchedule.plan,
            duration = notificationSchedule.duration,
            discount = notificationSchedule.discount,
            language = notificationSchedule.language
        )
    }

    private fun convert(notificationScheduleDbModel: NotificationScheduleDbModel): SaleNotificationSchedule? {
        // Any null column throws from !!, and a malformed stored deeplink makes the URI
        // constructor throw; both are caught, logged, and yield null.
        return try {
            SaleNotificationSchedule(
                enable = notificationScheduleDbModel.enable!!,
                id = notificationScheduleDbModel.eventId!!,
                date = Date(notificationScheduleDbModel.time!!),
                title = notificationScheduleDbModel.title!!,
                body = notificationScheduleDbModel.body!!,
                deeplink = URI(notificationScheduleDbModel.deeplink!!),
                discount = notificationScheduleDbModel.discount!!,
                plan = notificationScheduleDbModel.plan!!,
                duration = notificationScheduleDbModel.duration!!,
                language = notificationScheduleDbModel.language!!
            )
        } catch (e: Throwable) {
            Timber.d(e)
            null
        }
    }

    companion object {
        const val DB_SCHEDULE_KEY = "sale"
    }
}
