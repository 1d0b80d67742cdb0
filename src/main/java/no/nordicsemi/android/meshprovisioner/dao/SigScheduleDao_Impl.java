/*
 * Stores schedule records in the sig_schedule table through Room and turns rows back into
 * SigSchedule objects. Writes go through adapters and shared statements that the constructor
 * builds once, and each write runs in its own transaction that commits only if the statement
 * finishes without throwing. The insert, insertList, delete and update methods return Maybe
 * sources that do nothing until subscribed. The delete-by-key methods and every query except
 * selectRxAllByNid run at once on the calling thread. Every read filters rows by nid, and each
 * row-mapping loop builds the object with its constructor and then sets its id separately.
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

import no.nordicsemi.android.meshprovisioner.table.SigSchedule;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SigScheduleDao_Impl implements SigScheduleDao {
  // Database that every adapter, shared statement and query in this class runs against; all
  // transactions begin and end on it.
  private final RoomDatabase __db;

  // Insert adapter whose statement replaces conflicting rows; both insert and insertList go
  // through it, so they share the same conflict and key rules.
  private final EntityInsertionAdapter<SigSchedule> __insertionAdapterOfSigSchedule;

  // Delete adapter that matches rows only by id, so every other field value on the passed object
  // is ignored.
  private final EntityDeletionOrUpdateAdapter<SigSchedule> __deletionAdapterOfSigSchedule;

  // Update adapter that rewrites every column of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<SigSchedule> __updateAdapterOfSigSchedule;

  // Shared compiled statements are acquired before each use and must be released in a finally
  // block, so the next call can reuse the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByNidAndScheduleId;

  // Has no placeholders and clears the table for every nid at once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Removes only the rows belonging to one nid, leaving every other nid's schedules in place.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

  // Only creates the adapter and statement objects; each one supplies its SQL text through
  // createQuery when a statement is needed.
  public SigScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSigSchedule = new EntityInsertionAdapter<SigSchedule>(__db) {
      @Override
      public String createQuery() {
        // Binding 0 into nullif(?, 0) stores NULL in id, so if id is an INTEGER PRIMARY KEY SQLite
        // assigns a new key; a non-zero id is stored as given, and OR REPLACE first deletes any
        // row that conflicts with it. Example: id 0 adds a new row, while id 5 overwrites the
        // existing row with id 5.
        return "INSERT OR REPLACE INTO `sig_schedule` (`id`,`name`,`nid`,`isActive`,`action`,`scheduleType`,`scheduleId`,`sceneNumber`,`isWeek`,`transitionTimeSteps`,`transitionTimeUnit`,`year`,`month`,`day`,`hour`,`minute`,`second`,`dayOfWeek`,`sensorEnable`,`sunType`,`sunDirection`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigSchedule value) {
        // Placeholder indexes are 1-based and follow the column list in createQuery; reordering
        // the columns there means shifting every index here to match.
        stmt.bindLong(1, value.getId());
        // Name is the only field bound with a null check; a null name is stored as SQL NULL
        // instead of throwing.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Every remaining field is bound with bindLong in the same column order as the INSERT
        // text, ending at index 21 for the last column.
        stmt.bindLong(3, value.getNid());
        stmt.bindLong(4, value.getIsActive());
        stmt.bindLong(5, value.getAction());
        stmt.bindLong(6, value.getScheduleType());
        stmt.bindLong(7, value.getScheduleId());
        stmt.bindLong(8, value.getSceneNumber());
        stmt.bindLong(9, value.getIsWeek());
        stmt.bindLong(10, value.getTransitionTimeSteps());
        stmt.bindLong(11, value.getTransitionTimeUnit());
        stmt.bindLong(12, value.getYear());
        stmt.bindLong(13, value.getMonth());
        stmt.bindLong(14, value.getDay());
        stmt.bindLong(15, value.getHour());
        stmt.bindLong(16, value.getMinute());
        stmt.bindLong(17, value.getSecond());
        stmt.bindLong(18, value.getDayOfWeek());
        stmt.bindLong(19, value.getSensorEnable());
        stmt.bindLong(20, value.getSunType());
        stmt.bindLong(21, value.getSunDirection());
      }
    };
    this.__deletionAdapterOfSigSchedule = new EntityDeletionOrUpdateAdapter<SigSchedule>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given id, the statement removes nothing and raises no error.
        return "DELETE FROM `sig_schedule` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigSchedule value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSigSchedule = new EntityDeletionOrUpdateAdapter<SigSchedule>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw from this statement, so the surrounding
        // transaction is never marked successful and rolls back. The final placeholder belongs to
        // the WHERE clause, so the id is bound twice.
        return "UPDATE OR ABORT `sig_schedule` SET `id` = ?,`name` = ?,`nid` = ?,`isActive` = ?,`action` = ?,`scheduleType` = ?,`scheduleId` = ?,`sceneNumber` = ?,`isWeek` = ?,`transitionTimeSteps` = ?,`transitionTimeUnit` = ?,`year` = ?,`month` = ?,`day` = ?,`hour` = ?,`minute` = ?,`second` = ?,`dayOfWeek` = ?,`sensorEnable` = ?,`sunType` = ?,`sunDirection` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigSchedule value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getNid());
        stmt.bindLong(4, value.getIsActive());
        stmt.bindLong(5, value.getAction());
        stmt.bindLong(6, value.getScheduleType());
        stmt.bindLong(7, value.getScheduleId());
        stmt.bindLong(8, value.getSceneNumber());
        stmt.bindLong(9, value.getIsWeek());
        stmt.bindLong(10, value.getTransitionTimeSteps());
        stmt.bindLong(11, value.getTransitionTimeUnit());
        stmt.bindLong(12, value.getYear());
        stmt.bindLong(13, value.getMonth());
        stmt.bindLong(14, value.getDay());
        stmt.bindLong(15, value.getHour());
        stmt.bindLong(16, value.getMinute());
        stmt.bindLong(17, value.getSecond());
        stmt.bindLong(18, value.getDayOfWeek());
        stmt.bindLong(19, value.getSensorEnable());
        stmt.bindLong(20, value.getSunType());
        stmt.bindLong(21, value.getSunDirection());
        // Index 22 feeds the WHERE clause; because index 1 binds the same id, the key never
        // changes, and an object whose id matches no row updates nothing.
        stmt.bindLong(22, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByNidAndScheduleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row matching both values, so if one nid holds duplicate scheduleIds, all
        // of them are removed.
        final String _query = "DELETE FROM sig_schedule WHERE nid=? AND scheduleId=?";
        return _query;
      }
    };
    // Takes no arguments, so callers run it without binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sig_schedule";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes the nid as its single placeholder.
        final String _query = "DELETE FROM sig_schedule  WHERE nid=?";
        return _query;
      }
    };
  }

  // Emits the row id returned by insertAndReturnId; because of OR REPLACE, a conflicting row is
  // replaced rather than causing an error.
  @Override
  public Maybe<Long> insert(final SigSchedule bean) {
    // fromCallable defers the insert until subscription, and each new subscription runs the insert
    // again with the same bean.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // beginTransaction pairs with endTransaction in the finally block;
        // setTransactionSuccessful is reached only when the insert returns, so a thrown exception
        // rolls the insert back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSigSchedule.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts every element inside one transaction, so either all rows are written or, if any insert
  // throws, none are kept. An empty list commits without writing anything.
  @Override
  public Maybe<Void> insertList(final List<SigSchedule> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSigSchedule.insert(lists);
          __db.setTransactionSuccessful();
          // Returning null makes the RxJava 2 Maybe complete without a value, so subscribers get
          // onComplete rather than onSuccess; delete and update behave the same way.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes the row whose id equals bean's id, lazily on subscription and inside a transaction.
  @Override
  public Maybe<Void> delete(final SigSchedule bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id and runs the delete; the number of affected rows is discarded, so
          // a missing row still completes normally.
          __deletionAdapterOfSigSchedule.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Rewrites the stored row with bean's current field values when subscribed; a failure in the
  // statement reaches the subscriber as an error.
  @Override
  public Maybe<Void> update(final SigSchedule bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 22 placeholders and runs the update; its affected-row count is not
          // reported to the caller.
          __updateAdapterOfSigSchedule.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs immediately and blocks the calling thread, unlike the Maybe-based writes above.
  @Override
  public void deleteByNidAndScheduleId(int nid, int scheduleId) {
    // Room guard that fails if a suspending transaction is in progress; it runs before the
    // statement is acquired, so a failure leaves nothing to release.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and it is released in finally after the
    // transaction ends, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNidAndScheduleId.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction begins; nid goes to the first placeholder and
    // scheduleId to the second, in the order of the WHERE clause.
    _stmt.bindLong(_argIndex, nid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, scheduleId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of deleted rows, but this method discards it, so
      // deleting a missing schedule is not distinguishable from a real deletion.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is never returned to the pool while it is
      // still part of an open transaction.
      __preparedStmtOfDeleteByNidAndScheduleId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table regardless of nid.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Same acquire, bind, transaction and release sequence as deleteByNidAndScheduleId, with nid as
  // the only argument.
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

  // Returns how many rows have this nid. COUNT(*) always yields one non-NULL row, so an unknown
  // nid gives 0, and the null branches below are not reached by this query.
  @Override
  public Long selectCountByNid(int nid) {
    final String _sql = "SELECT COUNT(*) FROM sig_schedule WHERE nid=?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; release in the
    // finally block hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor into memory, so the cursor reads from
    // the live query and must be closed before the query object is released.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds nid at once but runs the SELECT only when the returned Maybe is subscribed, and again on
  // every later subscription. With no ORDER BY the row order is not specified. No matching rows
  // emits an empty list rather than completing empty.
  @Override
  public Maybe<List<SigSchedule>> selectRxAllByNid(int nid) {
    final String _sql = "SELECT * FROM sig_schedule WHERE nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    return Maybe.fromCallable(new Callable<List<SigSchedule>>() {
      @Override
      public List<SigSchedule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run; getColumnIndexOrThrow throws if the
          // result lacks a column, so a schema mismatch fails here instead of reading wrong
          // values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleType");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleId");
          final int _cursorIndexOfSceneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneNumber");
          final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
          final int _cursorIndexOfTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionTimeSteps");
          final int _cursorIndexOfTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionTimeUnit");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
          final int _cursorIndexOfSensorEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorEnable");
          final int _cursorIndexOfSunType = CursorUtil.getColumnIndexOrThrow(_cursor, "sunType");
          final int _cursorIndexOfSunDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "sunDirection");
          // Pre-sized to the cursor's row count so the list does not have to grow while rows are
          // added.
          final List<SigSchedule> _result = new ArrayList<SigSchedule>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and the
          // loop body never runs for an empty result.
          while(_cursor.moveToNext()) {
            final SigSchedule _item;
            final String _tmpName;
            // Name is the only column read with a null check; every other column is read directly
            // with getInt.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpNid;
            _tmpNid = _cursor.getInt(_cursorIndexOfNid);
            final int _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final int _tmpScheduleType;
            _tmpScheduleType = _cursor.getInt(_cursorIndexOfScheduleType);
            final int _tmpScheduleId;
            _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
            final int _tmpSceneNumber;
            _tmpSceneNumber = _cursor.getInt(_cursorIndexOfSceneNumber);
            final int _tmpIsWeek;
            _tmpIsWeek = _cursor.getInt(_cursorIndexOfIsWeek);
            final int _tmpTransitionTimeSteps;
            _tmpTransitionTimeSteps = _cursor.getInt(_cursorIndexOfTransitionTimeSteps);
            final int _tmpTransitionTimeUnit;
            _tmpTransitionTimeUnit = _cursor.getInt(_cursorIndexOfTransitionTimeUnit);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final int _tmpSecond;
            _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
            final int _tmpDayOfWeek;
            _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
            final int _tmpSensorEnable;
            _tmpSensorEnable = _cursor.getInt(_cursorIndexOfSensorEnable);
            final int _tmpSunType;
            _tmpSunType = _cursor.getInt(_cursorIndexOfSunType);
            final int _tmpSunDirection;
            _tmpSunDirection = _cursor.getInt(_cursorIndexOfSunDirection);
            // The constructor takes the twenty non-id columns in this exact order; since all but
            // the name are ints, swapping two arguments would still compile but store values in
            // the wrong fields.
            _item = new SigSchedule(_tmpName,_tmpNid,_tmpIsActive,_tmpAction,_tmpScheduleType,_tmpScheduleId,_tmpSceneNumber,_tmpIsWeek,_tmpTransitionTimeSteps,_tmpTransitionTimeUnit,_tmpYear,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpSecond,_tmpDayOfWeek,_tmpSensorEnable,_tmpSunType,_tmpSunDirection);
            final int _tmpId;
            // id is not a constructor argument, so it is read last and applied with setId, giving
            // the object the key that delete and update later match on.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized by the garbage
      // collector, so it stays bound to nid for every subscription of the same Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same row mapping as selectRxAllByNid but run synchronously and sorted by scheduleId ascending;
  // for example scheduleIds 4, 1, 2 come back as 1, 2, 4.
  @Override
  public List<SigSchedule> selectAllByNid(int nid) {
    final String _sql = "SELECT * FROM sig_schedule WHERE nid=? order by scheduleId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query released in the finally block on both normal and
    // exceptional exits.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleType");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleId");
      final int _cursorIndexOfSceneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneNumber");
      final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
      final int _cursorIndexOfTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionTimeSteps");
      final int _cursorIndexOfTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionTimeUnit");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
      final int _cursorIndexOfSensorEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorEnable");
      final int _cursorIndexOfSunType = CursorUtil.getColumnIndexOrThrow(_cursor, "sunType");
      final int _cursorIndexOfSunDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "sunDirection");
      // An empty result returns an empty list, never null.
      final List<SigSchedule> _result = new ArrayList<SigSchedule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SigSchedule _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final int _tmpScheduleType;
        _tmpScheduleType = _cursor.getInt(_cursorIndexOfScheduleType);
        final int _tmpScheduleId;
        _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
        final int _tmpSceneNumber;
        _tmpSceneNumber = _cursor.getInt(_cursorIndexOfSceneNumber);
        final int _tmpIsWeek;
        _tmpIsWeek = _cursor.getInt(_cursorIndexOfIsWeek);
        final int _tmpTransitionTimeSteps;
        _tmpTransitionTimeSteps = _cursor.getInt(_cursorIndexOfTransitionTimeSteps);
        final int _tmpTransitionTimeUnit;
        _tmpTransitionTimeUnit = _cursor.getInt(_cursorIndexOfTransitionTimeUnit);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final int _tmpSecond;
        _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
        final int _tmpDayOfWeek;
        _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
        final int _tmpSensorEnable;
        _tmpSensorEnable = _cursor.getInt(_cursorIndexOfSensorEnable);
        final int _tmpSunType;
        _tmpSunType = _cursor.getInt(_cursorIndexOfSunType);
        final int _tmpSunDirection;
        _tmpSunDirection = _cursor.getInt(_cursorIndexOfSunDirection);
        _item = new SigSchedule(_tmpName,_tmpNid,_tmpIsActive,_tmpAction,_tmpScheduleType,_tmpScheduleId,_tmpSceneNumber,_tmpIsWeek,_tmpTransitionTimeSteps,_tmpTransitionTimeUnit,_tmpYear,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpSecond,_tmpDayOfWeek,_tmpSensorEnable,_tmpSunType,_tmpSunDirection);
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

  // Returns every row for nid that uses the given sceneNumber, in no specified order; it is an
  // empty list when none match.
  @Override
  public List<SigSchedule> selectByNidAndSceneNumber(int nid, int sceneNumber) {
    final String _sql = "SELECT * FROM sig_schedule WHERE nid=? AND sceneNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // sceneNumber fills the second placeholder, matching its position after nid in the WHERE
    // clause.
    _statement.bindLong(_argIndex, sceneNumber);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleType");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleId");
      final int _cursorIndexOfSceneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneNumber");
      final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
      final int _cursorIndexOfTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionTimeSteps");
      final int _cursorIndexOfTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionTimeUnit");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
      final int _cursorIndexOfSensorEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorEnable");
      final int _cursorIndexOfSunType = CursorUtil.getColumnIndexOrThrow(_cursor, "sunType");
      final int _cursorIndexOfSunDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "sunDirection");
      final List<SigSchedule> _result = new ArrayList<SigSchedule>(_cursor.getCount());
      // Each row is mapped the same way as in the other list queries, with id applied after
      // construction.
      while(_cursor.moveToNext()) {
        final SigSchedule _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final int _tmpScheduleType;
        _tmpScheduleType = _cursor.getInt(_cursorIndexOfScheduleType);
        final int _tmpScheduleId;
        _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
        final int _tmpSceneNumber;
        _tmpSceneNumber = _cursor.getInt(_cursorIndexOfSceneNumber);
        final int _tmpIsWeek;
        _tmpIsWeek = _cursor.getInt(_cursorIndexOfIsWeek);
        final int _tmpTransitionTimeSteps;
        _tmpTransitionTimeSteps = _cursor.getInt(_cursorIndexOfTransitionTimeSteps);
        final int _tmpTransitionTimeUnit;
        _tmpTransitionTimeUnit = _cursor.getInt(_cursorIndexOfTransitionTimeUnit);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final int _tmpSecond;
        _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
        final int _tmpDayOfWeek;
        _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
        final int _tmpSensorEnable;
        _tmpSensorEnable = _cursor.getInt(_cursorIndexOfSensorEnable);
        final int _tmpSunType;
        _tmpSunType = _cursor.getInt(_cursorIndexOfSunType);
        final int _tmpSunDirection;
        _tmpSunDirection = _cursor.getInt(_cursorIndexOfSunDirection);
        _item = new SigSchedule(_tmpName,_tmpNid,_tmpIsActive,_tmpAction,_tmpScheduleType,_tmpScheduleId,_tmpSceneNumber,_tmpIsWeek,_tmpTransitionTimeSteps,_tmpTransitionTimeUnit,_tmpYear,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpSecond,_tmpDayOfWeek,_tmpSensorEnable,_tmpSunType,_tmpSunDirection);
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

  // Returns the first matching row or null when none match; if several rows share the same nid and
  // scheduleId, which one comes back is not fixed by the query.
  @Override
  public SigSchedule selectByNidAndScheduleId(int nid, int scheduleId) {
    final String _sql = "SELECT * FROM sig_schedule WHERE nid=? AND scheduleId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, scheduleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleType");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleId");
      final int _cursorIndexOfSceneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneNumber");
      final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
      final int _cursorIndexOfTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionTimeSteps");
      final int _cursorIndexOfTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionTimeUnit");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
      final int _cursorIndexOfSensorEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorEnable");
      final int _cursorIndexOfSunType = CursorUtil.getColumnIndexOrThrow(_cursor, "sunType");
      final int _cursorIndexOfSunDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "sunDirection");
      final SigSchedule _result;
      // moveToFirst returns false only when nothing matched, which leads to the null result.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final int _tmpScheduleType;
        _tmpScheduleType = _cursor.getInt(_cursorIndexOfScheduleType);
        final int _tmpScheduleId;
        _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
        final int _tmpSceneNumber;
        _tmpSceneNumber = _cursor.getInt(_cursorIndexOfSceneNumber);
        final int _tmpIsWeek;
        _tmpIsWeek = _cursor.getInt(_cursorIndexOfIsWeek);
        final int _tmpTransitionTimeSteps;
        _tmpTransitionTimeSteps = _cursor.getInt(_cursorIndexOfTransitionTimeSteps);
        final int _tmpTransitionTimeUnit;
        _tmpTransitionTimeUnit = _cursor.getInt(_cursorIndexOfTransitionTimeUnit);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final int _tmpSecond;
        _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
        final int _tmpDayOfWeek;
        _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
        final int _tmpSensorEnable;
        _tmpSensorEnable = _cursor.getInt(_cursorIndexOfSensorEnable);
        final int _tmpSunType;
        _tmpSunType = _cursor.getInt(_cursorIndexOfSunType);
        final int _tmpSunDirection;
        _tmpSunDirection = _cursor.getInt(_cursorIndexOfSunDirection);
        // Same constructor argument order as the list queries, with the id set separately right
        // after.
        _result = new SigSchedule(_tmpName,_tmpNid,_tmpIsActive,_tmpAction,_tmpScheduleType,_tmpScheduleId,_tmpSceneNumber,_tmpIsWeek,_tmpTransitionTimeSteps,_tmpTransitionTimeUnit,_tmpYear,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpSecond,_tmpDayOfWeek,_tmpSensorEnable,_tmpSunType,_tmpSunDirection);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the highest scheduleId for nid. max() always yields one row; when no rows match, its
  // value is NULL, which Android's SQLite cursor reads through getInt as 0. For example,
  // scheduleIds 2 and 9 give 9, and an unused nid gives 0.
  @Override
  public int selectMaxScheduleIdByNid(int nid) {
    final String _sql = "SELECT max(scheduleId) FROM sig_schedule WHERE nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // A NULL maximum cannot be told apart from a real scheduleId of 0, since both read as 0.
        _result = _cursor.getInt(0);
      } else {
        // Reached only if the cursor has no row at all, which this aggregate query does not
        // produce.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks for this list of type converters; it is empty because every mapped field is read or
  // written as a String or an integer without conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
