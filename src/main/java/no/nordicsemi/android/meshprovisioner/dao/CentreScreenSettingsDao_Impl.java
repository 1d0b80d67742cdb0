/*
 * Stores and reads `CentreScreenSettings` rows in the `centre_screen_settings` table through Room.
 * The constructor builds the insert, delete and update adapters and the clear-table statement
 * once, all bound to the same `RoomDatabase`, and every later call reuses them. `insert`,
 * `insertList`, `delete` and `update` return an RxJava `Maybe` that does nothing until subscribed.
 * Each one then runs its adapter inside a transaction, marks it successful and ends it in
 * `finally`. `deleteAll` and `select` run at once on the caller's thread.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import no.nordicsemi.android.meshprovisioner.table.CentreScreenSettings;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CentreScreenSettingsDao_Impl implements CentreScreenSettingsDao {
    // Shared by every adapter and query here, so all writes go through this one database's
    // transactions.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CentreScreenSettings> __insertionAdapterOfCentreScreenSettings;

    private final EntityDeletionOrUpdateAdapter<CentreScreenSettings> __deletionAdapterOfCentreScreenSettings;

    private final EntityDeletionOrUpdateAdapter<CentreScreenSettings> __updateAdapterOfCentreScreenSettings;

    // Pooled statement: each `acquire` must be matched by a `release`, which `deleteAll` does in
    // its `finally`.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CentreScreenSettingsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCentreScreenSettings = new EntityInsertionAdapter<CentreScreenSettings>(__db) {
            @Override
            public String createQuery() {
                // With `INSERT OR REPLACE`, a bean whose id already exists overwrites that row
                // instead of failing. `nullif(?, 0)` turns an id of 0 into NULL, so a new bean
                // with id 0 gets a fresh key from SQLite rather than the literal 0, while id 5
                // replaces row 5.
                return "INSERT OR REPLACE INTO `centre_screen_settings` (`id`,`screenType`,`topButtonSpeed`,`bottomButtonSpeed`,`topControlObject`,`bottomControlObject`,`topIsCCT`,`bottomIsCCT`,`privateKey`,`sensorAddress`,`screenTime`,`gatewayFunction`,`lockScreenEnabled`,`lockScreenPsd`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CentreScreenSettings value) {
                // Placeholder positions 1 to 14 must follow the column order of the query above.
                // The three String fields are checked for null so they are stored as SQL NULL,
                // while the int fields are bound directly.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getScreenType());
                stmt.bindLong(3, value.getTopButtonSpeed());
                stmt.bindLong(4, value.getBottomButtonSpeed());
                stmt.bindLong(5, value.getTopControlObject());
                stmt.bindLong(6, value.getBottomControlObject());
                stmt.bindLong(7, value.getTopIsCCT());
                stmt.bindLong(8, value.getBottomIsCCT());
                if (value.getPrivateKey() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPrivateKey());
                }
                if (value.getSensorAddress() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSensorAddress());
                }
                stmt.bindLong(11, value.getScreenTime());
                stmt.bindLong(12, value.getGatewayFunction());
                stmt.bindLong(13, value.getLockScreenEnabled());
                if (value.getLockScreenPsd() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getLockScreenPsd());
                }
            }
        };
        this.__deletionAdapterOfCentreScreenSettings = new EntityDeletionOrUpdateAdapter<CentreScreenSettings>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone, so only the bean's id matters. A bean whose id is not in
                // the table deletes nothing.
                return "DELETE FROM `centre_screen_settings` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CentreScreenSettings value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfCentreScreenSettings = new EntityDeletionOrUpdateAdapter<CentreScreenSettings>(__db) {
            @Override
            public String createQuery() {
                // The id appears twice: position 1 sets it and position 15 selects the row in the
                // WHERE clause. If no row has that id, nothing changes. If a constraint fails, OR
                // ABORT cancels this statement.
                return "UPDATE OR ABORT `centre_screen_settings` SET `id` = ?,`screenType` = ?,`topButtonSpeed` = ?,`bottomButtonSpeed` = ?,`topControlObject` = ?,`bottomControlObject` = ?,`topIsCCT` = ?,`bottomIsCCT` = ?,`privateKey` = ?,`sensorAddress` = ?,`screenTime` = ?,`gatewayFunction` = ?,`lockScreenEnabled` = ?,`lockScreenPsd` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CentreScreenSettings value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getScreenType());
                stmt.bindLong(3, value.getTopButtonSpeed());
                stmt.bindLong(4, value.getBottomButtonSpeed());
                stmt.bindLong(5, value.getTopControlObject());
                stmt.bindLong(6, value.getBottomControlObject());
                stmt.bindLong(7, value.getTopIsCCT());
                stmt.bindLong(8, value.getBottomIsCCT());
                if (value.getPrivateKey() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPrivateKey());
                }
                if (value.getSensorAddress() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSensorAddress());
                }
                stmt.bindLong(11, value.getScreenTime());
                stmt.bindLong(12, value.getGatewayFunction());
                stmt.bindLong(13, value.getLockScreenEnabled());
                if (value.getLockScreenPsd() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getLockScreenPsd());
                }
                // Position 15 is the WHERE `id` placeholder, using the same id as position 1.
                stmt.bindLong(15, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                final String _query = "DELETE FROM centre_screen_settings";
                return _query;
            }
        };
    }

    @Override
    public Maybe<Long> insert(final CentreScreenSettings bean) {
        // `fromCallable` defers the insert until subscription and sends any exception to
        // `onError`. The emitted value is the row id from `insertAndReturnId`, which is the new
        // key when the bean's id was 0.
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    long _result = __insertionAdapterOfCentreScreenSettings.insertAndReturnId(bean);
                    // Reached only if the insert did not throw. Otherwise `endTransaction` in
                    // `finally` rolls back without this mark.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<Void> insertList(final List<CentreScreenSettings> lists) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole list is written in one transaction, so a failure on any element
                    // rolls back the rows already inserted from it.
                    __insertionAdapterOfCentreScreenSettings.insert(lists);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<Void> delete(final CentreScreenSettings bean) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // `handle` binds the bean's id into the DELETE and runs it.
                    __deletionAdapterOfCentreScreenSettings.handle(bean);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<Void> update(final CentreScreenSettings bean) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // `handle` binds all 15 placeholders from the bean and runs the UPDATE.
                    __updateAdapterOfCentreScreenSettings.handle(bean);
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
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction starts and released in `finally` after it ends, so the
        // pooled statement goes back to the pool even when the delete throws.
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

    @Override
    public CentreScreenSettings select() {
        // No WHERE or LIMIT, but only the first row the cursor returns is turned into a result.
        // Any further rows are ignored.
        final String _sql = "SELECT * FROM centre_screen_settings";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once before any row is read. A missing column
            // throws here instead of returning wrong values.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfScreenType = CursorUtil.getColumnIndexOrThrow(_cursor, "screenType");
            final int _cursorIndexOfTopButtonSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "topButtonSpeed");
            final int _cursorIndexOfBottomButtonSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomButtonSpeed");
            final int _cursorIndexOfTopControlObject = CursorUtil.getColumnIndexOrThrow(_cursor, "topControlObject");
            final int _cursorIndexOfBottomControlObject = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomControlObject");
            final int _cursorIndexOfTopIsCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "topIsCCT");
            final int _cursorIndexOfBottomIsCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomIsCCT");
            final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
            final int _cursorIndexOfSensorAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorAddress");
            final int _cursorIndexOfScreenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "screenTime");
            final int _cursorIndexOfGatewayFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayFunction");
            final int _cursorIndexOfLockScreenEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "lockScreenEnabled");
            final int _cursorIndexOfLockScreenPsd = CursorUtil.getColumnIndexOrThrow(_cursor, "lockScreenPsd");
            final CentreScreenSettings _result;
            // An empty table makes `moveToFirst` false, so `select` returns null.
            if (_cursor.moveToFirst()) {
                final int _tmpScreenType;
                _tmpScreenType = _cursor.getInt(_cursorIndexOfScreenType);
                final int _tmpTopButtonSpeed;
                _tmpTopButtonSpeed = _cursor.getInt(_cursorIndexOfTopButtonSpeed);
                final int _tmpBottomButtonSpeed;
                _tmpBottomButtonSpeed = _cursor.getInt(_cursorIndexOfBottomButtonSpeed);
                final int _tmpTopControlObject;
                _tmpTopControlObject = _cursor.getInt(_cursorIndexOfTopControlObject);
                final int _tmpBottomControlObject;
                _tmpBottomControlObject = _cursor.getInt(_cursorIndexOfBottomControlObject);
                final int _tmpTopIsCCT;
                _tmpTopIsCCT = _cursor.getInt(_cursorIndexOfTopIsCCT);
                final int _tmpBottomIsCCT;
                _tmpBottomIsCCT = _cursor.getInt(_cursorIndexOfBottomIsCCT);
                final String _tmpPrivateKey;
                // The three String columns are checked for NULL so a stored NULL comes back as
                // null. The int columns are read with no such check.
                if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
                    _tmpPrivateKey = null;
                } else {
                    _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
                }
                final String _tmpSensorAddress;
                if (_cursor.isNull(_cursorIndexOfSensorAddress)) {
                    _tmpSensorAddress = null;
                } else {
                    _tmpSensorAddress = _cursor.getString(_cursorIndexOfSensorAddress);
                }
                final int _tmpScreenTime;
                _tmpScreenTime = _cursor.getInt(_cursorIndexOfScreenTime);
                final int _tmpGatewayFunction;
                _tmpGatewayFunction = _cursor.getInt(_cursorIndexOfGatewayFunction);
                final int _tmpLockScreenEnabled;
                _tmpLockScreenEnabled = _cursor.getInt(_cursorIndexOfLockScreenEnabled);
                final String _tmpLockScreenPsd;
                if (_cursor.isNull(_cursorIndexOfLockScreenPsd)) {
                    _tmpLockScreenPsd = null;
                } else {
                    _tmpLockScreenPsd = _cursor.getString(_cursorIndexOfLockScreenPsd);
                }
                // The constructor takes every column except id, so the id is assigned right after
                // with `setId`.
                _result = new CentreScreenSettings(_tmpScreenType,_tmpTopButtonSpeed,_tmpBottomButtonSpeed,_tmpTopControlObject,_tmpBottomControlObject,_tmpTopIsCCT,_tmpBottomIsCCT,_tmpPrivateKey,_tmpSensorAddress,_tmpScreenTime,_tmpGatewayFunction,_tmpLockScreenEnabled,_tmpLockScreenPsd);
                // Read with `getInt`, although the adapters bind the id with `bindLong`.
                _result.setId(_cursor.getInt(_cursorIndexOfId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even if a read throws, so the cursor is always closed and the query object
            // returned to its pool.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because this DAO's columns use no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
