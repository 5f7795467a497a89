/*
 * Builds an adapter delegate for a list of strings. For each item it inflates
 * onboard_calculating_point_vh and writes the string into that layout's text_point view.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating

import android.widget.TextView
import com.alnetor.ewaapp.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun calculatingPointsDelegate(): AdapterDelegate<List<String>> = adapterDelegateLayoutContainer<String, String>(R.layout.onboard_calculating_point_vh) {
    bind {
        // The non-null assertion throws if the inflated layout has no text_point view.
        containerView?.findViewById<TextView>(R.id.text_point)!!.text = item
    }
}
