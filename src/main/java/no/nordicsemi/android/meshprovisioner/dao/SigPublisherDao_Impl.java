/*
 * Stores SigPublisher rows in the sig_publisher table of a Room database and reads them back,
 * selecting mostly by nid together with publishType or publishAddress. Writes go through an
 * insertion, an update or a deletion adapter, or through a shared DELETE statement, and each write
 * runs inside a transaction that commits only if the step finishes without throwing. The
 * subscriptions, controlZones and controlByZones lists are stored as JSON text and pass through
 * one MeshTypeConverters instance in both directions. Entity reads bind their arguments into a
 * pooled RoomSQLiteQuery, look up each column index once, and rebuild each row with the
 * 15-argument SigPublisher constructor followed by setId. Methods returning Maybe put off their
 * database work until subscription and run it on the subscriber's thread; the other methods run at
 * once on the calling thread and release their statement before returning.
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

import no.nordicsemi.android.meshprovisioner.table.SigPublisher;
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions;
import no.nordicsemi.android.meshprovisioner.utils.MeshTypeConverters;

/**
 * Implements SigPublisherDao over the single RoomDatabase given to the constructor. Every adapter
 * and shared statement is created once, bound to that database, and reused by all calls on this
 * instance, so the instance works only with that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SigPublisherDao_Impl implements SigPublisherDao {
    // Database that every statement runs on; it also owns the transactions each write opens and
    // the thread checks that the blocking methods perform.
    private final RoomDatabase __db;

    // Writes all 16 columns with INSERT OR REPLACE; insert and insertList share it, so a change to
    // the column list or to the binding order affects both.
    private final EntityInsertionAdapter<SigPublisher> __insertionAdapterOfSigPublisher;

    // One converter instance is shared by the two write adapters and by every entity reader, so
    // the JSON written for a list is read back by the matching converter method.
    private final MeshTypeConverters __meshTypeConverters = new MeshTypeConverters();

    // Deletes by id alone; no other field of the entity passed in is bound or compared.
    private final EntityDeletionOrUpdateAdapter<SigPublisher> __deletionAdapterOfSigPublisher;

    // Rewrites all 16 columns of the row whose id equals the entity's id, used by update.
    private final EntityDeletionOrUpdateAdapter<SigPublisher> __updateAdapterOfSigPublisher;

    // Reusable DELETE for one nid and publishAddress pair; acquire and release must stay paired
    // around each use so the next caller can reuse the compiled statement.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByNidPublishAddress;

    // Reusable unconditional DELETE used by deleteAll.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Reusable DELETE for one nid, used by deleteAllByNid.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

    // Only builds the adapter and statement objects here; Room compiles each SQL string later,
    // when the statement is first acquired for use.
    public SigPublisherDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Room calls createQuery to obtain the SQL and then bind once for each entity, filling the
        // ? slots from left to right.
        this.__insertionAdapterOfSigPublisher = new EntityInsertionAdapter<SigPublisher>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an entity whose id was never set is
                // stored with a fresh id when id is the table's integer primary key, while an id
                // such as 7 that already exists makes SQLite delete row 7 and insert the new
                // values in its place.
                return "INSERT OR REPLACE INTO `sig_publisher` (`id`,`publishId`,`publishAddress`,`publishType`,`image`,`imageType`,`name`,`nid`,`subscriptions`,`configId`,`configFlag`,`controlZones`,`controlByZones`,`controlPublishAddress`,`corridorSetting`,`hide`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SigPublisher value) {
                // The slot order must match the column list in createQuery: slot 1 is id, slot 9
                // is subscriptions, slot 16 is hide. Shifting one binding would write every later
                // value into the wrong column.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPublishId());
                stmt.bindLong(3, value.getPublishAddress());
                stmt.bindLong(4, value.getPublishType());
                // Nullable text is bound with bindNull, because bindString on a
                // SupportSQLiteStatement does not accept a null value.
                if (value.getImage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImage());
                }
                stmt.bindLong(6, value.getImageType());
                if (value.getName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getName());
                }
                // nid is the column that nearly every query and delete in this class filters on,
                // so its value decides which reads will return the row.
                stmt.bindLong(8, value.getNid());
                final String _tmp;
                // The subscription list becomes JSON text here; if the converter returns null the
                // column is stored as SQL NULL, which the NotNullDevice queries then exclude.
                _tmp = __meshTypeConverters.listSigSubscriptToJson(value.getSubscriptions());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }
                stmt.bindLong(10, value.getConfigId());
                stmt.bindLong(11, value.getConfigFlag());
                final String _tmp_1;
                // Both control-zone lists go through the same converter method, so columns 12 and
                // 13 share one JSON format and are read back by fromJsonToControlZone.
                _tmp_1 = __meshTypeConverters.listSigControlZoneToJson(value.getControlZones());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = __meshTypeConverters.listSigControlZoneToJson(value.getControlByZones());
                if (_tmp_2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_2);
                }
                stmt.bindLong(14, value.getControlPublishAddress());
                // corridorSetting is stored as plain text with no conversion, and null becomes SQL
                // NULL.
                if (value.getCorridorSetting() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCorridorSetting());
                }
                stmt.bindLong(16, value.getHide());
            }
        };
        // The deletion adapter shares EntityDeletionOrUpdateAdapter with the update adapter;
        // handle binds one entity, runs the statement and reports the number of rows affected.
        this.__deletionAdapterOfSigPublisher = new EntityDeletionOrUpdateAdapter<SigPublisher>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `sig_publisher` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SigPublisher value) {
                // A bean whose id matches no row deletes nothing and raises no error.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfSigPublisher = new EntityDeletionOrUpdateAdapter<SigPublisher>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation, such as a clash on a unique
                // column, throw out of handle, so update never marks its transaction successful
                // and the change is rolled back.
                return "UPDATE OR ABORT `sig_publisher` SET `id` = ?,`publishId` = ?,`publishAddress` = ?,`publishType` = ?,`image` = ?,`imageType` = ?,`name` = ?,`nid` = ?,`subscriptions` = ?,`configId` = ?,`configFlag` = ?,`controlZones` = ?,`controlByZones` = ?,`controlPublishAddress` = ?,`corridorSetting` = ?,`hide` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SigPublisher value) {
                // Slots 1 to 16 follow the insert adapter's order exactly; slot 17 supplies the
                // WHERE clause.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPublishId());
                stmt.bindLong(3, value.getPublishAddress());
                stmt.bindLong(4, value.getPublishType());
                if (value.getImage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImage());
                }
                stmt.bindLong(6, value.getImageType());
                if (value.getName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getName());
                }
                stmt.bindLong(8, value.getNid());
                final String _tmp;
                _tmp = __meshTypeConverters.listSigSubscriptToJson(value.getSubscriptions());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }
                stmt.bindLong(10, value.getConfigId());
                stmt.bindLong(11, value.getConfigFlag());
                final String _tmp_1;
                _tmp_1 = __meshTypeConverters.listSigControlZoneToJson(value.getControlZones());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = __meshTypeConverters.listSigControlZoneToJson(value.getControlByZones());
                if (_tmp_2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_2);
                }
                stmt.bindLong(14, value.getControlPublishAddress());
                if (value.getCorridorSetting() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCorridorSetting());
                }
                stmt.bindLong(16, value.getHide());
                // The WHERE clause uses the bean's current id, so the stored row with that id is
                // overwritten. If no row has that id, nothing changes and no error is raised.
                stmt.bindLong(17, value.getId());
            }
        };
        // Every row matching both nid and publishAddress is removed, not only the first.
        this.__preparedStmtOfDeleteByNidPublishAddress = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM sig_publisher WHERE nid = ? AND publishAddress=?";
                return _query;
            }
        };
        // Clears the whole table for every nid at once.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM sig_publisher";
                return _query;
            }
        };
        // Removes all rows of one nid, whatever their publishType or hide value.
        this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM sig_publisher WHERE nid=?";
                return _query;
            }
        };
    }

    // Runs nothing until subscribed; each subscription then inserts the bean in its own
    // transaction and emits the id that insertAndReturnId reports. This method never calls setId,
    // so the bean's own id field keeps its old value; callers that need the new id must take it
    // from the emitted Long.
    @Override
    public Maybe<Long> insert(final SigPublisher bean) {
        return Maybe.fromCallable(new Callable<Long>() {
            public Long call() throws Exception {
                // Opening a transaction here means that a failure in bind or insert leaves no
                // partial row behind.
                __db.beginTransaction();
                try {
                    // If this throws, setTransactionSuccessful is skipped, endTransaction in
                    // finally rolls back, and the exception reaches the subscriber through
                    // onError.
                    long _result = __insertionAdapterOfSigPublisher.insertAndReturnId(bean);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Inserts the whole list inside one transaction, so either every row is written or, if any row
    // fails to bind or insert, none is. An empty list commits an empty transaction and completes
    // normally.
    @Override
    public Maybe<Void> insertList(final List<SigPublisher> lists) {
        return Maybe.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each element goes through the same INSERT OR REPLACE, so two elements with
                    // the same nonzero id leave only the later one stored.
                    __insertionAdapterOfSigPublisher.insert(lists);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                // Returning null is how a Maybe of Void finishes: Maybe.fromCallable treats a null
                // result as completion without an item, so subscribers get onComplete and never
                // onSuccess.
                return null;
            }
        });
    }

    // Removes the row whose id equals the bean's id when subscribed. The row count that handle
    // returns is dropped, so the Maybe completes the same way whether one row or no row was
    // deleted.
    @Override
    public Maybe<Void> delete(final SigPublisher bean) {
        return Maybe.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfSigPublisher.handle(bean);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    // Rewrites the stored row that has the bean's id inside a transaction when subscribed; like
    // delete, it completes without an item and does not report how many rows changed.
    @Override
    public Maybe<Void> update(final SigPublisher bean) {
        return Maybe.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfSigPublisher.handle(bean);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    // Unlike the Maybe-returning writes, this runs on the calling thread at once. The shared
    // statement is bound before the transaction starts and released in finally after
    // endTransaction, so it goes back for reuse even if the delete throws.
    @Override
    public void deleteByNidPublishAddress(final int nid, final int publishAddress) {
        // Room's guard that throws if this blocking call is made from a coroutine context
        // inherited from a suspending transaction without holding that transaction's connection.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNidPublishAddress.acquire();
        // SQLite argument slots are 1-based, so nid fills the first ? and publishAddress the
        // second, matching their order in the SQL.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, nid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, publishAddress);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows; it is ignored here, so a
            // pair with no stored rows passes silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByNidPublishAddress.release(_stmt);
        }
    }

    // Empties the table on the calling thread inside a transaction; the statement has no
    // arguments, so it is only acquired, run and released.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // If the delete throws, the transaction rolls back and the table keeps all its rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Removes all rows for one nid on the calling thread. The statement's only argument is rebound
    // on each call, so values from an earlier call never carry over.
    @Override
    public void deleteAllByNid(final int nid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByNid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, nid);
        __db.beginTransaction();
        try {
            // For a nid with no rows this deletes nothing and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllByNid.release(_stmt);
        }
    }

    // Emits every row with this publishType and nid, sorted by name, and SQLite puts NULL names
    // before any text. The query object is acquired and bound now, at call time, but it only runs
    // when the Maybe is subscribed, and each subscription reruns it with the same arguments. No
    // match gives an empty list, which is emitted as an item rather than as completion.
    @Override
    public Maybe<List<SigPublisher>> selectAllByTypeAndNid(final int type, final int nid) {
        final String _sql = "SELECT * FROM sig_publisher WHERE publishType =? AND nid=? ORDER BY name";
        // Pooled query with two argument slots; the number passed must equal the count of ? in the
        // SQL, or binding the second value fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, nid);
        return Maybe.fromCallable(new Callable<List<SigPublisher>>() {
            @Override
            public List<SigPublisher> call() throws Exception {
                // Passing false asks DBUtil not to copy the rows into memory first, so the loop
                // reads straight from the live database cursor, which the finally block must
                // close.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are resolved by name once, before the loop, so a missing
                    // column throws before any row is built and the table's column order does not
                    // matter.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPublishId = CursorUtil.getColumnIndexOrThrow(_cursor, "publishId");
                    final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
                    final int _cursorIndexOfPublishType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishType");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
                    final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
                    final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
                    final int _cursorIndexOfConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "configFlag");
                    final int _cursorIndexOfControlZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlZones");
                    final int _cursorIndexOfControlByZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlByZones");
                    final int _cursorIndexOfControlPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPublishAddress");
                    final int _cursorIndexOfCorridorSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorSetting");
                    final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
                    // getCount makes the cursor count the matching rows, which is used to size the
                    // list up front.
                    final List<SigPublisher> _result = new ArrayList<SigPublisher>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SigPublisher _item;
                        final int _tmpPublishId;
                        _tmpPublishId = _cursor.getInt(_cursorIndexOfPublishId);
                        final int _tmpPublishAddress;
                        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
                        final int _tmpPublishType;
                        _tmpPublishType = _cursor.getInt(_cursorIndexOfPublishType);
                        final String _tmpImage;
                        // Text columns are checked with isNull before getString, so a SQL NULL
                        // comes back as a Java null rather than depending on how the cursor
                        // converts NULL.
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final int _tmpImageType;
                        _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpNid;
                        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                        final List<SigSubscriptions> _tmpSubscriptions;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfSubscriptions)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSubscriptions);
                        }
                        // The stored JSON, or null for a NULL column, is handed to the converter,
                        // and what a null or malformed string turns into is decided there.
                        _tmpSubscriptions = __meshTypeConverters.fromJsonToSigSubscriptions(_tmp);
                        final long _tmpConfigId;
                        // configId is the one numeric column read as a long, to match the long
                        // that the SigPublisher constructor takes for it.
                        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
                        final int _tmpConfigFlag;
                        _tmpConfigFlag = _cursor.getInt(_cursorIndexOfConfigFlag);
                        final List<SigPublisher.ControlZone> _tmpControlZones;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfControlZones)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfControlZones);
                        }
                        // controlZones and controlByZones are decoded by the same converter method
                        // they were encoded with, each from its own column.
                        _tmpControlZones = __meshTypeConverters.fromJsonToControlZone(_tmp_1);
                        final List<SigPublisher.ControlZone> _tmpControlByZones;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfControlByZones)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfControlByZones);
                        }
                        _tmpControlByZones = __meshTypeConverters.fromJsonToControlZone(_tmp_2);
                        final int _tmpControlPublishAddress;
                        _tmpControlPublishAddress = _cursor.getInt(_cursorIndexOfControlPublishAddress);
                        final String _tmpCorridorSetting;
                        if (_cursor.isNull(_cursorIndexOfCorridorSetting)) {
                            _tmpCorridorSetting = null;
                        } else {
                            _tmpCorridorSetting = _cursor.getString(_cursorIndexOfCorridorSetting);
                        }
                        final int _tmpHide;
                        _tmpHide = _cursor.getInt(_cursorIndexOfHide);
                        // The constructor receives every column except id, in the order of the
                        // SELECT * columns; the id is applied afterwards with setId, so the two
                        // steps together restore the full row.
                        _item = new SigPublisher(_tmpPublishId,_tmpPublishAddress,_tmpPublishType,_tmpImage,_tmpImageType,_tmpName,_tmpNid,_tmpSubscriptions,_tmpConfigId,_tmpConfigFlag,_tmpControlZones,_tmpControlByZones,_tmpControlPublishAddress,_tmpCorridorSetting,_tmpHide);
                        final int _tmpId;
                        // id is read with getInt although the write adapters bind it with
                        // bindLong.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    // Rows come back in the ORDER BY order, one SigPublisher per row.
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a converter or column lookup
                    // throws partway through the rows.
                    _cursor.close();
                }
            }

            // The pooled query goes back to Room only when this callable is garbage collected,
            // because the Maybe may be subscribed again and each run needs the bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Same result shape as selectAllByTypeAndNid, but keeps only rows whose hide column is exactly
    // 0; a row stored with hide 1, or any other nonzero value, is left out.
    @Override
    public Maybe<List<SigPublisher>> selectAllByTypeAndNidAndNoHide(final int type, final int nid) {
        final String _sql = "SELECT * FROM sig_publisher WHERE hide = 0 AND publishType =? AND nid=? ORDER BY name";
        // Two slots again: the literal 0 for hide is written into the SQL, so only type and nid
        // are bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, nid);
        return Maybe.fromCallable(new Callable<List<SigPublisher>>() {
            @Override
            public List<SigPublisher> call() throws Exception {
                // As in the other Maybe readers, this runs on whichever thread subscribes, so the
                // scheduler that the caller chooses decides where the database is read.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPublishId = CursorUtil.getColumnIndexOrThrow(_cursor, "publishId");
                    final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
                    final int _cursorIndexOfPublishType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishType");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
                    final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
                    final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
                    final int _cursorIndexOfConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "configFlag");
                    final int _cursorIndexOfControlZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlZones");
                    final int _cursorIndexOfControlByZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlByZones");
                    final int _cursorIndexOfControlPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPublishAddress");
                    final int _cursorIndexOfCorridorSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorSetting");
                    final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
                    // When every matching row is hidden, the loop body never runs and an empty
                    // list is emitted.
                    final List<SigPublisher> _result = new ArrayList<SigPublisher>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SigPublisher _item;
                        final int _tmpPublishId;
                        _tmpPublishId = _cursor.getInt(_cursorIndexOfPublishId);
                        final int _tmpPublishAddress;
                        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
                        final int _tmpPublishType;
                        _tmpPublishType = _cursor.getInt(_cursorIndexOfPublishType);
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final int _tmpImageType;
                        _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpNid;
                        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                        final List<SigSubscriptions> _tmpSubscriptions;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfSubscriptions)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSubscriptions);
                        }
                        // Subscriptions are decoded for each row even though the SQL filters only
                        // on hide, type and nid.
                        _tmpSubscriptions = __meshTypeConverters.fromJsonToSigSubscriptions(_tmp);
                        final long _tmpConfigId;
                        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
                        final int _tmpConfigFlag;
                        _tmpConfigFlag = _cursor.getInt(_cursorIndexOfConfigFlag);
                        final List<SigPublisher.ControlZone> _tmpControlZones;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfControlZones)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfControlZones);
                        }
                        _tmpControlZones = __meshTypeConverters.fromJsonToControlZone(_tmp_1);
                        final List<SigPublisher.ControlZone> _tmpControlByZones;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfControlByZones)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfControlByZones);
                        }
                        _tmpControlByZones = __meshTypeConverters.fromJsonToControlZone(_tmp_2);
                        final int _tmpControlPublishAddress;
                        _tmpControlPublishAddress = _cursor.getInt(_cursorIndexOfControlPublishAddress);
                        final String _tmpCorridorSetting;
                        if (_cursor.isNull(_cursorIndexOfCorridorSetting)) {
                            _tmpCorridorSetting = null;
                        } else {
                            _tmpCorridorSetting = _cursor.getString(_cursorIndexOfCorridorSetting);
                        }
                        final int _tmpHide;
                        _tmpHide = _cursor.getInt(_cursorIndexOfHide);
                        // hide is still read into the object, so every item in this result carries
                        // 0 in that field.
                        _item = new SigPublisher(_tmpPublishId,_tmpPublishAddress,_tmpPublishType,_tmpImage,_tmpImageType,_tmpName,_tmpNid,_tmpSubscriptions,_tmpConfigId,_tmpConfigFlag,_tmpControlZones,_tmpControlByZones,_tmpControlPublishAddress,_tmpCorridorSetting,_tmpHide);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Same release rule as the other Maybe readers: the statement lives as long as the
                // callable that may run it again.
                _statement.release();
            }
        });
    }

    // Blocking counterpart of selectAllByTypeAndNid, using the same SQL and row mapping, but it
    // runs immediately on the calling thread and returns the list itself; Room's query path
    // rejects main-thread calls unless the database was built to allow them.
    @Override
    public List<SigPublisher> selectAllByTypeAndNidNotRx(final int type, final int nid) {
        final String _sql = "SELECT * FROM sig_publisher WHERE publishType =? AND nid=? ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, nid);
        // Checked only in the blocking readers; the Maybe readers run inside a callable and skip
        // this guard.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPublishId = CursorUtil.getColumnIndexOrThrow(_cursor, "publishId");
            final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
            final int _cursorIndexOfPublishType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishType");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
            final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
            final int _cursorIndexOfConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "configFlag");
            final int _cursorIndexOfControlZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlZones");
            final int _cursorIndexOfControlByZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlByZones");
            final int _cursorIndexOfControlPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPublishAddress");
            final int _cursorIndexOfCorridorSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorSetting");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            // An empty match returns an empty list, never null.
            final List<SigPublisher> _result = new ArrayList<SigPublisher>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SigPublisher _item;
                final int _tmpPublishId;
                _tmpPublishId = _cursor.getInt(_cursorIndexOfPublishId);
                final int _tmpPublishAddress;
                _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
                final int _tmpPublishType;
                _tmpPublishType = _cursor.getInt(_cursorIndexOfPublishType);
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final int _tmpImageType;
                _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpNid;
                _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                final List<SigSubscriptions> _tmpSubscriptions;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSubscriptions)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSubscriptions);
                }
                // A NULL subscriptions column reaches the converter as null, just as in the Maybe
                // readers.
                _tmpSubscriptions = __meshTypeConverters.fromJsonToSigSubscriptions(_tmp);
                final long _tmpConfigId;
                _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
                final int _tmpConfigFlag;
                _tmpConfigFlag = _cursor.getInt(_cursorIndexOfConfigFlag);
                final List<SigPublisher.ControlZone> _tmpControlZones;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfControlZones)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfControlZones);
                }
                _tmpControlZones = __meshTypeConverters.fromJsonToControlZone(_tmp_1);
                final List<SigPublisher.ControlZone> _tmpControlByZones;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfControlByZones)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfControlByZones);
                }
                _tmpControlByZones = __meshTypeConverters.fromJsonToControlZone(_tmp_2);
                final int _tmpControlPublishAddress;
                _tmpControlPublishAddress = _cursor.getInt(_cursorIndexOfControlPublishAddress);
                final String _tmpCorridorSetting;
                if (_cursor.isNull(_cursorIndexOfCorridorSetting)) {
                    _tmpCorridorSetting = null;
                } else {
                    _tmpCorridorSetting = _cursor.getString(_cursorIndexOfCorridorSetting);
                }
                final int _tmpHide;
                _tmpHide = _cursor.getInt(_cursorIndexOfHide);
                // Constructor arguments follow the same order as in every other reader, so a
                // change to the constructor must be made in every reader.
                _item = new SigPublisher(_tmpPublishId,_tmpPublishAddress,_tmpPublishType,_tmpImage,_tmpImageType,_tmpName,_tmpNid,_tmpSubscriptions,_tmpConfigId,_tmpConfigFlag,_tmpControlZones,_tmpControlByZones,_tmpControlPublishAddress,_tmpCorridorSetting,_tmpHide);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            // The list is returned before the finally block runs, and the rows in it are already
            // fully built Java objects.
            return _result;
        } finally {
            _cursor.close();
            // The pooled query is released right after the cursor is closed, so it must not be
            // used again once this method returns.
            _statement.release();
        }
    }

    // Returns, on the calling thread, rows of publishType 2 or 3 for one nid, ordered by name; the
    // two type values are fixed in the SQL, so only nid is bound.
    @Override
    public List<SigPublisher> selectGroupOrEmergencyAndNid(final int nid) {
        // The parentheses keep the OR inside the type test; without them AND would bind tighter,
        // and every publishType 3 row of any nid would match.
        final String _sql = "SELECT * FROM sig_publisher WHERE (publishType = 2 or publishType = 3) AND nid=? ORDER BY name";
        // One argument slot for the single ? that nid fills.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        __db.assertNotSuspendingTransaction();
        // The cursor is opened directly on the calling thread, because this method returns a plain
        // List rather than a Maybe.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPublishId = CursorUtil.getColumnIndexOrThrow(_cursor, "publishId");
            final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
            final int _cursorIndexOfPublishType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishType");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
            final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
            final int _cursorIndexOfConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "configFlag");
            final int _cursorIndexOfControlZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlZones");
            final int _cursorIndexOfControlByZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlByZones");
            final int _cursorIndexOfControlPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPublishAddress");
            final int _cursorIndexOfCorridorSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorSetting");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            // The list holds exactly the rows matching either type for this nid, sorted by name,
            // so rows of the two types are mixed together.
            final List<SigPublisher> _result = new ArrayList<SigPublisher>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SigPublisher _item;
                final int _tmpPublishId;
                _tmpPublishId = _cursor.getInt(_cursorIndexOfPublishId);
                final int _tmpPublishAddress;
                _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
                final int _tmpPublishType;
                _tmpPublishType = _cursor.getInt(_cursorIndexOfPublishType);
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final int _tmpImageType;
                _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpNid;
                _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                final List<SigSubscriptions> _tmpSubscriptions;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSubscriptions)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSubscriptions);
                }
                // Decoding goes through the same converter instance used by the writes, so a JSON
                // format change there affects this reader too.
                _tmpSubscriptions = __meshTypeConverters.fromJsonToSigSubscriptions(_tmp);
                final long _tmpConfigId;
                _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
                final int _tmpConfigFlag;
                _tmpConfigFlag = _cursor.getInt(_cursorIndexOfConfigFlag);
                final List<SigPublisher.ControlZone> _tmpControlZones;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfControlZones)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfControlZones);
                }
                _tmpControlZones = __meshTypeConverters.fromJsonToControlZone(_tmp_1);
                final List<SigPublisher.ControlZone> _tmpControlByZones;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfControlByZones)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfControlByZones);
                }
                _tmpControlByZones = __meshTypeConverters.fromJsonToControlZone(_tmp_2);
                final int _tmpControlPublishAddress;
                _tmpControlPublishAddress = _cursor.getInt(_cursorIndexOfControlPublishAddress);
                final String _tmpCorridorSetting;
                if (_cursor.isNull(_cursorIndexOfCorridorSetting)) {
                    _tmpCorridorSetting = null;
                } else {
                    _tmpCorridorSetting = _cursor.getString(_cursorIndexOfCorridorSetting);
                }
                final int _tmpHide;
                _tmpHide = _cursor.getInt(_cursorIndexOfHide);
                _item = new SigPublisher(_tmpPublishId,_tmpPublishAddress,_tmpPublishType,_tmpImage,_tmpImageType,_tmpName,_tmpNid,_tmpSubscriptions,_tmpConfigId,_tmpConfigFlag,_tmpControlZones,_tmpControlByZones,_tmpControlPublishAddress,_tmpCorridorSetting,_tmpHide);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            // No match gives an empty list.
            return _result;
        } finally {
            _cursor.close();
            // Released in finally, so an exception while reading still returns the query object to
            // the pool.
            _statement.release();
        }
    }

    // Like selectAllByTypeAndNidNotRx, but leaves out rows whose subscriptions column is NULL, the
    // empty string or exactly the text []. For example, a row storing [] for an empty list is
    // skipped, while one storing a one-element JSON array is returned.
    @Override
    public List<SigPublisher> selectAllByTypeAndNidAndNotNullDeviceNoRx(final int type,
                                                                        final int nid) {
        // The filter compares raw stored text, so it depends on an empty list being written
        // exactly as [] and on a missing list being NULL or empty.
        final String _sql = "SELECT * FROM sig_publisher WHERE publishType =? AND nid=? AND subscriptions IS NOT NULL AND subscriptions <>'' AND subscriptions <>'[]' ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, nid);
        // Same blocking-call guard as the other plain-List readers.
        __db.assertNotSuspendingTransaction();
        // The cursor only contains rows that passed the subscriptions filter, so the loop needs no
        // check of its own.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPublishId = CursorUtil.getColumnIndexOrThrow(_cursor, "publishId");
            final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
            final int _cursorIndexOfPublishType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishType");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
            final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
            final int _cursorIndexOfConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "configFlag");
            final int _cursorIndexOfControlZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlZones");
            final int _cursorIndexOfControlByZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlByZones");
            final int _cursorIndexOfControlPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPublishAddress");
            final int _cursorIndexOfCorridorSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorSetting");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            // The size comes from the filtered cursor, which matches what
            // selectCountByTypeAndNidAndNotNullDevice counts for the same arguments.
            final List<SigPublisher> _result = new ArrayList<SigPublisher>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SigPublisher _item;
                final int _tmpPublishId;
                _tmpPublishId = _cursor.getInt(_cursorIndexOfPublishId);
                final int _tmpPublishAddress;
                _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
                final int _tmpPublishType;
                _tmpPublishType = _cursor.getInt(_cursorIndexOfPublishType);
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final int _tmpImageType;
                _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpNid;
                _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                final List<SigSubscriptions> _tmpSubscriptions;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSubscriptions)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSubscriptions);
                }
                // Every row that reaches this point has non-empty JSON stored, so the converter
                // gets text for each of them.
                _tmpSubscriptions = __meshTypeConverters.fromJsonToSigSubscriptions(_tmp);
                final long _tmpConfigId;
                _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
                final int _tmpConfigFlag;
                _tmpConfigFlag = _cursor.getInt(_cursorIndexOfConfigFlag);
                final List<SigPublisher.ControlZone> _tmpControlZones;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfControlZones)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfControlZones);
                }
                _tmpControlZones = __meshTypeConverters.fromJsonToControlZone(_tmp_1);
                final List<SigPublisher.ControlZone> _tmpControlByZones;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfControlByZones)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfControlByZones);
                }
                _tmpControlByZones = __meshTypeConverters.fromJsonToControlZone(_tmp_2);
                final int _tmpControlPublishAddress;
                _tmpControlPublishAddress = _cursor.getInt(_cursorIndexOfControlPublishAddress);
                final String _tmpCorridorSetting;
                if (_cursor.isNull(_cursorIndexOfCorridorSetting)) {
                    _tmpCorridorSetting = null;
                } else {
                    _tmpCorridorSetting = _cursor.getString(_cursorIndexOfCorridorSetting);
                }
                final int _tmpHide;
                _tmpHide = _cursor.getInt(_cursorIndexOfHide);
                _item = new SigPublisher(_tmpPublishId,_tmpPublishAddress,_tmpPublishType,_tmpImage,_tmpImageType,_tmpName,_tmpNid,_tmpSubscriptions,_tmpConfigId,_tmpConfigFlag,_tmpControlZones,_tmpControlByZones,_tmpControlPublishAddress,_tmpCorridorSetting,_tmpHide);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            // Rows come back in name order, without the rows that have no subscriptions.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Emits rows for one nid whose publishType is below 3, so types 0, 1 and 2 and any negative
    // type, ordered by publishType rather than by name. Rows that share a type come back in no
    // fixed order, and type 3, which selectGroupOrEmergencyAndNid includes, is left out.
    @Override
    public Maybe<List<SigPublisher>> selectAllByNidLightOrderByType(final int nid) {
        final String _sql = "SELECT * FROM sig_publisher WHERE  nid=? AND publishType < 3 ORDER BY publishType";
        // A single slot, since the bound 3 is written into the SQL as a literal.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        // Work starts only on subscription, like the other Maybe readers, and an empty match emits
        // an empty list.
        return Maybe.fromCallable(new Callable<List<SigPublisher>>() {
            @Override
            public List<SigPublisher> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPublishId = CursorUtil.getColumnIndexOrThrow(_cursor, "publishId");
                    final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
                    final int _cursorIndexOfPublishType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishType");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
                    final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
                    final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
                    final int _cursorIndexOfConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "configFlag");
                    final int _cursorIndexOfControlZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlZones");
                    final int _cursorIndexOfControlByZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlByZones");
                    final int _cursorIndexOfControlPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPublishAddress");
                    final int _cursorIndexOfCorridorSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorSetting");
                    final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
                    // Sized from the cursor's row count before any row is read.
                    final List<SigPublisher> _result = new ArrayList<SigPublisher>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SigPublisher _item;
                        final int _tmpPublishId;
                        _tmpPublishId = _cursor.getInt(_cursorIndexOfPublishId);
                        final int _tmpPublishAddress;
                        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
                        final int _tmpPublishType;
                        _tmpPublishType = _cursor.getInt(_cursorIndexOfPublishType);
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final int _tmpImageType;
                        _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpNid;
                        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                        final List<SigSubscriptions> _tmpSubscriptions;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfSubscriptions)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSubscriptions);
                        }
                        // Each row is decoded in full even though callers of this query may only
                        // need its type ordering.
                        _tmpSubscriptions = __meshTypeConverters.fromJsonToSigSubscriptions(_tmp);
                        final long _tmpConfigId;
                        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
                        final int _tmpConfigFlag;
                        _tmpConfigFlag = _cursor.getInt(_cursorIndexOfConfigFlag);
                        final List<SigPublisher.ControlZone> _tmpControlZones;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfControlZones)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfControlZones);
                        }
                        _tmpControlZones = __meshTypeConverters.fromJsonToControlZone(_tmp_1);
                        final List<SigPublisher.ControlZone> _tmpControlByZones;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfControlByZones)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfControlByZones);
                        }
                        _tmpControlByZones = __meshTypeConverters.fromJsonToControlZone(_tmp_2);
                        final int _tmpControlPublishAddress;
                        _tmpControlPublishAddress = _cursor.getInt(_cursorIndexOfControlPublishAddress);
                        final String _tmpCorridorSetting;
                        if (_cursor.isNull(_cursorIndexOfCorridorSetting)) {
                            _tmpCorridorSetting = null;
                        } else {
                            _tmpCorridorSetting = _cursor.getString(_cursorIndexOfCorridorSetting);
                        }
                        final int _tmpHide;
                        _tmpHide = _cursor.getInt(_cursorIndexOfHide);
                        // The constructor call and setId follow the same two-step pattern as in
                        // the other readers.
                        _item = new SigPublisher(_tmpPublishId,_tmpPublishAddress,_tmpPublishType,_tmpImage,_tmpImageType,_tmpName,_tmpNid,_tmpSubscriptions,_tmpConfigId,_tmpConfigFlag,_tmpControlZones,_tmpControlByZones,_tmpControlPublishAddress,_tmpCorridorSetting,_tmpHide);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    // The list is in ascending publishType order, for example all type 0 rows,
                    // then type 1, then type 2.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Keeps the bound nid available for every later subscription until the callable is
                // collected.
                _statement.release();
            }
        });
    }

    // Returns COUNT(*) of the rows stored for nid; for example rows with ids 4, 9 and 12 under nid
    // 1 give 3, not 12. Runs on the calling thread.
    @Override
    public Long selectLastId(final int nid) {
        final String _sql = "SELECT COUNT(*) FROM sig_publisher WHERE nid=?";
        // One slot for the nid.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        __db.assertNotSuspendingTransaction();
        // COUNT(*) always produces exactly one row, so moveToFirst succeeds and column 0 holds a
        // number, 0 when nid has no rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            // The null branches cover a cursor with no row or a NULL column, neither of which this
            // COUNT query produces.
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

    // Counts rows that match both type and nid on the calling thread; a pair with no rows gives 0
    // rather than null, because COUNT still returns a row.
    @Override
    public Long selectCountByTypeAndNid(final int type, final int nid) {
        final String _sql = "SELECT Count(*) FROM sig_publisher WHERE publishType =? AND nid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Type fills the first ? and nid the second, in the order they appear in the WHERE clause.
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, nid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            // The single aggregate row is read from column 0, since the statement selects no other
            // column.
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

    // Counts with the same filter as selectAllByTypeAndNidAndNotNullDeviceNoRx, so the result
    // equals that list's size when no write happens between the two calls.
    @Override
    public Long selectCountByTypeAndNidAndNotNullDevice(final int type, final int nid) {
        // The same text comparisons against NULL, the empty string and [] decide which rows are
        // counted.
        final String _sql = "SELECT Count(*) FROM sig_publisher WHERE publishType =? AND nid=? AND subscriptions IS NOT NULL AND subscriptions <>'' AND subscriptions <>'[]'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, nid);
        __db.assertNotSuspendingTransaction();
        // Runs at once on the calling thread, like the other count queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            // COUNT returns one row here too, so the result is 0 or more and does not come back
            // null.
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

    // Emits the first row with this nid and publishAddress, or completes without an item when
    // there is none, because a null result makes Maybe.fromCallable complete empty. If several
    // rows share the pair, which one comes first is not fixed, since the SQL has no ORDER BY.
    @Override
    public Maybe<SigPublisher> selectByRoomId(final int nid, final int publishAddress) {
        final String _sql = "SELECT * FROM sig_publisher WHERE nid=? AND publishAddress = ?";
        // nid binds first and publishAddress second, the reverse of selectNameByPublishAddress's
        // parameter order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, publishAddress);
        return Maybe.fromCallable(new Callable<SigPublisher>() {
            @Override
            public SigPublisher call() throws Exception {
                // Opened on the subscriber's thread when the Maybe runs, not when this method is
                // called.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPublishId = CursorUtil.getColumnIndexOrThrow(_cursor, "publishId");
                    final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
                    final int _cursorIndexOfPublishType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishType");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
                    final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
                    final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
                    final int _cursorIndexOfConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "configFlag");
                    final int _cursorIndexOfControlZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlZones");
                    final int _cursorIndexOfControlByZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlByZones");
                    final int _cursorIndexOfControlPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPublishAddress");
                    final int _cursorIndexOfCorridorSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorSetting");
                    final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
                    // A single result instead of a list, so only the first cursor row is ever
                    // read.
                    final SigPublisher _result;
                    // moveToFirst returns false on an empty cursor, which sends control to the
                    // null branch.
                    if(_cursor.moveToFirst()) {
                        final int _tmpPublishId;
                        _tmpPublishId = _cursor.getInt(_cursorIndexOfPublishId);
                        final int _tmpPublishAddress;
                        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
                        final int _tmpPublishType;
                        _tmpPublishType = _cursor.getInt(_cursorIndexOfPublishType);
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        final int _tmpImageType;
                        _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpNid;
                        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                        final List<SigSubscriptions> _tmpSubscriptions;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfSubscriptions)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSubscriptions);
                        }
                        _tmpSubscriptions = __meshTypeConverters.fromJsonToSigSubscriptions(_tmp);
                        final long _tmpConfigId;
                        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
                        final int _tmpConfigFlag;
                        _tmpConfigFlag = _cursor.getInt(_cursorIndexOfConfigFlag);
                        final List<SigPublisher.ControlZone> _tmpControlZones;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfControlZones)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfControlZones);
                        }
                        _tmpControlZones = __meshTypeConverters.fromJsonToControlZone(_tmp_1);
                        final List<SigPublisher.ControlZone> _tmpControlByZones;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfControlByZones)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfControlByZones);
                        }
                        _tmpControlByZones = __meshTypeConverters.fromJsonToControlZone(_tmp_2);
                        final int _tmpControlPublishAddress;
                        _tmpControlPublishAddress = _cursor.getInt(_cursorIndexOfControlPublishAddress);
                        final String _tmpCorridorSetting;
                        if (_cursor.isNull(_cursorIndexOfCorridorSetting)) {
                            _tmpCorridorSetting = null;
                        } else {
                            _tmpCorridorSetting = _cursor.getString(_cursorIndexOfCorridorSetting);
                        }
                        final int _tmpHide;
                        _tmpHide = _cursor.getInt(_cursorIndexOfHide);
                        // The same mapping as the list readers, applied to one row only.
                        _result = new SigPublisher(_tmpPublishId,_tmpPublishAddress,_tmpPublishType,_tmpImage,_tmpImageType,_tmpName,_tmpNid,_tmpSubscriptions,_tmpConfigId,_tmpConfigFlag,_tmpControlZones,_tmpControlByZones,_tmpControlPublishAddress,_tmpCorridorSetting,_tmpHide);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                    } else {
                        // This null becomes an empty completion of the Maybe rather than an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released on garbage collection like the other Maybe readers, so repeated
                // subscriptions reuse the same bound arguments.
                _statement.release();
            }
        });
    }

    // Returns only the name column of the first row with this publishAddress and nid, on the
    // calling thread. A null result can mean that no row matches or that the row's name is NULL,
    // and callers cannot tell which.
    @Override
    public String selectNameByPublishAddress(final int publishAddress, final int nid) {
        final String _sql = "SELECT name FROM sig_publisher WHERE publishAddress = ? AND nid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // publishAddress fills the first slot here, matching this method's parameter order and the
        // order of the SQL's placeholders.
        _statement.bindLong(_argIndex, publishAddress);
        _argIndex = 2;
        _statement.bindLong(_argIndex, nid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // With several matching rows, which name comes first is not fixed, because the SQL has
            // no ORDER BY.
            if(_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    // Column 0 is the only selected column, so no index lookup by name is needed.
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

    // Returns every row for one nid, of any publishType and hide value, sorted by name, on the
    // calling thread.
    @Override
    public List<SigPublisher> selectSigPublisherByNid(final int nid) {
        // The nid test is the only filter, so hidden rows and rows of every type are included.
        final String _sql = "SELECT * FROM sig_publisher WHERE  nid=? ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        __db.assertNotSuspendingTransaction();
        // The pooled query is bound before the guard runs, and the cursor is opened immediately
        // afterwards.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPublishId = CursorUtil.getColumnIndexOrThrow(_cursor, "publishId");
            final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
            final int _cursorIndexOfPublishType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishType");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
            final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
            final int _cursorIndexOfConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "configFlag");
            final int _cursorIndexOfControlZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlZones");
            final int _cursorIndexOfControlByZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlByZones");
            final int _cursorIndexOfControlPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPublishAddress");
            final int _cursorIndexOfCorridorSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorSetting");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            // Sized from the row count of the nid-only result.
            final List<SigPublisher> _result = new ArrayList<SigPublisher>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SigPublisher _item;
                final int _tmpPublishId;
                _tmpPublishId = _cursor.getInt(_cursorIndexOfPublishId);
                final int _tmpPublishAddress;
                _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
                final int _tmpPublishType;
                _tmpPublishType = _cursor.getInt(_cursorIndexOfPublishType);
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final int _tmpImageType;
                _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpNid;
                _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                final List<SigSubscriptions> _tmpSubscriptions;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSubscriptions)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSubscriptions);
                }
                // Subscriptions are decoded for each row, including rows whose column is NULL,
                // which reach the converter as null.
                _tmpSubscriptions = __meshTypeConverters.fromJsonToSigSubscriptions(_tmp);
                final long _tmpConfigId;
                _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
                final int _tmpConfigFlag;
                _tmpConfigFlag = _cursor.getInt(_cursorIndexOfConfigFlag);
                final List<SigPublisher.ControlZone> _tmpControlZones;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfControlZones)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfControlZones);
                }
                _tmpControlZones = __meshTypeConverters.fromJsonToControlZone(_tmp_1);
                final List<SigPublisher.ControlZone> _tmpControlByZones;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfControlByZones)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfControlByZones);
                }
                _tmpControlByZones = __meshTypeConverters.fromJsonToControlZone(_tmp_2);
                final int _tmpControlPublishAddress;
                _tmpControlPublishAddress = _cursor.getInt(_cursorIndexOfControlPublishAddress);
                final String _tmpCorridorSetting;
                if (_cursor.isNull(_cursorIndexOfCorridorSetting)) {
                    _tmpCorridorSetting = null;
                } else {
                    _tmpCorridorSetting = _cursor.getString(_cursorIndexOfCorridorSetting);
                }
                final int _tmpHide;
                _tmpHide = _cursor.getInt(_cursorIndexOfHide);
                // Built the same way as in the other list readers, so a change to the constructor
                // must be made here as well.
                _item = new SigPublisher(_tmpPublishId,_tmpPublishAddress,_tmpPublishType,_tmpImage,_tmpImageType,_tmpName,_tmpNid,_tmpSubscriptions,_tmpConfigId,_tmpConfigFlag,_tmpControlZones,_tmpControlByZones,_tmpControlPublishAddress,_tmpCorridorSetting,_tmpHide);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            // No rows for the nid gives an empty list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the largest publishAddress stored for nid, on the calling thread; for example
    // addresses 3, 8 and 5 give 8.
    @Override
    public int selectMaxPublishAddressByNid(final int nid) {
        // max() always yields exactly one row; when nid has no rows its value is NULL.
        final String _sql = "SELECT max(publishAddress) FROM sig_publisher WHERE nid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        __db.assertNotSuspendingTransaction();
        // The cursor holds the single aggregate row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // There is no isNull check, so for a NULL max the result is whatever the cursor's
                // getInt returns for NULL; the else branch that returns 0 is only reached by a
                // cursor with no row at all.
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

    // Blocking form of selectByRoomId with the same SQL and the same first-row rule; it returns
    // null directly when no row matches instead of completing an empty Maybe.
    @Override
    public SigPublisher selectByNidAndRoomId(final int nid, final int publishAddress) {
        final String _sql = "SELECT * FROM sig_publisher WHERE nid=? AND publishAddress = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, publishAddress);
        __db.assertNotSuspendingTransaction();
        // Opened at once on the calling thread, after the blocking-call guard.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPublishId = CursorUtil.getColumnIndexOrThrow(_cursor, "publishId");
            final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
            final int _cursorIndexOfPublishType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishType");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
            final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
            final int _cursorIndexOfConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "configFlag");
            final int _cursorIndexOfControlZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlZones");
            final int _cursorIndexOfControlByZones = CursorUtil.getColumnIndexOrThrow(_cursor, "controlByZones");
            final int _cursorIndexOfControlPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "controlPublishAddress");
            final int _cursorIndexOfCorridorSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorSetting");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            // Holds either the mapped first row or null.
            final SigPublisher _result;
            // Only the first row is mapped; any further rows with the same pair are ignored.
            if(_cursor.moveToFirst()) {
                final int _tmpPublishId;
                _tmpPublishId = _cursor.getInt(_cursorIndexOfPublishId);
                final int _tmpPublishAddress;
                _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
                final int _tmpPublishType;
                _tmpPublishType = _cursor.getInt(_cursorIndexOfPublishType);
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final int _tmpImageType;
                _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpNid;
                _tmpNid = _cursor.getInt(_cursorIndexOfNid);
                final List<SigSubscriptions> _tmpSubscriptions;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSubscriptions)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSubscriptions);
                }
                _tmpSubscriptions = __meshTypeConverters.fromJsonToSigSubscriptions(_tmp);
                final long _tmpConfigId;
                _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
                final int _tmpConfigFlag;
                _tmpConfigFlag = _cursor.getInt(_cursorIndexOfConfigFlag);
                final List<SigPublisher.ControlZone> _tmpControlZones;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfControlZones)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfControlZones);
                }
                _tmpControlZones = __meshTypeConverters.fromJsonToControlZone(_tmp_1);
                final List<SigPublisher.ControlZone> _tmpControlByZones;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfControlByZones)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfControlByZones);
                }
                _tmpControlByZones = __meshTypeConverters.fromJsonToControlZone(_tmp_2);
                final int _tmpControlPublishAddress;
                _tmpControlPublishAddress = _cursor.getInt(_cursorIndexOfControlPublishAddress);
                final String _tmpCorridorSetting;
                if (_cursor.isNull(_cursorIndexOfCorridorSetting)) {
                    _tmpCorridorSetting = null;
                } else {
                    _tmpCorridorSetting = _cursor.getString(_cursorIndexOfCorridorSetting);
                }
                final int _tmpHide;
                _tmpHide = _cursor.getInt(_cursorIndexOfHide);
                // Uses the same constructor-then-setId sequence as every other entity reader.
                _result = new SigPublisher(_tmpPublishId,_tmpPublishAddress,_tmpPublishType,_tmpImage,_tmpImageType,_tmpName,_tmpNid,_tmpSubscriptions,_tmpConfigId,_tmpConfigFlag,_tmpControlZones,_tmpControlByZones,_tmpControlPublishAddress,_tmpCorridorSetting,_tmpHide);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                // Null here means that no row has this nid and publishAddress.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released in finally, after the cursor is closed, whether the method returns a row,
            // null or an exception.
            _statement.release();
        }
    }

    // Returns an empty list, so Room is asked to supply no type converters from outside;
    // MeshTypeConverters is created directly by the field initializer.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
