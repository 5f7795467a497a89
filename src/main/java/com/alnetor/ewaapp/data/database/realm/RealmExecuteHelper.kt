package com.alnetor.ewaapp.data.database.realm

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.AudioBookModel
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookModel
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.Paragraph
import io.realm.Realm

/**
 * Work run inside a Realm transaction that the caller opens.
 */
object RealmExecuteHelper {

    /**
     * Removes every book stored for reading, with its paragraphs, words and audio data.
     */
    @JvmStatic
    fun deleteAllLocalBooks(realm: Realm) {
        realm.delete(BookModel::class.java)
        realm.delete(Paragraph::class.java)
        realm.delete(BookWord::class.java)
        realm.delete(AudioBookModel::class.java)
    }
}
