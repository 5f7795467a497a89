/*
 * Declares getter and setter pairs for a word row's fields, reached by casting a model object to
 * this type, as the StringRow code does with its own interface. Besides plain strings, a long and
 * a boolean, two properties link to other models: examples is a RealmList of StringRow and
 * meanings is a single LangListRow.
 */
package io.realm;

import com.alnetor.ewaapp.data.database.realm.models.LangListRow;
import com.alnetor.ewaapp.data.database.realm.models.StringRow;

@SuppressWarnings("all")
public interface com_alnetor_ewaapp_data_database_realm_models_WordRowRealmProxyInterface {

    public String realmGet$_id();

    public void realmSet$_id(String value);

    public String realmGet$origin();

    public void realmSet$origin(String value);

    public String realmGet$transcription();

    public void realmSet$transcription(String value);

    public String realmGet$audio();

    public void realmSet$audio(String value);

    /**
     * Each element is a StringRow, whose required "value" column is handled by the proxy above.
     */
    public RealmList<StringRow> realmGet$examples();

    public void realmSet$examples(RealmList<StringRow> value);

    public LangListRow realmGet$meanings();

    public void realmSet$meanings(LangListRow value);

    /**
     * searchDate and synced use primitive types, so unlike the String properties they cannot be
     * null.
     */
    public long realmGet$searchDate();

    public void realmSet$searchDate(long value);

    public String realmGet$status();

    public void realmSet$status(String value);

    public boolean realmGet$synced();

    public void realmSet$synced(boolean value);
}
