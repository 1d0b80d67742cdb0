package no.nordicsemi.android.meshprovisioner.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.LightElementExt;
import no.nordicsemi.android.meshprovisioner.table.LightElementExtVo;

/**
 * Room DAO over the light_element table and its light_element_extend companion. Every query binds
 * its arguments, runs, and then closes the cursor and releases the statement in a finally block,
 * so the pooled statement is returned even when reading throws.
 */
public final class LightElementDao_Impl implements LightElementDao {
  private final RoomDatabase __db;

  @Override
  public List<LightElementExtVo> selectAllExtVoByNidAndRoomId(final int netKeyIndex, final int roomId) {
    // LEFT JOIN keeps every light_element row even when it has no extend row; such rows come back
    // with all extend columns null. The extend columns carry an ext_ prefix so their id, nid,
    // unicast and mainUnicast do not clash with the same names in light_element. Rows are sorted
    // by name.
    final String _sql = "SELECT * FROM light_element LEFT JOIN light_element_extend ON light_element.nid = light_element_extend.ext_nid AND light_element.unicast = light_element_extend.ext_unicast WHERE light_element.nid = ? and light_element.roomId = ? order by light_element.name";
    // The second argument is the number of ? placeholders and must match the bindLong calls below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind indexes are 1-based, in placeholder order: nid first, then roomId.
    _statement.bindLong(_argIndex, netKeyIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole join is read inside one transaction. Success is only marked after every row is
    // read, so an exception while mapping ends the transaction without marking it successful.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // With SELECT * across two tables, renaming a column in either table makes this lookup
        // throw instead of returning a wrong index.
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
        // The column hasSetRGB is read through _cursorIndexOfHasRgb, while hasRGB uses
        // _cursorIndexOfHasRgb_1. Keep the two pairs together when editing.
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
        // An empty result gives an empty list, never null.
        final List<LightElementExtVo> _result = new ArrayList<LightElementExtVo>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LightElementExtVo _item;
          final LightElement _tmpLightElement;
          // The element is left null only if every light_element column is null. Here the WHERE
          // clause requires light_element.nid to equal the bound value, so nid is never null and
          // this branch always builds an element.
          if (! (_cursor.isNull(_cursorIndexOfHasCCT) && _cursor.isNull(_cursorIndexOfIsLinear) && _cursor.isNull(_cursorIndexOfLoadType) && _cursor.isNull(_cursorIndexOfOnOff) && _cursor.isNull(_cursorIndexOfLightness) && _cursor.isNull(_cursorIndexOfCct) && _cursor.isNull(_cursorIndexOfMaxLightness) && _cursor.isNull(_cursorIndexOfMinLightness) && _cursor.isNull(_cursorIndexOfMaxCCT) && _cursor.isNull(_cursorIndexOfMinCCT) && _cursor.isNull(_cursorIndexOfPowerOnStatus) && _cursor.isNull(_cursorIndexOfPowerOnSceneId) && _cursor.isNull(_cursorIndexOfPowerOnLightness) && _cursor.isNull(_cursorIndexOfPowerOnCCT) && _cursor.isNull(_cursorIndexOfClearManualType) && _cursor.isNull(_cursorIndexOfClearManualEndTime) && _cursor.isNull(_cursorIndexOfClearManualEndAction) && _cursor.isNull(_cursorIndexOfClearManualEndSceneId) && _cursor.isNull(_cursorIndexOfPowerConsume) && _cursor.isNull(_cursorIndexOfPower) && _cursor.isNull(_cursorIndexOfDeviceDailyUsing) && _cursor.isNull(_cursorIndexOfStandardDaliDim) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfRelayType) && _cursor.isNull(_cursorIndexOfSimpleJson) && _cursor.isNull(_cursorIndexOfCustomRoomId) && _cursor.isNull(_cursorIndexOfDaliDriverType) && _cursor.isNull(_cursorIndexOfNotD4i) && _cursor.isNull(_cursorIndexOfHasRgb) && _cursor.isNull(_cursorIndexOfHasRgb_1) && _cursor.isNull(_cursorIndexOfRed) && _cursor.isNull(_cursorIndexOfGreen) && _cursor.isNull(_cursorIndexOfBlue) && _cursor.isNull(_cursorIndexOfWhite) && _cursor.isNull(_cursorIndexOfDuv) && _cursor.isNull(_cursorIndexOfMotionSensorParam) && _cursor.isNull(_cursorIndexOfRgbType) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDeviceKey) && _cursor.isNull(_cursorIndexOfUnicast) && _cursor.isNull(_cursorIndexOfMainUnicast) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfNid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImage))) {
            final int _tmpHasCCT;
            // Cursor.getInt returns 0 for a null column. Every numeric field therefore turns null
            // into 0; only the String fields below keep null.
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
            // powerConsume is read as a long, unlike the other numeric columns.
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
            // The argument order here follows the LightElement constructor, not the column order
            // above. For example, deviceDailyUsing comes after notD4i, and the two RGB flags
            // follow it. Reordering constructor parameters requires matching changes here.
            _tmpLightElement = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasRgb,_tmpHasRgb_1,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
            // productType and id are not constructor parameters and are set afterwards.
            _tmpLightElement.setProductType(_cursor.getInt(_cursorIndexOfProductType));
            _tmpLightElement.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _tmpLightElement = null;
          }
          final LightElementExt _tmpLightElementExt;
          // No matching extend row means all ext_ columns are null, so lightElementExt is null.
          // Callers must handle that case for any element that has no extend data.
          if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfNid_1) && _cursor.isNull(_cursorIndexOfUnicast_1) && _cursor.isNull(_cursorIndexOfMainUnicast_1) && _cursor.isNull(_cursorIndexOfHandlerTime) && _cursor.isNull(_cursorIndexOfManualStatus) && _cursor.isNull(_cursorIndexOfDriveErrorStatus) && _cursor.isNull(_cursorIndexOfLightErrorStatus) && _cursor.isNull(_cursorIndexOfSensorEnableStatus))) {
            _tmpLightElementExt = new LightElementExt();
            _tmpLightElementExt.setId(_cursor.getInt(_cursorIndexOfId_1));
            _tmpLightElementExt.setNid(_cursor.getInt(_cursorIndexOfNid_1));
            _tmpLightElementExt.setUnicast(_cursor.getInt(_cursorIndexOfUnicast_1));
            _tmpLightElementExt.setMainUnicast(_cursor.getInt(_cursorIndexOfMainUnicast_1));
            // handlerTime is read as a long; the other extend fields are ints.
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
        // Marked successful only after the loop finishes. The return value is computed before the
        // finally blocks run, so the cursor closes first and endTransaction runs last.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor and releases the statement before the outer finally
        // ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Number of elements whose nid matches.
   */
  @Override
  public long selectLightCountByNid(final int netKeyIndex) {
    final String _sql = "SELECT COUNT(*) FROM light_element WHERE nid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, netKeyIndex);
    __db.assertNotSuspendingTransaction();
    // A single statement needs no explicit transaction, unlike the join above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields one row, so with no matches the result is 0 from the count itself.
      // The fallback branch is only reached if the cursor is empty.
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

  /**
   * Counts only rows whose isLinear is exactly 1. Any other value, including a different non-zero
   * one, is not counted.
   */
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

  /**
   * Same as the count above, narrowed to one roomId. Placeholders are bound nid first, then
   * roomId.
   */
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

  /**
   * Counts elements in nid whose onOff equals the given value. COUNT(*) is never null and always
   * returns a row, so in practice the Integer is never null; 0 means no match.
   */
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

  /**
   * Returns the highest lightness among elements in nid that are on (onOff=1), not a sum or a
   * list. Example: lightness 30 (on), 80 (on), 100 (off) gives 80. With no element on, SQL MAX
   * over no rows is NULL and this returns null.
   */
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
        // NULL from the aggregate is kept as null rather than turned into 0, so callers can tell
        // "no lights on" from a real 0.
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
   * Highest cct among elements in nid that are on. It returns null when none are on, as for
   * lightness above.
   */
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

  /**
   * Highest maxLightness across all elements in nid, whether on or off. It returns null when nid
   * has no elements. The alias does not matter because the value is read by index 0.
   */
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

  /**
   * Lowest minLightness across all elements in nid. Example: values 5 and 10 give 5. It returns
   * null when nid has no elements.
   */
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

  /**
   * Highest maxCCT across all elements in nid; null when there are none.
   */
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

  /**
   * Lowest minCCT across all elements in nid; null when there are none.
   */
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
   * No type converters are needed, because every column is read as an int, a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
