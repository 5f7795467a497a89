/*
 * Finds the Kotlin class of the list item bound to a RecyclerView child view, so callers can tell
 * item kinds apart from the view alone.
 */
package com.alnetor.recyclerview.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import kotlin.reflect.KClass

fun RecyclerView.getItemKClassForView(view: View): KClass<out IListItem>? {
    val holder = getChildViewHolder(view)
    // Both AdapterDelegates DSL holder kinds are checked. Any other holder, or an item that is not
    // an IListItem, yields null.
    val item = when (holder) {
        is AdapterDelegateLayoutContainerViewHolder<*> -> holder.item as? IListItem
        is AdapterDelegateViewHolder<*> -> holder.item as? IListItem
        else -> null
    }

    // Gives the item's runtime class, so a subclass reports itself rather than IListItem.
    return item?.let { it::class }
}
