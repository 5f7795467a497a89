/*
 * Request body carrying a list of words; the fields string is handed to the superclass
 * constructor.
 */
package com.alnetor.ewaapp.api.models.request;

import com.alnetor.ewa_core.api.models.requests.BaseFieldsRequestModel;

import java.util.List;

public class DictionaryPutRequestModel extends BaseFieldsRequestModel {

    public DictionaryPutRequestModel(List<String> words, String fields) {
        super(fields);
        this.words = words;
    }

    public List<String> words;
}
