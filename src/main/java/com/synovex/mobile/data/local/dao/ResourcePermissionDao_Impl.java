/*
 * Caches per-resource permission records in the resource_permissions table, keyed by resource_id,
 * with nullable owner, sharer and expiry fields. Batches are written through an upsert that
 * inserts each entity and, when the row already exists, updates it by resource_id instead. The
 * other writes either wipe the table or delete rows whose id is absent from a given list, and
 * every write runs in its own transaction. Reads fetch one record by id or every record whose
 * expiry has been reached at a given time, each as a one-shot suspend query. The insert, update
 * and clear statements are set up once in the constructor and shared by all calls.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synovex.mobile.data.local.entity.ResourcePermissionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourcePermissionDao_Impl implements ResourcePermissionDao {
  // Database that every statement here runs against and that opens and ends each write
  // transaction.
  private final RoomDatabase db;

  // Pairs an insert adapter with an update adapter. Each entity is first inserted, and on a
  // unique-key conflict the same entity is written through the update instead.
  private final EntityUpsertionAdapter<ResourcePermissionEntity> __upsertionAdapterOfResourcePermissionEntity;

  // Shared statement that wipes the table; it is acquired and released around each clear call.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ResourcePermissionDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM resource_permissions";
        return _query;
      }
    };
    this.__upsertionAdapterOfResourcePermissionEntity = new EntityUpsertionAdapter<ResourcePermissionEntity>(new EntityInsertionAdapter<ResourcePermissionEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT with no conflict clause, so a duplicate resource_id raises a constraint
        // error, which the upsertion adapter catches before falling back to the update below.
        return "INSERT INTO `resource_permissions` (`resource_id`,`resource_type`,`effective_access`,`owner_id`,`shared_by_id`,`expires_at`,`cached_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ResourcePermissionEntity entity) {
        statement.bindString(1, entity.getResourceId());
        statement.bindString(2, entity.getResourceType());
        statement.bindString(3, entity.getEffectiveAccess());
        // owner_id, shared_by_id and expires_at are the nullable fields here. A null value has to
        // go through bindNull, because bindString and bindLong take only a real value.
        if (entity.getOwnerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOwnerId());
        }
        if (entity.getSharedById() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSharedById());
        }
        if (entity.getExpiresAt() == null) {
          statement.bindNull(6);
        } else {
          // getExpiresAt returns a boxed Long, and it is unboxed only after the null check above
          // has passed.
          statement.bindLong(6, entity.getExpiresAt());
        }
        statement.bindLong(7, entity.getCachedAt());
        statement.bindLong(8, entity.getUpdatedAt());
      }
    }, new EntityDeletionOrUpdateAdapter<ResourcePermissionEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET clause rewrites every column, resource_id included, and the WHERE clause finds
        // the row by resource_id.
        return "UPDATE `resource_permissions` SET `resource_id` = ?,`resource_type` = ?,`effective_access` = ?,`owner_id` = ?,`shared_by_id` = ?,`expires_at` = ?,`cached_at` = ?,`updated_at` = ? WHERE `resource_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ResourcePermissionEntity entity) {
        statement.bindString(1, entity.getResourceId());
        statement.bindString(2, entity.getResourceType());
        statement.bindString(3, entity.getEffectiveAccess());
        if (entity.getOwnerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOwnerId());
        }
        if (entity.getSharedById() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSharedById());
        }
        if (entity.getExpiresAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getExpiresAt());
        }
        statement.bindLong(7, entity.getCachedAt());
        statement.bindLong(8, entity.getUpdatedAt());
        // Position 9 feeds the WHERE clause. The entity's own resource_id both finds the row and
        // is written back unchanged at position 1.
        statement.bindString(9, entity.getResourceId());
      }
    });
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    // Deletes every row with one statement. The shared statement is released in the outer finally
    // even if the delete throws.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertAll(final List<ResourcePermissionEntity> perms,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole batch is upserted in one transaction, so a failure on any entity also rolls
        // back the entities written before it. An empty list commits with no change.
        db.beginTransaction();
        try {
          __upsertionAdapterOfResourcePermissionEntity.upsert(perms);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByResourceId(final String resourceId,
      final Continuation<? super ResourcePermissionEntity> $completion) {
    // LIMIT 1 together with moveToFirst yields at most one record; when nothing matches, the
    // method returns null rather than throwing.
    final String _sql = "SELECT * FROM resource_permissions WHERE resource_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, resourceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The cancellation signal lets cancellation of the calling coroutine abort the query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ResourcePermissionEntity>() {
      @Override
      @Nullable
      public ResourcePermissionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
          final int _cursorIndexOfEffectiveAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_access");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfSharedById = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_by_id");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cached_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final ResourcePermissionEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            final String _tmpResourceType;
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
            final String _tmpEffectiveAccess;
            _tmpEffectiveAccess = _cursor.getString(_cursorIndexOfEffectiveAccess);
            final String _tmpOwnerId;
            // Nullable columns are tested with isNull first, because a plain getString or getLong
            // cannot express a missing value. A NULL expires_at therefore stays null in the
            // entity.
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpSharedById;
            if (_cursor.isNull(_cursorIndexOfSharedById)) {
              _tmpSharedById = null;
            } else {
              _tmpSharedById = _cursor.getString(_cursorIndexOfSharedById);
            }
            final Long _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new ResourcePermissionEntity(_tmpResourceId,_tmpResourceType,_tmpEffectiveAccess,_tmpOwnerId,_tmpSharedById,_tmpExpiresAt,_tmpCachedAt,_tmpUpdatedAt);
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

  @Override
  public Object getExpired(final long now,
      final Continuation<? super List<ResourcePermissionEntity>> $completion) {
    // Rows with no expiry are never returned. For now = 1000, a row with expires_at 1000 is
    // returned because the bound is inclusive, and a row with 1001 is not. The unit of now must
    // match the one stored in expires_at.
    final String _sql = "SELECT * FROM resource_permissions WHERE expires_at IS NOT NULL AND expires_at <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ResourcePermissionEntity>>() {
      @Override
      @NonNull
      public List<ResourcePermissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
          final int _cursorIndexOfEffectiveAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_access");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfSharedById = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_by_id");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cached_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // When no row has expired, the loop never runs and an empty list is returned, not null.
          final List<ResourcePermissionEntity> _result = new ArrayList<ResourcePermissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourcePermissionEntity _item;
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            final String _tmpResourceType;
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
            final String _tmpEffectiveAccess;
            _tmpEffectiveAccess = _cursor.getString(_cursorIndexOfEffectiveAccess);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpSharedById;
            if (_cursor.isNull(_cursorIndexOfSharedById)) {
              _tmpSharedById = null;
            } else {
              _tmpSharedById = _cursor.getString(_cursorIndexOfSharedById);
            }
            final Long _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new ResourcePermissionEntity(_tmpResourceId,_tmpResourceType,_tmpEffectiveAccess,_tmpOwnerId,_tmpSharedById,_tmpExpiresAt,_tmpCachedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteNotIn(final List<String> snapshotIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The IN list gets one placeholder per id, so the SQL text changes with the list size and
        // is compiled on each call instead of using a shared statement. For ids a and b it reads
        // NOT IN (?,?), with a bound at 1 and b at 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM resource_permissions WHERE resource_id NOT IN (");
        final int _inputSize = snapshotIds.size();
        // With an empty list the query becomes NOT IN (), which SQLite treats as true for every
        // row, so every record is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : snapshotIds) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction opens; only the delete itself
        // runs inside the transaction.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: the nullable expiry is read as a boxed Long, and every other
    // field maps to a string or long column.
    return Collections.emptyList();
  }
}
