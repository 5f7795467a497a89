// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. A stored object read and written by field name.
package io.realm;

public class DynamicRealmObject {

    final Object row;

    DynamicRealmObject(Object row) {
        this.row = row;
    }

    public String getString(String fieldName) {
        return (String) RealmStore.read(row, fieldName);
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) RealmStore.read(row, fieldName);
    }

    public long getLong(String fieldName) {
        return ((Number) RealmStore.read(row, fieldName)).longValue();
    }

    public int getInt(String fieldName) {
        return ((Number) RealmStore.read(row, fieldName)).intValue();
    }

    public void set(String fieldName, Object value) {
        RealmStore.set(row, RealmStore.field(row.getClass(), fieldName), value);
    }
}
