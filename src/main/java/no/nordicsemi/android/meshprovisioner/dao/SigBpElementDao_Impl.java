/*
 * Maps SigBpElement objects to rows of the bp_element table and back through Room, using SQLite
 * statements built once per DAO instance. Writes use Room's entity adapters for whole-object
 * insert, delete and update, and pooled shared statements for single-column updates and bulk
 * deletes. Reads bind their filters, walk a cursor and rebuild objects with a seven-argument
 * constructor plus setters for the remaining columns. Every write runs inside a transaction that
 * commits only if the statement completes. The insert, delete and update methods and one lookup
 * return RxJava Maybe values that do no work until subscribed; the other methods block the calling
 * thread.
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

import no.nordicsemi.android.meshprovisioner.table.SigBpElement;

/**
 * Implements SigBpElementDao against one RoomDatabase; every adapter and statement below is bound
 * to that database, so an instance must not be shared across different database objects.
 */
public final class SigBpElementDao_Impl implements SigBpElementDao {
  /**
   * Database handle shared by all adapters, statements and queries here; it is the source of
   * transactions and of the suspending-transaction checks.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row with INSERT OR REPLACE; its statement is reused across calls while it is not
   * in use.
   */
  private final EntityInsertionAdapter<SigBpElement> __insertionAdapterOfSigBpElement;

  /**
   * Deletes one row chosen only by the entity's id; no other field of the passed object is read.
   */
  private final EntityDeletionOrUpdateAdapter<SigBpElement> __deletionAdapterOfSigBpElement;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<SigBpElement> __updateAdapterOfSigBpElement;

