/*
 * Builds a list adapter delegate that renders ArticleTitleAdapterItem entries with the
 * item_preview_article_title layout, filling in the title and the author and hiding the author
 * view when there is no author.
 */
package com.alnetor.library.ui.preview.adapter.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alnetor.library.R
import com.alnetor.library.ui.preview.adapter.models.ArticleTitleAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun ArticleTitleAdapterDelegate(
): AdapterDelegate<List<IListItem>> {

    return adapterDelegateLayoutContainer<ArticleTitleAdapterItem, IListItem>(
        R.layout.item_preview_article_title,
    ) {

        bind {
            // A null or empty author sets the view to GONE, so the empty view takes up no space
            // and the title moves up.
            containerView!!.findViewById<View>(R.id.author_text_view).visibility = if (item.author.isNullOrEmpty()) View.GONE else View.VISIBLE
            containerView!!.findViewById<AppCompatTextView>(R.id.author_text_view).text = item.author
            containerView!!.findViewById<AppCompatTextView>(R.id.title_text_view).text = item.title
        }
    }
}
