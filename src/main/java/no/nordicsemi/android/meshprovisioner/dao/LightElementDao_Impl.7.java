package no.nordicsemi.android.meshprovisioner.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.LightElementExt;
import no.nordicsemi.android.meshprovisioner.table.LightElementExtVo;

/**
 * Reads light_element rows, each joined with at most one light_element_extend row, into
 * LightElementExtVo objects.
 */
public final class LightElementDao_Impl implements LightElementDao {
    private final RoomDatabase __db;

    /**
     * Loads one light element together with its optional extension row. Both are matched on the
     * nid and unicast pair, and the result is null when no element matches.
     */
    @Override
    public LightElementExtVo selectExtVoByNidAndUnicast(final int nid, final int unicast) {
        final String _sql = "SELECT * FROM light_element LEFT JOIN light_element_extend ON light_element.nid = light_element_extend.ext_nid AND light_element.unicast = light_element_extend.ext_unicast WHERE light_element.nid = ? AND light_element.unicast = ?";
        // The argument count 2 must equal the number of ? placeholders. Binding is 1-based, so a
        // call with nid 3 and unicast 5 binds index 1 to 3 and index 2 to 5.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nid);
        _argIndex = 2;
        _statement.bindLong(_argIndex, unicast);
        // This refuses to run while a suspending transaction is active, before a blocking one is
        // opened on this thread.
        __db.assertNotSuspendingTransaction();
        // The query and every cursor read happen inside one transaction, so both tables are read
        // as a single consistent state.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Every lookup throws IllegalArgumentException if the column is absent. Renaming a
                // field in either table without updating these names fails here at runtime, before
                // any row is read.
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
                // The ext_ prefix keeps these names apart from light_element's id, nid, unicast
                // and mainUnicast. Under SELECT * each lookup must resolve to a single column, or
                // the wrong table's value would be read.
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
                // Only the first row is used. If several extension rows share this nid and
                // unicast, the rest are silently dropped. No matching light_element row gives a
                // null result, not an empty object.
                if(_cursor.moveToFirst()) {
                    final LightElement _tmpLightElement;
                    // An embedded part is left null only when every one of its columns is null. A
                    // row matched by the WHERE clause always has a non-null light_element.nid, so
                    // in practice this branch always builds the element. Any other null integer
                    // column is then read as 0 by the cursor.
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
                        // powerConsume is read as a long. Reading it with getInt would truncate
                        // values beyond the int range.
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
                        // Text columns keep SQL NULL as a Java null, unlike the integer columns,
                        // which read null as 0.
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
                        // Arguments follow the LightElement constructor's parameter order, not the
                        // order the columns were read in. Reordering either side without the other
                        // swaps values of the same type with no error.
                        _tmpLightElement = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRGB,_tmpHasRGB,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
                        // productType and id are not constructor parameters, so they are applied
                        // through setters after construction.
                        _tmpLightElement.setProductType(_cursor.getInt(_cursorIndexOfProductType));
                        _tmpLightElement.setId(_cursor.getInt(_cursorIndexOfId));
                    }  else  {
                        _tmpLightElement = null;
                    }
                    final LightElementExt _tmpLightElementExt;
                    // Because of the LEFT JOIN, an element with no matching light_element_extend
                    // row comes back with all of these columns null, and lightElementExt stays
                    // null. If any one of them is non-null, the whole extension is built, and its
                    // null integers become 0.
                    if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNid_1) && _cursor.isNull(_cursorIndexOfUnicast_1) && _cursor.isNull(_cursorIndexOfMainUnicast_1) && _cursor.isNull(_cursorIndexOfHandlerTime) && _cursor.isNull(_cursorIndexOfManualStatus) && _cursor.isNull(_cursorIndexOfDriveErrorStatus) && _cursor.isNull(_cursorIndexOfLightErrorStatus) && _cursor.isNull(_cursorIndexOfSensorEnableStatus))) {
                        _tmpLightElementExt = new LightElementExt();
                        _tmpLightElementExt.setId(_cursor.getInt(_cursorIndexOfId_1));
                        _tmpLightElementExt.setNid(_cursor.getInt(_cursorIndexOfNid_1));
                        _tmpLightElementExt.setUnicast(_cursor.getInt(_cursorIndexOfUnicast_1));
                        _tmpLightElementExt.setMainUnicast(_cursor.getInt(_cursorIndexOfMainUnicast_1));
                        // handlerTime is likewise read as a long to keep its full range.
                        _tmpLightElementExt.setHandlerTime(_cursor.getLong(_cursorIndexOfHandlerTime));
                        _tmpLightElementExt.setManualStatus(_cursor.getInt(_cursorIndexOfManualStatus));
                        _tmpLightElementExt.setDriveErrorStatus(_cursor.getInt(_cursorIndexOfDriveErrorStatus));
                        _tmpLightElementExt.setLightErrorStatus(_cursor.getInt(_cursorIndexOfLightErrorStatus));
                        _tmpLightElementExt.setSensorEnableStatus(_cursor.getInt(_cursorIndexOfSensorEnableStatus));
                    }  else  {
                        _tmpLightElementExt = null;
                    }
                    // The wrapper is always created once a row is found. Callers still need to
                    // check lightElementExt for null.
                    _result = new LightElementExtVo();
                    _result.lightElement = _tmpLightElement;
                    _result.lightElementExt = _tmpLightElementExt;
                } else {
                    _result = null;
                }
                // Success is marked only after the result is fully built. An exception while
                // reading skips this line, and endTransaction then ends the transaction without
                // committing.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed before the statement goes back to the shared pool. A
                // released statement must not be touched again.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // This runs after the inner finally on every path, including the return above, so the
            // transaction never stays open.
            __db.endTransaction();
        }
    }
}
