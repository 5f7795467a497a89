/*
 * Maps the Answers model onto a Realm table with three nullable string columns and one list of
 * links to RealmString rows, and moves data between managed and plain objects. The instance
 * accessors read and write a native Row through the proxy's state, using column keys that
 * AnswersColumnInfo resolves once per schema and shares with every bound proxy. A proxy is bound
 * by filling the thread's object context before construction and clearing it right after, so each
 * thread builds only one proxy at a time. The static helpers import JSON, copy unmanaged object
 * graphs in, insert graphs by writing columns natively without building proxies, and detach
 * managed objects into plain Answers instances up to a given depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmString;
import com.alnetor.ewaapp.notifications.local.domain.exercise.Answers;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Answers whose four field accessors go to the bound Realm row instead of Java fields;
 * instances are created only by newProxyInstance below, which supplies the row.
 */
@SuppressWarnings("all")
public class com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxy extends Answers
    implements RealmObjectProxy, com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface {

    /**
     * Holds the native column key of each Answers property, looked up by name at runtime because
     * keys differ between files and schema versions; accessors index the row only through these
     * fields.
     */
    static final class AnswersColumnInfo extends ColumnInfo {
        long correctColKey;
        long hintColKey;
        long incorrectColKey;
        long questionColKey;

        /**
         * super(4) sizes the base for four columns and must match the four addColumnDetails calls;
         * adding a property to the model means changing both the count and the list.
         */
        AnswersColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Answers");
            this.correctColKey = addColumnDetails("correct", "correct", objectSchemaInfo);
            this.hintColKey = addColumnDetails("hint", "hint", objectSchemaInfo);
            this.incorrectColKey = addColumnDetails("incorrect", "incorrect", objectSchemaInfo);
            this.questionColKey = addColumnDetails("question", "question", objectSchemaInfo);
        }

        /**
         * The base constructor copies shared state with the requested mutability, and copy(src,
         * this) then transfers the four keys that the base does not know about.
         */
        AnswersColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AnswersColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to AnswersColumnInfo, so passing column info of another class
         * throws ClassCastException; each new key field has to be copied here too.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AnswersColumnInfo src = (AnswersColumnInfo) rawSrc;
            final AnswersColumnInfo dst = (AnswersColumnInfo) rawDst;
            dst.correctColKey = src.correctColKey;
            dst.hintColKey = src.hintColKey;
            dst.incorrectColKey = src.incorrectColKey;
            dst.questionColKey = src.questionColKey;
        }
    }

    /**
     * Built once when the class loads and returned as the same instance by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; until then it is null and any accessor would fail
     * with NullPointerException.
     */
    private AnswersColumnInfo columnInfo;
    private ProxyState<Answers> proxyState;
    /**
     * Wrapper over the row's native link list, created on the first realmGet$incorrect call and
     * then reused for the rest of this proxy's life.
     */
    private RealmList<RealmString> incorrectRealmList;

    /**
     * The body needs proxyState to be set already, which realm$injectObjectContext does from the
     * thread's context; after setConstructionFinished the setters stop taking the default-value
     * path and write through the row.
     */
    com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early when already bound, so calling it twice keeps the first row. It reads the
     * thread-local context that newProxyInstance fills, so it must run before that context is
     * cleared, or it binds to null values.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AnswersColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Answers>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$correct() {
        // Validates the Realm instance before the row is read; the string comes from the row on
        // each call and is not cached.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.correctColKey);
    }

    /**
     * While under construction a write is dropped when default values are not accepted, so binding
     * a proxy to an existing row cannot overwrite its stored value; otherwise it goes straight to
     * the table with the default flag set. After construction null clears the column, and any
     * other value replaces it.
     */
    @Override
    public void realmSet$correct(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table by object key rather than through the row's setters,
                // passing true as the final flag so the value is marked as a default.
                row.getTable().setNull(columnInfo.correctColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.correctColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Only writes made after construction reach this check; the construction path above
        // returned without it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.correctColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.correctColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$hint() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hintColKey);
    }

    /**
     * Follows the same two-mode rule as realmSet$correct, on the hint column: dropped or written
     * as a default during construction, validated and written directly afterwards.
     */
    @Override
    public void realmSet$hint(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hintColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.hintColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hintColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.hintColKey, value);
    }

    /**
     * Every call returns the same live list after the first, so changes made through it go
     * straight to the stored links and show up in later reads.
     */
    @Override
    public RealmList<RealmString> realmGet$incorrect() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (incorrectRealmList != null) {
            return incorrectRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.incorrectColKey);
            incorrectRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return incorrectRealmList;
        }
    }

    /**
     * Replaces the row's links with the elements of value. During construction it can return
     * early, or it can turn an unmanaged list into managed copies and then fall through to the
     * write below; null empties the stored list rather than leaving it unset.
     */
    @Override
    public void realmSet$incorrect(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list are left for the caller to fill;
            // createOrUpdateUsingJsonObject adds "incorrect" here when its JSON carries that key,
            // so the default list is never written and then thrown away.
            if (proxyState.getExcludeFields$realm().contains("incorrect")) {
                return;
            }
            // Items of an unmanaged list are copied in one by one; null items and already managed
            // items are kept as they are, and only the rest go through copyToRealm.
            if (value != null && !value.isManaged()) {
                final io.realm.Realm realm = (io.realm.Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path and plain calls arrive here, so the validity check runs in
        // both cases.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.incorrectColKey);
        int objects = osList.size();
        // Lists of equal length are updated element by element instead of being cleared and refilled.
        if (value != null && value.size() == objects) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // The element must be a valid managed object of this Realm before it is cast to
                // RealmObjectProxy and its object key is read on the next line.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Runs when the sizes differ or value is null: three stored links and a list of two
            // leads to all three being removed and two keys appended; a null value ends with an
            // empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$question() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.questionColKey);
    }

    /**
     * Same two-mode rule as the other string setters, applied to the question column.
     */
    @Override
    public void realmSet$question(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.questionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.questionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.questionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.questionColKey, value);
    }

    /**
     * The capacities in the builder must match the properties added below, which are four
     * persisted ones. The three strings accept null, as the setters' setNull paths assume, and the
     * list property links to the RealmString class by its internal name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Answers", false, 4, 0);
        builder.addPersistedProperty("correct", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hint", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("incorrect", RealmFieldType.LIST, "RealmString");
        builder.addPersistedProperty("question", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema; the result is what copy and the insert
     * helpers receive or look up by class.
     */
    public static AnswersColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AnswersColumnInfo(schemaInfo);
    }

    /**
     * Creates the managed object first, then applies only the keys present in the JSON, so absent
     * keys keep their defaults. A key that holds JSON null sets null, and the update flag is
     * passed only to the nested RealmString imports. For example,
     * {"hint":null,"incorrect":[{…},{…}]} sets hint to null, leaves correct and question alone,
     * and fills the list with two new items.
     */
    public static Answers createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("incorrect")) {
            excludeFields.add("incorrect");
        }
        // The exclude list built above is passed on to realmSet$incorrect's construction path,
        // which returns early for fields it names.
        Answers obj = realm.createObjectInternal(Answers.class, true, excludeFields);

        final com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface objProxy = (com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface) obj;
        if (json.has("correct")) {
            if (json.isNull("correct")) {
                objProxy.realmSet$correct(null);
            } else {
                objProxy.realmSet$correct((String) json.getString("correct"));
            }
        }
        if (json.has("hint")) {
            if (json.isNull("hint")) {
                objProxy.realmSet$hint(null);
            } else {
                objProxy.realmSet$hint((String) json.getString("hint"));
            }
        }
        if (json.has("incorrect")) {
            if (json.isNull("incorrect")) {
                objProxy.realmSet$incorrect(null);
            } else {
                // Clearing first makes the JSON array replace the list instead of adding to it;
                // getJSONArray throws JSONException when the value is not an array.
                objProxy.realmGet$incorrect().clear();
                JSONArray array = json.getJSONArray("incorrect");
                for (int i = 0; i < array.length(); i++) {
                    com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmString item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$incorrect().add(item);
                }
            }
        }
        if (json.has("question")) {
            if (json.isNull("question")) {
                objProxy.realmSet$question(null);
            } else {
                objProxy.realmSet$question((String) json.getString("question"));
            }
        }
        return obj;
    }

    /**
     * Builds a plain Answers while reading the stream and copies it into the Realm once, at the
     * end. Unknown keys are skipped, and a repeated key is applied again, so its last value wins.
     * The returned object is the managed copy, not the local one.
     */
    public static Answers createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Answers obj = new Answers();
        final com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface objProxy = (com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("correct")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$correct((String) reader.nextString());
                } else {
                    // The JSON null token has to be consumed before the loop calls nextName again,
                    // or the reader would be left on a value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$correct(null);
                }
            } else if (name.equals("hint")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hint((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hint(null);
                }
            } else if (name.equals("incorrect")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$incorrect(null);
                } else {
                    // A new empty list is installed before reading, so the array's items replace
                    // any earlier value and are not appended to it; each item is read from the
                    // current array position by the RealmString proxy.
                    objProxy.realmSet$incorrect(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$incorrect().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("question")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$question((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$question(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the plain object and its nested RealmString items into managed rows
        // and returns the managed root.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread's object context with the realm, row, column info, false for accepting
     * defaults and no excluded fields, builds the proxy, which binds itself from that context, and
     * then clears it. Because defaults are refused, setter calls made during construction leave
     * the existing row untouched.
     */
    static com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Answers.class), false, Collections.<String> emptyList());
        com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxy obj = new com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy that belongs to a Realm at the same path is returned as it is, while a proxy
     * from another thread throws. Frozen proxies and objects from other paths go on to be copied.
     * The cache is checked first, so an object reached twice while copying one graph maps to a
     * single row.
     */
    public static Answers copyOrUpdate(Realm realm, AnswersColumnInfo columnInfo, Answers object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Answers) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * A row is created on each call that misses the cache; the update flag only reaches the nested
     * RealmString copies. The three strings go into one builder, so the row is created with them
     * already set, and the list is filled afterwards.
     */
    public static Answers copy(Realm realm, AnswersColumnInfo columnInfo, Answers newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Answers) cachedRealmObject;
        }

        final com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface realmObjectSource = (com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface) newObject;

        Table table = realm.getTable(Answers.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.correctColKey, realmObjectSource.realmGet$correct());
        builder.addString(columnInfo.hintColKey, realmObjectSource.realmGet$hint());
        builder.addString(columnInfo.questionColKey, realmObjectSource.realmGet$question());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        RealmList<RealmString> incorrectList = realmObjectSource.realmGet$incorrect();
        if (incorrectList != null) {
            RealmList<RealmString> incorrectRealmList = realmObjectCopy.realmGet$incorrect();
            // The new row's list is cleared before filling, so its content comes only from the
            // source list, in the same order.
            incorrectRealmList.clear();
            for (int i = 0; i < incorrectList.size(); i++) {
                RealmString _item = incorrectList.get(i);
                // Items already copied earlier in this operation are found by identity and reused,
                // which keeps shared or cyclic references pointing at one row each.
                RealmString cache_item = (RealmString) cache.get(_item);
                if (cache_item != null) {
                    incorrectRealmList.add(cache_item);
                } else {
                    incorrectRealmList.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), _item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object's fields natively without building a proxy and returns the new object key,
     * or the existing key when the object is already live in a Realm at the same path. Null
     * strings are skipped, so the new row keeps the column's initial value. The cache entry is
     * made before the list is walked, so a nested reference back to this object finds its key.
     */
    public static long insert(Realm realm, Answers object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Answers.class);
        // The native pointer is read once and reused for each write; the final false on each write
        // is the same flag the construction path in the setters passes as true.
        long tableNativePtr = table.getNativePtr();
        AnswersColumnInfo columnInfo = (AnswersColumnInfo) realm.getSchema().getColumnInfo(Answers.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface objProxy = (com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface) object;
        String realmGet$correct = objProxy.realmGet$correct();
        if (realmGet$correct != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.correctColKey, objKey, realmGet$correct, false);
        }
        String realmGet$hint = objProxy.realmGet$hint();
        if (realmGet$hint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hintColKey, objKey, realmGet$hint, false);
        }

        RealmList<RealmString> incorrectList = objProxy.realmGet$incorrect();
        if (incorrectList != null) {
            OsList incorrectOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.incorrectColKey);
            for (RealmString item : incorrectList) {
                // A RealmString already inserted in this operation reuses its key; otherwise it is
                // inserted now, which also records its key in the same cache.
                Long cacheItemIndex = cache.get(item);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.insert(realm, item, cache);
                }
                incorrectOsList.addRow(cacheItemIndex);
            }
        }

        String realmGet$question = objProxy.realmGet$question();
        if (realmGet$question != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionColKey, objKey, realmGet$question, false);
        }
        return objKey;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole iterator, and skips
     * any object already in the cache, so an object listed twice produces one row. Live objects at
     * the same path only record their existing key. Each element must be an Answers, or the cast
     * throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Answers.class);
        long tableNativePtr = table.getNativePtr();
        AnswersColumnInfo columnInfo = (AnswersColumnInfo) realm.getSchema().getColumnInfo(Answers.class);
        Answers object = null;
        while (objects.hasNext()) {
            object = (Answers) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object,((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface objProxy = (com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface) object;
                String realmGet$correct = objProxy.realmGet$correct();
                if (realmGet$correct != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.correctColKey, objKey, realmGet$correct, false);
                }
                String realmGet$hint = objProxy.realmGet$hint();
                if (realmGet$hint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hintColKey, objKey, realmGet$hint, false);
                }

                RealmList<RealmString> incorrectList = objProxy.realmGet$incorrect();
                if (incorrectList != null) {
                    OsList incorrectOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.incorrectColKey);
                    for (RealmString item : incorrectList) {
                        Long cacheItemIndex = cache.get(item);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.insert(realm, item, cache);
                        }
                        incorrectOsList.addRow(cacheItemIndex);
                    }
                }

                String realmGet$question = objProxy.realmGet$question();
                if (realmGet$question != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionColKey, objKey, realmGet$question, false);
                }
            }
        }
    }

    /**
     * Like insert, but null strings are written as explicit nulls, nested items use
     * insertOrUpdate, and the list is brought in line with the source. When the sizes match, links
     * are overwritten in place; otherwise the list is cleared and refilled. For example, a source
     * of two items against a stored list of none goes through removeAll and then two appends.
     */
    public static long insertOrUpdate(Realm realm, Answers object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Answers.class);
        long tableNativePtr = table.getNativePtr();
        AnswersColumnInfo columnInfo = (AnswersColumnInfo) realm.getSchema().getColumnInfo(Answers.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface objProxy = (com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface) object;
        String realmGet$correct = objProxy.realmGet$correct();
        if (realmGet$correct != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.correctColKey, objKey, realmGet$correct, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.correctColKey, objKey, false);
        }
        String realmGet$hint = objProxy.realmGet$hint();
        if (realmGet$hint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hintColKey, objKey, realmGet$hint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hintColKey, objKey, false);
        }

        OsList incorrectOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.incorrectColKey);
        RealmList<RealmString> incorrectList = objProxy.realmGet$incorrect();
        // A null source list fails the size test, so the else branch clears the stored list and
        // leaves it empty.
        if (incorrectList != null && incorrectList.size() == incorrectOsList.size()) {
            int objects = incorrectList.size();
            for (int i = 0; i < objects; i++) {
                RealmString item = incorrectList.get(i);
                Long cacheItemIndex = cache.get(item);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.insertOrUpdate(realm, item, cache);
                }
                incorrectOsList.setRow(i, cacheItemIndex);
            }
        } else {
            incorrectOsList.removeAll();
            if (incorrectList != null) {
                for (RealmString item : incorrectList) {
                    Long cacheItemIndex = cache.get(item);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.insertOrUpdate(realm, item, cache);
                    }
                    incorrectOsList.addRow(cacheItemIndex);
                }
            }
        }

        String realmGet$question = objProxy.realmGet$question();
        if (realmGet$question != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionColKey, objKey, realmGet$question, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps. Table, pointer and column info
     * are looked up once, objects already in the cache are skipped, and live objects at the same
     * path only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Answers.class);
        long tableNativePtr = table.getNativePtr();
        AnswersColumnInfo columnInfo = (AnswersColumnInfo) realm.getSchema().getColumnInfo(Answers.class);
        Answers object = null;
        while (objects.hasNext()) {
            object = (Answers) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object,((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface objProxy = (com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface) object;
                String realmGet$correct = objProxy.realmGet$correct();
                if (realmGet$correct != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.correctColKey, objKey, realmGet$correct, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.correctColKey, objKey, false);
                }
                String realmGet$hint = objProxy.realmGet$hint();
                if (realmGet$hint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hintColKey, objKey, realmGet$hint, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hintColKey, objKey, false);
                }

                OsList incorrectOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.incorrectColKey);
                RealmList<RealmString> incorrectList = objProxy.realmGet$incorrect();
                if (incorrectList != null && incorrectList.size() == incorrectOsList.size()) {
                    int objectsLength = incorrectList.size();
                    for (int i = 0; i < objectsLength; i++) {
                        RealmString item = incorrectList.get(i);
                        Long cacheItemIndex = cache.get(item);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.insertOrUpdate(realm, item, cache);
                        }
                        incorrectOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    incorrectOsList.removeAll();
                    if (incorrectList != null) {
                        for (RealmString item : incorrectList) {
                            Long cacheItemIndex = cache.get(item);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.insertOrUpdate(realm, item, cache);
                            }
                            incorrectOsList.addRow(cacheItemIndex);
                        }
                    }
                }

                String realmGet$question = objProxy.realmGet$question();
                if (realmGet$question != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.questionColKey, objKey, realmGet$question, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.questionColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Returns null for a null object or past maxDepth. The cache maps each managed object to its
     * plain copy and the shallowest depth at which it was seen. A later visit at the same or a
     * deeper level reuses the copy unchanged. A visit at a shallower level refills the same copy,
     * so its list gets the larger remaining depth. With maxDepth 0 the strings are copied and
     * incorrect is left null.
     */
    public static Answers createDetachedCopy(Answers realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Answers unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Answers();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A depth equal to or deeper than the stored minimum cannot reach further into the
                // graph, so returning the earlier copy loses nothing.
                return (Answers) cachedObject.object;
            }
            unmanagedObject = (Answers) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface unmanagedCopy = (com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface) unmanagedObject;
        com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface realmSource = (com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$correct(realmSource.realmGet$correct());
        unmanagedCopy.realmSet$hint(realmSource.realmGet$hint());

        // Deep copy of incorrect
        if (currentDepth == maxDepth) {
            // At the last allowed level links are not followed, and null marks this in place of a
            // list of items.
            unmanagedCopy.realmSet$incorrect(null);
        } else {
            RealmList<RealmString> managedincorrectList = realmSource.realmGet$incorrect();
            RealmList<RealmString> unmanagedincorrectList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$incorrect(unmanagedincorrectList);
            // currentDepth is below maxDepth here, so nextDepth is at most maxDepth and a non-null
            // item is never dropped by the depth check; null entries are added as null.
            int nextDepth = currentDepth + 1;
            int size = managedincorrectList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.createDetachedCopy(managedincorrectList.get(i), nextDepth, maxDepth, cache);
                unmanagedincorrectList.add(item);
            }
        }

        unmanagedCopy.realmSet$question(realmSource.realmGet$question());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid. Otherwise it reads each field
     * live and prints the list only as its size, for example "Answers =
     * proxy[{correct:a},{hint:null},{incorrect:RealmList<RealmString>[2]},{question:q}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Answers = proxy[");
        {
            stringBuilder.append("{correct:");
            stringBuilder.append(realmGet$correct() != null ? realmGet$correct() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{hint:");
            stringBuilder.append(realmGet$hint() != null ? realmGet$hint() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{incorrect:");
            stringBuilder.append("RealmList<RealmString>[").append(realmGet$incorrect().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{question:");
            stringBuilder.append(realmGet$question() != null ? realmGet$question() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Other proxies and the static helpers read this to get the Realm and row key of a linked
     * object, as realmSet$incorrect and copyOrUpdate do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash depends on where the row lives, not on its field values, so two proxies for the
     * same row hash alike even after a field changes. The 64-bit key is folded into an int by
     * XOR-ing its two halves; key 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for proxies of this class on the same Realm path, the same frozen state, the same
     * snapshot version, the same table and the same object key. A frozen proxy and a live one on
     * the same row are not equal, although their hash codes match, which hashCode allows.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxy aAnswers = (com_alnetor_ewaapp_notifications_local_domain_exercise_AnswersRealmProxy)o;

        BaseRealm otherRealm = aAnswers.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (otherRealmPath == null ? realmPath != null : !otherRealmPath.equals(realmPath)) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAnswers.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null  : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aAnswers.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * The class name as the schema knows it, used for the object schema and returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Answers";
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }
}
