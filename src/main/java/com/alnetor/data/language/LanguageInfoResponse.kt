/*
 * Gson wrapper for a "rows" array of language entries, null when absent.
 */
package com.alnetor.data.language

import com.google.gson.annotations.SerializedName

data class LanguageInfoResponse(@SerializedName("rows") val rows: List<LanguageResponse>?)
