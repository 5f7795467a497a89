/*
 * Backs the Paragraph model with a row in a Realm database: each realmGet$/realmSet$ accessor
 * reads or writes one column of the bound row through proxyState, using the column keys held in
 * ParagraphColumnInfo. Static helpers move whole Paragraph graphs into the database in several
 * ways: from a JSONObject or a streaming JsonReader, by copying or updating an object, by writing
 * rows directly with native table calls, or by detaching a managed object back into plain objects.
 * Every helper finds rows by the uniqueId primary key. Each one reaches the BookWord,
 * BookAudioReplica, BookAudioHitmap and AttributeModel list columns through those classes' own
 * proxy helpers, passing along one cache so that an object reached twice is handled once. A proxy
 * gets its realm, row and column info from the thread-local BaseRealm.objectContext, so every
 * place here that builds one fills that context first and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.AttributeModel;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookAudioHitmap;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookAudioReplica;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.Paragraph;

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
 * Extending Paragraph lets a database-backed instance be passed anywhere a Paragraph is expected.
 * Each accessor overridden below reads or writes the bound row instead of an in-memory field, so a
 * value set on one proxy is seen by every other proxy of the same row and database instance.
 */
public class com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy extends Paragraph
        implements RealmObjectProxy, com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface {

    /**
     * Maps each of the eleven Paragraph properties to the column key that the open database
     * reports for it. The keys are looked up by name once per schema and then used by every
     * accessor and static helper in this class. A property added to the model therefore needs a
     * key field, a lookup in the first constructor and a line in copy.
     */
    static final class ParagraphColumnInfo extends ColumnInfo {
        /**
         * Each key is the opaque value that addColumnDetails returns for the named property; code
         * in this class only stores these keys and passes them on, and never computes them.
         */
        long uniqueIdColKey;
        long positionColKey;
        long bookIdColKey;
        long textColKey;
        long startIndexColKey;
        long endIndexColKey;
        /**
         * These four keys, wordsColKey through attributesColKey, identify link-list columns, which
         * are read through Row.getModelList or new OsList rather than through scalar getters.
         */
        long wordsColKey;
        long audioReplicasColKey;
        long hitmapColKey;
        long attributesColKey;
        long doneColKey;

        ParagraphColumnInfo(OsSchemaInfo schemaInfo) {
            // 11 matches the number of addColumnDetails calls that follow and the property count
            // given to the schema builder in createExpectedObjectSchemaInfo.
            super(11);
            // Looks up the "Paragraph" class in the given schema; the same string appears in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, and all four
            // must agree.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Paragraph");
            // Each call passes the same string as both the field name and the stored property
            // name, so in this model the Java names and the stored names are identical.
            this.uniqueIdColKey = addColumnDetails("uniqueId", "uniqueId", objectSchemaInfo);
            this.positionColKey = addColumnDetails("position", "position", objectSchemaInfo);
            this.bookIdColKey = addColumnDetails("bookId", "bookId", objectSchemaInfo);
            this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
            this.startIndexColKey = addColumnDetails("startIndex", "startIndex", objectSchemaInfo);
            this.endIndexColKey = addColumnDetails("endIndex", "endIndex", objectSchemaInfo);
            this.wordsColKey = addColumnDetails("words", "words", objectSchemaInfo);
            this.audioReplicasColKey = addColumnDetails("audioReplicas", "audioReplicas", objectSchemaInfo);
            this.hitmapColKey = addColumnDetails("hitmap", "hitmap", objectSchemaInfo);
            this.attributesColKey = addColumnDetails("attributes", "attributes", objectSchemaInfo);
            this.doneColKey = addColumnDetails("done", "done", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base constructor receives the source and the
         * mutability flag, then copy(src, this) fills in the eleven keys that only this subclass
         * holds.
         */
        ParagraphColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a separate ColumnInfo with the requested mutability, carrying the same
            // eleven keys as this one.
            return new ParagraphColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts require both arguments to be ParagraphColumnInfo, and the column info of
            // any other model fails here with ClassCastException. The keys are copied one by one,
            // so a key left out of this list would keep a zero or stale value in the destination.
            final ParagraphColumnInfo src = (ParagraphColumnInfo) rawSrc;
            final ParagraphColumnInfo dst = (ParagraphColumnInfo) rawDst;
            dst.uniqueIdColKey = src.uniqueIdColKey;
            dst.positionColKey = src.positionColKey;
            dst.bookIdColKey = src.bookIdColKey;
            dst.textColKey = src.textColKey;
            dst.startIndexColKey = src.startIndexColKey;
            dst.endIndexColKey = src.endIndexColKey;
            dst.wordsColKey = src.wordsColKey;
            dst.audioReplicasColKey = src.audioReplicasColKey;
            dst.hitmapColKey = src.hitmapColKey;
            dst.attributesColKey = src.attributesColKey;
            dst.doneColKey = src.doneColKey;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo to every caller;
     * it describes the Paragraph properties this proxy reads and writes.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. It binds this proxy to one database instance and
     * one row, and every accessor goes through it.
     */
    private ProxyState<Paragraph> proxyState;
    /**
     * Column keys of the database this proxy belongs to, taken from the object context together
     * with the row, so that they always match the bound table.
     */
    private ParagraphColumnInfo columnInfo;
    /**
     * Wrappers over the four link-list columns, each built on first use. After that, the same
     * RealmList instance is returned for as long as the proxy lives.
     */
    private RealmList<BookWord> wordsRealmList;
    private RealmList<BookAudioReplica> audioReplicasRealmList;
    private RealmList<BookAudioHitmap> hitmapRealmList;
    private RealmList<AttributeModel> attributesRealmList;

    /**
     * Proxies are created only inside this package, and only after the thread-local object context
     * has been filled. The constructor body dereferences proxyState, which only
     * realm$injectObjectContext assigns, so that method must already have run for this instance.
     * Marking construction finished switches the setters below from their construction branch to
     * ordinary writes.
     */
    com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so an existing proxy cannot be rebound to a different
        // row.
        if (this.proxyState != null) {
            return;
        }

        // The context is a per-thread slot that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before building a proxy. Reading it here copies
        // the realm, row, column info, accept-default flag and excluded field names into this
        // proxy's own state.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with Paragraph column info; all three callers
        // pass the Paragraph entry from the schema or its ParagraphColumnInfo argument.
        this.columnInfo = (ParagraphColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Paragraph>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$uniqueId() {
        // checkIfValid runs before every read, so the database instance is checked before the row
        // is touched; every getter in this class follows the same order.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniqueIdColKey);
    }

    public void realmSet$uniqueId(String value) {
        // During construction the call does nothing, because the row already holds the key it was
        // created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, the primary key cannot be changed: after the validity check this
        // setter always throws, even when the new value equals the current key.
        throw new RealmException("Primary key field 'uniqueId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public long realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.positionColKey);
    }

    public void realmSet$position(long value) {
        // During construction a setter writes only when the context allows default values. The
        // value is then written through the table by object key, with the trailing true used for
        // every construction-time write in this class. The setter returns without the validity
        // check that ordinary writes perform.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.positionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Ordinary path: after the validity check, the long is written directly to the position
        // column of the bound row.
        proxyState.getRow$realm().setLong(columnInfo.positionColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$bookId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bookIdColKey);
    }

    /**
     * bookId may be null. A null is stored as a column null, both during construction and
     * afterwards, rather than being turned into an empty string; text below follows the same rule.
     */
    public void realmSet$bookId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bookIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The null branch matters because setString is given only non-null values; passing null
        // here clears the stored bookId.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bookIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textColKey);
    }

    public void realmSet$text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.textColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.textColKey, value);
        }
    }

    /**
     * startIndex and endIndex are stored as two independent longs. Nothing in this class checks
     * that one is not greater than the other, or compares them with the length of text.
     */
    @SuppressWarnings("cast")
    public long realmGet$startIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.startIndexColKey);
    }

    public void realmSet$startIndex(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startIndexColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startIndexColKey, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$endIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.endIndexColKey);
    }

    public void realmSet$endIndex(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.endIndexColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.endIndexColKey, value);
    }

    /**
     * On first use, a RealmList is built over the row's native list, so reads and writes through
     * it go directly to the database. Because it is kept in wordsRealmList, later calls return the
     * same wrapper; audioReplicas, hitmap and attributes below work the same way.
     */
    @SuppressWarnings("cast")
    public RealmList<BookWord> realmGet$words() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (wordsRealmList != null) {
            return wordsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.wordsColKey);
            wordsRealmList = new RealmList<BookWord>(BookWord.class, osList, proxyState.getRealm$realm());
            return wordsRealmList;
        }
    }

    /**
     * Replaces the stored BookWord links with the contents of value. During construction it does
     * nothing when defaults are refused, or when "words" is among the excluded fields.
     * createOrUpdateUsingJsonObject adds that name when its JSON carries the key, so the list is
     * written only once, from the JSON.
     */
    public void realmSet$words(RealmList<BookWord> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("words")) {
                return;
            }
            // An unmanaged list cannot be linked as it is, so a new list is built. Each unmanaged
            // element is copied in with copyToRealm, while null and already managed elements are
            // kept as they are. The construction block has no return, so execution falls through
            // to the write below with the converted list.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<BookWord> original = value;
                value = new RealmList<BookWord>();
                for (BookWord item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.wordsColKey);
        // When the sizes match, each slot is overwritten in place: 3 stored links and a 3-element
        // value give setRow at indexes 0, 1 and 2. Each element is passed to checkValidObject and
        // then cast to RealmObjectProxy to read its object key, so an element that is not a proxy
        // cannot be stored.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BookWord linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise the list is emptied first and then rebuilt by appending. With 3 stored
            // links and a 2-element value, the result holds exactly the 2 new links. A null value
            // returns right after the clear, leaving an empty list rather than a null column.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BookWord linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<BookAudioReplica> realmGet$audioReplicas() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (audioReplicasRealmList != null) {
            return audioReplicasRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.audioReplicasColKey);
            audioReplicasRealmList = new RealmList<BookAudioReplica>(BookAudioReplica.class, osList, proxyState.getRealm$realm());
            return audioReplicasRealmList;
        }
    }

    /**
     * Follows the same rules as realmSet$words, with "audioReplicas" as the field name checked
     * against the excluded fields during construction.
     */
    public void realmSet$audioReplicas(RealmList<BookAudioReplica> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("audioReplicas")) {
                return;
            }
            // As for words, unmanaged BookAudioReplica elements are copied in one by one, and null
            // or managed ones are kept, before any link is written.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<BookAudioReplica> original = value;
                value = new RealmList<BookAudioReplica>();
                for (BookAudioReplica item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.audioReplicasColKey);
        // In-place overwrite when the stored list and value have the same length; any other
        // length, or a null value, takes the clear-and-append branch.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BookAudioReplica linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BookAudioReplica linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<BookAudioHitmap> realmGet$hitmap() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (hitmapRealmList != null) {
            return hitmapRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hitmapColKey);
            hitmapRealmList = new RealmList<BookAudioHitmap>(BookAudioHitmap.class, osList, proxyState.getRealm$realm());
            return hitmapRealmList;
        }
    }

    /**
     * Same rules as realmSet$words, keyed on "hitmap" in the excluded fields; the elements must
     * end up as managed BookAudioHitmap proxies before their keys are read.
     */
    public void realmSet$hitmap(RealmList<BookAudioHitmap> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("hitmap")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<BookAudioHitmap> original = value;
                value = new RealmList<BookAudioHitmap>();
                for (BookAudioHitmap item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hitmapColKey);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BookAudioHitmap linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BookAudioHitmap linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<AttributeModel> realmGet$attributes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (attributesRealmList != null) {
            return attributesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attributesColKey);
            attributesRealmList = new RealmList<AttributeModel>(AttributeModel.class, osList, proxyState.getRealm$realm());
            return attributesRealmList;
        }
    }

    /**
     * Same rules as realmSet$words, keyed on "attributes"; a null value leaves the stored
     * attributes list empty.
     */
    public void realmSet$attributes(RealmList<AttributeModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("attributes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AttributeModel> original = value;
                value = new RealmList<AttributeModel>();
                for (AttributeModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attributesColKey);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AttributeModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AttributeModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$done() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.doneColKey);
    }

    /**
     * done is a required boolean, so unlike bookId this setter has no null branch;
     * construction-time writes follow the same accept-default rule as position.
     */
    public void realmSet$done(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.doneColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.doneColKey, value);
    }

    /**
     * Declares the schema this proxy expects: 11 persisted properties and 0 computed ones. In each
     * addPersistedProperty call, the three flags mark primary key, indexed and required. uniqueId
     * is the primary key but is not required, so a null key is allowed, which matches the
     * findFirstNull lookups elsewhere in this class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Paragraph", false, 11, 0);
        builder.addPersistedProperty("uniqueId", RealmFieldType.STRING, true, false, false);
        // position, startIndex, endIndex and done are marked required, which matches the JSON
        // readers rejecting null for them. bookId and text are not required, which matches their
        // null branches.
        builder.addPersistedProperty("position", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("bookId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("endIndex", RealmFieldType.INTEGER, false, false, true);
        // Each link list names its target by internal class name; the names must match the schema
        // entries of the corresponding proxies.
        builder.addPersistedLinkProperty("words", RealmFieldType.LIST, "BookWord");
        builder.addPersistedLinkProperty("audioReplicas", RealmFieldType.LIST, "BookAudioReplica");
        builder.addPersistedLinkProperty("hitmap", RealmFieldType.LIST, "BookAudioHitmap");
        builder.addPersistedLinkProperty("attributes", RealmFieldType.LIST, "AttributeModel");
        builder.addPersistedProperty("done", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an open database; the result maps each property name to that
     * database's column key.
     */
    public static ParagraphColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ParagraphColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Paragraph";
    }

    /**
     * Holds the same internal name that getSimpleClassName returns, as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Paragraph";
    }

    /**
     * Builds or updates a managed Paragraph from a JSONObject. When update is true, it first looks
     * for a row with the same uniqueId and binds a proxy to that row; if there is no such row, or
     * update is false, it creates a row with the key. Each property present in the JSON is then
     * written through the proxy setters, and properties missing from the JSON keep their current
     * or default values.
     */
    @SuppressWarnings("cast")
    public static Paragraph createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Each list key present in the JSON is recorded, so the construction-time list setters
        // skip it; the lists are filled from the JSON further down, after construction has
        // finished. The capacity of 4 covers the four list properties.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("words")) {
            excludeFields.add("words");
        }
        if (json.has("audioReplicas")) {
            excludeFields.add("audioReplicas");
        }
        if (json.has("hitmap")) {
            excludeFields.add("hitmap");
        }
        if (json.has("attributes")) {
            excludeFields.add("attributes");
        }
        Paragraph obj = null;
        if (update) {
            Table table = realm.getTable(Paragraph.class);
            ParagraphColumnInfo columnInfo = (ParagraphColumnInfo) realm.getSchema().getColumnInfo(Paragraph.class);
            // The primary key column is the only lookup column; a row is matched by uniqueId
            // alone.
            long pkColumnKey = columnInfo.uniqueIdColKey;
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull is true both for an explicit null and for a missing key. So with
            // update set, a JSON object without uniqueId searches for the row whose key is null:
            // if such a row exists it is updated, and otherwise the has check further down throws.
            if (json.isNull("uniqueId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uniqueId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled for exactly one construction and cleared in finally,
                    // so a failure while building the proxy leaves no row binding behind for the
                    // next proxy on this thread. Passing false and an empty list means no defaults
                    // are applied and no fields are excluded, so the existing row keeps its values
                    // until the JSON overwrites them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Paragraph.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null either when update was false or when no row had the key; in both cases
        // a new row is required.
        if (obj == null) {
            // A new row needs its key at creation, so a JSON object without uniqueId is rejected
            // here, while an explicit JSON null creates the row with a null key. The exclusion
            // list built above goes with the creation call.
            if (json.has("uniqueId")) {
                if (json.isNull("uniqueId")) {
                    obj = (io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy) realm.createObjectInternal(Paragraph.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy) realm.createObjectInternal(Paragraph.class, json.getString("uniqueId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueId'.");
            }
        }
        final com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface objProxy = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) obj;
        // Each scalar is written only when its key is present. An explicit null on a required
        // property throws IllegalArgumentException; properties handled before it have already been
        // written by then.
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
            } else {
                objProxy.realmSet$position((long) json.getLong("position"));
            }
        }
        // bookId and text accept an explicit JSON null and store it, so sending null clears a
        // previously stored value on an updated row.
        if (json.has("bookId")) {
            if (json.isNull("bookId")) {
                objProxy.realmSet$bookId(null);
            } else {
                objProxy.realmSet$bookId((String) json.getString("bookId"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                objProxy.realmSet$text(null);
            } else {
                objProxy.realmSet$text((String) json.getString("text"));
            }
        }
        // startIndex and endIndex follow the same rule as position: a present null throws, and a
        // missing key leaves the column as it was.
        if (json.has("startIndex")) {
            if (json.isNull("startIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startIndex' to null.");
            } else {
                objProxy.realmSet$startIndex((long) json.getLong("startIndex"));
            }
        }
        if (json.has("endIndex")) {
            if (json.isNull("endIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endIndex' to null.");
            } else {
                objProxy.realmSet$endIndex((long) json.getLong("endIndex"));
            }
        }
        // A JSON null empties the list through realmSet$words(null). An array replaces the
        // contents: the managed list is cleared, then each element is created or updated through
        // BookWordRealmProxy.createOrUpdateUsingJsonObject with the same update flag and appended
        // in array order. An empty array leaves an empty list.
        if (json.has("words")) {
            if (json.isNull("words")) {
                objProxy.realmSet$words(null);
            } else {
                objProxy.realmGet$words().clear();
                JSONArray array = json.getJSONArray("words");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must itself be a JSON object, because getJSONObject is
                    // used; a number or string in the array makes org.json throw JSONException.
                    BookWord item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$words().add(item);
                }
            }
        }
        // Same handling as words, with elements built through BookAudioReplicaRealmProxy; the list
        // is cleared before the first element is added.
        if (json.has("audioReplicas")) {
            if (json.isNull("audioReplicas")) {
                objProxy.realmSet$audioReplicas(null);
            } else {
                objProxy.realmGet$audioReplicas().clear();
                JSONArray array = json.getJSONArray("audioReplicas");
                for (int i = 0; i < array.length(); i++) {
                    BookAudioReplica item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioReplicaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$audioReplicas().add(item);
                }
            }
        }
        // Same handling for hitmap, with elements built by BookAudioHitmapRealmProxy using the
        // caller's update flag.
        if (json.has("hitmap")) {
            if (json.isNull("hitmap")) {
                objProxy.realmSet$hitmap(null);
            } else {
                objProxy.realmGet$hitmap().clear();
                JSONArray array = json.getJSONArray("hitmap");
                for (int i = 0; i < array.length(); i++) {
                    BookAudioHitmap item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$hitmap().add(item);
                }
            }
        }
        // Same handling for attributes, with elements built by AttributeModelRealmProxy.
        if (json.has("attributes")) {
            if (json.isNull("attributes")) {
                objProxy.realmSet$attributes(null);
            } else {
                objProxy.realmGet$attributes().clear();
                JSONArray array = json.getJSONArray("attributes");
                for (int i = 0; i < array.length(); i++) {
                    AttributeModel item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$attributes().add(item);
                }
            }
        }
        // done is required, so a present null throws, as with the other non-nullable scalars.
        if (json.has("done")) {
            if (json.isNull("done")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'done' to null.");
            } else {
                objProxy.realmSet$done((boolean) json.getBoolean("done"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Paragraph, then copies it into the
     * database with a single copyToRealm. There is no update branch: this method does not look up
     * an existing row with the same uniqueId.
     */
    @SuppressWarnings("cast")
    public static Paragraph createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Paragraph obj = new Paragraph();
        final com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface objProxy = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether uniqueId appeared at all, including as null, because with a stream the
        // key can only be checked once every name has been read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uniqueId")) {
                // A null token is consumed with skipValue before moving on; without that, the
                // reader would still sit on the value when nextName is called for the next
                // property.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uniqueId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uniqueId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("position")) {
                // For a required property, the null is consumed before the exception is thrown, so
                // the reader stands just past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
                } else {
                    objProxy.realmSet$position((long) reader.nextLong());
                }
            } else if (name.equals("bookId")) {
                // bookId and text take the null branch as a stored null, after the token is
                // consumed.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bookId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bookId(null);
                }
            } else if (name.equals("text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                }
            } else if (name.equals("startIndex")) {
                // startIndex and endIndex reject null the same way position does; a number outside
                // long range makes nextLong fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startIndex' to null.");
                } else {
                    objProxy.realmSet$startIndex((long) reader.nextLong());
                }
            } else if (name.equals("endIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'endIndex' to null.");
                } else {
                    objProxy.realmSet$endIndex((long) reader.nextLong());
                }
            } else if (name.equals("words")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$words(null);
                } else {
                    // A fresh list is set first and then filled in place through realmGet$words,
                    // which relies on the getter returning the list just set. Nested objects are
                    // read from the same reader, one element at a time, by
                    // BookWordRealmProxy.createUsingJsonStream.
                    objProxy.realmSet$words(new RealmList<BookWord>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BookWord item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$words().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("audioReplicas")) {
                // audioReplicas, hitmap and attributes below follow the same pattern: a null token
                // clears the list, and an array is read element by element by the matching proxy's
                // stream reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$audioReplicas(null);
                } else {
                    objProxy.realmSet$audioReplicas(new RealmList<BookAudioReplica>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BookAudioReplica item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioReplicaRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$audioReplicas().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hitmap")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hitmap(null);
                } else {
                    objProxy.realmSet$hitmap(new RealmList<BookAudioHitmap>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BookAudioHitmap item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$hitmap().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("attributes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attributes(null);
                } else {
                    objProxy.realmSet$attributes(new RealmList<AttributeModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AttributeModel item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$attributes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("done")) {
                // done accepts only a boolean token; null throws after being consumed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'done' to null.");
                } else {
                    objProxy.realmSet$done((boolean) reader.nextBoolean());
                }
            } else {
                // A name that matches no property is skipped together with its whole value, nested
                // objects and arrays included, so extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The missing-key check comes after endObject. Up to this point the Paragraph itself
        // exists only as an unmanaged object and has not been written.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueId'.");
        }
        // copyToRealm copies the unmanaged object into the database and returns its managed
        // counterpart, which is what the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is loaded with the row and
     * the schema's Paragraph column info, the constructor reads it, and the context is cleared so
     * the next proxy on this thread starts from an empty slot.
     */
    static com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false and an empty list mean no default values and no excluded fields, so constructing
        // the proxy leaves the row's stored values untouched.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Paragraph.class), false, Collections.<String> emptyList());
        com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy obj = new com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any Paragraph into a managed one belonging to realm. A live proxy from the same
     * database file is returned unchanged, and one belonging to an instance on another thread is
     * refused. Anything else goes through the cache, then either update onto the row that has the
     * same uniqueId, or copy into a new row.
     */
    public static Paragraph copyOrUpdate(Realm realm, ParagraphColumnInfo columnInfo, Paragraph object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones, because isFrozen
        // is tested first. Proxies whose realm is null also fall through.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy of the same file opened
                // on another thread throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy of a different file on the same thread does not return here; its values
                // are read through its getters and written into this database.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps the source objects already handled in this operation to their managed
        // results, so an object reached twice in one graph yields a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Paragraph) cachedRealmObject;
        } else {
            Paragraph realmObject = null;
            // canUpdate starts as the caller's flag and drops to false when no row has the key, so
            // update=true still creates a new row for a key that has not been seen.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Paragraph.class);
                long pkColumnKey = columnInfo.uniqueIdColKey;
                String value = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$uniqueId();
                long rowIndex = Table.NO_MATCH;
                // A null uniqueId is looked up with findFirstNull, which matches the nullable
                // primary key declared in the schema.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstString(pkColumnKey, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy();
                        // The proxy for the found row is cached before update recurses into the
                        // lists, so a link back to this source object resolves to the same row
                        // instead of starting another lookup.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from an object that is not yet in this database. The scalars go into a
     * single OsObjectBuilder write, the proxy is wrapped around the new row and cached, and then
     * the four lists are filled element by element.
     */
    public static Paragraph copy(Realm realm, ParagraphColumnInfo columnInfo, Paragraph newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Paragraph) cachedRealmObject;
        } else {
            com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface realmObjectSource = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) newObject;
            Table table = realm.getTable(Paragraph.class);
            // flags go to the builder and to every nested copyOrUpdate, so the caller's import
            // flags apply to the whole graph.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.uniqueIdColKey, realmObjectSource.realmGet$uniqueId());
            builder.addInteger(columnInfo.positionColKey, realmObjectSource.realmGet$position());
            builder.addString(columnInfo.bookIdColKey, realmObjectSource.realmGet$bookId());
            builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
            builder.addInteger(columnInfo.startIndexColKey, realmObjectSource.realmGet$startIndex());
            builder.addInteger(columnInfo.endIndexColKey, realmObjectSource.realmGet$endIndex());
            builder.addBoolean(columnInfo.doneColKey, realmObjectSource.realmGet$done());
            // createNewObject writes the row with every scalar column at once, primary key
            // included. The list columns are not part of the builder and are filled in afterwards
            // through the new proxy.
            com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Caching before the lists are filled lets a cyclic link back to newObject reuse
            // realmObjectCopy instead of recursing without end.
            cache.put(newObject, realmObjectCopy);
            RealmList<BookWord> wordsList = realmObjectSource.realmGet$words();
            // A null source list is skipped, leaving the new row's list empty. Otherwise the
            // target is cleared and each element, in source order, is taken from the cache or
            // copied with copyOrUpdate using the caller's update flag.
            if (wordsList != null) {
                RealmList<BookWord> wordsRealmList = realmObjectCopy.realmGet$words();
                wordsRealmList.clear();
                for (int i = 0; i < wordsList.size(); i++) {
                    BookWord wordsItem = wordsList.get(i);
                    BookWord cachewords = (BookWord) cache.get(wordsItem);
                    if (cachewords != null) {
                        wordsRealmList.add(cachewords);
                    } else {
                        wordsRealmList.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.BookWordColumnInfo) realm.getSchema().getColumnInfo(BookWord.class), wordsItem, update, cache, flags));
                    }
                }
            }
            // audioReplicas, hitmap and attributes are filled the same way, each element resolved
            // through the cache first and otherwise through its own class's copyOrUpdate and
            // column info.
            RealmList<BookAudioReplica> audioReplicasList = realmObjectSource.realmGet$audioReplicas();
            if (audioReplicasList != null) {
                RealmList<BookAudioReplica> audioReplicasRealmList = realmObjectCopy.realmGet$audioReplicas();
                audioReplicasRealmList.clear();
                for (int i = 0; i < audioReplicasList.size(); i++) {
                    BookAudioReplica audioReplicasItem = audioReplicasList.get(i);
                    BookAudioReplica cacheaudioReplicas = (BookAudioReplica) cache.get(audioReplicasItem);
                    if (cacheaudioReplicas != null) {
                        audioReplicasRealmList.add(cacheaudioReplicas);
                    } else {
                        audioReplicasRealmList.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioReplicaRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioReplicaRealmProxy.BookAudioReplicaColumnInfo) realm.getSchema().getColumnInfo(BookAudioReplica.class), audioReplicasItem, update, cache, flags));
                    }
                }
            }
            RealmList<BookAudioHitmap> hitmapList = realmObjectSource.realmGet$hitmap();
            if (hitmapList != null) {
                RealmList<BookAudioHitmap> hitmapRealmList = realmObjectCopy.realmGet$hitmap();
                hitmapRealmList.clear();
                for (int i = 0; i < hitmapList.size(); i++) {
                    BookAudioHitmap hitmapItem = hitmapList.get(i);
                    BookAudioHitmap cachehitmap = (BookAudioHitmap) cache.get(hitmapItem);
                    if (cachehitmap != null) {
                        hitmapRealmList.add(cachehitmap);
                    } else {
                        hitmapRealmList.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxy.BookAudioHitmapColumnInfo) realm.getSchema().getColumnInfo(BookAudioHitmap.class), hitmapItem, update, cache, flags));
                    }
                }
            }
            RealmList<AttributeModel> attributesList = realmObjectSource.realmGet$attributes();
            if (attributesList != null) {
                RealmList<AttributeModel> attributesRealmList = realmObjectCopy.realmGet$attributes();
                attributesRealmList.clear();
                for (int i = 0; i < attributesList.size(); i++) {
                    AttributeModel attributesItem = attributesList.get(i);
                    AttributeModel cacheattributes = (AttributeModel) cache.get(attributesItem);
                    if (cacheattributes != null) {
                        attributesRealmList.add(cacheattributes);
                    } else {
                        attributesRealmList.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxy.AttributeModelColumnInfo) realm.getSchema().getColumnInfo(AttributeModel.class), attributesItem, update, cache, flags));
                    }
                }
            }
            // The returned proxy is the cached one, so a later request for the same source object
            // within this operation returns this same instance.
            return realmObjectCopy;
        }
    }

    /**
     * Writes an object into the table with native calls, without building a proxy, and returns the
     * row key. The cache maps each handled object to its row key, so shared or cyclic references
     * link to a single row.
     */
    public static long insert(Realm realm, Paragraph object, Map<RealmModel, Long> cache) {
        // An object that is already a live proxy of this same file needs no write, and its
        // existing key is returned. Unlike the iterator version below, this shortcut does not add
        // the object to the cache.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Paragraph.class);
        long tableNativePtr = table.getNativePtr();
        ParagraphColumnInfo columnInfo = (ParagraphColumnInfo) realm.getSchema().getColumnInfo(Paragraph.class);
        long pkColumnKey = columnInfo.uniqueIdColKey;
        long rowIndex = Table.NO_MATCH;
        // The key is read through the interface getter, so plain objects and proxies of other
        // files are handled alike.
        Object primaryKeyValue = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$uniqueId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // insert never overwrites. A row found with the same uniqueId is passed to
        // throwDuplicatePrimaryKeyException rather than reused, so inserting two distinct
        // unmanaged paragraphs both keyed "a" fails on the second one. An unknown key creates the
        // row with that key already set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the lists are written, so a nested element that links back
        // to this object finds the key instead of inserting the object again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$position(), false);
        String realmGet$bookId = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$bookId();
        // A null string is simply not written, so the column keeps the value a freshly created row
        // has. insertOrUpdate writes an explicit null instead, because its row may hold an older
        // value.
        if (realmGet$bookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
        }
        String realmGet$text = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startIndexColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$startIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endIndexColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$endIndex(), false);
        RealmList<BookWord> wordsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$words();
        // A null source list writes nothing. Otherwise each element is appended by row key, taken
        // from the cache or obtained by inserting the element through its own proxy class. The
        // same element listed twice gives two links to one row.
        if (wordsList != null) {
            OsList wordsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wordsColKey);
            for (BookWord wordsItem : wordsList) {
                Long cacheItemIndexwords = cache.get(wordsItem);
                if (cacheItemIndexwords == null) {
                    cacheItemIndexwords = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.insert(realm, wordsItem, cache);
                }
                wordsOsList.addRow(cacheItemIndexwords);
            }
        }
        RealmList<BookAudioReplica> audioReplicasList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$audioReplicas();
        if (audioReplicasList != null) {
            OsList audioReplicasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.audioReplicasColKey);
            for (BookAudioReplica audioReplicasItem : audioReplicasList) {
                Long cacheItemIndexaudioReplicas = cache.get(audioReplicasItem);
                if (cacheItemIndexaudioReplicas == null) {
                    cacheItemIndexaudioReplicas = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioReplicaRealmProxy.insert(realm, audioReplicasItem, cache);
                }
                audioReplicasOsList.addRow(cacheItemIndexaudioReplicas);
            }
        }
        RealmList<BookAudioHitmap> hitmapList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$hitmap();
        if (hitmapList != null) {
            OsList hitmapOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hitmapColKey);
            for (BookAudioHitmap hitmapItem : hitmapList) {
                Long cacheItemIndexhitmap = cache.get(hitmapItem);
                if (cacheItemIndexhitmap == null) {
                    cacheItemIndexhitmap = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxy.insert(realm, hitmapItem, cache);
                }
                hitmapOsList.addRow(cacheItemIndexhitmap);
            }
        }
        RealmList<AttributeModel> attributesList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$attributes();
        if (attributesList != null) {
            OsList attributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attributesColKey);
            for (AttributeModel attributesItem : attributesList) {
                Long cacheItemIndexattributes = cache.get(attributesItem);
                if (cacheItemIndexattributes == null) {
                    cacheItemIndexattributes = com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxy.insert(realm, attributesItem, cache);
                }
                attributesOsList.addRow(cacheItemIndexattributes);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.doneColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$done(), false);
        return rowIndex;
    }

    /**
     * Same row writing as the single-object insert, applied to many objects with one shared table
     * lookup and column info. Objects already in the cache are skipped, and live proxies of this
     * file are only recorded in the cache under their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Paragraph.class);
        long tableNativePtr = table.getNativePtr();
        ParagraphColumnInfo columnInfo = (ParagraphColumnInfo) realm.getSchema().getColumnInfo(Paragraph.class);
        long pkColumnKey = columnInfo.uniqueIdColKey;
        Paragraph object = null;
        while (objects.hasNext()) {
            object = (Paragraph) objects.next();
            // Skipping cached objects makes repeats in the iterator harmless: the second
            // occurrence of the same object is neither written again nor reported as a duplicate
            // key.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Recording the existing key means a later object whose list links to this proxy
                // reuses the key without another write.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$uniqueId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single insert, a distinct object whose uniqueId already exists is
                // rejected, including one inserted earlier in this same loop.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The key is cached before the lists are written, for the same cyclic-reference reason
            // as in the single insert.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$position(), false);
            String realmGet$bookId = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$bookId();
            if (realmGet$bookId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
            }
            String realmGet$text = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.startIndexColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$startIndex(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.endIndexColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$endIndex(), false);
            RealmList<BookWord> wordsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$words();
            if (wordsList != null) {
                OsList wordsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wordsColKey);
                for (BookWord wordsItem : wordsList) {
                    Long cacheItemIndexwords = cache.get(wordsItem);
                    if (cacheItemIndexwords == null) {
                        cacheItemIndexwords = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.insert(realm, wordsItem, cache);
                    }
                    wordsOsList.addRow(cacheItemIndexwords);
                }
            }
            RealmList<BookAudioReplica> audioReplicasList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$audioReplicas();
            if (audioReplicasList != null) {
                OsList audioReplicasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.audioReplicasColKey);
                for (BookAudioReplica audioReplicasItem : audioReplicasList) {
                    Long cacheItemIndexaudioReplicas = cache.get(audioReplicasItem);
                    if (cacheItemIndexaudioReplicas == null) {
                        cacheItemIndexaudioReplicas = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioReplicaRealmProxy.insert(realm, audioReplicasItem, cache);
                    }
                    audioReplicasOsList.addRow(cacheItemIndexaudioReplicas);
                }
            }
            RealmList<BookAudioHitmap> hitmapList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$hitmap();
            if (hitmapList != null) {
                OsList hitmapOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hitmapColKey);
                for (BookAudioHitmap hitmapItem : hitmapList) {
                    Long cacheItemIndexhitmap = cache.get(hitmapItem);
                    if (cacheItemIndexhitmap == null) {
                        cacheItemIndexhitmap = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxy.insert(realm, hitmapItem, cache);
                    }
                    hitmapOsList.addRow(cacheItemIndexhitmap);
                }
            }
            RealmList<AttributeModel> attributesList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$attributes();
            if (attributesList != null) {
                OsList attributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attributesColKey);
                for (AttributeModel attributesItem : attributesList) {
                    Long cacheItemIndexattributes = cache.get(attributesItem);
                    if (cacheItemIndexattributes == null) {
                        cacheItemIndexattributes = com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxy.insert(realm, attributesItem, cache);
                    }
                    attributesOsList.addRow(cacheItemIndexattributes);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.doneColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$done(), false);
        }
    }

    /**
     * Like insert, but a row that already has the same uniqueId is reused and overwritten instead
     * of rejected. Every column is therefore rewritten from object, nulls and lists included, so
     * no value from the old row survives.
     */
    public static long insertOrUpdate(Realm realm, Paragraph object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Paragraph.class);
        long tableNativePtr = table.getNativePtr();
        ParagraphColumnInfo columnInfo = (ParagraphColumnInfo) realm.getSchema().getColumnInfo(Paragraph.class);
        long pkColumnKey = columnInfo.uniqueIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$uniqueId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // There is no duplicate check here: when the key is found, rowIndex keeps the found row
        // and every write below replaces its values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$position(), false);
        String realmGet$bookId = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$bookId();
        if (realmGet$bookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
        } else {
            // Writing the null explicitly clears any string the existing row held; without it the
            // old bookId would remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, rowIndex, false);
        }
        String realmGet$text = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startIndexColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$startIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endIndexColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$endIndex(), false);
        // Each list is handled even when the source list is null, and the native list is opened
        // first so its size can be compared. Equal sizes are overwritten slot by slot with setRow;
        // otherwise removeAll empties the list and the elements are appended, so a null source
        // list ends up as an empty stored list.
        OsList wordsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wordsColKey);
        RealmList<BookWord> wordsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$words();
        // For example, 2 stored links and 2 source elements give two setRow calls, while 5 source
        // elements give removeAll and then five addRow calls. Nested elements go through their own
        // class's insertOrUpdate, so their rows are updated too.
        if (wordsList != null && wordsList.size() == wordsOsList.size()) {
            int objectCount = wordsList.size();
            for (int i = 0; i < objectCount; i++) {
                BookWord wordsItem = wordsList.get(i);
                Long cacheItemIndexwords = cache.get(wordsItem);
                if (cacheItemIndexwords == null) {
                    cacheItemIndexwords = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.insertOrUpdate(realm, wordsItem, cache);
                }
                wordsOsList.setRow(i, cacheItemIndexwords);
            }
        } else {
            wordsOsList.removeAll();
            if (wordsList != null) {
                for (BookWord wordsItem : wordsList) {
                    Long cacheItemIndexwords = cache.get(wordsItem);
                    if (cacheItemIndexwords == null) {
                        cacheItemIndexwords = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.insertOrUpdate(realm, wordsItem, cache);
                    }
                    wordsOsList.addRow(cacheItemIndexwords);
                }
            }
        }
        // audioReplicas, hitmap and attributes repeat the same compare-then-overwrite-or-rebuild
        // steps against their own columns.
        OsList audioReplicasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.audioReplicasColKey);
        RealmList<BookAudioReplica> audioReplicasList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$audioReplicas();
        if (audioReplicasList != null && audioReplicasList.size() == audioReplicasOsList.size()) {
            int objectCount = audioReplicasList.size();
            for (int i = 0; i < objectCount; i++) {
                BookAudioReplica audioReplicasItem = audioReplicasList.get(i);
                Long cacheItemIndexaudioReplicas = cache.get(audioReplicasItem);
                if (cacheItemIndexaudioReplicas == null) {
                    cacheItemIndexaudioReplicas = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioReplicaRealmProxy.insertOrUpdate(realm, audioReplicasItem, cache);
                }
                audioReplicasOsList.setRow(i, cacheItemIndexaudioReplicas);
            }
        } else {
            audioReplicasOsList.removeAll();
            if (audioReplicasList != null) {
                for (BookAudioReplica audioReplicasItem : audioReplicasList) {
                    Long cacheItemIndexaudioReplicas = cache.get(audioReplicasItem);
                    if (cacheItemIndexaudioReplicas == null) {
                        cacheItemIndexaudioReplicas = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioReplicaRealmProxy.insertOrUpdate(realm, audioReplicasItem, cache);
                    }
                    audioReplicasOsList.addRow(cacheItemIndexaudioReplicas);
                }
            }
        }
        OsList hitmapOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hitmapColKey);
        RealmList<BookAudioHitmap> hitmapList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$hitmap();
        if (hitmapList != null && hitmapList.size() == hitmapOsList.size()) {
            int objectCount = hitmapList.size();
            for (int i = 0; i < objectCount; i++) {
                BookAudioHitmap hitmapItem = hitmapList.get(i);
                Long cacheItemIndexhitmap = cache.get(hitmapItem);
                if (cacheItemIndexhitmap == null) {
                    cacheItemIndexhitmap = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxy.insertOrUpdate(realm, hitmapItem, cache);
                }
                hitmapOsList.setRow(i, cacheItemIndexhitmap);
            }
        } else {
            hitmapOsList.removeAll();
            if (hitmapList != null) {
                for (BookAudioHitmap hitmapItem : hitmapList) {
                    Long cacheItemIndexhitmap = cache.get(hitmapItem);
                    if (cacheItemIndexhitmap == null) {
                        cacheItemIndexhitmap = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxy.insertOrUpdate(realm, hitmapItem, cache);
                    }
                    hitmapOsList.addRow(cacheItemIndexhitmap);
                }
            }
        }
        OsList attributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attributesColKey);
        RealmList<AttributeModel> attributesList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$attributes();
        if (attributesList != null && attributesList.size() == attributesOsList.size()) {
            int objectCount = attributesList.size();
            for (int i = 0; i < objectCount; i++) {
                AttributeModel attributesItem = attributesList.get(i);
                Long cacheItemIndexattributes = cache.get(attributesItem);
                if (cacheItemIndexattributes == null) {
                    cacheItemIndexattributes = com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxy.insertOrUpdate(realm, attributesItem, cache);
                }
                attributesOsList.setRow(i, cacheItemIndexattributes);
            }
        } else {
            attributesOsList.removeAll();
            if (attributesList != null) {
                for (AttributeModel attributesItem : attributesList) {
                    Long cacheItemIndexattributes = cache.get(attributesItem);
                    if (cacheItemIndexattributes == null) {
                        cacheItemIndexattributes = com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxy.insertOrUpdate(realm, attributesItem, cache);
                    }
                    attributesOsList.addRow(cacheItemIndexattributes);
                }
            }
        }
        // done is rewritten like every other scalar, so the stored flag always ends up equal to
        // the object's current value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.doneColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$done(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing one table lookup and column info across all objects.
     * Objects already in the cache are skipped, and live proxies of this file are only recorded
     * under their existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Paragraph.class);
        long tableNativePtr = table.getNativePtr();
        ParagraphColumnInfo columnInfo = (ParagraphColumnInfo) realm.getSchema().getColumnInfo(Paragraph.class);
        long pkColumnKey = columnInfo.uniqueIdColKey;
        Paragraph object = null;
        while (objects.hasNext()) {
            object = (Paragraph) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$uniqueId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            // A found row is reused, so two distinct objects with the same uniqueId in one
            // iterator leave the values of the later one in that row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$position(), false);
            String realmGet$bookId = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$bookId();
            // As in the single-object form, null strings are written explicitly so that older
            // values are cleared.
            if (realmGet$bookId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, rowIndex, false);
            }
            String realmGet$text = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.startIndexColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$startIndex(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.endIndexColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$endIndex(), false);
            // The list handling matches the single-object form: overwrite in place when the sizes
            // match, otherwise clear and append; a null source list empties the column.
            OsList wordsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wordsColKey);
            RealmList<BookWord> wordsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$words();
            if (wordsList != null && wordsList.size() == wordsOsList.size()) {
                int objectCount = wordsList.size();
                for (int i = 0; i < objectCount; i++) {
                    BookWord wordsItem = wordsList.get(i);
                    Long cacheItemIndexwords = cache.get(wordsItem);
                    if (cacheItemIndexwords == null) {
                        cacheItemIndexwords = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.insertOrUpdate(realm, wordsItem, cache);
                    }
                    wordsOsList.setRow(i, cacheItemIndexwords);
                }
            } else {
                wordsOsList.removeAll();
                if (wordsList != null) {
                    for (BookWord wordsItem : wordsList) {
                        Long cacheItemIndexwords = cache.get(wordsItem);
                        if (cacheItemIndexwords == null) {
                            cacheItemIndexwords = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.insertOrUpdate(realm, wordsItem, cache);
                        }
                        wordsOsList.addRow(cacheItemIndexwords);
                    }
                }
            }
            OsList audioReplicasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.audioReplicasColKey);
            RealmList<BookAudioReplica> audioReplicasList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$audioReplicas();
            if (audioReplicasList != null && audioReplicasList.size() == audioReplicasOsList.size()) {
                int objectCount = audioReplicasList.size();
                for (int i = 0; i < objectCount; i++) {
                    BookAudioReplica audioReplicasItem = audioReplicasList.get(i);
                    Long cacheItemIndexaudioReplicas = cache.get(audioReplicasItem);
                    if (cacheItemIndexaudioReplicas == null) {
                        cacheItemIndexaudioReplicas = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioReplicaRealmProxy.insertOrUpdate(realm, audioReplicasItem, cache);
                    }
                    audioReplicasOsList.setRow(i, cacheItemIndexaudioReplicas);
                }
            } else {
                audioReplicasOsList.removeAll();
                if (audioReplicasList != null) {
                    for (BookAudioReplica audioReplicasItem : audioReplicasList) {
                        Long cacheItemIndexaudioReplicas = cache.get(audioReplicasItem);
                        if (cacheItemIndexaudioReplicas == null) {
                            cacheItemIndexaudioReplicas = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioReplicaRealmProxy.insertOrUpdate(realm, audioReplicasItem, cache);
                        }
                        audioReplicasOsList.addRow(cacheItemIndexaudioReplicas);
                    }
                }
            }
            OsList hitmapOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hitmapColKey);
            RealmList<BookAudioHitmap> hitmapList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$hitmap();
            if (hitmapList != null && hitmapList.size() == hitmapOsList.size()) {
                int objectCount = hitmapList.size();
                for (int i = 0; i < objectCount; i++) {
                    BookAudioHitmap hitmapItem = hitmapList.get(i);
                    Long cacheItemIndexhitmap = cache.get(hitmapItem);
                    if (cacheItemIndexhitmap == null) {
                        cacheItemIndexhitmap = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxy.insertOrUpdate(realm, hitmapItem, cache);
                    }
                    hitmapOsList.setRow(i, cacheItemIndexhitmap);
                }
            } else {
                hitmapOsList.removeAll();
                if (hitmapList != null) {
                    for (BookAudioHitmap hitmapItem : hitmapList) {
                        Long cacheItemIndexhitmap = cache.get(hitmapItem);
                        if (cacheItemIndexhitmap == null) {
                            cacheItemIndexhitmap = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxy.insertOrUpdate(realm, hitmapItem, cache);
                        }
                        hitmapOsList.addRow(cacheItemIndexhitmap);
                    }
                }
            }
            OsList attributesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attributesColKey);
            RealmList<AttributeModel> attributesList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$attributes();
            if (attributesList != null && attributesList.size() == attributesOsList.size()) {
                int objectCount = attributesList.size();
                for (int i = 0; i < objectCount; i++) {
                    AttributeModel attributesItem = attributesList.get(i);
                    Long cacheItemIndexattributes = cache.get(attributesItem);
                    if (cacheItemIndexattributes == null) {
                        cacheItemIndexattributes = com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxy.insertOrUpdate(realm, attributesItem, cache);
                    }
                    attributesOsList.setRow(i, cacheItemIndexattributes);
                }
            } else {
                attributesOsList.removeAll();
                if (attributesList != null) {
                    for (AttributeModel attributesItem : attributesList) {
                        Long cacheItemIndexattributes = cache.get(attributesItem);
                        if (cacheItemIndexattributes == null) {
                            cacheItemIndexattributes = com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxy.insertOrUpdate(realm, attributesItem, cache);
                        }
                        attributesOsList.addRow(cacheItemIndexattributes);
                    }
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.doneColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) object).realmGet$done(), false);
        }
    }

    /**
     * Copies a managed Paragraph into plain unmanaged objects, following links down to maxDepth
     * levels. This object sits at currentDepth; its lists are filled only while currentDepth is
     * below maxDepth, and each child is copied at currentDepth + 1. The scalar properties are
     * always copied.
     */
    public static Paragraph createDetachedCopy(Paragraph realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or a depth past the limit, yields null. List children never reach this
        // case, because lists are filled only below the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records, for each managed object, its unmanaged copy and the smallest depth at
        // which it was copied, so an object shared inside the graph yields a single copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Paragraph unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Paragraph();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or shallower already has at least as many levels filled,
            // so it is reused as it is. If the earlier copy was made deeper, for example at depth
            // 2 with maxDepth 2 so its lists are null, and the object is now reached at depth 1,
            // the same copy is refilled from here and minDepth is lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (Paragraph) cachedObject.object;
            }
            unmanagedObject = (Paragraph) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$uniqueId(((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) realmObject).realmGet$uniqueId());
        ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$position(((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) realmObject).realmGet$position());
        ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$bookId(((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) realmObject).realmGet$bookId());
        ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$text(((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) realmObject).realmGet$text());
        ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$startIndex(((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) realmObject).realmGet$startIndex());
        ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$endIndex(((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) realmObject).realmGet$endIndex());
        // Deep copy of words
        if (currentDepth == maxDepth) {
            ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$words(null);
        } else {
            // Below the limit, a new unmanaged list is set before it is filled, and each element
            // is detached at the next depth. With maxDepth 1 and currentDepth 0, the words become
            // depth-1 copies whose own lists are set to null.
            RealmList<BookWord> managedwordsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) realmObject).realmGet$words();
            RealmList<BookWord> unmanagedwordsList = new RealmList<BookWord>();
            ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$words(unmanagedwordsList);
            int nextDepth = currentDepth + 1;
            int size = managedwordsList.size();
            for (int i = 0; i < size; i++) {
                BookWord item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.createDetachedCopy(managedwordsList.get(i), nextDepth, maxDepth, cache);
                unmanagedwordsList.add(item);
            }
        }
        // Deep copy of audioReplicas
        if (currentDepth == maxDepth) {
            ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$audioReplicas(null);
        } else {
            // Same depth rule for audioReplicas: each element is detached through
            // BookAudioReplicaRealmProxy at nextDepth, and reaching the limit leaves the list null
            // instead of empty.
            RealmList<BookAudioReplica> managedaudioReplicasList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) realmObject).realmGet$audioReplicas();
            RealmList<BookAudioReplica> unmanagedaudioReplicasList = new RealmList<BookAudioReplica>();
            ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$audioReplicas(unmanagedaudioReplicasList);
            int nextDepth = currentDepth + 1;
            int size = managedaudioReplicasList.size();
            for (int i = 0; i < size; i++) {
                BookAudioReplica item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioReplicaRealmProxy.createDetachedCopy(managedaudioReplicasList.get(i), nextDepth, maxDepth, cache);
                unmanagedaudioReplicasList.add(item);
            }
        }
        // Deep copy of hitmap
        if (currentDepth == maxDepth) {
            ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$hitmap(null);
        } else {
            // Same depth rule for hitmap, with elements detached through
            // BookAudioHitmapRealmProxy.
            RealmList<BookAudioHitmap> managedhitmapList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) realmObject).realmGet$hitmap();
            RealmList<BookAudioHitmap> unmanagedhitmapList = new RealmList<BookAudioHitmap>();
            ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$hitmap(unmanagedhitmapList);
            int nextDepth = currentDepth + 1;
            int size = managedhitmapList.size();
            for (int i = 0; i < size; i++) {
                BookAudioHitmap item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxy.createDetachedCopy(managedhitmapList.get(i), nextDepth, maxDepth, cache);
                unmanagedhitmapList.add(item);
            }
        }
        // Deep copy of attributes
        if (currentDepth == maxDepth) {
            ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$attributes(null);
        } else {
            // Same depth rule for attributes, with elements detached through
            // AttributeModelRealmProxy.
            RealmList<AttributeModel> managedattributesList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) realmObject).realmGet$attributes();
            RealmList<AttributeModel> unmanagedattributesList = new RealmList<AttributeModel>();
            ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$attributes(unmanagedattributesList);
            int nextDepth = currentDepth + 1;
            int size = managedattributesList.size();
            for (int i = 0; i < size; i++) {
                AttributeModel item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxy.createDetachedCopy(managedattributesList.get(i), nextDepth, maxDepth, cache);
                unmanagedattributesList.add(item);
            }
        }
        ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) unmanagedObject).realmSet$done(((com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) realmObject).realmGet$done());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every property of newObject. All columns, lists
     * included, are gathered into one OsObjectBuilder and applied by updateExistingTopLevelObject,
     * and realmObject itself is returned.
     */
    static Paragraph update(Realm realm, ParagraphColumnInfo columnInfo, Paragraph realmObject, Paragraph newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface realmObjectTarget = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) realmObject;
        com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface realmObjectSource = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxyInterface) newObject;
        Table table = realm.getTable(Paragraph.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is written again with its current value, because copyOrUpdate found this row by
        // that very key.
        builder.addString(columnInfo.uniqueIdColKey, realmObjectSource.realmGet$uniqueId());
        builder.addInteger(columnInfo.positionColKey, realmObjectSource.realmGet$position());
        builder.addString(columnInfo.bookIdColKey, realmObjectSource.realmGet$bookId());
        builder.addString(columnInfo.textColKey, realmObjectSource.realmGet$text());
        builder.addInteger(columnInfo.startIndexColKey, realmObjectSource.realmGet$startIndex());
        builder.addInteger(columnInfo.endIndexColKey, realmObjectSource.realmGet$endIndex());

        // Each list element is turned into a managed object before the builder receives the list.
        // Cached results are reused, and others go through copyOrUpdate with update forced to
        // true, whatever flag the original caller passed.
        RealmList<BookWord> wordsList = realmObjectSource.realmGet$words();
        if (wordsList != null) {
            RealmList<BookWord> wordsManagedCopy = new RealmList<BookWord>();
            for (int i = 0; i < wordsList.size(); i++) {
                BookWord wordsItem = wordsList.get(i);
                BookWord cachewords = (BookWord) cache.get(wordsItem);
                if (cachewords != null) {
                    wordsManagedCopy.add(cachewords);
                } else {
                    wordsManagedCopy.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.BookWordColumnInfo) realm.getSchema().getColumnInfo(BookWord.class), wordsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.wordsColKey, wordsManagedCopy);
        } else {
            // A null source list becomes an empty list, so update clears the stored links instead
            // of keeping the old ones.
            builder.addObjectList(columnInfo.wordsColKey, new RealmList<BookWord>());
        }
        RealmList<BookAudioReplica> audioReplicasList = realmObjectSource.realmGet$audioReplicas();
        if (audioReplicasList != null) {
            RealmList<BookAudioReplica> audioReplicasManagedCopy = new RealmList<BookAudioReplica>();
            for (int i = 0; i < audioReplicasList.size(); i++) {
                BookAudioReplica audioReplicasItem = audioReplicasList.get(i);
                BookAudioReplica cacheaudioReplicas = (BookAudioReplica) cache.get(audioReplicasItem);
                if (cacheaudioReplicas != null) {
                    audioReplicasManagedCopy.add(cacheaudioReplicas);
                } else {
                    audioReplicasManagedCopy.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioReplicaRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioReplicaRealmProxy.BookAudioReplicaColumnInfo) realm.getSchema().getColumnInfo(BookAudioReplica.class), audioReplicasItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.audioReplicasColKey, audioReplicasManagedCopy);
        } else {
            builder.addObjectList(columnInfo.audioReplicasColKey, new RealmList<BookAudioReplica>());
        }
        RealmList<BookAudioHitmap> hitmapList = realmObjectSource.realmGet$hitmap();
        if (hitmapList != null) {
            RealmList<BookAudioHitmap> hitmapManagedCopy = new RealmList<BookAudioHitmap>();
            for (int i = 0; i < hitmapList.size(); i++) {
                BookAudioHitmap hitmapItem = hitmapList.get(i);
                BookAudioHitmap cachehitmap = (BookAudioHitmap) cache.get(hitmapItem);
                if (cachehitmap != null) {
                    hitmapManagedCopy.add(cachehitmap);
                } else {
                    hitmapManagedCopy.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookAudioHitmapRealmProxy.BookAudioHitmapColumnInfo) realm.getSchema().getColumnInfo(BookAudioHitmap.class), hitmapItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.hitmapColKey, hitmapManagedCopy);
        } else {
            builder.addObjectList(columnInfo.hitmapColKey, new RealmList<BookAudioHitmap>());
        }
        RealmList<AttributeModel> attributesList = realmObjectSource.realmGet$attributes();
        if (attributesList != null) {
            RealmList<AttributeModel> attributesManagedCopy = new RealmList<AttributeModel>();
            for (int i = 0; i < attributesList.size(); i++) {
                AttributeModel attributesItem = attributesList.get(i);
                AttributeModel cacheattributes = (AttributeModel) cache.get(attributesItem);
                if (cacheattributes != null) {
                    attributesManagedCopy.add(cacheattributes);
                } else {
                    attributesManagedCopy.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_AttributeModelRealmProxy.AttributeModelColumnInfo) realm.getSchema().getColumnInfo(AttributeModel.class), attributesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.attributesColKey, attributesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.attributesColKey, new RealmList<AttributeModel>());
        }

        // done is added last; the builder holds every column before the single update call below.
        builder.addBoolean(columnInfo.doneColKey, realmObjectSource.realmGet$done());

        // The Paragraph row is changed only by this call; if a nested copyOrUpdate above throws,
        // this row keeps its previous values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.isValid reports false, the row is not read at all and a fixed text is
        // returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each property is rendered as {name:value} inside "Paragraph = proxy[...]", with null
        // strings printed as null.
        StringBuilder stringBuilder = new StringBuilder("Paragraph = proxy[");
        stringBuilder.append("{uniqueId:");
        stringBuilder.append(realmGet$uniqueId() != null ? realmGet$uniqueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookId:");
        stringBuilder.append(realmGet$bookId() != null ? realmGet$bookId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startIndex:");
        stringBuilder.append(realmGet$startIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endIndex:");
        stringBuilder.append(realmGet$endIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{words:");
        // Lists are shown only by element type and size, so three linked words print as
        // {words:RealmList<BookWord>[3]}.
        stringBuilder.append("RealmList<BookWord>[").append(realmGet$words().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioReplicas:");
        stringBuilder.append("RealmList<BookAudioReplica>[").append(realmGet$audioReplicas().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hitmap:");
        stringBuilder.append("RealmList<BookAudioHitmap>[").append(realmGet$hitmap().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attributes:");
        stringBuilder.append("RealmList<AttributeModel>[").append(realmGet$attributes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{done:");
        stringBuilder.append(realmGet$done());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the file path, table name and object key with the usual 17/31 scheme. Version and
     * frozen state are left out, so two objects that equals rejects may still share a hash, which
     * the hashCode contract allows.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to 32 bits by XOR-ing its two halves: a key of 4294967297, with
        // high half 1 and low half 1, contributes 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they point at the same object key in the same table of the
     * same file, seen at the same database version and with the same frozen state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain unmanaged Paragraph is never equal to a
        // proxy, even when all its values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy aParagraph = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aParagraph.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The path comparison handles a null path on either side without throwing.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs means the same row read through instances at different versions,
        // for example a frozen snapshot and a newer live instance, compares as unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aParagraph.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once file, version and table agree, the object key alone decides identity; the stored
        // values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aParagraph.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
