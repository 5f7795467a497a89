/*
 * Implements the Room database over three tables: LanguageDb, AvailableAuthWaysDb and
 * AvailableFunctionalDb. createOpenHelper wires a RoomOpenHelper whose delegate creates, drops and
 * validates that schema at version 1 and forwards create, open and destructive-migration events to
 * the registered callbacks. createInvalidationTracker watches the same three tables, and
 * clearAllTables empties them inside one transaction. getLanguageDao lazily builds a single shared
 * DAO. Every table name appears in the create, drop, validate, tracker and clear code, so adding
 * or renaming a table means changing each of those places.
 */
package com.alnetor.commondb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alnetor.commondb.language.LanguageDao;
import com.alnetor.commondb.language.LanguageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonDatabase_Impl extends CommonDatabase {
  // Volatile so that the lock-free read in getLanguageDao sees a fully built DAO once another
  // thread has published it.
  private volatile LanguageDao _languageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two strings after the delegate are the identity
    // hash and the legacy hash, and the first one matches the value written into room_master_table
    // below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only the primary-key column is NOT NULL, and the backticks are needed because order is
        // an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LanguageDb` (`id` TEXT NOT NULL, `code` TEXT, `name` TEXT, `label` TEXT, `nativeName` TEXT, `supportedProfiles` TEXT, `order` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AvailableAuthWaysDb` (`language` TEXT NOT NULL, `authServiceIds` TEXT, `order` INTEGER, PRIMARY KEY(`language`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AvailableFunctionalDb` (`language` TEXT NOT NULL, `vocabulary` INTEGER, `courses` INTEGER, `books` INTEGER, `order` INTEGER, PRIMARY KEY(`language`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at one row even if this
        // statement runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b67e73480c331d0c9314ffb65cc1ef0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables and then lets each callback react to the destructive
        // migration. mCallbacks is null when no callbacks were registered.
        _db.execSQL("DROP TABLE IF EXISTS `LanguageDb`");
        _db.execSQL("DROP TABLE IF EXISTS `AvailableAuthWaysDb`");
        _db.execSQL("DROP TABLE IF EXISTS `AvailableFunctionalDb`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before the invalidation tracker and the callbacks run, so both work
        // against the database that has just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected TableInfo of each table to match the CREATE statements: primary-key
      // position 1 for the key column and 0 otherwise, with no foreign keys or indices. Each one
      // is compared with TableInfo.read of the real database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLanguageDb = new HashMap<String, TableInfo.Column>(7);
        _columnsLanguageDb.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDb.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDb.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDb.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDb.put("nativeName", new TableInfo.Column("nativeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDb.put("supportedProfiles", new TableInfo.Column("supportedProfiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDb.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageDb = new TableInfo("LanguageDb", _columnsLanguageDb, _foreignKeysLanguageDb, _indicesLanguageDb);
        final TableInfo _existingLanguageDb = TableInfo.read(_db, "LanguageDb");
        // The first mismatch returns at once with the expected and found descriptions. For
        // example, a device table missing the label column fails here, and the other two tables
        // are not checked.
        if (!_infoLanguageDb.equals(_existingLanguageDb)) {
          return new RoomOpenHelper.ValidationResult(false, "LanguageDb(com.alnetor.commondb.language.LanguageDb).\n"
                  + " Expected:\n" + _infoLanguageDb + "\n"
                  + " Found:\n" + _existingLanguageDb);
        }
        final HashMap<String, TableInfo.Column> _columnsAvailableAuthWaysDb = new HashMap<String, TableInfo.Column>(3);
        _columnsAvailableAuthWaysDb.put("language", new TableInfo.Column("language", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableAuthWaysDb.put("authServiceIds", new TableInfo.Column("authServiceIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableAuthWaysDb.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableAuthWaysDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableAuthWaysDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableAuthWaysDb = new TableInfo("AvailableAuthWaysDb", _columnsAvailableAuthWaysDb, _foreignKeysAvailableAuthWaysDb, _indicesAvailableAuthWaysDb);
        final TableInfo _existingAvailableAuthWaysDb = TableInfo.read(_db, "AvailableAuthWaysDb");
        if (!_infoAvailableAuthWaysDb.equals(_existingAvailableAuthWaysDb)) {
          return new RoomOpenHelper.ValidationResult(false, "AvailableAuthWaysDb(com.alnetor.commondb.language.AvailableAuthWaysDb).\n"
                  + " Expected:\n" + _infoAvailableAuthWaysDb + "\n"
                  + " Found:\n" + _existingAvailableAuthWaysDb);
        }
        final HashMap<String, TableInfo.Column> _columnsAvailableFunctionalDb = new HashMap<String, TableInfo.Column>(5);
        _columnsAvailableFunctionalDb.put("language", new TableInfo.Column("language", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFunctionalDb.put("vocabulary", new TableInfo.Column("vocabulary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFunctionalDb.put("courses", new TableInfo.Column("courses", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFunctionalDb.put("books", new TableInfo.Column("books", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFunctionalDb.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableFunctionalDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableFunctionalDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableFunctionalDb = new TableInfo("AvailableFunctionalDb", _columnsAvailableFunctionalDb, _foreignKeysAvailableFunctionalDb, _indicesAvailableFunctionalDb);
        final TableInfo _existingAvailableFunctionalDb = TableInfo.read(_db, "AvailableFunctionalDb");
        if (!_infoAvailableFunctionalDb.equals(_existingAvailableFunctionalDb)) {
          return new RoomOpenHelper.ValidationResult(false, "AvailableFunctionalDb(com.alnetor.commondb.language.AvailableFunctionalDb).\n"
                  + " Expected:\n" + _infoAvailableFunctionalDb + "\n"
                  + " Found:\n" + _existingAvailableFunctionalDb);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b67e73480c331d0c9314ffb65cc1ef0", "24f853b4f2bbb7577d684f9610ec5a50");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
      .name(configuration.name)
      .callback(_openCallback)
      .build();
    // The factory from the configuration opens the database named in it, and the callback above
    // runs create, migrate and validate when it does.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no shadow tables or views, so only the three named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LanguageDb","AvailableAuthWaysDb","AvailableFunctionalDb");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LanguageDb`");
      _db.execSQL("DELETE FROM `AvailableAuthWaysDb`");
      _db.execSQL("DELETE FROM `AvailableFunctionalDb`");
      // If any DELETE throws, this is skipped and endTransaction rolls back all three deletes
      // together.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced and its cursor closed. VACUUM
      // runs only outside a transaction, because SQLite refuses VACUUM inside one, so it is
      // skipped when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO interface; the value lists the converter classes that LanguageDao_Impl
    // needs.
    _typeConvertersMap.put(LanguageDao.class, LanguageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LanguageDao getLanguageDao() {
    // Double-checked locking: the fast path returns without taking the lock, and the check
    // repeated under synchronized makes two racing threads share one DAO.
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }
}
