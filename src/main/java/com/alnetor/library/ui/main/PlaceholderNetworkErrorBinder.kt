/*
 * Sets up a network-error placeholder row by finding its button, icon and text views by id, wiring
 * button clicks to the optional callback, and registering a bind action that fills those views
 * from the item.
 */
package com.alnetor.library.ui.main

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

class PlaceholderNetworkErrorBinder(private val onClick: (() -> Unit)?) :
    (AdapterDelegateViewHolder<PlaceholderAdapterItem.PlaceholderNetworkError>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<PlaceholderAdapterItem.PlaceholderNetworkError>) {
        val button = holder.findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.button)
        // The click listener is set here rather than in the bind action, so binding never replaces
        // it.
        button.setOnClickListener(PlaceholderClickListener(onClick))
        val icon = holder.findViewById<AppCompatImageView>(com.alnetor.recyclerview.R.id.icon)
        val text = holder.findViewById<AppCompatTextView>(com.alnetor.recyclerview.R.id.text)
        // The bind action reuses the views found above, so they are not looked up again on each
        // bind.
        holder.bind(
            PlaceholderBindAction(
                icon,
                holder,
                text,
                button
            )
        )
    }
}
