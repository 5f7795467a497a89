/*
 * Binds one row of the multi-choice list, with the same visual result as IosStyleItemViewHolder
 * but with each state written out in its own branch. Unlike that holder, it looks up the title,
 * icon and check mark inside root_layout rather than the whole item view. Both branches set every
 * property they touch, so a recycled row never keeps the previous item's look.
 */
package com.alnetor.ewaapp.onboarding.fastios.ui.iosstyle

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.extensions.getDpToPx

class IosStyleMultipleSelectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(
        item: IosStyleItem,
        select: Boolean,
        clickCallback: () -> Unit
    ) {
        // Selected branch: the row is raised 4 dp, the container and title are marked selected,
        // the icon is hidden and the check mark is shown.
        if (select) {
            itemView.findViewById<RelativeLayout>(R.id.root_layout)
                .let {
                    it.elevation = getDpToPx(4).toFloat()
                    it.isSelected = true
                    // These lookups search from root_layout, so the title, icon and check views
                    // must be its descendants to be found.
                    it.findViewById<AppCompatTextView>(R.id.title)
                        .let {
                            it.text = item.title
                            it.isSelected = true
                        }
                    it.findViewById<AppCompatImageView>(R.id.icon_image)
                        .let {
                            // The icon is set even while it is hidden, so its image always matches
                            // the current item.
                            it.setImageResource(item.iconRes)
                            it.setVisible(visible = false)
                        }
                    it.findViewById<AppCompatImageView>(R.id.icon_check)
                        .setVisible(visible = true)
                }
        } else {
            // The unselected branch resets every property the selected branch changes: no
            // elevation, selection cleared, icon shown and check mark hidden.
            itemView.findViewById<RelativeLayout>(R.id.root_layout)
                .let {
                    it.elevation = getDpToPx(0).toFloat()
                    it.isSelected = false
                    it.findViewById<AppCompatTextView>(R.id.title)
                        .let {
                            it.text = item.title
                            it.isSelected = false
                        }
                    it.findViewById<AppCompatImageView>(R.id.icon_image)
                        .let {
                            it.setImageResource(item.iconRes)
                            it.setVisible(visible = true)
                        }
                    it.findViewById<AppCompatImageView>(R.id.icon_check)
                        .setVisible(visible = false)
                }
        }

        // The listener is set after either branch and replaces any listener left from the view's
        // previous item.
        itemView.setOnClickListener { clickCallback() }
    }
}
