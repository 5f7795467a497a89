/*
 * Declares the courses screen's commands. updateCourses keeps its latest list for views that
 * attach later, while error, progress and scroll commands are delivered once.
 */
package com.alnetor.ewaapp.courses.classic.main

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainCoursesView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCourses(items: List<MainCoursesItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun makeCourseVisible(index: Int)
}
