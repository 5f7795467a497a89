/*
 * Room access to per-lesson word and phrase rows, filtered by lesson_origin. Both lists are
 * written together in a single transaction, and each table is cleared separately.
 */
package com.alnetor.ewaapp.courses.classic.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alnetor.ewaapp.courses.classic.data.database.model.words.LessonPhraseDbModel
import com.alnetor.ewaapp.courses.classic.data.database.model.words.LessonWordDbModel
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
abstract class LessonWordsDao {

    @Transaction
    @Query("SELECT * FROM lesson_word_actions WHERE lesson_origin = :lessonId")
    abstract fun getLessonWords(lessonId: String): Observable<List<LessonWordDbModel>>

    @Transaction
    @Query("SELECT * FROM lesson_phrase_actions WHERE lesson_origin = :lessonId")
    abstract fun getLessonPhrases(lessonId: String): Observable<List<LessonPhraseDbModel>>

    /**
     * Words are inserted before phrases. If an insert fails, both are rolled back, and rows with
     * clashing keys are replaced.
     */
    @Transaction
    open fun insertWordsAndPhrases(lessonWords: List<LessonWordDbModel>, lessonPhrases: List<LessonPhraseDbModel>) {
        insertLessonWords(lessonWords).blockingAwait()
        insertLessonPhrases(lessonPhrases).blockingAwait()
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertLessonWords(lessonWords: List<LessonWordDbModel>): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertLessonPhrases(lessonPhrases: List<LessonPhraseDbModel>): Completable

    /**
     * Removes the rows of every lesson, not just one. clearPhrases below does the same for
     * phrases.
     */
    @Query("DELETE FROM lesson_word_actions")
    abstract fun clearWords(): Completable

    @Query("DELETE FROM lesson_phrase_actions")
    abstract fun clearPhrases(): Completable
}
