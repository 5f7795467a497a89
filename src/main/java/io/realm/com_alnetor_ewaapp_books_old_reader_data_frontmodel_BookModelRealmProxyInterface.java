/*
 * Declares the get/set accessor pairs through which Realm reads and writes a book record. Besides
 * scalar fields such as title, author, full text, image URLs, level, genre, duration and several
 * flags, it links to other stored objects: a list of Paragraph records, a list of BookWord records
 * and a single WordStatsModel. Paragraph and BookWord records also carry a bookId string of their
 * own.
 */
package io.realm;

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.Paragraph;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.WordStatsModel;

public interface com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$fullText();
    public void realmSet$fullText(String value);
    public String realmGet$previewUrl();
    public void realmSet$previewUrl(String value);
    public String realmGet$largeImageUrl();
    public void realmSet$largeImageUrl(String value);
    public String realmGet$languageLevel();
    public void realmSet$languageLevel(String value);
    public String realmGet$genre();
    public void realmSet$genre(String value);
    /**
     * The setter assigns a whole RealmList of linked Paragraph records rather than adding one
     * paragraph at a time.
     */
    public RealmList<Paragraph> realmGet$paragraphs();
    public void realmSet$paragraphs(RealmList<Paragraph> value);
    public long realmGet$lastCharacterIndex();
    public void realmSet$lastCharacterIndex(long value);
    public boolean realmGet$isFree();
    public void realmSet$isFree(boolean value);
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
    /**
     * The book type is kept as a String name, the same way AttributeModel stores its type in
     * attributeTypeName.
     */
    public String realmGet$bookTypeName();
    public void realmSet$bookTypeName(String value);
    public String realmGet$urlForFullText();
    public void realmSet$urlForFullText(String value);
    public long realmGet$duration();
    public void realmSet$duration(long value);
    /**
     * A single linked object rather than a list; its getter can return null when no stats object
     * is linked.
     */
    public WordStatsModel realmGet$wordStats();
    public void realmSet$wordStats(WordStatsModel value);
    public String realmGet$favId();
    public void realmSet$favId(String value);
    /**
     * Words are reachable both here and per paragraph, since Paragraph also holds a RealmList of
     * BookWord.
     */
    public RealmList<BookWord> realmGet$words();
    public void realmSet$words(RealmList<BookWord> value);
    public boolean realmGet$bookmarkSynchronized();
    public void realmSet$bookmarkSynchronized(boolean value);
    public boolean realmGet$hasAudio();
    public void realmSet$hasAudio(boolean value);
    public boolean realmGet$done();
    public void realmSet$done(boolean value);
    public boolean realmGet$original();
    public void realmSet$original(boolean value);
}
