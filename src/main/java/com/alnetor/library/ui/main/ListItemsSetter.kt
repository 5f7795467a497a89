/*
 * Forwards every list it is given to the adapter's setItems, so it can be used wherever a list
 * consumer function is expected.
 */
package com.alnetor.library.ui.main

import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.ListDifferAdapter

internal class ListItemsSetter(private val adapter: ListDifferAdapter) :
    (List<IListItem>) -> Unit {

    override fun invoke(items: List<IListItem>) {
        adapter.setItems(items)
    }

}
