// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. One class of the schema, which is also the table holding its stored objects.
// Field changes made by a migration are kept in the field list; stored objects keep the fields
// their Java class declares.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    final String name;
    Class<?> type;
    final List<Object> rows = new ArrayList<>();
    private final Set<String> fieldNames = new LinkedHashSet<>();
    private String primaryKey;
    private final RealmStore store;

    RealmObjectSchema(RealmStore store, String name, Class<?> type) {
        this.store = store;
        this.name = name;
        this.type = type;
        if (type != null) {
            fieldNames.addAll(RealmStore.fields(type).keySet());
            Field key = RealmStore.primaryKey(type);
            primaryKey = key == null ? null : key.getName();
        }
    }

    public String getClassName() {
        return name;
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(fieldNames);
    }

    public boolean hasField(String fieldName) {
        return fieldNames.contains(fieldName);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        fieldNames.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        fieldNames.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        fieldNames.add(fieldName);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        fieldNames.remove(fieldName);
        if (fieldName.equals(primaryKey)) primaryKey = null;
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        primaryKey = fieldName;
        return this;
    }

    public boolean isPrimaryKey(String fieldName) {
        return fieldName.equals(primaryKey);
    }

    /** Nullability follows the Java field types here, so this only keeps the call chainable. */
    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Object row : store.rows(this)) {
            function.apply(new DynamicRealmObject(row));
        }
        return this;
    }
}
