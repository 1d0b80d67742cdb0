/*
 * Provides Room-backed access to the user_project table. Each write (insert, batch insert, delete
 * by id, full update) is wrapped in a Maybe that does nothing until subscribed and then runs
 * inside its own database transaction. deleteAll and the two select methods run synchronously on
 * the calling thread. The constructor compiles the SQL for every write once into adapters and a
 * shared statement kept in fields, and the write methods reuse them. The reads bind parameters
 * into a pooled RoomSQLiteQuery and map each cursor row to a UserProject. They close the cursor
 * and return the query to the pool in a finally block.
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

import no.nordicsemi.android.meshprovisioner.table.UserProject;

/**
 * The four adapter and statement fields are created once in the constructor, bound to the database
 * passed in, and reused by every call on this instance.
 */
public final class UserProjectDao_Impl implements UserProjectDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a bean whose id already exists replaces the stored row
   * instead of failing with a constraint error.
   */
  private final EntityInsertionAdapter<UserProject> __insertionAdapterOfUserProject;

  private final EntityDeletionOrUpdateAdapter<UserProject> __deletionAdapterOfUserProject;

  /**
   * Uses UPDATE OR ABORT and matches rows by id; a bean whose id has no row updates nothing and
   * raises no error.
   */
  private final EntityDeletionOrUpdateAdapter<UserProject> __updateAdapterOfUserProject;

  /**
   * A DELETE with no WHERE clause, compiled once and lent out through acquire/release so repeated
   * deleteAll calls reuse one statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProject = new EntityInsertionAdapter<UserProject>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_project` (`id`,`uid`,`isDefault`,`image`,`chartImage`,`name`,`remark`,`date`,`isHidden`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProject value) {
        // Binding indexes 1 to 9 follow the column order written in the INSERT text, so changing
        // the column list means renumbering these binds to match.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        stmt.bindLong(3, value.getIsDefault());
        // Nullable string columns bind SQL NULL explicitly, because
        // SupportSQLiteStatement.bindString rejects a null value.
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getChartImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChartImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        // date is bound as a full 64-bit long, and the read side takes it back with getLong.
        stmt.bindLong(8, value.getDate());
        stmt.bindLong(9, value.getIsHidden());
      }
    };
    this.__deletionAdapterOfUserProject = new EntityDeletionOrUpdateAdapter<UserProject>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_project` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProject value) {
        // Only the id is bound, so a bean passed to delete needs a correct id and nothing else.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserProject = new EntityDeletionOrUpdateAdapter<UserProject>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_project` SET `id` = ?,`uid` = ?,`isDefault` = ?,`image` = ?,`chartImage` = ?,`name` = ?,`remark` = ?,`date` = ?,`isHidden` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProject value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        stmt.bindLong(3, value.getIsDefault());
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getChartImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChartImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        stmt.bindLong(8, value.getDate());
        stmt.bindLong(9, value.getIsHidden());
        // Parameter 10 feeds the WHERE clause with the same getId value as parameter 1, so an
        // update can never move a row to a different id.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_project";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final UserProject bean) {
    // fromCallable defers the work until subscription, and each new subscription runs the insert
    // again.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite rowid of the inserted row, which becomes the
          // Maybe's success value.
          long _result = __insertionAdapterOfUserProject.insertAndReturnId(bean);
          // If the insert throws, this line is skipped and endTransaction in the finally block
          // rolls the write back; the exception reaches the subscriber as onError.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<UserProject> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted inside one transaction, so a failure on any item rolls back
          // the items already inserted.
          __insertionAdapterOfUserProject.insert(lists);
          __db.setTransactionSuccessful();
          // In RxJava 2 a null result from fromCallable makes the Maybe complete without a value,
          // so subscribers get onComplete rather than onSuccess.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> delete(final UserProject bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of deleted rows, which is discarded here; deleting an id
          // that is not stored completes normally.
          __deletionAdapterOfUserProject.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> update(final UserProject bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the affected-row count is dropped, so an update that matches no row
          // still completes normally.
          __updateAdapterOfUserProject.handle(bean);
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
    // This is Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if the shared one is already
    // in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside the finally block, so the statement goes back
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UserProject> selectAllByUid(final int uid) {
    // Rows are sorted by name; in SQLite's ascending order, rows with a NULL name come first.
    final String _sql = "SELECT * FROM user_project WHERE uid =? order by name";
    // Takes a pooled query object sized for one argument; it must be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    // Passing false and null means the cursor is not copied into memory first and the query cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow throws if
      // the table no longer has a column of that name.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfChartImage = CursorUtil.getColumnIndexOrThrow(_cursor, "chartImage");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      // Capacity is sized to the row count; no matching rows gives an empty list, never null.
      final List<UserProject> _result = new ArrayList<UserProject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserProject _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final String _tmpImage;
        // The isNull check keeps SQL NULL as Java null instead of letting getString decide what to
        // return.
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpChartImage;
        if (_cursor.isNull(_cursorIndexOfChartImage)) {
          _tmpChartImage = null;
        } else {
          _tmpChartImage = _cursor.getString(_cursorIndexOfChartImage);
        }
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
        final long _tmpDate;
        // date is read as a long, matching the bindLong used on write.
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpIsHidden;
        _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        // Constructor arguments must stay in this order, matching the UserProject constructor's
        // parameter order.
        _item = new UserProject(_tmpId,_tmpUid,_tmpIsDefault,_tmpImage,_tmpChartImage,_tmpName,_tmpRemark,_tmpDate,_tmpIsHidden);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when row mapping throws, so neither
      // leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserProject> selectAllByUidAndIsHidden(final int uid, final int isHidden) {
    // Same as selectAllByUid plus an isHidden filter; uid binds to the first placeholder and
    // isHidden to the second.
    final String _sql = "SELECT * FROM user_project WHERE uid =? and isHidden=? order by name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isHidden);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfChartImage = CursorUtil.getColumnIndexOrThrow(_cursor, "chartImage");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      // Row mapping below is the same as in selectAllByUid: the same columns, the same NULL
      // handling for string columns, and the same constructor order.
      final List<UserProject> _result = new ArrayList<UserProject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserProject _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpChartImage;
        if (_cursor.isNull(_cursorIndexOfChartImage)) {
          _tmpChartImage = null;
        } else {
          _tmpChartImage = _cursor.getString(_cursorIndexOfChartImage);
        }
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
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpIsHidden;
        _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        _item = new UserProject(_tmpId,_tmpUid,_tmpIsDefault,_tmpImage,_tmpChartImage,_tmpName,_tmpRemark,_tmpDate,_tmpIsHidden);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column is an int, long or String bound directly, so no
   * type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
