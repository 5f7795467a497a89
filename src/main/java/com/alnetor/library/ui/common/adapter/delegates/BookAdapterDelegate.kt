/*
 * Builds a RecyclerView adapter delegate that inflates item_library_book for the Book entries of a
 * LibraryAdapterItem list and fills the row from that Book. The click listener is attached once,
 * when the view holder is created. The bind block runs again each time a row is bound to an item,
 * so every piece of per-item view state is set there.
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
import com.alnetor.library.ui.custom.LibraryDifficultProgress
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun BookAdapterDelegate(
    onClick: (id: String) -> Unit
) = adapterDelegateLayoutContainer<LibraryAdapterItem.Book, LibraryAdapterItem>(R.layout.item_library_book) {
    // The listener reads item when the click happens, so it reports the id of whatever Book the
    // row currently shows, not the first one it was bound to.
    containerView.setOnClickListener {
        onClick(item.id)
    }

    bind {
        // While the image loads, or when imageUrl is null, the placeholder cover is shown.
        Glide.with(context)
            .load(item.imageUrl)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.ic_book_cover)
            .into(containerView.findViewById<ImageView>(R.id.book_cover_image_view))
        // A null author hides the view; the next line still sets its text to null, which clears
        // any text left from an earlier Book in a reused row.
        containerView.findViewById<View>(R.id.author).isVisible = item.author != null
        containerView.findViewById<AppCompatTextView>(R.id.author).text = item.author
        containerView.findViewById<AppCompatTextView>(R.id.title).text = item.title
        containerView.findViewById<AppCompatTextView>(R.id.difficult).text = item.difficulty
        containerView.findViewById<LibraryDifficultProgress>(R.id.difficult_progress).setLanguageLevel(item.languageLevel)

        containerView.findViewById<View>(R.id.label_free).isVisible = item.isFree
    }
}
