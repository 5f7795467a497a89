/*
 * Tells the list differ that two course-view rows are the same entry when their coursesView values
 * are equal, even if title or check state changed.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.ui.adapter

import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.adapter.models.CoursesViewAdapterItem
import com.alnetor.recyclerview.IListItem

class CoursesViewDiffCallback : EqualsDiffCallback() {

    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
        return if (oldItem is CoursesViewAdapterItem && newItem is CoursesViewAdapterItem) {
            oldItem.coursesView == newItem.coursesView
        } else {
            // Any other pairing, including mixed item types, falls back to the base callback's
            // rule.
            super.areItemsTheSame(oldItem, newItem)
        }
    }

}
