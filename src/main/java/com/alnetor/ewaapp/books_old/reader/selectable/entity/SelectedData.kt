/*
 * Pairs the popup placement data with the absolute selected range.
 */
package com.alnetor.ewaapp.books_old.reader.selectable.entity

import kotlin.ranges.LongRange

data class SelectedData(
    val translationOffsetParams: TranslationOffsetParams,
    val absoluteSelectedRange: LongRange,
)
