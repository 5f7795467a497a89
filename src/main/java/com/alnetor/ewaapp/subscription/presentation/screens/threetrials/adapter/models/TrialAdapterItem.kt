/*
 * Holds the display state of one trial plan row: plan id, period, formatted prices, selection and
 * popular flags, position in the list, and text settings. ThreeTrialsDiffCallback identifies rows
 * by period.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials.adapter.models

import android.text.Spanned

import com.alnetor.recyclerview.IListItem

data class TrialAdapterItem(
    val planId: String,
    val period: String,
    val price: Spanned?,
    val fullPrice: Spanned?,
    val perMonthPrice: String?,
    val checked: Boolean,
    val popular: Boolean,
    val position: Position,
    val animate: Boolean,
    val isRTL: Boolean,
    val priceTextSizeSp: Float,
    val popularText: Spanned
) : IListItem {

    enum class Position {
        TOP,
        CENTER,
        BOTTOM
    }
}
