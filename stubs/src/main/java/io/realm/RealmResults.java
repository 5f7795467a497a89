// Replacement for Realm (io.realm), written from the app's callers: Realm's native core does not
// load on the JVM. The objects a query found. While it has change listeners it is run again after
// each committed write and the listeners are told, on the Looper of the thread that added them.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler;
    private volatile List<E> items = Collections.emptyList();
    private volatile boolean loaded;

    RealmResults(RealmStore store, RealmQuery<E> query) {
        this.store = store;
        this.query = query;
        Looper looper = Looper.myLooper();
        handler = looper == null ? null : new Handler(looper);
    }

    /** Runs the query now, or later on the Looper (if any) followed by the listeners. */
    void reload(boolean later) {
        if (!later) {
            items = query.run();
            loaded = true;
            return;
        }
        Runnable load = () -> {
            items = query.run();
            loaded = true;
            for (RealmChangeListener<RealmResults<E>> listener : listeners) listener.onChange(this);
        };
        if (handler == null) load.run();
        else handler.post(load);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public E last(E defaultValue) {
        List<E> current = items;
        return current.isEmpty() ? defaultValue : current.get(current.size() - 1);
    }

    public boolean deleteAllFromRealm() {
        List<Object> rows = new ArrayList<>();
        for (E item : items) rows.add(item instanceof DynamicRealmObject ? ((DynamicRealmObject) item).row : item);
        store.delete(rows);
        items = Collections.emptyList();
        return !rows.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        store.observe(this, true);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        store.observe(this, !listeners.isEmpty());
    }
}
