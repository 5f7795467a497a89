/*
 * Single-method contract: isValid reports whether one ExerciseItem passes an exercise type's field
 * checks.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;

public interface IExerciseValidator {

    boolean isValid(ExerciseItem exerciseItem);

}
