/*
 * Turns a lesson's content into display rows of original text and translation, each a
 * PhraseAdapterItem. If the lesson has any phrases, only phrases are used; the word list is read
 * only when the phrase list is empty.
 */
@file:JvmName("LessonWordsMapper")

package com.alnetor.ewaapp.courses.classic.common.adapter.mapper

import com.alnetor.ewaapp.courses.classic.common.adapter.models.PhraseAdapterItem
import com.alnetor.ewaapp.courses.classic.domain.entity.LessonWords
import com.alnetor.extensions.empty
import com.alnetor.recyclerview.IListItem

private const val MAX_MEANINGS_COUNT = 5

/**
 * An empty phrase list makes takeIf return null, so the words branch runs. A phrase with a null
 * translation gets an empty string.
 */
fun LessonWords.toAdapterItems(): List<IListItem> = phrases.takeIf { it.isNotEmpty() }
    ?.map { phraseItem -> createPhraseAdapterItem(phraseItem.phraseOrigin, phraseItem.translation ?: String.empty) }
    ?: words.map { word ->
        // Only the first MAX_MEANINGS_COUNT meanings are shown as the translation
        val translationText = word.localMeanings
            ?.let { meanings ->
                (if (meanings.size <= MAX_MEANINGS_COUNT) meanings else null) ?: meanings.subList(0, MAX_MEANINGS_COUNT)
            }
            ?.joinToString()
            ?: String.empty

        createPhraseAdapterItem(word.wordOrigin, translationText)
    }

private fun createPhraseAdapterItem(original: String, translated: String): IListItem =
    PhraseAdapterItem(
        original = original,
        translated = translated
    )
