// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. The data of one Realm file, kept in memory for the life of the process: one
// table (RealmObjectSchema) of model instances per class. Stored objects are instances of the
// model classes themselves, read and written by reflection; a query hands them out, so changing
// one inside a transaction changes the stored row. Objects given to insert/copyToRealm are copied.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    /** Schema version; -1 until a Realm with a configuration has opened the file. */
    volatile long version = -1;
    final Map<String, RealmObjectSchema> tables = new LinkedHashMap<>();
    private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<RealmResults<?>> observed = new ArrayList<>();
    private final ReentrantLock writeLock = new ReentrantLock();

    // State of the open write transaction, for rollback and for the link check at commit.
    private Map<RealmObjectSchema, List<Object>> savedRows;
    private Map<Object, Object[]> savedValues;
    private Map<List<Object>, List<Object>> savedLists;
    private final Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());

    static synchronized RealmStore get(String path) {
        return STORES.computeIfAbsent(path, p -> new RealmStore());
    }

    // ---- reflection on model classes ----

    /** Stored fields of a model class: all instance fields but static, transient and synthetic ones. */
    static Map<String, Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, c -> {
            Map<String, Field> fields = new LinkedHashMap<>();
            for (Class<?> k = c; k != null && k != Object.class && k != RealmObject.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    // Fields marked @Ignore are not skipped here, unlike Realm, which leaves them
                    // out of the stored fields.
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    fields.putIfAbsent(f.getName(), f);
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> type, String name) {
        Field f = fields(type).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Field '" + name + "' does not exist in class '" + type.getSimpleName() + "'.");
        }
        return f;
    }

    static Field primaryKey(Class<?> type) {
        for (Field f : fields(type).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object read(Object row, String name) {
        return get(row, field(row.getClass(), name));
    }

    static Object get(Object row, Field f) {
        try {
            return f.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object row, Field f, Object value) {
        if (value instanceof Number) {
            Number n = (Number) value;
            Class<?> t = f.getType();
            if (t == long.class || t == Long.class) value = n.longValue();
            else if (t == int.class || t == Integer.class) value = n.intValue();
            else if (t == double.class || t == Double.class) value = n.doubleValue();
            else if (t == float.class || t == Float.class) value = n.floatValue();
        }
        try {
            f.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> type) {
        try {
            Constructor<E> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), e);
        }
    }

    /** Order of two stored values: nulls first, numbers by value whatever their boxed type. */
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof String && b instanceof String) return ((String) a).compareTo((String) b);
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Date && b instanceof Date) return ((Date) a).compareTo((Date) b);
        throw new IllegalArgumentException("Cannot compare " + a.getClass().getSimpleName() + " with " + b.getClass().getSimpleName());
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return Objects.equals(a, b);
    }

    // ---- tables ----

    synchronized RealmObjectSchema table(Class<?> type) {
        RealmObjectSchema t = tables.get(type.getSimpleName());
        if (t == null) {
            t = new RealmObjectSchema(this, type.getSimpleName(), type);
            tables.put(t.name, t);
        } else if (t.type == null) {
            t.type = type;
        }
        return t;
    }

    /**
     * Rows go to whichever thread asks, whereas Realm throws IllegalStateException when its
     * objects are used from a thread other than the one that opened the instance.
     */
    synchronized List<Object> rows(RealmObjectSchema table) {
        return new ArrayList<>(table.rows);
    }

    private synchronized <E> E add(RealmObjectSchema table, E row) {
        table.rows.add(row);
        managed.add(row);
        return row;
    }

    private Object find(RealmObjectSchema table, Field key, Object value) {
        for (Object row : table.rows) {
            if (same(get(row, key), value)) return row;
        }
        return null;
    }

    synchronized void delete(Collection<?> rows) {
        requireTransaction();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(rows);
        // Removed rows stay readable plain objects, whereas a deleted Realm object becomes invalid
        // and throws IllegalStateException when read.
        for (RealmObjectSchema t : tables.values()) t.rows.removeIf(gone::contains);
        managed.removeAll(gone);
        deleted.addAll(gone);
    }

    synchronized void dropTable(String name) {
        RealmObjectSchema t = tables.remove(name);
        if (t == null) return;
        managed.removeAll(t.rows);
        deleted.addAll(t.rows);
    }

    // ---- writing ----

    <E> E create(Class<E> type, Object primaryKeyValue, boolean hasKey) {
        requireTransaction();
        RealmObjectSchema table = table(type);
        E row = newInstance(type);
        if (hasKey) {
            Field key = primaryKey(type);
            if (find(table, key, primaryKeyValue) != null) {
                // Realm throws RealmPrimaryKeyConstraintException for a duplicate key; this stub
                // throws IllegalArgumentException, here and in copyIn.
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
            set(row, key, primaryKeyValue);
        }
        return add(table, row);
    }

    /**
     * Stores a copy of an unmanaged object and of the unmanaged objects it links to, and returns
     * the stored copy. An object whose primary key is already stored updates that row when update
     * is true and fails otherwise. Stored objects are returned as they are.
     */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E source, boolean update, Map<Object, Object> done) {
        requireTransaction();
        if (source == null || managed.contains(source)) return source;
        Object copied = done.get(source);
        if (copied != null) return (E) copied;
        Class<?> type = source.getClass();
        RealmObjectSchema table = table(type);
        Field key = primaryKey(type);
        Object target = null;
        if (key != null) {
            Object keyValue = get(source, key);
            target = find(table, key, keyValue);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + keyValue);
            }
        }
        if (target == null) target = add(table, newInstance(type));
        done.put(source, target);
        for (Field f : fields(type).values()) {
            Object value = get(source, f);
            if (value instanceof RealmModel) {
                value = copyIn(value, update, done);
            } else if (value instanceof List) {
                List<Object> items = new ArrayList<>();
                for (Object item : (List<?>) value) {
                    items.add(item instanceof RealmModel ? copyIn(item, update, done) : item);
                }
                // A stored row keeps its list object, which the app may hold.
                Object old = get(target, f);
                List<Object> list = old instanceof RealmList && old != value ? (List<Object>) old : new RealmList<>();
                list.clear();
                list.addAll(items);
                value = list;
            }
            set(target, f, value);
        }
        return (E) target;
    }

    /** An unmanaged copy of a stored object and of everything it links to. */
    @SuppressWarnings("unchecked")
    static <E> E copyOut(E source, Map<Object, Object> done) {
        if (source == null) return null;
        Object copied = done.get(source);
        if (copied != null) return (E) copied;
        Object copy = newInstance(source.getClass());
        done.put(source, copy);
        for (Field f : fields(source.getClass()).values()) {
            Object value = get(source, f);
            if (value instanceof RealmModel) {
                value = copyOut(value, done);
            } else if (value instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<?>) value) {
                    list.add(item instanceof RealmModel ? copyOut(item, done) : item);
                }
                value = list;
            }
            set(copy, f, value);
        }
        return (E) copy;
    }

    // ---- transactions ----

    void requireTransaction() {
        // Only the store's own writes check this: a setter on a stored model object outside a
        // transaction changes the row silently, whereas Realm throws IllegalStateException.
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    /** Waits for a write transaction on another thread to end, then saves the state for rollback. */
    @SuppressWarnings("unchecked")
    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        savedRows = new LinkedHashMap<>();
        savedValues = new IdentityHashMap<>();
        savedLists = new IdentityHashMap<>();
        synchronized (this) {
            for (RealmObjectSchema t : tables.values()) {
                savedRows.put(t, new ArrayList<>(t.rows));
                for (Object row : t.rows) {
                    Collection<Field> fields = fields(row.getClass()).values();
                    Object[] values = new Object[fields.size()];
                    int i = 0;
                    for (Field f : fields) {
                        Object value = get(row, f);
                        if (value instanceof List) savedLists.put((List<Object>) value, new ArrayList<>((List<Object>) value));
                        values[i++] = value;
                    }
                    savedValues.put(row, values);
                }
            }
        }
    }

    /**
     * Links from stored objects follow Realm's rules before the write ends: an unmanaged object
     * set on a stored one (by a setter or a list add) is stored, a deleted one is unlinked.
     */
    @SuppressWarnings("unchecked")
    void commit() {
        requireTransaction();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<RealmObjectSchema> all;
        synchronized (this) {
            all = new ArrayList<>(tables.values());
        }
        for (RealmObjectSchema t : all) {
            for (int r = 0; r < t.rows.size(); r++) {
                Object row = t.rows.get(r);
                for (Field f : fields(row.getClass()).values()) {
                    Object value = get(row, f);
                    if (value instanceof RealmModel) {
                        Object stored = linked(value, done);
                        if (stored != value) set(row, f, stored);
                    } else if (value instanceof List) {
                        for (ListIterator<Object> it = ((List<Object>) value).listIterator(); it.hasNext(); ) {
                            Object item = it.next();
                            if (!(item instanceof RealmModel)) continue;
                            Object stored = linked(item, done);
                            if (stored == null) it.remove();
                            else if (stored != item) it.set(stored);
                        }
                    }
                }
            }
        }
        endTransaction();
        List<RealmResults<?>> toNotify;
        synchronized (observed) {
            toNotify = new ArrayList<>(observed);
        }
        for (RealmResults<?> results : toNotify) results.reload(true);
    }

    private Object linked(Object value, Map<Object, Object> done) {
        if (managed.contains(value)) return value;
        if (deleted.contains(value)) return null;
        return copyIn(value, primaryKey(value.getClass()) != null, done);
    }

    /** Undoes everything written since begin(). */
    synchronized void cancel() {
        requireTransaction();
        tables.clear();
        managed.clear();
        for (Map.Entry<RealmObjectSchema, List<Object>> e : savedRows.entrySet()) {
            RealmObjectSchema t = e.getKey();
            tables.put(t.name, t);
            t.rows.clear();
            t.rows.addAll(e.getValue());
            managed.addAll(e.getValue());
        }
        for (Map.Entry<Object, Object[]> e : savedValues.entrySet()) {
            int i = 0;
            for (Field f : fields(e.getKey().getClass()).values()) set(e.getKey(), f, e.getValue()[i++]);
        }
        for (Map.Entry<List<Object>, List<Object>> e : savedLists.entrySet()) {
            e.getKey().clear();
            e.getKey().addAll(e.getValue());
        }
        endTransaction();
    }

    private void endTransaction() {
        savedRows = null;
        savedValues = null;
        savedLists = null;
        deleted.clear();
        writeLock.unlock();
    }

    /** Removes every row and every table, as when Realm deletes the file. */
    synchronized void clear() {
        tables.clear();
        managed.clear();
    }

    void observe(RealmResults<?> results, boolean add) {
        synchronized (observed) {
            observed.removeIf(r -> r == results);
            if (add) observed.add(results);
        }
    }
}
