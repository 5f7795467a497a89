/*
 * Builds a RecyclerView adapter delegate that shows a LessonAdapterItem as a roadmap lesson cell
 * with an image, a title, star progress and a pulse animation. Views are looked up once per view
 * holder, and bind refreshes them for each item, dimming and disabling locked lessons. The pulse
 * is started or stopped only after the Glide image request succeeds or fails. The imageSettled
 * flag, shared by bind, the Glide listener and the attach callback, lets a re-attached view
 * restore that pulse state.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.adapter.delegates

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.LessonAdapterItem
import com.alnetor.ewaapp.courses.roadmap.ui.views.LessonStarsProgress
import com.alnetor.ewaapp.courses.roadmap.ui.views.PulseView
import com.alnetor.extensions.makeFadeMask
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

/**
 * onClick receives the lesson, course and main course ids of whichever item is bound when the cell
 * is tapped.
 */
fun LessonAdapterDelegate(
    onClick: (lessonId: String, courseId: String, mainCourseId: String) -> Unit
): AdapterDelegate<List<IListItem>> {
    return adapterDelegate<LessonAdapterItem, IListItem>(
        layout = R.layout.item_roadmap_lesson
    ) {

        // item is read at click time, so a recycled view reports its current item, not the first
        // one it showed.
        itemView.setOnClickListener {
            onClick(
                item.lessonId,
                item.courseId,
                item.mainCourseId
            )
        }

        val lessonImage = findViewById<AppCompatImageView>(R.id.lesson_image)
        val lessonTitle = findViewById<AppCompatTextView>(R.id.lesson_title)
        val starsProgress = findViewById<LessonStarsProgress>(R.id.stars_progress)
        val pulseView = findViewById<PulseView>(R.id.pulse_view)

        // Reset on every bind, so a recycled view does not restart the pulse before the new item's
        // image has settled.
        var imageSettled = false

        // Pulses only for the active lesson, once its image has loaded or failed
        fun switchAnimation() {
            imageSettled = true
            if (item.isActive) {
                pulseView.startAnimation()
            } else {
                pulseView.stopAnimation()
            }
        }

        bind {
            imageSettled = false
            val isLocked = item.isLocked

            // Locked lessons do not take taps, so onClick fires only for unlocked ones.
            itemView.isClickable = !isLocked

            lessonImage.makeFadeMask(if (isLocked) 0f else 1f)

            Glide.with(context)
                .load(item.image)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.ic_roadmap_lesson_placeholder)
                .error(R.drawable.ic_roadmap_lesson_placeholder_error)
                .addListener(object : RequestListener<Drawable> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        switchAnimation()
                        // Returning false lets Glide go on and show the error drawable.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        switchAnimation()
                        // Returning false lets Glide set the drawable itself, with the crossfade.
                        return false
                    }

                })
                .into(lessonImage)

            lessonTitle.apply {
                alpha = if (isLocked) 0.5f else 1.0f
                // Metrics are taken from this TextView, since setPrecomputedText rejects text
                // whose params do not match the view's own.
                val textMetrics = TextViewCompat.getTextMetricsParams(this)
                val precomputedTextFuture = PrecomputedTextCompat.create(item.title, textMetrics)
                TextViewCompat.setPrecomputedText(this, precomputedTextFuture)
            }

            starsProgress.apply {
                // GONE removes the stars from the layout for locked lessons, though their progress
                // is still set.
                visibility = if (isLocked) View.GONE else View.VISIBLE
                setProgress(item.stars)
            }
        }

        // Stops the pulse on cells that leave the screen.
        onViewDetachedFromWindow {
            pulseView.stopAnimation()
        }

        onViewAttachedToWindow {
            // If the image has not settled yet, the Glide listener starts the pulse later instead.
            if (imageSettled) switchAnimation()
        }

    }
}
