package com.alnetor.ewaapp.courses.common.data.database.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alnetor.ewaapp.courses.common.data.database.models.CourseProgressDbModel;
import com.alnetor.ewaapp.courses.common.data.database.models.CourseProgressWithActiveLesson;
import com.alnetor.ewaapp.courses.common.data.database.models.LessonProgressDbModel;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import java.lang.Class;
import java.lang.Double;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseProgressDao_Impl extends CourseProgressDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CourseProgressDbModel> __insertionAdapterOfCourseProgressDbModel;

  private final EntityInsertionAdapter<LessonProgressDbModel> __insertionAdapterOfLessonProgressDbModel;

  private final EntityDeletionOrUpdateAdapter<CourseProgressDbModel> __updateAdapterOfCourseProgressDbModel;

  private final EntityDeletionOrUpdateAdapter<LessonProgressDbModel> __updateAdapterOfLessonProgressDbModel;

  private final SharedSQLiteStatement __preparedStmtOfSetCourseAsActive;

  private final SharedSQLiteStatement __preparedStmtOfMakeAllCoursesInactive;

  private final SharedSQLiteStatement __preparedStmtOfResetLessonProgress2;

  private final SharedSQLiteStatement __preparedStmtOfResetLessonProgress;

  private final SharedSQLiteStatement __preparedStmtOfSetLessonAsActive;

  private final SharedSQLiteStatement __preparedStmtOfMakeAllLessonsInCourseInactive;

  private final SharedSQLiteStatement __preparedStmtOfDropAllProgress;

  public CourseProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseProgressDbModel = new EntityInsertionAdapter<CourseProgressDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `course_progress` (`id`,`is_active`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseProgressDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__insertionAdapterOfLessonProgressDbModel = new EntityInsertionAdapter<LessonProgressDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `lesson_progress` (`id`,`course_id`,`progress`,`last_active_cycle`,`is_active`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonProgressDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getProgress());
        }
        if (value.getLastActiveSection() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLastActiveSection());
        }
        final int _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfCourseProgressDbModel = new EntityDeletionOrUpdateAdapter<CourseProgressDbModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR FAIL `course_progress` SET `id` = ?,`is_active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseProgressDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
    this.__updateAdapterOfLessonProgressDbModel = new EntityDeletionOrUpdateAdapter<LessonProgressDbModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR FAIL `lesson_progress` SET `id` = ?,`course_id` = ?,`progress` = ?,`last_active_cycle` = ?,`is_active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonProgressDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getProgress());
        }
        if (value.getLastActiveSection() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLastActiveSection());
        }
        final int _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfSetCourseAsActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE course_progress SET is_active = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMakeAllCoursesInactive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE course_progress SET is_active = 0";
        return _query;
      }
    };
    this.__preparedStmtOfResetLessonProgress2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lesson_progress SET progress = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetLessonProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lesson_progress SET progress = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLessonAsActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lesson_progress SET is_active = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMakeAllLessonsInCourseInactive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lesson_progress SET is_active= 0 where course_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDropAllProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM course_progress";
        return _query;
      }
    };
  }

  @Override
  protected long insertCourseProgress(final CourseProgressDbModel courseProgressDbModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCourseProgressDbModel.insertAndReturnId(courseProgressDbModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected long insertLessonProgress(final LessonProgressDbModel lessonProgress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLessonProgressDbModel.insertAndReturnId(lessonProgress);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Completable updateCourseProgress(final CourseProgressDbModel courseProgress) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCourseProgressDbModel.handle(courseProgress);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  protected void updateLesson(final LessonProgressDbModel lessonProgress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLessonProgressDbModel.handle(lessonProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable setCourseAsActive(final String courseId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCourseAsActive.acquire();
        int _argIndex = 1;
        if (courseId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, courseId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetCourseAsActive.release(_stmt);
        }
      }
    });
  }

  @Override
  protected Completable makeAllCoursesInactive() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMakeAllCoursesInactive.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMakeAllCoursesInactive.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable resetLessonProgress2(final String lessonId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetLessonProgress2.acquire();
        int _argIndex = 1;
        if (lessonId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lessonId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetLessonProgress2.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable resetLessonProgress(final String lessonId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetLessonProgress.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, 1);
        _argIndex = 2;
        if (lessonId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lessonId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetLessonProgress.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable setLessonAsActive(final String lessonId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetLessonAsActive.acquire();
        int _argIndex = 1;
        if (lessonId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lessonId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetLessonAsActive.release(_stmt);
        }
      }
    });
  }

  @Override
  protected Completable makeAllLessonsInCourseInactive(final String courseId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMakeAllLessonsInCourseInactive.acquire();
        int _argIndex = 1;
        if (courseId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, courseId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMakeAllLessonsInCourseInactive.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable dropAllProgress() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDropAllProgress.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDropAllProgress.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<CourseProgressWithActiveLesson> getLastActiveCourseProgressWithActiveLesson() {
    final String _sql = "SELECT * from course_progress where is_active = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<CourseProgressWithActiveLesson>() {
      @Override
      public CourseProgressWithActiveLesson call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final HashMap<String, LessonProgressDbModel> _collectionLessonProgress = new HashMap<String, LessonProgressDbModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionLessonProgress.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshiplessonProgressAscomAlnetorEwaappCoursesCommonDataDatabaseModelsLessonProgressDbModel(_collectionLessonProgress);
            final CourseProgressWithActiveLesson _result;
            if(_cursor.moveToFirst()) {
              final CourseProgressDbModel _tmpCourseProgress;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              _tmpCourseProgress = new CourseProgressDbModel(_tmpId,_tmpIsActive);
              LessonProgressDbModel _tmpLessonProgress = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpLessonProgress = _collectionLessonProgress.get(_tmpKey_1);
              _result = new CourseProgressWithActiveLesson(_tmpCourseProgress,_tmpLessonProgress);
            } else {
              _result = null;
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
  public Observable<CourseProgressWithActiveLesson> trackLastActiveCourseProgressWithActiveLesson(
      ) {
    final String _sql = "SELECT * from course_progress where is_active = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, true, new String[]{"lesson_progress","course_progress"}, new Callable<CourseProgressWithActiveLesson>() {
      @Override
      public CourseProgressWithActiveLesson call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final HashMap<String, LessonProgressDbModel> _collectionLessonProgress = new HashMap<String, LessonProgressDbModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionLessonProgress.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshiplessonProgressAscomAlnetorEwaappCoursesCommonDataDatabaseModelsLessonProgressDbModel(_collectionLessonProgress);
            final CourseProgressWithActiveLesson _result;
            if(_cursor.moveToFirst()) {
              final CourseProgressDbModel _tmpCourseProgress;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              _tmpCourseProgress = new CourseProgressDbModel(_tmpId,_tmpIsActive);
              LessonProgressDbModel _tmpLessonProgress = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpLessonProgress = _collectionLessonProgress.get(_tmpKey_1);
              _result = new CourseProgressWithActiveLesson(_tmpCourseProgress,_tmpLessonProgress);
            } else {
              _result = null;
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
  public Maybe<CourseProgressWithActiveLesson> getCourseProgressWithActiveLesson(
      final String courseId) {
    final String _sql = "SELECT * from course_progress where id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    return Maybe.fromCallable(new Callable<CourseProgressWithActiveLesson>() {
      @Override
      public CourseProgressWithActiveLesson call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final HashMap<String, LessonProgressDbModel> _collectionLessonProgress = new HashMap<String, LessonProgressDbModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionLessonProgress.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshiplessonProgressAscomAlnetorEwaappCoursesCommonDataDatabaseModelsLessonProgressDbModel(_collectionLessonProgress);
            final CourseProgressWithActiveLesson _result;
            if(_cursor.moveToFirst()) {
              final CourseProgressDbModel _tmpCourseProgress;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              _tmpCourseProgress = new CourseProgressDbModel(_tmpId,_tmpIsActive);
              LessonProgressDbModel _tmpLessonProgress = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpLessonProgress = _collectionLessonProgress.get(_tmpKey_1);
              _result = new CourseProgressWithActiveLesson(_tmpCourseProgress,_tmpLessonProgress);
            } else {
              _result = null;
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
  public Maybe<LessonProgressDbModel> getLessonProgress(final String lessonId) {
    final String _sql = "SELECT * from lesson_progress where id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    return Maybe.fromCallable(new Callable<LessonProgressDbModel>() {
      @Override
      public LessonProgressDbModel call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfLastActiveSection = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_cycle");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final LessonProgressDbModel _result;
            if(_cursor.moveToFirst()) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpCourseId;
              if (_cursor.isNull(_cursorIndexOfCourseId)) {
                _tmpCourseId = null;
              } else {
                _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
              }
              final Double _tmpProgress;
              if (_cursor.isNull(_cursorIndexOfProgress)) {
                _tmpProgress = null;
              } else {
                _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
              }
              final Integer _tmpLastActiveSection;
              if (_cursor.isNull(_cursorIndexOfLastActiveSection)) {
                _tmpLastActiveSection = null;
              } else {
                _tmpLastActiveSection = _cursor.getInt(_cursorIndexOfLastActiveSection);
              }
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              _result = new LessonProgressDbModel(_tmpId,_tmpCourseId,_tmpProgress,_tmpLastActiveSection,_tmpIsActive);
            } else {
              _result = null;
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshiplessonProgressAscomAlnetorEwaappCoursesCommonDataDatabaseModelsLessonProgressDbModel(
      final HashMap<String, LessonProgressDbModel> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      HashMap<String, LessonProgressDbModel> _tmpInnerMap = new HashMap<String, LessonProgressDbModel>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for(String _mapKey : __mapKeySet) {
        _tmpInnerMap.put(_mapKey, null);
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiplessonProgressAscomAlnetorEwaappCoursesCommonDataDatabaseModelsLessonProgressDbModel(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new HashMap<String, LessonProgressDbModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiplessonProgressAscomAlnetorEwaappCoursesCommonDataDatabaseModelsLessonProgressDbModel(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`course_id`,`progress`,`last_active_cycle`,`is_active` FROM `lesson_progress` WHERE `course_id` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "course_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCourseId = 1;
      final int _cursorIndexOfProgress = 2;
      final int _cursorIndexOfLastActiveSection = 3;
      final int _cursorIndexOfIsActive = 4;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final LessonProgressDbModel _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpCourseId;
          if (_cursor.isNull(_cursorIndexOfCourseId)) {
            _tmpCourseId = null;
          } else {
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
          }
          final Double _tmpProgress;
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          }
          final Integer _tmpLastActiveSection;
          if (_cursor.isNull(_cursorIndexOfLastActiveSection)) {
            _tmpLastActiveSection = null;
          } else {
            _tmpLastActiveSection = _cursor.getInt(_cursorIndexOfLastActiveSection);
          }
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp != 0;
          _item_1 = new LessonProgressDbModel(_tmpId,_tmpCourseId,_tmpProgress,_tmpLastActiveSection,_tmpIsActive);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
