// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. Marker of the classes Realm stores.
package io.realm;

public interface RealmModel {
}
