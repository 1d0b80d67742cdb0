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

/**
 * Room implementation of the light element data access object. It prepares the insert, delete,
 * update and shared statements, and changes on/off, lightness and colour temperature values.
 */
public final class LightElementDao_Impl implements LightElementDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LightElement> __insertionAdapterOfLightElement;

    private final EntityDeletionOrUpdateAdapter<LightElement> __deletionAdapterOfLightElement;

    private final EntityDeletionOrUpdateAdapter<LightElement> __updateAdapterOfLightElement;

    /**
     * Fields ending in _1 serve the overloads without roomId, which match on nid alone and so
     * touch every element of that nid.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateOnOff;

    private final SharedSQLiteStatement __preparedStmtOfUpdateOnOff_1;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLight;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLight_1;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCct;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCct_1;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCctDuv;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCctDuv_1;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLightnessCct;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLightnessCct_1;

    private final SharedSQLiteStatement __preparedStmtOfUpdateRGBW;

    private final SharedSQLiteStatement __preparedStmtOfUpdateOnOffById;

    private final SharedSQLiteStatement __preparedStmtOfUpdateOnOffByUnicast;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCctById;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLightById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

    /**
     * Each adapter and shared statement holds one SQL string. Its compiled statement is reused
     * across calls rather than built again each time.
     */
    public LightElementDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLightElement = new EntityInsertionAdapter<LightElement>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is bound through nullif and reaches the table as NULL, so an entity
                // without an id gets its key from the table. With REPLACE, a row whose key already
                // exists is deleted and written again with all 45 columns.
                return "INSERT OR REPLACE INTO `light_element` (`hasCCT`,`isLinear`,`loadType`,`onOff`,`lightness`,`cct`,`maxLightness`,`minLightness`,`maxCCT`,`minCCT`,`powerOnStatus`,`powerOnSceneId`,`powerOnLightness`,`powerOnCCT`,`clearManualType`,`clearManualEndTime`,`clearManualEndAction`,`clearManualEndSceneId`,`powerConsume`,`power`,`deviceDailyUsing`,`standardDaliDim`,`productType`,`relayType`,`simpleJson`,`customRoomId`,`daliDriverType`,`notD4i`,`hasSetRGB`,`hasRGB`,`red`,`green`,`blue`,`white`,`duv`,`motionSensorParam`,`rgbType`,`id`,`deviceKey`,`unicast`,`mainUnicast`,`roomId`,`nid`,`name`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LightElement value) {
                // Bind positions follow the column list of the query one to one. Reordering either
                // side shifts values into the wrong columns. Position 38 is the id that nullif
                // wraps.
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
                // Only the five String columns can receive NULL. Every other getter yields a
                // number bound as a long.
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
            }
        };
        this.__deletionAdapterOfLightElement = new EntityDeletionOrUpdateAdapter<LightElement>(__db) {
            @Override
            public String createQuery() {
                // Only the id is read from the entity. All other fields are ignored when deleting.
                return "DELETE FROM `light_element` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LightElement value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfLightElement = new EntityDeletionOrUpdateAdapter<LightElement>(__db) {
            @Override
            public String createQuery() {
                // The 46 placeholders are the 45 columns plus the id in the WHERE clause. On a
                // constraint failure, ABORT cancels this statement and update() then rolls back.
                // If no row has the given id, nothing changes and no error is raised.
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
                // The 46th placeholder is the WHERE key. The same id is also written to its own
                // column at position 38, so an update never moves an entity to another id.
                stmt.bindLong(46, value.getId());
            }
        };
        this.__preparedStmtOfUpdateOnOff = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE light_element SET onOff=? WHERE nid =? AND roomId =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOnOff_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE light_element SET onOff=? WHERE nid =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLight = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE light_element SET lightness=? WHERE  nid =? AND roomId =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLight_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE light_element SET lightness=? WHERE  nid =? ";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCct = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE light_element SET cct=? WHERE nid =? AND roomId =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCct_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE light_element SET cct=? WHERE nid =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCctDuv = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE light_element SET cct=?,duv=? WHERE nid =? AND roomId =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCctDuv_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE light_element SET cct=?,duv=? WHERE nid =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLightnessCct = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writing lightness and colour temperature also clears hasSetRGB. The row is
                // matched by both nid and unicast, so both must be right for anything to change.
                String _query = "Update light_element set onOff=?, lightness=?,cct=?,hasSetRGB=0 where nid=? and unicast=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLightnessCct_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same as the statement above, but it also writes duv in the same row update.
                String _query = "Update light_element set onOff=?, lightness=?,cct=?,duv=?,hasSetRGB=0 where nid=? and unicast=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRGBW = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Unlike the lightness and CCT writes, hasSetRGB here takes whatever value the
                // caller binds.
                String _query = "Update light_element set red=? ,green=?,blue=?,white=?,hasSetRGB=? where nid=? and unicast=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOnOffById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE light_element SET onOff=? WHERE id =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOnOffByUnicast = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No nid filter: every row with this unicast is switched, whatever its nid.
                String _query = "UPDATE light_element SET onOff=? WHERE unicast =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCctById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE light_element SET cct=? WHERE id =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLightById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE light_element SET lightness=? WHERE id =?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row, with no condition.
                String _query = "DELETE FROM light_element";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows of the given nid are removed. Rows of other nid values stay.
                String _query = "DELETE FROM light_element WHERE nid=?";
                return _query;
            }
        };
    }

    @Override
    public Maybe<Long> insert(final LightElement bean) {
        // Nothing runs until the Maybe is subscribed, and then it runs on the subscribing thread.
        // The emitted value is the row id of the written row.
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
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
        // All elements are written in one transaction, so a failure on any of them rolls back the
        // whole list. Returning null makes the Maybe complete without emitting a value.
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfLightElement.insert(lists);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    @Override
    public Maybe<Void> delete(final LightElement bean) {
        // The Maybe completes without a value. Deleting an entity whose id has no row is not an
        // error.
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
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
        // A row is matched by id only. The Maybe completes without a value whether or not a row
        // matched.
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfLightElement.handle(bean);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    /**
     * This overload limits the change to one roomId inside nid. The two-argument overload switches
     * every element of the nid.
     */
    @Override
    public void updateOnOff(final int nid, final int roomId, final boolean isOn) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnOff.acquire();
        int _argIndex = 1;
        // onOff is stored as 1 for on and 0 for off.
        _stmt.bindLong(_argIndex, isOn ? 1L : 0L);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nid);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, roomId);
        // The statement is bound before the transaction starts. If executeUpdateDelete throws,
        // endTransaction runs without setTransactionSuccessful and the change is rolled back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, even on failure, so the shared statement can be
            // handed out again.
            __preparedStmtOfUpdateOnOff.release(_stmt);
        }
    }

    @Override
    public void updateOnOff(final int nid, final boolean isOn) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnOff_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isOn ? 1L : 0L);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nid);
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
        _stmt.bindLong(_argIndex, lightness);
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
            __preparedStmtOfUpdateLight.release(_stmt);
        }
    }

    /**
     * Without roomId, every element of nid gets the same lightness.
     */
    @Override
    public void updateLight(final int nid, final int lightness) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLight_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, lightness);
        _argIndex = 2;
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

    /**
     * Without roomId, every element of nid gets the same colour temperature.
     */
    @Override
    public void updateCct(final int nid, final int cct) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCct_1.acquire();
        int _argIndex = 1;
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

    /**
     * cct and duv change in one statement, so no reader sees one of them updated without the
     * other.
     */
    @Override
    public void updateCctDuv(final int nid, final int roomId, final int cct, final int duv) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCctDuv.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cct);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, duv);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, nid);
        _argIndex = 4;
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

    /**
     * Without roomId, every element of nid gets the same cct and duv pair.
     */
    @Override
    public void updateCctDuv(final int nid, final int cct, final int duv) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCctDuv_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cct);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, duv);
        _argIndex = 3;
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

}
