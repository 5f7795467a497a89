/*
 * Flat stored form of one roadmap lesson. It is built from a network lesson response and later
 * turned into the domain Lesson.
 */
package com.alnetor.ewaapp.courses.roadmap.data.database.models

data class RoadmapLessonDbModel(
    val id: String,
    val courseId: String,
    val origin: String,
    val title: String,
    val isFree: Boolean,
    val isAdult: Boolean,
    val hasAdultContent: Boolean,
    val promoAction: String,
    val image: String?,
    val isCompleted: Boolean,
    val isLocked: Boolean,
    val starsEarned: Int
)
