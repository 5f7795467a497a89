/*
 * List row for one lesson, tied to its course and main course, with lock, star and active state.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.adapter.model

import android.net.Uri
import com.alnetor.recyclerview.IListItem

data class LessonAdapterItem(
    val lessonId: String,
    val courseId: String,
    val mainCourseId: String,
    val title: String,
    val isLocked: Boolean,
    val image: Uri?,
    val stars: Int,
    val isActive: Boolean
) : IListItem
