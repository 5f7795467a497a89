/*
 * Wraps a background resource id as one item for the course details list.
 */
package com.alnetor.ewaapp.courses.classic.details.adapter.models

import com.alnetor.recyclerview.IListItem

data class CourseBackgroundAdapterItem(
        val bgRes: Int
) : IListItem{
}
