/*
 * Builds the delegate that shows one action as an image button and passes the item's action to
 * onClick when the button is tapped.
 */
package com.alnetor.library.ui.preview.adapter.delegates

import androidx.appcompat.widget.AppCompatImageView
import com.alnetor.library.R
import com.alnetor.library.ui.preview.adapter.models.ActionAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun ActionAdapterDelegate(
    onClick: (ActionAdapterItem.Action) -> Unit
): AdapterDelegate<List<IListItem>> {
    return adapterDelegate<ActionAdapterItem, IListItem>(R.layout.item_action) {
        val imageView = findViewById<AppCompatImageView>(R.id.action_image_button)

        // The listener is set once per created view but reads item at click time, so it reports
        // the action of the item bound at that moment.
        imageView.setOnClickListener {
            onClick(item.action)
        }

        bind {
            imageView.setImageDrawable(item.iconDrawable)
        }
    }
}
