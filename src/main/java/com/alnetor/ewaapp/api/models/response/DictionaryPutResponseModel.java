/*
 * Reply body of the dictionary PUT calls: the words the server sends back.
 */
package com.alnetor.ewaapp.api.models.response;

import com.alnetor.ewaapp.api.models.WordModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DictionaryPutResponseModel {

    @SerializedName("words")
    public List<WordModel> words;

}
