/*
 * Formats prices through one shared, lazily built DecimalFormat. Each public method first sets it
 * to zero or exactly two fraction digits, then formats.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class PriceFormatter(private val locale: Locale) {
    private val priceFormatter: DecimalFormat by lazy {
        (NumberFormat.getInstance() as DecimalFormat).apply {
            decimalFormatSymbols =
                DecimalFormatSymbols(locale)
            minimumFractionDigits = 0
            maximumFractionDigits = 0
        }
    }

    fun formatPrice(price: Double): String = with(priceFormatter) {
        configurePriceFormatter(price)
        format(price)
    }

    fun formatPricePerMonth(price: Double): String = with(priceFormatter) {
        configurePricePerMonthFormatter(price)
        format(price)
    }

    private fun configurePriceFormatter(price: Double) {
        // Whole values drop their decimals: 10.0 gives "10", while 9.5 gives "9.50".
        priceFormatter.configureDecimalPart(price.toBigDecimal().isIntegerValue())
    }

    private fun configurePricePerMonthFormatter(price: Double) {
        // Amounts above 1.0 are rounded to whole numbers, so 4.99 gives "5". At or below 1.0, two
        // decimals are kept: 0.83 stays "0.83" and 1.0 gives "1.00".
        priceFormatter.configureDecimalPart(price > 1.0)
    }

    private fun DecimalFormat.configureDecimalPart(isDecimalPartDisabled: Boolean) {
        if (isDecimalPartDisabled) {
            minimumFractionDigits = 0
            maximumFractionDigits = 0
        } else {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
    }

    private fun BigDecimal.isIntegerValue(): Boolean {
        // 10.0 becomes a BigDecimal with scale 1, and stripping trailing zeros leaves scale -1, so
        // it counts as an integer.
        return signum() == 0 || scale() <= 0 ||
            (stripTrailingZeros().scale() <= 0)
    }
}
