/*
 * Describes an action entry: its label, its icon and which of two actions a tap performs.
 */
package com.alnetor.library.ui.preview.adapter.models

import android.graphics.drawable.Drawable
import com.alnetor.recyclerview.IListItem

data class ActionAdapterItem(
    val title: String,
    val iconDrawable: Drawable,
    val action: Action
) : IListItem {
    enum class Action {
        TOGGLE_FAVORITE,
        SHARE
    }
}
