/*
 * Accepts an exercise only when it has an id, a non-empty voice collection, a content hint and a
 * correct answer. Any null or empty part yields false.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;

public class ListenWordValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(ExerciseItem exercise) {
        // TextUtils.isEmpty and StringUtils.isEmpty both count null and "" as empty, so mixing the
        // two changes nothing.
        return exercise != null
                && !TextUtils.isEmpty(exercise.getExId())
                && exercise.getMedia() != null
                && exercise.getMedia().getVoice() != null
                && !exercise.getMedia().getVoice().isEmpty()
                && exercise.getContent() != null
                && !StringUtils.isEmpty(exercise.getContent().getHint())
                && exercise.getContent().getAnswers() != null
                && !StringUtils.isEmpty(exercise.getContent().getAnswers().getCorrect());
    }

}
