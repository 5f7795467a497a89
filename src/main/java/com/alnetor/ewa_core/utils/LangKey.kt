/*
 * Expands config maps keyed by strings such as "en:a, de" into (language, profile) pair keys. It
 * then resolves a value for a language and profile through a chain of fallbacks.
 */
package com.alnetor.ewa_core.utils

import java.util.LinkedHashMap

const val DEFAULT = "default"

const val ALL_LANGS = "*"

/**
 * The default key is ("default", null), tried last before the caller's defaultValue.
 */
fun createDefaultLangKey() = DEFAULT to null

/**
 * For {"en:a, de": 1} the result is (en, a) -> reducer(1) and (de, null) -> reducer(1), and
 * reducer runs once per pair. An empty map yields null. A duplicate pair takes the later value but
 * keeps its first position in the LinkedHashMap.
 */
fun <V, T> Map<String, V>.convertLangKeysWithValue(reducer: (V) -> T): LinkedHashMap<Pair<String, String?>, T>? {
    return this
        .map { (keys, value) ->
            keys.split(',').map { langProfile ->
                val pairList = langProfile.split(':')
                val lang: String = pairList[0].trim()
                // A "*" profile becomes null, the same key that an entry with no profile gets.
                val profile: String? = pairList.getOrNull(1)
                    ?.let { if (it == ALL_LANGS) null else it }
                    ?.trim()
                (lang to profile) to reducer(value)
            }
        }
        .flatten()
        .takeIf { it.isNotEmpty() }
        ?.let { linkedMapOf(*it.toTypedArray()) }
}

// Falls back from the exact key to the language only, then to all languages, then to the default key.
fun <T> Map<Pair<String, String?>, T>.getPropertyByLangCodeAndProfile(
    languageCode: String,
    activeProfile: String?,
    defaultValue: T
): T =
    this[languageCode to activeProfile]
        ?: this[languageCode to null]
        ?: this[ALL_LANGS to activeProfile]
        ?: this[createDefaultLangKey()]
        ?: defaultValue
