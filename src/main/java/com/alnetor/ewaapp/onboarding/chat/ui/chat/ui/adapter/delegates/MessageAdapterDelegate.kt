/*
 * Supplies the list adapter with a delegate for MessageItem entries of an IListItem list: it
 * inflates chat_message_vh, finds the text and avatar views once per view holder, and fills them
 * from the current item on each bind.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.delegates

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models.MessageItem
import com.alnetor.recyclerview.IListItem
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun MessageAdapterDelegate(): AdapterDelegate<List<IListItem>> {
    return adapterDelegate<MessageItem, IListItem>(R.layout.chat_message_vh) {
        val messageTextView = itemView.findViewById<MaterialTextView>(R.id.message_text)
        val messageAvatarView = itemView.findViewById<ShapeableImageView>(R.id.message_avatar)

        // Both views are reset on every bind, so a recycled holder never keeps an earlier
        // message's text or avatar.
        bind {
            messageTextView.text = item.text
            messageAvatarView.setImageResource(item.avatar)
        }
    }
}
