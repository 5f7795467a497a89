/*
 * Common base for Gson-mapped models, holding the id read from the JSON key "_id".
 */
package com.alnetor.ewaapp.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class BaseModel {

    @SerializedName("_id")
    public String _id;

}
