/*
 * Base RecyclerView adapter that owns the row list and leaves selection rules to subclasses.
 * Subclasses read rows through the read-only items view, and updateSelectItem just forwards to
 * their handleSelectItem.
 */
package com.alnetor.ewaapp.onboarding.fastios.ui.iosstyle

import androidx.recyclerview.widget.RecyclerView

abstract class IosStyleAdapter<VH : RecyclerView.ViewHolder>: RecyclerView.Adapter<VH>() {

    private val mutableItems = mutableListOf<IosStyleItem>()

    protected val items: List<IosStyleItem>
        get() = mutableItems

    fun updateItems(items: List<IosStyleItem>) {
        mutableItems.clear()
        mutableItems.addAll(items)
        // No diffing is done, so every visible row rebinds after the list is replaced.
        notifyDataSetChanged()
    }

    fun updateSelectItem(selectItem: List<IosStyleItem>): Boolean =
        handleSelectItem(selectItem)

    protected abstract fun handleSelectItem(selectItems: List<IosStyleItem>): Boolean

}
