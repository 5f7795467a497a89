/*
 * Accepts a text-choice exercise that has an id, exactly three non-empty incorrect answers, a
 * non-empty correct answer, and a non-empty text or hint.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;

public final class ChooseByTextValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(final ExerciseItem exerciseItem) {
        final boolean hasInvalidAnswers;
        boolean hasInvalidContent;

        if (exerciseItem == null || TextUtils.isEmpty(exerciseItem.getExId())) return false;

        hasInvalidContent = exerciseItem.getContent() == null;
        hasInvalidContent = hasInvalidContent || exerciseItem.getContent().getAnswers() == null;
        hasInvalidAnswers =
            hasInvalidContent
            || exerciseItem.getContent().getAnswers().getIncorrect() == null
            || exerciseItem.getContent().getAnswers().getIncorrect().size() != 3
            || containsEmptyString(exerciseItem.getContent().getAnswers().getIncorrect())
            || TextUtils.isEmpty(exerciseItem.getContent().getAnswers().getCorrect());

        // && binds tighter than ||, so content fails only when text and hint are both empty; e.g.
        // empty text with hint "x" passes. If content was already invalid, the short-circuit skips
        // both getters.
        hasInvalidContent =
            hasInvalidContent
            || TextUtils.isEmpty(exerciseItem.getContent().getText())
            && TextUtils.isEmpty(exerciseItem.getContent().getHint());

        return !hasInvalidAnswers && !hasInvalidContent;
    }
}
