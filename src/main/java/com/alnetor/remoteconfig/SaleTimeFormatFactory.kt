/*
 * Each invocation builds a new US-locale SimpleDateFormat for year-month-day and 24-hour minutes;
 * instances are never shared between calls.
 */
package com.alnetor.remoteconfig

import java.text.SimpleDateFormat
import java.util.Locale

private const val DATE_FORMAT_STRING_WITH_SPACE_SYMBOL = "yyyy-MM-dd' 'HH:mm"

internal object SaleTimeFormatFactory : () -> SimpleDateFormat by(::createFormat)

private fun createFormat(): SimpleDateFormat {
    return SimpleDateFormat(DATE_FORMAT_STRING_WITH_SPACE_SYMBOL, Locale.US)
}
