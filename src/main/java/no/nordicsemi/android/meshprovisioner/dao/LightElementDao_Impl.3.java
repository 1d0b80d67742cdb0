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
 * Reads light_element rows into LightElement objects. Both queries map a row the same way, so a
 * column added to or renamed in the table has to be changed in both methods.
 */
public final class LightElementDao_Impl implements LightElementDao {
  private final RoomDatabase __db;

  @Override
  public List<LightElement> selectAllByNidAndRoomId(final int nid, final int roomId) {
    // ORDER BY name sorts ascending, and SQLite places rows with a NULL name before all others.
    final String _sql = "SELECT * FROM light_element WHERE nid =? AND roomId=? ORDER BY name";
    // The second argument is the number of '?' placeholders. It must stay equal to the count in
    // the SQL, or a bind index goes out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind indexes start at 1 and follow the order of the placeholders: 1 is nid, 2 is roomId.
    // Swapping them swaps the filters without any error.
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    // Throws if called from inside a transaction run by a suspending function. This method blocks
    // and runs its query on the calling thread.
    __db.assertNotSuspendingTransaction();
    // With false the cursor is not copied into memory first, so rows are read from the database as
    // the loop advances. The null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop, so the column order of SELECT * does
      // not matter. A column missing from the table makes this throw IllegalArgumentException
      // before any row is read.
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
      // The list is sized to the row count up front. With no matching rows the method returns an
      // empty list, never null.
      final List<LightElement> _result = new ArrayList<LightElement>(_cursor.getCount());
      // Each pass builds one LightElement from the current row and appends it, so the list keeps
      // the ORDER BY name order.
      while(_cursor.moveToNext()) {
        final LightElement _item;
        final int _tmpHasCCT;
        // Int columns are read with no isNull check, so a NULL stored in one of them is not told
        // apart from a number. On SQLite cursors it comes back as 0.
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
        // powerConsume is the only column read as a long. Reading it with getInt would drop the
        // high 32 bits of large values.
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
        // TEXT columns keep NULL as a Java null instead of an empty string, so callers must handle
        // null for simpleJson, motionSensorParam, deviceKey, name and image.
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
        // Every argument is passed by position, and most of them are int, so swapping two of them
        // still compiles but stores one column's value in another field. The order here differs
        // from the order the columns are read above, so match each argument against the
        // LightElement constructor, not against the reads.
        _item = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRGB,_tmpHasRGB,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
        // productType and id are not constructor arguments. They are set after construction, so
        // any value the constructor assigns to them is overwritten by the column value.
        final int _tmpProductType;
        _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
        _item.setProductType(_tmpProductType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // The list is returned from inside try, so the finally block still closes the cursor and
      // releases the statement before the caller gets it.
      return _result;
    } finally {
      // The cursor is closed before the statement is released. The statement goes back to a shared
      // pool, so it must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as selectAllByNidAndRoomId, filtered on customRoomId instead of roomId. A row is
   * returned here or there according to which of the two columns matches, and the two columns are
   * independent.
   */
  @Override
  public List<LightElement> selectAllByNidAndCustomRoomId(final int nid, final int customRoomId) {
    final String _sql = "SELECT * FROM light_element WHERE nid =? AND customRoomId=? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Index 1 is nid and index 2 is customRoomId, in placeholder order.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, customRoomId);
    __db.assertNotSuspendingTransaction();
    // The cursor is read lazily and cannot be cancelled, as in selectAllByNidAndRoomId.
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
      // With no matching rows this returns an empty list, not null.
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
        // Positional and mostly int, like the constructor call in selectAllByNidAndRoomId. Keep
        // both argument lists identical.
        _item = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRGB,_tmpHasRGB,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
        // productType and id are applied after construction, as in the other query.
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

}
