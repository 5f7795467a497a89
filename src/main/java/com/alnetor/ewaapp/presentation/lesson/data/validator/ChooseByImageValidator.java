/*
 * Accepts an image-choice exercise only when it has an id, a non-empty extra-large image value,
 * exactly three non-empty incorrect answers and a non-empty correct answer.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;

public final class ChooseByImageValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(final ExerciseItem exerciseItem) {
        final boolean hasInvalidAnswers;
        final boolean hasInvalidMedia;
        boolean hasInvalidContent;

        if (exerciseItem == null || TextUtils.isEmpty(exerciseItem.getExId())) return false;

        // Each null test guards the call after it through short-circuiting, so missing media or a
        // missing image object marks the media invalid without throwing.
        hasInvalidMedia = exerciseItem.getMedia() == null
                || exerciseItem.getMedia().getMediaImage() == null
                || TextUtils.isEmpty(exerciseItem.getMedia().getMediaImage().getXlarge());

        hasInvalidContent = exerciseItem.getContent() == null;
        // Short-circuiting keeps getAnswers from running on null content; once this flag is true,
        // hasInvalidAnswers is true too.
        hasInvalidContent = hasInvalidContent || exerciseItem.getContent().getAnswers() == null;
        hasInvalidAnswers = hasInvalidContent || exerciseItem.getContent().getAnswers().getIncorrect() == null
                || exerciseItem.getContent().getAnswers().getIncorrect().size() != 3
                || containsEmptyString(exerciseItem.getContent().getAnswers().getIncorrect())
                || TextUtils.isEmpty(exerciseItem.getContent().getAnswers().getCorrect());

        return !hasInvalidMedia && !hasInvalidAnswers;
    }
}
