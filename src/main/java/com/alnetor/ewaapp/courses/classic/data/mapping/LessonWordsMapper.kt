/*
 * Maps lesson words and phrases between three shapes: network entities from the presentation
 * package, database rows, and domain entities. Network items become rows through
 * toLessonWordsDbModel and toLessonPhraseDbModel, which attach the owning lessonId. Rows become
 * domain objects through toEntity, which drops that lessonId. A whole network response can also go
 * straight to the domain LessonWords without passing through the database.
 */
package com.alnetor.ewaapp.courses.classic.data.mapping

import com.alnetor.ewaapp.courses.classic.data.database.model.words.LessonPhraseDbModel
import com.alnetor.ewaapp.courses.classic.data.database.model.words.LessonWordDbModel
import com.alnetor.ewaapp.courses.classic.data.entity.LessonWordsResponse
import com.alnetor.ewaapp.courses.classic.domain.entity.LessonPhrase
import com.alnetor.ewaapp.courses.classic.domain.entity.LessonWord
import com.alnetor.ewaapp.courses.classic.domain.entity.LessonWords

fun LessonPhraseDbModel.toEntity(): LessonPhrase {
    return LessonPhrase(phraseId, phraseOrigin, phraseLessonId, translation)
}

fun LessonWordDbModel.toEntity(): LessonWord {
    return LessonWord(wordId, wordOrigin, examples, transcription, localMeanings)
}

/**
 * The receiver is fully qualified because the imported LessonWord is the domain type; lessonId
 * comes from the caller, not from the item.
 */
fun com.alnetor.ewaapp.presentation.lesson.data.entity.LessonWord.toLessonWordsDbModel(lessonId: String): LessonWordDbModel {
    return LessonWordDbModel(lessonId, wordId, wordOrigin, examples, transcription, localMeanings)
}

fun com.alnetor.ewaapp.presentation.lesson.data.entity.LessonPhrase.toLessonPhraseDbModel(lessonId: String): LessonPhraseDbModel {
    return LessonPhraseDbModel(lessonId, phraseId, phraseOrigin, phraseLessonId, translation)
}

/**
 * A missing word or phrase list gives an empty list, so the domain LessonWords never holds null
 * lists.
 */
fun LessonWordsResponse.toEntity(): LessonWords {
    return LessonWords(
        words = result.lesson.lessonWords?.map {
            LessonWord(it.wordId, it.wordOrigin, it.examples, it.transcription, it.localMeanings)
        } ?: emptyList(),
        phrases = result.lesson.lessonPhrases?.map {
            LessonPhrase(it.phraseId, it.phraseOrigin, it.phraseLessonId, it.translation)
        } ?: emptyList()
    )
}
