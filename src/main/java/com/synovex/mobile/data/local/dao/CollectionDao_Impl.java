/*
 * Implements the saved-search queries over a RoomDatabase, mapping CollectionEntity fields to the
 * six columns of collections and back. Writes run through CoroutinesRoom.execute and open their
 * own transaction, so each insert or delete either commits or rolls back when its statement
 * throws. The insert adapter and the delete statement are built once in the constructor and reused
 * by every later call. observeAll returns a Flow that re-runs its SELECT whenever the collections
 * table changes, building a fresh list from the cursor on each run.
 */
package com.synovex.mobile.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.synovex.mobile.data.local.entity.CollectionEntity;
import java.lang.Class;
import java.lang.Exception;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectionDao_Impl implements CollectionDao {
  // Database that every statement and transaction here runs against; the adapter and the shared
  // delete below are bound to it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CollectionEntity> __insertionAdapterOfCollectionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public CollectionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) stores an id of 0 as NULL, so a new entity passed with id 0 gets its key from
    // SQLite rather than being written as row 0; OR ABORT makes a key or constraint clash throw
    // instead of replacing the existing row.
    this.__insertionAdapterOfCollectionEntity = new EntityInsertionAdapter<CollectionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `collections` (`id`,`name`,`query`,`facets_json`,`category`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CollectionEntity entity) {
        // Bind positions 1 to 6 must follow the column order in the INSERT text; nullable strings
        // are bound as SQL NULL, while id and createdAt are primitives and are always bound.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getQuery() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuery());
        }
        if (entity.getFacetsJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFacetsJson());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategory());
        }
        statement.bindLong(6, entity.getCreatedAt());
      }
    };
    // One compiled DELETE is shared across calls; deleteById takes it with acquire and hands it
    // back with release.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM collections WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CollectionEntity collection,
      final Continuation<? super Long> $completion) {
    // The true flag runs the block on Room's transaction dispatcher; the Callable then opens its
    // own transaction, so an insert that throws ends without setTransactionSuccessful and is
    // rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the new row, e.g. 7 when SQLite picks 7 for an entity passed
          // with id 0.
          final Long _result = __insertionAdapterOfCollectionEntity.insertAndReturnId(collection);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // The outer finally hands the shared statement back even when the delete throws, so later
        // calls can reuse it.
        try {
          __db.beginTransaction();
          try {
            // Deleting an id that has no row changes nothing and still commits without an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<CollectionEntity>> observeAll() {
    // Newest first: rows with created_at 300, 100 and 200 come out in the order 300, 200, 100.
    final String _sql = "SELECT * FROM collections ORDER BY created_at DESC";
    // Pooled query with zero arguments; it is held for the Flow's whole life and released only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The collections table name tells Room which invalidations re-run the Callable; false means
    // each run reads without a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"collections"}, new Callable<List<CollectionEntity>>() {
      @Override
      @NonNull
      public List<CollectionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run; a missing column throws instead of filling
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final int _cursorIndexOfFacetsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "facets_json");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // getCount pre-sizes the list; an empty table yields an empty list, not null.
          final List<CollectionEntity> _result = new ArrayList<CollectionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CollectionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // NULL text columns become null fields, while id and created_at are read directly as
            // longs.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpQuery;
            if (_cursor.isNull(_cursorIndexOfQuery)) {
              _tmpQuery = null;
            } else {
              _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            }
            final String _tmpFacetsJson;
            if (_cursor.isNull(_cursorIndexOfFacetsJson)) {
              _tmpFacetsJson = null;
            } else {
              _tmpFacetsJson = _cursor.getString(_cursorIndexOfFacetsJson);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new CollectionEntity(_tmpId,_tmpName,_tmpQuery,_tmpFacetsJson,_tmpCategory,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including when mapping throws, but the query
          // itself stays open for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room once the Callable is garbage-collected, since the Flow
        // may run it many times before then.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a long or a String.
    return Collections.emptyList();
  }
}
