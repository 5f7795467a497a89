/*
 * Request body holding a single email string, set by the constructor.
 */
package com.alnetor.ewa_core.api.models.requests;

public class EmailRequestModel {

    public String email;

    public EmailRequestModel(String email) {
        this.email = email;
    }
}
