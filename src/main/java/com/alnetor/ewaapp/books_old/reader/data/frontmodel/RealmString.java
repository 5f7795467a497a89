package com.alnetor.ewaapp.books_old.reader.data.frontmodel;

import io.realm.RealmObject;

/**
 * One string kept in a Realm list (a word's meaning, a wrong answer).
 */
public class RealmString extends RealmObject {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
