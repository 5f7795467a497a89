/*
 * Groups a flat exercise list into Sections of consecutive exercises, keeping their order. The
 * scan starts a new run at the current index and picks the section kind from that run's first
 * exercise. setItemsToSection then collects the matching neighbours and returns the index where
 * the next run begins.
 */
package com.alnetor.ewaapp.presentation.lesson.data.converter

import com.alnetor.ewaapp.presentation.lesson.data.model.BaseExplainExercise
import com.alnetor.ewaapp.presentation.lesson.data.model.DialogExercise
import com.alnetor.ewaapp.presentation.lesson.data.model.DialogSection
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise
import com.alnetor.ewaapp.presentation.lesson.data.model.ExerciseSection
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainExercise
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainSection
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainWordExercise
import com.alnetor.ewaapp.presentation.lesson.data.model.Section

class SectionConverter : Converter<List<Section>, List<Exercise>> {
    override fun convert(exercises: List<Exercise>): List<Section> {
        val list = mutableListOf<Section>()
        var i = 0
        while (i < exercises.size) {
            val exercise = exercises[i]
            // Example: [Dialog, Dialog, BaseExplain, other, other, Dialog] becomes
            // DialogSection(2), ExplainSection(1), ExerciseSection(2), DialogSection(1). An empty
            // input returns an empty list.
            val (section, condition) = when {
                exercise is DialogExercise -> Pair(DialogSection()) { e: Exercise -> e is DialogExercise }
                exercise is BaseExplainExercise -> Pair(ExplainSection()) { e: Exercise ->
                    e is BaseExplainExercise
                }
                else -> Pair(ExerciseSection()) { e: Exercise -> isStudyExercise(e) }
            }
            // The returned index is the first exercise not placed in this section, so the outer
            // loop resumes there.
            i = setItemsToSection(exercises, i, section, condition)
            list.add(section)
        }

        return list
    }

    private fun setItemsToSection(
        exercises: List<Exercise>,
        startIndex: Int,
        section: Section,
        predicate: (Exercise) -> Boolean
    ): Int {
        var i = startIndex
        val list = mutableListOf<Exercise>()
        // Stops at the end of the list or at the first exercise the predicate rejects, and that
        // exercise is left for the next section.
        while (i < exercises.size && predicate(exercises[i])) {
            list.add(exercises[i])
            i++
        }
        // Overwrites whatever exercises the section held with the new run.
        section.exercises = list
        return i
    }

    private fun isStudyExercise(exercise: Exercise): Boolean {
        // A study run ends at any DialogExercise, ExplainExercise or ExplainWordExercise.
        return exercise !is DialogExercise && exercise !is ExplainExercise && exercise !is ExplainWordExercise
    }
}
