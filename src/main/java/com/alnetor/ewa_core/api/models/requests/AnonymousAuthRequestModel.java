/*
 * Request body carrying a token, plus the fields value that is passed up to the base class.
 */
package com.alnetor.ewa_core.api.models.requests;

public class AnonymousAuthRequestModel extends BaseFieldsRequestModel {

    public String token;

    public AnonymousAuthRequestModel(String token, String fields) {
        super(fields);
        this.token = token;
    }
}
