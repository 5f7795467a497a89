// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. A plain list; when its owner is stored, unmanaged items are stored with it.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... items) {
        super(Arrays.asList(items));
    }

    /** Smallest value of the items' field, or null when no item has one. */
    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    /** Largest value of the items' field, or null when no item has one. */
    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    private Number extreme(String fieldName, int sign) {
        Number best = null;
        for (E item : this) {
            Object value = RealmStore.read(item, fieldName);
            if (value instanceof Number && (best == null || RealmStore.compare(value, best) * sign > 0)) {
                best = (Number) value;
            }
        }
        return best;
    }
}
