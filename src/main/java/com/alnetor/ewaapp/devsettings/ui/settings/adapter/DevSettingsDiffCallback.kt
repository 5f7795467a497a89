/*
 * Inherits item comparison from EqualsDiffCallback and reports the whole new item as the payload
 * of any change.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter

import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem

class DevSettingsDiffCallback: EqualsDiffCallback() {

    override fun getChangePayload(oldItem: IListItem, newItem: IListItem): Any {
        return newItem
    }
}
