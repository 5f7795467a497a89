/*
 * Database row linking one word to a lesson, with examples, transcription and optional meanings.
 */
package com.alnetor.ewaapp.courses.classic.data.database.model.words

class LessonWordDbModel(
    val lessonId: String,
    val wordId: String,
    val wordOrigin: String,
    val examples: List<String>,
    val transcription: String,
    val localMeanings: List<String>?
)
