/*
 * Room row of the lessons table, which belongs to one course through courseId.
 */
package com.alnetor.ewaapp.courses.classic.data.database.model.course

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The key is the pair of courseId and the origin column, so the same lesson id can appear under
 * different courses. The unique index covers the same pair.
 */
@Entity(
    tableName = "lessons",
    primaryKeys = ["courseId", "origin"],
    foreignKeys = [ForeignKey(
        entity = CourseDbModel::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("courseId"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [
        Index(value = ["courseId", "origin"], unique = true)
    ]
)
/**
 * The lessonId property is stored in the origin column, which the DAO queries filter on. The
 * origin property is stored in courseComponentOrigin.
 */
data class CourseLessonDbModel(
    @ColumnInfo(name = "origin")
    val lessonId: String,
    @ColumnInfo(name = "courseComponentOrigin")
    val origin: String,
    @ColumnInfo(name = "courseId")
    val courseId: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "image")
    val image: String?,
    @ColumnInfo(name = "isFree")
    val isFree: Boolean,
    @ColumnInfo(name = "promoAction")
    val promoAction: String,
    @ColumnInfo(name = "starsEarned")
    val starsEarned: Int,
    @ColumnInfo(name = "isComplete")
    val isComplete: Boolean,
    @ColumnInfo(name = "isLocked")
    val isLocked: Boolean,
    @ColumnInfo(name = "progress")
    val progress: Double,
)
