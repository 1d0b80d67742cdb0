/*
 * Implements UpdateD4iEnergyDao on Room for the update_d4i_energy table. Adapters built once in
 * the constructor turn entities into SQL, and cursor rows are turned back into UpdateD4iEnergy
 * objects. All operations share one RoomDatabase: insert, insertList, delete and update wrap their
 * work in a Maybe that runs only when subscribed, inside its own transaction, while deleteAll and
 * the three selects run at once on the calling thread. Any write rolls back if an exception
 * escapes before setTransactionSuccessful. Read queries borrow a pooled RoomSQLiteQuery and hand
 * it back, together with the cursor, in a finally block.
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

import no.nordicsemi.android.meshprovisioner.table.UpdateD4iEnergy;

@SuppressWarnings("unchecked")
public final class UpdateD4iEnergyDao_Impl implements UpdateD4iEnergyDao {
  /**
   * Every statement and transaction below goes through this one database, and the adapter fields
   * hold it as well so they can compile their SQL against it.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertList, so a single entity and a whole list are written with the same
   * replace-on-conflict SQL.
   */
  private final EntityInsertionAdapter<UpdateD4iEnergy> __insertionAdapterOfUpdateD4iEnergy;

  private final EntityDeletionOrUpdateAdapter<UpdateD4iEnergy> __deletionAdapterOfUpdateD4iEnergy;

  private final EntityDeletionOrUpdateAdapter<UpdateD4iEnergy> __updateAdapterOfUpdateD4iEnergy;

  /**
   * Holds the unconditional delete statement; each acquire must be matched by a release so later
   * calls can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UpdateD4iEnergyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateD4iEnergy = new EntityInsertionAdapter<UpdateD4iEnergy>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity that has never been saved is written
        // without a key of its own, while a nonzero id that clashes with an existing row replaces
        // that row because of OR REPLACE.
        return "INSERT OR REPLACE INTO `update_d4i_energy` (`id`,`nid`,`objectId`,`unicast`,`scaleFactorForActiveEnergy`,`activeEnergy`,`timeZone`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 8 follow the column list of the INSERT above, so reordering
      // either side would store values in the wrong columns; every field is bound with bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateD4iEnergy value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getObjectId());
        stmt.bindLong(4, value.getUnicast());
        stmt.bindLong(5, value.getScaleFactorForActiveEnergy());
        stmt.bindLong(6, value.getActiveEnergy());
        stmt.bindLong(7, value.getTimeZone());
        stmt.bindLong(8, value.getUpdateTime());
      }
    };
    this.__deletionAdapterOfUpdateD4iEnergy = new EntityDeletionOrUpdateAdapter<UpdateD4iEnergy>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed entity are ignored, and
        // an id with no row leaves the table unchanged.
        return "DELETE FROM `update_d4i_energy` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateD4iEnergy value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUpdateD4iEnergy = new EntityDeletionOrUpdateAdapter<UpdateD4iEnergy>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw instead of replacing rows; the throw skips
        // setTransactionSuccessful in update, so the change is rolled back.
        return "UPDATE OR ABORT `update_d4i_energy` SET `id` = ?,`nid` = ?,`objectId` = ?,`unicast` = ?,`scaleFactorForActiveEnergy` = ?,`activeEnergy` = ?,`timeZone` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateD4iEnergy value) {
        // The id is written back unchanged, so this SET never moves a row to a new key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        stmt.bindLong(3, value.getObjectId());
        stmt.bindLong(4, value.getUnicast());
        stmt.bindLong(5, value.getScaleFactorForActiveEnergy());
        stmt.bindLong(6, value.getActiveEnergy());
        stmt.bindLong(7, value.getTimeZone());
        stmt.bindLong(8, value.getUpdateTime());
        // The ninth parameter fills the WHERE clause, so the row to change is chosen by the
        // entity's own id.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM update_d4i_energy";
        return _query;
      }
    };
  }

  @Override
  public Maybe<Long> insert(final UpdateD4iEnergy bean) {
    // Nothing touches the database until the Maybe is subscribed, and it then runs on whatever
    // thread the subscriber uses; the emitted value is the row id from insertAndReturnId.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfUpdateD4iEnergy.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> insertList(final List<UpdateD4iEnergy> lists) {
    // Returning null from the callable makes the Maybe complete empty, so subscribers get
    // onComplete and never onSuccess. The whole list goes through one transaction, so a failure on
    // any element leaves none of them stored.
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUpdateD4iEnergy.insert(lists);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> delete(final UpdateD4iEnergy bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle reports how many rows changed, but that count is dropped here, so deleting an
          // entity that is not in the table completes just like a real delete.
          __deletionAdapterOfUpdateD4iEnergy.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Void> update(final UpdateD4iEnergy bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the count of updated rows is discarded, so an entity whose id matches
          // no row completes without error and changes nothing.
          __updateAdapterOfUpdateD4iEnergy.handle(bean);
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
    // Guards against running this blocking statement while a suspending transaction is open on the
    // same database.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement goes back for reuse
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UpdateD4iEnergy> selectAllByNid(final int nid) {
    final String _sql = "SELECT * FROM update_d4i_energy WHERE nid =?";
    // The pooled query is sized for one argument; it must be released after use, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfScaleFactorForActiveEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForActiveEnergy");
      final int _cursorIndexOfActiveEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "activeEnergy");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // The list is sized from the cursor's row count; when no row has this nid the method returns
      // an empty list, not null.
      final List<UpdateD4iEnergy> _result = new ArrayList<UpdateD4iEnergy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpScaleFactorForActiveEnergy;
        _tmpScaleFactorForActiveEnergy = _cursor.getInt(_cursorIndexOfScaleFactorForActiveEnergy);
        final long _tmpActiveEnergy;
        _tmpActiveEnergy = _cursor.getLong(_cursorIndexOfActiveEnergy);
        final int _tmpTimeZone;
        _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final UpdateD4iEnergy _item = new UpdateD4iEnergy(_tmpNid,_tmpObjectId,_tmpUnicast,_tmpScaleFactorForActiveEnergy,_tmpActiveEnergy,_tmpTimeZone,_tmpUpdateTime);
        final int _tmpId;
        // The constructor takes no id, so the key is read separately and set afterwards; leaving
        // this out would give every returned entity the constructor's default id.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UpdateD4iEnergy> selectAllByNidAndUtc(final int nid, final long serviceUtc) {
    // The bound is serviceUtc minus 1,296,000 (3600 times 24 times 15), so updateTime must use the
    // same unit as serviceUtc. For example, serviceUtc 2,000,000 keeps rows with updateTime of
    // 704,000 or more, and the comparison is inclusive at that edge.
    final String _sql = "SELECT * FROM update_d4i_energy WHERE nid = ? AND updateTime >= (? - 3600 * 24 * 15)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, serviceUtc);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfScaleFactorForActiveEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForActiveEnergy");
      final int _cursorIndexOfActiveEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "activeEnergy");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<UpdateD4iEnergy> _result = new ArrayList<UpdateD4iEnergy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpScaleFactorForActiveEnergy;
        _tmpScaleFactorForActiveEnergy = _cursor.getInt(_cursorIndexOfScaleFactorForActiveEnergy);
        final long _tmpActiveEnergy;
        _tmpActiveEnergy = _cursor.getLong(_cursorIndexOfActiveEnergy);
        final int _tmpTimeZone;
        _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final UpdateD4iEnergy _item = new UpdateD4iEnergy(_tmpNid,_tmpObjectId,_tmpUnicast,_tmpScaleFactorForActiveEnergy,_tmpActiveEnergy,_tmpTimeZone,_tmpUpdateTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UpdateD4iEnergy selectAllByNidAndObjectId(final int nid, final long objectId) {
    final String _sql = "SELECT * FROM update_d4i_energy WHERE nid =? AND objectId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, objectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfScaleFactorForActiveEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForActiveEnergy");
      final int _cursorIndexOfActiveEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "activeEnergy");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final UpdateD4iEnergy _result;
      // Only the first row the cursor returns is mapped; any further rows with the same nid and
      // objectId are ignored, and no match yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpScaleFactorForActiveEnergy;
        _tmpScaleFactorForActiveEnergy = _cursor.getInt(_cursorIndexOfScaleFactorForActiveEnergy);
        final long _tmpActiveEnergy;
        _tmpActiveEnergy = _cursor.getLong(_cursorIndexOfActiveEnergy);
        final int _tmpTimeZone;
        _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result = new UpdateD4iEnergy(_tmpNid,_tmpObjectId,_tmpUnicast,_tmpScaleFactorForActiveEnergy,_tmpActiveEnergy,_tmpTimeZone,_tmpUpdateTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
   * Every column maps to a primitive integer field, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
