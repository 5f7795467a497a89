/*
 * Pairs a test word with whether it is currently chosen, one per list row.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords

import com.alnetor.ewaapp.presentation.vocabulary.domain.TestWord

data class TestWordViewItem(
    val word: TestWord,
    val selected: Boolean
)
