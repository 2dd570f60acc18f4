/*
 * Implements the resource-fact queries over a RoomDatabase, converting each ResourceFact to the
 * nine columns of resource_facts and back. Writes run through CoroutinesRoom.execute and open
 * their own transaction, so a bulk insert or a delete commits as a whole or rolls back when its
 * statement throws. The insert adapter and both delete statements are built once in the
 * constructor and shared by later calls. Reads take two shapes: Flows that re-query whenever
 * resource_facts changes and keep their pooled query until finalize, and a suspend read that can
 * be cancelled with its coroutine and releases its query after one run.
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
import com.synovex.mobile.data.local.entity.ResourceFact;
import java.lang.Class;
import java.lang.Double;
import java.lang.Exception;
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
public final class FactsDao_Impl implements FactsDao {
  // Database behind every statement here; the adapter and both shared deletes are bound to it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ResourceFact> __insertionAdapterOfResourceFact;

  // Shared compiled DELETE of every fact for one resource_id, whatever its origin.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForResource;

  // Shared compiled DELETE limited to origin 'user'; that literal sits in the SQL, so only the
  // resource id is bound.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserFacts;

  // Builds the insert adapter and both deletes once; each is compiled when first used and then
  // reused.
  public FactsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResourceFact = new EntityInsertionAdapter<ResourceFact>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, leaving the key for new facts to SQLite; OR
        // ABORT makes a constraint clash throw rather than overwrite a row.
        return "INSERT OR ABORT INTO `resource_facts` (`id`,`resource_id`,`fact_type`,`value_text`,`value_num`,`value_date`,`confidence`,`origin`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ResourceFact entity) {
        // Bind positions 1 to 9 track the column list in the INSERT; moving a column there means
        // moving its bind index here too.
        statement.bindLong(1, entity.getId());
        if (entity.getResourceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getResourceId());
        }
        if (entity.getFactType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFactType());
        }
        if (entity.getValueText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValueText());
        }
        // valueNum is a nullable Double: null becomes SQL NULL, otherwise it is unboxed and bound
        // as a REAL, e.g. 12.5 binds as 12.5.
        if (entity.getValueNum() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getValueNum());
        }
        if (entity.getValueDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getValueDate());
        }
        // confidence and updatedAt are primitives, so they are always bound and are never NULL.
        statement.bindDouble(7, entity.getConfidence());
        if (entity.getOrigin() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOrigin());
        }
        statement.bindLong(9, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteForResource = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM resource_facts WHERE resource_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserFacts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM resource_facts WHERE resource_id = ? AND origin = 'user'";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<ResourceFact> facts,
      final Continuation<? super Unit> $completion) {
    // The whole list shares one transaction: if the third of five facts hits a constraint, the
    // first two are rolled back as well and nothing is stored.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list inserts nothing and commits an empty transaction.
          __insertionAdapterOfResourceFact.insert(facts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteForResource(final String resourceId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForResource.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and resource_id = NULL matches no row, so nothing is deleted.
        if (resourceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, resourceId);
        }
        // The outer finally hands the shared statement back even when the delete throws, so later
        // calls can reuse it.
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
          __preparedStmtOfDeleteForResource.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserFacts(final String resourceId,
      final Continuation<? super Unit> $completion) {
    // Same steps as deleteForResource, but the SQL keeps every row whose origin is not 'user'.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserFacts.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfDeleteUserFacts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ResourceFact>> observeForResource(final String resourceId) {
    // Facts are grouped by fact_type in text order, then by id: rows (id 3, amount), (id 1,
    // doc_type), (id 2, amount) come out as amount 2, amount 3, doc_type 1.
    final String _sql = "SELECT * FROM resource_facts WHERE resource_id = ? ORDER BY fact_type, id";
    // The resource id is bound once here, so every re-run of this Flow reads the same resource.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    // Re-runs whenever resource_facts is invalidated, including by changes to other resources, and
    // emits the full list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"resource_facts"}, new Callable<List<ResourceFact>>() {
      @Override
      @NonNull
      public List<ResourceFact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run; a column missing from the result throws
          // instead of shifting fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfFactType = CursorUtil.getColumnIndexOrThrow(_cursor, "fact_type");
          final int _cursorIndexOfValueText = CursorUtil.getColumnIndexOrThrow(_cursor, "value_text");
          final int _cursorIndexOfValueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "value_num");
          final int _cursorIndexOfValueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "value_date");
          final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<ResourceFact> _result = new ArrayList<ResourceFact>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceFact _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpFactType;
            if (_cursor.isNull(_cursorIndexOfFactType)) {
              _tmpFactType = null;
            } else {
              _tmpFactType = _cursor.getString(_cursorIndexOfFactType);
            }
            final String _tmpValueText;
            if (_cursor.isNull(_cursorIndexOfValueText)) {
              _tmpValueText = null;
            } else {
              _tmpValueText = _cursor.getString(_cursorIndexOfValueText);
            }
            // A NULL value_num stays null instead of becoming 0.0, so an unset number remains
            // distinct from zero.
            final Double _tmpValueNum;
            if (_cursor.isNull(_cursorIndexOfValueNum)) {
              _tmpValueNum = null;
            } else {
              _tmpValueNum = _cursor.getDouble(_cursorIndexOfValueNum);
            }
            final String _tmpValueDate;
            if (_cursor.isNull(_cursorIndexOfValueDate)) {
              _tmpValueDate = null;
            } else {
              _tmpValueDate = _cursor.getString(_cursorIndexOfValueDate);
            }
            // confidence is a primitive double and is read without a NULL check.
            final double _tmpConfidence;
            _tmpConfidence = _cursor.getDouble(_cursorIndexOfConfidence);
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Arguments follow the constructor's order, so the nine reads above must line up with
            // it one for one.
            _item = new ResourceFact(_tmpId,_tmpResourceId,_tmpFactType,_tmpValueText,_tmpValueNum,_tmpValueDate,_tmpConfidence,_tmpOrigin,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query outlives each run because the Flow re-queries; it goes back to the pool
        // only when the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object getForResource(final String resourceId,
      final Continuation<? super List<ResourceFact>> $completion) {
    final String _sql = "SELECT * FROM resource_facts WHERE resource_id = ? ORDER BY fact_type, id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and resource_id = NULL never matches, so the result is an empty list.
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    // Lets a cancelled coroutine interrupt the running SQLite query instead of waiting for it to
    // finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ResourceFact>>() {
      @Override
      @NonNull
      public List<ResourceFact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfFactType = CursorUtil.getColumnIndexOrThrow(_cursor, "fact_type");
          final int _cursorIndexOfValueText = CursorUtil.getColumnIndexOrThrow(_cursor, "value_text");
          final int _cursorIndexOfValueNum = CursorUtil.getColumnIndexOrThrow(_cursor, "value_num");
          final int _cursorIndexOfValueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "value_date");
          final int _cursorIndexOfConfidence = CursorUtil.getColumnIndexOrThrow(_cursor, "confidence");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // A resource with no facts yields an empty list rather than null.
          final List<ResourceFact> _result = new ArrayList<ResourceFact>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceFact _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            }
            final String _tmpFactType;
            if (_cursor.isNull(_cursorIndexOfFactType)) {
              _tmpFactType = null;
            } else {
              _tmpFactType = _cursor.getString(_cursorIndexOfFactType);
            }
            final String _tmpValueText;
            if (_cursor.isNull(_cursorIndexOfValueText)) {
              _tmpValueText = null;
            } else {
              _tmpValueText = _cursor.getString(_cursorIndexOfValueText);
            }
            final Double _tmpValueNum;
            if (_cursor.isNull(_cursorIndexOfValueNum)) {
              _tmpValueNum = null;
            } else {
              _tmpValueNum = _cursor.getDouble(_cursorIndexOfValueNum);
            }
            final String _tmpValueDate;
            if (_cursor.isNull(_cursorIndexOfValueDate)) {
              _tmpValueDate = null;
            } else {
              _tmpValueDate = _cursor.getString(_cursorIndexOfValueDate);
            }
            final double _tmpConfidence;
            _tmpConfidence = _cursor.getDouble(_cursorIndexOfConfidence);
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new ResourceFact(_tmpId,_tmpResourceId,_tmpFactType,_tmpValueText,_tmpValueNum,_tmpValueDate,_tmpConfidence,_tmpOrigin,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // One-shot read, so the query is released right after the cursor closes, even when
          // mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<String>> observeDocTypes() {
    // DISTINCT with ORDER BY gives each doc_type text once, sorted: values 'memo', 'bill', 'memo'
    // yield ['bill', 'memo'].
    final String _sql = "SELECT DISTINCT value_text FROM resource_facts WHERE fact_type = 'doc_type' AND value_text IS NOT NULL ORDER BY value_text";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any change to resource_facts re-runs this list, even one that touches no doc_type row.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"resource_facts"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The single selected column is read by position 0 rather than by name.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the Flow's Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every field maps to a long, a double or a String.
    return Collections.emptyList();
  }
}
