/*
 * Builds the list delegate that inflates item_courses_view for CoursesViewAdapterItem rows, shows
 * the title and a check mark, and passes the row's coursesView to the caller on tap.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.ui.adapter.delegates

import androidx.core.view.isVisible
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.settings.presentation.coursesview.ui.adapter.models.CoursesViewAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_courses_view.*

fun CoursesViewAdapterDelegate(
    onClick: (User.CoursesView) -> Unit
) =
    adapterDelegateLayoutContainer<CoursesViewAdapterItem, IListItem>(R.layout.item_courses_view) {
        // Set once per holder, but item is read at click time, so a recycled holder reports its
        // current row.
        itemView.setOnClickListener {
            onClick(item.coursesView)
        }

        bind {
            title_text_view.text = item.title
            icon_check.isVisible = item.isChecked
        }
    }
