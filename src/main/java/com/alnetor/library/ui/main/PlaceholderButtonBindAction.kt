/*
 * Binds a placeholder row by copying the icon, text and button label resources from the holder's
 * item into the supplied views.
 */
package com.alnetor.library.ui.main

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

class PlaceholderButtonBindAction(
    private val icon: AppCompatImageView,
    private val holder: AdapterDelegateViewHolder<*>,
    private val text: AppCompatTextView,
    private val button: AppCompatTextView
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        // The payload list is unused, and the holder's item must be a PlaceholderAdapterItem or
        // the cast fails.
        icon.setImageResource((holder.item as PlaceholderAdapterItem).iconRes)
        text.setText(((holder.item as PlaceholderAdapterItem).textRes))
        (holder.item as PlaceholderAdapterItem).buttonTextRes.let {
            // When the item has no button text the button is set to GONE; otherwise its label is
            // set.
            if (it == null) {
                button.visibility = View.GONE
            } else {
                button.setText(it)
            }
        }
    }
}
