// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. Conditions on field values (a dotted name follows links; through a list it
// matches when any item does), and-ed together, with an optional sort. Runs over the stored
// objects when findAll/findFirst is called.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final RealmStore store;
    private final RealmObjectSchema table;
    private final boolean dynamic;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(RealmStore store, RealmObjectSchema table, boolean dynamic) {
        this.store = store;
        this.table = table;
        this.dynamic = dynamic;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        Set<String> set = new HashSet<>(Arrays.asList(values));
        return where(fieldName, set::contains);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return where(fieldName, v -> v != null && RealmStore.compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return where(fieldName, v -> v != null && RealmStore.compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return where(fieldName, v -> v != null && RealmStore.compare(v, value) <= 0);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return where(fieldName, v -> v != null && RealmStore.compare(v, from) >= 0 && RealmStore.compare(v, to) <= 0);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        check(fieldName);
        Comparator<Object> byField = (a, b) -> RealmStore.compare(RealmStore.read(a, fieldName), RealmStore.read(b, fieldName));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    /**
     * The list is fixed when found and runs again only while it has change listeners, whereas
     * Realm's results on a Looper thread keep themselves current.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(store, this);
        results.reload(false);
        return results;
    }

    /** Loads on the next pass of this thread's Looper, then tells the listeners. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(store, this);
        results.reload(true);
        return results;
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Runs at once and returns null when nothing matches, whereas Realm returns a placeholder
     * object that loads later and is never null.
     */
    public E findFirstAsync() {
        return findFirst();
    }

    @SuppressWarnings("unchecked")
    List<E> run() {
        List<Object> found = new ArrayList<>();
        for (Object row : store.rows(table)) {
            if (matches(row)) found.add(row);
        }
        if (order != null) found.sort(order);
        if (dynamic) found.replaceAll(DynamicRealmObject::new);
        return (List<E>) found;
    }

    private boolean matches(Object row) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(row)) return false;
        }
        return true;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        check(fieldName);
        conditions.add(row -> {
            for (Object value : values(row, fieldName)) {
                if (test.test(value)) return true;
            }
            return false;
        });
        return this;
    }

    private void check(String fieldName) {
        // Only the first part of a dotted name is checked, and nothing for a class created by a
        // migration; Realm rejects an unknown field anywhere in the path.
        if (table.type != null) RealmStore.field(table.type, fieldName.split("\\.")[0]);
    }

    private static List<Object> values(Object row, String path) {
        List<Object> current = Collections.singletonList(row);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                if (item == null) continue;
                Object value = RealmStore.read(item, name);
                if (value instanceof List) next.addAll((List<?>) value);
                else next.add(value);
            }
            current = next;
        }
        return current;
    }
}
