/*
 * Builds the list delegate that shows a filter row as text and reports that filter's id when the
 * row is tapped.
 */
package com.alnetor.library.ui.filters.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import com.alnetor.library.R
import com.alnetor.library.ui.filters.adapter.models.FilterAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun FilterAdapterDelegate(
    onClick: Function1<String, Unit>
): AdapterDelegate<List<IListItem>> {
    return adapterDelegateLayoutContainer<FilterAdapterItem, IListItem>(R.layout.item_library_filter) {
        val view = containerView.findViewById<AppCompatTextView>(R.id.genre_text_view)
        // The listener is set once per view holder, but item is read when the click happens, so it
        // reports the row bound at that time.
        view.setOnClickListener { onClick(item.id) }
        bind {
            containerView.findViewById<AppCompatTextView>(R.id.genre_text_view).setText(item.label)
        }
    }
}
