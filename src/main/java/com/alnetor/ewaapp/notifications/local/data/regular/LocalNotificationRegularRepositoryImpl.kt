/*
 * Saves and loads the regular notification schedule through the notification DAO, converting
 * between the domain schedule and the shared database row model. A save converts the schedule
 * inside a Single, hands the row to the DAO insert and subscribes on the IO scheduler. A load
 * passes readNotificationSchedule the fixed key and the converter from row back to domain. Every
 * row written here uses DB_SCHEDULE_KEY as its id.
 */
package com.alnetor.ewaapp.notifications.local.data.regular

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.data.database.room.readNotificationSchedule
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import com.alnetor.ewaapp.notifications.local.domain.regular.LocalNotificationRegularRepository
import com.alnetor.ewaapp.notifications.local.domain.regular.RegularNotificationSchedule
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Date

class LocalNotificationRegularRepositoryImpl(private val notificationDao: NotificationDao) :
    LocalNotificationRegularRepository {

    override fun setScheduleNotification(schedule: RegularNotificationSchedule): Completable {
        // Because the conversion sits inside fromCallable, it runs on the IO scheduler and any
        // failure is emitted as a Completable error.
        return Single.fromCallable { convert(schedule) }
            .flatMapCompletable { notificationDao.insertNotificationSchedule(it) }
            .subscribeOn(Schedulers.io())
    }

    override fun getScheduleNotification(): Maybe<RegularNotificationSchedule> {
        return notificationDao.readNotificationSchedule(DB_SCHEDULE_KEY, ::convert)
    }

    /**
     * The row id column always holds DB_SCHEDULE_KEY, so the schedule's own id is stored in
     * contentId, and the date becomes epoch milliseconds.
     */
    private fun convert(notificationSchedule: RegularNotificationSchedule): NotificationScheduleDbModel {
        return NotificationScheduleDbModel(
            id = DB_SCHEDULE_KEY,
            enable = notificationSchedule.enable,
            time = notificationSchedule.date.time,
            title = notificationSchedule.title,
            body = notificationSchedule.body,
            contentId = notificationSchedule.id,
            language = notificationSchedule.language
        )
    }

    private fun convert(notificationScheduleDbModel: NotificationScheduleDbModel): RegularNotificationSchedule? {
        // A null in any column, contentId included, makes !! throw; the catch logs it at debug
        // level and returns null instead of a schedule.
        return try {
            RegularNotificationSchedule(
                enable = notificationScheduleDbModel.enable!!,
                date = Date(notificationScheduleDbModel.time!!),
                id = notificationScheduleDbModel.contentId!!,
                title = notificationScheduleDbModel.title!!,
                body = notificationScheduleDbModel.body!!,
                language = notificationScheduleDbModel.language!!
            )
        } catch (e: Throwable) {
            Timber.d(e)
            null
        }
    }

    companion object {
        const val DB_SCHEDULE_KEY = "regular"
    }
}
