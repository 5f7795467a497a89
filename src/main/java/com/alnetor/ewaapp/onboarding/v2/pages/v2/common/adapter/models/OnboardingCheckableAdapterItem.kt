/*
 * Immutable row model for a checkable onboarding list, holding a title, an icon resource, a tag
 * and a checked flag.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v2.common.adapter.models

import androidx.annotation.DrawableRes
import com.alnetor.recyclerview.IListItem

data class OnboardingCheckableAdapterItem(
    val title: String,
    @DrawableRes val iconRes: Int = 0,
    val tag: Any? = null,
    val isChecked: Boolean
) : IListItem
