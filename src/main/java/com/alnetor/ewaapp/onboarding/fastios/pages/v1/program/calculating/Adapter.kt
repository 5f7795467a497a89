/*
 * Builds the adapter delegate for the calculating screen: each point string gets its own
 * onboard_ios_calculating_point_vh row, and binding sets that row's text_point view to the string.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating

import android.widget.TextView
import com.alnetor.ewaapp.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun calculatingPointsDelegate(): AdapterDelegate<List<String>> =
    adapterDelegateLayoutContainer<String, String>(R.layout.onboard_ios_calculating_point_vh) {
        bind {
            containerView!!.findViewById<TextView>(R.id.text_point).apply {
                text = item
            }
        }
    }
