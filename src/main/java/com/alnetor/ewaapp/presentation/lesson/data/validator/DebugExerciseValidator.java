package com.alnetor.ewaapp.presentation.lesson.data.validator;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;

/**
 * Any response from the server will pass this validator.
 */

public final class DebugExerciseValidator implements IExerciseValidator {

    /**
     * Accepts every item, including null, without inspecting it.
     */
    @Override
    public boolean isValid(final ExerciseItem exerciseItem) {
        return true;
    }
}
