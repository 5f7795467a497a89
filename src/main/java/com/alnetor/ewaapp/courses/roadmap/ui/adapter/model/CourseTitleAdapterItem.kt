package com.alnetor.ewaapp.courses.roadmap.ui.adapter.model

import com.alnetor.recyclerview.IListItem

/**
 * Title row of a top-level roadmap course.
 */
data class CourseTitleAdapterItem(
    val title: String
) : IListItem
