package com.alnetor.library.ui.common.extensions

import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.models.LoadMoreAdapterItem
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import com.alnetor.recyclerview.adapter.models.ProgressAdapterItem

/**
 * A server-side failure (code 500 and up) shows the preventive-work placeholder, anything else the
 * network-error one; both offer a retry.
 */
fun MutableList<IListItem>.handleError(error: Throwable) {
    add(
        if (error is NetworkException.ApiNetworkException && error.code >= 500) {
            PlaceholderAdapterItem.PlaceholderPreventiveWork()
        } else {
            PlaceholderAdapterItem.PlaceholderNetworkError()
        }
    )
}

/**
 * Under a list of materials: progress while loading, the error placeholder after a failure, or
 * [placeholder] when there is nothing to show. A list that has items gets no progress or error row.
 */
fun MutableList<IListItem>.addDefaultLibraryPlaceholders(
    isLoading: () -> Boolean,
    error: () -> Throwable?,
    placeholder: PlaceholderAdapterItem = PlaceholderAdapterItem.PlaceholderNothingIsHere(),
) {
    if (isNotEmpty()) return
    val loadError = error()
    when {
        isLoading() -> add(ProgressAdapterItem)
        loadError != null -> handleError(loadError)
        else -> add(placeholder)
    }
}

/**
 * Under search results: a row for the next page while it loads, progress or the error placeholder
 * for a first page, and for no results "nothing is here" before a query, "not found" after one.
 */
fun MutableList<IListItem>.addPlaceholdersForSearch(
    isLoading: () -> Boolean,
    loadError: () -> Throwable?,
    isEmptyItems: () -> Boolean,
    isLoadingMore: () -> Boolean,
) {
    val error = loadError()
    when {
        isLoadingMore() -> add(LoadMoreAdapterItem)
        isNotEmpty() -> Unit
        isLoading() -> add(ProgressAdapterItem)
        error != null -> handleError(error)
        isEmptyItems() -> add(PlaceholderAdapterItem.PlaceholderNothingIsHere())
        else -> add(PlaceholderAdapterItem.PlaceholderNotFound())
    }
}
