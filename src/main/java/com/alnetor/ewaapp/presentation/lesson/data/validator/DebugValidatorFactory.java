/*
 * Picks a validator by exercise type. Speech and the two word-composition types get their real
 * validators, and every other type gets a validator that accepts anything.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

public final class DebugValidatorFactory implements IExerciseValidatorFactory {

    /**
     * Each validator is created once per factory and shared by all getValidator calls.
     */
    private final SpeechExerciseValidator mSpeechExerciseValidator = new SpeechExerciseValidator();
    private final DebugExerciseValidator mDebugExerciseValidator = new DebugExerciseValidator();
    private final ComposeWordSimpleValidator mComposeWordSimpleValidator = new ComposeWordSimpleValidator();
    private final ComposeWordComplexValidator mComposeWordComplexValidator = new ComposeWordComplexValidator();

    @Override
    public IExerciseValidator getValidator(String exerciseType) {
        // A null type makes the string switch throw NullPointerException.
        switch (exerciseType) {
            case "speechExercise":
                return mSpeechExerciseValidator;
            case "compose_word_simple_type":
                return mComposeWordSimpleValidator;
            case "compose_word_complex_type":
                return mComposeWordComplexValidator;
            default:
                return mDebugExerciseValidator;
        }
    }
}
