/*
 * Builds an adapter delegate that shows each test variant as a clickable tile with its
 * translation. The tile's selected state and tint come from the item's know flag, and a click
 * passes the bound item to the callback.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords

import android.widget.FrameLayout
import android.widget.TextView

import com.alnetor.ewaapp.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun testVariantsDelegate(
    wordClickListener: (TestVariantViewItem) -> Unit
): AdapterDelegate<List<TestVariantViewItem>> {
    return adapterDelegateLayoutContainer<TestVariantViewItem, TestVariantViewItem>(
        R.layout.vocabulary_test_variant_vh
    ) {
        // The listener is set once per view holder but reads item when clicked, so it reports the
        // item bound at that moment.
        containerView?.findViewById<FrameLayout>(R.id.root_layout)!!
            .setOnClickListener { wordClickListener(item) }
        // Because bind runs on every rebind, the null tint is assigned explicitly to clear a tint
        // left by a recycled holder.
        bind {
            containerView?.findViewById<TextView>(R.id.text_word)!!.text = item.variant.translation
            // The tile is selected once answered, whether right or wrong.
            containerView?.findViewById<TextView>(R.id.text_word)!!.isSelected = item.know != null

            // Answered variants are tinted by correctness, unanswered ones keep the default background
            item.know.let { know ->
                when {
                    know == true -> getColorStateList(R.color.blue_right)
                    know == false -> getColorStateList(R.color.red_wrong)
                    else -> null
                }
            }.let { containerView?.findViewById<FrameLayout>(R.id.root_layout)!!.backgroundTintList = it }
        }
    }
}
