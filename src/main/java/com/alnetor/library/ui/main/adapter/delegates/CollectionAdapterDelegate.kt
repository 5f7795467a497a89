/*
 * Renders a CollectionAdapterItem with the adapter-delegates DSL: the layout is inflated per view
 * holder, bind fills it for the item currently bound, and attaching to the window logs an
 * impression.
 */
package com.alnetor.library.ui.main.adapter.delegates

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.library.R
import com.alnetor.library.analytics.LibraryAnalyticsEvent
import com.alnetor.library.ui.main.adapter.models.CollectionAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

/**
 * A collection's cover and title in the collections row; a tap opens the collection.
 */
fun CollectionAdapterDelegate(
    eventsLogger: EventLoggerOverall,
    onClick: (String) -> Unit
): AdapterDelegate<List<IListItem>> =
    adapterDelegateLayoutContainer<CollectionAdapterItem, IListItem>(
        layout = R.layout.item_library_main_collection
    ) {
        // The listener is set once per view holder but reads item when tapped, so it reports the
        // id bound at that moment.
        containerView.setOnClickListener { onClick(item.id) }

        bind {
            // The placeholder cover shows while the image loads; the loaded image is
            // center-cropped and cross-faded in.
            Glide.with(context)
                .load(item.coverUrl)
                .placeholder(R.drawable.ic_book_cover_140x200)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(containerView.findViewById<AppCompatImageView>(R.id.cover_image_view))
            containerView.findViewById<AppCompatTextView>(R.id.title_text_view).text = item.title
        }

        // Runs each time the view enters the window, so a collection scrolled out and back in is
        // logged again.
        onViewAttachedToWindow {
            eventsLogger.trackEvent(LibraryAnalyticsEvent.BookImpression(item.id, "collection"))
        }
    }
