/*
 * Request body pairing the current password with the new one; the fields are private and have no
 * getters.
 */
package com.alnetor.ewaapp.api.models.request;

public class UserPasswordRequestModel {

    private String currentPassword;
    private String newPassword;

    public UserPasswordRequestModel(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
