package com.alnetor.ewaapp.books_old.reader.data.frontmodel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A book or article opened in the reader. lastCharacterIndex is the reading position in the text;
 * bookmarkSynchronized tells whether the server has it. done: the text was split into paragraphs.
 */
public class BookModel extends RealmObject {

    @PrimaryKey
    private String id;
    private String title;
    private String author;
    private String largeImageUrl;
    private String bookTypeName;
    private boolean hasAudio;
    private long lastCharacterIndex;
    private boolean bookmarkSynchronized;
    private boolean done;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public String getBookTypeName() {
        return bookTypeName;
    }

    public void setBookTypeName(String bookTypeName) {
        this.bookTypeName = bookTypeName;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public long getLastCharacterIndex() {
        return lastCharacterIndex;
    }

    public void setLastCharacterIndex(long lastCharacterIndex) {
        this.lastCharacterIndex = lastCharacterIndex;
    }

    public boolean isBookmarkSynchronized() {
        return bookmarkSynchronized;
    }

    public void setBookmarkSynchronized(boolean bookmarkSynchronized) {
        this.bookmarkSynchronized = bookmarkSynchronized;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
