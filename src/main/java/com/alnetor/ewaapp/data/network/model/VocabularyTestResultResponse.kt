/*
 * Result of a vocabulary test: the language level assigned, plus word statistics. Both are
 * nullable, because the JSON may omit either.
 */
package com.alnetor.ewaapp.data.network.model

import com.alnetor.ewa_core.api.models.SettingsLanguageLevel
import com.alnetor.ewa_core.network.data.models.UserWordsStatsResponse
import com.google.gson.annotations.SerializedName

data class VocabularyTestResultResponse(
    @SerializedName("languageLevel") var languageLevel: SettingsLanguageLevel?,
    @SerializedName("wordStat") val wordStat: UserWordsStatsResponse?
)
