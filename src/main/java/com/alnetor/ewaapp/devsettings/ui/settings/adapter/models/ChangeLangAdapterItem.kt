/*
 * List row model that holds the languages as one string.
 */
package com.alnetor.ewaapp.devsettings.ui.settings.adapter.models

import com.alnetor.recyclerview.IListItem

data class ChangeLangAdapterItem(
    val languages: String
) : IListItem
