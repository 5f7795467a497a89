/*
 * Row data, compared by value when adapters track selection; an iconRes of 0 means the row has no
 * icon.
 */
package com.alnetor.ewaapp.ui.whitestyle

import androidx.annotation.DrawableRes

data class WhiteStyleItem (
    val title: String,
    @DrawableRes val iconRes: Int = 0,
    val tag: Any? = null
)
