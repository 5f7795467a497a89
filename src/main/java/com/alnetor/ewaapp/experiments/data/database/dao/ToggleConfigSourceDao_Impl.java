package com.alnetor.ewaapp.experiments.data.database.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alnetor.ewaapp.experiments.data.database.model.ToggleConfigSourceDbModel;
import io.reactivex.Completable;
import io.reactivex.Observable;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ToggleConfigSourceDao_Impl implements ToggleConfigSourceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ToggleConfigSourceDbModel> __insertionAdapterOfToggleConfigSourceDbModel;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ToggleConfigSourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToggleConfigSourceDbModel = new EntityInsertionAdapter<ToggleConfigSourceDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `toggleConfigSource` (`sourceType`,`enable`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToggleConfigSourceDbModel value) {
        if (value.getSourceType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceType());
        }
        final int _tmp = value.getEnable() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `toggleConfigSource`";
        return _query;
      }
    };
  }

  @Override
  public Completable insertToggles(final ToggleConfigSourceDbModel... toggles) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfToggleConfigSourceDbModel.insert(toggles);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clearAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<ToggleConfigSourceDbModel>> getAllTogglesValues() {
    final String _sql = "SELECT * FROM `toggleConfigSource`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"toggleConfigSource"}, new Callable<List<ToggleConfigSourceDbModel>>() {
      @Override
      public List<ToggleConfigSourceDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final List<ToggleConfigSourceDbModel> _result = new ArrayList<ToggleConfigSourceDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ToggleConfigSourceDbModel _item;
            final String _tmpSourceType;
            if (_cursor.isNull(_cursorIndexOfSourceType)) {
              _tmpSourceType = null;
            } else {
              _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            }
            final boolean _tmpEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnable);
            _tmpEnable = _tmp != 0;
            _item = new ToggleConfigSourceDbModel(_tmpSourceType,_tmpEnable);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
