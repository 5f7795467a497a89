/*
 * Multi-choice list adapter that keeps a list of selected items. A tap only reports the item to
 * selectCallback and does not change the selection. The selection changes only when the owner
 * calls updateSelectItem, which toggles each given item and redraws its row.
 */
package com.alnetor.ewaapp.onboarding.fastios.ui.iosstyle

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alnetor.ewaapp.R

class MultipleSelectedOnboardingAdapter(private val selectCallback: (IosStyleItem?) -> Unit) :
    IosStyleAdapter<IosStyleMultipleSelectionHolder>() {

    /**
     * Membership uses data-class equality, and remove drops only the first matching entry.
     */
    private var selectedItems: MutableList<IosStyleItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IosStyleMultipleSelectionHolder =
        IosStyleMultipleSelectionHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.onboarding_ios_list_item_vh, parent, false)
        )

    override fun onBindViewHolder(holder: IosStyleMultipleSelectionHolder, position: Int) {
        items[position].let { item ->
            holder.bind(item, selectedItems.contains(item)) {
                // The adapter's state is left unchanged here, so a tap shows no change until
                // updateSelectItem is called.
                selectCallback(item)
            }
        }
    }

    override fun getItemCount(): Int  = items.size

    /**
     * Toggles each item. Example: with A selected, passing [A, C] leaves only C selected and
     * redraws both rows. It always returns true.
     */
    override fun handleSelectItem(selectItems: List<IosStyleItem>): Boolean {
        selectItems.forEach {
            if (selectedItems.contains(it)) {
                selectedItems.remove(it)
            } else {
                selectedItems.add(it)
            }
            notifyItemChanged(position(it))
        }
        return true
    }

    private fun position(selectItem: IosStyleItem?) =
        items.indexOf(selectItem)

}
