/*
 * Declares how the lesson ranges for one lesson id are loaded, as an Rx Single.
 */
package com.alnetor.ewaapp.languagelevel.domain.repository

import com.alnetor.ewaapp.languagelevel.domain.entity.LessonRange
import io.reactivex.Single

interface LanguageLevelTestRepository {

    fun geaLessonRanges(lessonId: String) : Single<List<LessonRange>>
}
