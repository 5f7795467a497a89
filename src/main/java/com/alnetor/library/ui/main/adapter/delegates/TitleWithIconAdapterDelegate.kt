/*
 * Renders a TitleWithIconAdapterItem as a title row with a leading icon. The listener, set once
 * per holder, reads item when tapped, so it reports the currently bound section and title.
 */
package com.alnetor.library.ui.main.adapter.delegates

import com.alnetor.library.R
import com.alnetor.library.ui.main.adapter.models.TitleWithIconAdapterItem
import com.alnetor.library.ui.main.models.LibrarySection
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_library_title_with_icon.*

fun TitleWithIconAdapterDelegate(
        onClick: (section: LibrarySection, title: String) -> Unit
): AdapterDelegate<List<IListItem>> = adapterDelegateLayoutContainer<TitleWithIconAdapterItem, IListItem>(
        R.layout.item_library_title_with_icon,
        block = {
            title_text_view.setOnClickListener { onClick(item.section, item.title) }
            bind {
                title_text_view.text = item.title
                // Places the icon at the start edge, which flips in right-to-left layouts; zeros
                // leave the other sides empty.
                title_text_view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
            }
        }
)
