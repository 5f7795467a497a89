/*
 * Builds a list adapter delegate that inflates the read-or-listen layout for
 * ReadOrListenAdapterItem entries and forwards taps on its two buttons to the given callbacks.
 * Click listeners are attached once per view holder, while visibility and margin are reset on
 * every bind, so recycled views match the current item's hasAudio flag.
 */
package com.alnetor.library.ui.preview.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alnetor.extensions.dpToPx
import com.alnetor.library.R
import com.alnetor.library.ui.preview.adapter.models.ReadOrListenAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun ReadOrListenAdapterDelegate(
    readClicked: () -> Unit,
    listenClicked: () -> Unit
): AdapterDelegate<List<IListItem>> =
    adapterDelegateLayoutContainer<ReadOrListenAdapterItem, IListItem>(
        R.layout.item_preview_read_or_listen
    ) {
        containerView.findViewById<LinearLayout>(R.id.button_read).setOnClickListener {
            readClicked()
        }
        containerView.findViewById<LinearLayout>(R.id.button_listen).setOnClickListener {
            listenClicked()
        }

        bind {
            // Hidden with GONE rather than INVISIBLE so the listen button takes no space and the
            // read button can fill the row.
            containerView.findViewById<View>(R.id.button_listen).visibility =
                if (item.hasAudio) View.VISIBLE else View.GONE

            containerView.findViewById<View>(R.id.button_read).apply {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                // For example, hasAudio true gives a 12dp gap before the listen button; false
                // drops it to 0 because nothing follows the read button.
                layoutParams.marginEnd =
                    if (item.hasAudio) 12.dpToPx else 0
                // Reassigning layoutParams makes the view request a new layout so the changed
                // margin takes effect.
                this.layoutParams = layoutParams
            }
        }
    }
