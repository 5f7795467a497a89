/*
 * Sign-in request body with login and password, plus the fields value that the base class
 * serializes as _fields.
 */
package com.alnetor.ewa_core.api.models.requests;

public class SignInRequestModel extends BaseFieldsRequestModel {

    public String login;
    public String password;

    public SignInRequestModel(String login, String password, String fields) {
        super(fields);
        this.login = login;
        this.password = password;
    }
}
