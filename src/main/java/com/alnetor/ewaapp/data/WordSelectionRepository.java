/*
 * Holds in memory a selection mode flag, which defaults to the card mode, and an ordered list of
 * picked words that ignores duplicates on add.
 */
package com.alnetor.ewaapp.data;

import com.alnetor.ewaapp.ui.models.WordViewModel;

import java.util.ArrayList;
import java.util.List;

public class WordSelectionRepository {

    public static final int LIST = 0;
    public static final int CARDS = 1;

    private int wordSelectionMode = CARDS;
    private List<WordViewModel> selectedWords = new ArrayList<>();

    public int getWordSelectionMode() {
        return wordSelectionMode;
    }

    /**
     * Returns the backing list itself rather than a copy, so changes made through it are seen by
     * addWord and removeWord.
     */
    public List<WordViewModel> getSelectedWords() {
        return selectedWords;
    }

    public void setWordSelectionMode(int wordSelectionMode) {
        this.wordSelectionMode = wordSelectionMode;
    }

    public void addWord(WordViewModel item) {
        // contains compares with WordViewModel equality, so an item already present is silently
        // ignored.
        if (!selectedWords.contains(item)) selectedWords.add(item);
    }

    public boolean removeWord(WordViewModel item) {
        // Removes only the first equal element and returns false when none matched.
        return selectedWords.remove(item);
    }
}
