package com.alnetor.memento.data;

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
import com.alnetor.memento.data.dao.MementoDao;
import com.alnetor.memento.data.dao.MementoDao_Impl;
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
public final class MementoDataBase_Impl extends MementoDataBase {
  private volatile MementoDao _mementoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mementoGame` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `isFinished` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mementoWord` (`id` TEXT NOT NULL, `exerciseId` TEXT NOT NULL, `parentGameId` TEXT NOT NULL, `origin` TEXT NOT NULL, `image` TEXT NOT NULL, `audio` TEXT, PRIMARY KEY(`id`, `parentGameId`), FOREIGN KEY(`parentGameId`) REFERENCES `mementoGame`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_mementoWord_parentGameId` ON `mementoWord` (`parentGameId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mementoLaunch` (`isFirstLaunch` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '899b201f1103a257d40fcd5c40c51c74')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `mementoGame`");
        _db.execSQL("DROP TABLE IF EXISTS `mementoWord`");
        _db.execSQL("DROP TABLE IF EXISTS `mementoLaunch`");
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
        _db.execSQL("PRAGMA foreign_keys = ON");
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
        final HashMap<String, TableInfo.Column> _columnsMementoGame = new HashMap<String, TableInfo.Column>(6);
        _columnsMementoGame.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoGame.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoGame.put("isFinished", new TableInfo.Column("isFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoGame.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoGame.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoGame.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMementoGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMementoGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMementoGame = new TableInfo("mementoGame", _columnsMementoGame, _foreignKeysMementoGame, _indicesMementoGame);
        final TableInfo _existingMementoGame = TableInfo.read(_db, "mementoGame");
        if (! _infoMementoGame.equals(_existingMementoGame)) {
          return new RoomOpenHelper.ValidationResult(false, "mementoGame(com.alnetor.memento.data.models.MementoGameDbModel).\n"
                  + " Expected:\n" + _infoMementoGame + "\n"
                  + " Found:\n" + _existingMementoGame);
        }
        final HashMap<String, TableInfo.Column> _columnsMementoWord = new HashMap<String, TableInfo.Column>(6);
        _columnsMementoWord.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoWord.put("exerciseId", new TableInfo.Column("exerciseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoWord.put("parentGameId", new TableInfo.Column("parentGameId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoWord.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoWord.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoWord.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMementoWord = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMementoWord.add(new TableInfo.ForeignKey("mementoGame", "CASCADE", "NO ACTION",Arrays.asList("parentGameId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMementoWord = new HashSet<TableInfo.Index>(1);
        _indicesMementoWord.add(new TableInfo.Index("index_mementoWord_parentGameId", false, Arrays.asList("parentGameId"), Arrays.asList("ASC")));
        final TableInfo _infoMementoWord = new TableInfo("mementoWord", _columnsMementoWord, _foreignKeysMementoWord, _indicesMementoWord);
        final TableInfo _existingMementoWord = TableInfo.read(_db, "mementoWord");
        if (! _infoMementoWord.equals(_existingMementoWord)) {
          return new RoomOpenHelper.ValidationResult(false, "mementoWord(com.alnetor.memento.data.models.MementoWordDbModel).\n"
                  + " Expected:\n" + _infoMementoWord + "\n"
                  + " Found:\n" + _existingMementoWord);
        }
        final HashMap<String, TableInfo.Column> _columnsMementoLaunch = new HashMap<String, TableInfo.Column>(2);
        _columnsMementoLaunch.put("isFirstLaunch", new TableInfo.Column("isFirstLaunch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoLaunch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMementoLaunch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMementoLaunch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMementoLaunch = new TableInfo("mementoLaunch", _columnsMementoLaunch, _foreignKeysMementoLaunch, _indicesMementoLaunch);
        final TableInfo _existingMementoLaunch = TableInfo.read(_db, "mementoLaunch");
        if (! _infoMementoLaunch.equals(_existingMementoLaunch)) {
          return new RoomOpenHelper.ValidationResult(false, "mementoLaunch(com.alnetor.memento.data.models.MementoLaunchDbModel).\n"
                  + " Expected:\n" + _infoMementoLaunch + "\n"
                  + " Found:\n" + _existingMementoLaunch);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "899b201f1103a257d40fcd5c40c51c74", "e55fa9dc0ef0c8ba0bc9fb1d3a7ad37f");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mementoGame","mementoWord","mementoLaunch");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `mementoGame`");
      _db.execSQL("DELETE FROM `mementoWord`");
      _db.execSQL("DELETE FROM `mementoLaunch`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MementoDao.class, MementoDao_Impl.getRequiredConverters());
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
  public MementoDao getMementoDao() {
    if (_mementoDao != null) {
      return _mementoDao;
    } else {
      synchronized(this) {
        if(_mementoDao == null) {
          _mementoDao = new MementoDao_Impl(this);
        }
        return _mementoDao;
      }
    }
  }
}
