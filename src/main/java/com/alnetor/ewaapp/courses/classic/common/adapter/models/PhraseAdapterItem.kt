/*
 * Immutable list row pairing an original text with its translation.
 */
package com.alnetor.ewaapp.courses.classic.common.adapter.models

import com.alnetor.recyclerview.IListItem

data class PhraseAdapterItem(
    val original: String,
    val translated: String
) : IListItem
