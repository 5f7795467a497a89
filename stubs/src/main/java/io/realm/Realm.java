// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. Every Realm of one configuration shares the data of its file, kept in memory
// while the process lives. Writes need a transaction (one thread at a time); an exception inside
// executeTransaction undoes the transaction's writes. executeTransactionAsync runs the transaction
// at once on the calling thread, then calls onSuccess or onError.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    static volatile Context applicationContext;
    private static volatile RealmConfiguration defaultConfiguration;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * A file never opened takes the configured version. An older version is migrated when there
     * is a migration; any other difference deletes the data when the configuration allows it and
     * fails otherwise.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore store = RealmStore.get(configuration.path);
        // Only version numbers are compared; Realm also requires a migration when the model
        // classes change at the same version, which this stub never detects.
        if (store.version == configuration.schemaVersion) return new Realm(store);
        store.begin();
        try {
            long version = store.version;
            if (version != -1 && version != configuration.schemaVersion) {
                if (version < configuration.schemaVersion && configuration.migration != null) {
                    configuration.migration.migrate(new DynamicRealm(store), version, configuration.schemaVersion);
                } else if (configuration.deleteRealmIfMigrationNeeded) {
                    store.clear();
                } else {
                    // Realm throws RealmMigrationNeededException here; this stub throws
                    // IllegalStateException.
                    throw new IllegalStateException("Migration is required from schema version " + version
                            + " to " + configuration.schemaVersion + ".");
                }
            }
            store.version = configuration.schemaVersion;
            store.commit();
        } catch (Throwable e) {
            if (store.isInTransaction()) store.cancel();
            throw e;
        }
        return new Realm(store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, store.table(clazz), false);
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (store.isInTransaction()) store.cancel();
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    /**
     * The callbacks run before this returns, on any thread, whereas Realm delivers them later on
     * the calling thread's Looper.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (Throwable e) {
            onError.onError(e);
            return;
        }
        onSuccess.onSuccess();
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return store.create(clazz, null, false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.create(clazz, primaryKeyValue, true);
    }

    public void insert(RealmModel object) {
        store.copyIn(object, false, new IdentityHashMap<>());
    }

    public void insertOrUpdate(RealmModel object) {
        store.copyIn(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) store.copyIn(object, true, done);
    }

    /**
     * Realm refuses a class without a primary key here with IllegalArgumentException; this stub
     * just inserts a new row.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return RealmStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) copies.add(RealmStore.copyOut(object, done));
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.delete(store.rows(store.table(clazz)));
    }

    public void deleteAll() {
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (RealmObjectSchema table : store.tables.values()) rows.addAll(table.rows);
        }
        store.delete(rows);
    }

    /**
     * Does nothing, so the instance stays usable, unlike Realm, where using a closed instance
     * throws IllegalStateException.
     */
    @Override
    public void close() {
    }
}
