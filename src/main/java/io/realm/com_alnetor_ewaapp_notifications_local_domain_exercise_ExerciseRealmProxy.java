/*
 * Maps the Exercise model onto a Realm table and gives managed Exercise objects their behaviour:
 * each realmGet$/realmSet$ pair reads or writes one column of the row held in proxyState, using
 * column keys that ExerciseColumnInfo resolves from the opened schema. Static helpers move data
 * into and out of that table along several paths: JSON objects and streams become rows; unmanaged
 * objects are copied or merged by primary key through copyOrUpdate, copy and update; insert and
 * insertOrUpdate write rows directly with a per-call identity cache; and createDetachedCopy turns
 * rows back into plain objects up to a depth limit. The string key id decides whether a row is
 * created, reused or rejected as a duplicate. Nested Content and Media values go to their own
 * proxy classes with the same cache and flags, so shared links resolve to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.alnetor.ewaapp.notifications.local.domain.exercise.Content;
import com.alnetor.ewaapp.notifications.local.domain.exercise.Exercise;
import com.alnetor.ewaapp.notifications.local.domain.exercise.Media;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass that stands in for a managed Exercise. It keeps no field values of its own: every
 * accessor goes through the row in proxyState, so each read reflects what is stored in the Realm
 * at that moment.
 */
