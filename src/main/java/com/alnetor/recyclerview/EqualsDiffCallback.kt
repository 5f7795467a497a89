package com.alnetor.recyclerview

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Compares list items by equals (data classes compare their fields); subclasses tell by id which
 * items are the same one changed.
 */
open class EqualsDiffCallback : DiffUtil.ItemCallback<IListItem>() {

    override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: IListItem, newItem: IListItem): Boolean = oldItem == newItem
}
