/*
 * Implements SigProfileDao on a RoomDatabase. The constructor builds insert, delete, update and
 * delete-all statements once; the methods reuse them. The BaseDao writes return a Maybe whose work
 * runs in its own transaction only when subscribed. deleteAll and selectAllByType run at once on
 * the caller's thread. Delete and update find the row by profileId.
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

import no.nordicsemi.android.meshprovisioner.table.SigProfile;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SigProfileDao_Impl implements SigProfileDao {
  // Database that owns every statement here; all transactions begin and end through it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that collides on a unique or primary key is replaced rather
  // than rejected.
  private final EntityInsertionAdapter<SigProfile> __insertionAdapterOfSigProfile;

  // Binds only profileId, so the other fields of the bean have no effect on which row is deleted.
  private final EntityDeletionOrUpdateAdapter<SigProfile> __deletionAdapterOfSigProfile;

  // Uses UPDATE OR ABORT. profileId is bound both in SET and in WHERE, so this update cannot move
  // a row to another profileId.
  private final EntityDeletionOrUpdateAdapter<SigProfile> __updateAdapterOfSigProfile;

  // Single prepared DELETE statement, borrowed with acquire and returned with release on each
  // deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SigProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSigProfile = new EntityInsertionAdapter<SigProfile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sig_profile` (`uid`,`nid`,`profileId`,`type`,`name`,`profile`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigProfile value) {
        // Binding positions follow the column list: 1 uid, 2 nid, 3 profileId, 4 type, 5 name, 6
        // profile.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getProfileId());
        stmt.bindLong(4, value.getType());
        // A null String must go through bindNull, because the Android statement's bindString
        // rejects null.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfile());
        }
      }
    };
    this.__deletionAdapterOfSigProfile = new EntityDeletionOrUpdateAdapter<SigProfile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sig_profile` WHERE `profileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigProfile value) {
        stmt.bindLong(1, value.getProfileId());
      }
    };
    this.__updateAdapterOfSigProfile = new EntityDeletionOrUpdateAdapter<SigProfile>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `sig_profile` SET `uid` = ?,`nid` = ?,`profileId` = ?,`type` = ?,`name` = ?,`profile` = ? WHERE `profileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigProfile value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getProfileId());
        stmt.bindLong(4, value.getType());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfile());
        }
        // The seventh placeholder is the WHERE profileId of the row to update.
        stmt.bindLong(7, value.getProfileId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sig_profile";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final SigProfile bean) {
    // Nothing touches the database until subscription. The insert commits only when
    // setTransactionSuccessful is reached; any exception rolls back and reaches the subscriber as
    // onError.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The result is the SQLite rowid of the inserted row.
          long _result = __insertionAdapterOfSigProfile.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<SigProfile> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes through one transaction, so a failure partway rolls back every row
          // of the list.
          __insertionAdapterOfSigProfile.insert(lists);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // Maybe.fromCallable completes empty on a null result, so subscribers see onComplete and
        // never onSuccess.
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> delete(final SigProfile bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded; a profileId with no row deletes nothing
          // without error.
          __deletionAdapterOfSigProfile.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<Void> update(final SigProfile bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSigProfile.handle(bean);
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
    // Fails fast when called inside a suspending transaction, before the statement is borrowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it can be reused once the
      // transaction has finished.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SigProfile> selectAllByType(final int type) {
    final String _sql = "SELECT * FROM sig_profile WHERE type=?";
    // Borrows a pooled query with one argument slot; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once by name before the loop; a missing column throws.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
      // Sized to the row count; no matching rows gives an empty list, never null.
      final List<SigProfile> _result = new ArrayList<SigProfile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SigProfile _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpName;
        // A NULL name or profile column becomes a null String on the entity.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProfile;
        if (_cursor.isNull(_cursorIndexOfProfile)) {
          _tmpProfile = null;
        } else {
          _tmpProfile = _cursor.getString(_cursorIndexOfProfile);
        }
        // Argument order must match the SigProfile constructor: uid, nid, profileId, type, name,
        // profile.
        _item = new SigProfile(_tmpUid,_tmpNid,_tmpProfileId,_tmpType,_tmpName,_tmpProfile);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells Room that no type converters are needed for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
