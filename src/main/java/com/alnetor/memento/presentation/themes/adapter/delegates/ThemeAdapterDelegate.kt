/*
 * Builds a list delegate that fills a theme row: title text, a finished mark shown only for
 * finished themes, and a rounded, centred cover loaded by Glide. Taps report the theme id.
 */
package com.alnetor.memento.presentation.themes.adapter.delegates

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.alnetor.memento.R
import com.alnetor.memento.presentation.themes.adapter.models.ThemeAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun ThemeAdapterDelegate(onClick: (learnId: String) -> Unit) =
    adapterDelegateLayoutContainer<ThemeAdapterItem, IListItem>(R.layout.item_memento_theme) {
        // The listener is set once per created view; item is read on each tap, so it reports
        // whichever theme is bound at that moment.
        itemView.setOnClickListener {
            onClick(item.id)
        }

        bind {
            // The !! makes binding throw if the layout lacks these views.
            containerView?.findViewById<AppCompatTextView>(R.id.game_title_text_view)!!.text =
                item.title
            containerView?.findViewById<View>(R.id.finished_mark_text_view)!!.isVisible =
                item.isFinished

            // With no cover view, no image is loaded.
            containerView?.findViewById<AppCompatImageView>(R.id.cover)?.let {
                it.visibility = View.VISIBLE

                // RESOURCE caches the transformed image on disk, so rebinding the same URL can
                // reuse it.
                Glide.with(context)
                    .load(item.imageUrl)
                    .transform(CenterInside(), RoundedCorners(8))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(containerView!!.findViewById<ImageView>(R.id.cover))
            }
        }
    }
