/*
 * Lists the language levels a user can have, each tied to a string resource for display. Gson
 * reads them only by their exact camelCase names. The companion function of parses free text more
 * loosely, and any null or unmatched input falls through to UNKNOWN there.
 */
package com.alnetor.ewa_core.api.models

import com.alnetor.ewa_core.R
import com.google.gson.annotations.SerializedName

enum class SettingsLanguageLevel(val signId: Int) {
    @SerializedName("initial")
    INITIAL(R.string.languageLevel_initial),

    @SerializedName("beginner")
    BEGINNER(R.string.languageLevel_beginner),

    @SerializedName("elementary")
    ELEMENTARY(R.string.languageLevel_elementary),

    @SerializedName("preIntermediate")
    PRE_INTERMEDIATE(R.string.languageLevel_preIntermediate),

    @SerializedName("intermediate")
    INTERMEDIATE(R.string.languageLevel_intermediate),

    @SerializedName("upperIntermediate")
    UPPER_INTERMEDIATE(R.string.languageLevel_upperIntermediate),

    @SerializedName("advanced")
    ADVANCED(R.string.languageLevel_advanced),

    @SerializedName("unknown")
    UNKNOWN(R.string.languageLevel_unknown);

    companion object {

        /**
         * Matching ignores case and accepts both snake_case and camelCase for the two compound
         * levels, so "PRE_INTERMEDIATE" gives PRE_INTERMEDIATE. A null value matches no branch and
         * gives UNKNOWN, as does "unknown".
         */
        fun of(value: String?): SettingsLanguageLevel {
            return when {
                value.equals("initial", true) -> INITIAL
                value.equals("beginner", true) -> BEGINNER
                value.equals("elementary", true) -> ELEMENTARY
                value.equals("intermediate", true) -> INTERMEDIATE
                value.equals("pre_intermediate", true)
                        || value.equals("preIntermediate", true) -> PRE_INTERMEDIATE
                value.equals("upper_intermediate", true)
                        || value.equals("upperIntermediate", true) -> UPPER_INTERMEDIATE
                value.equals("advanced", true) -> ADVANCED
                else -> UNKNOWN
            }
        }
    }
}
