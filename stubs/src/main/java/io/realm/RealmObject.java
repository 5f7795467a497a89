// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. Base class of the app's models; their fields are read and written by reflection.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
