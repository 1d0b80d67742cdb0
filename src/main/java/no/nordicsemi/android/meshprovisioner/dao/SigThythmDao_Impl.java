/*
 * Implements SigThythmDao against the `sig_thythm` table of a Room database, storing each
 * SigThythm as one row whose ThythmPoint list is held as a JSON string in the `values` column.
 * Insert, list insert, delete and update return RxJava Maybe sources that do nothing until
 * subscribed, and each runs its single statement in its own transaction. The bulk deletes run at
 * once on the calling thread, each taking a shared compiled statement, binding it, running it in a
 * transaction and handing it back. The queries bind their arguments to a pooled query, walk the
 * cursor and rebuild SigThythm objects by column name, turning `values` back into points through
 * the same converter used when writing.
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

import no.nordicsemi.android.meshprovisioner.table.SigThythm;
import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint;
import no.nordicsemi.android.meshprovisioner.utils.MeshTypeConverters;

@SuppressWarnings("unchecked")
public final class SigThythmDao_Impl implements SigThythmDao {
  /**
   * Database handle used by every adapter, shared statement and query below; every transaction in
   * this class begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole SigThythm with INSERT OR REPLACE; used by both insert and insertList.
   */
  private final EntityInsertionAdapter<SigThythm> __insertionAdapterOfSigThythm;

  /**
   * Deletes by primary key only, so every field of the passed entity except its id is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SigThythm> __deletionAdapterOfSigThythm;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<SigThythm> __updateAdapterOfSigThythm;

  /**
   * One converter instance serves both directions: bind turns the point list into JSON, the cursor
   * readers turn JSON back into a list, so stored and read formats come from the same object.
   */
  private final MeshTypeConverters __meshTypeConverters = new MeshTypeConverters();

  /**
   * Compiled once and reused per call through acquire and release rather than being rebuilt each
   * time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBySceneId;

  /**
   * Builds every adapter and shared statement up front against the given database; none of them
   * compiles its SQL until first used.
   */
  public SigThythmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSigThythm = new EntityInsertionAdapter<SigThythm>(__db) {
      @Override
      public String createQuery() {
        // The nullif(?, 0) turns an id of 0 into NULL, which makes SQLite pick a new row id for an
        // INTEGER PRIMARY KEY. Example: an entity with id 0 becomes a new row, while an entity
        // with id 12 replaces any existing row 12 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `sig_thythm` (`id`,`nid`,`name`,`sceneId`,`rhythmId`,`pointType`,`transitionEffect`,`type`,`values`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigThythm value) {
        // The raw id is bound here and the SQL, not this code, maps 0 to a new key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        // Binding null needs bindNull; the other columns are primitives and can never be null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getSceneId());
        stmt.bindLong(5, value.getRhythmId());
        stmt.bindLong(6, value.getPointType());
        stmt.bindLong(7, value.getTransitionEffect());
        stmt.bindLong(8, value.getType());
        final String _tmp;
        // A null result from the converter is stored as SQL NULL rather than as a JSON string.
        _tmp = __meshTypeConverters.thythmPointListToJson(value.getValues());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSigThythm = new EntityDeletionOrUpdateAdapter<SigThythm>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sig_thythm` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigThythm value) {
        // Only one placeholder, so only the id is bound.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSigThythm = new EntityDeletionOrUpdateAdapter<SigThythm>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and raise an error. The id is
        // written back to itself by the SET list, so the key never changes through this update.
        return "UPDATE OR ABORT `sig_thythm` SET `id` = ?,`nid` = ?,`name` = ?,`sceneId` = ?,`rhythmId` = ?,`pointType` = ?,`transitionEffect` = ?,`type` = ?,`values` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigThythm value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getSceneId());
        stmt.bindLong(5, value.getRhythmId());
        stmt.bindLong(6, value.getPointType());
        stmt.bindLong(7, value.getTransitionEffect());
        stmt.bindLong(8, value.getType());
        final String _tmp;
        // Same conversion as on insert, so an updated row keeps the same `values` format.
        _tmp = __meshTypeConverters.thythmPointListToJson(value.getValues());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // The tenth placeholder is the WHERE key. Example: an entity with id 7 rewrites row 7; if
        // no row has that id, nothing is changed and no error is raised.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sig_thythm";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The nid placeholder is bound on each call in deleteAllByNid before the statement runs.
        final String _query = "DELETE FROM sig_thythm where nid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBySceneId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sig_thythm where sceneId=?";
        return _query;
      }
    };
  }

  /**
   * Deferred until subscription, and the work runs on the subscribing thread. Emits the row id
   * SQLite reports for the insert, so an entity with id 0 yields its newly assigned id.
   */
  @Override
  public Maybe<Long> insert(final SigThythm entity) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls the
        // insert back and the exception reaches the subscriber as an error.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSigThythm.insertAndReturnId(entity);
          // Marking success before endTransaction is what makes endTransaction commit instead of
          // rolling back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * All items go in under one transaction, so a failure on any item rolls back every item of the
   * list.
   */
  @Override
  public Maybe<Void> insertList(final List<SigThythm> items) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSigThythm.insert(items);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // RxJava 2's Maybe.fromCallable treats a null return as completion without a value, so
        // subscribers see onComplete, never onSuccess.
        return null;
      }
    });
  }

  /**
   * Runs the id-keyed delete in its own transaction when subscribed; completes without a value, as
   * insertList does.
   */
  @Override
  public Maybe<Void> delete(final SigThythm entity) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSigThythm.handle(entity);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  /**
   * Runs the id-keyed update in its own transaction when subscribed; completes without a value.
   */
  @Override
  public Maybe<Void> update(final SigThythm entity) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSigThythm.handle(entity);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  /**
   * Unlike the Maybe methods, this runs at once and blocks the calling thread until the rows are
   * gone.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, which must be given back through release
    // once this call is done.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release sits in finally after endTransaction so the shared statement is returned for reuse
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllByNid(final int nid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByNid.acquire();
    int _argIndex = 1;
    // The nid is bound before the transaction opens; the statement keeps this value until the next
    // acquire binds again.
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
  public void deleteAllBySceneId(final int sceneId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBySceneId.acquire();
    int _argIndex = 1;
    // Binds sceneId into the single placeholder, removing every row with that scene across all
    // nids.
    _stmt.bindLong(_argIndex, sceneId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBySceneId.release(_stmt);
    }
  }

  /**
   * Returns the first matching row, or null when no row has both this nid and rhythmId.
   */
  @Override
  public SigThythm selectThythmByNidThythmId(final int nid, final int rhythmId) {
    final String _sql = "SELECT * FROM sig_thythm WHERE nid=? AND rhythmId=?";
    // Takes a pooled query sized for two arguments; the count must match the placeholders in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, rhythmId);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread; the cursor must be closed before the query is
    // released.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a column missing from
      // the table makes this throw instead of reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfRhythmId = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmId");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
      final int _cursorIndexOfTransitionEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionEffect");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      final SigThythm _result;
      // Only the first row is read. With no ORDER BY, if several rows share this nid and rhythmId,
      // which one comes back is left to SQLite.
      if(_cursor.moveToFirst()) {
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpSceneId;
        _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
        final int _tmpRhythmId;
        _tmpRhythmId = _cursor.getInt(_cursorIndexOfRhythmId);
        final int _tmpPointType;
        _tmpPointType = _cursor.getInt(_cursorIndexOfPointType);
        final int _tmpTransitionEffect;
        _tmpTransitionEffect = _cursor.getInt(_cursorIndexOfTransitionEffect);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpValues;
        // A NULL `values` column is passed to the converter as null rather than skipped.
        if (_cursor.isNull(_cursorIndexOfValues)) {
          _tmpValues = null;
        } else {
          _tmpValues = _cursor.getString(_cursorIndexOfValues);
        }
        final List<ThythmPoint> _tmpValues_1;
        _tmpValues_1 = __meshTypeConverters.fromJsonToThythmPoint(_tmpValues);
        // Arguments go in the order nid, name, sceneId, rhythmId, transitionEffect, pointType,
        // type, values; keep this order in step with the SigThythm constructor if columns change.
        _result = new SigThythm(_tmpNid,_tmpName,_tmpSceneId,_tmpRhythmId,_tmpTransitionEffect,_tmpPointType,_tmpType,_tmpValues_1);
        // The constructor takes no id, so the key is set afterwards; without this the returned
        // object would not carry its row id for later update or delete.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool only after its cursor is closed.
      _statement.release();
    }
  }

  /**
   * Returns every row for this nid in ascending rhythmId order; an empty list, never null, when
   * none match.
   */
  @Override
  public List<SigThythm> selectAllByNid(final int nid) {
    final String _sql = "SELECT * FROM sig_thythm WHERE nid=? order by rhythmId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfRhythmId = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmId");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
      final int _cursorIndexOfTransitionEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionEffect");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      // Sizing the list to the cursor's row count avoids regrowing it while rows are added.
      final List<SigThythm> _result = new ArrayList<SigThythm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SigThythm _item;
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpSceneId;
        _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
        final int _tmpRhythmId;
        _tmpRhythmId = _cursor.getInt(_cursorIndexOfRhythmId);
        final int _tmpPointType;
        _tmpPointType = _cursor.getInt(_cursorIndexOfPointType);
        final int _tmpTransitionEffect;
        _tmpTransitionEffect = _cursor.getInt(_cursorIndexOfTransitionEffect);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpValues;
        if (_cursor.isNull(_cursorIndexOfValues)) {
          _tmpValues = null;
        } else {
          _tmpValues = _cursor.getString(_cursorIndexOfValues);
        }
        final List<ThythmPoint> _tmpValues_1;
        _tmpValues_1 = __meshTypeConverters.fromJsonToThythmPoint(_tmpValues);
        _item = new SigThythm(_tmpNid,_tmpName,_tmpSceneId,_tmpRhythmId,_tmpTransitionEffect,_tmpPointType,_tmpType,_tmpValues_1);
        // Each item gets its row id set after construction, as in the single-row lookup.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches pointType and type across all nids, ordered by rhythmId; an empty list when nothing
   * matches.
   */
  @Override
  public List<SigThythm> selectAllByAndPointTypeAndType(final int pointType, final int type) {
    final String _sql = "SELECT * FROM sig_thythm WHERE pointType=? And type = ? order by rhythmId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfRhythmId = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmId");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
      final int _cursorIndexOfTransitionEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionEffect");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      // Presized from the cursor count, as in selectAllByNid.
      final List<SigThythm> _result = new ArrayList<SigThythm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SigThythm _item;
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpSceneId;
        _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
        final int _tmpRhythmId;
        _tmpRhythmId = _cursor.getInt(_cursorIndexOfRhythmId);
        final int _tmpPointType;
        _tmpPointType = _cursor.getInt(_cursorIndexOfPointType);
        final int _tmpTransitionEffect;
        _tmpTransitionEffect = _cursor.getInt(_cursorIndexOfTransitionEffect);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpValues;
        if (_cursor.isNull(_cursorIndexOfValues)) {
          _tmpValues = null;
        } else {
          _tmpValues = _cursor.getString(_cursorIndexOfValues);
        }
        final List<ThythmPoint> _tmpValues_1;
        _tmpValues_1 = __meshTypeConverters.fromJsonToThythmPoint(_tmpValues);
        _item = new SigThythm(_tmpNid,_tmpName,_tmpSceneId,_tmpRhythmId,_tmpTransitionEffect,_tmpPointType,_tmpType,_tmpValues_1);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as the other list queries, narrowed to one nid plus pointType and type,
   * ordered by rhythmId.
   */
  @Override
  public List<SigThythm> selectAllByNidAndPointTypeAndType(final int nid, final int pointType,
      final int type) {
    final String _sql = "SELECT * FROM sig_thythm WHERE nid=? and pointType=? And type = ? order by rhythmId";
    // Three arguments, bound in the order the placeholders appear: nid, pointType, type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfRhythmId = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmId");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
      final int _cursorIndexOfTransitionEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionEffect");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      final List<SigThythm> _result = new ArrayList<SigThythm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SigThythm _item;
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpSceneId;
        _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
        final int _tmpRhythmId;
        _tmpRhythmId = _cursor.getInt(_cursorIndexOfRhythmId);
        final int _tmpPointType;
        _tmpPointType = _cursor.getInt(_cursorIndexOfPointType);
        final int _tmpTransitionEffect;
        _tmpTransitionEffect = _cursor.getInt(_cursorIndexOfTransitionEffect);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpValues;
        if (_cursor.isNull(_cursorIndexOfValues)) {
          _tmpValues = null;
        } else {
          _tmpValues = _cursor.getString(_cursorIndexOfValues);
        }
        final List<ThythmPoint> _tmpValues_1;
        _tmpValues_1 = __meshTypeConverters.fromJsonToThythmPoint(_tmpValues);
        _item = new SigThythm(_tmpNid,_tmpName,_tmpSceneId,_tmpRhythmId,_tmpTransitionEffect,_tmpPointType,_tmpType,_tmpValues_1);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest rhythmId stored for this nid.
   */
  @Override
  public int selectMaxRhythmIdByNid(final int nid) {
    // An aggregate like max() yields exactly one row even when no row matches the nid; in that
    // case the value in it is SQL NULL.
    final String _sql = "SELECT max(rhythmId) FROM sig_thythm WHERE nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The single result column is read by position 0 since it has no column name to look up.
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

  /**
   * Counts all rows in the table regardless of nid, scene or type.
   */
  @Override
  public int selectAllCount() {
    final String _sql = "Select Count(*) from sig_thythm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // COUNT(*) always returns one row, so with an empty table this reads 0.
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

  /**
   * Returns an empty list; the type converter is created directly as a field of this class
   * instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
