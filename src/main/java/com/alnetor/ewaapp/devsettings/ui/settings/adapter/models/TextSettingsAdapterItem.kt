/*
 * Row model for TextSettingAdapterDelegate, where a null action leaves the row disabled.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter.models

import com.alnetor.recyclerview.IListItem

data class TextSettingsAdapterItem(
    val text: String,
    val textColor: Int,
    val action: Action?
) : IListItem
