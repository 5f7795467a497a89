/*
 * Builds a list-adapter delegate for an expanded course-title row. Each bind sets the title as
 * precomputed text and places an arrow at a fraction of the row width, and the learn button
 * reports the item's id and parent course id.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.adapter.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.CourseAdapterItem
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.ExpandedCourseTitleAdapterItem
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.IListItem
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun ExpandedCourseTitleAdapterDelegate(onClick: (String,String) -> Unit) =
    adapterDelegate<ExpandedCourseTitleAdapterItem, IListItem>(R.layout.item_roadmap_expanded_course_title) {
        val learnButton: MaterialButton = findViewById(R.id.learn_button)
        // The listener is attached once per view holder but reads item only when clicked, so it
        // reports the item bound at that time.
        learnButton.setOnClickListener {
            onClick(item.id, item.parentCourseId)
        }
        val titleTextView: AppCompatTextView = findViewById(R.id.course_title)
        val arrowView: View = findViewById(R.id.arrow)
        bind {
            val params = TextViewCompat.getTextMetricsParams(titleTextView)
            val precomputedText = PrecomputedTextCompat.create(item.title, params)
            TextViewCompat.setPrecomputedText(titleTextView, precomputedText)

            val coefficient = when(item.coursePosition){
                CourseAdapterItem.PositionOnScreen.START -> 0.25F
                CourseAdapterItem.PositionOnScreen.END -> 0.75F
            }

            // The row's width is known only after layout, so the arrow is placed on the next
            // pre-draw pass. For a 400 px LTR row with END, x is 300 px minus 7 dp, and in RTL it
            // is 100 px minus 7 dp.
            itemView.doOnPreDraw {
                // Mirror the horizontal position for right-to-left layouts
                val position = if (it.layoutDirection == View.LAYOUT_DIRECTION_RTL) 1.0F - coefficient else coefficient
                arrowView.x = it.width * position - 7.dpToPx
                arrowView.isVisible = true
            }
        }


    }
