/*
 * Request body for social sign-in carrying network, accessToken, userId and email, all public and
 * mutable, plus fields passed to the base class.
 */
package com.alnetor.ewa_core.api.models.requests;

public class SignInWithSocialNetworkRequestModel extends BaseFieldsRequestModel {

    public String network;

    public String accessToken;

    public String userId;

    public String email;

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles.
     */
    public SignInWithSocialNetworkRequestModel(String network, String accessToken, String userId, String email, String fields) {
        super(fields);
        this.network = network;
        this.accessToken = accessToken;
        this.userId = userId;
        this.email = email;
    }
}
