/*
 * Supplies an adapter delegate that shows ImageAdapterItem entries of an IListItem list by loading
 * their image URL into a cover image view with Glide.
 */
package com.alnetor.library.ui.preview.adapter.delegates

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.alnetor.library.R
import com.alnetor.library.ui.preview.adapter.models.ImageAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun ImageAdapterDelegate(): AdapterDelegate<List<IListItem>> = adapterDelegateLayoutContainer<ImageAdapterItem, IListItem>(R.layout.item_library_preview_image) {
    bind {
        // The image is cropped to fill the view, with a flat colour shown while it loads and a
        // cross-fade when it arrives. Loading into a recycled view replaces that view's earlier
        // request.
        Glide.with(context)
            .load(item.imageUrl)
            .centerCrop()
            .placeholder(ColorDrawable(Color.parseColor("#E6EBF0")))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(containerView?.findViewById<ImageView>(R.id.cover_image_view) as ImageView)
    }
}
