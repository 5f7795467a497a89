package com.alnetor.share.ui.adapter.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alnetor.recyclerview.IListItem
import com.alnetor.share.ShareableContent

/**
 * bgColor is a background drawable resource id and textColor a color resource id; both are
 * resolved when the button is bound.
 */
data class ShareButtonAdapterItem(
    val shareContent: ShareableContent,
    @StringRes val title: Int,
    @DrawableRes val bgColor: Int,
    @DrawableRes val icon: Int,
    @ColorRes val textColor: Int = android.R.color.white,
    val isInProgress: Boolean = false
) : IListItem
