/*
 * Declares getter and setter pairs for a media block: a RealmList of RealmStringPair under voice
 * and a single Avatars link.
 */
package io.realm;

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmStringPair;
import com.alnetor.ewaapp.notifications.local.domain.exercise.Avatars;

@SuppressWarnings("all")
public interface com_alnetor_ewaapp_notifications_local_domain_exercise_MediaRealmProxyInterface {

    public RealmList<RealmStringPair> realmGet$voice();

    public void realmSet$voice(RealmList<RealmStringPair> value);

    public Avatars realmGet$avatars();

    public void realmSet$avatars(Avatars value);
}
