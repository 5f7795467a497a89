/*
 * Builds the adapter delegate for grid cells. Each cell is sized by its item and shows either the
 * word's origin text or, once matched, the picture. The rounded clip is set up once for each
 * created view. The stroke animator lives in that same per-view scope, so each bind can cancel the
 * previous fade before starting a new one. For unmatched cells, the stroke fades in while
 * something is dragged over the cell and fades out otherwise.
 */
package com.alnetor.memento.presentation.game.adapter.delegates

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.alnetor.memento.R
import com.alnetor.memento.presentation.game.adapter.models.GridAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun GridAdapterDelegate() =
        adapterDelegateLayoutContainer<GridAdapterItem, IListItem>(R.layout.item_memento_grid) {
            containerView.findViewById<FrameLayout>(R.id.container).clipToOutline = true
            containerView.findViewById<FrameLayout>(R.id.container).outlineProvider =
                    object : ViewOutlineProvider() {
                        // The outline uses the view's current width and height, so the rounded
                        // corners follow the per-item resize done in bind.
                        override fun getOutline(view: View, outline: Outline) {
                            val radius = context.resources.getDimension(
                                    R.dimen.memento_game_grid_corner_radius
                            )

                            outline.setRoundRect(
                                    0,
                                    0,
                                    view.width,
                                    view.height,
                                    radius
                            )
                        }
                    }

            var strokeAnimation: Animator? = null

            bind {
                // Cancelling first stops an earlier fade on a recycled view from competing with
                // the new one.
                strokeAnimation?.cancel()

                // Width and height come straight from the item. For example, a 200x150 item sets
                // the container to those sizes in pixels, whatever the layout file says.
                val containerLayoutParams = containerView.findViewById<View>(R.id.container).layoutParams
                containerLayoutParams.height = item.size.height
                containerLayoutParams.width = item.size.width
                containerView.findViewById<View>(R.id.container).layoutParams =
                        containerLayoutParams

                containerView.findViewById<AppCompatTextView>(R.id.word_origin_text_view).text =
                        item.origin
                containerView.findViewById<View>(R.id.word_origin_text_view).isVisible =
                        !item.showPicture

                containerView.findViewById<AppCompatTextView>(R.id.matched_word_origin_text_view).text =
                        item.origin

                containerView.findViewById<FrameLayout>(R.id.matched_container)
                        .animate()
                        .alpha(if (item.showPicture) 1f else 0f)
                        .start()

                if (item.showPicture) {
                    // Matched cells drop the stroke and the inactive background at once, without
                    // animation.
                    containerView.findViewById<FrameLayout>(R.id.stroke_container).alpha = 0f
                    containerView.findViewById<FrameLayout>(R.id.container).background = null

                    containerView.findViewById<AppCompatImageView>(R.id.picture_image_view)
                            .setImageBitmap(item.imageBitmap)
                } else {
                    // While an item is dragged over the cell, the current background is left
                    // unchanged.
                    if (!item.isDragOver) {
                        containerView.findViewById<FrameLayout>(R.id.container)
                                .setBackgroundResource(R.drawable.bg_memento_grid_stroke_inactive)
                    }

                    // The fade starts from the stroke's current alpha, so an interrupted fade
                    // continues, for example from 0.4 up to 1, instead of jumping.
                    strokeAnimation = ObjectAnimator.ofFloat(
                            containerView.findViewById<View>(R.id.stroke_container),
                            "alpha",
                            containerView.findViewById<FrameLayout>(R.id.stroke_container).alpha,
                            if (item.isDragOver) 1f else 0f
                    )
                    strokeAnimation!!.start()
                }
            }
        }
