/*
 * Renders the no-uploaded-books placeholder item with a fixed layout and forwards taps on the
 * whole row.
 */
package com.alnetor.library.ui.main.adapter.delegates

import com.alnetor.library.R
import com.alnetor.library.ui.main.adapter.models.NoUploadedBooksPlaceholderAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

/**
 * No bind step exists, so the item's fields are never read and every row looks the same.
 */
fun NoUploadedBooksPlaceholderDelegate(
    onClick: () -> Unit
): AdapterDelegate<List<IListItem>> = adapterDelegateLayoutContainer<NoUploadedBooksPlaceholderAdapterItem, IListItem>(
    R.layout.item_no_uploaded_books_placeholder,
    block = {
        containerView.setOnClickListener { onClick() }
    }
)
