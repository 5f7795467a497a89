/*
 * Base for request bodies that share one fields string.
 */
package com.alnetor.ewa_core.api.models.requests;

import com.google.gson.annotations.SerializedName;

public abstract class BaseFieldsRequestModel {

    /**
     * Gson writes and reads this field under the JSON key _fields.
     */
    @SerializedName("_fields")
    public String fields;

    public BaseFieldsRequestModel(String fields) {
        this.fields = fields;
    }
}
