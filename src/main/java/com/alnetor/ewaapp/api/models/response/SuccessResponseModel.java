/*
 * Outcome flag Gson reads from JSON key "success" or "status".
 */
package com.alnetor.ewaapp.api.models.response;

import com.google.gson.annotations.SerializedName;

public class SuccessResponseModel {

    @SerializedName(value = "success", alternate = "status")
    public boolean success;

}
