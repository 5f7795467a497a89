package com.alnetor.ewaapp.experiments.data.database;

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
import com.alnetor.ewaapp.experiments.data.database.dao.ExperimentsDao;
import com.alnetor.ewaapp.experiments.data.database.dao.ExperimentsDao_Impl;
import com.alnetor.ewaapp.experiments.data.database.dao.RawValuesDao;
import com.alnetor.ewaapp.experiments.data.database.dao.RawValuesDao_Impl;
import com.alnetor.ewaapp.experiments.data.database.dao.ToggleConfigSourceDao;
import com.alnetor.ewaapp.experiments.data.database.dao.ToggleConfigSourceDao_Impl;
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
public final class ExperimentsDatabase_Impl extends ExperimentsDatabase {
  private volatile ExperimentsDao _experimentsDao;

  private volatile RawValuesDao _rawValuesDao;

  private volatile ToggleConfigSourceDao _toggleConfigSourceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `metaExperiment` (`key` TEXT NOT NULL, `type` TEXT NOT NULL, `experimentId` TEXT NOT NULL, `activeOptionId` TEXT, `ignoreTypeName` TEXT, `ignoreKey` TEXT, `ignoreOptionId` TEXT, `ignoreConditionId` TEXT, `ignoreReason` TEXT, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `toggleConfigSource` (`sourceType` TEXT NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`sourceType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rawValue` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61169102b525f8e685be6b12ab4699b6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `metaExperiment`");
        _db.execSQL("DROP TABLE IF EXISTS `toggleConfigSource`");
        _db.execSQL("DROP TABLE IF EXISTS `rawValue`");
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
        final HashMap<String, TableInfo.Column> _columnsMetaExperiment = new HashMap<String, TableInfo.Column>(9);
        _columnsMetaExperiment.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaExperiment.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaExperiment.put("experimentId", new TableInfo.Column("experimentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaExperiment.put("activeOptionId", new TableInfo.Column("activeOptionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaExperiment.put("ignoreTypeName", new TableInfo.Column("ignoreTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaExperiment.put("ignoreKey", new TableInfo.Column("ignoreKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaExperiment.put("ignoreOptionId", new TableInfo.Column("ignoreOptionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaExperiment.put("ignoreConditionId", new TableInfo.Column("ignoreConditionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaExperiment.put("ignoreReason", new TableInfo.Column("ignoreReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetaExperiment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetaExperiment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetaExperiment = new TableInfo("metaExperiment", _columnsMetaExperiment, _foreignKeysMetaExperiment, _indicesMetaExperiment);
        final TableInfo _existingMetaExperiment = TableInfo.read(_db, "metaExperiment");
        if (! _infoMetaExperiment.equals(_existingMetaExperiment)) {
          return new RoomOpenHelper.ValidationResult(false, "metaExperiment(com.alnetor.ewaapp.experiments.data.database.model.MetaExperimentDbModel).\n"
                  + " Expected:\n" + _infoMetaExperiment + "\n"
                  + " Found:\n" + _existingMetaExperiment);
        }
        final HashMap<String, TableInfo.Column> _columnsToggleConfigSource = new HashMap<String, TableInfo.Column>(2);
        _columnsToggleConfigSource.put("sourceType", new TableInfo.Column("sourceType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToggleConfigSource.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToggleConfigSource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToggleConfigSource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToggleConfigSource = new TableInfo("toggleConfigSource", _columnsToggleConfigSource, _foreignKeysToggleConfigSource, _indicesToggleConfigSource);
        final TableInfo _existingToggleConfigSource = TableInfo.read(_db, "toggleConfigSource");
        if (! _infoToggleConfigSource.equals(_existingToggleConfigSource)) {
          return new RoomOpenHelper.ValidationResult(false, "toggleConfigSource(com.alnetor.ewaapp.experiments.data.database.model.ToggleConfigSourceDbModel).\n"
                  + " Expected:\n" + _infoToggleConfigSource + "\n"
                  + " Found:\n" + _existingToggleConfigSource);
        }
        final HashMap<String, TableInfo.Column> _columnsRawValue = new HashMap<String, TableInfo.Column>(2);
        _columnsRawValue.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawValue.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRawValue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRawValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRawValue = new TableInfo("rawValue", _columnsRawValue, _foreignKeysRawValue, _indicesRawValue);
        final TableInfo _existingRawValue = TableInfo.read(_db, "rawValue");
        if (! _infoRawValue.equals(_existingRawValue)) {
          return new RoomOpenHelper.ValidationResult(false, "rawValue(com.alnetor.ewaapp.experiments.data.database.model.RawValueDbModel).\n"
                  + " Expected:\n" + _infoRawValue + "\n"
                  + " Found:\n" + _existingRawValue);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "61169102b525f8e685be6b12ab4699b6", "74ea4cad9323e3c4ef908e56d8945300");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "metaExperiment","toggleConfigSource","rawValue");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `metaExperiment`");
      _db.execSQL("DELETE FROM `toggleConfigSource`");
      _db.execSQL("DELETE FROM `rawValue`");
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
    _typeConvertersMap.put(ExperimentsDao.class, ExperimentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RawValuesDao.class, RawValuesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToggleConfigSourceDao.class, ToggleConfigSourceDao_Impl.getRequiredConverters());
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
  public ExperimentsDao getExperimentsDao() {
    if (_experimentsDao != null) {
      return _experimentsDao;
    } else {
      synchronized(this) {
        if(_experimentsDao == null) {
          _experimentsDao = new ExperimentsDao_Impl(this);
        }
        return _experimentsDao;
      }
    }
  }

  @Override
  public RawValuesDao getRawValuesDao() {
    if (_rawValuesDao != null) {
      return _rawValuesDao;
    } else {
      synchronized(this) {
        if(_rawValuesDao == null) {
          _rawValuesDao = new RawValuesDao_Impl(this);
        }
        return _rawValuesDao;
      }
    }
  }

  @Override
  public ToggleConfigSourceDao getToggleConfigSourceDao() {
    if (_toggleConfigSourceDao != null) {
      return _toggleConfigSourceDao;
    } else {
      synchronized(this) {
        if(_toggleConfigSourceDao == null) {
          _toggleConfigSourceDao = new ToggleConfigSourceDao_Impl(this);
        }
        return _toggleConfigSourceDao;
      }
    }
  }
}
