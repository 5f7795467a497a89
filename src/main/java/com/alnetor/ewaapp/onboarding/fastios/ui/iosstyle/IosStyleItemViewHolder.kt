/*
 * Binds one row of the single-choice list and switches its look between the selected and
 * unselected states.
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

class IosStyleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        item: IosStyleItem,
        select: Boolean,
        clickCallback: () -> Unit
    ) {
        itemView.findViewById<RelativeLayout>(R.id.root_layout)
            .let {
                // A selected row is raised 4 dp, and isSelected feeds the view's drawable state so
                // selector backgrounds and text colours can change.
                it.elevation = if (select) getDpToPx(4).toFloat() else 0f
                it.isSelected = select
            }
        itemView.findViewById<AppCompatTextView>(R.id.title)
            .let {
                it.text = item.title
                it.isSelected = select
            }
        itemView.findViewById<AppCompatImageView>(R.id.icon_image)
            .let {
                it.setImageResource(item.iconRes)
                // The icon and the check mark are mutually exclusive, so exactly one of them is
                // visible for any value of select.
                it.setVisible(visible = !select)
            }
        itemView.findViewById<AppCompatImageView>(R.id.icon_check)
            .setVisible(visible = select)

        // The listener is replaced on every bind, so a recycled view always calls the callback of
        // its latest item.
        itemView.setOnClickListener { clickCallback() }
    }
}
