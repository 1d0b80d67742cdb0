/*
 * Stores SigNetwork rows in the sig_network table through Room and maps cursor rows back into
 * SigNetwork objects. Whole-entity writes (insert, insertList, delete, update) go through entity
 * adapters and are wrapped in RxJava Maybe sources that do nothing until subscribed. The
 * single-column updates, the deletes by key and all queries run synchronously on the calling
 * thread. Entity delete and update match rows by nid, while the filtered queries and the count
 * group rows by pid. Every write runs in its own transaction on the shared RoomDatabase, and every
 * statement acquired here is released in a finally block.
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

import no.nordicsemi.android.meshprovisioner.table.SigNetwork;

/**
 * Each DAO method maps to one fixed SQL statement on sig_network. The column order in the INSERT
 * and UPDATE text must match the order of bind positions in the adapters, because SQLite matches
 * parameters only by position.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SigNetworkDao_Impl implements SigNetworkDao {
    // Shared database handle used for transactions, queries and statement compilation. Every
    // adapter and shared statement below is created against this same instance, so writes issued
    // through any of them join the transaction opened on it.
    private final RoomDatabase __db;

    // Holds the INSERT OR REPLACE statement used by insert and insertList. The SQL comes from
    // createQuery and the row values from bind, so adding a column means changing both in the same
    // order.
    private final EntityInsertionAdapter<SigNetwork> __insertionAdapterOfSigNetwork;

    // Removes one SigNetwork by its nid only. Every other field of the passed bean is ignored when
    // the delete runs.
    private final EntityDeletionOrUpdateAdapter<SigNetwork> __deletionAdapterOfSigNetwork;

    // Rewrites all 29 columns of the row whose nid matches the bean's nid; update uses it.
    private final EntityDeletionOrUpdateAdapter<SigNetwork> __updateAdapterOfSigNetwork;

    // These shared statements serve the single-purpose writes. Each is compiled from its
    // createQuery text when first acquired, and it must be handed back with release after use so
    // later calls can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteNetByPid;

    private final SharedSQLiteStatement __preparedStmtOfDeleteNetByNid;

    // Writes only the sequenceNumber column for one nid and leaves every other stored column as it
    // was.
    private final SharedSQLiteStatement __preparedStmtOfUpdateSequenceNumberByNid;

    private final SharedSQLiteStatement __preparedStmtOfUpdateNameByNid;

    private final SharedSQLiteStatement __preparedStmtOfUpdatePidByNid;

    // Empties the whole table across every pid.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Builds the adapters and shared statements but runs no SQL. Each statement text is compiled
    // only when its adapter or statement is first acquired by a DAO call.
    public SigNetworkDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSigNetwork = new EntityInsertionAdapter<SigNetwork>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes insert behave as an upsert. If the new row collides with
                // an existing row on a unique or primary key constraint, SQLite deletes the old
                // row and inserts this one, so no stored field is merged from the old row. The
                // statement lists 29 columns followed by 29 placeholders.
                return "INSERT OR REPLACE INTO `sig_network` (`pid`,`nid`,`name`,`image`,`appKey`,`netKey`,`ivIndex`,`sequenceNumber`,`netKeyIndex`,`ivUpdateFlag`,`userIndex`,`userType`,`addDeviceEnable`,`manageDeviceEnable`,`groupEnable`,`roomEnable`,`scenesEnable`,`schedulingEnable`,`originUnicast`,`createTime`,`isHidden`,`remark`,`presetIdentifyEnable`,`presetMotionSensorType`,`presetPushType`,`t1TimeSteps`,`t1TimeUnit`,`t2TimeSteps`,`t2TimeUnit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SigNetwork value) {
                // Positions 1 to 29 follow the column list in createQuery exactly; for example,
                // position 8 is sequenceNumber. Swapping two bind lines would silently store
                // values in the wrong columns rather than fail.
                stmt.bindLong(1, value.getPid());
                stmt.bindLong(2, value.getNid());
                // String fields are checked for null because the Android SQLite layer rejects a
                // null passed to bindString. bindNull stores SQL NULL instead, and the readers
                // below turn it back into a Java null.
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
                if (value.getAppKey() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAppKey());
                }
                if (value.getNetKey() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNetKey());
                }
                // Numeric values are widened to long for bindLong, so a negative value keeps its
                // sign; for example, -1 is stored as -1.
                stmt.bindLong(7, value.getIvIndex());
                stmt.bindLong(8, value.getSequenceNumber());
                stmt.bindLong(9, value.getNetKeyIndex());
                stmt.bindLong(10, value.getIvUpdateFlag());
                stmt.bindLong(11, value.getUserIndex());
                stmt.bindLong(12, value.getUserType());
                stmt.bindLong(13, value.getAddDeviceEnable());
                stmt.bindLong(14, value.getManageDeviceEnable());
                stmt.bindLong(15, value.getGroupEnable());
                stmt.bindLong(16, value.getRoomEnable());
                stmt.bindLong(17, value.getScenesEnable());
                stmt.bindLong(18, value.getSchedulingEnable());
                stmt.bindLong(19, value.getOriginUnicast());
                // createTime is the only numeric column the queries read back with getLong, so it
                // keeps a full 64-bit value on the round trip.
                stmt.bindLong(20, value.getCreateTime());
                stmt.bindLong(21, value.getIsHidden());
                if (value.getRemark() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getRemark());
                }
                stmt.bindLong(23, value.getPresetIdentifyEnable());
                stmt.bindLong(24, value.getPresetMotionSensorType());
                stmt.bindLong(25, value.getPresetPushType());
                stmt.bindLong(26, value.getT1TimeSteps());
                stmt.bindLong(27, value.getT1TimeUnit());
                stmt.bindLong(28, value.getT2TimeSteps());
                stmt.bindLong(29, value.getT2TimeUnit());
            }
        };
        // Deletion matches on nid alone, so a bean whose other fields are stale still deletes the
        // stored row with the same nid.
        this.__deletionAdapterOfSigNetwork = new EntityDeletionOrUpdateAdapter<SigNetwork>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `sig_network` WHERE `nid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SigNetwork value) {
                // Only the bean's nid is bound. If no row has that nid, the delete affects zero
                // rows and raises no error.
                stmt.bindLong(1, value.getNid());
            }
        };
        // Used by update to overwrite every stored column of the row with the matching nid.
        this.__updateAdapterOfSigNetwork = new EntityDeletionOrUpdateAdapter<SigNetwork>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT undoes this statement and throws if the new values break a
                // constraint. The WHERE clause takes the 30th parameter, so the bean's nid both
                // selects the row and is written back into it.
                return "UPDATE OR ABORT `sig_network` SET `pid` = ?,`nid` = ?,`name` = ?,`image` = ?,`appKey` = ?,`netKey` = ?,`ivIndex` = ?,`sequenceNumber` = ?,`netKeyIndex` = ?,`ivUpdateFlag` = ?,`userIndex` = ?,`userType` = ?,`addDeviceEnable` = ?,`manageDeviceEnable` = ?,`groupEnable` = ?,`roomEnable` = ?,`scenesEnable` = ?,`schedulingEnable` = ?,`originUnicast` = ?,`createTime` = ?,`isHidden` = ?,`remark` = ?,`presetIdentifyEnable` = ?,`presetMotionSensorType` = ?,`presetPushType` = ?,`t1TimeSteps` = ?,`t1TimeUnit` = ?,`t2TimeSteps` = ?,`t2TimeUnit` = ? WHERE `nid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SigNetwork value) {
                stmt.bindLong(1, value.getPid());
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
                if (value.getAppKey() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAppKey());
                }
                if (value.getNetKey() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNetKey());
                }
                stmt.bindLong(7, value.getIvIndex());
                stmt.bindLong(8, value.getSequenceNumber());
                stmt.bindLong(9, value.getNetKeyIndex());
                stmt.bindLong(10, value.getIvUpdateFlag());
                stmt.bindLong(11, value.getUserIndex());
                stmt.bindLong(12, value.getUserType());
                stmt.bindLong(13, value.getAddDeviceEnable());
                stmt.bindLong(14, value.getManageDeviceEnable());
                stmt.bindLong(15, value.getGroupEnable());
                stmt.bindLong(16, value.getRoomEnable());
                stmt.bindLong(17, value.getScenesEnable());
                stmt.bindLong(18, value.getSchedulingEnable());
                stmt.bindLong(19, value.getOriginUnicast());
                stmt.bindLong(20, value.getCreateTime());
                stmt.bindLong(21, value.getIsHidden());
                if (value.getRemark() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getRemark());
                }
                stmt.bindLong(23, value.getPresetIdentifyEnable());
                stmt.bindLong(24, value.getPresetMotionSensorType());
                stmt.bindLong(25, value.getPresetPushType());
                stmt.bindLong(26, value.getT1TimeSteps());
                stmt.bindLong(27, value.getT1TimeUnit());
                stmt.bindLong(28, value.getT2TimeSteps());
                stmt.bindLong(29, value.getT2TimeUnit());
                // Position 30 feeds the WHERE clause. For a bean whose nid is 5, positions 2 and
                // 30 both receive 5, so the matched row keeps nid 5. A bean with an unknown nid
                // updates nothing.
                stmt.bindLong(30, value.getNid());
            }
        };
        this.__preparedStmtOfDeleteNetByPid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The pid filter can match many rows, and this one statement removes every network
                // that shares the pid.
                final String _query = "DELETE  FROM sig_network WHERE pid=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteNetByNid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has the same effect as the entity delete adapter but is keyed on a raw nid, so
                // no SigNetwork object is needed.
                final String _query = "DELETE  FROM sig_network WHERE nid=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSequenceNumberByNid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The value bound first fills the SET placeholder and the nid bound second fills
                // the WHERE placeholder; the method below binds in that order.
                final String _query = "UPDATE sig_network SET sequenceNumber =?  WHERE nid=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateNameByNid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Replaces just the name column; binding SQL NULL to the first placeholder clears
                // it.
                final String _query = "UPDATE sig_network SET name =?  WHERE nid=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePidByNid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Moves the row with the given nid under a different pid without touching its
                // other columns.
                final String _query = "UPDATE sig_network SET pid =?  WHERE nid=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause and no bound argument, so every row of sig_network is
                // removed regardless of pid.
                final String _query = "DELETE FROM sig_network";
                return _query;
            }
        };
    }

    // Returns a deferred Maybe. Nothing is written until it is subscribed, the work runs on
    // whatever scheduler the subscriber chooses, and each new subscription repeats the insert.
    @Override
    public Maybe<Long> insert(final SigNetwork bean) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The transaction makes the insert all-or-nothing. If insertAndReturnId throws,
                // endTransaction runs without setTransactionSuccessful having been called, so the
                // write is rolled back, and the exception reaches the subscriber through onError.
                __db.beginTransaction();
                try {
                    // Binds the bean through the insertion adapter and returns SQLite's rowid for
                    // the new row. Because of the REPLACE conflict rule, an existing row with the
                    // same key is removed first.
                    long _result = __insertionAdapterOfSigNetwork.insertAndReturnId(bean);
                    __db.setTransactionSuccessful();
                    // The rowid is returned from inside the try, but the finally block still runs
                    // first, so endTransaction commits before the value is emitted.
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Writes the whole list in one transaction, so either all rows are stored or none are if any
    // bind or insert throws. An empty list commits nothing and completes normally. Within the
    // list, a later bean with the same key replaces an earlier one because of INSERT OR REPLACE.
    @Override
    public Maybe<Void> insertList(final List<SigNetwork> lists) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSigNetwork.insert(lists);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                // Maybe.fromCallable treats a null return as no value, so on success this Maybe
                // completes without emitting anything. Subscribers should react to completion, not
                // to onSuccess.
                return null;
            }
        });
    }

    // Deferred like insert: the delete runs only on subscription, inside its own transaction. It
    // completes empty whether or not a row with the bean's nid existed.
    @Override
    public Maybe<Void> delete(final SigNetwork bean) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of rows removed, but the value is dropped here, so
                    // callers cannot tell a real delete from a nid that was not stored.
                    __deletionAdapterOfSigNetwork.handle(bean);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    // Overwrites every column of the stored row that has the bean's nid, in a transaction started
    // on subscription. A bean with an unknown nid changes nothing and still completes empty.
    @Override
    public Maybe<Void> update(final SigNetwork bean) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // A constraint failure from UPDATE OR ABORT throws here. That rolls back the
                    // transaction and ends the Maybe with onError.
                    __updateAdapterOfSigNetwork.handle(bean);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    // Runs synchronously on the calling thread and deletes every row with this pid. Room refuses
    // database work on the main thread unless the database was built to allow it.
    @Override
    public void deleteNetByPid(final int pid) {
        // Room throws here if the thread is inside a suspending coroutine transaction, because
        // this blocking call could not join it.
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. If another call is still holding it, a
        // fresh one is compiled, so concurrent callers never share bound arguments.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNetByPid.acquire();
        int _argIndex = 1;
        // The single placeholder is position 1, and the int pid is widened to long.
        _stmt.bindLong(_argIndex, pid);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the affected row count, which is dropped. Deleting a pid
            // that has no rows is therefore silent.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction frees the statement for the next call. Without the
            // release, later calls would have to compile a new statement each time.
            __preparedStmtOfDeleteNetByPid.release(_stmt);
        }
    }

    // Synchronous counterpart of delete that needs only the nid. It removes the matching row, or
    // nothing if the nid is absent.
    @Override
    public void deleteNetByNid(final int nid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNetByNid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, nid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNetByNid.release(_stmt);
        }
    }

    // Parameter order differs from bind order: nid is the first Java argument but fills the second
    // placeholder. For updateSequenceNumberByNid(7, 120), 120 is bound to position 1 (SET) and 7
    // to position 2 (WHERE).
    @Override
    public void updateSequenceNumberByNid(final int nid, final int sequenceNumber) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSequenceNumberByNid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sequenceNumber);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nid);
        __db.beginTransaction();
        try {
            // Only the sequenceNumber column of the matching row changes. If no row has the nid,
            // the update affects nothing and no exception is raised.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSequenceNumberByNid.release(_stmt);
        }
    }

    // Sets the name of one row. Bind order is name then nid, matching the SET-then-WHERE order of
    // the SQL.
    @Override
    public void updateNameByNid(final int nid, final String name) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameByNid.acquire();
        int _argIndex = 1;
        // A null name is bound as SQL NULL, which clears the stored name. Such rows then sort
        // ahead of named rows in the ORDER BY name queries.
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateNameByNid.release(_stmt);
        }
    }

    // Moves a network to another pid. For updatePidByNid(3, 10), 10 is bound to the SET
    // placeholder and 3 to the WHERE placeholder, and the row then shows up in selectAllByPid(10)
    // and countByPid(10).
    @Override
    public void updatePidByNid(final int nid, final int pid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePidByNid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePidByNid.release(_stmt);
        }
    }

    // Clears the whole table in one transaction. No arguments are bound, so the acquired statement
    // is executed as it is.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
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

    // Reads one stored sequence number. A nid with no row and a stored value of 0 both return 0,
    // so the result alone cannot tell them apart.
    @Override
    public int selectSequenceNumberByNid(final int nid) {
        final String _sql = "SELECT sequenceNumber FROM  sig_network  WHERE nid=?";
        // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. The finally
        // block returns it to the pool with release, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        __db.assertNotSuspendingTransaction();
        // The false and null arguments mean the cursor is not copied into memory and no
        // cancellation signal is used. The cursor must be closed, which the finally block does
        // even if reading throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // moveToFirst returns false for an empty result. Column 0 is the only selected column,
            // sequenceNumber, and it is read as a 32-bit int.
            if (_cursor.moveToFirst()) {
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

    // Returns all networks with this pid as a new list ordered by name. The list may be empty but
    // is not null.
    @Override
    public List<SigNetwork> selectAllByPid(final int pid) {
        // ORDER BY name ASC uses SQLite's default binary collation, so ordering is case-sensitive
        // and NULL names come first. For example, the names null, "B" and "a" are returned in that
        // order.
        final String _sql = "SELECT * FROM sig_network WHERE pid = ? ORDER BY name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, pid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per query rather than once per row, so
            // the physical column order of the table does not matter. A column that cannot be
            // found throws before any row is read.
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
            final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "netKey");
            final int _cursorIndexOfIvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ivIndex");
            final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
            final int _cursorIndexOfNetKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "netKeyIndex");
            final int _cursorIndexOfIvUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ivUpdateFlag");
            final int _cursorIndexOfUserIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userIndex");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfAddDeviceEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "addDeviceEnable");
            final int _cursorIndexOfManageDeviceEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "manageDeviceEnable");
            final int _cursorIndexOfGroupEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "groupEnable");
            final int _cursorIndexOfRoomEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "roomEnable");
            final int _cursorIndexOfScenesEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesEnable");
            final int _cursorIndexOfSchedulingEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulingEnable");
            final int _cursorIndexOfOriginUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "originUnicast");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfPresetIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "presetIdentifyEnable");
            final int _cursorIndexOfPresetMotionSensorType = CursorUtil.getColumnIndexOrThrow(_cursor, "presetMotionSensorType");
            final int _cursorIndexOfPresetPushType = CursorUtil.getColumnIndexOrThrow(_cursor, "presetPushType");
            final int _cursorIndexOfT1TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeSteps");
            final int _cursorIndexOfT1TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeUnit");
            final int _cursorIndexOfT2TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeSteps");
            final int _cursorIndexOfT2TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeUnit");
            // The list is presized to the row count reported by the cursor.
            final List<SigNetwork> _result = new ArrayList<SigNetwork>(_cursor.getCount());
            // A new cursor sits before the first row, so moveToNext visits each row once. An empty
            // result skips the loop and leaves the list empty.
            while(_cursor.moveToNext()) {
                final SigNetwork _item;
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                final int _tmpNid;
                _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                final String _tmpName;
                // Nullable text columns are checked with isNull so that SQL NULL comes back as a
                // Java null rather than as a converted value.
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
                final String _tmpAppKey;
                if (_cursor.isNull(_cursorIndexOfAppKey)) {
                    _tmpAppKey = null;
                } else {
                    _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
                }
                final String _tmpNetKey;
                if (_cursor.isNull(_cursorIndexOfNetKey)) {
                    _tmpNetKey = null;
                } else {
                    _tmpNetKey = _cursor.getString(_cursorIndexOfNetKey);
                }
                final int _tmpIvIndex;
                _tmpIvIndex = _cursor.getInt(_cursorIndexOfIvIndex);
                final int _tmpSequenceNumber;
                // Numeric columns other than createTime are read with getInt, so a stored value
                // outside the 32-bit int range is truncated on the way back.
                _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
                final int _tmpNetKeyIndex;
                _tmpNetKeyIndex = _cursor.getInt(_cursorIndexOfNetKeyIndex);
                final int _tmpIvUpdateFlag;
                _tmpIvUpdateFlag = _cursor.getInt(_cursorIndexOfIvUpdateFlag);
                final int _tmpUserIndex;
                _tmpUserIndex = _cursor.getInt(_cursorIndexOfUserIndex);
                final int _tmpUserType;
                _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                final int _tmpAddDeviceEnable;
                _tmpAddDeviceEnable = _cursor.getInt(_cursorIndexOfAddDeviceEnable);
                final int _tmpManageDeviceEnable;
                _tmpManageDeviceEnable = _cursor.getInt(_cursorIndexOfManageDeviceEnable);
                final int _tmpGroupEnable;
                _tmpGroupEnable = _cursor.getInt(_cursorIndexOfGroupEnable);
                final int _tmpRoomEnable;
                _tmpRoomEnable = _cursor.getInt(_cursorIndexOfRoomEnable);
                final int _tmpScenesEnable;
                _tmpScenesEnable = _cursor.getInt(_cursorIndexOfScenesEnable);
                final int _tmpSchedulingEnable;
                _tmpSchedulingEnable = _cursor.getInt(_cursorIndexOfSchedulingEnable);
                final int _tmpOriginUnicast;
                _tmpOriginUnicast = _cursor.getInt(_cursorIndexOfOriginUnicast);
                final long _tmpCreateTime;
                // createTime is read with getLong to keep its 64-bit value.
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final int _tmpIsHidden;
                _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final int _tmpPresetIdentifyEnable;
                _tmpPresetIdentifyEnable = _cursor.getInt(_cursorIndexOfPresetIdentifyEnable);
                final int _tmpPresetMotionSensorType;
                _tmpPresetMotionSensorType = _cursor.getInt(_cursorIndexOfPresetMotionSensorType);
                final int _tmpPresetPushType;
                _tmpPresetPushType = _cursor.getInt(_cursorIndexOfPresetPushType);
                final int _tmpT1TimeSteps;
                _tmpT1TimeSteps = _cursor.getInt(_cursorIndexOfT1TimeSteps);
                final int _tmpT1TimeUnit;
                _tmpT1TimeUnit = _cursor.getInt(_cursorIndexOfT1TimeUnit);
                final int _tmpT2TimeSteps;
                _tmpT2TimeSteps = _cursor.getInt(_cursorIndexOfT2TimeSteps);
                final int _tmpT2TimeUnit;
                _tmpT2TimeUnit = _cursor.getInt(_cursorIndexOfT2TimeUnit);
                // The constructor arguments follow the table's column order. They are positional,
                // so swapping two arguments of the same type would mix up fields without any
                // compile error.
                _item = new SigNetwork(_tmpPid,_tmpNid,_tmpName,_tmpImage,_tmpAppKey,_tmpNetKey,_tmpIvIndex,_tmpSequenceNumber,_tmpNetKeyIndex,_tmpIvUpdateFlag,_tmpUserIndex,_tmpUserType,_tmpAddDeviceEnable,_tmpManageDeviceEnable,_tmpGroupEnable,_tmpRoomEnable,_tmpScenesEnable,_tmpSchedulingEnable,_tmpOriginUnicast,_tmpCreateTime,_tmpIsHidden,_tmpRemark,_tmpPresetIdentifyEnable,_tmpPresetMotionSensorType,_tmpPresetPushType,_tmpT1TimeSteps,_tmpT1TimeUnit,_tmpT2TimeSteps,_tmpT2TimeUnit);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on both the normal and the
            // exceptional path.
            _cursor.close();
            _statement.release();
        }
    }

    // Works like selectAllByPid but also filters on an exact isHidden value. For the arguments (4,
    // 0), only rows with pid 4 and isHidden 0 are returned, sorted by name.
    @Override
    public List<SigNetwork> selectAllByPidAndIsHidden(final int pid, final int isHidden) {
        // Has two placeholders: pid is bound to position 1 and isHidden to position 2, matching
        // their order in the WHERE clause.
        final String _sql = "SELECT * FROM sig_network WHERE pid = ? and isHidden=? ORDER BY name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, pid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, isHidden);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
            final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "netKey");
            final int _cursorIndexOfIvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ivIndex");
            final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
            final int _cursorIndexOfNetKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "netKeyIndex");
            final int _cursorIndexOfIvUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ivUpdateFlag");
            final int _cursorIndexOfUserIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userIndex");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfAddDeviceEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "addDeviceEnable");
            final int _cursorIndexOfManageDeviceEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "manageDeviceEnable");
            final int _cursorIndexOfGroupEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "groupEnable");
            final int _cursorIndexOfRoomEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "roomEnable");
            final int _cursorIndexOfScenesEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesEnable");
            final int _cursorIndexOfSchedulingEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulingEnable");
            final int _cursorIndexOfOriginUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "originUnicast");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfPresetIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "presetIdentifyEnable");
            final int _cursorIndexOfPresetMotionSensorType = CursorUtil.getColumnIndexOrThrow(_cursor, "presetMotionSensorType");
            final int _cursorIndexOfPresetPushType = CursorUtil.getColumnIndexOrThrow(_cursor, "presetPushType");
            final int _cursorIndexOfT1TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeSteps");
            final int _cursorIndexOfT1TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeUnit");
            final int _cursorIndexOfT2TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeSteps");
            final int _cursorIndexOfT2TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeUnit");
            final List<SigNetwork> _result = new ArrayList<SigNetwork>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SigNetwork _item;
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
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
                final String _tmpAppKey;
                if (_cursor.isNull(_cursorIndexOfAppKey)) {
                    _tmpAppKey = null;
                } else {
                    _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
                }
                final String _tmpNetKey;
                if (_cursor.isNull(_cursorIndexOfNetKey)) {
                    _tmpNetKey = null;
                } else {
                    _tmpNetKey = _cursor.getString(_cursorIndexOfNetKey);
                }
                final int _tmpIvIndex;
                _tmpIvIndex = _cursor.getInt(_cursorIndexOfIvIndex);
                final int _tmpSequenceNumber;
                _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
                final int _tmpNetKeyIndex;
                _tmpNetKeyIndex = _cursor.getInt(_cursorIndexOfNetKeyIndex);
                final int _tmpIvUpdateFlag;
                _tmpIvUpdateFlag = _cursor.getInt(_cursorIndexOfIvUpdateFlag);
                final int _tmpUserIndex;
                _tmpUserIndex = _cursor.getInt(_cursorIndexOfUserIndex);
                final int _tmpUserType;
                _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                final int _tmpAddDeviceEnable;
                _tmpAddDeviceEnable = _cursor.getInt(_cursorIndexOfAddDeviceEnable);
                final int _tmpManageDeviceEnable;
                _tmpManageDeviceEnable = _cursor.getInt(_cursorIndexOfManageDeviceEnable);
                final int _tmpGroupEnable;
                _tmpGroupEnable = _cursor.getInt(_cursorIndexOfGroupEnable);
                final int _tmpRoomEnable;
                _tmpRoomEnable = _cursor.getInt(_cursorIndexOfRoomEnable);
                final int _tmpScenesEnable;
                _tmpScenesEnable = _cursor.getInt(_cursorIndexOfScenesEnable);
                final int _tmpSchedulingEnable;
                _tmpSchedulingEnable = _cursor.getInt(_cursorIndexOfSchedulingEnable);
                final int _tmpOriginUnicast;
                _tmpOriginUnicast = _cursor.getInt(_cursorIndexOfOriginUnicast);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final int _tmpIsHidden;
                _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final int _tmpPresetIdentifyEnable;
                _tmpPresetIdentifyEnable = _cursor.getInt(_cursorIndexOfPresetIdentifyEnable);
                final int _tmpPresetMotionSensorType;
                _tmpPresetMotionSensorType = _cursor.getInt(_cursorIndexOfPresetMotionSensorType);
                final int _tmpPresetPushType;
                _tmpPresetPushType = _cursor.getInt(_cursorIndexOfPresetPushType);
                final int _tmpT1TimeSteps;
                _tmpT1TimeSteps = _cursor.getInt(_cursorIndexOfT1TimeSteps);
                final int _tmpT1TimeUnit;
                _tmpT1TimeUnit = _cursor.getInt(_cursorIndexOfT1TimeUnit);
                final int _tmpT2TimeSteps;
                _tmpT2TimeSteps = _cursor.getInt(_cursorIndexOfT2TimeSteps);
                final int _tmpT2TimeUnit;
                _tmpT2TimeUnit = _cursor.getInt(_cursorIndexOfT2TimeUnit);
                // The row mapping here is the same as in selectAllByPid, so a column change must
                // be made in every query method's mapping as well as in both adapters.
                _item = new SigNetwork(_tmpPid,_tmpNid,_tmpName,_tmpImage,_tmpAppKey,_tmpNetKey,_tmpIvIndex,_tmpSequenceNumber,_tmpNetKeyIndex,_tmpIvUpdateFlag,_tmpUserIndex,_tmpUserType,_tmpAddDeviceEnable,_tmpManageDeviceEnable,_tmpGroupEnable,_tmpRoomEnable,_tmpScenesEnable,_tmpSchedulingEnable,_tmpOriginUnicast,_tmpCreateTime,_tmpIsHidden,_tmpRemark,_tmpPresetIdentifyEnable,_tmpPresetMotionSensorType,_tmpPresetPushType,_tmpT1TimeSteps,_tmpT1TimeUnit,_tmpT2TimeSteps,_tmpT2TimeUnit);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every network in the table regardless of pid or isHidden, sorted by name with the
    // same NULL-first, case-sensitive order as the filtered queries.
    @Override
    public List<SigNetwork> selectAll() {
        final String _sql = "SELECT * FROM sig_network ORDER BY name ASC";
        // Acquired with zero arguments because the statement has no placeholders; it still has to
        // be released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
            final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "netKey");
            final int _cursorIndexOfIvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ivIndex");
            final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
            final int _cursorIndexOfNetKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "netKeyIndex");
            final int _cursorIndexOfIvUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ivUpdateFlag");
            final int _cursorIndexOfUserIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userIndex");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfAddDeviceEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "addDeviceEnable");
            final int _cursorIndexOfManageDeviceEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "manageDeviceEnable");
            final int _cursorIndexOfGroupEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "groupEnable");
            final int _cursorIndexOfRoomEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "roomEnable");
            final int _cursorIndexOfScenesEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesEnable");
            final int _cursorIndexOfSchedulingEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulingEnable");
            final int _cursorIndexOfOriginUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "originUnicast");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfPresetIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "presetIdentifyEnable");
            final int _cursorIndexOfPresetMotionSensorType = CursorUtil.getColumnIndexOrThrow(_cursor, "presetMotionSensorType");
            final int _cursorIndexOfPresetPushType = CursorUtil.getColumnIndexOrThrow(_cursor, "presetPushType");
            final int _cursorIndexOfT1TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeSteps");
            final int _cursorIndexOfT1TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeUnit");
            final int _cursorIndexOfT2TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeSteps");
            final int _cursorIndexOfT2TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeUnit");
            // For an empty table the loop never runs and an empty list is returned.
            final List<SigNetwork> _result = new ArrayList<SigNetwork>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SigNetwork _item;
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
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
                final String _tmpAppKey;
                if (_cursor.isNull(_cursorIndexOfAppKey)) {
                    _tmpAppKey = null;
                } else {
                    _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
                }
                final String _tmpNetKey;
                if (_cursor.isNull(_cursorIndexOfNetKey)) {
                    _tmpNetKey = null;
                } else {
                    _tmpNetKey = _cursor.getString(_cursorIndexOfNetKey);
                }
                final int _tmpIvIndex;
                _tmpIvIndex = _cursor.getInt(_cursorIndexOfIvIndex);
                final int _tmpSequenceNumber;
                _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
                final int _tmpNetKeyIndex;
                _tmpNetKeyIndex = _cursor.getInt(_cursorIndexOfNetKeyIndex);
                final int _tmpIvUpdateFlag;
                _tmpIvUpdateFlag = _cursor.getInt(_cursorIndexOfIvUpdateFlag);
                final int _tmpUserIndex;
                _tmpUserIndex = _cursor.getInt(_cursorIndexOfUserIndex);
                final int _tmpUserType;
                _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                final int _tmpAddDeviceEnable;
                _tmpAddDeviceEnable = _cursor.getInt(_cursorIndexOfAddDeviceEnable);
                final int _tmpManageDeviceEnable;
                _tmpManageDeviceEnable = _cursor.getInt(_cursorIndexOfManageDeviceEnable);
                final int _tmpGroupEnable;
                _tmpGroupEnable = _cursor.getInt(_cursorIndexOfGroupEnable);
                final int _tmpRoomEnable;
                _tmpRoomEnable = _cursor.getInt(_cursorIndexOfRoomEnable);
                final int _tmpScenesEnable;
                _tmpScenesEnable = _cursor.getInt(_cursorIndexOfScenesEnable);
                final int _tmpSchedulingEnable;
                _tmpSchedulingEnable = _cursor.getInt(_cursorIndexOfSchedulingEnable);
                final int _tmpOriginUnicast;
                _tmpOriginUnicast = _cursor.getInt(_cursorIndexOfOriginUnicast);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final int _tmpIsHidden;
                _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final int _tmpPresetIdentifyEnable;
                _tmpPresetIdentifyEnable = _cursor.getInt(_cursorIndexOfPresetIdentifyEnable);
                final int _tmpPresetMotionSensorType;
                _tmpPresetMotionSensorType = _cursor.getInt(_cursorIndexOfPresetMotionSensorType);
                final int _tmpPresetPushType;
                _tmpPresetPushType = _cursor.getInt(_cursorIndexOfPresetPushType);
                final int _tmpT1TimeSteps;
                _tmpT1TimeSteps = _cursor.getInt(_cursorIndexOfT1TimeSteps);
                final int _tmpT1TimeUnit;
                _tmpT1TimeUnit = _cursor.getInt(_cursorIndexOfT1TimeUnit);
                final int _tmpT2TimeSteps;
                _tmpT2TimeSteps = _cursor.getInt(_cursorIndexOfT2TimeSteps);
                final int _tmpT2TimeUnit;
                _tmpT2TimeUnit = _cursor.getInt(_cursorIndexOfT2TimeUnit);
                _item = new SigNetwork(_tmpPid,_tmpNid,_tmpName,_tmpImage,_tmpAppKey,_tmpNetKey,_tmpIvIndex,_tmpSequenceNumber,_tmpNetKeyIndex,_tmpIvUpdateFlag,_tmpUserIndex,_tmpUserType,_tmpAddDeviceEnable,_tmpManageDeviceEnable,_tmpGroupEnable,_tmpRoomEnable,_tmpScenesEnable,_tmpSchedulingEnable,_tmpOriginUnicast,_tmpCreateTime,_tmpIsHidden,_tmpRemark,_tmpPresetIdentifyEnable,_tmpPresetMotionSensorType,_tmpPresetPushType,_tmpT1TimeSteps,_tmpT1TimeUnit,_tmpT2TimeSteps,_tmpT2TimeUnit);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up one network by nid and returns null when no row matches, so callers must null-check
    // the result.
    @Override
    public SigNetwork selectByNid(final int nid) {
        final String _sql = "SELECT * FROM sig_network WHERE nid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
            final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "netKey");
            final int _cursorIndexOfIvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ivIndex");
            final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
            final int _cursorIndexOfNetKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "netKeyIndex");
            final int _cursorIndexOfIvUpdateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ivUpdateFlag");
            final int _cursorIndexOfUserIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userIndex");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfAddDeviceEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "addDeviceEnable");
            final int _cursorIndexOfManageDeviceEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "manageDeviceEnable");
            final int _cursorIndexOfGroupEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "groupEnable");
            final int _cursorIndexOfRoomEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "roomEnable");
            final int _cursorIndexOfScenesEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesEnable");
            final int _cursorIndexOfSchedulingEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "schedulingEnable");
            final int _cursorIndexOfOriginUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "originUnicast");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfPresetIdentifyEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "presetIdentifyEnable");
            final int _cursorIndexOfPresetMotionSensorType = CursorUtil.getColumnIndexOrThrow(_cursor, "presetMotionSensorType");
            final int _cursorIndexOfPresetPushType = CursorUtil.getColumnIndexOrThrow(_cursor, "presetPushType");
            final int _cursorIndexOfT1TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeSteps");
            final int _cursorIndexOfT1TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeUnit");
            final int _cursorIndexOfT2TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeSteps");
            final int _cursorIndexOfT2TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeUnit");
            final SigNetwork _result;
            // Only the first row is read; any further rows with the same nid would be ignored.
            if(_cursor.moveToFirst()) {
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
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
                final String _tmpAppKey;
                if (_cursor.isNull(_cursorIndexOfAppKey)) {
                    _tmpAppKey = null;
                } else {
                    _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
                }
                final String _tmpNetKey;
                if (_cursor.isNull(_cursorIndexOfNetKey)) {
                    _tmpNetKey = null;
                } else {
                    _tmpNetKey = _cursor.getString(_cursorIndexOfNetKey);
                }
                final int _tmpIvIndex;
                _tmpIvIndex = _cursor.getInt(_cursorIndexOfIvIndex);
                final int _tmpSequenceNumber;
                _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
                final int _tmpNetKeyIndex;
                _tmpNetKeyIndex = _cursor.getInt(_cursorIndexOfNetKeyIndex);
                final int _tmpIvUpdateFlag;
                _tmpIvUpdateFlag = _cursor.getInt(_cursorIndexOfIvUpdateFlag);
                final int _tmpUserIndex;
                _tmpUserIndex = _cursor.getInt(_cursorIndexOfUserIndex);
                final int _tmpUserType;
                _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                final int _tmpAddDeviceEnable;
                _tmpAddDeviceEnable = _cursor.getInt(_cursorIndexOfAddDeviceEnable);
                final int _tmpManageDeviceEnable;
                _tmpManageDeviceEnable = _cursor.getInt(_cursorIndexOfManageDeviceEnable);
                final int _tmpGroupEnable;
                _tmpGroupEnable = _cursor.getInt(_cursorIndexOfGroupEnable);
                final int _tmpRoomEnable;
                _tmpRoomEnable = _cursor.getInt(_cursorIndexOfRoomEnable);
                final int _tmpScenesEnable;
                _tmpScenesEnable = _cursor.getInt(_cursorIndexOfScenesEnable);
                final int _tmpSchedulingEnable;
                _tmpSchedulingEnable = _cursor.getInt(_cursorIndexOfSchedulingEnable);
                final int _tmpOriginUnicast;
                _tmpOriginUnicast = _cursor.getInt(_cursorIndexOfOriginUnicast);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final int _tmpIsHidden;
                _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final int _tmpPresetIdentifyEnable;
                _tmpPresetIdentifyEnable = _cursor.getInt(_cursorIndexOfPresetIdentifyEnable);
                final int _tmpPresetMotionSensorType;
                _tmpPresetMotionSensorType = _cursor.getInt(_cursorIndexOfPresetMotionSensorType);
                final int _tmpPresetPushType;
                _tmpPresetPushType = _cursor.getInt(_cursorIndexOfPresetPushType);
                final int _tmpT1TimeSteps;
                _tmpT1TimeSteps = _cursor.getInt(_cursorIndexOfT1TimeSteps);
                final int _tmpT1TimeUnit;
                _tmpT1TimeUnit = _cursor.getInt(_cursorIndexOfT1TimeUnit);
                final int _tmpT2TimeSteps;
                _tmpT2TimeSteps = _cursor.getInt(_cursorIndexOfT2TimeSteps);
                final int _tmpT2TimeUnit;
                _tmpT2TimeUnit = _cursor.getInt(_cursorIndexOfT2TimeUnit);
                // Built from the same column order as the list queries.
                _result = new SigNetwork(_tmpPid,_tmpNid,_tmpName,_tmpImage,_tmpAppKey,_tmpNetKey,_tmpIvIndex,_tmpSequenceNumber,_tmpNetKeyIndex,_tmpIvUpdateFlag,_tmpUserIndex,_tmpUserType,_tmpAddDeviceEnable,_tmpManageDeviceEnable,_tmpGroupEnable,_tmpRoomEnable,_tmpScenesEnable,_tmpSchedulingEnable,_tmpOriginUnicast,_tmpCreateTime,_tmpIsHidden,_tmpRemark,_tmpPresetIdentifyEnable,_tmpPresetMotionSensorType,_tmpPresetPushType,_tmpT1TimeSteps,_tmpT1TimeUnit,_tmpT2TimeSteps,_tmpT2TimeUnit);
            } else {
                // No match yields null rather than an exception or an empty object.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts the networks that belong to one pid; a pid with no rows gives 0.
    @Override
    public int countByPid(final int pid) {
        // COUNT(*) without GROUP BY returns exactly one row even when nothing matches, so
        // moveToFirst succeeds and column 0 holds the count.
        final String _sql = "SELECT Count(*) as count FROM sig_network WHERE pid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, pid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is the count aliased as count, read as an int.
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

    // Reports that this DAO needs no type converters, because every column is read and written
    // directly as an integer or a string.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
