/*
 * Saves and loads the onboarding notification schedule through the notification DAO, converting
 * between the domain schedule and the shared database row model. Saving converts inside a Single,
 * passes the row to the DAO insert and subscribes on the IO scheduler. Loading hands
 * readNotificationSchedule the fixed key plus the row-to-domain converter. Every row written here
 * uses DB_SCHEDULE_KEY as its id.
 */
package com.alnetor.ewaapp.notifications.local.data.onboarding

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.data.database.room.readNotificationSchedule
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import com.alnetor.ewaapp.notifications.local.domain.onboarding.LocalNotificationOnboardingRepository
import com.alnetor.ewaapp.notifications.local.domain.onboarding.OnboardingNotificationSchedule
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Date

class LocalNotificationOnboardingRepositoryImpl(private val notificationDao: NotificationDao) :
    LocalNotificationOnboardingRepository {

    override fun setScheduleNotification(schedule: OnboardingNotificationSchedule): Completable {
        // Converting inside fromCallable runs the mapping on the IO thread chosen by subscribeOn,
        // and an exception becomes an error of the returned Completable instead of a throw at call
        // time.
        return Single.fromCallable { convert(schedule) }
            .flatMapCompletable { notificationDao.insertNotificationSchedule(it) }
            .subscribeOn(Schedulers.io())
    }

    override fun getScheduleNotification(): Maybe<OnboardingNotificationSchedule> {
        return notificationDao.readNotificationSchedule(DB_SCHEDULE_KEY, ::convert)
    }

    /**
     * The date is kept as epoch milliseconds, so a Date at 1000 ms is stored as time = 1000.
     */
    private fun convert(notificationSchedule: OnboardingNotificationSchedule): NotificationScheduleDbModel {
        return NotificationScheduleDbModel(
            id = DB_SCHEDULE_KEY,
            enable = notificationSchedule.enable,
            time = notificationSchedule.date.time,
            title = notificationSchedule.title,
            body = notificationSchedule.body,
            language = notificationSchedule.language
        )
    }

    private fun convert(notificationScheduleDbModel: NotificationScheduleDbModel): OnboardingNotificationSchedule? {
        // Every column is required here: a null field makes !! throw, the catch logs it, and the
        // row maps to null.
        return try {
            OnboardingNotificationSchedule(
                enable = notificationScheduleDbModel.enable!!,
                date = Date(notificationScheduleDbModel.time!!),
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
        const val DB_SCHEDULE_KEY = "onboarding"
    }
}
