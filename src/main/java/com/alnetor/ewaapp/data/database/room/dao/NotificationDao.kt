/*
 * Room DAO for notification schedule rows, keyed by a text id. The writes return Completable, and
 * the read returns a Maybe that completes empty when no row matches.
 */
package com.alnetor.ewaapp.data.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface NotificationDao {

    /**
     * REPLACE means saving a schedule whose id is already stored overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotificationSchedule(schedule: NotificationScheduleDbModel): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotificationSchedule(schedules: List<NotificationScheduleDbModel>): Completable

    @Query("SELECT * FROM NotificationScheduleDbModel WHERE id = :notificationId")
    fun getNotificationSchedule(notificationId: String): Maybe<NotificationScheduleDbModel>
}
