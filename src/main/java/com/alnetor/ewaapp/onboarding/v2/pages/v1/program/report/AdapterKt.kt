/*
 * Builds the row renderer for onboarding report lists: one adapter delegate inflates the item
 * layout and, on each bind, copies a ReportItem's title, description and icon resource into its
 * views.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report

import android.widget.ImageView
import android.widget.TextView
import com.alnetor.ewaapp.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun reportItemsDelegate(): AdapterDelegate<List<ReportItem>> = adapterDelegateLayoutContainer<ReportItem, ReportItem>(R.layout.onboard_report_item_vh) {
    bind {

        // Views are looked up again on every bind, and containerView is asserted non-null, so a
        // null container throws.
        containerView!!.findViewById<TextView>(R.id.text_title).text = item.title
        containerView!!.findViewById<TextView>(R.id.text_description).text = item.description

        containerView!!.findViewById<ImageView>(R.id.icon).setImageResource(item.iconResId)
    }
}
