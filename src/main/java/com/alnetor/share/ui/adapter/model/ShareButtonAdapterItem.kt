package com.alnetor.share.ui.adapter.model

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alnetor.recyclerview.IListItem
import com.alnetor.share.ShareableContent

/**
 * bgColor holds a resolved color value, while textColor is a color resource id still to be
 * resolved.
 */
data class ShareButtonAdapterItem(
    val shareContent: ShareableContent,
    @StringRes val title: Int,
    @ColorInt val bgColor: Int,
    @DrawableRes val icon: Int,
    @ColorRes val textColor: Int = android.R.color.white,
    val isInProgress: Boolean = false
) : IListItem
