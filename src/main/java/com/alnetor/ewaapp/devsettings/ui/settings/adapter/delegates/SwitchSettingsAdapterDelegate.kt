/*
 * Builds a list delegate for rows with a title and a switch. Toggling the switch reports the
 * item's switchAction and new state to onCheck, and tapping the row reports clickAction to
 * onClick. Both listeners are set once per holder and read item when the event fires, so they act
 * on the item bound last.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.Action
import com.alnetor.ewaapp.devsettings.ui.settings.adapter.models.SwitchSettingsAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun SwitchSettingsAdapterDelegate(
    onCheck: (Action?, Boolean) -> Unit,
    onClick: (Action?) -> Unit
): AdapterDelegate<List<IListItem>> {
    return adapterDelegateLayoutContainer<SwitchSettingsAdapterItem, IListItem>(
        R.layout.item_settings_checkbox
    ) {
        // Set while binding so that programmatic switch changes do not trigger onCheck
        var binding = false
        containerView!!.findViewById<SwitchCompat>(R.id.switcher)
            .setOnCheckedChangeListener { _, isChecked ->
                if (!binding) onCheck(item.switchAction, isChecked)
            }
        itemView.setOnClickListener {
            onClick(item.clickAction)
        }
        bind {
            // The flag must surround the isChecked assignment, or restoring a recycled row's state
            // would reach onCheck as if the user had toggled it.
            binding = true

            containerView!!.findViewById<AppCompatTextView>(R.id.text_view)
                .setTextColor(item.textColor)
            containerView!!.findViewById<SwitchCompat>(R.id.switcher)
                .isChecked = item.isChecked
            containerView!!.findViewById<AppCompatTextView>(R.id.text_view)
                .text = item.title
            // A row with no clickAction is disabled, so touches on it do not reach the click
            // listener.
            itemView.isEnabled = item.clickAction != null

            binding = false
        }
    }
}
