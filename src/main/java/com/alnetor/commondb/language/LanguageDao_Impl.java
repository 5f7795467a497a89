/*
 * Implements LanguageDao with Room over three tables: LanguageDb, AvailableAuthWaysDb and
 * AvailableFunctionalDb. The constructor prepares one upsert adapter and one delete-everything
 * statement per table. Each single-table write wraps its statement in a transaction that commits
 * only if no exception is thrown. Reads return RxJava Singles whose callables run a fixed SELECT
 * sorted by the order column and rebuild entities column by column. String lists pass through
 * ListStringConverter, and Booleans pass through 0/1 integers. deleteAll and insertAll run the
 * inherited implementations inside one transaction, so their steps commit or roll back together.
 */
package com.alnetor.commondb.language;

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

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LanguageDao_Impl extends LanguageDao {
  /**
   * Every adapter, shared statement and transaction in this class is bound to this database.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE makes this an upsert: a row that clashes with an existing one on a primary
   * or unique key overwrites it instead of failing the insert.
   */
  private final EntityInsertionAdapter<LanguageDb> __insertionAdapterOfLanguageDb;

  private final EntityInsertionAdapter<AvailableAuthWaysDb> __insertionAdapterOfAvailableAuthWaysDb;

  private final EntityInsertionAdapter<AvailableFunctionalDb> __insertionAdapterOfAvailableFunctionalDb;

  /**
   * A single instance serves both directions and all tables: from() turns a list into the stored
   * string on write, and to() turns it back into a list on read.
   */
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  /**
   * These compiled DELETE statements are reused. Each caller acquires one before executing and
   * releases it in finally, so the next caller can take it even after a failure.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLanguages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAuthWays;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFunctionals;

  public LanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all seven LanguageDb columns in the order listed in the INSERT. Parameter positions
    // are 1-based.
    this.__insertionAdapterOfLanguageDb = new EntityInsertionAdapter<LanguageDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LanguageDb` (`id`,`code`,`name`,`label`,`nativeName`,`supportedProfiles`,`order`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageDb value) {
        // Each nullable getter is checked first, so a null field is written as SQL NULL rather
        // than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getNativeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNativeName());
        }
        final String _tmp;
        // The supportedProfiles list is stored as one string; if the converter returns null, the
        // column gets NULL.
        _tmp = __listStringConverter.from(value.getSupportedProfiles());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getOrder() == null) {
          stmt.bindNull(7);
        } else {
          // The Integer order is widened by bindLong, so 5 is stored as 5; a null order is stored
          // as NULL.
          stmt.bindLong(7, value.getOrder());
        }
      }
    };
    // Three columns: language, the auth service id list stored as a converted string, and order.
    this.__insertionAdapterOfAvailableAuthWaysDb = new EntityInsertionAdapter<AvailableAuthWaysDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AvailableAuthWaysDb` (`language`,`authServiceIds`,`order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableAuthWaysDb value) {
        if (value.getLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguage());
        }
        final String _tmp;
        _tmp = __listStringConverter.from(value.getAuthServiceIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrder());
        }
      }
    };
    // Five columns: language, three nullable Boolean flags, and order.
    this.__insertionAdapterOfAvailableFunctionalDb = new EntityInsertionAdapter<AvailableFunctionalDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AvailableFunctionalDb` (`language`,`vocabulary`,`courses`,`books`,`order`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableFunctionalDb value) {
        if (value.getLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguage());
        }
        // Each flag has three states: true is stored as 1, false as 0, and null as NULL, so an
        // unknown flag stays distinct from false.
        final Integer _tmp;
        if (value.getVocabulary() == null) {
          _tmp = null;
        } else {
          _tmp = value.getVocabulary() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (value.getCourses() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCourses() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getBooks() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getBooks() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        if (value.getOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrder());
        }
      }
    };
    // None of these DELETE statements has a WHERE clause, so each empties its whole table.
    this.__preparedStmtOfDeleteAllLanguages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LanguageDb";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAuthWays = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AvailableAuthWaysDb";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFunctionals = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AvailableFunctionalDb";
        return _query;
      }
    };
  }

  @Override
  public void insertLanguages(final List<LanguageDb> languages) {
    // Room checks that this blocking call is not made from inside a suspending transaction, and
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element of the list is bound and executed with the same compiled statement. An empty
      // list inserts nothing and still commits.
      __insertionAdapterOfLanguageDb.insert(languages);
      // This line is reached only if insert returns normally. If insert throws, endTransaction in
      // finally rolls back, so the list is stored either completely or not at all.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAuthWays(final List<AvailableAuthWaysDb> authWays) {
    // Same transaction pattern as insertLanguages, applied to the auth-ways table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailableAuthWaysDb.insert(authWays);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFunctionals(final List<AvailableFunctionalDb> functionals) {
    // Same transaction pattern as insertLanguages, applied to the functionals table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailableFunctionalDb.insert(functionals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Unlike the single-table methods, there is no suspending-transaction check here. Whatever the
    // inherited deleteAll writes shares this one transaction.
    __db.beginTransaction();
    try {
      super.deleteAll();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<LanguageDb> languages,
      final List<AvailableAuthWaysDb> authWays, final List<AvailableFunctionalDb> functionals) {
    // The inherited insertAll runs inside this transaction, so its writes for the three lists
    // commit together or are all rolled back.
    __db.beginTransaction();
    try {
      super.insertAll(languages, authWays, functionals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllLanguages() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, inside finally, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLanguages.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed; that count is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLanguages.release(_stmt);
    }
  }

  @Override
  public void deleteAllAuthWays() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute, release sequence as deleteAllLanguages, applied to the auth-ways
    // table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAuthWays.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAuthWays.release(_stmt);
    }
  }

  @Override
  public void deleteAllFunctionals() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute, release sequence as deleteAllLanguages, applied to the functionals
    // table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFunctionals.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFunctionals.release(_stmt);
    }
  }

  @Override
  public Single<List<LanguageDb>> getLanguages() {
    // In ascending order, SQLite sorts NULL before any number, so languages with no order value
    // come first.
    final String _sql = "select `LanguageDb`.`id` AS `id`, `LanguageDb`.`code` AS `code`, `LanguageDb`.`name` AS `name`, `LanguageDb`.`label` AS `label`, `LanguageDb`.`nativeName` AS `nativeName`, `LanguageDb`.`supportedProfiles` AS `supportedProfiles`, `LanguageDb`.`order` AS `order` from LanguageDb order by `order`";
    // The query has zero bind arguments. The same query object is kept by the callable and reused
    // on every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable on subscription, not here. Each subscription reads the table
    // again, so later writes are seen.
    return RxRoom.createSingle(new Callable<List<LanguageDb>>() {
      @Override
      public List<LanguageDb> call() throws Exception {
        // false means the cursor is not copied into memory up front; null means no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfNativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeName");
          final int _cursorIndexOfSupportedProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedProfiles");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // The list is sized to the row count so it never grows inside the loop. Zero rows give
          // an empty list, never null.
          final List<LanguageDb> _result = new ArrayList<LanguageDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LanguageDb _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpNativeName;
            if (_cursor.isNull(_cursorIndexOfNativeName)) {
              _tmpNativeName = null;
            } else {
              _tmpNativeName = _cursor.getString(_cursorIndexOfNativeName);
            }
            final List<String> _tmpSupportedProfiles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSupportedProfiles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSupportedProfiles);
            }
            // A NULL column reaches the converter as null; what comes back for that case is
            // decided by ListStringConverter.
            _tmpSupportedProfiles = __listStringConverter.to(_tmp);
            final Integer _tmpOrder;
            // isNull is needed because getInt on a NULL column returns 0, which would turn a
            // missing order into 0.
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            // Constructor arguments follow the entity's field order: id, code, name, label,
            // nativeName, supportedProfiles, order.
            _item = new LanguageDb(_tmpId,_tmpCode,_tmpName,_tmpLabel,_tmpNativeName,_tmpSupportedProfiles,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a failure while mapping a row does not leave it
          // open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query returns to Room's pool only when this callable is garbage-collected, which
        // keeps it usable for as long as the Single can be subscribed again.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AvailableAuthWaysDb>> getAuthWays() {
    // Same read path as getLanguages, over three columns. Rows come back sorted by order, with
    // NULL orders first.
    final String _sql = "select `AvailableAuthWaysDb`.`language` AS `language`, `AvailableAuthWaysDb`.`authServiceIds` AS `authServiceIds`, `AvailableAuthWaysDb`.`order` AS `order` from AvailableAuthWaysDb order by `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AvailableAuthWaysDb>>() {
      @Override
      public List<AvailableAuthWaysDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAuthServiceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "authServiceIds");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<AvailableAuthWaysDb> _result = new ArrayList<AvailableAuthWaysDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AvailableAuthWaysDb _item;
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final List<String> _tmpAuthServiceIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAuthServiceIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAuthServiceIds);
            }
            // authServiceIds is stored as one string, and the converter rebuilds the list from it.
            _tmpAuthServiceIds = __listStringConverter.to(_tmp);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item = new AvailableAuthWaysDb(_tmpLanguage,_tmpAuthServiceIds,_tmpOrder);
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
  public Single<List<AvailableFunctionalDb>> getFunctionals() {
    // Same read path again. The vocabulary, courses and books flags are stored as integers and
    // rebuilt as nullable Booleans.
    final String _sql = "select `AvailableFunctionalDb`.`language` AS `language`, `AvailableFunctionalDb`.`vocabulary` AS `vocabulary`, `AvailableFunctionalDb`.`courses` AS `courses`, `AvailableFunctionalDb`.`books` AS `books`, `AvailableFunctionalDb`.`order` AS `order` from AvailableFunctionalDb order by `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AvailableFunctionalDb>>() {
      @Override
      public List<AvailableFunctionalDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfVocabulary = CursorUtil.getColumnIndexOrThrow(_cursor, "vocabulary");
          final int _cursorIndexOfCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "courses");
          final int _cursorIndexOfBooks = CursorUtil.getColumnIndexOrThrow(_cursor, "books");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<AvailableFunctionalDb> _result = new ArrayList<AvailableFunctionalDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AvailableFunctionalDb _item;
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final Boolean _tmpVocabulary;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfVocabulary)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfVocabulary);
            }
            if (_tmp == null) {
              _tmpVocabulary = null;
            } else {
              // Any nonzero value reads as true: 1 or 2 gives true, 0 gives false, and NULL stays
              // null through the branch above.
              _tmpVocabulary = _tmp != 0;
            }
            final Boolean _tmpCourses;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCourses)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCourses);
            }
            if (_tmp_1 == null) {
              _tmpCourses = null;
            } else {
              _tmpCourses = _tmp_1 != 0;
            }
            final Boolean _tmpBooks;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBooks)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfBooks);
            }
            if (_tmp_2 == null) {
              _tmpBooks = null;
            } else {
              _tmpBooks = _tmp_2 != 0;
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            // The five values are passed in column order: language, vocabulary, courses, books,
            // order.
            _item = new AvailableFunctionalDb(_tmpLanguage,_tmpVocabulary,_tmpCourses,_tmpBooks,_tmpOrder);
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

  /**
   * Returns an empty list because no converter instance has to be supplied to the database from
   * outside; ListStringConverter is created directly in its field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
