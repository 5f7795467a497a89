/*
 * Declares how a lesson's words are fetched by lesson id and how all stored lesson words are
 * cleared.
 */
package com.alnetor.ewaapp.courses.classic.domain.repository

import com.alnetor.ewaapp.courses.classic.domain.entity.LessonWords

import io.reactivex.Completable
import io.reactivex.Observable

interface LessonWordsRepository {
    fun getLessonWords(lessonId: String) : Observable<LessonWords>
    fun clearAll() : Completable
}
