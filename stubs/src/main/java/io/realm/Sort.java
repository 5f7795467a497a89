// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
