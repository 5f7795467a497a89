/*
 * Request body holding a single free-text string.
 */
package com.alnetor.ewaapp.api.models.request;

public class SupportRequestModel {

    public String body;

    public SupportRequestModel(String body) {
        this.body = body;
    }
}
