/*
 * Declares getter and setter pairs for two Speaker links, mate and user, both of the same model
 * type.
 */
package io.realm;

import com.alnetor.ewaapp.notifications.local.domain.exercise.Speaker;

@SuppressWarnings("all")
public interface com_alnetor_ewaapp_notifications_local_domain_exercise_AvatarsRealmProxyInterface {

    public Speaker realmGet$mate();

    public void realmSet$mate(Speaker value);

    public Speaker realmGet$user();

    public void realmSet$user(Speaker value);
}
