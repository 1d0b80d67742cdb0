/*
 * Stores and reads SigPushElement rows in the push_element SQLite table through Room. The
 * constructor builds three adapters and six shared statements, all bound to the same RoomDatabase:
 * one insertion adapter, one delete-by-id adapter, one full-row update adapter and six
 * single-statement writers. Each DAO method then uses one of these, or a pooled RoomSQLiteQuery
 * for reads. Every write runs between beginTransaction and endTransaction, so an exception before
 * setTransactionSuccessful leaves the table unchanged. Methods returning Maybe defer all database
 * work until subscription, while the other DAO methods run at once on the calling thread after
 * checking that it is not inside a suspending transaction. Every read finds each column by name
 * and rebuilds a SigPushElement through the same constructor call, then sets its id separately.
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

import no.nordicsemi.android.meshprovisioner.table.SigPushElement;

/**
 * Implements the PushElementDao contract against a single RoomDatabase held for the object's
 * lifetime. The adapters and shared statements are created once in the constructor and reused by
 * every call. The unchecked-warning suppression covers the generic adapter and callable
 * declarations. Instances hold no per-call state of their own: bound arguments live in the
 * statement acquired for that call and are released when the call ends. The Maybe-returning reads
 * are the one case where a statement outlives the method call.
 */
@SuppressWarnings("unchecked")
public final class PushElementDao_Impl implements PushElementDao {
  /**
   * Database that owns every statement, adapter and transaction used here. All begin/end pairs and
   * cursor queries go through it, so the adapters, shared statements and pooled queries all act on
   * this same connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Builds and executes the INSERT OR REPLACE statement for whole SigPushElement rows. insert and
   * insertList both use it, so the column list and binding order below control the data of both
   * methods.
   */
  private final EntityInsertionAdapter<SigPushElement> __insertionAdapterOfSigPushElement;

  /**
   * Deletes one row whose id equals the bean's id. Every other field of the passed bean is
   * ignored, so a bean carrying only the right id is enough to delete a row.
   */
  private final EntityDeletionOrUpdateAdapter<SigPushElement> __deletionAdapterOfSigPushElement;

  /**
   * Overwrites every column of the row whose id matches the bean's id. Unlike the four
   * single-column updates below, it writes all 55 columns at once, so a stale bean passed here
   * also overwrites fields changed elsewhere since it was read.
   */
  private final EntityDeletionOrUpdateAdapter<SigPushElement> __updateAdapterOfSigPushElement;

