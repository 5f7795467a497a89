/*
 * Accepts an exercise only when it has an id, a non-empty voice collection, a word with non-empty
 * origin and meanings, and an example with both origin and translation text. Otherwise isValid
 * returns false.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;

public final class ExplainWordExerciseValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(ExerciseItem exercise) {
        // Checks stop at the first failure, so meanings is known to be non-null and non-empty
        // before it reaches the base class's containsEmptyString.
        return exercise != null
                && !TextUtils.isEmpty(exercise.getExId())
                && exercise.getMedia() != null
                && exercise.getMedia().getVoice() != null
                && !exercise.getMedia().getVoice().isEmpty()
                && exercise.getWord() != null
                && !StringUtils.isEmpty(exercise.getWord().getOrigin())
                && exercise.getWord().getMeanings() != null
                && !exercise.getWord().getMeanings().isEmpty()
                && !containsEmptyString(exercise.getWord().getMeanings())
                && exercise.getWord().getExample() != null
                && !StringUtils.isEmpty(exercise.getWord().getExample().getExampleOrigin())
                && !StringUtils.isEmpty(exercise.getWord().getExample().getExampleTranslation());
    }

}
