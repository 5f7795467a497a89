package com.alnetor.ewaapp.books_old.reader.data.frontmodel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A dictionary word found in a book, with its meanings and where it occurs. status is the user's
 * status of the word ("new", "learning", "learned", "known").
 */
public class BookWord extends RealmObject {

    public static final String STATUS_LEARNING = "learning";

    @PrimaryKey
    private String uniqueId;
    private String id;
    private String bookId;
    private String origin;
    private String transcription;
    private String audio;
    private String status;
    private RealmList<RealmString> meanings = new RealmList<>();
    private RealmList<WordPosition> positions = new RealmList<>();

    /**
     * Call after setting id and bookId: the same word is stored once per book.
     */
    public void createUniqueId() {
        uniqueId = bookId + id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getTranscription() {
        return transcription;
    }

    public void setTranscription(String transcription) {
        this.transcription = transcription;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public RealmList<RealmString> getMeanings() {
        return meanings;
    }

    public RealmList<WordPosition> getPositions() {
        return positions;
    }
}
