/*
 * Base Moxy fragment for explanation screens, which inflates the given layout and requires each
 * subclass to supply its exercise.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain

import androidx.annotation.LayoutRes
import com.alnetor.ewaapp.presentation.lesson.data.model.BaseExplainExercise

import moxy.MvpAppCompatFragment

abstract class BaseExplainFragment<T : BaseExplainExercise>(@LayoutRes layoutRes: Int) :
    MvpAppCompatFragment(layoutRes) {

    /**
     * Typed to T, so each subclass exposes its own BaseExplainExercise subtype.
     */
    abstract val explainExercise: T
}
