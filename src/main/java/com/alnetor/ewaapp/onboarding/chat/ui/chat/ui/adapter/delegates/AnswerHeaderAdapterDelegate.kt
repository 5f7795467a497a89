/*
 * Builds the adapter delegate that shows AnswerHeaderItem rows using the chat_answer_header_vh
 * layout, with the item's hint as text.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.delegates

import android.view.LayoutInflater
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models.AnswerHeaderItem
import com.alnetor.recyclerview.IListItem
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun AnswerHeaderAdapterDelegate(): AdapterDelegate<List<IListItem>> = adapterDelegate<AnswerHeaderItem, IListItem>(
    R.layout.chat_answer_header_vh,
    // view type check
    { item, _, _ ->
        item is AnswerHeaderItem
    },
    // view holder initializer
    block = {
        val hintText = itemView.findViewById<MaterialTextView>(R.id.hint_text)
        bind {
            hintText.text = item.hint
        }
    },
    // layout inflater
    layoutInflater = { parent, layoutId ->
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
)
