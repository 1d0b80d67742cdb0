/*
 * Stores and reads `update_light_consume` rows on top of a Room database. Each row has an auto id,
 * nid, unicast, powerConsume, timeZone and time. The constructor builds one insert adapter, one
 * delete adapter, one update adapter and a shared DELETE-all statement, and the write methods
 * reuse these. insert, insertList, delete and update return a lazy RxJava Maybe whose callable
 * opens its own transaction only when subscribed, so nothing reaches the database before then.
 * deleteAll and the three selects run at once on the caller's thread, and each select builds a
 * fresh list from every matching row.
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

import no.nordicsemi.android.meshprovisioner.table.UpdateLightConsume;

public final class UpdateLightConsumeDao_Impl implements UpdateLightConsumeDao {
  /**
   * Database that owns every adapter and statement below; all transactions in this class begin and
   * end on it.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertList, so both use the same OR REPLACE conflict rule and the same
   * nullif id handling.
   */
  private final EntityInsertionAdapter<UpdateLightConsume> __insertionAdapterOfUpdateLightConsume;

  private final EntityDeletionOrUpdateAdapter<UpdateLightConsume> __deletionAdapterOfUpdateLightConsume;

  private final EntityDeletionOrUpdateAdapter<UpdateLightConsume> __updateAdapterOfUpdateLightConsume;

  /**
   * Pooled statement: deleteAll must acquire it and release it after use, or later calls cannot
   * reuse the compiled SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UpdateLightConsumeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateLightConsume = new EntityInsertionAdapter<UpdateLightConsume>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which lets the table choose the key when `id` is its
        // integer primary key. OR REPLACE means a nonzero id that already exists overwrites that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `update_light_consume` (`id`,`nid`,`unicast`,`powerConsume`,`timeZone`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateLightConsume value) {
        // Bind positions 1 to 6 must follow the column order in the INSERT text, so a column added
        // there needs a matching bindLong here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getUnicast());
        stmt.bindLong(4, value.getPowerConsume());
        stmt.bindLong(5, value.getTimeZone());
        stmt.bindLong(6, value.getTime());
      }
    };
    this.__deletionAdapterOfUpdateLightConsume = new EntityDeletionOrUpdateAdapter<UpdateLightConsume>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so only the entity's id matters; a bean whose id has no row deletes
        // nothing.
        return "DELETE FROM `update_light_consume` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateLightConsume value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUpdateLightConsume = new EntityDeletionOrUpdateAdapter<UpdateLightConsume>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched, so the row keeps its key. With no matching id nothing
        // changes, and a constraint violation aborts only this statement.
        return "UPDATE OR ABORT `update_light_consume` SET `id` = ?,`nid` = ?,`unicast` = ?,`powerConsume` = ?,`timeZone` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateLightConsume value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getUnicast());
        stmt.bindLong(4, value.getPowerConsume());
        stmt.bindLong(5, value.getTimeZone());
        stmt.bindLong(6, value.getTime());
        // The eighth bind is the WHERE id, the value that picks the row rather than one that is
        // written.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so one execution empties the whole table.
        final String _query = "DELETE FROM update_light_consume";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final UpdateLightConsume bean) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the rowid of the written row. For a bean with id 0 this is the
          // key the table just assigned.
          long _result = __insertionAdapterOfUpdateLightConsume.insertAndReturnId(bean);
          // Marking success before endTransaction is what commits. If the insert throws,
          // endTransaction rolls back and the exception reaches the Maybe's subscriber as an
          // error.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<UpdateLightConsume> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so one failing row rolls back every row
          // in the call; an empty list commits nothing.
          __insertionAdapterOfUpdateLightConsume.insert(lists);
          __db.setTransactionSuccessful();
          // Returning null makes Maybe.fromCallable complete without emitting, so subscribers see
          // completion, never a value.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> delete(final UpdateLightConsume bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, but it is dropped here, so a missing row is
          // not reported.
          __deletionAdapterOfUpdateLightConsume.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> update(final UpdateLightConsume bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE OR ABORT; the affected-row count is discarded as in delete.
          __updateAdapterOfUpdateLightConsume.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteAll() {
    // Fails fast when the caller is inside a suspending Room transaction, because this blocking
    // call must not run there.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs inside an explicit transaction, so a failure part-way leaves the table as it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the pooled statement is returned even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UpdateLightConsume> selectAllByNid(final int nid) {
    final String _sql = "SELECT * FROM update_light_consume WHERE nid =?";
    // Takes a pooled query sized for one argument; it must be released in the finally block to go
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once by name before the loop, and a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Sizing the list from the cursor count avoids regrowth; no matches give an empty list,
      // never null.
      final List<UpdateLightConsume> _result = new ArrayList<UpdateLightConsume>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpdateLightConsume _item;
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final long _tmpPowerConsume;
        _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
        final int _tmpTimeZone;
        _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        // The constructor takes no id, so the key is read separately and set on the new item
        // before it is added.
        _item = new UpdateLightConsume(_tmpNid,_tmpUnicast,_tmpPowerConsume,_tmpTimeZone,_tmpTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UpdateLightConsume> selectAllByNidAndUtc(final int nid, final long serviceUtc) {
    // Keeps rows whose time is at most 1,296,000 (3600 * 24 * 15) below serviceUtc. With
    // serviceUtc 2,000,000 the bound is time >= 704,000. There is no upper bound, so rows later
    // than serviceUtc are included.
    final String _sql = "SELECT * FROM update_light_consume WHERE nid = ? AND time >= (? - 3600 * 24 * 15)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // serviceUtc is bound as the second parameter, and the subtraction happens in SQLite, not in
    // Java.
    _statement.bindLong(_argIndex, serviceUtc);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<UpdateLightConsume> _result = new ArrayList<UpdateLightConsume>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpdateLightConsume _item;
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final long _tmpPowerConsume;
        _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
        final int _tmpTimeZone;
        _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new UpdateLightConsume(_tmpNid,_tmpUnicast,_tmpPowerConsume,_tmpTimeZone,_tmpTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UpdateLightConsume> selectAllByNidAndUnicast(final int nid, final int unicast) {
    // Both filters must match; rows for the same nid with another unicast are left out.
    final String _sql = "SELECT * FROM update_light_consume WHERE nid =? AND unicast =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<UpdateLightConsume> _result = new ArrayList<UpdateLightConsume>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpdateLightConsume _item;
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final long _tmpPowerConsume;
        _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
        final int _tmpTimeZone;
        _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new UpdateLightConsume(_tmpNid,_tmpUnicast,_tmpPowerConsume,_tmpTimeZone,_tmpTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
   * Returns an empty list because every column is read and bound as a plain int or long, so no
   * type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
