/*
 * Holds one remote config row, with the shown value kept apart from the raw value.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfig.adapter.models

import com.alnetor.recyclerview.IListItem

data class RemoteConfigAdapterItem(
    val title: String,
    val value: String,
    val rawValue: String
) : IListItem
