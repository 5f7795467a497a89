/*
 * List row of message text plus an avatar, whose annotation requires a drawable resource id.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.adapter.models

import androidx.annotation.DrawableRes
import com.alnetor.recyclerview.IListItem

data class MessageItem(
    val text: String,
    @DrawableRes val avatar: Int
): IListItem
