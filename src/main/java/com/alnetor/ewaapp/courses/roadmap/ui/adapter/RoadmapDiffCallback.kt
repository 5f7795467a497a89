/*
 * Decides which old and new items stand for the same entry when the roadmap list is diffed, keyed
 * by item type. Course titles match by title text. Courses and expanded course titles match by id
 * together with parent course id, and lessons by lesson id. Mixed types and any other type go to
 * the base class.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.adapter

import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.CourseAdapterItem
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.CourseTitleAdapterItem
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.ExpandedCourseTitleAdapterItem
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.LessonAdapterItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem

class RoadmapDiffCallback : EqualsDiffCallback() {
    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean =
        when {
            oldItem is CourseTitleAdapterItem && newItem is CourseTitleAdapterItem -> oldItem.title == newItem.title
            // The same course id under another parent course counts as a different item.
            oldItem is CourseAdapterItem && newItem is CourseAdapterItem -> oldItem.id == newItem.id && oldItem.parentCourseId == newItem.parentCourseId
            oldItem is ExpandedCourseTitleAdapterItem && newItem is ExpandedCourseTitleAdapterItem -> oldItem.id == newItem.id && oldItem.parentCourseId == newItem.parentCourseId
            oldItem is LessonAdapterItem && newItem is LessonAdapterItem -> oldItem.lessonId == newItem.lessonId
            else -> super.areItemsTheSame(oldItem, newItem)
        }
}
