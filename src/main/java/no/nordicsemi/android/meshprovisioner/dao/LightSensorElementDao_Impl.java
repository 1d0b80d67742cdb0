/*
 * Stores, changes and reads rows of the light_sensor_element table through Room, implementing
 * LightSensorElementDao. Whole-entity writes (insert, insertList, delete, update) are wrapped in
 * RxJava Maybe sources, so their SQL runs only when something subscribes, and on the subscribing
 * thread. The column-level writes and every query run at once on the caller's thread. Each write
 * runs in its own transaction, which commits only after setTransactionSuccessful. Each query maps
 * cursor rows back to LightSensorElement by column name and restores id separately through setId.
 * All methods share the one RoomDatabase and the statement adapters set up in the constructor.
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

import no.nordicsemi.android.meshprovisioner.table.LightSensorElement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LightSensorElementDao_Impl implements LightSensorElementDao {
  // Every adapter, shared statement and query runs against this database, and transactions are
  // begun and ended on it. A caller already inside a transaction on the same database therefore
  // nests these writes into it.
  private final RoomDatabase __db;

  // Used by both insert and insertList, so single and bulk inserts follow the same conflict rule
  // and the same null handling.
  private final EntityInsertionAdapter<LightSensorElement> __insertionAdapterOfLightSensorElement;

  // Room's deletion adapter matches on the primary key, so only the entity's id decides which row
  // goes; its other fields play no part.
  private final EntityDeletionOrUpdateAdapter<LightSensorElement> __deletionAdapterOfLightSensorElement;

  // Rewrites every column of the row whose id equals the entity's id; no partial update is
  // possible through this adapter.
  private final EntityDeletionOrUpdateAdapter<LightSensorElement> __updateAdapterOfLightSensorElement;

  // Shared statements are acquired before binding and released after running, so one compiled
  // statement can be reused between calls. The acquire and release pair must stay balanced on
  // every path.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePublishAddressById;

  // Takes no parameters and removes every row in the table, whatever its nid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Its single parameter is the nid whose rows are removed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

  // Each adapter supplies its SQL through createQuery and its parameter values through bind. Room
  // calls these when a statement is needed, so constructing this object runs no SQL.
  public LightSensorElementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLightSensorElement = new EntityInsertionAdapter<LightSensorElement>(__db) {
      @Override
      public String createQuery() {
        // A conflict on a unique key makes SQLite drop the old row and insert this one. nullif(?,
        // 0) turns an id of 0 into NULL and passes other ids through. For example, id 0 inserts
        // with no stated key, while id 5 targets key 5 and replaces any row already holding it.
        return "INSERT OR REPLACE INTO `light_sensor_element` (`publishAddress`,`pdType`,`luxOffset`,`luxPirOffset`,`luxIntervalUnit`,`luxIntervalSteps`,`id`,`deviceKey`,`unicast`,`mainUnicast`,`roomId`,`nid`,`name`,`image`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LightSensorElement value) {
        // Positions are 1-based and must match the column list above one to one. Reordering a
        // column in the SQL without reordering these binds would write values into the wrong
        // columns. The int getters widen to long for bindLong.
        stmt.bindLong(1, value.getPublishAddress());
        stmt.bindLong(2, value.getPdType());
        stmt.bindLong(3, value.getLuxOffset());
        stmt.bindLong(4, value.getLuxPirOffset());
        stmt.bindLong(5, value.getLuxIntervalUnit());
        stmt.bindLong(6, value.getLuxIntervalSteps());
        stmt.bindLong(7, value.getId());
        // deviceKey, name and image may be null. bindString receives only non-null values; a null
        // field is stored as SQL NULL through bindNull.
        if (value.getDeviceKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceKey());
        }
        stmt.bindLong(9, value.getUnicast());
        stmt.bindLong(10, value.getMainUnicast());
        stmt.bindLong(11, value.getRoomId());
        stmt.bindLong(12, value.getNid());
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImage());
        }
      }
    };
    this.__deletionAdapterOfLightSensorElement = new EntityDeletionOrUpdateAdapter<LightSensorElement>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `light_sensor_element` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LightSensorElement value) {
        // Only the id is bound. A bean whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLightSensorElement = new EntityDeletionOrUpdateAdapter<LightSensorElement>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement and undoes its change if a constraint fails, and
        // the failure surfaces as an exception. Positions 1 to 14 set the columns in the same
        // order as the insert; position 15 is the WHERE key.
        return "UPDATE OR ABORT `light_sensor_element` SET `publishAddress` = ?,`pdType` = ?,`luxOffset` = ?,`luxPirOffset` = ?,`luxIntervalUnit` = ?,`luxIntervalSteps` = ?,`id` = ?,`deviceKey` = ?,`unicast` = ?,`mainUnicast` = ?,`roomId` = ?,`nid` = ?,`name` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LightSensorElement value) {
        stmt.bindLong(1, value.getPublishAddress());
        stmt.bindLong(2, value.getPdType());
        stmt.bindLong(3, value.getLuxOffset());
        stmt.bindLong(4, value.getLuxPirOffset());
        stmt.bindLong(5, value.getLuxIntervalUnit());
        stmt.bindLong(6, value.getLuxIntervalSteps());
        // The id is written back into the id column with the same value the WHERE clause matches,
        // so the key of the updated row does not change.
        stmt.bindLong(7, value.getId());
        if (value.getDeviceKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceKey());
        }
        stmt.bindLong(9, value.getUnicast());
        stmt.bindLong(10, value.getMainUnicast());
        stmt.bindLong(11, value.getRoomId());
        stmt.bindLong(12, value.getNid());
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImage());
        }
        // Selects the row to change. If no row has this id the update touches zero rows, and the
        // discarded count means the caller is not told.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfUpdatePublishAddressById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The caller binds publishAddress at position 1 and id at position 2. Swapping them would
        // silently update the wrong row, or none.
        final String _query = "UPDATE light_sensor_element SET publishAddress=?  WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM light_sensor_element";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM light_sensor_element WHERE nid=?";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final LightSensorElement bean) {
    // Nothing runs until the Maybe is subscribed, and each new subscription opens a fresh
    // transaction and inserts again. The value emitted is the row id from insertAndReturnId, so a
    // bean passed with id 0 reports the key the new row received.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfLightSensorElement.insertAndReturnId(bean);
          // Marks the transaction for commit. endTransaction in the finally block commits only if
          // this line was reached; otherwise it rolls back, for example when the insert throws.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<LightSensorElement> lists) {
    // All elements go in under one transaction: either every row is written or, if any insert
    // throws, none are. An empty list just opens and commits an empty transaction. Returning null
    // makes the Maybe complete without a value.
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element goes through the same insert-or-replace statement. Two elements with the
          // same nonzero id therefore leave only the later one in the table.
          __insertionAdapterOfLightSensorElement.insert(lists);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> delete(final LightSensorElement bean) {
    // Deferred like insert. The Maybe completes empty on success and signals an error if the
    // delete throws, after the transaction has rolled back.
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLightSensorElement.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> update(final LightSensorElement bean) {
    // Deferred like the other entity writes. The update runs in its own transaction and completes
    // empty; a constraint failure rolls it back and reaches the subscriber as an error.
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLightSensorElement.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public void updatePublishAddressById(final int publishAddress, final int id) {
    // Unlike the Maybe-based writes, this runs synchronously on the calling thread as soon as it
    // is called. The assert is Room's check made before blocking database work begins.
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the finally block after endTransaction, so it is
    // returned whether the update succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePublishAddressById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, publishAddress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded. An id with no row, or a publishAddress equal to the
      // stored value, looks the same to the caller as a real change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePublishAddressById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No parameters are bound. Running this empties the table for every nid, unlike
    // deleteAllByNid, which is limited to one.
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
    // For example, nid 7 removes every row whose nid is 7 and leaves rows with other nid values.
    // If none match, nothing changes and no error is raised.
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
  public LightSensorElement selectByNidAndMainUnicast(final int nid, final int mainUnicast) {
    final String _sql = "SELECT * FROM light_sensor_element WHERE nid =? AND mainUnicast=?";
    // acquire takes the number of bound arguments, 2 here. The query object is handed back through
    // release in the finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT and returns a cursor. The cursor is closed in the finally block even when
    // mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here rather than producing misplaced values, and the order of SELECT * columns does
      // not matter.
      final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
      final int _cursorIndexOfPdType = CursorUtil.getColumnIndexOrThrow(_cursor, "pdType");
      final int _cursorIndexOfLuxOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffset");
      final int _cursorIndexOfLuxPirOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "luxPirOffset");
      final int _cursorIndexOfLuxIntervalUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "luxIntervalUnit");
      final int _cursorIndexOfLuxIntervalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "luxIntervalSteps");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final LightSensorElement _result;
      // Only the first row is mapped. The query has no ORDER BY, so when several rows share nid
      // and mainUnicast, SQLite decides which one comes back. No match returns null, which callers
      // must handle.
      if(_cursor.moveToFirst()) {
        final int _tmpPublishAddress;
        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
        final int _tmpPdType;
        _tmpPdType = _cursor.getInt(_cursorIndexOfPdType);
        final int _tmpLuxOffset;
        _tmpLuxOffset = _cursor.getInt(_cursorIndexOfLuxOffset);
        final int _tmpLuxPirOffset;
        _tmpLuxPirOffset = _cursor.getInt(_cursorIndexOfLuxPirOffset);
        final int _tmpLuxIntervalUnit;
        _tmpLuxIntervalUnit = _cursor.getInt(_cursorIndexOfLuxIntervalUnit);
        final int _tmpLuxIntervalSteps;
        _tmpLuxIntervalSteps = _cursor.getInt(_cursorIndexOfLuxIntervalSteps);
        final String _tmpDeviceKey;
        // Nullable string columns are checked with isNull first, so a NULL deviceKey, name or
        // image becomes a null field.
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
        // Constructor arguments follow a different order from the columns: deviceKey, unicast,
        // mainUnicast, roomId, nid, name and image come first, then the six publish and lux
        // fields. A change to the constructor's parameter order must be mirrored in all four
        // mapping sites in this class.
        _result = new LightSensorElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpPublishAddress,_tmpPdType,_tmpLuxOffset,_tmpLuxPirOffset,_tmpLuxIntervalUnit,_tmpLuxIntervalSteps);
        // The constructor takes no id, so the stored key reaches the object only here. Without it,
        // a later update or delete of this object would not target the row it was read from.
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

  @Override
  public List<LightSensorElement> selectAllByNidAndRoomId(final int nid, final int roomId) {
    // Rows sort by name ascending, and SQLite places NULL names before any text. The result is
    // never null: no match gives an empty list.
    final String _sql = "SELECT * FROM light_sensor_element WHERE nid =? AND roomId=? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
      final int _cursorIndexOfPdType = CursorUtil.getColumnIndexOrThrow(_cursor, "pdType");
      final int _cursorIndexOfLuxOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffset");
      final int _cursorIndexOfLuxPirOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "luxPirOffset");
      final int _cursorIndexOfLuxIntervalUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "luxIntervalUnit");
      final int _cursorIndexOfLuxIntervalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "luxIntervalSteps");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Sized from the cursor's row count, so the list does not regrow while filling; zero rows
      // gives an empty list with capacity 0.
      final List<LightSensorElement> _result = new ArrayList<LightSensorElement>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every matching row exactly
      // once and stops when it returns false.
      while(_cursor.moveToNext()) {
        final LightSensorElement _item;
        final int _tmpPublishAddress;
        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
        final int _tmpPdType;
        _tmpPdType = _cursor.getInt(_cursorIndexOfPdType);
        final int _tmpLuxOffset;
        _tmpLuxOffset = _cursor.getInt(_cursorIndexOfLuxOffset);
        final int _tmpLuxPirOffset;
        _tmpLuxPirOffset = _cursor.getInt(_cursorIndexOfLuxPirOffset);
        final int _tmpLuxIntervalUnit;
        _tmpLuxIntervalUnit = _cursor.getInt(_cursorIndexOfLuxIntervalUnit);
        final int _tmpLuxIntervalSteps;
        _tmpLuxIntervalSteps = _cursor.getInt(_cursorIndexOfLuxIntervalSteps);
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
        _item = new LightSensorElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpPublishAddress,_tmpPdType,_tmpLuxOffset,_tmpLuxPirOffset,_tmpLuxIntervalUnit,_tmpLuxIntervalSteps);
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
  public List<LightSensorElement> selectAllByNidAndMainUnicast(final int nid, final int mainUnicast) {
    // Same filter as selectByNidAndMainUnicast, but every matching row is returned instead of only
    // the first. The query states no order.
    final String _sql = "SELECT * FROM light_sensor_element WHERE nid =? AND mainUnicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
      final int _cursorIndexOfPdType = CursorUtil.getColumnIndexOrThrow(_cursor, "pdType");
      final int _cursorIndexOfLuxOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffset");
      final int _cursorIndexOfLuxPirOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "luxPirOffset");
      final int _cursorIndexOfLuxIntervalUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "luxIntervalUnit");
      final int _cursorIndexOfLuxIntervalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "luxIntervalSteps");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final List<LightSensorElement> _result = new ArrayList<LightSensorElement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LightSensorElement _item;
        final int _tmpPublishAddress;
        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
        final int _tmpPdType;
        _tmpPdType = _cursor.getInt(_cursorIndexOfPdType);
        final int _tmpLuxOffset;
        _tmpLuxOffset = _cursor.getInt(_cursorIndexOfLuxOffset);
        final int _tmpLuxPirOffset;
        _tmpLuxPirOffset = _cursor.getInt(_cursorIndexOfLuxPirOffset);
        final int _tmpLuxIntervalUnit;
        _tmpLuxIntervalUnit = _cursor.getInt(_cursorIndexOfLuxIntervalUnit);
        final int _tmpLuxIntervalSteps;
        _tmpLuxIntervalSteps = _cursor.getInt(_cursorIndexOfLuxIntervalSteps);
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
        _item = new LightSensorElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpPublishAddress,_tmpPdType,_tmpLuxOffset,_tmpLuxPirOffset,_tmpLuxIntervalUnit,_tmpLuxIntervalSteps);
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
  public LightSensorElement selectByNidAndUnicast(final int nid, final int unicast) {
    // Filters on unicast rather than mainUnicast; otherwise the row is mapped the same way as in
    // selectByNidAndMainUnicast.
    final String _sql = "SELECT * FROM light_sensor_element WHERE nid =? AND unicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
      final int _cursorIndexOfPdType = CursorUtil.getColumnIndexOrThrow(_cursor, "pdType");
      final int _cursorIndexOfLuxOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffset");
      final int _cursorIndexOfLuxPirOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "luxPirOffset");
      final int _cursorIndexOfLuxIntervalUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "luxIntervalUnit");
      final int _cursorIndexOfLuxIntervalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "luxIntervalSteps");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final LightSensorElement _result;
      // If several rows share nid and unicast, only the first one the cursor returns is used. No
      // match yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpPublishAddress;
        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
        final int _tmpPdType;
        _tmpPdType = _cursor.getInt(_cursorIndexOfPdType);
        final int _tmpLuxOffset;
        _tmpLuxOffset = _cursor.getInt(_cursorIndexOfLuxOffset);
        final int _tmpLuxPirOffset;
        _tmpLuxPirOffset = _cursor.getInt(_cursorIndexOfLuxPirOffset);
        final int _tmpLuxIntervalUnit;
        _tmpLuxIntervalUnit = _cursor.getInt(_cursorIndexOfLuxIntervalUnit);
        final int _tmpLuxIntervalSteps;
        _tmpLuxIntervalSteps = _cursor.getInt(_cursorIndexOfLuxIntervalSteps);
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
        _result = new LightSensorElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpPublishAddress,_tmpPdType,_tmpLuxOffset,_tmpLuxPirOffset,_tmpLuxIntervalUnit,_tmpLuxIntervalSteps);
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

  @Override
  public int selectCountByNid(final int nid) {
    // count(*) yields exactly one row even when nothing matches. For example, it returns 0 for a
    // nid with no rows and 4 for a nid owning four rows.
    final String _sql = "SELECT count(*) FROM light_sensor_element WHERE nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Reached only if the cursor has no row, which the aggregate query does not produce; 0
        // keeps the return value defined anyway.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is read and written as an int or a String, so no type converters
  // are needed to map LightSensorElement.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
