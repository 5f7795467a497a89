/*
 * Declares getter and setter pairs for a message: question and hint strings and a link to one
 * Answers object.
 */
package io.realm;

import com.alnetor.ewaapp.notifications.local.domain.exercise.Answers;

@SuppressWarnings("all")
public interface com_alnetor_ewaapp_notifications_local_domain_exercise_MessageRealmProxyInterface {

    public String realmGet$question();

    public void realmSet$question(String value);

    /**
     * The answers link points to a whole Answers object rather than holding a plain string.
     */
    public Answers realmGet$answers();

    public void realmSet$answers(Answers value);

    public String realmGet$hint();

    public void realmSet$hint(String value);
}
