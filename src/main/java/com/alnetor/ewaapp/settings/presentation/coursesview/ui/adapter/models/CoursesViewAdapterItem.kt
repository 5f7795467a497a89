/*
 * Holds one course-view row: its shown title, whether it is checked, and the value clicks report.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.ui.adapter.models

import com.alnetor.ewa_core.domain.User
import com.alnetor.recyclerview.IListItem

data class CoursesViewAdapterItem(
    val title: String,
    val isChecked: Boolean,
    val coursesView: User.CoursesView
) : IListItem
