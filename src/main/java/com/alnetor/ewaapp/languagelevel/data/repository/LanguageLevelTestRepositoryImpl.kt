/*
 * Fetches a lesson's result ranges through LanguageLevelTestApi and turns each network model into
 * a LessonRange domain entity, handing the list to the domain layer as an RxJava Single.
 */
package com.alnetor.ewaapp.languagelevel.data.repository

import com.alnetor.ewaapp.languagelevel.data.network.api.LanguageLevelTestApi
import com.alnetor.ewaapp.languagelevel.data.network.mapping.toEntity
import com.alnetor.ewaapp.languagelevel.domain.entity.LessonRange
import com.alnetor.ewaapp.languagelevel.domain.repository.LanguageLevelTestRepository

import io.reactivex.Single

import javax.inject.Inject

class LanguageLevelTestRepositoryImpl @Inject constructor(
    private val languageLevelTestApi: LanguageLevelTestApi
) : LanguageLevelTestRepository {

    override fun geaLessonRanges(lessonId: String): Single<List<LessonRange>> {
        return languageLevelTestApi.getLessonResultRanges(lessonId)
            .map {
                // A null result list becomes an empty list rather than an error.
                it.result.orEmpty().map { model -> model.toEntity() }
            }
    }
}
