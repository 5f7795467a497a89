/*
 * Room row of the courses table, keyed by id. The DAO sets starsEarned and isComplete only through
 * its conditional update.
 */
package com.alnetor.ewaapp.courses.classic.data.database.model.course

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Deleting a row here also deletes its lessons, because of the CASCADE key that the lessons table
 * declares.
 */
@Entity(tableName = "courses")
data class CourseDbModel(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "origin")
    val origin: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "lessonsCount")
    val lessonsCount: Int,
    @ColumnInfo(name = "starsCount")
    val starsCount: Int,
    @ColumnInfo(name = "starsEarned")
    val starsEarned: Int,
    @ColumnInfo(name = "isComplete")
    val isComplete: Boolean,
    @ColumnInfo(name = "image")
    val image: String?,
    @ColumnInfo(name = "backgroundImage")
    val backgroundImage: String?,
)
