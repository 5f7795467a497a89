/*
 * Supplies two lesson delegates that differ only in layout and in position parity. Both pass their
 * holder to configureViewHolder, which wires the click to the lesson id. On each bind it also
 * loads the image, numbers the title, fills the stars and fades the image of locked lessons.
 */
package com.alnetor.ewaapp.courses.classic.details.adapter.delegates

import com.bumptech.glide.Glide
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.classic.details.adapter.models.LessonAdapterItem
import com.alnetor.extensions.makeFadeMask
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.course_lesson_layout_left.*

// Lessons alternate between the right (odd positions) and left (even positions) layouts.
fun RightLessonAdapterDelegate(
    onClick: (id: String) -> Unit
): AdapterDelegate<List<IListItem>> =
    adapterDelegateLayoutContainer<LessonAdapterItem, IListItem>(
        R.layout.course_lesson_layout_right,
        on = { _, _, position -> position % 2 == 1 }
    ) {
        configureViewHolder(this, onClick)
    }

fun LeftLessonAdapterDelegate(
    onClick: (id: String) -> Unit
): AdapterDelegate<List<IListItem>> =
    adapterDelegateLayoutContainer<LessonAdapterItem, IListItem>(
        R.layout.course_lesson_layout_left,
        on = { _, _, position -> position % 2 == 0 }
    ) {
        configureViewHolder(this, onClick)
    }

/**
 * View references come from the left layout's synthetic ids, so the right layout needs the same
 * view ids.
 */
private fun configureViewHolder(
    holder: AdapterDelegateLayoutContainerViewHolder<LessonAdapterItem>,
    onClick: (id: String) -> Unit
) {
    // The listener reads holder.item when clicked, so it reports whichever lesson is bound at that
    // moment.
    holder.course_item_layout.setOnClickListener { onClick.invoke(holder.item.id) }
    holder.bind {
        Glide.with(holder.itemView.context)
            .load(holder.item.image)
            .into(holder.lesson_image_view)
        // Numbering is one-based, so the item at adapter position 3 is shown as "4. title".
        holder.details_text_view.text =
            "${holder.adapterPosition + 1}. ${holder.item.title}"
        holder.stars_layout.bringToFront()
        // Each star fills when starsEarned exceeds its index. With 2 stars the left and center
        // fill and the right stays empty, and 0 or fewer leaves all three empty.
        holder.left_image_view.setImageResource(
            if (holder.item.starsEarned > 0) R.drawable.ic_star_course_fill else R.drawable.ic_star_course_empty
        )
        holder.center_image_view.setImageResource(
            if (holder.item.starsEarned > 1) R.drawable.ic_star_course_fill else R.drawable.ic_star_course_empty
        )
        holder.right_image_view.setImageResource(
            if (holder.item.starsEarned > 2) R.drawable.ic_star_course_fill else R.drawable.ic_star_course_empty
        )
        // Only a paid lesson for a blocked user gets 0; free lessons, and any lesson for an
        // unblocked user, get 1.
        val fillFactor = if (!holder.item.isFree && holder.item.isUserBlocked) {
            0f
        } else {
            1f
        }
        holder.lesson_image_view.makeFadeMask(fillFactor)
    }
}
