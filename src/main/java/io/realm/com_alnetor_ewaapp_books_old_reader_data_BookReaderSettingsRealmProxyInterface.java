/*
 * Pairs a realmGet$ and realmSet$ accessor for each stored reader setting, so Realm can route
 * reads and writes of these four fields through them.
 */
package io.realm;

public interface com_alnetor_ewaapp_books_old_reader_data_BookReaderSettingsRealmProxyInterface {
    public int realmGet$key();
    public void realmSet$key(int value);
    public boolean realmGet$isDarkThemeEnabled();
    public void realmSet$isDarkThemeEnabled(boolean value);
    public boolean realmGet$isWordsHighlightEnabled();
    public void realmSet$isWordsHighlightEnabled(boolean value);
    public int realmGet$textSize();
    public void realmSet$textSize(int value);
}
