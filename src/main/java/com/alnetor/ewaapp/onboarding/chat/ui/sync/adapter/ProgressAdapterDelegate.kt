/*
 * Builds the adapter delegate that shows a ProgressTitleAdapterItem from the sync screen's item
 * list as the fixed onboard_chat_sync_layout view; the empty block means nothing is bound to the
 * view per item.
 */
@file:JvmName("ProgressAdapterDelegate")

package com.alnetor.ewaapp.onboarding.chat.ui.sync.adapter

import android.view.LayoutInflater
import com.alnetor.ewaapp.R
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun ProgressTitleAdapterDelegate(): AdapterDelegate<List<IListItem>> {
    // Claims only ProgressTitleAdapterItem entries. It inflates with the parent so layout params
    // apply, but with attachToRoot false because RecyclerView adds the view itself.
    return adapterDelegateLayoutContainer<ProgressTitleAdapterItem, IListItem>(
        R.layout.onboard_chat_sync_layout,
        { delegateItem, _, _ -> delegateItem is ProgressTitleAdapterItem },
        block = {  },
        layoutInflater = { parent, layout ->
            val layoutInflater = LayoutInflater.from(parent.context)
            layoutInflater.inflate(layout, parent, false)
        }
    )
}
