/*
 * Implements the fault log DAO on a Room database. The constructor prepares one insert, one delete
 * and one update adapter, plus three shared delete statements, and each method binds FaultLog
 * fields or nid and unicast values to one of them. The four entity writes return lazy RxJava
 * Maybes that open a transaction only when subscribed. The bulk deletes and the select run at once
 * on the calling thread. Every write commits only after setTransactionSuccessful, so an exception
 * inside leaves endTransaction to roll it back, and reads rebuild each FaultLog from its
 * constructor before setting the row id separately.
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

import no.nordicsemi.android.meshprovisioner.table.FaultLog;

public final class FaultLogDao_Impl implements FaultLogDao {
  /**
   * Database that owns every adapter and statement below; all transactions are opened and closed
   * on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FaultLog> __insertionAdapterOfFaultLog;

  private final EntityDeletionOrUpdateAdapter<FaultLog> __deletionAdapterOfFaultLog;

  private final EntityDeletionOrUpdateAdapter<FaultLog> __updateAdapterOfFaultLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromNidAndUnicast;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

  public FaultLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaultLog = new EntityInsertionAdapter<FaultLog>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites any row whose key collides, and nullif turns an id of 0
        // into NULL so SQLite assigns a fresh row id: id 0 inserts a new row, while id 7 replaces
        // row 7 if it exists.
        return "INSERT OR REPLACE INTO `fault_log` (`id`,`objectId`,`unicast`,`nid`,`logTime`,`logId`,`isClosed`,`logIndex`,`remark`,`timeZone`,`objectIdType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaultLog value) {
        // Positions 1 to 11 follow the column list of the INSERT statement in order, so a new
        // column has to be added to both together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getObjectId());
        stmt.bindLong(3, value.getUnicast());
        stmt.bindLong(4, value.getNid());
        stmt.bindLong(5, value.getLogTime());
        stmt.bindLong(6, value.getLogId());
        stmt.bindLong(7, value.getIsClosed());
        stmt.bindLong(8, value.getLogIndex());
        // A null remark is bound as SQL NULL instead of being passed to bindString.
        if (value.getRemark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemark());
        }
        stmt.bindLong(10, value.getTimeZone());
        stmt.bindLong(11, value.getObjectIdType());
      }
    };
    this.__deletionAdapterOfFaultLog = new EntityDeletionOrUpdateAdapter<FaultLog>(__db) {
      @Override
      public String createQuery() {
        // Only the id selects the row to delete; all other fields of the passed FaultLog are
        // ignored.
        return "DELETE FROM `fault_log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaultLog value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFaultLog = new EntityDeletionOrUpdateAdapter<FaultLog>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, which leaves
        // update before setTransactionSuccessful and so rolls the transaction back.
        return "UPDATE OR ABORT `fault_log` SET `id` = ?,`objectId` = ?,`unicast` = ?,`nid` = ?,`logTime` = ?,`logId` = ?,`isClosed` = ?,`logIndex` = ?,`remark` = ?,`timeZone` = ?,`objectIdType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaultLog value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getObjectId());
        stmt.bindLong(3, value.getUnicast());
        stmt.bindLong(4, value.getNid());
        stmt.bindLong(5, value.getLogTime());
        stmt.bindLong(6, value.getLogId());
        stmt.bindLong(7, value.getIsClosed());
        stmt.bindLong(8, value.getLogIndex());
        if (value.getRemark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemark());
        }
        stmt.bindLong(10, value.getTimeZone());
        stmt.bindLong(11, value.getObjectIdType());
        // The twelfth slot binds the id again for the WHERE clause, so an entity whose id matches
        // no row updates nothing and raises no error.
        stmt.bindLong(12, value.getId());
      }
    };
    // Each SharedSQLiteStatement compiles its SQL once and hands the same statement back on
    // acquire while it is free, which is why every caller releases it in finally.
    this.__preparedStmtOfDeleteFromNidAndUnicast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fault_log WHERE nid=? AND unicast=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fault_log";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fault_log WHERE nid =?";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final FaultLog bean) {
    // Nothing runs until the Maybe is subscribed, and the work happens on the subscribing thread;
    // the emitted value is the row id from insertAndReturnId.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfFaultLog.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<FaultLog> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities in the list are written inside one transaction, so an exception on any of
          // them commits none.
          __insertionAdapterOfFaultLog.insert(lists);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // Returning null makes Maybe.fromCallable complete empty, so subscribers of insertList,
        // delete and update get onComplete, never onSuccess.
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> delete(final FaultLog bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which this method discards.
          __deletionAdapterOfFaultLog.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> update(final FaultLog bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFaultLog.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public void deleteFromNidAndUnicast(final int nid, final int unicast) {
    // Room's guard against running this blocking call inside a suspending transaction; the delete
    // itself runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromNidAndUnicast.acquire();
    int _argIndex = 1;
    // Both ints widen to long for binding; a row is deleted only when nid and unicast both match.
    _stmt.bindLong(_argIndex, nid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, unicast);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction in the same finally, so the shared statement is returned
      // even when the delete throws.
      __preparedStmtOfDeleteFromNidAndUnicast.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every fault log row regardless of nid or unicast.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllByNid(final int nid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByNid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, nid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByNid.release(_stmt);
    }
  }

  @Override
  public List<FaultLog> selectByNidAndUnicast(final int nid, final int unicast) {
    final String _sql = "SELECT * FROM fault_log WHERE nid =? AND unicast=?";
    // Borrows a pooled query sized for two arguments; it goes back to the pool in finally after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once by name before the loop; a missing column throws instead
      // of reading the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
      final int _cursorIndexOfLogIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "logIndex");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfObjectIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectIdType");
      // Sized to the row count; when nothing matches, the loop never runs and an empty list, not
      // null, is returned.
      final List<FaultLog> _result = new ArrayList<FaultLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FaultLog _item;
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        final int _tmpLogId;
        _tmpLogId = _cursor.getInt(_cursorIndexOfLogId);
        final int _tmpIsClosed;
        _tmpIsClosed = _cursor.getInt(_cursorIndexOfIsClosed);
        final int _tmpLogIndex;
        _tmpLogIndex = _cursor.getInt(_cursorIndexOfLogIndex);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final int _tmpTimeZone;
        _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
        final int _tmpObjectIdType;
        _tmpObjectIdType = _cursor.getInt(_cursorIndexOfObjectIdType);
        // The constructor takes every column but id, so the id is read afterwards and applied with
        // setId.
        _item = new FaultLog(_tmpObjectId,_tmpUnicast,_tmpNid,_tmpLogTime,_tmpLogId,_tmpIsClosed,_tmpLogIndex,_tmpRemark,_tmpTimeZone,_tmpObjectIdType);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists no type converter classes for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
