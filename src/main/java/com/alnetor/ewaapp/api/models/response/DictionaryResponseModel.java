/*
 * One page of dictionary words plus the total count the server reports for the query.
 */
package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.WordModel;

import java.util.List;

public class DictionaryResponseModel {

    public List<WordModel> items;
    public int totalCount;

    /**
     * Prints items through the list's own toString.
     */
    @Override
    public String toString() {
        return "DictionaryResponseModel{" +
                "items=" + items +
                ", totalCount=" + totalCount +
                '}';
    }
}