  /**
   * Shared statement for updateOnOffPublishAddressById. SharedSQLiteStatement keeps one compiled
   * statement and hands it out through acquire/release, so each acquire in the method below must
   * be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOnOffPublishAddressById;

  /**
   * Shared statement for updateLevelPublishAddressById. It has the same two-placeholder shape as
   * the on/off statement: the new address first, then the row id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLevelPublishAddressById;

  /**
   * Shared statement for updateSensorPublishAddressById, bound the same way: slot 1 holds the
   * address and slot 2 holds the id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSensorPublishAddressById;

  /**
   * Shared statement for updateScenePublishAddressById. This is the last of the four single-column
   * writers, and each of them touches exactly one publish-address column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateScenePublishAddressById;

  /**
   * Shared statement for deleteAll. It has no placeholders, so its user acquires it and executes
   * it without binding anything.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement for deleteAllByNid. Its single placeholder is filled with the nid, and it
   * removes every row carrying that nid regardless of room, unicast or id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

  /**
   * Wires each adapter and shared statement to the given database. No SQL is compiled here; the
   * compiled statements are created the first time they are acquired, so this constructor does no
   * database access.
   */
  public PushElementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter. createQuery supplies the SQL and bind copies one bean's fields
    // into it. The library calls bind once per entity on each insert.
    this.__insertionAdapterOfSigPushElement = new EntityInsertionAdapter<SigPushElement>(__db) {
      @Override
      public String createQuery() {
        // Lists 55 columns with 55 placeholders, and column position N matches bind slot N below.
        // The 48th slot, id, is wrapped in nullif(?, 0): an id of 0 is stored as NULL, and any
        // other id is stored as given. For example, a bean with id 0 inserts id NULL, which SQLite
        // replaces with a new rowid if id is the integer primary key. A bean with id 9 inserts or
        // replaces row 9. OR REPLACE means an existing row with a conflicting key is deleted and
        // the new row takes its place.
        return "INSERT OR REPLACE INTO `push_element` (`onOffPublishAddress`,`levelPublishAddress`,`sensorPublishAddress`,`scenePublishAddress`,`function`,`isCCT`,`isOldCCT`,`onTransitionTimeSteps`,`onTransitionTimeUnit`,`offTransitionTimeSteps`,`offTransitionTimeUnit`,`sceneTransitionTimeSteps`,`sceneTransitionTimeUnit`,`click`,`clickFunction`,`doubleClick`,`doubleClickFunction`,`press`,`deltaLevel`,`deltaTransitionTimeSteps`,`deltaTransitionTimeUnit`,`t1FadeOnTimeUnit`,`t1FadeOnTimeSteps`,`t1TimeUnit`,`t1TimeSteps`,`t1FadeOffTimeUnit`,`t1FadeOffTimeSteps`,`t2TimeUnit`,`t2TimeSteps`,`autoType`,`manualClear`,`activeType`,`hfRange`,`t1Scene1`,`t1Scene2`,`t2Scene1`,`t2Scene2`,`emergencyPublishAddress`,`funcTestTime`,`funcTestStartType`,`durationTestTime`,`durationEndType`,`durationStartType`,`fireAlarmNormalStatus`,`fireAlarmActivateStatus`,`isMultiScene`,`multiScene`,`id`,`deviceKey`,`unicast`,`mainUnicast`,`roomId`,`nid`,`name`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigPushElement value) {
        // Slots are 1-based and must follow the column list exactly. Adding or reordering a column
        // means changing the SQL, this method and the update adapter's bind together, or values
        // land in the wrong columns.
        stmt.bindLong(1, value.getOnOffPublishAddress());
        stmt.bindLong(2, value.getLevelPublishAddress());
        stmt.bindLong(3, value.getSensorPublishAddress());
        stmt.bindLong(4, value.getScenePublishAddress());
        stmt.bindLong(5, value.getFunction());
        stmt.bindLong(6, value.getIsCCT());
        stmt.bindLong(7, value.getIsOldCCT());
        stmt.bindLong(8, value.getOnTransitionTimeSteps());
        stmt.bindLong(9, value.getOnTransitionTimeUnit());
        stmt.bindLong(10, value.getOffTransitionTimeSteps());
        stmt.bindLong(11, value.getOffTransitionTimeUnit());
        stmt.bindLong(12, value.getSceneTransitionTimeSteps());
        stmt.bindLong(13, value.getSceneTransitionTimeUnit());
        stmt.bindLong(14, value.getClick());
        stmt.bindLong(15, value.getClickFunction());
        stmt.bindLong(16, value.getDoubleClick());
        stmt.bindLong(17, value.getDoubleClickFunction());
        stmt.bindLong(18, value.getPress());
        stmt.bindLong(19, value.getDeltaLevel());
        stmt.bindLong(20, value.getDeltaTransitionTimeSteps());
        stmt.bindLong(21, value.getDeltaTransitionTimeUnit());
        stmt.bindLong(22, value.getT1FadeOnTimeUnit());
        stmt.bindLong(23, value.getT1FadeOnTimeSteps());
        stmt.bindLong(24, value.getT1TimeUnit());
        stmt.bindLong(25, value.getT1TimeSteps());
        stmt.bindLong(26, value.getT1FadeOffTimeUnit());
        stmt.bindLong(27, value.getT1FadeOffTimeSteps());
        stmt.bindLong(28, value.getT2TimeUnit());
        stmt.bindLong(29, value.getT2TimeSteps());
        stmt.bindLong(30, value.getAutoType());
        stmt.bindLong(31, value.getManualClear());
        stmt.bindLong(32, value.getActiveType());
        stmt.bindLong(33, value.getHfRange());
        stmt.bindLong(34, value.getT1Scene1());
        stmt.bindLong(35, value.getT1Scene2());
        stmt.bindLong(36, value.getT2Scene1());
        stmt.bindLong(37, value.getT2Scene2());
        stmt.bindLong(38, value.getEmergencyPublishAddress());
        stmt.bindLong(39, value.getFuncTestTime());
        stmt.bindLong(40, value.getFuncTestStartType());
        stmt.bindLong(41, value.getDurationTestTime());
        stmt.bindLong(42, value.getDurationEndType());
        stmt.bindLong(43, value.getDurationStartType());
        stmt.bindLong(44, value.getFireAlarmNormalStatus());
        stmt.bindLong(45, value.getFireAlarmActivateStatus());
        stmt.bindLong(46, value.getIsMultiScene());
        // Strings are the only nullable values here. A null multiScene binds SQL NULL rather than
        // the text "null", and the readers below turn NULL back into a Java null.
        if (value.getMultiScene() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getMultiScene());
        }
        // The id goes into the nullif slot, so binding 0 here is the signal for a fresh row rather
        // than a literal id of 0.
        stmt.bindLong(48, value.getId());
        // deviceKey may be null. The stored NULL then never matches the deviceKey = ? filter used
        // by selectAllByNidAndDevKey.
        if (value.getDeviceKey() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getDeviceKey());
        }
        // unicast, mainUnicast, roomId and nid are bound as plain integers. The select methods
        // filter on these columns, so their values decide which queries return the row.
        stmt.bindLong(50, value.getUnicast());
        stmt.bindLong(51, value.getMainUnicast());
        stmt.bindLong(52, value.getRoomId());
        stmt.bindLong(53, value.getNid());
        // name is nullable as well. Rows stored with a NULL name sort ahead of named rows in the
        // ORDER BY name queries, because SQLite orders NULL before any text.
        if (value.getName() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getImage());
        }
      }
    };
    // The delete adapter only needs the key. handle() binds it, runs the DELETE and returns the
    // affected-row count, which the delete method does not use.
    this.__deletionAdapterOfSigPushElement = new EntityDeletionOrUpdateAdapter<SigPushElement>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. If no row has that id, zero rows are deleted and no error is
        // raised.
        return "DELETE FROM `push_element` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigPushElement value) {
        // The only value read from the bean. A bean whose id is still 0 from before insertion
        // matches a row with id 0 only, so it normally deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter reuses the insertion's binding layout for slots 1 to 55 and adds slot 56
    // for the WHERE clause. Both adapters must change together when columns change.
    this.__updateAdapterOfSigPushElement = new EntityDeletionOrUpdateAdapter<SigPushElement>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rolls back only this statement on a constraint failure and throws. The
        // surrounding transaction in update() is then ended without being marked successful. id
        // appears both in SET (slot 48) and in WHERE (slot 56). Both slots receive the same value,
        // so the row keeps its id.
        return "UPDATE OR ABORT `push_element` SET `onOffPublishAddress` = ?,`levelPublishAddress` = ?,`sensorPublishAddress` = ?,`scenePublishAddress` = ?,`function` = ?,`isCCT` = ?,`isOldCCT` = ?,`onTransitionTimeSteps` = ?,`onTransitionTimeUnit` = ?,`offTransitionTimeSteps` = ?,`offTransitionTimeUnit` = ?,`sceneTransitionTimeSteps` = ?,`sceneTransitionTimeUnit` = ?,`click` = ?,`clickFunction` = ?,`doubleClick` = ?,`doubleClickFunction` = ?,`press` = ?,`deltaLevel` = ?,`deltaTransitionTimeSteps` = ?,`deltaTransitionTimeUnit` = ?,`t1FadeOnTimeUnit` = ?,`t1FadeOnTimeSteps` = ?,`t1TimeUnit` = ?,`t1TimeSteps` = ?,`t1FadeOffTimeUnit` = ?,`t1FadeOffTimeSteps` = ?,`t2TimeUnit` = ?,`t2TimeSteps` = ?,`autoType` = ?,`manualClear` = ?,`activeType` = ?,`hfRange` = ?,`t1Scene1` = ?,`t1Scene2` = ?,`t2Scene1` = ?,`t2Scene2` = ?,`emergencyPublishAddress` = ?,`funcTestTime` = ?,`funcTestStartType` = ?,`durationTestTime` = ?,`durationEndType` = ?,`durationStartType` = ?,`fireAlarmNormalStatus` = ?,`fireAlarmActivateStatus` = ?,`isMultiScene` = ?,`multiScene` = ?,`id` = ?,`deviceKey` = ?,`unicast` = ?,`mainUnicast` = ?,`roomId` = ?,`nid` = ?,`name` = ?,`image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigPushElement value) {
        stmt.bindLong(1, value.getOnOffPublishAddress());
        stmt.bindLong(2, value.getLevelPublishAddress());
        stmt.bindLong(3, value.getSensorPublishAddress());
        stmt.bindLong(4, value.getScenePublishAddress());
        stmt.bindLong(5, value.getFunction());
        stmt.bindLong(6, value.getIsCCT());
        stmt.bindLong(7, value.getIsOldCCT());
        stmt.bindLong(8, value.getOnTransitionTimeSteps());
        stmt.bindLong(9, value.getOnTransitionTimeUnit());
        stmt.bindLong(10, value.getOffTransitionTimeSteps());
        stmt.bindLong(11, value.getOffTransitionTimeUnit());
        stmt.bindLong(12, value.getSceneTransitionTimeSteps());
        stmt.bindLong(13, value.getSceneTransitionTimeUnit());
        stmt.bindLong(14, value.getClick());
        stmt.bindLong(15, value.getClickFunction());
        stmt.bindLong(16, value.getDoubleClick());
        stmt.bindLong(17, value.getDoubleClickFunction());
        stmt.bindLong(18, value.getPress());
        stmt.bindLong(19, value.getDeltaLevel());
        stmt.bindLong(20, value.getDeltaTransitionTimeSteps());
        stmt.bindLong(21, value.getDeltaTransitionTimeUnit());
        stmt.bindLong(22, value.getT1FadeOnTimeUnit());
        stmt.bindLong(23, value.getT1FadeOnTimeSteps());
        stmt.bindLong(24, value.getT1TimeUnit());
        stmt.bindLong(25, value.getT1TimeSteps());
        stmt.bindLong(26, value.getT1FadeOffTimeUnit());
        stmt.bindLong(27, value.getT1FadeOffTimeSteps());
        stmt.bindLong(28, value.getT2TimeUnit());
        stmt.bindLong(29, value.getT2TimeSteps());
        stmt.bindLong(30, value.getAutoType());
        stmt.bindLong(31, value.getManualClear());
        stmt.bindLong(32, value.getActiveType());
        stmt.bindLong(33, value.getHfRange());
        stmt.bindLong(34, value.getT1Scene1());
        stmt.bindLong(35, value.getT1Scene2());
        stmt.bindLong(36, value.getT2Scene1());
        stmt.bindLong(37, value.getT2Scene2());
        stmt.bindLong(38, value.getEmergencyPublishAddress());
        stmt.bindLong(39, value.getFuncTestTime());
        stmt.bindLong(40, value.getFuncTestStartType());
        stmt.bindLong(41, value.getDurationTestTime());
        stmt.bindLong(42, value.getDurationEndType());
        stmt.bindLong(43, value.getDurationStartType());
        stmt.bindLong(44, value.getFireAlarmNormalStatus());
        stmt.bindLong(45, value.getFireAlarmActivateStatus());
        stmt.bindLong(46, value.getIsMultiScene());
        if (value.getMultiScene() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getMultiScene());
        }
        // Unlike the insert, id is bound here without nullif. A bean with id 0 therefore updates
        // only a row whose id is literally 0.
        stmt.bindLong(48, value.getId());
        if (value.getDeviceKey() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getDeviceKey());
        }
        stmt.bindLong(50, value.getUnicast());
        stmt.bindLong(51, value.getMainUnicast());
        stmt.bindLong(52, value.getRoomId());
        stmt.bindLong(53, value.getNid());
        if (value.getName() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getImage());
        }
        // Slot 56 selects the row. For a bean with id 7 the statement ends WHERE id = 7, and all
        // 55 columns of row 7 take the bean's values. If no row 7 exists, nothing changes.
        stmt.bindLong(56, value.getId());
      }
    };
    // The double spaces inside this SQL are harmless. Only placeholder order matters: the address
    // goes in slot 1 and the id in slot 2.
    this.__preparedStmtOfUpdateOnOffPublishAddressById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE push_element SET onOffPublishAddress=?  WHERE  id=?";
        return _query;
      }
    };
    // Same shape as the on/off statement, but it targets levelPublishAddress and leaves every
    // other column of the row untouched.
    this.__preparedStmtOfUpdateLevelPublishAddressById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE push_element SET levelPublishAddress=?  WHERE  id=?";
        return _query;
      }
    };
    // Writes sensorPublishAddress only. The caller's argument order in the matching method follows
    // the placeholder order, address then id.
    this.__preparedStmtOfUpdateSensorPublishAddressById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE push_element SET sensorPublishAddress=?  WHERE  id=?";
        return _query;
      }
    };
    // Writes scenePublishAddress only. An id with no row makes the UPDATE affect zero rows without
    // any error.
    this.__preparedStmtOfUpdateScenePublishAddressById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE push_element SET scenePublishAddress=?  WHERE  id=?";
        return _query;
      }
    };
    // Removes every row in push_element, across all nid values. There is no WHERE clause, so
    // nothing is bound.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM push_element";
        return _query;
      }
    };
    // Removes all rows for one nid. Rows of other nid values remain, so this is the narrower
    // counterpart of deleteAll.
    this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM push_element WHERE nid =?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row and emits the rowid SQLite reports for it. Nothing happens until
   * the returned Maybe is subscribed, and each subscription repeats the insert.
   */
  @Override
  public Maybe<Long> insert(final SigPushElement bean) {
    // Maybe.fromCallable defers the call until subscription and sends a thrown exception to
    // onError. A non-null return value is emitted as the single success item.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // A single-row insert is wrapped in a transaction too. endTransaction in finally then
        // either commits, when setTransactionSuccessful was reached, or rolls back.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the bean, executes the insert and returns the new rowid. For
          // an id of 0 this is the number SQLite chose; for id 9 it is 9 when id is the integer
          // primary key.
          long _result = __insertionAdapterOfSigPushElement.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Reached on success and on failure alike. If insertAndReturnId threw, the transaction
          // was never marked successful, so this call rolls the insert back and the exception
          // reaches the subscriber.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Inserts a whole list in one transaction, so either all rows are written or none are. An empty
   * list writes nothing and still completes normally.
   */
  @Override
  public Maybe<Void> insertList(final List<SigPushElement> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes the same compiled statement once per element, in list
          // order. A later element with the same key replaces an earlier one under OR REPLACE, so
          // the last duplicate wins.
          __insertionAdapterOfSigPushElement.insert(lists);
          __db.setTransactionSuccessful();
          // Returning null from the callable makes the Maybe complete without emitting an item.
          // Subscribers should therefore listen for completion rather than success.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes the row matching bean.getId() when subscribed. Like insertList, the returned Maybe
   * completes empty on success and signals onError on failure.
   */
  @Override
  public Maybe<Void> delete(final SigPushElement bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() binds the id and executes the DELETE; its returned count is dropped. A
          // missing row therefore cannot be told apart from a successful delete.
          __deletionAdapterOfSigPushElement.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Rewrites the full row whose id matches the bean when subscribed. The Maybe completes empty
   * both when a row changed and when no row matched.
   */
  @Override
  public Maybe<Void> update(final SigPushElement bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE OR ABORT built above. A constraint violation throws out of handle()
          // before setTransactionSuccessful, so the finally block rolls back.
          __updateAdapterOfSigPushElement.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Sets onOffPublishAddress for one row and runs at once on the calling thread, with no Rx
   * wrapper. The other columns of that row are left as they are.
   */
  @Override
  public void updateOnOffPublishAddressById(final int onOffPublishAddress, final int id) {
    // Fails fast if the calling thread is inside one of Room's suspending (coroutine)
    // transactions. A blocking write there could deadlock against that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The matching release in finally returns it, so the next
    // call can rebind the same statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnOffPublishAddressById.acquire();
    int _argIndex = 1;
    // The int arguments widen to long for bindLong. Slot 1 is the new address; for example,
    // calling with (49153, 4) sets onOffPublishAddress to 49153 on row 4.
    _stmt.bindLong(_argIndex, onOffPublishAddress);
    // The id goes last because the WHERE placeholder follows the SET placeholder in the SQL text.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which is not used. An id with no
      // row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, inside finally, so the statement returns for reuse even
      // when the update threw.
      __preparedStmtOfUpdateOnOffPublishAddressById.release(_stmt);
    }
  }

  /**
   * Sets levelPublishAddress for one row on the calling thread. The sequence matches the on/off
   * method: assert, acquire, bind address then id, execute in a transaction, release.
   */
  @Override
  public void updateLevelPublishAddressById(final int levelPublishAddress, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLevelPublishAddressById.acquire();
    int _argIndex = 1;
    // Slot 1 receives the level address. Calling with (0, 4) stores 0 in row 4; the value is
    // written as given, with no nullif mapping.
    _stmt.bindLong(_argIndex, levelPublishAddress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLevelPublishAddressById.release(_stmt);
    }
  }

  /**
   * Sets sensorPublishAddress for one row on the calling thread, inside its own short transaction.
   */
  @Override
  public void updateSensorPublishAddressById(final int sensorPublishAddress, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSensorPublishAddressById.acquire();
    int _argIndex = 1;
    // For example, (49200, 11) binds 49200 to slot 1 and 11 to slot 3's position in the method,
    // slot 2, giving UPDATE ... sensorPublishAddress=49200 WHERE id=11.
    _stmt.bindLong(_argIndex, sensorPublishAddress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSensorPublishAddressById.release(_stmt);
    }
  }

  /**
   * Sets scenePublishAddress for one row on the calling thread. The same ordering holds: bind both
   * slots before beginTransaction, then release after endTransaction.
   */
  @Override
  public void updateScenePublishAddressById(final int scenePublishAddress, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScenePublishAddressById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, scenePublishAddress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Runs the scene update. Zero matched rows is a silent no-op, so a caller cannot tell from
      // this method whether the id existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateScenePublishAddressById.release(_stmt);
    }
  }

  /**
   * Empties the table synchronously. The transaction means a failure midway leaves every row in
   * place.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // There is no argument to bind, so the acquired statement is executed exactly as compiled.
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

  /**
   * Deletes every row for the given nid synchronously. For example, nid 3 removes all nid-3 rows
   * and leaves nid-1 and nid-2 rows.
   */
  @Override
  public void deleteAllByNid(final int nid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByNid.acquire();
    int _argIndex = 1;
    // The nid is the only bound value, in slot 1 of DELETE ... WHERE nid = ?.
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
   * Looks up one row by id and emits it, or completes empty if there is none. The query is bound
   * here, at call time, but runs only on subscription.
   */
  @Override
  public Maybe<SigPushElement> selectById(final int id) {
    final String _sql = "SELECT * FROM push_element WHERE id = ?";
    // Takes a pooled query sized for one argument. The pool reuses query objects, so this one must
    // eventually be released back; that happens in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once. Every subscription to the returned Maybe reruns the query with this same id.
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<SigPushElement>() {
      @Override
      public SigPushElement call() throws Exception {
        // Runs the SELECT on the database when the Maybe is subscribed. Unlike the synchronous
        // reads, this path makes no suspending-transaction check.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, not by position, so a different physical column order in
          // the table does not matter. A missing column makes getColumnIndexOrThrow throw, and
          // that exception reaches the subscriber as an error.
          final int _cursorIndexOfOnOffPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffPublishAddress");
          final int _cursorIndexOfLevelPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPublishAddress");
          final int _cursorIndexOfSensorPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPublishAddress");
          final int _cursorIndexOfScenePublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "scenePublishAddress");
          final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
          final int _cursorIndexOfIsCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isCCT");
          final int _cursorIndexOfIsOldCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldCCT");
          final int _cursorIndexOfOnTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeSteps");
          final int _cursorIndexOfOnTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeUnit");
          final int _cursorIndexOfOffTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeSteps");
          final int _cursorIndexOfOffTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeUnit");
          final int _cursorIndexOfSceneTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeSteps");
          final int _cursorIndexOfSceneTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeUnit");
          final int _cursorIndexOfClick = CursorUtil.getColumnIndexOrThrow(_cursor, "click");
          final int _cursorIndexOfClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "clickFunction");
          final int _cursorIndexOfDoubleClick = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClick");
          final int _cursorIndexOfDoubleClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClickFunction");
          final int _cursorIndexOfPress = CursorUtil.getColumnIndexOrThrow(_cursor, "press");
          final int _cursorIndexOfDeltaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevel");
          final int _cursorIndexOfDeltaTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeSteps");
          final int _cursorIndexOfDeltaTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeUnit");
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
          final int _cursorIndexOfT1Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene1");
          final int _cursorIndexOfT1Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene2");
          final int _cursorIndexOfT2Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene1");
          final int _cursorIndexOfT2Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene2");
          final int _cursorIndexOfEmergencyPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyPublishAddress");
          final int _cursorIndexOfFuncTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestTime");
          final int _cursorIndexOfFuncTestStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestStartType");
          final int _cursorIndexOfDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestTime");
          final int _cursorIndexOfDurationEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationEndType");
          final int _cursorIndexOfDurationStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationStartType");
          final int _cursorIndexOfFireAlarmNormalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmNormalStatus");
          final int _cursorIndexOfFireAlarmActivateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmActivateStatus");
          final int _cursorIndexOfIsMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiScene");
          final int _cursorIndexOfMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "multiScene");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
          final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
          final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final SigPushElement _result;
          // Only the first row is read. Because the query filters on id, at most one row is
          // expected; when none exists, the else branch supplies null.
          if(_cursor.moveToFirst()) {
            final int _tmpOnOffPublishAddress;
            // Integer columns are read straight with getInt, with no NULL check. Only the four
            // text columns get the isNull guard below.
            _tmpOnOffPublishAddress = _cursor.getInt(_cursorIndexOfOnOffPublishAddress);
            final int _tmpLevelPublishAddress;
            _tmpLevelPublishAddress = _cursor.getInt(_cursorIndexOfLevelPublishAddress);
            final int _tmpSensorPublishAddress;
            _tmpSensorPublishAddress = _cursor.getInt(_cursorIndexOfSensorPublishAddress);
            final int _tmpScenePublishAddress;
            _tmpScenePublishAddress = _cursor.getInt(_cursorIndexOfScenePublishAddress);
            final int _tmpFunction;
            _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
            final int _tmpIsCCT;
            _tmpIsCCT = _cursor.getInt(_cursorIndexOfIsCCT);
            final int _tmpIsOldCCT;
            _tmpIsOldCCT = _cursor.getInt(_cursorIndexOfIsOldCCT);
            final int _tmpOnTransitionTimeSteps;
            _tmpOnTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOnTransitionTimeSteps);
            final int _tmpOnTransitionTimeUnit;
            _tmpOnTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOnTransitionTimeUnit);
            final int _tmpOffTransitionTimeSteps;
            _tmpOffTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOffTransitionTimeSteps);
            final int _tmpOffTransitionTimeUnit;
            _tmpOffTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOffTransitionTimeUnit);
            final int _tmpSceneTransitionTimeSteps;
            _tmpSceneTransitionTimeSteps = _cursor.getInt(_cursorIndexOfSceneTransitionTimeSteps);
            final int _tmpSceneTransitionTimeUnit;
            _tmpSceneTransitionTimeUnit = _cursor.getInt(_cursorIndexOfSceneTransitionTimeUnit);
            final int _tmpClick;
            _tmpClick = _cursor.getInt(_cursorIndexOfClick);
            final int _tmpClickFunction;
            _tmpClickFunction = _cursor.getInt(_cursorIndexOfClickFunction);
            final int _tmpDoubleClick;
            _tmpDoubleClick = _cursor.getInt(_cursorIndexOfDoubleClick);
            final int _tmpDoubleClickFunction;
            _tmpDoubleClickFunction = _cursor.getInt(_cursorIndexOfDoubleClickFunction);
            final int _tmpPress;
            _tmpPress = _cursor.getInt(_cursorIndexOfPress);
            final int _tmpDeltaLevel;
            _tmpDeltaLevel = _cursor.getInt(_cursorIndexOfDeltaLevel);
            final int _tmpDeltaTransitionTimeSteps;
            _tmpDeltaTransitionTimeSteps = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeSteps);
            final int _tmpDeltaTransitionTimeUnit;
            _tmpDeltaTransitionTimeUnit = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeUnit);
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
            final int _tmpT1Scene1;
            _tmpT1Scene1 = _cursor.getInt(_cursorIndexOfT1Scene1);
            final int _tmpT1Scene2;
            _tmpT1Scene2 = _cursor.getInt(_cursorIndexOfT1Scene2);
            final int _tmpT2Scene1;
            _tmpT2Scene1 = _cursor.getInt(_cursorIndexOfT2Scene1);
            final int _tmpT2Scene2;
            _tmpT2Scene2 = _cursor.getInt(_cursorIndexOfT2Scene2);
            final int _tmpEmergencyPublishAddress;
            _tmpEmergencyPublishAddress = _cursor.getInt(_cursorIndexOfEmergencyPublishAddress);
            final int _tmpFuncTestTime;
            _tmpFuncTestTime = _cursor.getInt(_cursorIndexOfFuncTestTime);
            final int _tmpFuncTestStartType;
            _tmpFuncTestStartType = _cursor.getInt(_cursorIndexOfFuncTestStartType);
            final int _tmpDurationTestTime;
            _tmpDurationTestTime = _cursor.getInt(_cursorIndexOfDurationTestTime);
            final int _tmpDurationEndType;
            _tmpDurationEndType = _cursor.getInt(_cursorIndexOfDurationEndType);
            final int _tmpDurationStartType;
            _tmpDurationStartType = _cursor.getInt(_cursorIndexOfDurationStartType);
            final int _tmpFireAlarmNormalStatus;
            _tmpFireAlarmNormalStatus = _cursor.getInt(_cursorIndexOfFireAlarmNormalStatus);
            final int _tmpFireAlarmActivateStatus;
            _tmpFireAlarmActivateStatus = _cursor.getInt(_cursorIndexOfFireAlarmActivateStatus);
            final int _tmpIsMultiScene;
            _tmpIsMultiScene = _cursor.getInt(_cursorIndexOfIsMultiScene);
            final String _tmpMultiScene;
            // The guard keeps a NULL column as a Java null, which is the reverse of the bindNull
            // done when writing.
            if (_cursor.isNull(_cursorIndexOfMultiScene)) {
              _tmpMultiScene = null;
            } else {
              _tmpMultiScene = _cursor.getString(_cursorIndexOfMultiScene);
            }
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
            // The constructor takes deviceKey, unicast, mainUnicast, roomId, nid, name and image
            // first, then the remaining fields in column order, and it takes no id. The argument
            // order must match SigPushElement's constructor, because any mismatch between
            // same-typed int arguments compiles but swaps the values.
            _result = new SigPushElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpOnOffPublishAddress,_tmpLevelPublishAddress,_tmpSensorPublishAddress,_tmpScenePublishAddress,_tmpFunction,_tmpIsCCT,_tmpIsOldCCT,_tmpOnTransitionTimeSteps,_tmpOnTransitionTimeUnit,_tmpOffTransitionTimeSteps,_tmpOffTransitionTimeUnit,_tmpSceneTransitionTimeSteps,_tmpSceneTransitionTimeUnit,_tmpClick,_tmpClickFunction,_tmpDoubleClick,_tmpDoubleClickFunction,_tmpPress,_tmpDeltaLevel,_tmpDeltaTransitionTimeSteps,_tmpDeltaTransitionTimeUnit,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpT1Scene1,_tmpT1Scene2,_tmpT2Scene1,_tmpT2Scene2,_tmpEmergencyPublishAddress,_tmpFuncTestTime,_tmpFuncTestStartType,_tmpDurationTestTime,_tmpDurationEndType,_tmpDurationStartType,_tmpFireAlarmNormalStatus,_tmpFireAlarmActivateStatus,_tmpIsMultiScene,_tmpMultiScene);
            // id is not a constructor argument, so it is applied afterwards. Without this line
            // every row read back would carry the default id and could not be updated or deleted
            // by id.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            // A null result makes Maybe.fromCallable complete empty, which is how a missing id is
            // reported to the subscriber.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws, but the
          // statement is kept for later subscriptions.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected. Each
      // subscription reuses the bound query, so it cannot be released after the first run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns all rows for one nid and room, read synchronously on the calling thread. No matching
   * rows gives an empty list, never null.
   */
  @Override
  public List<SigPushElement> selectAllByNidAndRoomId(final int nid, final int roomId) {
    // Sorted by name ascending with SQLite's default text ordering. Rows with a NULL name come
    // first, and rows with equal names have no defined order.
    final String _sql = "SELECT * FROM push_element WHERE nid =? AND roomId=? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // nid fills slot 1 and roomId slot 2, matching their order in the WHERE clause. For example
    // (2, 5) returns rows with nid 2 in room 5.
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    // The check comes after binding but before the query runs, so the pooled query is already
    // taken. If the check throws, that query is not released.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOnOffPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffPublishAddress");
      final int _cursorIndexOfLevelPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPublishAddress");
      final int _cursorIndexOfSensorPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPublishAddress");
      final int _cursorIndexOfScenePublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "scenePublishAddress");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfIsCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isCCT");
      final int _cursorIndexOfIsOldCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldCCT");
      final int _cursorIndexOfOnTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeSteps");
      final int _cursorIndexOfOnTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeUnit");
      final int _cursorIndexOfOffTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeSteps");
      final int _cursorIndexOfOffTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeUnit");
      final int _cursorIndexOfSceneTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeSteps");
      final int _cursorIndexOfSceneTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeUnit");
      final int _cursorIndexOfClick = CursorUtil.getColumnIndexOrThrow(_cursor, "click");
      final int _cursorIndexOfClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "clickFunction");
      final int _cursorIndexOfDoubleClick = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClick");
      final int _cursorIndexOfDoubleClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClickFunction");
      final int _cursorIndexOfPress = CursorUtil.getColumnIndexOrThrow(_cursor, "press");
      final int _cursorIndexOfDeltaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevel");
      final int _cursorIndexOfDeltaTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeSteps");
      final int _cursorIndexOfDeltaTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeUnit");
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
      final int _cursorIndexOfT1Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene1");
      final int _cursorIndexOfT1Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene2");
      final int _cursorIndexOfT2Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene1");
      final int _cursorIndexOfT2Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene2");
      final int _cursorIndexOfEmergencyPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyPublishAddress");
      final int _cursorIndexOfFuncTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestTime");
      final int _cursorIndexOfFuncTestStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestStartType");
      final int _cursorIndexOfDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestTime");
      final int _cursorIndexOfDurationEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationEndType");
      final int _cursorIndexOfDurationStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationStartType");
      final int _cursorIndexOfFireAlarmNormalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmNormalStatus");
      final int _cursorIndexOfFireAlarmActivateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmActivateStatus");
      final int _cursorIndexOfIsMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiScene");
      final int _cursorIndexOfMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "multiScene");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // The list is pre-sized to the cursor's row count, so adding the rows never reallocates.
      final List<SigPushElement> _result = new ArrayList<SigPushElement>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits row one first and stops
      // after the last. Zero rows leaves the list empty.
      while(_cursor.moveToNext()) {
        final SigPushElement _item;
        final int _tmpOnOffPublishAddress;
        _tmpOnOffPublishAddress = _cursor.getInt(_cursorIndexOfOnOffPublishAddress);
        final int _tmpLevelPublishAddress;
        _tmpLevelPublishAddress = _cursor.getInt(_cursorIndexOfLevelPublishAddress);
        final int _tmpSensorPublishAddress;
        _tmpSensorPublishAddress = _cursor.getInt(_cursorIndexOfSensorPublishAddress);
        final int _tmpScenePublishAddress;
        _tmpScenePublishAddress = _cursor.getInt(_cursorIndexOfScenePublishAddress);
        final int _tmpFunction;
        _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
        final int _tmpIsCCT;
        _tmpIsCCT = _cursor.getInt(_cursorIndexOfIsCCT);
        final int _tmpIsOldCCT;
        _tmpIsOldCCT = _cursor.getInt(_cursorIndexOfIsOldCCT);
        final int _tmpOnTransitionTimeSteps;
        _tmpOnTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOnTransitionTimeSteps);
        final int _tmpOnTransitionTimeUnit;
        _tmpOnTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOnTransitionTimeUnit);
        final int _tmpOffTransitionTimeSteps;
        _tmpOffTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOffTransitionTimeSteps);
        final int _tmpOffTransitionTimeUnit;
        _tmpOffTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOffTransitionTimeUnit);
        final int _tmpSceneTransitionTimeSteps;
        _tmpSceneTransitionTimeSteps = _cursor.getInt(_cursorIndexOfSceneTransitionTimeSteps);
        final int _tmpSceneTransitionTimeUnit;
        _tmpSceneTransitionTimeUnit = _cursor.getInt(_cursorIndexOfSceneTransitionTimeUnit);
        final int _tmpClick;
        _tmpClick = _cursor.getInt(_cursorIndexOfClick);
        final int _tmpClickFunction;
        _tmpClickFunction = _cursor.getInt(_cursorIndexOfClickFunction);
        final int _tmpDoubleClick;
        _tmpDoubleClick = _cursor.getInt(_cursorIndexOfDoubleClick);
        final int _tmpDoubleClickFunction;
        _tmpDoubleClickFunction = _cursor.getInt(_cursorIndexOfDoubleClickFunction);
        final int _tmpPress;
        _tmpPress = _cursor.getInt(_cursorIndexOfPress);
        final int _tmpDeltaLevel;
        _tmpDeltaLevel = _cursor.getInt(_cursorIndexOfDeltaLevel);
        final int _tmpDeltaTransitionTimeSteps;
        _tmpDeltaTransitionTimeSteps = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeSteps);
        final int _tmpDeltaTransitionTimeUnit;
        _tmpDeltaTransitionTimeUnit = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeUnit);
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
        final int _tmpT1Scene1;
        _tmpT1Scene1 = _cursor.getInt(_cursorIndexOfT1Scene1);
        final int _tmpT1Scene2;
        _tmpT1Scene2 = _cursor.getInt(_cursorIndexOfT1Scene2);
        final int _tmpT2Scene1;
        _tmpT2Scene1 = _cursor.getInt(_cursorIndexOfT2Scene1);
        final int _tmpT2Scene2;
        _tmpT2Scene2 = _cursor.getInt(_cursorIndexOfT2Scene2);
        final int _tmpEmergencyPublishAddress;
        _tmpEmergencyPublishAddress = _cursor.getInt(_cursorIndexOfEmergencyPublishAddress);
        final int _tmpFuncTestTime;
        _tmpFuncTestTime = _cursor.getInt(_cursorIndexOfFuncTestTime);
        final int _tmpFuncTestStartType;
        _tmpFuncTestStartType = _cursor.getInt(_cursorIndexOfFuncTestStartType);
        final int _tmpDurationTestTime;
        _tmpDurationTestTime = _cursor.getInt(_cursorIndexOfDurationTestTime);
        final int _tmpDurationEndType;
        _tmpDurationEndType = _cursor.getInt(_cursorIndexOfDurationEndType);
        final int _tmpDurationStartType;
        _tmpDurationStartType = _cursor.getInt(_cursorIndexOfDurationStartType);
        final int _tmpFireAlarmNormalStatus;
        _tmpFireAlarmNormalStatus = _cursor.getInt(_cursorIndexOfFireAlarmNormalStatus);
        final int _tmpFireAlarmActivateStatus;
        _tmpFireAlarmActivateStatus = _cursor.getInt(_cursorIndexOfFireAlarmActivateStatus);
        final int _tmpIsMultiScene;
        _tmpIsMultiScene = _cursor.getInt(_cursorIndexOfIsMultiScene);
        final String _tmpMultiScene;
        if (_cursor.isNull(_cursorIndexOfMultiScene)) {
          _tmpMultiScene = null;
        } else {
          _tmpMultiScene = _cursor.getString(_cursorIndexOfMultiScene);
        }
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
        // Each row becomes a new SigPushElement, with the same argument order as every other read
        // here, so all reads produce identical objects for the same row.
        _item = new SigPushElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpOnOffPublishAddress,_tmpLevelPublishAddress,_tmpSensorPublishAddress,_tmpScenePublishAddress,_tmpFunction,_tmpIsCCT,_tmpIsOldCCT,_tmpOnTransitionTimeSteps,_tmpOnTransitionTimeUnit,_tmpOffTransitionTimeSteps,_tmpOffTransitionTimeUnit,_tmpSceneTransitionTimeSteps,_tmpSceneTransitionTimeUnit,_tmpClick,_tmpClickFunction,_tmpDoubleClick,_tmpDoubleClickFunction,_tmpPress,_tmpDeltaLevel,_tmpDeltaTransitionTimeSteps,_tmpDeltaTransitionTimeUnit,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpT1Scene1,_tmpT1Scene2,_tmpT2Scene1,_tmpT2Scene2,_tmpEmergencyPublishAddress,_tmpFuncTestTime,_tmpFuncTestStartType,_tmpDurationTestTime,_tmpDurationEndType,_tmpDurationStartType,_tmpFireAlarmNormalStatus,_tmpFireAlarmActivateStatus,_tmpIsMultiScene,_tmpMultiScene);
        // As in selectById, the id is applied separately before the item is added.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both happen even if mapping a
      // row threw, so the pool never loses this query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows for one nid whose deviceKey equals the given string, synchronously. The rows
   * come in no specified order, because the SQL has no ORDER BY.
   */
  @Override
  public List<SigPushElement> selectAllByNidAndDevKey(final int nid, final String deviceKey) {
    final String _sql = "SELECT * FROM push_element WHERE nid =? AND deviceKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // A null deviceKey binds SQL NULL. deviceKey = NULL is never true in SQL, so a null argument
    // always yields an empty list, even for rows whose deviceKey is NULL.
    if (deviceKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceKey);
    }
    __db.assertNotSuspendingTransaction();
    // Runs after the suspending-transaction check, on the calling thread, like the other list
    // reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOnOffPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffPublishAddress");
      final int _cursorIndexOfLevelPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPublishAddress");
      final int _cursorIndexOfSensorPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPublishAddress");
      final int _cursorIndexOfScenePublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "scenePublishAddress");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfIsCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isCCT");
      final int _cursorIndexOfIsOldCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldCCT");
      final int _cursorIndexOfOnTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeSteps");
      final int _cursorIndexOfOnTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeUnit");
      final int _cursorIndexOfOffTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeSteps");
      final int _cursorIndexOfOffTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeUnit");
      final int _cursorIndexOfSceneTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeSteps");
      final int _cursorIndexOfSceneTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeUnit");
      final int _cursorIndexOfClick = CursorUtil.getColumnIndexOrThrow(_cursor, "click");
      final int _cursorIndexOfClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "clickFunction");
      final int _cursorIndexOfDoubleClick = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClick");
      final int _cursorIndexOfDoubleClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClickFunction");
      final int _cursorIndexOfPress = CursorUtil.getColumnIndexOrThrow(_cursor, "press");
      final int _cursorIndexOfDeltaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevel");
      final int _cursorIndexOfDeltaTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeSteps");
      final int _cursorIndexOfDeltaTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeUnit");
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
      final int _cursorIndexOfT1Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene1");
      final int _cursorIndexOfT1Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene2");
      final int _cursorIndexOfT2Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene1");
      final int _cursorIndexOfT2Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene2");
      final int _cursorIndexOfEmergencyPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyPublishAddress");
      final int _cursorIndexOfFuncTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestTime");
      final int _cursorIndexOfFuncTestStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestStartType");
      final int _cursorIndexOfDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestTime");
      final int _cursorIndexOfDurationEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationEndType");
      final int _cursorIndexOfDurationStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationStartType");
      final int _cursorIndexOfFireAlarmNormalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmNormalStatus");
      final int _cursorIndexOfFireAlarmActivateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmActivateStatus");
      final int _cursorIndexOfIsMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiScene");
      final int _cursorIndexOfMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "multiScene");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // The list holds every matching row. A device with several rows under one nid returns all of
      // them, in whatever order SQLite scans them.
      final List<SigPushElement> _result = new ArrayList<SigPushElement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SigPushElement _item;
        final int _tmpOnOffPublishAddress;
        _tmpOnOffPublishAddress = _cursor.getInt(_cursorIndexOfOnOffPublishAddress);
        final int _tmpLevelPublishAddress;
        _tmpLevelPublishAddress = _cursor.getInt(_cursorIndexOfLevelPublishAddress);
        final int _tmpSensorPublishAddress;
        _tmpSensorPublishAddress = _cursor.getInt(_cursorIndexOfSensorPublishAddress);
        final int _tmpScenePublishAddress;
        _tmpScenePublishAddress = _cursor.getInt(_cursorIndexOfScenePublishAddress);
        final int _tmpFunction;
        _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
        final int _tmpIsCCT;
        _tmpIsCCT = _cursor.getInt(_cursorIndexOfIsCCT);
        final int _tmpIsOldCCT;
        _tmpIsOldCCT = _cursor.getInt(_cursorIndexOfIsOldCCT);
        final int _tmpOnTransitionTimeSteps;
        _tmpOnTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOnTransitionTimeSteps);
        final int _tmpOnTransitionTimeUnit;
        _tmpOnTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOnTransitionTimeUnit);
        final int _tmpOffTransitionTimeSteps;
        _tmpOffTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOffTransitionTimeSteps);
        final int _tmpOffTransitionTimeUnit;
        _tmpOffTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOffTransitionTimeUnit);
        final int _tmpSceneTransitionTimeSteps;
        _tmpSceneTransitionTimeSteps = _cursor.getInt(_cursorIndexOfSceneTransitionTimeSteps);
        final int _tmpSceneTransitionTimeUnit;
        _tmpSceneTransitionTimeUnit = _cursor.getInt(_cursorIndexOfSceneTransitionTimeUnit);
        final int _tmpClick;
        _tmpClick = _cursor.getInt(_cursorIndexOfClick);
        final int _tmpClickFunction;
        _tmpClickFunction = _cursor.getInt(_cursorIndexOfClickFunction);
        final int _tmpDoubleClick;
        _tmpDoubleClick = _cursor.getInt(_cursorIndexOfDoubleClick);
        final int _tmpDoubleClickFunction;
        _tmpDoubleClickFunction = _cursor.getInt(_cursorIndexOfDoubleClickFunction);
        final int _tmpPress;
        _tmpPress = _cursor.getInt(_cursorIndexOfPress);
        final int _tmpDeltaLevel;
        _tmpDeltaLevel = _cursor.getInt(_cursorIndexOfDeltaLevel);
        final int _tmpDeltaTransitionTimeSteps;
        _tmpDeltaTransitionTimeSteps = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeSteps);
        final int _tmpDeltaTransitionTimeUnit;
        _tmpDeltaTransitionTimeUnit = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeUnit);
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
        final int _tmpT1Scene1;
        _tmpT1Scene1 = _cursor.getInt(_cursorIndexOfT1Scene1);
        final int _tmpT1Scene2;
        _tmpT1Scene2 = _cursor.getInt(_cursorIndexOfT1Scene2);
        final int _tmpT2Scene1;
        _tmpT2Scene1 = _cursor.getInt(_cursorIndexOfT2Scene1);
        final int _tmpT2Scene2;
        _tmpT2Scene2 = _cursor.getInt(_cursorIndexOfT2Scene2);
        final int _tmpEmergencyPublishAddress;
        _tmpEmergencyPublishAddress = _cursor.getInt(_cursorIndexOfEmergencyPublishAddress);
        final int _tmpFuncTestTime;
        _tmpFuncTestTime = _cursor.getInt(_cursorIndexOfFuncTestTime);
        final int _tmpFuncTestStartType;
        _tmpFuncTestStartType = _cursor.getInt(_cursorIndexOfFuncTestStartType);
        final int _tmpDurationTestTime;
        _tmpDurationTestTime = _cursor.getInt(_cursorIndexOfDurationTestTime);
        final int _tmpDurationEndType;
        _tmpDurationEndType = _cursor.getInt(_cursorIndexOfDurationEndType);
        final int _tmpDurationStartType;
        _tmpDurationStartType = _cursor.getInt(_cursorIndexOfDurationStartType);
        final int _tmpFireAlarmNormalStatus;
        _tmpFireAlarmNormalStatus = _cursor.getInt(_cursorIndexOfFireAlarmNormalStatus);
        final int _tmpFireAlarmActivateStatus;
        _tmpFireAlarmActivateStatus = _cursor.getInt(_cursorIndexOfFireAlarmActivateStatus);
        final int _tmpIsMultiScene;
        _tmpIsMultiScene = _cursor.getInt(_cursorIndexOfIsMultiScene);
        final String _tmpMultiScene;
        if (_cursor.isNull(_cursorIndexOfMultiScene)) {
          _tmpMultiScene = null;
        } else {
          _tmpMultiScene = _cursor.getString(_cursorIndexOfMultiScene);
        }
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
        _item = new SigPushElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpOnOffPublishAddress,_tmpLevelPublishAddress,_tmpSensorPublishAddress,_tmpScenePublishAddress,_tmpFunction,_tmpIsCCT,_tmpIsOldCCT,_tmpOnTransitionTimeSteps,_tmpOnTransitionTimeUnit,_tmpOffTransitionTimeSteps,_tmpOffTransitionTimeUnit,_tmpSceneTransitionTimeSteps,_tmpSceneTransitionTimeUnit,_tmpClick,_tmpClickFunction,_tmpDoubleClick,_tmpDoubleClickFunction,_tmpPress,_tmpDeltaLevel,_tmpDeltaTransitionTimeSteps,_tmpDeltaTransitionTimeUnit,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpT1Scene1,_tmpT1Scene2,_tmpT2Scene1,_tmpT2Scene2,_tmpEmergencyPublishAddress,_tmpFuncTestTime,_tmpFuncTestStartType,_tmpDurationTestTime,_tmpDurationEndType,_tmpDurationStartType,_tmpFireAlarmNormalStatus,_tmpFireAlarmActivateStatus,_tmpIsMultiScene,_tmpMultiScene);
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
   * Returns the rows of one nid that share a mainUnicast, synchronously. This is the blocking twin
   * of selectAllByNidAndMainUnicastRx.
   */
  @Override
  public List<SigPushElement> selectAllByNidAndMainUnicast(final int nid, final int mainUnicast) {
    // Rows are ordered by unicast ascending. For example, rows with unicast 18, 16 and 17 come
    // back as 16, 17, 18.
    final String _sql = "SELECT *,_rowid_ AS pushIndex FROM push_element WHERE nid =? AND mainUnicast=? order by unicast asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // mainUnicast fills slot 2, after nid in slot 1.
    _statement.bindLong(_argIndex, mainUnicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOnOffPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffPublishAddress");
      final int _cursorIndexOfLevelPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPublishAddress");
      final int _cursorIndexOfSensorPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPublishAddress");
      final int _cursorIndexOfScenePublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "scenePublishAddress");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfIsCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isCCT");
      final int _cursorIndexOfIsOldCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldCCT");
      final int _cursorIndexOfOnTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeSteps");
      final int _cursorIndexOfOnTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeUnit");
      final int _cursorIndexOfOffTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeSteps");
      final int _cursorIndexOfOffTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeUnit");
      final int _cursorIndexOfSceneTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeSteps");
      final int _cursorIndexOfSceneTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeUnit");
      final int _cursorIndexOfClick = CursorUtil.getColumnIndexOrThrow(_cursor, "click");
      final int _cursorIndexOfClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "clickFunction");
      final int _cursorIndexOfDoubleClick = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClick");
      final int _cursorIndexOfDoubleClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClickFunction");
      final int _cursorIndexOfPress = CursorUtil.getColumnIndexOrThrow(_cursor, "press");
      final int _cursorIndexOfDeltaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevel");
      final int _cursorIndexOfDeltaTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeSteps");
      final int _cursorIndexOfDeltaTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeUnit");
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
      final int _cursorIndexOfT1Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene1");
      final int _cursorIndexOfT1Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene2");
      final int _cursorIndexOfT2Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene1");
      final int _cursorIndexOfT2Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene2");
      final int _cursorIndexOfEmergencyPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyPublishAddress");
      final int _cursorIndexOfFuncTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestTime");
      final int _cursorIndexOfFuncTestStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestStartType");
      final int _cursorIndexOfDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestTime");
      final int _cursorIndexOfDurationEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationEndType");
      final int _cursorIndexOfDurationStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationStartType");
      final int _cursorIndexOfFireAlarmNormalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmNormalStatus");
      final int _cursorIndexOfFireAlarmActivateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmActivateStatus");
      final int _cursorIndexOfIsMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiScene");
      final int _cursorIndexOfMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "multiScene");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // The rows are mapped by column name, exactly as in the other reads.
      final List<SigPushElement> _result = new ArrayList<SigPushElement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SigPushElement _item;
        final int _tmpOnOffPublishAddress;
        _tmpOnOffPublishAddress = _cursor.getInt(_cursorIndexOfOnOffPublishAddress);
        final int _tmpLevelPublishAddress;
        _tmpLevelPublishAddress = _cursor.getInt(_cursorIndexOfLevelPublishAddress);
        final int _tmpSensorPublishAddress;
        _tmpSensorPublishAddress = _cursor.getInt(_cursorIndexOfSensorPublishAddress);
        final int _tmpScenePublishAddress;
        _tmpScenePublishAddress = _cursor.getInt(_cursorIndexOfScenePublishAddress);
        final int _tmpFunction;
        _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
        final int _tmpIsCCT;
        _tmpIsCCT = _cursor.getInt(_cursorIndexOfIsCCT);
        final int _tmpIsOldCCT;
        _tmpIsOldCCT = _cursor.getInt(_cursorIndexOfIsOldCCT);
        final int _tmpOnTransitionTimeSteps;
        _tmpOnTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOnTransitionTimeSteps);
        final int _tmpOnTransitionTimeUnit;
        _tmpOnTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOnTransitionTimeUnit);
        final int _tmpOffTransitionTimeSteps;
        _tmpOffTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOffTransitionTimeSteps);
        final int _tmpOffTransitionTimeUnit;
        _tmpOffTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOffTransitionTimeUnit);
        final int _tmpSceneTransitionTimeSteps;
        _tmpSceneTransitionTimeSteps = _cursor.getInt(_cursorIndexOfSceneTransitionTimeSteps);
        final int _tmpSceneTransitionTimeUnit;
        _tmpSceneTransitionTimeUnit = _cursor.getInt(_cursorIndexOfSceneTransitionTimeUnit);
        final int _tmpClick;
        _tmpClick = _cursor.getInt(_cursorIndexOfClick);
        final int _tmpClickFunction;
        _tmpClickFunction = _cursor.getInt(_cursorIndexOfClickFunction);
        final int _tmpDoubleClick;
        _tmpDoubleClick = _cursor.getInt(_cursorIndexOfDoubleClick);
        final int _tmpDoubleClickFunction;
        _tmpDoubleClickFunction = _cursor.getInt(_cursorIndexOfDoubleClickFunction);
        final int _tmpPress;
        _tmpPress = _cursor.getInt(_cursorIndexOfPress);
        final int _tmpDeltaLevel;
        _tmpDeltaLevel = _cursor.getInt(_cursorIndexOfDeltaLevel);
        final int _tmpDeltaTransitionTimeSteps;
        _tmpDeltaTransitionTimeSteps = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeSteps);
        final int _tmpDeltaTransitionTimeUnit;
        _tmpDeltaTransitionTimeUnit = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeUnit);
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
        final int _tmpT1Scene1;
        _tmpT1Scene1 = _cursor.getInt(_cursorIndexOfT1Scene1);
        final int _tmpT1Scene2;
        _tmpT1Scene2 = _cursor.getInt(_cursorIndexOfT1Scene2);
        final int _tmpT2Scene1;
        _tmpT2Scene1 = _cursor.getInt(_cursorIndexOfT2Scene1);
        final int _tmpT2Scene2;
        _tmpT2Scene2 = _cursor.getInt(_cursorIndexOfT2Scene2);
        final int _tmpEmergencyPublishAddress;
        _tmpEmergencyPublishAddress = _cursor.getInt(_cursorIndexOfEmergencyPublishAddress);
        final int _tmpFuncTestTime;
        _tmpFuncTestTime = _cursor.getInt(_cursorIndexOfFuncTestTime);
        final int _tmpFuncTestStartType;
        _tmpFuncTestStartType = _cursor.getInt(_cursorIndexOfFuncTestStartType);
        final int _tmpDurationTestTime;
        _tmpDurationTestTime = _cursor.getInt(_cursorIndexOfDurationTestTime);
        final int _tmpDurationEndType;
        _tmpDurationEndType = _cursor.getInt(_cursorIndexOfDurationEndType);
        final int _tmpDurationStartType;
        _tmpDurationStartType = _cursor.getInt(_cursorIndexOfDurationStartType);
        final int _tmpFireAlarmNormalStatus;
        _tmpFireAlarmNormalStatus = _cursor.getInt(_cursorIndexOfFireAlarmNormalStatus);
        final int _tmpFireAlarmActivateStatus;
        _tmpFireAlarmActivateStatus = _cursor.getInt(_cursorIndexOfFireAlarmActivateStatus);
        final int _tmpIsMultiScene;
        _tmpIsMultiScene = _cursor.getInt(_cursorIndexOfIsMultiScene);
        final String _tmpMultiScene;
        if (_cursor.isNull(_cursorIndexOfMultiScene)) {
          _tmpMultiScene = null;
        } else {
          _tmpMultiScene = _cursor.getString(_cursorIndexOfMultiScene);
        }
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
        _item = new SigPushElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpOnOffPublishAddress,_tmpLevelPublishAddress,_tmpSensorPublishAddress,_tmpScenePublishAddress,_tmpFunction,_tmpIsCCT,_tmpIsOldCCT,_tmpOnTransitionTimeSteps,_tmpOnTransitionTimeUnit,_tmpOffTransitionTimeSteps,_tmpOffTransitionTimeUnit,_tmpSceneTransitionTimeSteps,_tmpSceneTransitionTimeUnit,_tmpClick,_tmpClickFunction,_tmpDoubleClick,_tmpDoubleClickFunction,_tmpPress,_tmpDeltaLevel,_tmpDeltaTransitionTimeSteps,_tmpDeltaTransitionTimeUnit,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpT1Scene1,_tmpT1Scene2,_tmpT2Scene1,_tmpT2Scene2,_tmpEmergencyPublishAddress,_tmpFuncTestTime,_tmpFuncTestStartType,_tmpDurationTestTime,_tmpDurationEndType,_tmpDurationStartType,_tmpFireAlarmNormalStatus,_tmpFireAlarmActivateStatus,_tmpIsMultiScene,_tmpMultiScene);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      // The list keeps the unicast ordering from the SQL, because rows are appended in cursor
      // order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row for a nid and unicast pair, or null when none exists, synchronously. Callers
   * must handle the null themselves, since there is no Maybe here.
   */
  @Override
  public SigPushElement selectByNidAndUnicast(final int nid, final int unicast) {
    final String _sql = "SELECT * FROM push_element WHERE nid =? AND unicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // Binds unicast to slot 2. For example (1, 20) finds the row with nid 1 and unicast 20.
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOnOffPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffPublishAddress");
      final int _cursorIndexOfLevelPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPublishAddress");
      final int _cursorIndexOfSensorPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPublishAddress");
      final int _cursorIndexOfScenePublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "scenePublishAddress");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfIsCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isCCT");
      final int _cursorIndexOfIsOldCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldCCT");
      final int _cursorIndexOfOnTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeSteps");
      final int _cursorIndexOfOnTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeUnit");
      final int _cursorIndexOfOffTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeSteps");
      final int _cursorIndexOfOffTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeUnit");
      final int _cursorIndexOfSceneTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeSteps");
      final int _cursorIndexOfSceneTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeUnit");
      final int _cursorIndexOfClick = CursorUtil.getColumnIndexOrThrow(_cursor, "click");
      final int _cursorIndexOfClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "clickFunction");
      final int _cursorIndexOfDoubleClick = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClick");
      final int _cursorIndexOfDoubleClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClickFunction");
      final int _cursorIndexOfPress = CursorUtil.getColumnIndexOrThrow(_cursor, "press");
      final int _cursorIndexOfDeltaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevel");
      final int _cursorIndexOfDeltaTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeSteps");
      final int _cursorIndexOfDeltaTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeUnit");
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
      final int _cursorIndexOfT1Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene1");
      final int _cursorIndexOfT1Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene2");
      final int _cursorIndexOfT2Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene1");
      final int _cursorIndexOfT2Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene2");
      final int _cursorIndexOfEmergencyPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyPublishAddress");
      final int _cursorIndexOfFuncTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestTime");
      final int _cursorIndexOfFuncTestStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestStartType");
      final int _cursorIndexOfDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestTime");
      final int _cursorIndexOfDurationEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationEndType");
      final int _cursorIndexOfDurationStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationStartType");
      final int _cursorIndexOfFireAlarmNormalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmNormalStatus");
      final int _cursorIndexOfFireAlarmActivateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmActivateStatus");
      final int _cursorIndexOfIsMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiScene");
      final int _cursorIndexOfMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "multiScene");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final SigPushElement _result;
      // If several rows share the same nid and unicast, only the first one SQLite returns is
      // mapped. With no ORDER BY in the SQL, which row that is is not specified.
      if(_cursor.moveToFirst()) {
        final int _tmpOnOffPublishAddress;
        _tmpOnOffPublishAddress = _cursor.getInt(_cursorIndexOfOnOffPublishAddress);
        final int _tmpLevelPublishAddress;
        _tmpLevelPublishAddress = _cursor.getInt(_cursorIndexOfLevelPublishAddress);
        final int _tmpSensorPublishAddress;
        _tmpSensorPublishAddress = _cursor.getInt(_cursorIndexOfSensorPublishAddress);
        final int _tmpScenePublishAddress;
        _tmpScenePublishAddress = _cursor.getInt(_cursorIndexOfScenePublishAddress);
        final int _tmpFunction;
        _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
        final int _tmpIsCCT;
        _tmpIsCCT = _cursor.getInt(_cursorIndexOfIsCCT);
        final int _tmpIsOldCCT;
        _tmpIsOldCCT = _cursor.getInt(_cursorIndexOfIsOldCCT);
        final int _tmpOnTransitionTimeSteps;
        _tmpOnTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOnTransitionTimeSteps);
        final int _tmpOnTransitionTimeUnit;
        _tmpOnTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOnTransitionTimeUnit);
        final int _tmpOffTransitionTimeSteps;
        _tmpOffTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOffTransitionTimeSteps);
        final int _tmpOffTransitionTimeUnit;
        _tmpOffTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOffTransitionTimeUnit);
        final int _tmpSceneTransitionTimeSteps;
        _tmpSceneTransitionTimeSteps = _cursor.getInt(_cursorIndexOfSceneTransitionTimeSteps);
        final int _tmpSceneTransitionTimeUnit;
        _tmpSceneTransitionTimeUnit = _cursor.getInt(_cursorIndexOfSceneTransitionTimeUnit);
        final int _tmpClick;
        _tmpClick = _cursor.getInt(_cursorIndexOfClick);
        final int _tmpClickFunction;
        _tmpClickFunction = _cursor.getInt(_cursorIndexOfClickFunction);
        final int _tmpDoubleClick;
        _tmpDoubleClick = _cursor.getInt(_cursorIndexOfDoubleClick);
        final int _tmpDoubleClickFunction;
        _tmpDoubleClickFunction = _cursor.getInt(_cursorIndexOfDoubleClickFunction);
        final int _tmpPress;
        _tmpPress = _cursor.getInt(_cursorIndexOfPress);
        final int _tmpDeltaLevel;
        _tmpDeltaLevel = _cursor.getInt(_cursorIndexOfDeltaLevel);
        final int _tmpDeltaTransitionTimeSteps;
        _tmpDeltaTransitionTimeSteps = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeSteps);
        final int _tmpDeltaTransitionTimeUnit;
        _tmpDeltaTransitionTimeUnit = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeUnit);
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
        final int _tmpT1Scene1;
        _tmpT1Scene1 = _cursor.getInt(_cursorIndexOfT1Scene1);
        final int _tmpT1Scene2;
        _tmpT1Scene2 = _cursor.getInt(_cursorIndexOfT1Scene2);
        final int _tmpT2Scene1;
        _tmpT2Scene1 = _cursor.getInt(_cursorIndexOfT2Scene1);
        final int _tmpT2Scene2;
        _tmpT2Scene2 = _cursor.getInt(_cursorIndexOfT2Scene2);
        final int _tmpEmergencyPublishAddress;
        _tmpEmergencyPublishAddress = _cursor.getInt(_cursorIndexOfEmergencyPublishAddress);
        final int _tmpFuncTestTime;
        _tmpFuncTestTime = _cursor.getInt(_cursorIndexOfFuncTestTime);
        final int _tmpFuncTestStartType;
        _tmpFuncTestStartType = _cursor.getInt(_cursorIndexOfFuncTestStartType);
        final int _tmpDurationTestTime;
        _tmpDurationTestTime = _cursor.getInt(_cursorIndexOfDurationTestTime);
        final int _tmpDurationEndType;
        _tmpDurationEndType = _cursor.getInt(_cursorIndexOfDurationEndType);
        final int _tmpDurationStartType;
        _tmpDurationStartType = _cursor.getInt(_cursorIndexOfDurationStartType);
        final int _tmpFireAlarmNormalStatus;
        _tmpFireAlarmNormalStatus = _cursor.getInt(_cursorIndexOfFireAlarmNormalStatus);
        final int _tmpFireAlarmActivateStatus;
        _tmpFireAlarmActivateStatus = _cursor.getInt(_cursorIndexOfFireAlarmActivateStatus);
        final int _tmpIsMultiScene;
        _tmpIsMultiScene = _cursor.getInt(_cursorIndexOfIsMultiScene);
        final String _tmpMultiScene;
        if (_cursor.isNull(_cursorIndexOfMultiScene)) {
          _tmpMultiScene = null;
        } else {
          _tmpMultiScene = _cursor.getString(_cursorIndexOfMultiScene);
        }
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
        // Same constructor order as every other read. The remaining lines of this branch only
        // attach the id.
        _result = new SigPushElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpOnOffPublishAddress,_tmpLevelPublishAddress,_tmpSensorPublishAddress,_tmpScenePublishAddress,_tmpFunction,_tmpIsCCT,_tmpIsOldCCT,_tmpOnTransitionTimeSteps,_tmpOnTransitionTimeUnit,_tmpOffTransitionTimeSteps,_tmpOffTransitionTimeUnit,_tmpSceneTransitionTimeSteps,_tmpSceneTransitionTimeUnit,_tmpClick,_tmpClickFunction,_tmpDoubleClick,_tmpDoubleClickFunction,_tmpPress,_tmpDeltaLevel,_tmpDeltaTransitionTimeSteps,_tmpDeltaTransitionTimeUnit,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpT1Scene1,_tmpT1Scene2,_tmpT2Scene1,_tmpT2Scene2,_tmpEmergencyPublishAddress,_tmpFuncTestTime,_tmpFuncTestStartType,_tmpDurationTestTime,_tmpDurationEndType,_tmpDurationStartType,_tmpFireAlarmNormalStatus,_tmpFireAlarmActivateStatus,_tmpIsMultiScene,_tmpMultiScene);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // No matching row gives a plain null return value, unlike selectById, which completes
        // empty.
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed here. The synchronous single-row read, unlike the Maybe reads,
      // does not keep its query for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deferred version of the mainUnicast lookup. The query is bound now and run on each
   * subscription. It emits a list, which is empty rather than absent when nothing matches.
   */
  @Override
  public Maybe<List<SigPushElement>> selectAllByNidAndMainUnicastRx(final int nid,
      final int mainUnicast) {
    // Same filter and ordering as the synchronous version. Unlike that version, the selected
    // columns here are exactly the table's, with no extra alias.
    final String _sql = "SELECT * FROM push_element WHERE nid =? AND mainUnicast=? order by unicast asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    // The callable always returns a non-null list, so this Maybe emits success even with zero rows
    // instead of completing empty.
    return Maybe.fromCallable(new Callable<List<SigPushElement>>() {
      @Override
      public List<SigPushElement> call() throws Exception {
        // Queries at subscription time. Each resubscription sees the table as it is then, with the
        // same nid and mainUnicast.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOnOffPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffPublishAddress");
          final int _cursorIndexOfLevelPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPublishAddress");
          final int _cursorIndexOfSensorPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPublishAddress");
          final int _cursorIndexOfScenePublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "scenePublishAddress");
          final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
          final int _cursorIndexOfIsCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isCCT");
          final int _cursorIndexOfIsOldCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldCCT");
          final int _cursorIndexOfOnTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeSteps");
          final int _cursorIndexOfOnTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeUnit");
          final int _cursorIndexOfOffTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeSteps");
          final int _cursorIndexOfOffTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeUnit");
          final int _cursorIndexOfSceneTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeSteps");
          final int _cursorIndexOfSceneTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeUnit");
          final int _cursorIndexOfClick = CursorUtil.getColumnIndexOrThrow(_cursor, "click");
          final int _cursorIndexOfClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "clickFunction");
          final int _cursorIndexOfDoubleClick = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClick");
          final int _cursorIndexOfDoubleClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClickFunction");
          final int _cursorIndexOfPress = CursorUtil.getColumnIndexOrThrow(_cursor, "press");
          final int _cursorIndexOfDeltaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevel");
          final int _cursorIndexOfDeltaTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeSteps");
          final int _cursorIndexOfDeltaTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeUnit");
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
          final int _cursorIndexOfT1Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene1");
          final int _cursorIndexOfT1Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene2");
          final int _cursorIndexOfT2Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene1");
          final int _cursorIndexOfT2Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene2");
          final int _cursorIndexOfEmergencyPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyPublishAddress");
          final int _cursorIndexOfFuncTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestTime");
          final int _cursorIndexOfFuncTestStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestStartType");
          final int _cursorIndexOfDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestTime");
          final int _cursorIndexOfDurationEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationEndType");
          final int _cursorIndexOfDurationStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationStartType");
          final int _cursorIndexOfFireAlarmNormalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmNormalStatus");
          final int _cursorIndexOfFireAlarmActivateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmActivateStatus");
          final int _cursorIndexOfIsMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiScene");
          final int _cursorIndexOfMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "multiScene");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
          final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
          final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          // The list is sized from the row count of this subscription's cursor.
          final List<SigPushElement> _result = new ArrayList<SigPushElement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SigPushElement _item;
            final int _tmpOnOffPublishAddress;
            _tmpOnOffPublishAddress = _cursor.getInt(_cursorIndexOfOnOffPublishAddress);
            final int _tmpLevelPublishAddress;
            _tmpLevelPublishAddress = _cursor.getInt(_cursorIndexOfLevelPublishAddress);
            final int _tmpSensorPublishAddress;
            _tmpSensorPublishAddress = _cursor.getInt(_cursorIndexOfSensorPublishAddress);
            final int _tmpScenePublishAddress;
            _tmpScenePublishAddress = _cursor.getInt(_cursorIndexOfScenePublishAddress);
            final int _tmpFunction;
            _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
            final int _tmpIsCCT;
            _tmpIsCCT = _cursor.getInt(_cursorIndexOfIsCCT);
            final int _tmpIsOldCCT;
            _tmpIsOldCCT = _cursor.getInt(_cursorIndexOfIsOldCCT);
            final int _tmpOnTransitionTimeSteps;
            _tmpOnTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOnTransitionTimeSteps);
            final int _tmpOnTransitionTimeUnit;
            _tmpOnTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOnTransitionTimeUnit);
            final int _tmpOffTransitionTimeSteps;
            _tmpOffTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOffTransitionTimeSteps);
            final int _tmpOffTransitionTimeUnit;
            _tmpOffTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOffTransitionTimeUnit);
            final int _tmpSceneTransitionTimeSteps;
            _tmpSceneTransitionTimeSteps = _cursor.getInt(_cursorIndexOfSceneTransitionTimeSteps);
            final int _tmpSceneTransitionTimeUnit;
            _tmpSceneTransitionTimeUnit = _cursor.getInt(_cursorIndexOfSceneTransitionTimeUnit);
            final int _tmpClick;
            _tmpClick = _cursor.getInt(_cursorIndexOfClick);
            final int _tmpClickFunction;
            _tmpClickFunction = _cursor.getInt(_cursorIndexOfClickFunction);
            final int _tmpDoubleClick;
            _tmpDoubleClick = _cursor.getInt(_cursorIndexOfDoubleClick);
            final int _tmpDoubleClickFunction;
            _tmpDoubleClickFunction = _cursor.getInt(_cursorIndexOfDoubleClickFunction);
            final int _tmpPress;
            _tmpPress = _cursor.getInt(_cursorIndexOfPress);
            final int _tmpDeltaLevel;
            _tmpDeltaLevel = _cursor.getInt(_cursorIndexOfDeltaLevel);
            final int _tmpDeltaTransitionTimeSteps;
            _tmpDeltaTransitionTimeSteps = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeSteps);
            final int _tmpDeltaTransitionTimeUnit;
            _tmpDeltaTransitionTimeUnit = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeUnit);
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
            final int _tmpT1Scene1;
            _tmpT1Scene1 = _cursor.getInt(_cursorIndexOfT1Scene1);
            final int _tmpT1Scene2;
            _tmpT1Scene2 = _cursor.getInt(_cursorIndexOfT1Scene2);
            final int _tmpT2Scene1;
            _tmpT2Scene1 = _cursor.getInt(_cursorIndexOfT2Scene1);
            final int _tmpT2Scene2;
            _tmpT2Scene2 = _cursor.getInt(_cursorIndexOfT2Scene2);
            final int _tmpEmergencyPublishAddress;
            _tmpEmergencyPublishAddress = _cursor.getInt(_cursorIndexOfEmergencyPublishAddress);
            final int _tmpFuncTestTime;
            _tmpFuncTestTime = _cursor.getInt(_cursorIndexOfFuncTestTime);
            final int _tmpFuncTestStartType;
            _tmpFuncTestStartType = _cursor.getInt(_cursorIndexOfFuncTestStartType);
            final int _tmpDurationTestTime;
            _tmpDurationTestTime = _cursor.getInt(_cursorIndexOfDurationTestTime);
            final int _tmpDurationEndType;
            _tmpDurationEndType = _cursor.getInt(_cursorIndexOfDurationEndType);
            final int _tmpDurationStartType;
            _tmpDurationStartType = _cursor.getInt(_cursorIndexOfDurationStartType);
            final int _tmpFireAlarmNormalStatus;
            _tmpFireAlarmNormalStatus = _cursor.getInt(_cursorIndexOfFireAlarmNormalStatus);
            final int _tmpFireAlarmActivateStatus;
            _tmpFireAlarmActivateStatus = _cursor.getInt(_cursorIndexOfFireAlarmActivateStatus);
            final int _tmpIsMultiScene;
            _tmpIsMultiScene = _cursor.getInt(_cursorIndexOfIsMultiScene);
            final String _tmpMultiScene;
            if (_cursor.isNull(_cursorIndexOfMultiScene)) {
              _tmpMultiScene = null;
            } else {
              _tmpMultiScene = _cursor.getString(_cursorIndexOfMultiScene);
            }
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
            _item = new SigPushElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpOnOffPublishAddress,_tmpLevelPublishAddress,_tmpSensorPublishAddress,_tmpScenePublishAddress,_tmpFunction,_tmpIsCCT,_tmpIsOldCCT,_tmpOnTransitionTimeSteps,_tmpOnTransitionTimeUnit,_tmpOffTransitionTimeSteps,_tmpOffTransitionTimeUnit,_tmpSceneTransitionTimeSteps,_tmpSceneTransitionTimeUnit,_tmpClick,_tmpClickFunction,_tmpDoubleClick,_tmpDoubleClickFunction,_tmpPress,_tmpDeltaLevel,_tmpDeltaTransitionTimeSteps,_tmpDeltaTransitionTimeUnit,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpT1Scene1,_tmpT1Scene2,_tmpT2Scene1,_tmpT2Scene2,_tmpEmergencyPublishAddress,_tmpFuncTestTime,_tmpFuncTestStartType,_tmpDurationTestTime,_tmpDurationEndType,_tmpDurationStartType,_tmpFireAlarmNormalStatus,_tmpFireAlarmActivateStatus,_tmpIsMultiScene,_tmpMultiScene);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          // Returned as the Maybe's single item.
          return _result;
        } finally {
          // Only the cursor closes here. The bound query stays alive for further subscriptions
          // until finalize runs.
          _cursor.close();
        }
      }

      // This is the counterpart to selectById's finalize. The pooled query returns to its pool
      // only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row for one nid, ordered by name, synchronously. This is the widest read in the
   * DAO apart from scanning the whole table.
   */
  @Override
  public List<SigPushElement> selectAllByNid(final int nid) {
    // Sorted by name with NULL names first, as in selectAllByNidAndRoomId, but across all rooms of
    // the nid.
    final String _sql = "SELECT * FROM push_element WHERE nid =? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // nid is the only bound value, in slot 1.
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOnOffPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "onOffPublishAddress");
      final int _cursorIndexOfLevelPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "levelPublishAddress");
      final int _cursorIndexOfSensorPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPublishAddress");
      final int _cursorIndexOfScenePublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "scenePublishAddress");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfIsCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isCCT");
      final int _cursorIndexOfIsOldCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "isOldCCT");
      final int _cursorIndexOfOnTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeSteps");
      final int _cursorIndexOfOnTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onTransitionTimeUnit");
      final int _cursorIndexOfOffTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeSteps");
      final int _cursorIndexOfOffTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offTransitionTimeUnit");
      final int _cursorIndexOfSceneTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeSteps");
      final int _cursorIndexOfSceneTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneTransitionTimeUnit");
      final int _cursorIndexOfClick = CursorUtil.getColumnIndexOrThrow(_cursor, "click");
      final int _cursorIndexOfClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "clickFunction");
      final int _cursorIndexOfDoubleClick = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClick");
      final int _cursorIndexOfDoubleClickFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleClickFunction");
      final int _cursorIndexOfPress = CursorUtil.getColumnIndexOrThrow(_cursor, "press");
      final int _cursorIndexOfDeltaLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLevel");
      final int _cursorIndexOfDeltaTransitionTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeSteps");
      final int _cursorIndexOfDeltaTransitionTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaTransitionTimeUnit");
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
      final int _cursorIndexOfT1Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene1");
      final int _cursorIndexOfT1Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Scene2");
      final int _cursorIndexOfT2Scene1 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene1");
      final int _cursorIndexOfT2Scene2 = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Scene2");
      final int _cursorIndexOfEmergencyPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyPublishAddress");
      final int _cursorIndexOfFuncTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestTime");
      final int _cursorIndexOfFuncTestStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "funcTestStartType");
      final int _cursorIndexOfDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestTime");
      final int _cursorIndexOfDurationEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationEndType");
      final int _cursorIndexOfDurationStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "durationStartType");
      final int _cursorIndexOfFireAlarmNormalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmNormalStatus");
      final int _cursorIndexOfFireAlarmActivateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fireAlarmActivateStatus");
      final int _cursorIndexOfIsMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiScene");
      final int _cursorIndexOfMultiScene = CursorUtil.getColumnIndexOrThrow(_cursor, "multiScene");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Sized to the full row count for the nid. A large network yields one SigPushElement per
      // row, all held in memory at once.
      final List<SigPushElement> _result = new ArrayList<SigPushElement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SigPushElement _item;
        final int _tmpOnOffPublishAddress;
        _tmpOnOffPublishAddress = _cursor.getInt(_cursorIndexOfOnOffPublishAddress);
        final int _tmpLevelPublishAddress;
        _tmpLevelPublishAddress = _cursor.getInt(_cursorIndexOfLevelPublishAddress);
        final int _tmpSensorPublishAddress;
        _tmpSensorPublishAddress = _cursor.getInt(_cursorIndexOfSensorPublishAddress);
        final int _tmpScenePublishAddress;
        _tmpScenePublishAddress = _cursor.getInt(_cursorIndexOfScenePublishAddress);
        final int _tmpFunction;
        _tmpFunction = _cursor.getInt(_cursorIndexOfFunction);
        final int _tmpIsCCT;
        _tmpIsCCT = _cursor.getInt(_cursorIndexOfIsCCT);
        final int _tmpIsOldCCT;
        _tmpIsOldCCT = _cursor.getInt(_cursorIndexOfIsOldCCT);
        final int _tmpOnTransitionTimeSteps;
        _tmpOnTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOnTransitionTimeSteps);
        final int _tmpOnTransitionTimeUnit;
        _tmpOnTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOnTransitionTimeUnit);
        final int _tmpOffTransitionTimeSteps;
        _tmpOffTransitionTimeSteps = _cursor.getInt(_cursorIndexOfOffTransitionTimeSteps);
        final int _tmpOffTransitionTimeUnit;
        _tmpOffTransitionTimeUnit = _cursor.getInt(_cursorIndexOfOffTransitionTimeUnit);
        final int _tmpSceneTransitionTimeSteps;
        _tmpSceneTransitionTimeSteps = _cursor.getInt(_cursorIndexOfSceneTransitionTimeSteps);
        final int _tmpSceneTransitionTimeUnit;
        _tmpSceneTransitionTimeUnit = _cursor.getInt(_cursorIndexOfSceneTransitionTimeUnit);
        final int _tmpClick;
        _tmpClick = _cursor.getInt(_cursorIndexOfClick);
        final int _tmpClickFunction;
        _tmpClickFunction = _cursor.getInt(_cursorIndexOfClickFunction);
        final int _tmpDoubleClick;
        _tmpDoubleClick = _cursor.getInt(_cursorIndexOfDoubleClick);
        final int _tmpDoubleClickFunction;
        _tmpDoubleClickFunction = _cursor.getInt(_cursorIndexOfDoubleClickFunction);
        final int _tmpPress;
        _tmpPress = _cursor.getInt(_cursorIndexOfPress);
        final int _tmpDeltaLevel;
        _tmpDeltaLevel = _cursor.getInt(_cursorIndexOfDeltaLevel);
        final int _tmpDeltaTransitionTimeSteps;
        _tmpDeltaTransitionTimeSteps = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeSteps);
        final int _tmpDeltaTransitionTimeUnit;
        _tmpDeltaTransitionTimeUnit = _cursor.getInt(_cursorIndexOfDeltaTransitionTimeUnit);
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
        final int _tmpT1Scene1;
        _tmpT1Scene1 = _cursor.getInt(_cursorIndexOfT1Scene1);
        final int _tmpT1Scene2;
        _tmpT1Scene2 = _cursor.getInt(_cursorIndexOfT1Scene2);
        final int _tmpT2Scene1;
        _tmpT2Scene1 = _cursor.getInt(_cursorIndexOfT2Scene1);
        final int _tmpT2Scene2;
        _tmpT2Scene2 = _cursor.getInt(_cursorIndexOfT2Scene2);
        final int _tmpEmergencyPublishAddress;
        _tmpEmergencyPublishAddress = _cursor.getInt(_cursorIndexOfEmergencyPublishAddress);
        final int _tmpFuncTestTime;
        _tmpFuncTestTime = _cursor.getInt(_cursorIndexOfFuncTestTime);
        final int _tmpFuncTestStartType;
        _tmpFuncTestStartType = _cursor.getInt(_cursorIndexOfFuncTestStartType);
        final int _tmpDurationTestTime;
        _tmpDurationTestTime = _cursor.getInt(_cursorIndexOfDurationTestTime);
        final int _tmpDurationEndType;
        _tmpDurationEndType = _cursor.getInt(_cursorIndexOfDurationEndType);
        final int _tmpDurationStartType;
        _tmpDurationStartType = _cursor.getInt(_cursorIndexOfDurationStartType);
        final int _tmpFireAlarmNormalStatus;
        _tmpFireAlarmNormalStatus = _cursor.getInt(_cursorIndexOfFireAlarmNormalStatus);
        final int _tmpFireAlarmActivateStatus;
        _tmpFireAlarmActivateStatus = _cursor.getInt(_cursorIndexOfFireAlarmActivateStatus);
        final int _tmpIsMultiScene;
        _tmpIsMultiScene = _cursor.getInt(_cursorIndexOfIsMultiScene);
        final String _tmpMultiScene;
        if (_cursor.isNull(_cursorIndexOfMultiScene)) {
          _tmpMultiScene = null;
        } else {
          _tmpMultiScene = _cursor.getString(_cursorIndexOfMultiScene);
        }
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
        _item = new SigPushElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpOnOffPublishAddress,_tmpLevelPublishAddress,_tmpSensorPublishAddress,_tmpScenePublishAddress,_tmpFunction,_tmpIsCCT,_tmpIsOldCCT,_tmpOnTransitionTimeSteps,_tmpOnTransitionTimeUnit,_tmpOffTransitionTimeSteps,_tmpOffTransitionTimeUnit,_tmpSceneTransitionTimeSteps,_tmpSceneTransitionTimeUnit,_tmpClick,_tmpClickFunction,_tmpDoubleClick,_tmpDoubleClickFunction,_tmpPress,_tmpDeltaLevel,_tmpDeltaTransitionTimeSteps,_tmpDeltaTransitionTimeUnit,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpT1Scene1,_tmpT1Scene2,_tmpT2Scene1,_tmpT2Scene2,_tmpEmergencyPublishAddress,_tmpFuncTestTime,_tmpFuncTestStartType,_tmpDurationTestTime,_tmpDurationEndType,_tmpDurationStartType,_tmpFireAlarmNormalStatus,_tmpFireAlarmActivateStatus,_tmpIsMultiScene,_tmpMultiScene);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      // Always non-null: an unknown nid gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports the type converters this DAO depends on. The list is empty because every column is
   * read and written as a plain integer or string, so no conversion class is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
