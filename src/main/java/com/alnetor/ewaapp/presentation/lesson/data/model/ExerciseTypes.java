/*
 * String constants naming the exercise types, used as the type string that exercises store and
 * compare in equals. The ExerciseType annotation lists all twelve so lint can flag other strings
 * where it is applied; with source retention it has no effect at run time.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExerciseTypes {

    public static final String CHOOSE_BY_TEXT = "chooseAnswerByText";
    public static final String CHOOSE_BY_IMAGE = "chooseByImage";
    public static final String CHOOSE_BY_VIDEO = "chooseByVideo";
    public static final String DIALOG = "dialog";
    public static final String EXPLAIN = "explain";
    public static final String COMPOSE_WORD = "composeWord";
    public static final String EXPLAIN_WORD = "explainWord";
    public static final String LISTEN_WORD = "listenWord";
    public static final String SPEECH = "speechExercise";
    public static final String COMPOSE_PHRASE_BY_TEXT = "composePhraseByText";
    public static final String COMPOSE_PAIRS = "composePairs";
    public static final String COMPOSE_PHRASE_BY_VIDEO = "composePhraseByVideo";

    /**
     * A new type constant must also be added to this list, or lint will flag it where ExerciseType
     * is used.
     */
    @StringDef({
            CHOOSE_BY_TEXT,
            CHOOSE_BY_IMAGE,
            DIALOG,
            EXPLAIN,
            COMPOSE_WORD,
            EXPLAIN_WORD,
            CHOOSE_BY_VIDEO,
            LISTEN_WORD,
            SPEECH,
            COMPOSE_PAIRS,
            COMPOSE_PHRASE_BY_TEXT,
            COMPOSE_PHRASE_BY_VIDEO
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExerciseType {
    }
}
