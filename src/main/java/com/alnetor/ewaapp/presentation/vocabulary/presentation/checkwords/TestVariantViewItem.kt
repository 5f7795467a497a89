/*
 * Pairs a variant with its answer state, null while unanswered.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords

import com.alnetor.ewaapp.presentation.vocabulary.domain.TestVariant

data class TestVariantViewItem(val variant: TestVariant, val know: Boolean? = null)
