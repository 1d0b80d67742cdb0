/*
 * Stores and reads EnOcean records in the en_ocean table of a Room database, mapping its seven
 * columns to and from EnOcean objects. Writes go through an insertion adapter, a deletion adapter,
 * an update adapter or one of three shared delete statements. Each of these is built once in the
 * constructor around a fixed SQL string and run inside a database transaction, so a failing write
 * leaves the table unchanged. insert, insertList, delete, update and one list query return lazy
 * RxJava Maybe values whose work runs only when subscribed. The remaining deletes and queries run
 * at once on the calling thread, and single-entity delete and update find their row by macAddress
 * alone.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import no.nordicsemi.android.meshprovisioner.table.EnOcean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EnOceanDao_Impl implements EnOceanDao {
    // Database that every adapter and statement below is bound to; each write begins and ends its
    // transaction on it.
    private final RoomDatabase __db;

    // Writes all seven columns and is used by both insert and insertList.
    private final EntityInsertionAdapter<EnOcean> __insertionAdapterOfEnOcean;

    // Matches rows on macAddress only, ignoring every other field of the bean.
    private final EntityDeletionOrUpdateAdapter<EnOcean> __deletionAdapterOfEnOcean;

    // Rewrites all columns of the row whose macAddress equals the bean's.
    private final EntityDeletionOrUpdateAdapter<EnOcean> __updateAdapterOfEnOcean;

    // The shared statements are compiled once and lent out per call through acquire and release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteFromNidAndNodeUnicast;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByNid;

    public EnOceanDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEnOcean = new EntityInsertionAdapter<EnOcean>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE means that when the new row collides with an existing one on a unique
                // key, the old row is removed and the new one written. Inserting an EnOcean again
                // therefore overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `en_ocean` (`nid`,`name`,`privateKey`,`macAddress`,`nodeUnicast`,`nodeIndex`,`active`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final EnOcean value) {
                // Positions follow the column list above: 1 nid, 2 name, 3 privateKey, 4
                // macAddress, 5 nodeUnicast, 6 nodeIndex, 7 active. Only name and privateKey can
                // be null, and they are stored as SQL NULL.
                stmt.bindLong(1, value.getNid());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getPrivateKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPrivateKey());
                }
                stmt.bindLong(4, value.getMacAddress());
                stmt.bindLong(5, value.getNodeUnicast());
                stmt.bindLong(6, value.getNodeIndex());
                stmt.bindLong(7, value.getActive());
            }
        };
        this.__deletionAdapterOfEnOcean = new EntityDeletionOrUpdateAdapter<EnOcean>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Because only macAddress is matched, deleting a bean removes every row with that
                // MAC, whatever its nid or nodeUnicast.
                return "DELETE FROM `en_ocean` WHERE `macAddress` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final EnOcean value) {
                stmt.bindLong(1, value.getMacAddress());
            }
        };
        this.__updateAdapterOfEnOcean = new EntityDeletionOrUpdateAdapter<EnOcean>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement. The
                // surrounding transaction is then never marked successful.
                return "UPDATE OR ABORT `en_ocean` SET `nid` = ?,`name` = ?,`privateKey` = ?,`macAddress` = ?,`nodeUnicast` = ?,`nodeIndex` = ?,`active` = ? WHERE `macAddress` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final EnOcean value) {
                stmt.bindLong(1, value.getNid());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getPrivateKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPrivateKey());
                }
                stmt.bindLong(4, value.getMacAddress());
                stmt.bindLong(5, value.getNodeUnicast());
                stmt.bindLong(6, value.getNodeIndex());
                stmt.bindLong(7, value.getActive());
                // macAddress fills both the SET value at position 4 and the WHERE key at position
                // 8, so an update never moves a row to a new MAC. A bean with macAddress 42
                // rewrites the row where macAddress is 42 and changes nothing if no such row
                // exists.
                stmt.bindLong(8, value.getMacAddress());
            }
        };
        this.__preparedStmtOfDeleteFromNidAndNodeUnicast = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM en_ocean WHERE nid=? AND nodeUnicast=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // There is no WHERE clause, so this clears rows for every nid.
                final String _query = "DELETE FROM en_ocean";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByNid = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM en_ocean WHERE nid=?";
                return _query;
            }
        };
    }

    @Override
    public Maybe<Long> insert(final EnOcean bean) {
        // fromCallable defers the insert until subscription and repeats it for each subscriber.
        // The emitted value is the row id that SQLite gives the written row.
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                long _result;
                // setTransactionSuccessful is reached only if the insert did not throw.
                // endTransaction in finally then either commits, or rolls back and lets the Maybe
                // signal the error.
                EnOceanDao_Impl.this.__db.beginTransaction();
                try {
                    _result = __insertionAdapterOfEnOcean.insertAndReturnId(bean);
                    __db.setTransactionSuccessful();
                    return _result;
                }   finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<Void> insertList(final List<EnOcean> lists) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // All items are written in one transaction, so a failure part way stores none
                    // of them. An empty list writes nothing and still completes.
                    __insertionAdapterOfEnOcean.insert(lists);
                    __db.setTransactionSuccessful();
                    // RxJava 2 treats a null from the callable as an empty result, so the Maybe
                    // completes without emitting a value.
                    return null;
                }   finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<Void> delete(final EnOcean bean) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the bean's macAddress and runs the delete. Zero matched rows is
                    // not an error.
                    __deletionAdapterOfEnOcean.handle(bean);
                    __db.setTransactionSuccessful();
                    return null;
                }   finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<Void> update(final EnOcean bean) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // If no row has the bean's macAddress, nothing changes and the Maybe still
                    // completes.
                    __updateAdapterOfEnOcean.handle(bean);
                    __db.setTransactionSuccessful();
                    return null;
                }   finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Runs immediately and blocks the caller. For example, nid 3 and nodeUnicast 5 bind to the
    // first and second placeholders and remove every row holding both values.
    @Override
    public void deleteFromNidAndNodeUnicast(final int nid, final int nodeUnicast) {
        // Room check that fails if this blocking call is made while a suspending transaction is
        // open on the database.
        __db.assertNotSuspendingTransaction();
        // acquire lends out the shared compiled statement. It must be returned with release, done
        // in finally after the transaction ends, so later calls can reuse it even after an
        // exception.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromNidAndNodeUnicast.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, nid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nodeUnicast);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }   finally {
            __db.endTransaction();
            __preparedStmtOfDeleteFromNidAndNodeUnicast.release(_stmt);
        }
    }

    // Empties the whole table in one blocking transaction.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }   finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Removes the rows of one nid across all node unicast values.
    @Override
    public void deleteByNid(final int nid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, nid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }   finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByNid.release(_stmt);
        }
    }

    // Same SQL and mapping as selectAllByNidAndNodeUnicastNotRx, but deferred. The arguments are
    // bound now and the query runs on each subscription, returning rows sorted by name.
    @Override
    public Maybe<List<EnOcean>> selectAllByNidAndNodeUnicast(final int nid, final int nodeUnicast) {
        final String _sql = "SELECT * FROM en_ocean WHERE nid=? AND nodeUnicast=? ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, nodeUnicast);
        return Maybe.fromCallable(new Callable<List<EnOcean>>() {
            @Override
            public List<EnOcean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the row loop.
                    // getColumnIndexOrThrow throws if a column is missing, which fails the Maybe.
                    final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
                    final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
                    final int _cursorIndexOfNodeUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeUnicast");
                    final int _cursorIndexOfNodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeIndex");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    // The list is sized to the row count, so adding the rows needs no resizing. No
                    // matching rows gives an empty list, not an empty Maybe.
                    final List<EnOcean> _result = new ArrayList<EnOcean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final EnOcean _item;
                        final int _tmpNid;
                        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                        final String _tmpName;
                        // A NULL name stays null rather than becoming an empty string; privateKey
                        // is handled the same way below.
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
                        // macAddress is read as a long so the full stored value survives; the
                        // other numeric columns are read as int.
                        _tmpMacAddress = _cursor.getLong(_cursorIndexOfMacAddress);
                        final int _tmpNodeUnicast;
                        _tmpNodeUnicast = _cursor.getInt(_cursorIndexOfNodeUnicast);
                        final int _tmpNodeIndex;
                        _tmpNodeIndex = _cursor.getInt(_cursorIndexOfNodeIndex);
                        final int _tmpActive;
                        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                        // Values are passed in the same order as the table columns.
                        _item = new EnOcean(_tmpNid,_tmpName,_tmpPrivateKey,_tmpMacAddress,_tmpNodeUnicast,_tmpNodeIndex,_tmpActive);
                        _result.add(_item);
                    }
                    return _result;
                }   finally {
                    _cursor.close();
                }
            }

            // The pooled statement is released only when this callable is finalized, not after
            // each query. Every subscription to the same Maybe reuses the one bound statement, so
            // it must outlive a single run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Blocking lookup of one row by nid, nodeUnicast and nodeIndex. Returns null when nothing
    // matches.
    @Override
    public EnOcean selectAllByNidAndNodeUnicastAndNodeIndex(final int nid, final int nodeUnicast,
            final int nodeIndex) {
        final String _sql = "SELECT * FROM en_ocean WHERE nid=? AND nodeUnicast=? AND nodeIndex=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, nodeUnicast);
        _argIndex = 3;
        _statement.bindLong(_argIndex, nodeIndex);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfNodeUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeUnicast");
            final int _cursorIndexOfNodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeIndex");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final EnOcean _result;
            // Only the first row is read. Without ORDER BY, SQLite decides which row comes first
            // when several match.
            if(_cursor.moveToFirst()) {
                final int _tmpNid;
                _tmpNid = _cursor.getInt(_cursorIndexOfNid);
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
                final int _tmpNodeUnicast;
                _tmpNodeUnicast = _cursor.getInt(_cursorIndexOfNodeUnicast);
                final int _tmpNodeIndex;
                _tmpNodeIndex = _cursor.getInt(_cursorIndexOfNodeIndex);
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                _result = new EnOcean(_tmpNid,_tmpName,_tmpPrivateKey,_tmpMacAddress,_tmpNodeUnicast,_tmpNodeIndex,_tmpActive);
            } else {
                _result = null;
            }
            return _result;
        }   finally {
            _cursor.close();
            // Unlike the Maybe variant, nothing uses the statement after this call returns, so it
            // goes back to the pool at once together with the cursor.
            _statement.release();
        }
    }

    // Blocking lookup by nid and MAC, returning null when there is no match. macAddress is bound
    // as a long, so the full value is compared.
    @Override
    public EnOcean selectAllByNidAndMacAddress(final int nid, final long macAddress) {
        final String _sql = "SELECT * FROM en_ocean WHERE nid=? AND macAddress=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, macAddress);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfNodeUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeUnicast");
            final int _cursorIndexOfNodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeIndex");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final EnOcean _result;
            // If several rows share this nid and MAC, only the first one SQLite returns is mapped.
            if(_cursor.moveToFirst()) {
                final int _tmpNid;
                _tmpNid = _cursor.getInt(_cursorIndexOfNid);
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
                final int _tmpNodeUnicast;
                _tmpNodeUnicast = _cursor.getInt(_cursorIndexOfNodeUnicast);
                final int _tmpNodeIndex;
                _tmpNodeIndex = _cursor.getInt(_cursorIndexOfNodeIndex);
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                _result = new EnOcean(_tmpNid,_tmpName,_tmpPrivateKey,_tmpMacAddress,_tmpNodeUnicast,_tmpNodeIndex,_tmpActive);
            } else {
                _result = null;
            }
            return _result;
        }   finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Blocking form of selectAllByNidAndNodeUnicast, with the same name ordering and an empty list
    // when nothing matches. Room rejects it on the main thread unless the database allows
    // main-thread queries.
    @Override
    public List<EnOcean> selectAllByNidAndNodeUnicastNotRx(final int nid, final int nodeUnicast) {
        final String _sql = "SELECT * FROM en_ocean WHERE nid=? AND nodeUnicast=? ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, nodeUnicast);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfNodeUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeUnicast");
            final int _cursorIndexOfNodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeIndex");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final List<EnOcean> _result = new ArrayList<EnOcean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final EnOcean _item;
                final int _tmpNid;
                _tmpNid = _cursor.getInt(_cursorIndexOfNid);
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
                final int _tmpNodeUnicast;
                _tmpNodeUnicast = _cursor.getInt(_cursorIndexOfNodeUnicast);
                final int _tmpNodeIndex;
                _tmpNodeIndex = _cursor.getInt(_cursorIndexOfNodeIndex);
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                _item = new EnOcean(_tmpNid,_tmpName,_tmpPrivateKey,_tmpMacAddress,_tmpNodeUnicast,_tmpNodeIndex,_tmpActive);
                _result.add(_item);
            }
            return _result;
        }   finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because every column is an int, long or String, none of which needs a type converter.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
