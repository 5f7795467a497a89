/*
 * Shows settings rows in a RecyclerView, with separators between groups. updateItems converts
 * MainSettingsItem objects into internal entries, adds space/line/space rows where the group
 * changes, and redraws everything. getItemViewType maps each entry to a layout resource id.
 * onCreateViewHolder inflates that layout into a matching holder, and onBindViewHolder fills it
 * with the item's id, data and actionCallback. rebindItems refreshes single rows by id.
 */
package com.alnetor.ewaapp.settings.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnetor.ewaapp.R

class MainSettingsAdapter(
    private val actionCallback: (MainSettingAction) -> Unit,
    private val interceptScrollCallback: (shouldIntercept: Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry built here sets only one of settingsItem, line or space. Because it is a data
     * class, two plain space entries compare equal, which the filter in convertToAdapterItem
     * checks.
     */
    private data class Item(
        val settingsItem: MainSettingsItem? = null,
        val line: Boolean = false,
        val space: Boolean = false,
    )

    private val items = mutableListOf<Item>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * View types are layout resource ids, so each branch inflates the layout its type names;
         * only the rating holder also receives interceptScrollCallback.
         */
        return when (viewType) {
            R.layout.settings_just_item_vh ->
                JustSettingsItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.settings_just_item_vh, parent, false)
                )
            R.layout.main_settings_subs_vh ->
                SettingsSubsItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.main_settings_subs_vh, parent, false)
                )
            R.layout.settings_fast_registration_vh ->
                SettingsRegistrationItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.settings_fast_registration_vh, parent, false)
                )
            R.layout.main_settings_separator_line -> {
                MainSettingsStubViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.main_settings_separator_line, parent, false)
                )
            }
            R.layout.main_settings_separator_space -> {
                MainSettingsStubViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.main_settings_separator_space, parent, false)
                )
            }
            R.layout.main_settings_rating_vh -> {
                RatingSettingsViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.main_settings_rating_vh, parent, false),
                    interceptScrollCallback
                )
            }
            else -> {
                // Reached only if getItemViewType yields an id not listed here.
                throw RuntimeException("Unknown type viewHolder $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Separator stubs match no branch and stay unbound; the !! on settingsItem holds because
        // only entries without a settingsItem get stub holders.
        when (holder) {
            is JustSettingsItemViewHolder -> {
                // Data that is null or not JustSettingsItemData falls back to a default instance.
                holder.bind(
                    items[position].settingsItem!!.id,
                    items[position].settingsItem!!.data as? JustSettingsItemData
                        ?: JustSettingsItemData(),
                    actionCallback
                )
            }
            is SettingsSubsItemViewHolder -> {
                holder.bind(items[position].settingsItem!!.id, actionCallback)
            }
            is SettingsRegistrationItemViewHolder -> {
                holder.bind(items[position].settingsItem!!.id, actionCallback)
            }
            is RatingSettingsViewHolder -> {
                // Rating data is read as an Int; anything else, including null, binds as 0.
                holder.bind(
                    items[position].settingsItem!!.id,
                    items[position].settingsItem!!.data as? Int ?: 0,
                    actionCallback
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(items: List<MainSettingsItem>) {
        val convertedItems = convertToAdapterItem(items)
        this.items.run {
            clear()
            addAll(convertedItems)
        }
        // A full refresh is used because the converted list, with its inserted separators, has no
        // position mapping to the old one.
        notifyDataSetChanged()
    }

    fun rebindItems(itemIds: List<MainSettingsItemId>) {
        // Each id maps to the position of its first matching row; absent ids give -1 and are
        // filtered out, so [RATING, LOGOUT] without a logout row notifies only the rating
        // position.
        val pos = itemIds.map {
            items.indexOfFirst { item ->
                item.settingsItem?.id == it
            }
        }.filter {
            it >= 0
        }

        pos.forEach {
            notifyItemChanged(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Separator flags are checked first, so settingsItem is non-null by the time its type is
        // read.
        if(item.line) return R.layout.main_settings_separator_line
        if(item.space) return R.layout.main_settings_separator_space
        return when (item.settingsItem!!.type) {
            MainSettingsItemType.SUBSCRIPTION_BUTTON -> R.layout.main_settings_subs_vh
            MainSettingsItemType.RATING -> R.layout.main_settings_rating_vh
            MainSettingsItemType.AUTH -> R.layout.settings_fast_registration_vh
            MainSettingsItemType.JUST_ITEM -> R.layout.settings_just_item_vh
        }
    }

    /**
     * Inserts space, line, space before each item whose group differs from the previous item's
     * group. The filter then checks neighbours in the unfiltered list: it drops a separator equal
     * to the entry before it, and a space directly after the RATING row. For example, RATING then
     * FEEDBACK gives RATING, space, line, space, FEEDBACK, which is filtered to RATING, line,
     * space, FEEDBACK.
     */
    private fun convertToAdapterItem(items: List<MainSettingsItem>): List<Item> {
        val itemList = mutableListOf<Item>()
        items.forEachIndexed { index, item ->
            // separate groups with space, line, space
            if (index > 0 && items[index - 1].group != item.group) {
                itemList.add(Item(space = true))
                itemList.add(Item(line = true))
                itemList.add(Item(space = true))
            }
            itemList.add(Item(settingsItem = item))

        }

        // drop repeated separators and spaces right after the rating item
        return itemList.filterIndexed { index, adapterItem ->
            return@filterIndexed if (adapterItem.settingsItem == null) {
                if (index == 0) {
                    true
                } else {
                    if (itemList[index - 1] == adapterItem) {
                        false
                    } else {
                        if (itemList[index].space && index > 0) {
                            itemList[index - 1].settingsItem?.id != MainSettingsItemId.RATING
                        } else {
                            true
                        }
                    }
                }

            } else true
        }
    }
}
