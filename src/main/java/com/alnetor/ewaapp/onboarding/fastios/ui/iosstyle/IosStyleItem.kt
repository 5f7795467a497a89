/*
 * One selectable list row: a title, an optional drawable icon and an opaque tag.
 */
package com.alnetor.ewaapp.onboarding.fastios.ui.iosstyle

import androidx.annotation.DrawableRes

data class IosStyleItem(
    val title: String,
    @DrawableRes
    val iconRes: Int = 0,
    val tag: Any? = null
)
