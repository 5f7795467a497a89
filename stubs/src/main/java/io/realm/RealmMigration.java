// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. Run by Realm.getInstance when the stored schema version is below the configured one.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
