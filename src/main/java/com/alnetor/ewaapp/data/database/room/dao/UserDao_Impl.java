/*
 * Saves and loads one user record in the SQLite table `user`, and exposes both operations as
 * RxJava sources. `insertUser` runs an INSERT OR REPLACE through a prepared-statement adapter
 * inside a transaction. `getUser` reads the first row back into a `UserDbModel`. The word-stats
 * and settings sub-objects are stored as flat columns on that same row, booleans are stored as 0/1
 * integers, and the params map is stored as a single string via `MapStringConverter`. The write
 * side binds values by position and the read side finds them by column name, so both must stay in
 * step with the column list in `createQuery`.
 */
package com.alnetor.ewaapp.data.database.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnetor.commondb.converters.MapStringConverter;
import com.alnetor.ewaapp.data.database.room.model.user.UserDbModel;
import com.alnetor.ewaapp.data.database.room.model.user.UserSettingsDbModel;
import com.alnetor.ewaapp.data.database.room.model.user.UserWordsStatsDbModel;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database handle shared by the insertion adapter, the insert transaction and the read query;
  // each operation begins transactions or opens cursors through it.
  private final RoomDatabase __db;

  // One converter instance serves both directions for the params column: `from` turns the map into
  // a string on write, and `to` turns the string back into a map on read.
  private final MapStringConverter __mapStringConverter = new MapStringConverter();

  // Built once in the constructor and reused for every insert; it prepares the statement from
  // `createQuery` and fills its 22 placeholders through `bind`.
  private final EntityInsertionAdapter<UserDbModel> __insertionAdapterOfUserDbModel;

  // The adapter is created after `__db` is assigned because it is tied to that database for
  // compiling and running its statement.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDbModel = new EntityInsertionAdapter<UserDbModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing row on a unique or
        // primary-key constraint deletes the old row instead of failing, so saving again
        // overwrites. The column order here fixes each placeholder index used in `bind`:
        // `primaryId` is 1, `params` is 11 and `avatarName` is 22.
        return "INSERT OR REPLACE INTO `user` (`primaryId`,`id`,`login`,`role`,`languageCode`,`registerBySocNet`,`subscriptionTypeName`,`learnedToday`,`hasAcceptedAccounts`,`activeProfile`,`params`,`coursesView`,`learning`,`learned`,`known`,`repeat`,`setCount`,`name`,`languageLevelName`,`adultContent`,`dailyActivityGoalTime`,`avatarName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDbModel value) {
        // Unlike every other column, `primaryId` is bound with no null check.
        stmt.bindLong(1, value.getPrimaryId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogin());
        }
        if (value.getRole() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRole());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLanguageCode());
        }
        // Nullable Boolean becomes an integer: true binds 1, false binds 0, and null binds NULL.
        // The read side reverses this mapping.
        final Integer _tmp;
        if (value.getRegisterBySocNet() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRegisterBySocNet() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getSubscriptionTypeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubscriptionTypeName());
        }
        if (value.getLearnedToday() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLearnedToday());
        }
        final Integer _tmp_1;
        if (value.getHasAcceptedAccounts() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasAcceptedAccounts() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getActiveProfile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActiveProfile());
        }
        // The map is turned into one string before binding. If the converter returns null, the
        // column gets NULL.
        final String _tmp_2 = __mapStringConverter.from(value.getParams());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.getCoursesView() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCoursesView());
        }
        // The nested word-stats object is spread over columns 13–16. When the whole object is
        // null, all four columns are set to NULL, and the read side relies on that to rebuild a
        // null.
        final UserWordsStatsDbModel _tmpWordStat = value.getWordStat();
        if (_tmpWordStat != null) {
          if (_tmpWordStat.getLearning() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpWordStat.getLearning());
          }
          if (_tmpWordStat.getLearned() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpWordStat.getLearned());
          }
          if (_tmpWordStat.getKnown() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpWordStat.getKnown());
          }
          if (_tmpWordStat.getRepeat() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpWordStat.getRepeat());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Settings are spread over columns 17–22 in the same way, with all six set to NULL when
        // the object is absent.
        final UserSettingsDbModel _tmpSettings = value.getSettings();
        if (_tmpSettings != null) {
          if (_tmpSettings.getSetCount() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpSettings.getSetCount());
          }
          if (_tmpSettings.getName() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSettings.getName());
          }
          if (_tmpSettings.getLanguageLevelName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpSettings.getLanguageLevelName());
          }
          // Same 1/0/NULL encoding as the other Boolean columns.
          final Integer _tmp_3;
          if (_tmpSettings.getAdultContent() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpSettings.getAdultContent() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmp_3);
          }
          if (_tmpSettings.getDailyActivityGoalTime() == null) {
            stmt.bindNull(21);
          } else {
            // Bound as a long and read back with `getLong` into a `Long`, so values larger than
            // the int range survive the round trip.
            stmt.bindLong(21, _tmpSettings.getDailyActivityGoalTime());
          }
          if (_tmpSettings.getAvatarName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpSettings.getAvatarName());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
  }

  @Override
  public Completable insertUser(final UserDbModel user) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserDbModel.insert(user);
          __db.setTransactionSuccessful();
          // The returned value is ignored by `Completable.fromCallable`; only normal completion
          // versus a thrown exception matters.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<UserDbModel> getUser() {
    // Returns at most one row. Without ORDER BY, SQLite decides which row comes first when the
    // table holds several.
    final String _sql = "select * from user LIMIT 1";
    // The query has no `?` placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A null result from the callable makes the Maybe complete without a value, so an empty table
    // produces an empty Maybe rather than an error.
    return Maybe.fromCallable(new Callable<UserDbModel>() {
      @Override
      public UserDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, not by position. A missing column makes this lookup throw
          // before any row is read, instead of silently mapping the wrong data.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfRegisterBySocNet = CursorUtil.getColumnIndexOrThrow(_cursor, "registerBySocNet");
          final int _cursorIndexOfSubscriptionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionTypeName");
          final int _cursorIndexOfLearnedToday = CursorUtil.getColumnIndexOrThrow(_cursor, "learnedToday");
          final int _cursorIndexOfHasAcceptedAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAcceptedAccounts");
          final int _cursorIndexOfActiveProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "activeProfile");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final int _cursorIndexOfCoursesView = CursorUtil.getColumnIndexOrThrow(_cursor, "coursesView");
          final int _cursorIndexOfLearning = CursorUtil.getColumnIndexOrThrow(_cursor, "learning");
          final int _cursorIndexOfLearned = CursorUtil.getColumnIndexOrThrow(_cursor, "learned");
          final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfSetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "setCount");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLanguageLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageLevelName");
          final int _cursorIndexOfAdultContent = CursorUtil.getColumnIndexOrThrow(_cursor, "adultContent");
          final int _cursorIndexOfDailyActivityGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyActivityGoalTime");
          final int _cursorIndexOfAvatarName = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarName");
          final UserDbModel _result;
          // `moveToFirst` returns false when the query produced no rows; `_result` is then null
          // and the Maybe completes empty.
          if(_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final Boolean _tmpRegisterBySocNet;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRegisterBySocNet)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRegisterBySocNet);
            }
            // Any non-zero stored integer reads as true and 0 reads as false; for example, a
            // stored 1 becomes true. NULL stays null.
            _tmpRegisterBySocNet = _tmp == null ? null : _tmp != 0;
            final String _tmpSubscriptionTypeName;
            if (_cursor.isNull(_cursorIndexOfSubscriptionTypeName)) {
              _tmpSubscriptionTypeName = null;
            } else {
              _tmpSubscriptionTypeName = _cursor.getString(_cursorIndexOfSubscriptionTypeName);
            }
            final Integer _tmpLearnedToday;
            if (_cursor.isNull(_cursorIndexOfLearnedToday)) {
              _tmpLearnedToday = null;
            } else {
              _tmpLearnedToday = _cursor.getInt(_cursorIndexOfLearnedToday);
            }
            final Boolean _tmpHasAcceptedAccounts;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasAcceptedAccounts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasAcceptedAccounts);
            }
            _tmpHasAcceptedAccounts = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpActiveProfile;
            if (_cursor.isNull(_cursorIndexOfActiveProfile)) {
              _tmpActiveProfile = null;
            } else {
              _tmpActiveProfile = _cursor.getString(_cursorIndexOfActiveProfile);
            }
            final Map<String, String> _tmpParams;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfParams)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfParams);
            }
            // The converter is called even when the column was NULL, so whatever it returns for a
            // null input becomes the model's params value.
            _tmpParams = __mapStringConverter.to(_tmp_2);
            final String _tmpCoursesView;
            if (_cursor.isNull(_cursorIndexOfCoursesView)) {
              _tmpCoursesView = null;
            } else {
              _tmpCoursesView = _cursor.getString(_cursorIndexOfCoursesView);
            }
            final UserWordsStatsDbModel _tmpWordStat;
            // The word-stats object is rebuilt when at least one of its four columns is non-null.
            // For example, if only `known` holds 5, the result is an object with `known` = 5 and
            // the other three fields null. A stats object saved with all four fields null reads
            // back as null, not as an object full of nulls.
            if (!(_cursor.isNull(_cursorIndexOfLearning) && _cursor.isNull(_cursorIndexOfLearned) && _cursor.isNull(_cursorIndexOfKnown) && _cursor.isNull(_cursorIndexOfRepeat))) {
              final Integer _tmpLearning;
              if (_cursor.isNull(_cursorIndexOfLearning)) {
                _tmpLearning = null;
              } else {
                _tmpLearning = _cursor.getInt(_cursorIndexOfLearning);
              }
              final Integer _tmpLearned;
              if (_cursor.isNull(_cursorIndexOfLearned)) {
                _tmpLearned = null;
              } else {
                _tmpLearned = _cursor.getInt(_cursorIndexOfLearned);
              }
              final Integer _tmpKnown;
              if (_cursor.isNull(_cursorIndexOfKnown)) {
                _tmpKnown = null;
              } else {
                _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
              }
              final Integer _tmpRepeat;
              if (_cursor.isNull(_cursorIndexOfRepeat)) {
                _tmpRepeat = null;
              } else {
                _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
              }
              _tmpWordStat = new UserWordsStatsDbModel(_tmpLearning,_tmpLearned,_tmpKnown,_tmpRepeat);
            }  else  {
              _tmpWordStat = null;
            }
            final UserSettingsDbModel _tmpSettings;
            // Same rule for settings across its six columns: all six NULL yields a null
            // `_tmpSettings`, and any one value yields an object.
            if (!(_cursor.isNull(_cursorIndexOfSetCount) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLanguageLevelName) && _cursor.isNull(_cursorIndexOfAdultContent) && _cursor.isNull(_cursorIndexOfDailyActivityGoalTime) && _cursor.isNull(_cursorIndexOfAvatarName))) {
              final Integer _tmpSetCount;
              if (_cursor.isNull(_cursorIndexOfSetCount)) {
                _tmpSetCount = null;
              } else {
                _tmpSetCount = _cursor.getInt(_cursorIndexOfSetCount);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpLanguageLevelName;
              if (_cursor.isNull(_cursorIndexOfLanguageLevelName)) {
                _tmpLanguageLevelName = null;
              } else {
                _tmpLanguageLevelName = _cursor.getString(_cursorIndexOfLanguageLevelName);
              }
              final Boolean _tmpAdultContent;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAdultContent)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfAdultContent);
              }
              _tmpAdultContent = _tmp_3 == null ? null : _tmp_3 != 0;
              final Long _tmpDailyActivityGoalTime;
              if (_cursor.isNull(_cursorIndexOfDailyActivityGoalTime)) {
                _tmpDailyActivityGoalTime = null;
              } else {
                _tmpDailyActivityGoalTime = _cursor.getLong(_cursorIndexOfDailyActivityGoalTime);
              }
              final String _tmpAvatarName;
              if (_cursor.isNull(_cursorIndexOfAvatarName)) {
                _tmpAvatarName = null;
              } else {
                _tmpAvatarName = _cursor.getString(_cursorIndexOfAvatarName);
              }
              _tmpSettings = new UserSettingsDbModel(_tmpSetCount,_tmpName,_tmpLanguageLevelName,_tmpAdultContent,_tmpDailyActivityGoalTime,_tmpAvatarName);
            }  else  {
              _tmpSettings = null;
            }
            // The argument order follows the `UserDbModel` constructor, not the column order. Word
            // stats come right after role, and settings come after the language code, so
            // reordering that constructor requires changing this call.
            _result = new UserDbModel(_tmpPrimaryId,_tmpId,_tmpLogin,_tmpRole,_tmpWordStat,_tmpLanguageCode,_tmpSettings,_tmpRegisterBySocNet,_tmpSubscriptionTypeName,_tmpLearnedToday,_tmpHasAcceptedAccounts,_tmpActiveProfile,_tmpParams,_tmpCoursesView);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in `finally` releases the cursor even when a column lookup or a conversion
          // throws partway through mapping.
          _cursor.close();
        }
      }

      // The statement object from `acquire` is released only when the callable itself is
      // finalized, not after each call. The same statement therefore serves every subscription to
      // the returned Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converter classes that must be supplied from outside. The map converter used here
  // is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
