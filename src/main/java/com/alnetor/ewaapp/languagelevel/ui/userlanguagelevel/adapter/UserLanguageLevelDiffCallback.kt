/*
 * Tells the list diff which rows are the same item: two language level items match by
 * languageLevel alone, so a new title or check state counts as a change to that row rather than a
 * new row.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.adapter

import com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel.adapter.models.UserLanguageLevelAdapterItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem

class UserLanguageLevelDiffCallback : EqualsDiffCallback() {

	override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean {
		return if(oldItem is UserLanguageLevelAdapterItem && newItem is UserLanguageLevelAdapterItem) {
			oldItem.languageLevel == newItem.languageLevel
		} else {
			super.areItemsTheSame(oldItem, newItem)
		}
	}
}
