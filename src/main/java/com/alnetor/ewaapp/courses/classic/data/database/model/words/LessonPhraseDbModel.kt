/*
 * Database row linking a lesson id to one phrase and its optional translation.
 */
package com.alnetor.ewaapp.courses.classic.data.database.model.words

class LessonPhraseDbModel (
    val lessonId: String,
    val phraseId: String,
    val phraseOrigin: String,
    val phraseLessonId: String,
    val translation: String?
)
