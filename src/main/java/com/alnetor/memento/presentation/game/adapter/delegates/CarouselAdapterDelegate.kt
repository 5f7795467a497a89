/*
 * Builds the adapter delegate for carousel items. Each bind hands the item's picture view to the
 * shared drag helper, hides the card while the item is in drag mode, and shows the item's bitmap.
 */
package com.alnetor.memento.presentation.game.adapter.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.alnetor.memento.R
import com.alnetor.memento.presentation.game.DragDropHelper
import com.alnetor.memento.presentation.game.adapter.models.CarouselAdapterItem
import com.alnetor.recyclerview.IListItem
import com.google.android.material.card.MaterialCardView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun CarouselAdapterDelegate(dragDropHelper: DragDropHelper) =
        adapterDelegateLayoutContainer<CarouselAdapterItem, IListItem>(
                R.layout.item_memento_carousel
        ) {
            bind {
                // This runs on every bind, so a recycled view is passed to the helper again with
                // the item it now shows.
                dragDropHelper.listenForDrag(
                        item,
                        containerView.findViewById<View>(R.id.picture_image_view)
                )

                // Alpha 0 hides the card but keeps its place in the carousel while it is dragged.
                containerView.findViewById<MaterialCardView>(R.id.container).alpha =
                        if (item.isInDragMode) 0f else 1f

                containerView.findViewById<AppCompatImageView>(R.id.picture_image_view)
                        .setImageBitmap(item.imageBitmap)
            }
        }
