/*
 * Declares the get/set accessor pairs through which Realm reads and writes a paragraph of a book.
 * Beyond its text, position, start and end indexes, ids and done flag, it links four lists of
 * stored records: words, audio replicas, audio hitmap entries and attributes.
 */
package io.realm;

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.AttributeModel;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookAudioHitmap;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookAudioReplica;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord;

public interface com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface {
    /**
     * The same BookWord type is also listed on the book record, so a word can be reached from
     * either side.
     */
    public RealmList<BookWord> realmGet$words();
    public void realmSet$words(RealmList<BookWord> value);
    public long realmGet$position();
    public void realmSet$position(long value);
    public long realmGet$startIndex();
    public void realmSet$startIndex(long value);
    public long realmGet$endIndex();
    public void realmSet$endIndex(long value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
    public RealmList<BookAudioReplica> realmGet$audioReplicas();
    public void realmSet$audioReplicas(RealmList<BookAudioReplica> value);
    public RealmList<BookAudioHitmap> realmGet$hitmap();
    public void realmSet$hitmap(RealmList<BookAudioHitmap> value);
    /**
     * Each AttributeModel carries its own long start and end, like startIndex and endIndex here.
     */
    public RealmList<AttributeModel> realmGet$attributes();
    public void realmSet$attributes(RealmList<AttributeModel> value);
    public String realmGet$bookId();
    public void realmSet$bookId(String value);
    public boolean realmGet$done();
    public void realmSet$done(boolean value);
}
