/*
 * Supplies an adapter delegate that shows DescriptionAdapterItem entries of an IListItem list by
 * putting their text into a text view.
 */
package com.alnetor.library.ui.preview.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import com.alnetor.library.R
import com.alnetor.library.ui.preview.adapter.models.DescriptionAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun DescriptionAdapterDelegate(): AdapterDelegate<List<IListItem>> = adapterDelegateLayoutContainer<DescriptionAdapterItem, IListItem>(R.layout.item_library_preview_description) {
    // Runs on every bind, so a recycled row always shows the current item's text and never the
    // previous one's.
    bind {
        (containerView?.findViewById<AppCompatTextView>(R.id.description_text_view) as AppCompatTextView).text = item.text
    }
}