@SuppressWarnings("all")
public class com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy extends Exercise
    implements RealmObjectProxy, com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface {

    /**
     * Holds the numeric column key of each Exercise property for one schema. Accessors and the
     * static helpers address cells by these keys instead of by names, so the keys must come from
     * the schema the Realm actually opened, never from fixed numbers.
     */
    static final class ExerciseColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property. Each is filled by addColumnDetails in the schema
         * constructor or carried over by copy; a key set by neither would keep the default 0 and
         * would not point at its own column.
         */
        long contentColKey;
        long courseIdColKey;
        long idColKey;
        long isCompleteColKey;
        long lessonIdColKey;
        long mediaColKey;
        long typeColKey;
        long notificationIdColKey;
        long titleColKey;
        long isNotificationShownColKey;

        /**
         * Resolves each key by property name from the schema entry named Exercise. The Java name
         * and the column name passed for each property are the same string here, so no field is
         * stored under a different column name.
         */
        ExerciseColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 10 matches the ten addColumnDetails calls below and the ten persisted
            // properties given to the schema builder.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Exercise");
            this.contentColKey = addColumnDetails("content", "content", objectSchemaInfo);
            this.courseIdColKey = addColumnDetails("courseId", "courseId", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.isCompleteColKey = addColumnDetails("isComplete", "isComplete", objectSchemaInfo);
            this.lessonIdColKey = addColumnDetails("lessonId", "lessonId", objectSchemaInfo);
            this.mediaColKey = addColumnDetails("media", "media", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.notificationIdColKey = addColumnDetails("notificationId", "notificationId", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.isNotificationShownColKey = addColumnDetails("isNotificationShown", "isNotificationShown", objectSchemaInfo);
        }

        /**
         * Copies another instance, as mutable or not as requested. The base constructor handles
         * the shared details, and copy(src, this) then fills the ten key fields that exist only in
         * this subclass.
         */
        ExerciseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this info without knowing its concrete type.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ExerciseColumnInfo(this, mutable);
        }

        /**
         * Transfers all ten keys field by field. Both arguments must be ExerciseColumnInfo
         * instances, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ExerciseColumnInfo src = (ExerciseColumnInfo) rawSrc;
            final ExerciseColumnInfo dst = (ExerciseColumnInfo) rawDst;
            dst.contentColKey = src.contentColKey;
            dst.courseIdColKey = src.courseIdColKey;
            dst.idColKey = src.idColKey;
            dst.isCompleteColKey = src.isCompleteColKey;
            dst.lessonIdColKey = src.lessonIdColKey;
            dst.mediaColKey = src.mediaColKey;
            dst.typeColKey = src.typeColKey;
            dst.notificationIdColKey = src.notificationIdColKey;
            dst.titleColKey = src.titleColKey;
            dst.isNotificationShownColKey = src.isNotificationShownColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so it describes the model as declared rather than any particular Realm file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only in realm$injectObjectContext, which has to run before the constructor body,
     * since that body already uses proxyState. Neither field has an initializer, so Java leaves
     * the injected values in place while the rest of this object is initialised; giving either
     * field an initializer would reset it after injection.
     */
    private ExerciseColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm, its row, the default-value policy and the excluded field
     * names. Every accessor reads through it.
     */
    private ProxyState<Exercise> proxyState;

    /**
     * Package-private. Within this class, instances are built in newProxyInstance, copyOrUpdate
     * and createOrUpdateUsingJsonObject, and each of these sets the shared object context first.
     */
    com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy() {
        // Until this call isUnderConstruction reports true, so any setter called earlier, during
        // construction, takes the default-value branch. Every later call takes the normal
        // managed-write branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current object context into this proxy: column info, Realm, row, whether
     * construction defaults may be written, and which fields to skip. It must run while the
     * context is set, between objectContext.set and clear.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns at once on a second call, so the state captured first is never replaced by a
        // later or already cleared context.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that the creating method filled just before calling the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ExerciseColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<Exercise>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // False when an existing row is being wrapped, as in newProxyInstance and the update
        // paths, so the setters' default-value branch writes nothing over stored data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Link fields that the default-value branch must skip, such as content and media when the
        // JSON import supplies them.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the link is empty. Otherwise it asks the Realm for a Content object on the
     * linked key.
     */
    @Override
    public Content realmGet$content() {
        // The validity check comes first, so a Realm that can no longer be used fails here rather
        // than inside the row read.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.contentColKey)) {
            return null;
        }
        // The false flag and the empty exclusion list make the returned Content a plain wrapper of
        // its stored row, with no defaults written during its construction.
        return proxyState.getRealm$realm().get(Content.class, proxyState.getRow$realm().getLink(columnInfo.contentColKey), false, Collections.<String>emptyList());
    }

    /**
     * Writes the content link. During construction only accepted defaults are written, an
     * unmanaged value is first copied into this Realm, and the link is flagged as a default. After
     * construction the value must already pass checkValidObject, and null clears the link.
     */
    @Override
    public void realmSet$content(Content value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // Skipped when the caller supplies this link itself, as the JSON import does when
            // content is present, so no default Content row is created only to be replaced.
            if (proxyState.getExcludeFields$realm().contains("content")) {
                return;
            }
            // A default Content set during construction may be unmanaged; copyToRealm gives it a
            // row whose key can then be linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.contentColKey);
            } else {
                proxyState.checkValidObject(value);
                // The final true marks the link as a default-value write.
                row.getTable().setLink(columnInfo.contentColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // Outside construction, every write first checks that the Realm is still usable.
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.contentColKey);
            } else {
                // No copy is made in this branch: checkValidObject decides whether the value can
                // be linked, and its row key is then used as is.
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.contentColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the string cell straight from the row; a null cell comes back as null.
     */
    @Override
    public String realmGet$courseId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.courseIdColKey);
    }

    /**
     * Same two-branch scheme as the link setters, without the copy and exclusion steps. During
     * construction the value is written through the table and flagged as a default, but only if
     * defaults are accepted; afterwards it is written through the row, with null stored as a null
     * cell.
     */
    @Override
    public void realmSet$courseId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!proxyState.getAcceptDefaultValue$realm()) return;


            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true flags a null written during construction as a default value,
                // just as for non-null strings.
                row.getTable().setNull(columnInfo.courseIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.courseIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.courseIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.courseIdColKey, value);
            }
        }
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is accepted but
     * writes nothing, because the row was already created with its key. Any later call fails after
     * the validity check, even when the new value equals the stored one.
     */
    @Override
    @SuppressWarnings("Finalize")
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!proxyState.getAcceptDefaultValue$realm()) return;


            // This is the primary key. Do not accept changes.
        } else {
            // This is the primary key. Do not accept changes.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null for a null cell rather than false, so callers can tell an unset flag from a
     * false one.
     */
    @Override
    public Boolean realmGet$isComplete() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isCompleteColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCompleteColKey);
    }

    /**
     * Writes the nullable Boolean; null becomes a null cell, not false.
     */
    @Override
    public void realmSet$isComplete(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!proxyState.getAcceptDefaultValue$realm()) return;


            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isCompleteColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isCompleteColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isCompleteColKey);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.isCompleteColKey, value);
            }
        }
    }

    /**
     * Same row read as courseId, on the lessonId column.
     */
    @Override
    public String realmGet$lessonId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lessonIdColKey);
    }

    /**
     * Same pattern as realmSet$courseId, on the lessonId column.
     */
    @Override
    public void realmSet$lessonId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!proxyState.getAcceptDefaultValue$realm()) return;


            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lessonIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lessonIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lessonIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lessonIdColKey, value);
            }
        }
    }

    /**
     * Media counterpart of realmGet$content: an empty link gives null; otherwise the result is a
     * Media wrapper of the linked row, built without writing defaults.
     */
    @Override
    public Media realmGet$media() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mediaColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Media.class, proxyState.getRow$realm().getLink(columnInfo.mediaColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows realmSet$content step for step on the media column, including the exclusion check
     * used by the JSON import and the copy of an unmanaged default into this Realm.
     */
    @Override
    public void realmSet$media(Media value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if (proxyState.getExcludeFields$realm().contains("media")) {
                return;
            }
            // Without this copy an unmanaged Media would have no row key to link.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mediaColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mediaColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.mediaColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.mediaColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same row read as courseId, on the type column.
     */
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Same pattern as realmSet$courseId, on the type column.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!proxyState.getAcceptDefaultValue$realm()) return;


            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
            }
        }
    }

    /**
     * The cell holds a 64-bit integer, and the cast keeps only its low 32 bits: a stored
     * 4294967297 would read back as 1, while any value written through realmSet$notificationId
     * reads back unchanged.
     */
    @Override
    public Integer realmGet$notificationId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.notificationIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.notificationIdColKey);
    }

    /**
     * The int is widened to a long for storage; null becomes a null cell rather than 0.
     */
    @Override
    public void realmSet$notificationId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!proxyState.getAcceptDefaultValue$realm()) return;


            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notificationIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.notificationIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.notificationIdColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.notificationIdColKey, value);
            }
        }
    }

    /**
     * Same row read as courseId, on the title column.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Same pattern as realmSet$courseId, on the title column.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!proxyState.getAcceptDefaultValue$realm()) return;


            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
            }
        }
    }

    /**
     * Same null-aware Boolean read as isComplete, on its own column.
     */
    @Override
    public Boolean realmGet$isNotificationShown() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isNotificationShownColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isNotificationShownColKey);
    }

    /**
     * Same pattern as realmSet$isComplete, on the isNotificationShown column.
     */
    @Override
    public void realmSet$isNotificationShown(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!proxyState.getAcceptDefaultValue$realm()) return;


            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isNotificationShownColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isNotificationShownColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isNotificationShownColKey);
            } else {
                proxyState.getRow$realm().setBoolean(columnInfo.isNotificationShownColKey, value);
            }
        }
    }

    /**
     * Describes the Exercise table as the model declares it: two object links, to Content and
     * Media, and eight scalar columns. No property is indexed or marked required, so every column
     * accepts null.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Room for ten persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Exercise", false, 10, 0);
        builder.addPersistedLinkProperty("content", RealmFieldType.OBJECT, "Content");
        builder.addPersistedProperty("courseId", RealmFieldType.STRING, false, false, false);
        // id is the only property with the primary-key flag set. It stays nullable, which is why
        // each lookup by id has a findFirstNull branch.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("isComplete", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("lessonId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("media", RealmFieldType.OBJECT, "Media");
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("notificationId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isNotificationShown", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared description built at class load; nothing in this class changes it
     * afterwards.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys for a given schema; each opened schema needs its own instance
     * because the keys are taken from that schema.
     */
    public static ExerciseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExerciseColumnInfo(schemaInfo);
    }

    /**
     * Same name as the table given to the schema builder and to the schema lookup in the column
     * info constructor.
     */
    public static String getSimpleClassName() {
        return "Exercise";
    }

    /**
     * Holds the table name as a constant, identical to the value getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Exercise";
    }

    /**
     * Imports one JSON object. With update true, an existing row whose id equals the JSON id is
     * reused; otherwise a new row is created with that id. Only keys present in the JSON are then
     * written: a JSON null clears the field, and an absent key leaves the field as it was, either
     * the stored value of a reused row or the construction default of a new one.
     */
    @SuppressWarnings("cast")
    public static Exercise createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // Names of link fields the JSON will set itself. They are passed to the new object so its
        // construction skips writing defaults for them.
        List<String> excludeFields = new ArrayList<String>(2);
        com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Exercise.class);
            long pkColumnKey = ((ExerciseColumnInfo) realm.getSchema().getColumnInfo(Exercise.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json treats a missing key like an explicit null, so with update true and no id
            // key the search is for a row whose id is null. If such a row exists it is updated,
            // and no missing-key error is raised.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // A matching row is wrapped with defaults refused, so construction leaves its stored
            // fields alone.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Exercise.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy();
                } finally {
                    // Cleared in finally, so a failing constructor cannot leave this row in the
                    // context for the next proxy built.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the id.
        if (obj == null) {
            // Collected only on this path; a reused row takes no defaults at all, so it needs no
            // exclusions.
            if (json.has("content")) {
                excludeFields.add("content");
            }
            if (json.has("media")) {
                excludeFields.add("media");
            }
            // A new row needs its key when it is created, so id must be present. A present null
            // creates a row whose id is null.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy) realm.createObjectInternal(Exercise.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy) realm.createObjectInternal(Exercise.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Both paths leave obj as a proxy on a live row, so every setter below writes straight to
        // the Realm.
        com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface objProxy = (com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) obj;
        // Fields are applied in this fixed order. content and media recurse into their own proxy's
        // JSON import with the same update flag, so nested objects are merged or created by the
        // same rule.
        if (json.has("content")) {
            if (json.isNull("content")) {
                objProxy.realmSet$content(null);
            } else {
                Content contentObj = com_alnetor_ewaapp_notifications_local_domain_exercise_ContentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("content"), update);
                objProxy.realmSet$content(contentObj);
            }
        }
        if (json.has("courseId")) {
            if (json.isNull("courseId")) {
                objProxy.realmSet$courseId(null);
            } else {
                objProxy.realmSet$courseId((String) json.getString("courseId"));
            }
        }
        if (json.has("isComplete")) {
            if (json.isNull("isComplete")) {
                objProxy.realmSet$isComplete(null);
            } else {
                // getBoolean also accepts the strings true and false; any other value throws
                // JSONException.
                objProxy.realmSet$isComplete((boolean) json.getBoolean("isComplete"));
            }
        }
        if (json.has("lessonId")) {
            if (json.isNull("lessonId")) {
                objProxy.realmSet$lessonId(null);
            } else {
                objProxy.realmSet$lessonId((String) json.getString("lessonId"));
            }
        }
        if (json.has("media")) {
            if (json.isNull("media")) {
                objProxy.realmSet$media(null);
            } else {
                Media mediaObj = com_alnetor_ewaapp_notifications_local_domain_exercise_MediaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("media"), update);
                objProxy.realmSet$media(mediaObj);
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("notificationId")) {
            if (json.isNull("notificationId")) {
                objProxy.realmSet$notificationId(null);
            } else {
                // getInt converts numeric values, so 3.9 in the JSON would be stored as 3.
                objProxy.realmSet$notificationId((int) json.getInt("notificationId"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("isNotificationShown")) {
            if (json.isNull("isNotificationShown")) {
                objProxy.realmSet$isNotificationShown(null);
            } else {
                objProxy.realmSet$isNotificationShown((boolean) json.getBoolean("isNotificationShown"));
            }
        }
        return obj;
    }

    /**
     * Streaming import. Fields are read into a plain Exercise in whatever order the stream gives
     * them, unknown names are skipped, and the finished object is written with a single
     * copyToRealm. The id key must occur, even with a null value.
     */
    @SuppressWarnings("cast")
    public static Exercise createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain object, so the setters below fill its own fields and touch no row.
        Exercise obj = new Exercise();
        com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface objProxy = (com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        // Later duplicates of a key overwrite earlier ones, because each occurrence calls the
        // setter again.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Nested Content is read by its proxy's stream import, which consumes the whole nested
            // object before the next name is read.
            if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$content(null);
                } else {
                    Content contentObj = com_alnetor_ewaapp_notifications_local_domain_exercise_ContentRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$content(contentObj);
                }
            } else if (name.equals("courseId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$courseId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$courseId(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set on both branches, so JSON whose id is null still passes the check after the
                // loop.
                foundPrimaryKey = true;
            } else if (name.equals("isComplete")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isComplete((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isComplete(null);
                }
            } else if (name.equals("lessonId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lessonId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lessonId(null);
                }
            } else if (name.equals("media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$media(null);
                } else {
                    Media mediaObj = com_alnetor_ewaapp_notifications_local_domain_exercise_MediaRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$media(mediaObj);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("notificationId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notificationId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notificationId(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("isNotificationShown")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isNotificationShown((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isNotificationShown(null);
                }
            } else {
                // Unknown keys are skipped along with any nested value, so extra JSON fields do
                // not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the reader is already past the object when this throws.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The returned value is the managed copy, not the plain obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy without writing defaults or skipping fields.
     */
    static com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Must be set immediately before the constructor, because construction pulls its Realm,
        // row and column info from this context.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Exercise.class), false, Collections.<String>emptyList());
        io.realm.com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy obj = new io.realm.com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy();
        // Clearing right after construction keeps this row from leaking into the next proxy built.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying or merging an object into this Realm. An unfrozen object already
     * managed by a Realm with the same path is returned as is, and one from a Realm on another
     * thread is rejected. Otherwise, with update true, a row with the same id is looked up: on a
     * match its proxy is cached and refreshed by update; with no match, or with update false, copy
     * builds a new row.
     */
    public static Exercise copyOrUpdate(Realm realm, ExerciseColumnInfo columnInfo, Exercise object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and continue like unmanaged ones, even when they come
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object of the same file on
                // another thread is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path and thread means the object already lives here. An object from a
                // different file falls through and gets copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made for them in this operation, so
        // an object reached twice through links ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Exercise) cachedRealmObject;
        }

        Exercise realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Exercise.class);
            long rowIndex = Table.NO_MATCH;
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) object).realmGet$id();
            // A null id is a valid key value, so it is looked up as a null cell.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No existing row: falls back to creating one through copy, even though update was
                // requested.
                canUpdate = false;
            } else {
                try {
                    // The row is wrapped with defaults refused, so building the proxy does not
                    // touch stored values before update writes the new ones.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy();
                    // Cached before update runs, so links that lead back to this object resolve to
                    // this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object. Scalar columns, id included, go through one
     * OsObjectBuilder so the row is created with all of them at once; links are set afterwards on
     * the new proxy. The update flag does not affect this row but is passed on to the nested
     * copyOrUpdate calls.
     */
    public static Exercise copy(Realm realm, ExerciseColumnInfo columnInfo, Exercise newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier result when the same source object was already handled in this
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Exercise) cachedRealmObject;
        }

        com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface realmObjectSource = (com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) newObject;

        Table table = realm.getTable(Exercise.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.courseIdColKey, realmObjectSource.realmGet$courseId());
        // id goes in with the other scalars because the primary key must be known when the row is
        // created.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addBoolean(columnInfo.isCompleteColKey, realmObjectSource.realmGet$isComplete());
        builder.addString(columnInfo.lessonIdColKey, realmObjectSource.realmGet$lessonId());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addInteger(columnInfo.notificationIdColKey, realmObjectSource.realmGet$notificationId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addBoolean(columnInfo.isNotificationShownColKey, realmObjectSource.realmGet$isNotificationShown());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is necessary for cyclic references to work.
        com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source object, so a later link back to it from a nested Content or Media
        // finds this row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Content contentObj = realmObjectSource.realmGet$content();
        if (contentObj == null) {
            realmObjectCopy.realmSet$content(null);
        } else {
            // A Content already handled in this operation is linked directly; otherwise its own
            // copyOrUpdate runs with the same cache and flags.
            Content cachecontent = (Content) cache.get(contentObj);
            if (cachecontent != null) {
                realmObjectCopy.realmSet$content(cachecontent);
            } else {
                // The setter runs after construction has finished, so the Content returned by
                // copyOrUpdate is linked through the managed branch.
                realmObjectCopy.realmSet$content(com_alnetor_ewaapp_notifications_local_domain_exercise_ContentRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_notifications_local_domain_exercise_ContentRealmProxy.ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class), contentObj, update, cache, flags));
            }
        }

        Media mediaObj = realmObjectSource.realmGet$media();
        if (mediaObj == null) {
            realmObjectCopy.realmSet$media(null);
        } else {
            // Same cache-or-copy rule as content, for the media link.
            Media cachemedia = (Media) cache.get(mediaObj);
            if (cachemedia != null) {
                realmObjectCopy.realmSet$media(cachemedia);
            } else {
                realmObjectCopy.realmSet$media(com_alnetor_ewaapp_notifications_local_domain_exercise_MediaRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_notifications_local_domain_exercise_MediaRealmProxy.MediaColumnInfo) realm.getSchema().getColumnInfo(Media.class), mediaObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one unmanaged object straight to the table without building a proxy. An object
     * already managed by a Realm with the same path just returns its object key. Otherwise a new
     * row is created with the object's id, and an existing row with that id makes the call fail.
     * Null values are simply not written, and the returned number is the new row's key.
     */
    public static long insert(Realm realm, Exercise object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Exercise.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseColumnInfo columnInfo = (ExerciseColumnInfo) realm.getSchema().getColumnInfo(Exercise.class);
        long pkColumnKey = columnInfo.idColKey;
        // Holds a row key; the managed shortcut above returns getObjectKey, so callers get the
        // same kind of value on either path.
        long rowIndex = Table.NO_MATCH;
        com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface proxyObject = (com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) object;
        String primaryKeyValue = proxyObject.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An id already present in the table is reported through
            // throwDuplicatePrimaryKeyException instead of being overwritten.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are followed, so a chain that leads back to this object reuses this
        // key instead of inserting it again.
        cache.put(object, rowIndex);

        Content contentObj = proxyObject.realmGet$content();
        if (contentObj != null) {
            Long cachecontent = cache.get(contentObj);
            if (cachecontent == null) {
                // A Content not yet seen in this call is inserted by its own proxy with the shared
                // cache, and its key is then linked.
                cachecontent = com_alnetor_ewaapp_notifications_local_domain_exercise_ContentRealmProxy.insert(realm, contentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, rowIndex, cachecontent, false);
        }
        String realmGet$courseId = proxyObject.realmGet$courseId();
        if (realmGet$courseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.courseIdColKey, rowIndex, realmGet$courseId, false);
        }
        Boolean realmGet$isComplete = proxyObject.realmGet$isComplete();
        if (realmGet$isComplete != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, realmGet$isComplete, false);
        }
        String realmGet$lessonId = proxyObject.realmGet$lessonId();
        if (realmGet$lessonId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lessonIdColKey, rowIndex, realmGet$lessonId, false);
        }
        Media mediaObj = proxyObject.realmGet$media();
        if (mediaObj != null) {
            Long cachemedia = cache.get(mediaObj);
            if (cachemedia == null) {
                cachemedia = com_alnetor_ewaapp_notifications_local_domain_exercise_MediaRealmProxy.insert(realm, mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaColKey, rowIndex, cachemedia, false);
        }
        String realmGet$type = proxyObject.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        // Read as Number so the Integer can be handed on as a long.
        Number realmGet$notificationId = proxyObject.realmGet$notificationId();
        if (realmGet$notificationId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.notificationIdColKey, rowIndex, realmGet$notificationId.longValue(), false);
        }
        String realmGet$title = proxyObject.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        Boolean realmGet$isNotificationShown = proxyObject.realmGet$isNotificationShown();
        if (realmGet$isNotificationShown != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNotificationShownColKey, rowIndex, realmGet$isNotificationShown, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert over objects that must all be Exercise instances, since each is cast.
     * Objects already in the cache are skipped, same-path managed objects only record their key,
     * and every other object follows the single-object rules, including the duplicate-key failure.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Exercise.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseColumnInfo columnInfo = (ExerciseColumnInfo) realm.getSchema().getColumnInfo(Exercise.class);
        long pkColumnKey = columnInfo.idColKey;
        Exercise object = null;
        while (objects.hasNext()) {
            object = (Exercise) objects.next();
            // A repeated reference in the batch, or an object already written through an earlier
            // link, is skipped here, so it does not hit the duplicate-key check.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // The managed object's key is recorded so later links from other objects
                        // in the batch can point at it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface proxyObject = (com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) object;
                String primaryKeyValue = ((com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // An object earlier in the same batch with the same id already created its
                    // row, so a second distinct object with that id fails here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                Content contentObj = proxyObject.realmGet$content();
                if (contentObj != null) {
                    Long cachecontent = cache.get(contentObj);
                    if (cachecontent == null) {
                        cachecontent = com_alnetor_ewaapp_notifications_local_domain_exercise_ContentRealmProxy.insert(realm, contentObj, cache);
                    }
                    table.setLink(columnInfo.contentColKey, rowIndex, cachecontent, false);
                }
                String realmGet$courseId = proxyObject.realmGet$courseId();
                if (realmGet$courseId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.courseIdColKey, rowIndex, realmGet$courseId, false);
                }
                Boolean realmGet$isComplete = proxyObject.realmGet$isComplete();
                if (realmGet$isComplete != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, realmGet$isComplete, false);
                }
                String realmGet$lessonId = proxyObject.realmGet$lessonId();
                if (realmGet$lessonId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lessonIdColKey, rowIndex, realmGet$lessonId, false);
                }
                Media mediaObj = proxyObject.realmGet$media();
                if (mediaObj != null) {
                    Long cachemedia = cache.get(mediaObj);
                    if (cachemedia == null) {
                        cachemedia = com_alnetor_ewaapp_notifications_local_domain_exercise_MediaRealmProxy.insert(realm, mediaObj, cache);
                    }
                    table.setLink(columnInfo.mediaColKey, rowIndex, cachemedia, false);
                }
                String realmGet$type = proxyObject.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                }
                Number realmGet$notificationId = proxyObject.realmGet$notificationId();
                if (realmGet$notificationId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.notificationIdColKey, rowIndex, realmGet$notificationId.longValue(), false);
                }
                String realmGet$title = proxyObject.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }
                Boolean realmGet$isNotificationShown = proxyObject.realmGet$isNotificationShown();
                if (realmGet$isNotificationShown != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isNotificationShownColKey, rowIndex, realmGet$isNotificationShown, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused and overwritten instead
     * of rejected. Every column is written and null values clear the cell or link, so afterwards
     * the row matches the object rather than a merge with what was stored.
     */
    public static long insertOrUpdate(Realm realm, Exercise object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Exercise.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseColumnInfo columnInfo = (ExerciseColumnInfo) realm.getSchema().getColumnInfo(Exercise.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface proxyObject = (com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) object;
        String primaryKeyValue = proxyObject.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No duplicate error: a matching row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before links are followed, as in insert, so cycles through Content or Media reuse
        // this key.
        cache.put(object, rowIndex);

        Content contentObj = proxyObject.realmGet$content();
        if (contentObj != null) {
            Long cachecontent = cache.get(contentObj);
            if (cachecontent == null) {
                // Nested objects also go through insertOrUpdate, so they are merged by their own
                // keys rather than rejected.
                cachecontent = com_alnetor_ewaapp_notifications_local_domain_exercise_ContentRealmProxy.insertOrUpdate(realm, contentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, rowIndex, cachecontent, false);
        } else {
            // A null link is cleared explicitly, because a reused row may still point at an old
            // Content.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.contentColKey, rowIndex);
        }
        String realmGet$courseId = proxyObject.realmGet$courseId();
        if (realmGet$courseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.courseIdColKey, rowIndex, realmGet$courseId, false);
        } else {
            // Null scalars are written as null for the same reason: if a row with id c1 holds
            // courseId x, writing an object with id c1 and no courseId leaves the column null, not
            // x.
            Table.nativeSetNull(tableNativePtr, columnInfo.courseIdColKey, rowIndex, false);
        }
        Boolean realmGet$isComplete = proxyObject.realmGet$isComplete();
        if (realmGet$isComplete != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, realmGet$isComplete, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, false);
        }
        String realmGet$lessonId = proxyObject.realmGet$lessonId();
        if (realmGet$lessonId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lessonIdColKey, rowIndex, realmGet$lessonId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lessonIdColKey, rowIndex, false);
        }
        Media mediaObj = proxyObject.realmGet$media();
        if (mediaObj != null) {
            Long cachemedia = cache.get(mediaObj);
            if (cachemedia == null) {
                cachemedia = com_alnetor_ewaapp_notifications_local_domain_exercise_MediaRealmProxy.insertOrUpdate(realm, mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mediaColKey, rowIndex, cachemedia, false);
        } else {
            // Same explicit clearing as for content, on the media link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaColKey, rowIndex);
        }
        String realmGet$type = proxyObject.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        Number realmGet$notificationId = proxyObject.realmGet$notificationId();
        if (realmGet$notificationId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.notificationIdColKey, rowIndex, realmGet$notificationId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationIdColKey, rowIndex, false);
        }
        String realmGet$title = proxyObject.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        Boolean realmGet$isNotificationShown = proxyObject.realmGet$isNotificationShown();
        if (realmGet$isNotificationShown != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNotificationShownColKey, rowIndex, realmGet$isNotificationShown, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isNotificationShownColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same skipping rules as the batch insert; each
     * remaining object then overwrites or creates its row with every column written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Exercise.class);
        long tableNativePtr = table.getNativePtr();
        ExerciseColumnInfo columnInfo = (ExerciseColumnInfo) realm.getSchema().getColumnInfo(Exercise.class);
        long pkColumnKey = columnInfo.idColKey;
        Exercise object = null;
        while (objects.hasNext()) {
            object = (Exercise) objects.next();
            // A repeated object is written once; later occurrences are skipped, not rewritten.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface proxyObject = (com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) object;
            String primaryKeyValue = ((com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A matching row is reused without error; only a missing id creates a row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            Content contentObj = proxyObject.realmGet$content();
            if (contentObj != null) {
                Long cachecontent = cache.get(contentObj);
                if (cachecontent == null) {
                    cachecontent = com_alnetor_ewaapp_notifications_local_domain_exercise_ContentRealmProxy.insertOrUpdate(realm, contentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.contentColKey, rowIndex, cachecontent, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.contentColKey, rowIndex);
            }
            String realmGet$courseId = proxyObject.realmGet$courseId();
            if (realmGet$courseId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.courseIdColKey, rowIndex, realmGet$courseId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.courseIdColKey, rowIndex, false);
            }
            Boolean realmGet$isComplete = proxyObject.realmGet$isComplete();
            if (realmGet$isComplete != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, realmGet$isComplete, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isCompleteColKey, rowIndex, false);
            }
            String realmGet$lessonId = proxyObject.realmGet$lessonId();
            if (realmGet$lessonId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lessonIdColKey, rowIndex, realmGet$lessonId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lessonIdColKey, rowIndex, false);
            }
            Media mediaObj = proxyObject.realmGet$media();
            if (mediaObj != null) {
                Long cachemedia = cache.get(mediaObj);
                if (cachemedia == null) {
                    cachemedia = com_alnetor_ewaapp_notifications_local_domain_exercise_MediaRealmProxy.insertOrUpdate(realm, mediaObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mediaColKey, rowIndex, cachemedia, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mediaColKey, rowIndex);
            }
            String realmGet$type = proxyObject.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            Number realmGet$notificationId = proxyObject.realmGet$notificationId();
            if (realmGet$notificationId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.notificationIdColKey, rowIndex, realmGet$notificationId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notificationIdColKey, rowIndex, false);
            }
            String realmGet$title = proxyObject.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            Boolean realmGet$isNotificationShown = proxyObject.realmGet$isNotificationShown();
            if (realmGet$isNotificationShown != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isNotificationShownColKey, rowIndex, realmGet$isNotificationShown, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isNotificationShownColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Exercise, following links up to maxDepth. The cache
     * keeps each copy with the shallowest depth at which it was reached, so a shared object
     * becomes one copy. With maxDepth 0, for example, content and media are requested at depth 1,
     * which exceeds 0, so both become null while every scalar field is still copied.
     */
    public static Exercise createDetachedCopy(Exercise realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past the limit yields null, which becomes a null link in the
        // parent copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // One cache serves the whole copy tree, including the Content and Media proxies called
        // below.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Exercise unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Exercise();
            // Cached before its fields are filled, so a link that leads back to this object
            // returns this instance instead of recursing.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or nearer the root, so its links reach at least as
            // deep; it is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (Exercise) cachedObject.object;
            }
            unmanagedObject = (Exercise) cachedObject.object;
            // Reached nearer the root than before: the same instance is kept so earlier references
            // stay valid, but it is refilled with deeper links. For example, first reached at
            // depth 2 with maxDepth 2, its links were cut; reached again at depth 1, its Content
            // and Media are now copied at depth 2.
            cachedObject.minDepth = currentDepth;
        }
        com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface unmanagedCopy = (com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) unmanagedObject;
        com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface realmSource = (com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) realmObject;
        // Content is copied one level deeper with the same cache and limit.
        unmanagedCopy.realmSet$content(com_alnetor_ewaapp_notifications_local_domain_exercise_ContentRealmProxy.createDetachedCopy(realmSource.realmGet$content(), currentDepth + 1, maxDepth, cache));

        // Deep copy of courseId
        unmanagedCopy.realmSet$courseId(realmSource.realmGet$courseId());

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of isComplete
        unmanagedCopy.realmSet$isComplete(realmSource.realmGet$isComplete());

        // Deep copy of lessonId
        unmanagedCopy.realmSet$lessonId(realmSource.realmGet$lessonId());

        // Media is copied by the same rule, one level deeper than this object.
        unmanagedCopy.realmSet$media(com_alnetor_ewaapp_notifications_local_domain_exercise_MediaRealmProxy.createDetachedCopy(realmSource.realmGet$media(), currentDepth + 1, maxDepth, cache));

        // Deep copy of type
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());

        // Deep copy of notificationId
        unmanagedCopy.realmSet$notificationId(realmSource.realmGet$notificationId());

        // Deep copy of title
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        // Deep copy of isNotificationShown
        unmanagedCopy.realmSet$isNotificationShown(realmSource.realmGet$isNotificationShown());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row from a source object. Every field, nulls included, is collected
     * in an OsObjectBuilder and written in one step; nested Content and Media are taken from the
     * cache or merged by their own copyOrUpdate with update forced to true. The proxy passed in is
     * returned and now reads the new values.
     */
    static Exercise update(Realm realm, ExerciseColumnInfo columnInfo, Exercise realmObject, Exercise newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface realmObjectTarget = (com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) realmObject;
        com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface realmObjectSource = (com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface) newObject;
        Table table = realm.getTable(Exercise.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        Content contentObj = realmObjectSource.realmGet$content();
        if (contentObj == null) {
            // A null source link is written as null, clearing any link the row had.
            builder.addNull(columnInfo.contentColKey);
        } else {
            Content cachecontent = (Content) cache.get(contentObj);
            if (cachecontent != null) {
                builder.addObject(columnInfo.contentColKey, cachecontent);
            } else {
                // update is passed as true here whatever the caller asked for, so nested objects
                // with existing keys are merged rather than duplicated.
                builder.addObject(columnInfo.contentColKey, com_alnetor_ewaapp_notifications_local_domain_exercise_ContentRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_notifications_local_domain_exercise_ContentRealmProxy.ContentColumnInfo) realm.getSchema().getColumnInfo(Content.class), contentObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.courseIdColKey, realmObjectSource.realmGet$courseId());
        // id is included although it does not change: it equals the stored id, since copyOrUpdate
        // found this row by it.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addBoolean(columnInfo.isCompleteColKey, realmObjectSource.realmGet$isComplete());
        builder.addString(columnInfo.lessonIdColKey, realmObjectSource.realmGet$lessonId());

        Media mediaObj = realmObjectSource.realmGet$media();
        if (mediaObj == null) {
            builder.addNull(columnInfo.mediaColKey);
        } else {
            Media cachemedia = (Media) cache.get(mediaObj);
            if (cachemedia != null) {
                builder.addObject(columnInfo.mediaColKey, cachemedia);
            } else {
                builder.addObject(columnInfo.mediaColKey, com_alnetor_ewaapp_notifications_local_domain_exercise_MediaRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_notifications_local_domain_exercise_MediaRealmProxy.MediaColumnInfo) realm.getSchema().getColumnInfo(Media.class), mediaObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addInteger(columnInfo.notificationIdColKey, realmObjectSource.realmGet$notificationId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addBoolean(columnInfo.isNotificationShownColKey, realmObjectSource.realmGet$isNotificationShown());
        // Nothing reaches this Exercise row before this call, so if a nested copy above throws,
        // the row keeps its old values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object whose row is gone or whose Realm is closed prints as Invalid object instead of
        // throwing from a getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Exercise = proxy[");
        stringBuilder.append("{content:");
        // Links show only the class name or null, never the linked object's contents, so output
        // stays short. A row might print as Exercise =
        // proxy[{content:Content},{courseId:null},...].
        stringBuilder.append(realmGet$content() != null ? "Content" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{courseId:");
        stringBuilder.append(realmGet$courseId() != null ? realmGet$courseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isComplete:");
        stringBuilder.append(realmGet$isComplete() != null ? realmGet$isComplete() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lessonId:");
        stringBuilder.append(realmGet$lessonId() != null ? realmGet$lessonId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media:");
        stringBuilder.append(realmGet$media() != null ? "Media" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationId:");
        stringBuilder.append(realmGet$notificationId() != null ? realmGet$notificationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNotificationShown:");
        stringBuilder.append(realmGet$isNotificationShown() != null ? realmGet$isNotificationShown() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm internals access to the Realm, row and construction state behind this proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, so proxies for the same row hash alike
     * without reading any field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // 17 and 31 are the usual seed and multiplier for combining several hashes into one.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its two halves: key 5 gives 5, while key
        // 4294967297, whose halves are both 1, gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object in the same table of the same
     * Realm file, and both see the same frozen state and the same Realm version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact runtime class is compared, so an unmanaged Exercise never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy aExercise = (com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxy)o;

        BaseRealm otherRealm = aExercise.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely; two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row taken at different versions, such as two frozen snapshots, are not
        // equal. hashCode ignores the version, which keeps the two methods consistent, since equal
        // proxies still produce equal hashes.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aExercise.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Last test: same object key in the same table means the same row.
        if (proxyState.getRow$realm().getObjectKey() != aExercise.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
