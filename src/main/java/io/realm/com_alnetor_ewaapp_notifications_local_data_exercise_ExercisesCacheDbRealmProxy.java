/*
 * Binds the ExercisesCacheDb model to one row of a Realm table, so that each accessor reads or
 * writes a column of the row held in a ProxyState. Column keys are looked up once by name into an
 * ExercisesCacheDbColumnInfo and reused by every accessor and helper. Static helpers bring data in
 * from JSON objects, JSON streams, unmanaged copies and bulk inserts, which write straight to the
 * native table, while createDetachedCopy brings data back out into unmanaged objects. The
 * exercises list links rows of the Exercise table, and each path that fills it hands every element
 * to the matching helper of the Exercise proxy, sharing a cache map so that an object reached
 * twice is written once. Setters act differently while the proxy is under construction, when only
 * defaults are applied, than afterwards, when they write after a validity check.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.alnetor.ewaapp.notifications.local.data.exercise.ExercisesCacheDb;
import com.alnetor.ewaapp.notifications.local.domain.exercise.Exercise;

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
 * Exposes accessors for each field of {@link ExercisesCacheDb} backed by a Realm row.
 * Uses a {@link ProxyState} to keep track of state across all accessor calls.
 */
@SuppressWarnings("all")
public class com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxy extends ExercisesCacheDb
    implements RealmObjectProxy, com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface {

    /**
     * Holds the column key of each of the six persisted properties, looked up by name in the
     * schema; every getter and setter passes one of these keys to the row, so a wrong key reads or
     * writes the wrong column.
     */
    static final class ExercisesCacheDbColumnInfo extends ColumnInfo {
        long exercisesColKey;
        long loadedDateColKey;
        long userIdColKey;
        long userLangColKey;
        long userLangToLearnColKey;
        long userAdultContentColKey;

        /**
         * The count passed to super must equal the number of addColumnDetails calls below and the
         * property count given to the builder in createExpectedObjectSchemaInfo, which are six in
         * both places.
         */
        ExercisesCacheDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            // The table name must match the one used in createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper, or the lookup finds a different schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExercisesCacheDb");
            // Each call pairs a Java field name with a stored column name; here the two are the
            // same for all six properties.
            this.exercisesColKey = addColumnDetails("exercises", "exercises", objectSchemaInfo);
            this.loadedDateColKey = addColumnDetails("loadedDate", "loadedDate", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.userLangColKey = addColumnDetails("userLang", "userLang", objectSchemaInfo);
            this.userLangToLearnColKey = addColumnDetails("userLangToLearn", "userLangToLearn", objectSchemaInfo);
            this.userAdultContentColKey = addColumnDetails("userAdultContent", "userAdultContent", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state and mutability flag, then
         * copy(src, this) carries over the six keys held only in this subclass.
         */
        ExercisesCacheDbColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class make a mutable or immutable snapshot without knowing this subclass's
         * fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ExercisesCacheDbColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ExercisesCacheDbColumnInfo src = (ExercisesCacheDbColumnInfo) rawSrc;
            final ExercisesCacheDbColumnInfo dst = (ExercisesCacheDbColumnInfo) rawDst;
            dst.exercisesColKey = src.exercisesColKey;
            dst.loadedDateColKey = src.loadedDateColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.userLangColKey = src.userLangColKey;
            dst.userLangToLearnColKey = src.userLangToLearnColKey;
            dst.userAdultContentColKey = src.userAdultContentColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext fills them; every
     * accessor dereferences proxyState, so none can run before that.
     */
    private ExercisesCacheDbColumnInfo columnInfo;
    private ProxyState<ExercisesCacheDb> proxyState;
    /**
     * Lazily created wrapper for the exercises column, reused by later getter calls;
     * realmSet$exercises never clears it and writes through a fresh OsList on the same column
     * instead.
     */
    private RealmList<Exercise> exercisesRealmList;

    /**
     * The body dereferences proxyState, so proxyState must already be set when it runs;
     * realm$injectObjectContext is the only shown method that assigns it, from the context that
     * newProxyInstance fills. After this call isUnderConstruction turns false, so later setter
     * calls take the normal write path instead of the default-value branch.
     */
    com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return makes the method run only once per proxy, so a second call cannot replace
     * the row or column info already bound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the shared object context that newProxyInstance fills just before it constructs
        // the proxy; realm, row, default-value flag and excluded fields all come from there.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ExercisesCacheDbColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ExercisesCacheDb>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm first so that a closed or invalid realm throws before the row is touched;
     * on the first call it wraps the native link list of this row, and later calls return the same
     * wrapper.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<Exercise> realmGet$exercises() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (exercisesRealmList != null) {
            return exercisesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.exercisesColKey);
            exercisesRealmList = new RealmList<Exercise>(Exercise.class, osList, proxyState.getRealm$realm());
            return exercisesRealmList;
        }
    }

    /**
     * During construction the setter applies a default only if defaults are accepted and
     * "exercises" is not excluded; createOrUpdateUsingJsonObject excludes it when the JSON carries
     * the key, so the default list does not get written before the JSON list.
     */
    @Override
    public void realmSet$exercises(RealmList<Exercise> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("exercises")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Exercise> original = value;
                value = new RealmList<Exercise>();
                for (Exercise item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on both phases share the same write, so a default list set during construction
        // is stored the same way as a later assignment.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.exercisesColKey);
        // For lists of equal lengths, each element is overwritten in place.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Exercise linkedObject = value.get(i);
                // Each element must pass checkValidObject before the cast to RealmObjectProxy
                // reads its object key; for example, assigning three items over a stored list of
                // three makes three setRow calls and no removals.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or value is null: the stored list is emptied first, so a null
            // assignment leaves an empty list rather than a null column; assigning two items over
            // three stored ones removes all three and adds two.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Exercise linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * A null column maps to a null Long; otherwise the stored long is boxed.
     */
    @Override
    public Long realmGet$loadedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.loadedDateColKey)) {
            return null;
        } else {
            return (long) proxyState.getRow$realm().getLong(columnInfo.loadedDateColKey);
        }
    }

    /**
     * While under construction the value is written through the table with a trailing true,
     * marking it as a default, and the method returns without the validity check; once
     * construction ends, it checks the realm and writes through the row, with null stored as a
     * null column.
     */
    @Override
    public void realmSet$loadedDate(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loadedDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.loadedDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loadedDateColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.loadedDateColKey, value);
        }
    }

    /**
     * Returns null when the column holds null, since the column is nullable.
     */
    @Override
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdColKey);
    }

    /**
     * Follows the same two-phase pattern as realmSet$loadedDate: a default-marked table write
     * during construction, a checked row write afterwards.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userIdColKey, value);
        }
    }

    /**
     * Reads the nullable userLang column after the validity check.
     */
    @Override
    public String realmGet$userLang() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userLangColKey);
    }

    /**
     * Same two-phase pattern as realmSet$loadedDate, with setString for non-null values.
     */
    @Override
    public void realmSet$userLang(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userLangColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userLangColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userLangColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userLangColKey, value);
        }
    }

    /**
     * Reads the nullable userLangToLearn column after the validity check.
     */
    @Override
    public String realmGet$userLangToLearn() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userLangToLearnColKey);
    }

    /**
     * Same two-phase pattern as realmSet$loadedDate, with setString for non-null values.
     */
    @Override
    public void realmSet$userLangToLearn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userLangToLearnColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userLangToLearnColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userLangToLearnColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userLangToLearnColKey, value);
        }
    }

    /**
     * Returns a nullable Boolean, so callers must handle null as well as true and false.
     */
    @Override
    public Boolean realmGet$userAdultContent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userAdultContentColKey)) {
            return null;
        } else {
            return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.userAdultContentColKey);
        }
    }

    /**
     * Same two-phase pattern as realmSet$loadedDate, with setBoolean for non-null values.
     */
    @Override
    public void realmSet$userAdultContent(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userAdultContentColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.userAdultContentColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userAdultContentColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.userAdultContentColKey, value);
        }
    }

    /**
     * Describes the six persisted properties and zero computed ones; the three false flags on each
     * scalar property mean it is not a primary key, not indexed and not required, so all of them
     * accept null. With no primary key, the insertOrUpdate helpers below always create a new row.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ExercisesCacheDb", false, 6, 0);
        // A LIST property that links to rows of the "Exercise" table rather than storing values
        // inline.
        builder.addPersistedLinkProperty("exercises", RealmFieldType.LIST, "Exercise");
        builder.addPersistedProperty("loadedDate", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userLang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userLangToLearn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userAdultContent", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the opened schema so that the keys match that file's actual columns.
     */
    public static ExercisesCacheDbColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExercisesCacheDbColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed object first, then sets only the keys present in the JSON, so absent
     * keys keep their defaults. The update flag is passed on only to the Exercise helper for list
     * elements; the object itself is always new.
     */
    @SuppressWarnings("cast")
    public static ExercisesCacheDb createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // If the JSON supplies "exercises", it is excluded from defaults so that creating the
        // object does not write a default list that the JSON would then replace.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("exercises")) {
            excludeFields.add("exercises");
        }
        ExercisesCacheDb obj = realm.createObjectInternal(ExercisesCacheDb.class, true, excludeFields);
        final com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface objProxy = (com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface) obj;
        if (json.has("exercises")) {
            // A JSON null goes through the setter, which empties the stored list.
            if (json.isNull("exercises")) {
                objProxy.realmSet$exercises(null);
            } else {
                // Clears first so that only the JSON elements remain; each element must be a JSON
                // object, or getJSONObject throws JSONException, which leaves earlier elements
                // already added.
                objProxy.realmGet$exercises().clear();
                JSONArray array = json.getJSONArray("exercises");
                for (int i = 0; i < array.length(); i++) {
                    Exercise item = com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$exercises().add(item);
                }
            }
        }
        // Each scalar key follows the same rule: absent keeps the default, JSON null stores null,
        // any other value is converted by the org.json getter, which throws JSONException if it
        // cannot convert.
        if (json.has("loadedDate")) {
            if (json.isNull("loadedDate")) {
                objProxy.realmSet$loadedDate(null);
            } else {
                objProxy.realmSet$loadedDate((long) json.getLong("loadedDate"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("userLang")) {
            if (json.isNull("userLang")) {
                objProxy.realmSet$userLang(null);
            } else {
                objProxy.realmSet$userLang((String) json.getString("userLang"));
            }
        }
        if (json.has("userLangToLearn")) {
            if (json.isNull("userLangToLearn")) {
                objProxy.realmSet$userLangToLearn(null);
            } else {
                objProxy.realmSet$userLangToLearn((String) json.getString("userLangToLearn"));
            }
        }
        if (json.has("userAdultContent")) {
            if (json.isNull("userAdultContent")) {
                objProxy.realmSet$userAdultContent(null);
            } else {
                objProxy.realmSet$userAdultContent((boolean) json.getBoolean("userAdultContent"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object from the stream and copies it into the realm only at the end. For
     * example {"userId":"u1","extra":5,"loadedDate":null} sets userId to "u1", skips "extra" and
     * sets loadedDate to null.
     */
    @SuppressWarnings("cast")
    public static ExercisesCacheDb createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ExercisesCacheDb obj = new ExercisesCacheDb();
        final com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface objProxy = (com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface) obj;
        // The reader must be positioned at the start of a JSON object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("exercises")) {
                // skipValue consumes the null token so the reader moves on to the next name;
                // without it the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$exercises(null);
                } else {
                    // Starts from a fresh empty list so the array's elements are appended in
                    // order; the Exercise stream helper consumes one element object per call.
                    objProxy.realmSet$exercises(new RealmList<Exercise>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Exercise item = com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$exercises().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("loadedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$loadedDate(null);
                } else {
                    objProxy.realmSet$loadedDate((long) reader.nextLong());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                } else {
                    objProxy.realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("userLang")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userLang(null);
                } else {
                    objProxy.realmSet$userLang((String) reader.nextString());
                }
            } else if (name.equals("userLangToLearn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userLangToLearn(null);
                } else {
                    objProxy.realmSet$userLangToLearn((String) reader.nextString());
                }
            } else if (name.equals("userAdultContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userAdultContent(null);
                } else {
                    objProxy.realmSet$userAdultContent((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy, not the unmanaged object that was filled above.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the shared context with this realm, the row, its column info, false for accepting
     * defaults and no excluded fields, then constructs. Because defaults are refused, setters
     * called during construction return early and do not overwrite data already in the row. The
     * context is cleared afterwards so no later construction picks up this row.
     */
    static com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ExercisesCacheDb.class), false, Collections.<String>emptyList());
        com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxy obj = new com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy from another thread makes this throw IllegalArgumentException, and one from a
     * realm at the same path is returned as it is. Frozen objects and objects from realms at other
     * paths fall through and are copied.
     */
    public static ExercisesCacheDb copyOrUpdate(Realm realm, ExercisesCacheDbColumnInfo columnInfo, ExercisesCacheDb object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied during this operation returns its earlier copy, so shared
        // references stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ExercisesCacheDb) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies scalar fields into a new row first and links afterwards; the copy is cached before
     * any link is followed, so if copying an element reaches newObject again, the cache returns
     * this copy instead of recursing without end.
     */
    @SuppressWarnings("cast")
    public static ExercisesCacheDb copy(Realm realm, ExercisesCacheDbColumnInfo columnInfo, ExercisesCacheDb newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ExercisesCacheDb) cachedRealmObject;
        }

        com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface realmObjectSource = (com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface) newObject;

        // OsObjectBuilder gathers all scalar values and creates the row in one step with the given
        // import flags.
        Table table = realm.getTable(ExercisesCacheDb.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.loadedDateColKey, realmObjectSource.realmGet$loadedDate());
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.userLangColKey, realmObjectSource.realmGet$userLang());
        builder.addString(columnInfo.userLangToLearnColKey, realmObjectSource.realmGet$userLangToLearn());
        builder.addBoolean(columnInfo.userAdultContentColKey, realmObjectSource.realmGet$userAdultContent());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Exercise> exercisesList = realmObjectSource.realmGet$exercises();
        if (exercisesList != null) {
            RealmList<Exercise> exercisesRealmList = realmObjectCopy.realmGet$exercises();
            exercisesRealmList.clear();
            for (int i = 0; i < exercisesList.size(); i++) {
                Exercise exercisesItem = exercisesList.get(i);
                Exercise cacheexercises = (Exercise) cache.get(exercisesItem);
                if (cacheexercises != null) {
                    exercisesRealmList.add(cacheexercises);
                } else {
                    exercisesRealmList.add(com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy.ExerciseColumnInfo) realm.getSchema().getColumnInfo(Exercise.class), exercisesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * A live object already managed by a realm at the same path is not written again; its existing
     * key is returned.
     */
    public static long insert(Realm realm, ExercisesCacheDb object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ExercisesCacheDb.class);
        long tableNativePtr = table.getNativePtr();
        ExercisesCacheDbColumnInfo columnInfo = (ExercisesCacheDbColumnInfo) realm.getSchema().getColumnInfo(ExercisesCacheDb.class);
        // The key is cached right after the row is created and before the list is walked, so an
        // element path that comes back to this object finds the key instead of inserting it twice.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface objectSource = (com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface) object;

        RealmList<Exercise> exercisesList = objectSource.realmGet$exercises();
        if (exercisesList != null) {
            // Links are appended to the new row's list in source order, and each element's key
            // comes from the cache or from the Exercise insert helper.
            OsList exercisesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.exercisesColKey);
            for (Exercise exercisesItem : exercisesList) {
                Long cacheItemIndexexercises = cache.get(exercisesItem);
                if (cacheItemIndexexercises == null) {
                    cacheItemIndexexercises = com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy.insert(realm, exercisesItem, cache);
                }
                exercisesOsList.addRow(cacheItemIndexexercises);
            }
        }

        // Null fields are skipped, so the new row keeps its column default for them; the trailing
        // false marks each write as a normal value rather than a default.
        Long loadedDate = objectSource.realmGet$loadedDate();
        if (loadedDate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.loadedDateColKey, objKey, loadedDate, false);
        }

        String userId = objectSource.realmGet$userId();
        if (userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, objKey, userId, false);
        }

        String userLang = objectSource.realmGet$userLang();
        if (userLang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLangColKey, objKey, userLang, false);
        }

        String userLangToLearn = objectSource.realmGet$userLangToLearn();
        if (userLangToLearn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLangToLearnColKey, objKey, userLangToLearn, false);
        }

        Boolean userAdultContent = objectSource.realmGet$userAdultContent();
        if (userAdultContent != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.userAdultContentColKey, objKey, userAdultContent, false);
        }
        return objKey;
    }

    /**
     * Inserts many objects with one table lookup. Objects already in the cache are skipped, so
     * duplicates in the iterator are written once, and live objects managed by a realm at the same
     * path only have their key recorded. For example, [a, a, m] with m managed here inserts a once
     * and caches m's key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ExercisesCacheDb.class);
        long tableNativePtr = table.getNativePtr();
        ExercisesCacheDbColumnInfo columnInfo = (ExercisesCacheDbColumnInfo) realm.getSchema().getColumnInfo(ExercisesCacheDb.class);
        ExercisesCacheDb object = null;
        while (objects.hasNext()) {
            object = (ExercisesCacheDb) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface objectSource = (com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface) object;

            RealmList<Exercise> exercisesList = objectSource.realmGet$exercises();
            if (exercisesList != null) {
                // Per object, the list and scalar steps match the single-object insert above.
                OsList exercisesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.exercisesColKey);
                for (Exercise exercisesItem : exercisesList) {
                    Long cacheItemIndexexercises = cache.get(exercisesItem);
                    if (cacheItemIndexexercises == null) {
                        cacheItemIndexexercises = com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy.insert(realm, exercisesItem, cache);
                    }
                    exercisesOsList.addRow(cacheItemIndexexercises);
                }
            }

            Long loadedDate = objectSource.realmGet$loadedDate();
            if (loadedDate != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.loadedDateColKey, objKey, loadedDate, false);
            }

            String userId = objectSource.realmGet$userId();
            if (userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, objKey, userId, false);
            }

            String userLang = objectSource.realmGet$userLang();
            if (userLang != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userLangColKey, objKey, userLang, false);
            }

            String userLangToLearn = objectSource.realmGet$userLangToLearn();
            if (userLangToLearn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userLangToLearnColKey, objKey, userLangToLearn, false);
            }

            Boolean userAdultContent = objectSource.realmGet$userAdultContent();
            if (userAdultContent != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.userAdultContentColKey, objKey, userAdultContent, false);
            }
        }
    }

    /**
     * Differs from insert in two ways: null fields are written as explicit nulls, and nested
     * elements use the Exercise insertOrUpdate helper. A row is always created here, since the
     * schema has no primary key to match an existing row.
     */
    public static long insertOrUpdate(Realm realm, ExercisesCacheDb object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ExercisesCacheDb.class);
        long tableNativePtr = table.getNativePtr();
        ExercisesCacheDbColumnInfo columnInfo = (ExercisesCacheDbColumnInfo) realm.getSchema().getColumnInfo(ExercisesCacheDb.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The list belongs to the row just created, so it starts empty; the in-place branch below
        // therefore runs only for an empty source list, where it does nothing.
        OsList exercisesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.exercisesColKey);
        com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface objectSource = (com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface) object;

        RealmList<Exercise> exercisesList = objectSource.realmGet$exercises();
        if (exercisesList != null && exercisesList.size() == exercisesOsList.size()) {
            // For lists of equal lengths, each element is overwritten in place.
            int objects = exercisesList.size();
            for (int i = 0; i < objects; i++) {
                Exercise exercisesItem = exercisesList.get(i);
                Long cacheItemIndexexercises = cache.get(exercisesItem);
                if (cacheItemIndexexercises == null) {
                    cacheItemIndexexercises = com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy.insertOrUpdate(realm, exercisesItem, cache);
                }
                exercisesOsList.setRow(i, cacheItemIndexexercises);
            }
        } else {
            // A null source list leaves the stored list empty after removeAll.
            exercisesOsList.removeAll();
            if (exercisesList != null) {
                for (Exercise exercisesItem : exercisesList) {
                    Long cacheItemIndexexercises = cache.get(exercisesItem);
                    if (cacheItemIndexexercises == null) {
                        cacheItemIndexexercises = com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy.insertOrUpdate(realm, exercisesItem, cache);
                    }
                    exercisesOsList.addRow(cacheItemIndexexercises);
                }
            }
        }

        // Every scalar column is written, with nulls stored explicitly instead of being skipped.
        Long loadedDate = objectSource.realmGet$loadedDate();
        if (loadedDate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.loadedDateColKey, objKey, loadedDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loadedDateColKey, objKey, false);
        }

        String userId = objectSource.realmGet$userId();
        if (userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, objKey, userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, objKey, false);
        }

        String userLang = objectSource.realmGet$userLang();
        if (userLang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLangColKey, objKey, userLang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userLangColKey, objKey, false);
        }

        String userLangToLearn = objectSource.realmGet$userLangToLearn();
        if (userLangToLearn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLangToLearnColKey, objKey, userLangToLearn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userLangToLearnColKey, objKey, false);
        }

        Boolean userAdultContent = objectSource.realmGet$userAdultContent();
        if (userAdultContent != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.userAdultContentColKey, objKey, userAdultContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userAdultContentColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate; the cache and managed-object skips work as in the bulk insert,
     * and the per-object writes match the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ExercisesCacheDb.class);
        long tableNativePtr = table.getNativePtr();
        ExercisesCacheDbColumnInfo columnInfo = (ExercisesCacheDbColumnInfo) realm.getSchema().getColumnInfo(ExercisesCacheDb.class);
        ExercisesCacheDb object = null;
        while (objects.hasNext()) {
            object = (ExercisesCacheDb) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            // As in the single-object form, the new row's list starts empty, so setRow runs only
            // for an empty source list.
            OsList exercisesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.exercisesColKey);
            com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface objectSource = (com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface) object;

            RealmList<Exercise> exercisesList = objectSource.realmGet$exercises();
            if (exercisesList != null && exercisesList.size() == exercisesOsList.size()) {
                // For lists of equal lengths, each element is overwritten in place.
                int objectsSize = exercisesList.size();
                for (int i = 0; i < objectsSize; i++) {
                    Exercise exercisesItem = exercisesList.get(i);
                    Long cacheItemIndexexercises = cache.get(exercisesItem);
                    if (cacheItemIndexexercises == null) {
                        cacheItemIndexexercises = com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy.insertOrUpdate(realm, exercisesItem, cache);
                    }
                    exercisesOsList.setRow(i, cacheItemIndexexercises);
                }
            } else {
                exercisesOsList.removeAll();
                if (exercisesList != null) {
                    for (Exercise exercisesItem : exercisesList) {
                        Long cacheItemIndexexercises = cache.get(exercisesItem);
                        if (cacheItemIndexexercises == null) {
                            cacheItemIndexexercises = com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy.insertOrUpdate(realm, exercisesItem, cache);
                        }
                        exercisesOsList.addRow(cacheItemIndexexercises);
                    }
                }
            }

            // Nulls are written explicitly for each scalar column, unlike the bulk insert, which
            // skips them.
            Long loadedDate = objectSource.realmGet$loadedDate();
            if (loadedDate != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.loadedDateColKey, objKey, loadedDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.loadedDateColKey, objKey, false);
            }

            String userId = objectSource.realmGet$userId();
            if (userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, objKey, userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, objKey, false);
            }

            String userLang = objectSource.realmGet$userLang();
            if (userLang != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userLangColKey, objKey, userLang, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userLangColKey, objKey, false);
            }

            String userLangToLearn = objectSource.realmGet$userLangToLearn();
            if (userLangToLearn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userLangToLearnColKey, objKey, userLangToLearn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userLangToLearnColKey, objKey, false);
            }

            Boolean userAdultContent = objectSource.realmGet$userAdultContent();
            if (userAdultContent != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.userAdultContentColKey, objKey, userAdultContent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userAdultContentColKey, objKey, false);
            }
        }
    }

    /**
     * Returns null for a null object or a depth beyond maxDepth. The cache records the shallowest
     * depth at which each object was copied.
     */
    public static ExercisesCacheDb createDetachedCopy(ExercisesCacheDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ExercisesCacheDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ExercisesCacheDb();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ExercisesCacheDb) cachedObject.object;
            }
            unmanagedObject = (ExercisesCacheDb) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface unmanagedCopy = (com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface) unmanagedObject;
        com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface realmSource = (com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface) realmObject;

        // At the depth limit the list is set to null rather than copied; the scalar fields below
        // are still copied at every depth.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$exercises(null);
        } else {
            RealmList<Exercise> managedexercisesList = realmSource.realmGet$exercises();
            RealmList<Exercise> unmanagedexercisesList = new RealmList<Exercise>();
            // The empty list is attached before it is filled, and each element is detached one
            // level deeper through the Exercise proxy's helper with the same cache.
            unmanagedCopy.realmSet$exercises(unmanagedexercisesList);
            int nextDepth = currentDepth + 1;
            int size = managedexercisesList.size();
            for (int i = 0; i < size; i++) {
                Exercise item = com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy.createDetachedCopy(managedexercisesList.get(i), nextDepth, maxDepth, cache);
                unmanagedexercisesList.add(item);
            }
        }
        unmanagedCopy.realmSet$loadedDate(realmSource.realmGet$loadedDate());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$userLang(realmSource.realmGet$userLang());
        unmanagedCopy.realmSet$userLangToLearn(realmSource.realmGet$userLangToLearn());
        unmanagedCopy.realmSet$userAdultContent(realmSource.realmGet$userAdultContent());
        return unmanagedObject;
    }

    /**
     * An invalid object prints "Invalid object" instead of reading its row; the list prints only
     * its size, for example ExercisesCacheDb =
     * proxy[{exercises:RealmList<Exercise>[2]},{loadedDate:null},{userId:u1},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ExercisesCacheDb = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("exercises:");
        stringBuilder.append("RealmList<Exercise>[").append(realmGet$exercises().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loadedDate:");
        stringBuilder.append(realmGet$loadedDate() != null ? realmGet$loadedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userLang:");
        stringBuilder.append(realmGet$userLang() != null ? realmGet$userLang() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userLangToLearn:");
        stringBuilder.append(realmGet$userLangToLearn() != null ? realmGet$userLangToLearn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userAdultContent:");
        stringBuilder.append(realmGet$userAdultContent() != null ? realmGet$userAdultContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity (realm path, table name, object key) rather than field values, so it
     * agrees with equals and does not change when fields change. The 64-bit key is folded by XOR
     * of its high and low halves: key 5 gives 5.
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
     * Two proxies are equal only if they point to the same row of the same table in a realm at the
     * same path, in the same frozen state and at the same version; proxies of one row from a live
     * and a frozen realm, or from different versions, are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxy aExercisesCacheDb = (com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aExercisesCacheDb.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aExercisesCacheDb.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aExercisesCacheDb.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same table name used in the schema and column info, so all these spots must
     * change together.
     */
    public static String getSimpleClassName() {
        return "ExercisesCacheDb";
    }

    /**
     * Holds the table name as a constant; it must match the name given to the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ExercisesCacheDb";
    }
}
