/*
 * Stores EmergencyElement records in the SQLite table emergency_element through Room and reads
 * them back as objects. The constructor builds one insertion adapter, two delete-or-update
 * adapters and two reusable DELETE statements, all on the same RoomDatabase. insert, insertList,
 * delete and update wrap their adapter call in a transaction inside a Maybe, so no SQL runs until
 * the Maybe is subscribed. deleteAll and deleteAllByNid run at once on the calling thread. The
 * query methods bind their integer filters to a pooled RoomSQLiteQuery, copy each cursor row into
 * an EmergencyElement through its constructor plus setId, and close the cursor and release the
 * query in a finally block.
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

import no.nordicsemi.android.meshprovisioner.table.EmergencyElement;

/**
 * Implements EmergencyElementDao on one RoomDatabase. All state lives in final fields set in the
 * constructor. Each adapter and shared statement keeps a compiled statement it can reuse, so
 * repeated calls do not rebuild their SQL. Query methods keep nothing between calls.
 */
@SuppressWarnings("unchecked")
public final class EmergencyElementDao_Impl implements EmergencyElementDao {
  /**
   * Database that every adapter, shared statement and query here runs against. Each write brackets
   * its work between its beginTransaction and endTransaction.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE. It serves both insert, which needs the new row id,
   * and insertList, which inserts a batch without returning ids.
   */
  private final EntityInsertionAdapter<EmergencyElement> __insertionAdapterOfEmergencyElement;

