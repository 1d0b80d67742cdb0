/*
 * Implements the test-log DAO on one Room database. Writes go through insertion, deletion and
 * update adapters or through two shared prepared statements, and each write runs in its own
 * transaction. Reads map each cursor row onto a MotionSensorTestLogs object. The sensorsArray
 * column holds JSON text, which a single MeshTypeConverters instance produces on every write and
 * parses on every read. Insert, insertList, delete and update return a Maybe that does nothing
 * until it is subscribed. The deleteBy and get methods run at once on the calling thread.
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

import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs;
import no.nordicsemi.android.meshprovisioner.utils.MeshTypeConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MotionSensorTestLogsDao_Impl implements MotionSensorTestLogsDao {
  // This is the database that every adapter, statement and query here binds to, and all
  // transactions begin and end on it.
  private final RoomDatabase __db;

  // Turns sensorsArray into JSON when an entity is bound for insert or update, and turns it back
  // when a row is read. The insert bind, the update bind and all three reads share this one
  // instance.
  private final MeshTypeConverters __meshTypeConverters = new MeshTypeConverters();

  // Built once in the constructor. It reuses its INSERT OR REPLACE statement for each entity
  // passed to insert or insertList.
  private final EntityInsertionAdapter<MotionSensorTestLogs> __insertionAdapterOfMotionSensorTestLogs;

  // Matches rows by primary key alone, so getId is the only field of the passed entity that
  // matters.
  private final EntityDeletionOrUpdateAdapter<MotionSensorTestLogs> __deletionAdapterOfMotionSensorTestLogs;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<MotionSensorTestLogs> __updateAdapterOfMotionSensorTestLogs;

  // Lets deleteById reuse one compiled statement. Each call must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Plays the same role for deleteByNid, which reuses its own compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByNid;

  // Builds all adapters and statements before any method can run. They hold only SQL text and bind
  // logic, not row data.
  public MotionSensorTestLogsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMotionSensorTestLogs = new EntityInsertionAdapter<MotionSensorTestLogs>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity is not stored with a fixed id of 0.
        // An id of 7 stays 7, and under OR REPLACE it overwrites any existing row with id 7.
        return "INSERT OR REPLACE INTO `motion_sensor_test_logs` (`id`,`nid`,`name`,`startTime`,`endTime`,`testTotalCount`,`triggerCount`,`triggerDeviceCount`,`sensorsArray`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotionSensorTestLogs value) {
        // The placeholder indexes must follow the column order in createQuery, with 1 for id
        // through 9 for sensorsArray.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        // A null name is bound with bindNull, so the column stores SQL NULL. The read methods map
        // that NULL back to null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getEndTime());
        stmt.bindLong(6, value.getTestTotalCount());
        stmt.bindLong(7, value.getTriggerCount());
        stmt.bindLong(8, value.getTriggerDeviceCount());
        // sensorsArray is stored as JSON text. When the converter yields null, the column gets
        // NULL.
        final String _tmp = __meshTypeConverters.testSensorArraysToJson(value.getSensorsArray());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
      }
    };
    this.__deletionAdapterOfMotionSensorTestLogs = new EntityDeletionOrUpdateAdapter<MotionSensorTestLogs>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the entity are ignored.
        return "DELETE FROM `motion_sensor_test_logs` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotionSensorTestLogs value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMotionSensorTestLogs = new EntityDeletionOrUpdateAdapter<MotionSensorTestLogs>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: index 1 sets it and index 10 selects the row by the same value, so
        // the key stays unchanged. If no row has that id, nothing is written. A constraint
        // violation aborts the statement.
        return "UPDATE OR ABORT `motion_sensor_test_logs` SET `id` = ?,`nid` = ?,`name` = ?,`startTime` = ?,`endTime` = ?,`testTotalCount` = ?,`triggerCount` = ?,`triggerDeviceCount` = ?,`sensorsArray` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotionSensorTestLogs value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getEndTime());
        stmt.bindLong(6, value.getTestTotalCount());
        stmt.bindLong(7, value.getTriggerCount());
        stmt.bindLong(8, value.getTriggerDeviceCount());
        final String _tmp = __meshTypeConverters.testSensorArraysToJson(value.getSensorsArray());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // Binds the WHERE id. It is the same getId value as index 1.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The ? is bound to the caller's id on each deleteById call.
        final String _query = "delete from motion_sensor_test_logs where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The ? is bound to the caller's nid, so one execution removes every log of that nid.
        final String _query = "delete from motion_sensor_test_logs where nid=?";
        return _query;
      }
    };
  }

  // The Callable runs only when the Maybe is subscribed, on whatever scheduler the caller chooses.
  // It emits the row id returned by insertAndReturnId.
  @Override
  public Maybe<Long> insert(final MotionSensorTestLogs bean) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
        // finally then commits the insert, or rolls it back after a failure.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfMotionSensorTestLogs.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The whole list is inserted in one transaction, so if any row throws, no row of the list is
  // kept. Returning null makes the Maybe complete empty, without a value.
  @Override
  public Maybe<Void> insertList(final List<MotionSensorTestLogs> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMotionSensorTestLogs.insert(lists);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The row count from handle is discarded. The Maybe completes empty whether or not a row
  // matched.
  @Override
  public Maybe<Void> delete(final MotionSensorTestLogs bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMotionSensorTestLogs.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // An entity whose id matches no row updates nothing, and the Maybe still completes empty.
  @Override
  public Maybe<Void> update(final MotionSensorTestLogs bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMotionSensorTestLogs.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs immediately on the calling thread. assertNotSuspendingTransaction rejects a call made
  // while a suspending transaction is active on this database.
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally, after endTransaction, so it returns for reuse even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Removes every log of the given nid in one statement. If no row matches, nothing changes and no
  // error is raised.
  @Override
  public void deleteByNid(final int nid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, nid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNid.release(_stmt);
    }
  }

  // Rows are sorted by nid, but rows that share a nid come out in no set order. An empty table
  // yields an empty list, not null.
  @Override
  public List<MotionSensorTestLogs> getAllList() {
    final String _sql = "select * from motion_sensor_test_logs order by nid";
    // The query is taken from a pool with zero arguments and is given back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. If a column is missing, the
      // call throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfTestTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "testTotalCount");
      final int _cursorIndexOfTriggerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerCount");
      final int _cursorIndexOfTriggerDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerDeviceCount");
      final int _cursorIndexOfSensorsArray = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorsArray");
      // The list is pre-sized to the cursor's row count. For example, five matching rows give
      // capacity 5.
      final List<MotionSensorTestLogs> _result = new ArrayList<MotionSensorTestLogs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotionSensorTestLogs _item;
        _item = new MotionSensorTestLogs();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        _item.setNid(_tmpNid);
        final String _tmpName;
        // A NULL name stays null on the entity instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpTestTotalCount;
        _tmpTestTotalCount = _cursor.getInt(_cursorIndexOfTestTotalCount);
        _item.setTestTotalCount(_tmpTestTotalCount);
        final int _tmpTriggerCount;
        _tmpTriggerCount = _cursor.getInt(_cursorIndexOfTriggerCount);
        _item.setTriggerCount(_tmpTriggerCount);
        final int _tmpTriggerDeviceCount;
        _tmpTriggerDeviceCount = _cursor.getInt(_cursorIndexOfTriggerDeviceCount);
        _item.setTriggerDeviceCount(_tmpTriggerDeviceCount);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSensorsArray)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSensorsArray);
        }
        // When the column is NULL, the converter receives null. Its result is set on the entity as
        // returned.
        _item.setSensorsArray(__meshTypeConverters.fromJsonToTestSensorArrays(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second. This runs in every case,
      // including when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
  @Override
  public List<MotionSensorTestLogs> getListByNid(final int nid) {
    final String _sql = "select * from motion_sensor_test_logs where nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // nid fills the single placeholder at index 1.
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfTestTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "testTotalCount");
      final int _cursorIndexOfTriggerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerCount");
      final int _cursorIndexOfTriggerDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerDeviceCount");
      final int _cursorIndexOfSensorsArray = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorsArray");
      // The mapping below is the same row-to-entity conversion used by getAllList.
      final List<MotionSensorTestLogs> _result = new ArrayList<MotionSensorTestLogs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotionSensorTestLogs _item;
        _item = new MotionSensorTestLogs();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        _item.setNid(_tmpNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpTestTotalCount;
        _tmpTestTotalCount = _cursor.getInt(_cursorIndexOfTestTotalCount);
        _item.setTestTotalCount(_tmpTestTotalCount);
        final int _tmpTriggerCount;
        _tmpTriggerCount = _cursor.getInt(_cursorIndexOfTriggerCount);
        _item.setTriggerCount(_tmpTriggerCount);
        final int _tmpTriggerDeviceCount;
        _tmpTriggerDeviceCount = _cursor.getInt(_cursorIndexOfTriggerDeviceCount);
        _item.setTriggerDeviceCount(_tmpTriggerDeviceCount);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSensorsArray)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSensorsArray);
        }
        _item.setSensorsArray(__meshTypeConverters.fromJsonToTestSensorArrays(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches on exact equality of all three values. With nid 3, start 1000 and end 2000, a log
  // stored with start 999 is not returned.
  @Override
  public List<MotionSensorTestLogs> getListByNidAndTime(final int nid, final long startTime,
      final long endTime) {
    final String _sql = "select * from motion_sensor_test_logs where nid=? and startTime=? and endTime =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Argument indexes 1 to 3 follow the placeholder order: nid, startTime, endTime.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfTestTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "testTotalCount");
      final int _cursorIndexOfTriggerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerCount");
      final int _cursorIndexOfTriggerDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "triggerDeviceCount");
      final int _cursorIndexOfSensorsArray = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorsArray");
      // An empty result still produces an empty, non-null list.
      final List<MotionSensorTestLogs> _result = new ArrayList<MotionSensorTestLogs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotionSensorTestLogs _item;
        _item = new MotionSensorTestLogs();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        _item.setNid(_tmpNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpTestTotalCount;
        _tmpTestTotalCount = _cursor.getInt(_cursorIndexOfTestTotalCount);
        _item.setTestTotalCount(_tmpTestTotalCount);
        final int _tmpTriggerCount;
        _tmpTriggerCount = _cursor.getInt(_cursorIndexOfTriggerCount);
        _item.setTriggerCount(_tmpTriggerCount);
        final int _tmpTriggerDeviceCount;
        _tmpTriggerDeviceCount = _cursor.getInt(_cursorIndexOfTriggerDeviceCount);
        _item.setTriggerDeviceCount(_tmpTriggerDeviceCount);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSensorsArray)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSensorsArray);
        }
        _item.setSensorsArray(__meshTypeConverters.fromJsonToTestSensorArrays(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the same empty, unmodifiable list on every call.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
