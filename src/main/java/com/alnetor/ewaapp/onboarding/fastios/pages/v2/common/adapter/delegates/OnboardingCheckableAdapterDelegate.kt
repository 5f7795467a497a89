/*
 * Builds the list delegate for checkable onboarding rows: a click on the row hands the bound item
 * to the caller, and each bind restyles the row from the item's checked flag and icon.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v2.common.adapter.delegates

import android.view.View
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.onboarding.fastios.pages.v2.common.adapter.models.OnboardingCheckableAdapterItem
import com.alnetor.extensions.dpToPx
import com.alnetor.recyclerview.IListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.onboarding_ios_list_item_vh.*

fun OnboardingCheckableAdapterDelegate(onClick: (OnboardingCheckableAdapterItem) -> Unit) =
    adapterDelegateLayoutContainer<OnboardingCheckableAdapterItem, IListItem>(R.layout.onboarding_ios_list_item_vh) {
        // Reads item at click time, so the callback gets whichever item the holder currently
        // shows.
        itemView.setOnClickListener {
            onClick(item)
        }
        bind {

            root_layout.elevation = if (item.isChecked) 4.dpToPx.toFloat() else 0f
            root_layout.isSelected = item.isChecked
            title.text = item.title
            title.isSelected = item.isChecked
            icon_image.setImageResource(item.iconRes)
            // A positive resource id shows the item's icon and hides the check mark; otherwise the
            // check mark appears only for checked items.
            if(item.iconRes > 0){
                icon_image.visibility = View.VISIBLE
                icon_check.visibility = View.GONE
            } else{
                icon_image.visibility = View.GONE
                icon_check.visibility = if(item.isChecked){
                    View.VISIBLE
                } else{
                    View.GONE
                }
            }
        }
    }
