package com.alnetor.ewaapp.experiments.data.database.dao;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alnetor.ewaapp.experiments.data.database.model.IgnoreReasonDbModel;
import com.alnetor.ewaapp.experiments.data.database.model.MetaExperimentDbModel;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExperimentsDao_Impl implements ExperimentsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MetaExperimentDbModel> __insertionAdapterOfMetaExperimentDbModel;

  private final SharedSQLiteStatement __preparedStmtOfClearMetaExperiments;

  public ExperimentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMetaExperimentDbModel = new EntityInsertionAdapter<MetaExperimentDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `metaExperiment` (`key`,`type`,`experimentId`,`activeOptionId`,`ignoreTypeName`,`ignoreKey`,`ignoreOptionId`,`ignoreConditionId`,`ignoreReason`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MetaExperimentDbModel value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getExperimentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExperimentId());
        }
        if (value.getActiveOptionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActiveOptionId());
        }
        final IgnoreReasonDbModel _tmpIgnoreReason = value.getIgnoreReason();
        if(_tmpIgnoreReason != null) {
          if (_tmpIgnoreReason.getIgnoreTypeName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpIgnoreReason.getIgnoreTypeName());
          }
          if (_tmpIgnoreReason.getIgnoreKey() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpIgnoreReason.getIgnoreKey());
          }
          if (_tmpIgnoreReason.getIgnoreOptionId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpIgnoreReason.getIgnoreOptionId());
          }
          if (_tmpIgnoreReason.getIgnoreConditionId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpIgnoreReason.getIgnoreConditionId());
          }
          if (_tmpIgnoreReason.getIgnoreReason() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpIgnoreReason.getIgnoreReason());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__preparedStmtOfClearMetaExperiments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `metaExperiment`";
        return _query;
      }
    };
  }

  @Override
  public Completable insertMetaExperiments(final List<MetaExperimentDbModel> meta) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMetaExperimentDbModel.insert(meta);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clearMetaExperiments() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMetaExperiments.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearMetaExperiments.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<MetaExperimentDbModel>> getAllMetaExperiments() {
    final String _sql = "SELECT * FROM `metaExperiment`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"metaExperiment"}, new Callable<List<MetaExperimentDbModel>>() {
      @Override
      public List<MetaExperimentDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfExperimentId = CursorUtil.getColumnIndexOrThrow(_cursor, "experimentId");
          final int _cursorIndexOfActiveOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeOptionId");
          final int _cursorIndexOfIgnoreTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreTypeName");
          final int _cursorIndexOfIgnoreKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreKey");
          final int _cursorIndexOfIgnoreOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreOptionId");
          final int _cursorIndexOfIgnoreConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreConditionId");
          final int _cursorIndexOfIgnoreReason = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreReason");
          final List<MetaExperimentDbModel> _result = new ArrayList<MetaExperimentDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MetaExperimentDbModel _item;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpExperimentId;
            if (_cursor.isNull(_cursorIndexOfExperimentId)) {
              _tmpExperimentId = null;
            } else {
              _tmpExperimentId = _cursor.getString(_cursorIndexOfExperimentId);
            }
            final String _tmpActiveOptionId;
            if (_cursor.isNull(_cursorIndexOfActiveOptionId)) {
              _tmpActiveOptionId = null;
            } else {
              _tmpActiveOptionId = _cursor.getString(_cursorIndexOfActiveOptionId);
            }
            final IgnoreReasonDbModel _tmpIgnoreReason;
            if (! (_cursor.isNull(_cursorIndexOfIgnoreTypeName) && _cursor.isNull(_cursorIndexOfIgnoreKey) && _cursor.isNull(_cursorIndexOfIgnoreOptionId) && _cursor.isNull(_cursorIndexOfIgnoreConditionId) && _cursor.isNull(_cursorIndexOfIgnoreReason))) {
              final String _tmpIgnoreTypeName;
              if (_cursor.isNull(_cursorIndexOfIgnoreTypeName)) {
                _tmpIgnoreTypeName = null;
              } else {
                _tmpIgnoreTypeName = _cursor.getString(_cursorIndexOfIgnoreTypeName);
              }
              final String _tmpIgnoreKey;
              if (_cursor.isNull(_cursorIndexOfIgnoreKey)) {
                _tmpIgnoreKey = null;
              } else {
                _tmpIgnoreKey = _cursor.getString(_cursorIndexOfIgnoreKey);
              }
              final String _tmpIgnoreOptionId;
              if (_cursor.isNull(_cursorIndexOfIgnoreOptionId)) {
                _tmpIgnoreOptionId = null;
              } else {
                _tmpIgnoreOptionId = _cursor.getString(_cursorIndexOfIgnoreOptionId);
              }
              final String _tmpIgnoreConditionId;
              if (_cursor.isNull(_cursorIndexOfIgnoreConditionId)) {
                _tmpIgnoreConditionId = null;
              } else {
                _tmpIgnoreConditionId = _cursor.getString(_cursorIndexOfIgnoreConditionId);
              }
              final String _tmpIgnoreReason_1;
              if (_cursor.isNull(_cursorIndexOfIgnoreReason)) {
                _tmpIgnoreReason_1 = null;
              } else {
                _tmpIgnoreReason_1 = _cursor.getString(_cursorIndexOfIgnoreReason);
              }
              _tmpIgnoreReason = new IgnoreReasonDbModel(_tmpIgnoreTypeName,_tmpIgnoreKey,_tmpIgnoreOptionId,_tmpIgnoreConditionId,_tmpIgnoreReason_1);
            }  else  {
              _tmpIgnoreReason = null;
            }
            _item = new MetaExperimentDbModel(_tmpKey,_tmpType,_tmpExperimentId,_tmpActiveOptionId,_tmpIgnoreReason);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<MetaExperimentDbModel> getMetaExperimentsByKey(final String key) {
    final String _sql = "SELECT * FROM `metaExperiment` WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return Maybe.fromCallable(new Callable<MetaExperimentDbModel>() {
      @Override
      public MetaExperimentDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfExperimentId = CursorUtil.getColumnIndexOrThrow(_cursor, "experimentId");
          final int _cursorIndexOfActiveOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeOptionId");
          final int _cursorIndexOfIgnoreTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreTypeName");
          final int _cursorIndexOfIgnoreKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreKey");
          final int _cursorIndexOfIgnoreOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreOptionId");
          final int _cursorIndexOfIgnoreConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreConditionId");
          final int _cursorIndexOfIgnoreReason = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreReason");
          final MetaExperimentDbModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpExperimentId;
            if (_cursor.isNull(_cursorIndexOfExperimentId)) {
              _tmpExperimentId = null;
            } else {
              _tmpExperimentId = _cursor.getString(_cursorIndexOfExperimentId);
            }
            final String _tmpActiveOptionId;
            if (_cursor.isNull(_cursorIndexOfActiveOptionId)) {
              _tmpActiveOptionId = null;
            } else {
              _tmpActiveOptionId = _cursor.getString(_cursorIndexOfActiveOptionId);
            }
            final IgnoreReasonDbModel _tmpIgnoreReason;
            if (! (_cursor.isNull(_cursorIndexOfIgnoreTypeName) && _cursor.isNull(_cursorIndexOfIgnoreKey) && _cursor.isNull(_cursorIndexOfIgnoreOptionId) && _cursor.isNull(_cursorIndexOfIgnoreConditionId) && _cursor.isNull(_cursorIndexOfIgnoreReason))) {
              final String _tmpIgnoreTypeName;
              if (_cursor.isNull(_cursorIndexOfIgnoreTypeName)) {
                _tmpIgnoreTypeName = null;
              } else {
                _tmpIgnoreTypeName = _cursor.getString(_cursorIndexOfIgnoreTypeName);
              }
              final String _tmpIgnoreKey;
              if (_cursor.isNull(_cursorIndexOfIgnoreKey)) {
                _tmpIgnoreKey = null;
              } else {
                _tmpIgnoreKey = _cursor.getString(_cursorIndexOfIgnoreKey);
              }
              final String _tmpIgnoreOptionId;
              if (_cursor.isNull(_cursorIndexOfIgnoreOptionId)) {
                _tmpIgnoreOptionId = null;
              } else {
                _tmpIgnoreOptionId = _cursor.getString(_cursorIndexOfIgnoreOptionId);
              }
              final String _tmpIgnoreConditionId;
              if (_cursor.isNull(_cursorIndexOfIgnoreConditionId)) {
                _tmpIgnoreConditionId = null;
              } else {
                _tmpIgnoreConditionId = _cursor.getString(_cursorIndexOfIgnoreConditionId);
              }
              final String _tmpIgnoreReason_1;
              if (_cursor.isNull(_cursorIndexOfIgnoreReason)) {
                _tmpIgnoreReason_1 = null;
              } else {
                _tmpIgnoreReason_1 = _cursor.getString(_cursorIndexOfIgnoreReason);
              }
              _tmpIgnoreReason = new IgnoreReasonDbModel(_tmpIgnoreTypeName,_tmpIgnoreKey,_tmpIgnoreOptionId,_tmpIgnoreConditionId,_tmpIgnoreReason_1);
            }  else  {
              _tmpIgnoreReason = null;
            }
            _result = new MetaExperimentDbModel(_tmpKey,_tmpType,_tmpExperimentId,_tmpActiveOptionId,_tmpIgnoreReason);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<MetaExperimentDbModel> getFirstActiveByType(final String type) {
    final String _sql = "SELECT * FROM `metaExperiment` WHERE `type` = ? AND `activeOptionId` IS NOT NULL LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return Maybe.fromCallable(new Callable<MetaExperimentDbModel>() {
      @Override
      public MetaExperimentDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfExperimentId = CursorUtil.getColumnIndexOrThrow(_cursor, "experimentId");
          final int _cursorIndexOfActiveOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeOptionId");
          final int _cursorIndexOfIgnoreTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreTypeName");
          final int _cursorIndexOfIgnoreKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreKey");
          final int _cursorIndexOfIgnoreOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreOptionId");
          final int _cursorIndexOfIgnoreConditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreConditionId");
          final int _cursorIndexOfIgnoreReason = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreReason");
          final MetaExperimentDbModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpExperimentId;
            if (_cursor.isNull(_cursorIndexOfExperimentId)) {
              _tmpExperimentId = null;
            } else {
              _tmpExperimentId = _cursor.getString(_cursorIndexOfExperimentId);
            }
            final String _tmpActiveOptionId;
            if (_cursor.isNull(_cursorIndexOfActiveOptionId)) {
              _tmpActiveOptionId = null;
            } else {
              _tmpActiveOptionId = _cursor.getString(_cursorIndexOfActiveOptionId);
            }
            final IgnoreReasonDbModel _tmpIgnoreReason;
            if (! (_cursor.isNull(_cursorIndexOfIgnoreTypeName) && _cursor.isNull(_cursorIndexOfIgnoreKey) && _cursor.isNull(_cursorIndexOfIgnoreOptionId) && _cursor.isNull(_cursorIndexOfIgnoreConditionId) && _cursor.isNull(_cursorIndexOfIgnoreReason))) {
              final String _tmpIgnoreTypeName;
              if (_cursor.isNull(_cursorIndexOfIgnoreTypeName)) {
                _tmpIgnoreTypeName = null;
              } else {
                _tmpIgnoreTypeName = _cursor.getString(_cursorIndexOfIgnoreTypeName);
              }
              final String _tmpIgnoreKey;
              if (_cursor.isNull(_cursorIndexOfIgnoreKey)) {
                _tmpIgnoreKey = null;
              } else {
                _tmpIgnoreKey = _cursor.getString(_cursorIndexOfIgnoreKey);
              }
              final String _tmpIgnoreOptionId;
              if (_cursor.isNull(_cursorIndexOfIgnoreOptionId)) {
                _tmpIgnoreOptionId = null;
              } else {
                _tmpIgnoreOptionId = _cursor.getString(_cursorIndexOfIgnoreOptionId);
              }
              final String _tmpIgnoreConditionId;
              if (_cursor.isNull(_cursorIndexOfIgnoreConditionId)) {
                _tmpIgnoreConditionId = null;
              } else {
                _tmpIgnoreConditionId = _cursor.getString(_cursorIndexOfIgnoreConditionId);
              }
              final String _tmpIgnoreReason_1;
              if (_cursor.isNull(_cursorIndexOfIgnoreReason)) {
                _tmpIgnoreReason_1 = null;
              } else {
                _tmpIgnoreReason_1 = _cursor.getString(_cursorIndexOfIgnoreReason);
              }
              _tmpIgnoreReason = new IgnoreReasonDbModel(_tmpIgnoreTypeName,_tmpIgnoreKey,_tmpIgnoreOptionId,_tmpIgnoreConditionId,_tmpIgnoreReason_1);
            }  else  {
              _tmpIgnoreReason = null;
            }
            _result = new MetaExperimentDbModel(_tmpKey,_tmpType,_tmpExperimentId,_tmpActiveOptionId,_tmpIgnoreReason);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> checkActive(final String key, final String activeOptionId) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM `metaExperiment` WHERE `key` = ? AND `activeOptionId` = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (activeOptionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeOptionId);
    }
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable removeMetaByKeys(final List<String> keys) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM `metaExperiment` WHERE `key` IN (");
        final int _inputSize = keys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : keys) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clearOutdatedMetaExperiments(final List<String> excludeKeys,
      final List<String> excludeExperimentsIds) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM metaExperiment WHERE `key` NOT IN (");
        final int _inputSize = excludeKeys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND `experimentId` NOT IN (");
        final int _inputSize_1 = excludeExperimentsIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : excludeKeys) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        _argIndex = 1 + _inputSize;
        for (String _item_1 : excludeExperimentsIds) {
          if (_item_1 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item_1);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
