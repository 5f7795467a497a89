/*
 * Builds a list adapter delegate that claims only TextSettingsAdapterItem entries and inflates
 * item_settings_text for them. The click listener is set once per view holder, while bind runs
 * again each time the holder shows another item.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter.delegates

import android.view.LayoutInflater
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.Action
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.TextSettingsAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_settings_text.*

fun TextSettingAdapterDelegate(onClick: (Action?) -> Unit): AdapterDelegate<List<IListItem>> =
    adapterDelegateLayoutContainer<TextSettingsAdapterItem, IListItem>(
        R.layout.item_settings_text,
        { item, _, _ ->
            item is TextSettingsAdapterItem
        },
        block = {
            itemView.setOnClickListener {
                // The item is read when the click happens, so the action sent is the one from the
                // item currently bound, which may be null.
                onClick(item.action)
            }
            bind {
                text_view.text = item.text
                text_view.setTextColor(item.textColor)
                // A row with no action is disabled, so touching it does not trigger the click
                // listener.
                itemView.isEnabled = item.action != null
            }
        }
    )
