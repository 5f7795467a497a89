/*
 * Accepts a phrase-composition exercise that has an id, content, answers, and a correct answer
 * passing notValid's brace and length checks.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;

public final class ComposePhraseByTextValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(final ExerciseItem exerciseItem) {
        boolean isContentInvalid;

        if (exerciseItem == null || TextUtils.isEmpty(exerciseItem.getExId())) return false;

        isContentInvalid = exerciseItem.getContent() == null;
        // Short-circuiting stops at the first missing object, so notValid sees a correct answer
        // only when content and answers exist.
        isContentInvalid = isContentInvalid
            || exerciseItem.getContent().getAnswers() == null
            || notValid(exerciseItem.getContent().getAnswers().getCorrect());

        return !isContentInvalid;
    }
}
