/*
 * Integer states of a pair-matching item: initial, pressed, hinted, wrong, correct and passed.
 * IntDef lets lint reject other ints where the annotation is applied, at source level only.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {
        ComposePairItemState.INITIAL,
        ComposePairItemState.PRESSED,
        ComposePairItemState.HINT,
        ComposePairItemState.WRONG,
        ComposePairItemState.CORRECT,
        ComposePairItemState.PASSED
})
@Retention(RetentionPolicy.SOURCE)
public @interface ComposePairItemState {
    int INITIAL = 0;
    int PRESSED = 1;
    int HINT = 2;
    int WRONG = 3;
    int CORRECT = 4;
    int PASSED = 5;
}
