/*
 * Turns a JSON settings object into SurveySettings for Gson. The root's cooldown integer is read
 * first, then every key beginning with "show" in any case is treated as a placement: its value
 * becomes a Survey and its key becomes a SurveyInPlace through Gson's enum mapping. A bad survey
 * entry is dropped alone, but any other failure makes deserialize return null instead of throwing.
 */
package com.alnetor.survey_core

import com.alnetor.extensions.asJsonObjectOrNull
import com.alnetor.survey_core.entity.Survey
import com.alnetor.survey_core.entity.SurveyInPlace
import com.alnetor.survey_core.entity.SurveySettings
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SurveySettingsDeserializer : JsonDeserializer<SurveySettings> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SurveySettings? = runCatching {
        // Input that is not an object yields null, and so does a missing or non-numeric cooldown,
        // because the thrown exception is caught by the outer runCatching.
        json.asJsonObjectOrNull()?.let { rootJsonObject ->
            val cooldownInDays = rootJsonObject[COOLDOWN_KEY].asInt
            // For example, "showAfterLesson" and "ShowAfterGame" pass this filter while
            // "cooldownInDays" does not.
            val surveys = rootJsonObject.entrySet()
                .filter { it.key.startsWith(prefix = "show", ignoreCase = true) }
                .mapNotNull { (key, value) ->
                    // A survey that fails to parse is skipped, the rest are kept
                    runCatching { value.toSurvey(context) }.getOrNull()?.let { survey ->
                        context.deserialize<SurveyInPlace>(
                            JsonParser.parseString(key),
                            SurveyInPlace::class.java
                        ) to survey
                    }
                }
                .toMap()
            SurveySettings(cooldownInDays, surveys)
        }
    }.getOrNull()

    /**
     * Every field is required. A missing key returns null from the lookup and makes the asX call
     * throw. Although Survey allows a null placeholder, a JSON null here also throws, and the
     * survey is then skipped by the caller.
     */
    private fun JsonElement.toSurvey(context: JsonDeserializationContext): Survey {
        val jsonObject = asJsonObject
        return Survey(
            id = jsonObject[ID_KEY].asString,
            dayToShow = jsonObject[DAY_KEY].asInt,
            displayFeedbackField = jsonObject[SHOW_FEEDBACK_KEY].asBoolean,
            feedbackFieldPlaceholder = jsonObject[FEEDBACK_PLACEHOLDER_KEY].asString,
            premiumOnly = jsonObject[PREMIUM_ONLY_KEY].asBoolean,
            questions = context.deserialize(jsonObject[QUESTIONS_KEY], object : TypeToken<List<String>>() {}.type)
        )
    }

    private companion object {
        const val COOLDOWN_KEY = "cooldownInDays"
        const val ID_KEY = "npsId"
        const val DAY_KEY = "dayToShow"
        const val SHOW_FEEDBACK_KEY = "displayFeedbackField"
        const val FEEDBACK_PLACEHOLDER_KEY = "feedbackFieldPlaceholder"
        const val PREMIUM_ONLY_KEY = "premiumOnly"
        const val QUESTIONS_KEY = "questions"
    }
}
