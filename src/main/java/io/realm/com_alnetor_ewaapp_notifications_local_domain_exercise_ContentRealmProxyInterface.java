/*
 * Declares getter and setter pairs for a label string and an ordered RealmList of Message objects.
 */
package io.realm;

import com.alnetor.ewaapp.notifications.local.domain.exercise.Message;

@SuppressWarnings("all")
public interface com_alnetor_ewaapp_notifications_local_domain_exercise_ContentRealmProxyInterface {

    public String realmGet$label();

    public void realmSet$label(String value);

    public RealmList<Message> realmGet$messages();

    public void realmSet$messages(RealmList<Message> value);
}
