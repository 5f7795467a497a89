/*
 * Declares the get/set accessor pairs through which Realm reads and writes a word found in a book:
 * ids, a status, and origin, transcription and audio strings, plus two lists.
 */
package io.realm;

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmString;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.WordPosition;

public interface com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$origin();
    public void realmSet$origin(String value);
    public String realmGet$transcription();
    public void realmSet$transcription(String value);
    /**
     * Both list fields hold linked records, RealmString for meanings and WordPosition for
     * positions, rather than plain Java collections, so they are read and replaced as RealmList
     * values.
     */
    public RealmList<RealmString> realmGet$meanings();
    public void realmSet$meanings(RealmList<RealmString> value);
    public String realmGet$audio();
    public void realmSet$audio(String value);
    public RealmList<WordPosition> realmGet$positions();
    public void realmSet$positions(RealmList<WordPosition> value);
    public String realmGet$bookId();
    public void realmSet$bookId(String value);
    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
}
