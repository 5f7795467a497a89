/*
 * Accepts a complex word-composition exercise when content and answers exist and the id, correct
 * answer, text and hint all pass StringUtils.isEmpty checks. The && chain stops at the first
 * failure, so no null object is dereferenced.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;

public class ComposeWordComplexValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(final ExerciseItem exerciseItem) {
        return exerciseItem != null
                && !StringUtils.isEmpty(exerciseItem.getExId())
                && exerciseItem.getContent() != null
                && exerciseItem.getContent().getAnswers() != null
                && !StringUtils.isEmpty(exerciseItem.getContent().getAnswers().getCorrect())
                && !StringUtils.isEmpty(exerciseItem.getContent().getText())
                && !StringUtils.isEmpty(exerciseItem.getContent().getHint());
    }
}
