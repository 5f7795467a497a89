/*
 * Fixed values for the reader's settings: the text sizes and audio speeds a user can pick, each
 * with a default taken by index, plus appearance values per light and dark mode. These are
 * drawable resources for the known, learning and unknown word backgrounds, and color strings for
 * text, links, quotes and backgrounds.
 */
package com.alnetor.ewaapp.books_old.reader.data;

import com.alnetor.ewaapp.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class BookReaderSettingsConsts {

    /**
     * Nine immutable sizes from 10 to 26 in steps of 2, in sp.
     */
    public static final List<Integer> TEXT_SIZES_SP = Collections.unmodifiableList(Arrays.asList(10, 12, 14, 16, 18, 20, 22, 24, 26));
    /**
     * Index 3 gives 16.
     */
    public static final int DEFAULT_TEXT_SIZE_SP = TEXT_SIZES_SP.get(3);

    /**
     * Eleven immutable speeds from 0.5 to 1.5 in steps of 0.1.
     */
    public static final List<Float> AUDIO_SPEEDS = Collections.unmodifiableList(Arrays.asList(0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f));
    /**
     * Index 5 gives 1.0.
     */
    public static final Float DEFAULT_AUDIO_SPEED = AUDIO_SPEEDS.get(5);

    /**
     * Color strings in #RRGGBB form.
     */
    public static final String BUTTON_DISABLED_COLOR = "#d4d4da";

    /**
     * Drawable resource ids, one light and one dark background for each word state.
     */
    public static final int LIGHT_MODE_KNOWN_BACKGROUND = R.drawable.know_bg;
    public static final int DARK_MODE_KNOWN_BACKGROUND = R.drawable.know_bg_dark;
    public static final int LIGHT_MODE_LEARNING_BACKGROUND = R.drawable.learning_bg;
    public static final int DARK_MODE_LEARNING_BACKGROUND = R.drawable.learning_bg_dark;
    public static final int LIGHT_MODE_UNKNOWN_BACKGROUND = R.drawable.unknow_bg;
    public static final int DARK_MODE_UNKNOWN_BACKGROUND = R.drawable.unknow_bg_dark;

    public static final String LIGHT_MODE_MAIN_TEXT_BACKGROUND_COLOR = "#FFFFFF";
    public static final String DARK_MODE_MAIN_TEXT_BACKGROUND_COLOR = "#242424";
    public static final String LIGHT_MODE_SETTINGS_POPUP_BG_COLOR = "#FFFFFF";
    public static final String DARK_MODE_SETTINGS_POPUP_BG_COLOR = "#333333";
    public static final String LIGHT_MODE_TEXT_COLOR = "#44435d";
    public static final String DARK_MODE_TEXT_COLOR = "#FFFFFF";
    public static final String LIGHT_MODE_LINK_COLOR = "#13c6f3";
    public static final String DARK_MODE_LINK_COLOR = "#13c6f3";
    /**
     * The eight-digit form is #AARRGGBB: alpha b3, about 70 percent opacity, applied to the normal
     * light and dark text colors.
     */
    public static final String LIGHT_MODE_TEXT_QUOTE_COLOR = "#b344435d";
    public static final String DARK_MODE_TEXT_QUOTE_COLOR = "#b3FFFFFF";

}
