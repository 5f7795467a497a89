/*
 * Reads and writes lesson words and lesson phrases in two SQLite tables through Room. The
 * constructor builds insert adapters and delete statements tied to the one RoomDatabase, and the
 * insert and clear methods wrap them in Completables that do nothing until subscribed, each
 * running in its own transaction. Word rows store their examples and local meanings lists as
 * single strings, converted by one ListStringConverter both when binding and when reading rows
 * back. The two get methods return Observables that rerun their query and emit a new list whenever
 * Room reports a change to the table they watch.
 */
package com.alnetor.ewaapp.courses.classic.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnetor.commondb.converters.ListStringConverter;
import com.alnetor.ewaapp.courses.classic.data.database.model.words.LessonPhraseDbModel;
import com.alnetor.ewaapp.courses.classic.data.database.model.words.LessonWordDbModel;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonWordsDao_Impl extends LessonWordsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LessonWordDbModel> __insertionAdapterOfLessonWordDbModel;

  private final EntityInsertionAdapter<LessonPhraseDbModel> __insertionAdapterOfLessonPhraseDbModel;

  private final SharedSQLiteStatement __preparedStmtOfClearWords;

  private final SharedSQLiteStatement __preparedStmtOfClearPhrases;

  // One converter instance serves both directions: from flattens a list for binding, to rebuilds
  // it when reading a cursor.
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  public LessonWordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row that conflicts with an existing key overwrite that row instead
    // of raising an error.
    this.__insertionAdapterOfLessonWordDbModel = new EntityInsertionAdapter<LessonWordDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `lesson_word_table` (`lesson_id`,`word_id`,`word_origin`,`examples`,`transcription`,`local_meanings`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonWordDbModel value) {
        // Bind indexes are 1-based and must follow the column order in the query above; each null
        // getter binds SQL NULL, since bindString is never given a null.
        if (value.getLessonId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLessonId());
        }
        if (value.getWordId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWordId());
        }
        if (value.getWordOrigin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWordOrigin());
        }
        // The examples list is flattened to one string before binding; if the converter returns
        // null the column is stored as NULL.
        final String _tmp = __listStringConverter.from(value.getExamples());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getTranscription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTranscription());
        }
        final String _tmp_1 = __listStringConverter.from(value.getLocalMeanings());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfLessonPhraseDbModel = new EntityInsertionAdapter<LessonPhraseDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `lesson_phrase_table` (`lesson_id`,`phrase_id`,`phrase_origin`,`phrase_lesson_id`,`translation`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonPhraseDbModel value) {
        if (value.getLessonId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLessonId());
        }
        if (value.getPhraseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhraseId());
        }
        if (value.getPhraseOrigin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhraseOrigin());
        }
        // phrase_lesson_id is a separate column from lesson_id at index 1, and each is bound from
        // its own getter.
        if (value.getPhraseLessonId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhraseLessonId());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTranslation());
        }
      }
    };
    // Shared statements are compiled once and lent out by acquire and release in the clear
    // methods, so repeated clears reuse one statement.
    this.__preparedStmtOfClearWords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from lesson_word_table";
        return _query;
      }
    };
    this.__preparedStmtOfClearPhrases = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from lesson_phrase_table";
        return _query;
      }
    };
  }

  @Override
  protected Completable insertLessonWords(final List<LessonWordDbModel> lessonWords) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list goes in one transaction, so an error on any row rolls back every row of
        // this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLessonWordDbModel.insert(lessonWords);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction in finally commits only if setTransactionSuccessful was reached;
          // otherwise it rolls back and the exception reaches the subscriber as an error.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  protected Completable insertLessonPhrases(final List<LessonPhraseDbModel> lessonPhrases) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Same pattern as insertLessonWords: all phrases of one call are committed together or not
        // at all.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLessonPhraseDbModel.insert(lessonPhrases);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertWordsAndPhrases(final List<LessonWordDbModel> lessonWords,
      final List<LessonPhraseDbModel> lessonPhrases) {
    // Unlike the other writes, this runs at once on the caller's thread, and the superclass body
    // runs inside one transaction so its words and phrases commit or roll back together.
    __db.beginTransaction();
    try {
      super.insertWordsAndPhrases(lessonWords, lessonPhrases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable clearWords() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it returns to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearWords.acquire();
        __db.beginTransaction();
        try {
          // The delete has no where clause, so every row of lesson_word_table goes, whatever its
          // lesson.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearWords.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable clearPhrases() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Mirrors clearWords for lesson_phrase_table, with its own shared statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPhrases.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearPhrases.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<LessonWordDbModel>> getLessonWords(final String lessonId) {
    final String _sql = "select * from lesson_word_table where lesson_id = ?";
    // The query holds one bind argument; a null lessonId binds NULL, and since lesson_id = NULL is
    // never true in SQL, that yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    // RxRoom runs the callable on subscribe and again each time lesson_word_table changes,
    // emitting a fresh list each time; the false flag runs the query outside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"lesson_word_table"}, new Callable<List<LessonWordDbModel>>() {
      @Override
      public List<LessonWordDbModel> call() throws Exception {
        // A new cursor is opened on every run and closed in finally, even if reading a column
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run; if one is missing an exception is thrown
          // rather than reading the wrong field.
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
          final int _cursorIndexOfWordOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "word_origin");
          final int _cursorIndexOfExamples = CursorUtil.getColumnIndexOrThrow(_cursor, "examples");
          final int _cursorIndexOfTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "transcription");
          final int _cursorIndexOfLocalMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "local_meanings");
          // The list is presized to the row count, so rows are appended without regrowing it.
          final List<LessonWordDbModel> _result = new ArrayList<LessonWordDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LessonWordDbModel _item;
            final String _tmpLessonId;
            if (_cursor.isNull(_cursorIndexOfLessonId)) {
              _tmpLessonId = null;
            } else {
              _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            }
            final String _tmpWordId;
            if (_cursor.isNull(_cursorIndexOfWordId)) {
              _tmpWordId = null;
            } else {
              _tmpWordId = _cursor.getString(_cursorIndexOfWordId);
            }
            final String _tmpWordOrigin;
            if (_cursor.isNull(_cursorIndexOfWordOrigin)) {
              _tmpWordOrigin = null;
            } else {
              _tmpWordOrigin = _cursor.getString(_cursorIndexOfWordOrigin);
            }
            final List<String> _tmpExamples;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfExamples)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfExamples);
            }
            // A NULL examples column is passed to the converter as null, so what the model
            // receives then depends on ListStringConverter.to.
            _tmpExamples = __listStringConverter.to(_tmp);
            final String _tmpTranscription;
            if (_cursor.isNull(_cursorIndexOfTranscription)) {
              _tmpTranscription = null;
            } else {
              _tmpTranscription = _cursor.getString(_cursorIndexOfTranscription);
            }
            final List<String> _tmpLocalMeanings;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLocalMeanings)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLocalMeanings);
            }
            _tmpLocalMeanings = __listStringConverter.to(_tmp_1);
            // Arguments follow the model's constructor order, which differs from neither the query
            // nor the bind order: lesson id, word id, origin, examples, transcription, meanings.
            _item = new LessonWordDbModel(_tmpLessonId,_tmpWordId,_tmpWordOrigin,_tmpExamples,_tmpTranscription,_tmpLocalMeanings);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is reused by every rerun of the Observable, so it is released only when
        // this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<LessonPhraseDbModel>> getLessonPhrases(final String lessonId) {
    // Same shape as getLessonWords, but it watches lesson_phrase_table and needs no list
    // conversion.
    final String _sql = "select * from lesson_phrase_table where lesson_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    return RxRoom.createObservable(__db, false, new String[]{"lesson_phrase_table"}, new Callable<List<LessonPhraseDbModel>>() {
      @Override
      public List<LessonPhraseDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
          final int _cursorIndexOfPhraseId = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase_id");
          final int _cursorIndexOfPhraseOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase_origin");
          final int _cursorIndexOfPhraseLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase_lesson_id");
          final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
          // Presized to the row count; an empty lesson gives an empty list, not null.
          final List<LessonPhraseDbModel> _result = new ArrayList<LessonPhraseDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LessonPhraseDbModel _item;
            final String _tmpLessonId;
            if (_cursor.isNull(_cursorIndexOfLessonId)) {
              _tmpLessonId = null;
            } else {
              _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            }
            final String _tmpPhraseId;
            if (_cursor.isNull(_cursorIndexOfPhraseId)) {
              _tmpPhraseId = null;
            } else {
              _tmpPhraseId = _cursor.getString(_cursorIndexOfPhraseId);
            }
            final String _tmpPhraseOrigin;
            if (_cursor.isNull(_cursorIndexOfPhraseOrigin)) {
              _tmpPhraseOrigin = null;
            } else {
              _tmpPhraseOrigin = _cursor.getString(_cursorIndexOfPhraseOrigin);
            }
            final String _tmpPhraseLessonId;
            if (_cursor.isNull(_cursorIndexOfPhraseLessonId)) {
              _tmpPhraseLessonId = null;
            } else {
              _tmpPhraseLessonId = _cursor.getString(_cursorIndexOfPhraseLessonId);
            }
            final String _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfTranslation)) {
              _tmpTranslation = null;
            } else {
              _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
            }
            // All five phrase columns are plain strings, passed in the order lesson id, phrase id,
            // origin, phrase lesson id, translation.
            _item = new LessonPhraseDbModel(_tmpLessonId,_tmpPhraseId,_tmpPhraseOrigin,_tmpPhraseLessonId,_tmpTranslation);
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

  // Returns an empty list, so no converter has to be supplied from outside; the
  // ListStringConverter is created as a field of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
