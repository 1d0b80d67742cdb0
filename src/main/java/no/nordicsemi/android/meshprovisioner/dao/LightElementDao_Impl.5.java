package no.nordicsemi.android.meshprovisioner.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.LightElement;

/**
 * Room implementation of LightElementDao. These query methods read light elements by
 * network id and unicast address, and map each returned row onto a LightElement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LightElementDao_Impl implements LightElementDao {
  // The Room database every query in this class runs against. None of the methods open their own
  // transaction.
  private final RoomDatabase __db;

  // Reads every element with the given network id and main unicast address, ordered by unicast
  // from lowest to highest. It blocks the calling thread until all rows are mapped.
  @Override
  public List<LightElement> selectAllByNidAndMainUnicast(final int nid, final int mainUnicast) {
    final String _sql = "SELECT * FROM light_element WHERE nid =? AND mainUnicast=? order by unicast asc";
    // The statement comes from Room's pool, sized for the two placeholders. It must be released
    // exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind positions are 1-based and follow the order of the ? marks: nid first, then mainUnicast.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    // Room check that this blocking query is not being run from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, before the loop. If the light_element table
      // lacks any of these columns, the method throws here before a single row is read.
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
      // The list is sized to the row count up front. When nothing matches, the loop never runs and
      // an empty list is returned, never null.
      final List<LightElement> _result = new ArrayList<LightElement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LightElement _item;
        final String _tmpDeviceKey;
        // String columns are null-checked so a SQL NULL stays null. The int and long columns below
        // have no such check, and a NULL in them reads as 0.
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
        // powerConsume is the only column read as a long. Every other numeric column goes through
        // getInt.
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
        // Arguments follow the LightElement constructor's parameter order, not the order the
        // values are read above, so deviceDailyUsing goes after notD4i here. Every argument from
        // notD4i onward is an int, so a misplaced one still compiles and lands silently in the
        // wrong field.
        _item = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRGB,_tmpHasRGB,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
        // productType and id are not constructor parameters, so they are applied through setters
        // after the object is built.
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

  // Reads every element on one network id, ordered by name. Unlike the query above, it does not
  // filter on mainUnicast. SQLite sorts NULL names first in ascending order and compares the rest
  // case-sensitively by default. The row mapping matches selectAllByNidAndMainUnicast.
  @Override
  public List<LightElement> selectAllByNidNotRx(final int nid) {
    final String _sql = "SELECT * FROM light_element WHERE nid =? ORDER BY name";
    // One placeholder, so the pooled statement is acquired with a single argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column set as the other list query. A missing column throws before any row is read.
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
      // No match yields an empty list, not null.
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
        // Same constructor order as the other list query: deviceDailyUsing is passed after notD4i,
        // not where it is read.
        _item = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRGB,_tmpHasRGB,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
        // productType and id go through setters because the constructor does not take them.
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

  // Looks up the mainUnicast stored for one element on one network. It returns 0 both when no row
  // matches and when the stored value is 0 or NULL, so a caller cannot tell those cases apart from
  // the result alone.
  @Override
  public int selectMainUnicastByNidAndUnicast(final int nid, final int unicast) {
    final String _sql = "SELECT mainUnicast FROM light_element WHERE nid =? AND unicast=?";
    // Two placeholders: nid at position 1, unicast at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row is used. With no ORDER BY, the row picked when several match is not
      // fixed by this query.
      if(_cursor.moveToFirst()) {
        // Index 0 is mainUnicast, the only column selected. A NULL value reads as 0.
        _result = _cursor.getInt(0);
      } else {
        // No matching row gives 0 rather than an exception.
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool on every path, including an
      // exception thrown while reading.
      _cursor.close();
      _statement.release();
    }
  }
}
