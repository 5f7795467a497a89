/*
 * Declares the calls a course-details screen accepts from its presenter, as a Moxy MvpView. Every
 * method carries OneExecutionStateStrategy, which CourseDetailsView$$State mirrors: each call
 * reaches the attached views once, or is held until a view attaches and then delivered once.
 */
package com.alnetor.ewaapp.courses.classic.details

import com.alnetor.recyclerview.IListItem
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * A method added here needs a matching override and command in CourseDetailsView$$State, because
 * that class implements this interface.
 */
interface CourseDetailsView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCourseDetails(lessonsSize: Int, title: String, lastLessonPosition: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUpdatedCourseDetails(lessons: List<IListItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(messageResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotSupportCourseError(messageResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun disableViews()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun enableViews()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAdChooseDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun watchAd(verificationParam: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSubscription(isThereSales: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgressLayout()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgressLayout(isError: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideAdDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initRouter(countBeforeLeaveDialog: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLeaveEmailDialogIfReady()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLeaveDialog()

    /**
     * Each annotation here matches the strategy hardcoded in that method's command in
     * CourseDetailsView$$State. Changing one without the other makes them disagree.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLesson(repeat: Boolean, checkAd: Boolean, lessonId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAdData(isLessonFree: Boolean, position: Int)
}
