/*
 * Request body holding a list of word actions to apply, with the fields string passed to the
 * superclass constructor.
 */
package com.alnetor.ewaapp.api.models.request;

import com.alnetor.ewa_core.api.models.requests.BaseFieldsRequestModel;

import java.util.List;

public class DictionarySetWordsRequestModel extends BaseFieldsRequestModel {

    public List<WordsActionRequestModel> update;

    public DictionarySetWordsRequestModel(List<WordsActionRequestModel> update, String fields) {
        super(fields);
        this.update = update;
    }
}
