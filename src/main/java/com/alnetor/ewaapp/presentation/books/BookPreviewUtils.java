/*
 * Maps a learner's language level to a preview item that pairs a difficulty label string resource,
 * a bar-count icon drawable and a hex color. The five items are constants built once when the
 * class loads, so callers get the same instance for the same level. getItem takes the level as a
 * string key and getLanguageLevelStringRes takes the SettingsLanguageLevel enum, returning only
 * the label resource; both group the levels the same way.
 */
package com.alnetor.ewaapp.presentation.books;

import com.alnetor.ewa_core.api.models.SettingsLanguageLevel;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.presentation.lesson.data.validator.StringUtils;

public final class BookPreviewUtils {

    /**
     * Colors are kept as "#rrggbb" text, one per bar count, from cyan-ish for one bar to
     * red-orange for five.
     */
    private static final String EASY_ONE_COLOR = "#5cfafd";
    private static final String EASY_TWO_COLOR = "#5cfda2";
    private static final String MEDIUM_THREE_COLOR = "#6dd637";
    private static final String MEDIUM_FOUR_COLOR = "#fd8a36";
    private static final String HARD_FIVE_COLOR = "#ff5724";

    /**
     * Items sharing a label differ only by icon and color; for example, EASY_ONE and EASY_TWO both
     * use difficulty_level_easy.
     */
    private static final BookPreviewItem EASY_ONE = new BookPreviewItem(R.string.difficulty_level_easy, R.drawable.ic_one_bar, EASY_ONE_COLOR);
    private static final BookPreviewItem EASY_TWO = new BookPreviewItem(R.string.difficulty_level_easy,R.drawable.ic_two_bars, EASY_TWO_COLOR);
    private static final BookPreviewItem MEDIUM_THREE = new BookPreviewItem(R.string.difficulty_level_medium,R.drawable.ic_three_bars, MEDIUM_THREE_COLOR);
    private static final BookPreviewItem MEDIUM_FOUR = new BookPreviewItem(R.string.difficulty_level_medium,
                                                                            R.drawable.ic_four_bars,
                                                                            MEDIUM_FOUR_COLOR);
    private static final BookPreviewItem HARD_FIVE = new BookPreviewItem(R.string.difficulty_level_hard,R.drawable.ic_five_bars, HARD_FIVE_COLOR);

    /**
     * Keys are matched exactly and case-sensitively against camelCase names, so "Intermediate" or
     * "pre_intermediate" fall to the default and get HARD_FIVE, as does any name
     * StringUtils.isEmpty reports as empty.
     */
    public static BookPreviewItem getItem(String levelName) {
        if (StringUtils.isEmpty(levelName)) {
            return HARD_FIVE;
        }
        switch (levelName) {
            case "initial":
                return EASY_ONE;
            case "beginner":
                return EASY_ONE;
            case "elementary":
                return EASY_TWO;
            case "preIntermediate":
                return MEDIUM_THREE;
            case "intermediate":
                return MEDIUM_THREE;
            case "upperIntermediate":
                return MEDIUM_FOUR;
            case "advanced":
                return HARD_FIVE;
            default:
                return HARD_FIVE;
        }
    }

    /**
     * The enum must not be null, because a switch on a null enum throws NullPointerException;
     * ADVANCED and any unlisted constant take the default and get the hard label.
     */
    public static int getLanguageLevelStringRes(SettingsLanguageLevel languageLevel) {
        switch (languageLevel) {
            case INITIAL:
                return EASY_ONE.getTextResId();
            case BEGINNER:
                return EASY_ONE.getTextResId();
            case ELEMENTARY:
                return EASY_TWO.getTextResId();
            case PRE_INTERMEDIATE:
                return MEDIUM_THREE.getTextResId();
            case INTERMEDIATE:
                return MEDIUM_THREE.getTextResId();
            case UPPER_INTERMEDIATE:
                return MEDIUM_FOUR.getTextResId();
            default:
                return HARD_FIVE.getTextResId();
        }
    }

    /**
     * The three values are final and set only in the constructor; the constructor and getters are
     * package-private, so only code in this package can build or read an item.
     */
    static class BookPreviewItem {
        private final int mTextResId;
        private final int mIconResId;
        private final String mColorHex;

        BookPreviewItem(int textResId, int iconResId, String colorHex) {
            mTextResId = textResId;
            mIconResId = iconResId;
            mColorHex = colorHex;
        }

        int getTextResId() {
            return mTextResId;
        }

        int getIconResId() {
            return mIconResId;
        }

        String getColorHex() {
            return mColorHex;
        }
    }
}
