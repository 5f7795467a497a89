/*
 * Builds the adapter delegate for article rows on the item_library_article layout. It forwards row
 * clicks with the article's id and, on each bind, loads the cover and fills the text views from
 * the prepared item.
 */
package com.alnetor.library.ui.common.adapter.delegates

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.alnetor.library.R
import com.alnetor.library.ui.common.adapter.models.LibraryAdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun ArticlesAdapterDelegate(
        onClick: (String) -> Unit
): AdapterDelegate<List<LibraryAdapterItem>> = adapterDelegateLayoutContainer<LibraryAdapterItem.Article, LibraryAdapterItem>(R.layout.item_library_article) {
    // The listener is set once when the holder is created, but it reads item at click time, so it
    // reports whichever article is bound now.
    containerView.setOnClickListener {
        onClick(item.id)
    }

    bind {
        item.let {
            // The placeholder shows while the cover loads, and the loaded image is center-cropped
            // and cross-faded in.
            Glide.with(context)
                    .load(it.imageUrl)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.ic_article_cover)
                    .into(containerView.findViewById<ImageView>(R.id.article_cover_image_view))

            // The author view is hidden when the author is null or empty. Its text is still set,
            // so a recycled row never keeps an earlier author.
            containerView.findViewById<View>(R.id.author).isVisible = !it.author.isNullOrEmpty()
            containerView.findViewById<AppCompatTextView>(R.id.author).text = it.author
            containerView.findViewById<AppCompatTextView>(R.id.title).text = it.title
            containerView.findViewById<View>(R.id.duration_text_view).isVisible = !it.duration.isNullOrEmpty()
            containerView.findViewById<AppCompatTextView>(R.id.duration_text_view).text = it.duration
            // isFree already excludes premium users in the factory, so this only mirrors that
            // flag.
            containerView.findViewById<View>(R.id.label_free).isVisible = it.isFree
        }
    }
}
