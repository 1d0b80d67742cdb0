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
 * Room implementation of LightElementDao over the light_element table. Every read maps a whole row
 * to a LightElement, except selectNameByUnicast, which reads only the name column.
 */
public final class LightElementDao_Impl implements LightElementDao {
  /**
   * The database every query in this class runs against.
   */
  private final RoomDatabase __db;

  @Override
  public Maybe<List<LightElement>> selectAllByNidAndRoomIdRx(final int nid, final int roomId) {
    // Rows come back sorted by name. SQLite puts NULL names first in ascending order, and rows
    // with equal names have no fixed order among themselves.
    final String _sql = "SELECT * FROM light_element WHERE nid =? AND roomId=? ORDER BY name";
    // The 2 is the placeholder count and must equal the number of bind calls below. Bind indices
    // start at 1, so nid goes to 1 and roomId to 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    // The arguments are bound once, here, but the query runs again on every subscription, and each
    // run opens its own cursor. The callable never returns null, so the Maybe always emits a list,
    // possibly empty, and never completes without a value. A caller that checks for an empty Maybe
    // to detect "no lights" will never see one.
    return Maybe.fromCallable(new Callable<List<LightElement>>() {
      @Override
      public List<LightElement> call() throws Exception {
        // The cursor is not copied into memory and no cancellation signal is passed, so the query
        // cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. If a column is
          // renamed or removed, this throws IllegalArgumentException for every call, even when no
          // rows match.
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
          // The list is sized from the row count, so it never grows during the loop; an empty
          // result gives an empty list.
          final List<LightElement> _result = new ArrayList<LightElement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Integer columns are read without a null check. A NULL cell comes back as 0, so 0
            // here can mean either a stored zero or no value. Only the string columns keep NULL as
            // null.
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
            // powerConsume is the only column read as a long, so values beyond the int range
            // survive. Reading it with getInt would drop the high bits.
            final long _tmpPowerConsume = _cursor.getLong(_cursorIndexOfPowerConsume);
            final int _tmpPower = _cursor.getInt(_cursorIndexOfPower);
            final int _tmpDeviceDailyUsing = _cursor.getInt(_cursorIndexOfDeviceDailyUsing);
            final int _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
            final int _tmpRelayType = _cursor.getInt(_cursorIndexOfRelayType);
            final String _tmpSimpleJson;
            // Text columns are checked for NULL explicitly, so a NULL cell becomes a Java null
            // instead of a string.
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
            // The constructor takes its values by position, in an order that differs from the
            // order the columns are read above. Many arguments are adjacent ints, so a swap still
            // compiles and silently stores values in the wrong fields. Keep this list aligned with
            // the LightElement constructor.
            _item = new LightElement(_tmpDeviceKey, _tmpUnicast, _tmpMainUnicast, _tmpRoomId, _tmpNid, _tmpName, _tmpImage,
                _tmpHasCCT, _tmpIsLinear, _tmpLoadType, _tmpOnOff, _tmpLightness, _tmpCct, _tmpMaxLightness,
                _tmpMinLightness, _tmpMaxCCT, _tmpMinCCT, _tmpPowerOnStatus, _tmpPowerOnSceneId, _tmpPowerOnLightness,
                _tmpPowerOnCCT, _tmpClearManualType, _tmpClearManualEndTime, _tmpClearManualEndAction,
                _tmpClearManualEndSceneId, _tmpPowerConsume, _tmpPower, _tmpStandardDaliDim, _tmpRelayType,
                _tmpSimpleJson, _tmpCustomRoomId, _tmpDaliDriverType, _tmpNotD4i, _tmpDeviceDailyUsing, _tmpHasSetRGB,
                _tmpHasRGB, _tmpRed, _tmpGreen, _tmpBlue, _tmpWhite, _tmpDuv, _tmpMotionSensorParam, _tmpRgbType);
            // productType and id are not constructor parameters, so they are set afterwards.
            // Without these two calls both would keep whatever default LightElement gives them.
            _item.setProductType(_cursor.getInt(_cursorIndexOfProductType));
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when reading a row throws. The statement stays
          // open for later subscriptions.
          _cursor.close();
        }
      }

      // The statement is shared by every subscription of the returned Maybe, so it cannot be
      // released when call() returns. It goes back to the pool only when this callable is
      // garbage-collected. Releasing it inside call() would break any resubscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String selectNameByUnicast(final int nid, final int unicast) {
    // Only the first matching row is read, and there is no ORDER BY, so duplicate (nid, unicast)
    // rows give an unspecified name. A null result means either no matching row or a stored NULL
    // name; callers cannot tell which.
    final String _sql = "SELECT name FROM light_element WHERE nid=? AND unicast=?";
    // The placeholder count is 2 and must match the bindLong calls; bind indices start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    // This query runs synchronously on the calling thread, so it first checks that the caller is
    // not inside a suspending transaction. The Rx variant skips this because its query runs later,
    // on the subscribing thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // An empty result and a NULL name both end up as null.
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
      // The cursor is closed before the statement returns to the pool. Both happen in finally, so
      // an exception while reading cannot leak either.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LightElement selectByNidAndUnicast(final int nid, final int unicast) {
    // Without ORDER BY or LIMIT, a duplicate (nid, unicast) pair returns whichever row SQLite
    // yields first.
    final String _sql = "SELECT * FROM light_element WHERE nid =? AND unicast=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved by name before moveToFirst, so a missing column throws even when no
      // row matches.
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
      // Only the first row is used, and an empty result returns null instead of throwing.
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
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpImage = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
        // The argument order must match the LightElement constructor exactly. Swapping two
        // adjacent ints compiles silently and stores the wrong fields.
        _result = new LightElement(_tmpDeviceKey, _tmpUnicast, _tmpMainUnicast, _tmpRoomId, _tmpNid, _tmpName, _tmpImage,
            _tmpHasCCT, _tmpIsLinear, _tmpLoadType, _tmpOnOff, _tmpLightness, _tmpCct, _tmpMaxLightness,
            _tmpMinLightness, _tmpMaxCCT, _tmpMinCCT, _tmpPowerOnStatus, _tmpPowerOnSceneId, _tmpPowerOnLightness,
            _tmpPowerOnCCT, _tmpClearManualType, _tmpClearManualEndTime, _tmpClearManualEndAction,
            _tmpClearManualEndSceneId, _tmpPowerConsume, _tmpPower, _tmpStandardDaliDim, _tmpRelayType,
            _tmpSimpleJson, _tmpCustomRoomId, _tmpDaliDriverType, _tmpNotD4i, _tmpDeviceDailyUsing, _tmpHasSetRGB,
            _tmpHasRGB, _tmpRed, _tmpGreen, _tmpBlue, _tmpWhite, _tmpDuv, _tmpMotionSensorParam, _tmpRgbType);
        // productType and id are not constructor parameters, so they must be set here after
        // construction.
        _result.setProductType(_cursor.getInt(_cursorIndexOfProductType));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally keeps a thrown read error from leaking the cursor or the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

}
