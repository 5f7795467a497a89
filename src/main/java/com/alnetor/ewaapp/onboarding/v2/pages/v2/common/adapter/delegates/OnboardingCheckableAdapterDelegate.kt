package com.alnetor.ewaapp.onboarding.v2.pages.v2.common.adapter.delegates

import androidx.core.view.isVisible

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.v2.pages.v2.common.adapter.models.OnboardingCheckableAdapterItem
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.onboarding_list_item_vh.*

fun OnboardingCheckableAdapterDelegate(
    onClick: (OnboardingCheckableAdapterItem) -> Unit
) = adapterDelegateLayoutContainer<OnboardingCheckableAdapterItem, IListItem>(
    layout = R.layout.onboarding_list_item_vh
) {
    // The listener is set once per view holder but reads item at click time, so it reports
    // whichever item is currently bound.
    itemView.setOnClickListener {
        onClick(item)
    }

    bind {
        // Checked rows are raised by 4 dp and marked selected, so their state drawables can differ
        // from unchecked rows.
        root_layout.elevation = if (item.isChecked) 4.dpToPx.toFloat() else 0f
        root_layout.isSelected = item.isChecked

        title.text = item.title
        title.isSelected = item.isChecked

        icon_image.setImageResource(item.iconRes)

        // A positive iconRes shows the item's icon and hides the check mark. Otherwise only the
        // check mark can appear, and only while the item is checked.
        if (item.iconRes > 0) {
            icon_check.isVisible = false
            icon_image.isVisible = true
        } else {
            icon_image.isVisible = false
            icon_check.isVisible = item.isChecked
        }
    }
}
