/*
 * Declares the Room database the app reads through. Each abstract property hands out one DAO, and
 * Room generates the concrete class that implements them.
 */
package com.alnetor.ewaapp.data.database.room

import androidx.room.RoomDatabase
import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao
import com.alnetor.ewaapp.courses.classic.data.database.dao.LessonWordsDao
import com.alnetor.ewaapp.courses.common.data.database.dao.CourseProgressDao
import com.alnetor.ewaapp.courses.roadmap.data.database.dao.RoadmapDao
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.data.database.room.dao.UserDao

abstract class EwaDatabase : RoomDatabase() {

    abstract val notificationDao: NotificationDao

    abstract val userDao: UserDao

    abstract val lessonWordsDao: LessonWordsDao

    abstract val coursesDao: CoursesDao

    abstract val courseProgressDao: CourseProgressDao

    abstract val roadmapDao: RoadmapDao

    companion object {
        /**
         * Shared name constant for this database, kept in the companion so callers can use it
         * without an instance.
         */
        const val NAME = "EWA_DATABASE"
    }

}
