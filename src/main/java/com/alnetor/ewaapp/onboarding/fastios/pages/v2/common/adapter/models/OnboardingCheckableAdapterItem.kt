/*
 * Data for one checkable onboarding list row: title, optional drawable id (0 by default), untyped
 * tag and checked state.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.common.adapter.models

import androidx.annotation.DrawableRes
import com.alnetor.recyclerview.IListItem

data class OnboardingCheckableAdapterItem(
    val title: String,
    @DrawableRes
    val iconRes: Int = 0,
    val tag: Any? = null,
    val isChecked: Boolean
) : IListItem
