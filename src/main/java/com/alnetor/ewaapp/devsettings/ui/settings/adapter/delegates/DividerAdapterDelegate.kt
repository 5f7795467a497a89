/*
 * Builds a list-adapter delegate that matches DividerAdapterItem rows and inflates the divider
 * layout for them. The empty block binds nothing, so each row shows only what that layout draws.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter.delegates

import android.view.LayoutInflater
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.DividerAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun DividerAdapterDelegate(): AdapterDelegate<List<IListItem>> = adapterDelegateLayoutContainer<DividerAdapterItem, IListItem>(
    R.layout.item_dev_settings_divider,
    { item, _, _ -> item is DividerAdapterItem },
        block = {}
    )
