/*
 * List row showing an expanded course's title, aligned to its course's screen side.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.adapter.model

import com.alnetor.recyclerview.IListItem

data class ExpandedCourseTitleAdapterItem(
    val id: String,
    val parentCourseId: String,
    val title: String,
    val coursePosition: CourseAdapterItem.PositionOnScreen
) : IListItem
