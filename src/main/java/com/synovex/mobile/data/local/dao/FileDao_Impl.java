/*
 * Implements every FileDao member on a RoomDatabase. Each fixed write has its own prepared
 * statement, held in a field and shared between calls through acquire and release; the write runs
 * inside a database transaction on Room's coroutine path. One-shot reads take a pooled
 * RoomSQLiteQuery, map each cursor row into a FileEntity column by column, and release the query
 * in finally. Flow reads keep their query for the life of the Flow and rerun it each time an
 * observed table is invalidated. The search path maps rows with a converter that fills in defaults
 * for columns the raw query did not select.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.synovex.mobile.data.local.entity.FileEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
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

/**
 * All state is fixed in the constructor: the database and one statement holder per fixed write. No
 * method keeps anything between calls beyond what these holders cache.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao_Impl implements FileDao {
  // Every statement, query and transaction in this class goes through this database, and each Flow
  // registers its invalidation observer on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT used by insert. It is a shared statement too, so it is compiled
  // once and reused while no other call holds it.
  private final EntityInsertionAdapter<FileEntity> __insertionAdapterOfFileEntity;

  // Backs update. It binds all 25 columns plus the id again for the WHERE clause, so it always
  // writes a whole row.
  private final EntityDeletionOrUpdateAdapter<FileEntity> __updateAdapterOfFileEntity;

  // Each SharedSQLiteStatement field from here down holds one fixed SQL text from FileDao. The
  // text is compiled on first acquire and reused while no other call holds it; a caller that finds
  // it busy gets a freshly compiled copy.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  private final SharedSQLiteStatement __preparedStmtOfMarkTrashed;

  private final SharedSQLiteStatement __preparedStmtOfClearTrashed;

  // Its update count is the value deleteTrashedOlderThan returns. The other holders' counts are
  // thrown away.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTrashedOlderThan;

  private final SharedSQLiteStatement __preparedStmtOfApplyMove;

  private final SharedSQLiteStatement __preparedStmtOfRename;

  private final SharedSQLiteStatement __preparedStmtOfSetSyncStatus;

  private final SharedSQLiteStatement __preparedStmtOfMarkProcessed;

  // Its WHERE clause repeats the filter in getUnprocessed and observeUnprocessedCount, so a single
  // run clears exactly the rows those readers report.
  private final SharedSQLiteStatement __preparedStmtOfMarkAllProcessed;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOcrText;

  private final SharedSQLiteStatement __preparedStmtOfMarkOcrQueued;

  private final SharedSQLiteStatement __preparedStmtOfClearOcrQueued;

  // Its SQL increments ocr_attempts in place rather than binding a new value, so no read is needed
  // before the write.
  private final SharedSQLiteStatement __preparedStmtOfMarkOcrFailure;

  private final SharedSQLiteStatement __preparedStmtOfMarkBytesUploaded;

  private final SharedSQLiteStatement __preparedStmtOfMarkBytesUploadFailure;

  private final SharedSQLiteStatement __preparedStmtOfSetWantedOffline;

  private final SharedSQLiteStatement __preparedStmtOfSetHasContentServer;

  // Writes seven columns in one statement, three of them as literals in the SQL, so a downloaded
  // file's state changes in one step.
  private final SharedSQLiteStatement __preparedStmtOfAttachDownloaded;

  // Only creates the statement holders. The SQL text is compiled when a method first acquires a
  // holder, so building this object touches no database file.
  public FileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileEntity = new EntityInsertionAdapter<FileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and the database then assigns a fresh row id;
        // for example, an entity with id 0 might come back from insert with 42. A nonzero id is
        // stored as given. OR ABORT makes a constraint clash, such as an id already in use, throw
        // and undo this statement.
        return "INSERT OR ABORT INTO `files` (`id`,`resource_id`,`uri`,`name`,`folder_resource_id`,`extension`,`size`,`mime_type`,`exists`,`last_modified`,`owner_id`,`category`,`sync_status`,`content`,`processed`,`ocr_text`,`ocr_attempts`,`ocr_queued_at`,`bytes_uploaded`,`bytes_upload_attempts`,`has_content_server`,`wanted_offline`,`trashed_at`,`added_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds by position in the order of the column list in createQuery. Moving a column means
      // moving its bind here and its name in the SQL together; otherwise values land in the wrong
      // columns without any error.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FileEntity entity) {
        // Binds the id as a plain long; the nullif in the SQL decides whether this value is kept.
        statement.bindLong(1, entity.getId());
        // Nullable strings bind an explicit NULL, because the string binder does not take a null
        // value.
        if (entity.getResourceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getResourceId());
        }
        if (entity.getUri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUri());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getFolderResourceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFolderResourceId());
        }
        if (entity.getExtension() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExtension());
        }
        // size is not nullable on the entity, so it always binds as a number and has no null
        // branch.
        statement.bindLong(7, entity.getSize());
        if (entity.getMimeType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMimeType());
        }
        // exists is a nullable Integer, and NULL, 0 and 1 stay distinct in the table. The readers
        // in FileDao depend on this: pending review needs 1, while the upload and release queries
        // accept NULL as well.
        if (entity.getExists() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getExists());
        }
        if (entity.getLastModified() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLastModified());
        }
        if (entity.getOwnerId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOwnerId());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCategory());
        }
        if (entity.getSyncStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSyncStatus());
        }
        if (entity.getContent() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getContent());
        }
        // Booleans are stored as 1 or 0, the form the FileDao queries compare against, as in
        // processed = 0.
        final int _tmp = entity.getProcessed() ? 1 : 0;
        statement.bindLong(15, _tmp);
        if (entity.getOcrText() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getOcrText());
        }
        // ocr_attempts is stored as the entity holds it, so a row inserted with 3 or more never
        // appears among the OCR candidates.
        statement.bindLong(17, entity.getOcrAttempts());
        if (entity.getOcrQueuedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getOcrQueuedAt());
        }
        // bytes_uploaded is bound from an int, not converted from a boolean. The FileDao queries
        // test it against exactly 0 and 1.
        statement.bindLong(19, entity.getBytesUploaded());
        // bytes_upload_attempts is stored as given. A row inserted with 3 or more never appears
        // among the upload candidates.
        statement.bindLong(20, entity.getBytesUploadAttempts());
        final int _tmp_1 = entity.getHasContentServer() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        final int _tmp_2 = entity.getWantedOffline() ? 1 : 0;
        statement.bindLong(22, _tmp_2);
        // A NULL trashed_at is what puts the row in the live set that observeAll and
        // observeByFolder read.
        if (entity.getTrashedAt() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getTrashedAt());
        }
        // added_at and updated_at are plain longs and are always stored. releasableOlderThan falls
        // back to added_at when last_modified is NULL.
        statement.bindLong(24, entity.getAddedAt());
        statement.bindLong(25, entity.getUpdatedAt());
      }
    };
    this.__updateAdapterOfFileEntity = new EntityDeletionOrUpdateAdapter<FileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column, including counters such as ocr_attempts and flags such as processed, is
        // replaced by the entity's value. The stored row ends up equal to the entity passed in,
        // whatever the targeted updates wrote since it was read.
        return "UPDATE OR ABORT `files` SET `id` = ?,`resource_id` = ?,`uri` = ?,`name` = ?,`folder_resource_id` = ?,`extension` = ?,`size` = ?,`mime_type` = ?,`exists` = ?,`last_modified` = ?,`owner_id` = ?,`category` = ?,`sync_status` = ?,`content` = ?,`processed` = ?,`ocr_text` = ?,`ocr_attempts` = ?,`ocr_queued_at` = ?,`bytes_uploaded` = ?,`bytes_upload_attempts` = ?,`has_content_server` = ?,`wanted_offline` = ?,`trashed_at` = ?,`added_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FileEntity entity) {
        // Position 1 writes id back with its own value, so the key does not change. Position 26
        // binds the same id again to find the row.
        statement.bindLong(1, entity.getId());
        if (entity.getResourceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getResourceId());
        }
        if (entity.getUri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUri());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getFolderResourceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFolderResourceId());
        }
        if (entity.getExtension() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExtension());
        }
        // Same binding rules as the insert path; only the statement text differs.
        statement.bindLong(7, entity.getSize());
        if (entity.getMimeType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMimeType());
        }
        // A NULL exists on the entity writes NULL back, so the row again counts as present for the
        // upload and release queries.
        if (entity.getExists() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getExists());
        }
        if (entity.getLastModified() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLastModified());
        }
        if (entity.getOwnerId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOwnerId());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCategory());
        }
        if (entity.getSyncStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSyncStatus());
        }
        if (entity.getContent() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getContent());
        }
        // processed is written from the entity, so an update can set it back to 0 and return the
        // file to the pending-review set.
        final int _tmp = entity.getProcessed() ? 1 : 0;
        statement.bindLong(15, _tmp);
        if (entity.getOcrText() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getOcrText());
        }
        // The attempt counter is written as the entity holds it, so an entity with 0 resets the
        // failure count and makes the file eligible for OCR again.
        statement.bindLong(17, entity.getOcrAttempts());
        if (entity.getOcrQueuedAt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getOcrQueuedAt());
        }
        // Writing 0 here, with has_content_server also 0, puts the row back into the upload
        // candidates if the other conditions hold.
        statement.bindLong(19, entity.getBytesUploaded());
        statement.bindLong(20, entity.getBytesUploadAttempts());
        final int _tmp_1 = entity.getHasContentServer() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        final int _tmp_2 = entity.getWantedOffline() ? 1 : 0;
        statement.bindLong(22, _tmp_2);
        if (entity.getTrashedAt() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getTrashedAt());
        }
        statement.bindLong(24, entity.getAddedAt());
        statement.bindLong(25, entity.getUpdatedAt());
        // This is the WHERE id. If no row has this id, the statement changes nothing and raises no
        // error.
        statement.bindLong(26, entity.getId());
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Binding a null resource id deletes nothing, because resource_id = NULL is never true in
        // SQL.
        final String _query = "DELETE FROM files WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkTrashed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One now value is bound twice, once per timestamp, and the key is bound third.
        final String _query = "UPDATE files SET trashed_at = ?, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTrashed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // NULL is written as a literal, so only the time and the key are bound.
        final String _query = "UPDATE files SET trashed_at = NULL, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTrashedOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The trashed_at IS NOT NULL test keeps live rows out. The number of rows removed is the
        // count the caller receives.
        final String _query = "DELETE FROM files WHERE trashed_at IS NOT NULL AND trashed_at < ?";
        return _query;
      }
    };
    this.__preparedStmtOfApplyMove = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The uri is bound rather than left out, so a move with a null uri clears the stored one.
        final String _query = "UPDATE files SET folder_resource_id = ?, uri = ?, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRename = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the name and the time change. The folder, uri and flags stay as they are.
        final String _query = "UPDATE files SET name = ?, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The status text is stored as given; nothing here checks it against a set of values.
        final String _query = "UPDATE files SET sync_status = ?, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkProcessed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The literal 1 means this statement can only set processed, never clear it.
        final String _query = "UPDATE files SET processed = 1, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllProcessed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No key is bound. Every live row with exists = 1, a uri and processed = 0 changes in one
        // statement.
        final String _query = "UPDATE files SET processed = 1, updated_at = ? WHERE trashed_at IS NULL AND `exists` = 1 AND uri IS NOT NULL AND processed = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOcrText = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Binding NULL for the text clears any earlier OCR result, and the time is still updated.
        final String _query = "UPDATE files SET ocr_text = ?, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkOcrQueued = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Two separate times are bound: the queue time, which getOcrAutoCandidates sorts on, and
        // the edit time.
        final String _query = "UPDATE files SET ocr_queued_at = ?, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearOcrQueued = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears only the queue mark; ocr_attempts and ocr_text keep their values.
        final String _query = "UPDATE files SET ocr_queued_at = NULL, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkOcrFailure = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The count grows by one per call in SQL, starting from whatever value is stored.
        final String _query = "UPDATE files SET ocr_attempts = ocr_attempts + 1, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkBytesUploaded = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // After this runs, the row fails bytes_uploaded = 0 in the upload query and passes the
        // has_content_server = 1 OR bytes_uploaded = 1 test in the release query.
        final String _query = "UPDATE files SET bytes_uploaded = 1, has_content_server = 1, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkBytesUploadFailure = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Works like the OCR counter, but the limit checked by getBytesUploadCandidates applies to
        // this column.
        final String _query = "UPDATE files SET bytes_upload_attempts = bytes_upload_attempts + 1, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetWantedOffline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A single placeholder takes the 1 or 0 that setWantedOffline converts from its boolean.
        final String _query = "UPDATE files SET wanted_offline = ?, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetHasContentServer = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Setting this alone changes only the server flag. bytes_uploaded keeps its value, so a
        // file marked as uploaded still passes the release query's OR test.
        final String _query = "UPDATE files SET has_content_server = ?, updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAttachDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // exists, wanted_offline and sync_status are literals. Only uri, folder, size, time and
        // key are bound, in that order.
        final String _query = "UPDATE files SET uri = ?, folder_resource_id = ?, size = ?, `exists` = 1, wanted_offline = 0, sync_status = 'local-cloud', updated_at = ? WHERE resource_id = ?";
        return _query;
      }
    };
  }

  // Runs on Room's coroutine path with the transaction flag set, wraps the single insert in a
  // transaction, and resumes the caller with the new row id.
  @Override
  public Object insert(final FileEntity file, final Continuation<? super Long> $completion) {
    // The Callable runs on Room's transaction executor, so calling insert from the main thread
    // does not block it.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // work back, so a failed insert leaves no partial row.
        __db.beginTransaction();
        try {
          // Returns the rowid of the new row, which is the id the database picked when the
          // entity's id was 0.
          final Long _result = __insertionAdapterOfFileEntity.insertAndReturnId(file);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure, so the transaction is never left open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The changed-row count from handle is not passed on, so the caller cannot tell whether a row
  // with that id existed.
  @Override
  public Object update(final FileEntity file, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds the entity through the adapter above and runs UPDATE ... WHERE id = ? once.
          __updateAdapterOfFileEntity.handle(file);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The write methods from here on share one pattern: acquire the shared statement, bind by
  // position, run it inside a transaction, and release the statement in the outer finally even if
  // execution throws.
  @Override
  public Object remove(final String resourceId, final Continuation<? super Unit> $completion) {
    // The true flag puts each of these writes on the same transaction executor as insert and
    // update.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens before the transaction opens, so an exception from binding still reaches
        // the finally that releases the statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        int _argIndex = 1;
        // A null id binds NULL. Since resource_id = NULL is never true in SQL, nothing is deleted.
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
        }
        // The outer try only guarantees the release; the inner try commits or rolls back.
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is dropped, so deleting an unknown id is not reported as an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Without this release the holder would stay locked, and every later remove would
          // compile a new statement instead of reusing this one.
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds now twice, first for trashed_at and then for updated_at, and the key third, following
  // the three placeholders of its SQL.
  @Override
  public Object markTrashed(final String resourceId, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkTrashed.acquire();
        int _argIndex = 1;
        // First placeholder: trashed_at. Any value, even 0, counts as trashed, because the readers
        // only test for NULL.
        _stmt.bindLong(_argIndex, now);
        _argIndex = 2;
        // Second placeholder: updated_at, the same instant.
        _stmt.bindLong(_argIndex, now);
        _argIndex = 3;
        // With a null key nothing is trashed, for the same reason as in remove.
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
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
          __preparedStmtOfMarkTrashed.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds the time and then the key, in the order of the two placeholders in its SQL, since
  // trashed_at is cleared by a literal NULL.
  @Override
  public Object clearTrashed(final String resourceId, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTrashed.acquire();
        int _argIndex = 1;
        // Only updated_at takes this value; trashed_at is reset to NULL by the SQL itself.
        _stmt.bindLong(_argIndex, now);
        _argIndex = 2;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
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
          __preparedStmtOfClearTrashed.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns how many rows were removed, 0 when none matched. The only bound value is the cutoff.
  @Override
  public Object deleteTrashedOlderThan(final long cutoff,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrashedOlderThan.acquire();
        int _argIndex = 1;
        // A cutoff of 0 or less removes only rows whose trashed_at is below it, which normal epoch
        // times are not.
        _stmt.bindLong(_argIndex, cutoff);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports the rows this statement deleted, and that count becomes
            // the result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTrashedOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds folderId and uri as given, null included. A null folderId stores NULL in
  // folder_resource_id, and observeByFolder then shows the file in no folder, since
  // folder_resource_id = NULL never matches.
  @Override
  public Object applyMove(final String resourceId, final String folderId, final String uri,
      final long now, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfApplyMove.acquire();
        int _argIndex = 1;
        // First placeholder: the new folder.
        if (folderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, folderId);
        }
        _argIndex = 2;
        // A null uri writes NULL rather than keeping the old value. getOfflineWantedCandidates
        // then lists the file if wanted_offline is 1.
        if (uri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uri);
        }
        _argIndex = 3;
        // The time goes third and the key fourth, after the two values being set.
        _stmt.bindLong(_argIndex, now);
        _argIndex = 4;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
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
          __preparedStmtOfApplyMove.release(_stmt);
        }
      }
    }, $completion);
  }

  // Changes one column. The new name also moves the file within observeByFolder's case-insensitive
  // order.
  @Override
  public Object rename(final String resourceId, final String name, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRename.acquire();
        int _argIndex = 1;
        // A null name is bound as NULL, which also clears the stored name.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 3;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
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
          __preparedStmtOfRename.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the status text as given; a null status stores NULL.
  @Override
  public Object setSyncStatus(final String resourceId, final String status, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSyncStatus.acquire();
        int _argIndex = 1;
        // First placeholder: the status. The time and the key follow.
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 3;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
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
          __preparedStmtOfSetSyncStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Once processed is 1, the file leaves getUnprocessed and its count. In this class only insert
  // and update can store 0 again.
  @Override
  public Object markProcessed(final String resourceId, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkProcessed.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 2;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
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
          __preparedStmtOfMarkProcessed.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds no per-row key; the single argument is the time stamped on every changed row.
  @Override
  public Object markAllProcessed(final long now, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllProcessed.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, now);
        try {
          __db.beginTransaction();
          try {
            // For example, with three pending rows this returns 3, and observeUnprocessedCount
            // then emits 0.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkAllProcessed.release(_stmt);
        }
      }
    }, $completion);
  }

  // The text may be null, which clears any earlier OCR text for the row.
  @Override
  public Object updateOcrText(final String resourceId, final String text, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOcrText.acquire();
        int _argIndex = 1;
        // The text is bound first, then the time, then the key.
        if (text == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, text);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 3;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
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
          __preparedStmtOfUpdateOcrText.release(_stmt);
        }
      }
    }, $completion);
  }

  // queuedAt and now are separate, so a file can be queued under an earlier time than the edit
  // time; getOcrAutoCandidates sorts on queuedAt.
  @Override
  public Object markOcrQueued(final String resourceId, final long queuedAt, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkOcrQueued.acquire();
        int _argIndex = 1;
        // The queue time is bound as given, so two files queued with the same value fall back to
        // added_at for their order.
        _stmt.bindLong(_argIndex, queuedAt);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 3;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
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
          __preparedStmtOfMarkOcrQueued.release(_stmt);
        }
      }
    }, $completion);
  }

  // Setting ocr_queued_at to NULL takes the file out of getOcrAutoCandidates without touching
  // ocr_attempts.
  @Override
  public Object clearOcrQueued(final String resourceId, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearOcrQueued.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 2;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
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
          __preparedStmtOfClearOcrQueued.release(_stmt);
        }
      }
    }, $completion);
  }

  // Attempts 0, 1 and 2 stay eligible. The third failure makes the count 3, and ocr_attempts < 3
  // then fails.
  @Override
  public Object markOcrFailure(final String resourceId, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkOcrFailure.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 2;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
        }
        try {
          __db.beginTransaction();
          try {
            // An unknown resource id changes no row and raises no error, so no counter moves.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkOcrFailure.release(_stmt);
        }
      }
    }, $completion);
  }

  // A single call sets both flags, bound with only the time and the key.
  @Override
  public Object markBytesUploaded(final String resourceId, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkBytesUploaded.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 2;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
        }
        try {
          __db.beginTransaction();
          try {
            // After this commit, the next getBytesUploadCandidates call no longer returns the
            // file.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkBytesUploaded.release(_stmt);
        }
      }
    }, $completion);
  }

  // Three calls on a file with bytes_upload_attempts 0 bring the count to 3, which takes the file
  // out of getBytesUploadCandidates.
  @Override
  public Object markBytesUploadFailure(final String resourceId, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkBytesUploadFailure.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 2;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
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
          __preparedStmtOfMarkBytesUploadFailure.release(_stmt);
        }
      }
    }, $completion);
  }

  // The boolean becomes 1 or 0 before binding, to match the wanted_offline = 1 test in
  // getOfflineWantedCandidates.
  @Override
  public Object setWantedOffline(final String resourceId, final boolean wanted, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetWantedOffline.acquire();
        int _argIndex = 1;
        // true binds 1 and false binds 0; no other value can reach the column through this method.
        final int _tmp = wanted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 3;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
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
          __preparedStmtOfSetWantedOffline.release(_stmt);
        }
      }
    }, $completion);
  }

  // Setting true makes the file fail has_content_server = 0 in the upload query. Setting false
  // alone does not put it back there while bytes_uploaded is 1.
  @Override
  public Object setHasContentServer(final String resourceId, final boolean has, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetHasContentServer.acquire();
        int _argIndex = 1;
        // Converted the same way as wanted_offline: 1 for true, 0 for false.
        final int _tmp = has ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, now);
        _argIndex = 3;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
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
          __preparedStmtOfSetHasContentServer.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds five placeholders in order: uri, folder, size, now and key. The other changed columns
  // come from literals in the SQL.
  @Override
  public Object attachDownloaded(final String resourceId, final String uri,
      final String folderResourceId, final long size, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAttachDownloaded.acquire();
        int _argIndex = 1;
        // A null uri would store NULL while exists is still set to 1.
        if (uri == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uri);
        }
        _argIndex = 2;
        if (folderResourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, folderResourceId);
        }
        _argIndex = 3;
        // size is overwritten with the length the caller passes in.
        _stmt.bindLong(_argIndex, size);
        _argIndex = 4;
        // The fourth placeholder is updated_at, so getOfflineWantedCandidates, which sorts on
        // updated_at, sees a new time for this row.
        _stmt.bindLong(_argIndex, now);
        _argIndex = 5;
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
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
          __preparedStmtOfAttachDownloaded.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads run with the transaction flag false. The query is bound before execute, so the Callable
  // only runs it and maps the row.
  @Override
  public Object getByResourceId(final String resourceId,
      final Continuation<? super FileEntity> $completion) {
    // Same SQL text as the FileDao annotation, with the named parameter replaced by a positional
    // one.
    final String _sql = "SELECT * FROM files WHERE resource_id = ? LIMIT 1";
    // Takes a pooled query object sized for one argument; it goes back to the pool in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and matches no row, so the result is null.
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The flag false sends this read to Room's query executor, not the transaction executor used
    // for writes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileEntity>() {
      @Override
      @Nullable
      public FileEntity call() throws Exception {
        // Runs the bound query and returns a cursor over the matching rows, here at most one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. A missing column throws instead
          // of yielding a default, unlike the converter used by search.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFolderResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_resource_id");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfExists = CursorUtil.getColumnIndexOrThrow(_cursor, "exists");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOcrText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_text");
          final int _cursorIndexOfOcrAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_attempts");
          final int _cursorIndexOfOcrQueuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_queued_at");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesUploadAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_upload_attempts");
          final int _cursorIndexOfHasContentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content_server");
          final int _cursorIndexOfWantedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "wanted_offline");
          final int _cursorIndexOfTrashedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed_at");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Stays null when no row matched; otherwise it holds the single mapped entity.
          final FileEntity _result;
          // moveToFirst is false on an empty result, which is how an unknown resource id becomes
          // null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id is not nullable on the entity, so it is read with no isNull test.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            // Nullable columns are checked with isNull first, so a SQL NULL maps to Kotlin null
            // rather than to an empty string or 0.
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFolderResourceId;
            if (_cursor.isNull(_cursorIndexOfFolderResourceId)) {
              _tmpFolderResourceId = null;
            } else {
              _tmpFolderResourceId = _cursor.getString(_cursorIndexOfFolderResourceId);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final long _tmpSize;
            // size is read with no null test, matching its non-null field.
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            // Boxed Integer, so the three states of exists, NULL, 0 and 1, reach the entity
            // unchanged.
            final Integer _tmpExists;
            if (_cursor.isNull(_cursorIndexOfExists)) {
              _tmpExists = null;
            } else {
              // The exists value keeps NULL apart from 0, which the upload and release queries
              // depend on.
              _tmpExists = _cursor.getInt(_cursorIndexOfExists);
            }
            final Long _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            // Stored as an integer, read back as a boolean.
            final boolean _tmpProcessed;
            final int _tmp;
            // Any nonzero stored value reads as true; for example, 2 becomes processed = true.
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpProcessed = _tmp != 0;
            final String _tmpOcrText;
            if (_cursor.isNull(_cursorIndexOfOcrText)) {
              _tmpOcrText = null;
            } else {
              _tmpOcrText = _cursor.getString(_cursorIndexOfOcrText);
            }
            final int _tmpOcrAttempts;
            // The attempt count is read as an int with no null branch.
            _tmpOcrAttempts = _cursor.getInt(_cursorIndexOfOcrAttempts);
            final Long _tmpOcrQueuedAt;
            if (_cursor.isNull(_cursorIndexOfOcrQueuedAt)) {
              _tmpOcrQueuedAt = null;
            } else {
              _tmpOcrQueuedAt = _cursor.getLong(_cursorIndexOfOcrQueuedAt);
            }
            final int _tmpBytesUploaded;
            // bytes_uploaded stays an int on the entity rather than becoming a boolean, so the
            // value stored in the table comes back exactly.
            _tmpBytesUploaded = _cursor.getInt(_cursorIndexOfBytesUploaded);
            final int _tmpBytesUploadAttempts;
            _tmpBytesUploadAttempts = _cursor.getInt(_cursorIndexOfBytesUploadAttempts);
            // has_content_server and wanted_offline go through the same nonzero test as processed.
            final boolean _tmpHasContentServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasContentServer);
            _tmpHasContentServer = _tmp_1 != 0;
            final boolean _tmpWantedOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWantedOffline);
            _tmpWantedOffline = _tmp_2 != 0;
            final Long _tmpTrashedAt;
            if (_cursor.isNull(_cursorIndexOfTrashedAt)) {
              _tmpTrashedAt = null;
            } else {
              _tmpTrashedAt = _cursor.getLong(_cursorIndexOfTrashedAt);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // The argument order must match FileEntity's constructor. A column added to the table
            // needs a new read here and in each of the other mapping blocks in this class.
            _result = new FileEntity(_tmpId,_tmpResourceId,_tmpUri,_tmpName,_tmpFolderResourceId,_tmpExtension,_tmpSize,_tmpMimeType,_tmpExists,_tmpLastModified,_tmpOwnerId,_tmpCategory,_tmpSyncStatus,_tmpContent,_tmpProcessed,_tmpOcrText,_tmpOcrAttempts,_tmpOcrQueuedAt,_tmpBytesUploaded,_tmpBytesUploadAttempts,_tmpHasContentServer,_tmpWantedOffline,_tmpTrashedAt,_tmpAddedAt,_tmpUpdatedAt);
          } else {
            // An empty cursor gives null, which the suspend caller receives as FileEntity?.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool even when mapping throws.
          _cursor.close();
          // Releasing here is possible because this one-shot read never runs the query again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the row, or null while it is absent, and emits again after any change to files, even
  // changes to rows with other ids.
  @Override
  public Flow<FileEntity> observeByResourceId(final String resourceId) {
    // Same SQL as getByResourceId, but it feeds a Flow instead of a single result.
    final String _sql = "SELECT * FROM files WHERE resource_id = ? LIMIT 1";
    // Bound once here; every rerun of the Flow reuses this same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    // The table name files is what triggers reruns; changes to other tables do not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"files"}, new Callable<FileEntity>() {
      @Override
      @Nullable
      public FileEntity call() throws Exception {
        // Runs on each collection and again after each invalidation of files.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFolderResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_resource_id");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfExists = CursorUtil.getColumnIndexOrThrow(_cursor, "exists");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOcrText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_text");
          final int _cursorIndexOfOcrAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_attempts");
          final int _cursorIndexOfOcrQueuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_queued_at");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesUploadAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_upload_attempts");
          final int _cursorIndexOfHasContentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content_server");
          final int _cursorIndexOfWantedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "wanted_offline");
          final int _cursorIndexOfTrashedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed_at");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final FileEntity _result;
          // A row deleted by remove makes the next run reach this test with an empty cursor, so
          // the Flow emits null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFolderResourceId;
            if (_cursor.isNull(_cursorIndexOfFolderResourceId)) {
              _tmpFolderResourceId = null;
            } else {
              _tmpFolderResourceId = _cursor.getString(_cursorIndexOfFolderResourceId);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Integer _tmpExists;
            // Reads exists the same way as getByResourceId does.
            if (_cursor.isNull(_cursorIndexOfExists)) {
              _tmpExists = null;
            } else {
              _tmpExists = _cursor.getInt(_cursorIndexOfExists);
            }
            final Long _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final boolean _tmpProcessed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpProcessed = _tmp != 0;
            final String _tmpOcrText;
            if (_cursor.isNull(_cursorIndexOfOcrText)) {
              _tmpOcrText = null;
            } else {
              _tmpOcrText = _cursor.getString(_cursorIndexOfOcrText);
            }
            final int _tmpOcrAttempts;
            _tmpOcrAttempts = _cursor.getInt(_cursorIndexOfOcrAttempts);
            final Long _tmpOcrQueuedAt;
            if (_cursor.isNull(_cursorIndexOfOcrQueuedAt)) {
              _tmpOcrQueuedAt = null;
            } else {
              _tmpOcrQueuedAt = _cursor.getLong(_cursorIndexOfOcrQueuedAt);
            }
            final int _tmpBytesUploaded;
            _tmpBytesUploaded = _cursor.getInt(_cursorIndexOfBytesUploaded);
            final int _tmpBytesUploadAttempts;
            _tmpBytesUploadAttempts = _cursor.getInt(_cursorIndexOfBytesUploadAttempts);
            final boolean _tmpHasContentServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasContentServer);
            _tmpHasContentServer = _tmp_1 != 0;
            final boolean _tmpWantedOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWantedOffline);
            _tmpWantedOffline = _tmp_2 != 0;
            final Long _tmpTrashedAt;
            if (_cursor.isNull(_cursorIndexOfTrashedAt)) {
              _tmpTrashedAt = null;
            } else {
              _tmpTrashedAt = _cursor.getLong(_cursorIndexOfTrashedAt);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Builds a new entity on every run, so collectors never share an object between
            // emissions.
            _result = new FileEntity(_tmpId,_tmpResourceId,_tmpUri,_tmpName,_tmpFolderResourceId,_tmpExtension,_tmpSize,_tmpMimeType,_tmpExists,_tmpLastModified,_tmpOwnerId,_tmpCategory,_tmpSyncStatus,_tmpContent,_tmpProcessed,_tmpOcrText,_tmpOcrAttempts,_tmpOcrQueuedAt,_tmpBytesUploaded,_tmpBytesUploadAttempts,_tmpHasContentServer,_tmpWantedOffline,_tmpTrashedAt,_tmpAddedAt,_tmpUpdatedAt);
          } else {
            // While the resource id is missing, each rerun emits null again.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query must outlive the run because the next
          // invalidation reuses it.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, that is, after
      // the Flow and its collectors no longer reach it.
      @Override
      protected void finalize() {
        // Returns the bound query object to Room's pool.
        _statement.release();
      }
    });
  }

  // Keyed on uri. A null uri binds NULL, matches nothing, and the result is null.
  @Override
  public Object getByUri(final String uri, final Continuation<? super FileEntity> $completion) {
    // LIMIT 1 with no ORDER BY: when two rows share a uri, SQLite decides which one is mapped.
    final String _sql = "SELECT * FROM files WHERE uri = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The string is bound as given, so the stored uri must match it character for character.
    if (uri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uri);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // One-shot read on the query executor, like getByResourceId.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileEntity>() {
      @Override
      @Nullable
      public FileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFolderResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_resource_id");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfExists = CursorUtil.getColumnIndexOrThrow(_cursor, "exists");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOcrText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_text");
          final int _cursorIndexOfOcrAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_attempts");
          final int _cursorIndexOfOcrQueuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_queued_at");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesUploadAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_upload_attempts");
          final int _cursorIndexOfHasContentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content_server");
          final int _cursorIndexOfWantedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "wanted_offline");
          final int _cursorIndexOfTrashedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed_at");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final FileEntity _result;
          // An empty cursor, as with an unknown uri, skips the mapping and gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFolderResourceId;
            if (_cursor.isNull(_cursorIndexOfFolderResourceId)) {
              _tmpFolderResourceId = null;
            } else {
              _tmpFolderResourceId = _cursor.getString(_cursorIndexOfFolderResourceId);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Integer _tmpExists;
            if (_cursor.isNull(_cursorIndexOfExists)) {
              _tmpExists = null;
            } else {
              _tmpExists = _cursor.getInt(_cursorIndexOfExists);
            }
            final Long _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final boolean _tmpProcessed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpProcessed = _tmp != 0;
            final String _tmpOcrText;
            if (_cursor.isNull(_cursorIndexOfOcrText)) {
              _tmpOcrText = null;
            } else {
              _tmpOcrText = _cursor.getString(_cursorIndexOfOcrText);
            }
            final int _tmpOcrAttempts;
            _tmpOcrAttempts = _cursor.getInt(_cursorIndexOfOcrAttempts);
            final Long _tmpOcrQueuedAt;
            if (_cursor.isNull(_cursorIndexOfOcrQueuedAt)) {
              _tmpOcrQueuedAt = null;
            } else {
              _tmpOcrQueuedAt = _cursor.getLong(_cursorIndexOfOcrQueuedAt);
            }
            final int _tmpBytesUploaded;
            _tmpBytesUploaded = _cursor.getInt(_cursorIndexOfBytesUploaded);
            final int _tmpBytesUploadAttempts;
            _tmpBytesUploadAttempts = _cursor.getInt(_cursorIndexOfBytesUploadAttempts);
            final boolean _tmpHasContentServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasContentServer);
            _tmpHasContentServer = _tmp_1 != 0;
            final boolean _tmpWantedOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWantedOffline);
            _tmpWantedOffline = _tmp_2 != 0;
            final Long _tmpTrashedAt;
            if (_cursor.isNull(_cursorIndexOfTrashedAt)) {
              _tmpTrashedAt = null;
            } else {
              _tmpTrashedAt = _cursor.getLong(_cursorIndexOfTrashedAt);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Maps the row into the same FileEntity shape as the resource-id readers.
            _result = new FileEntity(_tmpId,_tmpResourceId,_tmpUri,_tmpName,_tmpFolderResourceId,_tmpExtension,_tmpSize,_tmpMimeType,_tmpExists,_tmpLastModified,_tmpOwnerId,_tmpCategory,_tmpSyncStatus,_tmpContent,_tmpProcessed,_tmpOcrText,_tmpOcrAttempts,_tmpOcrQueuedAt,_tmpBytesUploaded,_tmpBytesUploadAttempts,_tmpHasContentServer,_tmpWantedOffline,_tmpTrashedAt,_tmpAddedAt,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released after its one run, as with getByResourceId.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Takes no arguments; the query object is acquired with size 0 and kept until finalize.
  @Override
  public Flow<List<FileEntity>> observeAll() {
    // Only the trash filter applies, so rows with a NULL uri or with exists 0 are still emitted.
    final String _sql = "SELECT * FROM files WHERE trashed_at IS NULL";
    // Zero placeholders, so nothing is bound before the Flow starts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns after any write to files, so trashing a file removes it from the next emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"files"}, new Callable<List<FileEntity>>() {
      @Override
      @NonNull
      public List<FileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFolderResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_resource_id");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfExists = CursorUtil.getColumnIndexOrThrow(_cursor, "exists");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOcrText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_text");
          final int _cursorIndexOfOcrAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_attempts");
          final int _cursorIndexOfOcrQueuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_queued_at");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesUploadAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_upload_attempts");
          final int _cursorIndexOfHasContentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content_server");
          final int _cursorIndexOfWantedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "wanted_offline");
          final int _cursorIndexOfTrashedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed_at");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // The capacity comes from getCount, which is 0 for an empty result; the Flow then emits
          // an empty list, not null.
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and stops
          // after the last.
          while (_cursor.moveToNext()) {
            final FileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFolderResourceId;
            if (_cursor.isNull(_cursorIndexOfFolderResourceId)) {
              _tmpFolderResourceId = null;
            } else {
              _tmpFolderResourceId = _cursor.getString(_cursorIndexOfFolderResourceId);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Integer _tmpExists;
            if (_cursor.isNull(_cursorIndexOfExists)) {
              _tmpExists = null;
            } else {
              _tmpExists = _cursor.getInt(_cursorIndexOfExists);
            }
            final Long _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final boolean _tmpProcessed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpProcessed = _tmp != 0;
            final String _tmpOcrText;
            if (_cursor.isNull(_cursorIndexOfOcrText)) {
              _tmpOcrText = null;
            } else {
              _tmpOcrText = _cursor.getString(_cursorIndexOfOcrText);
            }
            final int _tmpOcrAttempts;
            _tmpOcrAttempts = _cursor.getInt(_cursorIndexOfOcrAttempts);
            final Long _tmpOcrQueuedAt;
            if (_cursor.isNull(_cursorIndexOfOcrQueuedAt)) {
              _tmpOcrQueuedAt = null;
            } else {
              _tmpOcrQueuedAt = _cursor.getLong(_cursorIndexOfOcrQueuedAt);
            }
            final int _tmpBytesUploaded;
            _tmpBytesUploaded = _cursor.getInt(_cursorIndexOfBytesUploaded);
            final int _tmpBytesUploadAttempts;
            _tmpBytesUploadAttempts = _cursor.getInt(_cursorIndexOfBytesUploadAttempts);
            final boolean _tmpHasContentServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasContentServer);
            _tmpHasContentServer = _tmp_1 != 0;
            final boolean _tmpWantedOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWantedOffline);
            _tmpWantedOffline = _tmp_2 != 0;
            final Long _tmpTrashedAt;
            if (_cursor.isNull(_cursorIndexOfTrashedAt)) {
              _tmpTrashedAt = null;
            } else {
              _tmpTrashedAt = _cursor.getLong(_cursorIndexOfTrashedAt);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // One new entity is built for each row.
            _item = new FileEntity(_tmpId,_tmpResourceId,_tmpUri,_tmpName,_tmpFolderResourceId,_tmpExtension,_tmpSize,_tmpMimeType,_tmpExists,_tmpLastModified,_tmpOwnerId,_tmpCategory,_tmpSyncStatus,_tmpContent,_tmpProcessed,_tmpOcrText,_tmpOcrAttempts,_tmpOcrQueuedAt,_tmpBytesUploaded,_tmpBytesUploadAttempts,_tmpHasContentServer,_tmpWantedOffline,_tmpTrashedAt,_tmpAddedAt,_tmpUpdatedAt);
            // Rows are appended in cursor order; no ORDER BY is given, so that order is SQLite's.
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in the other Flow readers, the query stays alive for the next run.
          _cursor.close();
        }
      }

      // Hands the pooled query back once nothing refers to this Flow any longer.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A null folderId binds NULL and emits an empty list, since folder_resource_id = NULL is never
  // true.
  @Override
  public Flow<List<FileEntity>> observeByFolder(final String folderId) {
    // NOCASE folds only ASCII letters, so names starting with accented or non-Latin letters sort
    // by their raw characters.
    final String _sql = "SELECT * FROM files WHERE folder_resource_id = ? AND trashed_at IS NULL ORDER BY name COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The folder id is bound once for the whole life of the Flow; a different folder needs a new
    // call.
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    // Watches files, so moving a file into or out of this folder re-emits the list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"files"}, new Callable<List<FileEntity>>() {
      @Override
      @NonNull
      public List<FileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFolderResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_resource_id");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfExists = CursorUtil.getColumnIndexOrThrow(_cursor, "exists");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOcrText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_text");
          final int _cursorIndexOfOcrAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_attempts");
          final int _cursorIndexOfOcrQueuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_queued_at");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesUploadAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_upload_attempts");
          final int _cursorIndexOfHasContentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content_server");
          final int _cursorIndexOfWantedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "wanted_offline");
          final int _cursorIndexOfTrashedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed_at");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // An empty folder gives an empty list.
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFolderResourceId;
            if (_cursor.isNull(_cursorIndexOfFolderResourceId)) {
              _tmpFolderResourceId = null;
            } else {
              _tmpFolderResourceId = _cursor.getString(_cursorIndexOfFolderResourceId);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Integer _tmpExists;
            if (_cursor.isNull(_cursorIndexOfExists)) {
              _tmpExists = null;
            } else {
              _tmpExists = _cursor.getInt(_cursorIndexOfExists);
            }
            final Long _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final boolean _tmpProcessed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpProcessed = _tmp != 0;
            final String _tmpOcrText;
            if (_cursor.isNull(_cursorIndexOfOcrText)) {
              _tmpOcrText = null;
            } else {
              _tmpOcrText = _cursor.getString(_cursorIndexOfOcrText);
            }
            final int _tmpOcrAttempts;
            _tmpOcrAttempts = _cursor.getInt(_cursorIndexOfOcrAttempts);
            final Long _tmpOcrQueuedAt;
            if (_cursor.isNull(_cursorIndexOfOcrQueuedAt)) {
              _tmpOcrQueuedAt = null;
            } else {
              _tmpOcrQueuedAt = _cursor.getLong(_cursorIndexOfOcrQueuedAt);
            }
            final int _tmpBytesUploaded;
            _tmpBytesUploaded = _cursor.getInt(_cursorIndexOfBytesUploaded);
            final int _tmpBytesUploadAttempts;
            _tmpBytesUploadAttempts = _cursor.getInt(_cursorIndexOfBytesUploadAttempts);
            final boolean _tmpHasContentServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasContentServer);
            _tmpHasContentServer = _tmp_1 != 0;
            final boolean _tmpWantedOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWantedOffline);
            _tmpWantedOffline = _tmp_2 != 0;
            final Long _tmpTrashedAt;
            if (_cursor.isNull(_cursorIndexOfTrashedAt)) {
              _tmpTrashedAt = null;
            } else {
              _tmpTrashedAt = _cursor.getLong(_cursorIndexOfTrashedAt);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Each row in folder order becomes one entity in the list.
            _item = new FileEntity(_tmpId,_tmpResourceId,_tmpUri,_tmpName,_tmpFolderResourceId,_tmpExtension,_tmpSize,_tmpMimeType,_tmpExists,_tmpLastModified,_tmpOwnerId,_tmpCategory,_tmpSyncStatus,_tmpContent,_tmpProcessed,_tmpOcrText,_tmpOcrAttempts,_tmpOcrQueuedAt,_tmpBytesUploaded,_tmpBytesUploadAttempts,_tmpHasContentServer,_tmpWantedOffline,_tmpTrashedAt,_tmpAddedAt,_tmpUpdatedAt);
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

  // One-shot list of every row in the folder, trashed ones included, in whatever order SQLite
  // returns.
  @Override
  public Object getByFolderAll(final String folderId,
      final Continuation<? super List<FileEntity>> $completion) {
    // No trash filter and no order, unlike observeByFolder.
    final String _sql = "SELECT * FROM files WHERE folder_resource_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    // Used only to hand to execute, like the other one-shot readers.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileEntity>>() {
      @Override
      @NonNull
      public List<FileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFolderResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_resource_id");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfExists = CursorUtil.getColumnIndexOrThrow(_cursor, "exists");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOcrText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_text");
          final int _cursorIndexOfOcrAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_attempts");
          final int _cursorIndexOfOcrQueuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_queued_at");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesUploadAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_upload_attempts");
          final int _cursorIndexOfHasContentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content_server");
          final int _cursorIndexOfWantedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "wanted_offline");
          final int _cursorIndexOfTrashedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed_at");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sized from the row count; an empty folder returns an empty list.
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFolderResourceId;
            if (_cursor.isNull(_cursorIndexOfFolderResourceId)) {
              _tmpFolderResourceId = null;
            } else {
              _tmpFolderResourceId = _cursor.getString(_cursorIndexOfFolderResourceId);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Integer _tmpExists;
            if (_cursor.isNull(_cursorIndexOfExists)) {
              _tmpExists = null;
            } else {
              _tmpExists = _cursor.getInt(_cursorIndexOfExists);
            }
            final Long _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final boolean _tmpProcessed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpProcessed = _tmp != 0;
            final String _tmpOcrText;
            if (_cursor.isNull(_cursorIndexOfOcrText)) {
              _tmpOcrText = null;
            } else {
              _tmpOcrText = _cursor.getString(_cursorIndexOfOcrText);
            }
            final int _tmpOcrAttempts;
            _tmpOcrAttempts = _cursor.getInt(_cursorIndexOfOcrAttempts);
            final Long _tmpOcrQueuedAt;
            if (_cursor.isNull(_cursorIndexOfOcrQueuedAt)) {
              _tmpOcrQueuedAt = null;
            } else {
              _tmpOcrQueuedAt = _cursor.getLong(_cursorIndexOfOcrQueuedAt);
            }
            final int _tmpBytesUploaded;
            _tmpBytesUploaded = _cursor.getInt(_cursorIndexOfBytesUploaded);
            final int _tmpBytesUploadAttempts;
            _tmpBytesUploadAttempts = _cursor.getInt(_cursorIndexOfBytesUploadAttempts);
            final boolean _tmpHasContentServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasContentServer);
            _tmpHasContentServer = _tmp_1 != 0;
            final boolean _tmpWantedOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWantedOffline);
            _tmpWantedOffline = _tmp_2 != 0;
            final Long _tmpTrashedAt;
            if (_cursor.isNull(_cursorIndexOfTrashedAt)) {
              _tmpTrashedAt = null;
            } else {
              _tmpTrashedAt = _cursor.getLong(_cursorIndexOfTrashedAt);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Trashed rows come back with their trashed_at set, so a caller can tell them apart.
            _item = new FileEntity(_tmpId,_tmpResourceId,_tmpUri,_tmpName,_tmpFolderResourceId,_tmpExtension,_tmpSize,_tmpMimeType,_tmpExists,_tmpLastModified,_tmpOwnerId,_tmpCategory,_tmpSyncStatus,_tmpContent,_tmpProcessed,_tmpOcrText,_tmpOcrAttempts,_tmpOcrQueuedAt,_tmpBytesUploaded,_tmpBytesUploadAttempts,_tmpHasContentServer,_tmpWantedOffline,_tmpTrashedAt,_tmpAddedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow readers, this releases the query right after its single run.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Ordering by trashed_at DESC puts the latest-trashed file first; files with the same timestamp
  // have no set order.
  @Override
  public Flow<List<FileEntity>> observeTrashed() {
    // Only trashed rows are listed; a file restored by clearTrashed drops out on the next
    // emission.
    final String _sql = "SELECT * FROM files WHERE trashed_at IS NOT NULL ORDER BY trashed_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits after any write to files, including writes that do not touch the trash.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"files"}, new Callable<List<FileEntity>>() {
      @Override
      @NonNull
      public List<FileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFolderResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_resource_id");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfExists = CursorUtil.getColumnIndexOrThrow(_cursor, "exists");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOcrText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_text");
          final int _cursorIndexOfOcrAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_attempts");
          final int _cursorIndexOfOcrQueuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_queued_at");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesUploadAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_upload_attempts");
          final int _cursorIndexOfHasContentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content_server");
          final int _cursorIndexOfWantedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "wanted_offline");
          final int _cursorIndexOfTrashedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed_at");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // An empty trash gives an empty list.
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFolderResourceId;
            if (_cursor.isNull(_cursorIndexOfFolderResourceId)) {
              _tmpFolderResourceId = null;
            } else {
              _tmpFolderResourceId = _cursor.getString(_cursorIndexOfFolderResourceId);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Integer _tmpExists;
            if (_cursor.isNull(_cursorIndexOfExists)) {
              _tmpExists = null;
            } else {
              _tmpExists = _cursor.getInt(_cursorIndexOfExists);
            }
            final Long _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final boolean _tmpProcessed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpProcessed = _tmp != 0;
            final String _tmpOcrText;
            if (_cursor.isNull(_cursorIndexOfOcrText)) {
              _tmpOcrText = null;
            } else {
              _tmpOcrText = _cursor.getString(_cursorIndexOfOcrText);
            }
            final int _tmpOcrAttempts;
            _tmpOcrAttempts = _cursor.getInt(_cursorIndexOfOcrAttempts);
            final Long _tmpOcrQueuedAt;
            if (_cursor.isNull(_cursorIndexOfOcrQueuedAt)) {
              _tmpOcrQueuedAt = null;
            } else {
              _tmpOcrQueuedAt = _cursor.getLong(_cursorIndexOfOcrQueuedAt);
            }
            final int _tmpBytesUploaded;
            _tmpBytesUploaded = _cursor.getInt(_cursorIndexOfBytesUploaded);
            final int _tmpBytesUploadAttempts;
            _tmpBytesUploadAttempts = _cursor.getInt(_cursorIndexOfBytesUploadAttempts);
            final boolean _tmpHasContentServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasContentServer);
            _tmpHasContentServer = _tmp_1 != 0;
            final boolean _tmpWantedOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWantedOffline);
            _tmpWantedOffline = _tmp_2 != 0;
            final Long _tmpTrashedAt;
            if (_cursor.isNull(_cursorIndexOfTrashedAt)) {
              _tmpTrashedAt = null;
            } else {
              _tmpTrashedAt = _cursor.getLong(_cursorIndexOfTrashedAt);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new FileEntity(_tmpId,_tmpResourceId,_tmpUri,_tmpName,_tmpFolderResourceId,_tmpExtension,_tmpSize,_tmpMimeType,_tmpExists,_tmpLastModified,_tmpOwnerId,_tmpCategory,_tmpSyncStatus,_tmpContent,_tmpProcessed,_tmpOcrText,_tmpOcrAttempts,_tmpOcrQueuedAt,_tmpBytesUploaded,_tmpBytesUploadAttempts,_tmpHasContentServer,_tmpWantedOffline,_tmpTrashedAt,_tmpAddedAt,_tmpUpdatedAt);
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

  // COUNT(*) always yields one row, so an empty trash emits 0.
  @Override
  public Flow<Integer> observeTrashedCount() {
    // Counts the same rows that observeTrashed lists.
    final String _sql = "SELECT COUNT(*) FROM files WHERE trashed_at IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"files"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // A COUNT query always returns one row, so moveToFirst succeeds.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // The count is read from column 0, the only column of the result.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // exists = 1 excludes both 0 and NULL, because NULL = 1 is not true in SQL.
  @Override
  public Object getUnprocessed(final Continuation<? super List<FileEntity>> $completion) {
    // Newest first by added_at. A file with exists NULL stays out until exists is set to 1, for
    // example by attachDownloaded.
    final String _sql = "SELECT * FROM files WHERE trashed_at IS NULL AND `exists` = 1 AND uri IS NOT NULL AND processed = 0 ORDER BY added_at DESC";
    // Zero placeholders; the filter is fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileEntity>>() {
      @Override
      @NonNull
      public List<FileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFolderResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_resource_id");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfExists = CursorUtil.getColumnIndexOrThrow(_cursor, "exists");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOcrText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_text");
          final int _cursorIndexOfOcrAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_attempts");
          final int _cursorIndexOfOcrQueuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_queued_at");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesUploadAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_upload_attempts");
          final int _cursorIndexOfHasContentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content_server");
          final int _cursorIndexOfWantedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "wanted_offline");
          final int _cursorIndexOfTrashedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed_at");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sized from the number of pending files; none gives an empty list.
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFolderResourceId;
            if (_cursor.isNull(_cursorIndexOfFolderResourceId)) {
              _tmpFolderResourceId = null;
            } else {
              _tmpFolderResourceId = _cursor.getString(_cursorIndexOfFolderResourceId);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Integer _tmpExists;
            if (_cursor.isNull(_cursorIndexOfExists)) {
              _tmpExists = null;
            } else {
              _tmpExists = _cursor.getInt(_cursorIndexOfExists);
            }
            final Long _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final boolean _tmpProcessed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpProcessed = _tmp != 0;
            final String _tmpOcrText;
            if (_cursor.isNull(_cursorIndexOfOcrText)) {
              _tmpOcrText = null;
            } else {
              _tmpOcrText = _cursor.getString(_cursorIndexOfOcrText);
            }
            final int _tmpOcrAttempts;
            _tmpOcrAttempts = _cursor.getInt(_cursorIndexOfOcrAttempts);
            final Long _tmpOcrQueuedAt;
            if (_cursor.isNull(_cursorIndexOfOcrQueuedAt)) {
              _tmpOcrQueuedAt = null;
            } else {
              _tmpOcrQueuedAt = _cursor.getLong(_cursorIndexOfOcrQueuedAt);
            }
            final int _tmpBytesUploaded;
            _tmpBytesUploaded = _cursor.getInt(_cursorIndexOfBytesUploaded);
            final int _tmpBytesUploadAttempts;
            _tmpBytesUploadAttempts = _cursor.getInt(_cursorIndexOfBytesUploadAttempts);
            final boolean _tmpHasContentServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasContentServer);
            _tmpHasContentServer = _tmp_1 != 0;
            final boolean _tmpWantedOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWantedOffline);
            _tmpWantedOffline = _tmp_2 != 0;
            final Long _tmpTrashedAt;
            if (_cursor.isNull(_cursorIndexOfTrashedAt)) {
              _tmpTrashedAt = null;
            } else {
              _tmpTrashedAt = _cursor.getLong(_cursorIndexOfTrashedAt);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Each pending file becomes one entity, newest added first.
            _item = new FileEntity(_tmpId,_tmpResourceId,_tmpUri,_tmpName,_tmpFolderResourceId,_tmpExtension,_tmpSize,_tmpMimeType,_tmpExists,_tmpLastModified,_tmpOwnerId,_tmpCategory,_tmpSyncStatus,_tmpContent,_tmpProcessed,_tmpOcrText,_tmpOcrAttempts,_tmpOcrQueuedAt,_tmpBytesUploaded,_tmpBytesUploadAttempts,_tmpHasContentServer,_tmpWantedOffline,_tmpTrashedAt,_tmpAddedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after this one run, as in the other suspend readers.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reruns after any write to files, so even a rename re-emits the same count.
  @Override
  public Flow<Integer> observeUnprocessedCount() {
    // Same filter as getUnprocessed and markAllProcessed, without the ORDER BY, which a count does
    // not need.
    final String _sql = "SELECT COUNT(*) FROM files WHERE trashed_at IS NULL AND `exists` = 1 AND uri IS NOT NULL AND processed = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits a new value each time files is invalidated, even when the number has not changed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"files"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always produces one row, so this branch runs on every emission.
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Earliest ocr_queued_at comes first, and added_at breaks ties. Two files queued at 100, one
  // added at 50 and one at 40, come out with the file added at 40 first.
  @Override
  public Object getOcrAutoCandidates(final Continuation<? super List<FileEntity>> $completion) {
    // The filter checks trash, the queue mark and attempts only; it does not test uri or exists.
    final String _sql = "SELECT * FROM files WHERE trashed_at IS NULL AND ocr_queued_at IS NOT NULL AND ocr_attempts < 3 ORDER BY ocr_queued_at, added_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileEntity>>() {
      @Override
      @NonNull
      public List<FileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFolderResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_resource_id");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfExists = CursorUtil.getColumnIndexOrThrow(_cursor, "exists");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOcrText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_text");
          final int _cursorIndexOfOcrAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_attempts");
          final int _cursorIndexOfOcrQueuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_queued_at");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesUploadAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_upload_attempts");
          final int _cursorIndexOfHasContentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content_server");
          final int _cursorIndexOfWantedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "wanted_offline");
          final int _cursorIndexOfTrashedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed_at");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // No queued files gives an empty list.
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFolderResourceId;
            if (_cursor.isNull(_cursorIndexOfFolderResourceId)) {
              _tmpFolderResourceId = null;
            } else {
              _tmpFolderResourceId = _cursor.getString(_cursorIndexOfFolderResourceId);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Integer _tmpExists;
            if (_cursor.isNull(_cursorIndexOfExists)) {
              _tmpExists = null;
            } else {
              _tmpExists = _cursor.getInt(_cursorIndexOfExists);
            }
            final Long _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final boolean _tmpProcessed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpProcessed = _tmp != 0;
            final String _tmpOcrText;
            if (_cursor.isNull(_cursorIndexOfOcrText)) {
              _tmpOcrText = null;
            } else {
              _tmpOcrText = _cursor.getString(_cursorIndexOfOcrText);
            }
            final int _tmpOcrAttempts;
            _tmpOcrAttempts = _cursor.getInt(_cursorIndexOfOcrAttempts);
            final Long _tmpOcrQueuedAt;
            if (_cursor.isNull(_cursorIndexOfOcrQueuedAt)) {
              _tmpOcrQueuedAt = null;
            } else {
              _tmpOcrQueuedAt = _cursor.getLong(_cursorIndexOfOcrQueuedAt);
            }
            final int _tmpBytesUploaded;
            _tmpBytesUploaded = _cursor.getInt(_cursorIndexOfBytesUploaded);
            final int _tmpBytesUploadAttempts;
            _tmpBytesUploadAttempts = _cursor.getInt(_cursorIndexOfBytesUploadAttempts);
            final boolean _tmpHasContentServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasContentServer);
            _tmpHasContentServer = _tmp_1 != 0;
            final boolean _tmpWantedOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWantedOffline);
            _tmpWantedOffline = _tmp_2 != 0;
            final Long _tmpTrashedAt;
            if (_cursor.isNull(_cursorIndexOfTrashedAt)) {
              _tmpTrashedAt = null;
            } else {
              _tmpTrashedAt = _cursor.getLong(_cursorIndexOfTrashedAt);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Candidates are mapped in queue order.
            _item = new FileEntity(_tmpId,_tmpResourceId,_tmpUri,_tmpName,_tmpFolderResourceId,_tmpExtension,_tmpSize,_tmpMimeType,_tmpExists,_tmpLastModified,_tmpOwnerId,_tmpCategory,_tmpSyncStatus,_tmpContent,_tmpProcessed,_tmpOcrText,_tmpOcrAttempts,_tmpOcrQueuedAt,_tmpBytesUploaded,_tmpBytesUploadAttempts,_tmpHasContentServer,_tmpWantedOffline,_tmpTrashedAt,_tmpAddedAt,_tmpUpdatedAt);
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

  // exists IS NULL OR exists != 0 treats an unknown state as present; only an explicit 0 drops the
  // file. A row with exists NULL passes, a row with exists 0 fails.
  @Override
  public Object getBytesUploadCandidates(final Continuation<? super List<FileEntity>> $completion) {
    // Both bytes_uploaded = 0 and has_content_server = 0 are required, so a file the server
    // already holds is skipped even if it was never uploaded from this device. Oldest added comes
    // first.
    final String _sql = "SELECT * FROM files WHERE trashed_at IS NULL AND uri IS NOT NULL AND (`exists` IS NULL OR `exists` != 0) AND bytes_uploaded = 0 AND has_content_server = 0 AND bytes_upload_attempts < 3 ORDER BY added_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileEntity>>() {
      @Override
      @NonNull
      public List<FileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFolderResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_resource_id");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfExists = CursorUtil.getColumnIndexOrThrow(_cursor, "exists");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOcrText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_text");
          final int _cursorIndexOfOcrAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_attempts");
          final int _cursorIndexOfOcrQueuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_queued_at");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesUploadAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_upload_attempts");
          final int _cursorIndexOfHasContentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content_server");
          final int _cursorIndexOfWantedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "wanted_offline");
          final int _cursorIndexOfTrashedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed_at");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // An empty list means nothing is waiting to upload.
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFolderResourceId;
            if (_cursor.isNull(_cursorIndexOfFolderResourceId)) {
              _tmpFolderResourceId = null;
            } else {
              _tmpFolderResourceId = _cursor.getString(_cursorIndexOfFolderResourceId);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Integer _tmpExists;
            if (_cursor.isNull(_cursorIndexOfExists)) {
              _tmpExists = null;
            } else {
              _tmpExists = _cursor.getInt(_cursorIndexOfExists);
            }
            final Long _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final boolean _tmpProcessed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpProcessed = _tmp != 0;
            final String _tmpOcrText;
            if (_cursor.isNull(_cursorIndexOfOcrText)) {
              _tmpOcrText = null;
            } else {
              _tmpOcrText = _cursor.getString(_cursorIndexOfOcrText);
            }
            final int _tmpOcrAttempts;
            _tmpOcrAttempts = _cursor.getInt(_cursorIndexOfOcrAttempts);
            final Long _tmpOcrQueuedAt;
            if (_cursor.isNull(_cursorIndexOfOcrQueuedAt)) {
              _tmpOcrQueuedAt = null;
            } else {
              _tmpOcrQueuedAt = _cursor.getLong(_cursorIndexOfOcrQueuedAt);
            }
            final int _tmpBytesUploaded;
            _tmpBytesUploaded = _cursor.getInt(_cursorIndexOfBytesUploaded);
            final int _tmpBytesUploadAttempts;
            _tmpBytesUploadAttempts = _cursor.getInt(_cursorIndexOfBytesUploadAttempts);
            final boolean _tmpHasContentServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasContentServer);
            _tmpHasContentServer = _tmp_1 != 0;
            final boolean _tmpWantedOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWantedOffline);
            _tmpWantedOffline = _tmp_2 != 0;
            final Long _tmpTrashedAt;
            if (_cursor.isNull(_cursorIndexOfTrashedAt)) {
              _tmpTrashedAt = null;
            } else {
              _tmpTrashedAt = _cursor.getLong(_cursorIndexOfTrashedAt);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Each candidate is mapped with its attempt count, which the caller can read from the
            // entity.
            _item = new FileEntity(_tmpId,_tmpResourceId,_tmpUri,_tmpName,_tmpFolderResourceId,_tmpExtension,_tmpSize,_tmpMimeType,_tmpExists,_tmpLastModified,_tmpOwnerId,_tmpCategory,_tmpSyncStatus,_tmpContent,_tmpProcessed,_tmpOcrText,_tmpOcrAttempts,_tmpOcrQueuedAt,_tmpBytesUploaded,_tmpBytesUploadAttempts,_tmpHasContentServer,_tmpWantedOffline,_tmpTrashedAt,_tmpAddedAt,_tmpUpdatedAt);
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

  // Least recently updated comes first. attachDownloaded sets a uri, so a downloaded file drops
  // out on the next call.
  @Override
  public Object getOfflineWantedCandidates(
      final Continuation<? super List<FileEntity>> $completion) {
    // uri IS NULL is the test for "no local copy"; the exists flag is not checked.
    final String _sql = "SELECT * FROM files WHERE trashed_at IS NULL AND wanted_offline = 1 AND uri IS NULL ORDER BY updated_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileEntity>>() {
      @Override
      @NonNull
      public List<FileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFolderResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_resource_id");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfExists = CursorUtil.getColumnIndexOrThrow(_cursor, "exists");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOcrText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_text");
          final int _cursorIndexOfOcrAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_attempts");
          final int _cursorIndexOfOcrQueuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_queued_at");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesUploadAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_upload_attempts");
          final int _cursorIndexOfHasContentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content_server");
          final int _cursorIndexOfWantedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "wanted_offline");
          final int _cursorIndexOfTrashedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed_at");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // No wanted files gives an empty list.
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFolderResourceId;
            if (_cursor.isNull(_cursorIndexOfFolderResourceId)) {
              _tmpFolderResourceId = null;
            } else {
              _tmpFolderResourceId = _cursor.getString(_cursorIndexOfFolderResourceId);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Integer _tmpExists;
            if (_cursor.isNull(_cursorIndexOfExists)) {
              _tmpExists = null;
            } else {
              _tmpExists = _cursor.getInt(_cursorIndexOfExists);
            }
            final Long _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final boolean _tmpProcessed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpProcessed = _tmp != 0;
            final String _tmpOcrText;
            if (_cursor.isNull(_cursorIndexOfOcrText)) {
              _tmpOcrText = null;
            } else {
              _tmpOcrText = _cursor.getString(_cursorIndexOfOcrText);
            }
            final int _tmpOcrAttempts;
            _tmpOcrAttempts = _cursor.getInt(_cursorIndexOfOcrAttempts);
            final Long _tmpOcrQueuedAt;
            if (_cursor.isNull(_cursorIndexOfOcrQueuedAt)) {
              _tmpOcrQueuedAt = null;
            } else {
              _tmpOcrQueuedAt = _cursor.getLong(_cursorIndexOfOcrQueuedAt);
            }
            final int _tmpBytesUploaded;
            _tmpBytesUploaded = _cursor.getInt(_cursorIndexOfBytesUploaded);
            final int _tmpBytesUploadAttempts;
            _tmpBytesUploadAttempts = _cursor.getInt(_cursorIndexOfBytesUploadAttempts);
            final boolean _tmpHasContentServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasContentServer);
            _tmpHasContentServer = _tmp_1 != 0;
            final boolean _tmpWantedOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWantedOffline);
            _tmpWantedOffline = _tmp_2 != 0;
            final Long _tmpTrashedAt;
            if (_cursor.isNull(_cursorIndexOfTrashedAt)) {
              _tmpTrashedAt = null;
            } else {
              _tmpTrashedAt = _cursor.getLong(_cursorIndexOfTrashedAt);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Entities come back with a null uri, the condition that selected them.
            _item = new FileEntity(_tmpId,_tmpResourceId,_tmpUri,_tmpName,_tmpFolderResourceId,_tmpExtension,_tmpSize,_tmpMimeType,_tmpExists,_tmpLastModified,_tmpOwnerId,_tmpCategory,_tmpSyncStatus,_tmpContent,_tmpProcessed,_tmpOcrText,_tmpOcrAttempts,_tmpOcrQueuedAt,_tmpBytesUploaded,_tmpBytesUploadAttempts,_tmpHasContentServer,_tmpWantedOffline,_tmpTrashedAt,_tmpAddedAt,_tmpUpdatedAt);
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

  // The cutoff is bound before execute; the query object is released after its one run, as in the
  // other one-shot reads.
  @Override
  public Object releasableOlderThan(final long cutoff,
      final Continuation<? super List<FileEntity>> $completion) {
    // COALESCE uses last_modified when present, else added_at. With cutoff 600, a row with
    // last_modified NULL and added_at 500 qualifies, while a row with last_modified 700 does not,
    // whatever its added_at.
    final String _sql = "SELECT * FROM files WHERE trashed_at IS NULL AND uri IS NOT NULL AND (`exists` IS NULL OR `exists` != 0) AND (has_content_server = 1 OR bytes_uploaded = 1) AND COALESCE(last_modified, added_at) < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder is the cutoff, compared strictly, so a time equal to it is not older.
    _statement.bindLong(_argIndex, cutoff);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileEntity>>() {
      @Override
      @NonNull
      public List<FileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFolderResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_resource_id");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfExists = CursorUtil.getColumnIndexOrThrow(_cursor, "exists");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
          final int _cursorIndexOfOcrText = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_text");
          final int _cursorIndexOfOcrAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_attempts");
          final int _cursorIndexOfOcrQueuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_queued_at");
          final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_uploaded");
          final int _cursorIndexOfBytesUploadAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes_upload_attempts");
          final int _cursorIndexOfHasContentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "has_content_server");
          final int _cursorIndexOfWantedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "wanted_offline");
          final int _cursorIndexOfTrashedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed_at");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // No releasable files gives an empty list.
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFolderResourceId;
            if (_cursor.isNull(_cursorIndexOfFolderResourceId)) {
              _tmpFolderResourceId = null;
            } else {
              _tmpFolderResourceId = _cursor.getString(_cursorIndexOfFolderResourceId);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Integer _tmpExists;
            if (_cursor.isNull(_cursorIndexOfExists)) {
              _tmpExists = null;
            } else {
              _tmpExists = _cursor.getInt(_cursorIndexOfExists);
            }
            final Long _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final boolean _tmpProcessed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProcessed);
            _tmpProcessed = _tmp != 0;
            final String _tmpOcrText;
            if (_cursor.isNull(_cursorIndexOfOcrText)) {
              _tmpOcrText = null;
            } else {
              _tmpOcrText = _cursor.getString(_cursorIndexOfOcrText);
            }
            final int _tmpOcrAttempts;
            _tmpOcrAttempts = _cursor.getInt(_cursorIndexOfOcrAttempts);
            final Long _tmpOcrQueuedAt;
            if (_cursor.isNull(_cursorIndexOfOcrQueuedAt)) {
              _tmpOcrQueuedAt = null;
            } else {
              _tmpOcrQueuedAt = _cursor.getLong(_cursorIndexOfOcrQueuedAt);
            }
            final int _tmpBytesUploaded;
            _tmpBytesUploaded = _cursor.getInt(_cursorIndexOfBytesUploaded);
            final int _tmpBytesUploadAttempts;
            _tmpBytesUploadAttempts = _cursor.getInt(_cursorIndexOfBytesUploadAttempts);
            final boolean _tmpHasContentServer;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasContentServer);
            _tmpHasContentServer = _tmp_1 != 0;
            final boolean _tmpWantedOffline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWantedOffline);
            _tmpWantedOffline = _tmp_2 != 0;
            final Long _tmpTrashedAt;
            if (_cursor.isNull(_cursorIndexOfTrashedAt)) {
              _tmpTrashedAt = null;
            } else {
              _tmpTrashedAt = _cursor.getLong(_cursorIndexOfTrashedAt);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Every returned entity has a uri and a server copy or uploaded flag, as the filter
            // requires.
            _item = new FileEntity(_tmpId,_tmpResourceId,_tmpUri,_tmpName,_tmpFolderResourceId,_tmpExtension,_tmpSize,_tmpMimeType,_tmpExists,_tmpLastModified,_tmpOwnerId,_tmpCategory,_tmpSyncStatus,_tmpContent,_tmpProcessed,_tmpOcrText,_tmpOcrAttempts,_tmpOcrQueuedAt,_tmpBytesUploaded,_tmpBytesUploadAttempts,_tmpHasContentServer,_tmpWantedOffline,_tmpTrashedAt,_tmpAddedAt,_tmpUpdatedAt);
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

  // Runs the caller's query object directly and does not release it; it is not taken from the pool
  // here.
  @Override
  public Flow<List<FileEntity>> observeSearch(final SupportSQLiteQuery query) {
    // Reruns when files or resource_facts change; writes to other tables the query reads do not
    // trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"files",
        "resource_facts"}, new Callable<List<FileEntity>>() {
      @Override
      @NonNull
      public List<FileEntity> call() throws Exception {
        // Any SQL and arguments the caller built are run as they are.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // A search with no matches gives an empty list.
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileEntity _item;
            // Rows go through the converter below, so the raw query may select any subset of the
            // files columns.
            _item = __entityCursorConverter_comSynovexMobileDataLocalEntityFileEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Empty because every column maps to a string, number or boolean without a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty immutable list.
    return Collections.emptyList();
  }

  // Looks up each column by name. Where getColumnIndex returns -1, it fills in 0, false or null
  // instead of throwing. A search that selects only id and name yields entities with size 0,
  // processed false and uri null.
  private FileEntity __entityCursorConverter_comSynovexMobileDataLocalEntityFileEntity(
      @NonNull final Cursor cursor) {
    final FileEntity _entity;
    // Indices are looked up on every call, once per row, unlike the list readers that look them up
    // once per query.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfResourceId = CursorUtil.getColumnIndex(cursor, "resource_id");
    final int _cursorIndexOfUri = CursorUtil.getColumnIndex(cursor, "uri");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfFolderResourceId = CursorUtil.getColumnIndex(cursor, "folder_resource_id");
    final int _cursorIndexOfExtension = CursorUtil.getColumnIndex(cursor, "extension");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndex(cursor, "size");
    final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(cursor, "mime_type");
    final int _cursorIndexOfExists = CursorUtil.getColumnIndex(cursor, "exists");
    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndex(cursor, "last_modified");
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(cursor, "owner_id");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(cursor, "category");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(cursor, "sync_status");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    final int _cursorIndexOfProcessed = CursorUtil.getColumnIndex(cursor, "processed");
    final int _cursorIndexOfOcrText = CursorUtil.getColumnIndex(cursor, "ocr_text");
    final int _cursorIndexOfOcrAttempts = CursorUtil.getColumnIndex(cursor, "ocr_attempts");
    final int _cursorIndexOfOcrQueuedAt = CursorUtil.getColumnIndex(cursor, "ocr_queued_at");
    final int _cursorIndexOfBytesUploaded = CursorUtil.getColumnIndex(cursor, "bytes_uploaded");
    final int _cursorIndexOfBytesUploadAttempts = CursorUtil.getColumnIndex(cursor, "bytes_upload_attempts");
    final int _cursorIndexOfHasContentServer = CursorUtil.getColumnIndex(cursor, "has_content_server");
    final int _cursorIndexOfWantedOffline = CursorUtil.getColumnIndex(cursor, "wanted_offline");
    final int _cursorIndexOfTrashedAt = CursorUtil.getColumnIndex(cursor, "trashed_at");
    final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndex(cursor, "added_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updated_at");
    final long _tmpId;
    // A missing id column gives 0, the same value the insert path treats as "no id yet".
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpResourceId;
    if (_cursorIndexOfResourceId == -1) {
      _tmpResourceId = null;
    } else {
      // A column that is present but NULL and a column that is absent both map to null for
      // nullable fields.
      if (cursor.isNull(_cursorIndexOfResourceId)) {
        _tmpResourceId = null;
      } else {
        _tmpResourceId = cursor.getString(_cursorIndexOfResourceId);
      }
    }
    final String _tmpUri;
    if (_cursorIndexOfUri == -1) {
      _tmpUri = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUri)) {
        _tmpUri = null;
      } else {
        _tmpUri = cursor.getString(_cursorIndexOfUri);
      }
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final String _tmpFolderResourceId;
    if (_cursorIndexOfFolderResourceId == -1) {
      _tmpFolderResourceId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFolderResourceId)) {
        _tmpFolderResourceId = null;
      } else {
        _tmpFolderResourceId = cursor.getString(_cursorIndexOfFolderResourceId);
      }
    }
    final String _tmpExtension;
    if (_cursorIndexOfExtension == -1) {
      _tmpExtension = null;
    } else {
      if (cursor.isNull(_cursorIndexOfExtension)) {
        _tmpExtension = null;
      } else {
        _tmpExtension = cursor.getString(_cursorIndexOfExtension);
      }
    }
    final long _tmpSize;
    // A missing size becomes 0, so a zero here can also mean the column was not selected.
    if (_cursorIndexOfSize == -1) {
      _tmpSize = 0;
    } else {
      _tmpSize = cursor.getLong(_cursorIndexOfSize);
    }
    final String _tmpMimeType;
    if (_cursorIndexOfMimeType == -1) {
      _tmpMimeType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMimeType)) {
        _tmpMimeType = null;
      } else {
        _tmpMimeType = cursor.getString(_cursorIndexOfMimeType);
      }
    }
    // exists falls back to null, which the upload and release queries count as present.
    final Integer _tmpExists;
    if (_cursorIndexOfExists == -1) {
      _tmpExists = null;
    } else {
      if (cursor.isNull(_cursorIndexOfExists)) {
        _tmpExists = null;
      } else {
        _tmpExists = cursor.getInt(_cursorIndexOfExists);
      }
    }
    final Long _tmpLastModified;
    if (_cursorIndexOfLastModified == -1) {
      _tmpLastModified = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLastModified)) {
        _tmpLastModified = null;
      } else {
        _tmpLastModified = cursor.getLong(_cursorIndexOfLastModified);
      }
    }
    final String _tmpOwnerId;
    if (_cursorIndexOfOwnerId == -1) {
      _tmpOwnerId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOwnerId)) {
        _tmpOwnerId = null;
      } else {
        _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
      }
    }
    final String _tmpCategory;
    if (_cursorIndexOfCategory == -1) {
      _tmpCategory = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCategory)) {
        _tmpCategory = null;
      } else {
        _tmpCategory = cursor.getString(_cursorIndexOfCategory);
      }
    }
    final String _tmpSyncStatus;
    if (_cursorIndexOfSyncStatus == -1) {
      _tmpSyncStatus = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = cursor.getString(_cursorIndexOfSyncStatus);
      }
    }
    final String _tmpContent;
    if (_cursorIndexOfContent == -1) {
      _tmpContent = null;
    } else {
      if (cursor.isNull(_cursorIndexOfContent)) {
        _tmpContent = null;
      } else {
        _tmpContent = cursor.getString(_cursorIndexOfContent);
      }
    }
    final boolean _tmpProcessed;
    // A missing boolean column reads as false. A search that omits processed reports every file as
    // unprocessed.
    if (_cursorIndexOfProcessed == -1) {
      _tmpProcessed = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfProcessed);
      _tmpProcessed = _tmp != 0;
    }
    final String _tmpOcrText;
    if (_cursorIndexOfOcrText == -1) {
      _tmpOcrText = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOcrText)) {
        _tmpOcrText = null;
      } else {
        _tmpOcrText = cursor.getString(_cursorIndexOfOcrText);
      }
    }
    final int _tmpOcrAttempts;
    if (_cursorIndexOfOcrAttempts == -1) {
      // A missing ocr_attempts reads as 0.
      _tmpOcrAttempts = 0;
    } else {
      _tmpOcrAttempts = cursor.getInt(_cursorIndexOfOcrAttempts);
    }
    final Long _tmpOcrQueuedAt;
    if (_cursorIndexOfOcrQueuedAt == -1) {
      _tmpOcrQueuedAt = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOcrQueuedAt)) {
        _tmpOcrQueuedAt = null;
      } else {
        _tmpOcrQueuedAt = cursor.getLong(_cursorIndexOfOcrQueuedAt);
      }
    }
    // A missing bytes_uploaded reads as 0, the "not uploaded" value the queries test for.
    final int _tmpBytesUploaded;
    if (_cursorIndexOfBytesUploaded == -1) {
      _tmpBytesUploaded = 0;
    } else {
      _tmpBytesUploaded = cursor.getInt(_cursorIndexOfBytesUploaded);
    }
    final int _tmpBytesUploadAttempts;
    if (_cursorIndexOfBytesUploadAttempts == -1) {
      _tmpBytesUploadAttempts = 0;
    } else {
      _tmpBytesUploadAttempts = cursor.getInt(_cursorIndexOfBytesUploadAttempts);
    }
    final boolean _tmpHasContentServer;
    if (_cursorIndexOfHasContentServer == -1) {
      _tmpHasContentServer = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfHasContentServer);
      _tmpHasContentServer = _tmp_1 != 0;
    }
    final boolean _tmpWantedOffline;
    if (_cursorIndexOfWantedOffline == -1) {
      _tmpWantedOffline = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfWantedOffline);
      _tmpWantedOffline = _tmp_2 != 0;
    }
    final Long _tmpTrashedAt;
    if (_cursorIndexOfTrashedAt == -1) {
      _tmpTrashedAt = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTrashedAt)) {
        _tmpTrashedAt = null;
      } else {
        _tmpTrashedAt = cursor.getLong(_cursorIndexOfTrashedAt);
      }
    }
    final long _tmpAddedAt;
    // A missing added_at or updated_at defaults to 0.
    if (_cursorIndexOfAddedAt == -1) {
      _tmpAddedAt = 0;
    } else {
      _tmpAddedAt = cursor.getLong(_cursorIndexOfAddedAt);
    }
    final long _tmpUpdatedAt;
    if (_cursorIndexOfUpdatedAt == -1) {
      _tmpUpdatedAt = 0;
    } else {
      _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
    }
    // Uses the same constructor order as the other readers, so every path returns the same
    // FileEntity shape.
    _entity = new FileEntity(_tmpId,_tmpResourceId,_tmpUri,_tmpName,_tmpFolderResourceId,_tmpExtension,_tmpSize,_tmpMimeType,_tmpExists,_tmpLastModified,_tmpOwnerId,_tmpCategory,_tmpSyncStatus,_tmpContent,_tmpProcessed,_tmpOcrText,_tmpOcrAttempts,_tmpOcrQueuedAt,_tmpBytesUploaded,_tmpBytesUploadAttempts,_tmpHasContentServer,_tmpWantedOffline,_tmpTrashedAt,_tmpAddedAt,_tmpUpdatedAt);
    return _entity;
  }
}
