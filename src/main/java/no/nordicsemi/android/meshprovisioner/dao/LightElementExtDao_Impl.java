/*
 * Maps LightElementExt objects to and from rows of the light_element_extend table through a
 * RoomDatabase. Each row holds extension data for one element, located by nid together with
 * unicast or mainUnicast. Whole-entity writes go through three adapters and are wrapped in RxJava
 * Maybe, so nothing touches the database until the Maybe is subscribed; each write then runs in
 * its own transaction. Column-level updates and deletes reuse shared prepared statements: each
 * acquires a statement, binds its arguments, runs it in a transaction and releases it in finally.
 * Reads run at once on the calling thread and build entities by reading cursor columns by name.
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

import no.nordicsemi.android.meshprovisioner.table.LightElementExt;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LightElementExtDao_Impl implements LightElementExtDao {
  // Database that every adapter and shared statement is bound to; it also supplies the begin,
  // mark-successful and end transaction calls used by every write.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means a bean whose ext_id already exists overwrites that row instead of
  // failing with a conflict.
  private final EntityInsertionAdapter<LightElementExt> __insertionAdapterOfLightElementExt;

  private final EntityDeletionOrUpdateAdapter<LightElementExt> __deletionAdapterOfLightElementExt;

  private final EntityDeletionOrUpdateAdapter<LightElementExt> __updateAdapterOfLightElementExt;

  // Each shared statement compiles its fixed query once and lends it out through acquire and
  // release, so repeated calls do not recompile the SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHandelTimeByNidAndUnicast;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByNid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByNidAndUnicast;

  public LightElementExtDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLightElementExt = new EntityInsertionAdapter<LightElementExt>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh ext_id. For example,
        // a new bean with id 0 gets the next rowid, while a bean with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `light_element_extend` (`ext_id`,`ext_nid`,`ext_unicast`,`ext_mainUnicast`,`handlerTime`,`manualStatus`,`driveErrorStatus`,`lightErrorStatus`,`sensorEnableStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LightElementExt value) {
        // Bind positions 1 to 9 must follow the column order in the INSERT list above; adding a
        // column means changing both the list and these binds.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getUnicast());
        stmt.bindLong(4, value.getMainUnicast());
        stmt.bindLong(5, value.getHandlerTime());
        stmt.bindLong(6, value.getManualStatus());
        stmt.bindLong(7, value.getDriveErrorStatus());
        stmt.bindLong(8, value.getLightErrorStatus());
        stmt.bindLong(9, value.getSensorEnableStatus());
      }
    };
    this.__deletionAdapterOfLightElementExt = new EntityDeletionOrUpdateAdapter<LightElementExt>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by primary key, so every field of the bean except its id is
        // ignored.
        return "DELETE FROM `light_element_extend` WHERE `ext_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LightElementExt value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLightElementExt = new EntityDeletionOrUpdateAdapter<LightElementExt>(__db) {
      @Override
      public String createQuery() {
        // The row is found by ext_id; if no row matches, nothing changes. OR ABORT makes a
        // constraint violation abort this statement.
        return "UPDATE OR ABORT `light_element_extend` SET `ext_id` = ?,`ext_nid` = ?,`ext_unicast` = ?,`ext_mainUnicast` = ?,`handlerTime` = ?,`manualStatus` = ?,`driveErrorStatus` = ?,`lightErrorStatus` = ?,`sensorEnableStatus` = ? WHERE `ext_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LightElementExt value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getUnicast());
        stmt.bindLong(4, value.getMainUnicast());
        stmt.bindLong(5, value.getHandlerTime());
        stmt.bindLong(6, value.getManualStatus());
        stmt.bindLong(7, value.getDriveErrorStatus());
        stmt.bindLong(8, value.getLightErrorStatus());
        stmt.bindLong(9, value.getSensorEnableStatus());
        // Position 10 is the WHERE key. It is the same id that is written to ext_id, so the key of
        // the row stays unchanged.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM light_element_extend";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHandelTimeByNidAndUnicast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only handlerTime changes, and it changes on every row that matches both nid and unicast,
        // not only the first.
        final String _query = "Update light_element_extend set handlerTime=? where ext_nid=? and ext_unicast=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM light_element_extend Where ext_nid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByNidAndUnicast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM light_element_extend Where ext_nid=? and ext_unicast=?";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final LightElementExt bean) {
    // fromCallable postpones the insert until subscription. The emitted value is the rowid of the
    // new or replacing row.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfLightElementExt.insertAndReturnId(bean);
          // Marking success before endTransaction commits the insert. If the insert throws,
          // endTransaction rolls it back and the exception is delivered as the Maybe's error.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<LightElementExt> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes into one transaction, so one failing element rolls back all of
          // them. An empty list writes nothing and still commits.
          __insertionAdapterOfLightElementExt.insert(lists);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // A null result makes Maybe.fromCallable complete without emitting a value, so subscribers
        // see only completion.
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> delete(final LightElementExt bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // If no row has the bean's id, nothing is deleted and no error is raised.
          __deletionAdapterOfLightElementExt.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> update(final LightElementExt bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLightElementExt.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public void deleteAll() {
    // Stops this blocking call from running inside a coroutine-based Room transaction. Unlike the
    // Maybe methods, this method blocks the calling thread until the delete finishes.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement even when execution throws, so the next caller
      // can acquire it again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateHandelTimeByNidAndUnicast(final long handlerTime, final int nid,
      final int unicast) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHandelTimeByNidAndUnicast.acquire();
    // Argument indices follow the order of the ? marks in the query: handlerTime, then nid, then
    // unicast.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, handlerTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, nid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, unicast);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHandelTimeByNidAndUnicast.release(_stmt);
    }
  }

  @Override
  public void deleteByNid(final int nid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, nid);
    __db.beginTransaction();
    try {
      // Removes every row with this nid, whatever its unicast or mainUnicast.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNid.release(_stmt);
    }
  }

  @Override
  public void deleteByNidAndUnicast(final int nid, final int unicast) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNidAndUnicast.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, nid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, unicast);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNidAndUnicast.release(_stmt);
    }
  }

  @Override
  public LightElementExt selectByNidAndUnicast(final int nid, final int unicast) {
    // Without ORDER BY, limit 1 returns whichever matching row SQLite reaches first when several
    // rows share nid and unicast.
    final String _sql = "select * from light_element_extend where ext_nid=? and ext_unicast=? limit 1";
    // Takes a pooled query with two argument slots; it must be released after the cursor is
    // closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any rows are read; a missing column
      // raises IllegalArgumentException instead of reading a wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_nid");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_mainUnicast");
      final int _cursorIndexOfHandlerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerTime");
      final int _cursorIndexOfManualStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "manualStatus");
      final int _cursorIndexOfDriveErrorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driveErrorStatus");
      final int _cursorIndexOfLightErrorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lightErrorStatus");
      final int _cursorIndexOfSensorEnableStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorEnableStatus");
      final LightElementExt _result;
      if(_cursor.moveToFirst()) {
        _result = new LightElementExt();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setNid(_cursor.getInt(_cursorIndexOfNid));
        _result.setUnicast(_cursor.getInt(_cursorIndexOfUnicast));
        _result.setMainUnicast(_cursor.getInt(_cursorIndexOfMainUnicast));
        // handlerTime is read as a long to match its setter; every other column is read as an int.
        _result.setHandlerTime(_cursor.getLong(_cursorIndexOfHandlerTime));
        _result.setManualStatus(_cursor.getInt(_cursorIndexOfManualStatus));
        _result.setDriveErrorStatus(_cursor.getInt(_cursorIndexOfDriveErrorStatus));
        _result.setLightErrorStatus(_cursor.getInt(_cursorIndexOfLightErrorStatus));
        _result.setSensorEnableStatus(_cursor.getInt(_cursorIndexOfSensorEnableStatus));
      } else {
        // No matching row gives null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LightElementExt> selectByNidAndMainUnicast(final int nid, final int mainUnicast) {
    final String _sql = "SELECT * FROM light_element_extend where ext_nid=? and ext_mainUnicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_nid");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_mainUnicast");
      final int _cursorIndexOfHandlerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerTime");
      final int _cursorIndexOfManualStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "manualStatus");
      final int _cursorIndexOfDriveErrorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driveErrorStatus");
      final int _cursorIndexOfLightErrorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lightErrorStatus");
      final int _cursorIndexOfSensorEnableStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorEnableStatus");
      // The list is sized to the row count. No matching rows gives an empty list, never null.
      final List<LightElementExt> _result = new ArrayList<LightElementExt>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in cursor
      // order.
      while(_cursor.moveToNext()) {
        final LightElementExt _item;
        _item = new LightElementExt();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNid(_cursor.getInt(_cursorIndexOfNid));
        _item.setUnicast(_cursor.getInt(_cursorIndexOfUnicast));
        _item.setMainUnicast(_cursor.getInt(_cursorIndexOfMainUnicast));
        _item.setHandlerTime(_cursor.getLong(_cursorIndexOfHandlerTime));
        _item.setManualStatus(_cursor.getInt(_cursorIndexOfManualStatus));
        _item.setDriveErrorStatus(_cursor.getInt(_cursorIndexOfDriveErrorStatus));
        _item.setLightErrorStatus(_cursor.getInt(_cursorIndexOfLightErrorStatus));
        _item.setSensorEnableStatus(_cursor.getInt(_cursorIndexOfSensorEnableStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a plain numeric field, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
