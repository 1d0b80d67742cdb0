package no.nordicsemi.android.meshprovisioner.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.LightElement;

/**
 * Implements LightElementDao on top of __db. Each write method reuses one cached statement per
 * query, binds its arguments, and runs it inside its own transaction. The read method builds a
 * fresh query for each call.
 */
public final class LightElementDao_Impl implements LightElementDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement __preparedStmtOfUpdateLightnessCct;
    /**
     * This statement belongs to the six-argument updateLightnessCct overload, which also binds
     * cctduv. The field above serves the five-argument one. Swapping them would bind arguments
     * against the wrong placeholder count.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLightnessCct_1;
    private final SharedSQLiteStatement __preparedStmtOfUpdateRGBW;
    private final SharedSQLiteStatement __preparedStmtOfUpdateOnOffById;
    private final SharedSQLiteStatement __preparedStmtOfUpdateOnOffByUnicast;
    private final SharedSQLiteStatement __preparedStmtOfUpdateCctById;
    private final SharedSQLiteStatement __preparedStmtOfUpdateLightById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

    @Override
    public void updateLightnessCct(final boolean onOff, final int lightness, final int cct,
                                   final int nid, final int unicast) {
        // Fails fast if a suspending transaction is open on this database. These writes block and
        // open their own transaction.
        this.__db.assertNotSuspendingTransaction();
        // The statement is shared by every caller of this method. It must go back through
        // release() in the finally block, or later callers cannot reuse it.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateLightnessCct.acquire();
        // Bind indices are 1-based and must follow the order of the ? placeholders in the
        // statement's SQL. In this method the order is onOff, lightness, cct, nid, unicast.
        int _argIndex = 1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = onOff ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lightness);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, cct);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, nid);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, unicast);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the write back.
        this.__db.beginTransaction();
        try {
            // The affected-row count is discarded. If no row matches nid and unicast, the call
            // does nothing and reports no error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release only after endTransaction, so the statement is not handed to another caller
            // while this transaction is still open.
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
        // cctduv takes slot 4 here, which shifts nid to 5 and unicast to 6 compared with the
        // five-argument overload.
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
        // rgbSwitch is bound as a plain int, unlike the boolean flags, so its value is stored
        // exactly as passed.
        _stmt.bindLong(_argIndex, rgbSwitch);
        _argIndex = 6;
        // The row is matched on nid and unicast together, the same key the lightness/CCT updates
        // use.
        _stmt.bindLong(_argIndex, nid);
        _argIndex = 7;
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
        // The new value binds first and the key second. updateOnOffByUnicast, updateCctById and
        // updateLightById use the same order.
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
        final int _tmp = state ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // This matches rows by unicast address alone, not by id and not by nid. Every row with
        // this address is updated.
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
        // No arguments are bound, so every row this statement targets is removed in one
        // transaction.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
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
        // Only rows with this nid are deleted. An nid with no rows deletes nothing and raises no
        // error.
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
        // Under ascending ORDER BY, SQLite puts rows with a NULL name before all named rows.
        final String _sql = "SELECT * FROM light_element WHERE nid =? ORDER BY name";
        // The 1 is the number of bind arguments and must match the single ? in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        this.__db.assertNotSuspendingTransaction();
        // null means no cancellation signal, so the query runs to completion.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indices are looked up once, before the loop. getColumnIndexOrThrow throws if
            // a column is missing, so a renamed column fails here instead of yielding wrong
            // values.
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
            // Presized to the row count. With no matching rows this returns an empty list, never
            // null.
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
                // powerConsume is the only column read as a long. Reading it with getInt would cut
                // off values beyond the int range.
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
                // The text columns check isNull so that SQL NULL stays a Java null. The integer
                // columns have no such check.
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
                // Arguments are positional and do not follow the read order above. For example,
                // deviceDailyUsing is read right after power but passed as the 34th argument,
                // after notD4i. Many of them are ints, so a misordered argument still compiles and
                // silently lands in the wrong field.
                final LightElement _item = new LightElement(_tmpDeviceKey, _tmpUnicast, _tmpMainUnicast, _tmpRoomId, _tmpNid, _tmpName, _tmpImage, _tmpHasCCT, _tmpIsLinear, _tmpLoadType, _tmpOnOff, _tmpLightness, _tmpCct, _tmpMaxLightness, _tmpMinLightness, _tmpMaxCCT, _tmpMinCCT, _tmpPowerOnStatus, _tmpPowerOnSceneId, _tmpPowerOnLightness, _tmpPowerOnCCT, _tmpClearManualType, _tmpClearManualEndTime, _tmpClearManualEndAction, _tmpClearManualEndSceneId, _tmpPowerConsume, _tmpPower, _tmpStandardDaliDim, _tmpRelayType, _tmpSimpleJson, _tmpCustomRoomId, _tmpDaliDriverType, _tmpNotD4i, _tmpDeviceDailyUsing, _tmpHasSetRGB, _tmpHasRGB, _tmpRed, _tmpGreen, _tmpBlue, _tmpWhite, _tmpDuv, _tmpMotionSensorParam, _tmpRgbType);
                final int _tmpProductType;
                // productType and id are not constructor parameters. They are applied through
                // setters after construction.
                _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
                _item.setProductType(_tmpProductType);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both normal return and exceptions. The cursor is closed and the query is
            // released, and neither may be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }
}
