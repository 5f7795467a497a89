/*
 * Builds an adapter delegate that renders AddUserBookAdapterItem rows from a fixed layout and
 * forwards taps to a callback.
 */
package com.alnetor.library.ui.main.adapter.delegates

import com.alnetor.library.R
import com.alnetor.library.ui.main.adapter.models.AddUserBookAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun AddUserBookAdapterDelegate(onClick: () -> Unit) = adapterDelegateLayoutContainer<AddUserBookAdapterItem, IListItem>(
    R.layout.item_library_add_user_book
) {
    // Set once when the view holder is created and passes nothing from the bound item.
    containerView.setOnClickListener { onClick.invoke() }
}
