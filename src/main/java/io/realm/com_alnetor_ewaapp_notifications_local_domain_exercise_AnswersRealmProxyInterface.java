/*
 * Declares getter and setter pairs for an answer set: question and hint strings, a list of
 * incorrect entries and a correct entry.
 */
package io.realm;

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmString;

@SuppressWarnings("all")
public interface com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface {

    public String realmGet$question();

    public void realmSet$question(String value);

    public String realmGet$hint();

    public void realmSet$hint(String value);

    /**
     * incorrect holds RealmString elements in a list, while correct is a single plain String.
     */
    public RealmList<RealmString> realmGet$incorrect();

    public void realmSet$incorrect(RealmList<RealmString> value);

    public String realmGet$correct();

    public void realmSet$correct(String value);
}
