/*
 * Reads and writes rows of the sig_node table as SigNode objects through Room, implementing
 * SigNodeDao. The constructor prepares three entity adapters and three shared delete statements
 * once per instance. The adapters are an insert-or-replace, a delete matched on deviceKey, and a
 * full-row update matched on deviceKey. Each write opens its own transaction. Each read takes a
 * pooled RoomSQLiteQuery, binds its arguments in placeholder order, walks the cursor and builds
 * one SigNode per row. Methods returning Maybe do nothing until subscribed and repeat their work
 * on each subscription; the others run at once on the calling thread. Several reads check the
 * light_element table through mainUnicast, which splits nodes into those with light elements and
 * those without.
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

import no.nordicsemi.android.meshprovisioner.table.SigNode;

/**
 * The annotation silences unchecked and deprecation warnings from the Room APIs used below. An
 * instance holds only the database and the objects built in its constructor, and none of its
 * fields change afterwards. Callers can therefore share one instance; any locking comes from
 * RoomDatabase and the shared statements, not from this class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SigNodeDao_Impl implements SigNodeDao {
  // Database that every method works through. Writes open and close transactions on it, reads run
  // their cursors through it, and the adapters and shared statements compile their SQL against its
  // connection.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE statement once and rebinds it for each entity. Both insert and
  // insertList use it, so a SigNode that collides with an existing row on a unique column replaces
  // that row instead of failing.
  private final EntityInsertionAdapter<SigNode> __insertionAdapterOfSigNode;

  // Deletes by deviceKey alone. Every other field of the passed SigNode is ignored, so a stale or
  // partly filled object still removes the row whose key matches.
  private final EntityDeletionOrUpdateAdapter<SigNode> __deletionAdapterOfSigNode;

  // Rewrites all 48 columns of the row whose deviceKey equals the entity's deviceKey. Fields the
  // caller left at default values in the object overwrite the stored values as well, so callers
  // should update from a fully loaded node.
  private final EntityDeletionOrUpdateAdapter<SigNode> __updateAdapterOfSigNode;

  // Shared delete-by-key statement. acquire hands out the single compiled instance when it is
  // free, so every caller must release it afterwards; otherwise later callers get freshly compiled
  // copies instead of reusing this one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceKeyNoUpdateHttp;

  // Parameterless statement that empties the whole table, whatever the nid of each row.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Delete limited to one nid value; rows carrying any other nid are untouched.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

  // Builds each adapter and shared statement against the given database. No SQL is compiled here:
  // createQuery is called only when a statement is first acquired, so constructing the DAO does
  // not touch the database.
  public SigNodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSigNode = new EntityInsertionAdapter<SigNode>(__db) {
      @Override
      public String createQuery() {
        // Names 48 columns and 48 placeholders. The bind method below must fill positions 1 to 48
        // in this same column order. Adding a column means extending the column list, the
        // placeholder list and bind together; otherwise values shift into the wrong columns. With
        // OR REPLACE, a conflicting insert removes the old row first, so re-inserting a known node
        // works as an overwrite.
        return "INSERT OR REPLACE INTO `sig_node` (`companyId`,`productVersion`,`deviceType`,`manufacturer`,`deviceKey`,`unicast`,`roomId`,`name`,`image`,`macAddress`,`nid`,`elementCount`,`timeRole`,`onFadeTimeUnit`,`onFadeTimeSteps`,`offFadeTimeUnit`,`offFadeTimeSteps`,`hardwareVersion`,`proxy`,`relay`,`identifyEnable`,`enOceanMac0`,`enOceanMac1`,`enOceanMac2`,`enOceanMac3`,`switchType`,`singleA0`,`pressA0`,`pushIndexA0`,`singleA1`,`pressA1`,`pushIndexA1`,`singleB0`,`pressB0`,`pushIndexB0`,`singleB1`,`pressB1`,`pushIndexB1`,`compileTime`,`addTime`,`editTime`,`daliFadeTimeUnit`,`daliFadeTimeSteps`,`busPower`,`isNCS`,`subareaPublishAddress`,`subareaJson`,`ncsHealthFaultStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders from the entity's getters. Numeric getters go through bindLong,
      // which widens int values to 64 bits without loss. String getters are checked first because
      // the framework's bindString rejects null, so a null field is written as SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, SigNode value) {
        // companyId, productVersion, deviceType and manufacturer take positions 1 to 4, matching
        // the first four names in the column list.
        stmt.bindLong(1, value.getCompanyId());
        stmt.bindLong(2, value.getProductVersion());
        stmt.bindLong(3, value.getDeviceType());
        stmt.bindLong(4, value.getManufacturer());
        // A null deviceKey is stored as NULL. Such a row can never be found or removed through the
        // key-based methods below, because deviceKey = NULL is never true in SQL.
        if (value.getDeviceKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceKey());
        }
        // Positions 6 and 7 hold unicast and roomId. The reads below filter on these together with
        // nid, and the light_element checks compare mainUnicast against this unicast.
        stmt.bindLong(6, value.getUnicast());
        stmt.bindLong(7, value.getRoomId());
        // A node may have a null name. It still inserts, and the name-ordered reads return it
        // ahead of named nodes.
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage());
        }
        // A null macAddress is stored as NULL, and selectByNidAndMacAddress can never return such
        // a node.
        if (value.getMacAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMacAddress());
        }
        // nid at position 11 scopes most queries below; deleteAllByNid removes every row that
        // shares it.
        stmt.bindLong(11, value.getNid());
        stmt.bindLong(12, value.getElementCount());
        stmt.bindLong(13, value.getTimeRole());
        stmt.bindLong(14, value.getOnFadeTimeUnit());
        stmt.bindLong(15, value.getOnFadeTimeSteps());
        stmt.bindLong(16, value.getOffFadeTimeUnit());
        stmt.bindLong(17, value.getOffFadeTimeSteps());
        stmt.bindLong(18, value.getHardwareVersion());
        // proxy, relay and identifyEnable are stored as plain numbers. Nothing here limits them to
        // 0 or 1.
        stmt.bindLong(19, value.getProxy());
        stmt.bindLong(20, value.getRelay());
        stmt.bindLong(21, value.getIdentifyEnable());
        // The four enOceanMac values are read back with getLong, so their full 64-bit values
        // survive storage. Most other numeric columns come back through getInt.
        stmt.bindLong(22, value.getEnOceanMac0());
        stmt.bindLong(23, value.getEnOceanMac1());
        stmt.bindLong(24, value.getEnOceanMac2());
        stmt.bindLong(25, value.getEnOceanMac3());
        stmt.bindLong(26, value.getSwitchType());
        // Positions 27 to 38 hold twelve values, three for each of the groups A0, A1, B0 and B1,
        // in the order single, press, pushIndex.
        stmt.bindLong(27, value.getSingleA0());
        stmt.bindLong(28, value.getPressA0());
        stmt.bindLong(29, value.getPushIndexA0());
        stmt.bindLong(30, value.getSingleA1());
        stmt.bindLong(31, value.getPressA1());
        stmt.bindLong(32, value.getPushIndexA1());
        stmt.bindLong(33, value.getSingleB0());
        stmt.bindLong(34, value.getPressB0());
        stmt.bindLong(35, value.getPushIndexB0());
        stmt.bindLong(36, value.getSingleB1());
        stmt.bindLong(37, value.getPressB1());
        stmt.bindLong(38, value.getPushIndexB1());
        // compileTime is the only text field between positions 11 and 46, and it gets the same
        // null check as the other strings.
        if (value.getCompileTime() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCompileTime());
        }
        // addTime and editTime are bound as long values and read back with getLong, unlike most of
        // the fields around them.
        stmt.bindLong(40, value.getAddTime());
        stmt.bindLong(41, value.getEditTime());
        stmt.bindLong(42, value.getDaliFadeTimeUnit());
        stmt.bindLong(43, value.getDaliFadeTimeSteps());
        stmt.bindLong(44, value.getBusPower());
        // isNCS is bound as a plain number. The NCS counts below match only rows where it equals
        // exactly 1.
        stmt.bindLong(45, value.getIsNCS());
        // subareaPublishAddress at position 46 is the value that selectSubareaPublishAddressCount
        // counts by.
        stmt.bindLong(46, value.getSubareaPublishAddress());
        // subareaJson at position 47 is free text here; nothing in this class parses or validates
        // it.
        if (value.getSubareaJson() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSubareaJson());
        }
        // Position 48 is the last one. Binding an index beyond the placeholder count throws at run
        // time, while a placeholder that is never bound stays NULL, so both lists must grow in
        // step.
        stmt.bindLong(48, value.getNcsHealthFaultStatus());
      }
    };
    this.__deletionAdapterOfSigNode = new EntityDeletionOrUpdateAdapter<SigNode>(__db) {
      @Override
      public String createQuery() {
        // Only the key appears in the WHERE clause. handle returns the number of rows removed, but
        // delete discards it, so deleting a node that is not stored completes normally.
        return "DELETE FROM `sig_node` WHERE `deviceKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigNode value) {
        // A null key binds NULL, so the delete matches no row and removes nothing.
        if (value.getDeviceKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceKey());
        }
      }
    };
    this.__updateAdapterOfSigNode = new EntityDeletionOrUpdateAdapter<SigNode>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw and undo this statement. Placeholders
        // 1 to 48 set the columns in insert order, and placeholder 49 is the key in the WHERE
        // clause. deviceKey is set at 5 and matched at 49 from the same getter, so update cannot
        // move a row to a new key; to rename a key, delete the old row and insert a new one.
        return "UPDATE OR ABORT `sig_node` SET `companyId` = ?,`productVersion` = ?,`deviceType` = ?,`manufacturer` = ?,`deviceKey` = ?,`unicast` = ?,`roomId` = ?,`name` = ?,`image` = ?,`macAddress` = ?,`nid` = ?,`elementCount` = ?,`timeRole` = ?,`onFadeTimeUnit` = ?,`onFadeTimeSteps` = ?,`offFadeTimeUnit` = ?,`offFadeTimeSteps` = ?,`hardwareVersion` = ?,`proxy` = ?,`relay` = ?,`identifyEnable` = ?,`enOceanMac0` = ?,`enOceanMac1` = ?,`enOceanMac2` = ?,`enOceanMac3` = ?,`switchType` = ?,`singleA0` = ?,`pressA0` = ?,`pushIndexA0` = ?,`singleA1` = ?,`pressA1` = ?,`pushIndexA1` = ?,`singleB0` = ?,`pressB0` = ?,`pushIndexB0` = ?,`singleB1` = ?,`pressB1` = ?,`pushIndexB1` = ?,`compileTime` = ?,`addTime` = ?,`editTime` = ?,`daliFadeTimeUnit` = ?,`daliFadeTimeSteps` = ?,`busPower` = ?,`isNCS` = ?,`subareaPublishAddress` = ?,`subareaJson` = ?,`ncsHealthFaultStatus` = ? WHERE `deviceKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SigNode value) {
        // Mirrors the insertion bind position for position, so a change to one must be made in the
        // other too.
        stmt.bindLong(1, value.getCompanyId());
        stmt.bindLong(2, value.getProductVersion());
        stmt.bindLong(3, value.getDeviceType());
        stmt.bindLong(4, value.getManufacturer());
        if (value.getDeviceKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceKey());
        }
        stmt.bindLong(6, value.getUnicast());
        // Changing roomId on the object and calling update moves the node to another room for
        // every room-scoped read below.
        stmt.bindLong(7, value.getRoomId());
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMacAddress());
        }
        // nid is rewritten like any other column. An update that changes it moves the node into
        // another nid's results and out of deleteAllByNid for the old value.
        stmt.bindLong(11, value.getNid());
        stmt.bindLong(12, value.getElementCount());
        stmt.bindLong(13, value.getTimeRole());
        stmt.bindLong(14, value.getOnFadeTimeUnit());
        stmt.bindLong(15, value.getOnFadeTimeSteps());
        stmt.bindLong(16, value.getOffFadeTimeUnit());
        stmt.bindLong(17, value.getOffFadeTimeSteps());
        stmt.bindLong(18, value.getHardwareVersion());
        stmt.bindLong(19, value.getProxy());
        stmt.bindLong(20, value.getRelay());
        stmt.bindLong(21, value.getIdentifyEnable());
        stmt.bindLong(22, value.getEnOceanMac0());
        stmt.bindLong(23, value.getEnOceanMac1());
        stmt.bindLong(24, value.getEnOceanMac2());
        stmt.bindLong(25, value.getEnOceanMac3());
        stmt.bindLong(26, value.getSwitchType());
        stmt.bindLong(27, value.getSingleA0());
        stmt.bindLong(28, value.getPressA0());
        stmt.bindLong(29, value.getPushIndexA0());
        stmt.bindLong(30, value.getSingleA1());
        stmt.bindLong(31, value.getPressA1());
        stmt.bindLong(32, value.getPushIndexA1());
        stmt.bindLong(33, value.getSingleB0());
        stmt.bindLong(34, value.getPressB0());
        stmt.bindLong(35, value.getPushIndexB0());
        stmt.bindLong(36, value.getSingleB1());
        stmt.bindLong(37, value.getPressB1());
        stmt.bindLong(38, value.getPushIndexB1());
        if (value.getCompileTime() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCompileTime());
        }
        stmt.bindLong(40, value.getAddTime());
        stmt.bindLong(41, value.getEditTime());
        stmt.bindLong(42, value.getDaliFadeTimeUnit());
        stmt.bindLong(43, value.getDaliFadeTimeSteps());
        stmt.bindLong(44, value.getBusPower());
        stmt.bindLong(45, value.getIsNCS());
        // Positions 44 to 48 repeat the insert's tail: busPower, isNCS, subareaPublishAddress,
        // subareaJson and ncsHealthFaultStatus.
        stmt.bindLong(46, value.getSubareaPublishAddress());
        if (value.getSubareaJson() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSubareaJson());
        }
        stmt.bindLong(48, value.getNcsHealthFaultStatus());
        // The key is bound a second time, for the WHERE clause. Example: a node with deviceKey
        // "k1" binds "k1" at 5 and at 49, so the row keyed "k1" gets every column rewritten and
        // keeps its key. With a null key nothing matches and no row changes.
        if (value.getDeviceKey() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getDeviceKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByDeviceKeyNoUpdateHttp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Selects rows the same way as the deletion adapter, but the key is passed directly, so
        // the caller needs no SigNode object.
        final String _query = "DELETE FROM sig_node WHERE deviceKey=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of sig_node is removed, across all nid values.
        final String _query = "DELETE FROM sig_node";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 receives the nid passed to deleteAllByNid.
        final String _query = "DELETE FROM sig_node WHERE nid=?";
        return _query;
      }
    };
  }

  // Returns a lazy Maybe. The insert runs on whichever thread subscribes and runs again on each
  // new subscription. In one transaction the adapter binds the node, executes the insert and
  // returns the SQLite row id, which the Maybe emits. A thrown exception reaches the subscriber as
  // an error.
  @Override
  public Maybe<Long> insert(final SigNode bean) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction gives this insert its own commit. If the caller already holds a
        // transaction on the same thread, this one nests inside it, and the outer transaction
        // decides the final commit.
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the rowid of the new row. With OR REPLACE, that is a fresh
          // rowid even when an older row was replaced.
          long _result = __insertionAdapterOfSigNode.insertAndReturnId(bean);
          // Success is marked only after the insert. If insertAndReturnId throws, this line is
          // skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction in finally closes the transaction on every path and commits only when
          // setTransactionSuccessful has run. Without it, the connection's transaction would stay
          // open and block later writers.
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts the whole list in one transaction. The adapter reuses one compiled statement for each
  // element, and if any element fails, none of the list is kept. An empty list commits an empty
  // transaction. The callable returns null, so the Maybe completes without emitting a value.
  @Override
  public Maybe<Void> insertList(final List<SigNode> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Elements are written in list order. Under OR REPLACE, two elements that collide on a
          // unique column leave only the later one stored; for example, two nodes with the same
          // key end up as the second one.
          __insertionAdapterOfSigNode.insert(lists);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // Deletes in its own transaction and completes empty on success, whether or not a row matched.
  @Override
  public Maybe<Void> delete(final SigNode bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the key and runs the delete; its count of affected rows is not passed
          // back to callers.
          __deletionAdapterOfSigNode.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // Runs the full-row update in a transaction. A row that does not exist is not created, so a node
  // that may be new should be stored with insert, which replaces on conflict.
  @Override
  public Maybe<Void> update(final SigNode bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint failure under UPDATE OR ABORT throws here before
          // setTransactionSuccessful, so the transaction rolls back and the Maybe signals the
          // error.
          __updateAdapterOfSigNode.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // Runs at once on the calling thread and returns nothing, unlike the Maybe-returning writes. The
  // shared statement is acquired, bound, run inside a transaction and released in finally, so the
  // next caller can reuse the compiled statement even after a failure.
  @Override
  public void deleteByDeviceKeyNoUpdateHttp(final String deviceKey) {
    // Throws when called from inside a suspending Room transaction, where a blocking call like
    // this one is not allowed. It comes first, before the shared statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceKeyNoUpdateHttp.acquire();
    int _argIndex = 1;
    // A null key is bound as NULL, which makes the delete match nothing rather than fail.
    if (deviceKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceKey);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; the method ignores it, so callers
      // cannot tell whether the key existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the statement becomes free only after its work is
      // committed or rolled back. Skipping release would leave the shared statement marked busy.
      __preparedStmtOfDeleteByDeviceKeyNoUpdateHttp.release(_stmt);
    }
  }

  // Empties sig_node in one transaction on the calling thread. Only sig_node is named in the
  // statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The delete runs inside the transaction, so a failure part way through leaves the table as
      // it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes every node with the given nid and keeps all others. Example: with rows of nid 1, 1 and
  // 2, deleteAllByNid(1) leaves only the nid 2 row.
  @Override
  public void deleteAllByNid(final int nid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByNid.acquire();
    int _argIndex = 1;
    // nid is bound as a long; widening an int loses nothing.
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

  // Counts nodes in one room of one nid on the calling thread and returns a primitive long. Unlike
  // the Long-returning counts below, it cannot return null: when there is no row it falls back to
  // 0.
  @Override
  public long selectCountByNidAndRoomId(final int nid, final int roomId) {
    final String _sql = "SELECT COUNT(*) FROM sig_node WHERE nid=? AND roomId=?";
    // RoomSQLiteQuery.acquire takes a pooled query object with room for two arguments. It goes
    // back to the pool through release, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // Argument 2 is roomId. Example: nid 3 and roomId 7 bind 3 and then 7, and the query counts
    // rows where both match.
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no in-memory copy of the cursor, and null means no cancellation
    // signal, so rows are read straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) yields one row even when no node matches, holding 0, so a room with no nodes
      // gives 0 from the cursor itself.
      if (_cursor.moveToFirst()) {
        final long _tmp;
        // Column 0 is the only column a COUNT query returns.
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both sit in finally, so an exception while
      // reading still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a lazy Maybe holding all nodes of one room in one nid, sorted by name. The arguments
  // are bound when this method is called, but the query runs on subscription. The Maybe emits a
  // list, possibly empty, because the callable returns a list on every path that does not throw.
  @Override
  public Maybe<List<SigNode>> selectAllByNidAndRoomId(final int nid, final int roomId) {
    // ORDER BY name ASC compares names as text. SQLite sorts NULL before any text, so nameless
    // nodes come first.
    final String _sql = "SELECT * FROM sig_node WHERE nid=? AND roomId=? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    // The callable captures the bound statement, so each subscription re-runs the same query with
    // the same nid and roomId and reads whatever the table holds at that moment.
    return Maybe.fromCallable(new Callable<List<SigNode>>() {
      @Override
      public List<SigNode> call() throws Exception {
        // The cursor is opened on the subscriber's thread, not the thread that called
        // selectAllByNidAndRoomId.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if the result lacks a column, so a table that no longer matches this mapping
          // fails before any row is read.
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
          final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
          final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          // nid is read from the row even though the filter already fixed it, because SigNode is
          // built from every column.
          final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
          final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
          final int _cursorIndexOfTimeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRole");
          final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
          final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
          final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
          final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
          final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
          final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
          final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
          final int _cursorIndexOfIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyEnable");
          final int _cursorIndexOfEnOceanMac0 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac0");
          final int _cursorIndexOfEnOceanMac1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac1");
          final int _cursorIndexOfEnOceanMac2 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac2");
          final int _cursorIndexOfEnOceanMac3 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac3");
          final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
          final int _cursorIndexOfSingleA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA0");
          final int _cursorIndexOfPressA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA0");
          final int _cursorIndexOfPushIndexA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA0");
          final int _cursorIndexOfSingleA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA1");
          final int _cursorIndexOfPressA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA1");
          final int _cursorIndexOfPushIndexA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA1");
          final int _cursorIndexOfSingleB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB0");
          final int _cursorIndexOfPressB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB0");
          final int _cursorIndexOfPushIndexB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB0");
          final int _cursorIndexOfSingleB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB1");
          final int _cursorIndexOfPressB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB1");
          final int _cursorIndexOfPushIndexB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB1");
          final int _cursorIndexOfCompileTime = CursorUtil.getColumnIndexOrThrow(_cursor, "compileTime");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
          final int _cursorIndexOfDaliFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeUnit");
          final int _cursorIndexOfDaliFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeSteps");
          final int _cursorIndexOfBusPower = CursorUtil.getColumnIndexOrThrow(_cursor, "busPower");
          final int _cursorIndexOfIsNCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNCS");
          final int _cursorIndexOfSubareaPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaPublishAddress");
          final int _cursorIndexOfSubareaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaJson");
          final int _cursorIndexOfNcsHealthFaultStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ncsHealthFaultStatus");
          // Sizing the list with getCount avoids regrowth; getCount makes the cursor count all its
          // rows up front.
          final List<SigNode> _result = new ArrayList<SigNode>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits every row, and an empty
          // result leaves the list empty.
          while(_cursor.moveToNext()) {
            final int _tmpCompanyId;
            // Integer columns are read without a null check. A NULL in any of them reads as 0 from
            // the Android cursor, so SigNode cannot tell a NULL from 0 there.
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final int _tmpProductVersion;
            _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final int _tmpManufacturer;
            _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
            final String _tmpDeviceKey;
            // Text columns check isNull first, so a stored NULL comes back as a Java null.
            if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
              _tmpDeviceKey = null;
            } else {
              _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
            }
            final int _tmpUnicast;
            _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final int _tmpNid;
            _tmpNid = _cursor.getInt(_cursorIndexOfNid);
            final int _tmpElementCount;
            _tmpElementCount = _cursor.getInt(_cursorIndexOfElementCount);
            final int _tmpTimeRole;
            _tmpTimeRole = _cursor.getInt(_cursorIndexOfTimeRole);
            final int _tmpOnFadeTimeUnit;
            _tmpOnFadeTimeUnit = _cursor.getInt(_cursorIndexOfOnFadeTimeUnit);
            final int _tmpOnFadeTimeSteps;
            _tmpOnFadeTimeSteps = _cursor.getInt(_cursorIndexOfOnFadeTimeSteps);
            final int _tmpOffFadeTimeUnit;
            _tmpOffFadeTimeUnit = _cursor.getInt(_cursorIndexOfOffFadeTimeUnit);
            final int _tmpOffFadeTimeSteps;
            _tmpOffFadeTimeSteps = _cursor.getInt(_cursorIndexOfOffFadeTimeSteps);
            final int _tmpHardwareVersion;
            _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
            final int _tmpProxy;
            _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
            final int _tmpRelay;
            _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
            final int _tmpIdentifyEnable;
            _tmpIdentifyEnable = _cursor.getInt(_cursorIndexOfIdentifyEnable);
            // The enOceanMac columns are read with getLong into long locals, keeping all 64 bits
            // that bindLong stored.
            final long _tmpEnOceanMac0;
            _tmpEnOceanMac0 = _cursor.getLong(_cursorIndexOfEnOceanMac0);
            final long _tmpEnOceanMac1;
            _tmpEnOceanMac1 = _cursor.getLong(_cursorIndexOfEnOceanMac1);
            final long _tmpEnOceanMac2;
            _tmpEnOceanMac2 = _cursor.getLong(_cursorIndexOfEnOceanMac2);
            final long _tmpEnOceanMac3;
            _tmpEnOceanMac3 = _cursor.getLong(_cursorIndexOfEnOceanMac3);
            final int _tmpSwitchType;
            _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
            final int _tmpSingleA0;
            _tmpSingleA0 = _cursor.getInt(_cursorIndexOfSingleA0);
            final int _tmpPressA0;
            _tmpPressA0 = _cursor.getInt(_cursorIndexOfPressA0);
            final int _tmpPushIndexA0;
            _tmpPushIndexA0 = _cursor.getInt(_cursorIndexOfPushIndexA0);
            final int _tmpSingleA1;
            _tmpSingleA1 = _cursor.getInt(_cursorIndexOfSingleA1);
            final int _tmpPressA1;
            _tmpPressA1 = _cursor.getInt(_cursorIndexOfPressA1);
            final int _tmpPushIndexA1;
            _tmpPushIndexA1 = _cursor.getInt(_cursorIndexOfPushIndexA1);
            final int _tmpSingleB0;
            _tmpSingleB0 = _cursor.getInt(_cursorIndexOfSingleB0);
            final int _tmpPressB0;
            _tmpPressB0 = _cursor.getInt(_cursorIndexOfPressB0);
            final int _tmpPushIndexB0;
            _tmpPushIndexB0 = _cursor.getInt(_cursorIndexOfPushIndexB0);
            final int _tmpSingleB1;
            _tmpSingleB1 = _cursor.getInt(_cursorIndexOfSingleB1);
            final int _tmpPressB1;
            _tmpPressB1 = _cursor.getInt(_cursorIndexOfPressB1);
            final int _tmpPushIndexB1;
            _tmpPushIndexB1 = _cursor.getInt(_cursorIndexOfPushIndexB1);
            final String _tmpCompileTime;
            if (_cursor.isNull(_cursorIndexOfCompileTime)) {
              _tmpCompileTime = null;
            } else {
              _tmpCompileTime = _cursor.getString(_cursorIndexOfCompileTime);
            }
            // addTime and editTime are read as long, matching how they were bound.
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
            final int _tmpDaliFadeTimeUnit;
            _tmpDaliFadeTimeUnit = _cursor.getInt(_cursorIndexOfDaliFadeTimeUnit);
            final int _tmpDaliFadeTimeSteps;
            _tmpDaliFadeTimeSteps = _cursor.getInt(_cursorIndexOfDaliFadeTimeSteps);
            final int _tmpBusPower;
            _tmpBusPower = _cursor.getInt(_cursorIndexOfBusPower);
            final int _tmpIsNCS;
            _tmpIsNCS = _cursor.getInt(_cursorIndexOfIsNCS);
            final int _tmpSubareaPublishAddress;
            _tmpSubareaPublishAddress = _cursor.getInt(_cursorIndexOfSubareaPublishAddress);
            final String _tmpSubareaJson;
            if (_cursor.isNull(_cursorIndexOfSubareaJson)) {
              _tmpSubareaJson = null;
            } else {
              _tmpSubareaJson = _cursor.getString(_cursorIndexOfSubareaJson);
            }
            final int _tmpNcsHealthFaultStatus;
            _tmpNcsHealthFaultStatus = _cursor.getInt(_cursorIndexOfNcsHealthFaultStatus);
            // The constructor arguments do not follow the column order: identifyEnable is passed
            // after editTime, and ncsHealthFaultStatus before subareaPublishAddress. The order
            // must match SigNode's constructor parameters, so any change to that constructor has
            // to be repeated in every mapping block in this class.
            _result.add(new SigNode(_tmpCompanyId, _tmpProductVersion, _tmpDeviceType, _tmpManufacturer, _tmpDeviceKey, _tmpUnicast, _tmpRoomId, _tmpName, _tmpImage, _tmpMacAddress, _tmpNid, _tmpElementCount, _tmpTimeRole, _tmpOnFadeTimeUnit, _tmpOnFadeTimeSteps, _tmpOffFadeTimeUnit, _tmpOffFadeTimeSteps, _tmpHardwareVersion, _tmpProxy, _tmpRelay, _tmpEnOceanMac0, _tmpEnOceanMac1, _tmpEnOceanMac2, _tmpEnOceanMac3, _tmpSwitchType, _tmpSingleA0, _tmpPressA0, _tmpPushIndexA0, _tmpSingleA1, _tmpPressA1, _tmpPushIndexA1, _tmpSingleB0, _tmpPressB0, _tmpPushIndexB0, _tmpSingleB1, _tmpPressB1, _tmpPushIndexB1, _tmpCompileTime, _tmpAddTime, _tmpEditTime, _tmpIdentifyEnable, _tmpDaliFadeTimeUnit, _tmpDaliFadeTimeSteps, _tmpBusPower, _tmpIsNCS, _tmpNcsHealthFaultStatus, _tmpSubareaPublishAddress, _tmpSubareaJson));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected. The Maybe may be
      // subscribed again and needs the statement still bound; releasing it after one run would let
      // the pool rebind it under a later subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Works like the room-scoped Maybe read, but over every room of the nid. Example: nodes named
  // "b" and "a" in room 1 and "c" in room 2, all in nid 4, come back as a, b, c.
  @Override
  public Maybe<List<SigNode>> selectAllByNid(final int nid) {
    final String _sql = "SELECT * FROM sig_node WHERE nid=? ORDER BY name ASC";
    // One argument slot is enough, for nid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    return Maybe.fromCallable(new Callable<List<SigNode>>() {
      @Override
      public List<SigNode> call() throws Exception {
        // Runs on subscription. A failure while reading reaches the subscriber as an error, and
        // the finally block still closes the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
          final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
          final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
          final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
          final int _cursorIndexOfTimeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRole");
          final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
          final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
          final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
          final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
          final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
          final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
          final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
          final int _cursorIndexOfIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyEnable");
          final int _cursorIndexOfEnOceanMac0 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac0");
          final int _cursorIndexOfEnOceanMac1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac1");
          final int _cursorIndexOfEnOceanMac2 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac2");
          final int _cursorIndexOfEnOceanMac3 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac3");
          final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
          final int _cursorIndexOfSingleA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA0");
          final int _cursorIndexOfPressA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA0");
          final int _cursorIndexOfPushIndexA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA0");
          final int _cursorIndexOfSingleA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA1");
          final int _cursorIndexOfPressA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA1");
          final int _cursorIndexOfPushIndexA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA1");
          final int _cursorIndexOfSingleB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB0");
          final int _cursorIndexOfPressB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB0");
          final int _cursorIndexOfPushIndexB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB0");
          final int _cursorIndexOfSingleB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB1");
          final int _cursorIndexOfPressB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB1");
          final int _cursorIndexOfPushIndexB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB1");
          final int _cursorIndexOfCompileTime = CursorUtil.getColumnIndexOrThrow(_cursor, "compileTime");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
          final int _cursorIndexOfDaliFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeUnit");
          final int _cursorIndexOfDaliFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeSteps");
          final int _cursorIndexOfBusPower = CursorUtil.getColumnIndexOrThrow(_cursor, "busPower");
          final int _cursorIndexOfIsNCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNCS");
          final int _cursorIndexOfSubareaPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaPublishAddress");
          final int _cursorIndexOfSubareaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaJson");
          final int _cursorIndexOfNcsHealthFaultStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ncsHealthFaultStatus");
          final List<SigNode> _result = new ArrayList<SigNode>(_cursor.getCount());
          // Every row that matches nid is mapped, whatever its roomId.
          while(_cursor.moveToNext()) {
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final int _tmpProductVersion;
            _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final int _tmpManufacturer;
            _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
            final String _tmpDeviceKey;
            if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
              _tmpDeviceKey = null;
            } else {
              _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
            }
            final int _tmpUnicast;
            _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final int _tmpNid;
            _tmpNid = _cursor.getInt(_cursorIndexOfNid);
            final int _tmpElementCount;
            _tmpElementCount = _cursor.getInt(_cursorIndexOfElementCount);
            final int _tmpTimeRole;
            _tmpTimeRole = _cursor.getInt(_cursorIndexOfTimeRole);
            final int _tmpOnFadeTimeUnit;
            _tmpOnFadeTimeUnit = _cursor.getInt(_cursorIndexOfOnFadeTimeUnit);
            final int _tmpOnFadeTimeSteps;
            _tmpOnFadeTimeSteps = _cursor.getInt(_cursorIndexOfOnFadeTimeSteps);
            final int _tmpOffFadeTimeUnit;
            _tmpOffFadeTimeUnit = _cursor.getInt(_cursorIndexOfOffFadeTimeUnit);
            final int _tmpOffFadeTimeSteps;
            _tmpOffFadeTimeSteps = _cursor.getInt(_cursorIndexOfOffFadeTimeSteps);
            final int _tmpHardwareVersion;
            _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
            final int _tmpProxy;
            _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
            final int _tmpRelay;
            _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
            final int _tmpIdentifyEnable;
            _tmpIdentifyEnable = _cursor.getInt(_cursorIndexOfIdentifyEnable);
            final long _tmpEnOceanMac0;
            _tmpEnOceanMac0 = _cursor.getLong(_cursorIndexOfEnOceanMac0);
            final long _tmpEnOceanMac1;
            _tmpEnOceanMac1 = _cursor.getLong(_cursorIndexOfEnOceanMac1);
            final long _tmpEnOceanMac2;
            _tmpEnOceanMac2 = _cursor.getLong(_cursorIndexOfEnOceanMac2);
            final long _tmpEnOceanMac3;
            _tmpEnOceanMac3 = _cursor.getLong(_cursorIndexOfEnOceanMac3);
            final int _tmpSwitchType;
            _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
            final int _tmpSingleA0;
            _tmpSingleA0 = _cursor.getInt(_cursorIndexOfSingleA0);
            final int _tmpPressA0;
            _tmpPressA0 = _cursor.getInt(_cursorIndexOfPressA0);
            final int _tmpPushIndexA0;
            _tmpPushIndexA0 = _cursor.getInt(_cursorIndexOfPushIndexA0);
            final int _tmpSingleA1;
            _tmpSingleA1 = _cursor.getInt(_cursorIndexOfSingleA1);
            final int _tmpPressA1;
            _tmpPressA1 = _cursor.getInt(_cursorIndexOfPressA1);
            final int _tmpPushIndexA1;
            _tmpPushIndexA1 = _cursor.getInt(_cursorIndexOfPushIndexA1);
            final int _tmpSingleB0;
            _tmpSingleB0 = _cursor.getInt(_cursorIndexOfSingleB0);
            final int _tmpPressB0;
            _tmpPressB0 = _cursor.getInt(_cursorIndexOfPressB0);
            final int _tmpPushIndexB0;
            _tmpPushIndexB0 = _cursor.getInt(_cursorIndexOfPushIndexB0);
            final int _tmpSingleB1;
            _tmpSingleB1 = _cursor.getInt(_cursorIndexOfSingleB1);
            final int _tmpPressB1;
            _tmpPressB1 = _cursor.getInt(_cursorIndexOfPressB1);
            final int _tmpPushIndexB1;
            _tmpPushIndexB1 = _cursor.getInt(_cursorIndexOfPushIndexB1);
            final String _tmpCompileTime;
            if (_cursor.isNull(_cursorIndexOfCompileTime)) {
              _tmpCompileTime = null;
            } else {
              _tmpCompileTime = _cursor.getString(_cursorIndexOfCompileTime);
            }
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
            final int _tmpDaliFadeTimeUnit;
            _tmpDaliFadeTimeUnit = _cursor.getInt(_cursorIndexOfDaliFadeTimeUnit);
            final int _tmpDaliFadeTimeSteps;
            _tmpDaliFadeTimeSteps = _cursor.getInt(_cursorIndexOfDaliFadeTimeSteps);
            final int _tmpBusPower;
            _tmpBusPower = _cursor.getInt(_cursorIndexOfBusPower);
            final int _tmpIsNCS;
            _tmpIsNCS = _cursor.getInt(_cursorIndexOfIsNCS);
            final int _tmpSubareaPublishAddress;
            _tmpSubareaPublishAddress = _cursor.getInt(_cursorIndexOfSubareaPublishAddress);
            final String _tmpSubareaJson;
            if (_cursor.isNull(_cursorIndexOfSubareaJson)) {
              _tmpSubareaJson = null;
            } else {
              _tmpSubareaJson = _cursor.getString(_cursorIndexOfSubareaJson);
            }
            final int _tmpNcsHealthFaultStatus;
            _tmpNcsHealthFaultStatus = _cursor.getInt(_cursorIndexOfNcsHealthFaultStatus);
            // Each row becomes a new SigNode, so the returned objects are not tied to the
            // database; changing them changes nothing stored until update or insert is called with
            // them.
            _result.add(new SigNode(_tmpCompanyId, _tmpProductVersion, _tmpDeviceType, _tmpManufacturer, _tmpDeviceKey, _tmpUnicast, _tmpRoomId, _tmpName, _tmpImage, _tmpMacAddress, _tmpNid, _tmpElementCount, _tmpTimeRole, _tmpOnFadeTimeUnit, _tmpOnFadeTimeSteps, _tmpOffFadeTimeUnit, _tmpOffFadeTimeSteps, _tmpHardwareVersion, _tmpProxy, _tmpRelay, _tmpEnOceanMac0, _tmpEnOceanMac1, _tmpEnOceanMac2, _tmpEnOceanMac3, _tmpSwitchType, _tmpSingleA0, _tmpPressA0, _tmpPushIndexA0, _tmpSingleA1, _tmpPressA1, _tmpPushIndexA1, _tmpSingleB0, _tmpPressB0, _tmpPushIndexB0, _tmpSingleB1, _tmpPressB1, _tmpPushIndexB1, _tmpCompileTime, _tmpAddTime, _tmpEditTime, _tmpIdentifyEnable, _tmpDaliFadeTimeUnit, _tmpDaliFadeTimeSteps, _tmpBusPower, _tmpIsNCS, _tmpNcsHealthFaultStatus, _tmpSubareaPublishAddress, _tmpSubareaJson));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Until this runs, the query object stays out of the pool, so several pending Maybes from
      // this method each hold their own query object rather than sharing one.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of selectAllByNid. It runs at once on the calling thread; Room rejects such
  // queries on the main thread unless the database allows main-thread queries. The query object is
  // released as soon as the list is built.
  @Override
  public List<SigNode> selectAllByNidNotRx(final int nid) {
    final String _sql = "SELECT * FROM sig_node WHERE nid=? ORDER BY name ASC";
    // Same SQL text as selectAllByNid, so both return the same rows in the same order for the same
    // data.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously here, after the argument is bound and the transaction check has
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
      final int _cursorIndexOfTimeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRole");
      final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
      final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
      final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
      final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
      final int _cursorIndexOfIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyEnable");
      final int _cursorIndexOfEnOceanMac0 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac0");
      final int _cursorIndexOfEnOceanMac1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac1");
      final int _cursorIndexOfEnOceanMac2 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac2");
      final int _cursorIndexOfEnOceanMac3 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac3");
      final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
      final int _cursorIndexOfSingleA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA0");
      final int _cursorIndexOfPressA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA0");
      final int _cursorIndexOfPushIndexA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA0");
      final int _cursorIndexOfSingleA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA1");
      final int _cursorIndexOfPressA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA1");
      final int _cursorIndexOfPushIndexA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA1");
      final int _cursorIndexOfSingleB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB0");
      final int _cursorIndexOfPressB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB0");
      final int _cursorIndexOfPushIndexB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB0");
      final int _cursorIndexOfSingleB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB1");
      final int _cursorIndexOfPressB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB1");
      final int _cursorIndexOfPushIndexB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB1");
      final int _cursorIndexOfCompileTime = CursorUtil.getColumnIndexOrThrow(_cursor, "compileTime");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfDaliFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeUnit");
      final int _cursorIndexOfDaliFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeSteps");
      final int _cursorIndexOfBusPower = CursorUtil.getColumnIndexOrThrow(_cursor, "busPower");
      final int _cursorIndexOfIsNCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNCS");
      final int _cursorIndexOfSubareaPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaPublishAddress");
      final int _cursorIndexOfSubareaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaJson");
      final int _cursorIndexOfNcsHealthFaultStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ncsHealthFaultStatus");
      final List<SigNode> _result = new ArrayList<SigNode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpProductVersion;
        _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpManufacturer;
        _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpElementCount;
        _tmpElementCount = _cursor.getInt(_cursorIndexOfElementCount);
        final int _tmpTimeRole;
        _tmpTimeRole = _cursor.getInt(_cursorIndexOfTimeRole);
        final int _tmpOnFadeTimeUnit;
        _tmpOnFadeTimeUnit = _cursor.getInt(_cursorIndexOfOnFadeTimeUnit);
        final int _tmpOnFadeTimeSteps;
        _tmpOnFadeTimeSteps = _cursor.getInt(_cursorIndexOfOnFadeTimeSteps);
        final int _tmpOffFadeTimeUnit;
        _tmpOffFadeTimeUnit = _cursor.getInt(_cursorIndexOfOffFadeTimeUnit);
        final int _tmpOffFadeTimeSteps;
        _tmpOffFadeTimeSteps = _cursor.getInt(_cursorIndexOfOffFadeTimeSteps);
        final int _tmpHardwareVersion;
        _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
        final int _tmpProxy;
        _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
        final int _tmpRelay;
        _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
        final int _tmpIdentifyEnable;
        _tmpIdentifyEnable = _cursor.getInt(_cursorIndexOfIdentifyEnable);
        final long _tmpEnOceanMac0;
        _tmpEnOceanMac0 = _cursor.getLong(_cursorIndexOfEnOceanMac0);
        final long _tmpEnOceanMac1;
        _tmpEnOceanMac1 = _cursor.getLong(_cursorIndexOfEnOceanMac1);
        final long _tmpEnOceanMac2;
        _tmpEnOceanMac2 = _cursor.getLong(_cursorIndexOfEnOceanMac2);
        final long _tmpEnOceanMac3;
        _tmpEnOceanMac3 = _cursor.getLong(_cursorIndexOfEnOceanMac3);
        final int _tmpSwitchType;
        _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
        final int _tmpSingleA0;
        _tmpSingleA0 = _cursor.getInt(_cursorIndexOfSingleA0);
        final int _tmpPressA0;
        _tmpPressA0 = _cursor.getInt(_cursorIndexOfPressA0);
        final int _tmpPushIndexA0;
        _tmpPushIndexA0 = _cursor.getInt(_cursorIndexOfPushIndexA0);
        final int _tmpSingleA1;
        _tmpSingleA1 = _cursor.getInt(_cursorIndexOfSingleA1);
        final int _tmpPressA1;
        _tmpPressA1 = _cursor.getInt(_cursorIndexOfPressA1);
        final int _tmpPushIndexA1;
        _tmpPushIndexA1 = _cursor.getInt(_cursorIndexOfPushIndexA1);
        final int _tmpSingleB0;
        _tmpSingleB0 = _cursor.getInt(_cursorIndexOfSingleB0);
        final int _tmpPressB0;
        _tmpPressB0 = _cursor.getInt(_cursorIndexOfPressB0);
        final int _tmpPushIndexB0;
        _tmpPushIndexB0 = _cursor.getInt(_cursorIndexOfPushIndexB0);
        final int _tmpSingleB1;
        _tmpSingleB1 = _cursor.getInt(_cursorIndexOfSingleB1);
        final int _tmpPressB1;
        _tmpPressB1 = _cursor.getInt(_cursorIndexOfPressB1);
        final int _tmpPushIndexB1;
        _tmpPushIndexB1 = _cursor.getInt(_cursorIndexOfPushIndexB1);
        final String _tmpCompileTime;
        if (_cursor.isNull(_cursorIndexOfCompileTime)) {
          _tmpCompileTime = null;
        } else {
          _tmpCompileTime = _cursor.getString(_cursorIndexOfCompileTime);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        final int _tmpDaliFadeTimeUnit;
        _tmpDaliFadeTimeUnit = _cursor.getInt(_cursorIndexOfDaliFadeTimeUnit);
        final int _tmpDaliFadeTimeSteps;
        _tmpDaliFadeTimeSteps = _cursor.getInt(_cursorIndexOfDaliFadeTimeSteps);
        final int _tmpBusPower;
        _tmpBusPower = _cursor.getInt(_cursorIndexOfBusPower);
        final int _tmpIsNCS;
        _tmpIsNCS = _cursor.getInt(_cursorIndexOfIsNCS);
        final int _tmpSubareaPublishAddress;
        _tmpSubareaPublishAddress = _cursor.getInt(_cursorIndexOfSubareaPublishAddress);
        final String _tmpSubareaJson;
        if (_cursor.isNull(_cursorIndexOfSubareaJson)) {
          _tmpSubareaJson = null;
        } else {
          _tmpSubareaJson = _cursor.getString(_cursorIndexOfSubareaJson);
        }
        final int _tmpNcsHealthFaultStatus;
        _tmpNcsHealthFaultStatus = _cursor.getInt(_cursorIndexOfNcsHealthFaultStatus);
        _result.add(new SigNode(_tmpCompanyId, _tmpProductVersion, _tmpDeviceType, _tmpManufacturer, _tmpDeviceKey, _tmpUnicast, _tmpRoomId, _tmpName, _tmpImage, _tmpMacAddress, _tmpNid, _tmpElementCount, _tmpTimeRole, _tmpOnFadeTimeUnit, _tmpOnFadeTimeSteps, _tmpOffFadeTimeUnit, _tmpOffFadeTimeSteps, _tmpHardwareVersion, _tmpProxy, _tmpRelay, _tmpEnOceanMac0, _tmpEnOceanMac1, _tmpEnOceanMac2, _tmpEnOceanMac3, _tmpSwitchType, _tmpSingleA0, _tmpPressA0, _tmpPushIndexA0, _tmpSingleA1, _tmpPressA1, _tmpPushIndexA1, _tmpSingleB0, _tmpPressB0, _tmpPushIndexB0, _tmpSingleB1, _tmpPressB1, _tmpPushIndexB1, _tmpCompileTime, _tmpAddTime, _tmpEditTime, _tmpIdentifyEnable, _tmpDaliFadeTimeUnit, _tmpDaliFadeTimeSteps, _tmpBusPower, _tmpIsNCS, _tmpNcsHealthFaultStatus, _tmpSubareaPublishAddress, _tmpSubareaJson));
      }
      // The list is fully built before the cursor closes, so nothing reads the database after this
      // method returns.
      return _result;
    } finally {
      _cursor.close();
      // Release returns the query object to the shared pool as soon as this call ends, unlike the
      // Maybe variants, which release it on garbage collection.
      _statement.release();
    }
  }

  // Lazy count of nodes with one nid. The callable returns null only for a missing row or a NULL
  // value, and a null return completes the Maybe with no item. COUNT(*) always produces one
  // non-NULL row, so the Maybe emits a number, 0 included.
  @Override
  public Maybe<Long> selectCountByNid(final int nid) {
    final String _sql = "SELECT COUNT(*) FROM sig_node WHERE nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // The null branch turns a NULL value into a null Long instead of the 0 that getLong
            // would give.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A null value here makes Maybe.fromCallable complete empty rather than emit.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The single nid argument stays bound in the pooled object until this finalizer runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking count by nid, returned as a boxed Long. Callers that unbox it assume a row was found,
  // which COUNT(*) guarantees.
  @Override
  public Long selectCountByNidNotRx(final int nid) {
    final String _sql = "SELECT COUNT(*) FROM sig_node WHERE nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    // The check for a suspending transaction comes right before the blocking query, so a coroutine
    // caller fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      // The boxed Long is returned as read; for a nid with no nodes it is 0, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one node by key on the calling thread. It returns that node, or null when no row has
  // the key. If several rows share the key, only the first row the cursor returns is mapped.
  @Override
  public SigNode selectByDevKey(final String deviceKey) {
    final String _sql = "SELECT * FROM sig_node WHERE deviceKey=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, so the query finds nothing and the method returns null.
    if (deviceKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceKey);
    }
    __db.assertNotSuspendingTransaction();
    // There is no ORDER BY, so with duplicate keys the row chosen depends on SQLite's scan order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
      final int _cursorIndexOfTimeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRole");
      final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
      final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
      final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
      final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
      final int _cursorIndexOfIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyEnable");
      final int _cursorIndexOfEnOceanMac0 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac0");
      final int _cursorIndexOfEnOceanMac1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac1");
      final int _cursorIndexOfEnOceanMac2 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac2");
      final int _cursorIndexOfEnOceanMac3 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac3");
      final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
      final int _cursorIndexOfSingleA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA0");
      final int _cursorIndexOfPressA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA0");
      final int _cursorIndexOfPushIndexA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA0");
      final int _cursorIndexOfSingleA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA1");
      final int _cursorIndexOfPressA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA1");
      final int _cursorIndexOfPushIndexA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA1");
      final int _cursorIndexOfSingleB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB0");
      final int _cursorIndexOfPressB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB0");
      final int _cursorIndexOfPushIndexB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB0");
      final int _cursorIndexOfSingleB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB1");
      final int _cursorIndexOfPressB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB1");
      final int _cursorIndexOfPushIndexB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB1");
      final int _cursorIndexOfCompileTime = CursorUtil.getColumnIndexOrThrow(_cursor, "compileTime");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfDaliFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeUnit");
      final int _cursorIndexOfDaliFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeSteps");
      final int _cursorIndexOfBusPower = CursorUtil.getColumnIndexOrThrow(_cursor, "busPower");
      final int _cursorIndexOfIsNCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNCS");
      final int _cursorIndexOfSubareaPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaPublishAddress");
      final int _cursorIndexOfSubareaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaJson");
      final int _cursorIndexOfNcsHealthFaultStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ncsHealthFaultStatus");
      final SigNode _result;
      // moveToFirst decides between mapping the first row and returning null; there is no loop,
      // unlike the list reads.
      if (_cursor.moveToFirst()) {
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpProductVersion;
        _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpManufacturer;
        _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpElementCount;
        _tmpElementCount = _cursor.getInt(_cursorIndexOfElementCount);
        final int _tmpTimeRole;
        _tmpTimeRole = _cursor.getInt(_cursorIndexOfTimeRole);
        final int _tmpOnFadeTimeUnit;
        _tmpOnFadeTimeUnit = _cursor.getInt(_cursorIndexOfOnFadeTimeUnit);
        final int _tmpOnFadeTimeSteps;
        _tmpOnFadeTimeSteps = _cursor.getInt(_cursorIndexOfOnFadeTimeSteps);
        final int _tmpOffFadeTimeUnit;
        _tmpOffFadeTimeUnit = _cursor.getInt(_cursorIndexOfOffFadeTimeUnit);
        final int _tmpOffFadeTimeSteps;
        _tmpOffFadeTimeSteps = _cursor.getInt(_cursorIndexOfOffFadeTimeSteps);
        final int _tmpHardwareVersion;
        _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
        final int _tmpProxy;
        _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
        final int _tmpRelay;
        _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
        final int _tmpIdentifyEnable;
        _tmpIdentifyEnable = _cursor.getInt(_cursorIndexOfIdentifyEnable);
        final long _tmpEnOceanMac0;
        _tmpEnOceanMac0 = _cursor.getLong(_cursorIndexOfEnOceanMac0);
        final long _tmpEnOceanMac1;
        _tmpEnOceanMac1 = _cursor.getLong(_cursorIndexOfEnOceanMac1);
        final long _tmpEnOceanMac2;
        _tmpEnOceanMac2 = _cursor.getLong(_cursorIndexOfEnOceanMac2);
        final long _tmpEnOceanMac3;
        _tmpEnOceanMac3 = _cursor.getLong(_cursorIndexOfEnOceanMac3);
        final int _tmpSwitchType;
        _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
        final int _tmpSingleA0;
        _tmpSingleA0 = _cursor.getInt(_cursorIndexOfSingleA0);
        final int _tmpPressA0;
        _tmpPressA0 = _cursor.getInt(_cursorIndexOfPressA0);
        final int _tmpPushIndexA0;
        _tmpPushIndexA0 = _cursor.getInt(_cursorIndexOfPushIndexA0);
        final int _tmpSingleA1;
        _tmpSingleA1 = _cursor.getInt(_cursorIndexOfSingleA1);
        final int _tmpPressA1;
        _tmpPressA1 = _cursor.getInt(_cursorIndexOfPressA1);
        final int _tmpPushIndexA1;
        _tmpPushIndexA1 = _cursor.getInt(_cursorIndexOfPushIndexA1);
        final int _tmpSingleB0;
        _tmpSingleB0 = _cursor.getInt(_cursorIndexOfSingleB0);
        final int _tmpPressB0;
        _tmpPressB0 = _cursor.getInt(_cursorIndexOfPressB0);
        final int _tmpPushIndexB0;
        _tmpPushIndexB0 = _cursor.getInt(_cursorIndexOfPushIndexB0);
        final int _tmpSingleB1;
        _tmpSingleB1 = _cursor.getInt(_cursorIndexOfSingleB1);
        final int _tmpPressB1;
        _tmpPressB1 = _cursor.getInt(_cursorIndexOfPressB1);
        final int _tmpPushIndexB1;
        _tmpPushIndexB1 = _cursor.getInt(_cursorIndexOfPushIndexB1);
        final String _tmpCompileTime;
        if (_cursor.isNull(_cursorIndexOfCompileTime)) {
          _tmpCompileTime = null;
        } else {
          _tmpCompileTime = _cursor.getString(_cursorIndexOfCompileTime);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        final int _tmpDaliFadeTimeUnit;
        _tmpDaliFadeTimeUnit = _cursor.getInt(_cursorIndexOfDaliFadeTimeUnit);
        final int _tmpDaliFadeTimeSteps;
        _tmpDaliFadeTimeSteps = _cursor.getInt(_cursorIndexOfDaliFadeTimeSteps);
        final int _tmpBusPower;
        _tmpBusPower = _cursor.getInt(_cursorIndexOfBusPower);
        final int _tmpIsNCS;
        _tmpIsNCS = _cursor.getInt(_cursorIndexOfIsNCS);
        final int _tmpSubareaPublishAddress;
        _tmpSubareaPublishAddress = _cursor.getInt(_cursorIndexOfSubareaPublishAddress);
        final String _tmpSubareaJson;
        if (_cursor.isNull(_cursorIndexOfSubareaJson)) {
          _tmpSubareaJson = null;
        } else {
          _tmpSubareaJson = _cursor.getString(_cursorIndexOfSubareaJson);
        }
        final int _tmpNcsHealthFaultStatus;
        _tmpNcsHealthFaultStatus = _cursor.getInt(_cursorIndexOfNcsHealthFaultStatus);
        _result = new SigNode(_tmpCompanyId, _tmpProductVersion, _tmpDeviceType, _tmpManufacturer, _tmpDeviceKey, _tmpUnicast, _tmpRoomId, _tmpName, _tmpImage, _tmpMacAddress, _tmpNid, _tmpElementCount, _tmpTimeRole, _tmpOnFadeTimeUnit, _tmpOnFadeTimeSteps, _tmpOffFadeTimeUnit, _tmpOffFadeTimeSteps, _tmpHardwareVersion, _tmpProxy, _tmpRelay, _tmpEnOceanMac0, _tmpEnOceanMac1, _tmpEnOceanMac2, _tmpEnOceanMac3, _tmpSwitchType, _tmpSingleA0, _tmpPressA0, _tmpPushIndexA0, _tmpSingleA1, _tmpPressA1, _tmpPushIndexA1, _tmpSingleB0, _tmpPressB0, _tmpPushIndexB0, _tmpSingleB1, _tmpPressB1, _tmpPushIndexB1, _tmpCompileTime, _tmpAddTime, _tmpEditTime, _tmpIdentifyEnable, _tmpDaliFadeTimeUnit, _tmpDaliFadeTimeSteps, _tmpBusPower, _tmpIsNCS, _tmpNcsHealthFaultStatus, _tmpSubareaPublishAddress, _tmpSubareaJson);
      } else {
        // null means the key is not stored, and callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query object is released right after the single row is mapped.
      _statement.release();
    }
  }

  // Returns every node in the nid whose macAddress equals the given text, sorted by name. The
  // result is a list because nothing in this query limits the match to one row; an empty list
  // means no match.
  @Override
  public List<SigNode> selectByNidAndMacAddress(final int nid, final String macAddress) {
    final String _sql = "SELECT * FROM sig_node WHERE nid=? AND macAddress=? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // A null macAddress binds NULL, and macAddress = NULL never matches, so this call returns an
    // empty list and nodes stored without a MAC address are never found this way.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
      final int _cursorIndexOfTimeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRole");
      final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
      final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
      final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
      final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
      final int _cursorIndexOfIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyEnable");
      final int _cursorIndexOfEnOceanMac0 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac0");
      final int _cursorIndexOfEnOceanMac1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac1");
      final int _cursorIndexOfEnOceanMac2 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac2");
      final int _cursorIndexOfEnOceanMac3 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac3");
      final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
      final int _cursorIndexOfSingleA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA0");
      final int _cursorIndexOfPressA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA0");
      final int _cursorIndexOfPushIndexA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA0");
      final int _cursorIndexOfSingleA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA1");
      final int _cursorIndexOfPressA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA1");
      final int _cursorIndexOfPushIndexA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA1");
      final int _cursorIndexOfSingleB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB0");
      final int _cursorIndexOfPressB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB0");
      final int _cursorIndexOfPushIndexB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB0");
      final int _cursorIndexOfSingleB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB1");
      final int _cursorIndexOfPressB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB1");
      final int _cursorIndexOfPushIndexB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB1");
      final int _cursorIndexOfCompileTime = CursorUtil.getColumnIndexOrThrow(_cursor, "compileTime");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfDaliFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeUnit");
      final int _cursorIndexOfDaliFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeSteps");
      final int _cursorIndexOfBusPower = CursorUtil.getColumnIndexOrThrow(_cursor, "busPower");
      final int _cursorIndexOfIsNCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNCS");
      final int _cursorIndexOfSubareaPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaPublishAddress");
      final int _cursorIndexOfSubareaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaJson");
      final int _cursorIndexOfNcsHealthFaultStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ncsHealthFaultStatus");
      final List<SigNode> _result = new ArrayList<SigNode>(_cursor.getCount());
      // Each matching row becomes its own SigNode, so two nodes that share a MAC address within
      // one nid both appear.
      while(_cursor.moveToNext()) {
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpProductVersion;
        _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpManufacturer;
        _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpElementCount;
        _tmpElementCount = _cursor.getInt(_cursorIndexOfElementCount);
        final int _tmpTimeRole;
        _tmpTimeRole = _cursor.getInt(_cursorIndexOfTimeRole);
        final int _tmpOnFadeTimeUnit;
        _tmpOnFadeTimeUnit = _cursor.getInt(_cursorIndexOfOnFadeTimeUnit);
        final int _tmpOnFadeTimeSteps;
        _tmpOnFadeTimeSteps = _cursor.getInt(_cursorIndexOfOnFadeTimeSteps);
        final int _tmpOffFadeTimeUnit;
        _tmpOffFadeTimeUnit = _cursor.getInt(_cursorIndexOfOffFadeTimeUnit);
        final int _tmpOffFadeTimeSteps;
        _tmpOffFadeTimeSteps = _cursor.getInt(_cursorIndexOfOffFadeTimeSteps);
        final int _tmpHardwareVersion;
        _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
        final int _tmpProxy;
        _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
        final int _tmpRelay;
        _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
        final int _tmpIdentifyEnable;
        _tmpIdentifyEnable = _cursor.getInt(_cursorIndexOfIdentifyEnable);
        final long _tmpEnOceanMac0;
        _tmpEnOceanMac0 = _cursor.getLong(_cursorIndexOfEnOceanMac0);
        final long _tmpEnOceanMac1;
        _tmpEnOceanMac1 = _cursor.getLong(_cursorIndexOfEnOceanMac1);
        final long _tmpEnOceanMac2;
        _tmpEnOceanMac2 = _cursor.getLong(_cursorIndexOfEnOceanMac2);
        final long _tmpEnOceanMac3;
        _tmpEnOceanMac3 = _cursor.getLong(_cursorIndexOfEnOceanMac3);
        final int _tmpSwitchType;
        _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
        final int _tmpSingleA0;
        _tmpSingleA0 = _cursor.getInt(_cursorIndexOfSingleA0);
        final int _tmpPressA0;
        _tmpPressA0 = _cursor.getInt(_cursorIndexOfPressA0);
        final int _tmpPushIndexA0;
        _tmpPushIndexA0 = _cursor.getInt(_cursorIndexOfPushIndexA0);
        final int _tmpSingleA1;
        _tmpSingleA1 = _cursor.getInt(_cursorIndexOfSingleA1);
        final int _tmpPressA1;
        _tmpPressA1 = _cursor.getInt(_cursorIndexOfPressA1);
        final int _tmpPushIndexA1;
        _tmpPushIndexA1 = _cursor.getInt(_cursorIndexOfPushIndexA1);
        final int _tmpSingleB0;
        _tmpSingleB0 = _cursor.getInt(_cursorIndexOfSingleB0);
        final int _tmpPressB0;
        _tmpPressB0 = _cursor.getInt(_cursorIndexOfPressB0);
        final int _tmpPushIndexB0;
        _tmpPushIndexB0 = _cursor.getInt(_cursorIndexOfPushIndexB0);
        final int _tmpSingleB1;
        _tmpSingleB1 = _cursor.getInt(_cursorIndexOfSingleB1);
        final int _tmpPressB1;
        _tmpPressB1 = _cursor.getInt(_cursorIndexOfPressB1);
        final int _tmpPushIndexB1;
        _tmpPushIndexB1 = _cursor.getInt(_cursorIndexOfPushIndexB1);
        final String _tmpCompileTime;
        if (_cursor.isNull(_cursorIndexOfCompileTime)) {
          _tmpCompileTime = null;
        } else {
          _tmpCompileTime = _cursor.getString(_cursorIndexOfCompileTime);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        final int _tmpDaliFadeTimeUnit;
        _tmpDaliFadeTimeUnit = _cursor.getInt(_cursorIndexOfDaliFadeTimeUnit);
        final int _tmpDaliFadeTimeSteps;
        _tmpDaliFadeTimeSteps = _cursor.getInt(_cursorIndexOfDaliFadeTimeSteps);
        final int _tmpBusPower;
        _tmpBusPower = _cursor.getInt(_cursorIndexOfBusPower);
        final int _tmpIsNCS;
        _tmpIsNCS = _cursor.getInt(_cursorIndexOfIsNCS);
        final int _tmpSubareaPublishAddress;
        _tmpSubareaPublishAddress = _cursor.getInt(_cursorIndexOfSubareaPublishAddress);
        final String _tmpSubareaJson;
        if (_cursor.isNull(_cursorIndexOfSubareaJson)) {
          _tmpSubareaJson = null;
        } else {
          _tmpSubareaJson = _cursor.getString(_cursorIndexOfSubareaJson);
        }
        final int _tmpNcsHealthFaultStatus;
        _tmpNcsHealthFaultStatus = _cursor.getInt(_cursorIndexOfNcsHealthFaultStatus);
        _result.add(new SigNode(_tmpCompanyId, _tmpProductVersion, _tmpDeviceType, _tmpManufacturer, _tmpDeviceKey, _tmpUnicast, _tmpRoomId, _tmpName, _tmpImage, _tmpMacAddress, _tmpNid, _tmpElementCount, _tmpTimeRole, _tmpOnFadeTimeUnit, _tmpOnFadeTimeSteps, _tmpOffFadeTimeUnit, _tmpOffFadeTimeSteps, _tmpHardwareVersion, _tmpProxy, _tmpRelay, _tmpEnOceanMac0, _tmpEnOceanMac1, _tmpEnOceanMac2, _tmpEnOceanMac3, _tmpSwitchType, _tmpSingleA0, _tmpPressA0, _tmpPushIndexA0, _tmpSingleA1, _tmpPressA1, _tmpPushIndexA1, _tmpSingleB0, _tmpPressB0, _tmpPushIndexB0, _tmpSingleB1, _tmpPressB1, _tmpPushIndexB1, _tmpCompileTime, _tmpAddTime, _tmpEditTime, _tmpIdentifyEnable, _tmpDaliFadeTimeUnit, _tmpDaliFadeTimeSteps, _tmpBusPower, _tmpIsNCS, _tmpNcsHealthFaultStatus, _tmpSubareaPublishAddress, _tmpSubareaJson));
      }
      // The returned list is never null; with no match it is empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking form of selectAllByNidAndRoomId, with the same filter and ordering. The list is
  // complete on return and the query object is released at once.
  @Override
  public List<SigNode> selectAllByNidAndRoomIdNotRx(final int nid, final int roomId) {
    final String _sql = "SELECT * FROM sig_node WHERE nid=? AND roomId=? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // Binding follows the placeholder order: nid at 1, roomId at 2. Swapping them would silently
    // query the wrong room and nid.
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
      final int _cursorIndexOfTimeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRole");
      final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
      final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
      final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
      final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
      final int _cursorIndexOfIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyEnable");
      final int _cursorIndexOfEnOceanMac0 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac0");
      final int _cursorIndexOfEnOceanMac1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac1");
      final int _cursorIndexOfEnOceanMac2 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac2");
      final int _cursorIndexOfEnOceanMac3 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac3");
      final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
      final int _cursorIndexOfSingleA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA0");
      final int _cursorIndexOfPressA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA0");
      final int _cursorIndexOfPushIndexA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA0");
      final int _cursorIndexOfSingleA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA1");
      final int _cursorIndexOfPressA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA1");
      final int _cursorIndexOfPushIndexA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA1");
      final int _cursorIndexOfSingleB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB0");
      final int _cursorIndexOfPressB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB0");
      final int _cursorIndexOfPushIndexB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB0");
      final int _cursorIndexOfSingleB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB1");
      final int _cursorIndexOfPressB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB1");
      final int _cursorIndexOfPushIndexB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB1");
      final int _cursorIndexOfCompileTime = CursorUtil.getColumnIndexOrThrow(_cursor, "compileTime");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfDaliFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeUnit");
      final int _cursorIndexOfDaliFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeSteps");
      final int _cursorIndexOfBusPower = CursorUtil.getColumnIndexOrThrow(_cursor, "busPower");
      final int _cursorIndexOfIsNCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNCS");
      final int _cursorIndexOfSubareaPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaPublishAddress");
      final int _cursorIndexOfSubareaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaJson");
      final int _cursorIndexOfNcsHealthFaultStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ncsHealthFaultStatus");
      final List<SigNode> _result = new ArrayList<SigNode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpProductVersion;
        _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpManufacturer;
        _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpElementCount;
        _tmpElementCount = _cursor.getInt(_cursorIndexOfElementCount);
        final int _tmpTimeRole;
        _tmpTimeRole = _cursor.getInt(_cursorIndexOfTimeRole);
        final int _tmpOnFadeTimeUnit;
        _tmpOnFadeTimeUnit = _cursor.getInt(_cursorIndexOfOnFadeTimeUnit);
        final int _tmpOnFadeTimeSteps;
        _tmpOnFadeTimeSteps = _cursor.getInt(_cursorIndexOfOnFadeTimeSteps);
        final int _tmpOffFadeTimeUnit;
        _tmpOffFadeTimeUnit = _cursor.getInt(_cursorIndexOfOffFadeTimeUnit);
        final int _tmpOffFadeTimeSteps;
        _tmpOffFadeTimeSteps = _cursor.getInt(_cursorIndexOfOffFadeTimeSteps);
        final int _tmpHardwareVersion;
        _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
        final int _tmpProxy;
        _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
        final int _tmpRelay;
        _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
        final int _tmpIdentifyEnable;
        _tmpIdentifyEnable = _cursor.getInt(_cursorIndexOfIdentifyEnable);
        final long _tmpEnOceanMac0;
        _tmpEnOceanMac0 = _cursor.getLong(_cursorIndexOfEnOceanMac0);
        final long _tmpEnOceanMac1;
        _tmpEnOceanMac1 = _cursor.getLong(_cursorIndexOfEnOceanMac1);
        final long _tmpEnOceanMac2;
        _tmpEnOceanMac2 = _cursor.getLong(_cursorIndexOfEnOceanMac2);
        final long _tmpEnOceanMac3;
        _tmpEnOceanMac3 = _cursor.getLong(_cursorIndexOfEnOceanMac3);
        final int _tmpSwitchType;
        _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
        final int _tmpSingleA0;
        _tmpSingleA0 = _cursor.getInt(_cursorIndexOfSingleA0);
        final int _tmpPressA0;
        _tmpPressA0 = _cursor.getInt(_cursorIndexOfPressA0);
        final int _tmpPushIndexA0;
        _tmpPushIndexA0 = _cursor.getInt(_cursorIndexOfPushIndexA0);
        final int _tmpSingleA1;
        _tmpSingleA1 = _cursor.getInt(_cursorIndexOfSingleA1);
        final int _tmpPressA1;
        _tmpPressA1 = _cursor.getInt(_cursorIndexOfPressA1);
        final int _tmpPushIndexA1;
        _tmpPushIndexA1 = _cursor.getInt(_cursorIndexOfPushIndexA1);
        final int _tmpSingleB0;
        _tmpSingleB0 = _cursor.getInt(_cursorIndexOfSingleB0);
        final int _tmpPressB0;
        _tmpPressB0 = _cursor.getInt(_cursorIndexOfPressB0);
        final int _tmpPushIndexB0;
        _tmpPushIndexB0 = _cursor.getInt(_cursorIndexOfPushIndexB0);
        final int _tmpSingleB1;
        _tmpSingleB1 = _cursor.getInt(_cursorIndexOfSingleB1);
        final int _tmpPressB1;
        _tmpPressB1 = _cursor.getInt(_cursorIndexOfPressB1);
        final int _tmpPushIndexB1;
        _tmpPushIndexB1 = _cursor.getInt(_cursorIndexOfPushIndexB1);
        final String _tmpCompileTime;
        if (_cursor.isNull(_cursorIndexOfCompileTime)) {
          _tmpCompileTime = null;
        } else {
          _tmpCompileTime = _cursor.getString(_cursorIndexOfCompileTime);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        final int _tmpDaliFadeTimeUnit;
        _tmpDaliFadeTimeUnit = _cursor.getInt(_cursorIndexOfDaliFadeTimeUnit);
        final int _tmpDaliFadeTimeSteps;
        _tmpDaliFadeTimeSteps = _cursor.getInt(_cursorIndexOfDaliFadeTimeSteps);
        final int _tmpBusPower;
        _tmpBusPower = _cursor.getInt(_cursorIndexOfBusPower);
        final int _tmpIsNCS;
        _tmpIsNCS = _cursor.getInt(_cursorIndexOfIsNCS);
        final int _tmpSubareaPublishAddress;
        _tmpSubareaPublishAddress = _cursor.getInt(_cursorIndexOfSubareaPublishAddress);
        final String _tmpSubareaJson;
        if (_cursor.isNull(_cursorIndexOfSubareaJson)) {
          _tmpSubareaJson = null;
        } else {
          _tmpSubareaJson = _cursor.getString(_cursorIndexOfSubareaJson);
        }
        final int _tmpNcsHealthFaultStatus;
        _tmpNcsHealthFaultStatus = _cursor.getInt(_cursorIndexOfNcsHealthFaultStatus);
        // The mapped nodes keep the name order the SQL produced, since rows are appended in cursor
        // order.
        _result.add(new SigNode(_tmpCompanyId, _tmpProductVersion, _tmpDeviceType, _tmpManufacturer, _tmpDeviceKey, _tmpUnicast, _tmpRoomId, _tmpName, _tmpImage, _tmpMacAddress, _tmpNid, _tmpElementCount, _tmpTimeRole, _tmpOnFadeTimeUnit, _tmpOnFadeTimeSteps, _tmpOffFadeTimeUnit, _tmpOffFadeTimeSteps, _tmpHardwareVersion, _tmpProxy, _tmpRelay, _tmpEnOceanMac0, _tmpEnOceanMac1, _tmpEnOceanMac2, _tmpEnOceanMac3, _tmpSwitchType, _tmpSingleA0, _tmpPressA0, _tmpPushIndexA0, _tmpSingleA1, _tmpPressA1, _tmpPushIndexA1, _tmpSingleB0, _tmpPressB0, _tmpPushIndexB0, _tmpSingleB1, _tmpPressB1, _tmpPushIndexB1, _tmpCompileTime, _tmpAddTime, _tmpEditTime, _tmpIdentifyEnable, _tmpDaliFadeTimeUnit, _tmpDaliFadeTimeSteps, _tmpBusPower, _tmpIsNCS, _tmpNcsHealthFaultStatus, _tmpSubareaPublishAddress, _tmpSubareaJson));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only the name column of the node at one unicast address in one nid, so no full SigNode
  // is built. It returns null both when no node matches and when the matching node has a NULL
  // name; callers cannot tell these apart from the result.
  @Override
  public String selectNameByNidAndUnicast(final int nid, final int unicast) {
    final String _sql = "SELECT name FROM sig_node WHERE nid=? AND unicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // If several rows share nid and unicast, the first row the cursor returns wins, since no
      // ORDER BY decides between them.
      if (_cursor.moveToFirst()) {
        // Column 0 is name, the only selected column.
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

  // Full-row form of the name lookup. It returns the first node with the given nid and unicast, or
  // null when there is none.
  @Override
  public SigNode selectByNidAndUnicast(final int nid, final int unicast) {
    final String _sql = "SELECT * FROM sig_node WHERE nid=? AND unicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // Example: nid 2 and unicast 16 bind 2 and 16, and a row is found only if both columns match
    // those values.
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
      final int _cursorIndexOfTimeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRole");
      final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
      final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
      final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
      final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
      final int _cursorIndexOfIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyEnable");
      final int _cursorIndexOfEnOceanMac0 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac0");
      final int _cursorIndexOfEnOceanMac1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac1");
      final int _cursorIndexOfEnOceanMac2 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac2");
      final int _cursorIndexOfEnOceanMac3 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac3");
      final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
      final int _cursorIndexOfSingleA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA0");
      final int _cursorIndexOfPressA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA0");
      final int _cursorIndexOfPushIndexA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA0");
      final int _cursorIndexOfSingleA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA1");
      final int _cursorIndexOfPressA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA1");
      final int _cursorIndexOfPushIndexA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA1");
      final int _cursorIndexOfSingleB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB0");
      final int _cursorIndexOfPressB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB0");
      final int _cursorIndexOfPushIndexB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB0");
      final int _cursorIndexOfSingleB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB1");
      final int _cursorIndexOfPressB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB1");
      final int _cursorIndexOfPushIndexB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB1");
      final int _cursorIndexOfCompileTime = CursorUtil.getColumnIndexOrThrow(_cursor, "compileTime");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfDaliFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeUnit");
      final int _cursorIndexOfDaliFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeSteps");
      final int _cursorIndexOfBusPower = CursorUtil.getColumnIndexOrThrow(_cursor, "busPower");
      final int _cursorIndexOfIsNCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNCS");
      final int _cursorIndexOfSubareaPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaPublishAddress");
      final int _cursorIndexOfSubareaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaJson");
      final int _cursorIndexOfNcsHealthFaultStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ncsHealthFaultStatus");
      final SigNode _result;
      // As in selectByDevKey, only the first row is mapped and the rest are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpProductVersion;
        _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpManufacturer;
        _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpElementCount;
        _tmpElementCount = _cursor.getInt(_cursorIndexOfElementCount);
        final int _tmpTimeRole;
        _tmpTimeRole = _cursor.getInt(_cursorIndexOfTimeRole);
        final int _tmpOnFadeTimeUnit;
        _tmpOnFadeTimeUnit = _cursor.getInt(_cursorIndexOfOnFadeTimeUnit);
        final int _tmpOnFadeTimeSteps;
        _tmpOnFadeTimeSteps = _cursor.getInt(_cursorIndexOfOnFadeTimeSteps);
        final int _tmpOffFadeTimeUnit;
        _tmpOffFadeTimeUnit = _cursor.getInt(_cursorIndexOfOffFadeTimeUnit);
        final int _tmpOffFadeTimeSteps;
        _tmpOffFadeTimeSteps = _cursor.getInt(_cursorIndexOfOffFadeTimeSteps);
        final int _tmpHardwareVersion;
        _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
        final int _tmpProxy;
        _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
        final int _tmpRelay;
        _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
        final int _tmpIdentifyEnable;
        _tmpIdentifyEnable = _cursor.getInt(_cursorIndexOfIdentifyEnable);
        final long _tmpEnOceanMac0;
        _tmpEnOceanMac0 = _cursor.getLong(_cursorIndexOfEnOceanMac0);
        final long _tmpEnOceanMac1;
        _tmpEnOceanMac1 = _cursor.getLong(_cursorIndexOfEnOceanMac1);
        final long _tmpEnOceanMac2;
        _tmpEnOceanMac2 = _cursor.getLong(_cursorIndexOfEnOceanMac2);
        final long _tmpEnOceanMac3;
        _tmpEnOceanMac3 = _cursor.getLong(_cursorIndexOfEnOceanMac3);
        final int _tmpSwitchType;
        _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
        final int _tmpSingleA0;
        _tmpSingleA0 = _cursor.getInt(_cursorIndexOfSingleA0);
        final int _tmpPressA0;
        _tmpPressA0 = _cursor.getInt(_cursorIndexOfPressA0);
        final int _tmpPushIndexA0;
        _tmpPushIndexA0 = _cursor.getInt(_cursorIndexOfPushIndexA0);
        final int _tmpSingleA1;
        _tmpSingleA1 = _cursor.getInt(_cursorIndexOfSingleA1);
        final int _tmpPressA1;
        _tmpPressA1 = _cursor.getInt(_cursorIndexOfPressA1);
        final int _tmpPushIndexA1;
        _tmpPushIndexA1 = _cursor.getInt(_cursorIndexOfPushIndexA1);
        final int _tmpSingleB0;
        _tmpSingleB0 = _cursor.getInt(_cursorIndexOfSingleB0);
        final int _tmpPressB0;
        _tmpPressB0 = _cursor.getInt(_cursorIndexOfPressB0);
        final int _tmpPushIndexB0;
        _tmpPushIndexB0 = _cursor.getInt(_cursorIndexOfPushIndexB0);
        final int _tmpSingleB1;
        _tmpSingleB1 = _cursor.getInt(_cursorIndexOfSingleB1);
        final int _tmpPressB1;
        _tmpPressB1 = _cursor.getInt(_cursorIndexOfPressB1);
        final int _tmpPushIndexB1;
        _tmpPushIndexB1 = _cursor.getInt(_cursorIndexOfPushIndexB1);
        final String _tmpCompileTime;
        if (_cursor.isNull(_cursorIndexOfCompileTime)) {
          _tmpCompileTime = null;
        } else {
          _tmpCompileTime = _cursor.getString(_cursorIndexOfCompileTime);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        final int _tmpDaliFadeTimeUnit;
        _tmpDaliFadeTimeUnit = _cursor.getInt(_cursorIndexOfDaliFadeTimeUnit);
        final int _tmpDaliFadeTimeSteps;
        _tmpDaliFadeTimeSteps = _cursor.getInt(_cursorIndexOfDaliFadeTimeSteps);
        final int _tmpBusPower;
        _tmpBusPower = _cursor.getInt(_cursorIndexOfBusPower);
        final int _tmpIsNCS;
        _tmpIsNCS = _cursor.getInt(_cursorIndexOfIsNCS);
        final int _tmpSubareaPublishAddress;
        _tmpSubareaPublishAddress = _cursor.getInt(_cursorIndexOfSubareaPublishAddress);
        final String _tmpSubareaJson;
        if (_cursor.isNull(_cursorIndexOfSubareaJson)) {
          _tmpSubareaJson = null;
        } else {
          _tmpSubareaJson = _cursor.getString(_cursorIndexOfSubareaJson);
        }
        final int _tmpNcsHealthFaultStatus;
        _tmpNcsHealthFaultStatus = _cursor.getInt(_cursorIndexOfNcsHealthFaultStatus);
        _result = new SigNode(_tmpCompanyId, _tmpProductVersion, _tmpDeviceType, _tmpManufacturer, _tmpDeviceKey, _tmpUnicast, _tmpRoomId, _tmpName, _tmpImage, _tmpMacAddress, _tmpNid, _tmpElementCount, _tmpTimeRole, _tmpOnFadeTimeUnit, _tmpOnFadeTimeSteps, _tmpOffFadeTimeUnit, _tmpOffFadeTimeSteps, _tmpHardwareVersion, _tmpProxy, _tmpRelay, _tmpEnOceanMac0, _tmpEnOceanMac1, _tmpEnOceanMac2, _tmpEnOceanMac3, _tmpSwitchType, _tmpSingleA0, _tmpPressA0, _tmpPushIndexA0, _tmpSingleA1, _tmpPressA1, _tmpPushIndexA1, _tmpSingleB0, _tmpPressB0, _tmpPushIndexB0, _tmpSingleB1, _tmpPressB1, _tmpPushIndexB1, _tmpCompileTime, _tmpAddTime, _tmpEditTime, _tmpIdentifyEnable, _tmpDaliFadeTimeUnit, _tmpDaliFadeTimeSteps, _tmpBusPower, _tmpIsNCS, _tmpNcsHealthFaultStatus, _tmpSubareaPublishAddress, _tmpSubareaJson);
      } else {
        // A null result means no node in that nid uses the unicast.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the nodes of one room that have at least one light_element row with the same nid and
  // roomId, whose mainUnicast equals the node's unicast. Example: a node at unicast 16 in room 2
  // is returned only if light_element has a row with that nid, room 2 and mainUnicast 16.
  @Override
  public List<SigNode> selectAllByNidAndRoomIdHasLight(final int nid, final int roomId) {
    // The subquery refers to sig_node.unicast from the outer row, so it is checked for each node.
    // The column selected inside EXISTS does not matter, only whether any row exists. A light
    // element in another room does not count, because the subquery repeats the roomId filter.
    final String _sql = "SELECT * FROM sig_node WHERE nid=? AND roomId=? AND EXISTS (SELECT deviceKey FROM light_element WHERE  nid=? AND roomId=? AND mainUnicast = sig_node.unicast) ORDER BY name ASC";
    // Four argument slots are needed because nid and roomId each appear twice in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 4;
    // Placeholders 3 and 4 repeat nid and roomId for the subquery. Example: nid 5 and roomId 2
    // bind 5, 2, 5, 2. Binding only the first two would leave 3 and 4 NULL, and the subquery would
    // then match nothing.
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
      final int _cursorIndexOfTimeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRole");
      final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
      final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
      final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
      final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
      final int _cursorIndexOfIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyEnable");
      final int _cursorIndexOfEnOceanMac0 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac0");
      final int _cursorIndexOfEnOceanMac1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac1");
      final int _cursorIndexOfEnOceanMac2 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac2");
      final int _cursorIndexOfEnOceanMac3 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac3");
      final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
      final int _cursorIndexOfSingleA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA0");
      final int _cursorIndexOfPressA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA0");
      final int _cursorIndexOfPushIndexA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA0");
      final int _cursorIndexOfSingleA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA1");
      final int _cursorIndexOfPressA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA1");
      final int _cursorIndexOfPushIndexA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA1");
      final int _cursorIndexOfSingleB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB0");
      final int _cursorIndexOfPressB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB0");
      final int _cursorIndexOfPushIndexB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB0");
      final int _cursorIndexOfSingleB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB1");
      final int _cursorIndexOfPressB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB1");
      final int _cursorIndexOfPushIndexB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB1");
      final int _cursorIndexOfCompileTime = CursorUtil.getColumnIndexOrThrow(_cursor, "compileTime");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfDaliFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeUnit");
      final int _cursorIndexOfDaliFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeSteps");
      final int _cursorIndexOfBusPower = CursorUtil.getColumnIndexOrThrow(_cursor, "busPower");
      final int _cursorIndexOfIsNCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNCS");
      final int _cursorIndexOfSubareaPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaPublishAddress");
      final int _cursorIndexOfSubareaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaJson");
      final int _cursorIndexOfNcsHealthFaultStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ncsHealthFaultStatus");
      final List<SigNode> _result = new ArrayList<SigNode>(_cursor.getCount());
      // A node with several matching light elements still appears once, because EXISTS does not
      // multiply rows as a join would.
      while(_cursor.moveToNext()) {
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpProductVersion;
        _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpManufacturer;
        _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpElementCount;
        _tmpElementCount = _cursor.getInt(_cursorIndexOfElementCount);
        final int _tmpTimeRole;
        _tmpTimeRole = _cursor.getInt(_cursorIndexOfTimeRole);
        final int _tmpOnFadeTimeUnit;
        _tmpOnFadeTimeUnit = _cursor.getInt(_cursorIndexOfOnFadeTimeUnit);
        final int _tmpOnFadeTimeSteps;
        _tmpOnFadeTimeSteps = _cursor.getInt(_cursorIndexOfOnFadeTimeSteps);
        final int _tmpOffFadeTimeUnit;
        _tmpOffFadeTimeUnit = _cursor.getInt(_cursorIndexOfOffFadeTimeUnit);
        final int _tmpOffFadeTimeSteps;
        _tmpOffFadeTimeSteps = _cursor.getInt(_cursorIndexOfOffFadeTimeSteps);
        final int _tmpHardwareVersion;
        _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
        final int _tmpProxy;
        _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
        final int _tmpRelay;
        _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
        final int _tmpIdentifyEnable;
        _tmpIdentifyEnable = _cursor.getInt(_cursorIndexOfIdentifyEnable);
        final long _tmpEnOceanMac0;
        _tmpEnOceanMac0 = _cursor.getLong(_cursorIndexOfEnOceanMac0);
        final long _tmpEnOceanMac1;
        _tmpEnOceanMac1 = _cursor.getLong(_cursorIndexOfEnOceanMac1);
        final long _tmpEnOceanMac2;
        _tmpEnOceanMac2 = _cursor.getLong(_cursorIndexOfEnOceanMac2);
        final long _tmpEnOceanMac3;
        _tmpEnOceanMac3 = _cursor.getLong(_cursorIndexOfEnOceanMac3);
        final int _tmpSwitchType;
        _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
        final int _tmpSingleA0;
        _tmpSingleA0 = _cursor.getInt(_cursorIndexOfSingleA0);
        final int _tmpPressA0;
        _tmpPressA0 = _cursor.getInt(_cursorIndexOfPressA0);
        final int _tmpPushIndexA0;
        _tmpPushIndexA0 = _cursor.getInt(_cursorIndexOfPushIndexA0);
        final int _tmpSingleA1;
        _tmpSingleA1 = _cursor.getInt(_cursorIndexOfSingleA1);
        final int _tmpPressA1;
        _tmpPressA1 = _cursor.getInt(_cursorIndexOfPressA1);
        final int _tmpPushIndexA1;
        _tmpPushIndexA1 = _cursor.getInt(_cursorIndexOfPushIndexA1);
        final int _tmpSingleB0;
        _tmpSingleB0 = _cursor.getInt(_cursorIndexOfSingleB0);
        final int _tmpPressB0;
        _tmpPressB0 = _cursor.getInt(_cursorIndexOfPressB0);
        final int _tmpPushIndexB0;
        _tmpPushIndexB0 = _cursor.getInt(_cursorIndexOfPushIndexB0);
        final int _tmpSingleB1;
        _tmpSingleB1 = _cursor.getInt(_cursorIndexOfSingleB1);
        final int _tmpPressB1;
        _tmpPressB1 = _cursor.getInt(_cursorIndexOfPressB1);
        final int _tmpPushIndexB1;
        _tmpPushIndexB1 = _cursor.getInt(_cursorIndexOfPushIndexB1);
        final String _tmpCompileTime;
        if (_cursor.isNull(_cursorIndexOfCompileTime)) {
          _tmpCompileTime = null;
        } else {
          _tmpCompileTime = _cursor.getString(_cursorIndexOfCompileTime);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        final int _tmpDaliFadeTimeUnit;
        _tmpDaliFadeTimeUnit = _cursor.getInt(_cursorIndexOfDaliFadeTimeUnit);
        final int _tmpDaliFadeTimeSteps;
        _tmpDaliFadeTimeSteps = _cursor.getInt(_cursorIndexOfDaliFadeTimeSteps);
        final int _tmpBusPower;
        _tmpBusPower = _cursor.getInt(_cursorIndexOfBusPower);
        final int _tmpIsNCS;
        _tmpIsNCS = _cursor.getInt(_cursorIndexOfIsNCS);
        final int _tmpSubareaPublishAddress;
        _tmpSubareaPublishAddress = _cursor.getInt(_cursorIndexOfSubareaPublishAddress);
        final String _tmpSubareaJson;
        if (_cursor.isNull(_cursorIndexOfSubareaJson)) {
          _tmpSubareaJson = null;
        } else {
          _tmpSubareaJson = _cursor.getString(_cursorIndexOfSubareaJson);
        }
        final int _tmpNcsHealthFaultStatus;
        _tmpNcsHealthFaultStatus = _cursor.getInt(_cursorIndexOfNcsHealthFaultStatus);
        _result.add(new SigNode(_tmpCompanyId, _tmpProductVersion, _tmpDeviceType, _tmpManufacturer, _tmpDeviceKey, _tmpUnicast, _tmpRoomId, _tmpName, _tmpImage, _tmpMacAddress, _tmpNid, _tmpElementCount, _tmpTimeRole, _tmpOnFadeTimeUnit, _tmpOnFadeTimeSteps, _tmpOffFadeTimeUnit, _tmpOffFadeTimeSteps, _tmpHardwareVersion, _tmpProxy, _tmpRelay, _tmpEnOceanMac0, _tmpEnOceanMac1, _tmpEnOceanMac2, _tmpEnOceanMac3, _tmpSwitchType, _tmpSingleA0, _tmpPressA0, _tmpPushIndexA0, _tmpSingleA1, _tmpPressA1, _tmpPushIndexA1, _tmpSingleB0, _tmpPressB0, _tmpPushIndexB0, _tmpSingleB1, _tmpPressB1, _tmpPushIndexB1, _tmpCompileTime, _tmpAddTime, _tmpEditTime, _tmpIdentifyEnable, _tmpDaliFadeTimeUnit, _tmpDaliFadeTimeSteps, _tmpBusPower, _tmpIsNCS, _tmpNcsHealthFaultStatus, _tmpSubareaPublishAddress, _tmpSubareaJson));
      }
      // Ordering by name is applied after the EXISTS filter, so the list holds only lit nodes,
      // alphabetised.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the same set that selectAllByNidAndRoomIdHasLight lists, without mapping rows. The two
  // agree when the tables do not change between the calls.
  @Override
  public Long selectCountByNidAndRoomIdHasLight(final int nid, final int roomId) {
    // Same correlated subquery as the list query, without ORDER BY, which a count does not need.
    final String _sql = "SELECT Count(*) FROM sig_node WHERE nid=? AND roomId=? AND EXISTS (SELECT deviceKey FROM light_element WHERE  nid=? AND roomId=? AND mainUnicast = sig_node.unicast)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 4;
    // As in the list query, slot 4 repeats roomId for light_element.
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // One row always comes back from the count, so the result is a non-null number.
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows the lit-node count to rows whose isNCS is exactly 1. Example: three lit nodes in the
  // room with isNCS values 1, 0 and 1 give 2.
  @Override
  public Long selectNCSDeviceCountByNidAndRoomIdHasLight(final int nid, final int roomId) {
    // == is SQLite's alias for =, so isNCS==1 excludes any other value, including 2 or NULL.
    final String _sql = "select count(*) from sig_node where nid=? and roomId=? and isNCS==1 AND EXISTS (SELECT deviceKey FROM light_element WHERE  nid=? AND roomId=? AND mainUnicast = sig_node.unicast)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 4;
    // The subquery gets the same nid and roomId as the outer filter, through slots 3 and 4.
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts NCS nodes with light elements across every room of the nid. The subquery drops the
  // roomId filter too, so a light element in any room of the nid counts for a node with the
  // matching unicast.
  @Override
  public Long selectNCSDeviceCountByNidHasLight(final int nid) {
    // The subquery has only nid and mainUnicast, so a node in room 1 whose light element is stored
    // under room 3 of the same nid is still counted.
    final String _sql = "select count(*) from sig_node where nid=? and isNCS==1 AND EXISTS (SELECT deviceKey FROM light_element WHERE  nid=? AND mainUnicast = sig_node.unicast)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // Both placeholders get nid: the first for sig_node, the second for light_element.
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Complement of selectAllByNidAndRoomIdHasLight within the same room. Together the two lists
  // hold every node of the room exactly once, provided the tables do not change between the calls.
  @Override
  public List<SigNode> selectAllByNidAndRoomIdNoLight(final int nid, final int roomId) {
    // NOT EXISTS is true when the subquery finds no row. A node whose light elements all sit in
    // another room therefore still lands in this list.
    final String _sql = "SELECT * FROM sig_node WHERE nid=? AND roomId=? AND NOT EXISTS (SELECT deviceKey FROM light_element WHERE  nid=? AND roomId=? AND mainUnicast = sig_node.unicast) ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 4;
    // Slots 3 and 4 feed the subquery, as in the lit-node read; leaving them unbound would make
    // every node in the room look unlit.
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
      final int _cursorIndexOfTimeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRole");
      final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
      final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
      final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
      final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
      final int _cursorIndexOfIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyEnable");
      final int _cursorIndexOfEnOceanMac0 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac0");
      final int _cursorIndexOfEnOceanMac1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac1");
      final int _cursorIndexOfEnOceanMac2 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac2");
      final int _cursorIndexOfEnOceanMac3 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac3");
      final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
      final int _cursorIndexOfSingleA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA0");
      final int _cursorIndexOfPressA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA0");
      final int _cursorIndexOfPushIndexA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA0");
      final int _cursorIndexOfSingleA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA1");
      final int _cursorIndexOfPressA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA1");
      final int _cursorIndexOfPushIndexA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA1");
      final int _cursorIndexOfSingleB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB0");
      final int _cursorIndexOfPressB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB0");
      final int _cursorIndexOfPushIndexB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB0");
      final int _cursorIndexOfSingleB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB1");
      final int _cursorIndexOfPressB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB1");
      final int _cursorIndexOfPushIndexB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB1");
      final int _cursorIndexOfCompileTime = CursorUtil.getColumnIndexOrThrow(_cursor, "compileTime");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfDaliFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeUnit");
      final int _cursorIndexOfDaliFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeSteps");
      final int _cursorIndexOfBusPower = CursorUtil.getColumnIndexOrThrow(_cursor, "busPower");
      final int _cursorIndexOfIsNCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNCS");
      final int _cursorIndexOfSubareaPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaPublishAddress");
      final int _cursorIndexOfSubareaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaJson");
      final int _cursorIndexOfNcsHealthFaultStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ncsHealthFaultStatus");
      // The list may be empty when every node of the room has a light element.
      final List<SigNode> _result = new ArrayList<SigNode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpProductVersion;
        _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpManufacturer;
        _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpElementCount;
        _tmpElementCount = _cursor.getInt(_cursorIndexOfElementCount);
        final int _tmpTimeRole;
        _tmpTimeRole = _cursor.getInt(_cursorIndexOfTimeRole);
        final int _tmpOnFadeTimeUnit;
        _tmpOnFadeTimeUnit = _cursor.getInt(_cursorIndexOfOnFadeTimeUnit);
        final int _tmpOnFadeTimeSteps;
        _tmpOnFadeTimeSteps = _cursor.getInt(_cursorIndexOfOnFadeTimeSteps);
        final int _tmpOffFadeTimeUnit;
        _tmpOffFadeTimeUnit = _cursor.getInt(_cursorIndexOfOffFadeTimeUnit);
        final int _tmpOffFadeTimeSteps;
        _tmpOffFadeTimeSteps = _cursor.getInt(_cursorIndexOfOffFadeTimeSteps);
        final int _tmpHardwareVersion;
        _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
        final int _tmpProxy;
        _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
        final int _tmpRelay;
        _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
        final int _tmpIdentifyEnable;
        _tmpIdentifyEnable = _cursor.getInt(_cursorIndexOfIdentifyEnable);
        final long _tmpEnOceanMac0;
        _tmpEnOceanMac0 = _cursor.getLong(_cursorIndexOfEnOceanMac0);
        final long _tmpEnOceanMac1;
        _tmpEnOceanMac1 = _cursor.getLong(_cursorIndexOfEnOceanMac1);
        final long _tmpEnOceanMac2;
        _tmpEnOceanMac2 = _cursor.getLong(_cursorIndexOfEnOceanMac2);
        final long _tmpEnOceanMac3;
        _tmpEnOceanMac3 = _cursor.getLong(_cursorIndexOfEnOceanMac3);
        final int _tmpSwitchType;
        _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
        final int _tmpSingleA0;
        _tmpSingleA0 = _cursor.getInt(_cursorIndexOfSingleA0);
        final int _tmpPressA0;
        _tmpPressA0 = _cursor.getInt(_cursorIndexOfPressA0);
        final int _tmpPushIndexA0;
        _tmpPushIndexA0 = _cursor.getInt(_cursorIndexOfPushIndexA0);
        final int _tmpSingleA1;
        _tmpSingleA1 = _cursor.getInt(_cursorIndexOfSingleA1);
        final int _tmpPressA1;
        _tmpPressA1 = _cursor.getInt(_cursorIndexOfPressA1);
        final int _tmpPushIndexA1;
        _tmpPushIndexA1 = _cursor.getInt(_cursorIndexOfPushIndexA1);
        final int _tmpSingleB0;
        _tmpSingleB0 = _cursor.getInt(_cursorIndexOfSingleB0);
        final int _tmpPressB0;
        _tmpPressB0 = _cursor.getInt(_cursorIndexOfPressB0);
        final int _tmpPushIndexB0;
        _tmpPushIndexB0 = _cursor.getInt(_cursorIndexOfPushIndexB0);
        final int _tmpSingleB1;
        _tmpSingleB1 = _cursor.getInt(_cursorIndexOfSingleB1);
        final int _tmpPressB1;
        _tmpPressB1 = _cursor.getInt(_cursorIndexOfPressB1);
        final int _tmpPushIndexB1;
        _tmpPushIndexB1 = _cursor.getInt(_cursorIndexOfPushIndexB1);
        final String _tmpCompileTime;
        if (_cursor.isNull(_cursorIndexOfCompileTime)) {
          _tmpCompileTime = null;
        } else {
          _tmpCompileTime = _cursor.getString(_cursorIndexOfCompileTime);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        final int _tmpDaliFadeTimeUnit;
        _tmpDaliFadeTimeUnit = _cursor.getInt(_cursorIndexOfDaliFadeTimeUnit);
        final int _tmpDaliFadeTimeSteps;
        _tmpDaliFadeTimeSteps = _cursor.getInt(_cursorIndexOfDaliFadeTimeSteps);
        final int _tmpBusPower;
        _tmpBusPower = _cursor.getInt(_cursorIndexOfBusPower);
        final int _tmpIsNCS;
        _tmpIsNCS = _cursor.getInt(_cursorIndexOfIsNCS);
        final int _tmpSubareaPublishAddress;
        _tmpSubareaPublishAddress = _cursor.getInt(_cursorIndexOfSubareaPublishAddress);
        final String _tmpSubareaJson;
        if (_cursor.isNull(_cursorIndexOfSubareaJson)) {
          _tmpSubareaJson = null;
        } else {
          _tmpSubareaJson = _cursor.getString(_cursorIndexOfSubareaJson);
        }
        final int _tmpNcsHealthFaultStatus;
        _tmpNcsHealthFaultStatus = _cursor.getInt(_cursorIndexOfNcsHealthFaultStatus);
        _result.add(new SigNode(_tmpCompanyId, _tmpProductVersion, _tmpDeviceType, _tmpManufacturer, _tmpDeviceKey, _tmpUnicast, _tmpRoomId, _tmpName, _tmpImage, _tmpMacAddress, _tmpNid, _tmpElementCount, _tmpTimeRole, _tmpOnFadeTimeUnit, _tmpOnFadeTimeSteps, _tmpOffFadeTimeUnit, _tmpOffFadeTimeSteps, _tmpHardwareVersion, _tmpProxy, _tmpRelay, _tmpEnOceanMac0, _tmpEnOceanMac1, _tmpEnOceanMac2, _tmpEnOceanMac3, _tmpSwitchType, _tmpSingleA0, _tmpPressA0, _tmpPushIndexA0, _tmpSingleA1, _tmpPressA1, _tmpPushIndexA1, _tmpSingleB0, _tmpPressB0, _tmpPushIndexB0, _tmpSingleB1, _tmpPressB1, _tmpPushIndexB1, _tmpCompileTime, _tmpAddTime, _tmpEditTime, _tmpIdentifyEnable, _tmpDaliFadeTimeUnit, _tmpDaliFadeTimeSteps, _tmpBusPower, _tmpIsNCS, _tmpNcsHealthFaultStatus, _tmpSubareaPublishAddress, _tmpSubareaJson));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Nid-wide complement: nodes with no light_element row in the same nid whose mainUnicast equals
  // their unicast, in any room. A node is returned regardless of which room the node itself is in.
  @Override
  public List<SigNode> selectAllByNidNoLight(final int nid) {
    // The subquery filters light_element by nid only, so a light element stored under any room of
    // the nid keeps the node out of this list.
    final String _sql = "SELECT * FROM sig_node WHERE nid=? AND NOT EXISTS (SELECT deviceKey FROM light_element WHERE nid=? AND mainUnicast = sig_node.unicast) ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // The second placeholder repeats nid for the subquery.
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
      final int _cursorIndexOfTimeRole = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRole");
      final int _cursorIndexOfOnFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeUnit");
      final int _cursorIndexOfOnFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onFadeTimeSteps");
      final int _cursorIndexOfOffFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeUnit");
      final int _cursorIndexOfOffFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offFadeTimeSteps");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy");
      final int _cursorIndexOfRelay = CursorUtil.getColumnIndexOrThrow(_cursor, "relay");
      final int _cursorIndexOfIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyEnable");
      final int _cursorIndexOfEnOceanMac0 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac0");
      final int _cursorIndexOfEnOceanMac1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac1");
      final int _cursorIndexOfEnOceanMac2 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac2");
      final int _cursorIndexOfEnOceanMac3 = CursorUtil.getColumnIndexOrThrow(_cursor, "enOceanMac3");
      final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
      final int _cursorIndexOfSingleA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA0");
      final int _cursorIndexOfPressA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA0");
      final int _cursorIndexOfPushIndexA0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA0");
      final int _cursorIndexOfSingleA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleA1");
      final int _cursorIndexOfPressA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressA1");
      final int _cursorIndexOfPushIndexA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexA1");
      final int _cursorIndexOfSingleB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB0");
      final int _cursorIndexOfPressB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB0");
      final int _cursorIndexOfPushIndexB0 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB0");
      final int _cursorIndexOfSingleB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "singleB1");
      final int _cursorIndexOfPressB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pressB1");
      final int _cursorIndexOfPushIndexB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pushIndexB1");
      final int _cursorIndexOfCompileTime = CursorUtil.getColumnIndexOrThrow(_cursor, "compileTime");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfDaliFadeTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeUnit");
      final int _cursorIndexOfDaliFadeTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "daliFadeTimeSteps");
      final int _cursorIndexOfBusPower = CursorUtil.getColumnIndexOrThrow(_cursor, "busPower");
      final int _cursorIndexOfIsNCS = CursorUtil.getColumnIndexOrThrow(_cursor, "isNCS");
      final int _cursorIndexOfSubareaPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaPublishAddress");
      final int _cursorIndexOfSubareaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subareaJson");
      final int _cursorIndexOfNcsHealthFaultStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ncsHealthFaultStatus");
      final List<SigNode> _result = new ArrayList<SigNode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final int _tmpProductVersion;
        _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final int _tmpManufacturer;
        _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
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
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final int _tmpElementCount;
        _tmpElementCount = _cursor.getInt(_cursorIndexOfElementCount);
        final int _tmpTimeRole;
        _tmpTimeRole = _cursor.getInt(_cursorIndexOfTimeRole);
        final int _tmpOnFadeTimeUnit;
        _tmpOnFadeTimeUnit = _cursor.getInt(_cursorIndexOfOnFadeTimeUnit);
        final int _tmpOnFadeTimeSteps;
        _tmpOnFadeTimeSteps = _cursor.getInt(_cursorIndexOfOnFadeTimeSteps);
        final int _tmpOffFadeTimeUnit;
        _tmpOffFadeTimeUnit = _cursor.getInt(_cursorIndexOfOffFadeTimeUnit);
        final int _tmpOffFadeTimeSteps;
        _tmpOffFadeTimeSteps = _cursor.getInt(_cursorIndexOfOffFadeTimeSteps);
        final int _tmpHardwareVersion;
        _tmpHardwareVersion = _cursor.getInt(_cursorIndexOfHardwareVersion);
        final int _tmpProxy;
        _tmpProxy = _cursor.getInt(_cursorIndexOfProxy);
        final int _tmpRelay;
        _tmpRelay = _cursor.getInt(_cursorIndexOfRelay);
        final int _tmpIdentifyEnable;
        _tmpIdentifyEnable = _cursor.getInt(_cursorIndexOfIdentifyEnable);
        final long _tmpEnOceanMac0;
        _tmpEnOceanMac0 = _cursor.getLong(_cursorIndexOfEnOceanMac0);
        final long _tmpEnOceanMac1;
        _tmpEnOceanMac1 = _cursor.getLong(_cursorIndexOfEnOceanMac1);
        final long _tmpEnOceanMac2;
        _tmpEnOceanMac2 = _cursor.getLong(_cursorIndexOfEnOceanMac2);
        final long _tmpEnOceanMac3;
        _tmpEnOceanMac3 = _cursor.getLong(_cursorIndexOfEnOceanMac3);
        final int _tmpSwitchType;
        _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
        final int _tmpSingleA0;
        _tmpSingleA0 = _cursor.getInt(_cursorIndexOfSingleA0);
        final int _tmpPressA0;
        _tmpPressA0 = _cursor.getInt(_cursorIndexOfPressA0);
        final int _tmpPushIndexA0;
        _tmpPushIndexA0 = _cursor.getInt(_cursorIndexOfPushIndexA0);
        final int _tmpSingleA1;
        _tmpSingleA1 = _cursor.getInt(_cursorIndexOfSingleA1);
        final int _tmpPressA1;
        _tmpPressA1 = _cursor.getInt(_cursorIndexOfPressA1);
        final int _tmpPushIndexA1;
        _tmpPushIndexA1 = _cursor.getInt(_cursorIndexOfPushIndexA1);
        final int _tmpSingleB0;
        _tmpSingleB0 = _cursor.getInt(_cursorIndexOfSingleB0);
        final int _tmpPressB0;
        _tmpPressB0 = _cursor.getInt(_cursorIndexOfPressB0);
        final int _tmpPushIndexB0;
        _tmpPushIndexB0 = _cursor.getInt(_cursorIndexOfPushIndexB0);
        final int _tmpSingleB1;
        _tmpSingleB1 = _cursor.getInt(_cursorIndexOfSingleB1);
        final int _tmpPressB1;
        _tmpPressB1 = _cursor.getInt(_cursorIndexOfPressB1);
        final int _tmpPushIndexB1;
        _tmpPushIndexB1 = _cursor.getInt(_cursorIndexOfPushIndexB1);
        final String _tmpCompileTime;
        if (_cursor.isNull(_cursorIndexOfCompileTime)) {
          _tmpCompileTime = null;
        } else {
          _tmpCompileTime = _cursor.getString(_cursorIndexOfCompileTime);
        }
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        final int _tmpDaliFadeTimeUnit;
        _tmpDaliFadeTimeUnit = _cursor.getInt(_cursorIndexOfDaliFadeTimeUnit);
        final int _tmpDaliFadeTimeSteps;
        _tmpDaliFadeTimeSteps = _cursor.getInt(_cursorIndexOfDaliFadeTimeSteps);
        final int _tmpBusPower;
        _tmpBusPower = _cursor.getInt(_cursorIndexOfBusPower);
        final int _tmpIsNCS;
        _tmpIsNCS = _cursor.getInt(_cursorIndexOfIsNCS);
        final int _tmpSubareaPublishAddress;
        _tmpSubareaPublishAddress = _cursor.getInt(_cursorIndexOfSubareaPublishAddress);
        final String _tmpSubareaJson;
        if (_cursor.isNull(_cursorIndexOfSubareaJson)) {
          _tmpSubareaJson = null;
        } else {
          _tmpSubareaJson = _cursor.getString(_cursorIndexOfSubareaJson);
        }
        final int _tmpNcsHealthFaultStatus;
        _tmpNcsHealthFaultStatus = _cursor.getInt(_cursorIndexOfNcsHealthFaultStatus);
        _result.add(new SigNode(_tmpCompanyId, _tmpProductVersion, _tmpDeviceType, _tmpManufacturer, _tmpDeviceKey, _tmpUnicast, _tmpRoomId, _tmpName, _tmpImage, _tmpMacAddress, _tmpNid, _tmpElementCount, _tmpTimeRole, _tmpOnFadeTimeUnit, _tmpOnFadeTimeSteps, _tmpOffFadeTimeUnit, _tmpOffFadeTimeSteps, _tmpHardwareVersion, _tmpProxy, _tmpRelay, _tmpEnOceanMac0, _tmpEnOceanMac1, _tmpEnOceanMac2, _tmpEnOceanMac3, _tmpSwitchType, _tmpSingleA0, _tmpPressA0, _tmpPushIndexA0, _tmpSingleA1, _tmpPressA1, _tmpPushIndexA1, _tmpSingleB0, _tmpPressB0, _tmpPushIndexB0, _tmpSingleB1, _tmpPressB1, _tmpPushIndexB1, _tmpCompileTime, _tmpAddTime, _tmpEditTime, _tmpIdentifyEnable, _tmpDaliFadeTimeUnit, _tmpDaliFadeTimeSteps, _tmpBusPower, _tmpIsNCS, _tmpNcsHealthFaultStatus, _tmpSubareaPublishAddress, _tmpSubareaJson));
      }
      // The list keeps name order and holds only unlit nodes of the nid.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts nodes with isNCS equal to 1 in the nid, with no light_element condition. Its result is
  // always at least that of selectNCSDeviceCountByNidHasLight for the same nid and data, since
  // that count is a subset of this one.
  @Override
  public Long selectNCSDeviceCountByNid(final int nid) {
    // The count covers every room of the nid.
    final String _sql = "select count(*) from sig_node where nid=? and isNCS==1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room-scoped NCS count without the light condition; it is at least
  // selectNCSDeviceCountByNidAndRoomIdHasLight for the same arguments and data.
  @Override
  public Long selectNCSDeviceCountByNidAndRoomId(final int nid, final int roomId) {
    final String _sql = "select count(*) from sig_node where nid=? and roomId=? and isNCS==1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // roomId takes slot 2 and narrows the NCS count to one room.
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts nodes in the nid that share a given subareaPublishAddress. A result above 0 means some
  // node of that nid already uses the address; nodes of other nid values are not counted.
  @Override
  public Long selectSubareaPublishAddressCount(final int nid, final int subareaPublishAddress) {
    final String _sql = "select count(*) from sig_node where nid=? and subareaPublishAddress=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // Example: nid 1 and subareaPublishAddress 49153 bind 1 and 49153, and only rows with both
    // values are counted.
    _statement.bindLong(_argIndex, subareaPublishAddress);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // The count row is always present, so the method returns a number, 0 when the address is
      // unused in that nid.
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps to a plain int, long or String, so Room
  // needs no type converter for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
