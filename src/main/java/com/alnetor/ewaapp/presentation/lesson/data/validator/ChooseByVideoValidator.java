/*
 * Accepts a video-choice exercise with an id, a non-empty medium playlist entry, exactly three
 * non-empty incorrect answers, a non-empty correct answer and a non-empty hint.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;

public final class ChooseByVideoValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(final ExerciseItem exerciseItem) {
        final boolean mediaIsValid;
        final boolean answersAreValid;
        boolean contentIsValid;

        if (exerciseItem == null || TextUtils.isEmpty(exerciseItem.getExId())) return false;

        // Unlike the sibling validators, the flags here mean valid, so each && stops at the first
        // missing object along the media, video and playlist chain.
        mediaIsValid = exerciseItem.getMedia() != null
            && exerciseItem.getMedia().getVideo() != null
            && exerciseItem.getMedia().getVideo().getPlaylist() != null
            && !TextUtils.isEmpty(exerciseItem.getMedia().getVideo().getPlaylist().getMedium());

        contentIsValid = exerciseItem.getContent() != null;
        contentIsValid = contentIsValid && exerciseItem.getContent().getAnswers() != null;
        answersAreValid = contentIsValid
            && exerciseItem.getContent().getAnswers().getIncorrect() != null
            && exerciseItem.getContent().getAnswers().getIncorrect().size() == 3
            && !containsEmptyString(exerciseItem.getContent().getAnswers().getIncorrect())
            && !TextUtils.isEmpty(exerciseItem.getContent().getAnswers().getCorrect());

        // Reuses contentIsValid, which already requires content and answers, and reads the hint
        // only after that, so null content never reaches getHint.
        contentIsValid = contentIsValid && !TextUtils.isEmpty(exerciseItem.getContent().getHint());

        return mediaIsValid && answersAreValid && contentIsValid;
    }
}
