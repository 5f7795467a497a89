/*
 * Matches adapter items that are network-error placeholders, ignoring the list and position; null
 * items never match.
 */
package com.alnetor.library.ui.main

import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem

object PlaceholderNetworkErrorPredicate :
    (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int
    ): Boolean {
        return item is PlaceholderAdapterItem.PlaceholderNetworkError
    }
}
