/*
 * Maps NCSProductNodeParams objects to rows of the ncs_product_info table and back through Room.
 * Writes go through three adapters (insert-or-replace, delete by id, update by id) that bind the
 * object's fields to positional SQL parameters, plus two shared statements for bulk deletes. Reads
 * run a query, look up each column's position by name and fill a fresh object per row with its
 * setters. The insert, insertList, delete and update methods return deferred Maybe values whose
 * work happens only on subscription, while the other methods run synchronously on the calling
 * thread. Every write runs inside a transaction, and the elements list travels as JSON text
 * through one shared MeshTypeConverters instance.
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

import no.nordicsemi.android.meshprovisioner.table.NCSProductNodeParams;
import no.nordicsemi.android.meshprovisioner.utils.MeshTypeConverters;

/**
 * Implements the NCSProductNodeParamsDao contract against one RoomDatabase; all of its state is
 * fixed in the constructor, so the same adapters and statements are reused by every call instead
 * of being rebuilt.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NCSProductNodeParamsDao_Impl implements NCSProductNodeParamsDao {
  // Database that every adapter, shared statement and query here runs against; it also provides
  // the beginTransaction, setTransactionSuccessful and endTransaction calls that wrap each write.
  private final RoomDatabase __db;

  // Binds all 25 columns for an INSERT OR REPLACE, so a row that collides with an existing key or
  // unique constraint replaces the stored row instead of making the insert fail.
  private final EntityInsertionAdapter<NCSProductNodeParams> __insertionAdapterOfNCSProductNodeParams;

  // Deletes a single row matched only by id; none of the other fields of the passed object affect
  // which row goes.
  private final EntityDeletionOrUpdateAdapter<NCSProductNodeParams> __deletionAdapterOfNCSProductNodeParams;

  // Rewrites every column of the row whose id equals the object's id; its bind supplies a 26th
  // parameter for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<NCSProductNodeParams> __updateAdapterOfNCSProductNodeParams;

  // Reusable compiled statement for deleting by companyId and deviceType; each use must acquire it
  // and then release it so later calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCompanyIdAndDeviceType;

  // Reusable compiled statement that empties the table; it follows the same acquire and release
  // rule as the statement above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance shared by the write adapters and the read methods, so the elements list
  // is encoded to JSON and decoded from it by the same object.
  private final MeshTypeConverters __meshTypeConverters = new MeshTypeConverters();

  // Builds the three entity adapters and two shared statements against the given database. Each
  // anonymous subclass only supplies its SQL text and, where needed, how to bind an object's
  // values; preparing and running the statement is left to the Room base classes.
  public NCSProductNodeParamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNCSProductNodeParams = new EntityInsertionAdapter<NCSProductNodeParams>(__db) {
      @Override
      public String createQuery() {
        // The 25 column names and the 25 placeholders follow the same order as the indexes used in
        // bind below; adding or moving a column means changing both, or values land in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `ncs_product_info` (`id`,`companyId`,`companyName`,`oem`,`hardwareVersion`,`deviceName`,`deviceType`,`icon`,`largeIcon`,`clockType`,`identifyType`,`identifyTypeNoAdd`,`identifyTypeHasAdd`,`daliBusType`,`isNCS`,`lockStatus`,`cfgGroupId`,`configId`,`configType`,`virPushCount`,`configLevel`,`productMaxVersion`,`isDeleted`,`currentConfigVersion`,`elements`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NCSProductNodeParams value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCompanyId());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(3);
        } else {
          // Text fields use bindString; index 3 lines up with companyName because it is the third
          // name in the column list above, and the same positional match holds for every other
          // field.
          stmt.bindString(3, value.getCompanyName());
        }
        if (value.getOem() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOem());
        }
        if (value.getHardwareVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHardwareVersion());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDeviceType());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        if (value.getLargeIcon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLargeIcon());
        }
        if (value.getClockType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getClockType());
        }
        if (value.getIdentifyType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIdentifyType());
        }
        if (value.getIdentifyTypeNoAdd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIdentifyTypeNoAdd());
        }
        if (value.getIdentifyTypeHasAdd() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getIdentifyTypeHasAdd());
        }
        if (value.getDaliBusType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDaliBusType());
        }
        if (value.getIsNCS() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getIsNCS());
        }
        if (value.getLockStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLockStatus());
        }
        if (value.getCfgGroupId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCfgGroupId());
        }
        if (value.getConfigId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getConfigId());
        }
        if (value.getConfigType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getConfigType());
        }
        if (value.getVirPushCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getVirPushCount());
        }
        if (value.getConfigLevel() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getConfigLevel());
        }
        if (value.getProductMaxVersion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getProductMaxVersion());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getIsDeleted());
        }
        // currentConfigVersion is treated as always present: it is bound with no null check here
        // and read back as a plain int in the query methods.
        stmt.bindLong(24, value.getCurrentConfigVersion());
        final String _tmp;
        // The element list is serialised to JSON by the shared converter; if the converter yields
        // null, column 25 stores NULL instead of text.
        _tmp = __meshTypeConverters.ncsProductElementParamsToJson(value.getElements());
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp);
        }
      }
    };
    this.__deletionAdapterOfNCSProductNodeParams = new EntityDeletionOrUpdateAdapter<NCSProductNodeParams>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; when the object's id is null the comparison id = NULL is never true
        // in SQL, so no row is deleted.
        return "DELETE FROM `ncs_product_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NCSProductNodeParams value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNCSProductNodeParams = new EntityDeletionOrUpdateAdapter<NCSProductNodeParams>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict abort the statement with an exception rather
        // than replacing or skipping rows. The SET list mirrors the insert column order, and the
        // last placeholder feeds the WHERE clause.
        return "UPDATE OR ABORT `ncs_product_info` SET `id` = ?,`companyId` = ?,`companyName` = ?,`oem` = ?,`hardwareVersion` = ?,`deviceName` = ?,`deviceType` = ?,`icon` = ?,`largeIcon` = ?,`clockType` = ?,`identifyType` = ?,`identifyTypeNoAdd` = ?,`identifyTypeHasAdd` = ?,`daliBusType` = ?,`isNCS` = ?,`lockStatus` = ?,`cfgGroupId` = ?,`configId` = ?,`configType` = ?,`virPushCount` = ?,`configLevel` = ?,`productMaxVersion` = ?,`isDeleted` = ?,`currentConfigVersion` = ?,`elements` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NCSProductNodeParams value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCompanyId());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyName());
        }
        if (value.getOem() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOem());
        }
        if (value.getHardwareVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHardwareVersion());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDeviceType());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        if (value.getLargeIcon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLargeIcon());
        }
        if (value.getClockType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getClockType());
        }
        if (value.getIdentifyType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIdentifyType());
        }
        if (value.getIdentifyTypeNoAdd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIdentifyTypeNoAdd());
        }
        if (value.getIdentifyTypeHasAdd() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getIdentifyTypeHasAdd());
        }
        if (value.getDaliBusType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDaliBusType());
        }
        if (value.getIsNCS() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getIsNCS());
        }
        if (value.getLockStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLockStatus());
        }
        if (value.getCfgGroupId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCfgGroupId());
        }
        if (value.getConfigId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getConfigId());
        }
        if (value.getConfigType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getConfigType());
        }
        if (value.getVirPushCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getVirPushCount());
        }
        if (value.getConfigLevel() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getConfigLevel());
        }
        if (value.getProductMaxVersion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getProductMaxVersion());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getIsDeleted());
        }
        // Same unconditional bind as in the insertion adapter, so both write paths store
        // currentConfigVersion as a number in every row they touch.
        stmt.bindLong(24, value.getCurrentConfigVersion());
        final String _tmp;
        // The element list is encoded afresh, so an update replaces the stored JSON text in full
        // rather than merging with the old value.
        _tmp = __meshTypeConverters.ncsProductElementParamsToJson(value.getElements());
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp);
        }
        // Position 26 repeats the id for WHERE, and since SET writes the same id at position 1 the
        // row keeps its key. With a null id the WHERE comparison is never true, so the update
        // changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByCompanyIdAndDeviceType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders are filled by deleteByCompanyIdAndDeviceType: companyId at index 1 and
        // deviceType at index 2.
        final String _query = "delete from ncs_product_info where companyId = ? and deviceType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing this statement removes every row of ncs_product_info.
        final String _query = "delete from ncs_product_info";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final NCSProductNodeParams bean) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in finally commits only when setTransactionSuccessful was reached first,
        // so an exception from the insert rolls the write back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfNCSProductNodeParams.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<NCSProductNodeParams> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter runs the insert-or-replace statement once per list item, and all of those
          // executions share the transaction opened above.
          __insertionAdapterOfNCSProductNodeParams.insert(lists);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> delete(final NCSProductNodeParams bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the object's id into the delete statement and executes it once.
          __deletionAdapterOfNCSProductNodeParams.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> update(final NCSProductNodeParams bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 26 parameters for this one object and executes the update.
          __updateAdapterOfNCSProductNodeParams.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public int deleteByCompanyIdAndDeviceType(final int companyId, final int deviceType) {
    // Throws when called inside a suspending transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the matching release in finally returns it
    // even when execution throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCompanyIdAndDeviceType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, companyId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, deviceType);
    // The parameters are bound before the transaction begins; binding does not touch the table, so
    // only the execution needs to sit inside the transaction.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows this statement changed, 0 when nothing matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared holder only after the transaction has been closed.
      __preparedStmtOfDeleteByCompanyIdAndDeviceType.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Wrapped in a transaction like the other writes, so an exception during the delete rolls back
    // and leaves the table unchanged.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int selectCount() {
    final String _sql = "select count(*)  from ncs_product_info";
    // Takes a pooled query object sized for zero arguments, matching a query with no placeholders;
    // it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument uses the returned cursor as is instead of copying it, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields exactly one row for any table, so the 0 fallback only covers a cursor that
      // returned no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both freed in finally, so a failed read still releases
      // them; the two query methods below follow the same rule.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NCSProductNodeParams> getAllList() {
    final String _sql = "select * from ncs_product_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so reading does not depend
      // on the table's column order; a missing column throws IllegalArgumentException before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfOem = CursorUtil.getColumnIndexOrThrow(_cursor, "oem");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "largeIcon");
      final int _cursorIndexOfClockType = CursorUtil.getColumnIndexOrThrow(_cursor, "clockType");
      final int _cursorIndexOfIdentifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyType");
      final int _cursorIndexOfIdentifyTypeNoAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyTypeNoAdd");
      final int _cursorIndexOfIdentifyTypeHasAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyTypeHasAdd");
      final int _cursorIndexOfDaliBusType = CursorUtil.getColumnIndexOrThrow(_cursor, "daliBusType");
      final int _cursorIndexOfIsNCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNCS");
      final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
      final int _cursorIndexOfCfgGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "cfgGroupId");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
      final int _cursorIndexOfVirPushCount = CursorUtil.getColumnIndexOrThrow(_cursor, "virPushCount");
      final int _cursorIndexOfConfigLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "configLevel");
      final int _cursorIndexOfProductMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productMaxVersion");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCurrentConfigVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConfigVersion");
      final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
      // Sized to the cursor's row count up front so the list does not have to grow while it is
      // filled.
      final List<NCSProductNodeParams> _result = new ArrayList<NCSProductNodeParams>(_cursor.getCount());
      // Each pass builds one object. Every nullable column is tested with isNull before reading,
      // because getInt or getString on a NULL value would not give the null that the boxed field
      // must keep.
      while(_cursor.moveToNext()) {
        final NCSProductNodeParams _item;
        // A fresh object per row, so no two entries in the returned list share state.
        _item = new NCSProductNodeParams();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpCompanyId;
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        }
        _item.setCompanyId(_tmpCompanyId);
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        _item.setCompanyName(_tmpCompanyName);
        final String _tmpOem;
        if (_cursor.isNull(_cursorIndexOfOem)) {
          _tmpOem = null;
        } else {
          _tmpOem = _cursor.getString(_cursorIndexOfOem);
        }
        _item.setOem(_tmpOem);
        final Integer _tmpHardwareVersion;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardwareVersion = null;
        } else {
          _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
        }
        _item.setHardwareVersion(_tmpHardwareVersion);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final Integer _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final String _tmpLargeIcon;
        if (_cursor.isNull(_cursorIndexOfLargeIcon)) {
          _tmpLargeIcon = null;
        } else {
          _tmpLargeIcon = _cursor.getString(_cursorIndexOfLargeIcon);
        }
        _item.setLargeIcon(_tmpLargeIcon);
        final Integer _tmpClockType;
        if (_cursor.isNull(_cursorIndexOfClockType)) {
          _tmpClockType = null;
        } else {
          _tmpClockType = _cursor.getInt(_cursorIndexOfClockType);
        }
        _item.setClockType(_tmpClockType);
        final Integer _tmpIdentifyType;
        if (_cursor.isNull(_cursorIndexOfIdentifyType)) {
          _tmpIdentifyType = null;
        } else {
          _tmpIdentifyType = _cursor.getInt(_cursorIndexOfIdentifyType);
        }
        _item.setIdentifyType(_tmpIdentifyType);
        final Integer _tmpIdentifyTypeNoAdd;
        if (_cursor.isNull(_cursorIndexOfIdentifyTypeNoAdd)) {
          _tmpIdentifyTypeNoAdd = null;
        } else {
          _tmpIdentifyTypeNoAdd = _cursor.getInt(_cursorIndexOfIdentifyTypeNoAdd);
        }
        _item.setIdentifyTypeNoAdd(_tmpIdentifyTypeNoAdd);
        final Integer _tmpIdentifyTypeHasAdd;
        if (_cursor.isNull(_cursorIndexOfIdentifyTypeHasAdd)) {
          _tmpIdentifyTypeHasAdd = null;
        } else {
          _tmpIdentifyTypeHasAdd = _cursor.getInt(_cursorIndexOfIdentifyTypeHasAdd);
        }
        _item.setIdentifyTypeHasAdd(_tmpIdentifyTypeHasAdd);
        final Integer _tmpDaliBusType;
        if (_cursor.isNull(_cursorIndexOfDaliBusType)) {
          _tmpDaliBusType = null;
        } else {
          _tmpDaliBusType = _cursor.getInt(_cursorIndexOfDaliBusType);
        }
        _item.setDaliBusType(_tmpDaliBusType);
        final Integer _tmpIsNCS;
        if (_cursor.isNull(_cursorIndexOfIsNCS)) {
          _tmpIsNCS = null;
        } else {
          _tmpIsNCS = _cursor.getInt(_cursorIndexOfIsNCS);
        }
        _item.setIsNCS(_tmpIsNCS);
        final Integer _tmpLockStatus;
        if (_cursor.isNull(_cursorIndexOfLockStatus)) {
          _tmpLockStatus = null;
        } else {
          _tmpLockStatus = _cursor.getInt(_cursorIndexOfLockStatus);
        }
        _item.setLockStatus(_tmpLockStatus);
        final Integer _tmpCfgGroupId;
        if (_cursor.isNull(_cursorIndexOfCfgGroupId)) {
          _tmpCfgGroupId = null;
        } else {
          _tmpCfgGroupId = _cursor.getInt(_cursorIndexOfCfgGroupId);
        }
        _item.setCfgGroupId(_tmpCfgGroupId);
        final Integer _tmpConfigId;
        if (_cursor.isNull(_cursorIndexOfConfigId)) {
          _tmpConfigId = null;
        } else {
          _tmpConfigId = _cursor.getInt(_cursorIndexOfConfigId);
        }
        _item.setConfigId(_tmpConfigId);
        final Integer _tmpConfigType;
        if (_cursor.isNull(_cursorIndexOfConfigType)) {
          _tmpConfigType = null;
        } else {
          _tmpConfigType = _cursor.getInt(_cursorIndexOfConfigType);
        }
        _item.setConfigType(_tmpConfigType);
        final Integer _tmpVirPushCount;
        if (_cursor.isNull(_cursorIndexOfVirPushCount)) {
          _tmpVirPushCount = null;
        } else {
          _tmpVirPushCount = _cursor.getInt(_cursorIndexOfVirPushCount);
        }
        _item.setVirPushCount(_tmpVirPushCount);
        final Integer _tmpConfigLevel;
        if (_cursor.isNull(_cursorIndexOfConfigLevel)) {
          _tmpConfigLevel = null;
        } else {
          _tmpConfigLevel = _cursor.getInt(_cursorIndexOfConfigLevel);
        }
        _item.setConfigLevel(_tmpConfigLevel);
        final Integer _tmpProductMaxVersion;
        if (_cursor.isNull(_cursorIndexOfProductMaxVersion)) {
          _tmpProductMaxVersion = null;
        } else {
          _tmpProductMaxVersion = _cursor.getInt(_cursorIndexOfProductMaxVersion);
        }
        _item.setProductMaxVersion(_tmpProductMaxVersion);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmpIsDeleted);
        final int _tmpCurrentConfigVersion;
        // Read as a plain int with no isNull check, the counterpart of the unconditional bind used
        // when writing.
        _tmpCurrentConfigVersion = _cursor.getInt(_cursorIndexOfCurrentConfigVersion);
        _item.setCurrentConfigVersion(_tmpCurrentConfigVersion);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfElements)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfElements);
        }
        // The JSON text, or null when the column is NULL, is turned back into the element list by
        // the same converter instance that encoded it.
        _item.setElements(__meshTypeConverters.fromJsonToNCSProductElementParams(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NCSProductNodeParams selectNCSProductInfo(final int companyId, final int deviceType) {
    final String _sql = "select * from ncs_product_info where companyId = ? and deviceType = ?";
    // Pooled query sized for two arguments, matching the two placeholders that are bound just
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, deviceType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup works as in getAllList, so a missing column fails before any value is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfOem = CursorUtil.getColumnIndexOrThrow(_cursor, "oem");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "largeIcon");
      final int _cursorIndexOfClockType = CursorUtil.getColumnIndexOrThrow(_cursor, "clockType");
      final int _cursorIndexOfIdentifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyType");
      final int _cursorIndexOfIdentifyTypeNoAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyTypeNoAdd");
      final int _cursorIndexOfIdentifyTypeHasAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyTypeHasAdd");
      final int _cursorIndexOfDaliBusType = CursorUtil.getColumnIndexOrThrow(_cursor, "daliBusType");
      final int _cursorIndexOfIsNCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNCS");
      final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStatus");
      final int _cursorIndexOfCfgGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "cfgGroupId");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
      final int _cursorIndexOfVirPushCount = CursorUtil.getColumnIndexOrThrow(_cursor, "virPushCount");
      final int _cursorIndexOfConfigLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "configLevel");
      final int _cursorIndexOfProductMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productMaxVersion");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCurrentConfigVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConfigVersion");
      final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
      final NCSProductNodeParams _result;
      // moveToFirst fails only on an empty result, which is the single path to the null return.
      if(_cursor.moveToFirst()) {
        _result = new NCSProductNodeParams();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // Fields are copied onto the result in the same order and with the same null rules as in
        // getAllList.
        _result.setId(_tmpId);
        final Integer _tmpCompanyId;
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        }
        _result.setCompanyId(_tmpCompanyId);
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        _result.setCompanyName(_tmpCompanyName);
        final String _tmpOem;
        if (_cursor.isNull(_cursorIndexOfOem)) {
          _tmpOem = null;
        } else {
          _tmpOem = _cursor.getString(_cursorIndexOfOem);
        }
        _result.setOem(_tmpOem);
        final Integer _tmpHardwareVersion;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardwareVersion = null;
        } else {
          _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
        }
        _result.setHardwareVersion(_tmpHardwareVersion);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final Integer _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        }
        _result.setDeviceType(_tmpDeviceType);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _result.setIcon(_tmpIcon);
        final String _tmpLargeIcon;
        if (_cursor.isNull(_cursorIndexOfLargeIcon)) {
          _tmpLargeIcon = null;
        } else {
          _tmpLargeIcon = _cursor.getString(_cursorIndexOfLargeIcon);
        }
        _result.setLargeIcon(_tmpLargeIcon);
        final Integer _tmpClockType;
        if (_cursor.isNull(_cursorIndexOfClockType)) {
          _tmpClockType = null;
        } else {
          _tmpClockType = _cursor.getInt(_cursorIndexOfClockType);
        }
        _result.setClockType(_tmpClockType);
        final Integer _tmpIdentifyType;
        if (_cursor.isNull(_cursorIndexOfIdentifyType)) {
          _tmpIdentifyType = null;
        } else {
          _tmpIdentifyType = _cursor.getInt(_cursorIndexOfIdentifyType);
        }
        _result.setIdentifyType(_tmpIdentifyType);
        final Integer _tmpIdentifyTypeNoAdd;
        if (_cursor.isNull(_cursorIndexOfIdentifyTypeNoAdd)) {
          _tmpIdentifyTypeNoAdd = null;
        } else {
          _tmpIdentifyTypeNoAdd = _cursor.getInt(_cursorIndexOfIdentifyTypeNoAdd);
        }
        _result.setIdentifyTypeNoAdd(_tmpIdentifyTypeNoAdd);
        final Integer _tmpIdentifyTypeHasAdd;
        if (_cursor.isNull(_cursorIndexOfIdentifyTypeHasAdd)) {
          _tmpIdentifyTypeHasAdd = null;
        } else {
          _tmpIdentifyTypeHasAdd = _cursor.getInt(_cursorIndexOfIdentifyTypeHasAdd);
        }
        _result.setIdentifyTypeHasAdd(_tmpIdentifyTypeHasAdd);
        final Integer _tmpDaliBusType;
        if (_cursor.isNull(_cursorIndexOfDaliBusType)) {
          _tmpDaliBusType = null;
        } else {
          _tmpDaliBusType = _cursor.getInt(_cursorIndexOfDaliBusType);
        }
        _result.setDaliBusType(_tmpDaliBusType);
        final Integer _tmpIsNCS;
        if (_cursor.isNull(_cursorIndexOfIsNCS)) {
          _tmpIsNCS = null;
        } else {
          _tmpIsNCS = _cursor.getInt(_cursorIndexOfIsNCS);
        }
        _result.setIsNCS(_tmpIsNCS);
        final Integer _tmpLockStatus;
        if (_cursor.isNull(_cursorIndexOfLockStatus)) {
          _tmpLockStatus = null;
        } else {
          _tmpLockStatus = _cursor.getInt(_cursorIndexOfLockStatus);
        }
        _result.setLockStatus(_tmpLockStatus);
        final Integer _tmpCfgGroupId;
        if (_cursor.isNull(_cursorIndexOfCfgGroupId)) {
          _tmpCfgGroupId = null;
        } else {
          _tmpCfgGroupId = _cursor.getInt(_cursorIndexOfCfgGroupId);
        }
        _result.setCfgGroupId(_tmpCfgGroupId);
        final Integer _tmpConfigId;
        if (_cursor.isNull(_cursorIndexOfConfigId)) {
          _tmpConfigId = null;
        } else {
          _tmpConfigId = _cursor.getInt(_cursorIndexOfConfigId);
        }
        _result.setConfigId(_tmpConfigId);
        final Integer _tmpConfigType;
        if (_cursor.isNull(_cursorIndexOfConfigType)) {
          _tmpConfigType = null;
        } else {
          _tmpConfigType = _cursor.getInt(_cursorIndexOfConfigType);
        }
        _result.setConfigType(_tmpConfigType);
        final Integer _tmpVirPushCount;
        if (_cursor.isNull(_cursorIndexOfVirPushCount)) {
          _tmpVirPushCount = null;
        } else {
          _tmpVirPushCount = _cursor.getInt(_cursorIndexOfVirPushCount);
        }
        _result.setVirPushCount(_tmpVirPushCount);
        final Integer _tmpConfigLevel;
        if (_cursor.isNull(_cursorIndexOfConfigLevel)) {
          _tmpConfigLevel = null;
        } else {
          _tmpConfigLevel = _cursor.getInt(_cursorIndexOfConfigLevel);
        }
        _result.setConfigLevel(_tmpConfigLevel);
        final Integer _tmpProductMaxVersion;
        if (_cursor.isNull(_cursorIndexOfProductMaxVersion)) {
          _tmpProductMaxVersion = null;
        } else {
          _tmpProductMaxVersion = _cursor.getInt(_cursorIndexOfProductMaxVersion);
        }
        _result.setProductMaxVersion(_tmpProductMaxVersion);
        final Integer _tmpIsDeleted;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _result.setIsDeleted(_tmpIsDeleted);
        final int _tmpCurrentConfigVersion;
        _tmpCurrentConfigVersion = _cursor.getInt(_cursorIndexOfCurrentConfigVersion);
        _result.setCurrentConfigVersion(_tmpCurrentConfigVersion);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfElements)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfElements);
        }
        // Decoding the elements uses the shared converter, so what insert and update encode is
        // what this method reads back.
        _result.setElements(__meshTypeConverters.fromJsonToNCSProductElementParams(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this class builds its own MeshTypeConverters instance in a field
  // instead of needing one supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
