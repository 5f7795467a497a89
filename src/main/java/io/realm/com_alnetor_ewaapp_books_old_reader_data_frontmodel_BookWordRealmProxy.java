/*
 * Maps the BookWord model onto a Realm table row: seven nullable string columns keyed by uniqueId,
 * plus two link lists, one to RealmString and one to WordPosition. A proxy instance reads and
 * writes its row through column keys resolved once into BookWordColumnInfo. It takes its Realm,
 * row and construction flags from the thread-local BaseRealm.objectContext, which the creation
 * paths here set just before calling the constructor and clear afterwards. Static helpers build
 * rows from JSON, copy or update unmanaged objects, bulk-insert with a cache shared across the
 * object graph, and produce detached copies, handing list elements to the RealmString and
 * WordPosition proxies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmString;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.WordPosition;

import io.realm.exceptions.RealmException;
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
 * Subclass of BookWord whose accessors ignore inherited state and go straight to the row held in
 * proxyState. An instance is only usable after realm$injectObjectContext has attached a Realm and
 * a row to it.
 */
public class com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy extends com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord
    implements RealmObjectProxy, com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface {

    /**
     * Holds the column key of each of the nine BookWord properties for one schema. Name lookups
     * happen once, in the constructor, so accessors afterwards read plain long fields.
     */
    static final class BookWordColumnInfo extends ColumnInfo {

        /**
         * Column key of the primary key; copyOrUpdate, insert, insertOrUpdate and the JSON import
         * search this column to decide between creating a row and reusing one.
         */
        long uniqueIdColKey;
        long idColKey;
        long bookIdColKey;
        long originColKey;
        long transcriptionColKey;
        long statusColKey;
        long audioColKey;
        /**
         * Keys of the two link-list columns; each cell is a native list of object keys into the
         * RealmString or WordPosition table.
         */
        long meaningsColKey;
        long positionsColKey;

        /**
         * Resolves each key by name from the "BookWord" object schema, passing the same string as
         * both the Java-side and the stored property name.
         */
        BookWordColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of nine matches the nine addColumnDetails calls below and the nine
            // properties declared in createExpectedObjectSchemaInfo.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BookWord");
            this.uniqueIdColKey = addColumnDetails("uniqueId", "uniqueId", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.bookIdColKey = addColumnDetails("bookId", "bookId", objectSchemaInfo);
            this.originColKey = addColumnDetails("origin", "origin", objectSchemaInfo);
            this.transcriptionColKey = addColumnDetails("transcription", "transcription", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.audioColKey = addColumnDetails("audio", "audio", objectSchemaInfo);
            this.meaningsColKey = addColumnDetails("meanings", "meanings", objectSchemaInfo);
            this.positionsColKey = addColumnDetails("positions", "positions", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state with the
         * mutability flag, then copy(src, this) carries over the nine keys.
         */
        BookWordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BookWordColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BookWordColumnInfo src = (BookWordColumnInfo) rawSrc;
            final BookWordColumnInfo dst = (BookWordColumnInfo) rawDst;
            dst.uniqueIdColKey = src.uniqueIdColKey;
            dst.idColKey = src.idColKey;
            dst.bookIdColKey = src.bookIdColKey;
            dst.originColKey = src.originColKey;
            dst.transcriptionColKey = src.transcriptionColKey;
            dst.statusColKey = src.statusColKey;
            dst.audioColKey = src.audioColKey;
            dst.meaningsColKey = src.meaningsColKey;
            dst.positionsColKey = src.positionsColKey;
        }
    }

    /**
     * Built once at class load and returned by getExpectedObjectSchemaInfo, so every caller shares
     * the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the object context; every accessor reads its column
     * keys from here.
     */
    private BookWordColumnInfo columnInfo;
    /**
     * Holds this object's Realm, row, default-value flag and excluded fields. It is null until
     * realm$injectObjectContext runs, and that method uses the null to detect a repeat call.
     */
    private ProxyState<com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord> proxyState;
    /**
     * Created lazily by realmGet$meanings and returned on every later call, so all callers share
     * one live list over the same native list.
     */
    private RealmList<RealmString> meaningsRealmList;
    /**
     * Same lazy caching as meaningsRealmList, for the positions link list.
     */
    private RealmList<WordPosition> positionsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must have filled it before
     * this line runs; each static creator below sets BaseRealm.objectContext first for that
     * reason. Once construction is finished, the setters write to the row and realmSet$uniqueId
     * throws.
     */
    com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so a proxy that is already bound is never rebound to
        // whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the values read here are the ones set on this same thread
        // just before the proxy was built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BookWordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uniqueId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniqueIdColKey);
    }

    @Override
    public void realmSet$uniqueId(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // The validity check runs before the exception, so a closed Realm or a wrong thread is
            // reported instead of the primary-key error.
            throw new RealmException("Primary key field 'uniqueId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Keeps writes made before construction finishes from replacing the stored value of an
            // existing row, which is the situation in newProxyInstance and the update paths.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table with the object key rather than the row accessor,
                // passing true to record the write as a default value.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction, a managed write needs a valid Realm on its own thread and, as for
        // any Realm write, an open write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$bookId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bookIdColKey);
    }

    @Override
    public void realmSet$bookId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bookIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null is stored as a null cell, which the schema allows because no string property is
        // marked required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bookIdColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$origin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originColKey);
    }

    @Override
    public void realmSet$origin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.originColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.originColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$transcription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transcriptionColKey);
    }

    @Override
    public void realmSet$transcription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transcriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.transcriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transcriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.transcriptionColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$audio() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.audioColKey);
    }

    @Override
    public void realmSet$audio(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.audioColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.audioColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.audioColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<RealmString> realmGet$meanings() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (meaningsRealmList != null) {
            return meaningsRealmList;
        } else {
            // getModelList returns the native list bound to this row and column; it holds object
            // keys of RealmString rows, not copies of them.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.meaningsColKey);
            meaningsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return meaningsRealmList;
        }
    }

    @Override
    public void realmSet$meanings(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes meanings when the JSON carries it, so that
            // the import fills the list itself afterwards instead of it being filled here first.
            if (proxyState.getExcludeFields$realm().contains("meanings")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // The cast requires a typed Realm. Each unmanaged element is copied in with
                // copyToRealm, creating a row for it, while null and already managed elements are
                // kept as they are.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> managedList = new RealmList<RealmString>();
                for (RealmString linkedObject : value) {
                    if (linkedObject == null || RealmObject.isManaged(linkedObject)) {
                        managedList.add(linkedObject);
                    } else {
                        managedList.add(realm.copyToRealm(linkedObject));
                    }
                }
                value = managedList;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.meaningsColKey);
        // For lists of equal lengths, set each element directly.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Rejects any element that is not a valid managed object of this Realm before its
                // proxy state is read. Outside construction unmanaged elements are not copied, so
                // they are rejected here.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A length mismatch or a null value clears every link first. A stored list of three
            // set to a list of two ends as two addRow calls, and null stops right after the clear,
            // leaving the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<WordPosition> realmGet$positions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (positionsRealmList != null) {
            return positionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.positionsColKey);
            positionsRealmList = new RealmList<WordPosition>(WordPosition.class, osList, proxyState.getRealm$realm());
            return positionsRealmList;
        }
    }

    @Override
    public void realmSet$positions(RealmList<WordPosition> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON import excludes positions when the JSON carries it, so it can fill the list
            // itself afterwards.
            if (proxyState.getExcludeFields$realm().contains("positions")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<WordPosition> managedList = new RealmList<WordPosition>();
                for (WordPosition linkedObject : value) {
                    if (linkedObject == null || RealmObject.isManaged(linkedObject)) {
                        managedList.add(linkedObject);
                    } else {
                        managedList.add(realm.copyToRealm(linkedObject));
                    }
                }
                value = managedList;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.positionsColKey);
        // For lists of equal lengths, set each element directly.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Same managed-object check as for meanings; an unmanaged WordPosition passed
                // after construction is rejected here.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clears all stored position links before appending; with a null value the list stays
            // empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the table layout that the Realm schema is checked against: nine persisted
     * properties, none computed, and uniqueId as the only property whose primary-key flag is set.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The property count of nine has to match the number of add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BookWord", false, 9, 0);
        builder.addPersistedProperty("uniqueId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bookId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("origin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("transcription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("audio", RealmFieldType.STRING, false, false, false);
        // Each link list names its target class by its internal name, "RealmString" or
        // "WordPosition", which must match that class's schema name.
        builder.addPersistedLinkProperty("meanings", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("positions", RealmFieldType.LIST, "WordPosition");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys for a given schema; the result is what accessors later receive through
     * the object context.
     */
    public static BookWordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BookWordColumnInfo(schemaInfo);
    }

    /**
     * Writes one JSON object into the Realm and returns a managed BookWord. With update set, a row
     * whose uniqueId matches is reused; otherwise a new row is created, which requires the
     * uniqueId key to be present. Only keys present in the JSON are written, so an absent key
     * leaves a reused row's column untouched and a JSON null stores null. List elements are
     * imported recursively with the same update flag.
     */
    public static com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list fields that the JSON will fill, so that object creation skips them; a
        // capacity of two covers both lists.
        final List<String> excludeFields = new ArrayList<String>(2);
        com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord obj = null;
        if (update) {
            Table table = realm.getTable(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class);
            // The column info comes from the Realm's own schema, so the search uses the key column
            // of the layout this Realm actually has.
            long pkColumnKey = ((BookWordColumnInfo) realm.getSchema().getColumnInfo(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class)).uniqueIdColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is absent, so with update set, a JSON object
            // without uniqueId searches for a row whose key is null.
            if (json.isNull("uniqueId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uniqueId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is built over the found row with default values refused and
                    // nothing excluded; the finally block clears the thread-local context even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            if (json.has("meanings")) {
                excludeFields.add("meanings");
            }
            if (json.has("positions")) {
                excludeFields.add("positions");
            }
            // A present but null uniqueId creates a row with a null primary key.
            // createObjectInternal is told to accept default values and to skip the excluded
            // lists.
            if (json.has("uniqueId")) {
                if (json.isNull("uniqueId")) {
                    obj = (io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy) realm.createObjectInternal(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy) realm.createObjectInternal(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class, json.getString("uniqueId"), true, excludeFields);
                }
            } else {
                // Without a uniqueId key no row can be created, so the import fails before
                // anything is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueId'.");
            }
        }

        // From here on every write goes through the managed proxy setters, so the caller must be
        // inside a write transaction.
        final com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface objProxy = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) obj;
        // has and isNull together give three cases: an absent key leaves the column alone, null
        // writes null, and any other value is written through getString, which turns a non-string
        // JSON value into its text.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("bookId")) {
            if (json.isNull("bookId")) {
                objProxy.realmSet$bookId(null);
            } else {
                objProxy.realmSet$bookId((String) json.getString("bookId"));
            }
        }
        if (json.has("origin")) {
            if (json.isNull("origin")) {
                objProxy.realmSet$origin(null);
            } else {
                objProxy.realmSet$origin((String) json.getString("origin"));
            }
        }
        if (json.has("transcription")) {
            if (json.isNull("transcription")) {
                objProxy.realmSet$transcription(null);
            } else {
                objProxy.realmSet$transcription((String) json.getString("transcription"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("audio")) {
            if (json.isNull("audio")) {
                objProxy.realmSet$audio(null);
            } else {
                objProxy.realmSet$audio((String) json.getString("audio"));
            }
        }
        if (json.has("meanings")) {
            if (json.isNull("meanings")) {
                objProxy.realmSet$meanings(null);
            } else {
                // Clears the existing links first, so a reused row ends up with exactly the
                // elements of the JSON array; an empty array leaves the list empty.
                objProxy.realmGet$meanings().clear();
                JSONArray array = json.getJSONArray("meanings");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported or updated by the RealmString proxy with the same
                    // update flag and then appended; getJSONObject throws JSONException if an
                    // element is not an object.
                    RealmString item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$meanings().add(item);
                }
            }
        }
        if (json.has("positions")) {
            if (json.isNull("positions")) {
                objProxy.realmSet$positions(null);
            } else {
                // Same clear-then-append import as meanings; the list ends up matching the JSON
                // array exactly.
                objProxy.realmGet$positions().clear();
                JSONArray array = json.getJSONArray("positions");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through the WordPosition proxy's JSON import with the same
                    // update flag before it is appended.
                    WordPosition item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordPositionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$positions().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one BookWord object from a streaming reader into a plain unmanaged instance, then
     * copies it into the Realm with copyToRealm, so an existing row is never updated. Keys are
     * matched by exact name, unknown keys are skipped, and a key that appears twice overwrites its
     * earlier value. The reader must be positioned at the start of an object and is left just past
     * its end.
     */
    @SuppressWarnings("cast")
    public static com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This is a plain BookWord rather than a proxy, so the setter calls below fill its values
        // without touching the Realm.
        com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord obj = new com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord();
        final com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface objProxy = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) obj;
        reader.beginObject();
        // Records that the uniqueId key appeared at all, even with a null value; a missing key can
        // only be detected after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uniqueId")) {
                // Peeking first lets a JSON null be consumed with skipValue, since nextString
                // throws on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uniqueId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uniqueId(null);
                }
                // Set for both the null and non-null branches, so a null primary key still counts
                // as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("bookId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bookId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bookId(null);
                }
            } else if (name.equals("origin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$origin((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$origin(null);
                }
            } else if (name.equals("transcription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$transcription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$transcription(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("audio")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$audio((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$audio(null);
                }
            } else if (name.equals("meanings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$meanings(null);
                } else {
                    // A fresh list is set before reading so elements can be appended through
                    // realmGet$meanings; an empty JSON array leaves an empty list, not null.
                    objProxy.realmSet$meanings(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed by the RealmString proxy from the same reader,
                        // which consumes one array element per call.
                        RealmString item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$meanings().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("positions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$positions(null);
                } else {
                    // Same fresh-list-then-append handling as meanings, for the positions array.
                    objProxy.realmSet$positions(new RealmList<WordPosition>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WordPosition item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordPositionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$positions().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, together with any nested object or array under them.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has already moved past the object when this
        // throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueId'.");
        }
        // The Realm is written only after the whole object has been parsed, so a read failure part
        // way through writes no BookWord row.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to the given row; copy uses it right after creating the row. The
     * thread-local context must be set before the constructor and cleared after it, so that a
     * later proxy on this thread does not pick up this row.
     */
    static com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class), false, Collections.<String> emptyList());
        io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy obj = new io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed BookWord for object. That is the object itself when it already belongs
     * to this Realm file, a cached result when the same source was handled earlier in this copy,
     * an update of the row with the same uniqueId when update is set and such a row exists, and
     * otherwise a fresh copy. The cache maps sources to managed results and is shared with the
     * list elements' proxies, so shared and circular references stay single rows.
     */
    public static com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord copyOrUpdate(Realm realm, BookWordColumnInfo columnInfo, com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live managed object from another thread's Realm is refused outright, before
                // the path is compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object already lives in this Realm, so it is
                // returned as is; a managed object from a different file falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns its earlier result, so it is written
        // once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord) cachedRealmObject;
        }

        com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class);
            long pkColumnKey = columnInfo.uniqueIdColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$uniqueId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // When no row has the key, the update turns into a plain copy, which creates the row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is cached before update runs, so a list element that leads back to
                    // this source resolves to it instead of being copied again.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row from the source; copy creates a new row and passes the
        // original update flag on to list elements.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged BookWord. The seven strings go into one OsObjectBuilder,
     * the row is created in a single step, and then both link lists are filled element by element.
     * A source already copied in the current operation returns its cached result instead.
     */
    public static com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord copy(Realm realm, BookWordColumnInfo columnInfo, com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord) cachedRealmObject;
        }

        com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface realmObjectSource = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) newObject;

        Table table = realm.getTable(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class);
        // The import flags given by the caller are passed through to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uniqueIdColKey, realmObjectSource.realmGet$uniqueId());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.bookIdColKey, realmObjectSource.realmGet$bookId());
        builder.addString(columnInfo.originColKey, realmObjectSource.realmGet$origin());
        builder.addString(columnInfo.transcriptionColKey, realmObjectSource.realmGet$transcription());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.audioColKey, realmObjectSource.realmGet$audio());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy comes from newProxyInstance, so it is bound to the row just created, with
        // default values refused.
        io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmString> meaningsList = realmObjectSource.realmGet$meanings();
        // A null source list is skipped, leaving the new row's list as it was created.
        if (meaningsList != null) {
            RealmList<RealmString> meaningsRealmList = realmObjectCopy.realmGet$meanings();
            meaningsRealmList.clear();
            for (int i = 0; i < meaningsList.size(); i++) {
                RealmString _item = meaningsList.get(i);
                // An element already copied in this operation, such as one shared by two words, is
                // linked again rather than copied twice.
                RealmString cache$item = (RealmString) cache.get(_item);
                if (cache$item != null) {
                    meaningsRealmList.add(cache$item);
                } else {
                    // Otherwise the element goes through the RealmString proxy's copyOrUpdate with
                    // the same Realm, update flag and cache, and its managed result is appended.
                    meaningsRealmList.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), _item, update, cache, flags));
                }
            }
        }

        // Positions follow the same rule as meanings: cached elements are linked again, and new
        // ones go through the WordPosition proxy's copyOrUpdate.
        RealmList<WordPosition> positionsList = realmObjectSource.realmGet$positions();
        if (positionsList != null) {
            RealmList<WordPosition> positionsRealmList = realmObjectCopy.realmGet$positions();
            positionsRealmList.clear();
            for (int i = 0; i < positionsList.size(); i++) {
                WordPosition _item = positionsList.get(i);
                WordPosition cache$item = (WordPosition) cache.get(_item);
                if (cache$item != null) {
                    positionsRealmList.add(cache$item);
                } else {
                    positionsRealmList.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordPositionRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordPositionRealmProxy.WordPositionColumnInfo) realm.getSchema().getColumnInfo(WordPosition.class), _item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one unmanaged BookWord as a new row and returns its object key, writing straight to
     * the native table without building proxies. A live managed object of the same Realm file just
     * returns its existing key. A uniqueId that is already in the table makes this throw, so an
     * existing row is never overwritten. The cache maps each inserted object to its key and is
     * shared with the list elements' insert calls.
     */
    public static long insert(Realm realm, com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class);
        long tableNativePtr = table.getNativePtr();
        BookWordColumnInfo columnInfo = (BookWordColumnInfo) realm.getSchema().getColumnInfo(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class);
        long pkColumnKey = columnInfo.uniqueIdColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$uniqueId();
        // Null and non-null keys are looked up separately, so only one row can have a null
        // uniqueId; a second insert with null fails like any other duplicate.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // For example, inserting a word with uniqueId "w1" when a row with "w1" exists ends
            // here with an exception, before any field is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached as soon as the row exists, before its lists are processed, so later
        // lookups in the same operation find it.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$id();
        // The row is new, so null strings are not written and the cells stay null; the trailing
        // false marks the write as not a default value.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$bookId = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$bookId();
        if (realmGet$bookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
        }
        String realmGet$origin = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$origin();
        if (realmGet$origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originColKey, rowIndex, realmGet$origin, false);
        }
        String realmGet$transcription = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$transcription();
        if (realmGet$transcription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transcriptionColKey, rowIndex, realmGet$transcription, false);
        }
        String realmGet$status = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        String realmGet$audio = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$audio();
        if (realmGet$audio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioColKey, rowIndex, realmGet$audio, false);
        }

        // A null list is skipped. Otherwise each element is linked by key, and it is inserted
        // through the RealmString proxy unless the cache already holds its key.
        RealmList<RealmString> meaningsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$meanings();
        if (meaningsList != null) {
            // Wraps the native list in the new row's meanings column so that keys can be appended
            // in source order.
            OsList meaningsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.meaningsColKey);
            for (RealmString meaningsItem : meaningsList) {
                Long cacheItemIndexmeanings = cache.get(meaningsItem);
                if (cacheItemIndexmeanings == null) {
                    cacheItemIndexmeanings = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.insert(realm, meaningsItem, cache);
                }
                meaningsOsList.addRow(cacheItemIndexmeanings);
            }
        }

        RealmList<WordPosition> positionsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$positions();
        if (positionsList != null) {
            // Same per-element linking for positions, inserting through the WordPosition proxy
            // when the cache has no key.
            OsList positionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.positionsColKey);
            for (WordPosition positionsItem : positionsList) {
                Long cacheItemIndexpositions = cache.get(positionsItem);
                if (cacheItemIndexpositions == null) {
                    cacheItemIndexpositions = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordPositionRealmProxy.insert(realm, positionsItem, cache);
                }
                positionsOsList.addRow(cacheItemIndexpositions);
            }
        }

        return rowIndex;
    }

    /**
     * Inserts a sequence of BookWord objects with the same rules as the single-object insert,
     * resolving the table, column info and native pointer once for the whole loop. Every element
     * must be a BookWord, or the cast inside the loop throws. Objects already in the cache are
     * skipped, so an object repeated in the sequence is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class);
        long tableNativePtr = table.getNativePtr();
        BookWordColumnInfo columnInfo = (BookWordColumnInfo) realm.getSchema().getColumnInfo(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class);
        long pkColumnKey = columnInfo.uniqueIdColKey;
        com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord object = null;
        while (objects.hasNext()) {
            object = (com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator is
            // inserted once, not rejected as a duplicate key.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live managed object of this Realm file gets its existing key cached, and no row is
            // written for it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$uniqueId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A uniqueId already in the table, including one inserted earlier in this loop by
                // a different object, aborts the batch here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            }
            String realmGet$bookId = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$bookId();
            if (realmGet$bookId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
            }
            String realmGet$origin = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$origin();
            if (realmGet$origin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originColKey, rowIndex, realmGet$origin, false);
            }
            String realmGet$transcription = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$transcription();
            if (realmGet$transcription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.transcriptionColKey, rowIndex, realmGet$transcription, false);
            }
            String realmGet$status = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            }
            String realmGet$audio = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$audio();
            if (realmGet$audio != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.audioColKey, rowIndex, realmGet$audio, false);
            }

            RealmList<RealmString> meaningsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$meanings();
            if (meaningsList != null) {
                OsList meaningsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.meaningsColKey);
                for (RealmString meaningsItem : meaningsList) {
                    Long cacheItemIndexmeanings = cache.get(meaningsItem);
                    if (cacheItemIndexmeanings == null) {
                        cacheItemIndexmeanings = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.insert(realm, meaningsItem, cache);
                    }
                    meaningsOsList.addRow(cacheItemIndexmeanings);
                }
            }

            RealmList<WordPosition> positionsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$positions();
            if (positionsList != null) {
                OsList positionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.positionsColKey);
                for (WordPosition positionsItem : positionsList) {
                    Long cacheItemIndexpositions = cache.get(positionsItem);
                    if (cacheItemIndexpositions == null) {
                        cacheItemIndexpositions = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordPositionRealmProxy.insert(realm, positionsItem, cache);
                    }
                    positionsOsList.addRow(cacheItemIndexpositions);
                }
            }

        }
    }

    /**
     * Inserts or overwrites one BookWord and returns its row key; unlike insert, a row with the
     * same uniqueId is reused instead of rejected. Every scalar column is written, so a null in
     * the object clears the stored value, and both link lists are made to match the object's lists
     * exactly. List elements go through their own proxies' insertOrUpdate with the shared cache.
     */
    public static long insertOrUpdate(Realm realm, com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class);
        long tableNativePtr = table.getNativePtr();
        BookWordColumnInfo columnInfo = (BookWordColumnInfo) realm.getSchema().getColumnInfo(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class);
        long pkColumnKey = columnInfo.uniqueIdColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$uniqueId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a row that is found is kept and overwritten field by
        // field below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            // Nulls are written explicitly because the row may be an existing one that still holds
            // older values.
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$bookId = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$bookId();
        if (realmGet$bookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, rowIndex, false);
        }
        String realmGet$origin = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$origin();
        if (realmGet$origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originColKey, rowIndex, realmGet$origin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originColKey, rowIndex, false);
        }
        String realmGet$transcription = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$transcription();
        if (realmGet$transcription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transcriptionColKey, rowIndex, realmGet$transcription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transcriptionColKey, rowIndex, false);
        }
        String realmGet$status = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String realmGet$audio = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$audio();
        if (realmGet$audio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioColKey, rowIndex, realmGet$audio, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioColKey, rowIndex, false);
        }

        // The native list is opened before the check because its current size decides between
        // updating slots and rebuilding the list.
        OsList meaningsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.meaningsColKey);
        RealmList<RealmString> meaningsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$meanings();
        // For example, a stored list of four with a new list of four gives four setRow calls,
        // while a new list of two, or null, removes all four links and then appends two links or
        // none.
        if (meaningsList != null && meaningsList.size() == meaningsOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = meaningsList.size();
            for (int i = 0; i < objects; i++) {
                RealmString meaningsItem = meaningsList.get(i);
                Long cacheItemIndexmeanings = cache.get(meaningsItem);
                if (cacheItemIndexmeanings == null) {
                    // Each element is inserted or updated through the RealmString proxy unless the
                    // cache already holds its key, so an element shared by several words is
                    // written once.
                    cacheItemIndexmeanings = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.insertOrUpdate(realm, meaningsItem, cache);
                }
                meaningsOsList.setRow(i, cacheItemIndexmeanings);
            }
        } else {
            meaningsOsList.removeAll();
            if (meaningsList != null) {
                for (RealmString meaningsItem : meaningsList) {
                    Long cacheItemIndexmeanings = cache.get(meaningsItem);
                    if (cacheItemIndexmeanings == null) {
                        cacheItemIndexmeanings = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.insertOrUpdate(realm, meaningsItem, cache);
                    }
                    meaningsOsList.addRow(cacheItemIndexmeanings);
                }
            }
        }

        OsList positionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.positionsColKey);
        RealmList<WordPosition> positionsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$positions();
        // Same equal-length rule for positions, with elements written through the WordPosition
        // proxy's insertOrUpdate.
        if (positionsList != null && positionsList.size() == positionsOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = positionsList.size();
            for (int i = 0; i < objects; i++) {
                WordPosition positionsItem = positionsList.get(i);
                Long cacheItemIndexpositions = cache.get(positionsItem);
                if (cacheItemIndexpositions == null) {
                    cacheItemIndexpositions = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordPositionRealmProxy.insertOrUpdate(realm, positionsItem, cache);
                }
                positionsOsList.setRow(i, cacheItemIndexpositions);
            }
        } else {
            positionsOsList.removeAll();
            if (positionsList != null) {
                for (WordPosition positionsItem : positionsList) {
                    Long cacheItemIndexpositions = cache.get(positionsItem);
                    if (cacheItemIndexpositions == null) {
                        cacheItemIndexpositions = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordPositionRealmProxy.insertOrUpdate(realm, positionsItem, cache);
                    }
                    positionsOsList.addRow(cacheItemIndexpositions);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table data is looked up once, and the same per-object
     * rules are applied to each element of the iterator. Objects already cached are skipped, and a
     * later object with the same uniqueId as an earlier one overwrites that row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class);
        long tableNativePtr = table.getNativePtr();
        BookWordColumnInfo columnInfo = (BookWordColumnInfo) realm.getSchema().getColumnInfo(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class);
        long pkColumnKey = columnInfo.uniqueIdColKey;
        com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord object = null;
        while (objects.hasNext()) {
            object = (com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord) objects.next();
            // Skips objects already written in this operation, whether by this loop or by an
            // earlier call sharing the cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$uniqueId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Existing rows are reused, so repeated keys in a batch never throw here.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String realmGet$bookId = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$bookId();
            if (realmGet$bookId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, rowIndex, false);
            }
            String realmGet$origin = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$origin();
            if (realmGet$origin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.originColKey, rowIndex, realmGet$origin, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.originColKey, rowIndex, false);
            }
            String realmGet$transcription = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$transcription();
            if (realmGet$transcription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.transcriptionColKey, rowIndex, realmGet$transcription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.transcriptionColKey, rowIndex, false);
            }
            String realmGet$status = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
            }
            String realmGet$audio = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$audio();
            if (realmGet$audio != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.audioColKey, rowIndex, realmGet$audio, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.audioColKey, rowIndex, false);
            }

            OsList meaningsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.meaningsColKey);
            RealmList<RealmString> meaningsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$meanings();
            // Same equal-length rule as in the single-object insertOrUpdate, applied to each
            // object in turn.
            if (meaningsList != null && meaningsList.size() == meaningsOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectsCount = meaningsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmString meaningsItem = meaningsList.get(i);
                    Long cacheItemIndexmeanings = cache.get(meaningsItem);
                    if (cacheItemIndexmeanings == null) {
                        cacheItemIndexmeanings = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.insertOrUpdate(realm, meaningsItem, cache);
                    }
                    meaningsOsList.setRow(i, cacheItemIndexmeanings);
                }
            } else {
                meaningsOsList.removeAll();
                if (meaningsList != null) {
                    for (RealmString meaningsItem : meaningsList) {
                        Long cacheItemIndexmeanings = cache.get(meaningsItem);
                        if (cacheItemIndexmeanings == null) {
                            cacheItemIndexmeanings = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.insertOrUpdate(realm, meaningsItem, cache);
                        }
                        meaningsOsList.addRow(cacheItemIndexmeanings);
                    }
                }
            }

            OsList positionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.positionsColKey);
            RealmList<WordPosition> positionsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) object).realmGet$positions();
            if (positionsList != null && positionsList.size() == positionsOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectsCount = positionsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    WordPosition positionsItem = positionsList.get(i);
                    Long cacheItemIndexpositions = cache.get(positionsItem);
                    if (cacheItemIndexpositions == null) {
                        cacheItemIndexpositions = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordPositionRealmProxy.insertOrUpdate(realm, positionsItem, cache);
                    }
                    positionsOsList.setRow(i, cacheItemIndexpositions);
                }
            } else {
                positionsOsList.removeAll();
                if (positionsList != null) {
                    for (WordPosition positionsItem : positionsList) {
                        Long cacheItemIndexpositions = cache.get(positionsItem);
                        if (cacheItemIndexpositions == null) {
                            cacheItemIndexpositions = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordPositionRealmProxy.insertOrUpdate(realm, positionsItem, cache);
                        }
                        positionsOsList.addRow(cacheItemIndexpositions);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged BookWord from a managed one, copying every string and copying the link
     * lists down to maxDepth. At maxDepth the lists are set to null, and beyond it the method
     * returns null. The cache maps each managed source to its copy and the shallowest depth at
     * which it was reached, so an object met twice gets a single copy.
     */
    public static com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord createDetachedCopy(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source also yields null, so null list elements stay null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord unmanagedObject;
        // The entry is stored before the lists are copied, so a path leading back to this object
        // returns the same copy.
        if (cachedObject == null) {
            unmanagedObject = new com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // When the object is reached again at the same or a deeper level, the existing copy is
            // already at least as complete and is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord) cachedObject.object;
            }
            unmanagedObject = (com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord) cachedObject.object;
            // When it is reached at a shallower level than before, the same copy is refilled below
            // with more depth left. For example, an object first met at depth 2 with maxDepth 2
            // had null lists; met again at depth 1, its lists are copied one level down.
            cachedObject.minDepth = currentDepth;
        }
        com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface unmanagedCopy = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) unmanagedObject;
        com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface realmSource = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$uniqueId(realmSource.realmGet$uniqueId());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$bookId(realmSource.realmGet$bookId());
        unmanagedCopy.realmSet$origin(realmSource.realmGet$origin());
        unmanagedCopy.realmSet$transcription(realmSource.realmGet$transcription());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$audio(realmSource.realmGet$audio());

        // Deep copy of meanings
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list.
            unmanagedCopy.realmSet$meanings(null);
        } else {
            RealmList<RealmString> managedmeaningsList = realmSource.realmGet$meanings();
            RealmList<RealmString> unmanagedmeaningsList = new RealmList<RealmString>();
            // The new list is attached before it is filled. Elements are copied one level deeper,
            // so with currentDepth 0 and maxDepth 1, each RealmString is copied at depth 1.
            unmanagedCopy.realmSet$meanings(unmanagedmeaningsList);
            int nextDepth = currentDepth + 1;
            int size = managedmeaningsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.createDetachedCopy(managedmeaningsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmeaningsList.add(item);
            }
        }

        // Deep copy of positions
        if (currentDepth == maxDepth) {
            // Positions follow the same depth rule: null at the limit, otherwise a new list filled
            // by the WordPosition proxy one level deeper.
            unmanagedCopy.realmSet$positions(null);
        } else {
            RealmList<WordPosition> managedpositionsList = realmSource.realmGet$positions();
            RealmList<WordPosition> unmanagedpositionsList = new RealmList<WordPosition>();
            unmanagedCopy.realmSet$positions(unmanagedpositionsList);
            int nextDepth = currentDepth + 1;
            int size = managedpositionsList.size();
            for (int i = 0; i < size; i++) {
                WordPosition item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordPositionRealmProxy.createDetachedCopy(managedpositionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpositionsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject. The strings and both lists go into one OsObjectBuilder, and a null source list
     * becomes an empty list that clears the stored links. List elements are resolved through the
     * cache or through their proxies' copyOrUpdate with update forced on.
     */
    static com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord update(Realm realm, BookWordColumnInfo columnInfo, com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord realmObject, com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface realmObjectTarget = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) realmObject;
        com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface realmObjectSource = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxyInterface) newObject;
        Table table = realm.getTable(com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The builder receives the full set of values, primary key included, and writes them all
        // in one call at the end.
        builder.addString(columnInfo.uniqueIdColKey, realmObjectSource.realmGet$uniqueId());
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.bookIdColKey, realmObjectSource.realmGet$bookId());
        builder.addString(columnInfo.originColKey, realmObjectSource.realmGet$origin());
        builder.addString(columnInfo.transcriptionColKey, realmObjectSource.realmGet$transcription());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.audioColKey, realmObjectSource.realmGet$audio());
        RealmList<RealmString> meaningsList = realmObjectSource.realmGet$meanings();
        if (meaningsList != null) {
            RealmList<RealmString> meaningsRealmList = new RealmList<RealmString>();
            for (int i = 0; i < meaningsList.size(); i++) {
                RealmString meaningsItem = meaningsList.get(i);
                RealmString cachemeanings = (RealmString) cache.get(meaningsItem);
                if (cachemeanings != null) {
                    meaningsRealmList.add(cachemeanings);
                } else {
                    // Elements not yet handled are copied or updated through the RealmString proxy
                    // with update set to true, whatever flag the caller of copyOrUpdate passed.
                    meaningsRealmList.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), meaningsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.meaningsColKey, meaningsRealmList);
        } else {
            // A null source list is written as an empty list, which removes every stored link.
            builder.addObjectList(columnInfo.meaningsColKey, new RealmList<RealmString>());
        }
        RealmList<WordPosition> positionsList = realmObjectSource.realmGet$positions();
        if (positionsList != null) {
            RealmList<WordPosition> positionsRealmList = new RealmList<WordPosition>();
            for (int i = 0; i < positionsList.size(); i++) {
                WordPosition positionsItem = positionsList.get(i);
                WordPosition cachepositions = (WordPosition) cache.get(positionsItem);
                if (cachepositions != null) {
                    positionsRealmList.add(cachepositions);
                } else {
                    // Position elements are likewise copied or updated with update forced to true.
                    positionsRealmList.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordPositionRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordPositionRealmProxy.WordPositionColumnInfo) realm.getSchema().getColumnInfo(WordPosition.class), positionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.positionsColKey, positionsRealmList);
        } else {
            builder.addObjectList(columnInfo.positionsColKey, new RealmList<WordPosition>());
        }
        // Nothing reaches the row until this call; the builder writes every collected value in one
        // step.
        builder.updateExistingTopLevelObject();
        // The returned object is the proxy made in copyOrUpdate, which now reads the new values
        // from its row.
        return realmObject;
    }

    /**
     * Produces debug text that lists each string, or "null", and shows lists only by element
     * count, for example "{meanings:RealmList<RealmString>[3]}"; an invalid object gives "Invalid
     * object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so the getters below run only on a valid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BookWord = proxy[");
        stringBuilder.append("{uniqueId:");
        stringBuilder.append(realmGet$uniqueId() != null ? realmGet$uniqueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookId:");
        stringBuilder.append(realmGet$bookId() != null ? realmGet$bookId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origin:");
        stringBuilder.append(realmGet$origin() != null ? realmGet$origin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transcription:");
        stringBuilder.append(realmGet$transcription() != null ? realmGet$transcription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audio:");
        stringBuilder.append(realmGet$audio() != null ? realmGet$audio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meanings:");
        // Only the size is read, which also creates and caches the meanings list if no list had
        // been requested yet.
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$meanings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positions:");
        stringBuilder.append("RealmList<WordPosition>[").append(realmGet$positions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the Realm internals and other proxies access to this object's Realm and row, as used
     * by checkValidObject and by the copy and insert paths.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes by Realm file path, table name and object key in the usual 31-based form. The version
     * is not included, so objects that equals treats as different can share a hash, while equal
     * objects always hash the same.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: a key of 4294967303 (2^32 + 7) gives 4294967303 ^ 1 =
        // 4294967302, which casts to 6.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the class, Realm file path, frozen state,
     * version, table name and object key, so a frozen view and a live view of one row are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so only proxies of this exact class can be
        // equal; an unmanaged BookWord never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy aBookWord = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aBookWord.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different versions of the same file, such as frozen snapshots taken at
        // different times, compare unequal even when they refer to the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBookWord.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Only reached after the table names matched, so the same key in a different table has
        // already been ruled out.
        if (proxyState.getRow$realm().getObjectKey() != aBookWord.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Returns the class name used by the schema: the same string as
     * ClassNameHelper.INTERNAL_CLASS_NAME and as the name passed to getObjectSchemaInfo and to the
     * schema builder.
     */
    public static String getSimpleClassName() {
        return "BookWord";
    }

    /**
     * Exposes the table's internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BookWord";
    }
}
