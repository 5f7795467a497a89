/*
 * Anchor point and selection edges from which the translate popup's position is computed.
 */
package com.alnetor.ewaapp.books_old.reader.selectable.entity

import android.graphics.Point

data class TranslationOffsetParams(
    val viewOffset: Point,
    val selectedLocationLeft: Int,
    val selectedLocationRight: Int,
    val isMultipleLineSelected: Boolean,
)
