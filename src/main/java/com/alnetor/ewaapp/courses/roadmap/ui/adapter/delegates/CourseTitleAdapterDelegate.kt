/*
 * Builds a list-adapter delegate for a course-title row that shows each bound
 * CourseTitleAdapterItem's title as precomputed text.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.CourseTitleAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun CourseTitleAdapterDelegate() =
    adapterDelegate<CourseTitleAdapterItem, IListItem>(R.layout.item_roadmap_course_title) {
        val titleTextView: AppCompatTextView = findViewById(R.id.title_text_view)
        bind {
            // The metrics are read from the view on every bind, so the precomputed layout matches
            // the view's current font, size and line-breaking settings.
            val params = TextViewCompat.getTextMetricsParams(titleTextView)
            val precomputedText = PrecomputedTextCompat.create(item.title, params)
            TextViewCompat.setPrecomputedText(titleTextView, precomputedText)
        }
    }
