/*
 * Applies the same checks as the complex variant, except that the content text must also pass
 * notValid, so it needs both braces and more than two characters, e.g. "{a}".
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;

public final class ComposeWordSimpleValidator extends BaseExerciseValidator {

    @Override
    public boolean isValid(final ExerciseItem exerciseItem) {
        return exerciseItem != null
            && !StringUtils.isEmpty(exerciseItem.getExId())
            && exerciseItem.getContent() != null
            && exerciseItem.getContent().getAnswers() != null
            && !StringUtils.isEmpty(exerciseItem.getContent().getAnswers().getCorrect())
            && !notValid(exerciseItem.getContent().getText())
            && !StringUtils.isEmpty(exerciseItem.getContent().getHint());
    }
}
