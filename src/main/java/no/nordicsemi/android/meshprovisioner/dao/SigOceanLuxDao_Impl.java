/*
 * Maps rows of the sig_ocean_lux table to and from SigOceanLux objects, running every statement
 * against the RoomDatabase handed to the constructor. Whole-object insert, list insert, delete and
 * update go through entity adapters, and each is wrapped in an RxJava Maybe that does nothing
 * until subscribed and then runs in its own transaction. The column-targeted deletes and updates
 * run at once on the calling thread. Each one borrows a shared prepared statement, binds its
 * arguments, executes it inside a transaction and returns the statement in a finally block. The
 * select methods bind their arguments to a pooled query and read columns by name. They build a
 * SigOceanLux from every column except id, set id afterwards, and return null or an empty list
 * when no row matches.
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

import no.nordicsemi.android.meshprovisioner.table.SigOceanLux;

/**
 * Implements SigOceanLuxDao over a single sig_ocean_lux table. The row object is filled from 21
 * columns through its constructor, and the 22nd column, id, goes through a setter. The five write
 * paths that run right away (deleteAll, the two keyed deletes and the two keyed updates) each use
 * one of the five shared statements below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SigOceanLuxDao_Impl implements SigOceanLuxDao {
    // The database that owns every adapter, shared statement and transaction here, so all reads
    // and writes from this class go to the same connection pool and transaction state.
    private final RoomDatabase __db;

    // Writes a whole SigOceanLux row for insert and insertList. Its bind method fills the 22
    // placeholders in exactly the column order written in its SQL, so adding or moving a column
    // means changing both the SQL and the bind indexes together.
    private final EntityInsertionAdapter<SigOceanLux> __insertionAdapterOfSigOceanLux;

    // Deletes by id only. Every other field of the bean passed to delete is ignored, so a bean
    // with matching nid and mac but a different id removes nothing.
    private final EntityDeletionOrUpdateAdapter<SigOceanLux> __deletionAdapterOfSigOceanLux;

    // Rewrites all 22 columns of the row whose id equals the bean's id. Unlike updateSetting or
    // updateSensorData, it can overwrite settings and sensor readings in one step.
    private final EntityDeletionOrUpdateAdapter<SigOceanLux> __updateAdapterOfSigOceanLux;

    // A shared statement keeps one compiled statement that is reused while no other caller holds
    // it. The code that acquires it must release it, which every method here does in a finally
    // block, or later callers will not get the cached statement back.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Matches a row only when nid, privateKey and macAddress all match at once, so a row with the
    // right nid and mac but another key is kept.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByNidAndKeyAndMac;

    // Removes every row that has the given nid, whatever its mac address or key.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByNid;

    // Changes only the five setting columns, so sensor readings and id in the matched rows stay as
    // they were.
    private final SharedSQLiteStatement __preparedStmtOfUpdateSetting;

    // Changes the twelve sensor columns, from latestUpdateTime to accelerateZ, and leaves name,
    // key, settings and id unchanged.
    private final SharedSQLiteStatement __preparedStmtOfUpdateSensorData;

    // Only SQL text and bind logic are supplied here. Nothing touches the database until one of
    // the methods below first acquires or runs a statement, so building this object is cheap and
    // does no I/O.
    public SigOceanLuxDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSigOceanLux = new EntityInsertionAdapter<SigOceanLux>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that breaks a uniqueness constraint be deleted and
                // replaced rather than raising an error. nullif(?, 0) sends an id of 0 to the
                // database as NULL instead of 0. For example, a new bean with id 0 is written with
                // a NULL id, while a bean with id 7 writes 7 and replaces any stored row that
                // conflicts with it.
                return "INSERT OR REPLACE INTO `sig_ocean_lux` (`id`,`nid`,`nodeUnicast`,`name`,`privateKey`,`macAddress`,`active`,`latestUpdateTime`,`publishAddress`,`sendInterval`,`ledInterval`,`batteryLevel`,`batteryVoltage`,`luxForEye`,`luxForEnergy`,`temperature`,`humidity`,`magnetContact`,`accelerateStatus`,`accelerateX`,`accelerateY`,`accelerateZ`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SigOceanLux value) {
                // Placeholder 1 feeds the nullif above, so 0 here becomes NULL in the table and
                // any non-zero id is written as given.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getNid());
                stmt.bindLong(3, value.getNodeUnicast());
                // A null String cannot be bound with bindString, so a null name is written as SQL
                // NULL through bindNull. The select methods read that NULL back as a null name.
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                // The key is handled like the name: null becomes SQL NULL and any other value is
                // stored as text.
                if (value.getPrivateKey() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPrivateKey());
                }
                // From here on every value is a primitive getter, so these columns never get NULL
                // from this adapter. An unset field is written as 0 or 0.0.
                stmt.bindLong(6, value.getMacAddress());
                stmt.bindLong(7, value.getActive());
                stmt.bindLong(8, value.getLatestUpdateTime());
                stmt.bindLong(9, value.getPublishAddress());
                stmt.bindLong(10, value.getSendInterval());
                stmt.bindLong(11, value.getLedInterval());
                // Float getters are widened to double when bound. For example, a battery level of
                // 0.1f is stored as 0.10000000149011612, and the selects read it back with
                // getFloat, which narrows it to 0.1f again.
                stmt.bindDouble(12, value.getBatteryLevel());
                stmt.bindDouble(13, value.getBatteryVoltage());
                stmt.bindLong(14, value.getLuxForEye());
                stmt.bindLong(15, value.getLuxForEnergy());
                stmt.bindDouble(16, value.getTemperature());
                stmt.bindDouble(17, value.getHumidity());
                stmt.bindLong(18, value.getMagnetContact());
                stmt.bindLong(19, value.getAccelerateStatus());
                stmt.bindDouble(20, value.getAccelerateX());
                stmt.bindDouble(21, value.getAccelerateY());
                stmt.bindDouble(22, value.getAccelerateZ());
            }
        };
        // Used only by delete. It removes at most the row whose id equals the bean's id.
        this.__deletionAdapterOfSigOceanLux = new EntityDeletionOrUpdateAdapter<SigOceanLux>(__db) {
            @Override
            public String createQuery() {
                // Matching is by id alone, so a bean that still has id 0 matches no row written by
                // the insertion adapter above, because that adapter never stores 0.
                return "DELETE FROM `sig_ocean_lux` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SigOceanLux value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Used only by update. Its bind method fills 23 placeholders: 22 values for SET and one
        // more for the WHERE clause.
        this.__updateAdapterOfSigOceanLux = new EntityDeletionOrUpdateAdapter<SigOceanLux>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation stop this statement and raise an
                // exception. Because update runs inside a transaction that is then never marked
                // successful, that transaction is rolled back.
                return "UPDATE OR ABORT `sig_ocean_lux` SET `id` = ?,`nid` = ?,`nodeUnicast` = ?,`name` = ?,`privateKey` = ?,`macAddress` = ?,`active` = ?,`latestUpdateTime` = ?,`publishAddress` = ?,`sendInterval` = ?,`ledInterval` = ?,`batteryLevel` = ?,`batteryVoltage` = ?,`luxForEye` = ?,`luxForEnergy` = ?,`temperature` = ?,`humidity` = ?,`magnetContact` = ?,`accelerateStatus` = ?,`accelerateX` = ?,`accelerateY` = ?,`accelerateZ` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SigOceanLux value) {
                // The SET part also writes id back to the same value it is matched on, so the
                // stored id does not change.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getNid());
                stmt.bindLong(3, value.getNodeUnicast());
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                // A null key is written as SQL NULL, the same as on insert.
                if (value.getPrivateKey() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPrivateKey());
                }
                stmt.bindLong(6, value.getMacAddress());
                stmt.bindLong(7, value.getActive());
                stmt.bindLong(8, value.getLatestUpdateTime());
                stmt.bindLong(9, value.getPublishAddress());
                stmt.bindLong(10, value.getSendInterval());
                stmt.bindLong(11, value.getLedInterval());
                stmt.bindDouble(12, value.getBatteryLevel());
                stmt.bindDouble(13, value.getBatteryVoltage());
                stmt.bindLong(14, value.getLuxForEye());
                stmt.bindLong(15, value.getLuxForEnergy());
                stmt.bindDouble(16, value.getTemperature());
                stmt.bindDouble(17, value.getHumidity());
                stmt.bindLong(18, value.getMagnetContact());
                stmt.bindLong(19, value.getAccelerateStatus());
                stmt.bindDouble(20, value.getAccelerateX());
                stmt.bindDouble(21, value.getAccelerateY());
                stmt.bindDouble(22, value.getAccelerateZ());
                // Placeholder 23 is the WHERE id. If no row has this id, the update changes
                // nothing and raises no error.
                stmt.bindLong(23, value.getId());
            }
        };
        // Backs deleteAll.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This statement has no WHERE clause, so it removes every row in the table.
                return "DELETE FROM sig_ocean_lux";
            }
        };
        this.__preparedStmtOfDeleteByNidAndKeyAndMac = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Backs deleteByNidAndKeyAndMac. It has three placeholders, bound in the order
                // nid, privateKey, macAddress.
                return "Delete From sig_ocean_lux where nid=? AND privateKey=? AND macAddress=? ";
            }
        };
        this.__preparedStmtOfDeleteByNid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Backs deleteByNid. It has one placeholder for nid.
                return "Delete From sig_ocean_lux where nid=?";
            }
        };
        this.__preparedStmtOfUpdateSetting = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholders run name, publishAddress, active, sendInterval, ledInterval,
                // nid, macAddress. updateSetting binds positions 1 to 7 in this same order.
                return "Update sig_ocean_lux set name=?,publishAddress=?,active=?,sendInterval=?,ledInterval=? where nid=? AND macAddress=?";
            }
        };
        this.__preparedStmtOfUpdateSensorData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The twelve sensor values take positions 1 to 12, and nid and macAddress take 13
                // and 14. updateSensorData must keep that order.
                return "Update sig_ocean_lux set latestUpdateTime =?, batteryLevel=?,batteryVoltage=?,luxForEye=?,luxForEnergy=?,temperature=?,humidity=?,magnetContact=?,accelerateStatus=?,accelerateX=?,accelerateY=?,accelerateZ=? where nid=? AND macAddress=?";
            }
        };
    }

    // Returns at once. The insert runs only when the Maybe is subscribed, on the subscribing
    // thread unless a scheduler is set, and it runs again on each new subscription.
    @Override
    public Maybe<Long> insert(final SigOceanLux bean) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The insert runs inside its own transaction. If an exception skips
                // setTransactionSuccessful, endTransaction rolls the insert back and the Maybe
                // signals an error.
                __db.beginTransaction();
                try {
                    // Gives back the row id assigned to the written row. With nullif and an id of
                    // 0, that is the id the database picked, which callers can copy back into the
                    // bean.
                    long _result = __insertionAdapterOfSigOceanLux.insertAndReturnId(bean);
                    __db.setTransactionSuccessful();
                    // The non-null Long becomes the Maybe's success value.
                    return _result;
                } finally {
                    // Always closes the transaction, whether it commits or is rolled back.
                    __db.endTransaction();
                }
            }
        });
    }

    // Deferred like insert. The whole list is written in one transaction, so one failing row
    // undoes the rows already written from the same list.
    @Override
    public Maybe<Void> insertList(final List<SigOceanLux> lists) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each bean is bound and run with the same insert statement. An empty list
                    // runs no insert and commits an empty transaction.
                    __insertionAdapterOfSigOceanLux.insert(lists);
                    __db.setTransactionSuccessful();
                    // Maybe.fromCallable treats a null result as empty, so subscribers get
                    // onComplete with no value, not onSuccess.
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Deferred. The deletion by id runs in its own transaction when subscribed and completes
    // empty.
    @Override
    public Maybe<Void> delete(final SigOceanLux bean) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // The returned count of deleted rows is ignored, so deleting a bean that is
                    // not stored still completes normally.
                    __deletionAdapterOfSigOceanLux.handle(bean);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Deferred. A full-row update by id runs in its own transaction when subscribed and completes
    // empty, or signals an error if OR ABORT fails.
    @Override
    public Maybe<Void> update(final SigOceanLux bean) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // The count of changed rows is ignored, so callers cannot tell a missing row
                    // from a successful update.
                    __updateAdapterOfSigOceanLux.handle(bean);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Unlike the Maybe-based methods, this blocks and runs on the calling thread at once.
    @Override
    public void deleteAll() {
        // Room's check, made before any database work, that this blocking call is not run from
        // inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Borrows the shared statement. It must be released in the finally block below, and only
        // after endTransaction.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The number of rows removed is discarded. An empty table gives 0 and is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Blocks on the calling thread. It removes only rows where all three values match, and
    // silently removes nothing otherwise.
    @Override
    public void deleteByNidAndKeyAndMac(final int nid, final String privateKey,
                                        final long macAddress) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNidAndKeyAndMac.acquire();
        _stmt.bindLong(1, nid);
        // SQL equality with NULL is never true, so a null key binds NULL and the delete matches no
        // row at all, not even rows whose key is NULL.
        if (privateKey == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, privateKey);
        }
        // The mac address is bound as a 64-bit integer, matching how the adapters store it.
        _stmt.bindLong(3, macAddress);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByNidAndKeyAndMac.release(_stmt);
        }
    }

    // Blocks on the calling thread. It removes every row with this nid in one statement and one
    // transaction.
    @Override
    public void deleteByNid(final int nid) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNid.acquire();
        _stmt.bindLong(1, nid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByNid.release(_stmt);
        }
    }

    // Blocks on the calling thread. It changes the setting columns of every row matching nid and
    // mac. If no row matches, it changes nothing and raises no error.
    @Override
    public void updateSetting(final int nid, final long macAddress, final String name,
                              final int publishAddress, final int active, final int sendInterval,
                              final int ledInterval) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSetting.acquire();
        // A null name here is a real assignment, not a skipped field, so the matched rows end up
        // with a NULL name.
        if (name == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, name);
        }
        _stmt.bindLong(2, publishAddress);
        _stmt.bindLong(3, active);
        _stmt.bindLong(4, sendInterval);
        _stmt.bindLong(5, ledInterval);
        // nid and mac come last because they fill the WHERE placeholders 6 and 7, even though they
        // come first in the method's parameter list.
        _stmt.bindLong(6, nid);
        _stmt.bindLong(7, macAddress);
        // The single UPDATE gets its own transaction. If it throws, the transaction is rolled back
        // and the statement is still released.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSetting.release(_stmt);
        }
    }

    // Blocks on the calling thread. It overwrites the sensor columns of every row matching nid and
    // mac, and leaves name, key and settings untouched.
    @Override
    public void updateSensorData(final int nid, final long macAddress,
                                 final long latestUpdateTime, final float batteryLevel,
                                 final float batteryVoltage, final int luxForEye,
                                 final int luxForEnergy, final float temperature,
                                 final float humidity, final int magnetContact,
                                 final int accelerateStatus, final float accelerateX,
                                 final float accelerateY, final float accelerateZ) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSensorData.acquire();
        // The timestamp is stored as a 64-bit integer exactly as passed in. Nothing here compares
        // it with the stored value, so an older reading can overwrite a newer one.
        _stmt.bindLong(1, latestUpdateTime);
        // Floats are widened to double as in the adapters. For example, a battery voltage of 3.7f
        // is stored as 3.700000047683716.
        _stmt.bindDouble(2, batteryLevel);
        _stmt.bindDouble(3, batteryVoltage);
        _stmt.bindLong(4, luxForEye);
        _stmt.bindLong(5, luxForEnergy);
        _stmt.bindDouble(6, temperature);
        _stmt.bindDouble(7, humidity);
        _stmt.bindLong(8, magnetContact);
        _stmt.bindLong(9, accelerateStatus);
        _stmt.bindDouble(10, accelerateX);
        _stmt.bindDouble(11, accelerateY);
        _stmt.bindDouble(12, accelerateZ);
        // Positions 13 and 14 are the WHERE values and must match the order written in the
        // statement's SQL.
        _stmt.bindLong(13, nid);
        _stmt.bindLong(14, macAddress);
        __db.beginTransaction();
        try {
            // If no row matches, 0 rows change and no error is raised. Rows that share the same
            // nid and mac are all updated.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSensorData.release(_stmt);
        }
    }

    // Runs synchronously on the calling thread without a transaction. It returns the first
    // matching row or null.
    @Override
    public SigOceanLux selectByNidAndUnicast(final int nid, final int nodeUnicast) {
        // Because of LIMIT 1 and the absence of ORDER BY, when several rows share nid and
        // nodeUnicast, which one comes back is not defined.
        final String _sql = "SELECT * FROM sig_ocean_lux WHERE nid =? AND nodeUnicast=? LIMIT 1";
        // Borrows a pooled query object with two argument slots. It is returned to the pool in the
        // finally block and must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, nodeUnicast);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, and null means there is no
        // cancellation signal. The cursor stays open until it is closed below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name, not by position, so the column order of SELECT
            // * does not matter. A missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfNodeUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeUnicast");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLatestUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestUpdateTime");
            final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
            final int _cursorIndexOfSendInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "sendInterval");
            final int _cursorIndexOfLedInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "ledInterval");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
            final int _cursorIndexOfLuxForEye = CursorUtil.getColumnIndexOrThrow(_cursor, "luxForEye");
            final int _cursorIndexOfLuxForEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "luxForEnergy");
            final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
            final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
            final int _cursorIndexOfMagnetContact = CursorUtil.getColumnIndexOrThrow(_cursor, "magnetContact");
            final int _cursorIndexOfAccelerateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateStatus");
            final int _cursorIndexOfAccelerateX = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateX");
            final int _cursorIndexOfAccelerateY = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateY");
            final int _cursorIndexOfAccelerateZ = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateZ");
            final SigOceanLux _result;
            // On an empty result moveToFirst returns false, and the method returns null, not an
            // empty object.
            if (_cursor.moveToFirst()) {
                final int _tmpNid;
                _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                final int _tmpNodeUnicast;
                _tmpNodeUnicast = _cursor.getInt(_cursorIndexOfNodeUnicast);
                final String _tmpName;
                // Only the two text columns are checked for NULL. The numeric getters read a NULL
                // column as 0.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPrivateKey;
                if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
                    _tmpPrivateKey = null;
                } else {
                    _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
                }
                final long _tmpMacAddress;
                _tmpMacAddress = _cursor.getLong(_cursorIndexOfMacAddress);
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                final long _tmpLatestUpdateTime;
                _tmpLatestUpdateTime = _cursor.getLong(_cursorIndexOfLatestUpdateTime);
                final int _tmpPublishAddress;
                _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
                final int _tmpSendInterval;
                _tmpSendInterval = _cursor.getInt(_cursorIndexOfSendInterval);
                final int _tmpLedInterval;
                _tmpLedInterval = _cursor.getInt(_cursorIndexOfLedInterval);
                final float _tmpBatteryLevel;
                _tmpBatteryLevel = _cursor.getFloat(_cursorIndexOfBatteryLevel);
                final float _tmpBatteryVoltage;
                _tmpBatteryVoltage = _cursor.getFloat(_cursorIndexOfBatteryVoltage);
                final int _tmpLuxForEye;
                _tmpLuxForEye = _cursor.getInt(_cursorIndexOfLuxForEye);
                final int _tmpLuxForEnergy;
                _tmpLuxForEnergy = _cursor.getInt(_cursorIndexOfLuxForEnergy);
                final float _tmpTemperature;
                _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
                final float _tmpHumidity;
                _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
                final int _tmpMagnetContact;
                _tmpMagnetContact = _cursor.getInt(_cursorIndexOfMagnetContact);
                final int _tmpAccelerateStatus;
                _tmpAccelerateStatus = _cursor.getInt(_cursorIndexOfAccelerateStatus);
                final float _tmpAccelerateX;
                _tmpAccelerateX = _cursor.getFloat(_cursorIndexOfAccelerateX);
                final float _tmpAccelerateY;
                _tmpAccelerateY = _cursor.getFloat(_cursorIndexOfAccelerateY);
                final float _tmpAccelerateZ;
                _tmpAccelerateZ = _cursor.getFloat(_cursorIndexOfAccelerateZ);
                // The constructor takes every column except id, so id has to be set separately on
                // the next line.
                _result = new SigOceanLux(_tmpNid,_tmpNodeUnicast,_tmpName,_tmpPrivateKey,_tmpMacAddress,_tmpActive,_tmpLatestUpdateTime,_tmpPublishAddress,_tmpSendInterval,_tmpLedInterval,_tmpBatteryLevel,_tmpBatteryVoltage,_tmpLuxForEye,_tmpLuxForEnergy,_tmpTemperature,_tmpHumidity,_tmpMagnetContact,_tmpAccelerateStatus,_tmpAccelerateX,_tmpAccelerateY,_tmpAccelerateZ);
                // Without this line the returned object would keep id 0. Passing it to update or
                // delete would then match no stored row.
                _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, so the query is not reused
            // while a cursor built from it is still open.
            _cursor.close();
            _statement.release();
        }
    }

    // Runs synchronously on the calling thread without a transaction. It returns every row with
    // this nid in the order the database gives them, since there is no ORDER BY.
    @Override
    public List<SigOceanLux> selectByNid(final int nid) {
        final String _sql = "SELECT * FROM sig_ocean_lux WHERE nid =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfNodeUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeUnicast");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLatestUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestUpdateTime");
            final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
            final int _cursorIndexOfSendInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "sendInterval");
            final int _cursorIndexOfLedInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "ledInterval");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
            final int _cursorIndexOfLuxForEye = CursorUtil.getColumnIndexOrThrow(_cursor, "luxForEye");
            final int _cursorIndexOfLuxForEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "luxForEnergy");
            final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
            final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
            final int _cursorIndexOfMagnetContact = CursorUtil.getColumnIndexOrThrow(_cursor, "magnetContact");
            final int _cursorIndexOfAccelerateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateStatus");
            final int _cursorIndexOfAccelerateX = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateX");
            final int _cursorIndexOfAccelerateY = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateY");
            final int _cursorIndexOfAccelerateZ = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateZ");
            // The list is sized from the cursor's row count. No matches give an empty list, never
            // null.
            final List<SigOceanLux> _result = new ArrayList<SigOceanLux>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and stops
            // after the last.
            while(_cursor.moveToNext()) {
                final SigOceanLux _item;
                final int _tmpNid;
                _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                final int _tmpNodeUnicast;
                _tmpNodeUnicast = _cursor.getInt(_cursorIndexOfNodeUnicast);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPrivateKey;
                if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
                    _tmpPrivateKey = null;
                } else {
                    _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
                }
                final long _tmpMacAddress;
                _tmpMacAddress = _cursor.getLong(_cursorIndexOfMacAddress);
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                final long _tmpLatestUpdateTime;
                _tmpLatestUpdateTime = _cursor.getLong(_cursorIndexOfLatestUpdateTime);
                final int _tmpPublishAddress;
                _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
                final int _tmpSendInterval;
                _tmpSendInterval = _cursor.getInt(_cursorIndexOfSendInterval);
                final int _tmpLedInterval;
                _tmpLedInterval = _cursor.getInt(_cursorIndexOfLedInterval);
                final float _tmpBatteryLevel;
                _tmpBatteryLevel = _cursor.getFloat(_cursorIndexOfBatteryLevel);
                final float _tmpBatteryVoltage;
                _tmpBatteryVoltage = _cursor.getFloat(_cursorIndexOfBatteryVoltage);
                final int _tmpLuxForEye;
                _tmpLuxForEye = _cursor.getInt(_cursorIndexOfLuxForEye);
                final int _tmpLuxForEnergy;
                _tmpLuxForEnergy = _cursor.getInt(_cursorIndexOfLuxForEnergy);
                final float _tmpTemperature;
                _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
                final float _tmpHumidity;
                _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
                final int _tmpMagnetContact;
                _tmpMagnetContact = _cursor.getInt(_cursorIndexOfMagnetContact);
                final int _tmpAccelerateStatus;
                _tmpAccelerateStatus = _cursor.getInt(_cursorIndexOfAccelerateStatus);
                final float _tmpAccelerateX;
                _tmpAccelerateX = _cursor.getFloat(_cursorIndexOfAccelerateX);
                final float _tmpAccelerateY;
                _tmpAccelerateY = _cursor.getFloat(_cursorIndexOfAccelerateY);
                final float _tmpAccelerateZ;
                _tmpAccelerateZ = _cursor.getFloat(_cursorIndexOfAccelerateZ);
                _item = new SigOceanLux(_tmpNid,_tmpNodeUnicast,_tmpName,_tmpPrivateKey,_tmpMacAddress,_tmpActive,_tmpLatestUpdateTime,_tmpPublishAddress,_tmpSendInterval,_tmpLedInterval,_tmpBatteryLevel,_tmpBatteryVoltage,_tmpLuxForEye,_tmpLuxForEnergy,_tmpTemperature,_tmpHumidity,_tmpMagnetContact,_tmpAccelerateStatus,_tmpAccelerateX,_tmpAccelerateY,_tmpAccelerateZ);
                // Each item gets its stored id, so the list entries can be passed straight to
                // update or delete.
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs synchronously on the calling thread. It needs nid, key and mac all to match, and
    // returns the first match or null.
    @Override
    public SigOceanLux selectByNidAndKeyAndMac(final int nid, final String privateKey,
                                               final long macAddress) {
        final String _sql = "SELECT * FROM sig_ocean_lux WHERE nid =? AND privateKey=? AND macAddress=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        _argIndex = 2;
        // Binding NULL here makes privateKey=? never true, so a null key always returns null, even
        // if stored rows have a NULL key.
        if (privateKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, privateKey);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, macAddress);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfNodeUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeUnicast");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLatestUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestUpdateTime");
            final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
            final int _cursorIndexOfSendInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "sendInterval");
            final int _cursorIndexOfLedInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "ledInterval");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
            final int _cursorIndexOfLuxForEye = CursorUtil.getColumnIndexOrThrow(_cursor, "luxForEye");
            final int _cursorIndexOfLuxForEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "luxForEnergy");
            final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
            final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
            final int _cursorIndexOfMagnetContact = CursorUtil.getColumnIndexOrThrow(_cursor, "magnetContact");
            final int _cursorIndexOfAccelerateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateStatus");
            final int _cursorIndexOfAccelerateX = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateX");
            final int _cursorIndexOfAccelerateY = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateY");
            final int _cursorIndexOfAccelerateZ = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateZ");
            final SigOceanLux _result;
            // There is no LIMIT or ORDER BY, so only the first row the cursor returns is used and
            // any further matches are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpNid;
                _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                final int _tmpNodeUnicast;
                _tmpNodeUnicast = _cursor.getInt(_cursorIndexOfNodeUnicast);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPrivateKey;
                if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
                    _tmpPrivateKey = null;
                } else {
                    _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
                }
                final long _tmpMacAddress;
                _tmpMacAddress = _cursor.getLong(_cursorIndexOfMacAddress);
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                final long _tmpLatestUpdateTime;
                _tmpLatestUpdateTime = _cursor.getLong(_cursorIndexOfLatestUpdateTime);
                final int _tmpPublishAddress;
                _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
                final int _tmpSendInterval;
                _tmpSendInterval = _cursor.getInt(_cursorIndexOfSendInterval);
                final int _tmpLedInterval;
                _tmpLedInterval = _cursor.getInt(_cursorIndexOfLedInterval);
                final float _tmpBatteryLevel;
                _tmpBatteryLevel = _cursor.getFloat(_cursorIndexOfBatteryLevel);
                final float _tmpBatteryVoltage;
                _tmpBatteryVoltage = _cursor.getFloat(_cursorIndexOfBatteryVoltage);
                final int _tmpLuxForEye;
                _tmpLuxForEye = _cursor.getInt(_cursorIndexOfLuxForEye);
                final int _tmpLuxForEnergy;
                _tmpLuxForEnergy = _cursor.getInt(_cursorIndexOfLuxForEnergy);
                final float _tmpTemperature;
                _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
                final float _tmpHumidity;
                _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
                final int _tmpMagnetContact;
                _tmpMagnetContact = _cursor.getInt(_cursorIndexOfMagnetContact);
                final int _tmpAccelerateStatus;
                _tmpAccelerateStatus = _cursor.getInt(_cursorIndexOfAccelerateStatus);
                final float _tmpAccelerateX;
                _tmpAccelerateX = _cursor.getFloat(_cursorIndexOfAccelerateX);
                final float _tmpAccelerateY;
                _tmpAccelerateY = _cursor.getFloat(_cursorIndexOfAccelerateY);
                final float _tmpAccelerateZ;
                _tmpAccelerateZ = _cursor.getFloat(_cursorIndexOfAccelerateZ);
                _result = new SigOceanLux(_tmpNid,_tmpNodeUnicast,_tmpName,_tmpPrivateKey,_tmpMacAddress,_tmpActive,_tmpLatestUpdateTime,_tmpPublishAddress,_tmpSendInterval,_tmpLedInterval,_tmpBatteryLevel,_tmpBatteryVoltage,_tmpLuxForEye,_tmpLuxForEnergy,_tmpTemperature,_tmpHumidity,_tmpMagnetContact,_tmpAccelerateStatus,_tmpAccelerateX,_tmpAccelerateY,_tmpAccelerateZ);
                _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs synchronously on the calling thread. It matches on nid and mac only, so rows with any
    // key, including a NULL one, can be returned.
    @Override
    public SigOceanLux selectByNidAndAndMac(final int nid, final long macAddress) {
        // There is no LIMIT, but only the first row is read below. If several rows share nid and
        // mac, which one comes back is not defined.
        final String _sql = "SELECT * FROM sig_ocean_lux WHERE nid =? AND macAddress=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, macAddress);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfNodeUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeUnicast");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLatestUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestUpdateTime");
            final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
            final int _cursorIndexOfSendInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "sendInterval");
            final int _cursorIndexOfLedInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "ledInterval");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
            final int _cursorIndexOfLuxForEye = CursorUtil.getColumnIndexOrThrow(_cursor, "luxForEye");
            final int _cursorIndexOfLuxForEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "luxForEnergy");
            final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
            final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
            final int _cursorIndexOfMagnetContact = CursorUtil.getColumnIndexOrThrow(_cursor, "magnetContact");
            final int _cursorIndexOfAccelerateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateStatus");
            final int _cursorIndexOfAccelerateX = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateX");
            final int _cursorIndexOfAccelerateY = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateY");
            final int _cursorIndexOfAccelerateZ = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerateZ");
            final SigOceanLux _result;
            // No match leaves the result null.
            if (_cursor.moveToFirst()) {
                final int _tmpNid;
                _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                final int _tmpNodeUnicast;
                _tmpNodeUnicast = _cursor.getInt(_cursorIndexOfNodeUnicast);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPrivateKey;
                if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
                    _tmpPrivateKey = null;
                } else {
                    _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
                }
                final long _tmpMacAddress;
                _tmpMacAddress = _cursor.getLong(_cursorIndexOfMacAddress);
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                final long _tmpLatestUpdateTime;
                _tmpLatestUpdateTime = _cursor.getLong(_cursorIndexOfLatestUpdateTime);
                final int _tmpPublishAddress;
                _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
                final int _tmpSendInterval;
                _tmpSendInterval = _cursor.getInt(_cursorIndexOfSendInterval);
                final int _tmpLedInterval;
                _tmpLedInterval = _cursor.getInt(_cursorIndexOfLedInterval);
                final float _tmpBatteryLevel;
                _tmpBatteryLevel = _cursor.getFloat(_cursorIndexOfBatteryLevel);
                final float _tmpBatteryVoltage;
                _tmpBatteryVoltage = _cursor.getFloat(_cursorIndexOfBatteryVoltage);
                final int _tmpLuxForEye;
                _tmpLuxForEye = _cursor.getInt(_cursorIndexOfLuxForEye);
                final int _tmpLuxForEnergy;
                _tmpLuxForEnergy = _cursor.getInt(_cursorIndexOfLuxForEnergy);
                final float _tmpTemperature;
                _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
                final float _tmpHumidity;
                _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
                final int _tmpMagnetContact;
                _tmpMagnetContact = _cursor.getInt(_cursorIndexOfMagnetContact);
                final int _tmpAccelerateStatus;
                _tmpAccelerateStatus = _cursor.getInt(_cursorIndexOfAccelerateStatus);
                final float _tmpAccelerateX;
                _tmpAccelerateX = _cursor.getFloat(_cursorIndexOfAccelerateX);
                final float _tmpAccelerateY;
                _tmpAccelerateY = _cursor.getFloat(_cursorIndexOfAccelerateY);
                final float _tmpAccelerateZ;
                _tmpAccelerateZ = _cursor.getFloat(_cursorIndexOfAccelerateZ);
                _result = new SigOceanLux(_tmpNid,_tmpNodeUnicast,_tmpName,_tmpPrivateKey,_tmpMacAddress,_tmpActive,_tmpLatestUpdateTime,_tmpPublishAddress,_tmpSendInterval,_tmpLedInterval,_tmpBatteryLevel,_tmpBatteryVoltage,_tmpLuxForEye,_tmpLuxForEnergy,_tmpTemperature,_tmpHumidity,_tmpMagnetContact,_tmpAccelerateStatus,_tmpAccelerateX,_tmpAccelerateY,_tmpAccelerateZ);
                _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // An empty list means the SigOceanLux columns read and written here need no Room type
    // converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
