/*
 * Maps SigUser objects to and from rows of the sig_user table through Room's adapter and query
 * helpers. The constructor builds an insert adapter, a delete adapter, an update adapter and a
 * shared DELETE statement, and every later call reuses them on the same RoomDatabase. Each write
 * wraps its adapter call in a transaction that is marked successful only after the statement
 * finishes, so an exception ends the transaction without success and rolls it back. select and
 * deleteAll run on the calling thread, while the Maybe-returning writes do nothing until
 * subscribed.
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

import no.nordicsemi.android.meshprovisioner.table.SigUser;

/**
 * Room implementation of SigUserDao over the sig_user table, which holds the logged-in user.
 * Writes return a Maybe that runs when subscribed; select and deleteAll run at once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SigUserDao_Impl implements SigUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SigUser> __insertionAdapterOfSigUser;

  private final EntityDeletionOrUpdateAdapter<SigUser> __deletionAdapterOfSigUser;

  private final EntityDeletionOrUpdateAdapter<SigUser> __updateAdapterOfSigUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SigUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a SigUser to the six placeholders in column order; OR REPLACE means a row that clashes
    // with an existing key or unique value is replaced instead of raising an error.
    this.__insertionAdapterOfSigUser = new EntityInsertionAdapter<SigUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sig_user` (`email`,`name`,`password`,`token`,`uid`,`identifyCount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigUser value) {
        // Each string field is bound as SQL NULL when absent, since bindString takes no null; uid
        // and identifyCount are ints and are always bound as numbers.
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToken());
        }
        stmt.bindLong(5, value.getUid());
        stmt.bindLong(6, value.getIdentifyCount());
      }
    };
    // Rows are matched on email alone, so deleting a SigUser removes whichever stored row has that
    // email, whatever its other fields hold.
    this.__deletionAdapterOfSigUser = new EntityDeletionOrUpdateAdapter<SigUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sig_user` WHERE `email` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigUser value) {
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
      }
    };
    // Update also matches on email, and its SET clause rewrites every column, email included.
    this.__updateAdapterOfSigUser = new EntityDeletionOrUpdateAdapter<SigUser>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `sig_user` SET `email` = ?,`name` = ?,`password` = ?,`token` = ?,`uid` = ?,`identifyCount` = ? WHERE `email` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigUser value) {
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToken());
        }
        stmt.bindLong(5, value.getUid());
        stmt.bindLong(6, value.getIdentifyCount());
        // Email is bound a second time for the WHERE placeholder, number 7; both bindings use the
        // same value, so update never changes a row's email. With a null email the comparison
        // `email` = NULL is never true in SQL, so no row is updated.
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
      }
    };
    // Handed out by acquire and taken back by release; every acquire must be paired with a release
    // so the statement can be reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sig_user";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final SigUser bean) {
    // Maybe.fromCallable defers the work until subscription and emits the row id returned by
    // insertAndReturnId.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSigUser.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<SigUser> lists) {
    // All rows go through one transaction, so one failing row leaves none of the list written.
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSigUser.insert(lists);
          __db.setTransactionSuccessful();
          // Returning null makes the Maybe complete without a value, the only success signal a
          // Maybe<Void> can give.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> delete(final SigUser bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle reports how many rows were deleted, but the count is dropped; a bean whose
          // email matches nothing still completes normally.
          __deletionAdapterOfSigUser.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> update(final SigUser bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // UPDATE OR ABORT turns a constraint clash into an exception, which skips
          // setTransactionSuccessful and so rolls the change back.
          __updateAdapterOfSigUser.handle(bean);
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
    // Room's guard that this blocking call is not made while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back only after the transaction ends, on both the success and failure
      // paths.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public SigUser select() {
    // LIMIT 1 without ORDER BY returns one row but does not fix which one when the table holds
    // several; an empty table yields null.
    final String _sql = "SELECT * FROM sig_user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading; getColumnIndexOrThrow throws
      // if the result lacks any of these columns.
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIdentifyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyCount");
      final SigUser _result;
      if(_cursor.moveToFirst()) {
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final int _tmpUid;
        // uid and identifyCount are read with getInt to match the int parameters of the SigUser
        // constructor.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpIdentifyCount;
        _tmpIdentifyCount = _cursor.getInt(_cursorIndexOfIdentifyCount);
        _result = new SigUser(_tmpEmail,_tmpName,_tmpPassword,_tmpToken,_tmpUid,_tmpIdentifyCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally returns both even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list: these entities need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
