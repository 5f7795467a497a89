/*
 * List row for a switch, with separate actions for toggling it and clicking the row, and either
 * may be null.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter.models

import com.alnetor.recyclerview.IListItem

data class SwitchSettingsAdapterItem(
    val isChecked: Boolean,
    val title: String,
    val textColor: Int,
    val switchAction: Action?,
    val clickAction: Action?
) : IListItem
