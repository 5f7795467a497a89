/*
 * Sets up the view holder for the preventive-work placeholder item. It finds the button, icon and
 * text views, attaches the supplied onClick to the button, and registers a bind action that
 * receives those views.
 */
package com.alnetor.library.ui.main

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

class PlaceholderPreventiveWorkBinding(
    private val onClick: () -> Unit
) : (AdapterDelegateViewHolder<PlaceholderAdapterItem.PlaceholderPreventiveWork>) -> Unit {

    override fun invoke(viewHolder: AdapterDelegateViewHolder<PlaceholderAdapterItem.PlaceholderPreventiveWork>) {
        with(viewHolder) {
            val button = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.button)
            button.setOnClickListener(PlaceholderClickListener(onClick))

            val icon = findViewById<AppCompatImageView>(com.alnetor.recyclerview.R.id.icon)
            val text = findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.text)
            // The view lookups above happen once per view holder, while the block passed to bind
            // runs each time an item is bound.
            bind(
                PlaceholderBindAction(
                    icon,
                    viewHolder,
                    text,
                    button
                )
            )
        }
    }

}