  /**
   * Pooled single-column update of onOffPublishAddress for one id; acquire hands out the cached
   * statement and release unbinds it for the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOnOffPublishAddressById;

  /**
   * Pooled single-column update of levelPublishAddress for one id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLevelPublishAddressById;

  /**
   * Pooled single-column update of scenePublishAddress for one id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateScenePublishAddressById;

  /**
   * Pooled single-column update of manualPublishAddress for one id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateManualPublishAddressPublishAddressById;

  /**
   * Pooled statement that empties the whole table, with no arguments to bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Pooled statement that deletes every row with a given nid.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

  /**
   * Only wires the adapters and statements to the database; no SQL is executed here, and each
   * createQuery string is compiled when its owner first acquires a statement.
   */
  public SigBpElementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSigBpElement = new EntityInsertionAdapter<SigBpElement>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a row that clashes with an existing key or unique constraint is removed
        // and the new row written in its place. The id placeholder is wrapped in nullif, so an
        // entity whose id is still 0 is inserted with a NULL id and SQLite chooses the key, while
        // any nonzero id is written as given.
        return "INSERT OR REPLACE INTO `bp_element` (`panelType`,`onOffPublishAddress`,`levelPublishAddress`,`scenePublishAddress`,`onFadeTimeUnit`,`onFadeTimeSteps`,`offFadeTimeUnit`,`offFadeTimeSteps`,`levelType`,`deltaLevelTimeUnit`,`deltaLevelTimeSteps`,`deltaLevel`,`cctType`,`deltaCCTTimeUnit`,`deltaCCTTimeSteps`,`deltaCCT`,`sceneFadeTimeUnit`,`sceneFadeTimeSteps`,`sceneCtrl`,`scene1`,`scene2`,`scene3`,`scene4`,`scene5`,`scene6`,`voiceFlag`,`vibrate`,`onOffType`,`quitCleanTime`,`manualPublishAddress`,`id`,`deviceKey`,`unicast`,`mainUnicast`,`roomId`,`nid`,`name`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigBpElement value) {
        // Placeholder positions must follow the column order in the INSERT text exactly: 1 to 30
        // are the int settings, 31 is id, 32 to 38 are deviceKey through image. Each int is
        // widened to a long for binding, so a value such as 65535 is stored unchanged.
        stmt.bindLong(1, value.getPanelType());
        stmt.bindLong(2, value.getOnOffPublishAddress());
        stmt.bindLong(3, value.getLevelPublishAddress());
        stmt.bindLong(4, value.getScenePublishAddress());
        stmt.bindLong(5, value.getOnFadeTimeUnit());
        stmt.bindLong(6, value.getOnFadeTimeSteps());
        stmt.bindLong(7, value.getOffFadeTimeUnit());
        stmt.bindLong(8, value.getOffFadeTimeSteps());
        stmt.bindLong(9, value.getLevelType());
        stmt.bindLong(10, value.getDeltaLevelTimeUnit());
        stmt.bindLong(11, value.getDeltaLevelTimeSteps());
        stmt.bindLong(12, value.getDeltaLevel());
        stmt.bindLong(13, value.getCctType());
        stmt.bindLong(14, value.getDeltaCCTTimeUnit());
        stmt.bindLong(15, value.getDeltaCCTTimeSteps());
        stmt.bindLong(16, value.getDeltaCCT());
        stmt.bindLong(17, value.getSceneFadeTimeUnit());
        stmt.bindLong(18, value.getSceneFadeTimeSteps());
        stmt.bindLong(19, value.getSceneCtrl());
        stmt.bindLong(20, value.getScene1());
        stmt.bindLong(21, value.getScene2());
        stmt.bindLong(22, value.getScene3());
        stmt.bindLong(23, value.getScene4());
        stmt.bindLong(24, value.getScene5());
        stmt.bindLong(25, value.getScene6());
        stmt.bindLong(26, value.getVoiceFlag());
        stmt.bindLong(27, value.getVibrate());
        stmt.bindLong(28, value.getOnOffType());
        stmt.bindLong(29, value.getQuitCleanTime());
        stmt.bindLong(30, value.getManualPublishAddress());
        // Bound as the raw id; the nullif in the SQL is what turns 0 into NULL, not this call.
        stmt.bindLong(31, value.getId());
        // Android statements reject a null string in bindString, so null strings are bound
        // explicitly as SQL NULL instead.
        if (value.getDeviceKey() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDeviceKey());
        }
        // unicast, mainUnicast, roomId and nid are primitives and can never be NULL in the row
        // written here.
        stmt.bindLong(33, value.getUnicast());
        stmt.bindLong(34, value.getMainUnicast());
        stmt.bindLong(35, value.getRoomId());
        stmt.bindLong(36, value.getNid());
        // name and image follow the same null handling as deviceKey; a null name is stored as
        // NULL, which the ORDER BY name queries below sort before all other names.
        if (value.getName() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getImage());
        }
      }
    };
    this.__deletionAdapterOfSigBpElement = new EntityDeletionOrUpdateAdapter<SigBpElement>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; deleting an object whose id has no row affects zero rows and raises
        // no error.
        return "DELETE FROM `bp_element` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigBpElement value) {
        // The only placeholder is the primary key, so an entity with a stale or zero id deletes
        // nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSigBpElement = new EntityDeletionOrUpdateAdapter<SigBpElement>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement, undo its own changes and
        // raise an error, which the surrounding transaction then rolls back. The SET list writes
        // id back as well, but the WHERE clause uses the same id.
        return "UPDATE OR ABORT `bp_element` SET `panelType` = ?,`onOffPublishAddress` = ?,`levelPublishAddress` = ?,`scenePublishAddress` = ?,`onFadeTimeUnit` = ?,`onFadeTimeSteps` = ?,`offFadeTimeUnit` = ?,`offFadeTimeSteps` = ?,`levelType` = ?,`deltaLevelTimeUnit` = ?,`deltaLevelTimeSteps` = ?,`deltaLevel` = ?,`cctType` = ?,`deltaCCTTimeUnit` = ?,`deltaCCTTimeSteps` = ?,`deltaCCT` = ?,`sceneFadeTimeUnit` = ?,`sceneFadeTimeSteps` = ?,`sceneCtrl` = ?,`scene1` = ?,`scene2` = ?,`scene3` = ?,`scene4` = ?,`scene5` = ?,`scene6` = ?,`voiceFlag` = ?,`vibrate` = ?,`onOffType` = ?,`quitCleanTime` = ?,`manualPublishAddress` = ?,`id` = ?,`deviceKey` = ?,`unicast` = ?,`mainUnicast` = ?,`roomId` = ?,`nid` = ?,`name` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigBpElement value) {
        // Positions 1 to 38 mirror the insert binding one for one, so adding a column means
        // editing both lists in the same order and extending the 39th placeholder logic.
        stmt.bindLong(1, value.getPanelType());
        stmt.bindLong(2, value.getOnOffPublishAddress());
        stmt.bindLong(3, value.getLevelPublishAddress());
        stmt.bindLong(4, value.getScenePublishAddress());
        stmt.bindLong(5, value.getOnFadeTimeUnit());
        stmt.bindLong(6, value.getOnFadeTimeSteps());
        stmt.bindLong(7, value.getOffFadeTimeUnit());
        stmt.bindLong(8, value.getOffFadeTimeSteps());
        stmt.bindLong(9, value.getLevelType());
        stmt.bindLong(10, value.getDeltaLevelTimeUnit());
        stmt.bindLong(11, value.getDeltaLevelTimeSteps());
        stmt.bindLong(12, value.getDeltaLevel());
        stmt.bindLong(13, value.getCctType());
        stmt.bindLong(14, value.getDeltaCCTTimeUnit());
        stmt.bindLong(15, value.getDeltaCCTTimeSteps());
        stmt.bindLong(16, value.getDeltaCCT());
        stmt.bindLong(17, value.getSceneFadeTimeUnit());
        stmt.bindLong(18, value.getSceneFadeTimeSteps());
        stmt.bindLong(19, value.getSceneCtrl());
        stmt.bindLong(20, value.getScene1());
        stmt.bindLong(21, value.getScene2());
        stmt.bindLong(22, value.getScene3());
        stmt.bindLong(23, value.getScene4());
        stmt.bindLong(24, value.getScene5());
        stmt.bindLong(25, value.getScene6());
        stmt.bindLong(26, value.getVoiceFlag());
        stmt.bindLong(27, value.getVibrate());
        stmt.bindLong(28, value.getOnOffType());
        stmt.bindLong(29, value.getQuitCleanTime());
        stmt.bindLong(30, value.getManualPublishAddress());
        stmt.bindLong(31, value.getId());
        if (value.getDeviceKey() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDeviceKey());
        }
        stmt.bindLong(33, value.getUnicast());
        stmt.bindLong(34, value.getMainUnicast());
        stmt.bindLong(35, value.getRoomId());
        stmt.bindLong(36, value.getNid());
        if (value.getName() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getImage());
        }
        // The WHERE placeholder takes the same id as position 31, so an update can never move a
        // row to a different id; an unknown id updates nothing.
        stmt.bindLong(39, value.getId());
      }
    };
    this.__preparedStmtOfUpdateOnOffPublishAddressById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders: the new address first, then the id of the row to change.
        final String _query = "UPDATE bp_element SET onOffPublishAddress=?  WHERE  id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLevelPublishAddressById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same two-argument shape as the on-off update: value first, then id.
        final String _query = "UPDATE bp_element SET levelPublishAddress=?  WHERE  id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateScenePublishAddressById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same two-argument shape: scene publish address, then id.
        final String _query = "UPDATE bp_element SET scenePublishAddress=?  WHERE  id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateManualPublishAddressPublishAddressById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same two-argument shape: manual publish address, then id.
        final String _query = "UPDATE bp_element SET manualPublishAddress=?  WHERE  id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed regardless of nid or roomId.
        final String _query = "DELETE FROM bp_element";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows whose nid equals the single bound argument; rows of other nids stay.
        final String _query = "DELETE FROM bp_element WHERE nid =?";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final SigBpElement bean) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only when the insert returns normally; if it throws,
        // endTransaction in the finally block rolls the insert back.
        __db.beginTransaction();
        try {
          // With REPLACE the returned row id belongs to the freshly written row, even when an
          // older row with the same key was removed first.
          long _result = __insertionAdapterOfSigBpElement.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<SigBpElement> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSigBpElement.insert(lists);
          __db.setTransactionSuccessful();
          // Returning null makes Maybe.fromCallable complete without a value, so subscribers see
          // only completion or an error.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> delete(final SigBpElement bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id into the delete statement, runs it and releases the
          // statement back to the adapter.
          __deletionAdapterOfSigBpElement.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> update(final SigBpElement bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSigBpElement.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void updateOnOffPublishAddressById(final int onOffPublishAddress, final int id) {
    // Rejects the call when the current thread is inside a suspending (coroutine) transaction,
    // where a blocking statement on this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the cached compiled statement when it is free; if it is not released, each
    // later acquire compiles a new statement instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnOffPublishAddressById.acquire();
    // Argument indices follow the placeholder order in the SQL: 1 is the new address, 2 is the row
    // id.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, onOffPublishAddress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored; an id that matches nothing leaves the table as it
      // was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, and both happen in finally so
      // an exception still rolls back and frees the statement.
      __db.endTransaction();
      __preparedStmtOfUpdateOnOffPublishAddressById.release(_stmt);
    }
  }

  @Override
  public void updateLevelPublishAddressById(final int levelPublishAddress, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLevelPublishAddressById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, levelPublishAddress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLevelPublishAddressById.release(_stmt);
    }
  }

  @Override
  public void updateScenePublishAddressById(final int scenePublishAddress, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScenePublishAddressById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, scenePublishAddress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateScenePublishAddressById.release(_stmt);
    }
  }

  @Override
  public void updateManualPublishAddressPublishAddressById(final int manualPublishAddress,
      final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateManualPublishAddressPublishAddressById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, manualPublishAddress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateManualPublishAddressPublishAddressById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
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
  public Long selectCountByNidAndRoomId(final int nid, final int roomId) {
    final String _sql = "SELECT COUNT(*) FROM bp_element WHERE nid=? AND roomId=?";
    // Takes a pooled query object sized for two arguments; it must be released after use so the
    // pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    // The false argument leaves the cursor uncopied and null means no cancellation signal; the
    // statement stays owned by this method until released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // A null column maps to a null Long rather than 0, keeping the two cases apart.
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
      // The cursor is closed before the pooled statement is released, because the cursor was
      // opened from that statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<SigBpElement> selectNidAndMainUnicastRx(final int nid, final int mainUnicast) {
    final String _sql = "SELECT * FROM bp_element WHERE nid=? AND mainUnicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    return Maybe.fromCallable(new Callable<SigBpElement>() {
      @Override
      public SigBpElement call() throws Exception {
        // Unlike the blocking reads, this path performs no suspending-transaction check and leaves
        // the statement unreleased in finally, because later subscriptions reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query rather than per row; a missing
          // column throws immediately, so a schema that lacks any of these columns fails before
          // any row is read.
          final int _cursorIndexOfPanelType = CursorUtil.getColumnIndexOrThrow(_cursor, "panelType");
          final int _cursorIndexOfOnOffPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffPublishAddress");
          final int _cursorIndexOfLevelPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPublishAddress");
          final int _cursorIndexOfScenePublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "scenePublishAddress");
          final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
          final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
          final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
          final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
          final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
          final int _cursorIndexOfDeltaLevelTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevelTimeUnit");
          final int _cursorIndexOfDeltaLevelTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevelTimeSteps");
          final int _cursorIndexOfDeltaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevel");
          final int _cursorIndexOfCctType = CursorUtil.getColumnIndexOrThrow(_cursor, "cctType");
          final int _cursorIndexOfDeltaCCTTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCTTimeUnit");
          final int _cursorIndexOfDeltaCCTTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCTTimeSteps");
          final int _cursorIndexOfDeltaCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCT");
          final int _cursorIndexOfSceneFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneFadeTimeUnit");
          final int _cursorIndexOfSceneFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneFadeTimeSteps");
          final int _cursorIndexOfSceneCtrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneCtrl");
          final int _cursorIndexOfScene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene1");
          final int _cursorIndexOfScene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene2");
          final int _cursorIndexOfScene3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene3");
          final int _cursorIndexOfScene4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene4");
          final int _cursorIndexOfScene5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene5");
          final int _cursorIndexOfScene6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene6");
          final int _cursorIndexOfVoiceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceFlag");
          final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
          final int _cursorIndexOfOnOffType = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffType");
          final int _cursorIndexOfQuitCleanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "quitCleanTime");
          final int _cursorIndexOfManualPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPublishAddress");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
          final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
          final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final SigBpElement _result;
          // Only the first row is read; extra matches are ignored.
          if(_cursor.moveToFirst()) {
            // deviceKey, name and image are the only nullable columns; each is checked for NULL
            // before reading so a null survives the round trip.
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
            // The constructor receives deviceKey, unicast, mainUnicast, roomId, nid, name and
            // image; every other column, id included, is applied afterwards through setters.
            _result = new SigBpElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage);
            // Ints written with bindLong are read back with getInt; since only int values were
            // stored, a setting such as 65535 comes back unchanged.
            _result.setPanelType(_cursor.getInt(_cursorIndexOfPanelType));
            _result.setOnOffPublishAddress(_cursor.getInt(_cursorIndexOfOnOffPublishAddress));
            _result.setLevelPublishAddress(_cursor.getInt(_cursorIndexOfLevelPublishAddress));
            _result.setScenePublishAddress(_cursor.getInt(_cursorIndexOfScenePublishAddress));
            _result.setOnFadeTimeUnit(_cursor.getInt(_cursorIndexOfOnFadeTimeUnit));
            _result.setOnFadeTimeSteps(_cursor.getInt(_cursorIndexOfOnFadeTimeSteps));
            _result.setOffFadeTimeUnit(_cursor.getInt(_cursorIndexOfOffFadeTimeUnit));
            _result.setOffFadeTimeSteps(_cursor.getInt(_cursorIndexOfOffFadeTimeSteps));
            _result.setLevelType(_cursor.getInt(_cursorIndexOfLevelType));
            _result.setDeltaLevelTimeUnit(_cursor.getInt(_cursorIndexOfDeltaLevelTimeUnit));
            _result.setDeltaLevelTimeSteps(_cursor.getInt(_cursorIndexOfDeltaLevelTimeSteps));
            _result.setDeltaLevel(_cursor.getInt(_cursorIndexOfDeltaLevel));
            _result.setCctType(_cursor.getInt(_cursorIndexOfCctType));
            _result.setDeltaCCTTimeUnit(_cursor.getInt(_cursorIndexOfDeltaCCTTimeUnit));
            _result.setDeltaCCTTimeSteps(_cursor.getInt(_cursorIndexOfDeltaCCTTimeSteps));
            _result.setDeltaCCT(_cursor.getInt(_cursorIndexOfDeltaCCT));
            _result.setSceneFadeTimeUnit(_cursor.getInt(_cursorIndexOfSceneFadeTimeUnit));
            _result.setSceneFadeTimeSteps(_cursor.getInt(_cursorIndexOfSceneFadeTimeSteps));
            _result.setSceneCtrl(_cursor.getInt(_cursorIndexOfSceneCtrl));
            _result.setScene1(_cursor.getInt(_cursorIndexOfScene1));
            _result.setScene2(_cursor.getInt(_cursorIndexOfScene2));
            _result.setScene3(_cursor.getInt(_cursorIndexOfScene3));
            _result.setScene4(_cursor.getInt(_cursorIndexOfScene4));
            _result.setScene5(_cursor.getInt(_cursorIndexOfScene5));
            _result.setScene6(_cursor.getInt(_cursorIndexOfScene6));
            _result.setVoiceFlag(_cursor.getInt(_cursorIndexOfVoiceFlag));
            _result.setVibrate(_cursor.getInt(_cursorIndexOfVibrate));
            _result.setOnOffType(_cursor.getInt(_cursorIndexOfOnOffType));
            _result.setQuitCleanTime(_cursor.getInt(_cursorIndexOfQuitCleanTime));
            _result.setManualPublishAddress(_cursor.getInt(_cursorIndexOfManualPublishAddress));
            // id is set last so any defaults the constructor gives it are overwritten with the
            // stored key.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when the callable is garbage-collected, which lets
      // any number of subscriptions rerun the same bound query first.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SigBpElement> selectAllByNidAndRoomId(final int nid, final int roomId) {
    final String _sql = "SELECT * FROM bp_element WHERE nid =? AND roomId=? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    // The suspending-transaction check happens after binding but before the cursor opens, so a
    // rejected call still leaves the pooled statement unreleased.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPanelType = CursorUtil.getColumnIndexOrThrow(_cursor, "panelType");
      final int _cursorIndexOfOnOffPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffPublishAddress");
      final int _cursorIndexOfLevelPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPublishAddress");
      final int _cursorIndexOfScenePublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "scenePublishAddress");
      final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
      final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
      final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
      final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
      final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
      final int _cursorIndexOfDeltaLevelTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevelTimeUnit");
      final int _cursorIndexOfDeltaLevelTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevelTimeSteps");
      final int _cursorIndexOfDeltaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevel");
      final int _cursorIndexOfCctType = CursorUtil.getColumnIndexOrThrow(_cursor, "cctType");
      final int _cursorIndexOfDeltaCCTTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCTTimeUnit");
      final int _cursorIndexOfDeltaCCTTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCTTimeSteps");
      final int _cursorIndexOfDeltaCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCT");
      final int _cursorIndexOfSceneFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneFadeTimeUnit");
      final int _cursorIndexOfSceneFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneFadeTimeSteps");
      final int _cursorIndexOfSceneCtrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneCtrl");
      final int _cursorIndexOfScene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene1");
      final int _cursorIndexOfScene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene2");
      final int _cursorIndexOfScene3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene3");
      final int _cursorIndexOfScene4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene4");
      final int _cursorIndexOfScene5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene5");
      final int _cursorIndexOfScene6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene6");
      final int _cursorIndexOfVoiceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceFlag");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfOnOffType = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffType");
      final int _cursorIndexOfQuitCleanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "quitCleanTime");
      final int _cursorIndexOfManualPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPublishAddress");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Capacity is preset to the row count; with no matching rows the method returns an empty
      // list, never null.
      final List<SigBpElement> _result = new ArrayList<SigBpElement>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits every row exactly once in
      // the query's order.
      while(_cursor.moveToNext()) {
        final SigBpElement _item;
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
        // Each row becomes a new object, so returned elements never share state with one another.
        _item = new SigBpElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage);
        _item.setPanelType(_cursor.getInt(_cursorIndexOfPanelType));
        _item.setOnOffPublishAddress(_cursor.getInt(_cursorIndexOfOnOffPublishAddress));
        _item.setLevelPublishAddress(_cursor.getInt(_cursorIndexOfLevelPublishAddress));
        _item.setScenePublishAddress(_cursor.getInt(_cursorIndexOfScenePublishAddress));
        _item.setOnFadeTimeUnit(_cursor.getInt(_cursorIndexOfOnFadeTimeUnit));
        _item.setOnFadeTimeSteps(_cursor.getInt(_cursorIndexOfOnFadeTimeSteps));
        _item.setOffFadeTimeUnit(_cursor.getInt(_cursorIndexOfOffFadeTimeUnit));
        _item.setOffFadeTimeSteps(_cursor.getInt(_cursorIndexOfOffFadeTimeSteps));
        _item.setLevelType(_cursor.getInt(_cursorIndexOfLevelType));
        _item.setDeltaLevelTimeUnit(_cursor.getInt(_cursorIndexOfDeltaLevelTimeUnit));
        _item.setDeltaLevelTimeSteps(_cursor.getInt(_cursorIndexOfDeltaLevelTimeSteps));
        _item.setDeltaLevel(_cursor.getInt(_cursorIndexOfDeltaLevel));
        _item.setCctType(_cursor.getInt(_cursorIndexOfCctType));
        _item.setDeltaCCTTimeUnit(_cursor.getInt(_cursorIndexOfDeltaCCTTimeUnit));
        _item.setDeltaCCTTimeSteps(_cursor.getInt(_cursorIndexOfDeltaCCTTimeSteps));
        _item.setDeltaCCT(_cursor.getInt(_cursorIndexOfDeltaCCT));
        _item.setSceneFadeTimeUnit(_cursor.getInt(_cursorIndexOfSceneFadeTimeUnit));
        _item.setSceneFadeTimeSteps(_cursor.getInt(_cursorIndexOfSceneFadeTimeSteps));
        _item.setSceneCtrl(_cursor.getInt(_cursorIndexOfSceneCtrl));
        _item.setScene1(_cursor.getInt(_cursorIndexOfScene1));
        _item.setScene2(_cursor.getInt(_cursorIndexOfScene2));
        _item.setScene3(_cursor.getInt(_cursorIndexOfScene3));
        _item.setScene4(_cursor.getInt(_cursorIndexOfScene4));
        _item.setScene5(_cursor.getInt(_cursorIndexOfScene5));
        _item.setScene6(_cursor.getInt(_cursorIndexOfScene6));
        _item.setVoiceFlag(_cursor.getInt(_cursorIndexOfVoiceFlag));
        _item.setVibrate(_cursor.getInt(_cursorIndexOfVibrate));
        _item.setOnOffType(_cursor.getInt(_cursorIndexOfOnOffType));
        _item.setQuitCleanTime(_cursor.getInt(_cursorIndexOfQuitCleanTime));
        _item.setManualPublishAddress(_cursor.getInt(_cursorIndexOfManualPublishAddress));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // Items are appended in cursor order, which preserves the ORDER BY name sequence.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SigBpElement> selectAllByNidAndMainUnicast(final int nid, final int mainUnicast) {
    final String _sql = "SELECT * FROM bp_element WHERE nid =? AND mainUnicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPanelType = CursorUtil.getColumnIndexOrThrow(_cursor, "panelType");
      final int _cursorIndexOfOnOffPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffPublishAddress");
      final int _cursorIndexOfLevelPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPublishAddress");
      final int _cursorIndexOfScenePublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "scenePublishAddress");
      final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
      final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
      final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
      final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
      final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
      final int _cursorIndexOfDeltaLevelTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevelTimeUnit");
      final int _cursorIndexOfDeltaLevelTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevelTimeSteps");
      final int _cursorIndexOfDeltaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevel");
      final int _cursorIndexOfCctType = CursorUtil.getColumnIndexOrThrow(_cursor, "cctType");
      final int _cursorIndexOfDeltaCCTTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCTTimeUnit");
      final int _cursorIndexOfDeltaCCTTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCTTimeSteps");
      final int _cursorIndexOfDeltaCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCT");
      final int _cursorIndexOfSceneFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneFadeTimeUnit");
      final int _cursorIndexOfSceneFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneFadeTimeSteps");
      final int _cursorIndexOfSceneCtrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneCtrl");
      final int _cursorIndexOfScene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene1");
      final int _cursorIndexOfScene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene2");
      final int _cursorIndexOfScene3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene3");
      final int _cursorIndexOfScene4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene4");
      final int _cursorIndexOfScene5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene5");
      final int _cursorIndexOfScene6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene6");
      final int _cursorIndexOfVoiceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceFlag");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfOnOffType = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffType");
      final int _cursorIndexOfQuitCleanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "quitCleanTime");
      final int _cursorIndexOfManualPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPublishAddress");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Returns an empty list when nothing matches, unlike the single-row lookups which return
      // null.
      final List<SigBpElement> _result = new ArrayList<SigBpElement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SigBpElement _item;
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
        // Built the same way as in the other readers: seven constructor values, then setters for
        // the rest with id last.
        _item = new SigBpElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage);
        _item.setPanelType(_cursor.getInt(_cursorIndexOfPanelType));
        _item.setOnOffPublishAddress(_cursor.getInt(_cursorIndexOfOnOffPublishAddress));
        _item.setLevelPublishAddress(_cursor.getInt(_cursorIndexOfLevelPublishAddress));
        _item.setScenePublishAddress(_cursor.getInt(_cursorIndexOfScenePublishAddress));
        _item.setOnFadeTimeUnit(_cursor.getInt(_cursorIndexOfOnFadeTimeUnit));
        _item.setOnFadeTimeSteps(_cursor.getInt(_cursorIndexOfOnFadeTimeSteps));
        _item.setOffFadeTimeUnit(_cursor.getInt(_cursorIndexOfOffFadeTimeUnit));
        _item.setOffFadeTimeSteps(_cursor.getInt(_cursorIndexOfOffFadeTimeSteps));
        _item.setLevelType(_cursor.getInt(_cursorIndexOfLevelType));
        _item.setDeltaLevelTimeUnit(_cursor.getInt(_cursorIndexOfDeltaLevelTimeUnit));
        _item.setDeltaLevelTimeSteps(_cursor.getInt(_cursorIndexOfDeltaLevelTimeSteps));
        _item.setDeltaLevel(_cursor.getInt(_cursorIndexOfDeltaLevel));
        _item.setCctType(_cursor.getInt(_cursorIndexOfCctType));
        _item.setDeltaCCTTimeUnit(_cursor.getInt(_cursorIndexOfDeltaCCTTimeUnit));
        _item.setDeltaCCTTimeSteps(_cursor.getInt(_cursorIndexOfDeltaCCTTimeSteps));
        _item.setDeltaCCT(_cursor.getInt(_cursorIndexOfDeltaCCT));
        _item.setSceneFadeTimeUnit(_cursor.getInt(_cursorIndexOfSceneFadeTimeUnit));
        _item.setSceneFadeTimeSteps(_cursor.getInt(_cursorIndexOfSceneFadeTimeSteps));
        _item.setSceneCtrl(_cursor.getInt(_cursorIndexOfSceneCtrl));
        _item.setScene1(_cursor.getInt(_cursorIndexOfScene1));
        _item.setScene2(_cursor.getInt(_cursorIndexOfScene2));
        _item.setScene3(_cursor.getInt(_cursorIndexOfScene3));
        _item.setScene4(_cursor.getInt(_cursorIndexOfScene4));
        _item.setScene5(_cursor.getInt(_cursorIndexOfScene5));
        _item.setScene6(_cursor.getInt(_cursorIndexOfScene6));
        _item.setVoiceFlag(_cursor.getInt(_cursorIndexOfVoiceFlag));
        _item.setVibrate(_cursor.getInt(_cursorIndexOfVibrate));
        _item.setOnOffType(_cursor.getInt(_cursorIndexOfOnOffType));
        _item.setQuitCleanTime(_cursor.getInt(_cursorIndexOfQuitCleanTime));
        _item.setManualPublishAddress(_cursor.getInt(_cursorIndexOfManualPublishAddress));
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
  public List<SigBpElement> selectAllByNid(final int nid) {
    final String _sql = "SELECT * FROM bp_element WHERE nid =? ORDER BY name";
    // Only one argument slot is reserved because the query has a single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPanelType = CursorUtil.getColumnIndexOrThrow(_cursor, "panelType");
      final int _cursorIndexOfOnOffPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffPublishAddress");
      final int _cursorIndexOfLevelPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPublishAddress");
      final int _cursorIndexOfScenePublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "scenePublishAddress");
      final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
      final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
      final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
      final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
      final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
      final int _cursorIndexOfDeltaLevelTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevelTimeUnit");
      final int _cursorIndexOfDeltaLevelTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevelTimeSteps");
      final int _cursorIndexOfDeltaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevel");
      final int _cursorIndexOfCctType = CursorUtil.getColumnIndexOrThrow(_cursor, "cctType");
      final int _cursorIndexOfDeltaCCTTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCTTimeUnit");
      final int _cursorIndexOfDeltaCCTTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCTTimeSteps");
      final int _cursorIndexOfDeltaCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCT");
      final int _cursorIndexOfSceneFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneFadeTimeUnit");
      final int _cursorIndexOfSceneFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneFadeTimeSteps");
      final int _cursorIndexOfSceneCtrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneCtrl");
      final int _cursorIndexOfScene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene1");
      final int _cursorIndexOfScene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene2");
      final int _cursorIndexOfScene3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene3");
      final int _cursorIndexOfScene4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene4");
      final int _cursorIndexOfScene5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene5");
      final int _cursorIndexOfScene6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene6");
      final int _cursorIndexOfVoiceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceFlag");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfOnOffType = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffType");
      final int _cursorIndexOfQuitCleanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "quitCleanTime");
      final int _cursorIndexOfManualPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPublishAddress");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Empty result gives an empty list; callers can iterate without a null check.
      final List<SigBpElement> _result = new ArrayList<SigBpElement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SigBpElement _item;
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
        // Same row-to-object mapping as the other list readers; a change to the column set must be
        // repeated in each reader.
        _item = new SigBpElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage);
        _item.setPanelType(_cursor.getInt(_cursorIndexOfPanelType));
        _item.setOnOffPublishAddress(_cursor.getInt(_cursorIndexOfOnOffPublishAddress));
        _item.setLevelPublishAddress(_cursor.getInt(_cursorIndexOfLevelPublishAddress));
        _item.setScenePublishAddress(_cursor.getInt(_cursorIndexOfScenePublishAddress));
        _item.setOnFadeTimeUnit(_cursor.getInt(_cursorIndexOfOnFadeTimeUnit));
        _item.setOnFadeTimeSteps(_cursor.getInt(_cursorIndexOfOnFadeTimeSteps));
        _item.setOffFadeTimeUnit(_cursor.getInt(_cursorIndexOfOffFadeTimeUnit));
        _item.setOffFadeTimeSteps(_cursor.getInt(_cursorIndexOfOffFadeTimeSteps));
        _item.setLevelType(_cursor.getInt(_cursorIndexOfLevelType));
        _item.setDeltaLevelTimeUnit(_cursor.getInt(_cursorIndexOfDeltaLevelTimeUnit));
        _item.setDeltaLevelTimeSteps(_cursor.getInt(_cursorIndexOfDeltaLevelTimeSteps));
        _item.setDeltaLevel(_cursor.getInt(_cursorIndexOfDeltaLevel));
        _item.setCctType(_cursor.getInt(_cursorIndexOfCctType));
        _item.setDeltaCCTTimeUnit(_cursor.getInt(_cursorIndexOfDeltaCCTTimeUnit));
        _item.setDeltaCCTTimeSteps(_cursor.getInt(_cursorIndexOfDeltaCCTTimeSteps));
        _item.setDeltaCCT(_cursor.getInt(_cursorIndexOfDeltaCCT));
        _item.setSceneFadeTimeUnit(_cursor.getInt(_cursorIndexOfSceneFadeTimeUnit));
        _item.setSceneFadeTimeSteps(_cursor.getInt(_cursorIndexOfSceneFadeTimeSteps));
        _item.setSceneCtrl(_cursor.getInt(_cursorIndexOfSceneCtrl));
        _item.setScene1(_cursor.getInt(_cursorIndexOfScene1));
        _item.setScene2(_cursor.getInt(_cursorIndexOfScene2));
        _item.setScene3(_cursor.getInt(_cursorIndexOfScene3));
        _item.setScene4(_cursor.getInt(_cursorIndexOfScene4));
        _item.setScene5(_cursor.getInt(_cursorIndexOfScene5));
        _item.setScene6(_cursor.getInt(_cursorIndexOfScene6));
        _item.setVoiceFlag(_cursor.getInt(_cursorIndexOfVoiceFlag));
        _item.setVibrate(_cursor.getInt(_cursorIndexOfVibrate));
        _item.setOnOffType(_cursor.getInt(_cursorIndexOfOnOffType));
        _item.setQuitCleanTime(_cursor.getInt(_cursorIndexOfQuitCleanTime));
        _item.setManualPublishAddress(_cursor.getInt(_cursorIndexOfManualPublishAddress));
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
  public SigBpElement selectNidAndUnicastNotRx(final int nid, final int unicast) {
    final String _sql = "SELECT * FROM bp_element WHERE nid=? AND unicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    // Same suspending-transaction guard as the other blocking reads, run before the cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPanelType = CursorUtil.getColumnIndexOrThrow(_cursor, "panelType");
      final int _cursorIndexOfOnOffPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffPublishAddress");
      final int _cursorIndexOfLevelPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPublishAddress");
      final int _cursorIndexOfScenePublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "scenePublishAddress");
      final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
      final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
      final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
      final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
      final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
      final int _cursorIndexOfDeltaLevelTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevelTimeUnit");
      final int _cursorIndexOfDeltaLevelTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevelTimeSteps");
      final int _cursorIndexOfDeltaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevel");
      final int _cursorIndexOfCctType = CursorUtil.getColumnIndexOrThrow(_cursor, "cctType");
      final int _cursorIndexOfDeltaCCTTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCTTimeUnit");
      final int _cursorIndexOfDeltaCCTTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCTTimeSteps");
      final int _cursorIndexOfDeltaCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaCCT");
      final int _cursorIndexOfSceneFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneFadeTimeUnit");
      final int _cursorIndexOfSceneFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneFadeTimeSteps");
      final int _cursorIndexOfSceneCtrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneCtrl");
      final int _cursorIndexOfScene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene1");
      final int _cursorIndexOfScene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene2");
      final int _cursorIndexOfScene3 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene3");
      final int _cursorIndexOfScene4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene4");
      final int _cursorIndexOfScene5 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene5");
      final int _cursorIndexOfScene6 = CursorUtil.getColumnIndexOrThrow(_cursor, "scene6");
      final int _cursorIndexOfVoiceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceFlag");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      final int _cursorIndexOfOnOffType = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffType");
      final int _cursorIndexOfQuitCleanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "quitCleanTime");
      final int _cursorIndexOfManualPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "manualPublishAddress");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final SigBpElement _result;
      // moveToFirst is false only when the query matched no rows, which is how the null result
      // arises.
      if(_cursor.moveToFirst()) {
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
        // Built with the constructor plus setters, identical to the Rx lookup's mapping.
        _result = new SigBpElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage);
        _result.setPanelType(_cursor.getInt(_cursorIndexOfPanelType));
        _result.setOnOffPublishAddress(_cursor.getInt(_cursorIndexOfOnOffPublishAddress));
        _result.setLevelPublishAddress(_cursor.getInt(_cursorIndexOfLevelPublishAddress));
        _result.setScenePublishAddress(_cursor.getInt(_cursorIndexOfScenePublishAddress));
        _result.setOnFadeTimeUnit(_cursor.getInt(_cursorIndexOfOnFadeTimeUnit));
        _result.setOnFadeTimeSteps(_cursor.getInt(_cursorIndexOfOnFadeTimeSteps));
        _result.setOffFadeTimeUnit(_cursor.getInt(_cursorIndexOfOffFadeTimeUnit));
        _result.setOffFadeTimeSteps(_cursor.getInt(_cursorIndexOfOffFadeTimeSteps));
        _result.setLevelType(_cursor.getInt(_cursorIndexOfLevelType));
        _result.setDeltaLevelTimeUnit(_cursor.getInt(_cursorIndexOfDeltaLevelTimeUnit));
        _result.setDeltaLevelTimeSteps(_cursor.getInt(_cursorIndexOfDeltaLevelTimeSteps));
        _result.setDeltaLevel(_cursor.getInt(_cursorIndexOfDeltaLevel));
        _result.setCctType(_cursor.getInt(_cursorIndexOfCctType));
        _result.setDeltaCCTTimeUnit(_cursor.getInt(_cursorIndexOfDeltaCCTTimeUnit));
        _result.setDeltaCCTTimeSteps(_cursor.getInt(_cursorIndexOfDeltaCCTTimeSteps));
        _result.setDeltaCCT(_cursor.getInt(_cursorIndexOfDeltaCCT));
        _result.setSceneFadeTimeUnit(_cursor.getInt(_cursorIndexOfSceneFadeTimeUnit));
        _result.setSceneFadeTimeSteps(_cursor.getInt(_cursorIndexOfSceneFadeTimeSteps));
        _result.setSceneCtrl(_cursor.getInt(_cursorIndexOfSceneCtrl));
        _result.setScene1(_cursor.getInt(_cursorIndexOfScene1));
        _result.setScene2(_cursor.getInt(_cursorIndexOfScene2));
        _result.setScene3(_cursor.getInt(_cursorIndexOfScene3));
        _result.setScene4(_cursor.getInt(_cursorIndexOfScene4));
        _result.setScene5(_cursor.getInt(_cursorIndexOfScene5));
        _result.setScene6(_cursor.getInt(_cursorIndexOfScene6));
        _result.setVoiceFlag(_cursor.getInt(_cursorIndexOfVoiceFlag));
        _result.setVibrate(_cursor.getInt(_cursorIndexOfVibrate));
        _result.setOnOffType(_cursor.getInt(_cursorIndexOfOnOffType));
        _result.setQuitCleanTime(_cursor.getInt(_cursorIndexOfQuitCleanTime));
        _result.setManualPublishAddress(_cursor.getInt(_cursorIndexOfManualPublishAddress));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      // Null here means no match; the caller must handle it.
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so both the success path and a mapping failure return the statement to
      // the pool.
      _statement.release();
    }
  }

  /**
   * Every column maps to an int or a string, so no type converters are needed and the list is
   * empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
