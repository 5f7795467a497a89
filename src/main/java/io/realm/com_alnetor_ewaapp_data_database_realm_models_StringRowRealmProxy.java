/*
 * Maps the StringRow model onto a Realm table with one required string column, "value". The column
 * key is resolved once into StringRowColumnInfo, and the managed accessors read it through the
 * ProxyState that realm$injectObjectContext copies from the thread-local object context, which
 * newProxyInstance fills just before building a proxy. Objects enter a Realm in three ways: from
 * JSON (an object or a stream), through copy/copyOrUpdate using an OsObjectBuilder, or through
 * insert/insertOrUpdate, which write columns straight to the native table by object key.
 * createDetachedCopy goes the other way and builds an unmanaged StringRow. The cache maps passed
 * to these methods record each source object already handled, so one call writes it only once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.alnetor.ewaapp.data.database.realm.models.StringRow;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy class to hold the default Realm accessors for the {@link StringRow} model.
 */
@SuppressWarnings("all")
public class com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxy extends StringRow
    implements RealmObjectProxy, com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface {

    /**
     * Holds the column key of "value" as found in a given schema, and super(1) sizes the base for
     * a single column. Snapshots made through copy(boolean) carry that key across, so a mutable or
     * an immutable copy resolves the same column.
     */
    static final class StringRowColumnInfo extends ColumnInfo {
        /**
         * Every read and write of "value" in this proxy uses this key. It is assigned only in the
         * constructors and in copy.
         */
        long valueColKey;

        StringRowColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            // Looks up the table by its internal name "StringRow". addColumnDetails registers the
            // Java field name and the column name, both "value" here, and returns the key.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StringRow");
            this.valueColKey = addColumnDetails("value", "value", objectSchemaInfo);
        }

        StringRowColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Copies the key from src. Without this call the new instance would have no key for
            // "value".
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StringRowColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the infos were built for StringRow, and any other ColumnInfo
            // subclass throws ClassCastException here.
            final StringRowColumnInfo src = (StringRowColumnInfo) rawSrc;
            final StringRowColumnInfo dst = (StringRowColumnInfo) rawDst;
            dst.valueColKey = src.valueColKey;
        }
    }

    /**
     * Built once when the class loads and returned to every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both this field and proxyState stay null until realm$injectObjectContext runs, and the
     * accessors dereference them without a check.
     */
    private StringRowColumnInfo columnInfo;
    private ProxyState<StringRow> proxyState;

    com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early, so a proxy that is already bound keeps its realm and row.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and must be filled by the caller, as newProxyInstance does,
        // before this runs. Its values are copied out here, so clearing the context afterwards
        // leaves this proxy unaffected.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StringRowColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StringRow>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$value() {
        // checkIfValid throws before any native read if the Realm can no longer be used.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.valueColKey);
    }

    @Override
    public void realmSet$value(String value) {
        // While the object is still under construction, a write counts as a default-value
        // initialisation. It is dropped unless the context accepted defaults; otherwise it goes to
        // the table with the default flag set to true.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            // The column is declared required, so both branches reject null instead of storing it.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            }
            row.getTable().setString(columnInfo.valueColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
        }
        // Once construction is finished, the write goes straight to the bound row.
        proxyState.getRow$realm().setString(columnInfo.valueColKey, value);
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments are the class name "StringRow", not embedded, room for 1 persisted
        // property and 0 computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StringRow", false, 1, 0);
        // The flags mark "value" as not a primary key, not indexed and required, which matches the
        // null checks in realmSet$value.
        builder.addPersistedProperty("value", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static StringRowColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StringRowColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "StringRow";
    }

    /**
     * INTERNAL_CLASS_NAME is the same table name used by the schema lookups above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "StringRow";
    }

    @SuppressWarnings("cast")
    public static StringRow createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // Creates a managed row first, with the second argument true so that defaults are
        // accepted, and then fills it from the JSON.
        StringRow obj = realm.createObjectInternal(StringRow.class, true, excludeFields);
        final com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface objProxy = (com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface) obj;
        // A missing key leaves the column as it was created. An explicit JSON null reaches
        // realmSet$value and throws IllegalArgumentException, because the column is required. For
        // example, {"value":"a"} stores "a", while {} writes nothing more.
        if (json.has("value")) {
            if (json.isNull("value")) {
                objProxy.realmSet$value(null);
            } else {
                objProxy.realmSet$value((String) json.getString("value"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static StringRow createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final StringRow obj = new StringRow();
        final com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface objProxy = (com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface) obj;
        reader.beginObject();
        // Reads every property name. Only "value" is kept; any other name has its value skipped,
        // so the reader stays positioned at the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$value((String) reader.nextString());
                } else {
                    // The null token must be consumed before the loop goes on, or the next
                    // nextName call would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$value(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged object is filled first and copied in only at the end, so nothing is
        // written to the Realm if parsing throws midway.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context with the realm, row and column info, with defaults refused
     * and no excluded fields. It then constructs the proxy while that state is set and clears the
     * context, so later constructions cannot pick the state up.
     */
    static com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(StringRow.class), false, Collections.<String>emptyList());
        com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxy obj = new com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static StringRow copyOrUpdate(Realm realm, StringRowColumnInfo columnInfo, StringRow object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy bound to a Realm at the same path is returned unchanged, and one bound
        // to another thread's Realm is rejected with IllegalArgumentException. Frozen objects and
        // objects from a different file fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object that was already copied during this operation returns its earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StringRow) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static StringRow copy(Realm realm, StringRowColumnInfo columnInfo, StringRow newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StringRow) cachedRealmObject;
        }

        com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface realmObjectSource = (com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface) newObject;

        Table table = realm.getTable(StringRow.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.valueColKey, realmObjectSource.realmGet$value());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The copy is cached under its source object, so later references within the same
        // operation reuse it instead of creating a second row.
        com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes a single object with direct native calls and returns its object key. An unfrozen
     * proxy already in this Realm's file is not rewritten; its existing key is returned instead.
     */
    public static long insert(Realm realm, StringRow object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StringRow.class);
        long tableNativePtr = table.getNativePtr();
        StringRowColumnInfo columnInfo = (StringRowColumnInfo) realm.getSchema().getColumnInfo(StringRow.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before any column is written, so other writes in the same operation
        // treat this object as handled.
        cache.put(object, objKey);
        String realmGet$value = ((com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface) object).realmGet$value();
        // A null value is skipped and the column is left as the new row has it, whereas
        // insertOrUpdate writes an explicit null.
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, objKey, realmGet$value, false);
        }
        return objKey;
    }

    /**
     * Objects already in the cache are skipped, proxies in this file record their own key, and
     * each remaining object gets a new row. For example, the same unmanaged instance listed twice
     * produces one row, because the second pass finds it in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StringRow.class);
        long tableNativePtr = table.getNativePtr();
        StringRowColumnInfo columnInfo = (StringRowColumnInfo) realm.getSchema().getColumnInfo(StringRow.class);
        StringRow object = null;
        while (objects.hasNext()) {
            object = (StringRow) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$value = ((com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface) object).realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, objKey, realmGet$value, false);
                }
            }
        }
    }

    /**
     * Follows the same path as insert, except that a null value is written as an explicit null.
     * Every object not already in this file gets a fresh row from createRow.
     */
    public static long insertOrUpdate(Realm realm, StringRow object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StringRow.class);
        long tableNativePtr = table.getNativePtr();
        StringRowColumnInfo columnInfo = (StringRowColumnInfo) realm.getSchema().getColumnInfo(StringRow.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$value = ((com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface) object).realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, objKey, realmGet$value, false);
        } else {
            // The last argument, false, marks this write as not a default-value write, as in the
            // string branch.
            Table.nativeSetNull(tableNativePtr, columnInfo.valueColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-file checks as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StringRow.class);
        long tableNativePtr = table.getNativePtr();
        StringRowColumnInfo columnInfo = (StringRowColumnInfo) realm.getSchema().getColumnInfo(StringRow.class);
        StringRow object = null;
        while (objects.hasNext()) {
            object = (StringRow) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$value = ((com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface) object).realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, objKey, realmGet$value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valueColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged StringRow holding the same value. It returns null when realmObject is
     * null or when currentDepth exceeds maxDepth; for example, with maxDepth 0 it copies at depth
     * 0 and returns null at depth 1.
     */
    public static StringRow createDetachedCopy(StringRow realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StringRow unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StringRow();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (StringRow) cachedObject.object;
            }
            unmanagedObject = (StringRow) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface unmanagedCopy = (com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface) unmanagedObject;
        com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface realmSource = (com_alnetor_ewaapp_data_database_realm_models_StringRowRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$value(realmSource.realmGet$value());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text for an invalid object without touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StringRow = proxy[");
        {
            stringBuilder.append("{value:");
            // Prints the text null for a null value; otherwise the result looks like "StringRow =
            // proxy[{value:abc}]".
            stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
