/*
 * Contract for showing an optional after-lesson prompt as a Completable.
 */
package com.alnetor.ewaapp.presentation.lesson

import androidx.fragment.app.FragmentManager
import io.reactivex.Completable

interface LessonSurveyRouter {

    fun showSurvey(fragmentManager: FragmentManager, isLastLesson: Boolean): Completable
}
