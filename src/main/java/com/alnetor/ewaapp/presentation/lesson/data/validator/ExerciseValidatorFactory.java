/*
 * Maps each known exercise type string to one shared validator, built once in the constructor, and
 * hands it out on request. Thirteen types are registered. Any other type, including null, makes
 * getValidator throw instead of returning null.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import java.util.HashMap;
import java.util.Map;

public final class ExerciseValidatorFactory implements IExerciseValidatorFactory {

    /**
     * Filled only in the constructor; keys match the type strings passed by ExplainWordExercise,
     * ListenWordExercise and SpeechExercise, e.g. "listenWord".
     */
    private Map<String, IExerciseValidator> mValidatorsMap;

    public ExerciseValidatorFactory() {
        mValidatorsMap = new HashMap<>();

        mValidatorsMap.put("chooseByImage",             new ChooseByImageValidator());
        mValidatorsMap.put("chooseAnswerByText",        new ChooseByTextValidator());
        mValidatorsMap.put("chooseByVideo",             new ChooseByVideoValidator());
        mValidatorsMap.put("compose_word_simple_type",  new ComposeWordSimpleValidator());
        mValidatorsMap.put("compose_word_complex_type", new ComposeWordComplexValidator());
        mValidatorsMap.put("composePhraseByText",       new ComposePhraseByTextValidator());
        mValidatorsMap.put("composePhraseByVideo",      new ComposePhraseByVideoValidator());
        mValidatorsMap.put("dialog",                    new DialogExerciseValidator());
        mValidatorsMap.put("explain",                   new ExplainExerciseValidator());
        mValidatorsMap.put("explainWord",               new ExplainWordExerciseValidator());
        mValidatorsMap.put("listenWord",                new ListenWordValidator());
        mValidatorsMap.put("composePairs",              new ComposePairsValidator());
        mValidatorsMap.put("speechExercise",            new SpeechExerciseValidator());
    }

    @Override
    public IExerciseValidator getValidator(final String exerciseType) {
        // The containsKey check turns an unknown type into an IllegalStateException naming it,
        // e.g. "Unknown exercise type foo", rather than a null validator.
        if (!mValidatorsMap.containsKey(exerciseType)) throw new IllegalStateException("Unknown exercise type " + exerciseType);
        return mValidatorsMap.get(exerciseType);
    }
}
