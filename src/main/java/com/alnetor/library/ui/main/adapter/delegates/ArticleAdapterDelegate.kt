/*
 * Builds an adapter delegate for article rows: each bind loads the cover, title and free label, a
 * tap reports the bound item's id and type, and each attach to the window logs an impression.
 */
package com.alnetor.library.ui.main.adapter.delegates

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.library.R
import com.alnetor.library.analytics.LibraryAnalyticsEvent
import com.alnetor.library.ui.common.adapter.models.LibraryAdapterItem
import com.alnetor.library_domain.BookType
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun ArticleAdapterDelegate(
    eventsLogger: EventLoggerOverall,
    onClick: (String, BookType) -> Unit
) = adapterDelegateLayoutContainer<LibraryAdapterItem.Article, IListItem>(
    R.layout.item_library_main_article
) {
    // Set once per view holder, but item is read at tap time, so the article bound at that moment
    // is reported.
    containerView.setOnClickListener { onClick.invoke(item.id, item.type) }
    bind {
        Glide.with(context)
            .load(item.imageUrl)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(containerView.findViewById<ImageView>(R.id.cover_image_view))
        containerView.findViewById<AppCompatTextView>(R.id.title_text_view).text = item.title
        // Both branches are set because recycled views keep the previous item's visibility.
        containerView.findViewById<View>(R.id.label_free).visibility = if (item.isFree) View.VISIBLE else View.GONE
    }
    onViewAttachedToWindow {
        // Runs on every attach, so scrolling an article off and back on screen logs another
        // impression.
        eventsLogger.trackEvent(
            LibraryAnalyticsEvent.BookImpression(
                item.id,
                item.type.toString()
            )
        )
    }
}
