/*
 * State for the translate popup; null visibility means not shown.
 */
package com.alnetor.ewaapp.books_old.reader.selectable.entity

data class TranslatePopupState(
    val visibility: TranslatePopupVisibility?,
    val translate: String?,
)
