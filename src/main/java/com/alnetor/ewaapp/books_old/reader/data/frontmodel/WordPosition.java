/*
 * Realm-stored record placing one word of one book in the text by character offsets; Realm keeps
 * each of the five fields as a column.
 */
package com.alnetor.ewaapp.books_old.reader.data.frontmodel;

import io.realm.RealmObject;

/**
 * Where a word occurs in the book's text: character offsets, end exclusive.
 */
public class WordPosition extends RealmObject {

    private String bookId;
    private String wordId;
    private long start;
    private long end;
    /**
     * Set on its own: nothing here ties it to end minus start, so start 10 and end 15 agree with a
     * length of 5 only when that is set too.
     */
    private long length;

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
}
