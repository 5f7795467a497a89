package com.alnetor.ewaapp.books_old.reader.data.frontmodel;

import io.realm.RealmObject;

/**
 * The word statistics a stored book links to (the book's Realm interface names it); the app reads none of its fields.
 */
public class WordStatsModel extends RealmObject {
}
