/*
 * Formats prices and wraps text for mixed text direction. formatPrice first tries a currency
 * formatter for the code. If that fails, it falls back to a grouped number followed by the code.
 * As a last resort, it logs the error and prints the raw Double with the code.
 */
package com.alnetor.ewaapp

import androidx.core.text.BidiFormatter

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

import timber.log.Timber

object TextFormatter {

    private val numberFormat by lazy {
        (NumberFormat.getNumberInstance() as DecimalFormat)
            .apply {
                // Groups thousands and keeps at most two decimals, rounding half up with the
                // default locale's symbols, so 1234.567 becomes 1,234.57 in an English locale.
                applyPattern("###,###.##")
                roundingMode = RoundingMode.HALF_UP
            }
    }

    private val bidiFormat by lazy { BidiFormatter.getInstance() }

    @JvmStatic
    fun formatPrice(amountPrice: Double, currencyCode: String): String {
        return try {
            NumberFormat.getCurrencyInstance()
                .apply { currency = Currency.getInstance(currencyCode) }
                .format(amountPrice)
        } catch (e: Throwable) {
            try {
                "${numberFormat.format(amountPrice)} $currencyCode"
            } catch (e: Throwable) {
                Timber.e(e, "Error format price. amountPrice: $amountPrice, currencyCode: $currencyCode")
                "$amountPrice $currencyCode"
            }
        }
    }

    @JvmStatic
    fun bidiWrap(text: String): String = bidiFormat.unicodeWrap(text)

}
