/*
 * Implements scan session and page storage on the Room database in __db. Inserts and whole-row
 * updates go through adapters built once in the constructor, and deletes by id go through two
 * reusable shared statements; every write runs in a transaction via CoroutinesRoom.execute. Reads
 * acquire a RoomSQLiteQuery and map rows to ScanSessionEntity or ScanPageEntity by column name.
 * observePages returns a Flow that re-runs its query whenever scan_pages changes and keeps its
 * statement until finalize, while the other reads release theirs after one run.
 */
package com.synovex.mobile.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.synovex.mobile.data.local.entity.ScanPageEntity;
import com.synovex.mobile.data.local.entity.ScanSessionEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanDao_Impl implements ScanDao {
  // Source of the transactions, compiled statements and change tracking that observePages depends
  // on.
  private final RoomDatabase __db;

  // Binds a session's five fields in the order of its INSERT; insertSession reuses it.
  private final EntityInsertionAdapter<ScanSessionEntity> __insertionAdapterOfScanSessionEntity;

  // Binds a page's five fields in the order of its INSERT; insertPage reuses it.
  private final EntityInsertionAdapter<ScanPageEntity> __insertionAdapterOfScanPageEntity;

  // The update adapters match a row by id and rewrite every column of it.
  private final EntityDeletionOrUpdateAdapter<ScanSessionEntity> __updateAdapterOfScanSessionEntity;

  private final EntityDeletionOrUpdateAdapter<ScanPageEntity> __updateAdapterOfScanPageEntity;

  // Reused DELETE by id for sessions; acquire and release pass the compiled statement from one
  // call to the next.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  // Same reuse for the page DELETE by id.
  private final SharedSQLiteStatement __preparedStmtOfDeletePage;

  // Only builds the adapters and statements; no SQL runs until a method is called.
  public ScanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanSessionEntity = new EntityInsertionAdapter<ScanSessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint clash, such as an existing key, into an exception, which
        // rolls back the caller's transaction.
        return "INSERT OR ABORT INTO `scan_sessions` (`id`,`status`,`render_mode`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScanSessionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        if (entity.getRenderMode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRenderMode());
        }
        // Both timestamps are primitives and are always bound as integers.
        statement.bindLong(4, entity.getCreatedAt());
        statement.bindLong(5, entity.getUpdatedAt());
      }
    };
    this.__insertionAdapterOfScanPageEntity = new EntityInsertionAdapter<ScanPageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A page row carries its session id and an integer position, which the page queries sort
        // by.
        return "INSERT OR ABORT INTO `scan_pages` (`id`,`session_id`,`position`,`image_path`,`created_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScanPageEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSessionId());
        }
        // position is a primitive int, so every stored page has a non-null position.
        statement.bindLong(3, entity.getPosition());
        if (entity.getImagePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImagePath());
        }
        statement.bindLong(5, entity.getCreatedAt());
      }
    };
    this.__updateAdapterOfScanSessionEntity = new EntityDeletionOrUpdateAdapter<ScanSessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is both set and used as the key, so an update always addresses the row it came
        // from. Every other column is overwritten with the entity's values.
        return "UPDATE OR ABORT `scan_sessions` SET `id` = ?,`status` = ?,`render_mode` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScanSessionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        if (entity.getRenderMode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRenderMode());
        }
        statement.bindLong(4, entity.getCreatedAt());
        statement.bindLong(5, entity.getUpdatedAt());
        // Binds the same id again for the WHERE clause, so SET id = ? writes back the value that
        // is already there.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getId());
        }
      }
    };
    this.__updateAdapterOfScanPageEntity = new EntityDeletionOrUpdateAdapter<ScanPageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // session_id, position and image_path are all overwritten, so changing one field needs an
        // entity that carries the current values of the others.
        return "UPDATE OR ABORT `scan_pages` SET `id` = ?,`session_id` = ?,`position` = ?,`image_path` = ?,`created_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScanPageEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSessionId());
        }
        statement.bindLong(3, entity.getPosition());
        if (entity.getImagePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImagePath());
        }
        statement.bindLong(5, entity.getCreatedAt());
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM scan_sessions WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM scan_pages WHERE id = ?";
        return _query;
      }
    };
  }

  // A failing insert ends the transaction without setTransactionSuccessful, so nothing is written
  // and the exception reaches the caller.
  @Override
  public Object insertSession(final ScanSessionEntity session,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfScanSessionEntity.insert(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Position is taken from the entity as given; nothing here assigns or checks it.
  @Override
  public Object insertPage(final ScanPageEntity page,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfScanPageEntity.insert(page);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handle returns the affected count, which is dropped, so an id with no row changes nothing and
  // raises no error.
  @Override
  public Object updateSession(final ScanSessionEntity session,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfScanSessionEntity.handle(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same whole-row rewrite by id, applied to one page.
  @Override
  public Object updatePage(final ScanPageEntity page,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfScanPageEntity.handle(page);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The statement deletes only from scan_sessions, matching on id.
  @Override
  public Object deleteSession(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // The outer finally releases the shared statement even if the delete or the transaction
        // throws.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSession.release(_stmt);
        }
      }
    }, $completion);
  }

  // Remaining pages keep their positions: with pages at 0, 1 and 2, deleting the one at 1 leaves 0
  // and 2, and maxPosition still reports 2.
  @Override
  public Object deletePage(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePage.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePage.release(_stmt);
        }
      }
    }, $completion);
  }

  // With two active sessions created at 100 and 200, the descending sort and LIMIT 1 return the
  // one created at 200.
  @Override
  public Object getActiveSession(final Continuation<? super ScanSessionEntity> $completion) {
    final String _sql = "SELECT * FROM scan_sessions WHERE status = 'active' ORDER BY created_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ScanSessionEntity>() {
      @Override
      @Nullable
      public ScanSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRenderMode = CursorUtil.getColumnIndexOrThrow(_cursor, "render_mode");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final ScanSessionEntity _result;
          // An empty result fails moveToFirst and becomes the null return.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpRenderMode;
            if (_cursor.isNull(_cursorIndexOfRenderMode)) {
              _tmpRenderMode = null;
            } else {
              _tmpRenderMode = _cursor.getString(_cursorIndexOfRenderMode);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new ScanSessionEntity(_tmpId,_tmpStatus,_tmpRenderMode,_tmpCreatedAt,_tmpUpdatedAt);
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

  // Re-runs on any write to scan_pages, including writes for other sessions. A change only to
  // scan_sessions does not make it emit again.
  @Override
  public Flow<List<ScanPageEntity>> observePages(final String sessionId) {
    final String _sql = "SELECT * FROM scan_pages WHERE session_id = ? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"scan_pages"}, new Callable<List<ScanPageEntity>>() {
      @Override
      @NonNull
      public List<ScanPageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<ScanPageEntity> _result = new ArrayList<ScanPageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScanPageEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new ScanPageEntity(_tmpId,_tmpSessionId,_tmpPosition,_tmpImagePath,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes on each run; the bound statement is kept for the next run and
          // released in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of the same rows in the same order, with the query released as soon as the
  // cursor closes.
  @Override
  public Object getPages(final String sessionId,
      final Continuation<? super List<ScanPageEntity>> $completion) {
    final String _sql = "SELECT * FROM scan_pages WHERE session_id = ? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ScanPageEntity>>() {
      @Override
      @NonNull
      public List<ScanPageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<ScanPageEntity> _result = new ArrayList<ScanPageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScanPageEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new ScanPageEntity(_tmpId,_tmpSessionId,_tmpPosition,_tmpImagePath,_tmpCreatedAt);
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

  // A session with pages at 0, 1 and 4 yields 4; one without pages still gets a single row holding
  // NULL, which is returned as null.
  @Override
  public Object maxPosition(final String sessionId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT MAX(position) FROM scan_pages WHERE session_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // MAX always produces one row, so this branch is taken even when no page matches.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Empty, because every column maps to a String, int or long and needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
