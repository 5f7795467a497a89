/*
 * Serves a lesson's words and phrases by refreshing the database from the network and streaming
 * what the database holds. getLessonWords maps the API response to database models and stores them
 * with one DAO call, while two DAO queries for the same lessonId are combined into LessonWords
 * entities. Only the database queries emit values. clearAll empties words and phrases in parallel.
 */
package com.alnetor.ewaapp.courses.classic.data.repository

import com.alnetor.ewaapp.courses.classic.data.database.dao.LessonWordsDao
import com.alnetor.ewaapp.courses.classic.data.database.model.words.LessonPhraseDbModel
import com.alnetor.ewaapp.courses.classic.data.database.model.words.LessonWordDbModel
import com.alnetor.ewaapp.courses.classic.data.mapping.toEntity
import com.alnetor.ewaapp.courses.classic.data.mapping.toLessonPhraseDbModel
import com.alnetor.ewaapp.courses.classic.data.mapping.toLessonWordsDbModel
import com.alnetor.ewaapp.courses.classic.domain.entity.LessonWords
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.data.network.api.ApiService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LessonWordsRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val lessonWordsDao: LessonWordsDao
) : LessonWordsRepository {
    /**
     * An error from the network or the insert ends the whole merged stream, but a successful
     * refresh only completes its own branch, so the stream stays open.
     */
    override fun getLessonWords(lessonId: String): Observable<LessonWords> {
        // Both lists are tagged with lessonId, and a null list from the response becomes empty
        // through orEmpty, so the insert still runs with zero rows.
        val lessonWordsCommand = apiService.getLessonWordsById(lessonId)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { response ->
                val words = response.result.lesson.lessonWords.orEmpty()
                    .map { it.toLessonWordsDbModel(lessonId) }
                val phrases = response.result.lesson.lessonPhrases.orEmpty()
                    .map { it.toLessonPhraseDbModel(lessonId) }
                // fromAction defers the blocking insert until subscription. toObservable never
                // emits an item; its Pair type only lets merge accept this branch.
                Completable.fromAction {
                    lessonWordsDao.insertWordsAndPhrases(words, phrases)
                }
                    .subscribeOn(Schedulers.io())
            }
            .toObservable<Pair<List<LessonWordDbModel>, List<LessonPhraseDbModel>>>()
        // merge subscribes to these queries at the same time as the request, so stored rows can be
        // shown before the refresh ends.
        val lessonWordsDbModel = lessonWordsDao.getLessonWords(lessonId)
            .subscribeOn(Schedulers.io())
        val lessonPhrasesDbModel = lessonWordsDao.getLessonPhrases(lessonId)
            .subscribeOn(Schedulers.io())
        // combineLatest emits nothing until both queries have emitted once, then pairs the latest
        // list from each.
        return Observable.merge(
            lessonWordsCommand,
            Observables.combineLatest(lessonWordsDbModel, lessonPhrasesDbModel)
        ).map { (wordsDbModel, phrasesDbModel) ->
            LessonWords(
                words = wordsDbModel.map(LessonWordDbModel::toEntity),
                phrases = phrasesDbModel.map(LessonPhraseDbModel::toEntity)
            )
        }
    }

    /**
     * The result completes after both clears finish and fails as soon as either fails.
     */
    override fun clearAll(): Completable =
        Completable.mergeArray(
            lessonWordsDao.clearWords()
                .subscribeOn(Schedulers.io()),
            lessonWordsDao.clearPhrases()
                .subscribeOn(Schedulers.io())
        )
}
