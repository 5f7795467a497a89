/*
 * Maps the BookModel type onto the BookModel table of a Realm database, one column for each of its
 * 23 persisted properties. BookModelColumnInfo resolves the column keys once per schema, and every
 * instance accessor uses them to read or write the row that realm$injectObjectContext bound to the
 * proxy. The static helpers move data in: copy, copyOrUpdate and update work from objects, the
 * insert and insertOrUpdate variants write straight to the native table, and two JSON readers
 * parse JSONObject or JsonReader input. createDetachedCopy moves data out into plain unmanaged
 * objects. Code that builds a proxy must first set the thread-local BaseRealm.objectContext and
 * clear it afterwards, because the constructor path reads the Realm, row and column keys only from
 * that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookModel;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookWord;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.Paragraph;
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.WordStatsModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

public class com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy extends BookModel
    implements RealmObjectProxy, com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface {

    /**
     * Holds the native column key for each BookModel property, looked up by property name from the
     * schema in use; the keys are valid only for that schema, so a Realm opened with another
     * schema needs its own instance.
     */
    static final class BookModelColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds the key of the same-named column; accessors pass these
         * numbers to Row and Table calls instead of looking columns up by name on every access.
         */
        long idColKey;
        long favIdColKey;
        long titleColKey;
        long descriptionColKey;
        long authorColKey;
        long isFreeColKey;
        long isFavoriteColKey;
        long previewUrlColKey;
        long largeImageUrlColKey;
        long wordStatsColKey;
        long paragraphsColKey;
        long lastCharacterIndexColKey;
        long genreColKey;
        long urlForFullTextColKey;
        long fullTextColKey;
        long languageLevelColKey;
        long doneColKey;
        long bookmarkSynchronizedColKey;
        long originalColKey;
        long wordsColKey;
        long hasAudioColKey;
        long durationColKey;
        long bookTypeNameColKey;

        /**
         * Resolves every key by name from the BookModel entry of the schema; a property missing
         * from the schema would surface here, so this list must match
         * createExpectedObjectSchemaInfo.
         */
        BookModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 is the number of persisted properties declared in createExpectedObjectSchemaInfo
            // and the number of keys registered below; the two must change together when a
            // property is added or removed.
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BookModel");
            // The same string is passed twice, so the Java-side name and the stored column name
            // are identical for every property of this table.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.favIdColKey = addColumnDetails("favId", "favId", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.authorColKey = addColumnDetails("author", "author", objectSchemaInfo);
            this.isFreeColKey = addColumnDetails("isFree", "isFree", objectSchemaInfo);
            this.isFavoriteColKey = addColumnDetails("isFavorite", "isFavorite", objectSchemaInfo);
            this.previewUrlColKey = addColumnDetails("previewUrl", "previewUrl", objectSchemaInfo);
            this.largeImageUrlColKey = addColumnDetails("largeImageUrl", "largeImageUrl", objectSchemaInfo);
            this.wordStatsColKey = addColumnDetails("wordStats", "wordStats", objectSchemaInfo);
            this.paragraphsColKey = addColumnDetails("paragraphs", "paragraphs", objectSchemaInfo);
            this.lastCharacterIndexColKey = addColumnDetails("lastCharacterIndex", "lastCharacterIndex", objectSchemaInfo);
            this.genreColKey = addColumnDetails("genre", "genre", objectSchemaInfo);
            this.urlForFullTextColKey = addColumnDetails("urlForFullText", "urlForFullText", objectSchemaInfo);
            this.fullTextColKey = addColumnDetails("fullText", "fullText", objectSchemaInfo);
            this.languageLevelColKey = addColumnDetails("languageLevel", "languageLevel", objectSchemaInfo);
            this.doneColKey = addColumnDetails("done", "done", objectSchemaInfo);
            this.bookmarkSynchronizedColKey = addColumnDetails("bookmarkSynchronized", "bookmarkSynchronized", objectSchemaInfo);
            this.originalColKey = addColumnDetails("original", "original", objectSchemaInfo);
            this.wordsColKey = addColumnDetails("words", "words", objectSchemaInfo);
            this.hasAudioColKey = addColumnDetails("hasAudio", "hasAudio", objectSchemaInfo);
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.bookTypeNameColKey = addColumnDetails("bookTypeName", "bookTypeName", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of another column-info object: the superclass copies the shared
         * name-to-details data and the mutable flag, and copy then transfers the 23 typed key
         * fields.
         */
        BookModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BookModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BookModelColumnInfo src = (BookModelColumnInfo) rawSrc;
            final BookModelColumnInfo dst = (BookModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.favIdColKey = src.favIdColKey;
            dst.titleColKey = src.titleColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.authorColKey = src.authorColKey;
            dst.isFreeColKey = src.isFreeColKey;
            dst.isFavoriteColKey = src.isFavoriteColKey;
            dst.previewUrlColKey = src.previewUrlColKey;
            dst.largeImageUrlColKey = src.largeImageUrlColKey;
            dst.wordStatsColKey = src.wordStatsColKey;
            dst.paragraphsColKey = src.paragraphsColKey;
            dst.lastCharacterIndexColKey = src.lastCharacterIndexColKey;
            dst.genreColKey = src.genreColKey;
            dst.urlForFullTextColKey = src.urlForFullTextColKey;
            dst.fullTextColKey = src.fullTextColKey;
            dst.languageLevelColKey = src.languageLevelColKey;
            dst.doneColKey = src.doneColKey;
            dst.bookmarkSynchronizedColKey = src.bookmarkSynchronizedColKey;
            dst.originalColKey = src.originalColKey;
            dst.wordsColKey = src.wordsColKey;
            dst.hasAudioColKey = src.hasAudioColKey;
            dst.durationColKey = src.durationColKey;
            dst.bookTypeNameColKey = src.bookTypeNameColKey;
        }
    }

    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo, so the expected layout is never rebuilt per Realm instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy is bound to; stays null until realm$injectObjectContext
     * fills it, and every accessor below relies on it being set.
     */
    private BookModelColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm, row, construction flag, default-value policy and excluded
     * field names; null means the proxy was never bound, and accessors would then fail with a
     * NullPointerException.
     */
    private ProxyState<BookModel> proxyState;
    @SuppressWarnings("FieldMayBeFinal")
    private RealmList<Paragraph> paragraphsRealmList;
    @SuppressWarnings("FieldMayBeFinal")
    private RealmList<BookWord> wordsRealmList;

    /**
     * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
     * have run earlier; marking construction finished switches every setter from the default-value
     * branch to the normal write branch.
     */
    com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call is a no-op, so an already bound proxy keeps its original row even if the
        // thread-local context has changed since.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the set, construct and clear sequence used by
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject must all happen on the
        // same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BookModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BookModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every caller in this file that sets the context passes false here, so setters invoked
        // during their construction return early and leave the existing row unchanged.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded field names are consulted only by the link and list setters while
        // construction is in progress.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // checkIfValid throws if the Realm instance is closed or used from a thread other than the
        // one that opened it, so every getter fails fast instead of reading a stale row.
        proxyState.getRealm$realm().checkIfValid();
        // The id column is nullable (not REQUIRED in the schema), so a row whose primary key is
        // null returns null here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created, so nothing is written here
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction throws, even when the value equals the current id; the
        // validity check runs first, so a closed Realm reports that error instead.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$favId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.favIdColKey);
    }

    @Override
    public void realmSet$favId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default value write, distinguishing it from a
                // normal setter call made after construction.
                row.getTable().setNull(columnInfo.favIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.favIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Normal path: the Realm must be valid and, per Realm's rules, inside a write transaction
        // for the Row setter to succeed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.favIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.favIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$author() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authorColKey);
    }

    @Override
    public void realmSet$author(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.authorColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.authorColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isFree() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFreeColKey);
    }

    @Override
    public void realmSet$isFree(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFreeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFreeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFavoriteColKey);
    }

    @Override
    public void realmSet$isFavorite(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFavoriteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFavoriteColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$previewUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.previewUrlColKey);
    }

    @Override
    public void realmSet$previewUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.previewUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.previewUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.previewUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.previewUrlColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$largeImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.largeImageUrlColKey);
    }

    @Override
    public void realmSet$largeImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.largeImageUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.largeImageUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.largeImageUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.largeImageUrlColKey, value);
        }
    }

    @Override
    public WordStatsModel realmGet$wordStats() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.wordStatsColKey)) {
            return null;
        }
        // The false and empty list mean the returned object takes no default values and excludes
        // no fields during its construction.
        return proxyState.getRealm$realm().get(WordStatsModel.class, proxyState.getRow$realm().getLink(columnInfo.wordStatsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$wordStats(WordStatsModel value) {
        // The cast assumes the proxy belongs to a typed Realm, since copyToRealm below is needed
        // on the construction path.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            // createOrUpdateUsingJsonObject puts wordStats in this list when the JSON carries the
            // key, so the link is not touched during construction and is set afterwards from the
            // parsed nested object.
            if (proxyState.getExcludeFields$realm().contains("wordStats")) {
                return;
            }
            // Only unmanaged values are copied; an already managed object is linked as is, which
            // avoids duplicating its row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value during construction empties the link and returns without a validity
                // check.
                row.nullifyLink(columnInfo.wordStatsColKey);
                return;
            }

            // Verifies value is a valid managed object belonging to this proxy's Realm before its
            // row key is used for the link.
            proxyState.checkValidObject(value);

            row.getTable().setLink(columnInfo.wordStatsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // The normal path does not copy unmanaged objects; passing one here fails in
        // checkValidObject rather than being inserted.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.wordStatsColKey);
            return;
        }

        proxyState.checkValidObject(value);

        proxyState.getRow$realm().setLink(columnInfo.wordStatsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmList<Paragraph> realmGet$paragraphs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (paragraphsRealmList != null) {
            return paragraphsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paragraphsColKey);
            paragraphsRealmList = new RealmList<Paragraph>(Paragraph.class, osList, proxyState.getRealm$realm());
            return paragraphsRealmList;
        }
    }

    @Override
    public void realmSet$paragraphs(RealmList<Paragraph> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            // Set by createOrUpdateUsingJsonObject when the JSON has a paragraphs key, so
            // construction leaves the list for the JSON import step to fill.
            if (proxyState.getExcludeFields$realm().contains("paragraphs")) {
                return;
            }
            // An unmanaged list is rebuilt into a new list in which each unmanaged Paragraph is
            // replaced by its copy in the Realm and managed or null items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Paragraph> original = value;
                value = new RealmList<Paragraph>();
                for (Paragraph item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path (when defaults are accepted and the field is not excluded)
        // and the ordinary path reach the shared write logic from here on.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.paragraphsColKey);
        // Example: a 3-item value against a 3-item stored list takes the setRow branch for indexes
        // 0, 1 and 2; a 2-item value takes the removeAll branch and appends two rows.
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int iterator = 0;
            for (Paragraph linkedObject : value) {
                // Each element must be a valid managed Paragraph of this Realm; on the ordinary
                // path an unmanaged element fails here, because copying happens only under
                // construction.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(iterator++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Passing null clears the stored list and returns, so null and an empty list both
            // leave zero links.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (Paragraph linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$lastCharacterIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastCharacterIndexColKey);
    }

    @Override
    public void realmSet$lastCharacterIndex(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastCharacterIndexColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastCharacterIndexColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$genre() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.genreColKey);
    }

    @Override
    public void realmSet$genre(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.genreColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.genreColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.genreColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.genreColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$urlForFullText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlForFullTextColKey);
    }

    @Override
    public void realmSet$urlForFullText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlForFullTextColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.urlForFullTextColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlForFullTextColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlForFullTextColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$fullText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fullTextColKey);
    }

    @Override
    public void realmSet$fullText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fullTextColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.fullTextColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fullTextColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fullTextColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$languageLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageLevelColKey);
    }

    @Override
    public void realmSet$languageLevel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageLevelColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.languageLevelColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageLevelColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.languageLevelColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$done() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.doneColKey);
    }

    @Override
    public void realmSet$done(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.doneColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.doneColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$bookmarkSynchronized() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.bookmarkSynchronizedColKey);
    }

    @Override
    public void realmSet$bookmarkSynchronized(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.bookmarkSynchronizedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.bookmarkSynchronizedColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$original() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.originalColKey);
    }

    @Override
    public void realmSet$original(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.originalColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.originalColKey, value);
    }

    @Override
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

    @Override
    public void realmSet$words(RealmList<BookWord> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("words")) {
                return;
            }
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
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.wordsColKey);
        // Example: with 5 stored words, a 5-item value is written in place by index; a null value
        // yields 0 and the stored list ends up empty.
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int iterator = 0;
            for (BookWord linkedObject : value) {
                // Each BookWord must already be managed by this Realm on the ordinary path.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(iterator++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (BookWord linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$hasAudio() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasAudioColKey);
    }

    @Override
    public void realmSet$hasAudio(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasAudioColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasAudioColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.durationColKey);
    }

    @Override
    public void realmSet$duration(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.durationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.durationColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$bookTypeName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bookTypeNameColKey);
    }

    @Override
    public void realmSet$bookTypeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookTypeNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bookTypeNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookTypeNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bookTypeNameColKey, value);
        }
    }

    /**
     * Describes the table this class expects: 23 persisted properties and no computed ones, with
     * strings nullable, booleans and integers REQUIRED, and three link properties to other tables
     * named by their internal class names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BookModel", false, 23, 0);
        // id is the primary key but not REQUIRED, so a single row may use null as its key; lookups
        // elsewhere in this file handle that case with findFirstNull.
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("favId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("description", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("author", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isFree", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("isFavorite", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("previewUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("largeImageUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // A single-object link; an empty link reads back as null through realmGet$wordStats.
        builder.addPersistedLinkProperty("wordStats", RealmFieldType.OBJECT, "WordStatsModel");
        // LIST links store row keys of Paragraph rows in order and may repeat the same row.
        builder.addPersistedLinkProperty("paragraphs", RealmFieldType.LIST, "Paragraph");
        builder.addPersistedProperty("lastCharacterIndex", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("genre", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("urlForFullText", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("fullText", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("languageLevel", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("done", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("bookmarkSynchronized", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("original", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("words", RealmFieldType.LIST, "BookWord");
        builder.addPersistedProperty("hasAudio", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("duration", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("bookTypeName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The built schema object is what getExpectedObjectSchemaInfo hands out, through the
        // static field.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single cached instance built at class load rather than a new one.
        return expectedObjectSchemaInfo;
    }

    public static BookModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call resolves the keys against the given schema, so the result must be used only
        // with Realms using that schema.
        return new BookModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // The internal table and class name for BookModel, the same string used in the schema and
        // column lookups above.
        return "BookModel";
    }

    public static final class ClassNameHelper {
        /**
         * Exposes the internal class name as a compile-time constant for code that needs it
         * without calling a method.
         */
        public static final String INTERNAL_CLASS_NAME = "BookModel";
    }

    /**
     * Parses one JSON object into a managed BookModel in two phases: first find the row with the
     * same id (when update is true) or create a new one, then apply each key present in the JSON;
     * absent keys leave columns unchanged, and null on a required field throws.
     */
    public static BookModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Capacity 3 matches the three link or list fields that may be added to the exclusion list
        // below.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy obj = null;
        if (update) {
            // Only with update=true is an existing row searched for; otherwise a new row is always
            // attempted, and createObjectInternal decides what happens with a duplicate key.
            Table table = realm.getTable(BookModel.class);
            long pkColumnKey = ((BookModelColumnInfo) realm.getSchema().getColumnInfo(BookModel.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id searches for the row whose key is null; a missing id key makes isNull
            // return true as well, so it also takes this branch.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is built for the found row with default values refused, so
                    // construction does not overwrite any column of the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BookModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving a stale context
                    // on the thread for the next proxy created there.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (obj == null) {
            // Link fields present in the JSON are excluded so construction does not fill them;
            // they are written below from the parsed nested values instead.
            if (json.has("wordStats")) {
                excludeFields.add("wordStats");
            }
            if (json.has("paragraphs")) {
                excludeFields.add("paragraphs");
            }
            if (json.has("words")) {
                excludeFields.add("words");
            }
            // The id key must be present even when its value is null; without it no row is created
            // and the method throws.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true argument accepts default values for the new row, except for the
                    // link fields listed in excludeFields.
                    obj = (io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy) realm.createObjectInternal(BookModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy) realm.createObjectInternal(BookModel.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on, setters run on a fully constructed proxy, so each write goes straight to
        // the row and requires an open write transaction.
        final com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface objProxy = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) obj;
        // Each optional string follows one rule: key absent leaves the column unchanged, JSON null
        // stores null, any other value is read with getString.
        if (json.has("favId")) {
            if (json.isNull("favId")) {
                objProxy.realmSet$favId(null);
            } else {
                objProxy.realmSet$favId((String) json.getString("favId"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("author")) {
            if (json.isNull("author")) {
                objProxy.realmSet$author(null);
            } else {
                objProxy.realmSet$author((String) json.getString("author"));
            }
        }
        // Required booleans reject JSON null with IllegalArgumentException; values written earlier
        // in this method stay written in the current transaction.
        if (json.has("isFree")) {
            if (json.isNull("isFree")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFree' to null.");
            } else {
                objProxy.realmSet$isFree((boolean) json.getBoolean("isFree"));
            }
        }
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
            } else {
                objProxy.realmSet$isFavorite((boolean) json.getBoolean("isFavorite"));
            }
        }
        if (json.has("previewUrl")) {
            if (json.isNull("previewUrl")) {
                objProxy.realmSet$previewUrl(null);
            } else {
                objProxy.realmSet$previewUrl((String) json.getString("previewUrl"));
            }
        }
        if (json.has("largeImageUrl")) {
            if (json.isNull("largeImageUrl")) {
                objProxy.realmSet$largeImageUrl(null);
            } else {
                objProxy.realmSet$largeImageUrl((String) json.getString("largeImageUrl"));
            }
        }
        // The nested object is created or updated through its own proxy class with the same update
        // flag, and the returned managed object is then linked.
        if (json.has("wordStats")) {
            if (json.isNull("wordStats")) {
                objProxy.realmSet$wordStats(null);
            } else {
                WordStatsModel wordStatsObj = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordStatsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("wordStats"), update);
                objProxy.realmSet$wordStats(wordStatsObj);
            }
        }
        // A JSON null empties the list; an array replaces the list contents, one Paragraph per
        // element in array order.
        if (json.has("paragraphs")) {
            if (json.isNull("paragraphs")) {
                objProxy.realmSet$paragraphs(null);
            } else {
                // Clearing first makes the result exactly the array; example: a stored list of 4
                // and a 2-element array end as a 2-item list.
                objProxy.realmGet$paragraphs().clear();
                JSONArray array = json.getJSONArray("paragraphs");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through the Paragraph proxy's own JSON import, so with
                    // update=true an element matching an existing Paragraph is updated rather than
                    // duplicated, as that class defines.
                    Paragraph item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$paragraphs returns the same cached wrapper on each pass, so the add
                    // lands in the row's live list.
                    objProxy.realmGet$paragraphs().add(item);
                }
            }
        }
        // Required long: null throws, otherwise getLong converts the JSON number or numeric
        // string.
        if (json.has("lastCharacterIndex")) {
            if (json.isNull("lastCharacterIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastCharacterIndex' to null.");
            } else {
                objProxy.realmSet$lastCharacterIndex((long) json.getLong("lastCharacterIndex"));
            }
        }
        if (json.has("genre")) {
            if (json.isNull("genre")) {
                objProxy.realmSet$genre(null);
            } else {
                objProxy.realmSet$genre((String) json.getString("genre"));
            }
        }
        if (json.has("urlForFullText")) {
            if (json.isNull("urlForFullText")) {
                objProxy.realmSet$urlForFullText(null);
            } else {
                objProxy.realmSet$urlForFullText((String) json.getString("urlForFullText"));
            }
        }
        if (json.has("fullText")) {
            if (json.isNull("fullText")) {
                objProxy.realmSet$fullText(null);
            } else {
                objProxy.realmSet$fullText((String) json.getString("fullText"));
            }
        }
        if (json.has("languageLevel")) {
            if (json.isNull("languageLevel")) {
                objProxy.realmSet$languageLevel(null);
            } else {
                objProxy.realmSet$languageLevel((String) json.getString("languageLevel"));
            }
        }
        if (json.has("done")) {
            if (json.isNull("done")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'done' to null.");
            } else {
                objProxy.realmSet$done((boolean) json.getBoolean("done"));
            }
        }
        if (json.has("bookmarkSynchronized")) {
            if (json.isNull("bookmarkSynchronized")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bookmarkSynchronized' to null.");
            } else {
                objProxy.realmSet$bookmarkSynchronized((boolean) json.getBoolean("bookmarkSynchronized"));
            }
        }
        if (json.has("original")) {
            if (json.isNull("original")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'original' to null.");
            } else {
                objProxy.realmSet$original((boolean) json.getBoolean("original"));
            }
        }
        // Same replace rule as paragraphs, applied to the words array with BookWord imports.
        if (json.has("words")) {
            if (json.isNull("words")) {
                objProxy.realmSet$words(null);
            } else {
                objProxy.realmGet$words().clear();
                JSONArray array = json.getJSONArray("words");
                for (int i = 0; i < array.length(); i++) {
                    BookWord item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$words().add(item);
                }
            }
        }
        if (json.has("hasAudio")) {
            if (json.isNull("hasAudio")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasAudio' to null.");
            } else {
                objProxy.realmSet$hasAudio((boolean) json.getBoolean("hasAudio"));
            }
        }
        // Same required-long handling as lastCharacterIndex, for duration.
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                objProxy.realmSet$duration((long) json.getLong("duration"));
            }
        }
        if (json.has("bookTypeName")) {
            if (json.isNull("bookTypeName")) {
                objProxy.realmSet$bookTypeName(null);
            } else {
                objProxy.realmSet$bookTypeName((String) json.getString("bookTypeName"));
            }
        }
        // Returns the managed proxy for the created or updated row.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged BookModel through its setters, then copies the
     * result into the Realm; nested objects and list items are read from the same stream by the
     * related proxy classes.
     */
    public static BookModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain BookModel, not a proxy, so these setter calls store values in the object itself
        // and nothing touches the database until copyToRealm.
        final BookModel obj = new BookModel();
        final com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface objProxy = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) obj;
        // Tracks whether the id key appeared at all, since a null id is allowed but a missing one
        // is not.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek inspects the next token without consuming it, deciding between reading a
                // string and consuming a null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // The null token must be consumed before moving on, otherwise the next
                    // nextName call would fail on the unread value.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for both a string and a null id, so only a missing key triggers the error
                // after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("favId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$favId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$favId(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("author")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$author((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$author(null);
                }
            } else if (name.equals("isFree")) {
                // Required booleans: the null token is consumed first, then
                // IllegalArgumentException aborts the whole read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFree' to null.");
                } else {
                    objProxy.realmSet$isFree((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isFavorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
                } else {
                    objProxy.realmSet$isFavorite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("previewUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$previewUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$previewUrl(null);
                }
            } else if (name.equals("largeImageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$largeImageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$largeImageUrl(null);
                }
            } else if (name.equals("wordStats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$wordStats(null);
                } else {
                    // The nested object is parsed from the same reader position by the
                    // WordStatsModel proxy, so that call must consume exactly its own object.
                    WordStatsModel wordStatsObj = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordStatsModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$wordStats(wordStatsObj);
                }
            } else if (name.equals("paragraphs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paragraphs(null);
                } else {
                    // A fresh unmanaged list is installed first, and each parsed Paragraph is
                    // appended to it through the getter.
                    objProxy.realmSet$paragraphs(new RealmList<Paragraph>());
                    // beginArray and endArray must pair up; a non-array value here makes
                    // beginArray throw.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Paragraph item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$paragraphs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("lastCharacterIndex")) {
                // Required long: null throws, otherwise nextLong parses the number.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastCharacterIndex' to null.");
                } else {
                    objProxy.realmSet$lastCharacterIndex((long) reader.nextLong());
                }
            } else if (name.equals("genre")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$genre((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$genre(null);
                }
            } else if (name.equals("urlForFullText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$urlForFullText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$urlForFullText(null);
                }
            } else if (name.equals("fullText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fullText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fullText(null);
                }
            } else if (name.equals("languageLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$languageLevel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$languageLevel(null);
                }
            } else if (name.equals("done")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'done' to null.");
                } else {
                    objProxy.realmSet$done((boolean) reader.nextBoolean());
                }
            } else if (name.equals("bookmarkSynchronized")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bookmarkSynchronized' to null.");
                } else {
                    objProxy.realmSet$bookmarkSynchronized((boolean) reader.nextBoolean());
                }
            } else if (name.equals("original")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'original' to null.");
                } else {
                    objProxy.realmSet$original((boolean) reader.nextBoolean());
                }
            } else if (name.equals("words")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$words(null);
                } else {
                    // Same array handling as paragraphs, for BookWord items.
                    objProxy.realmSet$words(new RealmList<BookWord>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BookWord item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$words().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hasAudio")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasAudio' to null.");
                } else {
                    objProxy.realmSet$hasAudio((boolean) reader.nextBoolean());
                }
            } else if (name.equals("duration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                } else {
                    objProxy.realmSet$duration((long) reader.nextLong());
                }
            } else if (name.equals("bookTypeName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bookTypeName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bookTypeName(null);
                }
            } else {
                // Names not listed above are skipped with their whole value, so extra keys in the
                // JSON are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for any
        // caller that reads more.
        reader.endObject();
        // Checked only after the whole object is read, so the reader is still left past this
        // object when the error is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The managed copy, not the unmanaged object built above, is returned, so callers get a
        // live object bound to a row.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy without writing to it, using the set, construct and
     * clear sequence on the thread-local context.
     */
    static com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are refused and no fields are excluded, so construction leaves every
        // column of the row untouched.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BookModel.class), false, Collections.<String>emptyList());
        io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy obj = new io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed BookModel for object: the object itself if it already lives in this Realm,
     * a cached result if it was handled earlier in this operation, an updated existing row, or a
     * fresh copy.
     */
    public static BookModel copyOrUpdate(Realm realm, BookModelColumnInfo columnInfo, BookModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so they are always copied or updated rather than
        // returned as they are.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects may not cross threads; an object from a Realm on another thread is
                // rejected before any write happens.
                if (otherRealm.threadId != realm.threadId) {
                    throw  new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already stored here, so it is returned
                // unchanged; an object from another Realm file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results for the whole operation, so shared or
        // circular references resolve to one row instead of being copied repeatedly.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BookModel) cachedRealmObject;
        } else {
            io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (update) {
                Table table = realm.getTable(BookModel.class);
                long pkColumnKey = columnInfo.idColKey;
                // The source's id decides which row to update; a null id looks for the row whose
                // key is null.
                String value = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstString(pkColumnKey, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // Binds a proxy to the matched row with defaults refused, so creating it
                        // does not alter stored values before update runs.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy();
                        // Registered before update runs, so nested objects that point back to this
                        // book resolve to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this id, so this falls back to a plain copy. The original update
                    // flag is still passed on, so nested objects with existing keys are updated.
                    canUpdate = false;
                }
            }

            // update overwrites the matched row in place; copy creates a new row and fails through
            // the builder if the key is already taken.
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from newObject: scalar columns, including the primary key, go in through
     * the object builder in one step, the new row is wrapped and cached, and links and lists are
     * filled last.
     */
    public static BookModel copy(Realm realm, BookModelColumnInfo columnInfo, BookModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already handled in this operation returns its earlier result instead of
        // creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BookModel) cachedRealmObject;
        }

        com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface unmanagedSource = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) newObject;

        Table table = realm.getTable(BookModel.class);
        // flags are handed to the builder and passed on to every nested copyOrUpdate call below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.favIdColKey, unmanagedSource.realmGet$favId());
        builder.addString(columnInfo.titleColKey, unmanagedSource.realmGet$title());
        builder.addString(columnInfo.descriptionColKey, unmanagedSource.realmGet$description());
        builder.addString(columnInfo.authorColKey, unmanagedSource.realmGet$author());
        builder.addBoolean(columnInfo.isFreeColKey, unmanagedSource.realmGet$isFree());
        builder.addBoolean(columnInfo.isFavoriteColKey, unmanagedSource.realmGet$isFavorite());
        builder.addString(columnInfo.previewUrlColKey, unmanagedSource.realmGet$previewUrl());
        builder.addString(columnInfo.largeImageUrlColKey, unmanagedSource.realmGet$largeImageUrl());
        builder.addInteger(columnInfo.lastCharacterIndexColKey, unmanagedSource.realmGet$lastCharacterIndex());
        builder.addString(columnInfo.genreColKey, unmanagedSource.realmGet$genre());
        builder.addString(columnInfo.urlForFullTextColKey, unmanagedSource.realmGet$urlForFullText());
        builder.addString(columnInfo.fullTextColKey, unmanagedSource.realmGet$fullText());
        builder.addString(columnInfo.languageLevelColKey, unmanagedSource.realmGet$languageLevel());
        builder.addBoolean(columnInfo.doneColKey, unmanagedSource.realmGet$done());
        builder.addBoolean(columnInfo.bookmarkSynchronizedColKey, unmanagedSource.realmGet$bookmarkSynchronized());
        builder.addBoolean(columnInfo.originalColKey, unmanagedSource.realmGet$original());
        builder.addBoolean(columnInfo.hasAudioColKey, unmanagedSource.realmGet$hasAudio());
        builder.addInteger(columnInfo.durationColKey, unmanagedSource.realmGet$duration());
        builder.addString(columnInfo.bookTypeNameColKey, unmanagedSource.realmGet$bookTypeName());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the freshly created row so the link and list setters below can write through it.
        io.realm.com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        WordStatsModel wordStatsObj = unmanagedSource.realmGet$wordStats();
        // A null source link is written as an empty link explicitly.
        if (wordStatsObj == null) {
            realmObjectCopy.realmSet$wordStats(null);
        } else {
            // A nested object already copied in this operation is linked directly without copying
            // it again.
            WordStatsModel cachewordStats = (WordStatsModel) cache.get(wordStatsObj);
            if (cachewordStats != null) {
                realmObjectCopy.realmSet$wordStats(cachewordStats);
            } else {
                // Otherwise the nested object goes through copyOrUpdate with the caller's update
                // flag, so an existing WordStatsModel row with the same key may be reused.
                realmObjectCopy.realmSet$wordStats(com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordStatsModelRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordStatsModelRealmProxy.WordStatsModelColumnInfo) realm.getSchema().getColumnInfo(WordStatsModel.class), wordStatsObj, update, cache, flags));
            }
        }

        // A null source list leaves the new list empty; a non-null one is copied item by item in
        // order.
        RealmList<Paragraph> paragraphsList = unmanagedSource.realmGet$paragraphs();
        if (paragraphsList != null) {
            RealmList<Paragraph> paragraphsRealmList = realmObjectCopy.realmGet$paragraphs();
            // Cleared first so the managed list ends up holding exactly the source items.
            paragraphsRealmList.clear();
            for (int i = 0; i < paragraphsList.size(); i++) {
                Paragraph paragraphsItem = paragraphsList.get(i);
                // Example: a source list holding the same Paragraph twice copies it once, then the
                // second pass finds it in the cache and adds the same row again, giving two
                // entries that point to one row.
                Paragraph cacheparagraphs = (Paragraph) cache.get(paragraphsItem);
                if (cacheparagraphs != null) {
                    paragraphsRealmList.add(cacheparagraphs);
                } else {
                    paragraphsRealmList.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy.ParagraphColumnInfo) realm.getSchema().getColumnInfo(Paragraph.class), paragraphsItem, update, cache, flags));
                }
            }
        }

        // Same per-item copy as paragraphs, applied to the words list.
        RealmList<BookWord> wordsList = unmanagedSource.realmGet$words();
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

        // Returns the new managed proxy, which is also the value cached for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object straight into the native table without creating proxies and returns the new
     * row key; an existing row with the same id makes it throw instead of updating.
     */
    public static long insert(Realm realm, BookModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already stored in this Realm is not written again; its current row key is
            // returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BookModel.class);
        // The raw table pointer is fetched once and reused by every native setter below.
        long tableNativePtr = table.getNativePtr();
        BookModelColumnInfo columnInfo = (BookModelColumnInfo) realm.getSchema().getColumnInfo(BookModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$id();
        // A null id searches for the row whose key is null, so at most one null-keyed book can be
        // inserted.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No match creates a row carrying the key; a match throws a duplicate primary key
        // exception, ending the insert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before nested inserts run, so a nested object linking back to this book reuses
        // this row key.
        cache.put(object, rowIndex);
        String realmGet$favId = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$favId();
        // Null strings are simply not written, which leaves the new row with whatever its column
        // held on creation; the update variants write null explicitly instead.
        if (realmGet$favId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favIdColKey, rowIndex, realmGet$favId, false);
        }
        String realmGet$title = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$description = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$author = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorColKey, rowIndex, realmGet$author, false);
        }
        // Booleans are primitives, so they are written unconditionally with no null check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$isFree(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$isFavorite(), false);
        String realmGet$previewUrl = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$previewUrl();
        if (realmGet$previewUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.previewUrlColKey, rowIndex, realmGet$previewUrl, false);
        }
        String realmGet$largeImageUrl = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$largeImageUrl();
        if (realmGet$largeImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.largeImageUrlColKey, rowIndex, realmGet$largeImageUrl, false);
        }

        // The nested WordStatsModel is inserted through its own proxy unless the cache already
        // holds its row key, and then linked by that key.
        WordStatsModel wordStatsObj = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$wordStats();
        if (wordStatsObj != null) {
            Long cachewordStats = cache.get(wordStatsObj);
            if (cachewordStats == null) {
                cachewordStats = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordStatsModelRealmProxy.insert(realm, wordStatsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.wordStatsColKey, rowIndex, cachewordStats, false);
        }

        RealmList<Paragraph> paragraphsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$paragraphs();
        if (paragraphsList != null) {
            // A list view over the new row's column; items are appended in source order, each
            // inserted first if not cached.
            OsList paragraphsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paragraphsColKey);
            for (Paragraph paragraphsItem : paragraphsList) {
                Long cacheItemIndexparagraphs = cache.get(paragraphsItem);
                if (cacheItemIndexparagraphs == null) {
                    cacheItemIndexparagraphs = com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy.insert(realm, paragraphsItem, cache);
                }
                paragraphsOsList.addRow(cacheItemIndexparagraphs);
            }
        }
        // Required long written as is.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCharacterIndexColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$lastCharacterIndex(), false);
        String realmGet$genre = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$genre();
        if (realmGet$genre != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genreColKey, rowIndex, realmGet$genre, false);
        }
        String realmGet$urlForFullText = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$urlForFullText();
        if (realmGet$urlForFullText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlForFullTextColKey, rowIndex, realmGet$urlForFullText, false);
        }
        String realmGet$fullText = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$fullText();
        if (realmGet$fullText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullTextColKey, rowIndex, realmGet$fullText, false);
        }
        String realmGet$languageLevel = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$languageLevel();
        if (realmGet$languageLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageLevelColKey, rowIndex, realmGet$languageLevel, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.doneColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$done(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.bookmarkSynchronizedColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$bookmarkSynchronized(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.originalColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$original(), false);
        // Same append logic as paragraphs for the words list.
        RealmList<BookWord> wordsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$words();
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
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAudioColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$hasAudio(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$duration(), false);
        String realmGet$bookTypeName = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$bookTypeName();
        if (realmGet$bookTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookTypeNameColKey, rowIndex, realmGet$bookTypeName, false);
        }
        // The returned row key is also stored in cache for object.
        return rowIndex;
    }

    /**
     * Batch form of insert: table, pointer and column info are looked up once, then each object is
     * handled like the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BookModel.class);
        long tableNativePtr = table.getNativePtr();
        BookModelColumnInfo columnInfo = (BookModelColumnInfo) realm.getSchema().getColumnInfo(BookModel.class);
        long pkColumnKey = columnInfo.idColKey;
        BookModel object = null;
        while (objects.hasNext()) {
            object = (BookModel) objects.next();
            // Objects already in the cache, whether seen earlier in this batch or inserted as a
            // nested object of an earlier one, are skipped rather than inserted twice.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // An object already managed by this Realm is recorded with its existing
                        // row key and nothing is written for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single insert, an existing row with the same id aborts the batch
                    // with a duplicate key exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$favId = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$favId();
                if (realmGet$favId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.favIdColKey, rowIndex, realmGet$favId, false);
                }
                String realmGet$title = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }
                String realmGet$description = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                }
                String realmGet$author = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$author();
                if (realmGet$author != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authorColKey, rowIndex, realmGet$author, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$isFree(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$isFavorite(), false);
                String realmGet$previewUrl = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$previewUrl();
                if (realmGet$previewUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.previewUrlColKey, rowIndex, realmGet$previewUrl, false);
                }
                String realmGet$largeImageUrl = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$largeImageUrl();
                if (realmGet$largeImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.largeImageUrlColKey, rowIndex, realmGet$largeImageUrl, false);
                }
                WordStatsModel wordStatsObj = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$wordStats();
                if (wordStatsObj != null) {
                    Long cachewordStats = cache.get(wordStatsObj);
                    if (cachewordStats == null) {
                        cachewordStats = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordStatsModelRealmProxy.insert(realm, wordStatsObj, cache);
                    }
                    // Links the nested WordStatsModel row through the Table wrapper rather than
                    // the raw pointer call used in the single-object insert.
                    table.setLink(columnInfo.wordStatsColKey, rowIndex, cachewordStats, false);
                }

                RealmList<Paragraph> paragraphsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$paragraphs();
                if (paragraphsList != null) {
                    // New row, so items are appended without clearing first.
                    OsList paragraphsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paragraphsColKey);
                    for (Paragraph paragraphsItem : paragraphsList) {
                        Long cacheItemIndexparagraphs = cache.get(paragraphsItem);
                        if (cacheItemIndexparagraphs == null) {
                            cacheItemIndexparagraphs = com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy.insert(realm, paragraphsItem, cache);
                        }
                        paragraphsOsList.addRow(cacheItemIndexparagraphs);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lastCharacterIndexColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$lastCharacterIndex(), false);
                String realmGet$genre = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$genre();
                if (realmGet$genre != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.genreColKey, rowIndex, realmGet$genre, false);
                }
                String realmGet$urlForFullText = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$urlForFullText();
                if (realmGet$urlForFullText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlForFullTextColKey, rowIndex, realmGet$urlForFullText, false);
                }
                String realmGet$fullText = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$fullText();
                if (realmGet$fullText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullTextColKey, rowIndex, realmGet$fullText, false);
                }
                String realmGet$languageLevel = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$languageLevel();
                if (realmGet$languageLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageLevelColKey, rowIndex, realmGet$languageLevel, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.doneColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$done(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.bookmarkSynchronizedColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$bookmarkSynchronized(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.originalColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$original(), false);
                RealmList<BookWord> wordsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$words();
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
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAudioColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$hasAudio(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$duration(), false);
                String realmGet$bookTypeName = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$bookTypeName();
                if (realmGet$bookTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookTypeNameColKey, rowIndex, realmGet$bookTypeName, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected, and
     * null values are written explicitly so they replace whatever the row held.
     */
    public static long insertOrUpdate(Realm realm, BookModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Objects already stored in this Realm are returned by key without rewriting any
            // column.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BookModel.class);
        long tableNativePtr = table.getNativePtr();
        BookModelColumnInfo columnInfo = (BookModelColumnInfo) realm.getSchema().getColumnInfo(BookModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing row is created; a matching row is reused, so the same id never throws
        // here.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$favId = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$favId();
        if (realmGet$favId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favIdColKey, rowIndex, realmGet$favId, false);
        } else {
            // Explicit null clears any previous value of an existing row; without it an old title
            // or id-linked string would survive the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.favIdColKey, rowIndex, false);
        }
        String realmGet$title = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$description = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$author = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorColKey, rowIndex, realmGet$author, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$isFree(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$isFavorite(), false);
        String realmGet$previewUrl = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$previewUrl();
        if (realmGet$previewUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.previewUrlColKey, rowIndex, realmGet$previewUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.previewUrlColKey, rowIndex, false);
        }
        String realmGet$largeImageUrl = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$largeImageUrl();
        if (realmGet$largeImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.largeImageUrlColKey, rowIndex, realmGet$largeImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.largeImageUrlColKey, rowIndex, false);
        }

        WordStatsModel wordStatsObj = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$wordStats();
        if (wordStatsObj != null) {
            Long cachewordStats = cache.get(wordStatsObj);
            if (cachewordStats == null) {
                cachewordStats = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordStatsModelRealmProxy.insertOrUpdate(realm, wordStatsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.wordStatsColKey, rowIndex, cachewordStats, false);
        } else {
            // A null source link clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.wordStatsColKey, rowIndex);
        }

        // Bound to the row's current list, which may already hold items when the row existed
        // before.
        OsList paragraphsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paragraphsColKey);
        RealmList<Paragraph> paragraphsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$paragraphs();
        // Equal sizes overwrite entries by index; otherwise the list is cleared and rebuilt.
        // Example: 4 stored and 4 given are replaced in place, 4 stored and 2 given end with 2,
        // and a null source list clears it.
        if (paragraphsList != null && paragraphsList.size() == paragraphsOsList.size()) {
            int objects = paragraphsList.size();
            for (int i = 0; i < objects; i++) {
                Paragraph paragraphsItem = paragraphsList.get(i);
                Long cacheItemIndexparagraphs = cache.get(paragraphsItem);
                if (cacheItemIndexparagraphs == null) {
                    // Nested items are themselves inserted or updated, so a Paragraph with an
                    // existing key is overwritten, as its own proxy defines.
                    cacheItemIndexparagraphs = com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy.insertOrUpdate(realm, paragraphsItem, cache);
                }
                paragraphsOsList.setRow(i, cacheItemIndexparagraphs);
            }
        } else {
            paragraphsOsList.removeAll();
            if (paragraphsList != null) {
                for (Paragraph paragraphsItem : paragraphsList) {
                    Long cacheItemIndexparagraphs = cache.get(paragraphsItem);
                    if (cacheItemIndexparagraphs == null) {
                        cacheItemIndexparagraphs = com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy.insertOrUpdate(realm, paragraphsItem, cache);
                    }
                    paragraphsOsList.addRow(cacheItemIndexparagraphs);
                }
            }
        }
        // Required long written unconditionally, replacing any previous value.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastCharacterIndexColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$lastCharacterIndex(), false);
        String realmGet$genre = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$genre();
        if (realmGet$genre != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genreColKey, rowIndex, realmGet$genre, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genreColKey, rowIndex, false);
        }
        String realmGet$urlForFullText = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$urlForFullText();
        if (realmGet$urlForFullText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlForFullTextColKey, rowIndex, realmGet$urlForFullText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlForFullTextColKey, rowIndex, false);
        }
        String realmGet$fullText = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$fullText();
        if (realmGet$fullText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullTextColKey, rowIndex, realmGet$fullText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullTextColKey, rowIndex, false);
        }
        String realmGet$languageLevel = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$languageLevel();
        if (realmGet$languageLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageLevelColKey, rowIndex, realmGet$languageLevel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageLevelColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.doneColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$done(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.bookmarkSynchronizedColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$bookmarkSynchronized(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.originalColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$original(), false);

        // Same in-place or rebuild rule as paragraphs, for the words list.
        OsList wordsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wordsColKey);
        RealmList<BookWord> wordsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$words();
        if (wordsList != null && wordsList.size() == wordsOsList.size()) {
            int objects = wordsList.size();
            for (int i = 0; i < objects; i++) {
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
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAudioColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$hasAudio(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$duration(), false);
        String realmGet$bookTypeName = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$bookTypeName();
        if (realmGet$bookTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookTypeNameColKey, rowIndex, realmGet$bookTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookTypeNameColKey, rowIndex, false);
        }
        // Returns the key of the created or updated row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: per object the same steps, with lookups hoisted out of the
     * loop and cached objects skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BookModel.class);
        long tableNativePtr = table.getNativePtr();
        BookModelColumnInfo columnInfo = (BookModelColumnInfo) realm.getSchema().getColumnInfo(BookModel.class);
        long pkColumnKey = columnInfo.idColKey;
        BookModel object = null;
        while (objects.hasNext()) {
            object = (BookModel) objects.next();
            // Skipping cached objects means an object listed twice in the iterator is written only
            // once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Missing rows are created; matching rows are reused and fully overwritten
                    // below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$favId = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$favId();
                if (realmGet$favId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.favIdColKey, rowIndex, realmGet$favId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.favIdColKey, rowIndex, false);
                }
                String realmGet$title = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }
                String realmGet$description = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                }
                String realmGet$author = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$author();
                if (realmGet$author != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authorColKey, rowIndex, realmGet$author, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authorColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$isFree(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$isFavorite(), false);
                String realmGet$previewUrl = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$previewUrl();
                if (realmGet$previewUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.previewUrlColKey, rowIndex, realmGet$previewUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.previewUrlColKey, rowIndex, false);
                }
                String realmGet$largeImageUrl = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$largeImageUrl();
                if (realmGet$largeImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.largeImageUrlColKey, rowIndex, realmGet$largeImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.largeImageUrlColKey, rowIndex, false);
                }

                WordStatsModel wordStatsObj = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$wordStats();
                if (wordStatsObj != null) {
                    Long cachewordStats = cache.get(wordStatsObj);
                    if (cachewordStats == null) {
                        cachewordStats = com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordStatsModelRealmProxy.insertOrUpdate(realm, wordStatsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.wordStatsColKey, rowIndex, cachewordStats, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.wordStatsColKey, rowIndex);
                }

                OsList paragraphsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paragraphsColKey);
                RealmList<Paragraph> paragraphsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$paragraphs();
                // Same in-place overwrite for equal sizes and rebuild otherwise, as in the
                // single-object insertOrUpdate.
                if (paragraphsList != null && paragraphsList.size() == paragraphsOsList.size()) {
                    int objectCount = paragraphsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Paragraph paragraphsItem = paragraphsList.get(i);
                        Long cacheItemIndexparagraphs = cache.get(paragraphsItem);
                        if (cacheItemIndexparagraphs == null) {
                            cacheItemIndexparagraphs = com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy.insertOrUpdate(realm, paragraphsItem, cache);
                        }
                        paragraphsOsList.setRow(i, cacheItemIndexparagraphs);
                    }
                } else {
                    paragraphsOsList.removeAll();
                    if (paragraphsList != null) {
                        for (Paragraph paragraphsItem : paragraphsList) {
                            Long cacheItemIndexparagraphs = cache.get(paragraphsItem);
                            if (cacheItemIndexparagraphs == null) {
                                cacheItemIndexparagraphs = com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy.insertOrUpdate(realm, paragraphsItem, cache);
                            }
                            paragraphsOsList.addRow(cacheItemIndexparagraphs);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lastCharacterIndexColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$lastCharacterIndex(), false);
                String realmGet$genre = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$genre();
                if (realmGet$genre != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.genreColKey, rowIndex, realmGet$genre, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.genreColKey, rowIndex, false);
                }
                String realmGet$urlForFullText = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$urlForFullText();
                if (realmGet$urlForFullText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlForFullTextColKey, rowIndex, realmGet$urlForFullText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlForFullTextColKey, rowIndex, false);
                }
                String realmGet$fullText = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$fullText();
                if (realmGet$fullText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullTextColKey, rowIndex, realmGet$fullText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fullTextColKey, rowIndex, false);
                }
                String realmGet$languageLevel = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$languageLevel();
                if (realmGet$languageLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageLevelColKey, rowIndex, realmGet$languageLevel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageLevelColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.doneColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$done(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.bookmarkSynchronizedColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$bookmarkSynchronized(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.originalColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$original(), false);

                OsList wordsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wordsColKey);
                RealmList<BookWord> wordsList = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$words();
                // Same rule for the words list.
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
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAudioColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$hasAudio(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$duration(), false);
                String realmGet$bookTypeName = ((com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) object).realmGet$bookTypeName();
                if (realmGet$bookTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookTypeNameColKey, rowIndex, realmGet$bookTypeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bookTypeNameColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged BookModel holding this row's values, following links down to maxDepth
     * levels. Example: with maxDepth 0 the scalars are copied, wordStats becomes null because
     * depth 1 exceeds 0, and both lists are set to null.
     */
    public static BookModel createDetachedCopy(BookModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source such as an empty link, no copy is made and
        // null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its copy and the shallowest depth it was copied
        // at, so shared objects and cycles reuse one copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BookModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BookModel();
            // Cached before the fields are filled, so a cycle that reaches this book again returns
            // this same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (BookModel) cachedObject.object;
            }
            // Example: first copied at depth 2, now reached at depth 1; the same instance is
            // refilled with minDepth lowered to 1, so its links are followed one level further.
            unmanagedObject = (BookModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface unmanagedCopy = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) unmanagedObject;
        com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface realmSource = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) realmObject;
        // The copy target is a plain BookModel, so these setter calls set its own fields with no
        // Realm involved.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$favId(realmSource.realmGet$favId());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$author(realmSource.realmGet$author());
        unmanagedCopy.realmSet$isFree(realmSource.realmGet$isFree());
        unmanagedCopy.realmSet$isFavorite(realmSource.realmGet$isFavorite());
        unmanagedCopy.realmSet$previewUrl(realmSource.realmGet$previewUrl());
        unmanagedCopy.realmSet$largeImageUrl(realmSource.realmGet$largeImageUrl());

        // Deep copy of wordStats
        unmanagedCopy.realmSet$wordStats(com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordStatsModelRealmProxy.createDetachedCopy(realmSource.realmGet$wordStats(), currentDepth + 1, maxDepth, cache));

        // Deep copy of paragraphs
        if (currentDepth == maxDepth) {
            // At the depth limit lists become null, not empty, so a null list on the copy can mean
            // the list was cut off by the limit.
            unmanagedCopy.realmSet$paragraphs(null);
        } else {
            RealmList<Paragraph> managedparagraphsList = realmSource.realmGet$paragraphs();
            RealmList<Paragraph> unmanagedparagraphsList = new RealmList<Paragraph>();
            // The list is attached before it is filled, so a cycle that reaches this book during
            // the loop sees the same list instance.
            unmanagedCopy.realmSet$paragraphs(unmanagedparagraphsList);
            int nextDepth = currentDepth + 1;
            // Below the limit nextDepth is at most maxDepth, so each item is copied rather than
            // cut to null by the depth check.
            int size = managedparagraphsList.size();
            for (int i = 0; i < size; i++) {
                Paragraph item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy.createDetachedCopy(managedparagraphsList.get(i), nextDepth, maxDepth, cache);
                unmanagedparagraphsList.add(item);
            }
        }
        unmanagedCopy.realmSet$lastCharacterIndex(realmSource.realmGet$lastCharacterIndex());
        unmanagedCopy.realmSet$genre(realmSource.realmGet$genre());
        unmanagedCopy.realmSet$urlForFullText(realmSource.realmGet$urlForFullText());
        unmanagedCopy.realmSet$fullText(realmSource.realmGet$fullText());
        unmanagedCopy.realmSet$languageLevel(realmSource.realmGet$languageLevel());
        unmanagedCopy.realmSet$done(realmSource.realmGet$done());
        unmanagedCopy.realmSet$bookmarkSynchronized(realmSource.realmGet$bookmarkSynchronized());
        unmanagedCopy.realmSet$original(realmSource.realmGet$original());

        // Deep copy of words
        if (currentDepth == maxDepth) {
            // Same depth cutoff as paragraphs for the words list.
            unmanagedCopy.realmSet$words(null);
        } else {
            RealmList<BookWord> managedwordsList = realmSource.realmGet$words();
            RealmList<BookWord> unmanagedwordsList = new RealmList<BookWord>();
            unmanagedCopy.realmSet$words(unmanagedwordsList);
            int nextDepth = currentDepth + 1;
            int size = managedwordsList.size();
            for (int i = 0; i < size; i++) {
                // Each BookWord is copied through its own proxy with the shared cache and the next
                // depth.
                BookWord item = com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookWordRealmProxy.createDetachedCopy(managedwordsList.get(i), nextDepth, maxDepth, cache);
                unmanagedwordsList.add(item);
            }
        }
        unmanagedCopy.realmSet$hasAudio(realmSource.realmGet$hasAudio());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$bookTypeName(realmSource.realmGet$bookTypeName());

        // The filled unmanaged instance, also stored in the cache for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values in
     * one builder call; links and list items go through copyOrUpdate with update forced to true.
     */
    static BookModel update(Realm realm, BookModelColumnInfo columnInfo, BookModel realmObject, BookModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface realmObjectTarget = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) realmObject;
        com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface realmObjectSource = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxyInterface) newObject;
        Table table = realm.getTable(BookModel.class);
        // The builder collects every value first and writes them together at the end, with flags
        // passed through to that write.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written again; it equals the stored key because the row was found by that
        // value.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.favIdColKey, realmObjectSource.realmGet$favId());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.authorColKey, realmObjectSource.realmGet$author());
        builder.addBoolean(columnInfo.isFreeColKey, realmObjectSource.realmGet$isFree());
        builder.addBoolean(columnInfo.isFavoriteColKey, realmObjectSource.realmGet$isFavorite());
        builder.addString(columnInfo.previewUrlColKey, realmObjectSource.realmGet$previewUrl());
        builder.addString(columnInfo.largeImageUrlColKey, realmObjectSource.realmGet$largeImageUrl());

        WordStatsModel wordStatsObj = realmObjectSource.realmGet$wordStats();
        if (wordStatsObj == null) {
            // A null source link clears the stored link.
            builder.addNull(columnInfo.wordStatsColKey);
        } else {
            WordStatsModel cachewordStats = (WordStatsModel) cache.get(wordStatsObj);
            if (cachewordStats != null) {
                builder.addObject(columnInfo.wordStatsColKey, cachewordStats);
            } else {
                // The nested object is updated if a row with its key exists, otherwise copied;
                // cached results are reused.
                builder.addObject(columnInfo.wordStatsColKey, com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordStatsModelRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_WordStatsModelRealmProxy.WordStatsModelColumnInfo) realm.getSchema().getColumnInfo(WordStatsModel.class), wordStatsObj, true, cache, flags));
            }
        }

        RealmList<Paragraph> paragraphsList = realmObjectSource.realmGet$paragraphs();
        if (paragraphsList != null) {
            // Collects managed items only; the builder then replaces the stored list with this
            // sequence.
            RealmList<Paragraph> paragraphsManagedCopy = new RealmList<Paragraph>();
            for (int i = 0; i < paragraphsList.size(); i++) {
                Paragraph paragraphsItem = paragraphsList.get(i);
                Paragraph cacheparagraphs = (Paragraph) cache.get(paragraphsItem);
                if (cacheparagraphs != null) {
                    paragraphsManagedCopy.add(cacheparagraphs);
                } else {
                    paragraphsManagedCopy.add(com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_books_old_reader_data_frontmodel_ParagraphRealmProxy.ParagraphColumnInfo) realm.getSchema().getColumnInfo(Paragraph.class), paragraphsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.paragraphsColKey, paragraphsManagedCopy);
        } else {
            // A null source list writes an empty list, removing any Paragraph links the row had.
            builder.addObjectList(columnInfo.paragraphsColKey, new RealmList<Paragraph>());
        }
        builder.addInteger(columnInfo.lastCharacterIndexColKey, realmObjectSource.realmGet$lastCharacterIndex());
        builder.addString(columnInfo.genreColKey, realmObjectSource.realmGet$genre());
        builder.addString(columnInfo.urlForFullTextColKey, realmObjectSource.realmGet$urlForFullText());
        builder.addString(columnInfo.fullTextColKey, realmObjectSource.realmGet$fullText());
        builder.addString(columnInfo.languageLevelColKey, realmObjectSource.realmGet$languageLevel());
        builder.addBoolean(columnInfo.doneColKey, realmObjectSource.realmGet$done());
        builder.addBoolean(columnInfo.bookmarkSynchronizedColKey, realmObjectSource.realmGet$bookmarkSynchronized());
        builder.addBoolean(columnInfo.originalColKey, realmObjectSource.realmGet$original());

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
            // Likewise a null words list empties the stored list.
            builder.addObjectList(columnInfo.wordsColKey, new RealmList<BookWord>());
        }
        builder.addBoolean(columnInfo.hasAudioColKey, realmObjectSource.realmGet$hasAudio());
        builder.addInteger(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        builder.addString(columnInfo.bookTypeNameColKey, realmObjectSource.realmGet$bookTypeName());
        // Applies all collected values to the existing row matched by primary key.
        builder.updateExistingTopLevelObject();
        // Returns the same proxy that was passed in; it now reads the new values from its row.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, such as one whose row was deleted or whose Realm was closed, is
        // reported without touching its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output start: BookModel = proxy[{id:b1},{favId:null},... with each field wrapped
        // in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("BookModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favId:");
        stringBuilder.append(realmGet$favId() != null ? realmGet$favId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFree:");
        stringBuilder.append(realmGet$isFree());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(realmGet$isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previewUrl:");
        stringBuilder.append(realmGet$previewUrl() != null ? realmGet$previewUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{largeImageUrl:");
        stringBuilder.append(realmGet$largeImageUrl() != null ? realmGet$largeImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wordStats:");
        // Links are shown only as the target type name or null, never expanded, which keeps cycles
        // from recursing.
        stringBuilder.append(realmGet$wordStats() != null ? "WordStatsModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paragraphs:");
        // Lists are shown by element count only, for example RealmList<Paragraph>[12].
        stringBuilder.append("RealmList<Paragraph>[").append(realmGet$paragraphs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCharacterIndex:");
        stringBuilder.append(realmGet$lastCharacterIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{genre:");
        stringBuilder.append(realmGet$genre() != null ? realmGet$genre() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urlForFullText:");
        stringBuilder.append(realmGet$urlForFullText() != null ? realmGet$urlForFullText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullText:");
        stringBuilder.append(realmGet$fullText() != null ? realmGet$fullText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageLevel:");
        stringBuilder.append(realmGet$languageLevel() != null ? realmGet$languageLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{done:");
        stringBuilder.append(realmGet$done());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookmarkSynchronized:");
        stringBuilder.append(realmGet$bookmarkSynchronized());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{original:");
        stringBuilder.append(realmGet$original());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{words:");
        stringBuilder.append("RealmList<BookWord>[").append(realmGet$words().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasAudio:");
        stringBuilder.append(realmGet$hasAudio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookTypeName:");
        stringBuilder.append(realmGet$bookTypeName() != null ? realmGet$bookTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves; example: key 5 gives 5, while
        // key 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain BookModel is never equal to a proxy even when the
        // fields hold the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy aBookModel = (com_alnetor_ewaapp_books_old_reader_data_frontmodel_BookModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aBookModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen object never equals a live one, even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different data versions differ, for example a frozen snapshot of an
        // older version against the current live object.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBookModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the row keys must match; with path, frozen state, version and table already
        // equal, this decides whether both proxies address the same row.
        if (proxyState.getRow$realm().getObjectKey() != aBookModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
