package com.alnetor.ewaapp.books_old.reader.data.frontmodel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One paragraph (line) of a book's text, at startIndex..endIndex of the whole text and numbered by
 * position. done: its words and audio timing were loaded.
 */
public class Paragraph extends RealmObject {

    @PrimaryKey
    private String uniqueId;
    private String bookId;
    private long position;
    private String text;
    private long startIndex;
    private long endIndex;
    private boolean done;
    private RealmList<BookWord> words = new RealmList<>();
    private RealmList<BookAudioReplica> audioReplicas = new RealmList<>();
    private RealmList<BookAudioHitmap> hitmap = new RealmList<>();
    private RealmList<AttributeModel> attributes = new RealmList<>();

    public Paragraph() {
    }

    public Paragraph(String bookId, long position, String text, long startIndex) {
        this.uniqueId = bookId + "_" + position;
        this.bookId = bookId;
        this.position = position;
        this.text = text;
        this.startIndex = startIndex;
        this.endIndex = startIndex + text.length();
    }

    public String getBookId() {
        return bookId;
    }

    public long getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public long getStartIndex() {
        return startIndex;
    }

    public long getEndIndex() {
        return endIndex;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public RealmList<BookWord> getWords() {
        return words;
    }

    public RealmList<BookAudioReplica> getAudioReplicas() {
        return audioReplicas;
    }

    public RealmList<BookAudioHitmap> getHitmap() {
        return hitmap;
    }

    public RealmList<AttributeModel> getAttributes() {
        return attributes;
    }
}
