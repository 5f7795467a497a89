/*
 * Adapts SearchView query events to optional lambdas. Each setter stores one block, and the
 * matching override calls it. When no block is set, the override returns false, so the SearchView
 * performs its default action.
 */
package com.alnetor.ewaapp.utils.android.listeners

import androidx.appcompat.widget.SearchView

class OnQueryTextListenerImpl : SearchView.OnQueryTextListener {

    private var onQueryTextSubmit: ((String?) -> Boolean)? = null
    fun onQueryTextSubmit(block: (String?) -> Boolean) {
        onQueryTextSubmit = block
    }

    override fun onQueryTextSubmit(query: String?): Boolean =
        onQueryTextSubmit?.invoke(query) ?: false

    private var onQueryTextChange: ((String?) -> Boolean)? = null
    fun onQueryTextChange(block: (String?) -> Boolean) {
        onQueryTextChange = block
    }

    override fun onQueryTextChange(newText: String?): Boolean =
        onQueryTextChange?.invoke(newText) ?: false

}
