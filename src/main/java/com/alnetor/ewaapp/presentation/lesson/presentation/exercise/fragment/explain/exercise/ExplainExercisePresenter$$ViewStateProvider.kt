package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this class by name from the presenter class
class `ExplainExercisePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new state object with its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ExplainExerciseView$$State`()
}
