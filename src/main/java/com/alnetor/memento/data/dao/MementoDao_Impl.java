package com.alnetor.memento.data.dao;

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
import com.alnetor.memento.data.models.MementoGameDbModel;
import com.alnetor.memento.data.models.MementoGameDescription;
import com.alnetor.memento.data.models.MementoGameWithWords;
import com.alnetor.memento.data.models.MementoLaunchDbModel;
import com.alnetor.memento.data.models.MementoWordDbModel;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class MementoDao_Impl implements MementoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MementoGameDbModel> __insertionAdapterOfMementoGameDbModel;

  private final EntityInsertionAdapter<MementoWordDbModel> __insertionAdapterOfMementoWordDbModel;

  private final EntityInsertionAdapter<MementoLaunchDbModel> __insertionAdapterOfMementoLaunchDbModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGames;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLaunchOptions;

  private final SharedSQLiteStatement __preparedStmtOfMarkGameAsFinished;

  public MementoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMementoGameDbModel = new EntityInsertionAdapter<MementoGameDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mementoGame` (`id`,`title`,`isFinished`,`difficulty`,`isAdult`,`imageUrl`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MementoGameDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final int _tmp = value.isFinished() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getDifficulty());
        final int _tmp_1 = value.isAdult() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
      }
    };
    this.__insertionAdapterOfMementoWordDbModel = new EntityInsertionAdapter<MementoWordDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mementoWord` (`id`,`exerciseId`,`parentGameId`,`origin`,`image`,`audio`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MementoWordDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExerciseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExerciseId());
        }
        if (value.getParentGameId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentGameId());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrigin());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getAudio() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAudio());
        }
      }
    };
    this.__insertionAdapterOfMementoLaunchDbModel = new EntityInsertionAdapter<MementoLaunchDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mementoLaunch` (`isFirstLaunch`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MementoLaunchDbModel value) {
        final int _tmp = value.isFirstLaunch() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllGames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mementoGame";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLaunchOptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mementoLaunch";
        return _query;
      }
    };
    this.__preparedStmtOfMarkGameAsFinished = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mementoGame SET isFinished = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertGames(final MementoGameDbModel... games) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMementoGameDbModel.insert(games);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertWords(final MementoWordDbModel... words) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMementoWordDbModel.insert(words);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void markNotFirstLaunch(final MementoLaunchDbModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMementoLaunchDbModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllGames() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGames.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGames.release(_stmt);
    }
  }

  @Override
  public void deleteLaunchOptions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLaunchOptions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLaunchOptions.release(_stmt);
    }
  }

  @Override
  public Completable markGameAsFinished(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkGameAsFinished.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkGameAsFinished.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<MementoGameDescription>> getGamesDescriptionsByDifficulty(
      final int difficulty) {
    final String _sql = "SELECT id, title, isFinished, isAdult, imageUrl FROM mementoGame WHERE difficulty = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, difficulty);
    return RxRoom.createObservable(__db, false, new String[]{"mementoGame"}, new Callable<List<MementoGameDescription>>() {
      @Override
      public List<MementoGameDescription> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfTitle = 1;
          final int _cursorIndexOfIsFinished = 2;
          final int _cursorIndexOfIsAdult = 3;
          final int _cursorIndexOfImageUrl = 4;
          final List<MementoGameDescription> _result = new ArrayList<MementoGameDescription>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MementoGameDescription _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsFinished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
            _tmpIsFinished = _tmp != 0;
            final boolean _tmpIsAdult;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdult);
            _tmpIsAdult = _tmp_1 != 0;
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _item = new MementoGameDescription(_tmpId,_tmpTitle,_tmpIsFinished,_tmpIsAdult,_tmpImageUrl);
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
  public Single<MementoGameWithWords> getGameById(final String id) {
    final String _sql = "SELECT * FROM mementoGame WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<MementoGameWithWords>() {
      @Override
      public MementoGameWithWords call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
            final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
            final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final HashMap<String, ArrayList<MementoWordDbModel>> _collectionMementoGameWords = new HashMap<String, ArrayList<MementoWordDbModel>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<MementoWordDbModel> _tmpMementoGameWordsCollection = _collectionMementoGameWords.get(_tmpKey);
                if (_tmpMementoGameWordsCollection == null) {
                  _tmpMementoGameWordsCollection = new ArrayList<MementoWordDbModel>();
                  _collectionMementoGameWords.put(_tmpKey, _tmpMementoGameWordsCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipmementoWordAscomAlnetorMementoDataModelsMementoWordDbModel(_collectionMementoGameWords);
            final MementoGameWithWords _result;
            if(_cursor.moveToFirst()) {
              final MementoGameDbModel _tmpMementoGame;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfIsFinished) && _cursor.isNull(_cursorIndexOfDifficulty) && _cursor.isNull(_cursorIndexOfIsAdult) && _cursor.isNull(_cursorIndexOfImageUrl))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final boolean _tmpIsFinished;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
                _tmpIsFinished = _tmp != 0;
                final int _tmpDifficulty;
                _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
                final boolean _tmpIsAdult;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdult);
                _tmpIsAdult = _tmp_1 != 0;
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _tmpMementoGame = new MementoGameDbModel(_tmpId,_tmpTitle,_tmpIsFinished,_tmpDifficulty,_tmpIsAdult,_tmpImageUrl);
              }  else  {
                _tmpMementoGame = null;
              }
              ArrayList<MementoWordDbModel> _tmpMementoGameWordsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpMementoGameWordsCollection_1 = _collectionMementoGameWords.get(_tmpKey_1);
              }
              if (_tmpMementoGameWordsCollection_1 == null) {
                _tmpMementoGameWordsCollection_1 = new ArrayList<MementoWordDbModel>();
              }
              _result = new MementoGameWithWords();
              _result.mementoGame = _tmpMementoGame;
              _result.mementoGameWords = _tmpMementoGameWordsCollection_1;
            } else {
              _result = null;
            }
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public MementoLaunchDbModel isFirstLaunch() {
    final String _sql = "SELECT * FROM mementoLaunch LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsFirstLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstLaunch");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final MementoLaunchDbModel _result;
      if(_cursor.moveToFirst()) {
        final boolean _tmpIsFirstLaunch;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFirstLaunch);
        _tmpIsFirstLaunch = _tmp != 0;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new MementoLaunchDbModel(_tmpIsFirstLaunch,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertGamesWithWords(final List<MementoGameWithWords> gamesWithWords) {
    MementoDao.DefaultImpls.insertGamesWithWords(MementoDao_Impl.this, gamesWithWords);
  }

  @Override
  public void clearAll() {
    MementoDao.DefaultImpls.clearAll(MementoDao_Impl.this);
  }

  @Override
  public boolean checkFirstLaunch() {
    return MementoDao.DefaultImpls.checkFirstLaunch(MementoDao_Impl.this);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipmementoWordAscomAlnetorMementoDataModelsMementoWordDbModel(
      final HashMap<String, ArrayList<MementoWordDbModel>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      HashMap<String, ArrayList<MementoWordDbModel>> _tmpInnerMap = new HashMap<String, ArrayList<MementoWordDbModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for(String _mapKey : __mapKeySet) {
        _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipmementoWordAscomAlnetorMementoDataModelsMementoWordDbModel(_tmpInnerMap);
          _tmpInnerMap = new HashMap<String, ArrayList<MementoWordDbModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipmementoWordAscomAlnetorMementoDataModelsMementoWordDbModel(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`exerciseId`,`parentGameId`,`origin`,`image`,`audio` FROM `mementoWord` WHERE `parentGameId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentGameId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfExerciseId = 1;
      final int _cursorIndexOfParentGameId = 2;
      final int _cursorIndexOfOrigin = 3;
      final int _cursorIndexOfImage = 4;
      final int _cursorIndexOfAudio = 5;
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<MementoWordDbModel> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MementoWordDbModel _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpExerciseId;
            if (_cursor.isNull(_cursorIndexOfExerciseId)) {
              _tmpExerciseId = null;
            } else {
              _tmpExerciseId = _cursor.getString(_cursorIndexOfExerciseId);
            }
            final String _tmpParentGameId;
            if (_cursor.isNull(_cursorIndexOfParentGameId)) {
              _tmpParentGameId = null;
            } else {
              _tmpParentGameId = _cursor.getString(_cursorIndexOfParentGameId);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpAudio;
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _tmpAudio = null;
            } else {
              _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
            }
            _item_1 = new MementoWordDbModel(_tmpId,_tmpExerciseId,_tmpParentGameId,_tmpOrigin,_tmpImage,_tmpAudio);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
