/*
 * Callback the debug exercise list uses to ask its host activity to open an exercise.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment;

import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise;

public interface DebugGoToExerciseListener {

    void goToExercise(Exercise exercise);
}
