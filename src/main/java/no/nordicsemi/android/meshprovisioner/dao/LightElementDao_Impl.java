/*
 * Maps rows of the light_element table to LightElement objects and back, using Room's adapters,
 * shared statements and pooled queries on one RoomDatabase. The constructor only builds objects
 * holding SQL text; each statement is compiled when first acquired and then reused by later calls.
 * The whole-bean writes return RxJava Maybe objects whose work runs only when subscribed, while
 * the targeted column updates, deletes and most reads run at once on the calling thread and return
 * plain values. Each writer wraps its statement in begin, mark-successful and end transaction
 * calls, and every reader closes its cursor and releases its query in a finally block. Readers
 * copy columns into the LightElement constructor and then set productType and id through setters,
 * and the joined readers pair each row with an optional LightElementExt read from
 * light_element_extend.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import java.util.List;
import java.util.concurrent.Callable;

import no.nordicsemi.android.meshprovisioner.table.LightElement;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import no.nordicsemi.android.meshprovisioner.table.LightElementExt;
import no.nordicsemi.android.meshprovisioner.table.LightElementExtVo;
import java.util.Collections;

/**
 * Room implementation of the light element data access object. It prepares the insert, delete,
 * update and shared statements, and changes on/off, lightness and colour temperature values.
 */
public final class LightElementDao_Impl implements LightElementDao {
    /**
     * Every adapter, shared statement and query in this class is built on this one database
     * object, and each write begins, marks and ends its transaction on it. A transaction that is
     * opened on another object does not cover the statements run here.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole LightElement beans with INSERT OR REPLACE. If a new row clashes with an
     * existing row on a unique or primary key, SQLite deletes the old row and stores the new one
     * in its place, so the insert does not fail.
     */
    private final EntityInsertionAdapter<LightElement> __insertionAdapterOfLightElement;

    /**
     * Deletes a row by id alone. Every other field of the bean passed in is ignored, so a bean
     * that holds only the right id is enough to remove the row.
     */
    private final EntityDeletionOrUpdateAdapter<LightElement> __deletionAdapterOfLightElement;

