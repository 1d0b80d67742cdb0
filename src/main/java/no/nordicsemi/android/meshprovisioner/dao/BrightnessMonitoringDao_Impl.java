/*
 * Stores and reads BrightnessMonitoringLog rows in the log_brightness_monitering table, mapping
 * each entity field to one column in a fixed order. The constructor builds four statement helpers
 * on the shared RoomDatabase: an insert-or-replace adapter, a delete-by-id adapter, an update
 * adapter and a reusable delete statement. insert, insertList, delete and update wrap their work
 * in Maybe.fromCallable, so nothing reaches the database until the Maybe is subscribed, and each
 * run then gets its own transaction. deleteLog and the two list queries run at once on the calling
 * thread, and the queries rebuild each row column by column into a new entity object.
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

import no.nordicsemi.android.meshprovisioner.table.BrightnessMonitoringLog;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrightnessMonitoringDao_Impl implements BrightnessMonitoringDao {
  // The database that every adapter and query runs against; each write method begins and ends a
  // transaction on it.
  private final RoomDatabase __db;

  // Insert helper whose query uses INSERT OR REPLACE, so a bean whose id already exists overwrites
  // that row instead of failing.
  private final EntityInsertionAdapter<BrightnessMonitoringLog> __insertionAdapterOfBrightnessMonitoringLog;

  private final EntityDeletionOrUpdateAdapter<BrightnessMonitoringLog> __deletionAdapterOfBrightnessMonitoringLog;

  private final EntityDeletionOrUpdateAdapter<BrightnessMonitoringLog> __updateAdapterOfBrightnessMonitoringLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLog;

  public BrightnessMonitoringDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrightnessMonitoringLog = new EntityInsertionAdapter<BrightnessMonitoringLog>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, which lets SQLite assign a fresh id; for
        // example, a bean with id 0 becomes a new row, while a bean with id 5 replaces the
        // existing row 5.
        return "INSERT OR REPLACE INTO `log_brightness_monitering` (`id`,`nid`,`title`,`lightUnicast`,`luxSensorUnicast`,`monitorSensorUnicast`,`startTime`,`endTime`,`dimCharts`,`luxCharts`,`motionCharts`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrightnessMonitoringLog value) {
        // Slots 1 to 11 must follow the column order written in createQuery. The int getters
        // always bind a number, while title, the two times and the three chart strings may be null
        // and are bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getLightUnicast());
        stmt.bindLong(5, value.getLuxSensorUnicast());
        stmt.bindLong(6, value.getMonitorSensorUnicast());
        // startTime and endTime are boxed Long values, so a null time is stored as NULL rather
        // than 0.
        if (value.getStartTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEndTime());
        }
        if (value.getDimCharts() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDimCharts());
        }
        if (value.getLuxCharts() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLuxCharts());
        }
        if (value.getMotionCharts() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMotionCharts());
        }
      }
    };
    this.__deletionAdapterOfBrightnessMonitoringLog = new EntityDeletionOrUpdateAdapter<BrightnessMonitoringLog>(__db) {
      @Override
      public String createQuery() {
        // Deletes match on id alone; every other field of the bean is ignored.
        return "DELETE FROM `log_brightness_monitering` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrightnessMonitoringLog value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBrightnessMonitoringLog = new EntityDeletionOrUpdateAdapter<BrightnessMonitoringLog>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint failure. If no row has the bean's
        // id, the statement changes nothing and raises no error.
        return "UPDATE OR ABORT `log_brightness_monitering` SET `id` = ?,`nid` = ?,`title` = ?,`lightUnicast` = ?,`luxSensorUnicast` = ?,`monitorSensorUnicast` = ?,`startTime` = ?,`endTime` = ?,`dimCharts` = ?,`luxCharts` = ?,`motionCharts` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrightnessMonitoringLog value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getLightUnicast());
        stmt.bindLong(5, value.getLuxSensorUnicast());
        stmt.bindLong(6, value.getMonitorSensorUnicast());
        if (value.getStartTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEndTime());
        }
        if (value.getDimCharts() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDimCharts());
        }
        if (value.getLuxCharts() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLuxCharts());
        }
        if (value.getMotionCharts() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMotionCharts());
        }
        // Slot 12 is the WHERE key. It binds the same getId() as slot 1, so an update rewrites a
        // row in place and never moves it to another id.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the deletion adapter but takes a bare id. SharedSQLiteStatement
        // compiles it once and lends it out through acquire and release.
        final String _query = "delete from log_brightness_monitering where id=?";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final BrightnessMonitoringLog bean) {
    // The callable runs on each subscription. insertAndReturnId yields the row id of the written
    // row, and the Maybe emits it, so inserting a bean with id 0 reports the id SQLite chose.
    return Maybe.fromCallable(new Callable<Long>() {
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfBrightnessMonitoringLog.insertAndReturnId(bean);
          // Marking the transaction successful before endTransaction commits the insert. If the
          // insert throws, this line is skipped, endTransaction in finally rolls back, and the
          // exception reaches the subscriber as an error.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<BrightnessMonitoringLog> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so a failure on any element rolls back
          // the rows already inserted from that same list.
          __insertionAdapterOfBrightnessMonitoringLog.insert(lists);
          __db.setTransactionSuccessful();
          // Maybe.fromCallable treats a null result as empty, so subscribers receive completion
          // with no value.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> delete(final BrightnessMonitoringLog bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the id-based delete. The count of affected rows is discarded, so deleting
          // a bean that is not stored still completes normally.
          __deletionAdapterOfBrightnessMonitoringLog.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> update(final BrightnessMonitoringLog bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The update matches on id, and the count of changed rows is discarded, so an update for
          // a missing id also completes normally.
          __updateAdapterOfBrightnessMonitoringLog.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteLog(final int id) {
    // Room's guard against running this blocking call inside a suspending transaction on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    // The pooled statement is taken here and given back in finally after endTransaction, so it is
    // returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLog.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is ignored; an unknown id
      // deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLog.release(_stmt);
    }
  }

  @Override
  public List<BrightnessMonitoringLog> getAllListByNid(final int nid) {
    // Runs synchronously on the caller's thread without a transaction and returns every log
    // recorded for the given nid.
    final String _sql = "select * from log_brightness_monitering where nid=?";
    // Reserves one argument slot; the pooled query object is released in finally after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    // The cursor holds database resources until closed, which the finally block always does, even
    // if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once before the loop. getColumnIndexOrThrow throws
      // when a column is absent, so select * must still return all eleven columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLightUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "lightUnicast");
      final int _cursorIndexOfLuxSensorUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "luxSensorUnicast");
      final int _cursorIndexOfMonitorSensorUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorSensorUnicast");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDimCharts = CursorUtil.getColumnIndexOrThrow(_cursor, "dimCharts");
      final int _cursorIndexOfLuxCharts = CursorUtil.getColumnIndexOrThrow(_cursor, "luxCharts");
      final int _cursorIndexOfMotionCharts = CursorUtil.getColumnIndexOrThrow(_cursor, "motionCharts");
      // The list is sized from the row count; a nid with no rows yields an empty list, not null.
      final List<BrightnessMonitoringLog> _result = new ArrayList<BrightnessMonitoringLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrightnessMonitoringLog _item;
        _item = new BrightnessMonitoringLog();
        final int _tmpId;
        // id, nid and the three unicast columns are read with getInt and no null check, unlike the
        // String and Long columns below.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        _item.setNid(_tmpNid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpLightUnicast;
        _tmpLightUnicast = _cursor.getInt(_cursorIndexOfLightUnicast);
        _item.setLightUnicast(_tmpLightUnicast);
        final int _tmpLuxSensorUnicast;
        _tmpLuxSensorUnicast = _cursor.getInt(_cursorIndexOfLuxSensorUnicast);
        _item.setLuxSensorUnicast(_tmpLuxSensorUnicast);
        final int _tmpMonitorSensorUnicast;
        _tmpMonitorSensorUnicast = _cursor.getInt(_cursorIndexOfMonitorSensorUnicast);
        _item.setMonitorSensorUnicast(_tmpMonitorSensorUnicast);
        final Long _tmpStartTime;
        // Each nullable column is checked with isNull first, so a NULL stored by the insert
        // adapter comes back as null rather than as a number or empty text.
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpDimCharts;
        if (_cursor.isNull(_cursorIndexOfDimCharts)) {
          _tmpDimCharts = null;
        } else {
          _tmpDimCharts = _cursor.getString(_cursorIndexOfDimCharts);
        }
        _item.setDimCharts(_tmpDimCharts);
        final String _tmpLuxCharts;
        if (_cursor.isNull(_cursorIndexOfLuxCharts)) {
          _tmpLuxCharts = null;
        } else {
          _tmpLuxCharts = _cursor.getString(_cursorIndexOfLuxCharts);
        }
        _item.setLuxCharts(_tmpLuxCharts);
        final String _tmpMotionCharts;
        if (_cursor.isNull(_cursorIndexOfMotionCharts)) {
          _tmpMotionCharts = null;
        } else {
          _tmpMotionCharts = _cursor.getString(_cursorIndexOfMotionCharts);
        }
        _item.setMotionCharts(_tmpMotionCharts);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BrightnessMonitoringLog> getAllListByNidAndTime(final int nid, final long startTime,
      final long endTime) {
    // Both times must match exactly. Because SQL equality with NULL is never true, logs whose
    // startTime or endTime is NULL are never returned here.
    final String _sql = "select * from log_brightness_monitering where nid=? and startTime=? and endTime=?";
    // Three slots are bound in order: nid to slot 1, startTime to slot 2, endTime to slot 3,
    // matching the placeholders in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLightUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "lightUnicast");
      final int _cursorIndexOfLuxSensorUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "luxSensorUnicast");
      final int _cursorIndexOfMonitorSensorUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorSensorUnicast");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDimCharts = CursorUtil.getColumnIndexOrThrow(_cursor, "dimCharts");
      final int _cursorIndexOfLuxCharts = CursorUtil.getColumnIndexOrThrow(_cursor, "luxCharts");
      final int _cursorIndexOfMotionCharts = CursorUtil.getColumnIndexOrThrow(_cursor, "motionCharts");
      final List<BrightnessMonitoringLog> _result = new ArrayList<BrightnessMonitoringLog>(_cursor.getCount());
      // Each row is rebuilt with the same column mapping and null handling as getAllListByNid.
      while(_cursor.moveToNext()) {
        final BrightnessMonitoringLog _item;
        _item = new BrightnessMonitoringLog();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        _item.setNid(_tmpNid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpLightUnicast;
        _tmpLightUnicast = _cursor.getInt(_cursorIndexOfLightUnicast);
        _item.setLightUnicast(_tmpLightUnicast);
        final int _tmpLuxSensorUnicast;
        _tmpLuxSensorUnicast = _cursor.getInt(_cursorIndexOfLuxSensorUnicast);
        _item.setLuxSensorUnicast(_tmpLuxSensorUnicast);
        final int _tmpMonitorSensorUnicast;
        _tmpMonitorSensorUnicast = _cursor.getInt(_cursorIndexOfMonitorSensorUnicast);
        _item.setMonitorSensorUnicast(_tmpMonitorSensorUnicast);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpDimCharts;
        if (_cursor.isNull(_cursorIndexOfDimCharts)) {
          _tmpDimCharts = null;
        } else {
          _tmpDimCharts = _cursor.getString(_cursorIndexOfDimCharts);
        }
        _item.setDimCharts(_tmpDimCharts);
        final String _tmpLuxCharts;
        if (_cursor.isNull(_cursorIndexOfLuxCharts)) {
          _tmpLuxCharts = null;
        } else {
          _tmpLuxCharts = _cursor.getString(_cursorIndexOfLuxCharts);
        }
        _item.setLuxCharts(_tmpLuxCharts);
        final String _tmpMotionCharts;
        if (_cursor.isNull(_cursorIndexOfMotionCharts)) {
          _tmpMotionCharts = null;
        } else {
          _tmpMotionCharts = _cursor.getString(_cursorIndexOfMotionCharts);
        }
        _item.setMotionCharts(_tmpMotionCharts);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int, Long or String field and
  // so no type converter is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
