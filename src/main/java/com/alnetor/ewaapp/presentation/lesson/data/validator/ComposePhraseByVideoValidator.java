/*
 * Applies the same id and correct-answer checks as the text variant of phrase composition. It also
 * requires a non-empty medium playlist entry in the exercise's video media.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;

public final class ComposePhraseByVideoValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(final ExerciseItem exerciseItem) {
        final boolean isMediaInvalid;
        boolean isContentInvalid;

        if (exerciseItem == null || TextUtils.isEmpty(exerciseItem.getExId())) return false;

        // A null media, video or playlist marks the media invalid without reaching the next
        // getter.
        isMediaInvalid = exerciseItem.getMedia() == null
            || exerciseItem.getMedia().getVideo() == null
            || exerciseItem.getMedia().getVideo().getPlaylist() == null
            || TextUtils.isEmpty(exerciseItem.getMedia().getVideo().getPlaylist().getMedium());

        isContentInvalid = exerciseItem.getContent() == null;
        isContentInvalid = isContentInvalid
            || exerciseItem.getContent().getAnswers() == null
            || notValid(exerciseItem.getContent().getAnswers().getCorrect());

        return !isMediaInvalid && !isContentInvalid;
    }
}
