package com.alnetor.ewa_core.api.models.requests;

public class SignUpRequestModel extends BaseFieldsRequestModel {

    public String email;
    public String password;

    /**
     * The order is email, password, fields. All are strings, so swapped arguments still compile.
     */
    public SignUpRequestModel(String email, String password, String fields) {
        super(fields);
        this.email = email;
        this.password = password;
    }
}
