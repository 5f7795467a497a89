/*
 * Supplies ViewPager2 pages for a list of explain exercises, building a word or a general explain
 * fragment for each position based on the exercise's runtime type. Each fragment it creates is
 * also stored by position, so the host can reach a page's live fragment through getItemAt until
 * clearFragmentsMap empties the map.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.v2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainExercise
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainWordExercise
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.BaseExplainFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise.ExplainExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.word.ExplainWordExerciseFragment

class ExplainSectionAdapter(parentFragment: Fragment, private val exercises: List<Exercise>) :
    FragmentStateAdapter(parentFragment) {

    /**
     * Holds the latest fragment created for each position; a later createFragment call for the
     * same position overwrites that entry.
     */
    private val cache = mutableMapOf<Int, BaseExplainFragment<*>>()

    override fun getItemCount(): Int {
        return exercises.size
    }

    override fun createFragment(position: Int): Fragment {
        // getOrNull turns an out-of-range position into null, which falls through to the else
        // branch and throws.
        val exercise = exercises.getOrNull(position)
        val fragment = when (exercise) {
            is ExplainWordExercise -> ExplainWordExerciseFragment.newInstance(exercise, position)
            is ExplainExercise -> ExplainExerciseFragment.newInstance(exercise)
            else -> throw IllegalArgumentException(
                "$EXCEPTION: ${exercise?.type}"
            )
        }
        cache[position] = fragment
        return fragment
    }

    fun clearFragmentsMap() = cache.clear()

    /**
     * Returns null for a position whose fragment has not been created yet, or after the map has
     * been cleared.
     */
    fun getItemAt(position: Int) = cache[position]

    companion object {
        private const val EXCEPTION = "Unsupported exercise type"
    }
}
