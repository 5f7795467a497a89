/*
 * Mutable flags for whether the search and words sections are expanded.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

data class SearchWordsExpandState(
        var expandSearch: Boolean = false,
        var expandWords: Boolean = false
)
