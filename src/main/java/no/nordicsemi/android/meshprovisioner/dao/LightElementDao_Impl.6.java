package no.nordicsemi.android.meshprovisioner.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import no.nordicsemi.android.meshprovisioner.table.LightElement;

/**
 * Room-backed access to the light_element table. Each query binds its parameters into a pooled
 * RoomSQLiteQuery and maps each row into a LightElement.
 */
public final class LightElementDao_Impl implements LightElementDao {
  private final RoomDatabase __db;

  @Override
  public Maybe<List<LightElement>> selectAllByNidAndMainUnicastRx(final int nid,
      final int mainUnicast) {
    // Rows come back ordered by unicast, ascending, so callers get elements in address order
    // within one nid/mainUnicast pair.
    final String _sql = "SELECT * FROM light_element WHERE nid =? AND mainUnicast=? order by unicast asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind positions are 1-based and follow the order of the ? placeholders in _sql.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mainUnicast);
    // Nothing runs until subscription, and the query runs again on every subscription. The
    // returned list is never null, so the Maybe always emits a list, possibly empty, and never
    // completes without a value.
    return Maybe.fromCallable(new Callable<List<LightElement>>() {
      @Override
      public List<LightElement> call() throws Exception {
        // The false flag means no Cursor copy is made. The null means no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per query, not per row. If a column is missing from
          // the result, the lookup throws and no list is emitted.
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
          // getCount() sizes the list up front. It may walk the whole result before the first row
          // is read.
          final List<LightElement> _result = new ArrayList<LightElement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpHasCCT;
            // For int and long columns, a NULL value reads as 0. Only the String columns are
            // null-checked.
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
            // powerConsume is the one column read as long. The others are read as int.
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
            // The arguments are positional and nearly all are int, so a misordered argument
            // compiles and silently swaps fields. The order here differs from the read order
            // above: deviceDailyUsing is passed after notD4i, and standardDaliDim and relayType
            // come before simpleJson.
            _item = new LightElement(_tmpDeviceKey,_tmpUnicast,_tmpMainUnicast,_tmpRoomId,_tmpNid,_tmpName,_tmpImage,_tmpHasCCT,_tmpIsLinear,_tmpLoadType,_tmpOnOff,_tmpLightness,_tmpCct,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnSceneId,_tmpPowerOnLightness,_tmpPowerOnCct,_tmpClearManualType,_tmpClearManualEndTime,_tmpClearManualEndAction,_tmpClearManualEndSceneId,_tmpPowerConsume,_tmpPower,_tmpStandardDaliDim,_tmpRelayType,_tmpSimpleJson,_tmpCustomRoomId,_tmpDaliDriverType,_tmpNotD4i,_tmpDeviceDailyUsing,_tmpHasSetRgb,_tmpHasRgb,_tmpRed,_tmpGreen,_tmpBlue,_tmpWhite,_tmpDuv,_tmpMotionSensorParam,_tmpRgbType);
            // productType and id are not constructor parameters. They are applied after
            // construction, so the constructor cannot see them.
            _item.setProductType(_cursor.getInt(_cursorIndexOfProductType));
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a throw partway through mapping.
          _cursor.close();
        }
      }

      // The statement is not released after call(), so it can be re-bound on a later subscription.
      // It goes back to the pool only when this Callable is finalized.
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
    // Guards against running this blocking query while a suspending transaction is active on this
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) yields exactly one row, so the 0L branch only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool. The statement must not be
      // used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
