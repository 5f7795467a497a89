/*
 * Builds an adapter delegate that renders the PhraseAdapterItem entries of a mixed IListItem list
 * with the phrase_item layout. On each bind it puts the original text and its translation into two
 * text views.
 */
@file:JvmName("PhraseAdapterDelegate")

package com.alnetor.ewaapp.courses.classic.common.adapter.delegates

import android.widget.TextView
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.classic.common.adapter.models.PhraseAdapterItem
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun PhraseAdapterDelegate(): AdapterDelegate<List<IListItem>> {
    return adapterDelegateLayoutContainer<PhraseAdapterItem, IListItem>(R.layout.phrase_item,
        on = { item, _, _ -> item is PhraseAdapterItem }
    ) {
        // The !! operators throw if containerView is null or either view id is missing from the
        // layout.
        bind {
            containerView
                ?.findViewById<TextView>(R.id.phrase_source_text_view)!!
                .text = item.original

            containerView
                ?.findViewById<TextView>(R.id.phrase_translation_text_view)!!
                .text = item.translated
        }
    }
}
