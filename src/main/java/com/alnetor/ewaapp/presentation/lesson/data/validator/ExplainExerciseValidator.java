/*
 * Accepts an exercise only when it has an id, a content block with non-empty text, description and
 * translation, and a video playlist whose medium entry is non-empty. Any missing part makes
 * isValid return false.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;

public final class ExplainExerciseValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(ExerciseItem exercise) {
        // The && chain short-circuits, so each getter runs only after its owner was checked
        // non-null.
        return exercise != null
                && !TextUtils.isEmpty(exercise.getExId())
                && exercise.getContent() != null
                && !TextUtils.isEmpty(exercise.getContent().getText())
                && !TextUtils.isEmpty(exercise.getContent().getDescription())
                && !TextUtils.isEmpty(exercise.getContent().getTranslation())
                && exercise.getMedia() != null
                && exercise.getMedia().getVideo() != null
                && exercise.getMedia().getVideo().getPlaylist() != null
                && !TextUtils.isEmpty(exercise.getMedia().getVideo().getPlaylist().getMedium());
    }

}
