/*
 * Builds a delegate for a PlaceholderAdapterItem subtype that shows the item's icon, text and
 * optional button, all taken from resource ids.
 */
package com.alnetor.recyclerview.adapter.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.R
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

inline fun <reified I : PlaceholderAdapterItem> PlaceholderAdapterDelegate(noinline onClick: (() -> Unit)?): AdapterDelegate<List<IListItem>> =
    adapterDelegate<I, IListItem>(R.layout.item_placeholder_template) {
        val button = findViewById<AppCompatTextView>(R.id.button)
        button.setOnClickListener { onClick?.invoke() }

        val icon = findViewById<AppCompatImageView>(R.id.icon)
        val text = findViewById<AppCompatTextView>(R.id.text)

        bind {
            icon.setImageResource(item.iconRes)
            text.setText(item.textRes)
            val buttonRes = item.buttonTextRes
            // Both branches set visibility because a recycled view keeps the previous item's
            // state; a null buttonTextRes hides the button and frees its space.
            if (buttonRes == null) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
                button.setText(buttonRes)
            }
        }
    }
