/*
 * Fills a placeholder row's icon, message and optional button from the holder's current item, read
 * afresh on every call.
 */
package com.alnetor.library.ui.main

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

class PlaceholderBindAction(
    private val icon: AppCompatImageView,
    private val holder: AdapterDelegateViewHolder<*>,
    private val text: AppCompatTextView,
    private val button: AppCompatTextView
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        // Each cast requires the item to be a PlaceholderAdapterItem; any other item throws
        // ClassCastException.
        icon.setImageResource((holder.item as PlaceholderAdapterItem).iconRes)
        text.setText(((holder.item as PlaceholderAdapterItem).textRes))
        (holder.item as PlaceholderAdapterItem).buttonTextRes.let {
            // A null button text hides the button; otherwise the text resource is applied.
            if (it == null) {
                button.visibility = View.GONE
            } else {
                button.setText(it)
            }
        }
    }
}
