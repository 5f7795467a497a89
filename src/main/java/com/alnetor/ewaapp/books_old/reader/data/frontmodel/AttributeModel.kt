/*
 * Realm object for a typed book span, keyed by an id built from its fields.
 */
package com.alnetor.ewaapp.books_old.reader.data.frontmodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AttributeModel (
    @PrimaryKey private var uniqueId: String? = null,
    var attributeTypeName: String? = null,
    var bookId: String? = null,
    var start: Long = 0,
    var end: Long = 0,
    var url: String? = null,
    var title: String? = null,
    var aspectRatio: Float? = null

) : RealmObject() {
    /**
     * Call after setting bookId, type, start and end; null parts appear as the text null.
     */
    fun createUniqueId(){
        this.uniqueId = bookId + attributeTypeName + start + end
    }

    fun getUniqueId(): String? = uniqueId
}
