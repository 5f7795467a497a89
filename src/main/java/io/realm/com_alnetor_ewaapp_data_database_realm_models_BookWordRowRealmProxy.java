/*
 * Maps the BookWordRow model onto a Realm table with a string primary key _id, a nullable string
 * bookId, a single link word to WordRow, and an ordered link list wordPositions to
 * BookWordPositionRow. An instance is a managed view over one row. realm$injectObjectContext takes
 * the Realm, row and column keys from a thread-local object context, which callers set just before
 * construction and clear afterwards. The realmGet$ and realmSet$ accessors then read and write
 * that row directly. The static methods bring data in from org.json objects, an Android JsonReader
 * stream, unmanaged copies or bulk inserts, and createDetachedCopy takes data back out. The copy,
 * insert and detach paths pass an identity cache through their nested WordRow and
 * BookWordPositionRow calls, so an object met twice maps to one row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.alnetor.ewaapp.data.database.realm.models.BookWordPositionRow;
import com.alnetor.ewaapp.data.database.realm.models.BookWordRow;
import com.alnetor.ewaapp.data.database.realm.models.WordRow;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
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

public class com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxy extends BookWordRow
    implements RealmObjectProxy, com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface {

  /**
   * Holds the table column keys for the four persisted fields, looked up by name in the schema, so
   * that accessors and import methods address columns by key rather than by name.
   */
  static final class BookWordRowColumnInfo extends ColumnInfo {
    long _idColKey;
    long bookIdColKey;
    long wordColKey;
    long wordPositionsColKey;

    BookWordRowColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity 4 matches the four addColumnDetails calls below. A new persisted field needs
      // a higher count, a key field, a lookup here and a line in copy.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BookWordRow");
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.bookIdColKey = addColumnDetails("bookId", "bookId", objectSchemaInfo);
      this.wordColKey = addColumnDetails("word", "word", objectSchemaInfo);
      this.wordPositionsColKey = addColumnDetails("wordPositions", "wordPositions", objectSchemaInfo);
    }

    /**
     * Builds a copy of an existing info and delegates the key transfer to copy(src, dst), so both
     * constructors depend on that method listing every key field.
     */
    BookWordRowColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new BookWordRowColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final BookWordRowColumnInfo src = (BookWordRowColumnInfo) rawSrc;
      final BookWordRowColumnInfo dst = (BookWordRowColumnInfo) rawDst;
      dst._idColKey = src._idColKey;
      dst.bookIdColKey = src.bookIdColKey;
      dst.wordColKey = src.wordColKey;
      dst.wordPositionsColKey = src.wordPositionsColKey;
    }
  }

  /**
   * Built once when the class loads and returned as is by getExpectedObjectSchemaInfo, so every
   * caller gets the same schema description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private BookWordRowColumnInfo columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs. It binds this proxy to its Realm and row, and
   * tracks whether construction is still under way.
   */
  private ProxyState<BookWordRow> proxyState;
  /**
   * Created on the first realmGet$wordPositions call and reused afterwards, so repeated calls
   * return the same RealmList wrapper.
   */
  private RealmList<BookWordPositionRow> wordPositionsRealmList;

  /**
   * proxyState must already be non-null here, so realm$injectObjectContext has to run before this
   * body with a filled object context. Marking construction finished makes later realmSet$ calls
   * write through instead of taking the default-value path.
   */
  com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // A second injection returns at once, so an already bound proxy keeps its row.
    if (this.proxyState != null) {
      return;
    }
    // The caller fills the thread-local context just before construction, and it is read here
    // once. The proxy keeps its own references to the values, so clearing the context afterwards
    // does not unbind it.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (BookWordRowColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<BookWordRow>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$_id() {
    // Every read checks the Realm first and then goes to the row, so no field value is held in the
    // proxy itself.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  public void realmSet$_id(String value) {
    // After construction every call throws, even one that passes the current value. The validity
    // check runs first, so an unusable Realm is reported before the primary-key error.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // This is a primary key. It can only be changed when it has not been set yet.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$bookId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.bookIdColKey);
  }

  public void realmSet$bookId(String value) {
    // During construction a value is written only when default values are accepted. The trailing
    // true marks the write as a default. newProxyInstance and the update paths pass false for
    // acceptance, so on those paths this is skipped.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.bookIdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.bookIdColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // After construction a null clears the column, which the schema allows because bookId is not
    // declared with the required flag.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.bookIdColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.bookIdColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public WordRow realmGet$word() {
    proxyState.getRealm$realm().checkIfValid();
    // A null link yields null. Otherwise the linked key is wrapped in a new WordRow proxy on every
    // call, so two calls return distinct Java objects.
    if (proxyState.getRow$realm().isNullLink(columnInfo.wordColKey)) {
      return null;
    }
    return (WordRow) proxyState.getRealm$realm().get(WordRow.class, proxyState.getRow$realm().getLink(columnInfo.wordColKey), false, Collections.<String>emptyList());
  }

  public void realmSet$word(WordRow value) {
    // The cast to Realm happens before any branch, but the result is used only to copy an
    // unmanaged value in during construction.
    Realm realm = (Realm) proxyState.getRealm$realm();

    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Fields named in excludeFields are left alone here because the JSON import sets them itself
      // right after the row is created.
      if (proxyState.getExcludeFields$realm().contains("word")) {
        return;
      }
      // An unmanaged WordRow is copied in first so that it has a row key to link to.
      // checkValidObject then checks the managed value before that key is read.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }

      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.wordColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.wordColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Outside construction the value goes straight to checkValidObject and its row key is linked,
    // so a managed object is expected. A null clears the link.
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.wordColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.wordColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @SuppressWarnings("cast")
  public RealmList<BookWordPositionRow> realmGet$wordPositions() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (wordPositionsRealmList != null) {
      return wordPositionsRealmList;
    } else {
      // The first call wraps the row's native link list for this column. Later calls return the
      // cached wrapper instead of creating a new one.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.wordPositionsColKey);
      wordPositionsRealmList = new RealmList<BookWordPositionRow>(BookWordPositionRow.class, osList, proxyState.getRealm$realm());
      return wordPositionsRealmList;
    }
  }

  public void realmSet$wordPositions(RealmList<BookWordPositionRow> value) {
    // Unlike the other setters, the construction branch does not return after preparing the value.
    // It falls through to the write below, with unmanaged items copied into the Realm and null or
    // managed items kept as they are.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("wordPositions")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<BookWordPositionRow> original = value;
        value = new RealmList<BookWordPositionRow>();
        for (BookWordPositionRow item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.wordPositionsColKey);
    int objects = (value == null) ? 0 : value.size();
    // For example, a stored list of 3 and a new list of 3 overwrite slots 0 to 2 in place. A new
    // list of 2 instead clears all 3 entries and appends 2. A null value clears the list and
    // returns.
    if (value != null && objects == osList.size()) {
      // For lists of equal lengths, set each element in place
      for (int i = 0; i < objects; i++) {
        BookWordPositionRow linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        BookWordPositionRow linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Describes the table as this code expects it: _id is the string property flagged as primary
   * key, bookId is a nullable string, and the two link properties name the WordRow and
   * BookWordPositionRow tables. The 4 passed to the builder matches the four properties added.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BookWordRow", false, 4, 0);
    builder.addPersistedProperty("_id", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("bookId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("word", RealmFieldType.OBJECT, "WordRow");
    builder.addPersistedLinkProperty("wordPositions", RealmFieldType.LIST, "BookWordPositionRow");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static BookWordRowColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new BookWordRowColumnInfo(schemaInfo);
  }

  /**
   * With update set, looks up an existing row by the JSON _id and binds a proxy to it; a missing
   * or null _id skips the lookup. If no row is found, or update is false, a new row is created
   * with that _id, and IllegalArgumentException is thrown when the key is absent from the JSON.
   * Each field present in the JSON is then applied. Absent fields keep their current or default
   * values.
   */
  public static BookWordRow createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Collects the link fields the JSON supplies, so that row creation skips their default
    // handling; they are filled in further down.
    final List<String> excludeFields = new ArrayList<String>(2);
    BookWordRow obj = null;
    if (update) {
      Table table = realm.getTable(BookWordRow.class);
      long pkColumnKey = ((BookWordRowColumnInfo) realm.getSchema().getColumnInfo(BookWordRow.class))._idColKey;
      long rowIndex = Table.NO_MATCH;
      if (!json.isNull("_id")) {
        rowIndex = table.findFirstString(pkColumnKey, json.getString("_id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The proxy is built while the context is set, so it binds to the found row. The finally
          // block clears the context even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BookWordRow.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      if (json.has("word")) {
        excludeFields.add("word");
      }
      if (json.has("wordPositions")) {
        excludeFields.add("wordPositions");
      }
      if (json.has("_id")) {
        if (json.isNull("_id")) {
          // A JSON null _id creates the row with a null primary key rather than failing.
          obj = (io.realm.com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxy) realm.createObjectInternal(BookWordRow.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxy) realm.createObjectInternal(BookWordRow.class, json.getString("_id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
      }
    }
    com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface objProxy = (com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) obj;
    if (json.has("bookId")) {
      if (json.isNull("bookId")) {
        objProxy.realmSet$bookId(null);
      } else {
        objProxy.realmSet$bookId((String) json.getString("bookId"));
      }
    }
    if (json.has("word")) {
      if (json.isNull("word")) {
        objProxy.realmSet$word(null);
      } else {
        // Nested objects are imported recursively by the WordRow proxy with the same update flag,
        // and the result is linked.
        WordRow wordObj = com_alnetor_ewaapp_data_database_realm_models_WordRowRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("word"), update);
        objProxy.realmSet$word(wordObj);
      }
    }
    if (json.has("wordPositions")) {
      if (json.isNull("wordPositions")) {
        objProxy.realmSet$wordPositions(null);
      } else {
        // The existing list is cleared first, so the JSON array replaces it entirely. An empty
        // array leaves the list empty but not null.
        objProxy.realmGet$wordPositions().clear();
        JSONArray array = json.getJSONArray("wordPositions");
        for (int i = 0; i < array.length(); i++) {
          BookWordPositionRow item = com_alnetor_ewaapp_data_database_realm_models_BookWordPositionRowRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$wordPositions().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object into a plain unmanaged BookWordRow, then copies it into the Realm in a
   * single step at the end. Unknown names are skipped. Nested values are read from the same reader
   * by the related proxies. _id must appear, even as null, or IllegalArgumentException is thrown
   * after the whole object has been consumed.
   */
  @SuppressWarnings("cast")
  public static BookWordRow createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    BookWordRow obj = new BookWordRow();
    final com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface objProxy = (com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) obj;
    boolean hasPrimaryKey = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("_id")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$_id((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$_id(null);
        }
        // A null _id still counts as present; only a missing name triggers the error below.
        hasPrimaryKey = true;
      } else if (name.equals("bookId")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$bookId((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$bookId(null);
        }
      } else if (name.equals("word")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$word(null);
        } else {
          WordRow wordObj = com_alnetor_ewaapp_data_database_realm_models_WordRowRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$word(wordObj);
        }
      } else if (name.equals("wordPositions")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$wordPositions(null);
        } else {
          // A fresh list is set before the array is read, so an empty JSON array yields an empty,
          // non-null list.
          objProxy.realmSet$wordPositions(new RealmList<BookWordPositionRow>());
          reader.beginArray();
          while (reader.hasNext()) {
            BookWordPositionRow item = com_alnetor_ewaapp_data_database_realm_models_BookWordPositionRowRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$wordPositions().add(item);
          }
          reader.endArray();
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!hasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
    }
    return realm.copyToRealm(obj);
  }

  /**
   * Sets the thread-local context for the given row with no default values and no exclusions,
   * constructs the proxy so that it binds to that row, then clears the context again.
   */
  static com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(BookWordRow.class), false, Collections.<String> emptyList());
    io.realm.com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxy obj = new io.realm.com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns the object unchanged when it is a live proxy of a Realm at the same path, and throws
   * for a live proxy owned by a Realm on another thread. Otherwise it updates the row that already
   * has the same _id, if update is set and a match exists, or creates a new row through copy.
   * Frozen objects skip the first checks and are copied like unmanaged ones.
   */
  public static BookWordRow copyOrUpdate(Realm realm, BookWordRowColumnInfo columnInfo,
      BookWordRow object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to its managed counterpart for the whole operation. A hit
    // means this object was already handled earlier in the same object graph.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (BookWordRow) cachedRealmObject;
    }

    BookWordRow realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(BookWordRow.class);
      long pkColumnKey = columnInfo._idColKey;
      String value = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$_id();
      // With no row for this _id the call falls back to copy, but update is still passed on, so
      // nested objects may be updated.
      long rowIndex = table.findFirstString(pkColumnKey, value);
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxy();
          // Caching the bound proxy before update runs lets later references to this source object
          // resolve to the same row.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row holding _id and bookId and then fills in the links. word and each list item
   * come from the cache when already handled, otherwise from the related proxy's copyOrUpdate with
   * the same update flag.
   */
  public static BookWordRow copy(Realm realm, BookWordRowColumnInfo columnInfo,
      BookWordRow newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (BookWordRow) cachedRealmObject;
    }

    com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface realmObjectSource = (com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) newObject;

    Table table = realm.getTable(BookWordRow.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
    builder.addString(columnInfo.bookIdColKey, realmObjectSource.realmGet$bookId());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    io.realm.com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add any object references
    WordRow wordObj = realmObjectSource.realmGet$word();
    if (wordObj == null) {
      realmObjectCopy.realmSet$word(null);
    } else {
      WordRow cachewordObj = (WordRow) cache.get(wordObj);
      if (cachewordObj != null) {
        realmObjectCopy.realmSet$word(cachewordObj);
      } else {
        realmObjectCopy.realmSet$word(com_alnetor_ewaapp_data_database_realm_models_WordRowRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_data_database_realm_models_WordRowRealmProxy.WordRowColumnInfo) realm.getSchema().getColumnInfo(WordRow.class), wordObj, update, cache, flags));
      }
    }

    RealmList<BookWordPositionRow> wordPositionsList = realmObjectSource.realmGet$wordPositions();
    // A null source list leaves the new row's list untouched. Otherwise the managed list is
    // cleared and refilled in source order.
    if (wordPositionsList != null) {
      RealmList<BookWordPositionRow> wordPositionsRealmList = realmObjectCopy.realmGet$wordPositions();
      wordPositionsRealmList.clear();
      for (int i = 0; i < wordPositionsList.size(); i++) {
        BookWordPositionRow wordPositionsItem = wordPositionsList.get(i);
        BookWordPositionRow cachewordPositions = (BookWordPositionRow) cache.get(wordPositionsItem);
        if (cachewordPositions != null) {
          wordPositionsRealmList.add(cachewordPositions);
        } else {
          wordPositionsRealmList.add(com_alnetor_ewaapp_data_database_realm_models_BookWordPositionRowRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_data_database_realm_models_BookWordPositionRowRealmProxy.BookWordPositionRowColumnInfo) realm.getSchema().getColumnInfo(BookWordPositionRow.class), wordPositionsItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes one unmanaged object straight into the table without building proxies, and returns its
   * row key. An object already managed at the same path returns its existing key. A null _id skips
   * the lookup and creates a row with a null key. A row that already has the same _id leads to
   * throwDuplicatePrimaryKeyException.
   */
  public static long insert(Realm realm, BookWordRow object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(BookWordRow.class);
    long tableNativePtr = table.getNativePtr();
    BookWordRowColumnInfo columnInfo = (BookWordRowColumnInfo) realm.getSchema().getColumnInfo(BookWordRow.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$_id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The key is cached before links are written, so nested objects that point back at this one
    // reuse this row instead of inserting it again.
    cache.put(object, rowIndex);
    String realmGet$bookId = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$bookId();
    // A null bookId is not written, so the column is left as the new row has it.
    if (realmGet$bookId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
    }

    WordRow wordObj = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$word();
    if (wordObj != null) {
      Long cachewordObj = cache.get(wordObj);
      if (cachewordObj == null) {
        cachewordObj = com_alnetor_ewaapp_data_database_realm_models_WordRowRealmProxy.insert(realm, wordObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.wordColKey, rowIndex, cachewordObj, false);
    }

    RealmList<BookWordPositionRow> wordPositionsList = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$wordPositions();
    if (wordPositionsList != null) {
      // Items are appended in source order. An item already in the cache is linked by its stored
      // key rather than inserted again.
      OsList wordPositionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wordPositionsColKey);
      for (BookWordPositionRow wordPositionsItem : wordPositionsList) {
        Long cachewordPositionsItem = cache.get(wordPositionsItem);
        if (cachewordPositionsItem == null) {
          cachewordPositionsItem = com_alnetor_ewaapp_data_database_realm_models_BookWordPositionRowRealmProxy.insert(realm, wordPositionsItem, cache);
        }
        wordPositionsOsList.addRow(cachewordPositionsItem);
      }
    }

    return rowIndex;
  }

  /**
   * Runs the single-insert steps for each element, but fetches the table, native pointer and
   * column keys once for the batch. Elements already in the cache are skipped. Elements already
   * managed at the same path are only recorded in the cache with their existing key.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(BookWordRow.class);
    long tableNativePtr = table.getNativePtr();
    BookWordRowColumnInfo columnInfo = (BookWordRowColumnInfo) realm.getSchema().getColumnInfo(BookWordRow.class);
    long pkColumnKey = columnInfo._idColKey;
    BookWordRow object = null;
    while (objects.hasNext()) {
      object = (BookWordRow) objects.next();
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
      String primaryKeyValue = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$_id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$bookId = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$bookId();
      if (realmGet$bookId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
      }

      WordRow wordObj = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$word();
      if (wordObj != null) {
        Long cachewordObj = cache.get(wordObj);
        if (cachewordObj == null) {
          cachewordObj = com_alnetor_ewaapp_data_database_realm_models_WordRowRealmProxy.insert(realm, wordObj, cache);
        }
        table.setLink(columnInfo.wordColKey, rowIndex, cachewordObj, false);
      }

      RealmList<BookWordPositionRow> wordPositionsList = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$wordPositions();
      if (wordPositionsList != null) {
        OsList wordPositionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wordPositionsColKey);
        for (BookWordPositionRow wordPositionsItem : wordPositionsList) {
          Long cachewordPositionsItem = cache.get(wordPositionsItem);
          if (cachewordPositionsItem == null) {
            cachewordPositionsItem = com_alnetor_ewaapp_data_database_realm_models_BookWordPositionRowRealmProxy.insert(realm, wordPositionsItem, cache);
          }
          wordPositionsOsList.addRow(cachewordPositionsItem);
        }
      }

    }
  }

  /**
   * Like insert, except that a matching _id overwrites the row instead of raising an error, and
   * every field is written: a null bookId or word is stored as null, and the list is replaced.
   */
  public static long insertOrUpdate(Realm realm, BookWordRow object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(BookWordRow.class);
    long tableNativePtr = table.getNativePtr();
    BookWordRowColumnInfo columnInfo = (BookWordRowColumnInfo) realm.getSchema().getColumnInfo(BookWordRow.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$_id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$bookId = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$bookId();
    if (realmGet$bookId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, rowIndex, false);
    }

    WordRow wordObj = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$word();
    if (wordObj != null) {
      Long cachewordObj = cache.get(wordObj);
      if (cachewordObj == null) {
        cachewordObj = com_alnetor_ewaapp_data_database_realm_models_WordRowRealmProxy.insertOrUpdate(realm, wordObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.wordColKey, rowIndex, cachewordObj, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.wordColKey, rowIndex);
    }

    // The native list is opened even when the source list is null, so that case can clear it.
    OsList wordPositionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wordPositionsColKey);
    RealmList<BookWordPositionRow> wordPositionsList = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$wordPositions();
    // For example, a source of 2 against a stored list of 2 overwrites slots 0 and 1. A source of
    // 3 against 2 clears the list and appends 3. A null source always takes the else branch and
    // leaves the list empty.
    if (wordPositionsList != null && wordPositionsList.size() == wordPositionsOsList.size()) {
      // For lists of equal lengths, set each element in place
      int objectCount = wordPositionsList.size();
      for (int i = 0; i < objectCount; i++) {
        BookWordPositionRow wordPositionsItem = wordPositionsList.get(i);
        Long cachewordPositionsItem = cache.get(wordPositionsItem);
        if (cachewordPositionsItem == null) {
          cachewordPositionsItem = com_alnetor_ewaapp_data_database_realm_models_BookWordPositionRowRealmProxy.insertOrUpdate(realm, wordPositionsItem, cache);
        }
        wordPositionsOsList.setRow(i, cachewordPositionsItem);
      }
    } else {
      // Otherwise, we delete and re-add (the latter will preserve ordering).
      wordPositionsOsList.removeAll();
      if (wordPositionsList != null) {
        for (BookWordPositionRow wordPositionsItem : wordPositionsList) {
          Long cachewordPositionsItem = cache.get(wordPositionsItem);
          if (cachewordPositionsItem == null) {
            cachewordPositionsItem = com_alnetor_ewaapp_data_database_realm_models_BookWordPositionRowRealmProxy.insertOrUpdate(realm, wordPositionsItem, cache);
          }
          wordPositionsOsList.addRow(cachewordPositionsItem);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. Each element gets the same overwrite rules, with the cache and
   * same-path skips of the batch insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(BookWordRow.class);
    long tableNativePtr = table.getNativePtr();
    BookWordRowColumnInfo columnInfo = (BookWordRowColumnInfo) realm.getSchema().getColumnInfo(BookWordRow.class);
    long pkColumnKey = columnInfo._idColKey;
    BookWordRow object = null;
    while (objects.hasNext()) {
      object = (BookWordRow) objects.next();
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
      String primaryKeyValue = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$_id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$bookId = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$bookId();
      if (realmGet$bookId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, rowIndex, false);
      }

      WordRow wordObj = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$word();
      if (wordObj != null) {
        Long cachewordObj = cache.get(wordObj);
        if (cachewordObj == null) {
          cachewordObj = com_alnetor_ewaapp_data_database_realm_models_WordRowRealmProxy.insertOrUpdate(realm, wordObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.wordColKey, rowIndex, cachewordObj, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.wordColKey, rowIndex);
      }

      OsList wordPositionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.wordPositionsColKey);
      RealmList<BookWordPositionRow> wordPositionsList = ((com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) object).realmGet$wordPositions();
      if (wordPositionsList != null && wordPositionsList.size() == wordPositionsOsList.size()) {
        // For lists of equal lengths, set each element in place
        int objectCount = wordPositionsList.size();
        for (int i = 0; i < objectCount; i++) {
          BookWordPositionRow wordPositionsItem = wordPositionsList.get(i);
          Long cachewordPositionsItem = cache.get(wordPositionsItem);
          if (cachewordPositionsItem == null) {
            cachewordPositionsItem = com_alnetor_ewaapp_data_database_realm_models_BookWordPositionRowRealmProxy.insertOrUpdate(realm, wordPositionsItem, cache);
          }
          wordPositionsOsList.setRow(i, cachewordPositionsItem);
        }
      } else {
        // Otherwise, we delete and re-add (the latter will preserve ordering).
        wordPositionsOsList.removeAll();
        if (wordPositionsList != null) {
          for (BookWordPositionRow wordPositionsItem : wordPositionsList) {
            Long cachewordPositionsItem = cache.get(wordPositionsItem);
            if (cachewordPositionsItem == null) {
              cachewordPositionsItem = com_alnetor_ewaapp_data_database_realm_models_BookWordPositionRowRealmProxy.insertOrUpdate(realm, wordPositionsItem, cache);
            }
            wordPositionsOsList.addRow(cachewordPositionsItem);
          }
        }
      }

    }
  }

  /**
   * Builds an unmanaged copy down to maxDepth link levels, and returns null past that depth or for
   * a null input. The cache records each copy together with the shallowest depth at which it was
   * filled. For example, with maxDepth 1 at depth 0, the list items are copied at depth 1. When
   * this object is reached at depth 1, its list is set to null.
   */
  public static BookWordRow createDetachedCopy(BookWordRow realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    BookWordRow unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new BookWordRow();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (BookWordRow) cachedObject.object;
      }
      unmanagedObject = (BookWordRow) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface unmanagedCopy = (com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) unmanagedObject;
    com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface realmSource = (com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
    unmanagedCopy.realmSet$bookId(realmSource.realmGet$bookId());

    // Deep copy of word
    unmanagedCopy.realmSet$word(com_alnetor_ewaapp_data_database_realm_models_WordRowRealmProxy.createDetachedCopy(realmSource.realmGet$word(), currentDepth + 1, maxDepth, cache));

    // Deep copy of wordPositions
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$wordPositions(null);
    } else {
      RealmList<BookWordPositionRow> managedwordPositionsList = realmSource.realmGet$wordPositions();
      RealmList<BookWordPositionRow> unmanagedwordPositionsList = new RealmList<BookWordPositionRow>();
      unmanagedCopy.realmSet$wordPositions(unmanagedwordPositionsList);
      int nextDepth = currentDepth + 1;
      int size = managedwordPositionsList.size();
      for (int i = 0; i < size; i++) {
        BookWordPositionRow item = com_alnetor_ewaapp_data_database_realm_models_BookWordPositionRowRealmProxy.createDetachedCopy(managedwordPositionsList.get(i), nextDepth, maxDepth, cache);
        unmanagedwordPositionsList.add(item);
      }
    }

    return unmanagedObject;
  }

  /**
   * Overwrites an existing row in one builder pass. Scalars are taken from the source, word
   * becomes its cached or copied-in managed object, and the list is rebuilt from cached or
   * copied-in items. Nested objects are always handled with update true. A null source list is
   * written as an empty list, and the proxy passed in is returned.
   */
  static BookWordRow update(Realm realm, BookWordRowColumnInfo columnInfo, BookWordRow realmObject,
      BookWordRow newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface realmObjectTarget = (com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) realmObject;
    com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface realmObjectSource = (com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxyInterface) newObject;
    Table table = realm.getTable(BookWordRow.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
    builder.addString(columnInfo.bookIdColKey, realmObjectSource.realmGet$bookId());

    WordRow wordObj = realmObjectSource.realmGet$word();
    if (wordObj == null) {
      builder.addNull(columnInfo.wordColKey);
    } else {
      WordRow cachewordObj = (WordRow) cache.get(wordObj);
      if (cachewordObj != null) {
        builder.addObject(columnInfo.wordColKey, cachewordObj);
      } else {
        builder.addObject(columnInfo.wordColKey, com_alnetor_ewaapp_data_database_realm_models_WordRowRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_data_database_realm_models_WordRowRealmProxy.WordRowColumnInfo) realm.getSchema().getColumnInfo(WordRow.class), wordObj, true, cache, flags));
      }
    }

    RealmList<BookWordPositionRow> wordPositionsList = realmObjectSource.realmGet$wordPositions();
    if (wordPositionsList != null) {
      RealmList<BookWordPositionRow> wordPositionsManagedCopy = new RealmList<BookWordPositionRow>();
      for (int i = 0; i < wordPositionsList.size(); i++) {
        BookWordPositionRow wordPositionsItem = wordPositionsList.get(i);
        BookWordPositionRow cachewordPositions = (BookWordPositionRow) cache.get(wordPositionsItem);
        if (cachewordPositions != null) {
          wordPositionsManagedCopy.add(cachewordPositions);
        } else {
          wordPositionsManagedCopy.add(com_alnetor_ewaapp_data_database_realm_models_BookWordPositionRowRealmProxy.copyOrUpdate(realm, (com_alnetor_ewaapp_data_database_realm_models_BookWordPositionRowRealmProxy.BookWordPositionRowColumnInfo) realm.getSchema().getColumnInfo(BookWordPositionRow.class), wordPositionsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.wordPositionsColKey, wordPositionsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.wordPositionsColKey, new RealmList<BookWordPositionRow>());
    }

    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  public String toString() {
    // An invalid object, for example one whose row was deleted, prints as Invalid object instead
    // of failing on a read. The word link is shown only as its type name or null, and the list
    // only by its size.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("BookWordRow = proxy[");
    stringBuilder.append("{_id:");
    stringBuilder.append(realmGet$_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bookId:");
    stringBuilder.append(realmGet$bookId() != null ? realmGet$bookId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{word:");
    stringBuilder.append(realmGet$word() != null ? "WordRow" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{wordPositions:");
    stringBuilder.append("RealmList<BookWordPositionRow>[").append(realmGet$wordPositions().size()).append("]");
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
    // Hashes the Realm path, table name and row key rather than field values, so the hash does not
    // change when fields change, and objects that equals accepts always hash alike. The key is
    // folded to 32 bits by XOR with its upper half: key 5 gives 5, and key 2^32 gives 1.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal only when they point to the same row key in the same table of the same
    // Realm file, at the same version and with the same frozen state; field values are not
    // compared. A proxy never equals a plain BookWordRow because the classes differ.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxy aBookWordRow = (com_alnetor_ewaapp_data_database_realm_models_BookWordRowRealmProxy)o;

    BaseRealm otherRealm = aBookWordRow.proxyState.getRealm$realm();
    BaseRealm thisRealm = proxyState.getRealm$realm();
    String path = thisRealm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
    OsSharedRealm thisSharedRealm = thisRealm.sharedRealm;
    OsSharedRealm otherSharedRealm = otherRealm.sharedRealm;
    if (!thisSharedRealm.getVersionID().equals(otherSharedRealm.getVersionID())) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aBookWordRow.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getObjectKey() != aBookWordRow.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Returns the same table name used for the schema and column lookups throughout this class.
   */
  public static String getSimpleClassName() {
    return "BookWordRow";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "BookWordRow";
  }
}
