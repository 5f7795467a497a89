/*
 * Validates a pair-matching exercise in four stages joined through isValid, and each stage runs
 * only if the earlier ones passed. The item must have an id and exactly five words, and every word
 * entry must be complete. The content must have a hint and non-empty pairs of non-empty ids, and
 * every pair id must belong to some word. Later stages rely on earlier ones for non-null maps and
 * lists.
 */
package com.alnetor.ewaapp.presentation.lesson.data.validator;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.WordInnerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComposePairsValidator extends BaseExerciseValidator {

    /**
     * Required number of word entries; a map of 4 or 6 words fails.
     */
    private static final int PAIRS_SIZE = 5;

    @Override
    public boolean isValid(final ExerciseItem exerciseItem) {
        boolean isValid = exerciseItem != null
            && !StringUtils.isEmpty(exerciseItem.getExId())
            && exerciseItem.getWords() != null
            && !exerciseItem.getWords().isEmpty()
            && exerciseItem.getWords().size() == PAIRS_SIZE;

        // Runs only once the words map is known to be non-null and to hold five entries.
        isValid = isValid && validUiData(exerciseItem.getWords());

        isValid = isValid
            && exerciseItem.getContent() != null
            && !StringUtils.isEmpty(exerciseItem.getContent().getHint())
            && exerciseItem.getContent().getWordPairs() != null
            && !exerciseItem.getContent().getWordPairs().isEmpty()
            && areWordsValid(exerciseItem.getContent().getWordPairs());


        // Needs both the words and the pairs, which the previous stages checked for null.
        isValid = isValid && idsMatching(exerciseItem.getContent().getWordPairs(), exerciseItem.getWords());

        return isValid;
    }

    private boolean idsMatching(List<List<String>> wordPairs, Map<String, WordInnerItem> words) {
        // Collects each word's pair-item id and ignores the map keys.
        final List<String> mapIds = new ArrayList<>();
        for (Map.Entry<String, WordInnerItem> innerItemEntry : words.entrySet()) {
            mapIds.add(innerItemEntry.getValue().getWordPairItemId());
        }

        for (List<String> pairList : wordPairs) {
            for (String pairId : pairList) {
                // Any id absent from the words fails at once; e.g. pairs [[a,b],[c,z]] with word
                // ids a, b, c, d, e fail on z.
                if (!mapIds.contains(pairId)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean validUiData(Map<String, WordInnerItem> words) {
        for (Map.Entry<String, WordInnerItem> wordItemsMap : words.entrySet()) {
            // A word fails on an empty key, a null value, an empty origin, no meanings, an empty
            // first meaning or an empty pair-item id; only the first meaning is inspected.
            if (StringUtils.isEmpty(wordItemsMap.getKey())
                    || wordItemsMap.getValue() == null
                    || StringUtils.isEmpty(wordItemsMap.getValue().getWordPairOrigin())
                    || wordItemsMap.getValue().getLocalizedMeanings() == null
                    || wordItemsMap.getValue().getLocalizedMeanings().isEmpty()
                    || StringUtils.isEmpty(wordItemsMap.getValue().getLocalizedMeanings().get(0))
                    || StringUtils.isEmpty(wordItemsMap.getValue().getWordPairItemId())) {
                return false;
            }
        }
        return true;
    }

    private boolean areWordsValid(List<List<String>> wordPairs) {
        for (List<String> pairs : wordPairs) {
            // A null or empty inner list fails, as does any empty id inside it.
            if (pairs == null || pairs.isEmpty() || !areItemsValid(pairs)) {
                return false;
            }
        }
        return true;
    }

    private boolean areItemsValid(List<String> pairs) {
        for (String pair : pairs) {
            if (StringUtils.isEmpty(pair)) {
                return false;
            }
        }
        return true;
    }
}
