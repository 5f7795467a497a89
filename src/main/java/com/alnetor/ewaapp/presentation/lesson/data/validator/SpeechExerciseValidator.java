/*
 * isValid returns false for any input, null included, so no exercise checked here ever passes.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;

public final class SpeechExerciseValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(ExerciseItem exerciseItem) {
        return false;
    }

}
