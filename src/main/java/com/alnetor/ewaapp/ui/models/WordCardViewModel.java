/*
 * Wraps a word with a card id and a selection flag.
 */
package com.alnetor.ewaapp.ui.models;

public class WordCardViewModel {
    public String cardId;
    public WordViewModel word;
    public boolean selected;

    @Override
    public boolean equals(Object o) {
        // Equality and hash depend only on word, so cardId and selected are ignored, and a card
        // with a null word equals no other card.
        if (o != null && o instanceof WordCardViewModel) {
            WordViewModel otherWord = ((WordCardViewModel) o).word;
            return otherWord != null && otherWord.equals(word);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return word != null ? word.hashCode() : 0;
    }
}
