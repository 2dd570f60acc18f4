/*
 * Runs the settings DAO against a RoomDatabase. The constructor builds an insert-or-ignore
 * adapter, an upsert adapter and a shared delete statement once, and the suspend methods reuse
 * them through CoroutinesRoom.execute. Each write opens its own transaction around its statement
 * and commits only after reaching setTransactionSuccessful. If an exception skips that call,
 * endTransaction rolls the change back. getValue binds its key into a pooled query before
 * suspending, then returns the first column of the first row or null.
 */
package com.synovex.mobile.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.synovex.mobile.data.local.entity.UserPreferenceEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserPreferenceDao_Impl implements UserPreferenceDao {
  private final RoomDatabase __db;

  // Used only by insertIgnore; because of OR IGNORE, an existing row with the same key keeps its
  // value and updated_at.
  private final EntityInsertionAdapter<UserPreferenceEntity> __insertionAdapterOfUserPreferenceEntity;

  // Held for reuse: acquire hands out a compiled statement, and release in a finally returns it so
  // the next delete can use it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Used only by upsert: it tries the plain INSERT first and runs the UPDATE when that insert
  // fails on the key constraint.
  private final EntityUpsertionAdapter<UserPreferenceEntity> __upsertionAdapterOfUserPreferenceEntity;

  public UserPreferenceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPreferenceEntity = new EntityInsertionAdapter<UserPreferenceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `user_preferences` (`key`,`value`,`updated_at`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserPreferenceEntity entity) {
        // Binds parameters 1 to 3 in the column order of the INSERT text; a null key or value is
        // bound as SQL NULL instead of going to bindString.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
        statement.bindLong(3, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_preferences WHERE `key` = ?";
        return _query;
      }
    };
    // This INSERT has no conflict clause, so a duplicate key raises a constraint error, which
    // sends the upsert to the UPDATE below.
    this.__upsertionAdapterOfUserPreferenceEntity = new EntityUpsertionAdapter<UserPreferenceEntity>(new EntityInsertionAdapter<UserPreferenceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `user_preferences` (`key`,`value`,`updated_at`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserPreferenceEntity entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
        statement.bindLong(3, entity.getUpdatedAt());
      }
    }, new EntityDeletionOrUpdateAdapter<UserPreferenceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE matches the entity's key, and key is set to that same value, so the row keeps
        // its primary key.
        return "UPDATE `user_preferences` SET `key` = ?,`value` = ?,`updated_at` = ? WHERE `key` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserPreferenceEntity entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
        statement.bindLong(3, entity.getUpdatedAt());
        // Parameter 4 feeds the WHERE clause from the same key as parameter 1; for example, key
        // theme updates only the row keyed theme.
        if (entity.getKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getKey());
        }
      }
    });
  }

  @Override
  public Object insertIgnore(final UserPreferenceEntity entity,
      final Continuation<? super Unit> $completion) {
    // Passing true makes CoroutinesRoom run the callable on Room's transaction dispatcher, off the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A duplicate key adds no row and raises no error, so the call returns Unit either way.
          __insertionAdapterOfUserPreferenceEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The key is bound before the transaction opens; the outer finally releases the statement
        // even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of removed rows is discarded, so deleting a missing key looks the same as
            // deleting a present one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final UserPreferenceEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A new key ends up as one inserted row, and an existing key ends up with its value and
          // updated_at replaced.
          __upsertionAdapterOfUserPreferenceEntity.upsert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getValue(final String key, final Continuation<? super String> $completion) {
    final String _sql = "SELECT `value` FROM user_preferences WHERE `key` = ? LIMIT 1";
    // Taken from Room's query pool with one argument slot and released in the callable's finally,
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Lets cancellation of the calling coroutine be passed on to the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read, run without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        // The third argument, false, leaves the cursor uncopied; it is read fully and closed
        // within this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // An empty result and a NULL value both give null, so the caller cannot tell the two
          // apart.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Nothing needs a type converter, because the entity's columns are two strings and a long.
    return Collections.emptyList();
  }
}
