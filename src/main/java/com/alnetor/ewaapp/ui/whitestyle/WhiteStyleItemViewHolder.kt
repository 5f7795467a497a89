/*
 * Binds one WhiteStyleItem to a row in a single-selection list. Every bind sets the title, icon,
 * elevation and selected state of the root and title views, so a recycled row never keeps the
 * previous item's look. A selected row is raised 4 dp and shows its icon if it has one, or a check
 * mark otherwise. An unselected row shows only its icon, or nothing. The click listener is
 * replaced on each bind, so it calls the callback for the current item.
 */
package com.alnetor.ewaapp.ui.whitestyle

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.alnetor.extensions.AndroidExtensions

class WhiteStyleItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: WhiteStyleItem, select: Boolean, clickCallback:() -> Unit) {

        if(select) {
            itemView.findViewById<RelativeLayout>(R.id.root_layout).elevation = AndroidExtensions.getDpToPx(4).toFloat()
            itemView.findViewById<RelativeLayout>(R.id.root_layout).isSelected = true
            itemView.findViewById<AppCompatTextView>(R.id.title).text = item.title
            itemView.findViewById<AppCompatTextView>(R.id.title).isSelected = true
            // This call comes before the iconRes check, so a value of 0 also reaches
            // setImageResource, which clears the image; the view is then hidden below.
            itemView.findViewById<AppCompatImageView>(R.id.icon_image).setImageResource(item.iconRes)
            if (item.iconRes > 0) {
                itemView.findViewById<AppCompatImageView>(R.id.icon_image).setVisible(true)
                itemView.findViewById<AppCompatImageView>(R.id.icon_check).setVisible(false)
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.icon_image).setVisible(false)
                itemView.findViewById<AppCompatImageView>(R.id.icon_check).setVisible(true)
            }
        } else {

            itemView.findViewById<RelativeLayout>(R.id.root_layout).elevation = 0f
            itemView.findViewById<RelativeLayout>(R.id.root_layout).isSelected = false
            itemView.findViewById<AppCompatTextView>(R.id.title).text = item.title
            itemView.findViewById<AppCompatTextView>(R.id.title).isSelected = false
            itemView.findViewById<AppCompatImageView>(R.id.icon_image).setImageResource(item.iconRes)

            if (item.iconRes > 0) {
                itemView.findViewById<AppCompatImageView>(R.id.icon_image).setVisible(true)
                itemView.findViewById<AppCompatImageView>(R.id.icon_check).setVisible(false)
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.icon_image).setVisible(false)
                // An unselected row without an icon also hides the check mark, leaving only the
                // title.
                itemView.findViewById<AppCompatImageView>(R.id.icon_check).setVisible(false)
            }
        }

        itemView.setOnClickListener {
            clickCallback.invoke()
        }

    }

}
