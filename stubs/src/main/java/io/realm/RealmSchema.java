// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. The classes stored in one Realm, as a migration sees them.
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        synchronized (store) {
            return store.tables.get(className);
        }
    }

    public Set<RealmObjectSchema> getAll() {
        synchronized (store) {
            return new LinkedHashSet<>(store.tables.values());
        }
    }

    public boolean contains(String className) {
        synchronized (store) {
            return store.tables.containsKey(className);
        }
    }

    public RealmObjectSchema create(String className) {
        synchronized (store) {
            RealmObjectSchema table = new RealmObjectSchema(store, className, null);
            store.tables.put(className, table);
            return table;
        }
    }

    public void remove(String className) {
        store.dropTable(className);
    }
}