  /**
   * Deletes by primary key only. Of the entity passed in, only getId is read, so the other field
   * values do not affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<EmergencyElement> __deletionAdapterOfEmergencyElement;

  /**
   * Rewrites every column of the row whose id matches the entity. It binds 31 parameters: 30
   * column values, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<EmergencyElement> __updateAdapterOfEmergencyElement;

  /**
   * Reusable parameterless statement that empties the whole table, whatever the nid.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement with one parameter that deletes every row for a given nid.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

  /**
   * Only builds the adapters and shared statements; no SQL runs here. Each createQuery below
   * supplies the text used when that statement is prepared. The column order in a query string
   * must match the bind positions in the paired bind method.
   */
  public EmergencyElementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmergencyElement = new EntityInsertionAdapter<EmergencyElement>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness rule, such as an existing id, is
        // replaced rather than causing a failure. The id goes through nullif(?, 0): an id of 0 is
        // stored as NULL, which for an auto-assigned integer key lets SQLite choose the next key.
        // Any other id is written as given. Example: id 0 asks for a fresh key, while id 12
        // overwrites the existing row 12 if there is one.
        return "INSERT OR REPLACE INTO `emergency_element` (`currentMode`,`currentPowerStatus`,`currentEmergencyStatus`,`selfCheckMonth`,`selfCheckMinute`,`beginYearCheckType`,`dischargeType`,`endYearCheckType`,`extendEmergencyTime`,`extendEmergencyRemainTime`,`forbidTime`,`forbidRemainTime`,`emergencyType`,`nextLogIndex`,`recentFaultTime`,`endMonthCheckTime`,`driverType`,`startFunctionTestTime`,`startDurationTestTime`,`functionTestInterval`,`durationTestInterval`,`maxTestDelay`,`id`,`deviceKey`,`unicast`,`mainUnicast`,`roomId`,`nid`,`name`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmergencyElement value) {
        // Each numeric getter is widened to long by bindLong, whether the field is read back later
        // with getInt or getLong.
        stmt.bindLong(1, value.getCurrentMode());
        stmt.bindLong(2, value.getCurrentPowerStatus());
        stmt.bindLong(3, value.getCurrentEmergencyStatus());
        stmt.bindLong(4, value.getSelfCheckMonth());
        stmt.bindLong(5, value.getSelfCheckMinute());
        stmt.bindLong(6, value.getBeginYearCheckType());
        stmt.bindLong(7, value.getDischargeType());
        stmt.bindLong(8, value.getEndYearCheckType());
        stmt.bindLong(9, value.getExtendEmergencyTime());
        stmt.bindLong(10, value.getExtendEmergencyRemainTime());
        stmt.bindLong(11, value.getForbidTime());
        stmt.bindLong(12, value.getForbidRemainTime());
        stmt.bindLong(13, value.getEmergencyType());
        stmt.bindLong(14, value.getNextLogIndex());
        stmt.bindLong(15, value.getRecentFaultTime());
        stmt.bindLong(16, value.getEndMonthCheckTime());
        stmt.bindLong(17, value.getDriverType());
        stmt.bindLong(18, value.getStartFunctionTestTime());
        stmt.bindLong(19, value.getStartDurationTestTime());
        stmt.bindLong(20, value.getFunctionTestInterval());
        stmt.bindLong(21, value.getDurationTestInterval());
        stmt.bindLong(22, value.getMaxTestDelay());
        // This is the value that nullif(?, 0) in the query turns into NULL when it is 0.
        stmt.bindLong(23, value.getId());
        // The three string columns get a null check because bindString is not given null. A null
        // deviceKey, name or image is stored as SQL NULL and read back as null by the queries
        // below.
        if (value.getDeviceKey() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeviceKey());
        }
        // unicast, mainUnicast, roomId and nid are the integer columns that the delete and select
        // methods filter on.
        stmt.bindLong(25, value.getUnicast());
        stmt.bindLong(26, value.getMainUnicast());
        stmt.bindLong(27, value.getRoomId());
        stmt.bindLong(28, value.getNid());
        if (value.getName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getImage());
        }
      }
    };
    this.__deletionAdapterOfEmergencyElement = new EntityDeletionOrUpdateAdapter<EmergencyElement>(__db) {
      @Override
      public String createQuery() {
        // A bean whose id matches no row deletes nothing and raises no error. The adapter reports
        // how many rows were affected, but delete below discards that count.
        return "DELETE FROM `emergency_element` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmergencyElement value) {
        // The only binding. Two entities with the same id delete the same row whatever their other
        // fields hold.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEmergencyElement = new EntityDeletionOrUpdateAdapter<EmergencyElement>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops the statement with an exception instead of
        // replacing rows. Because this runs inside update's transaction, the failure leaves the
        // table unchanged. The id column is set to the same id used in the WHERE clause, so an
        // update never moves a row to another key.
        return "UPDATE OR ABORT `emergency_element` SET `currentMode` = ?,`currentPowerStatus` = ?,`currentEmergencyStatus` = ?,`selfCheckMonth` = ?,`selfCheckMinute` = ?,`beginYearCheckType` = ?,`dischargeType` = ?,`endYearCheckType` = ?,`extendEmergencyTime` = ?,`extendEmergencyRemainTime` = ?,`forbidTime` = ?,`forbidRemainTime` = ?,`emergencyType` = ?,`nextLogIndex` = ?,`recentFaultTime` = ?,`endMonthCheckTime` = ?,`driverType` = ?,`startFunctionTestTime` = ?,`startDurationTestTime` = ?,`functionTestInterval` = ?,`durationTestInterval` = ?,`maxTestDelay` = ?,`id` = ?,`deviceKey` = ?,`unicast` = ?,`mainUnicast` = ?,`roomId` = ?,`nid` = ?,`name` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmergencyElement value) {
        // Positions 1 to 30 follow the SET list, which has the same column order as the insertion
        // adapter's bind. Keep the two blocks in step.
        stmt.bindLong(1, value.getCurrentMode());
        stmt.bindLong(2, value.getCurrentPowerStatus());
        stmt.bindLong(3, value.getCurrentEmergencyStatus());
        stmt.bindLong(4, value.getSelfCheckMonth());
        stmt.bindLong(5, value.getSelfCheckMinute());
        stmt.bindLong(6, value.getBeginYearCheckType());
        stmt.bindLong(7, value.getDischargeType());
        stmt.bindLong(8, value.getEndYearCheckType());
        stmt.bindLong(9, value.getExtendEmergencyTime());
        stmt.bindLong(10, value.getExtendEmergencyRemainTime());
        stmt.bindLong(11, value.getForbidTime());
        stmt.bindLong(12, value.getForbidRemainTime());
        stmt.bindLong(13, value.getEmergencyType());
        stmt.bindLong(14, value.getNextLogIndex());
        stmt.bindLong(15, value.getRecentFaultTime());
        stmt.bindLong(16, value.getEndMonthCheckTime());
        stmt.bindLong(17, value.getDriverType());
        stmt.bindLong(18, value.getStartFunctionTestTime());
        stmt.bindLong(19, value.getStartDurationTestTime());
        stmt.bindLong(20, value.getFunctionTestInterval());
        stmt.bindLong(21, value.getDurationTestInterval());
        stmt.bindLong(22, value.getMaxTestDelay());
        stmt.bindLong(23, value.getId());
        if (value.getDeviceKey() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeviceKey());
        }
        stmt.bindLong(25, value.getUnicast());
        stmt.bindLong(26, value.getMainUnicast());
        stmt.bindLong(27, value.getRoomId());
        stmt.bindLong(28, value.getNid());
        if (value.getName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getImage());
        }
        // Binds the WHERE id = ? parameter from the same getter as position 23. If that id is not
        // in the table, the UPDATE matches zero rows and changes nothing; it does not insert one.
        stmt.bindLong(31, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed, across all nid values.
        final String _query = "DELETE FROM emergency_element";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A single placeholder, bound by deleteAllByNid at index 1.
        final String _query = "DELETE FROM emergency_element WHERE nid =?";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final EmergencyElement bean) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction ensures that an exception from the adapter skips
        // setTransactionSuccessful. endTransaction then rolls back, and the exception reaches the
        // Maybe as an error.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfEmergencyElement.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          // Returning from inside try still runs the finally. endTransaction commits there because
          // the transaction was already marked successful.
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<EmergencyElement> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element goes through the same INSERT OR REPLACE binding, so elements with id 0
          // each get a new key, and duplicate nonzero ids in the list leave only the last one
          // stored.
          __insertionAdapterOfEmergencyElement.insert(lists);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // fromCallable treats a null result as empty, so subscribers get onComplete rather than
        // onSuccess.
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> delete(final EmergencyElement bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id and runs the DELETE. The affected-row count it returns is dropped
          // here.
          __deletionAdapterOfEmergencyElement.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> update(final EmergencyElement bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE with all 31 bindings taken from this bean. Its result count is
          // discarded, so zero matched rows still ends in normal completion.
          __updateAdapterOfEmergencyElement.handle(bean);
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
    // Room's check that this blocking call is not being made while a suspending Room transaction
    // is active. If the check fails it throws before any statement is acquired, so nothing needs
    // releasing.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; acquire and release must pair. The release happens in
    // the finally after endTransaction, so the statement is handed back even if
    // executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but this method ignores it. An
      // already-empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned only once the transaction
      // is finished, on both the success and failure paths.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllByNid(final int nid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByNid.acquire();
    int _argIndex = 1;
    // The nid is bound before the transaction begins. The shared statement keeps this binding only
    // until it is acquired and bound again on a later call.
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
  public EmergencyElement selectByNidAndMainUnicast(final int nid, final int mainUnicast) {
    final String _sql = "SELECT * FROM emergency_element WHERE nid =? AND mainUnicast=?";
    // Borrows a pooled query object sized for two arguments. The release in the finally block
    // returns it to the pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than first copied into memory. That is why it
    // is read fully and closed before the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves each column position by name once, before any row is read, so reading the row
      // uses plain indexes. getColumnIndexOrThrow throws if the table no longer has one of these
      // columns, for example after a schema change without a matching change here.
      final int _cursorIndexOfCurrentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMode");
      final int _cursorIndexOfCurrentPowerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPowerStatus");
      final int _cursorIndexOfCurrentEmergencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentEmergencyStatus");
      final int _cursorIndexOfSelfCheckMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMonth");
      final int _cursorIndexOfSelfCheckMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMinute");
      final int _cursorIndexOfBeginYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "beginYearCheckType");
      final int _cursorIndexOfDischargeType = CursorUtil.getColumnIndexOrThrow(_cursor, "dischargeType");
      final int _cursorIndexOfEndYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "endYearCheckType");
      final int _cursorIndexOfExtendEmergencyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendEmergencyTime");
      final int _cursorIndexOfExtendEmergencyRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendEmergencyRemainTime");
      final int _cursorIndexOfForbidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidTime");
      final int _cursorIndexOfForbidRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidRemainTime");
      final int _cursorIndexOfEmergencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyType");
      final int _cursorIndexOfNextLogIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLogIndex");
      final int _cursorIndexOfRecentFaultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentFaultTime");
      final int _cursorIndexOfEndMonthCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endMonthCheckTime");
      final int _cursorIndexOfDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      final int _cursorIndexOfStartFunctionTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startFunctionTestTime");
      final int _cursorIndexOfStartDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDurationTestTime");
      final int _cursorIndexOfFunctionTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTestInterval");
      final int _cursorIndexOfDurationTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestInterval");
      final int _cursorIndexOfMaxTestDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTestDelay");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final EmergencyElement _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. It does not
      // check whether more rows remain.
      if(_cursor.moveToFirst()) {
        final int _tmpCurrentMode;
        _tmpCurrentMode = _cursor.getInt(_cursorIndexOfCurrentMode);
        final int _tmpCurrentPowerStatus;
        _tmpCurrentPowerStatus = _cursor.getInt(_cursorIndexOfCurrentPowerStatus);
        final int _tmpCurrentEmergencyStatus;
        _tmpCurrentEmergencyStatus = _cursor.getInt(_cursorIndexOfCurrentEmergencyStatus);
        final long _tmpSelfCheckMonth;
        // selfCheckMonth, selfCheckMinute and the time fields are read with getLong, while the
        // mode, type, index and interval fields use getInt. This split must match the parameter
        // types of the EmergencyElement constructor.
        _tmpSelfCheckMonth = _cursor.getLong(_cursorIndexOfSelfCheckMonth);
        final long _tmpSelfCheckMinute;
        _tmpSelfCheckMinute = _cursor.getLong(_cursorIndexOfSelfCheckMinute);
        final int _tmpBeginYearCheckType;
        _tmpBeginYearCheckType = _cursor.getInt(_cursorIndexOfBeginYearCheckType);
        final int _tmpDischargeType;
        _tmpDischargeType = _cursor.getInt(_cursorIndexOfDischargeType);
        final int _tmpEndYearCheckType;
        _tmpEndYearCheckType = _cursor.getInt(_cursorIndexOfEndYearCheckType);
        final long _tmpExtendEmergencyTime;
        _tmpExtendEmergencyTime = _cursor.getLong(_cursorIndexOfExtendEmergencyTime);
        final long _tmpExtendEmergencyRemainTime;
        _tmpExtendEmergencyRemainTime = _cursor.getLong(_cursorIndexOfExtendEmergencyRemainTime);
        final long _tmpForbidTime;
        _tmpForbidTime = _cursor.getLong(_cursorIndexOfForbidTime);
        final long _tmpForbidRemainTime;
        _tmpForbidRemainTime = _cursor.getLong(_cursorIndexOfForbidRemainTime);
        final int _tmpEmergencyType;
        _tmpEmergencyType = _cursor.getInt(_cursorIndexOfEmergencyType);
        final int _tmpNextLogIndex;
        _tmpNextLogIndex = _cursor.getInt(_cursorIndexOfNextLogIndex);
        final long _tmpRecentFaultTime;
        _tmpRecentFaultTime = _cursor.getLong(_cursorIndexOfRecentFaultTime);
        final long _tmpEndMonthCheckTime;
        _tmpEndMonthCheckTime = _cursor.getLong(_cursorIndexOfEndMonthCheckTime);
        final int _tmpDriverType;
        _tmpDriverType = _cursor.getInt(_cursorIndexOfDriverType);
        final long _tmpStartFunctionTestTime;
        _tmpStartFunctionTestTime = _cursor.getLong(_cursorIndexOfStartFunctionTestTime);
        final long _tmpStartDurationTestTime;
        _tmpStartDurationTestTime = _cursor.getLong(_cursorIndexOfStartDurationTestTime);
        final int _tmpFunctionTestInterval;
        _tmpFunctionTestInterval = _cursor.getInt(_cursorIndexOfFunctionTestInterval);
        final int _tmpDurationTestInterval;
        _tmpDurationTestInterval = _cursor.getInt(_cursorIndexOfDurationTestInterval);
        final int _tmpMaxTestDelay;
        _tmpMaxTestDelay = _cursor.getInt(_cursorIndexOfMaxTestDelay);
        final String _tmpDeviceKey;
        // Checks for SQL NULL first so a missing deviceKey becomes Java null rather than whatever
        // getString would return for NULL. The same pattern follows for name and image.
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpMainUnicast;
        _tmpMainUnicast = _cursor.getInt(_cursorIndexOfMainUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        // The constructor argument order is deviceKey, unicast, mainUnicast, roomId, nid, name,
        // image, then the 22 status and test fields. That differs from the column order used for
        // binding. Swapping two int arguments of the same type would still compile but mix up
        // fields.
        _result = new EmergencyElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpCurrentMode,_tmpCurrentPowerStatus,_tmpCurrentEmergencyStatus,_tmpSelfCheckMonth,_tmpSelfCheckMinute,_tmpBeginYearCheckType,_tmpDischargeType,_tmpEndYearCheckType,_tmpExtendEmergencyTime,_tmpExtendEmergencyRemainTime,_tmpForbidTime,_tmpForbidRemainTime,_tmpEmergencyType,_tmpNextLogIndex,_tmpRecentFaultTime,_tmpEndMonthCheckTime,_tmpDriverType,_tmpStartFunctionTestTime,_tmpStartDurationTestTime,_tmpFunctionTestInterval,_tmpDurationTestInterval,_tmpMaxTestDelay);
        // id is not a constructor parameter, so it is set afterwards. Without this line the
        // returned element would keep whatever id the constructor leaves, and a later update or
        // delete with it would target the wrong row.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // No matching row gives null, not an exception, so callers must null-check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen here so they run on every exit,
      // including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EmergencyElement> selectAllByNid(final int nid) {
    final String _sql = "SELECT * FROM emergency_element WHERE nid =? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCurrentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMode");
      final int _cursorIndexOfCurrentPowerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPowerStatus");
      final int _cursorIndexOfCurrentEmergencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentEmergencyStatus");
      final int _cursorIndexOfSelfCheckMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMonth");
      final int _cursorIndexOfSelfCheckMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMinute");
      final int _cursorIndexOfBeginYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "beginYearCheckType");
      final int _cursorIndexOfDischargeType = CursorUtil.getColumnIndexOrThrow(_cursor, "dischargeType");
      final int _cursorIndexOfEndYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "endYearCheckType");
      final int _cursorIndexOfExtendEmergencyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendEmergencyTime");
      final int _cursorIndexOfExtendEmergencyRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendEmergencyRemainTime");
      final int _cursorIndexOfForbidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidTime");
      final int _cursorIndexOfForbidRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidRemainTime");
      final int _cursorIndexOfEmergencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyType");
      final int _cursorIndexOfNextLogIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLogIndex");
      final int _cursorIndexOfRecentFaultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentFaultTime");
      final int _cursorIndexOfEndMonthCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endMonthCheckTime");
      final int _cursorIndexOfDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      final int _cursorIndexOfStartFunctionTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startFunctionTestTime");
      final int _cursorIndexOfStartDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDurationTestTime");
      final int _cursorIndexOfFunctionTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTestInterval");
      final int _cursorIndexOfDurationTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestInterval");
      final int _cursorIndexOfMaxTestDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTestDelay");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Sized from the cursor's row count so the list does not need to grow while rows are added.
      final List<EmergencyElement> _result = new ArrayList<EmergencyElement>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits every row once and ends
      // when the rows run out.
      while(_cursor.moveToNext()) {
        final EmergencyElement _item;
        final int _tmpCurrentMode;
        _tmpCurrentMode = _cursor.getInt(_cursorIndexOfCurrentMode);
        final int _tmpCurrentPowerStatus;
        _tmpCurrentPowerStatus = _cursor.getInt(_cursorIndexOfCurrentPowerStatus);
        final int _tmpCurrentEmergencyStatus;
        _tmpCurrentEmergencyStatus = _cursor.getInt(_cursorIndexOfCurrentEmergencyStatus);
        final long _tmpSelfCheckMonth;
        _tmpSelfCheckMonth = _cursor.getLong(_cursorIndexOfSelfCheckMonth);
        final long _tmpSelfCheckMinute;
        _tmpSelfCheckMinute = _cursor.getLong(_cursorIndexOfSelfCheckMinute);
        final int _tmpBeginYearCheckType;
        _tmpBeginYearCheckType = _cursor.getInt(_cursorIndexOfBeginYearCheckType);
        final int _tmpDischargeType;
        _tmpDischargeType = _cursor.getInt(_cursorIndexOfDischargeType);
        final int _tmpEndYearCheckType;
        _tmpEndYearCheckType = _cursor.getInt(_cursorIndexOfEndYearCheckType);
        final long _tmpExtendEmergencyTime;
        _tmpExtendEmergencyTime = _cursor.getLong(_cursorIndexOfExtendEmergencyTime);
        final long _tmpExtendEmergencyRemainTime;
        _tmpExtendEmergencyRemainTime = _cursor.getLong(_cursorIndexOfExtendEmergencyRemainTime);
        final long _tmpForbidTime;
        _tmpForbidTime = _cursor.getLong(_cursorIndexOfForbidTime);
        final long _tmpForbidRemainTime;
        _tmpForbidRemainTime = _cursor.getLong(_cursorIndexOfForbidRemainTime);
        final int _tmpEmergencyType;
        _tmpEmergencyType = _cursor.getInt(_cursorIndexOfEmergencyType);
        final int _tmpNextLogIndex;
        _tmpNextLogIndex = _cursor.getInt(_cursorIndexOfNextLogIndex);
        final long _tmpRecentFaultTime;
        _tmpRecentFaultTime = _cursor.getLong(_cursorIndexOfRecentFaultTime);
        final long _tmpEndMonthCheckTime;
        _tmpEndMonthCheckTime = _cursor.getLong(_cursorIndexOfEndMonthCheckTime);
        final int _tmpDriverType;
        _tmpDriverType = _cursor.getInt(_cursorIndexOfDriverType);
        final long _tmpStartFunctionTestTime;
        _tmpStartFunctionTestTime = _cursor.getLong(_cursorIndexOfStartFunctionTestTime);
        final long _tmpStartDurationTestTime;
        _tmpStartDurationTestTime = _cursor.getLong(_cursorIndexOfStartDurationTestTime);
        final int _tmpFunctionTestInterval;
        _tmpFunctionTestInterval = _cursor.getInt(_cursorIndexOfFunctionTestInterval);
        final int _tmpDurationTestInterval;
        _tmpDurationTestInterval = _cursor.getInt(_cursorIndexOfDurationTestInterval);
        final int _tmpMaxTestDelay;
        _tmpMaxTestDelay = _cursor.getInt(_cursorIndexOfMaxTestDelay);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpMainUnicast;
        _tmpMainUnicast = _cursor.getInt(_cursorIndexOfMainUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item = new EmergencyElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpCurrentMode,_tmpCurrentPowerStatus,_tmpCurrentEmergencyStatus,_tmpSelfCheckMonth,_tmpSelfCheckMinute,_tmpBeginYearCheckType,_tmpDischargeType,_tmpEndYearCheckType,_tmpExtendEmergencyTime,_tmpExtendEmergencyRemainTime,_tmpForbidTime,_tmpForbidRemainTime,_tmpEmergencyType,_tmpNextLogIndex,_tmpRecentFaultTime,_tmpEndMonthCheckTime,_tmpDriverType,_tmpStartFunctionTestTime,_tmpStartDurationTestTime,_tmpFunctionTestInterval,_tmpDurationTestInterval,_tmpMaxTestDelay);
        // As with the single-row queries, id is set after construction because the constructor has
        // no id parameter.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long selectCountAllByNid(final int nid) {
    final String _sql = "SELECT COUNT(*) FROM emergency_element WHERE nid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // Column 0 is the only column the COUNT query returns, so it is read by position rather
        // than looked up by name.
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

  @Override
  public List<EmergencyElement> selectAllByNidAndMainUnicast(final int nid, final int mainUnicast) {
    final String _sql = "SELECT * FROM emergency_element WHERE nid =? AND mainUnicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCurrentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMode");
      final int _cursorIndexOfCurrentPowerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPowerStatus");
      final int _cursorIndexOfCurrentEmergencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentEmergencyStatus");
      final int _cursorIndexOfSelfCheckMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMonth");
      final int _cursorIndexOfSelfCheckMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMinute");
      final int _cursorIndexOfBeginYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "beginYearCheckType");
      final int _cursorIndexOfDischargeType = CursorUtil.getColumnIndexOrThrow(_cursor, "dischargeType");
      final int _cursorIndexOfEndYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "endYearCheckType");
      final int _cursorIndexOfExtendEmergencyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendEmergencyTime");
      final int _cursorIndexOfExtendEmergencyRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendEmergencyRemainTime");
      final int _cursorIndexOfForbidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidTime");
      final int _cursorIndexOfForbidRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidRemainTime");
      final int _cursorIndexOfEmergencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyType");
      final int _cursorIndexOfNextLogIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLogIndex");
      final int _cursorIndexOfRecentFaultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentFaultTime");
      final int _cursorIndexOfEndMonthCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endMonthCheckTime");
      final int _cursorIndexOfDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      final int _cursorIndexOfStartFunctionTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startFunctionTestTime");
      final int _cursorIndexOfStartDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDurationTestTime");
      final int _cursorIndexOfFunctionTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTestInterval");
      final int _cursorIndexOfDurationTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestInterval");
      final int _cursorIndexOfMaxTestDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTestDelay");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Capacity comes from getCount, as in the other list queries.
      final List<EmergencyElement> _result = new ArrayList<EmergencyElement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EmergencyElement _item;
        final int _tmpCurrentMode;
        _tmpCurrentMode = _cursor.getInt(_cursorIndexOfCurrentMode);
        final int _tmpCurrentPowerStatus;
        _tmpCurrentPowerStatus = _cursor.getInt(_cursorIndexOfCurrentPowerStatus);
        final int _tmpCurrentEmergencyStatus;
        _tmpCurrentEmergencyStatus = _cursor.getInt(_cursorIndexOfCurrentEmergencyStatus);
        final long _tmpSelfCheckMonth;
        _tmpSelfCheckMonth = _cursor.getLong(_cursorIndexOfSelfCheckMonth);
        final long _tmpSelfCheckMinute;
        _tmpSelfCheckMinute = _cursor.getLong(_cursorIndexOfSelfCheckMinute);
        final int _tmpBeginYearCheckType;
        _tmpBeginYearCheckType = _cursor.getInt(_cursorIndexOfBeginYearCheckType);
        final int _tmpDischargeType;
        _tmpDischargeType = _cursor.getInt(_cursorIndexOfDischargeType);
        final int _tmpEndYearCheckType;
        _tmpEndYearCheckType = _cursor.getInt(_cursorIndexOfEndYearCheckType);
        final long _tmpExtendEmergencyTime;
        _tmpExtendEmergencyTime = _cursor.getLong(_cursorIndexOfExtendEmergencyTime);
        final long _tmpExtendEmergencyRemainTime;
        _tmpExtendEmergencyRemainTime = _cursor.getLong(_cursorIndexOfExtendEmergencyRemainTime);
        final long _tmpForbidTime;
        _tmpForbidTime = _cursor.getLong(_cursorIndexOfForbidTime);
        final long _tmpForbidRemainTime;
        _tmpForbidRemainTime = _cursor.getLong(_cursorIndexOfForbidRemainTime);
        final int _tmpEmergencyType;
        _tmpEmergencyType = _cursor.getInt(_cursorIndexOfEmergencyType);
        final int _tmpNextLogIndex;
        _tmpNextLogIndex = _cursor.getInt(_cursorIndexOfNextLogIndex);
        final long _tmpRecentFaultTime;
        _tmpRecentFaultTime = _cursor.getLong(_cursorIndexOfRecentFaultTime);
        final long _tmpEndMonthCheckTime;
        _tmpEndMonthCheckTime = _cursor.getLong(_cursorIndexOfEndMonthCheckTime);
        final int _tmpDriverType;
        _tmpDriverType = _cursor.getInt(_cursorIndexOfDriverType);
        final long _tmpStartFunctionTestTime;
        _tmpStartFunctionTestTime = _cursor.getLong(_cursorIndexOfStartFunctionTestTime);
        final long _tmpStartDurationTestTime;
        _tmpStartDurationTestTime = _cursor.getLong(_cursorIndexOfStartDurationTestTime);
        final int _tmpFunctionTestInterval;
        _tmpFunctionTestInterval = _cursor.getInt(_cursorIndexOfFunctionTestInterval);
        final int _tmpDurationTestInterval;
        _tmpDurationTestInterval = _cursor.getInt(_cursorIndexOfDurationTestInterval);
        final int _tmpMaxTestDelay;
        _tmpMaxTestDelay = _cursor.getInt(_cursorIndexOfMaxTestDelay);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpMainUnicast;
        _tmpMainUnicast = _cursor.getInt(_cursorIndexOfMainUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item = new EmergencyElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpCurrentMode,_tmpCurrentPowerStatus,_tmpCurrentEmergencyStatus,_tmpSelfCheckMonth,_tmpSelfCheckMinute,_tmpBeginYearCheckType,_tmpDischargeType,_tmpEndYearCheckType,_tmpExtendEmergencyTime,_tmpExtendEmergencyRemainTime,_tmpForbidTime,_tmpForbidRemainTime,_tmpEmergencyType,_tmpNextLogIndex,_tmpRecentFaultTime,_tmpEndMonthCheckTime,_tmpDriverType,_tmpStartFunctionTestTime,_tmpStartDurationTestTime,_tmpFunctionTestInterval,_tmpDurationTestInterval,_tmpMaxTestDelay);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EmergencyElement> selectAllByNidAndRoomId(final int nid, final int roomId) {
    final String _sql = "SELECT * FROM emergency_element WHERE nid =? AND roomId=? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCurrentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMode");
      final int _cursorIndexOfCurrentPowerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPowerStatus");
      final int _cursorIndexOfCurrentEmergencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentEmergencyStatus");
      final int _cursorIndexOfSelfCheckMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMonth");
      final int _cursorIndexOfSelfCheckMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMinute");
      final int _cursorIndexOfBeginYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "beginYearCheckType");
      final int _cursorIndexOfDischargeType = CursorUtil.getColumnIndexOrThrow(_cursor, "dischargeType");
      final int _cursorIndexOfEndYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "endYearCheckType");
      final int _cursorIndexOfExtendEmergencyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendEmergencyTime");
      final int _cursorIndexOfExtendEmergencyRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendEmergencyRemainTime");
      final int _cursorIndexOfForbidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidTime");
      final int _cursorIndexOfForbidRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidRemainTime");
      final int _cursorIndexOfEmergencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyType");
      final int _cursorIndexOfNextLogIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLogIndex");
      final int _cursorIndexOfRecentFaultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentFaultTime");
      final int _cursorIndexOfEndMonthCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endMonthCheckTime");
      final int _cursorIndexOfDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      final int _cursorIndexOfStartFunctionTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startFunctionTestTime");
      final int _cursorIndexOfStartDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDurationTestTime");
      final int _cursorIndexOfFunctionTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTestInterval");
      final int _cursorIndexOfDurationTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestInterval");
      final int _cursorIndexOfMaxTestDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTestDelay");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Empty when the nid and roomId pair matches nothing; the method never returns null.
      final List<EmergencyElement> _result = new ArrayList<EmergencyElement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EmergencyElement _item;
        final int _tmpCurrentMode;
        _tmpCurrentMode = _cursor.getInt(_cursorIndexOfCurrentMode);
        final int _tmpCurrentPowerStatus;
        _tmpCurrentPowerStatus = _cursor.getInt(_cursorIndexOfCurrentPowerStatus);
        final int _tmpCurrentEmergencyStatus;
        _tmpCurrentEmergencyStatus = _cursor.getInt(_cursorIndexOfCurrentEmergencyStatus);
        final long _tmpSelfCheckMonth;
        _tmpSelfCheckMonth = _cursor.getLong(_cursorIndexOfSelfCheckMonth);
        final long _tmpSelfCheckMinute;
        _tmpSelfCheckMinute = _cursor.getLong(_cursorIndexOfSelfCheckMinute);
        final int _tmpBeginYearCheckType;
        _tmpBeginYearCheckType = _cursor.getInt(_cursorIndexOfBeginYearCheckType);
        final int _tmpDischargeType;
        _tmpDischargeType = _cursor.getInt(_cursorIndexOfDischargeType);
        final int _tmpEndYearCheckType;
        _tmpEndYearCheckType = _cursor.getInt(_cursorIndexOfEndYearCheckType);
        final long _tmpExtendEmergencyTime;
        _tmpExtendEmergencyTime = _cursor.getLong(_cursorIndexOfExtendEmergencyTime);
        final long _tmpExtendEmergencyRemainTime;
        _tmpExtendEmergencyRemainTime = _cursor.getLong(_cursorIndexOfExtendEmergencyRemainTime);
        final long _tmpForbidTime;
        _tmpForbidTime = _cursor.getLong(_cursorIndexOfForbidTime);
        final long _tmpForbidRemainTime;
        _tmpForbidRemainTime = _cursor.getLong(_cursorIndexOfForbidRemainTime);
        final int _tmpEmergencyType;
        _tmpEmergencyType = _cursor.getInt(_cursorIndexOfEmergencyType);
        final int _tmpNextLogIndex;
        _tmpNextLogIndex = _cursor.getInt(_cursorIndexOfNextLogIndex);
        final long _tmpRecentFaultTime;
        _tmpRecentFaultTime = _cursor.getLong(_cursorIndexOfRecentFaultTime);
        final long _tmpEndMonthCheckTime;
        _tmpEndMonthCheckTime = _cursor.getLong(_cursorIndexOfEndMonthCheckTime);
        final int _tmpDriverType;
        _tmpDriverType = _cursor.getInt(_cursorIndexOfDriverType);
        final long _tmpStartFunctionTestTime;
        _tmpStartFunctionTestTime = _cursor.getLong(_cursorIndexOfStartFunctionTestTime);
        final long _tmpStartDurationTestTime;
        _tmpStartDurationTestTime = _cursor.getLong(_cursorIndexOfStartDurationTestTime);
        final int _tmpFunctionTestInterval;
        _tmpFunctionTestInterval = _cursor.getInt(_cursorIndexOfFunctionTestInterval);
        final int _tmpDurationTestInterval;
        _tmpDurationTestInterval = _cursor.getInt(_cursorIndexOfDurationTestInterval);
        final int _tmpMaxTestDelay;
        _tmpMaxTestDelay = _cursor.getInt(_cursorIndexOfMaxTestDelay);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpMainUnicast;
        _tmpMainUnicast = _cursor.getInt(_cursorIndexOfMainUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item = new EmergencyElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpCurrentMode,_tmpCurrentPowerStatus,_tmpCurrentEmergencyStatus,_tmpSelfCheckMonth,_tmpSelfCheckMinute,_tmpBeginYearCheckType,_tmpDischargeType,_tmpEndYearCheckType,_tmpExtendEmergencyTime,_tmpExtendEmergencyRemainTime,_tmpForbidTime,_tmpForbidRemainTime,_tmpEmergencyType,_tmpNextLogIndex,_tmpRecentFaultTime,_tmpEndMonthCheckTime,_tmpDriverType,_tmpStartFunctionTestTime,_tmpStartDurationTestTime,_tmpFunctionTestInterval,_tmpDurationTestInterval,_tmpMaxTestDelay);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EmergencyElement selectByNidAndUnicast(final int nid, final int unicast) {
    final String _sql = "SELECT * FROM EMERGENCY_ELEMENT WHERE nid=? AND unicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCurrentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMode");
      final int _cursorIndexOfCurrentPowerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPowerStatus");
      final int _cursorIndexOfCurrentEmergencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentEmergencyStatus");
      final int _cursorIndexOfSelfCheckMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMonth");
      final int _cursorIndexOfSelfCheckMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMinute");
      final int _cursorIndexOfBeginYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "beginYearCheckType");
      final int _cursorIndexOfDischargeType = CursorUtil.getColumnIndexOrThrow(_cursor, "dischargeType");
      final int _cursorIndexOfEndYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "endYearCheckType");
      final int _cursorIndexOfExtendEmergencyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendEmergencyTime");
      final int _cursorIndexOfExtendEmergencyRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendEmergencyRemainTime");
      final int _cursorIndexOfForbidTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidTime");
      final int _cursorIndexOfForbidRemainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forbidRemainTime");
      final int _cursorIndexOfEmergencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyType");
      final int _cursorIndexOfNextLogIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLogIndex");
      final int _cursorIndexOfRecentFaultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentFaultTime");
      final int _cursorIndexOfEndMonthCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endMonthCheckTime");
      final int _cursorIndexOfDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "driverType");
      final int _cursorIndexOfStartFunctionTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startFunctionTestTime");
      final int _cursorIndexOfStartDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDurationTestTime");
      final int _cursorIndexOfFunctionTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTestInterval");
      final int _cursorIndexOfDurationTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestInterval");
      final int _cursorIndexOfMaxTestDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTestDelay");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final EmergencyElement _result;
      // Same single-row handling as selectByNidAndMainUnicast: only the first row is mapped, and
      // an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpCurrentMode;
        _tmpCurrentMode = _cursor.getInt(_cursorIndexOfCurrentMode);
        final int _tmpCurrentPowerStatus;
        _tmpCurrentPowerStatus = _cursor.getInt(_cursorIndexOfCurrentPowerStatus);
        final int _tmpCurrentEmergencyStatus;
        _tmpCurrentEmergencyStatus = _cursor.getInt(_cursorIndexOfCurrentEmergencyStatus);
        final long _tmpSelfCheckMonth;
        _tmpSelfCheckMonth = _cursor.getLong(_cursorIndexOfSelfCheckMonth);
        final long _tmpSelfCheckMinute;
        _tmpSelfCheckMinute = _cursor.getLong(_cursorIndexOfSelfCheckMinute);
        final int _tmpBeginYearCheckType;
        _tmpBeginYearCheckType = _cursor.getInt(_cursorIndexOfBeginYearCheckType);
        final int _tmpDischargeType;
        _tmpDischargeType = _cursor.getInt(_cursorIndexOfDischargeType);
        final int _tmpEndYearCheckType;
        _tmpEndYearCheckType = _cursor.getInt(_cursorIndexOfEndYearCheckType);
        final long _tmpExtendEmergencyTime;
        _tmpExtendEmergencyTime = _cursor.getLong(_cursorIndexOfExtendEmergencyTime);
        final long _tmpExtendEmergencyRemainTime;
        _tmpExtendEmergencyRemainTime = _cursor.getLong(_cursorIndexOfExtendEmergencyRemainTime);
        final long _tmpForbidTime;
        _tmpForbidTime = _cursor.getLong(_cursorIndexOfForbidTime);
        final long _tmpForbidRemainTime;
        _tmpForbidRemainTime = _cursor.getLong(_cursorIndexOfForbidRemainTime);
        final int _tmpEmergencyType;
        _tmpEmergencyType = _cursor.getInt(_cursorIndexOfEmergencyType);
        final int _tmpNextLogIndex;
        _tmpNextLogIndex = _cursor.getInt(_cursorIndexOfNextLogIndex);
        final long _tmpRecentFaultTime;
        _tmpRecentFaultTime = _cursor.getLong(_cursorIndexOfRecentFaultTime);
        final long _tmpEndMonthCheckTime;
        _tmpEndMonthCheckTime = _cursor.getLong(_cursorIndexOfEndMonthCheckTime);
        final int _tmpDriverType;
        _tmpDriverType = _cursor.getInt(_cursorIndexOfDriverType);
        final long _tmpStartFunctionTestTime;
        _tmpStartFunctionTestTime = _cursor.getLong(_cursorIndexOfStartFunctionTestTime);
        final long _tmpStartDurationTestTime;
        _tmpStartDurationTestTime = _cursor.getLong(_cursorIndexOfStartDurationTestTime);
        final int _tmpFunctionTestInterval;
        _tmpFunctionTestInterval = _cursor.getInt(_cursorIndexOfFunctionTestInterval);
        final int _tmpDurationTestInterval;
        _tmpDurationTestInterval = _cursor.getInt(_cursorIndexOfDurationTestInterval);
        final int _tmpMaxTestDelay;
        _tmpMaxTestDelay = _cursor.getInt(_cursorIndexOfMaxTestDelay);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpMainUnicast;
        _tmpMainUnicast = _cursor.getInt(_cursorIndexOfMainUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result = new EmergencyElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpCurrentMode,_tmpCurrentPowerStatus,_tmpCurrentEmergencyStatus,_tmpSelfCheckMonth,_tmpSelfCheckMinute,_tmpBeginYearCheckType,_tmpDischargeType,_tmpEndYearCheckType,_tmpExtendEmergencyTime,_tmpExtendEmergencyRemainTime,_tmpForbidTime,_tmpForbidRemainTime,_tmpEmergencyType,_tmpNextLogIndex,_tmpRecentFaultTime,_tmpEndMonthCheckTime,_tmpDriverType,_tmpStartFunctionTestTime,_tmpStartDurationTestTime,_tmpFunctionTestInterval,_tmpDurationTestInterval,_tmpMaxTestDelay);
        // Restores the row's id, which the constructor call above cannot set.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, meaning this DAO relies on no type converters: every column is read and
   * bound as a plain integer or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
