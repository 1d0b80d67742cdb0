/*
 * Stores and reads motion sensor element records in the motion_sensor_element table through Room,
 * mapping the table's 34 columns to getters on write and back into a MotionSensorElement on read.
 * The constructor builds one insertion adapter, a delete adapter, an update adapter and three
 * shared statements, all tied to the single database in __db and reused by every call. insert,
 * insertList, delete and update return RxJava Maybe sources, so nothing touches the database until
 * a subscriber subscribes, and the work then runs in its own transaction on the subscribing
 * thread. The other writes and every query run synchronously on the caller's thread: each acquires
 * a statement, binds arguments by position, executes, and releases the statement in a finally
 * block. Rows are selected by nid, alone or together with mainUnicast, unicast or roomId.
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

import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement;

/**
 * Implements MotionSensorElementDao over a RoomDatabase. Apart from the reusable statement
 * objects, an instance holds no per-call state, so one instance can serve every caller of the same
 * database. Column names in the SQL strings must match the table schema exactly. Reads look each
 * column up by name and throw when one is missing, and writes bind by position against the column
 * list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MotionSensorElementDao_Impl implements MotionSensorElementDao {
  // Database that every adapter, shared statement and query in this class runs against. The begin,
  // mark-successful and end transaction calls in each write method are made on it.
  private final RoomDatabase __db;

  // Writes a whole MotionSensorElement with INSERT OR REPLACE. It is shared by insert, for one
  // element, and by insertList, for a batch.
  private final EntityInsertionAdapter<MotionSensorElement> __insertionAdapterOfMotionSensorElement;

  // Deletes a single row matched only by the entity's id. Every other field of the passed object
  // is ignored when choosing the row.
  private final EntityDeletionOrUpdateAdapter<MotionSensorElement> __deletionAdapterOfMotionSensorElement;

  // Rewrites all 34 columns of the row whose id equals the entity's id. The SQL uses OR ABORT
  // rather than REPLACE.
  private final EntityDeletionOrUpdateAdapter<MotionSensorElement> __updateAdapterOfMotionSensorElement;

  // Reusable two-argument statement that changes only publishAddress for one id and leaves the
  // other columns as they are. It is cheaper than a full update when only that value has changed.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePublishAddressById;

  // Reusable statement with no arguments. It clears the whole table regardless of nid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable one-argument statement that clears the rows of a single nid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

  // Builds every statement holder once against the given database. The SQL is not executed here;
  // each holder supplies its query text through createQuery when a caller acquires it.
  public MotionSensorElementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the INSERT text with a bind routine. For every element it is
    // given, it binds that element into the statement and executes it.
    this.__insertionAdapterOfMotionSensorElement = new EntityInsertionAdapter<MotionSensorElement>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholder list follow the same order, so placeholder n always
        // receives bind index n below. The id placeholder is wrapped in nullif(?, 0). An id of 0
        // is written as NULL, which lets SQLite assign a fresh key when id is an INTEGER PRIMARY
        // KEY. A nonzero id such as 7 is written as 7, and through OR REPLACE it displaces any
        // existing row that conflicts on that key.
        return "INSERT OR REPLACE INTO `motion_sensor_element` (`publishAddress`,`hfType`,`pirType`,`t1FadeOnTimeUnit`,`t1FadeOnTimeSteps`,`t1TimeUnit`,`t1TimeSteps`,`t1FadeOffTimeUnit`,`t1FadeOffTimeSteps`,`t2TimeUnit`,`t2TimeSteps`,`autoType`,`manualClear`,`activeType`,`hfRange`,`pirRange`,`invalidRange`,`t1Scene1`,`t1Scene2`,`t2Scene1`,`t2Scene2`,`corridorEnable`,`sensorLockTimeUnit`,`sensorLockTimeSteps`,`ledEnable`,`powerOnAutoSend`,`id`,`deviceKey`,`unicast`,`mainUnicast`,`roomId`,`nid`,`name`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotionSensorElement value) {
        // Indices 1 to 26 carry the sensor settings as integers, in exactly the order of the
        // column list. If a column is moved in the SQL without moving its bind here, values are
        // stored in the wrong columns and no error is raised.
        stmt.bindLong(1, value.getPublishAddress());
        stmt.bindLong(2, value.getHfType());
        stmt.bindLong(3, value.getPirType());
        stmt.bindLong(4, value.getT1FadeOnTimeUnit());
        stmt.bindLong(5, value.getT1FadeOnTimeSteps());
        stmt.bindLong(6, value.getT1TimeUnit());
        stmt.bindLong(7, value.getT1TimeSteps());
        stmt.bindLong(8, value.getT1FadeOffTimeUnit());
        stmt.bindLong(9, value.getT1FadeOffTimeSteps());
        stmt.bindLong(10, value.getT2TimeUnit());
        stmt.bindLong(11, value.getT2TimeSteps());
        stmt.bindLong(12, value.getAutoType());
        stmt.bindLong(13, value.getManualClear());
        stmt.bindLong(14, value.getActiveType());
        stmt.bindLong(15, value.getHfRange());
        stmt.bindLong(16, value.getPirRange());
        stmt.bindLong(17, value.getInvalidRange());
        stmt.bindLong(18, value.getT1Scene1());
        stmt.bindLong(19, value.getT1Scene2());
        stmt.bindLong(20, value.getT2Scene1());
        stmt.bindLong(21, value.getT2Scene2());
        stmt.bindLong(22, value.getCorridorEnable());
        stmt.bindLong(23, value.getSensorLockTimeUnit());
        stmt.bindLong(24, value.getSensorLockTimeSteps());
        stmt.bindLong(25, value.getLedEnable());
        stmt.bindLong(26, value.getPowerOnAutoSend());
        // Index 27 feeds the nullif(?, 0) placeholder, so an element whose id is 0 reaches the
        // table as NULL at this point and not as 0.
        stmt.bindLong(27, value.getId());
        // deviceKey, name and image are the three string columns. A null string is bound with
        // bindNull because bindString does not accept null; the stored value is then SQL NULL,
        // which the readers below turn back into a Java null.
        if (value.getDeviceKey() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDeviceKey());
        }
        // Indices 29 to 32 hold unicast, mainUnicast, roomId and nid. These are the values that
        // the query and delete methods later filter on.
        stmt.bindLong(29, value.getUnicast());
        stmt.bindLong(30, value.getMainUnicast());
        stmt.bindLong(31, value.getRoomId());
        stmt.bindLong(32, value.getNid());
        if (value.getName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getImage());
        }
      }
    };
    // The delete adapter reads only the key from the entity it receives. handle reports how many
    // rows were removed, although delete below does not pass that count on.
    this.__deletionAdapterOfMotionSensorElement = new EntityDeletionOrUpdateAdapter<MotionSensorElement>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `motion_sensor_element` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotionSensorElement value) {
        // Only the id is bound. An element whose id is 0, or whose id is not in the table,
        // therefore deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter binds all 34 columns and then the key again for the WHERE clause, which
    // gives 35 placeholders in total.
    this.__updateAdapterOfMotionSensorElement = new EntityDeletionOrUpdateAdapter<MotionSensorElement>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and undo its change, instead of
        // removing the conflicting row as REPLACE would. The SET list includes id itself, but it
        // receives the same value as the WHERE id, so this path never changes a row's key.
        return "UPDATE OR ABORT `motion_sensor_element` SET `publishAddress` = ?,`hfType` = ?,`pirType` = ?,`t1FadeOnTimeUnit` = ?,`t1FadeOnTimeSteps` = ?,`t1TimeUnit` = ?,`t1TimeSteps` = ?,`t1FadeOffTimeUnit` = ?,`t1FadeOffTimeSteps` = ?,`t2TimeUnit` = ?,`t2TimeSteps` = ?,`autoType` = ?,`manualClear` = ?,`activeType` = ?,`hfRange` = ?,`pirRange` = ?,`invalidRange` = ?,`t1Scene1` = ?,`t1Scene2` = ?,`t2Scene1` = ?,`t2Scene2` = ?,`corridorEnable` = ?,`sensorLockTimeUnit` = ?,`sensorLockTimeSteps` = ?,`ledEnable` = ?,`powerOnAutoSend` = ?,`id` = ?,`deviceKey` = ?,`unicast` = ?,`mainUnicast` = ?,`roomId` = ?,`nid` = ?,`name` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotionSensorElement value) {
        // Indices 1 to 34 mirror the insert binding. The one difference is that id at 27 is bound
        // as is, without the nullif wrapper, so an id of 0 stays 0 and can only match a row whose
        // id is 0.
        stmt.bindLong(1, value.getPublishAddress());
        stmt.bindLong(2, value.getHfType());
        stmt.bindLong(3, value.getPirType());
        stmt.bindLong(4, value.getT1FadeOnTimeUnit());
        stmt.bindLong(5, value.getT1FadeOnTimeSteps());
        stmt.bindLong(6, value.getT1TimeUnit());
        stmt.bindLong(7, value.getT1TimeSteps());
        stmt.bindLong(8, value.getT1FadeOffTimeUnit());
        stmt.bindLong(9, value.getT1FadeOffTimeSteps());
        stmt.bindLong(10, value.getT2TimeUnit());
        stmt.bindLong(11, value.getT2TimeSteps());
        stmt.bindLong(12, value.getAutoType());
        stmt.bindLong(13, value.getManualClear());
        stmt.bindLong(14, value.getActiveType());
        stmt.bindLong(15, value.getHfRange());
        stmt.bindLong(16, value.getPirRange());
        stmt.bindLong(17, value.getInvalidRange());
        stmt.bindLong(18, value.getT1Scene1());
        stmt.bindLong(19, value.getT1Scene2());
        stmt.bindLong(20, value.getT2Scene1());
        stmt.bindLong(21, value.getT2Scene2());
        stmt.bindLong(22, value.getCorridorEnable());
        stmt.bindLong(23, value.getSensorLockTimeUnit());
        stmt.bindLong(24, value.getSensorLockTimeSteps());
        stmt.bindLong(25, value.getLedEnable());
        stmt.bindLong(26, value.getPowerOnAutoSend());
        stmt.bindLong(27, value.getId());
        if (value.getDeviceKey() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDeviceKey());
        }
        stmt.bindLong(29, value.getUnicast());
        stmt.bindLong(30, value.getMainUnicast());
        stmt.bindLong(31, value.getRoomId());
        stmt.bindLong(32, value.getNid());
        if (value.getName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getImage());
        }
        // Index 35 is the WHERE id. With id 12, both index 27 and index 35 are 12, so row 12 is
        // rewritten in place and keeps key 12. If no row has that id, zero rows change and nothing
        // is thrown.
        stmt.bindLong(35, value.getId());
      }
    };
    this.__preparedStmtOfUpdatePublishAddressById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is publishAddress and the second is id, which matches the bind
        // order in updatePublishAddressById.
        final String _query = "UPDATE motion_sensor_element SET publishAddress=?  WHERE  id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of every nid is removed.
        final String _query = "DELETE FROM motion_sensor_element";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose nid equals the single bound argument are removed. Rows of other nid
        // values stay.
        final String _query = "DELETE FROM motion_sensor_element WHERE nid =?";
        return _query;
      }
    };
  }

  // Returns a Maybe that, once subscribed, inserts or replaces the element in its own transaction
  // and emits the row id reported by insertAndReturnId. When the element's id is 0 the key may be
  // assigned by SQLite, so the emitted value is how the caller learns the stored key. The element
  // object itself is not changed here.
  @Override
  public Maybe<Long> insert(final MotionSensorElement bean) {
    // fromCallable defers the work to subscription. Calling insert without subscribing writes
    // nothing, and each separate subscription runs the insert again.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally rolls the insert back. The exception then reaches the subscriber through
        // onError.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfMotionSensorElement.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts every element of the list inside one transaction, so a failure on any row rolls back
  // the whole batch. An empty list writes nothing and still completes.
  @Override
  public Maybe<Void> insertList(final List<MotionSensorElement> lists) {
    // The Callable returns null, which RxJava treats as an empty Maybe. Subscribers see onComplete
    // and never onSuccess.
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element passes through the same bind routine as a single insert, so the OR
          // REPLACE and nullif rules apply to every row. A later element with the same nonzero id
          // as an earlier one replaces it inside the same batch.
          __insertionAdapterOfMotionSensorElement.insert(lists);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes the row matching the element's id when subscribed and completes empty. The count
  // returned by handle is discarded, so a subscriber cannot tell whether a row was actually
  // removed.
  @Override
  public Maybe<Void> delete(final MotionSensorElement bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A thrown exception skips setTransactionSuccessful below, so the transaction is rolled
          // back and the error is delivered to the subscriber.
          __deletionAdapterOfMotionSensorElement.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Rewrites the stored row for the element's id when subscribed and completes empty. An id that
  // matches no row also completes normally without a change.
  @Override
  public Maybe<Void> update(final MotionSensorElement bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint failure under OR ABORT throws out of handle. The transaction is then
          // rolled back and the failure surfaces as onError.
          __updateAdapterOfMotionSensorElement.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking update of one column that runs on the caller's thread, not through Rx. For example,
  // publishAddress 5 with id 9 sets publishAddress to 5 on row 9 only.
  @Override
  public void updatePublishAddressById(int publishAddress, int id) {
    // Room's guard that throws if this blocking call is made from within a suspending transaction.
    // It runs before any statement is taken.
    __db.assertNotSuspendingTransaction();
    // The acquired statement belongs to this call until it is released in the finally below.
    // Because of that, its arguments can be bound before the transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePublishAddressById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, publishAddress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which is discarded here. An
      // unknown id changes 0 rows without any error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. The release call comes after
      // it, so the statement is handed back whether the update succeeded or threw.
      __db.endTransaction();
      __preparedStmtOfUpdatePublishAddressById.release(_stmt);
    }
  }

  // Synchronously empties the whole table in one transaction on the caller's thread.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // A failure during the delete leaves the table untouched, because the transaction ends
      // without being marked successful. The statement is still released.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Synchronously deletes every row of one nid. With nid 3, all rows whose nid is 3 go and rows
  // with nid 4 stay.
  @Override
  public void deleteAllByNid(int nid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByNid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, nid);
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned. A nid with no rows completes without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByNid.release(_stmt);
    }
  }

  // Synchronous lookup of one element by nid and mainUnicast, returning null when nothing matches.
  // The SQL has neither ORDER BY nor LIMIT. If several rows share the pair, only the row the
  // cursor yields first is returned; selectAllByNidAndMainUnicast runs the same filter and returns
  // all of them.
  @Override
  public MotionSensorElement selectByNidAndMainUnicast(final int nid, final int mainUnicast) {
    final String _sql = "SELECT * FROM motion_sensor_element WHERE nid =? AND mainUnicast=?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for two arguments. It goes back to
    // the pool through release in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, and null passes no cancellation
    // signal. The cursor stays open until the finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name rather than by position, so the column order of SELECT
      // * does not matter. A renamed or missing column throws here, before any row is read.
      final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
      final int _cursorIndexOfHfType = CursorUtil.getColumnIndexOrThrow(_cursor, "hfType");
      final int _cursorIndexOfPirType = CursorUtil.getColumnIndexOrThrow(_cursor, "pirType");
      final int _cursorIndexOfT1FadeOnTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeUnit");
      final int _cursorIndexOfT1FadeOnTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeSteps");
      final int _cursorIndexOfT1TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeUnit");
      final int _cursorIndexOfT1TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeSteps");
      final int _cursorIndexOfT1FadeOffTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeUnit");
      final int _cursorIndexOfT1FadeOffTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeSteps");
      final int _cursorIndexOfT2TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeUnit");
      final int _cursorIndexOfT2TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeSteps");
      final int _cursorIndexOfAutoType = CursorUtil.getColumnIndexOrThrow(_cursor, "autoType");
      final int _cursorIndexOfManualClear = CursorUtil.getColumnIndexOrThrow(_cursor, "manualClear");
      final int _cursorIndexOfActiveType = CursorUtil.getColumnIndexOrThrow(_cursor, "activeType");
      final int _cursorIndexOfHfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "hfRange");
      final int _cursorIndexOfPirRange = CursorUtil.getColumnIndexOrThrow(_cursor, "pirRange");
      final int _cursorIndexOfInvalidRange = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidRange");
      final int _cursorIndexOfT1Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene1");
      final int _cursorIndexOfT1Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene2");
      final int _cursorIndexOfT2Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene1");
      final int _cursorIndexOfT2Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene2");
      final int _cursorIndexOfCorridorEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorEnable");
      final int _cursorIndexOfSensorLockTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorLockTimeUnit");
      final int _cursorIndexOfSensorLockTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorLockTimeSteps");
      final int _cursorIndexOfLedEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ledEnable");
      final int _cursorIndexOfPowerOnAutoSend = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnAutoSend");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final MotionSensorElement _result;
      // moveToFirst returns false for an empty result, which is the only way this method returns
      // null.
      if(_cursor.moveToFirst()) {
        final int _tmpPublishAddress;
        // Integer columns are read with getInt and have no null check. Only deviceKey, name and
        // image are tested with isNull below.
        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
        final int _tmpHfType;
        _tmpHfType = _cursor.getInt(_cursorIndexOfHfType);
        final int _tmpPirType;
        _tmpPirType = _cursor.getInt(_cursorIndexOfPirType);
        final int _tmpT1FadeOnTimeUnit;
        _tmpT1FadeOnTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOnTimeUnit);
        final int _tmpT1FadeOnTimeSteps;
        _tmpT1FadeOnTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOnTimeSteps);
        final int _tmpT1TimeUnit;
        _tmpT1TimeUnit = _cursor.getInt(_cursorIndexOfT1TimeUnit);
        final int _tmpT1TimeSteps;
        _tmpT1TimeSteps = _cursor.getInt(_cursorIndexOfT1TimeSteps);
        final int _tmpT1FadeOffTimeUnit;
        _tmpT1FadeOffTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOffTimeUnit);
        final int _tmpT1FadeOffTimeSteps;
        _tmpT1FadeOffTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOffTimeSteps);
        final int _tmpT2TimeUnit;
        _tmpT2TimeUnit = _cursor.getInt(_cursorIndexOfT2TimeUnit);
        final int _tmpT2TimeSteps;
        _tmpT2TimeSteps = _cursor.getInt(_cursorIndexOfT2TimeSteps);
        final int _tmpAutoType;
        _tmpAutoType = _cursor.getInt(_cursorIndexOfAutoType);
        final int _tmpManualClear;
        _tmpManualClear = _cursor.getInt(_cursorIndexOfManualClear);
        final int _tmpActiveType;
        _tmpActiveType = _cursor.getInt(_cursorIndexOfActiveType);
        final int _tmpHfRange;
        _tmpHfRange = _cursor.getInt(_cursorIndexOfHfRange);
        final int _tmpPirRange;
        _tmpPirRange = _cursor.getInt(_cursorIndexOfPirRange);
        final int _tmpInvalidRange;
        _tmpInvalidRange = _cursor.getInt(_cursorIndexOfInvalidRange);
        final int _tmpT1Scene1;
        _tmpT1Scene1 = _cursor.getInt(_cursorIndexOfT1Scene1);
        final int _tmpT1Scene2;
        _tmpT1Scene2 = _cursor.getInt(_cursorIndexOfT1Scene2);
        final int _tmpT2Scene1;
        _tmpT2Scene1 = _cursor.getInt(_cursorIndexOfT2Scene1);
        final int _tmpT2Scene2;
        _tmpT2Scene2 = _cursor.getInt(_cursorIndexOfT2Scene2);
        final int _tmpCorridorEnable;
        _tmpCorridorEnable = _cursor.getInt(_cursorIndexOfCorridorEnable);
        final int _tmpSensorLockTimeUnit;
        _tmpSensorLockTimeUnit = _cursor.getInt(_cursorIndexOfSensorLockTimeUnit);
        final int _tmpSensorLockTimeSteps;
        _tmpSensorLockTimeSteps = _cursor.getInt(_cursorIndexOfSensorLockTimeSteps);
        final int _tmpLedEnable;
        _tmpLedEnable = _cursor.getInt(_cursorIndexOfLedEnable);
        final int _tmpPowerOnAutoSend;
        _tmpPowerOnAutoSend = _cursor.getInt(_cursorIndexOfPowerOnAutoSend);
        final String _tmpDeviceKey;
        // isNull is checked first, so a NULL deviceKey becomes a Java null instead of relying on
        // what getString does with NULL.
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpMainUnicast;
        _tmpMainUnicast = _cursor.getInt(_cursorIndexOfMainUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        // The constructor takes values by position, in an order that differs from the table. It
        // takes deviceKey, unicast, mainUnicast, roomId, nid, name and image first, then the 26
        // setting columns from publishAddress to powerOnAutoSend. Swapping two int arguments here
        // would still compile and would silently exchange two fields.
        _result = new MotionSensorElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpPublishAddress,_tmpHfType,_tmpPirType,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpPirRange,_tmpInvalidRange,_tmpT1Scene1,_tmpT1Scene2,_tmpT2Scene1,_tmpT2Scene2,_tmpCorridorEnable,_tmpSensorLockTimeUnit,_tmpSensorLockTimeSteps,_tmpLedEnable,_tmpPowerOnAutoSend);
        // id is not a constructor argument, so it is set afterwards. Without this call the element
        // would not carry its row's key, and update or delete, which match on id alone, would not
        // find this row.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on both the success path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Same single-row read as selectByNidAndMainUnicast, but matched on unicast instead of
  // mainUnicast. It returns null when no row has both values. Without ORDER BY, a duplicate pair
  // yields whichever row the cursor returns first.
  @Override
  public MotionSensorElement selectByNidAndUnicast(final int nid, final int unicast) {
    final String _sql = "SELECT * FROM motion_sensor_element WHERE nid =? AND unicast=?";
    // The pooled query object holds exactly the two arguments bound next: nid at index 1 and
    // unicast at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    // The query runs immediately on the caller's thread. A long table scan therefore blocks that
    // thread until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
      final int _cursorIndexOfHfType = CursorUtil.getColumnIndexOrThrow(_cursor, "hfType");
      final int _cursorIndexOfPirType = CursorUtil.getColumnIndexOrThrow(_cursor, "pirType");
      final int _cursorIndexOfT1FadeOnTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeUnit");
      final int _cursorIndexOfT1FadeOnTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeSteps");
      final int _cursorIndexOfT1TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeUnit");
      final int _cursorIndexOfT1TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeSteps");
      final int _cursorIndexOfT1FadeOffTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeUnit");
      final int _cursorIndexOfT1FadeOffTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeSteps");
      final int _cursorIndexOfT2TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeUnit");
      final int _cursorIndexOfT2TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeSteps");
      final int _cursorIndexOfAutoType = CursorUtil.getColumnIndexOrThrow(_cursor, "autoType");
      final int _cursorIndexOfManualClear = CursorUtil.getColumnIndexOrThrow(_cursor, "manualClear");
      final int _cursorIndexOfActiveType = CursorUtil.getColumnIndexOrThrow(_cursor, "activeType");
      final int _cursorIndexOfHfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "hfRange");
      final int _cursorIndexOfPirRange = CursorUtil.getColumnIndexOrThrow(_cursor, "pirRange");
      final int _cursorIndexOfInvalidRange = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidRange");
      final int _cursorIndexOfT1Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene1");
      final int _cursorIndexOfT1Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene2");
      final int _cursorIndexOfT2Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene1");
      final int _cursorIndexOfT2Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene2");
      final int _cursorIndexOfCorridorEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorEnable");
      final int _cursorIndexOfSensorLockTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorLockTimeUnit");
      final int _cursorIndexOfSensorLockTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorLockTimeSteps");
      final int _cursorIndexOfLedEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ledEnable");
      final int _cursorIndexOfPowerOnAutoSend = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnAutoSend");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final MotionSensorElement _result;
      // Only the first row is mapped. Any further matching rows are left unread when the cursor
      // closes.
      if(_cursor.moveToFirst()) {
        final int _tmpPublishAddress;
        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
        final int _tmpHfType;
        _tmpHfType = _cursor.getInt(_cursorIndexOfHfType);
        final int _tmpPirType;
        _tmpPirType = _cursor.getInt(_cursorIndexOfPirType);
        final int _tmpT1FadeOnTimeUnit;
        _tmpT1FadeOnTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOnTimeUnit);
        final int _tmpT1FadeOnTimeSteps;
        _tmpT1FadeOnTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOnTimeSteps);
        final int _tmpT1TimeUnit;
        _tmpT1TimeUnit = _cursor.getInt(_cursorIndexOfT1TimeUnit);
        final int _tmpT1TimeSteps;
        _tmpT1TimeSteps = _cursor.getInt(_cursorIndexOfT1TimeSteps);
        final int _tmpT1FadeOffTimeUnit;
        _tmpT1FadeOffTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOffTimeUnit);
        final int _tmpT1FadeOffTimeSteps;
        _tmpT1FadeOffTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOffTimeSteps);
        final int _tmpT2TimeUnit;
        _tmpT2TimeUnit = _cursor.getInt(_cursorIndexOfT2TimeUnit);
        final int _tmpT2TimeSteps;
        _tmpT2TimeSteps = _cursor.getInt(_cursorIndexOfT2TimeSteps);
        final int _tmpAutoType;
        _tmpAutoType = _cursor.getInt(_cursorIndexOfAutoType);
        final int _tmpManualClear;
        _tmpManualClear = _cursor.getInt(_cursorIndexOfManualClear);
        final int _tmpActiveType;
        _tmpActiveType = _cursor.getInt(_cursorIndexOfActiveType);
        final int _tmpHfRange;
        _tmpHfRange = _cursor.getInt(_cursorIndexOfHfRange);
        final int _tmpPirRange;
        _tmpPirRange = _cursor.getInt(_cursorIndexOfPirRange);
        final int _tmpInvalidRange;
        _tmpInvalidRange = _cursor.getInt(_cursorIndexOfInvalidRange);
        final int _tmpT1Scene1;
        _tmpT1Scene1 = _cursor.getInt(_cursorIndexOfT1Scene1);
        final int _tmpT1Scene2;
        _tmpT1Scene2 = _cursor.getInt(_cursorIndexOfT1Scene2);
        final int _tmpT2Scene1;
        _tmpT2Scene1 = _cursor.getInt(_cursorIndexOfT2Scene1);
        final int _tmpT2Scene2;
        _tmpT2Scene2 = _cursor.getInt(_cursorIndexOfT2Scene2);
        final int _tmpCorridorEnable;
        _tmpCorridorEnable = _cursor.getInt(_cursorIndexOfCorridorEnable);
        final int _tmpSensorLockTimeUnit;
        _tmpSensorLockTimeUnit = _cursor.getInt(_cursorIndexOfSensorLockTimeUnit);
        final int _tmpSensorLockTimeSteps;
        _tmpSensorLockTimeSteps = _cursor.getInt(_cursorIndexOfSensorLockTimeSteps);
        final int _tmpLedEnable;
        _tmpLedEnable = _cursor.getInt(_cursorIndexOfLedEnable);
        final int _tmpPowerOnAutoSend;
        _tmpPowerOnAutoSend = _cursor.getInt(_cursorIndexOfPowerOnAutoSend);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpMainUnicast;
        _tmpMainUnicast = _cursor.getInt(_cursorIndexOfMainUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        // Argument order matches the other readers: strings and addressing values first, then the
        // settings in column order.
        _result = new MotionSensorElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpPublishAddress,_tmpHfType,_tmpPirType,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpPirRange,_tmpInvalidRange,_tmpT1Scene1,_tmpT1Scene2,_tmpT2Scene1,_tmpT2Scene2,_tmpCorridorEnable,_tmpSensorLockTimeUnit,_tmpSensorLockTimeSteps,_tmpLedEnable,_tmpPowerOnAutoSend);
        // As in the other readers, the key is applied after construction so that later id-based
        // writes reach this row.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed even when a column lookup or the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every element of one nid and room, sorted by name. It returns an empty list, never
  // null, when nothing matches.
  @Override
  public List<MotionSensorElement> selectAllByNidAndRoomId(final int nid, final int roomId) {
    // ORDER BY name puts NULL names first, as SQLite sorts NULL before any text. Rows with equal
    // names have no defined order between them.
    final String _sql = "SELECT * FROM motion_sensor_element WHERE nid =? AND roomId=? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    // The whole result is read before returning, so the list no longer depends on the cursor once
    // it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
      final int _cursorIndexOfHfType = CursorUtil.getColumnIndexOrThrow(_cursor, "hfType");
      final int _cursorIndexOfPirType = CursorUtil.getColumnIndexOrThrow(_cursor, "pirType");
      final int _cursorIndexOfT1FadeOnTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeUnit");
      final int _cursorIndexOfT1FadeOnTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeSteps");
      final int _cursorIndexOfT1TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeUnit");
      final int _cursorIndexOfT1TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeSteps");
      final int _cursorIndexOfT1FadeOffTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeUnit");
      final int _cursorIndexOfT1FadeOffTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeSteps");
      final int _cursorIndexOfT2TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeUnit");
      final int _cursorIndexOfT2TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeSteps");
      final int _cursorIndexOfAutoType = CursorUtil.getColumnIndexOrThrow(_cursor, "autoType");
      final int _cursorIndexOfManualClear = CursorUtil.getColumnIndexOrThrow(_cursor, "manualClear");
      final int _cursorIndexOfActiveType = CursorUtil.getColumnIndexOrThrow(_cursor, "activeType");
      final int _cursorIndexOfHfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "hfRange");
      final int _cursorIndexOfPirRange = CursorUtil.getColumnIndexOrThrow(_cursor, "pirRange");
      final int _cursorIndexOfInvalidRange = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidRange");
      final int _cursorIndexOfT1Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene1");
      final int _cursorIndexOfT1Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene2");
      final int _cursorIndexOfT2Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene1");
      final int _cursorIndexOfT2Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene2");
      final int _cursorIndexOfCorridorEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorEnable");
      final int _cursorIndexOfSensorLockTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorLockTimeUnit");
      final int _cursorIndexOfSensorLockTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorLockTimeSteps");
      final int _cursorIndexOfLedEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ledEnable");
      final int _cursorIndexOfPowerOnAutoSend = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnAutoSend");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // The list capacity is set to the cursor's row count, so it does not grow during the loop.
      // For example, 5 matching rows give capacity 5 and 5 elements.
      final List<MotionSensorElement> _result = new ArrayList<MotionSensorElement>(_cursor.getCount());
      // moveToNext starts from before the first row. The first call lands on row 0 and the loop
      // ends after the last row, so no row is skipped or read twice.
      while(_cursor.moveToNext()) {
        final MotionSensorElement _item;
        final int _tmpPublishAddress;
        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
        final int _tmpHfType;
        _tmpHfType = _cursor.getInt(_cursorIndexOfHfType);
        final int _tmpPirType;
        _tmpPirType = _cursor.getInt(_cursorIndexOfPirType);
        final int _tmpT1FadeOnTimeUnit;
        _tmpT1FadeOnTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOnTimeUnit);
        final int _tmpT1FadeOnTimeSteps;
        _tmpT1FadeOnTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOnTimeSteps);
        final int _tmpT1TimeUnit;
        _tmpT1TimeUnit = _cursor.getInt(_cursorIndexOfT1TimeUnit);
        final int _tmpT1TimeSteps;
        _tmpT1TimeSteps = _cursor.getInt(_cursorIndexOfT1TimeSteps);
        final int _tmpT1FadeOffTimeUnit;
        _tmpT1FadeOffTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOffTimeUnit);
        final int _tmpT1FadeOffTimeSteps;
        _tmpT1FadeOffTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOffTimeSteps);
        final int _tmpT2TimeUnit;
        _tmpT2TimeUnit = _cursor.getInt(_cursorIndexOfT2TimeUnit);
        final int _tmpT2TimeSteps;
        _tmpT2TimeSteps = _cursor.getInt(_cursorIndexOfT2TimeSteps);
        final int _tmpAutoType;
        _tmpAutoType = _cursor.getInt(_cursorIndexOfAutoType);
        final int _tmpManualClear;
        _tmpManualClear = _cursor.getInt(_cursorIndexOfManualClear);
        final int _tmpActiveType;
        _tmpActiveType = _cursor.getInt(_cursorIndexOfActiveType);
        final int _tmpHfRange;
        _tmpHfRange = _cursor.getInt(_cursorIndexOfHfRange);
        final int _tmpPirRange;
        _tmpPirRange = _cursor.getInt(_cursorIndexOfPirRange);
        final int _tmpInvalidRange;
        _tmpInvalidRange = _cursor.getInt(_cursorIndexOfInvalidRange);
        final int _tmpT1Scene1;
        _tmpT1Scene1 = _cursor.getInt(_cursorIndexOfT1Scene1);
        final int _tmpT1Scene2;
        _tmpT1Scene2 = _cursor.getInt(_cursorIndexOfT1Scene2);
        final int _tmpT2Scene1;
        _tmpT2Scene1 = _cursor.getInt(_cursorIndexOfT2Scene1);
        final int _tmpT2Scene2;
        _tmpT2Scene2 = _cursor.getInt(_cursorIndexOfT2Scene2);
        final int _tmpCorridorEnable;
        _tmpCorridorEnable = _cursor.getInt(_cursorIndexOfCorridorEnable);
        final int _tmpSensorLockTimeUnit;
        _tmpSensorLockTimeUnit = _cursor.getInt(_cursorIndexOfSensorLockTimeUnit);
        final int _tmpSensorLockTimeSteps;
        _tmpSensorLockTimeSteps = _cursor.getInt(_cursorIndexOfSensorLockTimeSteps);
        final int _tmpLedEnable;
        _tmpLedEnable = _cursor.getInt(_cursorIndexOfLedEnable);
        final int _tmpPowerOnAutoSend;
        _tmpPowerOnAutoSend = _cursor.getInt(_cursorIndexOfPowerOnAutoSend);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpMainUnicast;
        _tmpMainUnicast = _cursor.getInt(_cursorIndexOfMainUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        // Each pass builds a new element from the current row's values, so no object is shared
        // between list entries.
        _item = new MotionSensorElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpPublishAddress,_tmpHfType,_tmpPirType,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpPirRange,_tmpInvalidRange,_tmpT1Scene1,_tmpT1Scene2,_tmpT2Scene1,_tmpT2Scene2,_tmpCorridorEnable,_tmpSensorLockTimeUnit,_tmpSensorLockTimeSteps,_tmpLedEnable,_tmpPowerOnAutoSend);
        // Setting the key per item lets the caller pass any list element straight to update or
        // delete.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed here whether the list was fully built or the
      // loop threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all elements of one nid that share a mainUnicast, and an empty list when none do.
  // selectByNidAndMainUnicast uses the same filter but returns only the first row.
  @Override
  public List<MotionSensorElement> selectAllByNidAndMainUnicast(final int nid, final int mainUnicast) {
    // There is no ORDER BY here, unlike the other list queries, so the order of the returned list
    // is whatever SQLite produces and should not be relied on.
    final String _sql = "SELECT * FROM motion_sensor_element WHERE nid =? AND mainUnicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
      final int _cursorIndexOfHfType = CursorUtil.getColumnIndexOrThrow(_cursor, "hfType");
      final int _cursorIndexOfPirType = CursorUtil.getColumnIndexOrThrow(_cursor, "pirType");
      final int _cursorIndexOfT1FadeOnTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeUnit");
      final int _cursorIndexOfT1FadeOnTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeSteps");
      final int _cursorIndexOfT1TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeUnit");
      final int _cursorIndexOfT1TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeSteps");
      final int _cursorIndexOfT1FadeOffTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeUnit");
      final int _cursorIndexOfT1FadeOffTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeSteps");
      final int _cursorIndexOfT2TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeUnit");
      final int _cursorIndexOfT2TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeSteps");
      final int _cursorIndexOfAutoType = CursorUtil.getColumnIndexOrThrow(_cursor, "autoType");
      final int _cursorIndexOfManualClear = CursorUtil.getColumnIndexOrThrow(_cursor, "manualClear");
      final int _cursorIndexOfActiveType = CursorUtil.getColumnIndexOrThrow(_cursor, "activeType");
      final int _cursorIndexOfHfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "hfRange");
      final int _cursorIndexOfPirRange = CursorUtil.getColumnIndexOrThrow(_cursor, "pirRange");
      final int _cursorIndexOfInvalidRange = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidRange");
      final int _cursorIndexOfT1Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene1");
      final int _cursorIndexOfT1Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene2");
      final int _cursorIndexOfT2Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene1");
      final int _cursorIndexOfT2Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene2");
      final int _cursorIndexOfCorridorEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorEnable");
      final int _cursorIndexOfSensorLockTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorLockTimeUnit");
      final int _cursorIndexOfSensorLockTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorLockTimeSteps");
      final int _cursorIndexOfLedEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ledEnable");
      final int _cursorIndexOfPowerOnAutoSend = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnAutoSend");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Sized from the row count just as in selectAllByNidAndRoomId, so the list never needs to
      // grow.
      final List<MotionSensorElement> _result = new ArrayList<MotionSensorElement>(_cursor.getCount());
      // Every matching row becomes one element, appended in cursor order.
      while(_cursor.moveToNext()) {
        final MotionSensorElement _item;
        final int _tmpPublishAddress;
        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
        final int _tmpHfType;
        _tmpHfType = _cursor.getInt(_cursorIndexOfHfType);
        final int _tmpPirType;
        _tmpPirType = _cursor.getInt(_cursorIndexOfPirType);
        final int _tmpT1FadeOnTimeUnit;
        _tmpT1FadeOnTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOnTimeUnit);
        final int _tmpT1FadeOnTimeSteps;
        _tmpT1FadeOnTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOnTimeSteps);
        final int _tmpT1TimeUnit;
        _tmpT1TimeUnit = _cursor.getInt(_cursorIndexOfT1TimeUnit);
        final int _tmpT1TimeSteps;
        _tmpT1TimeSteps = _cursor.getInt(_cursorIndexOfT1TimeSteps);
        final int _tmpT1FadeOffTimeUnit;
        _tmpT1FadeOffTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOffTimeUnit);
        final int _tmpT1FadeOffTimeSteps;
        _tmpT1FadeOffTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOffTimeSteps);
        final int _tmpT2TimeUnit;
        _tmpT2TimeUnit = _cursor.getInt(_cursorIndexOfT2TimeUnit);
        final int _tmpT2TimeSteps;
        _tmpT2TimeSteps = _cursor.getInt(_cursorIndexOfT2TimeSteps);
        final int _tmpAutoType;
        _tmpAutoType = _cursor.getInt(_cursorIndexOfAutoType);
        final int _tmpManualClear;
        _tmpManualClear = _cursor.getInt(_cursorIndexOfManualClear);
        final int _tmpActiveType;
        _tmpActiveType = _cursor.getInt(_cursorIndexOfActiveType);
        final int _tmpHfRange;
        _tmpHfRange = _cursor.getInt(_cursorIndexOfHfRange);
        final int _tmpPirRange;
        _tmpPirRange = _cursor.getInt(_cursorIndexOfPirRange);
        final int _tmpInvalidRange;
        _tmpInvalidRange = _cursor.getInt(_cursorIndexOfInvalidRange);
        final int _tmpT1Scene1;
        _tmpT1Scene1 = _cursor.getInt(_cursorIndexOfT1Scene1);
        final int _tmpT1Scene2;
        _tmpT1Scene2 = _cursor.getInt(_cursorIndexOfT1Scene2);
        final int _tmpT2Scene1;
        _tmpT2Scene1 = _cursor.getInt(_cursorIndexOfT2Scene1);
        final int _tmpT2Scene2;
        _tmpT2Scene2 = _cursor.getInt(_cursorIndexOfT2Scene2);
        final int _tmpCorridorEnable;
        _tmpCorridorEnable = _cursor.getInt(_cursorIndexOfCorridorEnable);
        final int _tmpSensorLockTimeUnit;
        _tmpSensorLockTimeUnit = _cursor.getInt(_cursorIndexOfSensorLockTimeUnit);
        final int _tmpSensorLockTimeSteps;
        _tmpSensorLockTimeSteps = _cursor.getInt(_cursorIndexOfSensorLockTimeSteps);
        final int _tmpLedEnable;
        _tmpLedEnable = _cursor.getInt(_cursorIndexOfLedEnable);
        final int _tmpPowerOnAutoSend;
        _tmpPowerOnAutoSend = _cursor.getInt(_cursorIndexOfPowerOnAutoSend);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpMainUnicast;
        _tmpMainUnicast = _cursor.getInt(_cursorIndexOfMainUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        _item = new MotionSensorElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpPublishAddress,_tmpHfType,_tmpPirType,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpPirRange,_tmpInvalidRange,_tmpT1Scene1,_tmpT1Scene2,_tmpT2Scene1,_tmpT2Scene2,_tmpCorridorEnable,_tmpSensorLockTimeUnit,_tmpSensorLockTimeSteps,_tmpLedEnable,_tmpPowerOnAutoSend);
        // Without this call each item would lack its row key, and id-based delete or update would
        // not match it.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released in the same order as the other readers: the cursor first, then the query object.
      _cursor.close();
      _statement.release();
    }
  }

  // Synchronously counts the rows of one nid. COUNT(*) always yields one row with a non-NULL
  // value, so a nid with no rows returns 0L rather than null.
  @Override
  public Long selectCountByNidNotRx(final int nid) {
    final String _sql = "SELECT COUNT(*) FROM motion_sensor_element WHERE nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The nid is bound to the single placeholder. Any int is accepted, and a value with no rows
    // simply counts 0.
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position because the COUNT(*) expression is the only column in the
        // result.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // getLong keeps the full count as a long, which is then boxed into the Long return
          // value.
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

  // Returns all elements of one nid across every room, sorted by name, using the same mapping as
  // selectAllByNidAndRoomId. The result is an empty list when the nid has no rows.
  @Override
  public List<MotionSensorElement> selectAllByNid(final int nid) {
    // The sort order is the same as in selectAllByNidAndRoomId: NULL names first, then ascending
    // by name.
    final String _sql = "SELECT * FROM motion_sensor_element WHERE nid =? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the caller's thread and reads the full result before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
      final int _cursorIndexOfHfType = CursorUtil.getColumnIndexOrThrow(_cursor, "hfType");
      final int _cursorIndexOfPirType = CursorUtil.getColumnIndexOrThrow(_cursor, "pirType");
      final int _cursorIndexOfT1FadeOnTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeUnit");
      final int _cursorIndexOfT1FadeOnTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeSteps");
      final int _cursorIndexOfT1TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeUnit");
      final int _cursorIndexOfT1TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeSteps");
      final int _cursorIndexOfT1FadeOffTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeUnit");
      final int _cursorIndexOfT1FadeOffTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeSteps");
      final int _cursorIndexOfT2TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeUnit");
      final int _cursorIndexOfT2TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeSteps");
      final int _cursorIndexOfAutoType = CursorUtil.getColumnIndexOrThrow(_cursor, "autoType");
      final int _cursorIndexOfManualClear = CursorUtil.getColumnIndexOrThrow(_cursor, "manualClear");
      final int _cursorIndexOfActiveType = CursorUtil.getColumnIndexOrThrow(_cursor, "activeType");
      final int _cursorIndexOfHfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "hfRange");
      final int _cursorIndexOfPirRange = CursorUtil.getColumnIndexOrThrow(_cursor, "pirRange");
      final int _cursorIndexOfInvalidRange = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidRange");
      final int _cursorIndexOfT1Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene1");
      final int _cursorIndexOfT1Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene2");
      final int _cursorIndexOfT2Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene1");
      final int _cursorIndexOfT2Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene2");
      final int _cursorIndexOfCorridorEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorEnable");
      final int _cursorIndexOfSensorLockTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorLockTimeUnit");
      final int _cursorIndexOfSensorLockTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorLockTimeSteps");
      final int _cursorIndexOfLedEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "ledEnable");
      final int _cursorIndexOfPowerOnAutoSend = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnAutoSend");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // The capacity equals the number of rows, so one row per element and no resizing.
      final List<MotionSensorElement> _result = new ArrayList<MotionSensorElement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotionSensorElement _item;
        final int _tmpPublishAddress;
        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
        final int _tmpHfType;
        _tmpHfType = _cursor.getInt(_cursorIndexOfHfType);
        final int _tmpPirType;
        _tmpPirType = _cursor.getInt(_cursorIndexOfPirType);
        final int _tmpT1FadeOnTimeUnit;
        _tmpT1FadeOnTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOnTimeUnit);
        final int _tmpT1FadeOnTimeSteps;
        _tmpT1FadeOnTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOnTimeSteps);
        final int _tmpT1TimeUnit;
        _tmpT1TimeUnit = _cursor.getInt(_cursorIndexOfT1TimeUnit);
        final int _tmpT1TimeSteps;
        _tmpT1TimeSteps = _cursor.getInt(_cursorIndexOfT1TimeSteps);
        final int _tmpT1FadeOffTimeUnit;
        _tmpT1FadeOffTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOffTimeUnit);
        final int _tmpT1FadeOffTimeSteps;
        _tmpT1FadeOffTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOffTimeSteps);
        final int _tmpT2TimeUnit;
        _tmpT2TimeUnit = _cursor.getInt(_cursorIndexOfT2TimeUnit);
        final int _tmpT2TimeSteps;
        _tmpT2TimeSteps = _cursor.getInt(_cursorIndexOfT2TimeSteps);
        final int _tmpAutoType;
        _tmpAutoType = _cursor.getInt(_cursorIndexOfAutoType);
        final int _tmpManualClear;
        _tmpManualClear = _cursor.getInt(_cursorIndexOfManualClear);
        final int _tmpActiveType;
        _tmpActiveType = _cursor.getInt(_cursorIndexOfActiveType);
        final int _tmpHfRange;
        _tmpHfRange = _cursor.getInt(_cursorIndexOfHfRange);
        final int _tmpPirRange;
        _tmpPirRange = _cursor.getInt(_cursorIndexOfPirRange);
        final int _tmpInvalidRange;
        _tmpInvalidRange = _cursor.getInt(_cursorIndexOfInvalidRange);
        final int _tmpT1Scene1;
        _tmpT1Scene1 = _cursor.getInt(_cursorIndexOfT1Scene1);
        final int _tmpT1Scene2;
        _tmpT1Scene2 = _cursor.getInt(_cursorIndexOfT1Scene2);
        final int _tmpT2Scene1;
        _tmpT2Scene1 = _cursor.getInt(_cursorIndexOfT2Scene1);
        final int _tmpT2Scene2;
        _tmpT2Scene2 = _cursor.getInt(_cursorIndexOfT2Scene2);
        final int _tmpCorridorEnable;
        _tmpCorridorEnable = _cursor.getInt(_cursorIndexOfCorridorEnable);
        final int _tmpSensorLockTimeUnit;
        _tmpSensorLockTimeUnit = _cursor.getInt(_cursorIndexOfSensorLockTimeUnit);
        final int _tmpSensorLockTimeSteps;
        _tmpSensorLockTimeSteps = _cursor.getInt(_cursorIndexOfSensorLockTimeSteps);
        final int _tmpLedEnable;
        _tmpLedEnable = _cursor.getInt(_cursorIndexOfLedEnable);
        final int _tmpPowerOnAutoSend;
        _tmpPowerOnAutoSend = _cursor.getInt(_cursorIndexOfPowerOnAutoSend);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpMainUnicast;
        _tmpMainUnicast = _cursor.getInt(_cursorIndexOfMainUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        // The positional argument order is the same as in every other reader in this class. A
        // change to the MotionSensorElement constructor must be reflected in all five readers.
        _item = new MotionSensorElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpPublishAddress,_tmpHfType,_tmpPirType,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpPirRange,_tmpInvalidRange,_tmpT1Scene1,_tmpT1Scene2,_tmpT2Scene1,_tmpT2Scene2,_tmpCorridorEnable,_tmpSensorLockTimeUnit,_tmpSensorLockTimeSteps,_tmpLedEnable,_tmpPowerOnAutoSend);
        // The key is applied per row, just as in the other readers.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is returned to the pool on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is read and written as an int, long or String, so
  // no TypeConverter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
