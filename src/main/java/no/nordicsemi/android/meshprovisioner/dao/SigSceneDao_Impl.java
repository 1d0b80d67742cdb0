/*
 * Keeps scene records in the sig_scene table, reached through a RoomDatabase, and maps each row to
 * and from a SigScene bean, with the lights and timeScenes lists held as JSON text through
 * MeshTypeConverters. Writes go through three reusable adapters (insert-or-replace, delete by id,
 * update by id) and two shared delete statements, each wrapped in its own transaction. Most reads
 * filter on nid, some also on sceneId, and rebuild beans column by column. Some methods return an
 * RxJava Maybe that does the work only when subscribed; the others block the calling thread and
 * return plain values.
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

import no.nordicsemi.android.meshprovisioner.table.SigScene;
import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement;
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime;
import no.nordicsemi.android.meshprovisioner.utils.MeshTypeConverters;

/**
 * Implements SigSceneDao against a single RoomDatabase passed in at construction. Every statement
 * and adapter is bound to that database, so one instance must not be shared across databases.
 */
public final class SigSceneDao_Impl implements SigSceneDao {
  /**
   * Database used for every query and transaction; the adapters and shared statements below also
   * hold it and compile their SQL against it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert-or-replace statement. It holds all 37 columns, so any column added to the
   * table must be added here, in the update adapter and in each read path, in the same order.
   */
  private final EntityInsertionAdapter<SigScene> __insertionAdapterOfSigScene;

  /**
   * Deletes one row chosen only by the bean's id; no other field of the bean is looked at.
   */
  private final EntityDeletionOrUpdateAdapter<SigScene> __deletionAdapterOfSigScene;

  /**
   * Rewrites every column of the row whose id matches the bean, including the id itself.
   */
  private final EntityDeletionOrUpdateAdapter<SigScene> __updateAdapterOfSigScene;

  /**
   * Compiled once and handed out by acquire and release, so deleteAll does not recompile its SQL
   * on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Same reuse pattern as the statement above, with a single placeholder for nid that is bound
   * afresh on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

  /**
   * Owned by this object and shared by both bind methods and all read paths, so writes and reads
   * use the same JSON form for the two list columns.
   */
  private final MeshTypeConverters __meshTypeConverters = new MeshTypeConverters();

