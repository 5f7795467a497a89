/*
 * Builds the list delegate that inflates and binds a roadmap course cell: Glide images,
 * precomputed title and star text, star progress, and a click that reports the course and parent
 * ids. The pulse animation follows the course image load. Each bind clears imageSettled, and the
 * load's success or failure callback sets it and picks the pulse state. Re-attaching replays that
 * choice once the flag is set.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.adapter.delegates

import android.graphics.drawable.Drawable
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.roadmap.ui.adapter.model.CourseAdapterItem
import com.alnetor.ewaapp.courses.roadmap.ui.views.CourseStarProgress
import com.alnetor.ewaapp.courses.roadmap.ui.views.PulseView
import com.alnetor.recyclerview.IListItem
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

/**
 * Matches any CourseAdapterItem. The view is inflated with attachToRoot false because the
 * RecyclerView attaches it itself.
 */
fun CourseAdapterDelegate(
    onClick: (courseId: String, parentCourseId: String) -> Unit
): AdapterDelegate<List<IListItem>> = adapterDelegate<CourseAdapterItem, IListItem>(
    R.layout.item_roadmap_course,
    { item, _, _ -> item is CourseAdapterItem },
    block = {
        itemView.setOnClickListener {
            // The listener is set once but reads item when clicked, so a recycled view reports the
            // item bound now.
            onClick(item.id, item.parentCourseId)
        }

        val courseImage = findViewById<AppCompatImageView>(R.id.course_image)
        val courseBackground = findViewById<AppCompatImageView>(R.id.course_background)
        val courseTitle = findViewById<MaterialButton>(R.id.course_title)
        val pulseView = findViewById<PulseView>(R.id.pulse_view)
        val stars = findViewById<AppCompatTextView>(R.id.stars)
        val starProgress = findViewById<CourseStarProgress>(R.id.star_progress)

        var imageSettled = false

        // Pulses only while the course is the selected one
        fun switchAnimation() {
            imageSettled = true
            if (item.isSelected) pulseView.startAnimation()
            else pulseView.stopAnimation()
        }

        bind {
            // Reset before the new loads start, so re-attaching before this bind's course image
            // finishes does not pulse early.
            imageSettled = false
            // The background shows the avatar drawable while loading and on error, and it never
            // affects the pulse.
            Glide.with(context)
                .load(item.backgroundImageUri)
                .placeholder(R.drawable.ic_roadmap_avatar)
                .error(R.drawable.ic_roadmap_avatar)
                .fitCenter()
                .into(courseBackground)

            Glide.with(context)
                .load(item.imageUri)
                .placeholder(R.drawable.ic_roadmap_course_placeholder)
                .error(R.drawable.ic_roadmap_course_placeholder_error)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load still settles the pulse, so a selected course pulses even
                        // over the error drawable.
                        switchAnimation()
                        // Returning false leaves the event unhandled, so Glide still puts the
                        // error or loaded drawable into the view. The ready callback below does
                        // the same.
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
                        return false
                    }
                })
                .fitCenter()
                .into(courseImage)

            // Metrics come from the target view, because the precomputed text must match that
            // view's text parameters.
            TextViewCompat.setPrecomputedText(
                courseTitle,
                PrecomputedTextCompat.create(
                    item.title,
                    TextViewCompat.getTextMetricsParams(courseTitle)
                )
            )
            TextViewCompat.setPrecomputedText(
                stars,
                PrecomputedTextCompat.create(
                    item.starsProgressText,
                    TextViewCompat.getTextMetricsParams(stars)
                )
            )
            starProgress.setProgress(item.progress)
        }
        onViewDetachedFromWindow {
            // Stops the pulse on detach so an off-screen or recycled view does not keep animating.
            // It starts again when the view is attached again or after the next image load callback.
            pulseView.stopAnimation()
        }
        onViewAttachedToWindow {
            // Replays the choice only after this bind's course image has finished. Until then, the
            // load callback decides the pulse state.
            if (imageSettled) switchAnimation()
        }
    },
    layoutInflater = { parent, layoutRes ->
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }
)
