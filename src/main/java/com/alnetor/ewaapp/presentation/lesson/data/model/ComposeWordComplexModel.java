package com.alnetor.ewaapp.presentation.lesson.data.model;

import androidx.core.util.Pair;

import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Logic to make COMPOSE_WORD_COMPLEX_TYPE exercises easier
 *
 */
public final class ComposeWordComplexModel {

    private static final char UNDERLINE = '_';
    private static final Locale LOCALE_EN = Locale.ENGLISH;
    private String mUserInput; // input by user
    private final String mCorrect; //correct answer
    private String mAllLetters; // all letters needed for composing (incl. extraBlocks, hollows)
    private String mShowingText; // correct user form, with __ in hollows; modifies with user input
    private List<String> mShowingTextList;
    private String mHint;
    private Pair<Integer, Integer> mCorrectPoints;

    public ComposeWordComplexModel(String correct, String highlighted, String extraBlocks, BlocksParser parser) {
        // Stored lower-cased so the letter pool, remaining letters and hint all use one case.
        mCorrect = correct.toLowerCase(LOCALE_EN);
        mAllLetters = "";
        mUserInput = "";
        mShowingText = parser.parseCorrectForUiWordCase(highlighted, correct);

        // Must run after mCorrect is set, because the letter pool starts from the correct answer.
        // Null extra blocks count as none.
        initAllLetters(parser, extraBlocks == null ? "" : extraBlocks);

        mShowingTextList = new ArrayList<>();
        // The first entry is the untouched form, and removeLastCharacter never removes it.
        mShowingTextList.add(mShowingText);

        // Both read the initial showing text, so they must run before any user input changes it.
        makeCorrectPoints();
        makeHint();
    }

    /**
     * Compose word: add new character to the correct answer
     *
     * @param letter user's new character (from extra blocks)
     */
    public void addNewChar(String letter) {
        // Once the input is as long as the correct answer, further letters are ignored.
        if (!userInputMetLimit()) {
            mUserInput = mUserInput + (letter.toLowerCase(LOCALE_EN));
            // replace first occurrence of __ in correct form
            mShowingText = mShowingText.replaceFirst(String.valueOf(UNDERLINE), letter.toLowerCase(LOCALE_EN));
            mShowingTextList.add(mShowingText);
        }
    }

    /**
     * On remove last char user action: restores the previous showing text and drops the last input character
     */
    public void removeLastCharacter() {
        final int size = mShowingTextList.size();
        // When only the initial form is left there is nothing to undo, so the input is left as is.
        if (size > 1) {
            mShowingTextList.remove(mShowingTextList.size() - 1);
            mShowingText = mShowingTextList.get(mShowingTextList.size() - 1);
            StringBuilder tempInput = new StringBuilder();
            for (int i = 0; i < mUserInput.length() - 1; i++) {
                tempInput.append(mUserInput.charAt(i));
            }
            mUserInput = tempInput.toString();
        }
    }

    /**
     * To check the user's answer
     *
     * @return true - correct
     */
    public boolean checkAnswer() {
        return this.mCorrect.equalsIgnoreCase(mUserInput);
    }

    /**
     * To determine if the limit of the answer has been reached
     *
     * @return true - limit has been reached
     */
    public boolean userInputMetLimit() {
        return mUserInput.length() >= mCorrect.length();
    }

    public String getShowingText() {
        return mShowingText;
    }

    public String getHint() {
        return mHint;
    }

    /**
     * @return first - first index of _, second - end of last _
     */
    public Pair<Integer, Integer> getCorrectPoints() {
        return mCorrectPoints;
    }

    /**
     * Logic is easy:
     * We will return all letters remains after removing from all letters of exercise still currently composing word
     * Not optimal, but can work with repetitive characters
     *
     * @return remaining letters
     */
    public String getRemainingLetters() {
        final List<Character> allLetters = makeList(mAllLetters);
        final List<Character> composingWordLetters = makeList(mUserInput);
        return subtract(allLetters, composingWordLetters);
    }

    private void initAllLetters(BlocksParser parser, String extraBlocks) {
        StringBuilder all = new StringBuilder(mCorrect); // correct
        List<String> blocks = parser.parseStringToBlocksList(extraBlocks.toLowerCase(LOCALE_EN));
        for (String block : blocks) {
            all.append(block);
        }
        mAllLetters = all.toString().toLowerCase(LOCALE_EN);
    }

    private List<Character> makeList(String word) {
        List<Character> letters = new ArrayList<>();
        char[] chars = word.toLowerCase(LOCALE_EN).toCharArray();
        for (char aChar : chars) {
            letters.add(aChar);
        }
        return letters;
    }

    /**
     * Multiset difference: each typed letter removes one matching letter from the pool. For pool
     * "catxa" and input "ca", the result is "txa".
     */
    private String subtract(List<Character> all, List<Character> compose) {
        // the index only advances when nothing was removed at it
        for (int i = 0; i < all.size(); ) {

            int indexToRemoveInAll = -1;
            for (int j = 0; j < compose.size(); j++) {
                if (all.get(i).equals(compose.get(j))) {
                    indexToRemoveInAll = i;
                    compose.remove(j);
                    break;
                }
            }

            if (indexToRemoveInAll > -1) {
                all.remove(indexToRemoveInAll);
            } else {
                i++;
            }
        }
        StringBuilder remain = new StringBuilder();
        for (Character character : all) {
            remain.append(character);
        }
        return remain.toString().toLowerCase(LOCALE_EN);
    }

    private void makeCorrectPoints() {
        int start = -1;
        int end = -1;
        // For "ca__", start is 2 and the last underscore is at 3, so end becomes 4 (exclusive).
        for (int i = 0; i < mShowingText.length(); i++) {
            if (mShowingText.charAt(i) == UNDERLINE) {
                if (start < 0) {
                    start = i;
                }
                end = i;
            }
        }
        end++;
        mCorrectPoints = new Pair<>(start, end);
    }

    /**
     * Filling hollows with correct word
     */
    private void makeHint() {
        mHint = new String(mShowingText);
        // Each hollow, left to right, gets the next character of the correct answer, counting from
        // its start. For "__t" and "cat", the hint is "cat".
        for (int i = 0; i < mCorrect.length(); i++) {
            if (mHint.contains(String.valueOf(UNDERLINE))) {
                mHint = mHint.replaceFirst(String.valueOf(UNDERLINE), String.valueOf(mCorrect.charAt(i)).toLowerCase(LOCALE_EN));
            }
        }
    }
}
