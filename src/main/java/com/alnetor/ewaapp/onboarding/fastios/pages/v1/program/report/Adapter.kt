/*
 * Builds a RecyclerView adapter delegate that inflates onboard_report_item_vh for each ReportItem
 * and fills its title, description and icon from that item.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report

import android.widget.ImageView
import android.widget.TextView
import com.alnetor.ewaapp.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun reportItemsDelegate(): AdapterDelegate<List<ReportItem>> = adapterDelegateLayoutContainer<ReportItem, ReportItem>(layout = R.layout.onboard_report_item_vh) {
    bind {
        // Views are looked up again on every bind, and every element is treated as a ReportItem.
        containerView.findViewById<TextView>(R.id.text_title).text = item.title
        containerView.findViewById<TextView>(R.id.text_description).text = item.description
        containerView.findViewById<ImageView>(R.id.icon).setImageResource(item.iconResId)
    }
}
