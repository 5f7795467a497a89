/*
 * Declares getter and setter pairs for a speaker's id and five other String properties named l,
 * xl, m, s and ss.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_alnetor_ewaapp_notifications_local_domain_exercise_SpeakerRealmProxyInterface {

    /**
     * Every property in this interface is a String, so each setter accepts null at the type level.
     */
    public String realmGet$id();

    public void realmSet$id(String value);

    public String realmGet$l();

    public void realmSet$l(String value);

    public String realmGet$xl();

    public void realmSet$xl(String value);

    public String realmGet$m();

    public void realmSet$m(String value);

    public String realmGet$s();

    public void realmSet$s(String value);

    public String realmGet$ss();

    public void realmSet$ss(String value);
}
