/*
 * Builds a list-adapter delegate for AnswerVariantItem rows in an IListItem list. Each row shows
 * the item's text, and tapping it passes the item's pointer to onClick.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.delegates

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.models.AnswerPointer
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models.AnswerVariantItem
import com.alnetor.recyclerview.IListItem
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun AnswerVaritantAdapterDelegate(
    onClick: (AnswerPointer) -> Unit
): AdapterDelegate<List<IListItem>> = adapterDelegate<AnswerVariantItem, IListItem>(
    R.layout.chat_answer_variant_vh
) {
    val answerText = itemView.findViewById<MaterialTextView>(R.id.answer_text)

    // The listener is attached once when the holder is created and reads item at click time, so it
    // reports whichever row is currently bound.
    answerText.setOnClickListener { onClick(item.pointer) }

    bind {
        answerText.text = item.text
    }
}
