/*
 * Stores and reads directed links between resources in the resource_links table of a Room
 * database. Each link carries a type, a confidence score, its creator and an update time. Both
 * writes run as suspend calls through CoroutinesRoom, and each one is wrapped in its own
 * transaction. Both reads select every link that has the given id at either end, highest
 * confidence first: one returns a Flow that re-runs whenever resource_links changes, and the other
 * returns a single snapshot. The insert adapter and the shared delete statement are built once in
 * the constructor and reused by every call.
 */
package com.synovex.mobile.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synovex.mobile.data.local.entity.ResourceLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LinksDao_Impl implements LinksDao {
  // Database that every query and statement here runs against; it also owns the transactions that
  // the write methods open and close.
  private final RoomDatabase db;

  // Reused for every batch insert. It prepares the INSERT text once and rebinds it for each entity
  // in the list.
  private final EntityInsertionAdapter<ResourceLink> __insertionAdapterOfResourceLink;

  // Shared DELETE statement that is acquired and released around each call, so that two callers
  // never bind into the same compiled statement at once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForResource;

  public LinksDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfResourceLink = new EntityInsertionAdapter<ResourceLink>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 inserts NULL for
        // id, while any other id, say 42, is stored as 42. OR ABORT makes a constraint conflict
        // fail the statement.
        return "INSERT OR ABORT INTO `resource_links` (`id`,`from_id`,`to_id`,`link_type`,`confidence`,`created_by`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ResourceLink entity) {
        // Bind positions 1 to 7 must follow the column list in the query above; reordering either
        // one without the other puts values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getFromId());
        statement.bindString(3, entity.getToId());
        statement.bindString(4, entity.getLinkType());
        statement.bindDouble(5, entity.getConfidence());
        statement.bindString(6, entity.getCreatedBy());
        statement.bindLong(7, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteForResource = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // One id matches links in both directions. A link whose from_id and to_id are both that id
        // is a single row, so it is deleted once.
        final String _query = "DELETE FROM resource_links WHERE from_id = ? OR to_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<ResourceLink> links,
      final Continuation<? super Unit> $completion) {
    // All links are inserted in one transaction. If any row fails, setTransactionSuccessful is
    // never reached and endTransaction rolls back the rows already written, so either the whole
    // list is stored or none of it. An empty list commits with nothing written.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfResourceLink.insert(links);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteForResource(final String resourceId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The same id is bound to both placeholders, so a link is removed whether the resource is
        // its source or its target.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForResource.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, resourceId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, resourceId);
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
          // Released in an outer finally, so the shared statement is handed back even when the
          // delete or the transaction throws.
          __preparedStmtOfDeleteForResource.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ResourceLink>> observeForResource(final String resourceId) {
    // Rows are sorted from highest to lowest confidence; the SQL sets no order among rows with
    // equal confidence.
    final String _sql = "\n"
            + "        SELECT * FROM resource_links\n"
            + "        WHERE from_id = ? OR to_id = ?\n"
            + "        ORDER BY confidence DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, resourceId);
    _argIndex = 2;
    _statement.bindString(_argIndex, resourceId);
    // The Flow watches the resource_links table and re-runs this callable after each change to it,
    // emitting a fresh list each time. The false flag means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(db, false, new String[] {"resource_links"}, new Callable<List<ResourceLink>>() {
      @Override
      @NonNull
      public List<ResourceLink> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
          final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "link_type");
          final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // The list is sized from the cursor's row count. When no rows match, the loop never runs
          // and an empty list is returned, not null.
          final List<ResourceLink> _result = new ArrayList<ResourceLink>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceLink _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFromId;
            _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            final String _tmpToId;
            _tmpToId = _cursor.getString(_cursorIndexOfToId);
            final String _tmpLinkType;
            _tmpLinkType = _cursor.getString(_cursorIndexOfLinkType);
            final double _tmpConfidence;
            _tmpConfidence = _cursor.getDouble(_cursorIndexOfConfidence);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Constructor arguments follow the column order id, from_id, to_id, link_type,
            // confidence, created_by, updated_at, so any change to ResourceLink's constructor must
            // be mirrored here.
            _item = new ResourceLink(_tmpId,_tmpFromId,_tmpToId,_tmpLinkType,_tmpConfidence,_tmpCreatedBy,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is needed for every re-run of the Flow, so it can be released only when
        // this callable itself is finalized, not after one read.
        _statement.release();
      }
    });
  }

  @Override
  public Object getForResource(final String resourceId,
      final Continuation<? super List<ResourceLink>> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM resource_links\n"
            + "        WHERE from_id = ? OR to_id = ?\n"
            + "        ORDER BY confidence DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, resourceId);
    _argIndex = 2;
    _statement.bindString(_argIndex, resourceId);
    // This signal lets cancellation of the calling coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ResourceLink>>() {
      @Override
      @NonNull
      public List<ResourceLink> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
          final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "link_type");
          final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ResourceLink> _result = new ArrayList<ResourceLink>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceLink _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFromId;
            _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            final String _tmpToId;
            _tmpToId = _cursor.getString(_cursorIndexOfToId);
            final String _tmpLinkType;
            _tmpLinkType = _cursor.getString(_cursorIndexOfLinkType);
            final double _tmpConfidence;
            _tmpConfidence = _cursor.getDouble(_cursorIndexOfConfidence);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new ResourceLink(_tmpId,_tmpFromId,_tmpToId,_tmpLinkType,_tmpConfidence,_tmpCreatedBy,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot read releases its query as soon as the cursor is closed, unlike the Flow
          // version, which keeps the query alive across runs.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every ResourceLink field maps straight to a long,
    // double or string column.
    return Collections.emptyList();
  }
}
