// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. Told of a RealmResults after each committed write.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
