/*
 * Holds one moment of a text selection and its translation request. A selection counts as in
 * process whenever a view is active.
 */
package com.alnetor.ewaapp.books_old.reader.selectable.entity

import com.alnetor.ewaapp.books_old.reader.selectable.SelectableView

data class SelectionState(
    val activeView: SelectableView?,
    val beginCharacter: Int?,
    val selectionStep: SelectionStep?,
    val isLoading: Boolean,
    val translate: String?,
    val translateError: Throwable?,
) {
    val inProcess: Boolean = activeView != null
}
