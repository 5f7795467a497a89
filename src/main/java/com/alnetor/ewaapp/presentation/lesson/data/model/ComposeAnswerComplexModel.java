/*
 * Tracks an ordered fill-in-the-blanks answer. The parser turns the correct text into a list of
 * expected blocks and a display text with placeholders. mCurrentPosition points at the block
 * expected next, and each accepted answer fills the next placeholder in the display text.
 * mAllCorrect becomes true once every block has been accepted.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import com.alnetor.ewaapp.presentation.lesson.data.converter.BlocksParser;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ComposeAnswerComplexModel {

    private final List<String> mCorrectAnswersList;
    private final String mSpace;
    private String mShowingText;
    private boolean mAllCorrect;
    private int mCurrentPosition;

    public ComposeAnswerComplexModel(BlocksParser blocksParser, String correctText, String space) {
        mCorrectAnswersList = blocksParser.parseStringToBlocksList(correctText);
        mShowingText = blocksParser.parseCorrectForUi(correctText);
        mSpace = space;
        mCurrentPosition = 0;
    }

    /**
     * On a match, this replaces the first occurrence of mSpace in the display text and advances
     * the position. replaceFirst treats mSpace as a regular expression, so any special characters
     * in it act as regex syntax.
     */
    public boolean isCorrectAnswer(String answer) {
        boolean isValid = checkIfCorrectAnswer(answer);
        if (isValid) {
            answer = escapeDollarSign(answer);
            mShowingText = mShowingText.replaceFirst(mSpace, answer);
            mCurrentPosition++;
            mAllCorrect = mCurrentPosition == mCorrectAnswersList.size();
        }

        return isValid;
    }

    /**
     * Compares only against the block at the current position and does not advance it. Once all
     * blocks are accepted, the position equals the list size and every answer returns false.
     */
    public boolean checkIfCorrectAnswer(String answer) {
        if (mCurrentPosition >= 0 && mCurrentPosition < mCorrectAnswersList.size()) {
            return mCorrectAnswersList.get(mCurrentPosition).equals(answer);
        }
        return false;
    }

    public List<String> getCorrectAnswersList() {
        return mCorrectAnswersList;
    }

    public String getShowingText() {
        return mShowingText;
    }

    public boolean isAllCorrect() {
        return mAllCorrect;
    }

    /**
     * The replacement string of replaceFirst treats $ as a group reference, so each $ gets a
     * backslash in front. For "a$b$", the match at 1 gives "a\$b$" and startIndex 3. The next
     * match, at index 4, gives "a\$b\$", and scanning then resumes at 6, the end of the string.
     */
    private String escapeDollarSign(String answer) {
        Pattern pattern = Pattern.compile("\\$");
        int startIndex = 0;
        Matcher matcher = pattern.matcher(answer.substring(startIndex));
        while (matcher.find()) {
            int escapeCharacterIndex = startIndex + matcher.start();
            answer = answer.substring(0, escapeCharacterIndex) + "\\" + answer
                    .substring(escapeCharacterIndex);
            startIndex += 2 + matcher.start();
            matcher = pattern.matcher(answer.substring(startIndex));
        }
        return answer;
    }
}
