/*
 * Maps a sale percentage to its badge drawable, in six fixed steps from 30 to 80.
 */
package com.alnetor.ewaapp.sales.presentation

import androidx.annotation.DrawableRes
import com.alnetor.ewaapp.R

enum class SalePercent(val percent: Int, @DrawableRes val drawableResId: Int) {
    PERCENT_30(30, R.drawable.ic_30_sale),
    PERCENT_40(40, R.drawable.ic_40_sale),
    PERCENT_50(50, R.drawable.ic_50_sale),
    PERCENT_60(60, R.drawable.ic_60_sale),
    PERCENT_70(70, R.drawable.ic_70_sale),
    PERCENT_80(80, R.drawable.ic_80_sale);

    companion object {
        fun getInstance(percent: Int): SalePercent {
            // Unlisted values fall back to 50: getInstance(45) gives PERCENT_50, while
            // getInstance(70) gives PERCENT_70.
            return values().firstOrNull { it.percent == percent } ?: PERCENT_50
        }
    }
}
