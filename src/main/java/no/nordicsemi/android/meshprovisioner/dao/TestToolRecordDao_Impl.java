/*
 * Stores and fetches TestToolRecord rows in test_tool_db through Room adapters built once in the
 * constructor. Insert, update and delete key on the integer id, while the single query finds a
 * record by its nid and testId pair. Each write runs inside a transaction that commits only when
 * the adapter call returns, and starts only when the returned Maybe is subscribed. The lookup
 * rebuilds a record from nid, testId and json through the constructor, then restores id and both
 * timestamps through setters.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import no.nordicsemi.android.meshprovisioner.table.TestToolRecord;

/**
 * Room implementation of TestToolRecordDao over the test_tool_db table. Writes return a Maybe
 * that runs when subscribed; the lookup runs at once on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TestToolRecordDao_Impl implements TestToolRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TestToolRecord> __insertionAdapterOfTestToolRecord;

  private final EntityDeletionOrUpdateAdapter<TestToolRecord> __deletionAdapterOfTestToolRecord;

  private final EntityDeletionOrUpdateAdapter<TestToolRecord> __updateAdapterOfTestToolRecord;

  public TestToolRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL so the database chooses the id for a new record; a
    // nonzero id is written as given and, with OR REPLACE, overwrites the row already holding that
    // id.
    this.__insertionAdapterOfTestToolRecord = new EntityInsertionAdapter<TestToolRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `test_tool_db` (`id`,`nid`,`testId`,`json`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestToolRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getTestId());
        if (value.getJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJson());
        }
        // createTime and updateTime are boxed Longs, so a missing time is stored as NULL rather
        // than 0.
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUpdateTime());
        }
      }
    };
    // Only the id is bound; since the insert adapter never stores id 0, a record whose id is still
    // 0 matches no row here.
    this.__deletionAdapterOfTestToolRecord = new EntityDeletionOrUpdateAdapter<TestToolRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `test_tool_db` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestToolRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTestToolRecord = new EntityDeletionOrUpdateAdapter<TestToolRecord>(__db) {
      @Override
      public String createQuery() {
        // Every column including id is rewritten; id is bound again at placeholder 7 for the WHERE
        // clause, so the row keeps its id.
        return "UPDATE OR ABORT `test_tool_db` SET `id` = ?,`nid` = ?,`testId` = ?,`json` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestToolRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getTestId());
        if (value.getJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJson());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUpdateTime());
        }
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public Maybe<Long> insert(final TestToolRecord bean) {
    // Emits the id of the inserted row; for a record with id 0 this is the id the database just
    // chose, and nothing here writes it back into the record.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfTestToolRecord.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<TestToolRecord> lists) {
    // One transaction covers the whole list, so a failure on any element rolls back the elements
    // written before it.
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTestToolRecord.insert(lists);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> delete(final TestToolRecord bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The deleted-row count from handle is discarded; deleting an id that is not stored
          // completes normally.
          __deletionAdapterOfTestToolRecord.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> update(final TestToolRecord bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // UPDATE OR ABORT raises on a constraint clash, skipping setTransactionSuccessful so the
          // change is rolled back.
          __updateAdapterOfTestToolRecord.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public TestToolRecord getTestToolRecordByNidAndTestId(final int nid, final int testId) {
    // LIMIT 1 returns at most one row; if several rows share the nid and testId pair, the query
    // does not fix which one comes back.
    final String _sql = "SELECT * FROM test_tool_db WHERE nid=? AND testId=? LIMIT 1";
    // The pooled query is sized for two arguments and must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments bind by position: for nid 3 and testId 7, slot 1 gets 3 and slot 2 gets 7.
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, testId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final TestToolRecord _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpTestId;
        _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        // The constructor takes only nid, testId and json; id and the two timestamps are applied
        // afterwards with setters so the returned object carries the stored values.
        _result = new TestToolRecord(_tmpNid,_tmpTestId,_tmpJson);
        _result.setId(_tmpId);
        // Null times stay null rather than becoming 0, matching how the adapters bind them.
        _result.setCreateTime(_tmpCreateTime);
        _result.setUpdateTime(_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled statement are returned in finally, even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed for this entity.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
