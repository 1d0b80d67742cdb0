/*
 * Implements GatewayFunSettingsDao on a Room database. The constructor prepares insert, delete and
 * update adapters and one shared delete-all statement, and each method binds a GatewayFunSettings
 * or runs that statement. insert, insertList, delete and update return lazy RxJava Maybes that run
 * in a transaction when subscribed, while deleteAll and select run at once on the calling thread.
 * The group list column holds a string written by a shared MeshTypeConverters instance and parsed
 * back by it on read, so the two converter calls must stay matched.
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

import no.nordicsemi.android.meshprovisioner.table.GatewayFunSettings;
import no.nordicsemi.android.meshprovisioner.utils.MeshTypeConverters;

public final class GatewayFunSettingsDao_Impl implements GatewayFunSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GatewayFunSettings> __insertionAdapterOfGatewayFunSettings;

  private final EntityDeletionOrUpdateAdapter<GatewayFunSettings> __deletionAdapterOfGatewayFunSettings;

  private final EntityDeletionOrUpdateAdapter<GatewayFunSettings> __updateAdapterOfGatewayFunSettings;

  /**
   * One converter instance serves the insert and update binders and select, so groupList is
   * written and read through the same object.
   */
  private final MeshTypeConverters __meshTypeConverters = new MeshTypeConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GatewayFunSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGatewayFunSettings = new EntityInsertionAdapter<GatewayFunSettings>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new row id; a non-zero id that
        // already exists has its row replaced whole by INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `gateway_fun_settings` (`id`,`nid`,`mac`,`funType`,`isActivate`,`priorityNum`,`intervalTime`,`startMinute`,`groupList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GatewayFunSettings value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        // mac may be null and is then stored as SQL NULL.
        if (value.getMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMac());
        }
        stmt.bindLong(4, value.getFunType());
        stmt.bindLong(5, value.getIsActivate());
        stmt.bindLong(6, value.getPriorityNum());
        stmt.bindLong(7, value.getIntervalTime());
        stmt.bindLong(8, value.getStartMinute());
        final String _tmp;
        // groupList is serialized through listIntegerToJson; a null result is bound as NULL in
        // column 9.
        _tmp = __meshTypeConverters.listIntegerToJson(value.getGroupList());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
      }
    };
    this.__deletionAdapterOfGatewayFunSettings = new EntityDeletionOrUpdateAdapter<GatewayFunSettings>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; the entity's other fields take no part.
        return "DELETE FROM `gateway_fun_settings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GatewayFunSettings value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGatewayFunSettings = new EntityDeletionOrUpdateAdapter<GatewayFunSettings>(__db) {
      @Override
      public String createQuery() {
        // A constraint violation aborts the statement and throws before setTransactionSuccessful,
        // so the enclosing update commits nothing.
        return "UPDATE OR ABORT `gateway_fun_settings` SET `id` = ?,`nid` = ?,`mac` = ?,`funType` = ?,`isActivate` = ?,`priorityNum` = ?,`intervalTime` = ?,`startMinute` = ?,`groupList` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GatewayFunSettings value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        if (value.getMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMac());
        }
        stmt.bindLong(4, value.getFunType());
        stmt.bindLong(5, value.getIsActivate());
        stmt.bindLong(6, value.getPriorityNum());
        stmt.bindLong(7, value.getIntervalTime());
        stmt.bindLong(8, value.getStartMinute());
        final String _tmp;
        _tmp = __meshTypeConverters.listIntegerToJson(value.getGroupList());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // Position 10 repeats the id for the WHERE clause; with no row of that id, the update
        // changes nothing and raises no error.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gateway_fun_settings";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final GatewayFunSettings bean) {
    // Deferred until subscription; emits the row id from insertAndReturnId, for example a newly
    // assigned id when the entity's id was 0.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfGatewayFunSettings.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<GatewayFunSettings> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGatewayFunSettings.insert(lists);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // A null return makes the Maybe complete empty rather than emit a value.
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> delete(final GatewayFunSettings bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfGatewayFunSettings.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> update(final GatewayFunSettings bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGatewayFunSettings.handle(bean);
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
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so the next call can reuse it even after a failure.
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
  public List<GatewayFunSettings> select() {
    final String _sql = "SELECT * FROM gateway_fun_settings";
    // Zero arguments to bind; the pooled query is released after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfFunType = CursorUtil.getColumnIndexOrThrow(_cursor, "funType");
      final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivate");
      final int _cursorIndexOfPriorityNum = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityNum");
      final int _cursorIndexOfIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTime");
      final int _cursorIndexOfStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "startMinute");
      final int _cursorIndexOfGroupList = CursorUtil.getColumnIndexOrThrow(_cursor, "groupList");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<GatewayFunSettings> _result = new ArrayList<GatewayFunSettings>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GatewayFunSettings _item;
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final int _tmpFunType;
        _tmpFunType = _cursor.getInt(_cursorIndexOfFunType);
        final int _tmpIsActivate;
        _tmpIsActivate = _cursor.getInt(_cursorIndexOfIsActivate);
        final int _tmpPriorityNum;
        _tmpPriorityNum = _cursor.getInt(_cursorIndexOfPriorityNum);
        final int _tmpIntervalTime;
        _tmpIntervalTime = _cursor.getInt(_cursorIndexOfIntervalTime);
        final int _tmpStartMinute;
        _tmpStartMinute = _cursor.getInt(_cursorIndexOfStartMinute);
        final List<Integer> _tmpGroupList;
        final String _tmp;
        // A NULL groupList column is passed to fromJsonToInteger as null.
        if (_cursor.isNull(_cursorIndexOfGroupList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGroupList);
        }
        _tmpGroupList = __meshTypeConverters.fromJsonToInteger(_tmp);
        // The id isn't a constructor parameter, so it is read afterwards and set with setId.
        _item = new GatewayFunSettings(_tmpNid,_tmpMac,_tmpFunType,_tmpIsActivate,_tmpPriorityNum,_tmpIntervalTime,_tmpStartMinute,_tmpGroupList);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
