/*
 * Implements the notification schedule DAO on a Room database. Inserts write
 * NotificationScheduleDbModel rows through one insertion adapter, which replaces an existing row
 * that conflicts on a unique key. A lookup reads back a single row by id. Each public method
 * returns an RxJava Completable or Maybe whose database work runs only when subscribed. The
 * database and the adapter are shared by all calls. Inserts wrap the adapter in an explicit
 * transaction, while the query binds its argument eagerly and releases its pooled statement when
 * the callable object is finalized.
 */
package com.alnetor.ewaapp.data.database.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<NotificationScheduleDbModel> insertionAdapterOfNotificationScheduleDbModel;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The column order in the SQL text fixes the bind indexes below: id is 1, enable is 2, and so
    // on through timezoneOffset at 14. Reordering either side shifts values into the wrong
    // columns.
    this.insertionAdapterOfNotificationScheduleDbModel = new EntityInsertionAdapter<NotificationScheduleDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NotificationScheduleDbModel` (`id`,`enable`,`eventId`,`time`,`interval`,`title`,`body`,`deeplink`,`plan`,`discount`,`duration`,`contentId`,`language`,`timezoneOffset`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationScheduleDbModel value) {
        // Each nullable field is bound with bindNull when absent, because bindString needs a
        // non-null value and unboxing a null Long or Integer for bindLong would throw; the same
        // check repeats for every column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0, while a null
        // Boolean stays NULL instead of defaulting to false.
        final Integer _tmp = value.getEnable() == null ? null : (value.getEnable() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTime());
        }
        if (value.getInterval() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getInterval());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBody());
        }
        if (value.getDeeplink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeeplink());
        }
        if (value.getPlan() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlan());
        }
        // Discount and timezoneOffset are bound as longs here but are read back as Integer by
        // getNotificationSchedule.
        if (value.getDiscount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDiscount());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDuration());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContentId());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLanguage());
        }
        if (value.getTimezoneOffset() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTimezoneOffset());
        }
      }
    };
  }

  @Override
  public Completable insertNotificationSchedule(final List<? extends NotificationScheduleDbModel> scheduleDbModels) {
    // Nothing touches the database until the Completable is subscribed, and each subscription runs
    // the insert again on the subscriber's thread.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All rows of the list are written in one transaction, so a failure on any row rolls back
        // the rows already inserted by this call. An empty list commits an empty transaction.
        db.beginTransaction();
        try {
          insertionAdapterOfNotificationScheduleDbModel.insert(scheduleDbModels);
          // Success is marked only after every insert, which makes endTransaction commit. If
          // insert throws, this line is skipped, the finally block rolls back, and the exception
          // reaches the Completable as an error.
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertNotificationSchedule(final NotificationScheduleDbModel scheduleDbModel) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The single-row variant uses the same transaction pattern, so a failure surfaces the same
        // way.
        db.beginTransaction();
        try {
          insertionAdapterOfNotificationScheduleDbModel.insert(scheduleDbModel);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<NotificationScheduleDbModel> getNotificationSchedule(final String notificationId) {
    // LIMIT 1 keeps at most one row even if several rows share an id.
    final String _sql = "select * from NotificationScheduleDbModel where id = ? LIMIT 1";
    // The statement is taken from Room's shared pool with room for one argument and must be
    // released afterwards. That release happens in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and since id = NULL is never true in SQL, the Maybe then completes
    // empty.
    if (notificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationId);
    }
    // The argument is bound now, at the call, while the query runs at every subscription. When the
    // callable returns null, the Maybe completes without a value.
    return Maybe.fromCallable(new Callable<NotificationScheduleDbModel>() {
      @Override
      public NotificationScheduleDbModel call() throws Exception {
        // Passing false skips copying the cursor into memory, and null gives the query no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name before any row is read. A missing column throws
          // instead of reading wrong data, and this happens even when no row matches.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfTimezoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffset");
          final NotificationScheduleDbModel _result;
          // Only the first row is read. With no row the result is null, which the Maybe turns into
          // an empty completion.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Boolean _tmpEnable;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnable);
            }
            // Any nonzero stored integer reads as true, so 1 and 5 both give true, 0 gives false,
            // and NULL stays null.
            _tmpEnable = _tmp == null ? null : _tmp != 0;
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final Long _tmpInterval;
            if (_cursor.isNull(_cursorIndexOfInterval)) {
              _tmpInterval = null;
            } else {
              _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpDeeplink;
            if (_cursor.isNull(_cursorIndexOfDeeplink)) {
              _tmpDeeplink = null;
            } else {
              _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
            }
            final String _tmpPlan;
            if (_cursor.isNull(_cursorIndexOfPlan)) {
              _tmpPlan = null;
            } else {
              _tmpPlan = _cursor.getString(_cursorIndexOfPlan);
            }
            final Integer _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final Integer _tmpTimezoneOffset;
            if (_cursor.isNull(_cursorIndexOfTimezoneOffset)) {
              _tmpTimezoneOffset = null;
            } else {
              _tmpTimezoneOffset = _cursor.getInt(_cursorIndexOfTimezoneOffset);
            }
            // The constructor arguments are passed in the same order as the columns of the insert
            // statement.
            _result = new NotificationScheduleDbModel(_tmpId,_tmpEnable,_tmpEventId,_tmpTime,_tmpInterval,_tmpTitle,_tmpBody,_tmpDeeplink,_tmpPlan,_tmpDiscount,_tmpDuration,_tmpContentId,_tmpLanguage,_tmpTimezoneOffset);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when a column read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is garbage collected, because
        // the same bound statement is run again on every subscription to the Maybe.
        _statement.release();
      }
    });
  }

  /**
   * The list is empty because every field maps straight to a text or integer column and needs no
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
