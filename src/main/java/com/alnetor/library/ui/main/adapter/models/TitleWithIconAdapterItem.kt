/*
 * Immutable list item pairing a title with an Int icon value and the section it belongs to.
 */
package com.alnetor.library.ui.main.adapter.models

import com.alnetor.library.ui.main.models.LibrarySection
import com.alnetor.recyclerview.IListItem

data class TitleWithIconAdapterItem(
    val iconRes: Int,
    val title: String,
    val section: LibrarySection,
) : IListItem