    /**
     * Rewrites all 45 columns of the row whose id equals the bean's id. Its bind fills 46
     * positions, and the last one repeats the id for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<LightElement> __updateAdapterOfLightElement;

    /**
     * Sets onOff only on rows that match both nid and roomId. Its _1 twin below drops the roomId
     * filter and touches every row with the given nid.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateOnOff;

    /**
     * Sets onOff on every row with the given nid, whatever roomId or customRoomId those rows hold.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateOnOff_1;

    /**
     * Sets lightness on rows that match both nid and roomId. The SQL differs from the _1 variant
     * only by the extra roomId condition.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLight;

    /**
     * Sets lightness on every row with the given nid. It takes two placeholders, lightness first
     * and nid second.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLight_1;

    /**
     * Sets cct on rows that match both nid and roomId. It leaves duv untouched, unlike the CctDuv
     * statements.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCct;

    /**
     * Sets cct on every row with the given nid, leaving duv and all other columns as they were.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCct_1;

    /**
     * Writes cct and duv together on rows that match nid and roomId, so both values change in one
     * statement and one transaction.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCctDuv;

    /**
     * Writes cct and duv on every row with the given nid, in a single statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCctDuv_1;

    /**
     * Targets a single element by the pair nid and unicast. It writes onOff, lightness and cct,
     * and sets hasSetRGB to a literal 0.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLightnessCct;

    /**
     * Same target and columns as the previous statement, plus duv. Its placeholders run one
     * position longer.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLightnessCct_1;

    /**
     * Writes the four colour channels and hasSetRGB for the element that matches nid and unicast.
     * hasSetRGB takes its value from the caller here instead of a literal.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateRGBW;

    /**
     * Sets onOff on the row with a given id. Because it filters on id alone, it changes at most
     * the one row that has that id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateOnOffById;

    /**
     * Sets onOff on every row with a given unicast, with no nid filter, so rows with the same
     * unicast under different nid values all change.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateOnOffByUnicast;

    /**
     * Sets cct on the row with a given id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCctById;

    /**
     * Sets lightness on the row with a given id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLightById;

    /**
     * Deletes every row in light_element, for all nid values, in one statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Deletes only the rows whose nid matches the argument, and leaves rows with other nid values
     * in place.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

    /**
     * Builds the three entity adapters and seventeen shared statements. Each one returns its SQL
     * from createQuery and compiles it lazily when first acquired, so constructing the DAO runs no
     * SQL and cannot fail on a schema mismatch. Errors of that kind appear only on first use.
     */
    public LightElementDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery and bind must agree position by position. The adapter compiles the string
        // once and then calls bind for each bean before executing.
        this.__insertionAdapterOfLightElement = new EntityInsertionAdapter<LightElement>(__db) {
            @Override
            public String createQuery() {
                // The 45 placeholders follow the column list in order, and bind below fills them
                // by those positions. Moving a column in this string without moving its bind call
                // would store values in the wrong column, and nothing would fail at run time
                // because every numeric column is bound with bindLong. The id placeholder is
                // wrapped in nullif(?, 0), so an id of 0 reaches the table as NULL instead of 0.
                return "INSERT OR REPLACE INTO `light_element` (`hasCCT`,`isLinear`,`loadType`,`onOff`,`lightness`,`cct`,`maxLightness`,`minLightness`,`maxCCT`,`minCCT`,`powerOnStatus`,`powerOnSceneId`,`powerOnLightness`,`powerOnCCT`,`clearManualType`,`clearManualEndTime`,`clearManualEndAction`,`clearManualEndSceneId`,`powerConsume`,`power`,`deviceDailyUsing`,`standardDaliDim`,`productType`,`relayType`,`simpleJson`,`customRoomId`,`daliDriverType`,`notD4i`,`hasSetRGB`,`hasRGB`,`red`,`green`,`blue`,`white`,`duv`,`motionSensorParam`,`rgbType`,`id`,`deviceKey`,`unicast`,`mainUnicast`,`roomId`,`nid`,`name`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LightElement value) {
                stmt.bindLong(1, value.getHasCCT());
                stmt.bindLong(2, value.getIsLinear());
                stmt.bindLong(3, value.getLoadType());
                stmt.bindLong(4, value.getOnOff());
                stmt.bindLong(5, value.getLightness());
                stmt.bindLong(6, value.getCct());
                stmt.bindLong(7, value.getMaxLightness());
                stmt.bindLong(8, value.getMinLightness());
                stmt.bindLong(9, value.getMaxCCT());
                stmt.bindLong(10, value.getMinCCT());
                stmt.bindLong(11, value.getPowerOnStatus());
                stmt.bindLong(12, value.getPowerOnSceneId());
                stmt.bindLong(13, value.getPowerOnLightness());
                stmt.bindLong(14, value.getPowerOnCCT());
                stmt.bindLong(15, value.getClearManualType());
                stmt.bindLong(16, value.getClearManualEndTime());
                stmt.bindLong(17, value.getClearManualEndAction());
                stmt.bindLong(18, value.getClearManualEndSceneId());
                stmt.bindLong(19, value.getPowerConsume());
                stmt.bindLong(20, value.getPower());
                stmt.bindLong(21, value.getDeviceDailyUsing());
                stmt.bindLong(22, value.getStandardDaliDim());
                stmt.bindLong(23, value.getProductType());
                stmt.bindLong(24, value.getRelayType());
                // Only text columns get a null check. Android's bindString rejects a null
                // argument, so a null simpleJson must be written as SQL NULL through bindNull.
                if (value.getSimpleJson() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getSimpleJson());
                }
                // customRoomId sits at 26, between simpleJson and daliDriverType. It is a separate
                // column from roomId at 42, and the selectAllByNidAndCustomRoomId reader filters
                // on it.
                stmt.bindLong(26, value.getCustomRoomId());
                stmt.bindLong(27, value.getDaliDriverType());
                stmt.bindLong(28, value.getNotD4i());
                stmt.bindLong(29, value.getHasSetRGB());
                stmt.bindLong(30, value.getHasRGB());
                stmt.bindLong(31, value.getRed());
                stmt.bindLong(32, value.getGreen());
                stmt.bindLong(33, value.getBlue());
                stmt.bindLong(34, value.getWhite());
                stmt.bindLong(35, value.getDuv());
                if (value.getMotionSensorParam() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getMotionSensorParam());
                }
                stmt.bindLong(37, value.getRgbType());
                // The id fills the nullif placeholder. A bean whose id is still 0 is therefore
                // inserted with a NULL id instead of the number 0.
                stmt.bindLong(38, value.getId());
                if (value.getDeviceKey() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getDeviceKey());
                }
                stmt.bindLong(40, value.getUnicast());
                stmt.bindLong(41, value.getMainUnicast());
                stmt.bindLong(42, value.getRoomId());
                stmt.bindLong(43, value.getNid());
                // name may be null. The readers sort on name with ORDER BY, and SQLite puts NULL
                // names before all others in ascending order.
                if (value.getName() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getName());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getImage());
                }
            }
        };
        this.__deletionAdapterOfLightElement = new EntityDeletionOrUpdateAdapter<LightElement>(__db) {
            @Override
            public String createQuery() {
                // The row is found by id alone. Deleting a bean whose id matches no row changes
                // nothing and raises no error.
                return "DELETE FROM `light_element` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LightElement value) {
                // Binds the only placeholder. The id is the whole key of the delete, so a bean
                // read from the database before its id was set would match no row.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfLightElement = new EntityDeletionOrUpdateAdapter<LightElement>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops just this statement and undoes its own changes if a
                // constraint fails, and the caller gets an exception. id appears both in the SET
                // list at position 38 and in the WHERE clause at position 46, and both positions
                // receive the same getId value, so the row keeps its id.
                return "UPDATE OR ABORT `light_element` SET `hasCCT` = ?,`isLinear` = ?,`loadType` = ?,`onOff` = ?,`lightness` = ?,`cct` = ?,`maxLightness` = ?,`minLightness` = ?,`maxCCT` = ?,`minCCT` = ?,`powerOnStatus` = ?,`powerOnSceneId` = ?,`powerOnLightness` = ?,`powerOnCCT` = ?,`clearManualType` = ?,`clearManualEndTime` = ?,`clearManualEndAction` = ?,`clearManualEndSceneId` = ?,`powerConsume` = ?,`power` = ?,`deviceDailyUsing` = ?,`standardDaliDim` = ?,`productType` = ?,`relayType` = ?,`simpleJson` = ?,`customRoomId` = ?,`daliDriverType` = ?,`notD4i` = ?,`hasSetRGB` = ?,`hasRGB` = ?,`red` = ?,`green` = ?,`blue` = ?,`white` = ?,`duv` = ?,`motionSensorParam` = ?,`rgbType` = ?,`id` = ?,`deviceKey` = ?,`unicast` = ?,`mainUnicast` = ?,`roomId` = ?,`nid` = ?,`name` = ?,`image` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LightElement value) {
                stmt.bindLong(1, value.getHasCCT());
                stmt.bindLong(2, value.getIsLinear());
                stmt.bindLong(3, value.getLoadType());
                stmt.bindLong(4, value.getOnOff());
                stmt.bindLong(5, value.getLightness());
                stmt.bindLong(6, value.getCct());
                stmt.bindLong(7, value.getMaxLightness());
                stmt.bindLong(8, value.getMinLightness());
                stmt.bindLong(9, value.getMaxCCT());
                stmt.bindLong(10, value.getMinCCT());
                stmt.bindLong(11, value.getPowerOnStatus());
                stmt.bindLong(12, value.getPowerOnSceneId());
                stmt.bindLong(13, value.getPowerOnLightness());
                stmt.bindLong(14, value.getPowerOnCCT());
                stmt.bindLong(15, value.getClearManualType());
                stmt.bindLong(16, value.getClearManualEndTime());
                stmt.bindLong(17, value.getClearManualEndAction());
                stmt.bindLong(18, value.getClearManualEndSceneId());
                stmt.bindLong(19, value.getPowerConsume());
                stmt.bindLong(20, value.getPower());
                stmt.bindLong(21, value.getDeviceDailyUsing());
                stmt.bindLong(22, value.getStandardDaliDim());
                stmt.bindLong(23, value.getProductType());
                stmt.bindLong(24, value.getRelayType());
                if (value.getSimpleJson() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getSimpleJson());
                }
                stmt.bindLong(26, value.getCustomRoomId());
                stmt.bindLong(27, value.getDaliDriverType());
                stmt.bindLong(28, value.getNotD4i());
                stmt.bindLong(29, value.getHasSetRGB());
                stmt.bindLong(30, value.getHasRGB());
                stmt.bindLong(31, value.getRed());
                stmt.bindLong(32, value.getGreen());
                stmt.bindLong(33, value.getBlue());
                stmt.bindLong(34, value.getWhite());
                stmt.bindLong(35, value.getDuv());
                if (value.getMotionSensorParam() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getMotionSensorParam());
                }
                stmt.bindLong(37, value.getRgbType());
                stmt.bindLong(38, value.getId());
                if (value.getDeviceKey() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getDeviceKey());
                }
                stmt.bindLong(40, value.getUnicast());
                stmt.bindLong(41, value.getMainUnicast());
                stmt.bindLong(42, value.getRoomId());
                stmt.bindLong(43, value.getNid());
                if (value.getName() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getName());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getImage());
                }
                // Position 46 feeds WHERE id = ?. An update with an id that no row has matches
                // nothing and leaves the table unchanged without an error.
                stmt.bindLong(46, value.getId());
            }
        };
        this.__preparedStmtOfUpdateOnOff = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholder order is onOff, nid, roomId. updateOnOff(nid, roomId, isOn)
                // therefore binds its last argument first and its first argument second.
                String _query = "UPDATE light_element SET onOff=? WHERE nid =? AND roomId =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOnOff_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Two placeholders: the new onOff value, then the nid that selects the rows.
                String _query = "UPDATE light_element SET onOff=? WHERE nid =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLight = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The doubled space after WHERE has no effect on SQLite. The placeholders are
                // lightness, nid and roomId, in that order.
                String _query = "UPDATE light_element SET lightness=? WHERE  nid =? AND roomId =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLight_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The trailing space is ignored. Position 1 is lightness and position 2 is nid.
                String _query = "UPDATE light_element SET lightness=? WHERE  nid =? ";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCct = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: cct, nid, roomId. No other column changes.
                String _query = "UPDATE light_element SET cct=? WHERE nid =? AND roomId =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCct_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: cct, then nid. All rows with that nid receive the same cct.
                String _query = "UPDATE light_element SET cct=? WHERE nid =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCctDuv = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // cct comes before duv in the SET list, so updateCctDuv binds cct at 1 and duv at
                // 2, before the nid and roomId filters at 3 and 4.
                String _query = "UPDATE light_element SET cct=?,duv=? WHERE nid =? AND roomId =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCctDuv_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Three placeholders: cct, duv, nid.
                String _query = "UPDATE light_element SET cct=?,duv=? WHERE nid =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLightnessCct = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // hasSetRGB is set to the literal 0 and takes no placeholder, so the caller binds
                // only five values: onOff, lightness, cct, nid and unicast. Every successful match
                // clears hasSetRGB, whatever it held before.
                String _query = "Update light_element set onOff=?, lightness=?,cct=?,hasSetRGB=0 where nid=? and unicast=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLightnessCct_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Six placeholders: onOff, lightness, cct, duv, nid and unicast. hasSetRGB is
                // again forced to 0 without a placeholder.
                String _query = "Update light_element set onOff=?, lightness=?,cct=?,duv=?,hasSetRGB=0 where nid=? and unicast=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRGBW = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Seven placeholders: red, green, blue, white, hasSetRGB, nid and unicast. Here
                // hasSetRGB comes from the rgbSwitch argument, unlike the lightness-and-cct
                // statements, which write a literal 0.
                String _query = "Update light_element set red=? ,green=?,blue=?,white=?,hasSetRGB=? where nid=? and unicast=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOnOffById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches one row by id. Position 1 is the onOff value and position 2 is the id.
                String _query = "UPDATE light_element SET onOff=? WHERE id =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOnOffByUnicast = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on unicast only. Every row whose unicast equals the argument changes,
                // whatever its nid.
                String _query = "UPDATE light_element SET onOff=? WHERE unicast =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCctById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes cct on the row with the given id and leaves duv as it was.
                String _query = "UPDATE light_element SET cct=? WHERE id =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLightById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes lightness on the row with the given id.
                String _query = "UPDATE light_element SET lightness=? WHERE id =?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so the statement empties the table for every nid.
                String _query = "DELETE FROM light_element";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // One placeholder, the nid. Rows with any other nid survive.
                String _query = "DELETE FROM light_element WHERE nid=?";
                return _query;
            }
        };
    }

    @Override
    public Maybe<Long> insert(final LightElement bean) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The transaction is opened before the insert. setTransactionSuccessful is reached
                // only if the insert returns, so an exception skips it, endTransaction in finally
                // rolls the write back, and the Maybe signals the error.
                __db.beginTransaction();
                try {
                    // insertAndReturnId acquires the adapter's compiled statement, binds the bean
                    // and executes it, then releases the statement.
                    long _result = __insertionAdapterOfLightElement.insertAndReturnId(bean);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<Void> insertList(final List<LightElement> lists) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each element is bound into the same compiled statement in turn. With OR
                    // REPLACE, a later element that shares a key with an earlier one in the same
                    // list replaces it, so the last one wins.
                    __insertionAdapterOfLightElement.insert(lists);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                // Returning null makes Maybe.fromCallable complete empty rather than emit an item.
                // Subscribers should listen for completion, not for onSuccess.
                return null;
            }
        });
    }

    @Override
    public Maybe<Void> delete(final LightElement bean) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the id and runs the DELETE on the compiled statement. Its row
                    // count is dropped here.
                    __deletionAdapterOfLightElement.handle(bean);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    @Override
    public Maybe<Void> update(final LightElement bean) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the UPDATE. The number of changed rows is discarded, so an id
                    // with no row completes the Maybe just as a real update does.
                    __updateAdapterOfLightElement.handle(bean);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    @Override
    public void updateOnOff(final int nid, final int roomId, final boolean isOn) {
        // Room's guard against calling this blocking method from inside a suspending transaction.
        // It runs before any statement is touched.
        __db.assertNotSuspendingTransaction();
        // acquire returns the cached compiled statement when no other caller holds it, and
        // otherwise compiles a fresh one. The release in finally returns it; skipping the release
        // would make every later call compile anew.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnOff.acquire();
        int _argIndex = 1;
        // isOn becomes 1 for true and 0 for false. Those are the values that
        // countLightByNidAndOnOff and the max queries compare against when they test onOff=1.
        _stmt.bindLong(_argIndex, isOn ? 1L : 0L);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nid);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, roomId);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows changed, and the count is dropped. A
            // nid and roomId pair that matches nothing is therefore silent.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release sits after endTransaction in the same finally, so the statement is
            // returned to its slot even when execute throws.
            __preparedStmtOfUpdateOnOff.release(_stmt);
        }
    }

    @Override
    public void updateOnOff(final int nid, final boolean isOn) {
        __db.assertNotSuspendingTransaction();
        // This uses the _1 statement, the one without a roomId filter. Mixing up the two fields
        // would bind a nid into the roomId slot or leave a placeholder unbound.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnOff_1.acquire();
        int _argIndex = 1;
        // Position 1 is the new state and position 2 is the nid. The boolean is stored as 1 or 0.
        _stmt.bindLong(_argIndex, isOn ? 1L : 0L);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nid);
        // One statement inside one transaction. If it throws, no row in the nid is half updated.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateOnOff_1.release(_stmt);
        }
    }

    @Override
    public void updateLight(final int nid, final int roomId, final int lightness) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLight.acquire();
        int _argIndex = 1;
        // lightness is bound first because the SET clause precedes the WHERE conditions in the
        // SQL.
        _stmt.bindLong(_argIndex, lightness);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nid);
        _argIndex = 3;
        // roomId fills the last placeholder. For nid 1, roomId 4 and lightness 60, only rows with
        // nid 1 and roomId 4 get lightness 60.
        _stmt.bindLong(_argIndex, roomId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLight.release(_stmt);
        }
    }

    @Override
    public void updateLight(final int nid, final int lightness) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLight_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, lightness);
        _argIndex = 2;
        // nid is bound second because position 1 already holds the lightness value.
        _stmt.bindLong(_argIndex, nid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLight_1.release(_stmt);
        }
    }

    @Override
    public void updateCct(final int nid, final int roomId, final int cct) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCct.acquire();
        int _argIndex = 1;
        // cct goes to position 1, the SET placeholder. The two WHERE values follow at 2 and 3.
        _stmt.bindLong(_argIndex, cct);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nid);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, roomId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCct.release(_stmt);
        }
    }

    @Override
    public void updateCct(final int nid, final int cct) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCct_1.acquire();
        int _argIndex = 1;
        // Argument order in the signature (nid, cct) is the reverse of the placeholder order (cct,
        // nid). The binds here follow the SQL.
        _stmt.bindLong(_argIndex, cct);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCct_1.release(_stmt);
        }
    }

    @Override
    public void updateCctDuv(final int nid, final int roomId, final int cct, final int duv) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCctDuv.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cct);
        _argIndex = 2;
        // duv goes to position 2, right after cct, matching the SET list cct=?,duv=?.
        _stmt.bindLong(_argIndex, duv);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, nid);
        _argIndex = 4;
        // roomId is the fourth and last placeholder.
        _stmt.bindLong(_argIndex, roomId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCctDuv.release(_stmt);
        }
    }

    @Override
    public void updateCctDuv(final int nid, final int cct, final int duv) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCctDuv_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cct);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, duv);
        _argIndex = 3;
        // nid fills the third placeholder. For nid 2, cct 4000 and duv 5, every row with nid 2
        // gets cct 4000 and duv 5.
        _stmt.bindLong(_argIndex, nid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCctDuv_1.release(_stmt);
        }
    }


    @Override
    public void updateLightnessCct(final boolean onOff, final int lightness, final int cct,
                                   final int nid, final int unicast) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateLightnessCct.acquire();
        int _argIndex = 1;
        // The boolean becomes 1 or 0 before binding, the same encoding used by updateOnOff.
        final int _tmp = onOff ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lightness);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, cct);
        _argIndex = 4;
        // nid at 4 and unicast at 5 form the WHERE pair. A unicast that exists only under another
        // nid matches nothing.
        _stmt.bindLong(_argIndex, nid);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, unicast);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateLightnessCct.release(_stmt);
        }
    }

    @Override
    public void updateLightnessCct(final boolean onOff, final int lightness, final int cct,
                                   final int cctduv, final int nid, final int unicast) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateLightnessCct_1.acquire();
        int _argIndex = 1;
        final int _tmp = onOff ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lightness);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, cct);
        _argIndex = 4;
        // cctduv fills the duv slot at position 4, which pushes nid and unicast to 5 and 6.
        _stmt.bindLong(_argIndex, cctduv);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, nid);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, unicast);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateLightnessCct_1.release(_stmt);
        }
    }

    @Override
    public void updateRGBW(final int red, final int green, final int blue, final int white,
                           final int rgbSwitch, final int nid, final int unicast) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateRGBW.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, red);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, green);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, blue);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, white);
        _argIndex = 5;
        // rgbSwitch is stored in hasSetRGB as given, with no conversion, so any int passes
        // through.
        _stmt.bindLong(_argIndex, rgbSwitch);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, nid);
        _argIndex = 7;
        // unicast is the last of the seven placeholders. Reordering the binds would write colour
        // values into the filter and match the wrong row or none.
        _stmt.bindLong(_argIndex, unicast);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateRGBW.release(_stmt);
        }
    }

    @Override
    public void updateOnOffById(final int id, final boolean onOff) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateOnOffById.acquire();
        int _argIndex = 1;
        final int _tmp = onOff ? 1 : 0;
        // The boolean is stored as 1 or 0, and id follows at position 2.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateOnOffById.release(_stmt);
        }
    }

    @Override
    public void updateOnOffByUnicast(final int address, final boolean state) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateOnOffByUnicast.acquire();
        int _argIndex = 1;
        // state becomes 1 or 0, the same encoding used by the other on/off writers.
        final int _tmp = state ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, address);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateOnOffByUnicast.release(_stmt);
        }
    }

    @Override
    public void updateCctById(final int id, final int cct) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateCctById.acquire();
        int _argIndex = 1;
        // cct first, id second, following SET then WHERE.
        _stmt.bindLong(_argIndex, cct);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateCctById.release(_stmt);
        }
    }

    @Override
    public void updateLightById(final int id, final int value) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateLightById.acquire();
        int _argIndex = 1;
        // value occupies the lightness placeholder. It is stored without any range check here.
        _stmt.bindLong(_argIndex, value);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateLightById.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // No arguments are bound because the statement has no placeholders.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteAllByNid(final int nid) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllByNid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, nid);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllByNid.release(_stmt);
        }
    }

    @Override
    public List<LightElement> selectAllByNid(final int nid) {
        final String _sql = "SELECT * FROM light_element WHERE nid =? ORDER BY name";
        // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. The release
        // in finally hands it back to the pool, and binding must happen before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        this.__db.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the result into memory, so rows are read
        // from the live cursor that finally closes. The null argument means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row. getColumnIndexOrThrow throws if a column is missing, so a schema change fails
            // here instead of reading wrong data.
            final int _cursorIndexOfHasCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCCT");
            final int _cursorIndexOfIsLinear = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinear");
            final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
            final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "onOff");
            final int _cursorIndexOfLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "lightness");
            final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
            final int _cursorIndexOfMaxLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLightness");
            final int _cursorIndexOfMinLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "minLightness");
            final int _cursorIndexOfMaxCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCCT");
            final int _cursorIndexOfMinCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "minCCT");
            final int _cursorIndexOfPowerOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnStatus");
            final int _cursorIndexOfPowerOnSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnSceneId");
            final int _cursorIndexOfPowerOnLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnLightness");
            final int _cursorIndexOfPowerOnCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnCCT");
            final int _cursorIndexOfClearManualType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualType");
            final int _cursorIndexOfClearManualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndTime");
            final int _cursorIndexOfClearManualEndAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndAction");
            final int _cursorIndexOfClearManualEndSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndSceneId");
            final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
            final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
            final int _cursorIndexOfDeviceDailyUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDailyUsing");
            final int _cursorIndexOfStandardDaliDim = CursorUtil.getColumnIndexOrThrow(_cursor, "standardDaliDim");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfRelayType = CursorUtil.getColumnIndexOrThrow(_cursor, "relayType");
            final int _cursorIndexOfSimpleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleJson");
            final int _cursorIndexOfCustomRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customRoomId");
            final int _cursorIndexOfDaliDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "daliDriverType");
            final int _cursorIndexOfNotD4i = CursorUtil.getColumnIndexOrThrow(_cursor, "notD4i");
            final int _cursorIndexOfHasSetRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetRGB");
            final int _cursorIndexOfHasRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRGB");
            final int _cursorIndexOfRed = CursorUtil.getColumnIndexOrThrow(_cursor, "red");
            final int _cursorIndexOfGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "green");
            final int _cursorIndexOfBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "blue");
            final int _cursorIndexOfWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "white");
            final int _cursorIndexOfDuv = CursorUtil.getColumnIndexOrThrow(_cursor, "duv");
            final int _cursorIndexOfMotionSensorParam = CursorUtil.getColumnIndexOrThrow(_cursor, "motionSensorParam");
            final int _cursorIndexOfRgbType = CursorUtil.getColumnIndexOrThrow(_cursor, "rgbType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
            final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
            final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            // The list is pre-sized to the cursor's row count. Filling it therefore never triggers
            // a resize.
            final List<LightElement> _result = new ArrayList<LightElement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpHasCCT;
                _tmpHasCCT = _cursor.getInt(_cursorIndexOfHasCCT);
                final int _tmpIsLinear;
                _tmpIsLinear = _cursor.getInt(_cursorIndexOfIsLinear);
                final int _tmpLoadType;
                _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
                final int _tmpOnOff;
                _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
                final int _tmpLightness;
                _tmpLightness = _cursor.getInt(_cursorIndexOfLightness);
                final int _tmpCct;
                _tmpCct = _cursor.getInt(_cursorIndexOfCct);
                final int _tmpMaxLightness;
                _tmpMaxLightness = _cursor.getInt(_cursorIndexOfMaxLightness);
                final int _tmpMinLightness;
                _tmpMinLightness = _cursor.getInt(_cursorIndexOfMinLightness);
                final int _tmpMaxCCT;
                _tmpMaxCCT = _cursor.getInt(_cursorIndexOfMaxCCT);
                final int _tmpMinCCT;
                _tmpMinCCT = _cursor.getInt(_cursorIndexOfMinCCT);
                final int _tmpPowerOnStatus;
                _tmpPowerOnStatus = _cursor.getInt(_cursorIndexOfPowerOnStatus);
                final int _tmpPowerOnSceneId;
                _tmpPowerOnSceneId = _cursor.getInt(_cursorIndexOfPowerOnSceneId);
                final int _tmpPowerOnLightness;
                _tmpPowerOnLightness = _cursor.getInt(_cursorIndexOfPowerOnLightness);
                final int _tmpPowerOnCCT;
                _tmpPowerOnCCT = _cursor.getInt(_cursorIndexOfPowerOnCCT);
                final int _tmpClearManualType;
                _tmpClearManualType = _cursor.getInt(_cursorIndexOfClearManualType);
                final int _tmpClearManualEndTime;
                _tmpClearManualEndTime = _cursor.getInt(_cursorIndexOfClearManualEndTime);
                final int _tmpClearManualEndAction;
                _tmpClearManualEndAction = _cursor.getInt(_cursorIndexOfClearManualEndAction);
                final int _tmpClearManualEndSceneId;
                _tmpClearManualEndSceneId = _cursor.getInt(_cursorIndexOfClearManualEndSceneId);
                final long _tmpPowerConsume;
                // powerConsume is the only column read with getLong and passed on as a long. An
                // int would not hold values beyond its range.
                _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
                final int _tmpPower;
                _tmpPower = _cursor.getInt(_cursorIndexOfPower);
                final int _tmpDeviceDailyUsing;
                _tmpDeviceDailyUsing = _cursor.getInt(_cursorIndexOfDeviceDailyUsing);
                final int _tmpStandardDaliDim;
                _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
                final int _tmpRelayType;
                _tmpRelayType = _cursor.getInt(_cursorIndexOfRelayType);
                final String _tmpSimpleJson;
                // Text columns are tested with isNull before getString, so a NULL cell becomes a
                // null field in the bean.
                if (_cursor.isNull(_cursorIndexOfSimpleJson)) {
                    _tmpSimpleJson = null;
                } else {
                    _tmpSimpleJson = _cursor.getString(_cursorIndexOfSimpleJson);
                }
                final int _tmpCustomRoomId;
                _tmpCustomRoomId = _cursor.getInt(_cursorIndexOfCustomRoomId);
                final int _tmpDaliDriverType;
                _tmpDaliDriverType = _cursor.getInt(_cursorIndexOfDaliDriverType);
                final int _tmpNotD4i;
                _tmpNotD4i = _cursor.getInt(_cursorIndexOfNotD4i);
                final int _tmpHasSetRGB;
                _tmpHasSetRGB = _cursor.getInt(_cursorIndexOfHasSetRGB);
                final int _tmpHasRGB;
                _tmpHasRGB = _cursor.getInt(_cursorIndexOfHasRGB);
                final int _tmpRed;
                _tmpRed = _cursor.getInt(_cursorIndexOfRed);
                final int _tmpGreen;
                _tmpGreen = _cursor.getInt(_cursorIndexOfGreen);
                final int _tmpBlue;
                _tmpBlue = _cursor.getInt(_cursorIndexOfBlue);
                final int _tmpWhite;
                _tmpWhite = _cursor.getInt(_cursorIndexOfWhite);
                final int _tmpDuv;
                _tmpDuv = _cursor.getInt(_cursorIndexOfDuv);
                final String _tmpMotionSensorParam;
                if (_cursor.isNull(_cursorIndexOfMotionSensorParam)) {
                    _tmpMotionSensorParam = null;
                } else {
                    _tmpMotionSensorParam = _cursor.getString(_cursorIndexOfMotionSensorParam);
                }
                final int _tmpRgbType;
                _tmpRgbType = _cursor.getInt(_cursorIndexOfRgbType);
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
                // The constructor takes its arguments in its own order, starting with deviceKey,
                // unicast and mainUnicast, not in table order. Most arguments are ints, so
                // swapping two of them would still compile and silently mix up fields; check it
                // against the signature when editing.
                final LightElement _item = new LightElement(_tmpDeviceKey, _tmpUnicast, _tmpMainUnicast, _tmpRoomId, _tmpNid, _tmpName, _tmpImage, _tmpHasCCT, _tmpIsLinear, _tmpLoadType, _tmpOnOff, _tmpLightness, _tmpCct, _tmpMaxLightness, _tmpMinLightness, _tmpMaxCCT, _tmpMinCCT, _tmpPowerOnStatus, _tmpPowerOnSceneId, _tmpPowerOnLightness, _tmpPowerOnCCT, _tmpClearManualType, _tmpClearManualEndTime, _tmpClearManualEndAction, _tmpClearManualEndSceneId, _tmpPowerConsume, _tmpPower, _tmpStandardDaliDim, _tmpRelayType, _tmpSimpleJson, _tmpCustomRoomId, _tmpDaliDriverType, _tmpNotD4i, _tmpDeviceDailyUsing, _tmpHasSetRGB, _tmpHasRGB, _tmpRed, _tmpGreen, _tmpBlue, _tmpWhite, _tmpDuv, _tmpMotionSensorParam, _tmpRgbType);
                // productType and id are not constructor arguments. They are read and set after
                // construction, and without these setters both would keep whatever value the
                // constructor gives them.
                final int _tmpProductType;
                _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
                _item.setProductType(_tmpProductType);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws, for
            // example on a missing column.
            _cursor.close();
            _statement.release();
        }
    }

  @Override
  public List<LightElement> selectAllByNidAndRoomId(final int nid, final int roomId) {
    final String _sql = "SELECT * FROM light_element WHERE nid =? AND roomId=? ORDER BY name";
    // The pooled query is sized for two arguments, matching the two placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHasCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCCT");
      final int _cursorIndexOfIsLinear = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinear");
      final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
      final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "onOff");
      final int _cursorIndexOfLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "lightness");
      final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
      final int _cursorIndexOfMaxLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLightness");
      final int _cursorIndexOfMinLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "minLightness");
      final int _cursorIndexOfMaxCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCCT");
      final int _cursorIndexOfMinCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "minCCT");
      final int _cursorIndexOfPowerOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnStatus");
      final int _cursorIndexOfPowerOnSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnSceneId");
      final int _cursorIndexOfPowerOnLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnLightness");
      final int _cursorIndexOfPowerOnCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnCCT");
      final int _cursorIndexOfClearManualType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualType");
      final int _cursorIndexOfClearManualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndTime");
      final int _cursorIndexOfClearManualEndAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndAction");
      final int _cursorIndexOfClearManualEndSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndSceneId");
      final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
      final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
      final int _cursorIndexOfDeviceDailyUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDailyUsing");
      final int _cursorIndexOfStandardDaliDim = CursorUtil.getColumnIndexOrThrow(_cursor, "standardDaliDim");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfRelayType = CursorUtil.getColumnIndexOrThrow(_cursor, "relayType");
      final int _cursorIndexOfSimpleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleJson");
      final int _cursorIndexOfCustomRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customRoomId");
      final int _cursorIndexOfDaliDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "daliDriverType");
      final int _cursorIndexOfNotD4i = CursorUtil.getColumnIndexOrThrow(_cursor, "notD4i");
      final int _cursorIndexOfHasSetRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetRGB");
      final int _cursorIndexOfHasRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRGB");
      final int _cursorIndexOfRed = CursorUtil.getColumnIndexOrThrow(_cursor, "red");
      final int _cursorIndexOfGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "green");
      final int _cursorIndexOfBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "blue");
      final int _cursorIndexOfWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "white");
      final int _cursorIndexOfDuv = CursorUtil.getColumnIndexOrThrow(_cursor, "duv");
      final int _cursorIndexOfMotionSensorParam = CursorUtil.getColumnIndexOrThrow(_cursor, "motionSensorParam");
      final int _cursorIndexOfRgbType = CursorUtil.getColumnIndexOrThrow(_cursor, "rgbType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // One LightElement per cursor row. The loop ends when moveToNext passes the last row, and on
      // an empty result it never runs.
      final List<LightElement> _result = new ArrayList<LightElement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LightElement _item;
        final int _tmpHasCCT;
        _tmpHasCCT = _cursor.getInt(_cursorIndexOfHasCCT);
        final int _tmpIsLinear;
        _tmpIsLinear = _cursor.getInt(_cursorIndexOfIsLinear);
        final int _tmpLoadType;
        _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
        final int _tmpOnOff;
        _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
        final int _tmpLightness;
        _tmpLightness = _cursor.getInt(_cursorIndexOfLightness);
        final int _tmpCct;
        _tmpCct = _cursor.getInt(_cursorIndexOfCct);
        final int _tmpMaxLightness;
        _tmpMaxLightness = _cursor.getInt(_cursorIndexOfMaxLightness);
        final int _tmpMinLightness;
        _tmpMinLightness = _cursor.getInt(_cursorIndexOfMinLightness);
        final int _tmpMaxCCT;
        _tmpMaxCCT = _cursor.getInt(_cursorIndexOfMaxCCT);
        final int _tmpMinCCT;
        _tmpMinCCT = _cursor.getInt(_cursorIndexOfMinCCT);
        final int _tmpPowerOnStatus;
        _tmpPowerOnStatus = _cursor.getInt(_cursorIndexOfPowerOnStatus);
        final int _tmpPowerOnSceneId;
        _tmpPowerOnSceneId = _cursor.getInt(_cursorIndexOfPowerOnSceneId);
        final int _tmpPowerOnLightness;
        _tmpPowerOnLightness = _cursor.getInt(_cursorIndexOfPowerOnLightness);
        final int _tmpPowerOnCCT;
        _tmpPowerOnCCT = _cursor.getInt(_cursorIndexOfPowerOnCCT);
        final int _tmpClearManualType;
        _tmpClearManualType = _cursor.getInt(_cursorIndexOfClearManualType);
        final int _tmpClearManualEndTime;
        _tmpClearManualEndTime = _cursor.getInt(_cursorIndexOfClearManualEndTime);
        final int _tmpClearManualEndAction;
        _tmpClearManualEndAction = _cursor.getInt(_cursorIndexOfClearManualEndAction);
        final int _tmpClearManualEndSceneId;
        _tmpClearManualEndSceneId = _cursor.getInt(_cursorIndexOfClearManualEndSceneId);
        final long _tmpPowerConsume;
        _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
        final int _tmpPower;
        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
        final int _tmpDeviceDailyUsing;
        _tmpDeviceDailyUsing = _cursor.getInt(_cursorIndexOfDeviceDailyUsing);
        final int _tmpStandardDaliDim;
        _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
        final int _tmpRelayType;
        _tmpRelayType = _cursor.getInt(_cursorIndexOfRelayType);
        final String _tmpSimpleJson;
        if (_cursor.isNull(_cursorIndexOfSimpleJson)) {
          _tmpSimpleJson = null;
        } else {
          _tmpSimpleJson = _cursor.getString(_cursorIndexOfSimpleJson);
        }
        final int _tmpCustomRoomId;
        _tmpCustomRoomId = _cursor.getInt(_cursorIndexOfCustomRoomId);
        final int _tmpDaliDriverType;
        _tmpDaliDriverType = _cursor.getInt(_cursorIndexOfDaliDriverType);
        final int _tmpNotD4i;
        _tmpNotD4i = _cursor.getInt(_cursorIndexOfNotD4i);
        final int _tmpHasSetRGB;
        _tmpHasSetRGB = _cursor.getInt(_cursorIndexOfHasSetRGB);
        final int _tmpHasRGB;
        _tmpHasRGB = _cursor.getInt(_cursorIndexOfHasRGB);
        final int _tmpRed;
        _tmpRed = _cursor.getInt(_cursorIndexOfRed);
        final int _tmpGreen;
        _tmpGreen = _cursor.getInt(_cursorIndexOfGreen);
        final int _tmpBlue;
        _tmpBlue = _cursor.getInt(_cursorIndexOfBlue);
        final int _tmpWhite;
        _tmpWhite = _cursor.getInt(_cursorIndexOfWhite);
        final int _tmpDuv;
        _tmpDuv = _cursor.getInt(_cursorIndexOfDuv);
        final String _tmpMotionSensorParam;
        if (_cursor.isNull(_cursorIndexOfMotionSensorParam)) {
          _tmpMotionSensorParam = null;
        } else {
          _tmpMotionSensorParam = _cursor.getString(_cursorIndexOfMotionSensorParam);
        }
        final int _tmpRgbType;
        _tmpRgbType = _cursor.getInt(_cursorIndexOfRgbType);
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
        // Same argument order as the other readers. hasSetRGB comes before hasRGB, and
        // deviceDailyUsing comes after notD4i even though the table lists it earlier.
        _item = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRGB,_tmpHasRGB,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
        final int _tmpProductType;
        _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id from the table is set last, so the bean can be passed back to update or delete,
        // both of which match on id.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LightElement> selectAllByNidAndCustomRoomId(final int nid, final int customRoomId) {
    final String _sql = "SELECT * FROM light_element WHERE nid =? AND customRoomId=? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // customRoomId fills the second placeholder. Its value is compared with the customRoomId
    // column only.
    _statement.bindLong(_argIndex, customRoomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHasCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCCT");
      final int _cursorIndexOfIsLinear = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinear");
      final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
      final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "onOff");
      final int _cursorIndexOfLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "lightness");
      final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
      final int _cursorIndexOfMaxLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLightness");
      final int _cursorIndexOfMinLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "minLightness");
      final int _cursorIndexOfMaxCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCCT");
      final int _cursorIndexOfMinCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "minCCT");
      final int _cursorIndexOfPowerOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnStatus");
      final int _cursorIndexOfPowerOnSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnSceneId");
      final int _cursorIndexOfPowerOnLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnLightness");
      final int _cursorIndexOfPowerOnCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnCCT");
      final int _cursorIndexOfClearManualType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualType");
      final int _cursorIndexOfClearManualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndTime");
      final int _cursorIndexOfClearManualEndAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndAction");
      final int _cursorIndexOfClearManualEndSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndSceneId");
      final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
      final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
      final int _cursorIndexOfDeviceDailyUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDailyUsing");
      final int _cursorIndexOfStandardDaliDim = CursorUtil.getColumnIndexOrThrow(_cursor, "standardDaliDim");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfRelayType = CursorUtil.getColumnIndexOrThrow(_cursor, "relayType");
      final int _cursorIndexOfSimpleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleJson");
      final int _cursorIndexOfCustomRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customRoomId");
      final int _cursorIndexOfDaliDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "daliDriverType");
      final int _cursorIndexOfNotD4i = CursorUtil.getColumnIndexOrThrow(_cursor, "notD4i");
      final int _cursorIndexOfHasSetRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetRGB");
      final int _cursorIndexOfHasRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRGB");
      final int _cursorIndexOfRed = CursorUtil.getColumnIndexOrThrow(_cursor, "red");
      final int _cursorIndexOfGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "green");
      final int _cursorIndexOfBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "blue");
      final int _cursorIndexOfWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "white");
      final int _cursorIndexOfDuv = CursorUtil.getColumnIndexOrThrow(_cursor, "duv");
      final int _cursorIndexOfMotionSensorParam = CursorUtil.getColumnIndexOrThrow(_cursor, "motionSensorParam");
      final int _cursorIndexOfRgbType = CursorUtil.getColumnIndexOrThrow(_cursor, "rgbType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Pre-sized to the row count. The list is returned empty when no row matches.
      final List<LightElement> _result = new ArrayList<LightElement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LightElement _item;
        final int _tmpHasCCT;
        _tmpHasCCT = _cursor.getInt(_cursorIndexOfHasCCT);
        final int _tmpIsLinear;
        _tmpIsLinear = _cursor.getInt(_cursorIndexOfIsLinear);
        final int _tmpLoadType;
        _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
        final int _tmpOnOff;
        _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
        final int _tmpLightness;
        _tmpLightness = _cursor.getInt(_cursorIndexOfLightness);
        final int _tmpCct;
        _tmpCct = _cursor.getInt(_cursorIndexOfCct);
        final int _tmpMaxLightness;
        _tmpMaxLightness = _cursor.getInt(_cursorIndexOfMaxLightness);
        final int _tmpMinLightness;
        _tmpMinLightness = _cursor.getInt(_cursorIndexOfMinLightness);
        final int _tmpMaxCCT;
        _tmpMaxCCT = _cursor.getInt(_cursorIndexOfMaxCCT);
        final int _tmpMinCCT;
        _tmpMinCCT = _cursor.getInt(_cursorIndexOfMinCCT);
        final int _tmpPowerOnStatus;
        _tmpPowerOnStatus = _cursor.getInt(_cursorIndexOfPowerOnStatus);
        final int _tmpPowerOnSceneId;
        _tmpPowerOnSceneId = _cursor.getInt(_cursorIndexOfPowerOnSceneId);
        final int _tmpPowerOnLightness;
        _tmpPowerOnLightness = _cursor.getInt(_cursorIndexOfPowerOnLightness);
        final int _tmpPowerOnCCT;
        _tmpPowerOnCCT = _cursor.getInt(_cursorIndexOfPowerOnCCT);
        final int _tmpClearManualType;
        _tmpClearManualType = _cursor.getInt(_cursorIndexOfClearManualType);
        final int _tmpClearManualEndTime;
        _tmpClearManualEndTime = _cursor.getInt(_cursorIndexOfClearManualEndTime);
        final int _tmpClearManualEndAction;
        _tmpClearManualEndAction = _cursor.getInt(_cursorIndexOfClearManualEndAction);
        final int _tmpClearManualEndSceneId;
        _tmpClearManualEndSceneId = _cursor.getInt(_cursorIndexOfClearManualEndSceneId);
        final long _tmpPowerConsume;
        _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
        final int _tmpPower;
        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
        final int _tmpDeviceDailyUsing;
        _tmpDeviceDailyUsing = _cursor.getInt(_cursorIndexOfDeviceDailyUsing);
        final int _tmpStandardDaliDim;
        _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
        final int _tmpRelayType;
        _tmpRelayType = _cursor.getInt(_cursorIndexOfRelayType);
        final String _tmpSimpleJson;
        if (_cursor.isNull(_cursorIndexOfSimpleJson)) {
          _tmpSimpleJson = null;
        } else {
          _tmpSimpleJson = _cursor.getString(_cursorIndexOfSimpleJson);
        }
        final int _tmpCustomRoomId;
        _tmpCustomRoomId = _cursor.getInt(_cursorIndexOfCustomRoomId);
        final int _tmpDaliDriverType;
        _tmpDaliDriverType = _cursor.getInt(_cursorIndexOfDaliDriverType);
        final int _tmpNotD4i;
        _tmpNotD4i = _cursor.getInt(_cursorIndexOfNotD4i);
        final int _tmpHasSetRGB;
        _tmpHasSetRGB = _cursor.getInt(_cursorIndexOfHasSetRGB);
        final int _tmpHasRGB;
        _tmpHasRGB = _cursor.getInt(_cursorIndexOfHasRGB);
        final int _tmpRed;
        _tmpRed = _cursor.getInt(_cursorIndexOfRed);
        final int _tmpGreen;
        _tmpGreen = _cursor.getInt(_cursorIndexOfGreen);
        final int _tmpBlue;
        _tmpBlue = _cursor.getInt(_cursorIndexOfBlue);
        final int _tmpWhite;
        _tmpWhite = _cursor.getInt(_cursorIndexOfWhite);
        final int _tmpDuv;
        _tmpDuv = _cursor.getInt(_cursorIndexOfDuv);
        final String _tmpMotionSensorParam;
        if (_cursor.isNull(_cursorIndexOfMotionSensorParam)) {
          _tmpMotionSensorParam = null;
        } else {
          _tmpMotionSensorParam = _cursor.getString(_cursorIndexOfMotionSensorParam);
        }
        final int _tmpRgbType;
        _tmpRgbType = _cursor.getInt(_cursorIndexOfRgbType);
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
        _item = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRGB,_tmpHasRGB,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
        final int _tmpProductType;
        _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<LightElement>> selectAllByNidAndRoomIdRx(final int nid, final int roomId) {
    final String _sql = "SELECT * FROM light_element WHERE nid =? AND roomId=? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    // The Callable captures the bound statement. Unlike the blocking readers, the query here runs
    // on whatever thread the subscriber uses.
    return Maybe.fromCallable(new Callable<List<LightElement>>() {
      @Override
      public List<LightElement> call() throws Exception {
        // Opens the cursor per run, with no copy and no cancellation signal, the same as the
        // synchronous readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHasCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCCT");
          final int _cursorIndexOfIsLinear = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinear");
          final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
          final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "onOff");
          final int _cursorIndexOfLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "lightness");
          final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
          final int _cursorIndexOfMaxLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLightness");
          final int _cursorIndexOfMinLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "minLightness");
          final int _cursorIndexOfMaxCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCCT");
          final int _cursorIndexOfMinCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "minCCT");
          final int _cursorIndexOfPowerOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnStatus");
          final int _cursorIndexOfPowerOnSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnSceneId");
          final int _cursorIndexOfPowerOnLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnLightness");
          final int _cursorIndexOfPowerOnCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnCCT");
          final int _cursorIndexOfClearManualType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualType");
          final int _cursorIndexOfClearManualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndTime");
          final int _cursorIndexOfClearManualEndAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndAction");
          final int _cursorIndexOfClearManualEndSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndSceneId");
          final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
          final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
          final int _cursorIndexOfDeviceDailyUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDailyUsing");
          final int _cursorIndexOfStandardDaliDim = CursorUtil.getColumnIndexOrThrow(_cursor, "standardDaliDim");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
          final int _cursorIndexOfRelayType = CursorUtil.getColumnIndexOrThrow(_cursor, "relayType");
          final int _cursorIndexOfSimpleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleJson");
          final int _cursorIndexOfCustomRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customRoomId");
          final int _cursorIndexOfDaliDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "daliDriverType");
          final int _cursorIndexOfNotD4i = CursorUtil.getColumnIndexOrThrow(_cursor, "notD4i");
          final int _cursorIndexOfHasSetRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetRGB");
          final int _cursorIndexOfHasRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRGB");
          final int _cursorIndexOfRed = CursorUtil.getColumnIndexOrThrow(_cursor, "red");
          final int _cursorIndexOfGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "green");
          final int _cursorIndexOfBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "blue");
          final int _cursorIndexOfWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "white");
          final int _cursorIndexOfDuv = CursorUtil.getColumnIndexOrThrow(_cursor, "duv");
          final int _cursorIndexOfMotionSensorParam = CursorUtil.getColumnIndexOrThrow(_cursor, "motionSensorParam");
          final int _cursorIndexOfRgbType = CursorUtil.getColumnIndexOrThrow(_cursor, "rgbType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
          final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
          final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          // Even when no row matches, this list is non-null, so the Maybe emits an empty list
          // instead of completing without a value.
          final List<LightElement> _result = new ArrayList<LightElement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpHasCCT = _cursor.getInt(_cursorIndexOfHasCCT);
            final int _tmpIsLinear = _cursor.getInt(_cursorIndexOfIsLinear);
            final int _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
            final int _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
            final int _tmpLightness = _cursor.getInt(_cursorIndexOfLightness);
            final int _tmpCct = _cursor.getInt(_cursorIndexOfCct);
            final int _tmpMaxLightness = _cursor.getInt(_cursorIndexOfMaxLightness);
            final int _tmpMinLightness = _cursor.getInt(_cursorIndexOfMinLightness);
            final int _tmpMaxCCT = _cursor.getInt(_cursorIndexOfMaxCCT);
            final int _tmpMinCCT = _cursor.getInt(_cursorIndexOfMinCCT);
            final int _tmpPowerOnStatus = _cursor.getInt(_cursorIndexOfPowerOnStatus);
            final int _tmpPowerOnSceneId = _cursor.getInt(_cursorIndexOfPowerOnSceneId);
            final int _tmpPowerOnLightness = _cursor.getInt(_cursorIndexOfPowerOnLightness);
            final int _tmpPowerOnCCT = _cursor.getInt(_cursorIndexOfPowerOnCCT);
            final int _tmpClearManualType = _cursor.getInt(_cursorIndexOfClearManualType);
            final int _tmpClearManualEndTime = _cursor.getInt(_cursorIndexOfClearManualEndTime);
            final int _tmpClearManualEndAction = _cursor.getInt(_cursorIndexOfClearManualEndAction);
            final int _tmpClearManualEndSceneId = _cursor.getInt(_cursorIndexOfClearManualEndSceneId);
            final long _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
            final int _tmpPower = _cursor.getInt(_cursorIndexOfPower);
            final int _tmpDeviceDailyUsing = _cursor.getInt(_cursorIndexOfDeviceDailyUsing);
            final int _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
            final int _tmpRelayType = _cursor.getInt(_cursorIndexOfRelayType);
            final String _tmpSimpleJson;
            if (_cursor.isNull(_cursorIndexOfSimpleJson)) {
              _tmpSimpleJson = null;
            } else {
              _tmpSimpleJson = _cursor.getString(_cursorIndexOfSimpleJson);
            }
            final int _tmpCustomRoomId = _cursor.getInt(_cursorIndexOfCustomRoomId);
            final int _tmpDaliDriverType = _cursor.getInt(_cursorIndexOfDaliDriverType);
            final int _tmpNotD4i = _cursor.getInt(_cursorIndexOfNotD4i);
            final int _tmpHasSetRGB = _cursor.getInt(_cursorIndexOfHasSetRGB);
            final int _tmpHasRGB = _cursor.getInt(_cursorIndexOfHasRGB);
            final int _tmpRed = _cursor.getInt(_cursorIndexOfRed);
            final int _tmpGreen = _cursor.getInt(_cursorIndexOfGreen);
            final int _tmpBlue = _cursor.getInt(_cursorIndexOfBlue);
            final int _tmpWhite = _cursor.getInt(_cursorIndexOfWhite);
            final int _tmpDuv = _cursor.getInt(_cursorIndexOfDuv);
            final String _tmpMotionSensorParam;
            if (_cursor.isNull(_cursorIndexOfMotionSensorParam)) {
              _tmpMotionSensorParam = null;
            } else {
              _tmpMotionSensorParam = _cursor.getString(_cursorIndexOfMotionSensorParam);
            }
            final int _tmpRgbType = _cursor.getInt(_cursorIndexOfRgbType);
            final String _tmpDeviceKey;
            if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
              _tmpDeviceKey = null;
            } else {
              _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
            }
            final int _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
            final int _tmpMainUnicast = _cursor.getInt(_cursorIndexOfMainUnicast);
            final int _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            final int _tmpNid = _cursor.getInt(_cursorIndexOfNid);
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
            final LightElement _item;
            _item = new LightElement(_tmpDeviceKey, _tmpUnicast, _tmpMainUnicast, _tmpRoomId, _tmpNid, _tmpName, _tmpImage,
                _tmpHasCCT, _tmpIsLinear, _tmpLoadType, _tmpOnOff, _tmpLightness, _tmpCct, _tmpMaxLightness,
                _tmpMinLightness, _tmpMaxCCT, _tmpMinCCT, _tmpPowerOnStatus, _tmpPowerOnSceneId, _tmpPowerOnLightness,
                _tmpPowerOnCCT, _tmpClearManualType, _tmpClearManualEndTime, _tmpClearManualEndAction,
                _tmpClearManualEndSceneId, _tmpPowerConsume, _tmpPower, _tmpStandardDaliDim, _tmpRelayType,
                _tmpSimpleJson, _tmpCustomRoomId, _tmpDaliDriverType, _tmpNotD4i, _tmpDeviceDailyUsing, _tmpHasSetRGB,
                _tmpHasRGB, _tmpRed, _tmpGreen, _tmpBlue, _tmpWhite, _tmpDuv, _tmpMotionSensorParam, _tmpRgbType);
            // Reads productType and id directly into the setters, skipping the named locals used
            // in other readers. The effect is the same.
            _item.setProductType(_cursor.getInt(_cursorIndexOfProductType));
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          // The list is the single value the Maybe emits.
          return _result;
        } finally {
          // Only the cursor is closed per run. The query object stays bound so that later
          // subscriptions can run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String selectNameByUnicast(final int nid, final int unicast) {
    final String _sql = "SELECT name FROM light_element WHERE nid=? AND unicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst is false on an empty result, which leads to the null branch below. No column
      // lookup is needed because the query selects one column at index 0.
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

  @Override
  public LightElement selectByNidAndUnicast(final int nid, final int unicast) {
    final String _sql = "SELECT * FROM light_element WHERE nid =? AND unicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHasCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCCT");
      final int _cursorIndexOfIsLinear = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinear");
      final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
      final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "onOff");
      final int _cursorIndexOfLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "lightness");
      final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
      final int _cursorIndexOfMaxLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLightness");
      final int _cursorIndexOfMinLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "minLightness");
      final int _cursorIndexOfMaxCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCCT");
      final int _cursorIndexOfMinCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "minCCT");
      final int _cursorIndexOfPowerOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnStatus");
      final int _cursorIndexOfPowerOnSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnSceneId");
      final int _cursorIndexOfPowerOnLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnLightness");
      final int _cursorIndexOfPowerOnCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnCCT");
      final int _cursorIndexOfClearManualType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualType");
      final int _cursorIndexOfClearManualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndTime");
      final int _cursorIndexOfClearManualEndAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndAction");
      final int _cursorIndexOfClearManualEndSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndSceneId");
      final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
      final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
      final int _cursorIndexOfDeviceDailyUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDailyUsing");
      final int _cursorIndexOfStandardDaliDim = CursorUtil.getColumnIndexOrThrow(_cursor, "standardDaliDim");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfRelayType = CursorUtil.getColumnIndexOrThrow(_cursor, "relayType");
      final int _cursorIndexOfSimpleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleJson");
      final int _cursorIndexOfCustomRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customRoomId");
      final int _cursorIndexOfDaliDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "daliDriverType");
      final int _cursorIndexOfNotD4i = CursorUtil.getColumnIndexOrThrow(_cursor, "notD4i");
      final int _cursorIndexOfHasSetRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetRGB");
      final int _cursorIndexOfHasRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRGB");
      final int _cursorIndexOfRed = CursorUtil.getColumnIndexOrThrow(_cursor, "red");
      final int _cursorIndexOfGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "green");
      final int _cursorIndexOfBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "blue");
      final int _cursorIndexOfWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "white");
      final int _cursorIndexOfDuv = CursorUtil.getColumnIndexOrThrow(_cursor, "duv");
      final int _cursorIndexOfMotionSensorParam = CursorUtil.getColumnIndexOrThrow(_cursor, "motionSensorParam");
      final int _cursorIndexOfRgbType = CursorUtil.getColumnIndexOrThrow(_cursor, "rgbType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final LightElement _result;
      // Only the first row is mapped. If none exists, _result is null and no LightElement is
      // built.
      if(_cursor.moveToFirst()) {
        final int _tmpHasCCT = _cursor.getInt(_cursorIndexOfHasCCT);
        final int _tmpIsLinear = _cursor.getInt(_cursorIndexOfIsLinear);
        final int _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
        final int _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
        final int _tmpLightness = _cursor.getInt(_cursorIndexOfLightness);
        final int _tmpCct = _cursor.getInt(_cursorIndexOfCct);
        final int _tmpMaxLightness = _cursor.getInt(_cursorIndexOfMaxLightness);
        final int _tmpMinLightness = _cursor.getInt(_cursorIndexOfMinLightness);
        final int _tmpMaxCCT = _cursor.getInt(_cursorIndexOfMaxCCT);
        final int _tmpMinCCT = _cursor.getInt(_cursorIndexOfMinCCT);
        final int _tmpPowerOnStatus = _cursor.getInt(_cursorIndexOfPowerOnStatus);
        final int _tmpPowerOnSceneId = _cursor.getInt(_cursorIndexOfPowerOnSceneId);
        final int _tmpPowerOnLightness = _cursor.getInt(_cursorIndexOfPowerOnLightness);
        final int _tmpPowerOnCCT = _cursor.getInt(_cursorIndexOfPowerOnCCT);
        final int _tmpClearManualType = _cursor.getInt(_cursorIndexOfClearManualType);
        final int _tmpClearManualEndTime = _cursor.getInt(_cursorIndexOfClearManualEndTime);
        final int _tmpClearManualEndAction = _cursor.getInt(_cursorIndexOfClearManualEndAction);
        final int _tmpClearManualEndSceneId = _cursor.getInt(_cursorIndexOfClearManualEndSceneId);
        final long _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
        final int _tmpPower = _cursor.getInt(_cursorIndexOfPower);
        final int _tmpDeviceDailyUsing = _cursor.getInt(_cursorIndexOfDeviceDailyUsing);
        final int _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
        final int _tmpRelayType = _cursor.getInt(_cursorIndexOfRelayType);
        final String _tmpSimpleJson;
        if (_cursor.isNull(_cursorIndexOfSimpleJson)) {
          _tmpSimpleJson = null;
        } else {
          _tmpSimpleJson = _cursor.getString(_cursorIndexOfSimpleJson);
        }
        final int _tmpCustomRoomId = _cursor.getInt(_cursorIndexOfCustomRoomId);
        final int _tmpDaliDriverType = _cursor.getInt(_cursorIndexOfDaliDriverType);
        final int _tmpNotD4i = _cursor.getInt(_cursorIndexOfNotD4i);
        final int _tmpHasSetRGB = _cursor.getInt(_cursorIndexOfHasSetRGB);
        final int _tmpHasRGB = _cursor.getInt(_cursorIndexOfHasRGB);
        final int _tmpRed = _cursor.getInt(_cursorIndexOfRed);
        final int _tmpGreen = _cursor.getInt(_cursorIndexOfGreen);
        final int _tmpBlue = _cursor.getInt(_cursorIndexOfBlue);
        final int _tmpWhite = _cursor.getInt(_cursorIndexOfWhite);
        final int _tmpDuv = _cursor.getInt(_cursorIndexOfDuv);
        final String _tmpMotionSensorParam;
        if (_cursor.isNull(_cursorIndexOfMotionSensorParam)) {
          _tmpMotionSensorParam = null;
        } else {
          _tmpMotionSensorParam = _cursor.getString(_cursorIndexOfMotionSensorParam);
        }
        final int _tmpRgbType = _cursor.getInt(_cursorIndexOfRgbType);
        final String _tmpDeviceKey;
        if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
          _tmpDeviceKey = null;
        } else {
          _tmpDeviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
        }
        final int _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpMainUnicast = _cursor.getInt(_cursorIndexOfMainUnicast);
        final int _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        final int _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        // The ternary has the same effect as the if-else blocks used elsewhere: NULL becomes null,
        // any other value is read with getString.
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpImage = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
        _result = new LightElement(_tmpDeviceKey, _tmpUnicast, _tmpMainUnicast, _tmpRoomId, _tmpNid, _tmpName, _tmpImage,
            _tmpHasCCT, _tmpIsLinear, _tmpLoadType, _tmpOnOff, _tmpLightness, _tmpCct, _tmpMaxLightness,
            _tmpMinLightness, _tmpMaxCCT, _tmpMinCCT, _tmpPowerOnStatus, _tmpPowerOnSceneId, _tmpPowerOnLightness,
            _tmpPowerOnCCT, _tmpClearManualType, _tmpClearManualEndTime, _tmpClearManualEndAction,
            _tmpClearManualEndSceneId, _tmpPowerConsume, _tmpPower, _tmpStandardDaliDim, _tmpRelayType,
            _tmpSimpleJson, _tmpCustomRoomId, _tmpDaliDriverType, _tmpNotD4i, _tmpDeviceDailyUsing, _tmpHasSetRGB,
            _tmpHasRGB, _tmpRed, _tmpGreen, _tmpBlue, _tmpWhite, _tmpDuv, _tmpMotionSensorParam, _tmpRgbType);
        // productType and id are set through setters after construction, the same as in the list
        // readers.
        _result.setProductType(_cursor.getInt(_cursorIndexOfProductType));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // A null result means no row had this nid and unicast pair.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LightElement> selectAllByNidAndMainUnicast(final int nid, final int mainUnicast) {
    // Sorting is on unicast, not name, unlike the other list readers.
    final String _sql = "SELECT * FROM light_element WHERE nid =? AND mainUnicast=? order by unicast asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHasCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCCT");
      final int _cursorIndexOfIsLinear = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinear");
      final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
      final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "onOff");
      final int _cursorIndexOfLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "lightness");
      final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
      final int _cursorIndexOfMaxLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLightness");
      final int _cursorIndexOfMinLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "minLightness");
      final int _cursorIndexOfMaxCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCCT");
      final int _cursorIndexOfMinCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "minCCT");
      final int _cursorIndexOfPowerOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnStatus");
      final int _cursorIndexOfPowerOnSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnSceneId");
      final int _cursorIndexOfPowerOnLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnLightness");
      final int _cursorIndexOfPowerOnCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnCCT");
      final int _cursorIndexOfClearManualType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualType");
      final int _cursorIndexOfClearManualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndTime");
      final int _cursorIndexOfClearManualEndAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndAction");
      final int _cursorIndexOfClearManualEndSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndSceneId");
      final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
      final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
      final int _cursorIndexOfDeviceDailyUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDailyUsing");
      final int _cursorIndexOfStandardDaliDim = CursorUtil.getColumnIndexOrThrow(_cursor, "standardDaliDim");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfRelayType = CursorUtil.getColumnIndexOrThrow(_cursor, "relayType");
      final int _cursorIndexOfSimpleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleJson");
      final int _cursorIndexOfCustomRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customRoomId");
      final int _cursorIndexOfDaliDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "daliDriverType");
      final int _cursorIndexOfNotD4i = CursorUtil.getColumnIndexOrThrow(_cursor, "notD4i");
      final int _cursorIndexOfHasSetRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetRGB");
      final int _cursorIndexOfHasRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRGB");
      final int _cursorIndexOfRed = CursorUtil.getColumnIndexOrThrow(_cursor, "red");
      final int _cursorIndexOfGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "green");
      final int _cursorIndexOfBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "blue");
      final int _cursorIndexOfWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "white");
      final int _cursorIndexOfDuv = CursorUtil.getColumnIndexOrThrow(_cursor, "duv");
      final int _cursorIndexOfMotionSensorParam = CursorUtil.getColumnIndexOrThrow(_cursor, "motionSensorParam");
      final int _cursorIndexOfRgbType = CursorUtil.getColumnIndexOrThrow(_cursor, "rgbType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final List<LightElement> _result = new ArrayList<LightElement>(_cursor.getCount());
      // Fields are read in constructor order here, deviceKey first. Only the reading order differs
      // from the other loops; the values are the same.
      while (_cursor.moveToNext()) {
        final LightElement _item;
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
        final int _tmpHasCCT;
        _tmpHasCCT = _cursor.getInt(_cursorIndexOfHasCCT);
        final int _tmpIsLinear;
        _tmpIsLinear = _cursor.getInt(_cursorIndexOfIsLinear);
        final int _tmpLoadType;
        _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
        final int _tmpOnOff;
        _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
        final int _tmpLightness;
        _tmpLightness = _cursor.getInt(_cursorIndexOfLightness);
        final int _tmpCct;
        _tmpCct = _cursor.getInt(_cursorIndexOfCct);
        final int _tmpMaxLightness;
        _tmpMaxLightness = _cursor.getInt(_cursorIndexOfMaxLightness);
        final int _tmpMinLightness;
        _tmpMinLightness = _cursor.getInt(_cursorIndexOfMinLightness);
        final int _tmpMaxCCT;
        _tmpMaxCCT = _cursor.getInt(_cursorIndexOfMaxCCT);
        final int _tmpMinCCT;
        _tmpMinCCT = _cursor.getInt(_cursorIndexOfMinCCT);
        final int _tmpPowerOnStatus;
        _tmpPowerOnStatus = _cursor.getInt(_cursorIndexOfPowerOnStatus);
        final int _tmpPowerOnSceneId;
        _tmpPowerOnSceneId = _cursor.getInt(_cursorIndexOfPowerOnSceneId);
        final int _tmpPowerOnLightness;
        _tmpPowerOnLightness = _cursor.getInt(_cursorIndexOfPowerOnLightness);
        final int _tmpPowerOnCCT;
        _tmpPowerOnCCT = _cursor.getInt(_cursorIndexOfPowerOnCCT);
        final int _tmpClearManualType;
        _tmpClearManualType = _cursor.getInt(_cursorIndexOfClearManualType);
        final int _tmpClearManualEndTime;
        _tmpClearManualEndTime = _cursor.getInt(_cursorIndexOfClearManualEndTime);
        final int _tmpClearManualEndAction;
        _tmpClearManualEndAction = _cursor.getInt(_cursorIndexOfClearManualEndAction);
        final int _tmpClearManualEndSceneId;
        _tmpClearManualEndSceneId = _cursor.getInt(_cursorIndexOfClearManualEndSceneId);
        final long _tmpPowerConsume;
        _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
        final int _tmpPower;
        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
        final int _tmpDeviceDailyUsing;
        _tmpDeviceDailyUsing = _cursor.getInt(_cursorIndexOfDeviceDailyUsing);
        final int _tmpStandardDaliDim;
        _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
        final int _tmpRelayType;
        _tmpRelayType = _cursor.getInt(_cursorIndexOfRelayType);
        final String _tmpSimpleJson;
        if (_cursor.isNull(_cursorIndexOfSimpleJson)) {
          _tmpSimpleJson = null;
        } else {
          _tmpSimpleJson = _cursor.getString(_cursorIndexOfSimpleJson);
        }
        final int _tmpCustomRoomId;
        _tmpCustomRoomId = _cursor.getInt(_cursorIndexOfCustomRoomId);
        final int _tmpDaliDriverType;
        _tmpDaliDriverType = _cursor.getInt(_cursorIndexOfDaliDriverType);
        final int _tmpNotD4i;
        _tmpNotD4i = _cursor.getInt(_cursorIndexOfNotD4i);
        final int _tmpHasSetRGB;
        _tmpHasSetRGB = _cursor.getInt(_cursorIndexOfHasSetRGB);
        final int _tmpHasRGB;
        _tmpHasRGB = _cursor.getInt(_cursorIndexOfHasRGB);
        final int _tmpRed;
        _tmpRed = _cursor.getInt(_cursorIndexOfRed);
        final int _tmpGreen;
        _tmpGreen = _cursor.getInt(_cursorIndexOfGreen);
        final int _tmpBlue;
        _tmpBlue = _cursor.getInt(_cursorIndexOfBlue);
        final int _tmpWhite;
        _tmpWhite = _cursor.getInt(_cursorIndexOfWhite);
        final int _tmpDuv;
        _tmpDuv = _cursor.getInt(_cursorIndexOfDuv);
        final String _tmpMotionSensorParam;
        if (_cursor.isNull(_cursorIndexOfMotionSensorParam)) {
          _tmpMotionSensorParam = null;
        } else {
          _tmpMotionSensorParam = _cursor.getString(_cursorIndexOfMotionSensorParam);
        }
        final int _tmpRgbType;
        _tmpRgbType = _cursor.getInt(_cursorIndexOfRgbType);
        // Argument order matches the other readers, so the bean fields line up regardless of the
        // order in which the locals were read.
        _item = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRGB,_tmpHasRGB,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
        final int _tmpProductType;
        _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LightElement> selectAllByNidNotRx(final int nid) {
    final String _sql = "SELECT * FROM light_element WHERE nid =? ORDER BY name";
    // One-argument pooled query, released in the finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHasCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCCT");
      final int _cursorIndexOfIsLinear = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinear");
      final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
      final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "onOff");
      final int _cursorIndexOfLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "lightness");
      final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
      final int _cursorIndexOfMaxLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLightness");
      final int _cursorIndexOfMinLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "minLightness");
      final int _cursorIndexOfMaxCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCCT");
      final int _cursorIndexOfMinCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "minCCT");
      final int _cursorIndexOfPowerOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnStatus");
      final int _cursorIndexOfPowerOnSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnSceneId");
      final int _cursorIndexOfPowerOnLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnLightness");
      final int _cursorIndexOfPowerOnCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnCCT");
      final int _cursorIndexOfClearManualType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualType");
      final int _cursorIndexOfClearManualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndTime");
      final int _cursorIndexOfClearManualEndAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndAction");
      final int _cursorIndexOfClearManualEndSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndSceneId");
      final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
      final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
      final int _cursorIndexOfDeviceDailyUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDailyUsing");
      final int _cursorIndexOfStandardDaliDim = CursorUtil.getColumnIndexOrThrow(_cursor, "standardDaliDim");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfRelayType = CursorUtil.getColumnIndexOrThrow(_cursor, "relayType");
      final int _cursorIndexOfSimpleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleJson");
      final int _cursorIndexOfCustomRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customRoomId");
      final int _cursorIndexOfDaliDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "daliDriverType");
      final int _cursorIndexOfNotD4i = CursorUtil.getColumnIndexOrThrow(_cursor, "notD4i");
      final int _cursorIndexOfHasSetRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetRGB");
      final int _cursorIndexOfHasRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRGB");
      final int _cursorIndexOfRed = CursorUtil.getColumnIndexOrThrow(_cursor, "red");
      final int _cursorIndexOfGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "green");
      final int _cursorIndexOfBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "blue");
      final int _cursorIndexOfWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "white");
      final int _cursorIndexOfDuv = CursorUtil.getColumnIndexOrThrow(_cursor, "duv");
      final int _cursorIndexOfMotionSensorParam = CursorUtil.getColumnIndexOrThrow(_cursor, "motionSensorParam");
      final int _cursorIndexOfRgbType = CursorUtil.getColumnIndexOrThrow(_cursor, "rgbType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final List<LightElement> _result = new ArrayList<LightElement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LightElement _item;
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
        final int _tmpHasCCT;
        _tmpHasCCT = _cursor.getInt(_cursorIndexOfHasCCT);
        final int _tmpIsLinear;
        _tmpIsLinear = _cursor.getInt(_cursorIndexOfIsLinear);
        final int _tmpLoadType;
        _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
        final int _tmpOnOff;
        _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
        final int _tmpLightness;
        _tmpLightness = _cursor.getInt(_cursorIndexOfLightness);
        final int _tmpCct;
        _tmpCct = _cursor.getInt(_cursorIndexOfCct);
        final int _tmpMaxLightness;
        _tmpMaxLightness = _cursor.getInt(_cursorIndexOfMaxLightness);
        final int _tmpMinLightness;
        _tmpMinLightness = _cursor.getInt(_cursorIndexOfMinLightness);
        final int _tmpMaxCCT;
        _tmpMaxCCT = _cursor.getInt(_cursorIndexOfMaxCCT);
        final int _tmpMinCCT;
        _tmpMinCCT = _cursor.getInt(_cursorIndexOfMinCCT);
        final int _tmpPowerOnStatus;
        _tmpPowerOnStatus = _cursor.getInt(_cursorIndexOfPowerOnStatus);
        final int _tmpPowerOnSceneId;
        _tmpPowerOnSceneId = _cursor.getInt(_cursorIndexOfPowerOnSceneId);
        final int _tmpPowerOnLightness;
        _tmpPowerOnLightness = _cursor.getInt(_cursorIndexOfPowerOnLightness);
        final int _tmpPowerOnCCT;
        _tmpPowerOnCCT = _cursor.getInt(_cursorIndexOfPowerOnCCT);
        final int _tmpClearManualType;
        _tmpClearManualType = _cursor.getInt(_cursorIndexOfClearManualType);
        final int _tmpClearManualEndTime;
        _tmpClearManualEndTime = _cursor.getInt(_cursorIndexOfClearManualEndTime);
        final int _tmpClearManualEndAction;
        _tmpClearManualEndAction = _cursor.getInt(_cursorIndexOfClearManualEndAction);
        final int _tmpClearManualEndSceneId;
        _tmpClearManualEndSceneId = _cursor.getInt(_cursorIndexOfClearManualEndSceneId);
        final long _tmpPowerConsume;
        _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
        final int _tmpPower;
        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
        final int _tmpDeviceDailyUsing;
        _tmpDeviceDailyUsing = _cursor.getInt(_cursorIndexOfDeviceDailyUsing);
        final int _tmpStandardDaliDim;
        _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
        final int _tmpRelayType;
        _tmpRelayType = _cursor.getInt(_cursorIndexOfRelayType);
        final String _tmpSimpleJson;
        if (_cursor.isNull(_cursorIndexOfSimpleJson)) {
          _tmpSimpleJson = null;
        } else {
          _tmpSimpleJson = _cursor.getString(_cursorIndexOfSimpleJson);
        }
        final int _tmpCustomRoomId;
        _tmpCustomRoomId = _cursor.getInt(_cursorIndexOfCustomRoomId);
        final int _tmpDaliDriverType;
        _tmpDaliDriverType = _cursor.getInt(_cursorIndexOfDaliDriverType);
        final int _tmpNotD4i;
        _tmpNotD4i = _cursor.getInt(_cursorIndexOfNotD4i);
        final int _tmpHasSetRGB;
        _tmpHasSetRGB = _cursor.getInt(_cursorIndexOfHasSetRGB);
        final int _tmpHasRGB;
        _tmpHasRGB = _cursor.getInt(_cursorIndexOfHasRGB);
        final int _tmpRed;
        _tmpRed = _cursor.getInt(_cursorIndexOfRed);
        final int _tmpGreen;
        _tmpGreen = _cursor.getInt(_cursorIndexOfGreen);
        final int _tmpBlue;
        _tmpBlue = _cursor.getInt(_cursorIndexOfBlue);
        final int _tmpWhite;
        _tmpWhite = _cursor.getInt(_cursorIndexOfWhite);
        final int _tmpDuv;
        _tmpDuv = _cursor.getInt(_cursorIndexOfDuv);
        final String _tmpMotionSensorParam;
        if (_cursor.isNull(_cursorIndexOfMotionSensorParam)) {
          _tmpMotionSensorParam = null;
        } else {
          _tmpMotionSensorParam = _cursor.getString(_cursorIndexOfMotionSensorParam);
        }
        final int _tmpRgbType;
        _tmpRgbType = _cursor.getInt(_cursorIndexOfRgbType);
        _item = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRGB,_tmpHasRGB,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
        final int _tmpProductType;
        _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int selectMainUnicastByNidAndUnicast(final int nid, final int unicast) {
    final String _sql = "SELECT mainUnicast FROM light_element WHERE nid =? AND unicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The single selected column is at index 0 and is read as an int.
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

  @Override
  public Maybe<List<LightElement>> selectAllByNidAndMainUnicastRx(final int nid,
      final int mainUnicast) {
    final String _sql = "SELECT * FROM light_element WHERE nid =? AND mainUnicast=? order by unicast asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    return Maybe.fromCallable(new Callable<List<LightElement>>() {
      @Override
      public List<LightElement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHasCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCCT");
          final int _cursorIndexOfIsLinear = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinear");
          final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
          final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "onOff");
          final int _cursorIndexOfLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "lightness");
          final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
          final int _cursorIndexOfMaxLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLightness");
          final int _cursorIndexOfMinLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "minLightness");
          final int _cursorIndexOfMaxCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCCT");
          final int _cursorIndexOfMinCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "minCCT");
          final int _cursorIndexOfPowerOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnStatus");
          final int _cursorIndexOfPowerOnSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnSceneId");
          final int _cursorIndexOfPowerOnLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnLightness");
          final int _cursorIndexOfPowerOnCct = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnCCT");
          final int _cursorIndexOfClearManualType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualType");
          final int _cursorIndexOfClearManualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndTime");
          final int _cursorIndexOfClearManualEndAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndAction");
          final int _cursorIndexOfClearManualEndSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndSceneId");
          final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
          final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
          final int _cursorIndexOfDeviceDailyUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDailyUsing");
          final int _cursorIndexOfStandardDaliDim = CursorUtil.getColumnIndexOrThrow(_cursor, "standardDaliDim");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
          final int _cursorIndexOfRelayType = CursorUtil.getColumnIndexOrThrow(_cursor, "relayType");
          final int _cursorIndexOfSimpleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleJson");
          final int _cursorIndexOfCustomRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customRoomId");
          final int _cursorIndexOfDaliDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "daliDriverType");
          final int _cursorIndexOfNotD4i = CursorUtil.getColumnIndexOrThrow(_cursor, "notD4i");
          final int _cursorIndexOfHasSetRgb = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetRGB");
          final int _cursorIndexOfHasRgb = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRGB");
          final int _cursorIndexOfRed = CursorUtil.getColumnIndexOrThrow(_cursor, "red");
          final int _cursorIndexOfGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "green");
          final int _cursorIndexOfBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "blue");
          final int _cursorIndexOfWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "white");
          final int _cursorIndexOfDuv = CursorUtil.getColumnIndexOrThrow(_cursor, "duv");
          final int _cursorIndexOfMotionSensorParam = CursorUtil.getColumnIndexOrThrow(_cursor, "motionSensorParam");
          final int _cursorIndexOfRgbType = CursorUtil.getColumnIndexOrThrow(_cursor, "rgbType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
          final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
          final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          // The list may be empty but is never null, so the Maybe always emits a value on success.
          final List<LightElement> _result = new ArrayList<LightElement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpHasCCT;
            _tmpHasCCT = _cursor.getInt(_cursorIndexOfHasCCT);
            final int _tmpIsLinear;
            _tmpIsLinear = _cursor.getInt(_cursorIndexOfIsLinear);
            final int _tmpLoadType;
            _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
            final int _tmpOnOff;
            _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
            final int _tmpLightness;
            _tmpLightness = _cursor.getInt(_cursorIndexOfLightness);
            final int _tmpCct;
            _tmpCct = _cursor.getInt(_cursorIndexOfCct);
            final int _tmpMaxLightness;
            _tmpMaxLightness = _cursor.getInt(_cursorIndexOfMaxLightness);
            final int _tmpMinLightness;
            _tmpMinLightness = _cursor.getInt(_cursorIndexOfMinLightness);
            final int _tmpMaxCCT;
            _tmpMaxCCT = _cursor.getInt(_cursorIndexOfMaxCCT);
            final int _tmpMinCCT;
            _tmpMinCCT = _cursor.getInt(_cursorIndexOfMinCCT);
            final int _tmpPowerOnStatus;
            _tmpPowerOnStatus = _cursor.getInt(_cursorIndexOfPowerOnStatus);
            final int _tmpPowerOnSceneId;
            _tmpPowerOnSceneId = _cursor.getInt(_cursorIndexOfPowerOnSceneId);
            final int _tmpPowerOnLightness;
            _tmpPowerOnLightness = _cursor.getInt(_cursorIndexOfPowerOnLightness);
            final int _tmpPowerOnCct;
            _tmpPowerOnCct = _cursor.getInt(_cursorIndexOfPowerOnCct);
            final int _tmpClearManualType;
            _tmpClearManualType = _cursor.getInt(_cursorIndexOfClearManualType);
            final int _tmpClearManualEndTime;
            _tmpClearManualEndTime = _cursor.getInt(_cursorIndexOfClearManualEndTime);
            final int _tmpClearManualEndAction;
            _tmpClearManualEndAction = _cursor.getInt(_cursorIndexOfClearManualEndAction);
            final int _tmpClearManualEndSceneId;
            _tmpClearManualEndSceneId = _cursor.getInt(_cursorIndexOfClearManualEndSceneId);
            final long _tmpPowerConsume;
            _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
            final int _tmpPower;
            _tmpPower = _cursor.getInt(_cursorIndexOfPower);
            final int _tmpDeviceDailyUsing;
            _tmpDeviceDailyUsing = _cursor.getInt(_cursorIndexOfDeviceDailyUsing);
            final int _tmpStandardDaliDim;
            _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
            final int _tmpRelayType;
            _tmpRelayType = _cursor.getInt(_cursorIndexOfRelayType);
            final String _tmpSimpleJson;
            if (_cursor.isNull(_cursorIndexOfSimpleJson)) {
              _tmpSimpleJson = null;
            } else {
              _tmpSimpleJson = _cursor.getString(_cursorIndexOfSimpleJson);
            }
            final int _tmpCustomRoomId;
            _tmpCustomRoomId = _cursor.getInt(_cursorIndexOfCustomRoomId);
            final int _tmpDaliDriverType;
            _tmpDaliDriverType = _cursor.getInt(_cursorIndexOfDaliDriverType);
            final int _tmpNotD4i;
            _tmpNotD4i = _cursor.getInt(_cursorIndexOfNotD4i);
            final int _tmpHasSetRgb;
            _tmpHasSetRgb = _cursor.getInt(_cursorIndexOfHasSetRgb);
            final int _tmpHasRgb;
            _tmpHasRgb = _cursor.getInt(_cursorIndexOfHasRgb);
            final int _tmpRed;
            _tmpRed = _cursor.getInt(_cursorIndexOfRed);
            final int _tmpGreen;
            _tmpGreen = _cursor.getInt(_cursorIndexOfGreen);
            final int _tmpBlue;
            _tmpBlue = _cursor.getInt(_cursorIndexOfBlue);
            final int _tmpWhite;
            _tmpWhite = _cursor.getInt(_cursorIndexOfWhite);
            final int _tmpDuv;
            _tmpDuv = _cursor.getInt(_cursorIndexOfDuv);
            final String _tmpMotionSensorParam;
            if (_cursor.isNull(_cursorIndexOfMotionSensorParam)) {
              _tmpMotionSensorParam = null;
            } else {
              _tmpMotionSensorParam = _cursor.getString(_cursorIndexOfMotionSensorParam);
            }
            final int _tmpRgbType;
            _tmpRgbType = _cursor.getInt(_cursorIndexOfRgbType);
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
            final LightElement _item;
            // The locals here are named _tmpPowerOnCct, _tmpHasSetRgb and _tmpHasRgb, but the
            // argument positions are the same as in the other readers.
            _item = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCct,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRgb,_tmpHasRgb,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
            _item.setProductType(_cursor.getInt(_cursorIndexOfProductType));
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes here. The query is released in finalize below, once the
          // Callable is collected.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long selectCountByNidAndRoomId(final int nid, final int roomId) {
    final String _sql = "SELECT COUNT(*) FROM light_element WHERE nid=? AND roomId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // The count is read as a long from column 0. For three rows with nid 1 and roomId 2, the
        // result is 3.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public LightElementExtVo selectExtVoByNidAndUnicast(final int nid, final int unicast) {
        // The LEFT JOIN keeps the light_element row even without a partner in
        // light_element_extend, and then fills the extension columns with NULL. Partners are
        // paired on both nid with ext_nid and unicast with ext_unicast.
        final String _sql = "SELECT * FROM light_element LEFT JOIN light_element_extend ON light_element.nid = light_element_extend.ext_nid AND light_element.unicast = light_element_extend.ext_unicast WHERE light_element.nid = ? AND light_element.unicast = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, unicast);
        __db.assertNotSuspendingTransaction();
        // The read runs inside a transaction that is marked successful only after mapping. The
        // outer finally ends it after the inner finally has closed the cursor.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfHasCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCCT");
                final int _cursorIndexOfIsLinear = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinear");
                final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
                final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "onOff");
                final int _cursorIndexOfLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "lightness");
                final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
                final int _cursorIndexOfMaxLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLightness");
                final int _cursorIndexOfMinLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "minLightness");
                final int _cursorIndexOfMaxCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCCT");
                final int _cursorIndexOfMinCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "minCCT");
                final int _cursorIndexOfPowerOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnStatus");
                final int _cursorIndexOfPowerOnSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnSceneId");
                final int _cursorIndexOfPowerOnLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnLightness");
                final int _cursorIndexOfPowerOnCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnCCT");
                final int _cursorIndexOfClearManualType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualType");
                final int _cursorIndexOfClearManualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndTime");
                final int _cursorIndexOfClearManualEndAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndAction");
                final int _cursorIndexOfClearManualEndSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndSceneId");
                final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
                final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
                final int _cursorIndexOfDeviceDailyUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDailyUsing");
                final int _cursorIndexOfStandardDaliDim = CursorUtil.getColumnIndexOrThrow(_cursor, "standardDaliDim");
                final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
                final int _cursorIndexOfRelayType = CursorUtil.getColumnIndexOrThrow(_cursor, "relayType");
                final int _cursorIndexOfSimpleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleJson");
                final int _cursorIndexOfCustomRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customRoomId");
                final int _cursorIndexOfDaliDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "daliDriverType");
                final int _cursorIndexOfNotD4i = CursorUtil.getColumnIndexOrThrow(_cursor, "notD4i");
                final int _cursorIndexOfHasSetRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetRGB");
                final int _cursorIndexOfHasRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRGB");
                final int _cursorIndexOfRed = CursorUtil.getColumnIndexOrThrow(_cursor, "red");
                final int _cursorIndexOfGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "green");
                final int _cursorIndexOfBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "blue");
                final int _cursorIndexOfWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "white");
                final int _cursorIndexOfDuv = CursorUtil.getColumnIndexOrThrow(_cursor, "duv");
                final int _cursorIndexOfMotionSensorParam = CursorUtil.getColumnIndexOrThrow(_cursor, "motionSensorParam");
                final int _cursorIndexOfRgbType = CursorUtil.getColumnIndexOrThrow(_cursor, "rgbType");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
                final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
                final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
                final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
                final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                // The extension columns that mirror light_element columns carry an ext_ prefix.
                // Thanks to the prefix, the earlier lookups of id, nid, unicast and mainUnicast
                // find light_element's own columns.
                final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_id");
                final int _cursorIndexOfNid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_nid");
                final int _cursorIndexOfUnicast_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_unicast");
                final int _cursorIndexOfMainUnicast_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_mainUnicast");
                final int _cursorIndexOfHandlerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerTime");
                final int _cursorIndexOfManualStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "manualStatus");
                final int _cursorIndexOfDriveErrorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driveErrorStatus");
                final int _cursorIndexOfLightErrorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lightErrorStatus");
                final int _cursorIndexOfSensorEnableStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorEnableStatus");
                final LightElementExtVo _result;
                // Only the first joined row is used. If light_element_extend holds several
                // partners for this pair, the rest are ignored.
                if(_cursor.moveToFirst()) {
                    final LightElement _tmpLightElement;
                    // The LightElement is built unless all 45 of its columns are NULL. The WHERE
                    // clause requires nid to equal a value, and NULL never equals anything, so any
                    // matched row has a non-NULL nid and this branch builds the element.
                    if (! (_cursor.isNull(_cursorIndexOfHasCCT) && _cursor.isNull(_cursorIndexOfIsLinear) && _cursor.isNull(_cursorIndexOfLoadType) && _cursor.isNull(_cursorIndexOfOnOff) && _cursor.isNull(_cursorIndexOfLightness) && _cursor.isNull(_cursorIndexOfCct) && _cursor.isNull(_cursorIndexOfMaxLightness) && _cursor.isNull(_cursorIndexOfMinLightness) && _cursor.isNull(_cursorIndexOfMaxCCT) && _cursor.isNull(_cursorIndexOfMinCCT) && _cursor.isNull(_cursorIndexOfPowerOnStatus) && _cursor.isNull(_cursorIndexOfPowerOnSceneId) && _cursor.isNull(_cursorIndexOfPowerOnLightness) && _cursor.isNull(_cursorIndexOfPowerOnCCT) && _cursor.isNull(_cursorIndexOfClearManualType) && _cursor.isNull(_cursorIndexOfClearManualEndTime) && _cursor.isNull(_cursorIndexOfClearManualEndAction) && _cursor.isNull(_cursorIndexOfClearManualEndSceneId) && _cursor.isNull(_cursorIndexOfPowerConsume) && _cursor.isNull(_cursorIndexOfPower) && _cursor.isNull(_cursorIndexOfDeviceDailyUsing) && _cursor.isNull(_cursorIndexOfStandardDaliDim) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfRelayType) && _cursor.isNull(_cursorIndexOfSimpleJson) && _cursor.isNull(_cursorIndexOfCustomRoomId) && _cursor.isNull(_cursorIndexOfDaliDriverType) && _cursor.isNull(_cursorIndexOfNotD4i) && _cursor.isNull(_cursorIndexOfHasSetRGB) && _cursor.isNull(_cursorIndexOfHasRGB) && _cursor.isNull(_cursorIndexOfRed) && _cursor.isNull(_cursorIndexOfGreen) && _cursor.isNull(_cursorIndexOfBlue) && _cursor.isNull(_cursorIndexOfWhite) && _cursor.isNull(_cursorIndexOfDuv) && _cursor.isNull(_cursorIndexOfMotionSensorParam) && _cursor.isNull(_cursorIndexOfRgbType) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDeviceKey) && _cursor.isNull(_cursorIndexOfUnicast) && _cursor.isNull(_cursorIndexOfMainUnicast) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfNid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImage))) {
                        final int _tmpHasCCT;
                        _tmpHasCCT = _cursor.getInt(_cursorIndexOfHasCCT);
                        final int _tmpIsLinear;
                        _tmpIsLinear = _cursor.getInt(_cursorIndexOfIsLinear);
                        final int _tmpLoadType;
                        _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
                        final int _tmpOnOff;
                        _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
                        final int _tmpLightness;
                        _tmpLightness = _cursor.getInt(_cursorIndexOfLightness);
                        final int _tmpCct;
                        _tmpCct = _cursor.getInt(_cursorIndexOfCct);
                        final int _tmpMaxLightness;
                        _tmpMaxLightness = _cursor.getInt(_cursorIndexOfMaxLightness);
                        final int _tmpMinLightness;
                        _tmpMinLightness = _cursor.getInt(_cursorIndexOfMinLightness);
                        final int _tmpMaxCCT;
                        _tmpMaxCCT = _cursor.getInt(_cursorIndexOfMaxCCT);
                        final int _tmpMinCCT;
                        _tmpMinCCT = _cursor.getInt(_cursorIndexOfMinCCT);
                        final int _tmpPowerOnStatus;
                        _tmpPowerOnStatus = _cursor.getInt(_cursorIndexOfPowerOnStatus);
                        final int _tmpPowerOnSceneId;
                        _tmpPowerOnSceneId = _cursor.getInt(_cursorIndexOfPowerOnSceneId);
                        final int _tmpPowerOnLightness;
                        _tmpPowerOnLightness = _cursor.getInt(_cursorIndexOfPowerOnLightness);
                        final int _tmpPowerOnCCT;
                        _tmpPowerOnCCT = _cursor.getInt(_cursorIndexOfPowerOnCCT);
                        final int _tmpClearManualType;
                        _tmpClearManualType = _cursor.getInt(_cursorIndexOfClearManualType);
                        final int _tmpClearManualEndTime;
                        _tmpClearManualEndTime = _cursor.getInt(_cursorIndexOfClearManualEndTime);
                        final int _tmpClearManualEndAction;
                        _tmpClearManualEndAction = _cursor.getInt(_cursorIndexOfClearManualEndAction);
                        final int _tmpClearManualEndSceneId;
                        _tmpClearManualEndSceneId = _cursor.getInt(_cursorIndexOfClearManualEndSceneId);
                        final long _tmpPowerConsume;
                        _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
                        final int _tmpPower;
                        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
                        final int _tmpDeviceDailyUsing;
                        _tmpDeviceDailyUsing = _cursor.getInt(_cursorIndexOfDeviceDailyUsing);
                        final int _tmpStandardDaliDim;
                        _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
                        final int _tmpRelayType;
                        _tmpRelayType = _cursor.getInt(_cursorIndexOfRelayType);
                        final String _tmpSimpleJson;
                        if (_cursor.isNull(_cursorIndexOfSimpleJson)) {
                            _tmpSimpleJson = null;
                        } else {
                            _tmpSimpleJson = _cursor.getString(_cursorIndexOfSimpleJson);
                        }
                        final int _tmpCustomRoomId;
                        _tmpCustomRoomId = _cursor.getInt(_cursorIndexOfCustomRoomId);
                        final int _tmpDaliDriverType;
                        _tmpDaliDriverType = _cursor.getInt(_cursorIndexOfDaliDriverType);
                        final int _tmpNotD4i;
                        _tmpNotD4i = _cursor.getInt(_cursorIndexOfNotD4i);
                        final int _tmpHasSetRGB;
                        _tmpHasSetRGB = _cursor.getInt(_cursorIndexOfHasSetRGB);
                        final int _tmpHasRGB;
                        _tmpHasRGB = _cursor.getInt(_cursorIndexOfHasRGB);
                        final int _tmpRed;
                        _tmpRed = _cursor.getInt(_cursorIndexOfRed);
                        final int _tmpGreen;
                        _tmpGreen = _cursor.getInt(_cursorIndexOfGreen);
                        final int _tmpBlue;
                        _tmpBlue = _cursor.getInt(_cursorIndexOfBlue);
                        final int _tmpWhite;
                        _tmpWhite = _cursor.getInt(_cursorIndexOfWhite);
                        final int _tmpDuv;
                        _tmpDuv = _cursor.getInt(_cursorIndexOfDuv);
                        final String _tmpMotionSensorParam;
                        if (_cursor.isNull(_cursorIndexOfMotionSensorParam)) {
                            _tmpMotionSensorParam = null;
                        } else {
                            _tmpMotionSensorParam = _cursor.getString(_cursorIndexOfMotionSensorParam);
                        }
                        final int _tmpRgbType;
                        _tmpRgbType = _cursor.getInt(_cursorIndexOfRgbType);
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
                        // Same constructor order as the other readers. productType and id are
                        // again set afterwards.
                        _tmpLightElement = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRGB,_tmpHasRGB,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
                        _tmpLightElement.setProductType(_cursor.getInt(_cursorIndexOfProductType));
                        _tmpLightElement.setId(_cursor.getInt(_cursorIndexOfId));
                    }  else  {
                        _tmpLightElement = null;
                    }
                    final LightElementExt _tmpLightElementExt;
                    // LightElementExt is built when any of its nine columns is non-NULL. When the
                    // LEFT JOIN found no partner row, all nine are NULL and the extension stays
                    // null.
                    if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNid_1) && _cursor.isNull(_cursorIndexOfUnicast_1) && _cursor.isNull(_cursorIndexOfMainUnicast_1) && _cursor.isNull(_cursorIndexOfHandlerTime) && _cursor.isNull(_cursorIndexOfManualStatus) && _cursor.isNull(_cursorIndexOfDriveErrorStatus) && _cursor.isNull(_cursorIndexOfLightErrorStatus) && _cursor.isNull(_cursorIndexOfSensorEnableStatus))) {
                        // The extension is filled through setters, not a constructor, so every
                        // field left unset keeps its default.
                        _tmpLightElementExt = new LightElementExt();
                        _tmpLightElementExt.setId(_cursor.getInt(_cursorIndexOfId_1));
                        _tmpLightElementExt.setNid(_cursor.getInt(_cursorIndexOfNid_1));
                        _tmpLightElementExt.setUnicast(_cursor.getInt(_cursorIndexOfUnicast_1));
                        _tmpLightElementExt.setMainUnicast(_cursor.getInt(_cursorIndexOfMainUnicast_1));
                        // handlerTime is read with getLong, the one long field of the extension.
                        _tmpLightElementExt.setHandlerTime(_cursor.getLong(_cursorIndexOfHandlerTime));
                        _tmpLightElementExt.setManualStatus(_cursor.getInt(_cursorIndexOfManualStatus));
                        _tmpLightElementExt.setDriveErrorStatus(_cursor.getInt(_cursorIndexOfDriveErrorStatus));
                        _tmpLightElementExt.setLightErrorStatus(_cursor.getInt(_cursorIndexOfLightErrorStatus));
                        _tmpLightElementExt.setSensorEnableStatus(_cursor.getInt(_cursorIndexOfSensorEnableStatus));
                    }  else  {
                        _tmpLightElementExt = null;
                    }
                    // The result object simply holds the two parts. Either part can be null
                    // independently of the other.
                    _result = new LightElementExtVo();
                    _result.lightElement = _tmpLightElement;
                    _result.lightElementExt = _tmpLightElementExt;
                } else {
                    // With no matching row the whole result is null, not an object holding two
                    // nulls.
                    _result = null;
                }
                // Marking the read transaction successful lets endTransaction commit instead of
                // roll back. No data is written either way.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Reads the light elements of a network joined with their extended data, ordered by name.
    @Override
    public List<LightElementExtVo> selectAllExtVoByNid(int nid) {
        // There is one list entry per joined row. If light_element_extend held two rows with the
        // same ext_nid and ext_unicast, the matching light element would appear twice, once with
        // each extension.
        final String _sql = "SELECT * FROM light_element LEFT JOIN light_element_extend ON light_element.nid = light_element_extend.ext_nid AND light_element.unicast = light_element_extend.ext_unicast WHERE light_element.nid = ? order by light_element.name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        __db.assertNotSuspendingTransaction();
        // The whole read, including the mapping loop, runs inside one transaction that the outer
        // finally ends.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfHasCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCCT");
                final int _cursorIndexOfIsLinear = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinear");
                final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
                final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "onOff");
                final int _cursorIndexOfLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "lightness");
                final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
                final int _cursorIndexOfMaxLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLightness");
                final int _cursorIndexOfMinLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "minLightness");
                final int _cursorIndexOfMaxCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCCT");
                final int _cursorIndexOfMinCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "minCCT");
                final int _cursorIndexOfPowerOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnStatus");
                final int _cursorIndexOfPowerOnSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnSceneId");
                final int _cursorIndexOfPowerOnLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnLightness");
                final int _cursorIndexOfPowerOnCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnCCT");
                final int _cursorIndexOfClearManualType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualType");
                final int _cursorIndexOfClearManualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndTime");
                final int _cursorIndexOfClearManualEndAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndAction");
                final int _cursorIndexOfClearManualEndSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndSceneId");
                final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
                final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
                final int _cursorIndexOfDeviceDailyUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDailyUsing");
                final int _cursorIndexOfStandardDaliDim = CursorUtil.getColumnIndexOrThrow(_cursor, "standardDaliDim");
                final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
                final int _cursorIndexOfRelayType = CursorUtil.getColumnIndexOrThrow(_cursor, "relayType");
                final int _cursorIndexOfSimpleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleJson");
                final int _cursorIndexOfCustomRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customRoomId");
                final int _cursorIndexOfDaliDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "daliDriverType");
                final int _cursorIndexOfNotD4i = CursorUtil.getColumnIndexOrThrow(_cursor, "notD4i");
                final int _cursorIndexOfHasSetRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetRGB");
                final int _cursorIndexOfHasRGB = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRGB");
                final int _cursorIndexOfRed = CursorUtil.getColumnIndexOrThrow(_cursor, "red");
                final int _cursorIndexOfGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "green");
                final int _cursorIndexOfBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "blue");
                final int _cursorIndexOfWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "white");
                final int _cursorIndexOfDuv = CursorUtil.getColumnIndexOrThrow(_cursor, "duv");
                final int _cursorIndexOfMotionSensorParam = CursorUtil.getColumnIndexOrThrow(_cursor, "motionSensorParam");
                final int _cursorIndexOfRgbType = CursorUtil.getColumnIndexOrThrow(_cursor, "rgbType");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
                final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
                final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
                final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
                final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                // The names here are ExtId, ExtNid, ExtUnicast and ExtMainUnicast, where other
                // methods use _1 suffixes. Both refer to the ext_-prefixed columns.
                final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_id");
                final int _cursorIndexOfExtNid = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_nid");
                final int _cursorIndexOfExtUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_unicast");
                final int _cursorIndexOfExtMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_mainUnicast");
                final int _cursorIndexOfHandlerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerTime");
                final int _cursorIndexOfManualStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "manualStatus");
                final int _cursorIndexOfDriveErrorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driveErrorStatus");
                final int _cursorIndexOfLightErrorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lightErrorStatus");
                final int _cursorIndexOfSensorEnableStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorEnableStatus");
                // Pre-sized to the joined row count, which can exceed the number of light_element
                // rows when several extension rows match one element.
                final List<LightElementExtVo> _result = new ArrayList<LightElementExtVo>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final LightElementExtVo _item;
                    final LightElement _tmpLightElement;
                    // The null test covers all 45 light_element columns. Matched rows always have
                    // a nid, so each entry gets a LightElement.
                    if (!(_cursor.isNull(_cursorIndexOfHasCCT) && _cursor.isNull(_cursorIndexOfIsLinear) && _cursor.isNull(_cursorIndexOfLoadType) && _cursor.isNull(_cursorIndexOfOnOff) && _cursor.isNull(_cursorIndexOfLightness) && _cursor.isNull(_cursorIndexOfCct) && _cursor.isNull(_cursorIndexOfMaxLightness) && _cursor.isNull(_cursorIndexOfMinLightness) && _cursor.isNull(_cursorIndexOfMaxCCT) && _cursor.isNull(_cursorIndexOfMinCCT) && _cursor.isNull(_cursorIndexOfPowerOnStatus) && _cursor.isNull(_cursorIndexOfPowerOnSceneId) && _cursor.isNull(_cursorIndexOfPowerOnLightness) && _cursor.isNull(_cursorIndexOfPowerOnCCT) && _cursor.isNull(_cursorIndexOfClearManualType) && _cursor.isNull(_cursorIndexOfClearManualEndTime) && _cursor.isNull(_cursorIndexOfClearManualEndAction) && _cursor.isNull(_cursorIndexOfClearManualEndSceneId) && _cursor.isNull(_cursorIndexOfPowerConsume) && _cursor.isNull(_cursorIndexOfPower) && _cursor.isNull(_cursorIndexOfDeviceDailyUsing) && _cursor.isNull(_cursorIndexOfStandardDaliDim) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfRelayType) && _cursor.isNull(_cursorIndexOfSimpleJson) && _cursor.isNull(_cursorIndexOfCustomRoomId) && _cursor.isNull(_cursorIndexOfDaliDriverType) && _cursor.isNull(_cursorIndexOfNotD4i) && _cursor.isNull(_cursorIndexOfHasSetRGB) && _cursor.isNull(_cursorIndexOfHasRGB) && _cursor.isNull(_cursorIndexOfRed) && _cursor.isNull(_cursorIndexOfGreen) && _cursor.isNull(_cursorIndexOfBlue) && _cursor.isNull(_cursorIndexOfWhite) && _cursor.isNull(_cursorIndexOfDuv) && _cursor.isNull(_cursorIndexOfMotionSensorParam) && _cursor.isNull(_cursorIndexOfRgbType) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDeviceKey) && _cursor.isNull(_cursorIndexOfUnicast) && _cursor.isNull(_cursorIndexOfMainUnicast) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfNid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImage))) {
                        final int _tmpHasCCT;
                        _tmpHasCCT = _cursor.getInt(_cursorIndexOfHasCCT);
                        final int _tmpIsLinear;
                        _tmpIsLinear = _cursor.getInt(_cursorIndexOfIsLinear);
                        final int _tmpLoadType;
                        _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
                        final int _tmpOnOff;
                        _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
                        final int _tmpLightness;
                        _tmpLightness = _cursor.getInt(_cursorIndexOfLightness);
                        final int _tmpCct;
                        _tmpCct = _cursor.getInt(_cursorIndexOfCct);
                        final int _tmpMaxLightness;
                        _tmpMaxLightness = _cursor.getInt(_cursorIndexOfMaxLightness);
                        final int _tmpMinLightness;
                        _tmpMinLightness = _cursor.getInt(_cursorIndexOfMinLightness);
                        final int _tmpMaxCCT;
                        _tmpMaxCCT = _cursor.getInt(_cursorIndexOfMaxCCT);
                        final int _tmpMinCCT;
                        _tmpMinCCT = _cursor.getInt(_cursorIndexOfMinCCT);
                        final int _tmpPowerOnStatus;
                        _tmpPowerOnStatus = _cursor.getInt(_cursorIndexOfPowerOnStatus);
                        final int _tmpPowerOnSceneId;
                        _tmpPowerOnSceneId = _cursor.getInt(_cursorIndexOfPowerOnSceneId);
                        final int _tmpPowerOnLightness;
                        _tmpPowerOnLightness = _cursor.getInt(_cursorIndexOfPowerOnLightness);
                        final int _tmpPowerOnCCT;
                        _tmpPowerOnCCT = _cursor.getInt(_cursorIndexOfPowerOnCCT);
                        final int _tmpClearManualType;
                        _tmpClearManualType = _cursor.getInt(_cursorIndexOfClearManualType);
                        final int _tmpClearManualEndTime;
                        _tmpClearManualEndTime = _cursor.getInt(_cursorIndexOfClearManualEndTime);
                        final int _tmpClearManualEndAction;
                        _tmpClearManualEndAction = _cursor.getInt(_cursorIndexOfClearManualEndAction);
                        final int _tmpClearManualEndSceneId;
                        _tmpClearManualEndSceneId = _cursor.getInt(_cursorIndexOfClearManualEndSceneId);
                        final long _tmpPowerConsume;
                        _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
                        final int _tmpPower;
                        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
                        final int _tmpDeviceDailyUsing;
                        _tmpDeviceDailyUsing = _cursor.getInt(_cursorIndexOfDeviceDailyUsing);
                        final int _tmpStandardDaliDim;
                        _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
                        final int _tmpRelayType;
                        _tmpRelayType = _cursor.getInt(_cursorIndexOfRelayType);
                        final String _tmpSimpleJson;
                        if (_cursor.isNull(_cursorIndexOfSimpleJson)) {
                            _tmpSimpleJson = null;
                        } else {
                            _tmpSimpleJson = _cursor.getString(_cursorIndexOfSimpleJson);
                        }
                        final int _tmpCustomRoomId;
                        _tmpCustomRoomId = _cursor.getInt(_cursorIndexOfCustomRoomId);
                        final int _tmpDaliDriverType;
                        _tmpDaliDriverType = _cursor.getInt(_cursorIndexOfDaliDriverType);
                        final int _tmpNotD4i;
                        _tmpNotD4i = _cursor.getInt(_cursorIndexOfNotD4i);
                        final int _tmpHasSetRGB;
                        _tmpHasSetRGB = _cursor.getInt(_cursorIndexOfHasSetRGB);
                        final int _tmpHasRGB;
                        _tmpHasRGB = _cursor.getInt(_cursorIndexOfHasRGB);
                        final int _tmpRed;
                        _tmpRed = _cursor.getInt(_cursorIndexOfRed);
                        final int _tmpGreen;
                        _tmpGreen = _cursor.getInt(_cursorIndexOfGreen);
                        final int _tmpBlue;
                        _tmpBlue = _cursor.getInt(_cursorIndexOfBlue);
                        final int _tmpWhite;
                        _tmpWhite = _cursor.getInt(_cursorIndexOfWhite);
                        final int _tmpDuv;
                        _tmpDuv = _cursor.getInt(_cursorIndexOfDuv);
                        final String _tmpMotionSensorParam;
                        if (_cursor.isNull(_cursorIndexOfMotionSensorParam)) {
                            _tmpMotionSensorParam = null;
                        } else {
                            _tmpMotionSensorParam = _cursor.getString(_cursorIndexOfMotionSensorParam);
                        }
                        final int _tmpRgbType;
                        _tmpRgbType = _cursor.getInt(_cursorIndexOfRgbType);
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
                        _tmpLightElement = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRGB,_tmpHasRGB,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
                        _tmpLightElement.setProductType(_cursor.getInt(_cursorIndexOfProductType));
                        _tmpLightElement.setId(_cursor.getInt(_cursorIndexOfId));
                    } else {
                        _tmpLightElement = null;
                    }
                    final LightElementExt _tmpLightElementExt;
                    // No partner row leaves all nine extension columns NULL, and lightElementExt
                    // is then null for that entry.
                    if (!(_cursor.isNull(_cursorIndexOfExtId) && _cursor.isNull(_cursorIndexOfExtNid) && _cursor.isNull(_cursorIndexOfExtUnicast) && _cursor.isNull(_cursorIndexOfExtMainUnicast) && _cursor.isNull(_cursorIndexOfHandlerTime) && _cursor.isNull(_cursorIndexOfManualStatus) && _cursor.isNull(_cursorIndexOfDriveErrorStatus) && _cursor.isNull(_cursorIndexOfLightErrorStatus) && _cursor.isNull(_cursorIndexOfSensorEnableStatus))) {
                        _tmpLightElementExt = new LightElementExt();
                        _tmpLightElementExt.setId(_cursor.getInt(_cursorIndexOfExtId));
                        _tmpLightElementExt.setNid(_cursor.getInt(_cursorIndexOfExtNid));
                        _tmpLightElementExt.setUnicast(_cursor.getInt(_cursorIndexOfExtUnicast));
                        _tmpLightElementExt.setMainUnicast(_cursor.getInt(_cursorIndexOfExtMainUnicast));
                        _tmpLightElementExt.setHandlerTime(_cursor.getLong(_cursorIndexOfHandlerTime));
                        _tmpLightElementExt.setManualStatus(_cursor.getInt(_cursorIndexOfManualStatus));
                        _tmpLightElementExt.setDriveErrorStatus(_cursor.getInt(_cursorIndexOfDriveErrorStatus));
                        _tmpLightElementExt.setLightErrorStatus(_cursor.getInt(_cursorIndexOfLightErrorStatus));
                        _tmpLightElementExt.setSensorEnableStatus(_cursor.getInt(_cursorIndexOfSensorEnableStatus));
                    } else {
                        _tmpLightElementExt = null;
                    }
                    // Each entry pairs the element with its extension, or with null when it has
                    // none.
                    _item = new LightElementExtVo();
                    _item.lightElement = _tmpLightElement;
                    _item.lightElementExt = _tmpLightElementExt;
                    _result.add(_item);
                }
                // The transaction is marked successful only after every row has been mapped. An
                // exception during mapping skips this call and ends the transaction without it.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

  @Override
  public List<LightElementExtVo> selectAllExtVoByNidAndRoomId(final int netKeyIndex, final int roomId) {
    final String _sql = "SELECT * FROM light_element LEFT JOIN light_element_extend ON light_element.nid = light_element_extend.ext_nid AND light_element.unicast = light_element_extend.ext_unicast WHERE light_element.nid = ? and light_element.roomId = ? order by light_element.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, netKeyIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfHasCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCCT");
        final int _cursorIndexOfIsLinear = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinear");
        final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
        final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "onOff");
        final int _cursorIndexOfLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "lightness");
        final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
        final int _cursorIndexOfMaxLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLightness");
        final int _cursorIndexOfMinLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "minLightness");
        final int _cursorIndexOfMaxCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCCT");
        final int _cursorIndexOfMinCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "minCCT");
        final int _cursorIndexOfPowerOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnStatus");
        final int _cursorIndexOfPowerOnSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnSceneId");
        final int _cursorIndexOfPowerOnLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnLightness");
        final int _cursorIndexOfPowerOnCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnCCT");
        final int _cursorIndexOfClearManualType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualType");
        final int _cursorIndexOfClearManualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndTime");
        final int _cursorIndexOfClearManualEndAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndAction");
        final int _cursorIndexOfClearManualEndSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndSceneId");
        final int _cursorIndexOfPowerConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "powerConsume");
        final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
        final int _cursorIndexOfDeviceDailyUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDailyUsing");
        final int _cursorIndexOfStandardDaliDim = CursorUtil.getColumnIndexOrThrow(_cursor, "standardDaliDim");
        final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
        final int _cursorIndexOfRelayType = CursorUtil.getColumnIndexOrThrow(_cursor, "relayType");
        final int _cursorIndexOfSimpleJson = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleJson");
        final int _cursorIndexOfCustomRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customRoomId");
        final int _cursorIndexOfDaliDriverType = CursorUtil.getColumnIndexOrThrow(_cursor, "daliDriverType");
        final int _cursorIndexOfNotD4i = CursorUtil.getColumnIndexOrThrow(_cursor, "notD4i");
        // _cursorIndexOfHasRgb holds the position of hasSetRGB, and _cursorIndexOfHasRgb_1 holds
        // hasRGB. They are passed to the constructor in that order, which is the hasSetRGB, hasRGB
        // order the other readers use.
        final int _cursorIndexOfHasRgb = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetRGB");
        final int _cursorIndexOfHasRgb_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRGB");
        final int _cursorIndexOfRed = CursorUtil.getColumnIndexOrThrow(_cursor, "red");
        final int _cursorIndexOfGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "green");
        final int _cursorIndexOfBlue = CursorUtil.getColumnIndexOrThrow(_cursor, "blue");
        final int _cursorIndexOfWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "white");
        final int _cursorIndexOfDuv = CursorUtil.getColumnIndexOrThrow(_cursor, "duv");
        final int _cursorIndexOfMotionSensorParam = CursorUtil.getColumnIndexOrThrow(_cursor, "motionSensorParam");
        final int _cursorIndexOfRgbType = CursorUtil.getColumnIndexOrThrow(_cursor, "rgbType");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
        final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
        final int _cursorIndexOfMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUnicast");
        final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
        final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_id");
        final int _cursorIndexOfNid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_nid");
        final int _cursorIndexOfUnicast_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_unicast");
        final int _cursorIndexOfMainUnicast_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_mainUnicast");
        final int _cursorIndexOfHandlerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerTime");
        final int _cursorIndexOfManualStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "manualStatus");
        final int _cursorIndexOfDriveErrorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driveErrorStatus");
        final int _cursorIndexOfLightErrorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lightErrorStatus");
        final int _cursorIndexOfSensorEnableStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorEnableStatus");
        final List<LightElementExtVo> _result = new ArrayList<LightElementExtVo>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LightElementExtVo _item;
          final LightElement _tmpLightElement;
          // Built unless all 45 light columns are NULL. Since nid must match the bound value,
          // matched rows always build a LightElement.
          if (! (_cursor.isNull(_cursorIndexOfHasCCT) && _cursor.isNull(_cursorIndexOfIsLinear) && _cursor.isNull(_cursorIndexOfLoadType) && _cursor.isNull(_cursorIndexOfOnOff) && _cursor.isNull(_cursorIndexOfLightness) && _cursor.isNull(_cursorIndexOfCct) && _cursor.isNull(_cursorIndexOfMaxLightness) && _cursor.isNull(_cursorIndexOfMinLightness) && _cursor.isNull(_cursorIndexOfMaxCCT) && _cursor.isNull(_cursorIndexOfMinCCT) && _cursor.isNull(_cursorIndexOfPowerOnStatus) && _cursor.isNull(_cursorIndexOfPowerOnSceneId) && _cursor.isNull(_cursorIndexOfPowerOnLightness) && _cursor.isNull(_cursorIndexOfPowerOnCCT) && _cursor.isNull(_cursorIndexOfClearManualType) && _cursor.isNull(_cursorIndexOfClearManualEndTime) && _cursor.isNull(_cursorIndexOfClearManualEndAction) && _cursor.isNull(_cursorIndexOfClearManualEndSceneId) && _cursor.isNull(_cursorIndexOfPowerConsume) && _cursor.isNull(_cursorIndexOfPower) && _cursor.isNull(_cursorIndexOfDeviceDailyUsing) && _cursor.isNull(_cursorIndexOfStandardDaliDim) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfRelayType) && _cursor.isNull(_cursorIndexOfSimpleJson) && _cursor.isNull(_cursorIndexOfCustomRoomId) && _cursor.isNull(_cursorIndexOfDaliDriverType) && _cursor.isNull(_cursorIndexOfNotD4i) && _cursor.isNull(_cursorIndexOfHasRgb) && _cursor.isNull(_cursorIndexOfHasRgb_1) && _cursor.isNull(_cursorIndexOfRed) && _cursor.isNull(_cursorIndexOfGreen) && _cursor.isNull(_cursorIndexOfBlue) && _cursor.isNull(_cursorIndexOfWhite) && _cursor.isNull(_cursorIndexOfDuv) && _cursor.isNull(_cursorIndexOfMotionSensorParam) && _cursor.isNull(_cursorIndexOfRgbType) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDeviceKey) && _cursor.isNull(_cursorIndexOfUnicast) && _cursor.isNull(_cursorIndexOfMainUnicast) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfNid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImage))) {
            final int _tmpHasCCT;
            _tmpHasCCT = _cursor.getInt(_cursorIndexOfHasCCT);
            final int _tmpIsLinear;
            _tmpIsLinear = _cursor.getInt(_cursorIndexOfIsLinear);
            final int _tmpLoadType;
            _tmpLoadType = _cursor.getInt(_cursorIndexOfLoadType);
            final int _tmpOnOff;
            _tmpOnOff = _cursor.getInt(_cursorIndexOfOnOff);
            final int _tmpLightness;
            _tmpLightness = _cursor.getInt(_cursorIndexOfLightness);
            final int _tmpCct;
            _tmpCct = _cursor.getInt(_cursorIndexOfCct);
            final int _tmpMaxLightness;
            _tmpMaxLightness = _cursor.getInt(_cursorIndexOfMaxLightness);
            final int _tmpMinLightness;
            _tmpMinLightness = _cursor.getInt(_cursorIndexOfMinLightness);
            final int _tmpMaxCCT;
            _tmpMaxCCT = _cursor.getInt(_cursorIndexOfMaxCCT);
            final int _tmpMinCCT;
            _tmpMinCCT = _cursor.getInt(_cursorIndexOfMinCCT);
            final int _tmpPowerOnStatus;
            _tmpPowerOnStatus = _cursor.getInt(_cursorIndexOfPowerOnStatus);
            final int _tmpPowerOnSceneId;
            _tmpPowerOnSceneId = _cursor.getInt(_cursorIndexOfPowerOnSceneId);
            final int _tmpPowerOnLightness;
            _tmpPowerOnLightness = _cursor.getInt(_cursorIndexOfPowerOnLightness);
            final int _tmpPowerOnCCT;
            _tmpPowerOnCCT = _cursor.getInt(_cursorIndexOfPowerOnCCT);
            final int _tmpClearManualType;
            _tmpClearManualType = _cursor.getInt(_cursorIndexOfClearManualType);
            final int _tmpClearManualEndTime;
            _tmpClearManualEndTime = _cursor.getInt(_cursorIndexOfClearManualEndTime);
            final int _tmpClearManualEndAction;
            _tmpClearManualEndAction = _cursor.getInt(_cursorIndexOfClearManualEndAction);
            final int _tmpClearManualEndSceneId;
            _tmpClearManualEndSceneId = _cursor.getInt(_cursorIndexOfClearManualEndSceneId);
            final long _tmpPowerConsume;
            _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
            final int _tmpPower;
            _tmpPower = _cursor.getInt(_cursorIndexOfPower);
            final int _tmpDeviceDailyUsing;
            _tmpDeviceDailyUsing = _cursor.getInt(_cursorIndexOfDeviceDailyUsing);
            final int _tmpStandardDaliDim;
            _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
            final int _tmpRelayType;
            _tmpRelayType = _cursor.getInt(_cursorIndexOfRelayType);
            final String _tmpSimpleJson;
            if (_cursor.isNull(_cursorIndexOfSimpleJson)) {
              _tmpSimpleJson = null;
            } else {
              _tmpSimpleJson = _cursor.getString(_cursorIndexOfSimpleJson);
            }
            final int _tmpCustomRoomId;
            _tmpCustomRoomId = _cursor.getInt(_cursorIndexOfCustomRoomId);
            final int _tmpDaliDriverType;
            _tmpDaliDriverType = _cursor.getInt(_cursorIndexOfDaliDriverType);
            final int _tmpNotD4i;
            _tmpNotD4i = _cursor.getInt(_cursorIndexOfNotD4i);
            final int _tmpHasRgb;
            _tmpHasRgb = _cursor.getInt(_cursorIndexOfHasRgb);
            final int _tmpHasRgb_1;
            _tmpHasRgb_1 = _cursor.getInt(_cursorIndexOfHasRgb_1);
            final int _tmpRed;
            _tmpRed = _cursor.getInt(_cursorIndexOfRed);
            final int _tmpGreen;
            _tmpGreen = _cursor.getInt(_cursorIndexOfGreen);
            final int _tmpBlue;
            _tmpBlue = _cursor.getInt(_cursorIndexOfBlue);
            final int _tmpWhite;
            _tmpWhite = _cursor.getInt(_cursorIndexOfWhite);
            final int _tmpDuv;
            _tmpDuv = _cursor.getInt(_cursorIndexOfDuv);
            final String _tmpMotionSensorParam;
            if (_cursor.isNull(_cursorIndexOfMotionSensorParam)) {
              _tmpMotionSensorParam = null;
            } else {
              _tmpMotionSensorParam = _cursor.getString(_cursorIndexOfMotionSensorParam);
            }
            final int _tmpRgbType;
            _tmpRgbType = _cursor.getInt(_cursorIndexOfRgbType);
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
            // _tmpHasRgb carries hasSetRGB and _tmpHasRgb_1 carries hasRGB, keeping the usual
            // constructor positions.
            _tmpLightElement = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasRgb,_tmpHasRgb_1,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
            _tmpLightElement.setProductType(_cursor.getInt(_cursorIndexOfProductType));
            _tmpLightElement.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _tmpLightElement = null;
          }
          final LightElementExt _tmpLightElementExt;
          // Uses the _1-suffixed indices for the ext_ columns. An all-NULL set means the element
          // has no extension row.
          if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNid_1) && _cursor.isNull(_cursorIndexOfUnicast_1) && _cursor.isNull(_cursorIndexOfMainUnicast_1) && _cursor.isNull(_cursorIndexOfHandlerTime) && _cursor.isNull(_cursorIndexOfManualStatus) && _cursor.isNull(_cursorIndexOfDriveErrorStatus) && _cursor.isNull(_cursorIndexOfLightErrorStatus) && _cursor.isNull(_cursorIndexOfSensorEnableStatus))) {
            _tmpLightElementExt = new LightElementExt();
            _tmpLightElementExt.setId(_cursor.getInt(_cursorIndexOfId_1));
            _tmpLightElementExt.setNid(_cursor.getInt(_cursorIndexOfNid_1));
            _tmpLightElementExt.setUnicast(_cursor.getInt(_cursorIndexOfUnicast_1));
            _tmpLightElementExt.setMainUnicast(_cursor.getInt(_cursorIndexOfMainUnicast_1));
            _tmpLightElementExt.setHandlerTime(_cursor.getLong(_cursorIndexOfHandlerTime));
            _tmpLightElementExt.setManualStatus(_cursor.getInt(_cursorIndexOfManualStatus));
            _tmpLightElementExt.setDriveErrorStatus(_cursor.getInt(_cursorIndexOfDriveErrorStatus));
            _tmpLightElementExt.setLightErrorStatus(_cursor.getInt(_cursorIndexOfLightErrorStatus));
            _tmpLightElementExt.setSensorEnableStatus(_cursor.getInt(_cursorIndexOfSensorEnableStatus));
          } else {
            _tmpLightElementExt = null;
          }
          _item = new LightElementExtVo();
          _item.lightElement=_tmpLightElement;
          _item.lightElementExt=_tmpLightElementExt;
          _result.add(_item);
        }
        // The read transaction is committed once the list is complete, and the outer finally ends
        // it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long selectLightCountByNid(final int netKeyIndex) {
    final String _sql = "SELECT COUNT(*) FROM light_element WHERE nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, netKeyIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long selectLinearLightCountByNid(final int netKeyIndex) {
    final String _sql = "SELECT COUNT(*) FROM light_element WHERE nid=? And isLinear=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, netKeyIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long selectLinearLightCountByNidAndRoomId(final int netKeyIndex, final int roomId) {
    final String _sql = "SELECT COUNT(*) FROM light_element WHERE nid=? And roomId=? And isLinear=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, netKeyIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer countLightByNidAndOnOff(final int nid, final int onOff) {
    final String _sql = "select Count(*) from light_element where nid=? And onOff= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, onOff);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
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

  @Override
  public Integer selectAllLightLightnessByNid(final int netKeyIndex) {
    final String _sql = "select max(lightness) from light_element where nid=? and onOff=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, netKeyIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // An aggregate over zero rows still returns one row, holding NULL, so this null check
        // decides the result, not moveToFirst.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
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

  @Override
  public Integer selectAllLightCctByNid(final int netKeyIndex) {
    final String _sql = "select max(cct) from light_element where nid=? and onOff=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, netKeyIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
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

  @Override
  public Integer selectAllLightMaxLightnessByNid(final int netKeyIndex) {
    final String _sql = "select max(maxLightness) as maxLightness from light_element where nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, netKeyIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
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

  @Override
  public Integer selectAllLightMinLightnessByNid(final int netKeyIndex) {
    final String _sql = "select min(minLightness) as minLightness from light_element where nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, netKeyIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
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

  @Override
  public Integer selectAllLightMaxCCTByNid(final int netKeyIndex) {
    final String _sql = "select max(maxCCT) as maxCCT from light_element where nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, netKeyIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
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

  @Override
  public Integer selectAllLightMinCCTByNid(final int netKeyIndex) {
    final String _sql = "select min(minCCT) as minCCT from light_element where nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, netKeyIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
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

  /**
   * Returns an empty list, so no type converter instances have to be supplied for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
