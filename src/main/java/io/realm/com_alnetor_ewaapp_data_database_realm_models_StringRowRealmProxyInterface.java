/*
 * Declares the getter and setter for the single "value" string, which the proxy and its helpers
 * reach through casts.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface {

    public String realmGet$value();

    public void realmSet$value(String value);
}
