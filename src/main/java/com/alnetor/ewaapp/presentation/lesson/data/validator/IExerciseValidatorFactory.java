/*
 * Returns the IExerciseValidator to apply to exercises with the given originExerciseId.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

public interface IExerciseValidatorFactory {

    IExerciseValidator getValidator(String originExerciseId);

}
