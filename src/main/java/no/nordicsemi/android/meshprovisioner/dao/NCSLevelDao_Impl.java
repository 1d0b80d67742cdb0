/*
 * Persists NCSLevel rows in the ncs_level table through a RoomDatabase. The constructor builds an
 * insert-or-replace adapter, a delete-by-id adapter, an update-by-id adapter and a shared
 * statement that empties the table, and the methods below reuse them. insert, insertList, delete
 * and update do no work when called: each returns a Maybe whose callable opens a transaction, runs
 * its adapter, marks success and ends the transaction, so the write happens only on subscription.
 * deleteAll, getNCSLevel and selectAllCount run at once and block the calling thread.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import no.nordicsemi.android.meshprovisioner.table.NCSLevel;

@SuppressWarnings("unchecked")
public final class NCSLevelDao_Impl implements NCSLevelDao {
  /**
   * Database every adapter and query is bound to; all transactions here are begun and ended on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NCSLevel> __insertionAdapterOfNCSLevel;

  private final EntityDeletionOrUpdateAdapter<NCSLevel> __deletionAdapterOfNCSLevel;

  private final EntityDeletionOrUpdateAdapter<NCSLevel> __updateAdapterOfNCSLevel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NCSLevelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNCSLevel = new EntityInsertionAdapter<NCSLevel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL when the id is 0, so a new object with id 0 is not stored under
        // key 0. OR REPLACE means that if a row with the same id, say 7, already exists, it is
        // replaced rather than raising a conflict.
        return "INSERT OR REPLACE INTO `ncs_level` (`id`,`mainId`,`secondId`,`level`,`mainDescription`,`secondDescription`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NCSLevel value) {
        // Bind positions 1 to 6 must follow the column order in the INSERT text above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMainId());
        stmt.bindLong(3, value.getSecondId());
        stmt.bindLong(4, value.getLevel());
        // A null description is bound explicitly as SQL NULL instead of being passed to
        // bindString.
        if (value.getMainDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMainDescription());
        }
        if (value.getSecondDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecondDescription());
        }
      }
    };
    this.__deletionAdapterOfNCSLevel = new EntityDeletionOrUpdateAdapter<NCSLevel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so every other field of the object passed in is ignored.
        return "DELETE FROM `ncs_level` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NCSLevel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNCSLevel = new EntityDeletionOrUpdateAdapter<NCSLevel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, and the surrounding
        // transaction is then not committed.
        return "UPDATE OR ABORT `ncs_level` SET `id` = ?,`mainId` = ?,`secondId` = ?,`level` = ?,`mainDescription` = ?,`secondDescription` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NCSLevel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMainId());
        stmt.bindLong(3, value.getSecondId());
        stmt.bindLong(4, value.getLevel());
        if (value.getMainDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMainDescription());
        }
        if (value.getSecondDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecondDescription());
        }
        // The WHERE id reuses getId, so the SET id step never changes the key. An object whose id
        // has no row updates nothing and raises no error.
        stmt.bindLong(7, value.getId());
      }
    };
    // A single compiled statement that deleteAll acquires and releases on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ncs_level";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final NCSLevel bean) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in the finally block rolls back if the adapter throws before
        // setTransactionSuccessful is reached.
        __db.beginTransaction();
        try {
          // The rowid SQLite reports for the inserted row becomes the value the Maybe emits.
          long _result = __insertionAdapterOfNCSLevel.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<NCSLevel> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so a failure on any element rolls back
          // all of them. An empty list inserts nothing.
          __insertionAdapterOfNCSLevel.insert(lists);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // Returning null makes the RxJava 2 Maybe complete without a value, so subscribers see
        // onComplete and never onSuccess.
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> delete(final NCSLevel bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, and that number is dropped here.
          __deletionAdapterOfNCSLevel.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> update(final NCSLevel bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNCSLevel.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public int deleteAll() {
    // Guards this blocking call against being made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed; an already empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends so the next deleteAll can acquire it
      // again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public NCSLevel getNCSLevel(final int mainId, final int secondId) {
    // There is no ORDER BY or LIMIT, so if several rows share the pair, only the first row the
    // cursor yields is mapped.
    final String _sql = "select * from ncs_level where mainId=? and secondId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mainId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, secondId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainId");
      final int _cursorIndexOfSecondId = CursorUtil.getColumnIndexOrThrow(_cursor, "secondId");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfMainDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDescription");
      final int _cursorIndexOfSecondDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "secondDescription");
      final NCSLevel _result;
      // With no matching row the method returns null rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new NCSLevel();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setMainId(_cursor.getInt(_cursorIndexOfMainId));
        _result.setSecondId(_cursor.getInt(_cursorIndexOfSecondId));
        _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        final String _tmpMainDescription;
        if (_cursor.isNull(_cursorIndexOfMainDescription)) {
          _tmpMainDescription = null;
        } else {
          _tmpMainDescription = _cursor.getString(_cursorIndexOfMainDescription);
        }
        _result.setMainDescription(_tmpMainDescription);
        final String _tmpSecondDescription;
        if (_cursor.isNull(_cursorIndexOfSecondDescription)) {
          _tmpSecondDescription = null;
        } else {
          _tmpSecondDescription = _cursor.getString(_cursorIndexOfSecondDescription);
        }
        _result.setSecondDescription(_tmpSecondDescription);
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
  public Long selectAllCount() {
    // Count(*) always yields exactly one row, so an empty table gives 0 and the null branches
    // below are not reached in that case.
    final String _sql = "select Count(*) from ncs_level";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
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

  /**
   * The entity needs no type converters, so this list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
