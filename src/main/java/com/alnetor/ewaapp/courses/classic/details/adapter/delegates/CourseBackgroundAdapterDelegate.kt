/*
 * Builds the list delegate for the course background entry. It inflates the course_background
 * layout and, on each bind, sets that layout's image view background to the item's drawable
 * resource.
 */
package com.alnetor.ewaapp.courses.classic.details.adapter.delegates

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.classic.details.adapter.models.CourseBackgroundAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.course_background.*

fun CourseBackgroundAdapterDelegate(): AdapterDelegate<List<IListItem>> =
    adapterDelegateLayoutContainer<CourseBackgroundAdapterItem, IListItem>(R.layout.course_background) {
        bind {
            // Setting the resource on every bind means a recycled view shows the current item's
            // background, not the previous one's.
            background_image_view.setBackgroundResource(item.bgRes)
        }
    }
