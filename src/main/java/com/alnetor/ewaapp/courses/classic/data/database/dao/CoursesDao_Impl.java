package com.alnetor.ewaapp.courses.classic.data.database.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alnetor.ewaapp.courses.classic.data.database.model.course.CourseDbModel;
import com.alnetor.ewaapp.courses.classic.data.database.model.course.CourseLessonDbModel;
import com.alnetor.ewaapp.courses.classic.data.database.model.course.CourseWithLessons;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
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
public final class CoursesDao_Impl extends CoursesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CourseDbModel> __insertionAdapterOfCourseDbModel;

  private final EntityInsertionAdapter<CourseLessonDbModel> __insertionAdapterOfCourseLessonDbModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCourseStarsCountInternal;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLessonStarsCountInternal;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllCourses;

  private final SharedSQLiteStatement __preparedStmtOfMakeLessonAsCompleted;

  public CoursesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseDbModel = new EntityInsertionAdapter<CourseDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `courses` (`id`,`origin`,`title`,`description`,`lessonsCount`,`starsCount`,`starsEarned`,`isComplete`,`image`,`backgroundImage`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrigin());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getLessonsCount());
        stmt.bindLong(6, value.getStarsCount());
        stmt.bindLong(7, value.getStarsEarned());
        final int _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage());
        }
        if (value.getBackgroundImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackgroundImage());
        }
      }
    };
    this.__insertionAdapterOfCourseLessonDbModel = new EntityInsertionAdapter<CourseLessonDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `lessons` (`origin`,`courseComponentOrigin`,`courseId`,`title`,`image`,`isFree`,`promoAction`,`starsEarned`,`isComplete`,`isLocked`,`progress`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseLessonDbModel value) {
        if (value.getLessonId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLessonId());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrigin());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        final int _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getPromoAction() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPromoAction());
        }
        stmt.bindLong(8, value.getStarsEarned());
        final int _tmp_1 = value.isComplete() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.isLocked() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindDouble(11, value.getProgress());
      }
    };
    this.__preparedStmtOfUpdateCourseStarsCountInternal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE courses SET isComplete = 1, starsEarned = ? WHERE id = ? AND starsEarned < ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLessonStarsCountInternal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lessons SET starsEarned = ?, isComplete = 1 WHERE courseId = ? AND origin = ? AND starsEarned < ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllCourses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM courses";
        return _query;
      }
    };
    this.__preparedStmtOfMakeLessonAsCompleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lessons SET isComplete = 1 WHERE origin = ? AND courseId = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertCourses(final List<CourseDbModel> courses) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCourseDbModel.insert(courses);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertCourse(final CourseDbModel course) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCourseDbModel.insertAndReturnId(course);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertCourseLessons(final List<CourseLessonDbModel> lessons) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCourseLessonDbModel.insert(lessons);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void updateStarsCount(final String courseId, final String lessonId, final int starsCount) {
    __db.beginTransaction();
    try {
      CoursesDao_Impl.super.updateStarsCount(courseId, lessonId, starsCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAllItems(final List<CourseDbModel> courses) {
    __db.beginTransaction();
    try {
      CoursesDao_Impl.super.replaceAllItems(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Completable updateCourseStarsCountInternal(final String courseId,
      final int starsCount) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCourseStarsCountInternal.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, starsCount);
        _argIndex = 2;
        if (courseId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, courseId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, starsCount);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCourseStarsCountInternal.release(_stmt);
        }
      }
    });
  }

  @Override
  protected Completable updateLessonStarsCountInternal(final String courseId, final String lessonId,
      final int starsCount) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLessonStarsCountInternal.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, starsCount);
        _argIndex = 2;
        if (courseId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, courseId);
        }
        _argIndex = 3;
        if (lessonId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lessonId);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, starsCount);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLessonStarsCountInternal.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable removeAllCourses() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCourses.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveAllCourses.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable makeLessonAsCompleted(final String courseId, final String lessonId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMakeLessonAsCompleted.acquire();
        int _argIndex = 1;
        if (lessonId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lessonId);
        }
        _argIndex = 2;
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
          __preparedStmtOfMakeLessonAsCompleted.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<CourseDbModel>> getAllCourses() {
    final String _sql = "SELECT * FROM courses ORDER BY origin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"courses"}, new Callable<List<CourseDbModel>>() {
      @Override
      public List<CourseDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLessonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonsCount");
          final int _cursorIndexOfStarsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "starsCount");
          final int _cursorIndexOfStarsEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "starsEarned");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final List<CourseDbModel> _result = new ArrayList<CourseDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseDbModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpLessonsCount;
            _tmpLessonsCount = _cursor.getInt(_cursorIndexOfLessonsCount);
            final int _tmpStarsCount;
            _tmpStarsCount = _cursor.getInt(_cursorIndexOfStarsCount);
            final int _tmpStarsEarned;
            _tmpStarsEarned = _cursor.getInt(_cursorIndexOfStarsEarned);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpBackgroundImage;
            if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
              _tmpBackgroundImage = null;
            } else {
              _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            }
            _item = new CourseDbModel(_tmpId,_tmpOrigin,_tmpTitle,_tmpDescription,_tmpLessonsCount,_tmpStarsCount,_tmpStarsEarned,_tmpIsComplete,_tmpImage,_tmpBackgroundImage);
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
  public Observable<CourseLessonDbModel> getLessonById(final String lessonId) {
    final String _sql = "SELECT * FROM lessons WHERE origin = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    return RxRoom.createObservable(__db, false, new String[]{"lessons"}, new Callable<CourseLessonDbModel>() {
      @Override
      public CourseLessonDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "courseComponentOrigin");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfPromoAction = CursorUtil.getColumnIndexOrThrow(_cursor, "promoAction");
          final int _cursorIndexOfStarsEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "starsEarned");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final CourseLessonDbModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpLessonId;
            if (_cursor.isNull(_cursorIndexOfLessonId)) {
              _tmpLessonId = null;
            } else {
              _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final String _tmpCourseId;
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
              _tmpCourseId = null;
            } else {
              _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final boolean _tmpIsFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp != 0;
            final String _tmpPromoAction;
            if (_cursor.isNull(_cursorIndexOfPromoAction)) {
              _tmpPromoAction = null;
            } else {
              _tmpPromoAction = _cursor.getString(_cursorIndexOfPromoAction);
            }
            final int _tmpStarsEarned;
            _tmpStarsEarned = _cursor.getInt(_cursorIndexOfStarsEarned);
            final boolean _tmpIsComplete;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_1 != 0;
            final boolean _tmpIsLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_2 != 0;
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            _result = new CourseLessonDbModel(_tmpLessonId,_tmpOrigin,_tmpCourseId,_tmpTitle,_tmpImage,_tmpIsFree,_tmpPromoAction,_tmpStarsEarned,_tmpIsComplete,_tmpIsLocked,_tmpProgress);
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
  public Observable<CourseWithLessons> getCourseWithLessons(final String courseId) {
    final String _sql = "SELECT * FROM courses WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    return RxRoom.createObservable(__db, true, new String[]{"lessons","courses"}, new Callable<CourseWithLessons>() {
      @Override
      public CourseWithLessons call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfLessonsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonsCount");
            final int _cursorIndexOfStarsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "starsCount");
            final int _cursorIndexOfStarsEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "starsEarned");
            final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
            final HashMap<String, ArrayList<CourseLessonDbModel>> _collectionLessons = new HashMap<String, ArrayList<CourseLessonDbModel>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<CourseLessonDbModel> _tmpLessonsCollection = _collectionLessons.get(_tmpKey);
              if (_tmpLessonsCollection == null) {
                _tmpLessonsCollection = new ArrayList<CourseLessonDbModel>();
                _collectionLessons.put(_tmpKey, _tmpLessonsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshiplessonsAscomAlnetorEwaappCoursesClassicDataDatabaseModelCourseCourseLessonDbModel(_collectionLessons);
            final CourseWithLessons _result;
            if(_cursor.moveToFirst()) {
              final CourseDbModel _tmpCourse;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpOrigin;
              if (_cursor.isNull(_cursorIndexOfOrigin)) {
                _tmpOrigin = null;
              } else {
                _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final int _tmpLessonsCount;
              _tmpLessonsCount = _cursor.getInt(_cursorIndexOfLessonsCount);
              final int _tmpStarsCount;
              _tmpStarsCount = _cursor.getInt(_cursorIndexOfStarsCount);
              final int _tmpStarsEarned;
              _tmpStarsEarned = _cursor.getInt(_cursorIndexOfStarsEarned);
              final boolean _tmpIsComplete;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
              _tmpIsComplete = _tmp != 0;
              final String _tmpImage;
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
              final String _tmpBackgroundImage;
              if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
                _tmpBackgroundImage = null;
              } else {
                _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
              }
              _tmpCourse = new CourseDbModel(_tmpId,_tmpOrigin,_tmpTitle,_tmpDescription,_tmpLessonsCount,_tmpStarsCount,_tmpStarsEarned,_tmpIsComplete,_tmpImage,_tmpBackgroundImage);
              ArrayList<CourseLessonDbModel> _tmpLessonsCollection_1 = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpLessonsCollection_1 = _collectionLessons.get(_tmpKey_1);
              if (_tmpLessonsCollection_1 == null) {
                _tmpLessonsCollection_1 = new ArrayList<CourseLessonDbModel>();
              }
              _result = new CourseWithLessons(_tmpCourse,_tmpLessonsCollection_1);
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
  public Maybe<Boolean> isCacheMissed() {
    final String _sql = "SELECT (SELECT COUNT(*) FROM courses) = 0 OR (SELECT COUNT(*) FROM lessons) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Boolean>() {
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
  public Maybe<Boolean> isMaxStarsEarned(final String lessonId) {
    final String _sql = "SELECT CASE WHEN COUNT(*) = 0 THEN 0 ELSE CASE WHEN MAX(c.starsCount) <= SUM(l.starsEarned) THEN 1 ELSE 0 END END FROM courses c JOIN lessons l ON l.courseId = c.id WHERE l.origin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    return Maybe.fromCallable(new Callable<Boolean>() {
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

  private void __fetchRelationshiplessonsAscomAlnetorEwaappCoursesClassicDataDatabaseModelCourseCourseLessonDbModel(
      final HashMap<String, ArrayList<CourseLessonDbModel>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      HashMap<String, ArrayList<CourseLessonDbModel>> _tmpInnerMap = new HashMap<String, ArrayList<CourseLessonDbModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for(String _mapKey : __mapKeySet) {
        _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiplessonsAscomAlnetorEwaappCoursesClassicDataDatabaseModelCourseCourseLessonDbModel(_tmpInnerMap);
          _tmpInnerMap = new HashMap<String, ArrayList<CourseLessonDbModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiplessonsAscomAlnetorEwaappCoursesClassicDataDatabaseModelCourseCourseLessonDbModel(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `origin`,`courseComponentOrigin`,`courseId`,`title`,`image`,`isFree`,`promoAction`,`starsEarned`,`isComplete`,`isLocked`,`progress` FROM `lessons` WHERE `courseId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLessonId = 0;
      final int _cursorIndexOfOrigin = 1;
      final int _cursorIndexOfCourseId = 2;
      final int _cursorIndexOfTitle = 3;
      final int _cursorIndexOfImage = 4;
      final int _cursorIndexOfIsFree = 5;
      final int _cursorIndexOfPromoAction = 6;
      final int _cursorIndexOfStarsEarned = 7;
      final int _cursorIndexOfIsComplete = 8;
      final int _cursorIndexOfIsLocked = 9;
      final int _cursorIndexOfProgress = 10;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<CourseLessonDbModel> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CourseLessonDbModel _item_1;
          final String _tmpLessonId;
          if (_cursor.isNull(_cursorIndexOfLessonId)) {
            _tmpLessonId = null;
          } else {
            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
          }
          final String _tmpOrigin;
          if (_cursor.isNull(_cursorIndexOfOrigin)) {
            _tmpOrigin = null;
          } else {
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
          }
          final String _tmpCourseId;
          if (_cursor.isNull(_cursorIndexOfCourseId)) {
            _tmpCourseId = null;
          } else {
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final boolean _tmpIsFree;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsFree);
          _tmpIsFree = _tmp != 0;
          final String _tmpPromoAction;
          if (_cursor.isNull(_cursorIndexOfPromoAction)) {
            _tmpPromoAction = null;
          } else {
            _tmpPromoAction = _cursor.getString(_cursorIndexOfPromoAction);
          }
          final int _tmpStarsEarned;
          _tmpStarsEarned = _cursor.getInt(_cursorIndexOfStarsEarned);
          final boolean _tmpIsComplete;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
          _tmpIsComplete = _tmp_1 != 0;
          final boolean _tmpIsLocked;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocked);
          _tmpIsLocked = _tmp_2 != 0;
          final double _tmpProgress;
          _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          _item_1 = new CourseLessonDbModel(_tmpLessonId,_tmpOrigin,_tmpCourseId,_tmpTitle,_tmpImage,_tmpIsFree,_tmpPromoAction,_tmpStarsEarned,_tmpIsComplete,_tmpIsLocked,_tmpProgress);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
