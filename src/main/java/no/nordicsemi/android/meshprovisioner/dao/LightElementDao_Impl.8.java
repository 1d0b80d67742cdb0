package no.nordicsemi.android.meshprovisioner.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.LightElementExt;
import no.nordicsemi.android.meshprovisioner.table.LightElementExtVo;

/**
 * Room data-access object for the light element tables; each query runs inside its own transaction
 * on the shared RoomDatabase.
 */
public final class LightElementDao_Impl implements LightElementDao {
    private final RoomDatabase __db;

    // Reads the light elements of a network joined with their extended data, ordered by name.
    @Override
    public List<LightElementExtVo> selectAllExtVoByNid(int nid) {
        // The LEFT JOIN keeps every light_element row of the network even when it has no extend
        // row, and then all extend columns come back as NULL. A match needs both nid and unicast
        // to agree. If several extend rows match one element, that element appears once per match.
        // In ascending order, SQLite sorts NULL names ahead of all others.
        final String _sql = "SELECT * FROM light_element LEFT JOIN light_element_extend ON light_element.nid = light_element_extend.ext_nid AND light_element.unicast = light_element_extend.ext_unicast WHERE light_element.nid = ? order by light_element.name";
        // The argument count of 1 must equal the number of ? placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite bind positions start at 1, not 0.
        int _argIndex = 1;
        // The int nid widens to long without loss.
        _statement.bindLong(_argIndex, nid);
        // Room's guard against running this blocking call from inside a coroutine-based
        // transaction; it has to come before beginTransaction.
        __db.assertNotSuspendingTransaction();
        // The transaction makes every row of the cursor come from one database state, even when
        // the result spans more than one cursor window.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Each lookup throws if the column is missing from the result, so names here must
                // match the schema exactly. With SELECT * over two tables, names must also be
                // unique across both tables. That is why the extend table's id, nid, unicast and
                // mainUnicast columns carry an ext_ prefix.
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
                final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_id");
                final int _cursorIndexOfExtNid = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_nid");
                final int _cursorIndexOfExtUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_unicast");
                final int _cursorIndexOfExtMainUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_mainUnicast");
                final int _cursorIndexOfHandlerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerTime");
                final int _cursorIndexOfManualStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "manualStatus");
                final int _cursorIndexOfDriveErrorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "driveErrorStatus");
                final int _cursorIndexOfLightErrorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lightErrorStatus");
                final int _cursorIndexOfSensorEnableStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorEnableStatus");
                // Presized to the row count. A network with no elements gives an empty list, never
                // null.
                final List<LightElementExtVo> _result = new ArrayList<LightElementExtVo>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final LightElementExtVo _item;
                    final LightElement _tmpLightElement;
                    // The element is null only when every one of its columns is NULL. If any
                    // single column has a value, the whole object is built. productType and id are
                    // part of this check even though they are set later through setters.
                    if (!(_cursor.isNull(_cursorIndexOfHasCCT) && _cursor.isNull(_cursorIndexOfIsLinear) && _cursor.isNull(_cursorIndexOfLoadType) && _cursor.isNull(_cursorIndexOfOnOff) && _cursor.isNull(_cursorIndexOfLightness) && _cursor.isNull(_cursorIndexOfCct) && _cursor.isNull(_cursorIndexOfMaxLightness) && _cursor.isNull(_cursorIndexOfMinLightness) && _cursor.isNull(_cursorIndexOfMaxCCT) && _cursor.isNull(_cursorIndexOfMinCCT) && _cursor.isNull(_cursorIndexOfPowerOnStatus) && _cursor.isNull(_cursorIndexOfPowerOnSceneId) && _cursor.isNull(_cursorIndexOfPowerOnLightness) && _cursor.isNull(_cursorIndexOfPowerOnCCT) && _cursor.isNull(_cursorIndexOfClearManualType) && _cursor.isNull(_cursorIndexOfClearManualEndTime) && _cursor.isNull(_cursorIndexOfClearManualEndAction) && _cursor.isNull(_cursorIndexOfClearManualEndSceneId) && _cursor.isNull(_cursorIndexOfPowerConsume) && _cursor.isNull(_cursorIndexOfPower) && _cursor.isNull(_cursorIndexOfDeviceDailyUsing) && _cursor.isNull(_cursorIndexOfStandardDaliDim) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfRelayType) && _cursor.isNull(_cursorIndexOfSimpleJson) && _cursor.isNull(_cursorIndexOfCustomRoomId) && _cursor.isNull(_cursorIndexOfDaliDriverType) && _cursor.isNull(_cursorIndexOfNotD4i) && _cursor.isNull(_cursorIndexOfHasSetRGB) && _cursor.isNull(_cursorIndexOfHasRGB) && _cursor.isNull(_cursorIndexOfRed) && _cursor.isNull(_cursorIndexOfGreen) && _cursor.isNull(_cursorIndexOfBlue) && _cursor.isNull(_cursorIndexOfWhite) && _cursor.isNull(_cursorIndexOfDuv) && _cursor.isNull(_cursorIndexOfMotionSensorParam) && _cursor.isNull(_cursorIndexOfRgbType) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDeviceKey) && _cursor.isNull(_cursorIndexOfUnicast) && _cursor.isNull(_cursorIndexOfMainUnicast) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfNid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImage))) {
                        final int _tmpHasCCT;
                        // getInt on a NULL column returns 0, so NULL integer columns reach the
                        // object as 0 and cannot be told apart from a stored 0.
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
                        // powerConsume is read as a long, so values above the int range are kept;
                        // the other numeric columns are truncated to int.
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
                        // Text columns keep NULL as null instead of collapsing to a default,
                        // unlike the numeric columns.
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
                        // Arguments are positional and mostly ints, so they must follow the
                        // LightElement constructor order, not the column read order. For example,
                        // deviceKey comes first and deviceDailyUsing comes after notD4i. A swapped
                        // pair of ints would still compile and silently store values in the wrong
                        // fields.
                        _tmpLightElement = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRGB,_tmpHasRGB,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
                        // productType and id are not constructor parameters, so they are applied
                        // after construction.
                        _tmpLightElement.setProductType(_cursor.getInt(_cursorIndexOfProductType));
                        _tmpLightElement.setId(_cursor.getInt(_cursorIndexOfId));
                    } else {
                        _tmpLightElement = null;
                    }
                    final LightElementExt _tmpLightElementExt;
                    // This is null exactly when the LEFT JOIN found no extend row, which makes all
                    // nine extend columns NULL. An element with no extend row yields an item whose
                    // lightElementExt is null.
                    if (!(_cursor.isNull(_cursorIndexOfExtId) && _cursor.isNull(_cursorIndexOfExtNid) && _cursor.isNull(_cursorIndexOfExtUnicast) && _cursor.isNull(_cursorIndexOfExtMainUnicast) && _cursor.isNull(_cursorIndexOfHandlerTime) && _cursor.isNull(_cursorIndexOfManualStatus) && _cursor.isNull(_cursorIndexOfDriveErrorStatus) && _cursor.isNull(_cursorIndexOfLightErrorStatus) && _cursor.isNull(_cursorIndexOfSensorEnableStatus))) {
                        _tmpLightElementExt = new LightElementExt();
                        // These values come from the ext_ columns, so the extend id, nid and
                        // unicast stay separate from the element's own values.
                        _tmpLightElementExt.setId(_cursor.getInt(_cursorIndexOfExtId));
                        _tmpLightElementExt.setNid(_cursor.getInt(_cursorIndexOfExtNid));
                        _tmpLightElementExt.setUnicast(_cursor.getInt(_cursorIndexOfExtUnicast));
                        _tmpLightElementExt.setMainUnicast(_cursor.getInt(_cursorIndexOfExtMainUnicast));
                        // handlerTime is read as a long, like powerConsume.
                        _tmpLightElementExt.setHandlerTime(_cursor.getLong(_cursorIndexOfHandlerTime));
                        _tmpLightElementExt.setManualStatus(_cursor.getInt(_cursorIndexOfManualStatus));
                        _tmpLightElementExt.setDriveErrorStatus(_cursor.getInt(_cursorIndexOfDriveErrorStatus));
                        _tmpLightElementExt.setLightErrorStatus(_cursor.getInt(_cursorIndexOfLightErrorStatus));
                        _tmpLightElementExt.setSensorEnableStatus(_cursor.getInt(_cursorIndexOfSensorEnableStatus));
                    } else {
                        _tmpLightElementExt = null;
                    }
                    // Every row yields one item, even if both halves are null.
                    _item = new LightElementExtVo();
                    _item.lightElement = _tmpLightElement;
                    _item.lightElementExt = _tmpLightElementExt;
                    _result.add(_item);
                }
                // Marks the transaction successful only after all rows are mapped. An exception
                // while reading skips this line, and the transaction is then rolled back. Because
                // the query only reads, a commit writes nothing.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the statement returned to Room's shared pool before the
                // transaction ends. The statement must not be used after release.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // This always runs, whether the method returns normally or throws, so the transaction
            // never stays open on this connection.
            __db.endTransaction();
        }
    }
}
