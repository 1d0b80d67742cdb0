/*
 * Stores, changes and reads ConfigFile rows in the config_file table through Room, mapping each of
 * 89 bean properties to a column by position. The constructor builds four reusable statement
 * holders over one shared RoomDatabase: an insert that replaces clashing rows, a delete and an
 * update that both match on configId, and a delete of every row. insert, insertList, delete and
 * update wrap their work in an RxJava Maybe, so nothing reaches the database until the Maybe is
 * subscribed. deleteAll, selectByConfigId and selectAll run at once on the calling thread. Every
 * write runs inside its own transaction, and both reads rebuild ConfigFile objects from cursor
 * rows column by column.
 */
package no.nordicsemi.android.meshprovisioner.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import no.nordicsemi.android.meshprovisioner.table.ConfigFile;

/**
 * Implements ConfigFileDao by keeping the SQL text, the bind order, the cursor read order and the
 * ConfigFile constructor order in step. Each of the 89 columns sits at the same position in the
 * insert column list, in both bind methods, in both read blocks and in both constructor calls.
 * Adding, removing or reordering a column therefore means changing all of these together.
 * Otherwise values of the same type land in the wrong column without any error. The warning
 * suppression applies to the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigFileDao_Impl implements ConfigFileDao {
  // The one database that every adapter, shared statement and query here is bound to. Its
  // beginTransaction and endTransaction pair brackets each write method.
  private final RoomDatabase __db;

  // Insert holder used by both insert and insertList. It pairs the INSERT OR REPLACE text with the
  // 89-value bind method below, so single and batch inserts write rows identically.
  private final EntityInsertionAdapter<ConfigFile> __insertionAdapterOfConfigFile;

  // Delete holder used by delete. It binds only the bean's configId, so every other property of
  // that bean is ignored when matching the row.
  private final EntityDeletionOrUpdateAdapter<ConfigFile> __deletionAdapterOfConfigFile;

  // Update holder used by update. It rewrites every column of the row whose configId matches the
  // bean's, including configId itself, which is set to the same value it is matched on.
  private final EntityDeletionOrUpdateAdapter<ConfigFile> __updateAdapterOfConfigFile;

  // DELETE of all rows, acquired and released around each deleteAll call so the compiled statement
  // can be reused instead of rebuilt.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the four statement holders up front. Each only supplies SQL text and, where needed, a
  // bind method that Room calls later when a write runs. The database passed in must hold the
  // config_file table, because every query text names that table directly.
  public ConfigFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery supplies the SQL, and bind fills the 89 placeholders from one
    // bean each time a row is written.
    this.__insertionAdapterOfConfigFile = new EntityInsertionAdapter<ConfigFile>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a key or unique constraint is removed and
        // the new row is written in its place, instead of the insert failing. The first value is
        // wrapped in nullif(?, 0), so a configId of 0 is sent as NULL; when configId is the
        // integer primary key, the database then supplies the key. Example: a bean with configId 0
        // becomes a fresh row, while a bean with configId 7 replaces any existing row 7.
        return "INSERT OR REPLACE INTO `config_file` (`configId`,`configType`,`isTemplate`,`uid`,`name`,`nid`,`userName`,`remark`,`date`,`staircaseScenes`,`publishAddress`,`hasMotionSensor`,`hasLuxSensor`,`sceneType`,`t1Lightness`,`t1CCT`,`t2Lightness`,`t2CCT`,`t1SafeLightness`,`t1SafeCCT`,`sensorAddress`,`sensorPriority`,`allLighting`,`luxOffEnable`,`luxOnEnable`,`curveX1`,`curveX2`,`curveY1`,`curveY2`,`luxOffValue`,`lux`,`luxMax`,`luxMin`,`deltaLux`,`offDelayTimeUnit`,`offDelayTimeSteps`,`onDelayTimeUnit`,`onDelayTimeSteps`,`speedTimeUnit`,`speedTimeSteps`,`cctRhythm`,`lightnessRhythm`,`luxRhythm`,`t1FadeOnTimeUnit`,`t1FadeOnTimeSteps`,`t1TimeUnit`,`t1TimeSteps`,`t1FadeOffTimeUnit`,`t1FadeOffTimeSteps`,`t2TimeUnit`,`t2TimeSteps`,`autoType`,`manualClear`,`activeType`,`hfRange`,`corridorEnable`,`safeLightingEnable`,`hasCCT`,`isLinear`,`loadTypeTail`,`loadType10V`,`loadTypeDali`,`maxLightness`,`minLightness`,`maxCCT`,`minCCT`,`powerOnStatus`,`powerOnLightness`,`powerOnCCT`,`clearManualType`,`clearManualEndAction`,`clearManualEndTime`,`standardDaliDim`,`enableEmergency`,`selfCheckMonth`,`selfCheckMinute`,`beginYearCheckType`,`endYearCheckType`,`dischargeType`,`extendEmergencyTime`,`enableDaliEmergency`,`startFunctionTestTime`,`startDurationTestTime`,`functionTestInterval`,`durationTestInterval`,`maxTestDelay`,`extendDaliEmergencyTime`,`emergencySelfTestTimes`,`downloadTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds placeholders 1 to 89 in the exact order of the column list above. The position
      // number, not the column name, decides which column a value reaches. Numbers all go through
      // bindLong, so int values are widened to long without loss. String properties are checked
      // for null first and sent as SQL NULL, because bindString does not accept a null argument.
      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigFile value) {
        // configId goes to placeholder 1, which the SQL passes through nullif. A 0 here therefore
        // asks the database for a key instead of storing 0.
        stmt.bindLong(1, value.getConfigId());
        stmt.bindLong(2, value.getConfigType());
        stmt.bindLong(3, value.getIsTemplate());
        stmt.bindLong(4, value.getUid());
        // name is the first of nine nullable text columns: name, nid, userName, remark,
        // staircaseScenes, cctRhythm, lightnessRhythm, luxRhythm and emergencySelfTestTimes. Each
        // uses the same null check, so a null property is stored as NULL and is read back as null
        // by both select methods.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getNid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        // date is bound as a long and read back with getLong, so its full long range survives the
        // round trip.
        stmt.bindLong(9, value.getDate());
        if (value.getStaircaseScenes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStaircaseScenes());
        }
        // From here to placeholder 40 every value is a number bound with bindLong. A gap or swap
        // in these indices would silently move values between columns of the same type.
        stmt.bindLong(11, value.getPublishAddress());
        stmt.bindLong(12, value.getHasMotionSensor());
        stmt.bindLong(13, value.getHasLuxSensor());
        stmt.bindLong(14, value.getSceneType());
        stmt.bindLong(15, value.getT1Lightness());
        stmt.bindLong(16, value.getT1CCT());
        stmt.bindLong(17, value.getT2Lightness());
        stmt.bindLong(18, value.getT2CCT());
        stmt.bindLong(19, value.getT1SafeLightness());
        stmt.bindLong(20, value.getT1SafeCCT());
        stmt.bindLong(21, value.getSensorAddress());
        stmt.bindLong(22, value.getSensorPriority());
        stmt.bindLong(23, value.getAllLighting());
        stmt.bindLong(24, value.getLuxOffEnable());
        stmt.bindLong(25, value.getLuxOnEnable());
        stmt.bindLong(26, value.getCurveX1());
        stmt.bindLong(27, value.getCurveX2());
        stmt.bindLong(28, value.getCurveY1());
        stmt.bindLong(29, value.getCurveY2());
        stmt.bindLong(30, value.getLuxOffValue());
        stmt.bindLong(31, value.getLux());
        stmt.bindLong(32, value.getLuxMax());
        stmt.bindLong(33, value.getLuxMin());
        stmt.bindLong(34, value.getDeltaLux());
        // Delay and speed settings are stored as unit/steps pairs at 35–40. Each unit comes just
        // before its steps, both in the column list and in these binds.
        stmt.bindLong(35, value.getOffDelayTimeUnit());
        stmt.bindLong(36, value.getOffDelayTimeSteps());
        stmt.bindLong(37, value.getOnDelayTimeUnit());
        stmt.bindLong(38, value.getOnDelayTimeSteps());
        stmt.bindLong(39, value.getSpeedTimeUnit());
        stmt.bindLong(40, value.getSpeedTimeSteps());
        // The three rhythm values are text columns. Each is bound as a string, or as NULL when the
        // property is null, like the earlier text fields.
        if (value.getCctRhythm() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCctRhythm());
        }
        if (value.getLightnessRhythm() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getLightnessRhythm());
        }
        if (value.getLuxRhythm() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getLuxRhythm());
        }
        // The t1 fade-on, t1, t1 fade-off and t2 times follow the same unit-then-steps pairing at
        // placeholders 44–51.
        stmt.bindLong(44, value.getT1FadeOnTimeUnit());
        stmt.bindLong(45, value.getT1FadeOnTimeSteps());
        stmt.bindLong(46, value.getT1TimeUnit());
        stmt.bindLong(47, value.getT1TimeSteps());
        stmt.bindLong(48, value.getT1FadeOffTimeUnit());
        stmt.bindLong(49, value.getT1FadeOffTimeSteps());
        stmt.bindLong(50, value.getT2TimeUnit());
        stmt.bindLong(51, value.getT2TimeSteps());
        // autoType through loadTypeDali (52–62) are bound as longs like the other numbers.
        // Whatever int the bean holds is stored, and this class applies no range check.
        stmt.bindLong(52, value.getAutoType());
        stmt.bindLong(53, value.getManualClear());
        stmt.bindLong(54, value.getActiveType());
        stmt.bindLong(55, value.getHfRange());
        stmt.bindLong(56, value.getCorridorEnable());
        stmt.bindLong(57, value.getSafeLightingEnable());
        stmt.bindLong(58, value.getHasCCT());
        stmt.bindLong(59, value.getIsLinear());
        stmt.bindLong(60, value.getLoadTypeTail());
        stmt.bindLong(61, value.getLoadType10V());
        stmt.bindLong(62, value.getLoadTypeDali());
        // The lightness and colour-temperature limits at 63–66 are stored as given. This class
        // does not check whether a max value is above its min.
        stmt.bindLong(63, value.getMaxLightness());
        stmt.bindLong(64, value.getMinLightness());
        stmt.bindLong(65, value.getMaxCCT());
        stmt.bindLong(66, value.getMinCCT());
        // Power-on settings and manual-clear settings (67–72) are plain ints bound in column
        // order.
        stmt.bindLong(67, value.getPowerOnStatus());
        stmt.bindLong(68, value.getPowerOnLightness());
        stmt.bindLong(69, value.getPowerOnCCT());
        stmt.bindLong(70, value.getClearManualType());
        stmt.bindLong(71, value.getClearManualEndAction());
        stmt.bindLong(72, value.getClearManualEndTime());
        stmt.bindLong(73, value.getStandardDaliDim());
        // The emergency settings from 74 to 87 are bound like the other numbers. On reading,
        // selfCheckMonth, selfCheckMinute, extendEmergencyTime, the two test start times and
        // extendDaliEmergencyTime use getLong; the rest use getInt.
        stmt.bindLong(74, value.getEnableEmergency());
        stmt.bindLong(75, value.getSelfCheckMonth());
        stmt.bindLong(76, value.getSelfCheckMinute());
        stmt.bindLong(77, value.getBeginYearCheckType());
        stmt.bindLong(78, value.getEndYearCheckType());
        stmt.bindLong(79, value.getDischargeType());
        stmt.bindLong(80, value.getExtendEmergencyTime());
        stmt.bindLong(81, value.getEnableDaliEmergency());
        stmt.bindLong(82, value.getStartFunctionTestTime());
        stmt.bindLong(83, value.getStartDurationTestTime());
        stmt.bindLong(84, value.getFunctionTestInterval());
        stmt.bindLong(85, value.getDurationTestInterval());
        stmt.bindLong(86, value.getMaxTestDelay());
        stmt.bindLong(87, value.getExtendDaliEmergencyTime());
        // emergencySelfTestTimes is the last text column and may be null.
        if (value.getEmergencySelfTestTimes() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, value.getEmergencySelfTestTimes());
        }
        // downloadTime fills placeholder 89, the last one. The number of bound positions must stay
        // equal to the number of question marks in the VALUES list above.
        stmt.bindLong(89, value.getDownloadTime());
      }
    };
    // Delete adapter with one placeholder, filled from the bean's configId.
    this.__deletionAdapterOfConfigFile = new EntityDeletionOrUpdateAdapter<ConfigFile>(__db) {
      @Override
      public String createQuery() {
        // Matches on configId alone. If no row has that id, the statement removes nothing and
        // raises no error.
        return "DELETE FROM `config_file` WHERE `configId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigFile value) {
        // Only the key is bound, so a bean that differs from the stored row in every other field
        // still deletes it. Example: a bean with configId 9 removes row 9, whatever name or
        // settings that bean carries.
        stmt.bindLong(1, value.getConfigId());
      }
    };
    // Update adapter with 90 placeholders: the first 89 carry new column values, and the last one
    // picks the row to change.
    this.__updateAdapterOfConfigFile = new EntityDeletionOrUpdateAdapter<ConfigFile>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint clash, undoes its changes and
        // passes the error up. The WHERE clause matches on configId, and the SET list writes the
        // same configId back, so this path never changes a row's key. If no row matches, nothing
        // is written and no error is raised.
        return "UPDATE OR ABORT `config_file` SET `configId` = ?,`configType` = ?,`isTemplate` = ?,`uid` = ?,`name` = ?,`nid` = ?,`userName` = ?,`remark` = ?,`date` = ?,`staircaseScenes` = ?,`publishAddress` = ?,`hasMotionSensor` = ?,`hasLuxSensor` = ?,`sceneType` = ?,`t1Lightness` = ?,`t1CCT` = ?,`t2Lightness` = ?,`t2CCT` = ?,`t1SafeLightness` = ?,`t1SafeCCT` = ?,`sensorAddress` = ?,`sensorPriority` = ?,`allLighting` = ?,`luxOffEnable` = ?,`luxOnEnable` = ?,`curveX1` = ?,`curveX2` = ?,`curveY1` = ?,`curveY2` = ?,`luxOffValue` = ?,`lux` = ?,`luxMax` = ?,`luxMin` = ?,`deltaLux` = ?,`offDelayTimeUnit` = ?,`offDelayTimeSteps` = ?,`onDelayTimeUnit` = ?,`onDelayTimeSteps` = ?,`speedTimeUnit` = ?,`speedTimeSteps` = ?,`cctRhythm` = ?,`lightnessRhythm` = ?,`luxRhythm` = ?,`t1FadeOnTimeUnit` = ?,`t1FadeOnTimeSteps` = ?,`t1TimeUnit` = ?,`t1TimeSteps` = ?,`t1FadeOffTimeUnit` = ?,`t1FadeOffTimeSteps` = ?,`t2TimeUnit` = ?,`t2TimeSteps` = ?,`autoType` = ?,`manualClear` = ?,`activeType` = ?,`hfRange` = ?,`corridorEnable` = ?,`safeLightingEnable` = ?,`hasCCT` = ?,`isLinear` = ?,`loadTypeTail` = ?,`loadType10V` = ?,`loadTypeDali` = ?,`maxLightness` = ?,`minLightness` = ?,`maxCCT` = ?,`minCCT` = ?,`powerOnStatus` = ?,`powerOnLightness` = ?,`powerOnCCT` = ?,`clearManualType` = ?,`clearManualEndAction` = ?,`clearManualEndTime` = ?,`standardDaliDim` = ?,`enableEmergency` = ?,`selfCheckMonth` = ?,`selfCheckMinute` = ?,`beginYearCheckType` = ?,`endYearCheckType` = ?,`dischargeType` = ?,`extendEmergencyTime` = ?,`enableDaliEmergency` = ?,`startFunctionTestTime` = ?,`startDurationTestTime` = ?,`functionTestInterval` = ?,`durationTestInterval` = ?,`maxTestDelay` = ?,`extendDaliEmergencyTime` = ?,`emergencySelfTestTimes` = ?,`downloadTime` = ? WHERE `configId` = ?";
      }

      // Binds 1 to 89 in the same order as the insert adapter, then binds configId again at 90 for
      // the WHERE clause. Any change to the column list must be made in both bind methods.
      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigFile value) {
        // Unlike the insert, configId is bound directly here with no nullif. A bean with configId
        // 0 therefore targets a row whose configId is 0, and changes nothing if there is none.
        stmt.bindLong(1, value.getConfigId());
        // From here through 89, the update binds mirror the insert binds position for position, so
        // placeholder n names the same column in both statements.
        stmt.bindLong(2, value.getConfigType());
        stmt.bindLong(3, value.getIsTemplate());
        stmt.bindLong(4, value.getUid());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getNid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        stmt.bindLong(9, value.getDate());
        if (value.getStaircaseScenes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStaircaseScenes());
        }
        stmt.bindLong(11, value.getPublishAddress());
        stmt.bindLong(12, value.getHasMotionSensor());
        stmt.bindLong(13, value.getHasLuxSensor());
        stmt.bindLong(14, value.getSceneType());
        stmt.bindLong(15, value.getT1Lightness());
        stmt.bindLong(16, value.getT1CCT());
        stmt.bindLong(17, value.getT2Lightness());
        stmt.bindLong(18, value.getT2CCT());
        stmt.bindLong(19, value.getT1SafeLightness());
        stmt.bindLong(20, value.getT1SafeCCT());
        stmt.bindLong(21, value.getSensorAddress());
        stmt.bindLong(22, value.getSensorPriority());
        stmt.bindLong(23, value.getAllLighting());
        stmt.bindLong(24, value.getLuxOffEnable());
        stmt.bindLong(25, value.getLuxOnEnable());
        stmt.bindLong(26, value.getCurveX1());
        stmt.bindLong(27, value.getCurveX2());
        stmt.bindLong(28, value.getCurveY1());
        stmt.bindLong(29, value.getCurveY2());
        stmt.bindLong(30, value.getLuxOffValue());
        stmt.bindLong(31, value.getLux());
        stmt.bindLong(32, value.getLuxMax());
        stmt.bindLong(33, value.getLuxMin());
        stmt.bindLong(34, value.getDeltaLux());
        stmt.bindLong(35, value.getOffDelayTimeUnit());
        stmt.bindLong(36, value.getOffDelayTimeSteps());
        stmt.bindLong(37, value.getOnDelayTimeUnit());
        stmt.bindLong(38, value.getOnDelayTimeSteps());
        stmt.bindLong(39, value.getSpeedTimeUnit());
        stmt.bindLong(40, value.getSpeedTimeSteps());
        if (value.getCctRhythm() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCctRhythm());
        }
        if (value.getLightnessRhythm() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getLightnessRhythm());
        }
        if (value.getLuxRhythm() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getLuxRhythm());
        }
        stmt.bindLong(44, value.getT1FadeOnTimeUnit());
        stmt.bindLong(45, value.getT1FadeOnTimeSteps());
        stmt.bindLong(46, value.getT1TimeUnit());
        stmt.bindLong(47, value.getT1TimeSteps());
        stmt.bindLong(48, value.getT1FadeOffTimeUnit());
        stmt.bindLong(49, value.getT1FadeOffTimeSteps());
        stmt.bindLong(50, value.getT2TimeUnit());
        stmt.bindLong(51, value.getT2TimeSteps());
        stmt.bindLong(52, value.getAutoType());
        stmt.bindLong(53, value.getManualClear());
        stmt.bindLong(54, value.getActiveType());
        stmt.bindLong(55, value.getHfRange());
        stmt.bindLong(56, value.getCorridorEnable());
        stmt.bindLong(57, value.getSafeLightingEnable());
        stmt.bindLong(58, value.getHasCCT());
        stmt.bindLong(59, value.getIsLinear());
        stmt.bindLong(60, value.getLoadTypeTail());
        stmt.bindLong(61, value.getLoadType10V());
        stmt.bindLong(62, value.getLoadTypeDali());
        stmt.bindLong(63, value.getMaxLightness());
        stmt.bindLong(64, value.getMinLightness());
        stmt.bindLong(65, value.getMaxCCT());
        stmt.bindLong(66, value.getMinCCT());
        stmt.bindLong(67, value.getPowerOnStatus());
        stmt.bindLong(68, value.getPowerOnLightness());
        stmt.bindLong(69, value.getPowerOnCCT());
        stmt.bindLong(70, value.getClearManualType());
        stmt.bindLong(71, value.getClearManualEndAction());
        stmt.bindLong(72, value.getClearManualEndTime());
        stmt.bindLong(73, value.getStandardDaliDim());
        stmt.bindLong(74, value.getEnableEmergency());
        stmt.bindLong(75, value.getSelfCheckMonth());
        stmt.bindLong(76, value.getSelfCheckMinute());
        stmt.bindLong(77, value.getBeginYearCheckType());
        stmt.bindLong(78, value.getEndYearCheckType());
        stmt.bindLong(79, value.getDischargeType());
        stmt.bindLong(80, value.getExtendEmergencyTime());
        stmt.bindLong(81, value.getEnableDaliEmergency());
        stmt.bindLong(82, value.getStartFunctionTestTime());
        stmt.bindLong(83, value.getStartDurationTestTime());
        stmt.bindLong(84, value.getFunctionTestInterval());
        stmt.bindLong(85, value.getDurationTestInterval());
        stmt.bindLong(86, value.getMaxTestDelay());
        stmt.bindLong(87, value.getExtendDaliEmergencyTime());
        if (value.getEmergencySelfTestTimes() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, value.getEmergencySelfTestTimes());
        }
        stmt.bindLong(89, value.getDownloadTime());
        // Placeholder 90 repeats configId to select the row. Example: a bean with configId 12
        // binds 12 at both 1 and 90, giving SET configId = 12 … WHERE configId = 12.
        stmt.bindLong(90, value.getConfigId());
      }
    };
    // Shared statement for deleteAll. It has no placeholders, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of config_file is removed.
        final String _query = "DELETE FROM config_file";
        return _query;
      }
    };
  }

  // Returns a Maybe that, when subscribed, writes the bean in its own transaction and emits the
  // row id reported by the insert. Nothing runs at call time. Each subscription repeats the
  // insert, so subscribing twice writes twice. A bean with configId 0 would then produce two rows
  // when configId is the key, while a bean with configId 7 would just replace row 7 again.
  // Failures reach the subscriber as onError rather than being thrown here.
  @Override
  public Maybe<Long> insert(final ConfigFile bean) {
    // fromCallable defers the work to whatever thread or scheduler performs the subscription, so
    // this method itself does not block.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction opens before the insert, so the success mark can be set only after
        // insertAndReturnId returns. If the insert throws, the finally block ends the transaction
        // without that mark and the write is rolled back.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the bean through the insert adapter and returns the id of the
          // written row. Example: when configId is the integer primary key and the database picks
          // 42 as the next key, a bean with configId 0 yields 42.
          long _result = __insertionAdapterOfConfigFile.insertAndReturnId(bean);
          // Set only after the insert returned normally; endTransaction commits only when this
          // mark is present.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both the normal and the exception path, committing or rolling back. This way
          // the transaction opened above is always closed before the callable returns or throws.
          __db.endTransaction();
        }
      }
    });
  }

  // Returns a Maybe that, once subscribed, inserts every bean of the list in one transaction, so
  // either all are written or, if any insert throws, none are. The callable returns null, and
  // RxJava's fromCallable treats a null result as completion without a value. Subscribers
  // therefore see onComplete, not onSuccess. An empty list opens and commits a transaction that
  // writes nothing.
  @Override
  public Maybe<Void> insertList(final List<ConfigFile> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter's list insert binds and runs the same insert statement once per element,
          // in list order. Because of OR REPLACE, two beans with the same non-zero configId leave
          // only the later one stored. Example: two beans with configId 3 leave a single row 3
          // holding the second bean's values.
          __insertionAdapterOfConfigFile.insert(lists);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // Reached only after the transaction has ended. The null ends the Maybe empty, which is
        // how a subscriber learns the batch was committed.
        return null;
      }
    });
  }

  // Returns a Maybe that, once subscribed, deletes the row matching the bean's configId inside a
  // transaction and then completes without a value. The number of rows removed is not passed on. A
  // bean with no stored row therefore completes the same way as one that was actually deleted.
  @Override
  public Maybe<Void> delete(final ConfigFile bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds configId and runs the DELETE; the row count it reports is discarded here.
          __deletionAdapterOfConfigFile.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // The null makes the Maybe complete empty; exceptions from handle arrive at the subscriber
        // as onError instead.
        return null;
      }
    });
  }

  // Returns a Maybe that, once subscribed, overwrites every column of the row whose configId
  // equals the bean's, inside a transaction, and completes without a value. A bean with no
  // matching row leaves the table unchanged and still completes normally, because the affected-row
  // count from handle is not checked.
  @Override
  public Maybe<Void> update(final ConfigFile bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint clash aborts the statement. The exception leaves the try before
          // setTransactionSuccessful, so endTransaction rolls the transaction back.
          __updateAdapterOfConfigFile.handle(bean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // The null ends the Maybe empty; a subscriber cannot tell from this result whether any row
        // was changed.
        return null;
      }
    });
  }

  // Removes every row synchronously on the calling thread, unlike the Maybe-based writes, so it
  // blocks until the delete is committed or fails. The compiled statement is borrowed from the
  // shared holder and handed back in the finally block once the delete has run.
  @Override
  public void deleteAll() {
    // Room's guard that throws if this blocking call is made while a suspending transaction is in
    // progress on this database.
    __db.assertNotSuspendingTransaction();
    // acquire lends out the compiled DELETE and must be paired with the release in the finally
    // block, so the holder can give the statement out again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Opened after the statement is acquired. Everything from here on sits in the try, so a
    // failing delete still reaches the rollback and the release below.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is dropped. On an empty
      // table it removes 0 rows and the call still succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction before the statement is handed back, committing if the success mark
      // was set and rolling back otherwise.
      __db.endTransaction();
      // Returns the statement to the holder so the next deleteAll can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads the row whose configId equals the argument and returns it as a ConfigFile, or null when
  // no row matches. It runs synchronously on the calling thread. Only the first row of the result
  // is read, so at most one bean comes back.
  @Override
  public ConfigFile selectByConfigId(final long configId) {
    // The single placeholder is filled with the requested id below. The query selects every
    // column, which is why all 89 names must be found in the result.
    final String _sql = "SELECT * FROM config_file WHERE configId=?";
    // Takes a query object sized for one argument from Room's pool. It is released in the finally
    // block after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to placeholder 1; argument indices start at 1, not 0. Example:
    // selectByConfigId(5) runs the query with configId=5.
    _statement.bindLong(_argIndex, configId);
    // Same guard as in deleteAll: this blocking read is refused while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for a plain cursor rather than a copy held in memory, and the null
    // means the read cannot be cancelled. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the reads do not
      // depend on the table's physical column order. getColumnIndexOrThrow throws if a named
      // column is missing from the result, which stops the read before any bean is built.
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
      final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplate");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStaircaseScenes = CursorUtil.getColumnIndexOrThrow(_cursor, "staircaseScenes");
      final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
      final int _cursorIndexOfHasMotionSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMotionSensor");
      final int _cursorIndexOfHasLuxSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLuxSensor");
      final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
      final int _cursorIndexOfT1Lightness = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Lightness");
      final int _cursorIndexOfT1CCT = CursorUtil.getColumnIndexOrThrow(_cursor, "t1CCT");
      final int _cursorIndexOfT2Lightness = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Lightness");
      final int _cursorIndexOfT2CCT = CursorUtil.getColumnIndexOrThrow(_cursor, "t2CCT");
      final int _cursorIndexOfT1SafeLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "t1SafeLightness");
      final int _cursorIndexOfT1SafeCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "t1SafeCCT");
      final int _cursorIndexOfSensorAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorAddress");
      final int _cursorIndexOfSensorPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPriority");
      final int _cursorIndexOfAllLighting = CursorUtil.getColumnIndexOrThrow(_cursor, "allLighting");
      final int _cursorIndexOfLuxOffEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffEnable");
      final int _cursorIndexOfLuxOnEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOnEnable");
      final int _cursorIndexOfCurveX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveX1");
      final int _cursorIndexOfCurveX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveX2");
      final int _cursorIndexOfCurveY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveY1");
      final int _cursorIndexOfCurveY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveY2");
      final int _cursorIndexOfLuxOffValue = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffValue");
      final int _cursorIndexOfLux = CursorUtil.getColumnIndexOrThrow(_cursor, "lux");
      final int _cursorIndexOfLuxMax = CursorUtil.getColumnIndexOrThrow(_cursor, "luxMax");
      final int _cursorIndexOfLuxMin = CursorUtil.getColumnIndexOrThrow(_cursor, "luxMin");
      final int _cursorIndexOfDeltaLux = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLux");
      final int _cursorIndexOfOffDelayTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offDelayTimeUnit");
      final int _cursorIndexOfOffDelayTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offDelayTimeSteps");
      final int _cursorIndexOfOnDelayTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onDelayTimeUnit");
      final int _cursorIndexOfOnDelayTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onDelayTimeSteps");
      final int _cursorIndexOfSpeedTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "speedTimeUnit");
      final int _cursorIndexOfSpeedTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedTimeSteps");
      final int _cursorIndexOfCctRhythm = CursorUtil.getColumnIndexOrThrow(_cursor, "cctRhythm");
      final int _cursorIndexOfLightnessRhythm = CursorUtil.getColumnIndexOrThrow(_cursor, "lightnessRhythm");
      final int _cursorIndexOfLuxRhythm = CursorUtil.getColumnIndexOrThrow(_cursor, "luxRhythm");
      final int _cursorIndexOfT1FadeOnTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeUnit");
      final int _cursorIndexOfT1FadeOnTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeSteps");
      final int _cursorIndexOfT1TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeUnit");
      final int _cursorIndexOfT1TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeSteps");
      final int _cursorIndexOfT1FadeOffTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeUnit");
      final int _cursorIndexOfT1FadeOffTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeSteps");
      final int _cursorIndexOfT2TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeUnit");
      final int _cursorIndexOfT2TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeSteps");
      final int _cursorIndexOfAutoType = CursorUtil.getColumnIndexOrThrow(_cursor, "autoType");
      final int _cursorIndexOfManualClear = CursorUtil.getColumnIndexOrThrow(_cursor, "manualClear");
      final int _cursorIndexOfActiveType = CursorUtil.getColumnIndexOrThrow(_cursor, "activeType");
      final int _cursorIndexOfHfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "hfRange");
      final int _cursorIndexOfCorridorEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorEnable");
      final int _cursorIndexOfSafeLightingEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "safeLightingEnable");
      final int _cursorIndexOfHasCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCCT");
      final int _cursorIndexOfIsLinear = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinear");
      final int _cursorIndexOfLoadTypeTail = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTypeTail");
      final int _cursorIndexOfLoadType10V = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType10V");
      final int _cursorIndexOfLoadTypeDali = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTypeDali");
      final int _cursorIndexOfMaxLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLightness");
      final int _cursorIndexOfMinLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "minLightness");
      final int _cursorIndexOfMaxCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCCT");
      final int _cursorIndexOfMinCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "minCCT");
      final int _cursorIndexOfPowerOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnStatus");
      final int _cursorIndexOfPowerOnLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnLightness");
      final int _cursorIndexOfPowerOnCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnCCT");
      final int _cursorIndexOfClearManualType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualType");
      final int _cursorIndexOfClearManualEndAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndAction");
      final int _cursorIndexOfClearManualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndTime");
      final int _cursorIndexOfStandardDaliDim = CursorUtil.getColumnIndexOrThrow(_cursor, "standardDaliDim");
      final int _cursorIndexOfEnableEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "enableEmergency");
      final int _cursorIndexOfSelfCheckMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMonth");
      final int _cursorIndexOfSelfCheckMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMinute");
      final int _cursorIndexOfBeginYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "beginYearCheckType");
      final int _cursorIndexOfEndYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "endYearCheckType");
      final int _cursorIndexOfDischargeType = CursorUtil.getColumnIndexOrThrow(_cursor, "dischargeType");
      final int _cursorIndexOfExtendEmergencyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendEmergencyTime");
      final int _cursorIndexOfEnableDaliEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "enableDaliEmergency");
      final int _cursorIndexOfStartFunctionTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startFunctionTestTime");
      final int _cursorIndexOfStartDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDurationTestTime");
      final int _cursorIndexOfFunctionTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTestInterval");
      final int _cursorIndexOfDurationTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestInterval");
      final int _cursorIndexOfMaxTestDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTestDelay");
      final int _cursorIndexOfExtendDaliEmergencyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendDaliEmergencyTime");
      final int _cursorIndexOfEmergencySelfTestTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencySelfTestTimes");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      // _result is assigned exactly once on each branch below: either the bean built from the
      // first row, or null.
      final ConfigFile _result;
      // moveToFirst returns false on an empty result, which is the not-found case. When it returns
      // true, only this first row is read.
      if(_cursor.moveToFirst()) {
        final long _tmpConfigId;
        // configId is read with getLong to keep its full range; most numeric columns below are
        // read with getInt.
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        final int _tmpConfigType;
        _tmpConfigType = _cursor.getInt(_cursorIndexOfConfigType);
        final int _tmpIsTemplate;
        _tmpIsTemplate = _cursor.getInt(_cursorIndexOfIsTemplate);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpName;
        // Text columns are tested with isNull before getString, so a stored NULL becomes a Java
        // null and an empty string stays distinct from it.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNid;
        if (_cursor.isNull(_cursorIndexOfNid)) {
          _tmpNid = null;
        } else {
          _tmpNid = _cursor.getString(_cursorIndexOfNid);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpStaircaseScenes;
        if (_cursor.isNull(_cursorIndexOfStaircaseScenes)) {
          _tmpStaircaseScenes = null;
        } else {
          _tmpStaircaseScenes = _cursor.getString(_cursorIndexOfStaircaseScenes);
        }
        final int _tmpPublishAddress;
        // The int columns from here on are each read with getInt at the index found above. They
        // follow the same order as the constructor parameters they feed.
        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
        final int _tmpHasMotionSensor;
        _tmpHasMotionSensor = _cursor.getInt(_cursorIndexOfHasMotionSensor);
        final int _tmpHasLuxSensor;
        _tmpHasLuxSensor = _cursor.getInt(_cursorIndexOfHasLuxSensor);
        final int _tmpSceneType;
        _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        final int _tmpT1Lightness;
        _tmpT1Lightness = _cursor.getInt(_cursorIndexOfT1Lightness);
        final int _tmpT1CCT;
        _tmpT1CCT = _cursor.getInt(_cursorIndexOfT1CCT);
        final int _tmpT2Lightness;
        _tmpT2Lightness = _cursor.getInt(_cursorIndexOfT2Lightness);
        final int _tmpT2CCT;
        _tmpT2CCT = _cursor.getInt(_cursorIndexOfT2CCT);
        final int _tmpT1SafeLightness;
        _tmpT1SafeLightness = _cursor.getInt(_cursorIndexOfT1SafeLightness);
        final int _tmpT1SafeCCT;
        _tmpT1SafeCCT = _cursor.getInt(_cursorIndexOfT1SafeCCT);
        final int _tmpSensorAddress;
        _tmpSensorAddress = _cursor.getInt(_cursorIndexOfSensorAddress);
        final int _tmpSensorPriority;
        _tmpSensorPriority = _cursor.getInt(_cursorIndexOfSensorPriority);
        final int _tmpAllLighting;
        _tmpAllLighting = _cursor.getInt(_cursorIndexOfAllLighting);
        final int _tmpLuxOffEnable;
        _tmpLuxOffEnable = _cursor.getInt(_cursorIndexOfLuxOffEnable);
        final int _tmpLuxOnEnable;
        _tmpLuxOnEnable = _cursor.getInt(_cursorIndexOfLuxOnEnable);
        final int _tmpCurveX1;
        _tmpCurveX1 = _cursor.getInt(_cursorIndexOfCurveX1);
        final int _tmpCurveX2;
        _tmpCurveX2 = _cursor.getInt(_cursorIndexOfCurveX2);
        final int _tmpCurveY1;
        _tmpCurveY1 = _cursor.getInt(_cursorIndexOfCurveY1);
        final int _tmpCurveY2;
        _tmpCurveY2 = _cursor.getInt(_cursorIndexOfCurveY2);
        final int _tmpLuxOffValue;
        _tmpLuxOffValue = _cursor.getInt(_cursorIndexOfLuxOffValue);
        final int _tmpLux;
        _tmpLux = _cursor.getInt(_cursorIndexOfLux);
        final int _tmpLuxMax;
        _tmpLuxMax = _cursor.getInt(_cursorIndexOfLuxMax);
        final int _tmpLuxMin;
        _tmpLuxMin = _cursor.getInt(_cursorIndexOfLuxMin);
        final int _tmpDeltaLux;
        _tmpDeltaLux = _cursor.getInt(_cursorIndexOfDeltaLux);
        final int _tmpOffDelayTimeUnit;
        _tmpOffDelayTimeUnit = _cursor.getInt(_cursorIndexOfOffDelayTimeUnit);
        final int _tmpOffDelayTimeSteps;
        _tmpOffDelayTimeSteps = _cursor.getInt(_cursorIndexOfOffDelayTimeSteps);
        final int _tmpOnDelayTimeUnit;
        _tmpOnDelayTimeUnit = _cursor.getInt(_cursorIndexOfOnDelayTimeUnit);
        final int _tmpOnDelayTimeSteps;
        _tmpOnDelayTimeSteps = _cursor.getInt(_cursorIndexOfOnDelayTimeSteps);
        final int _tmpSpeedTimeUnit;
        _tmpSpeedTimeUnit = _cursor.getInt(_cursorIndexOfSpeedTimeUnit);
        final int _tmpSpeedTimeSteps;
        _tmpSpeedTimeSteps = _cursor.getInt(_cursorIndexOfSpeedTimeSteps);
        final String _tmpCctRhythm;
        if (_cursor.isNull(_cursorIndexOfCctRhythm)) {
          _tmpCctRhythm = null;
        } else {
          _tmpCctRhythm = _cursor.getString(_cursorIndexOfCctRhythm);
        }
        final String _tmpLightnessRhythm;
        if (_cursor.isNull(_cursorIndexOfLightnessRhythm)) {
          _tmpLightnessRhythm = null;
        } else {
          _tmpLightnessRhythm = _cursor.getString(_cursorIndexOfLightnessRhythm);
        }
        final String _tmpLuxRhythm;
        if (_cursor.isNull(_cursorIndexOfLuxRhythm)) {
          _tmpLuxRhythm = null;
        } else {
          _tmpLuxRhythm = _cursor.getString(_cursorIndexOfLuxRhythm);
        }
        final int _tmpT1FadeOnTimeUnit;
        _tmpT1FadeOnTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOnTimeUnit);
        final int _tmpT1FadeOnTimeSteps;
        _tmpT1FadeOnTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOnTimeSteps);
        final int _tmpT1TimeUnit;
        _tmpT1TimeUnit = _cursor.getInt(_cursorIndexOfT1TimeUnit);
        final int _tmpT1TimeSteps;
        _tmpT1TimeSteps = _cursor.getInt(_cursorIndexOfT1TimeSteps);
        final int _tmpT1FadeOffTimeUnit;
        _tmpT1FadeOffTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOffTimeUnit);
        final int _tmpT1FadeOffTimeSteps;
        _tmpT1FadeOffTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOffTimeSteps);
        final int _tmpT2TimeUnit;
        _tmpT2TimeUnit = _cursor.getInt(_cursorIndexOfT2TimeUnit);
        final int _tmpT2TimeSteps;
        _tmpT2TimeSteps = _cursor.getInt(_cursorIndexOfT2TimeSteps);
        final int _tmpAutoType;
        _tmpAutoType = _cursor.getInt(_cursorIndexOfAutoType);
        final int _tmpManualClear;
        _tmpManualClear = _cursor.getInt(_cursorIndexOfManualClear);
        final int _tmpActiveType;
        _tmpActiveType = _cursor.getInt(_cursorIndexOfActiveType);
        final int _tmpHfRange;
        _tmpHfRange = _cursor.getInt(_cursorIndexOfHfRange);
        final int _tmpCorridorEnable;
        _tmpCorridorEnable = _cursor.getInt(_cursorIndexOfCorridorEnable);
        final int _tmpSafeLightingEnable;
        _tmpSafeLightingEnable = _cursor.getInt(_cursorIndexOfSafeLightingEnable);
        final int _tmpHasCCT;
        _tmpHasCCT = _cursor.getInt(_cursorIndexOfHasCCT);
        final int _tmpIsLinear;
        _tmpIsLinear = _cursor.getInt(_cursorIndexOfIsLinear);
        final int _tmpLoadTypeTail;
        _tmpLoadTypeTail = _cursor.getInt(_cursorIndexOfLoadTypeTail);
        final int _tmpLoadType10V;
        _tmpLoadType10V = _cursor.getInt(_cursorIndexOfLoadType10V);
        final int _tmpLoadTypeDali;
        _tmpLoadTypeDali = _cursor.getInt(_cursorIndexOfLoadTypeDali);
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
        final int _tmpPowerOnLightness;
        _tmpPowerOnLightness = _cursor.getInt(_cursorIndexOfPowerOnLightness);
        final int _tmpPowerOnCCT;
        _tmpPowerOnCCT = _cursor.getInt(_cursorIndexOfPowerOnCCT);
        final int _tmpClearManualType;
        _tmpClearManualType = _cursor.getInt(_cursorIndexOfClearManualType);
        final int _tmpClearManualEndAction;
        _tmpClearManualEndAction = _cursor.getInt(_cursorIndexOfClearManualEndAction);
        final int _tmpClearManualEndTime;
        _tmpClearManualEndTime = _cursor.getInt(_cursorIndexOfClearManualEndTime);
        final int _tmpStandardDaliDim;
        _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
        final int _tmpEnableEmergency;
        _tmpEnableEmergency = _cursor.getInt(_cursorIndexOfEnableEmergency);
        // selfCheckMonth and selfCheckMinute are read with getLong, unlike the int emergency
        // fields around them, matching the long values the constructor receives.
        final long _tmpSelfCheckMonth;
        _tmpSelfCheckMonth = _cursor.getLong(_cursorIndexOfSelfCheckMonth);
        final long _tmpSelfCheckMinute;
        _tmpSelfCheckMinute = _cursor.getLong(_cursorIndexOfSelfCheckMinute);
        final int _tmpBeginYearCheckType;
        _tmpBeginYearCheckType = _cursor.getInt(_cursorIndexOfBeginYearCheckType);
        final int _tmpEndYearCheckType;
        _tmpEndYearCheckType = _cursor.getInt(_cursorIndexOfEndYearCheckType);
        final int _tmpDischargeType;
        _tmpDischargeType = _cursor.getInt(_cursorIndexOfDischargeType);
        final long _tmpExtendEmergencyTime;
        _tmpExtendEmergencyTime = _cursor.getLong(_cursorIndexOfExtendEmergencyTime);
        final int _tmpEnableDaliEmergency;
        _tmpEnableDaliEmergency = _cursor.getInt(_cursorIndexOfEnableDaliEmergency);
        final long _tmpStartFunctionTestTime;
        _tmpStartFunctionTestTime = _cursor.getLong(_cursorIndexOfStartFunctionTestTime);
        final long _tmpStartDurationTestTime;
        _tmpStartDurationTestTime = _cursor.getLong(_cursorIndexOfStartDurationTestTime);
        final int _tmpFunctionTestInterval;
        _tmpFunctionTestInterval = _cursor.getInt(_cursorIndexOfFunctionTestInterval);
        final int _tmpDurationTestInterval;
        _tmpDurationTestInterval = _cursor.getInt(_cursorIndexOfDurationTestInterval);
        final int _tmpMaxTestDelay;
        _tmpMaxTestDelay = _cursor.getInt(_cursorIndexOfMaxTestDelay);
        final long _tmpExtendDaliEmergencyTime;
        _tmpExtendDaliEmergencyTime = _cursor.getLong(_cursorIndexOfExtendDaliEmergencyTime);
        final String _tmpEmergencySelfTestTimes;
        if (_cursor.isNull(_cursorIndexOfEmergencySelfTestTimes)) {
          _tmpEmergencySelfTestTimes = null;
        } else {
          _tmpEmergencySelfTestTimes = _cursor.getString(_cursorIndexOfEmergencySelfTestTimes);
        }
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        // The constructor receives all 89 values positionally, in column-list order. Two
        // neighbouring int arguments swapped here would still compile and would silently exchange
        // those settings.
        _result = new ConfigFile(_tmpConfigId,_tmpConfigType,_tmpIsTemplate,_tmpUid,_tmpName,_tmpNid,_tmpUserName,_tmpRemark,_tmpDate,_tmpStaircaseScenes,_tmpPublishAddress,_tmpHasMotionSensor,_tmpHasLuxSensor,_tmpSceneType,_tmpT1Lightness,_tmpT1CCT,_tmpT2Lightness,_tmpT2CCT,_tmpT1SafeLightness,_tmpT1SafeCCT,_tmpSensorAddress,_tmpSensorPriority,_tmpAllLighting,_tmpLuxOffEnable,_tmpLuxOnEnable,_tmpCurveX1,_tmpCurveX2,_tmpCurveY1,_tmpCurveY2,_tmpLuxOffValue,_tmpLux,_tmpLuxMax,_tmpLuxMin,_tmpDeltaLux,_tmpOffDelayTimeUnit,_tmpOffDelayTimeSteps,_tmpOnDelayTimeUnit,_tmpOnDelayTimeSteps,_tmpSpeedTimeUnit,_tmpSpeedTimeSteps,_tmpCctRhythm,_tmpLightnessRhythm,_tmpLuxRhythm,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpCorridorEnable,_tmpSafeLightingEnable,_tmpHasCCT,_tmpIsLinear,_tmpLoadTypeTail,_tmpLoadType10V,_tmpLoadTypeDali,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndAction,_tmpClearManualEndTime,_tmpStandardDaliDim,_tmpEnableEmergency,_tmpSelfCheckMonth,_tmpSelfCheckMinute,_tmpBeginYearCheckType,_tmpEndYearCheckType,_tmpDischargeType,_tmpExtendEmergencyTime,_tmpEnableDaliEmergency,_tmpStartFunctionTestTime,_tmpStartDurationTestTime,_tmpFunctionTestInterval,_tmpDurationTestInterval,_tmpMaxTestDelay,_tmpExtendDaliEmergencyTime,_tmpEmergencySelfTestTimes,_tmpDownloadTime);
      } else {
        // No matching row: the method returns null rather than throwing, so callers must check the
        // result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed on every path, including when a column lookup throws. Only after that
      // is the pooled query object handed back.
      _cursor.close();
      // Releasing returns the query object to Room's pool for a later read; it is not touched
      // again in this call.
      _statement.release();
    }
  }

  // Returns every row as a ConfigFile list, highest configType first, reading synchronously on the
  // calling thread. An empty table gives an empty list rather than null. The list is a new
  // ArrayList owned by the caller.
  @Override
  public List<ConfigFile> selectAll() {
    // Rows are ordered only by configType, descending, so rows that share a configType come back
    // in no guaranteed order. Example: rows with configType 0, 2 and 1 are returned as 2, 1, 0.
    final String _sql = "SELECT * FROM config_file order by configType desc";
    // The query has no placeholders, so the pooled object is taken with zero arguments and nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The same plain, non-cancellable cursor as in selectByConfigId, read forward once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once per call and reused for every row, so the name lookups do not
      // repeat as the row count grows.
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
      final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemplate");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStaircaseScenes = CursorUtil.getColumnIndexOrThrow(_cursor, "staircaseScenes");
      final int _cursorIndexOfPublishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAddress");
      final int _cursorIndexOfHasMotionSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMotionSensor");
      final int _cursorIndexOfHasLuxSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLuxSensor");
      final int _cursorIndexOfSceneType = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneType");
      final int _cursorIndexOfT1Lightness = CursorUtil.getColumnIndexOrThrow(_cursor, "t1Lightness");
      final int _cursorIndexOfT1CCT = CursorUtil.getColumnIndexOrThrow(_cursor, "t1CCT");
      final int _cursorIndexOfT2Lightness = CursorUtil.getColumnIndexOrThrow(_cursor, "t2Lightness");
      final int _cursorIndexOfT2CCT = CursorUtil.getColumnIndexOrThrow(_cursor, "t2CCT");
      final int _cursorIndexOfT1SafeLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "t1SafeLightness");
      final int _cursorIndexOfT1SafeCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "t1SafeCCT");
      final int _cursorIndexOfSensorAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorAddress");
      final int _cursorIndexOfSensorPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorPriority");
      final int _cursorIndexOfAllLighting = CursorUtil.getColumnIndexOrThrow(_cursor, "allLighting");
      final int _cursorIndexOfLuxOffEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffEnable");
      final int _cursorIndexOfLuxOnEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOnEnable");
      final int _cursorIndexOfCurveX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveX1");
      final int _cursorIndexOfCurveX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveX2");
      final int _cursorIndexOfCurveY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveY1");
      final int _cursorIndexOfCurveY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "curveY2");
      final int _cursorIndexOfLuxOffValue = CursorUtil.getColumnIndexOrThrow(_cursor, "luxOffValue");
      final int _cursorIndexOfLux = CursorUtil.getColumnIndexOrThrow(_cursor, "lux");
      final int _cursorIndexOfLuxMax = CursorUtil.getColumnIndexOrThrow(_cursor, "luxMax");
      final int _cursorIndexOfLuxMin = CursorUtil.getColumnIndexOrThrow(_cursor, "luxMin");
      final int _cursorIndexOfDeltaLux = CursorUtil.getColumnIndexOrThrow(_cursor, "deltaLux");
      final int _cursorIndexOfOffDelayTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "offDelayTimeUnit");
      final int _cursorIndexOfOffDelayTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "offDelayTimeSteps");
      final int _cursorIndexOfOnDelayTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "onDelayTimeUnit");
      final int _cursorIndexOfOnDelayTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "onDelayTimeSteps");
      final int _cursorIndexOfSpeedTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "speedTimeUnit");
      final int _cursorIndexOfSpeedTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedTimeSteps");
      final int _cursorIndexOfCctRhythm = CursorUtil.getColumnIndexOrThrow(_cursor, "cctRhythm");
      final int _cursorIndexOfLightnessRhythm = CursorUtil.getColumnIndexOrThrow(_cursor, "lightnessRhythm");
      final int _cursorIndexOfLuxRhythm = CursorUtil.getColumnIndexOrThrow(_cursor, "luxRhythm");
      final int _cursorIndexOfT1FadeOnTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeUnit");
      final int _cursorIndexOfT1FadeOnTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOnTimeSteps");
      final int _cursorIndexOfT1TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeUnit");
      final int _cursorIndexOfT1TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1TimeSteps");
      final int _cursorIndexOfT1FadeOffTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeUnit");
      final int _cursorIndexOfT1FadeOffTimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t1FadeOffTimeSteps");
      final int _cursorIndexOfT2TimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeUnit");
      final int _cursorIndexOfT2TimeSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "t2TimeSteps");
      final int _cursorIndexOfAutoType = CursorUtil.getColumnIndexOrThrow(_cursor, "autoType");
      final int _cursorIndexOfManualClear = CursorUtil.getColumnIndexOrThrow(_cursor, "manualClear");
      final int _cursorIndexOfActiveType = CursorUtil.getColumnIndexOrThrow(_cursor, "activeType");
      final int _cursorIndexOfHfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "hfRange");
      final int _cursorIndexOfCorridorEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "corridorEnable");
      final int _cursorIndexOfSafeLightingEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "safeLightingEnable");
      final int _cursorIndexOfHasCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCCT");
      final int _cursorIndexOfIsLinear = CursorUtil.getColumnIndexOrThrow(_cursor, "isLinear");
      final int _cursorIndexOfLoadTypeTail = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTypeTail");
      final int _cursorIndexOfLoadType10V = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType10V");
      final int _cursorIndexOfLoadTypeDali = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTypeDali");
      final int _cursorIndexOfMaxLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLightness");
      final int _cursorIndexOfMinLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "minLightness");
      final int _cursorIndexOfMaxCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCCT");
      final int _cursorIndexOfMinCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "minCCT");
      final int _cursorIndexOfPowerOnStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnStatus");
      final int _cursorIndexOfPowerOnLightness = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnLightness");
      final int _cursorIndexOfPowerOnCCT = CursorUtil.getColumnIndexOrThrow(_cursor, "powerOnCCT");
      final int _cursorIndexOfClearManualType = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualType");
      final int _cursorIndexOfClearManualEndAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndAction");
      final int _cursorIndexOfClearManualEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clearManualEndTime");
      final int _cursorIndexOfStandardDaliDim = CursorUtil.getColumnIndexOrThrow(_cursor, "standardDaliDim");
      final int _cursorIndexOfEnableEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "enableEmergency");
      final int _cursorIndexOfSelfCheckMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMonth");
      final int _cursorIndexOfSelfCheckMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckMinute");
      final int _cursorIndexOfBeginYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "beginYearCheckType");
      final int _cursorIndexOfEndYearCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "endYearCheckType");
      final int _cursorIndexOfDischargeType = CursorUtil.getColumnIndexOrThrow(_cursor, "dischargeType");
      final int _cursorIndexOfExtendEmergencyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendEmergencyTime");
      final int _cursorIndexOfEnableDaliEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "enableDaliEmergency");
      final int _cursorIndexOfStartFunctionTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startFunctionTestTime");
      final int _cursorIndexOfStartDurationTestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDurationTestTime");
      final int _cursorIndexOfFunctionTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "functionTestInterval");
      final int _cursorIndexOfDurationTestInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "durationTestInterval");
      final int _cursorIndexOfMaxTestDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTestDelay");
      final int _cursorIndexOfExtendDaliEmergencyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extendDaliEmergencyTime");
      final int _cursorIndexOfEmergencySelfTestTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencySelfTestTimes");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      // The list is sized to the cursor's row count up front, so it does not need to grow while it
      // fills.
      final List<ConfigFile> _result = new ArrayList<ConfigFile>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last row. With no rows, the body never runs.
      while(_cursor.moveToNext()) {
        final ConfigFile _item;
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        final int _tmpConfigType;
        _tmpConfigType = _cursor.getInt(_cursorIndexOfConfigType);
        final int _tmpIsTemplate;
        _tmpIsTemplate = _cursor.getInt(_cursorIndexOfIsTemplate);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNid;
        if (_cursor.isNull(_cursorIndexOfNid)) {
          _tmpNid = null;
        } else {
          _tmpNid = _cursor.getString(_cursorIndexOfNid);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpStaircaseScenes;
        if (_cursor.isNull(_cursorIndexOfStaircaseScenes)) {
          _tmpStaircaseScenes = null;
        } else {
          _tmpStaircaseScenes = _cursor.getString(_cursorIndexOfStaircaseScenes);
        }
        final int _tmpPublishAddress;
        _tmpPublishAddress = _cursor.getInt(_cursorIndexOfPublishAddress);
        final int _tmpHasMotionSensor;
        _tmpHasMotionSensor = _cursor.getInt(_cursorIndexOfHasMotionSensor);
        final int _tmpHasLuxSensor;
        _tmpHasLuxSensor = _cursor.getInt(_cursorIndexOfHasLuxSensor);
        final int _tmpSceneType;
        _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
        final int _tmpT1Lightness;
        _tmpT1Lightness = _cursor.getInt(_cursorIndexOfT1Lightness);
        final int _tmpT1CCT;
        _tmpT1CCT = _cursor.getInt(_cursorIndexOfT1CCT);
        final int _tmpT2Lightness;
        _tmpT2Lightness = _cursor.getInt(_cursorIndexOfT2Lightness);
        final int _tmpT2CCT;
        _tmpT2CCT = _cursor.getInt(_cursorIndexOfT2CCT);
        final int _tmpT1SafeLightness;
        _tmpT1SafeLightness = _cursor.getInt(_cursorIndexOfT1SafeLightness);
        final int _tmpT1SafeCCT;
        _tmpT1SafeCCT = _cursor.getInt(_cursorIndexOfT1SafeCCT);
        final int _tmpSensorAddress;
        _tmpSensorAddress = _cursor.getInt(_cursorIndexOfSensorAddress);
        final int _tmpSensorPriority;
        _tmpSensorPriority = _cursor.getInt(_cursorIndexOfSensorPriority);
        final int _tmpAllLighting;
        _tmpAllLighting = _cursor.getInt(_cursorIndexOfAllLighting);
        final int _tmpLuxOffEnable;
        _tmpLuxOffEnable = _cursor.getInt(_cursorIndexOfLuxOffEnable);
        final int _tmpLuxOnEnable;
        _tmpLuxOnEnable = _cursor.getInt(_cursorIndexOfLuxOnEnable);
        final int _tmpCurveX1;
        _tmpCurveX1 = _cursor.getInt(_cursorIndexOfCurveX1);
        final int _tmpCurveX2;
        _tmpCurveX2 = _cursor.getInt(_cursorIndexOfCurveX2);
        final int _tmpCurveY1;
        _tmpCurveY1 = _cursor.getInt(_cursorIndexOfCurveY1);
        final int _tmpCurveY2;
        _tmpCurveY2 = _cursor.getInt(_cursorIndexOfCurveY2);
        final int _tmpLuxOffValue;
        _tmpLuxOffValue = _cursor.getInt(_cursorIndexOfLuxOffValue);
        final int _tmpLux;
        _tmpLux = _cursor.getInt(_cursorIndexOfLux);
        final int _tmpLuxMax;
        _tmpLuxMax = _cursor.getInt(_cursorIndexOfLuxMax);
        final int _tmpLuxMin;
        _tmpLuxMin = _cursor.getInt(_cursorIndexOfLuxMin);
        final int _tmpDeltaLux;
        _tmpDeltaLux = _cursor.getInt(_cursorIndexOfDeltaLux);
        final int _tmpOffDelayTimeUnit;
        _tmpOffDelayTimeUnit = _cursor.getInt(_cursorIndexOfOffDelayTimeUnit);
        final int _tmpOffDelayTimeSteps;
        _tmpOffDelayTimeSteps = _cursor.getInt(_cursorIndexOfOffDelayTimeSteps);
        final int _tmpOnDelayTimeUnit;
        _tmpOnDelayTimeUnit = _cursor.getInt(_cursorIndexOfOnDelayTimeUnit);
        final int _tmpOnDelayTimeSteps;
        _tmpOnDelayTimeSteps = _cursor.getInt(_cursorIndexOfOnDelayTimeSteps);
        final int _tmpSpeedTimeUnit;
        _tmpSpeedTimeUnit = _cursor.getInt(_cursorIndexOfSpeedTimeUnit);
        final int _tmpSpeedTimeSteps;
        _tmpSpeedTimeSteps = _cursor.getInt(_cursorIndexOfSpeedTimeSteps);
        final String _tmpCctRhythm;
        if (_cursor.isNull(_cursorIndexOfCctRhythm)) {
          _tmpCctRhythm = null;
        } else {
          _tmpCctRhythm = _cursor.getString(_cursorIndexOfCctRhythm);
        }
        final String _tmpLightnessRhythm;
        if (_cursor.isNull(_cursorIndexOfLightnessRhythm)) {
          _tmpLightnessRhythm = null;
        } else {
          _tmpLightnessRhythm = _cursor.getString(_cursorIndexOfLightnessRhythm);
        }
        final String _tmpLuxRhythm;
        if (_cursor.isNull(_cursorIndexOfLuxRhythm)) {
          _tmpLuxRhythm = null;
        } else {
          _tmpLuxRhythm = _cursor.getString(_cursorIndexOfLuxRhythm);
        }
        final int _tmpT1FadeOnTimeUnit;
        _tmpT1FadeOnTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOnTimeUnit);
        final int _tmpT1FadeOnTimeSteps;
        _tmpT1FadeOnTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOnTimeSteps);
        final int _tmpT1TimeUnit;
        _tmpT1TimeUnit = _cursor.getInt(_cursorIndexOfT1TimeUnit);
        final int _tmpT1TimeSteps;
        _tmpT1TimeSteps = _cursor.getInt(_cursorIndexOfT1TimeSteps);
        final int _tmpT1FadeOffTimeUnit;
        _tmpT1FadeOffTimeUnit = _cursor.getInt(_cursorIndexOfT1FadeOffTimeUnit);
        final int _tmpT1FadeOffTimeSteps;
        _tmpT1FadeOffTimeSteps = _cursor.getInt(_cursorIndexOfT1FadeOffTimeSteps);
        final int _tmpT2TimeUnit;
        _tmpT2TimeUnit = _cursor.getInt(_cursorIndexOfT2TimeUnit);
        final int _tmpT2TimeSteps;
        _tmpT2TimeSteps = _cursor.getInt(_cursorIndexOfT2TimeSteps);
        final int _tmpAutoType;
        _tmpAutoType = _cursor.getInt(_cursorIndexOfAutoType);
        final int _tmpManualClear;
        _tmpManualClear = _cursor.getInt(_cursorIndexOfManualClear);
        final int _tmpActiveType;
        _tmpActiveType = _cursor.getInt(_cursorIndexOfActiveType);
        final int _tmpHfRange;
        _tmpHfRange = _cursor.getInt(_cursorIndexOfHfRange);
        final int _tmpCorridorEnable;
        _tmpCorridorEnable = _cursor.getInt(_cursorIndexOfCorridorEnable);
        final int _tmpSafeLightingEnable;
        _tmpSafeLightingEnable = _cursor.getInt(_cursorIndexOfSafeLightingEnable);
        final int _tmpHasCCT;
        _tmpHasCCT = _cursor.getInt(_cursorIndexOfHasCCT);
        final int _tmpIsLinear;
        _tmpIsLinear = _cursor.getInt(_cursorIndexOfIsLinear);
        final int _tmpLoadTypeTail;
        _tmpLoadTypeTail = _cursor.getInt(_cursorIndexOfLoadTypeTail);
        final int _tmpLoadType10V;
        _tmpLoadType10V = _cursor.getInt(_cursorIndexOfLoadType10V);
        final int _tmpLoadTypeDali;
        _tmpLoadTypeDali = _cursor.getInt(_cursorIndexOfLoadTypeDali);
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
        final int _tmpPowerOnLightness;
        _tmpPowerOnLightness = _cursor.getInt(_cursorIndexOfPowerOnLightness);
        final int _tmpPowerOnCCT;
        _tmpPowerOnCCT = _cursor.getInt(_cursorIndexOfPowerOnCCT);
        final int _tmpClearManualType;
        _tmpClearManualType = _cursor.getInt(_cursorIndexOfClearManualType);
        final int _tmpClearManualEndAction;
        _tmpClearManualEndAction = _cursor.getInt(_cursorIndexOfClearManualEndAction);
        final int _tmpClearManualEndTime;
        _tmpClearManualEndTime = _cursor.getInt(_cursorIndexOfClearManualEndTime);
        final int _tmpStandardDaliDim;
        _tmpStandardDaliDim = _cursor.getInt(_cursorIndexOfStandardDaliDim);
        final int _tmpEnableEmergency;
        _tmpEnableEmergency = _cursor.getInt(_cursorIndexOfEnableEmergency);
        final long _tmpSelfCheckMonth;
        _tmpSelfCheckMonth = _cursor.getLong(_cursorIndexOfSelfCheckMonth);
        final long _tmpSelfCheckMinute;
        _tmpSelfCheckMinute = _cursor.getLong(_cursorIndexOfSelfCheckMinute);
        final int _tmpBeginYearCheckType;
        _tmpBeginYearCheckType = _cursor.getInt(_cursorIndexOfBeginYearCheckType);
        final int _tmpEndYearCheckType;
        _tmpEndYearCheckType = _cursor.getInt(_cursorIndexOfEndYearCheckType);
        final int _tmpDischargeType;
        _tmpDischargeType = _cursor.getInt(_cursorIndexOfDischargeType);
        final long _tmpExtendEmergencyTime;
        _tmpExtendEmergencyTime = _cursor.getLong(_cursorIndexOfExtendEmergencyTime);
        final int _tmpEnableDaliEmergency;
        _tmpEnableDaliEmergency = _cursor.getInt(_cursorIndexOfEnableDaliEmergency);
        final long _tmpStartFunctionTestTime;
        _tmpStartFunctionTestTime = _cursor.getLong(_cursorIndexOfStartFunctionTestTime);
        final long _tmpStartDurationTestTime;
        _tmpStartDurationTestTime = _cursor.getLong(_cursorIndexOfStartDurationTestTime);
        final int _tmpFunctionTestInterval;
        _tmpFunctionTestInterval = _cursor.getInt(_cursorIndexOfFunctionTestInterval);
        final int _tmpDurationTestInterval;
        _tmpDurationTestInterval = _cursor.getInt(_cursorIndexOfDurationTestInterval);
        final int _tmpMaxTestDelay;
        _tmpMaxTestDelay = _cursor.getInt(_cursorIndexOfMaxTestDelay);
        final long _tmpExtendDaliEmergencyTime;
        _tmpExtendDaliEmergencyTime = _cursor.getLong(_cursorIndexOfExtendDaliEmergencyTime);
        final String _tmpEmergencySelfTestTimes;
        if (_cursor.isNull(_cursorIndexOfEmergencySelfTestTimes)) {
          _tmpEmergencySelfTestTimes = null;
        } else {
          _tmpEmergencySelfTestTimes = _cursor.getString(_cursorIndexOfEmergencySelfTestTimes);
        }
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        // Builds each bean with the same positional argument order as selectByConfigId. The two
        // read blocks must change together whenever a column is added or moved.
        _item = new ConfigFile(_tmpConfigId,_tmpConfigType,_tmpIsTemplate,_tmpUid,_tmpName,_tmpNid,_tmpUserName,_tmpRemark,_tmpDate,_tmpStaircaseScenes,_tmpPublishAddress,_tmpHasMotionSensor,_tmpHasLuxSensor,_tmpSceneType,_tmpT1Lightness,_tmpT1CCT,_tmpT2Lightness,_tmpT2CCT,_tmpT1SafeLightness,_tmpT1SafeCCT,_tmpSensorAddress,_tmpSensorPriority,_tmpAllLighting,_tmpLuxOffEnable,_tmpLuxOnEnable,_tmpCurveX1,_tmpCurveX2,_tmpCurveY1,_tmpCurveY2,_tmpLuxOffValue,_tmpLux,_tmpLuxMax,_tmpLuxMin,_tmpDeltaLux,_tmpOffDelayTimeUnit,_tmpOffDelayTimeSteps,_tmpOnDelayTimeUnit,_tmpOnDelayTimeSteps,_tmpSpeedTimeUnit,_tmpSpeedTimeSteps,_tmpCctRhythm,_tmpLightnessRhythm,_tmpLuxRhythm,_tmpT1FadeOnTimeUnit,_tmpT1FadeOnTimeSteps,_tmpT1TimeUnit,_tmpT1TimeSteps,_tmpT1FadeOffTimeUnit,_tmpT1FadeOffTimeSteps,_tmpT2TimeUnit,_tmpT2TimeSteps,_tmpAutoType,_tmpManualClear,_tmpActiveType,_tmpHfRange,_tmpCorridorEnable,_tmpSafeLightingEnable,_tmpHasCCT,_tmpIsLinear,_tmpLoadTypeTail,_tmpLoadType10V,_tmpLoadTypeDali,_tmpMaxLightness,_tmpMinLightness,_tmpMaxCCT,_tmpMinCCT,_tmpPowerOnStatus,_tmpPowerOnLightness,_tmpPowerOnCCT,_tmpClearManualType,_tmpClearManualEndAction,_tmpClearManualEndTime,_tmpStandardDaliDim,_tmpEnableEmergency,_tmpSelfCheckMonth,_tmpSelfCheckMinute,_tmpBeginYearCheckType,_tmpEndYearCheckType,_tmpDischargeType,_tmpExtendEmergencyTime,_tmpEnableDaliEmergency,_tmpStartFunctionTestTime,_tmpStartDurationTestTime,_tmpFunctionTestInterval,_tmpDurationTestInterval,_tmpMaxTestDelay,_tmpExtendDaliEmergencyTime,_tmpEmergencySelfTestTimes,_tmpDownloadTime);
        _result.add(_item);
      }
      // Returned after every row has been copied into a bean, so the list does not depend on the
      // cursor closed below.
      return _result;
    } finally {
      // Closing here also covers a failure part-way through the loop, so a partly read cursor is
      // not left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converter classes this DAO relies on. The list is empty because every column
  // maps directly to a long, an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
