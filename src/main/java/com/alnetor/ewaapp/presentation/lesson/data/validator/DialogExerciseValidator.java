/*
 * Accepts a dialog exercise that has an id, an avatars object in its media, and a non-empty
 * message list in which every message is complete.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import android.text.TextUtils;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.MessageItem;

import java.util.List;

public final class DialogExerciseValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(final ExerciseItem exerciseItem) {
        final boolean hasInvalidContent;
        boolean hasInvalidMedia;
        boolean hasInvalidMessages;

        if (exerciseItem == null || TextUtils.isEmpty(exerciseItem.getExId())) return false;

        // Only the presence of the avatars object is checked, not its contents.
        hasInvalidMedia = exerciseItem.getMedia() == null || exerciseItem.getMedia().getAvatars() == null;
        hasInvalidMessages = exerciseItem.getContent() == null || exerciseItem.getContent().getMessages() == null || exerciseItem.getContent().getMessages().isEmpty();
        // When messages are missing, the short-circuit skips invalidContent, which could not loop
        // over a null list.
        hasInvalidContent = hasInvalidMessages || invalidContent(exerciseItem.getContent().getMessages());

        return !hasInvalidMessages && !hasInvalidMedia && !hasInvalidContent;
    }

    private boolean invalidContent(final List<MessageItem> messages) {
        for (final MessageItem message : messages) {
            // A message fails when it is null, when its answers lack correct, hint or question
            // text, or when they do not hold exactly two non-empty incorrect answers. The first
            // failing message ends the scan.
            if (message == null
                || message.getMessageAnswers() == null
                || TextUtils.isEmpty(message.getMessageAnswers().getCorrect())
                || TextUtils.isEmpty(message.getMessageAnswers().getHintItem())
                || TextUtils.isEmpty(message.getMessageAnswers().getQuestionItem())
                || message.getMessageAnswers().getIncorrect() == null
                || message.getMessageAnswers().getIncorrect().size() != 2
                || containsEmptyString(message.getMessageAnswers().getIncorrect())) return true;
        }
        return false;
    }
}
