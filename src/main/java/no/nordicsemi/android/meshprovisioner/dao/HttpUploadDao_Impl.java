/*
 * Stores and reads HttpUpload records in the http_upload table through Room. The constructor
 * builds the insert, update and delete-by-id adapters and the shared delete statements once, and
 * every method reuses them against the same database. Writes that return Maybe do nothing until
 * subscribed and run again on each subscription. The other writes and all reads run at once on the
 * caller's thread. Reads map each cursor row into an HttpUpload, turning the operationData JSON
 * text back into an object through MeshTypeConverters. Every path closes its cursor and releases
 * its statement in a finally block.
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

import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.utils.MeshTypeConverters;

@SuppressWarnings("unchecked")
public final class HttpUploadDao_Impl implements HttpUploadDao {
  /**
   * Database that every statement, adapter and transaction in this class runs against, fixed at
   * construction.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the mapping from an HttpUpload's seven fields onto
   * its placeholders.
   */
  private final EntityInsertionAdapter<HttpUpload> __insertionAdapterOfHttpUpload;

  /**
   * Turns operationData into JSON text when binding and back into an object when reading rows, so
   * the column only ever holds text or NULL.
   */
  private final MeshTypeConverters __meshTypeConverters = new MeshTypeConverters();

  /**
   * Deletes one row chosen only by the bean's id; the other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<HttpUpload> __deletionAdapterOfHttpUpload;

  /**
   * Rewrites every column of the row whose id equals the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter<HttpUpload> __updateAdapterOfHttpUpload;

  /**
   * Compiled statements reused between calls: each use acquires one, binds it, runs it and
   * releases it back in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteHttpUploadByNid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public HttpUploadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHttpUpload = new EntityInsertionAdapter<HttpUpload>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, letting SQLite choose the key when id is the integer
        // primary key, so id 0 inserts a new row. Any other id, such as 7, replaces an existing
        // row with id 7 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `http_upload` (`id`,`nid`,`objectType`,`objectId`,`operationType`,`operationTime`,`operationData`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HttpUpload value) {
        // Placeholder indexes follow the column order in createQuery; reordering either one alone
        // would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getObjectType());
        stmt.bindLong(4, value.getObjectId());
        stmt.bindLong(5, value.getOperationType());
        stmt.bindLong(6, value.getOperationTime());
        // A null JSON result is bound as SQL NULL rather than as text, which keeps the reading
        // side's isNull check meaningful.
        final String _tmp = __meshTypeConverters.jsonObjectToJson(value.getOperationData());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfHttpUpload = new EntityDeletionOrUpdateAdapter<HttpUpload>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `http_upload` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HttpUpload value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHttpUpload = new EntityDeletionOrUpdateAdapter<HttpUpload>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 are the new values and 8 is the WHERE id. OR ABORT makes a
        // constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `http_upload` SET `id` = ?,`nid` = ?,`objectType` = ?,`objectId` = ?,`operationType` = ?,`operationTime` = ?,`operationData` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HttpUpload value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getObjectType());
        stmt.bindLong(4, value.getObjectId());
        stmt.bindLong(5, value.getOperationType());
        stmt.bindLong(6, value.getOperationTime());
        final String _tmp = __meshTypeConverters.jsonObjectToJson(value.getOperationData());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // The id is bound both as the new value and as the match key, so an update never moves a
        // row to another id. A bean whose id matches no row changes nothing and raises no error.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteHttpUploadByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM http_upload WHERE nid=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM http_upload";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM http_upload WHERE id=? ";
        return _query;
      }
    };
  }

  @Override
  public  Maybe<Long> insert(final HttpUpload bean) {
    // Emits the row id of the inserted row. Each subscription inserts again.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the rowid of the written row. For a bean with id 0, that is
          // the key SQLite assigned, which callers can store back on the bean.
          long _result = __insertionAdapterOfHttpUpload.insertAndReturnId(bean);
          // Marking success before endTransaction is what commits. An exception above skips it, so
          // endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public  Maybe<Void> insertList(final List<HttpUpload> lists) {
    // The callable returns null, so the Maybe completes without emitting a value.
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction: one failing row rolls back every row of
          // the call. An empty list commits nothing.
          __insertionAdapterOfHttpUpload.insert(lists);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public  Maybe<Void> delete(final HttpUpload bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded, so deleting a bean that is no longer stored
          // still completes normally.
          __deletionAdapterOfHttpUpload.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public void deleteList(final List<HttpUpload> beanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each bean by id inside one transaction, so either all of the deletes commit or
      // none do.
      __deletionAdapterOfHttpUpload.handleMultiple(beanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public  Maybe<Void> update(final HttpUpload bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is discarded; an update that matches no row still completes.
          __updateAdapterOfHttpUpload.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public void deleteHttpUploadByNid(final int nid) {
    __db.assertNotSuspendingTransaction();
    // The statement is released only after endTransaction in the finally block, so it returns for
    // reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHttpUploadByNid.acquire();
    int _argIndex = 1;
    // The nid is bound before the transaction opens; binding only sets the argument and does not
    // touch the database.
    _stmt.bindLong(_argIndex, nid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHttpUploadByNid.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of every nid in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deleting an id that has no row affects nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public HttpUpload selectHttpUploadById(final long id) {
    final String _sql = "SELECT * FROM http_upload WHERE id=? ";
    // Takes a pooled query sized for one argument; the release in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A column
      // missing from the table makes this throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfOperationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTime");
      final int _cursorIndexOfOperationData = CursorUtil.getColumnIndexOrThrow(_cursor, "operationData");
      final HttpUpload _result;
      // Only the first row is mapped. When no row has this id, the method returns null, and
      // callers must handle that.
      if(_cursor.moveToFirst()) {
        _result = new HttpUpload();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        _result.setNid(_tmpNid);
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _result.setObjectType(_tmpObjectType);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        _result.setObjectId(_tmpObjectId);
        final int _tmpOperationType;
        _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType);
        _result.setOperationType(_tmpOperationType);
        final long _tmpOperationTime;
        _tmpOperationTime = _cursor.getLong(_cursorIndexOfOperationTime);
        _result.setOperationTime(_tmpOperationTime);
        final String _tmp;
        // A NULL column is passed to the converter as null instead of being read as text.
        if (_cursor.isNull(_cursorIndexOfOperationData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOperationData);
        }
        // The converter rebuilds the object from the stored JSON text, reversing the conversion
        // done when binding.
        _result.setOperationData(__meshTypeConverters.fromJsonToJsonObject(_tmp));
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
  public List<HttpUpload> selectAllByNid(final int nid) {
    final String _sql = "SELECT * FROM http_upload WHERE nid=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfOperationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTime");
      final int _cursorIndexOfOperationData = CursorUtil.getColumnIndexOrThrow(_cursor, "operationData");
      // The cursor's row count pre-sizes the list so that adding rows never grows it.
      final List<HttpUpload> _result = new ArrayList<HttpUpload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HttpUpload _item;
        _item = new HttpUpload();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        _item.setNid(_tmpNid);
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.setObjectType(_tmpObjectType);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        _item.setObjectId(_tmpObjectId);
        final int _tmpOperationType;
        _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType);
        _item.setOperationType(_tmpOperationType);
        final long _tmpOperationTime;
        _tmpOperationTime = _cursor.getLong(_cursorIndexOfOperationTime);
        _item.setOperationTime(_tmpOperationTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOperationData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOperationData);
        }
        _item.setOperationData(__meshTypeConverters.fromJsonToJsonObject(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int selectCountByNid(final int nid) {
    // COUNT always yields one row, even when zero rows match, so the 0 fallback covers only an
    // empty cursor.
    final String _sql = "SELECT COUNT(*) as count FROM http_upload WHERE nid=? ";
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
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HttpUpload> selectAll() {
    // Reads every row of every nid, with no filter.
    final String _sql = "SELECT * FROM http_upload";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfOperationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTime");
      final int _cursorIndexOfOperationData = CursorUtil.getColumnIndexOrThrow(_cursor, "operationData");
      final List<HttpUpload> _result = new ArrayList<HttpUpload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HttpUpload _item;
        _item = new HttpUpload();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        _item.setNid(_tmpNid);
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.setObjectType(_tmpObjectType);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        _item.setObjectId(_tmpObjectId);
        final int _tmpOperationType;
        _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType);
        _item.setOperationType(_tmpOperationType);
        final long _tmpOperationTime;
        _tmpOperationTime = _cursor.getLong(_cursorIndexOfOperationTime);
        _item.setOperationTime(_tmpOperationTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOperationData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOperationData);
        }
        _item.setOperationData(__meshTypeConverters.fromJsonToJsonObject(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HttpUpload> selectAllByNidAndType(final int nid, final int objectType) {
    // Both filters must match. For example, nid 3 with objectType 2 skips rows of nid 3 that have
    // any other type.
    final String _sql = "SELECT * FROM http_upload WHERE nid=? AND objectType=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfOperationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTime");
      final int _cursorIndexOfOperationData = CursorUtil.getColumnIndexOrThrow(_cursor, "operationData");
      final List<HttpUpload> _result = new ArrayList<HttpUpload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HttpUpload _item;
        _item = new HttpUpload();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        _item.setNid(_tmpNid);
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.setObjectType(_tmpObjectType);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        _item.setObjectId(_tmpObjectId);
        final int _tmpOperationType;
        _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType);
        _item.setOperationType(_tmpOperationType);
        final long _tmpOperationTime;
        _tmpOperationTime = _cursor.getLong(_cursorIndexOfOperationTime);
        _item.setOperationTime(_tmpOperationTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOperationData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOperationData);
        }
        _item.setOperationData(__meshTypeConverters.fromJsonToJsonObject(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HttpUpload> selectHttpUploadByNidObjectTypeObjectId(final int nid, final int objectType,
      final long objectId) {
    // All three filters must match; objectId is bound as a long, so the full 64-bit value is
    // compared.
    final String _sql = "SELECT * FROM http_upload WHERE nid=? AND  objectType=? AND objectId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, objectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfOperationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTime");
      final int _cursorIndexOfOperationData = CursorUtil.getColumnIndexOrThrow(_cursor, "operationData");
      final List<HttpUpload> _result = new ArrayList<HttpUpload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HttpUpload _item;
        _item = new HttpUpload();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        _item.setNid(_tmpNid);
        final int _tmpObjectType;
        _tmpObjectType = _cursor.getInt(_cursorIndexOfObjectType);
        _item.setObjectType(_tmpObjectType);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        _item.setObjectId(_tmpObjectId);
        final int _tmpOperationType;
        _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType);
        _item.setOperationType(_tmpOperationType);
        final long _tmpOperationTime;
        _tmpOperationTime = _cursor.getLong(_cursorIndexOfOperationTime);
        _item.setOperationTime(_tmpOperationTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOperationData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOperationData);
        }
        _item.setOperationData(__meshTypeConverters.fromJsonToJsonObject(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int selectHttpUploadOperationTypeByNidAndId(final int nid, final long id) {
    // Reads only operationType from the first matching row.
    final String _sql = "SELECT operationType FROM http_upload WHERE nid=? AND  id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the single selected column, operationType.
        _result = _cursor.getInt(0);
      } else {
        // No matching row gives 0, so a stored operationType of 0 and a missing row return the
        // same value.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports an empty list of converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
