/*
 * Base validator holding two string helpers that the concrete validators reuse on exercise text
 * and answer lists.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import android.text.TextUtils;

import java.util.List;

public abstract class BaseExerciseValidator implements IExerciseValidator {

    /**
     * True when the text is empty, lacks either brace, or is at most two characters long; e.g.
     * "{}" fails on length, while "{a}" passes.
     */
    protected final boolean notValid(final String exText) {
        return TextUtils.isEmpty(exText) || !exText.contains("{") || !exText.contains("}") || exText.length() <= 2;
    }

    protected final boolean containsEmptyString(final List<String> incorrectAnswers) {
        // The list must be non-null, and callers check that first; the loop stops at the first
        // null or empty entry.
        boolean emptyIsFound = false;
        for (final String answer : incorrectAnswers) {
            if (TextUtils.isEmpty(answer)) {
                emptyIsFound = true;
                break;
            }
        }
        return emptyIsFound;
    }
}
