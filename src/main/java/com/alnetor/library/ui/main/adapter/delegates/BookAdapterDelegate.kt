/*
 * Builds a list-adapter delegate that shows LibraryAdapterItem.Book entries from an IListItem list
 * using the book row layout. A click on the whole row passes the book's id and type to the
 * caller's callback. The bind step fills the cover, the texts and the markers from the current
 * item. Each time a row is attached to the window, an impression event is logged.
 */
package com.alnetor.library.ui.main.adapter.delegates

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.library.R
import com.alnetor.library.analytics.LibraryAnalyticsEvent
import com.alnetor.library.ui.common.adapter.models.LibraryAdapterItem
import com.alnetor.library_domain.BookType
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_library_main_book.*

fun BookAdapterDelegate(
    eventsLogger: EventLoggerOverall,
    onClick: (String, BookType) -> Unit
): AdapterDelegate<List<IListItem>> {

    return adapterDelegateLayoutContainer<LibraryAdapterItem.Book, IListItem>(
        layout = R.layout.item_library_main_book
    ) {

        // The listener is set once per view holder but reads `item` only when clicked, so it
        // reports whichever book is bound at that moment.
        containerView.setOnClickListener {
            onClick.invoke(item.id, item.type)
        }

        bind {

            Glide.with(context)
                .load(item.imageUrl)
                .placeholder(R.drawable.ic_book_cover_140x200)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(cover_image_view)

            author_text_view.text = item.author
            title_text_view.text = item.title
            audio_marker_text_view.visibility =
                if (item.hasAudio) View.VISIBLE else View.GONE

            label_free.visibility =
                if (item.isFree) View.VISIBLE else View.GONE
        }


        // This runs on every attach, so a book scrolled off and back on screen logs another
        // impression.
        onViewAttachedToWindow {
            eventsLogger.trackEvent(LibraryAnalyticsEvent.BookImpression(item.id, item.type.toString()))
        }
    }
}
