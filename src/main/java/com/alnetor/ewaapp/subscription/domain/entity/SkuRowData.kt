/*
 * Describes one purchasable SKU with its price data, and converts store values: ISO-8601 period
 * strings to months or trial days, micro prices to amounts, and amounts to pre-discount or
 * per-month values through BigDecimal.
 */
package com.alnetor.ewaapp.subscription.domain.entity

import java.math.BigDecimal
import java.math.RoundingMode
import org.joda.time.Period

data class SkuRowData(
    val sku: String,
    val price: String,
    val amountPrice: Double,
    val currency: String,
    val billingType: String,
    val periodMounts: Int?,
    val trialPeriodDays: Int?,
    val introductoryPriceData: IntroductoryPriceData?,
    val rawPeriod: String
) {
    companion object {

        /**
         * Only the months and years parts count, so P1Y2M gives 14 while week or day parts are
         * dropped; blank or unparsable input yields null.
         */
        fun convertISOPeriodMonths(isoPeriod: String?): Int? {
            if (isoPeriod.isNullOrBlank()) return null

            return try {
                val period = Period.parse(isoPeriod)
                period.months + (period.years * 12)
            } catch (e: Exception) {
                null
            }
        }

        fun convertISOPeriodDaysTrial(isoPeriodTrial: String?): Int? {
            if (isoPeriodTrial.isNullOrBlank()) return null

            return try {
                val period = Period.parse(isoPeriodTrial)
                // toStandardDays counts each week as 7 days, so P1W gives 7; a month or year part
                // makes it throw, and the catch turns that into null.
                period.toStandardDays().days
            } catch (e: Exception) {
                null
            }
        }

        /**
         * @param microPrice price in micros.
         */
        fun convertMicroPriceToAmountPrice(microPrice: Long): Double {
            // Divides by one million to four decimals, so 4990000 micros gives 4.99.
            return BigDecimal.valueOf(microPrice)
                .divide(BigDecimal(MICRO_CLEAR_PRICE), 4, RoundingMode.HALF_EVEN)
                .toDouble()
        }


        fun amountPriceBeforeDiscount(amountPrice: Double, discount: Float): Double {
            // A discount of 0.25 leaves 0.75, so 7.5 becomes 10.0; a discount of 1 gives a zero
            // divisor, and BigDecimal then throws ArithmeticException.
            val amoundNecDiscount = 1.0 - discount
            return BigDecimal(amountPrice)
                .divide(BigDecimal(amoundNecDiscount), MAX_SCALE, RoundingMode.HALF_UP)
                .toDouble()
        }

        fun amountPricePerMonth(amountPrice: Double, countMonth: Int): Double {
            // Zero months returns 0 instead of dividing; otherwise 60.0 over 12 gives 5.0.
            if (countMonth == 0) return 0.toDouble()
            return BigDecimal(amountPrice)
                .divide(BigDecimal(countMonth), MAX_SCALE, RoundingMode.HALF_UP)
                .toDouble()
        }

        private const val MICRO_CLEAR_PRICE = 1000 * 1000
        private const val MAX_SCALE = 6
    }
}
