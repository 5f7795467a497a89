/*
 * Carries what a book title entry shows: optional author and cover URL, title, difficulty text,
 * language level and nested action items.
 */
package com.alnetor.library.ui.preview.adapter.models

import com.alnetor.ewa_core.api.models.SettingsLanguageLevel
import com.alnetor.recyclerview.IListItem

data class BookTitleAdapterItem(
    val author: String?,
    val title: String,
    val imageUrl: String?,
    val difficulty: String,
    val languageLevel: SettingsLanguageLevel,
    val actions: List<IListItem>
) : IListItem
