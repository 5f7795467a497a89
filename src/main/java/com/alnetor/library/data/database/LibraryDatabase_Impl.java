package com.alnetor.library.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.alnetor.library.data.database.dao.LibraryDao;
import com.alnetor.library.data.database.dao.LibraryDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class LibraryDatabase_Impl extends LibraryDatabase {
  private volatile LibraryDao _libraryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BOOKSHELF` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `booksIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USER_BOOK` (`id` TEXT NOT NULL, `author` TEXT, `timestamp` INTEGER NOT NULL, `imageUri` TEXT, `progress` REAL NOT NULL, `title` TEXT, `status` TEXT NOT NULL, `fileName` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `COLLECTION` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUri` TEXT, `booksIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RECOMMENDATION` (`lastRefreshTime` INTEGER NOT NULL, `bookIds` TEXT NOT NULL, `articleIds` TEXT NOT NULL, `language` TEXT NOT NULL, `activeProfile` TEXT NOT NULL, PRIMARY KEY(`language`, `activeProfile`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BOOK` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUri` TEXT, `author` TEXT, `description` TEXT, `isFavorite` INTEGER NOT NULL, `hasAudio` INTEGER NOT NULL, `activeProfile` TEXT NOT NULL, `language` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `languageLevel` TEXT NOT NULL, `isOriginal` INTEGER NOT NULL, PRIMARY KEY(`id`, `language`, `activeProfile`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ARTICLE` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUri` TEXT, `author` TEXT, `description` TEXT, `isFavorite` INTEGER NOT NULL, `hasAudio` INTEGER NOT NULL, `language` TEXT NOT NULL, `activeProfile` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `duration` INTEGER, PRIMARY KEY(`id`, `language`, `activeProfile`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GENRE` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `origin` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DIFFICULTY` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a7dcec431abc0b129cfca5379718fe3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BOOKSHELF`");
        _db.execSQL("DROP TABLE IF EXISTS `USER_BOOK`");
        _db.execSQL("DROP TABLE IF EXISTS `COLLECTION`");
        _db.execSQL("DROP TABLE IF EXISTS `RECOMMENDATION`");
        _db.execSQL("DROP TABLE IF EXISTS `BOOK`");
        _db.execSQL("DROP TABLE IF EXISTS `ARTICLE`");
        _db.execSQL("DROP TABLE IF EXISTS `GENRE`");
        _db.execSQL("DROP TABLE IF EXISTS `DIFFICULTY`");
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

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBOOKSHELF = new HashMap<String, TableInfo.Column>(3);
        _columnsBOOKSHELF.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBOOKSHELF.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBOOKSHELF.put("booksIds", new TableInfo.Column("booksIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBOOKSHELF = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBOOKSHELF = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBOOKSHELF = new TableInfo("BOOKSHELF", _columnsBOOKSHELF, _foreignKeysBOOKSHELF, _indicesBOOKSHELF);
        final TableInfo _existingBOOKSHELF = TableInfo.read(_db, "BOOKSHELF");
        if (! _infoBOOKSHELF.equals(_existingBOOKSHELF)) {
          return new RoomOpenHelper.ValidationResult(false, "BOOKSHELF(com.alnetor.library.data.database.model.BookshelfDbModel).\n"
                  + " Expected:\n" + _infoBOOKSHELF + "\n"
                  + " Found:\n" + _existingBOOKSHELF);
        }
        final HashMap<String, TableInfo.Column> _columnsUSERBOOK = new HashMap<String, TableInfo.Column>(8);
        _columnsUSERBOOK.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERBOOK.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERBOOK.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERBOOK.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERBOOK.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERBOOK.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERBOOK.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERBOOK.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUSERBOOK = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUSERBOOK = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUSERBOOK = new TableInfo("USER_BOOK", _columnsUSERBOOK, _foreignKeysUSERBOOK, _indicesUSERBOOK);
        final TableInfo _existingUSERBOOK = TableInfo.read(_db, "USER_BOOK");
        if (! _infoUSERBOOK.equals(_existingUSERBOOK)) {
          return new RoomOpenHelper.ValidationResult(false, "USER_BOOK(com.alnetor.library.data.database.model.UserBookDbModel).\n"
                  + " Expected:\n" + _infoUSERBOOK + "\n"
                  + " Found:\n" + _existingUSERBOOK);
        }
        final HashMap<String, TableInfo.Column> _columnsCOLLECTION = new HashMap<String, TableInfo.Column>(4);
        _columnsCOLLECTION.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCOLLECTION.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCOLLECTION.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCOLLECTION.put("booksIds", new TableInfo.Column("booksIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCOLLECTION = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCOLLECTION = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCOLLECTION = new TableInfo("COLLECTION", _columnsCOLLECTION, _foreignKeysCOLLECTION, _indicesCOLLECTION);
        final TableInfo _existingCOLLECTION = TableInfo.read(_db, "COLLECTION");
        if (! _infoCOLLECTION.equals(_existingCOLLECTION)) {
          return new RoomOpenHelper.ValidationResult(false, "COLLECTION(com.alnetor.library.data.database.model.CollectionDbModel).\n"
                  + " Expected:\n" + _infoCOLLECTION + "\n"
                  + " Found:\n" + _existingCOLLECTION);
        }
        final HashMap<String, TableInfo.Column> _columnsRECOMMENDATION = new HashMap<String, TableInfo.Column>(5);
        _columnsRECOMMENDATION.put("lastRefreshTime", new TableInfo.Column("lastRefreshTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECOMMENDATION.put("bookIds", new TableInfo.Column("bookIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECOMMENDATION.put("articleIds", new TableInfo.Column("articleIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECOMMENDATION.put("language", new TableInfo.Column("language", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECOMMENDATION.put("activeProfile", new TableInfo.Column("activeProfile", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRECOMMENDATION = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRECOMMENDATION = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRECOMMENDATION = new TableInfo("RECOMMENDATION", _columnsRECOMMENDATION, _foreignKeysRECOMMENDATION, _indicesRECOMMENDATION);
        final TableInfo _existingRECOMMENDATION = TableInfo.read(_db, "RECOMMENDATION");
        if (! _infoRECOMMENDATION.equals(_existingRECOMMENDATION)) {
          return new RoomOpenHelper.ValidationResult(false, "RECOMMENDATION(com.alnetor.library.data.database.model.LibraryRecommendationDbModel).\n"
                  + " Expected:\n" + _infoRECOMMENDATION + "\n"
                  + " Found:\n" + _existingRECOMMENDATION);
        }
        final HashMap<String, TableInfo.Column> _columnsBOOK = new HashMap<String, TableInfo.Column>(12);
        _columnsBOOK.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBOOK.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBOOK.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBOOK.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBOOK.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBOOK.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBOOK.put("hasAudio", new TableInfo.Column("hasAudio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBOOK.put("activeProfile", new TableInfo.Column("activeProfile", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBOOK.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBOOK.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBOOK.put("languageLevel", new TableInfo.Column("languageLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBOOK.put("isOriginal", new TableInfo.Column("isOriginal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBOOK = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBOOK = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBOOK = new TableInfo("BOOK", _columnsBOOK, _foreignKeysBOOK, _indicesBOOK);
        final TableInfo _existingBOOK = TableInfo.read(_db, "BOOK");
        if (! _infoBOOK.equals(_existingBOOK)) {
          return new RoomOpenHelper.ValidationResult(false, "BOOK(com.alnetor.library.data.database.model.LibraryDbModel.Book).\n"
                  + " Expected:\n" + _infoBOOK + "\n"
                  + " Found:\n" + _existingBOOK);
        }
        final HashMap<String, TableInfo.Column> _columnsARTICLE = new HashMap<String, TableInfo.Column>(11);
        _columnsARTICLE.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARTICLE.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARTICLE.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARTICLE.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARTICLE.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARTICLE.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARTICLE.put("hasAudio", new TableInfo.Column("hasAudio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARTICLE.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARTICLE.put("activeProfile", new TableInfo.Column("activeProfile", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARTICLE.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsARTICLE.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysARTICLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesARTICLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoARTICLE = new TableInfo("ARTICLE", _columnsARTICLE, _foreignKeysARTICLE, _indicesARTICLE);
        final TableInfo _existingARTICLE = TableInfo.read(_db, "ARTICLE");
        if (! _infoARTICLE.equals(_existingARTICLE)) {
          return new RoomOpenHelper.ValidationResult(false, "ARTICLE(com.alnetor.library.data.database.model.LibraryDbModel.Article).\n"
                  + " Expected:\n" + _infoARTICLE + "\n"
                  + " Found:\n" + _existingARTICLE);
        }
        final HashMap<String, TableInfo.Column> _columnsGENRE = new HashMap<String, TableInfo.Column>(4);
        _columnsGENRE.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGENRE.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGENRE.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGENRE.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGENRE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGENRE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGENRE = new TableInfo("GENRE", _columnsGENRE, _foreignKeysGENRE, _indicesGENRE);
        final TableInfo _existingGENRE = TableInfo.read(_db, "GENRE");
        if (! _infoGENRE.equals(_existingGENRE)) {
          return new RoomOpenHelper.ValidationResult(false, "GENRE(com.alnetor.library.data.database.model.FilterDbModel.Genre).\n"
                  + " Expected:\n" + _infoGENRE + "\n"
                  + " Found:\n" + _existingGENRE);
        }
        final HashMap<String, TableInfo.Column> _columnsDIFFICULTY = new HashMap<String, TableInfo.Column>(3);
        _columnsDIFFICULTY.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDIFFICULTY.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDIFFICULTY.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDIFFICULTY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDIFFICULTY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDIFFICULTY = new TableInfo("DIFFICULTY", _columnsDIFFICULTY, _foreignKeysDIFFICULTY, _indicesDIFFICULTY);
        final TableInfo _existingDIFFICULTY = TableInfo.read(_db, "DIFFICULTY");
        if (! _infoDIFFICULTY.equals(_existingDIFFICULTY)) {
          return new RoomOpenHelper.ValidationResult(false, "DIFFICULTY(com.alnetor.library.data.database.model.FilterDbModel.Difficulty).\n"
                  + " Expected:\n" + _infoDIFFICULTY + "\n"
                  + " Found:\n" + _existingDIFFICULTY);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0a7dcec431abc0b129cfca5379718fe3", "c3576ce94840936f3d595a0cacb6e723");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BOOKSHELF","USER_BOOK","COLLECTION","RECOMMENDATION","BOOK","ARTICLE","GENRE","DIFFICULTY");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BOOKSHELF`");
      _db.execSQL("DELETE FROM `USER_BOOK`");
      _db.execSQL("DELETE FROM `COLLECTION`");
      _db.execSQL("DELETE FROM `RECOMMENDATION`");
      _db.execSQL("DELETE FROM `BOOK`");
      _db.execSQL("DELETE FROM `ARTICLE`");
      _db.execSQL("DELETE FROM `GENRE`");
      _db.execSQL("DELETE FROM `DIFFICULTY`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LibraryDao.class, LibraryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public LibraryDao getLibraryDao() {
    if (_libraryDao != null) {
      return _libraryDao;
    } else {
      synchronized(this) {
        if(_libraryDao == null) {
          _libraryDao = new LibraryDao_Impl(this);
        }
        return _libraryDao;
      }
    }
  }
}
