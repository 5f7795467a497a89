/*
 * Creates the single Room database, named EWA_DATABASE, and hands its DAOs to the graph. When the
 * database opens, Room applies the registered migration chain to older files. If no chain reaches
 * the current schema, or if the stored version is newer, Room drops and recreates the tables. Each
 * DAO provider only reads a property of that one database, so all DAOs work on the same database
 * instance.
 */
package com.alnetor.ewaapp.di.modules

import android.content.Context
import androidx.room.Room
import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao
import com.alnetor.ewaapp.courses.classic.data.database.dao.LessonWordsDao
import com.alnetor.ewaapp.courses.common.data.database.dao.CourseProgressDao
import com.alnetor.ewaapp.courses.roadmap.data.database.dao.RoadmapDao
import com.alnetor.ewaapp.data.database.room.EwaDatabase
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.data.database.room.dao.UserDao
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_10_11
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_11_12
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_12_13
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_13_14
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_14_15
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_15_16
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_1_2
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_2_3
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_3_4
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_4_5
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_5_6
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_6_7
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_7_8
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_8_9
import com.alnetor.ewaapp.data.database.room.migrations.MIGRATION_9_10
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DatabaseModule {

    /**
     * Changing the name string opens a different file and leaves the existing data behind. Room
     * chains migrations by their start and end versions. For example, a file at version 3 opened
     * by a database declaring version 16 runs the steps from 3_4 through 15_16 in order, provided
     * each object covers the versions its name shows. If a step is missing from this list, the
     * upgrade does not fail; the destructive fallbacks below wipe all tables instead.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideDatabase(context: Context): EwaDatabase = Room.databaseBuilder(
        context,
        EwaDatabase::class.java,
        "EWA_DATABASE"
    )
        .addMigrations(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            MIGRATION_5_6,
            MIGRATION_6_7,
            MIGRATION_7_8,
            MIGRATION_8_9,
            MIGRATION_9_10,
            MIGRATION_10_11,
            MIGRATION_11_12,
            MIGRATION_12_13,
            MIGRATION_13_14,
            MIGRATION_14_15,
            MIGRATION_15_16
        )
        .fallbackToDestructiveMigration()
        .fallbackToDestructiveMigrationOnDowngrade()
        .build()

    /**
     * Every DAO provider depends on provideDatabase, so requesting any DAO first builds the
     * database object.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideLessonWordsDao(database: EwaDatabase): LessonWordsDao = database.lessonWordsDao

    @Provides
    @Singleton
    fun provideCourseProgressDao(database: EwaDatabase): CourseProgressDao = database.courseProgressDao

    @Provides
    @Singleton
    @JvmStatic
    fun provideUserDao(database: EwaDatabase): UserDao = database.userDao

    @Provides
    @Singleton
    fun provideNotificationDao(database: EwaDatabase): NotificationDao = database.notificationDao

    @Provides
    @Singleton
    fun provideCoursesDao(database: EwaDatabase): CoursesDao = database.coursesDao

    @Provides
    @Singleton
    fun provideRoadmapDao(database: EwaDatabase): RoadmapDao = database.roadmapDao
}
