/*
 * Stores NodeRemark rows in the node_remark table through a RoomDatabase. The constructor prepares
 * an insert-or-replace adapter, delete-by-id and update-by-id adapters, and a shared statement
 * that empties the table. insert, insertList, delete and update each return a Maybe that performs
 * its write inside a transaction only when subscribed, while the remaining methods block on the
 * calling thread. The read methods rebuild each row by passing nine column values to the
 * NodeRemark constructor and then setting id from the cursor. selectMac yields one object or null,
 * selectListByNid a list that may be empty, and selectCountByNid a count.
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

import no.nordicsemi.android.meshprovisioner.table.NodeRemark;

@SuppressWarnings("unchecked")
public final class NodeRemarkDao_Impl implements NodeRemarkDao {
  /**
   * Database shared by every adapter and query; each write begins and ends its transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NodeRemark> __insertionAdapterOfNodeRemark;

  private final EntityDeletionOrUpdateAdapter<NodeRemark> __deletionAdapterOfNodeRemark;

  private final EntityDeletionOrUpdateAdapter<NodeRemark> __updateAdapterOfNodeRemark;

  /**
   * Compiled once and reused by deleteAll through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NodeRemarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNodeRemark = new EntityInsertionAdapter<NodeRemark>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved remark is not stored with key 0.
        // OR REPLACE overwrites an existing row with the same id instead of failing.
        return "INSERT OR REPLACE INTO `node_remark` (`id`,`nid`,`name`,`remark`,`mac`,`companyId`,`deviceType`,`hardwareVersion`,`productVersion`,`addTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NodeRemark value) {
        // Ten positions follow the column list in the INSERT text. The text fields name, remark
        // and mac may be null; the numeric ones are always bound as longs.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        // A null string is bound as SQL NULL rather than handed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
        if (value.getMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMac());
        }
        stmt.bindLong(6, value.getCompanyId());
        stmt.bindLong(7, value.getDeviceType());
        stmt.bindLong(8, value.getHardwareVersion());
        stmt.bindLong(9, value.getProductVersion());
        stmt.bindLong(10, value.getAddTime());
      }
    };
    this.__deletionAdapterOfNodeRemark = new EntityDeletionOrUpdateAdapter<NodeRemark>(__db) {
      @Override
      public String createQuery() {
        // Only the id takes part in matching; the other fields of the passed object do not affect
        // which row is removed.
        return "DELETE FROM `node_remark` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NodeRemark value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNodeRemark = new EntityDeletionOrUpdateAdapter<NodeRemark>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation, and the wrapping transaction is
        // then left uncommitted.
        return "UPDATE OR ABORT `node_remark` SET `id` = ?,`nid` = ?,`name` = ?,`remark` = ?,`mac` = ?,`companyId` = ?,`deviceType` = ?,`hardwareVersion` = ?,`productVersion` = ?,`addTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NodeRemark value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
        if (value.getMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMac());
        }
        stmt.bindLong(6, value.getCompanyId());
        stmt.bindLong(7, value.getDeviceType());
        stmt.bindLong(8, value.getHardwareVersion());
        stmt.bindLong(9, value.getProductVersion());
        stmt.bindLong(10, value.getAddTime());
        // The key in the WHERE clause comes from the same getId as position 1, so the id is never
        // changed by an update. An unsaved id matches no row and nothing is written.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM node_remark";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final NodeRemark bean) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert runs in its own transaction; the finally block ends it and rolls back if the
        // adapter threw first.
        __db.beginTransaction();
        try {
          // The rowid reported by SQLite for the new or replacing row is emitted by the Maybe.
          long _result = __insertionAdapterOfNodeRemark.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<NodeRemark> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers every element, so a failure part way through leaves none of the
          // list stored. An empty list writes nothing.
          __insertionAdapterOfNodeRemark.insert(lists);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // A null result makes the Maybe complete empty, so callers should react to completion and
        // not to a success value.
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> delete(final NodeRemark bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows returned by handle is not passed on.
          __deletionAdapterOfNodeRemark.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> update(final NodeRemark bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The number of updated rows is dropped, so a caller cannot tell whether any row
          // matched.
          __updateAdapterOfNodeRemark.handle(bean);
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
    // This method blocks, so it is refused from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The removed-row count is discarded because the method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, making the statement available to the next
      // call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public NodeRemark selectMac(final String mac) {
    // In SQL, mac = NULL is never true, so passing a null mac always leads to a null result.
    final String _sql = "SELECT * FROM NODE_REMARK WHERE mac=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name and throw if a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final NodeRemark _result;
      // Only the first matching row is used; without ORDER BY, which row that is when several
      // share a mac is not fixed.
      if(_cursor.moveToFirst()) {
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpHardwareVersion;
        _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
        final int _tmpProductVersion;
        _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
        final long _tmpAddTime;
        // addTime is read as a long, while the other numeric columns are read as ints.
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        // The argument order must match the NodeRemark constructor; id is not among its
        // parameters.
        _result = new NodeRemark(_tmpNid,_tmpName,_tmpRemark,_tmpMac,_tmpCompanyId,_tmpDeviceType,_tmpHardwareVersion,_tmpProductVersion,_tmpAddTime);
        // The key is set after construction from the id column, read as a long.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        // No row with this mac gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long selectCountByNid(final int nid) {
    // count(*) returns one row even when no row has this nid, so the result is 0 in that case, not
    // null.
    final String _sql = "Select count(*) as count from NODE_REMARK WHERE nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // The null branches cover an absent or NULL first column, which count(*) does not produce.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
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
  public List<NodeRemark> selectListByNid(final int nid) {
    // Every row with the given nid is returned, in no guaranteed order since there is no ORDER BY.
    final String _sql = "Select * from NODE_REMARK WHERE nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      // The list is sized from the row count; with no matching rows it stays empty and is returned
      // as an empty list, never null.
      final List<NodeRemark> _result = new ArrayList<NodeRemark>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, the first one
      // included.
      while(_cursor.moveToNext()) {
        final NodeRemark _item;
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpHardwareVersion;
        _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
        final int _tmpProductVersion;
        _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        // Each row is built the same way as in selectMac: the nine non-key values go to the
        // constructor, then the id is set.
        _item = new NodeRemark(_tmpNid,_tmpName,_tmpRemark,_tmpMac,_tmpCompanyId,_tmpDeviceType,_tmpHardwareVersion,_tmpProductVersion,_tmpAddTime);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity uses no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