  /**
   * Builds every adapter and shared statement up front; none of them runs SQL until a DAO method
   * uses it.
   */
  public SigSceneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method fills placeholders 1 to 37 in the exact order of the column list in the
    // query; a mismatch would store values in the wrong columns without any error.
    this.__insertionAdapterOfSigScene = new EntityInsertionAdapter<SigScene>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a bean that has not been stored yet gets a key
        // chosen by SQLite when the id column is an integer primary key. For example, id 0 is
        // inserted as a new row, while id 12 replaces any existing row with key 12 because of OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `sig_scene` (`id`,`nid`,`name`,`image`,`sceneId`,`sceneType`,`imageType`,`sensorAddress`,`allLighting`,`luxOffEnable`,`luxOnEnable`,`curveX1`,`curveY1`,`curveX2`,`curveY2`,`luxOffValue`,`luxConfigEndTime`,`lux`,`luxMax`,`luxMin`,`deltaLux`,`speedTimeUnit`,`speedTimeSteps`,`offDelayTimeUnit`,`offDelayTimeSteps`,`onDelayTimeUnit`,`onDelayTimeSteps`,`rhythmId`,`rhythmId2`,`lights`,`timeScenes`,`reload`,`restart`,`sensorPriority`,`sceneHide`,`needBindGroup`,`groupAddress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigScene value) {
        // bindLong takes a long, so the int getters widen without loss; getLuxConfigEndTime is
        // stored at full width here and read back with getLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        // Only name, image and the two JSON columns can be NULL; each one gets an explicit
        // bindNull, because a null string would not pass to bindString.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        stmt.bindLong(5, value.getSceneId());
        stmt.bindLong(6, value.getSceneType());
        stmt.bindLong(7, value.getImageType());
        stmt.bindLong(8, value.getSensorAddress());
        stmt.bindLong(9, value.getAllLighting());
        stmt.bindLong(10, value.getLuxOffEnable());
        stmt.bindLong(11, value.getLuxOnEnable());
        stmt.bindLong(12, value.getCurveX1());
        stmt.bindLong(13, value.getCurveY1());
        stmt.bindLong(14, value.getCurveX2());
        stmt.bindLong(15, value.getCurveY2());
        stmt.bindLong(16, value.getLuxOffValue());
        stmt.bindLong(17, value.getLuxConfigEndTime());
        stmt.bindLong(18, value.getLux());
        stmt.bindLong(19, value.getLuxMax());
        stmt.bindLong(20, value.getLuxMin());
        stmt.bindLong(21, value.getDeltaLux());
        stmt.bindLong(22, value.getSpeedTimeUnit());
        stmt.bindLong(23, value.getSpeedTimeSteps());
        stmt.bindLong(24, value.getOffDelayTimeUnit());
        stmt.bindLong(25, value.getOffDelayTimeSteps());
        stmt.bindLong(26, value.getOnDelayTimeUnit());
        stmt.bindLong(27, value.getOnDelayTimeSteps());
        stmt.bindLong(28, value.getRhythmId());
        stmt.bindLong(29, value.getRhythmId2());
        final String _tmp;
        // The light list is serialised to a JSON string; if the converter returns null, the column
        // is stored as NULL rather than as an empty string.
        _tmp = __meshTypeConverters.sceneLightElementListToJson(value.getLights());
        if (_tmp == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp);
        }
        final String _tmp_1;
        // Time scenes are stored the same way as the lights, in their own column, so the two lists
        // can be null independently.
        _tmp_1 = __meshTypeConverters.sceneTimeListToJson(value.getTimeScenes());
        if (_tmp_1 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_1);
        }
        // Placeholders 32 to 37 follow the order of the column list in the query, which differs
        // from the order of the bean's constructor arguments used on read.
        stmt.bindLong(32, value.getReload());
        stmt.bindLong(33, value.getRestart());
        stmt.bindLong(34, value.getSensorPriority());
        stmt.bindLong(35, value.getSceneHide());
        stmt.bindLong(36, value.getNeedBindGroup());
        stmt.bindLong(37, value.getGroupAddress());
      }
    };
    // handle in the calling methods runs this statement once per bean. A bean whose id matches no
    // row changes nothing and raises no error.
    this.__deletionAdapterOfSigScene = new EntityDeletionOrUpdateAdapter<SigScene>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sig_scene` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigScene value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // With UPDATE OR ABORT, a constraint conflict stops the statement and throws, so the caller's
    // transaction ends without being marked successful and is rolled back.
    this.__updateAdapterOfSigScene = new EntityDeletionOrUpdateAdapter<SigScene>(__db) {
      @Override
      public String createQuery() {
        // The query has 38 placeholders: 37 in SET and one more in WHERE. For a bean with id 5,
        // placeholder 1 sets id to 5 and placeholder 38 selects the row with id 5.
        return "UPDATE OR ABORT `sig_scene` SET `id` = ?,`nid` = ?,`name` = ?,`image` = ?,`sceneId` = ?,`sceneType` = ?,`imageType` = ?,`sensorAddress` = ?,`allLighting` = ?,`luxOffEnable` = ?,`luxOnEnable` = ?,`curveX1` = ?,`curveY1` = ?,`curveX2` = ?,`curveY2` = ?,`luxOffValue` = ?,`luxConfigEndTime` = ?,`lux` = ?,`luxMax` = ?,`luxMin` = ?,`deltaLux` = ?,`speedTimeUnit` = ?,`speedTimeSteps` = ?,`offDelayTimeUnit` = ?,`offDelayTimeSteps` = ?,`onDelayTimeUnit` = ?,`onDelayTimeSteps` = ?,`rhythmId` = ?,`rhythmId2` = ?,`lights` = ?,`timeScenes` = ?,`reload` = ?,`restart` = ?,`sensorPriority` = ?,`sceneHide` = ?,`needBindGroup` = ?,`groupAddress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigScene value) {
        // Placeholders 1 to 37 are bound exactly as in the insert adapter, so both adapters must
        // change together when a column is added.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNid());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        stmt.bindLong(5, value.getSceneId());
        stmt.bindLong(6, value.getSceneType());
        stmt.bindLong(7, value.getImageType());
        stmt.bindLong(8, value.getSensorAddress());
        stmt.bindLong(9, value.getAllLighting());
        stmt.bindLong(10, value.getLuxOffEnable());
        stmt.bindLong(11, value.getLuxOnEnable());
        stmt.bindLong(12, value.getCurveX1());
        stmt.bindLong(13, value.getCurveY1());
        stmt.bindLong(14, value.getCurveX2());
        stmt.bindLong(15, value.getCurveY2());
        stmt.bindLong(16, value.getLuxOffValue());
        stmt.bindLong(17, value.getLuxConfigEndTime());
        stmt.bindLong(18, value.getLux());
        stmt.bindLong(19, value.getLuxMax());
        stmt.bindLong(20, value.getLuxMin());
        stmt.bindLong(21, value.getDeltaLux());
        stmt.bindLong(22, value.getSpeedTimeUnit());
        stmt.bindLong(23, value.getSpeedTimeSteps());
        stmt.bindLong(24, value.getOffDelayTimeUnit());
        stmt.bindLong(25, value.getOffDelayTimeSteps());
        stmt.bindLong(26, value.getOnDelayTimeUnit());
        stmt.bindLong(27, value.getOnDelayTimeSteps());
        stmt.bindLong(28, value.getRhythmId());
        stmt.bindLong(29, value.getRhythmId2());
        final String _tmp;
        _tmp = __meshTypeConverters.sceneLightElementListToJson(value.getLights());
        if (_tmp == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __meshTypeConverters.sceneTimeListToJson(value.getTimeScenes());
        if (_tmp_1 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_1);
        }
        stmt.bindLong(32, value.getReload());
        stmt.bindLong(33, value.getRestart());
        stmt.bindLong(34, value.getSensorPriority());
        stmt.bindLong(35, value.getSceneHide());
        stmt.bindLong(36, value.getNeedBindGroup());
        stmt.bindLong(37, value.getGroupAddress());
        // The extra binding of the id fills the WHERE placeholder. Without it the update would
        // match no row, because an unbound parameter is NULL.
        stmt.bindLong(38, value.getId());
      }
    };
    // Has no placeholders, so deleteAll can run the acquired statement as is; every row of the
    // table is removed whatever its nid.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sig_scene";
        return _query;
      }
    };
    // Its one placeholder is bound by deleteAllByNid each time the statement is acquired.
    this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sig_scene WHERE nid=?";
        return _query;
      }
    };
  }

  /**
   * Writes nothing until the returned Maybe is subscribed, then inserts in its own transaction and
   * emits the new row id. An exception, such as a constraint failure, arrives as onError.
   */
  @Override
  public Maybe<Long> insert(SigScene bean) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the rowid of the row written. Under OR REPLACE this is the
          // row just written, even if it replaced an older one.
          long _result = __insertionAdapterOfSigScene.insertAndReturnId(bean);
          // Marking success before the finally block is what makes endTransaction commit. If the
          // insert throws, this line is skipped and the transaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Inserts the whole list in one transaction, so either every bean is written or, on any failure,
   * none are. An empty list commits without writing anything.
   */
  @Override
  public Maybe<Void> insertList(List<SigScene> lists) {
    // The callable returns null, which makes Maybe.fromCallable complete without emitting a value.
    // Subscribers therefore see success as completion, not as an item.
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSigScene.insert(lists);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes by the bean's id once subscribed. Deleting a row that is already gone still completes
   * normally.
   */
  @Override
  public Maybe<Void> delete(SigScene bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, but this method discards it, so callers
          // cannot tell whether a row was actually removed.
          __deletionAdapterOfSigScene.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Updates the row whose id equals the bean's id once subscribed. With no matching row nothing
   * changes, and the Maybe still completes empty.
   */
  @Override
  public Maybe<Void> update(SigScene bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs inside the transaction opened above, so an abort from a constraint conflict rolls
          // back and reaches the subscriber as an error.
          __updateAdapterOfSigScene.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs at once on the calling thread and blocks until the table is emptied. Unlike the Maybe
   * methods, it has no deferred form.
   */
  @Override
  public void deleteAll() {
    // Room check that throws if this blocking call is made while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // The acquired statement must always go back through release in the finally block, so the
    // shared compiled statement stays free for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of deleted rows; it is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement stays held until the transaction is
      // fully closed, on both success and failure.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes every scene whose nid equals the argument, at once on the calling thread. A nid with
   * no scenes deletes nothing and does not fail.
   */
  @Override
  public void deleteAllByNid(int nid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByNid.acquire();
    int _argIndex = 1;
    // The nid is bound before the transaction begins; the binding stays on the shared statement
    // until it is released.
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

  /**
   * Builds the query eagerly but reads only when the Maybe is subscribed. It emits a list,
   * possibly empty, and does not complete empty when no rows match.
   */
  @Override
  public Maybe<List<SigScene>> selectAllByNid(int nid) {
    // Ordered by name, whereas selectAllByNidNoRx orders by sceneId, so the two methods return the
    // same rows in different orders. SQLite sorts NULL names first in ascending order.
    final String _sql = "SELECT * FROM sig_scene WHERE nid=? order by name";
    // The statement is taken from Room's pool and sized for one argument. It is not released after
    // the read below, so re-subscribing runs the same bound query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    return Maybe.fromCallable(new Callable<List<SigScene>>() {
      @Override
      public List<SigScene> call() throws Exception {
        // DBUtil.query runs the query with no cancellation signal. The cursor is closed in the
        // finally block even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the code does not
          // depend on the column order of SELECT *. A missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
          final int _cursorIndexOfSensorAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorAddress");
          final int _cursorIndexOfAllLighting = CursorUtil.getColumnIndexOrThrow(_cursor, "allLighting");
          final int _cursorIndexOfLuxOffEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffEnable");
          final int _cursorIndexOfLuxOnEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOnEnable");
          final int _cursorIndexOfCurveX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveX1");
          final int _cursorIndexOfCurveY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveY1");
          final int _cursorIndexOfCurveX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveX2");
          final int _cursorIndexOfCurveY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveY2");
          final int _cursorIndexOfLuxOffValue = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffValue");
          final int _cursorIndexOfLuxConfigEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "luxConfigEndTime");
          final int _cursorIndexOfLux = CursorUtil.getColumnIndexOrThrow(_cursor, "lux");
          final int _cursorIndexOfLuxMax = CursorUtil.getColumnIndexOrThrow(_cursor, "luxMax");
          final int _cursorIndexOfLuxMin = CursorUtil.getColumnIndexOrThrow(_cursor, "luxMin");
          final int _cursorIndexOfDeltaLux = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLux");
          final int _cursorIndexOfSpeedTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "speedTimeUnit");
          final int _cursorIndexOfSpeedTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedTimeSteps");
          final int _cursorIndexOfOffDelayTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offDelayTimeUnit");
          final int _cursorIndexOfOffDelayTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offDelayTimeSteps");
          final int _cursorIndexOfOnDelayTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onDelayTimeUnit");
          final int _cursorIndexOfOnDelayTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onDelayTimeSteps");
          final int _cursorIndexOfRhythmId = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmId");
          final int _cursorIndexOfRhythmId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmId2");
          final int _cursorIndexOfLights = CursorUtil.getColumnIndexOrThrow(_cursor, "lights");
          final int _cursorIndexOfTimeScenes = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScenes");
          final int _cursorIndexOfReload = CursorUtil.getColumnIndexOrThrow(_cursor, "reload");
          final int _cursorIndexOfRestart = CursorUtil.getColumnIndexOrThrow(_cursor, "restart");
          final int _cursorIndexOfSensorPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPriority");
          final int _cursorIndexOfSceneHide = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneHide");
          final int _cursorIndexOfNeedBindGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "needBindGroup");
          final int _cursorIndexOfGroupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "groupAddress");
          // getCount sets the list capacity to the number of rows up front, avoiding regrowth
          // while rows are added.
          final List<SigScene> _result = new ArrayList<SigScene>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpNid;
            _tmpNid = _cursor.getInt(_cursorIndexOfNid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final int _tmpSceneId;
            _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
            final int _tmpSceneType;
            _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
            final int _tmpImageType;
            _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
            final int _tmpSensorAddress;
            _tmpSensorAddress = _cursor.getInt(_cursorIndexOfSensorAddress);
            final int _tmpAllLighting;
            _tmpAllLighting = _cursor.getInt(_cursorIndexOfAllLighting);
            final int _tmpLuxOffEnable;
            _tmpLuxOffEnable = _cursor.getInt(_cursorIndexOfLuxOffEnable);
            final int _tmpLuxOnEnable;
            _tmpLuxOnEnable = _cursor.getInt(_cursorIndexOfLuxOnEnable);
            final int _tmpCurveX1;
            _tmpCurveX1 = _cursor.getInt(_cursorIndexOfCurveX1);
            final int _tmpCurveY1;
            _tmpCurveY1 = _cursor.getInt(_cursorIndexOfCurveY1);
            final int _tmpCurveX2;
            _tmpCurveX2 = _cursor.getInt(_cursorIndexOfCurveX2);
            final int _tmpCurveY2;
            _tmpCurveY2 = _cursor.getInt(_cursorIndexOfCurveY2);
            final int _tmpLuxOffValue;
            _tmpLuxOffValue = _cursor.getInt(_cursorIndexOfLuxOffValue);
            final long _tmpLuxConfigEndTime;
            // luxConfigEndTime is the only numeric column read with getLong, matching its long
            // type in the bean. Every other numeric column is read as an int.
            _tmpLuxConfigEndTime = _cursor.getLong(_cursorIndexOfLuxConfigEndTime);
            final int _tmpLux;
            _tmpLux = _cursor.getInt(_cursorIndexOfLux);
            final int _tmpLuxMax;
            _tmpLuxMax = _cursor.getInt(_cursorIndexOfLuxMax);
            final int _tmpLuxMin;
            _tmpLuxMin = _cursor.getInt(_cursorIndexOfLuxMin);
            final int _tmpDeltaLux;
            _tmpDeltaLux = _cursor.getInt(_cursorIndexOfDeltaLux);
            final int _tmpSpeedTimeUnit;
            _tmpSpeedTimeUnit = _cursor.getInt(_cursorIndexOfSpeedTimeUnit);
            final int _tmpSpeedTimeSteps;
            _tmpSpeedTimeSteps = _cursor.getInt(_cursorIndexOfSpeedTimeSteps);
            final int _tmpOffDelayTimeUnit;
            _tmpOffDelayTimeUnit = _cursor.getInt(_cursorIndexOfOffDelayTimeUnit);
            final int _tmpOffDelayTimeSteps;
            _tmpOffDelayTimeSteps = _cursor.getInt(_cursorIndexOfOffDelayTimeSteps);
            final int _tmpOnDelayTimeUnit;
            _tmpOnDelayTimeUnit = _cursor.getInt(_cursorIndexOfOnDelayTimeUnit);
            final int _tmpOnDelayTimeSteps;
            _tmpOnDelayTimeSteps = _cursor.getInt(_cursorIndexOfOnDelayTimeSteps);
            final int _tmpRhythmId;
            _tmpRhythmId = _cursor.getInt(_cursorIndexOfRhythmId);
            final int _tmpRhythmId2;
            _tmpRhythmId2 = _cursor.getInt(_cursorIndexOfRhythmId2);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLights)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLights);
            }
            final List<SceneLightElement> _tmpLights;
            // A NULL lights column is passed on to the converter as null. Whatever the converter
            // returns for null becomes the bean's light list.
            _tmpLights = __meshTypeConverters.fromJsonToSceneLightElement(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimeScenes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTimeScenes);
            }
            final List<SceneTime> _tmpTimeScenes;
            _tmpTimeScenes = __meshTypeConverters.fromJsonToSceneTime(_tmp_1);
            final int _tmpReload;
            _tmpReload = _cursor.getInt(_cursorIndexOfReload);
            final int _tmpRestart;
            _tmpRestart = _cursor.getInt(_cursorIndexOfRestart);
            final int _tmpSensorPriority;
            _tmpSensorPriority = _cursor.getInt(_cursorIndexOfSensorPriority);
            final int _tmpSceneHide;
            _tmpSceneHide = _cursor.getInt(_cursorIndexOfSceneHide);
            final int _tmpNeedBindGroup;
            _tmpNeedBindGroup = _cursor.getInt(_cursorIndexOfNeedBindGroup);
            final int _tmpGroupAddress;
            _tmpGroupAddress = _cursor.getInt(_cursorIndexOfGroupAddress);
            final SigScene _item;
            // The constructor does not take the id, so it is set separately below. Arguments
            // follow the constructor's parameter order, which is not the same as the column order
            // used when binding.
            _item = new SigScene(_tmpNid,_tmpName,_tmpImage,_tmpSceneId,_tmpSceneType,_tmpImageType,_tmpSensorAddress,_tmpAllLighting,_tmpLuxOffEnable,_tmpLuxOnEnable,_tmpCurveX1,_tmpCurveX2,_tmpCurveY1,_tmpCurveY2,_tmpLuxOffValue,_tmpLuxConfigEndTime,_tmpLux,_tmpLuxMax,_tmpLuxMin,_tmpDeltaLux,_tmpSpeedTimeUnit,_tmpSpeedTimeSteps,_tmpOffDelayTimeUnit,_tmpOffDelayTimeSteps,_tmpOnDelayTimeUnit,_tmpOnDelayTimeSteps,_tmpRhythmId,_tmpRhythmId2,_tmpLights,_tmpTimeScenes,_tmpSensorPriority,_tmpSceneHide,_tmpReload,_tmpRestart,_tmpNeedBindGroup,_tmpGroupAddress);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Without this call the bean would keep its default id, and a later update or delete
            // through the adapters would target the wrong row.
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the pooled statement when the callable is garbage-collected, not after each run,
      // keeps it valid for every subscription of the same Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking version of the nid query. It returns the list directly on the calling thread and
   * releases the pooled statement as soon as the read finishes.
   */
  @Override
  public List<SigScene> selectAllByNidNoRx(int nid) {
    // Ordered by sceneId, so scenes come back in ascending scene number; the Maybe version orders
    // by name instead.
    final String _sql = "SELECT * FROM sig_scene WHERE nid=? order by sceneId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    // This check runs before the query, so a call from inside a suspending transaction fails
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSensorAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorAddress");
      final int _cursorIndexOfAllLighting = CursorUtil.getColumnIndexOrThrow(_cursor, "allLighting");
      final int _cursorIndexOfLuxOffEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffEnable");
      final int _cursorIndexOfLuxOnEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOnEnable");
      final int _cursorIndexOfCurveX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveX1");
      final int _cursorIndexOfCurveY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveY1");
      final int _cursorIndexOfCurveX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveX2");
      final int _cursorIndexOfCurveY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveY2");
      final int _cursorIndexOfLuxOffValue = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffValue");
      final int _cursorIndexOfLuxConfigEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "luxConfigEndTime");
      final int _cursorIndexOfLux = CursorUtil.getColumnIndexOrThrow(_cursor, "lux");
      final int _cursorIndexOfLuxMax = CursorUtil.getColumnIndexOrThrow(_cursor, "luxMax");
      final int _cursorIndexOfLuxMin = CursorUtil.getColumnIndexOrThrow(_cursor, "luxMin");
      final int _cursorIndexOfDeltaLux = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLux");
      final int _cursorIndexOfSpeedTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "speedTimeUnit");
      final int _cursorIndexOfSpeedTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedTimeSteps");
      final int _cursorIndexOfOffDelayTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offDelayTimeUnit");
      final int _cursorIndexOfOffDelayTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offDelayTimeSteps");
      final int _cursorIndexOfOnDelayTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onDelayTimeUnit");
      final int _cursorIndexOfOnDelayTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onDelayTimeSteps");
      final int _cursorIndexOfRhythmId = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmId");
      final int _cursorIndexOfRhythmId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmId2");
      final int _cursorIndexOfLights = CursorUtil.getColumnIndexOrThrow(_cursor, "lights");
      final int _cursorIndexOfTimeScenes = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScenes");
      final int _cursorIndexOfReload = CursorUtil.getColumnIndexOrThrow(_cursor, "reload");
      final int _cursorIndexOfRestart = CursorUtil.getColumnIndexOrThrow(_cursor, "restart");
      final int _cursorIndexOfSensorPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPriority");
      final int _cursorIndexOfSceneHide = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneHide");
      final int _cursorIndexOfNeedBindGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "needBindGroup");
      final int _cursorIndexOfGroupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "groupAddress");
      final List<SigScene> _result = new ArrayList<SigScene>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpSceneId;
        _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
        final int _tmpSceneType;
        _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        final int _tmpImageType;
        _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
        final int _tmpSensorAddress;
        _tmpSensorAddress = _cursor.getInt(_cursorIndexOfSensorAddress);
        final int _tmpAllLighting;
        _tmpAllLighting = _cursor.getInt(_cursorIndexOfAllLighting);
        final int _tmpLuxOffEnable;
        _tmpLuxOffEnable = _cursor.getInt(_cursorIndexOfLuxOffEnable);
        final int _tmpLuxOnEnable;
        _tmpLuxOnEnable = _cursor.getInt(_cursorIndexOfLuxOnEnable);
        final int _tmpCurveX1;
        _tmpCurveX1 = _cursor.getInt(_cursorIndexOfCurveX1);
        final int _tmpCurveY1;
        _tmpCurveY1 = _cursor.getInt(_cursorIndexOfCurveY1);
        final int _tmpCurveX2;
        _tmpCurveX2 = _cursor.getInt(_cursorIndexOfCurveX2);
        final int _tmpCurveY2;
        _tmpCurveY2 = _cursor.getInt(_cursorIndexOfCurveY2);
        final int _tmpLuxOffValue;
        _tmpLuxOffValue = _cursor.getInt(_cursorIndexOfLuxOffValue);
        final long _tmpLuxConfigEndTime;
        _tmpLuxConfigEndTime = _cursor.getLong(_cursorIndexOfLuxConfigEndTime);
        final int _tmpLux;
        _tmpLux = _cursor.getInt(_cursorIndexOfLux);
        final int _tmpLuxMax;
        _tmpLuxMax = _cursor.getInt(_cursorIndexOfLuxMax);
        final int _tmpLuxMin;
        _tmpLuxMin = _cursor.getInt(_cursorIndexOfLuxMin);
        final int _tmpDeltaLux;
        _tmpDeltaLux = _cursor.getInt(_cursorIndexOfDeltaLux);
        final int _tmpSpeedTimeUnit;
        _tmpSpeedTimeUnit = _cursor.getInt(_cursorIndexOfSpeedTimeUnit);
        final int _tmpSpeedTimeSteps;
        _tmpSpeedTimeSteps = _cursor.getInt(_cursorIndexOfSpeedTimeSteps);
        final int _tmpOffDelayTimeUnit;
        _tmpOffDelayTimeUnit = _cursor.getInt(_cursorIndexOfOffDelayTimeUnit);
        final int _tmpOffDelayTimeSteps;
        _tmpOffDelayTimeSteps = _cursor.getInt(_cursorIndexOfOffDelayTimeSteps);
        final int _tmpOnDelayTimeUnit;
        _tmpOnDelayTimeUnit = _cursor.getInt(_cursorIndexOfOnDelayTimeUnit);
        final int _tmpOnDelayTimeSteps;
        _tmpOnDelayTimeSteps = _cursor.getInt(_cursorIndexOfOnDelayTimeSteps);
        final int _tmpRhythmId;
        _tmpRhythmId = _cursor.getInt(_cursorIndexOfRhythmId);
        final int _tmpRhythmId2;
        _tmpRhythmId2 = _cursor.getInt(_cursorIndexOfRhythmId2);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLights)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLights);
        }
        final List<SceneLightElement> _tmpLights;
        _tmpLights = __meshTypeConverters.fromJsonToSceneLightElement(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimeScenes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTimeScenes);
        }
        final List<SceneTime> _tmpTimeScenes;
        _tmpTimeScenes = __meshTypeConverters.fromJsonToSceneTime(_tmp_1);
        final int _tmpReload;
        _tmpReload = _cursor.getInt(_cursorIndexOfReload);
        final int _tmpRestart;
        _tmpRestart = _cursor.getInt(_cursorIndexOfRestart);
        final int _tmpSensorPriority;
        _tmpSensorPriority = _cursor.getInt(_cursorIndexOfSensorPriority);
        final int _tmpSceneHide;
        _tmpSceneHide = _cursor.getInt(_cursorIndexOfSceneHide);
        final int _tmpNeedBindGroup;
        _tmpNeedBindGroup = _cursor.getInt(_cursorIndexOfNeedBindGroup);
        final int _tmpGroupAddress;
        _tmpGroupAddress = _cursor.getInt(_cursorIndexOfGroupAddress);
        final SigScene _item;
        _item = new SigScene(_tmpNid,_tmpName,_tmpImage,_tmpSceneId,_tmpSceneType,_tmpImageType,_tmpSensorAddress,_tmpAllLighting,_tmpLuxOffEnable,_tmpLuxOnEnable,_tmpCurveX1,_tmpCurveX2,_tmpCurveY1,_tmpCurveY2,_tmpLuxOffValue,_tmpLuxConfigEndTime,_tmpLux,_tmpLuxMax,_tmpLuxMin,_tmpDeltaLux,_tmpSpeedTimeUnit,_tmpSpeedTimeSteps,_tmpOffDelayTimeUnit,_tmpOffDelayTimeSteps,_tmpOnDelayTimeUnit,_tmpOnDelayTimeSteps,_tmpRhythmId,_tmpRhythmId2,_tmpLights,_tmpTimeScenes,_tmpSensorPriority,_tmpSceneHide,_tmpReload,_tmpRestart,_tmpNeedBindGroup,_tmpGroupAddress);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released together with the cursor because it is used only once, unlike
      // the Maybe variants that keep theirs for re-subscription.
      _statement.release();
    }
  }

  /**
   * Returns the name of the first row matching both nid and sceneId. Without ORDER BY, which row
   * comes first among duplicates is not defined.
   */
  @Override
  public String selectNameByNidAndSceneId(int nid, int sceneId) {
    final String _sql = "SELECT name FROM sig_scene WHERE nid=? AND sceneId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sceneId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null is returned both when no row matches and when the matching row's name is NULL, so
      // callers cannot tell the two cases apart from the result.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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
   * Maybe form of the name lookup. Because fromCallable turns a null result into completion, a
   * missing row or a NULL name completes empty instead of emitting.
   */
  @Override
  public Maybe<String> selectNameByNidAndSceneIdRx(int nid, int sceneId) {
    final String _sql = "SELECT name FROM sig_scene WHERE nid=? AND sceneId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sceneId);
    // The arguments are bound before the Maybe is created, so each subscription reads with the nid
    // and sceneId given at call time.
    return Maybe.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          // Returning null here ends the Maybe with onComplete and no value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * COUNT(*) always yields exactly one non-NULL row, so in practice this returns the number of
   * matching scenes, 0 when nid has none.
   */
  @Override
  public Long selectCountByNid(int nid) {
    final String _sql = "SELECT COUNT(*) FROM sig_scene WHERE nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // The null branches follow the general pattern for a boxed result; the count itself is a
      // plain number read with getLong.
      if(_cursor.moveToFirst()) {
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
   * Returns the full bean for a nid and sceneId pair, or null when no row matches. If several rows
   * match, only the first one read is mapped.
   */
  @Override
  public SigScene selectSceneByNidAndScene(int nid, int sceneId) {
    // SELECT * with no ORDER BY, so among duplicate pairs the row returned depends on SQLite's
    // scan order.
    final String _sql = "SELECT * FROM sig_scene WHERE nid=? AND sceneId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sceneId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
      final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSensorAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorAddress");
      final int _cursorIndexOfAllLighting = CursorUtil.getColumnIndexOrThrow(_cursor, "allLighting");
      final int _cursorIndexOfLuxOffEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffEnable");
      final int _cursorIndexOfLuxOnEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOnEnable");
      final int _cursorIndexOfCurveX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveX1");
      final int _cursorIndexOfCurveY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveY1");
      final int _cursorIndexOfCurveX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveX2");
      final int _cursorIndexOfCurveY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveY2");
      final int _cursorIndexOfLuxOffValue = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffValue");
      final int _cursorIndexOfLuxConfigEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "luxConfigEndTime");
      final int _cursorIndexOfLux = CursorUtil.getColumnIndexOrThrow(_cursor, "lux");
      final int _cursorIndexOfLuxMax = CursorUtil.getColumnIndexOrThrow(_cursor, "luxMax");
      final int _cursorIndexOfLuxMin = CursorUtil.getColumnIndexOrThrow(_cursor, "luxMin");
      final int _cursorIndexOfDeltaLux = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLux");
      final int _cursorIndexOfSpeedTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "speedTimeUnit");
      final int _cursorIndexOfSpeedTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedTimeSteps");
      final int _cursorIndexOfOffDelayTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offDelayTimeUnit");
      final int _cursorIndexOfOffDelayTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offDelayTimeSteps");
      final int _cursorIndexOfOnDelayTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onDelayTimeUnit");
      final int _cursorIndexOfOnDelayTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onDelayTimeSteps");
      final int _cursorIndexOfRhythmId = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmId");
      final int _cursorIndexOfRhythmId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "rhythmId2");
      final int _cursorIndexOfLights = CursorUtil.getColumnIndexOrThrow(_cursor, "lights");
      final int _cursorIndexOfTimeScenes = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScenes");
      final int _cursorIndexOfReload = CursorUtil.getColumnIndexOrThrow(_cursor, "reload");
      final int _cursorIndexOfRestart = CursorUtil.getColumnIndexOrThrow(_cursor, "restart");
      final int _cursorIndexOfSensorPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPriority");
      final int _cursorIndexOfSceneHide = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneHide");
      final int _cursorIndexOfNeedBindGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "needBindGroup");
      final int _cursorIndexOfGroupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "groupAddress");
      final SigScene _result;
      // moveToFirst is false on an empty result, which leads to the null return below instead of
      // building a bean.
      if(_cursor.moveToFirst()) {
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpSceneId;
        _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
        final int _tmpSceneType;
        _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        final int _tmpImageType;
        _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
        final int _tmpSensorAddress;
        _tmpSensorAddress = _cursor.getInt(_cursorIndexOfSensorAddress);
        final int _tmpAllLighting;
        _tmpAllLighting = _cursor.getInt(_cursorIndexOfAllLighting);
        final int _tmpLuxOffEnable;
        _tmpLuxOffEnable = _cursor.getInt(_cursorIndexOfLuxOffEnable);
        final int _tmpLuxOnEnable;
        _tmpLuxOnEnable = _cursor.getInt(_cursorIndexOfLuxOnEnable);
        final int _tmpCurveX1;
        _tmpCurveX1 = _cursor.getInt(_cursorIndexOfCurveX1);
        final int _tmpCurveY1;
        _tmpCurveY1 = _cursor.getInt(_cursorIndexOfCurveY1);
        final int _tmpCurveX2;
        _tmpCurveX2 = _cursor.getInt(_cursorIndexOfCurveX2);
        final int _tmpCurveY2;
        _tmpCurveY2 = _cursor.getInt(_cursorIndexOfCurveY2);
        final int _tmpLuxOffValue;
        _tmpLuxOffValue = _cursor.getInt(_cursorIndexOfLuxOffValue);
        final long _tmpLuxConfigEndTime;
        _tmpLuxConfigEndTime = _cursor.getLong(_cursorIndexOfLuxConfigEndTime);
        final int _tmpLux;
        _tmpLux = _cursor.getInt(_cursorIndexOfLux);
        final int _tmpLuxMax;
        _tmpLuxMax = _cursor.getInt(_cursorIndexOfLuxMax);
        final int _tmpLuxMin;
        _tmpLuxMin = _cursor.getInt(_cursorIndexOfLuxMin);
        final int _tmpDeltaLux;
        _tmpDeltaLux = _cursor.getInt(_cursorIndexOfDeltaLux);
        final int _tmpSpeedTimeUnit;
        _tmpSpeedTimeUnit = _cursor.getInt(_cursorIndexOfSpeedTimeUnit);
        final int _tmpSpeedTimeSteps;
        _tmpSpeedTimeSteps = _cursor.getInt(_cursorIndexOfSpeedTimeSteps);
        final int _tmpOffDelayTimeUnit;
        _tmpOffDelayTimeUnit = _cursor.getInt(_cursorIndexOfOffDelayTimeUnit);
        final int _tmpOffDelayTimeSteps;
        _tmpOffDelayTimeSteps = _cursor.getInt(_cursorIndexOfOffDelayTimeSteps);
        final int _tmpOnDelayTimeUnit;
        _tmpOnDelayTimeUnit = _cursor.getInt(_cursorIndexOfOnDelayTimeUnit);
        final int _tmpOnDelayTimeSteps;
        _tmpOnDelayTimeSteps = _cursor.getInt(_cursorIndexOfOnDelayTimeSteps);
        final int _tmpRhythmId;
        _tmpRhythmId = _cursor.getInt(_cursorIndexOfRhythmId);
        final int _tmpRhythmId2;
        _tmpRhythmId2 = _cursor.getInt(_cursorIndexOfRhythmId2);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLights)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLights);
        }
        final List<SceneLightElement> _tmpLights;
        _tmpLights = __meshTypeConverters.fromJsonToSceneLightElement(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimeScenes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTimeScenes);
        }
        final List<SceneTime> _tmpTimeScenes;
        _tmpTimeScenes = __meshTypeConverters.fromJsonToSceneTime(_tmp_1);
        final int _tmpReload;
        _tmpReload = _cursor.getInt(_cursorIndexOfReload);
        final int _tmpRestart;
        _tmpRestart = _cursor.getInt(_cursorIndexOfRestart);
        final int _tmpSensorPriority;
        _tmpSensorPriority = _cursor.getInt(_cursorIndexOfSensorPriority);
        final int _tmpSceneHide;
        _tmpSceneHide = _cursor.getInt(_cursorIndexOfSceneHide);
        final int _tmpNeedBindGroup;
        _tmpNeedBindGroup = _cursor.getInt(_cursorIndexOfNeedBindGroup);
        final int _tmpGroupAddress;
        _tmpGroupAddress = _cursor.getInt(_cursorIndexOfGroupAddress);
        _result = new SigScene(_tmpNid,_tmpName,_tmpImage,_tmpSceneId,_tmpSceneType,_tmpImageType,_tmpSensorAddress,_tmpAllLighting,_tmpLuxOffEnable,_tmpLuxOnEnable,_tmpCurveX1,_tmpCurveX2,_tmpCurveY1,_tmpCurveY2,_tmpLuxOffValue,_tmpLuxConfigEndTime,_tmpLux,_tmpLuxMax,_tmpLuxMin,_tmpDeltaLux,_tmpSpeedTimeUnit,_tmpSpeedTimeSteps,_tmpOffDelayTimeUnit,_tmpOffDelayTimeSteps,_tmpOnDelayTimeUnit,_tmpOnDelayTimeSteps,_tmpRhythmId,_tmpRhythmId2,_tmpLights,_tmpTimeScenes,_tmpSensorPriority,_tmpSceneHide,_tmpReload,_tmpRestart,_tmpNeedBindGroup,_tmpGroupAddress);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // Callers must check for null, because the return type is a plain SigScene, not an
        // Optional or a Maybe.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the largest sceneId for a nid, ignoring ids of 60000 and above. For example, with scenes
   * 3, 7 and 60001 under one nid the result is 7.
   */
  @Override
  public int selectMaxSceneIdByNid(int nid) {
    // The upper bound keeps ids from 60000 upward out of the maximum, so they do not count when
    // working out the highest id in use.
    final String _sql = "SELECT max(sceneId) FROM sig_scene WHERE nid=? and sceneId < 60000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The value is read as a primitive int with no isNull check. The else branch returning 0 is
      // taken only if the cursor has no row at all.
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

  /**
   * Counts scenes of one nid whose needBindGroup and groupAddress both equal the given values. For
   * example, arguments (2, 1, 49153) count rows with nid 2, needBindGroup 1 and groupAddress
   * 49153.
   */
  @Override
  public Long selectNeedBindGroupSceneCount(int nid, int needBindGroup, int groupAddress) {
    // The three placeholders are bound in order 1, 2, 3, matching nid, needBindGroup and
    // groupAddress as they appear in the WHERE clause.
    final String _sql = "SELECT COUNT(*) FROM sig_scene WHERE nid=? and needBindGroup=? and groupAddress=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, needBindGroup);
    _argIndex = 3;
    _statement.bindLong(_argIndex, groupAddress);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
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
   * Returns an empty list because MeshTypeConverters is created directly in a field here, so no
   * converter instance has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
