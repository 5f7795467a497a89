/*
 * Binds one WhiteStyleItem to a row in a multiple-selection list, resetting every view on each
 * bind so a recycled row shows the current state. Selecting a row swaps its icon for a check mark
 * and raises the root by 4 dp; deselecting restores the icon and flat elevation. Child views are
 * looked up through the root layout. The click listener is replaced on every bind, so it fires the
 * callback for this row's current item.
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

class WhiteStyleMultipleSelectionHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: WhiteStyleItem, select: Boolean, clickCallback:() -> Unit) {

        if(select) {
            itemView.findViewById<RelativeLayout>(R.id.root_layout).also {
                it.elevation = AndroidExtensions.getDpToPx(4).toFloat()
                it.isSelected = true

                it.findViewById<AppCompatTextView>(R.id.title).also { title ->
                    title.text = item.title
                    title.isSelected = true
                }

                it.findViewById<AppCompatImageView>(R.id.icon_image).also { icon ->
                    icon.setImageResource(item.iconRes)
                    // Unlike the single-selection holder, this one hides the icon whenever the row
                    // is selected, whatever the value of iconRes.
                    icon.setVisible(false)
                }

                it.findViewById<AppCompatImageView>(R.id.icon_check).also { icon ->
                    icon.setVisible(true)
                }
            }
        } else {

            itemView.findViewById<RelativeLayout>(R.id.root_layout).also {
                it.elevation = AndroidExtensions.getDpToPx(0).toFloat()
                it.isSelected = false

                it.findViewById<AppCompatTextView>(R.id.title).also { title ->
                    title.text = item.title
                    title.isSelected = false
                }

                it.findViewById<AppCompatImageView>(R.id.icon_image).also { icon ->
                    icon.setImageResource(item.iconRes)
                    // The icon is shown even when iconRes is 0; in that case setImageResource(0)
                    // leaves the view empty.
                    icon.setVisible(true)
                }

                it.findViewById<AppCompatImageView>(R.id.icon_check).also { icon ->
                    icon.setVisible(false)
                }
            }
        }

        itemView.setOnClickListener {
            clickCallback.invoke()
        }

    }

}
