package com.alnetor.ewaapp.courses.roadmap.data.database.dao;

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
import com.alnetor.ewaapp.courses.roadmap.data.database.models.CourseWithLessonsDbModel;
import com.alnetor.ewaapp.courses.roadmap.data.database.models.PrimaryCourseWithSecondaryCoursesDbModel;
import com.alnetor.ewaapp.courses.roadmap.data.database.models.RoadmapCourseDbModel;
import com.alnetor.ewaapp.courses.roadmap.data.database.models.RoadmapLessonDbModel;
import com.alnetor.ewaapp.courses.roadmap.data.database.models.RoadmapMetadataDbModel;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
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
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoadmapDao_Impl extends RoadmapDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoadmapMetadataDbModel> __insertionAdapterOfRoadmapMetadataDbModel;

  private final EntityInsertionAdapter<RoadmapCourseDbModel.Primary> __insertionAdapterOfPrimary;

  private final EntityInsertionAdapter<RoadmapCourseDbModel.Secondary> __insertionAdapterOfSecondary;

  private final EntityInsertionAdapter<RoadmapLessonDbModel> __insertionAdapterOfRoadmapLessonDbModel;

  private final SharedSQLiteStatement __preparedStmtOfClearRoadmapMetadata;

  private final SharedSQLiteStatement __preparedStmtOfMakeLessonAsCompleted;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLessonStarsCount;

  private final SharedSQLiteStatement __preparedStmtOfClearRoadmap;

  public RoadmapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoadmapMetadataDbModel = new EntityInsertionAdapter<RoadmapMetadataDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RoadmapMetadata` (`timestamp`,`languageCode`,`activeProfile`,`id`,`isCacheMissed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoadmapMetadataDbModel value) {
        stmt.bindLong(1, value.getTimestamp());
        if (value.getLanguageCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguageCode());
        }
        if (value.getActiveProfile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActiveProfile());
        }
        stmt.bindLong(4, value.getId());
        // Metadata is stored once the roadmap is loaded, so its cache is not missed.
        stmt.bindLong(5, 0);
      }
    };
    this.__insertionAdapterOfPrimary = new EntityInsertionAdapter<RoadmapCourseDbModel.Primary>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PrimaryCourse` (`id`,`number`,`is_adult`,`origin`,`title`,`description`,`image_uri`,`background_image_uri`,`is_completed`,`index`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoadmapCourseDbModel.Primary value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getNumber());
        final int _tmp = value.isAdult() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getOrigin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrigin());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getImageUri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUri());
        }
        if (value.getBackgroundImageUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBackgroundImageUri());
        }
        final int _tmp_1 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // Primary courses are ordered by their number on the roadmap.
        stmt.bindLong(10, value.getNumber());
      }
    };
    this.__insertionAdapterOfSecondary = new EntityInsertionAdapter<RoadmapCourseDbModel.Secondary>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `roadmap_secondary_course_table` (`parent_course_id`,`id`,`number`,`is_adult`,`origin`,`title`,`description`,`image_uri`,`background_image_uri`,`is_completed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoadmapCourseDbModel.Secondary value) {
        if (value.getParentCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentCourseId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        stmt.bindLong(3, value.getNumber());
        final int _tmp = value.isAdult() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getOrigin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrigin());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getImageUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUri());
        }
        if (value.getBackgroundImageUri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBackgroundImageUri());
        }
        final int _tmp_1 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    this.__insertionAdapterOfRoadmapLessonDbModel = new EntityInsertionAdapter<RoadmapLessonDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Lesson` (`id`,`parentCourseId`,`origin`,`title`,`is_free`,`is_adult`,`has_adult_content`,`promo_action`,`image`,`isCompleted`,`is_locked`,`starsCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoadmapLessonDbModel value) {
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
        if (value.getOrigin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrigin());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        final int _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.isAdult() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.getHasAdultContent() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getPromoAction() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPromoAction());
        }
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage());
        }
        final int _tmp_3 = value.isCompleted() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4 = value.isLocked() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        stmt.bindLong(12, value.getStarsEarned());
      }
    };
    this.__preparedStmtOfClearRoadmapMetadata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RoadmapMetadata";
        return _query;
      }
    };
    this.__preparedStmtOfMakeLessonAsCompleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Lesson SET state = 'COMPLETED' WHERE id = ? AND parentCourseId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLessonStarsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Lesson SET isCompleted = (starsCount = 0 AND ? > 0), starsCount = ? WHERE id = ? AND parentCourseId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearRoadmap = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PrimaryCourse";
        return _query;
      }
    };
  }

  @Override
  protected Completable insertRoadmapMetadataInternal(final RoadmapMetadataDbModel metadata) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoadmapMetadataDbModel.insert(metadata);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  protected Completable insertPrimaryCourse(final RoadmapCourseDbModel.Primary course) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPrimary.insert(course);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  protected Completable insertPrimaryCourses(final List<RoadmapCourseDbModel.Primary> courses) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPrimary.insert(courses);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  protected Completable insertSecondaryCourses(final List<RoadmapCourseDbModel.Secondary> courses) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSecondary.insert(courses);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  protected Completable insertLessons(final List<RoadmapLessonDbModel> lessons) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoadmapLessonDbModel.insert(lessons);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertRoadmap(final List<PrimaryCourseWithSecondaryCoursesDbModel> roadmap) {
    __db.beginTransaction();
    try {
      RoadmapDao_Impl.super.insertRoadmap(roadmap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable clearRoadmapMetadata() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRoadmapMetadata.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRoadmapMetadata.release(_stmt);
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
  public Completable updateLessonStarsCount(final String courseId, final String lessonId,
      final int starsCount) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLessonStarsCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, starsCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, starsCount);
        _argIndex = 3;
        if (lessonId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lessonId);
        }
        _argIndex = 4;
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
          __preparedStmtOfUpdateLessonStarsCount.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable clearRoadmap() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRoadmap.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRoadmap.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<Boolean> isCacheMissed() {
    final String _sql = "SELECT isCacheMissed FROM RoadmapMetadata LIMIT 1";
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
  public Maybe<RoadmapMetadataDbModel> getRoadmapMetadata() {
    final String _sql = "SELECT * FROM RoadmapMetadata LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<RoadmapMetadataDbModel>() {
      @Override
      public RoadmapMetadataDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final RoadmapMetadataDbModel _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comAlnetorEwaappCoursesRoadmapDataDatabaseModelsRoadmapMetadataDbModel(_cursor);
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
  public Observable<RoadmapLessonDbModel> getLessonById(final String lessonId) {
    final String _sql = "SELECT * FROM Lesson WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    return RxRoom.createObservable(__db, true, new String[]{"Lesson"}, new Callable<RoadmapLessonDbModel>() {
      @Override
      public RoadmapLessonDbModel call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final RoadmapLessonDbModel _result;
            if(_cursor.moveToFirst()) {
              _result = __entityCursorConverter_comAlnetorEwaappCoursesRoadmapDataDatabaseModelsRoadmapLessonDbModel(_cursor);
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
  public Observable<CourseWithLessonsDbModel> getCourseById(final String courseId) {
    final String _sql = "SELECT * FROM PrimaryCourse WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    return RxRoom.createObservable(__db, true, new String[]{"Lesson","PrimaryCourse"}, new Callable<CourseWithLessonsDbModel>() {
      @Override
      public CourseWithLessonsDbModel call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfParentCourseId = CursorUtil.getColumnIndex(_cursor, "parent_course_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
            final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndex(_cursor, "is_adult");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndex(_cursor, "origin");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final int _cursorIndexOfImageUri = CursorUtil.getColumnIndex(_cursor, "image_uri");
            final int _cursorIndexOfBackgroundImageUri = CursorUtil.getColumnIndex(_cursor, "background_image_uri");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndex(_cursor, "is_completed");
            final HashMap<String, ArrayList<RoadmapLessonDbModel>> _collectionLessons = new HashMap<String, ArrayList<RoadmapLessonDbModel>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<RoadmapLessonDbModel> _tmpLessonsCollection = _collectionLessons.get(_tmpKey);
              if (_tmpLessonsCollection == null) {
                _tmpLessonsCollection = new ArrayList<RoadmapLessonDbModel>();
                _collectionLessons.put(_tmpKey, _tmpLessonsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshiproadmapLessonTableAscomAlnetorEwaappCoursesRoadmapDataDatabaseModelsRoadmapLessonDbModel(_collectionLessons);
            final CourseWithLessonsDbModel _result;
            if(_cursor.moveToFirst()) {
              final RoadmapCourseDbModel.Secondary _tmpCourse;
              final String _tmpParentCourseId;
              if (_cursorIndexOfParentCourseId == -1) {
                _tmpParentCourseId = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfParentCourseId)) {
                  _tmpParentCourseId = null;
                } else {
                  _tmpParentCourseId = _cursor.getString(_cursorIndexOfParentCourseId);
                }
              }
              final String _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
              }
              final int _tmpNumber;
              if (_cursorIndexOfNumber == -1) {
                _tmpNumber = 0;
              } else {
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              }
              final boolean _tmpIsAdult;
              if (_cursorIndexOfIsAdult == -1) {
                _tmpIsAdult = false;
              } else {
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
                _tmpIsAdult = _tmp != 0;
              }
              final String _tmpOrigin;
              if (_cursorIndexOfOrigin == -1) {
                _tmpOrigin = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                  _tmpOrigin = null;
                } else {
                  _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
                }
              }
              final String _tmpTitle;
              if (_cursorIndexOfTitle == -1) {
                _tmpTitle = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
              }
              final String _tmpDescription;
              if (_cursorIndexOfDescription == -1) {
                _tmpDescription = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
              }
              final String _tmpImageUri;
              if (_cursorIndexOfImageUri == -1) {
                _tmpImageUri = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfImageUri)) {
                  _tmpImageUri = null;
                } else {
                  _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
                }
              }
              final String _tmpBackgroundImageUri;
              if (_cursorIndexOfBackgroundImageUri == -1) {
                _tmpBackgroundImageUri = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfBackgroundImageUri)) {
                  _tmpBackgroundImageUri = null;
                } else {
                  _tmpBackgroundImageUri = _cursor.getString(_cursorIndexOfBackgroundImageUri);
                }
              }
              final boolean _tmpIsCompleted;
              if (_cursorIndexOfIsCompleted == -1) {
                _tmpIsCompleted = false;
              } else {
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
                _tmpIsCompleted = _tmp_1 != 0;
              }
              _tmpCourse = new RoadmapCourseDbModel.Secondary(_tmpParentCourseId,_tmpId,_tmpNumber,_tmpIsAdult,_tmpOrigin,_tmpTitle,_tmpDescription,_tmpImageUri,_tmpBackgroundImageUri,_tmpIsCompleted);
              ArrayList<RoadmapLessonDbModel> _tmpLessonsCollection_1 = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpLessonsCollection_1 = _collectionLessons.get(_tmpKey_1);
              if (_tmpLessonsCollection_1 == null) {
                _tmpLessonsCollection_1 = new ArrayList<RoadmapLessonDbModel>();
              }
              _result = new CourseWithLessonsDbModel(_tmpCourse,_tmpLessonsCollection_1);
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
  public Maybe<Boolean> isMaxStarsEarned(final String lessonId) {
    final String _sql = "SELECT isCompleted FROM Lesson WHERE id = ? LIMIT 1";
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

  @Override
  public Observable<List<PrimaryCourseWithSecondaryCoursesDbModel>> getRoadmap() {
    final String _sql = "SELECT * FROM PrimaryCourse ORDER BY `index` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, true, new String[]{"Lesson","roadmap_secondary_course_table","PrimaryCourse"}, new Callable<List<PrimaryCourseWithSecondaryCoursesDbModel>>() {
      @Override
      public List<PrimaryCourseWithSecondaryCoursesDbModel> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
            final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndex(_cursor, "is_adult");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndex(_cursor, "origin");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final int _cursorIndexOfImageUri = CursorUtil.getColumnIndex(_cursor, "image_uri");
            final int _cursorIndexOfBackgroundImageUri = CursorUtil.getColumnIndex(_cursor, "background_image_uri");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndex(_cursor, "is_completed");
            final HashMap<String, ArrayList<CourseWithLessonsDbModel>> _collectionCourses = new HashMap<String, ArrayList<CourseWithLessonsDbModel>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<CourseWithLessonsDbModel> _tmpCoursesCollection = _collectionCourses.get(_tmpKey);
              if (_tmpCoursesCollection == null) {
                _tmpCoursesCollection = new ArrayList<CourseWithLessonsDbModel>();
                _collectionCourses.put(_tmpKey, _tmpCoursesCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshiproadmapSecondaryCourseTableAscomAlnetorEwaappCoursesRoadmapDataDatabaseModelsCourseWithLessonsDbModel(_collectionCourses);
            final List<PrimaryCourseWithSecondaryCoursesDbModel> _result = new ArrayList<PrimaryCourseWithSecondaryCoursesDbModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PrimaryCourseWithSecondaryCoursesDbModel _item;
              final RoadmapCourseDbModel.Primary _tmpCourse;
              final String _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
              }
              final int _tmpNumber;
              if (_cursorIndexOfNumber == -1) {
                _tmpNumber = 0;
              } else {
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              }
              final boolean _tmpIsAdult;
              if (_cursorIndexOfIsAdult == -1) {
                _tmpIsAdult = false;
              } else {
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
                _tmpIsAdult = _tmp != 0;
              }
              final String _tmpOrigin;
              if (_cursorIndexOfOrigin == -1) {
                _tmpOrigin = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                  _tmpOrigin = null;
                } else {
                  _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
                }
              }
              final String _tmpTitle;
              if (_cursorIndexOfTitle == -1) {
                _tmpTitle = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
              }
              final String _tmpDescription;
              if (_cursorIndexOfDescription == -1) {
                _tmpDescription = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
              }
              final String _tmpImageUri;
              if (_cursorIndexOfImageUri == -1) {
                _tmpImageUri = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfImageUri)) {
                  _tmpImageUri = null;
                } else {
                  _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
                }
              }
              final String _tmpBackgroundImageUri;
              if (_cursorIndexOfBackgroundImageUri == -1) {
                _tmpBackgroundImageUri = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfBackgroundImageUri)) {
                  _tmpBackgroundImageUri = null;
                } else {
                  _tmpBackgroundImageUri = _cursor.getString(_cursorIndexOfBackgroundImageUri);
                }
              }
              final boolean _tmpIsCompleted;
              if (_cursorIndexOfIsCompleted == -1) {
                _tmpIsCompleted = false;
              } else {
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
                _tmpIsCompleted = _tmp_1 != 0;
              }
              _tmpCourse = new RoadmapCourseDbModel.Primary(_tmpId,_tmpNumber,_tmpIsAdult,_tmpOrigin,_tmpTitle,_tmpDescription,_tmpImageUri,_tmpBackgroundImageUri,_tmpIsCompleted);
              ArrayList<CourseWithLessonsDbModel> _tmpCoursesCollection_1 = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpCoursesCollection_1 = _collectionCourses.get(_tmpKey_1);
              if (_tmpCoursesCollection_1 == null) {
                _tmpCoursesCollection_1 = new ArrayList<CourseWithLessonsDbModel>();
              }
              _item = new PrimaryCourseWithSecondaryCoursesDbModel(_tmpCourse,_tmpCoursesCollection_1);
              _result.add(_item);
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

  private RoadmapMetadataDbModel __entityCursorConverter_comAlnetorEwaappCoursesRoadmapDataDatabaseModelsRoadmapMetadataDbModel(
      Cursor cursor) {
    final RoadmapMetadataDbModel _entity;
    final int _cursorIndexOfTimestamp = cursor.getColumnIndex("timestamp");
    final int _cursorIndexOfLanguageCode = cursor.getColumnIndex("languageCode");
    final int _cursorIndexOfActiveProfile = cursor.getColumnIndex("activeProfile");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final long _tmpTimestamp;
    if (_cursorIndexOfTimestamp == -1) {
      _tmpTimestamp = 0;
    } else {
      _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
    }
    final String _tmpLanguageCode;
    if (_cursorIndexOfLanguageCode == -1) {
      _tmpLanguageCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLanguageCode)) {
        _tmpLanguageCode = null;
      } else {
        _tmpLanguageCode = cursor.getString(_cursorIndexOfLanguageCode);
      }
    }
    final String _tmpActiveProfile;
    if (_cursorIndexOfActiveProfile == -1) {
      _tmpActiveProfile = null;
    } else {
      if (cursor.isNull(_cursorIndexOfActiveProfile)) {
        _tmpActiveProfile = null;
      } else {
        _tmpActiveProfile = cursor.getString(_cursorIndexOfActiveProfile);
      }
    }
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    _entity = new RoadmapMetadataDbModel(_tmpTimestamp,_tmpLanguageCode,_tmpActiveProfile,_tmpId);
    return _entity;
  }

  private RoadmapLessonDbModel __entityCursorConverter_comAlnetorEwaappCoursesRoadmapDataDatabaseModelsRoadmapLessonDbModel(
      Cursor cursor) {
    final RoadmapLessonDbModel _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfCourseId = cursor.getColumnIndex("parentCourseId");
    final int _cursorIndexOfOrigin = cursor.getColumnIndex("origin");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
    final int _cursorIndexOfIsFree = cursor.getColumnIndex("is_free");
    final int _cursorIndexOfIsAdult = cursor.getColumnIndex("is_adult");
    final int _cursorIndexOfHasAdultContent = cursor.getColumnIndex("has_adult_content");
    final int _cursorIndexOfPromoAction = cursor.getColumnIndex("promo_action");
    final int _cursorIndexOfImage = cursor.getColumnIndex("image");
    final int _cursorIndexOfIsCompleted = cursor.getColumnIndex("isCompleted");
    final int _cursorIndexOfIsLocked = cursor.getColumnIndex("is_locked");
    final int _cursorIndexOfStarsEarned = cursor.getColumnIndex("starsCount");
    final String _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
    }
    final String _tmpCourseId;
    if (_cursorIndexOfCourseId == -1) {
      _tmpCourseId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCourseId)) {
        _tmpCourseId = null;
      } else {
        _tmpCourseId = cursor.getString(_cursorIndexOfCourseId);
      }
    }
    final String _tmpOrigin;
    if (_cursorIndexOfOrigin == -1) {
      _tmpOrigin = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOrigin)) {
        _tmpOrigin = null;
      } else {
        _tmpOrigin = cursor.getString(_cursorIndexOfOrigin);
      }
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
    }
    final boolean _tmpIsFree;
    if (_cursorIndexOfIsFree == -1) {
      _tmpIsFree = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsFree);
      _tmpIsFree = _tmp != 0;
    }
    final boolean _tmpIsAdult;
    if (_cursorIndexOfIsAdult == -1) {
      _tmpIsAdult = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsAdult);
      _tmpIsAdult = _tmp_1 != 0;
    }
    final boolean _tmpHasAdultContent;
    if (_cursorIndexOfHasAdultContent == -1) {
      _tmpHasAdultContent = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfHasAdultContent);
      _tmpHasAdultContent = _tmp_2 != 0;
    }
    final String _tmpPromoAction;
    if (_cursorIndexOfPromoAction == -1) {
      _tmpPromoAction = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPromoAction)) {
        _tmpPromoAction = null;
      } else {
        _tmpPromoAction = cursor.getString(_cursorIndexOfPromoAction);
      }
    }
    final String _tmpImage;
    if (_cursorIndexOfImage == -1) {
      _tmpImage = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImage)) {
        _tmpImage = null;
      } else {
        _tmpImage = cursor.getString(_cursorIndexOfImage);
      }
    }
    final boolean _tmpIsCompleted;
    if (_cursorIndexOfIsCompleted == -1) {
      _tmpIsCompleted = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsCompleted);
      _tmpIsCompleted = _tmp_3 != 0;
    }
    final boolean _tmpIsLocked;
    if (_cursorIndexOfIsLocked == -1) {
      _tmpIsLocked = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfIsLocked);
      _tmpIsLocked = _tmp_4 != 0;
    }
    final int _tmpStarsEarned;
    if (_cursorIndexOfStarsEarned == -1) {
      _tmpStarsEarned = 0;
    } else {
      _tmpStarsEarned = cursor.getInt(_cursorIndexOfStarsEarned);
    }
    _entity = new RoadmapLessonDbModel(_tmpId,_tmpCourseId,_tmpOrigin,_tmpTitle,_tmpIsFree,_tmpIsAdult,_tmpHasAdultContent,_tmpPromoAction,_tmpImage,_tmpIsCompleted,_tmpIsLocked,_tmpStarsEarned);
    return _entity;
  }

  private void __fetchRelationshiproadmapLessonTableAscomAlnetorEwaappCoursesRoadmapDataDatabaseModelsRoadmapLessonDbModel(
      final HashMap<String, ArrayList<RoadmapLessonDbModel>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      HashMap<String, ArrayList<RoadmapLessonDbModel>> _tmpInnerMap = new HashMap<String, ArrayList<RoadmapLessonDbModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for(String _mapKey : __mapKeySet) {
        _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiproadmapLessonTableAscomAlnetorEwaappCoursesRoadmapDataDatabaseModelsRoadmapLessonDbModel(_tmpInnerMap);
          _tmpInnerMap = new HashMap<String, ArrayList<RoadmapLessonDbModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiproadmapLessonTableAscomAlnetorEwaappCoursesRoadmapDataDatabaseModelsRoadmapLessonDbModel(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`parentCourseId`,`origin`,`title`,`is_free`,`is_adult`,`has_adult_content`,`promo_action`,`image`,`isCompleted`,`is_locked`,`starsCount` FROM `Lesson` WHERE `parentCourseId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentCourseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCourseId = 1;
      final int _cursorIndexOfOrigin = 2;
      final int _cursorIndexOfTitle = 3;
      final int _cursorIndexOfIsFree = 4;
      final int _cursorIndexOfIsAdult = 5;
      final int _cursorIndexOfHasAdultContent = 6;
      final int _cursorIndexOfPromoAction = 7;
      final int _cursorIndexOfImage = 8;
      final int _cursorIndexOfIsCompleted = 9;
      final int _cursorIndexOfIsLocked = 10;
      final int _cursorIndexOfStarsEarned = 11;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<RoadmapLessonDbModel> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RoadmapLessonDbModel _item_1;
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
          final boolean _tmpIsFree;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsFree);
          _tmpIsFree = _tmp != 0;
          final boolean _tmpIsAdult;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdult);
          _tmpIsAdult = _tmp_1 != 0;
          final boolean _tmpHasAdultContent;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdultContent);
          _tmpHasAdultContent = _tmp_2 != 0;
          final String _tmpPromoAction;
          if (_cursor.isNull(_cursorIndexOfPromoAction)) {
            _tmpPromoAction = null;
          } else {
            _tmpPromoAction = _cursor.getString(_cursorIndexOfPromoAction);
          }
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final boolean _tmpIsCompleted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsCompleted);
          _tmpIsCompleted = _tmp_3 != 0;
          final boolean _tmpIsLocked;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsLocked);
          _tmpIsLocked = _tmp_4 != 0;
          final int _tmpStarsEarned;
          _tmpStarsEarned = _cursor.getInt(_cursorIndexOfStarsEarned);
          _item_1 = new RoadmapLessonDbModel(_tmpId,_tmpCourseId,_tmpOrigin,_tmpTitle,_tmpIsFree,_tmpIsAdult,_tmpHasAdultContent,_tmpPromoAction,_tmpImage,_tmpIsCompleted,_tmpIsLocked,_tmpStarsEarned);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshiproadmapSecondaryCourseTableAscomAlnetorEwaappCoursesRoadmapDataDatabaseModelsCourseWithLessonsDbModel(
      final HashMap<String, ArrayList<CourseWithLessonsDbModel>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      HashMap<String, ArrayList<CourseWithLessonsDbModel>> _tmpInnerMap = new HashMap<String, ArrayList<CourseWithLessonsDbModel>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for(String _mapKey : __mapKeySet) {
        _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiproadmapSecondaryCourseTableAscomAlnetorEwaappCoursesRoadmapDataDatabaseModelsCourseWithLessonsDbModel(_tmpInnerMap);
          _tmpInnerMap = new HashMap<String, ArrayList<CourseWithLessonsDbModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiproadmapSecondaryCourseTableAscomAlnetorEwaappCoursesRoadmapDataDatabaseModelsCourseWithLessonsDbModel(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `parent_course_id`,`id`,`number`,`is_adult`,`origin`,`title`,`description`,`image_uri`,`background_image_uri`,`is_completed` FROM `roadmap_secondary_course_table` WHERE `parent_course_id` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_course_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfParentCourseId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfNumber = 2;
      final int _cursorIndexOfIsAdult = 3;
      final int _cursorIndexOfOrigin = 4;
      final int _cursorIndexOfTitle = 5;
      final int _cursorIndexOfDescription = 6;
      final int _cursorIndexOfImageUri = 7;
      final int _cursorIndexOfBackgroundImageUri = 8;
      final int _cursorIndexOfIsCompleted = 9;
      final HashMap<String, ArrayList<RoadmapLessonDbModel>> _collectionLessons = new HashMap<String, ArrayList<RoadmapLessonDbModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<RoadmapLessonDbModel> _tmpLessonsCollection = _collectionLessons.get(_tmpKey);
        if (_tmpLessonsCollection == null) {
          _tmpLessonsCollection = new ArrayList<RoadmapLessonDbModel>();
          _collectionLessons.put(_tmpKey, _tmpLessonsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshiproadmapLessonTableAscomAlnetorEwaappCoursesRoadmapDataDatabaseModelsRoadmapLessonDbModel(_collectionLessons);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        ArrayList<CourseWithLessonsDbModel> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final CourseWithLessonsDbModel _item_1;
          final RoadmapCourseDbModel.Secondary _tmpCourse;
          final String _tmpParentCourseId;
          if (_cursor.isNull(_cursorIndexOfParentCourseId)) {
            _tmpParentCourseId = null;
          } else {
            _tmpParentCourseId = _cursor.getString(_cursorIndexOfParentCourseId);
          }
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpNumber;
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
          final boolean _tmpIsAdult;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
          _tmpIsAdult = _tmp != 0;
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
          final String _tmpImageUri;
          if (_cursor.isNull(_cursorIndexOfImageUri)) {
            _tmpImageUri = null;
          } else {
            _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
          }
          final String _tmpBackgroundImageUri;
          if (_cursor.isNull(_cursorIndexOfBackgroundImageUri)) {
            _tmpBackgroundImageUri = null;
          } else {
            _tmpBackgroundImageUri = _cursor.getString(_cursorIndexOfBackgroundImageUri);
          }
          final boolean _tmpIsCompleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
          _tmpIsCompleted = _tmp_1 != 0;
          _tmpCourse = new RoadmapCourseDbModel.Secondary(_tmpParentCourseId,_tmpId,_tmpNumber,_tmpIsAdult,_tmpOrigin,_tmpTitle,_tmpDescription,_tmpImageUri,_tmpBackgroundImageUri,_tmpIsCompleted);
          ArrayList<RoadmapLessonDbModel> _tmpLessonsCollection_1 = null;
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _tmpLessonsCollection_1 = _collectionLessons.get(_tmpKey_2);
          if (_tmpLessonsCollection_1 == null) {
            _tmpLessonsCollection_1 = new ArrayList<RoadmapLessonDbModel>();
          }
          _item_1 = new CourseWithLessonsDbModel(_tmpCourse,_tmpLessonsCollection_1);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
