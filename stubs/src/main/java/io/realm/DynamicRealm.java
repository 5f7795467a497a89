// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. Opens a Realm's data by class name without checking the schema version; the
// migration gets one.
package io.realm;

import java.io.Closeable;

public class DynamicRealm implements Closeable {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(RealmStore.get(configuration.path));
    }

    /** The stored schema version, -1 for a file no Realm has opened yet. */
    public long getVersion() {
        return store.version;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        RealmObjectSchema table = getSchema().get(className);
        if (table == null) {
            throw new IllegalArgumentException("Class does not exist in this Realm: " + className);
        }
        return new RealmQuery<>(store, table, true);
    }

    /** Deletes every object of the class; a class that is not stored has none. */
    public void delete(String className) {
        RealmObjectSchema table = getSchema().get(className);
        store.delete(table == null ? java.util.Collections.emptyList() : store.rows(table));
    }

    @Override
    public void close() {
    }
}
