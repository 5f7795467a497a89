/*
 * Immutable holder of the lang and activeProfile strings, both set once in the constructor and
 * never changed.
 */
package com.alnetor.ewa_core.api.models;

public class LanguageRequestModel {

    public final String lang;
    public final String activeProfile;

    public LanguageRequestModel(String lang, String activeProfile) {
        this.lang = lang;
        this.activeProfile = activeProfile;
    }
}
