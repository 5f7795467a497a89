/*
 * Matches list entries by type alone, accepting only preventive-work placeholders and ignoring the
 * list and position arguments.
 */
package com.alnetor.library.ui.main

import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem

object PlaceholderPreventiveWorkPredicate : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is PlaceholderAdapterItem.PlaceholderPreventiveWork
    }

}
