/*
 * Supplies a delegate that inflates the divider layout for DividerAdapterItem entries in an
 * IListItem list, with no bind step because the row carries no data.
 */
package com.alnetor.library.ui.main.adapter.delegates

import com.alnetor.library.R
import com.alnetor.library.ui.main.adapter.models.DividerAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun DividerAdapterDelegate(): AdapterDelegate<List<IListItem>> {
    return adapterDelegateLayoutContainer<DividerAdapterItem, IListItem>(
        layout = R.layout.item_library_divider
    ) {
        // Static divider, nothing to bind
    }
}
