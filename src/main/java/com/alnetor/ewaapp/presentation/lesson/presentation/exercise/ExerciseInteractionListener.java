package com.alnetor.ewaapp.presentation.lesson.presentation.exercise;

/**
 * Lets an exercise ask its host to advance, count progress or start voice recognition.
 */
public interface ExerciseInteractionListener {
    void showVoiceRecognition();

    void goToNextExercise();

    void incrementProgress();

    boolean isExerciseLastInSection();
}
