/*
 * Builds the adapter delegate that shows each RemoteConfigAdapterItem as a row with a title and a
 * value, and reports taps on that row back to the caller.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfig.adapter.delegates

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.ui.remoteconfig.adapter.models.RemoteConfigAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_remote_config.*

fun RemoteConfigDelegate(
    onClick: (Pair<String, String>) -> Unit
): AdapterDelegate<List<IListItem>> {
    // The on check lets this delegate claim only RemoteConfigAdapterItem entries from a list that
    // mixes IListItem types.
    return adapterDelegateLayoutContainer<RemoteConfigAdapterItem, IListItem>(
        layout = R.layout.item_remote_config,
        on = { item, _, _ ->
            item is RemoteConfigAdapterItem
        },
        block = {
            itemView.setOnClickListener {
                // The callback receives the raw value, not the shown value, paired with the title.
                onClick(item.title to item.rawValue)
            }
            bind {
                title_text_view.text = item.title
                content_text_view.text = item.value
            }
        }
    )
}
