/*
 * Decides when two entries in the course-details list are the same item: lessons match by id, and
 * any other pair falls back to the base class's rule.
 */
package com.alnetor.ewaapp.courses.classic.details.adapter

import com.alnetor.ewaapp.courses.classic.details.adapter.models.LessonAdapterItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem

class CourseDetailsDiffCallback : EqualsDiffCallback() {

    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        return when {
            // Matching on id alone means a lesson whose other fields changed still counts as the
            // same entry.
            oldItem is LessonAdapterItem && newItem is LessonAdapterItem -> oldItem.id == newItem.id
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }
}
