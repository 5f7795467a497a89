/*
 * One page of catalog books from the catalogs endpoint, with the server's total match count.
 */
package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.book.BookModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookResponseModel {

    @SerializedName("items")
    public List<BookModel> items;

    @SerializedName("totalCount")
    public int totalCount;


}
