/*
 * Realm record for the reader's settings: word highlighting, text size and dark theme. The
 * constructor gives every instance the same primary key, so an update by key replaces the one
 * stored row instead of adding another.
 */
package com.alnetor.ewaapp.books_old.reader.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BookReaderSettings extends RealmObject {

    /**
     * The key the constructor gives every instance. It is a non-final static, so reassigning it
     * changes the key of instances built afterwards.
     */
    public static int ONE_INSTANCE_KEY = 1;

    @PrimaryKey
    private int key;
    private boolean isWordsHighlightEnabled;
    /**
     * Stays 0 until set.
     */
    private int textSize;
    private boolean isDarkThemeEnabled;

    public BookReaderSettings() {
        key = ONE_INSTANCE_KEY;
    }

    public boolean isWordsHighlightEnabled() {
        return isWordsHighlightEnabled;
    }

    public void setWordsHighlightEnabled(boolean wordsHighlightEnabled) {
        isWordsHighlightEnabled = wordsHighlightEnabled;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public boolean isDarkThemeEnabled() {
        return isDarkThemeEnabled;
    }

    public void setDarkThemeEnabled(boolean darkThemeEnabled) {
        isDarkThemeEnabled = darkThemeEnabled;
    }
}
