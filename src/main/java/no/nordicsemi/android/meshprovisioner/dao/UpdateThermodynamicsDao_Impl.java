/*
 * Persists UpdateThermodynamics rows in the `update_thermodynamics` table through Room. Each row
 * has an auto id, nid, unicast, thermodynamics, timeZone, time and diagnosisId. The four
 * Maybe-returning writes defer their work until subscription and wrap it in a transaction, using
 * adapters built once in the constructor. deleteAll and the two lookups block the calling thread.
 * The lookups map each cursor row back into an entity through its six-value constructor and then
 * set the id.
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

import no.nordicsemi.android.meshprovisioner.table.UpdateThermodynamics;

public final class UpdateThermodynamicsDao_Impl implements UpdateThermodynamicsDao {
  /**
   * Room database used for every transaction and query in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UpdateThermodynamics> __insertionAdapterOfUpdateThermodynamics;

  private final EntityDeletionOrUpdateAdapter<UpdateThermodynamics> __deletionAdapterOfUpdateThermodynamics;

  private final EntityDeletionOrUpdateAdapter<UpdateThermodynamics> __updateAdapterOfUpdateThermodynamics;

  /**
   * Compiled once and shared; each deleteAll call pairs an acquire with a release in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UpdateThermodynamicsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateThermodynamics = new EntityInsertionAdapter<UpdateThermodynamics>(__db) {
      @Override
      public String createQuery() {
        // Seven columns, including diagnosisId, each with a bind position. An id of 0 goes in as
        // NULL so the table can assign a key, and an existing nonzero id is replaced.
        return "INSERT OR REPLACE INTO `update_thermodynamics` (`id`,`nid`,`unicast`,`thermodynamics`,`timeZone`,`time`,`diagnosisId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateThermodynamics value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getUnicast());
        stmt.bindLong(4, value.getThermodynamics());
        stmt.bindLong(5, value.getTimeZone());
        stmt.bindLong(6, value.getTime());
        // diagnosisId is the last bind, matching its place at the end of the column list;
        // reordering either side shifts every value.
        stmt.bindLong(7, value.getDiagnosisId());
      }
    };
    this.__deletionAdapterOfUpdateThermodynamics = new EntityDeletionOrUpdateAdapter<UpdateThermodynamics>(__db) {
      @Override
      public String createQuery() {
        // Only the bean's id is bound, so the other fields do not have to match the stored row.
        return "DELETE FROM `update_thermodynamics` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateThermodynamics value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUpdateThermodynamics = new EntityDeletionOrUpdateAdapter<UpdateThermodynamics>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its current id and id is rewritten to the same value, so this
        // changes fields other than the key. A conflict aborts this statement.
        return "UPDATE OR ABORT `update_thermodynamics` SET `id` = ?,`nid` = ?,`unicast` = ?,`thermodynamics` = ?,`timeZone` = ?,`time` = ?,`diagnosisId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateThermodynamics value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getUnicast());
        stmt.bindLong(4, value.getThermodynamics());
        stmt.bindLong(5, value.getTimeZone());
        stmt.bindLong(6, value.getTime());
        stmt.bindLong(7, value.getDiagnosisId());
        // Position 8 fills the WHERE clause, so a bean with an id that has no row updates nothing
        // and raises no error.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM update_thermodynamics";
        // Clears every row in the table in one statement.
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final UpdateThermodynamics bean) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid written. With OR REPLACE and an existing id, this is that same id.
          long _result = __insertionAdapterOfUpdateThermodynamics.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          // Commit happens only if this line is reached. Any exception skips it, so endTransaction
          // rolls back and the Maybe signals an error.
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<UpdateThermodynamics> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities go in one transaction: either all are written or none are.
          __insertionAdapterOfUpdateThermodynamics.insert(lists);
          __db.setTransactionSuccessful();
          // A null result means the Maybe only completes and never emits.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> delete(final UpdateThermodynamics bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows is not passed back to the caller.
          __deletionAdapterOfUpdateThermodynamics.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> update(final UpdateThermodynamics bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Applies the UPDATE to the row whose id matches the bean's id.
          __updateAdapterOfUpdateThermodynamics.handle(bean);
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
    // Refuses to run while the caller is inside a suspending Room transaction, since this call
    // blocks.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement even on failure, after the transaction has ended.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UpdateThermodynamics> selectAllByNid(final int nid) {
    final String _sql = "SELECT * FROM update_thermodynamics WHERE nid =?";
    // Pooled one-argument query that the finally block must release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfThermodynamics = CursorUtil.getColumnIndexOrThrow(_cursor, "thermodynamics");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // diagnosisId must exist in the result; a schema without it throws here before any row is
      // read.
      final int _cursorIndexOfDiagnosisId = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisId");
      // An empty result yields an empty list, not null.
      final List<UpdateThermodynamics> _result = new ArrayList<UpdateThermodynamics>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpdateThermodynamics _item;
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final long _tmpThermodynamics;
        _tmpThermodynamics = _cursor.getLong(_cursorIndexOfThermodynamics);
        final int _tmpTimeZone;
        _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpDiagnosisId;
        _tmpDiagnosisId = _cursor.getInt(_cursorIndexOfDiagnosisId);
        // Builds the entity from six column values; the id is not a constructor argument and is
        // set on the next steps.
        _item = new UpdateThermodynamics(_tmpNid,_tmpUnicast,_tmpThermodynamics,_tmpTimeZone,_tmpTime,_tmpDiagnosisId);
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
  public List<UpdateThermodynamics> selectAllByNidAndUnicast(final int nid, final int unicast) {
    // Matches rows with both the given nid and the given unicast. Unlike the power-consumption
    // lookups, there is no time window here.
    final String _sql = "SELECT * FROM update_thermodynamics WHERE nid =? AND unicast=?";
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
      final int _cursorIndexOfThermodynamics = CursorUtil.getColumnIndexOrThrow(_cursor, "thermodynamics");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDiagnosisId = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisId");
      final List<UpdateThermodynamics> _result = new ArrayList<UpdateThermodynamics>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpdateThermodynamics _item;
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final long _tmpThermodynamics;
        _tmpThermodynamics = _cursor.getLong(_cursorIndexOfThermodynamics);
        final int _tmpTimeZone;
        _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpDiagnosisId;
        _tmpDiagnosisId = _cursor.getInt(_cursorIndexOfDiagnosisId);
        // Same mapping as selectAllByNid, with diagnosisId passed as the sixth constructor value.
        _item = new UpdateThermodynamics(_tmpNid,_tmpUnicast,_tmpThermodynamics,_tmpTimeZone,_tmpTime,_tmpDiagnosisId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, and both happen even if mapping throws.
      _statement.release();
    }
  }

  /**
   * Empty because all fields map to int or long columns with no conversion.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
