/*
 * Turns UserBookAdapterItem rows into list views showing cover, author, title and a progress bar.
 * Row taps and menu taps are passed on with the book id, and an impression is logged each time a
 * row is attached to the window.
 */
package com.alnetor.library.ui.main.adapter.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.library.R
import com.alnetor.library.analytics.LibraryAnalyticsEvent
import com.alnetor.library.ui.main.adapter.models.UserBookAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun UserBookAdapterDelegate(
    eventsLogger: EventLoggerOverall,
    onClick: (String) -> Unit,
    onMenuClicked: (bookId: String, view: View) -> Unit
): AdapterDelegate<List<IListItem>> =
    adapterDelegateLayoutContainer<UserBookAdapterItem, IListItem>(R.layout.item_library_user_book) {
        // The listeners are set once per view holder but read item only when tapped, so a recycled
        // row reports the book it currently shows.
        containerView.setOnClickListener { onClick(item.id) }
        containerView.findViewById<AppCompatImageView>(R.id.menu_button).setOnClickListener {
            onMenuClicked(item.id, it)
        }
        // This runs on every rebind, so each view is set in both directions and keeps no value
        // from a previous item.
        bind {
            // The placeholder shows until the cover loads, then the cover cross-fades in.
            Glide.with(context)
                .load(item.imageUrl)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.ic_book_cover_140x200)
                .into(containerView.findViewById(R.id.cover_image_view))
            containerView.findViewById<View>(R.id.progress_bar).apply {
                visibility = if (item.processing) View.VISIBLE else View.GONE
            }

            containerView.findViewById<AppCompatTextView>(R.id.author_text_view).text = item.author
            containerView.findViewById<AppCompatTextView>(R.id.title_text_view).text =
                item.title
        }

        onViewAttachedToWindow {
            // Scrolling a row out and back logs another impression, tagged with the "userBooks"
            // source.
            eventsLogger.trackEvent(LibraryAnalyticsEvent.BookImpression(item.id, "userBooks"))
        }
    }
