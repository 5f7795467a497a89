/*
 * List item that nests its own list of inner items, together with their height, a title, optional
 * button text and a section.
 */
package com.alnetor.library.ui.main.adapter.models

import com.alnetor.library.ui.main.models.LibrarySection
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.InnerScrollStateHolder

data class LibraryContainerAdapterItem(
    val title: String,
    val buttonText: String?,
    val innerRecyclerHeight: Int,
    val innerItems: List<IListItem>,
    val section: LibrarySection,
    override val innerScrollState: InnerScrollStateHolder.ScrollState?,
) : IListItem, InnerScrollStateHolder
