/*
 * One language-list row: title, icon resource id, language code and selection flag.
 */
package com.alnetor.langtoolbar.ui.adapter.models

import com.alnetor.recyclerview.IListItem

data class LanguageAdapterItem(
    val title: String,
    val icon: Int,
    val langCode: String,
    val isChecked: Boolean,
) : IListItem
