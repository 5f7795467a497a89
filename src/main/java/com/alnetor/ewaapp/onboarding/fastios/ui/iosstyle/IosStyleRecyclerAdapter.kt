/*
 * Single-choice list adapter: it remembers at most one selected item and redraws only the rows
 * whose selection changed. A tap goes through handleSelectItem, and selectCallback fires only when
 * the selection actually moved.
 */
package com.alnetor.ewaapp.onboarding.fastios.ui.iosstyle

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alnetor.ewaapp.R

class IosStyleRecyclerAdapter(
    private val selectCallback: (IosStyleItem) -> Unit,
) : IosStyleAdapter<IosStyleItemViewHolder>() {

    /**
     * Items are compared by data-class equality, so two items with equal fields count as the same
     * selection.
     */
    private var selectItem: IosStyleItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IosStyleItemViewHolder =
        IosStyleItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.onboarding_ios_list_item_vh, parent, false)
        )

    override fun onBindViewHolder(holder: IosStyleItemViewHolder, position: Int) {
        items[position].let {
            holder.bind(it, it == selectItem) {
                // Tapping the row that is already selected returns false, so the callback does not
                // fire again.
                if (handleSelectItem(listOf(it)))
                    selectCallback(it)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only the first element is used, and an empty list clears the selection. Example: with B
     * selected, selecting D stores D and notifies B's row and then D's row.
     */
    override fun handleSelectItem(selectItems: List<IosStyleItem>): Boolean {
        val item = selectItems.firstOrNull()
        if (item != this.selectItem) {
            val oldPosition = position(selectItem = this.selectItem)
            this.selectItem = item
            notifyItemChanged(oldPosition)
            notifyItemChanged(this.position(this.selectItem))
            return true
        }
        return false
    }

    private fun position(selectItem: IosStyleItem?) =
        items.indexOf(selectItem)
}
