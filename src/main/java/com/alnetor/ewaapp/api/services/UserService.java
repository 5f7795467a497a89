/*
 * Retrofit calls for the account: a support message and a password change, each sent with the
 * session header.
 */
package com.alnetor.ewaapp.api.services;

import com.alnetor.ewa_core.prelogin.models.StatusResponseModelInner;
import com.alnetor.ewaapp.api.models.request.SupportRequestModel;
import com.alnetor.ewaapp.api.models.request.UserPasswordRequestModel;
import com.alnetor.ewaapp.api.models.response.SuccessResponseModel;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserService {

    @POST("support")
    Single<SuccessResponseModel> sendSupportText(@Body SupportRequestModel support, @Header("X-Session-Id") String sessionId);

    /**
     * Unlike sendSupportText, the reply parses into StatusResponseModelInner, not
     * SuccessResponseModel.
     */
    @PUT("user/password")
    Single<StatusResponseModelInner> setUserPassword(@Body UserPasswordRequestModel password, @Header("X-Session-Id") String sessionId);

}
