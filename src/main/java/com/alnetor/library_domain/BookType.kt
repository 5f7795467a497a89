/*
 * Lists material kinds, with their JSON names set by Gson annotations and their plural forms given
 * by toString.
 */
package com.alnetor.library_domain

import com.google.gson.annotations.SerializedName

enum class BookType {
    @SerializedName("book")
    BOOK,

    @SerializedName("article")
    ARTICLE;

    override fun toString(): String {
        return when (this) {
            BOOK -> "books"
            ARTICLE -> "articles"
        }
    }

    companion object
}
