/*
 * Maps DaliBank entities onto rows of the dali_bank table and back, one column at a time, through
 * statement holders that the constructor builds once and the methods reuse for the DAO's whole
 * life. The three adapters each pair an SQL string with a bind routine whose numeric positions
 * must follow that string's column order, and the insert and update lists share that same order.
 * The three shared delete statements are acquired, bound, run inside a transaction and released on
 * every call. Reads bind their filters into a pooled query, look up each column index by name
 * once, build each DaliBank through its long constructor and then set the id separately. Only
 * identifyNumber passes through the converter; every other value is bound and read as a plain
 * number or a nullable string.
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

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import no.nordicsemi.android.meshprovisioner.table.DaliBank;
import no.nordicsemi.android.meshprovisioner.utils.MeshTypeConverters;

/**
 * Room implementation of DaliBankDao over the dali_bank table. Writes return a Maybe that runs when
 * subscribed; the selects and deletes run at once on the calling thread. identifyNumber is kept
 * as text through MeshTypeConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaliBankDao_Impl implements DaliBankDao {
  // The database that every adapter and shared statement in this class is tied to. It also
  // supplies the beginTransaction, setTransactionSuccessful and endTransaction calls that wrap
  // each write, and the query path the three selects read through, so all work done by this DAO
  // runs against this one instance and its transaction state.
  private final RoomDatabase __db;

  // The one statement holder behind every insert. insert uses it to add a single row and get its
  // row id back, and insertList uses it to add a whole list inside one transaction. Its SQL text
  // and its bind routine are both defined in the constructor, and they must list the columns in
  // the same order.
  private final EntityInsertionAdapter<DaliBank> __insertionAdapterOfDaliBank;

  // Converter owned by this DAO and used for identifyNumber alone: bigIntegerToStr when binding in
  // the insert and update adapters, and fromStrToBigInteger when reading in the three selects.
  // Because the instance is created here and not supplied by the database, getRequiredConverters
  // at the end of the class can return an empty list.
  private final MeshTypeConverters __meshTypeConverters = new MeshTypeConverters();

  // Deletes by primary key alone. Only the entity's id is read from the bean, so a DaliBank whose
  // other fields are stale or blank still removes the stored row, provided its id matches that
  // row.
  private final EntityDeletionOrUpdateAdapter<DaliBank> __deletionAdapterOfDaliBank;

  // Rewrites every column of the row whose id matches the entity. Its statement has 96
  // placeholders: the 95 column values in insert order, then the id a second time for the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<DaliBank> __updateAdapterOfDaliBank;

  // Reusable statement that removes the rows matching one nid and unicast pair. Each call takes it
  // through acquire and hands it back through release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByNidAndUnicast;

  // Reusable statement that removes every row of one nid, whatever their unicast or d4iAddress.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByNid;

  // Reusable statement with no parameters that empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only sets up the statement holders; no SQL runs here. Each holder keeps its SQL text, and the
  // adapters also keep a bind routine that turns a DaliBank into positional parameters. The
  // compiled statements themselves are created when a holder is first acquired, so building this
  // object costs no database work.
  public DaliBankDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDaliBank = new EntityInsertionAdapter<DaliBank>(__db) {
      // The column list and the VALUES list are positional: the n-th column takes the n-th
      // question mark, and bind below fills those marks by number, not by name. Adding, removing
      // or reordering a column means changing this list, every bind index after it, the update
      // statement and the select constructor calls together; otherwise values land in the wrong
      // columns without any error.
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with a stored row on a uniqueness constraint
        // deletes that row and takes its place instead of failing. nullif(?, 0) turns an id of 0
        // into NULL, so a bean that was never stored is inserted without an id of its own, and if
        // id is the table's integer key SQLite picks one. Example: a bean with id 0 binds NULL and
        // comes back with a new row id; a bean with id 12 binds 12 and replaces any stored row 12.
        return "INSERT OR REPLACE INTO `dali_bank` (`id`,`name`,`nid`,`objectId`,`unicast`,`d4iAddress`,`updateTime`,`timeZone`,`invalid`,`typeArray`,`controlGearFailure`,`lampFailure`,`lampOn`,`limitError`,`fadeRunning`,`resetState`,`missingShortAddress`,`externalPowerInterruption`,`gtin`,`identifyNumber`,`contentFormatID`,`yearManufacture`,`weekManufacture`,`inputPower`,`minDimPower`,`minMainsVoltage`,`maxMainsVoltage`,`outputLumen`,`cri`,`cct`,`lightDistributionType`,`luminaireColor`,`luminaireIdentify`,`manufactureSpecific`,`version201`,`currentBusIntegrated`,`currentBusIntegratedMax`,`powerBusStatus`,`version202`,`scaleFactorForActiveEnergy`,`activeEnergy`,`scaleFactorForActivePower`,`activePower`,`version203`,`scaleFactorForApparentEnergy`,`apparentEnergy`,`scaleFactorForApparentPower`,`apparentPower`,`version204`,`scaleFactorForLoadSideEnergy`,`loadSideEnergy`,`scaleFactorForLoadSidePower`,`loadSidePower`,`version205`,`gearOperatingTime`,`gearStartCounter`,`gearExternalVoltage`,`gearExternalVoltageFrequency`,`gearPowerFactor`,`gearOverallFailureCondition`,`gearOverallFailureConditionCounter`,`gearExternalUnderVoltage`,`gearExternalUnderVoltageCounter`,`gearExternalOverVoltage`,`gearExternalOverVoltageCounter`,`gearOutputPowerLimitation`,`gearOutputPowerLimitationCounter`,`gearThermalDerating`,`gearThermalDeratingCounter`,`gearThermalShutdown`,`gearThermalShutdownCounter`,`gearTemperature`,`gearOutputCurrentPercent`,`version206`,`lightSourceStartCounterResettable`,`lightSourceStartCounter`,`lightSourceOnTimeResettable`,`lightSourceOnTime`,`lightSourceVoltage`,`lightSourceCurrent`,`lightSourceOverallFailureCondition`,`lightSourceOverallFailureConditionCounter`,`lightSourceShortCircuit`,`lightSourceShortCircuitCounter`,`lightSourceOpenCircuit`,`lightSourceOpenCircuitCounter`,`lightSourceThermalDerating`,`lightSourceThermalDeratingCounter`,`lightSourceThermalShutdown`,`lightSourceThermalShutdownCounter`,`lightSourceTemperature`,`version207`,`ratedLifeOfLuminaire`,`gearReferenceTemperature`,`ratedLightSourceStarts`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 95 insert positions from the entity's getters, in the column list's order. Every
      // numeric column goes through bindLong, which widens int getters without loss. The five text
      // columns and identifyNumber take bindNull when their value is null, because bindString does
      // not accept null; each of them is read back with an isNull check, which turns that NULL
      // into null again.
      @Override
      public void bind(SupportSQLiteStatement stmt, DaliBank value) {
        // Position 1 is the value that nullif examines: binding 0 here is what asks for a new row,
        // and any other number is written as the row's id.
        stmt.bindLong(1, value.getId());
        // name may be null. The check stores NULL for a missing name, and the selects turn that
        // NULL back into null, so a missing name stays null rather than turning into some other
        // string.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // nid, objectId, unicast and d4iAddress are the values that the deletes and selects filter
        // on, so they must be stored exactly as given for those lookups to match. objectId comes
        // from a long getter, keeps its full 64-bit range here and is read back with getLong.
        stmt.bindLong(3, value.getNid());
        stmt.bindLong(4, value.getObjectId());
        stmt.bindLong(5, value.getUnicast());
        stmt.bindLong(6, value.getD4iAddress());
        // updateTime is a long as well, so a value above the int range is stored whole and read
        // back whole.
        stmt.bindLong(7, value.getUpdateTime());
        stmt.bindLong(8, value.getTimeZone());
        stmt.bindLong(9, value.getInvalid());
        // typeArray is stored as plain text. Whatever structure the string encodes is left to
        // DaliBank; this code only copies the string or NULL.
        if (value.getTypeArray() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTypeArray());
        }
        // Positions 11 to 19 take long getters, and the selects read the same columns with
        // getLong, so a value wider than an int survives the round trip.
        stmt.bindLong(11, value.getControlGearFailure());
        stmt.bindLong(12, value.getLampFailure());
        stmt.bindLong(13, value.getLampOn());
        stmt.bindLong(14, value.getLimitError());
        stmt.bindLong(15, value.getFadeRunning());
        stmt.bindLong(16, value.getResetState());
        stmt.bindLong(17, value.getMissingShortAddress());
        stmt.bindLong(18, value.getExternalPowerInterruption());
        stmt.bindLong(19, value.getGtin());
        // The BigInteger goes through the converter first, and it is the converter's string, not
        // the BigInteger itself, that decides between NULL and text. Whatever string the converter
        // produces is what the column holds, and what fromStrToBigInteger receives when the row is
        // read back.
        final String _tmpIdentifyNumber = __meshTypeConverters.bigIntegerToStr(value.getIdentifyNumber());
        if (_tmpIdentifyNumber == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmpIdentifyNumber);
        }
        // From here to position 31 the getters return ints, and the selects read these columns
        // with getInt, so they only carry values that fit in an int.
        stmt.bindLong(21, value.getContentFormatID());
        stmt.bindLong(22, value.getYearManufacture());
        stmt.bindLong(23, value.getWeekManufacture());
        stmt.bindLong(24, value.getInputPower());
        stmt.bindLong(25, value.getMinDimPower());
        stmt.bindLong(26, value.getMinMainsVoltage());
        stmt.bindLong(27, value.getMaxMainsVoltage());
        stmt.bindLong(28, value.getOutputLumen());
        stmt.bindLong(29, value.getCri());
        stmt.bindLong(30, value.getCct());
        stmt.bindLong(31, value.getLightDistributionType());
        // Positions 32 to 34 are the last nullable text columns in the row; from position 35 to
        // the end every value is numeric and never bound as NULL.
        if (value.getLuminaireColor() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLuminaireColor());
        }
        if (value.getLuminaireIdentify() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLuminaireIdentify());
        }
        if (value.getManufactureSpecific() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getManufactureSpecific());
        }
        // Positions 35 to 95 follow the column list in blocks that each start with a versionNNN
        // value: 35, 39, 44, 49, 54, 74 and 92. The grouping carries no weight in SQL; only the
        // number of each position must match the column it stands for.
        stmt.bindLong(35, value.getVersion201());
        stmt.bindLong(36, value.getCurrentBusIntegrated());
        stmt.bindLong(37, value.getCurrentBusIntegratedMax());
        stmt.bindLong(38, value.getPowerBusStatus());
        // version202 is a long, while the other version values are ints; bindLong stores either
        // kind the same way, and only the read side uses getLong for this one.
        stmt.bindLong(39, value.getVersion202());
        stmt.bindLong(40, value.getScaleFactorForActiveEnergy());
        // Each value here sits next to its own scale factor column, for example activeEnergy
        // beside scaleFactorForActiveEnergy. The factor is stored as a separate int and is never
        // applied to the value, so readers get the raw pair back.
        stmt.bindLong(41, value.getActiveEnergy());
        stmt.bindLong(42, value.getScaleFactorForActivePower());
        stmt.bindLong(43, value.getActivePower());
        stmt.bindLong(44, value.getVersion203());
        stmt.bindLong(45, value.getScaleFactorForApparentEnergy());
        stmt.bindLong(46, value.getApparentEnergy());
        stmt.bindLong(47, value.getScaleFactorForApparentPower());
        stmt.bindLong(48, value.getApparentPower());
        stmt.bindLong(49, value.getVersion204());
        stmt.bindLong(50, value.getScaleFactorForLoadSideEnergy());
        stmt.bindLong(51, value.getLoadSideEnergy());
        stmt.bindLong(52, value.getScaleFactorForLoadSidePower());
        stmt.bindLong(53, value.getLoadSidePower());
        stmt.bindLong(54, value.getVersion205());
        // gearOperatingTime is one of the few gear values bound from a long getter; the selects
        // read it with getLong to keep its full range.
        stmt.bindLong(55, value.getGearOperatingTime());
        stmt.bindLong(56, value.getGearStartCounter());
        stmt.bindLong(57, value.getGearExternalVoltage());
        stmt.bindLong(58, value.getGearExternalVoltageFrequency());
        stmt.bindLong(59, value.getGearPowerFactor());
        stmt.bindLong(60, value.getGearOverallFailureCondition());
        stmt.bindLong(61, value.getGearOverallFailureConditionCounter());
        stmt.bindLong(62, value.getGearExternalUnderVoltage());
        stmt.bindLong(63, value.getGearExternalUnderVoltageCounter());
        stmt.bindLong(64, value.getGearExternalOverVoltage());
        stmt.bindLong(65, value.getGearExternalOverVoltageCounter());
        stmt.bindLong(66, value.getGearOutputPowerLimitation());
        stmt.bindLong(67, value.getGearOutputPowerLimitationCounter());
        stmt.bindLong(68, value.getGearThermalDerating());
        stmt.bindLong(69, value.getGearThermalDeratingCounter());
        stmt.bindLong(70, value.getGearThermalShutdown());
        stmt.bindLong(71, value.getGearThermalShutdownCounter());
        stmt.bindLong(72, value.getGearTemperature());
        stmt.bindLong(73, value.getGearOutputCurrentPercent());
        stmt.bindLong(74, value.getVersion206());
        stmt.bindLong(75, value.getLightSourceStartCounterResettable());
        stmt.bindLong(76, value.getLightSourceStartCounter());
        stmt.bindLong(77, value.getLightSourceOnTimeResettable());
        // lightSourceOnTime and lightSourceOnTimeResettable are longs, like gearOperatingTime,
        // while the counters around them are ints.
        stmt.bindLong(78, value.getLightSourceOnTime());
        stmt.bindLong(79, value.getLightSourceVoltage());
        stmt.bindLong(80, value.getLightSourceCurrent());
        stmt.bindLong(81, value.getLightSourceOverallFailureCondition());
        stmt.bindLong(82, value.getLightSourceOverallFailureConditionCounter());
        stmt.bindLong(83, value.getLightSourceShortCircuit());
        stmt.bindLong(84, value.getLightSourceShortCircuitCounter());
        stmt.bindLong(85, value.getLightSourceOpenCircuit());
        stmt.bindLong(86, value.getLightSourceOpenCircuitCounter());
        stmt.bindLong(87, value.getLightSourceThermalDerating());
        stmt.bindLong(88, value.getLightSourceThermalDeratingCounter());
        stmt.bindLong(89, value.getLightSourceThermalShutdown());
        stmt.bindLong(90, value.getLightSourceThermalShutdownCounter());
        stmt.bindLong(91, value.getLightSourceTemperature());
        stmt.bindLong(92, value.getVersion207());
        stmt.bindLong(93, value.getRatedLifeOfLuminaire());
        stmt.bindLong(94, value.getGearReferenceTemperature());
        // Position 95 is the last placeholder. The insert has no WHERE clause, so nothing follows
        // it; the update bind, which repeats this list, adds a 96th position for the id.
        stmt.bindLong(95, value.getRatedLightSourceStarts());
      }
    };
    // The adapter runs its statement once for each entity passed to handle and reports how many
    // rows changed; delete below does not use that count.
    this.__deletionAdapterOfDaliBank = new EntityDeletionOrUpdateAdapter<DaliBank>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dali_bank` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DaliBank value) {
        // Only the id is bound. The insert never writes 0 into id, because nullif turns 0 into
        // NULL, so a bean still carrying id 0 matches no row that this DAO inserted, and deleting
        // it changes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    // OR ABORT: if the new values break a constraint, SQLite undoes this statement's changes and
    // reports an error, which reaches the Maybe returned by update as onError. A bean whose id
    // matches no row updates nothing, and that is not an error.
    this.__updateAdapterOfDaliBank = new EntityDeletionOrUpdateAdapter<DaliBank>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert's column order exactly, so for positions 1 to 95 an
        // update position and an insert position name the same column; the trailing WHERE id = ?
        // is position 96.
        return "UPDATE OR ABORT `dali_bank` SET `id` = ?,`name` = ?,`nid` = ?,`objectId` = ?,`unicast` = ?,`d4iAddress` = ?,`updateTime` = ?,`timeZone` = ?,`invalid` = ?,`typeArray` = ?,`controlGearFailure` = ?,`lampFailure` = ?,`lampOn` = ?,`limitError` = ?,`fadeRunning` = ?,`resetState` = ?,`missingShortAddress` = ?,`externalPowerInterruption` = ?,`gtin` = ?,`identifyNumber` = ?,`contentFormatID` = ?,`yearManufacture` = ?,`weekManufacture` = ?,`inputPower` = ?,`minDimPower` = ?,`minMainsVoltage` = ?,`maxMainsVoltage` = ?,`outputLumen` = ?,`cri` = ?,`cct` = ?,`lightDistributionType` = ?,`luminaireColor` = ?,`luminaireIdentify` = ?,`manufactureSpecific` = ?,`version201` = ?,`currentBusIntegrated` = ?,`currentBusIntegratedMax` = ?,`powerBusStatus` = ?,`version202` = ?,`scaleFactorForActiveEnergy` = ?,`activeEnergy` = ?,`scaleFactorForActivePower` = ?,`activePower` = ?,`version203` = ?,`scaleFactorForApparentEnergy` = ?,`apparentEnergy` = ?,`scaleFactorForApparentPower` = ?,`apparentPower` = ?,`version204` = ?,`scaleFactorForLoadSideEnergy` = ?,`loadSideEnergy` = ?,`scaleFactorForLoadSidePower` = ?,`loadSidePower` = ?,`version205` = ?,`gearOperatingTime` = ?,`gearStartCounter` = ?,`gearExternalVoltage` = ?,`gearExternalVoltageFrequency` = ?,`gearPowerFactor` = ?,`gearOverallFailureCondition` = ?,`gearOverallFailureConditionCounter` = ?,`gearExternalUnderVoltage` = ?,`gearExternalUnderVoltageCounter` = ?,`gearExternalOverVoltage` = ?,`gearExternalOverVoltageCounter` = ?,`gearOutputPowerLimitation` = ?,`gearOutputPowerLimitationCounter` = ?,`gearThermalDerating` = ?,`gearThermalDeratingCounter` = ?,`gearThermalShutdown` = ?,`gearThermalShutdownCounter` = ?,`gearTemperature` = ?,`gearOutputCurrentPercent` = ?,`version206` = ?,`lightSourceStartCounterResettable` = ?,`lightSourceStartCounter` = ?,`lightSourceOnTimeResettable` = ?,`lightSourceOnTime` = ?,`lightSourceVoltage` = ?,`lightSourceCurrent` = ?,`lightSourceOverallFailureCondition` = ?,`lightSourceOverallFailureConditionCounter` = ?,`lightSourceShortCircuit` = ?,`lightSourceShortCircuitCounter` = ?,`lightSourceOpenCircuit` = ?,`lightSourceOpenCircuitCounter` = ?,`lightSourceThermalDerating` = ?,`lightSourceThermalDeratingCounter` = ?,`lightSourceThermalShutdown` = ?,`lightSourceThermalShutdownCounter` = ?,`lightSourceTemperature` = ?,`version207` = ?,`ratedLifeOfLuminaire` = ?,`gearReferenceTemperature` = ?,`ratedLightSourceStarts` = ? WHERE `id` = ?";
      }

      // Binds the same 95 values as the insert bind, in the same order, then the id again for the
      // WHERE clause. Writing the id onto itself changes nothing: the row is found through
      // position 96, and position 1 writes back the same number. Example: a bean with id 12 binds
      // 12 at positions 1 and 96, which gives SET id = 12, and so on, WHERE id = 12.
      @Override
      public void bind(SupportSQLiteStatement stmt, DaliBank value) {
        // No nullif wraps this placeholder, so the id is written as given; with id 0, position 96
        // matches no row the insert created, and the whole statement changes nothing.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getNid());
        stmt.bindLong(4, value.getObjectId());
        stmt.bindLong(5, value.getUnicast());
        stmt.bindLong(6, value.getD4iAddress());
        stmt.bindLong(7, value.getUpdateTime());
        stmt.bindLong(8, value.getTimeZone());
        stmt.bindLong(9, value.getInvalid());
        if (value.getTypeArray() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTypeArray());
        }
        stmt.bindLong(11, value.getControlGearFailure());
        stmt.bindLong(12, value.getLampFailure());
        stmt.bindLong(13, value.getLampOn());
        stmt.bindLong(14, value.getLimitError());
        stmt.bindLong(15, value.getFadeRunning());
        stmt.bindLong(16, value.getResetState());
        stmt.bindLong(17, value.getMissingShortAddress());
        stmt.bindLong(18, value.getExternalPowerInterruption());
        stmt.bindLong(19, value.getGtin());
        // The same converter call as in the insert bind. Both binds must convert identifyNumber
        // the same way, or a row written by update would read back differently from the same row
        // written by insert.
        final String _tmpIdentifyNumber = __meshTypeConverters.bigIntegerToStr(value.getIdentifyNumber());
        if (_tmpIdentifyNumber == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmpIdentifyNumber);
        }
        stmt.bindLong(21, value.getContentFormatID());
        stmt.bindLong(22, value.getYearManufacture());
        stmt.bindLong(23, value.getWeekManufacture());
        stmt.bindLong(24, value.getInputPower());
        stmt.bindLong(25, value.getMinDimPower());
        stmt.bindLong(26, value.getMinMainsVoltage());
        stmt.bindLong(27, value.getMaxMainsVoltage());
        stmt.bindLong(28, value.getOutputLumen());
        stmt.bindLong(29, value.getCri());
        stmt.bindLong(30, value.getCct());
        stmt.bindLong(31, value.getLightDistributionType());
        // The three nullable text columns get the same NULL handling as in the insert bind;
        // keeping the two binds alike is what makes a row read back the same whichever statement
        // wrote it.
        if (value.getLuminaireColor() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLuminaireColor());
        }
        if (value.getLuminaireIdentify() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLuminaireIdentify());
        }
        if (value.getManufactureSpecific() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getManufactureSpecific());
        }
        stmt.bindLong(35, value.getVersion201());
        stmt.bindLong(36, value.getCurrentBusIntegrated());
        stmt.bindLong(37, value.getCurrentBusIntegratedMax());
        stmt.bindLong(38, value.getPowerBusStatus());
        stmt.bindLong(39, value.getVersion202());
        stmt.bindLong(40, value.getScaleFactorForActiveEnergy());
        stmt.bindLong(41, value.getActiveEnergy());
        stmt.bindLong(42, value.getScaleFactorForActivePower());
        stmt.bindLong(43, value.getActivePower());
        stmt.bindLong(44, value.getVersion203());
        stmt.bindLong(45, value.getScaleFactorForApparentEnergy());
        stmt.bindLong(46, value.getApparentEnergy());
        stmt.bindLong(47, value.getScaleFactorForApparentPower());
        stmt.bindLong(48, value.getApparentPower());
        stmt.bindLong(49, value.getVersion204());
        stmt.bindLong(50, value.getScaleFactorForLoadSideEnergy());
        stmt.bindLong(51, value.getLoadSideEnergy());
        stmt.bindLong(52, value.getScaleFactorForLoadSidePower());
        stmt.bindLong(53, value.getLoadSidePower());
        stmt.bindLong(54, value.getVersion205());
        stmt.bindLong(55, value.getGearOperatingTime());
        stmt.bindLong(56, value.getGearStartCounter());
        stmt.bindLong(57, value.getGearExternalVoltage());
        stmt.bindLong(58, value.getGearExternalVoltageFrequency());
        stmt.bindLong(59, value.getGearPowerFactor());
        stmt.bindLong(60, value.getGearOverallFailureCondition());
        stmt.bindLong(61, value.getGearOverallFailureConditionCounter());
        stmt.bindLong(62, value.getGearExternalUnderVoltage());
        stmt.bindLong(63, value.getGearExternalUnderVoltageCounter());
        stmt.bindLong(64, value.getGearExternalOverVoltage());
        stmt.bindLong(65, value.getGearExternalOverVoltageCounter());
        stmt.bindLong(66, value.getGearOutputPowerLimitation());
        stmt.bindLong(67, value.getGearOutputPowerLimitationCounter());
        stmt.bindLong(68, value.getGearThermalDerating());
        stmt.bindLong(69, value.getGearThermalDeratingCounter());
        stmt.bindLong(70, value.getGearThermalShutdown());
        stmt.bindLong(71, value.getGearThermalShutdownCounter());
        stmt.bindLong(72, value.getGearTemperature());
        stmt.bindLong(73, value.getGearOutputCurrentPercent());
        stmt.bindLong(74, value.getVersion206());
        stmt.bindLong(75, value.getLightSourceStartCounterResettable());
        stmt.bindLong(76, value.getLightSourceStartCounter());
        stmt.bindLong(77, value.getLightSourceOnTimeResettable());
        stmt.bindLong(78, value.getLightSourceOnTime());
        stmt.bindLong(79, value.getLightSourceVoltage());
        stmt.bindLong(80, value.getLightSourceCurrent());
        stmt.bindLong(81, value.getLightSourceOverallFailureCondition());
        stmt.bindLong(82, value.getLightSourceOverallFailureConditionCounter());
        stmt.bindLong(83, value.getLightSourceShortCircuit());
        stmt.bindLong(84, value.getLightSourceShortCircuitCounter());
        stmt.bindLong(85, value.getLightSourceOpenCircuit());
        stmt.bindLong(86, value.getLightSourceOpenCircuitCounter());
        stmt.bindLong(87, value.getLightSourceThermalDerating());
        stmt.bindLong(88, value.getLightSourceThermalDeratingCounter());
        stmt.bindLong(89, value.getLightSourceThermalShutdown());
        stmt.bindLong(90, value.getLightSourceThermalShutdownCounter());
        stmt.bindLong(91, value.getLightSourceTemperature());
        stmt.bindLong(92, value.getVersion207());
        stmt.bindLong(93, value.getRatedLifeOfLuminaire());
        stmt.bindLong(94, value.getGearReferenceTemperature());
        stmt.bindLong(95, value.getRatedLightSourceStarts());
        // The 96th binding feeds WHERE id = ?. SQLite treats a parameter left unbound as NULL, and
        // id = NULL is never true, so without this line the update would match no row and change
        // nothing.
        stmt.bindLong(96, value.getId());
      }
    };
    // A shared statement keeps one compiled statement and hands it out through acquire; if that
    // one is already in use, acquire makes a separate statement, so two threads calling the same
    // delete at once do not share bindings.
    this.__preparedStmtOfDeleteByNidAndUnicast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both filters must match: rows of the same nid under another unicast stay in the table,
        // and so do rows of another nid under the same unicast.
        final String _query = "DELETE FROM dali_bank WHERE nid=? AND unicast=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByNid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on nid alone, so for a given nid it removes everything that
        // deleteByNidAndUnicast would remove for any unicast of that nid, in one statement.
        final String _query = "DELETE FROM dali_bank WHERE nid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row goes, whatever its nid.
        final String _query = "DELETE FROM dali_bank";
        return _query;
      }
    };
  }

  // Nothing touches the database until the Maybe is subscribed, and each subscription runs the
  // insert again: with id 0 two subscriptions add two rows, and with a nonzero id the second
  // replaces the first. The value emitted is the row id reported for the inserted row; an
  // exception during the insert rolls back the transaction and reaches the subscriber as onError.
  @Override
  public Maybe<Long> insert(final DaliBank bean) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the caller already holds a transaction on this thread, this begin nests inside it,
        // and the insert is only committed when the outer transaction ends successfully.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDaliBank.insertAndReturnId(bean);
          // Marks the transaction successful only after the insert has returned. If
          // insertAndReturnId throws, this line is skipped, and endTransaction in the finally
          // block rolls the work back instead of committing it.
          __db.setTransactionSuccessful();
          // _result is a primitive long boxed into the Long that the Maybe emits. It can never be
          // null, so on the normal path the Maybe ends with onSuccess and never with an empty
          // completion.
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Every row goes in under one transaction: if any row throws, none of the list is kept. The
  // callable returns null, which Maybe.fromCallable turns into onComplete with no value, so
  // callers wait for completion rather than for a value. An empty list runs no statement and still
  // completes.
  @Override
  public Maybe<Void> insertList(final List<DaliBank> lists) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter reuses one compiled statement for the whole list, rebinding it for each
          // element in list order. With OR REPLACE, two elements carrying the same nonzero id
          // leave only the later one stored; for example, ids 5, 7 and 5 end as two rows, with row
          // 5 holding the third element.
          __insertionAdapterOfDaliBank.insert(lists);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Removes the row whose id equals the bean's id. Like the other Maybe writes, it completes with
  // no value on success; the number of rows removed is not reported, so a row that was missing and
  // a row that was deleted look the same to the caller.
  @Override
  public Maybe<Void> delete(final DaliBank bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the affected row count, which is dropped here; a bean whose id matches
          // nothing still leads to a successful commit.
          __deletionAdapterOfDaliBank.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // There is no partial update: every column of the stored row is overwritten with the bean's
  // values, including fields the caller never set, which replace the stored data with whatever the
  // bean holds. The Maybe completes without a value on success.
  @Override
  public Maybe<Void> update(final DaliBank bean) {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint failure under OR ABORT throws from this call and skips
          // setTransactionSuccessful, so the finally block rolls back and the subscriber receives
          // onError.
          __updateAdapterOfDaliBank.handle(bean);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs synchronously and returns nothing, so the caller cannot tell whether any row matched.
  // Example: nid 3 with unicast 5 removes every row stored under that pair, whatever its
  // d4iAddress, and leaves rows under nid 3 with unicast 6, or nid 4 with unicast 5.
  @Override
  public void deleteByNidAndUnicast(final int nid, final int unicast) {
    // The check comes before acquire, so if it throws there is no statement to give back.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if it is busy. Every acquire
    // must be paired with a release, and the finally block guarantees that even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNidAndUnicast.acquire();
    // Parameter positions are 1-based: position 1 is the ? after nid and position 2 the ? after
    // unicast. The int arguments are widened to long for binding.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, nid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, unicast);
    // The transaction starts after binding. Binding only sets values on the statement object, so
    // no database work happens outside the transaction.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; the count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before release: the transaction is closed first, committed or rolled
      // back depending on whether setTransactionSuccessful was reached, and only then does the
      // statement go back for reuse.
      __db.endTransaction();
      __preparedStmtOfDeleteByNidAndUnicast.release(_stmt);
    }
  }

  // Same acquire, bind, transaction and release sequence as deleteByNidAndUnicast, with one
  // parameter. Example: nid 3 removes every row whose nid is 3, across all unicast and d4iAddress
  // values.
  @Override
  public void deleteAllByNid(final int nid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByNid.acquire();
    int _argIndex = 1;
    // nid is the only parameter, at position 1; the int is widened to long for binding.
    _stmt.bindLong(_argIndex, nid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByNid.release(_stmt);
    }
  }

  // Clears the whole table in one statement. No parameter is bound, so the shared statement runs
  // as acquired; calling it on an empty table simply removes nothing.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Inside a caller's own transaction on this thread, the clear becomes part of that transaction
    // and is only committed when the outer one succeeds.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a new list with every row of the nid and unicast pair, sorted by d4iAddress in
  // ascending order; no match gives an empty list, never null. Example: rows with d4iAddress 2, 0
  // and 1 under nid 3, unicast 5 come back in the order 0, 1, 2. Rows sharing a d4iAddress come
  // back in no fixed order.
  @Override
  public List<DaliBank> selectByNidAndUnicast(final int nid, final int unicast) {
    final String _sql = "SELECT * FROM dali_bank WHERE nid=? AND unicast=? ORDER BY d4iAddress";
    // acquire takes a query object from a shared pool, set up for two arguments. It goes back to
    // the pool through release in the finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The two values are bound before the query runs, at the positions of the two ? marks in the
    // SQL: nid first, then unicast.
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    // The check runs after binding and before any read, so a failing check leaves no cursor open;
    // the pooled query is still only handed back by the finally block if the read itself started.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned instead of a copied one, and null passes no
    // cancellation signal, so the read cannot be cancelled once it has started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws when a column is missing from the result, so a table lacking
      // any of these columns makes the whole read fail instead of returning half-filled entities.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfD4iAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "d4iAddress");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "invalid");
      final int _cursorIndexOfTypeArray = CursorUtil.getColumnIndexOrThrow(_cursor, "typeArray");
      final int _cursorIndexOfControlGearFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "controlGearFailure");
      final int _cursorIndexOfLampFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "lampFailure");
      final int _cursorIndexOfLampOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lampOn");
      final int _cursorIndexOfLimitError = CursorUtil.getColumnIndexOrThrow(_cursor, "limitError");
      final int _cursorIndexOfFadeRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeRunning");
      final int _cursorIndexOfResetState = CursorUtil.getColumnIndexOrThrow(_cursor, "resetState");
      final int _cursorIndexOfMissingShortAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "missingShortAddress");
      final int _cursorIndexOfExternalPowerInterruption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalPowerInterruption");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfIdentifyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyNumber");
      final int _cursorIndexOfContentFormatID = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFormatID");
      final int _cursorIndexOfYearManufacture = CursorUtil.getColumnIndexOrThrow(_cursor, "yearManufacture");
      final int _cursorIndexOfWeekManufacture = CursorUtil.getColumnIndexOrThrow(_cursor, "weekManufacture");
      final int _cursorIndexOfInputPower = CursorUtil.getColumnIndexOrThrow(_cursor, "inputPower");
      final int _cursorIndexOfMinDimPower = CursorUtil.getColumnIndexOrThrow(_cursor, "minDimPower");
      final int _cursorIndexOfMinMainsVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "minMainsVoltage");
      final int _cursorIndexOfMaxMainsVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMainsVoltage");
      final int _cursorIndexOfOutputLumen = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLumen");
      final int _cursorIndexOfCri = CursorUtil.getColumnIndexOrThrow(_cursor, "cri");
      final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
      final int _cursorIndexOfLightDistributionType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDistributionType");
      final int _cursorIndexOfLuminaireColor = CursorUtil.getColumnIndexOrThrow(_cursor, "luminaireColor");
      final int _cursorIndexOfLuminaireIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "luminaireIdentify");
      final int _cursorIndexOfManufactureSpecific = CursorUtil.getColumnIndexOrThrow(_cursor, "manufactureSpecific");
      final int _cursorIndexOfVersion201 = CursorUtil.getColumnIndexOrThrow(_cursor, "version201");
      final int _cursorIndexOfCurrentBusIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBusIntegrated");
      final int _cursorIndexOfCurrentBusIntegratedMax = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBusIntegratedMax");
      final int _cursorIndexOfPowerBusStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerBusStatus");
      final int _cursorIndexOfVersion202 = CursorUtil.getColumnIndexOrThrow(_cursor, "version202");
      final int _cursorIndexOfScaleFactorForActiveEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForActiveEnergy");
      final int _cursorIndexOfActiveEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "activeEnergy");
      final int _cursorIndexOfScaleFactorForActivePower = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForActivePower");
      final int _cursorIndexOfActivePower = CursorUtil.getColumnIndexOrThrow(_cursor, "activePower");
      final int _cursorIndexOfVersion203 = CursorUtil.getColumnIndexOrThrow(_cursor, "version203");
      final int _cursorIndexOfScaleFactorForApparentEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForApparentEnergy");
      final int _cursorIndexOfApparentEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "apparentEnergy");
      final int _cursorIndexOfScaleFactorForApparentPower = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForApparentPower");
      final int _cursorIndexOfApparentPower = CursorUtil.getColumnIndexOrThrow(_cursor, "apparentPower");
      final int _cursorIndexOfVersion204 = CursorUtil.getColumnIndexOrThrow(_cursor, "version204");
      final int _cursorIndexOfScaleFactorForLoadSideEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForLoadSideEnergy");
      final int _cursorIndexOfLoadSideEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "loadSideEnergy");
      final int _cursorIndexOfScaleFactorForLoadSidePower = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForLoadSidePower");
      final int _cursorIndexOfLoadSidePower = CursorUtil.getColumnIndexOrThrow(_cursor, "loadSidePower");
      final int _cursorIndexOfVersion205 = CursorUtil.getColumnIndexOrThrow(_cursor, "version205");
      final int _cursorIndexOfGearOperatingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOperatingTime");
      final int _cursorIndexOfGearStartCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearStartCounter");
      final int _cursorIndexOfGearExternalVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalVoltage");
      final int _cursorIndexOfGearExternalVoltageFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalVoltageFrequency");
      final int _cursorIndexOfGearPowerFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "gearPowerFactor");
      final int _cursorIndexOfGearOverallFailureCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOverallFailureCondition");
      final int _cursorIndexOfGearOverallFailureConditionCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOverallFailureConditionCounter");
      final int _cursorIndexOfGearExternalUnderVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalUnderVoltage");
      final int _cursorIndexOfGearExternalUnderVoltageCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalUnderVoltageCounter");
      final int _cursorIndexOfGearExternalOverVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalOverVoltage");
      final int _cursorIndexOfGearExternalOverVoltageCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalOverVoltageCounter");
      final int _cursorIndexOfGearOutputPowerLimitation = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOutputPowerLimitation");
      final int _cursorIndexOfGearOutputPowerLimitationCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOutputPowerLimitationCounter");
      final int _cursorIndexOfGearThermalDerating = CursorUtil.getColumnIndexOrThrow(_cursor, "gearThermalDerating");
      final int _cursorIndexOfGearThermalDeratingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearThermalDeratingCounter");
      final int _cursorIndexOfGearThermalShutdown = CursorUtil.getColumnIndexOrThrow(_cursor, "gearThermalShutdown");
      final int _cursorIndexOfGearThermalShutdownCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearThermalShutdownCounter");
      final int _cursorIndexOfGearTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "gearTemperature");
      final int _cursorIndexOfGearOutputCurrentPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOutputCurrentPercent");
      final int _cursorIndexOfVersion206 = CursorUtil.getColumnIndexOrThrow(_cursor, "version206");
      final int _cursorIndexOfLightSourceStartCounterResettable = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceStartCounterResettable");
      final int _cursorIndexOfLightSourceStartCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceStartCounter");
      final int _cursorIndexOfLightSourceOnTimeResettable = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOnTimeResettable");
      final int _cursorIndexOfLightSourceOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOnTime");
      final int _cursorIndexOfLightSourceVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceVoltage");
      final int _cursorIndexOfLightSourceCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceCurrent");
      final int _cursorIndexOfLightSourceOverallFailureCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOverallFailureCondition");
      final int _cursorIndexOfLightSourceOverallFailureConditionCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOverallFailureConditionCounter");
      final int _cursorIndexOfLightSourceShortCircuit = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceShortCircuit");
      final int _cursorIndexOfLightSourceShortCircuitCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceShortCircuitCounter");
      final int _cursorIndexOfLightSourceOpenCircuit = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOpenCircuit");
      final int _cursorIndexOfLightSourceOpenCircuitCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOpenCircuitCounter");
      final int _cursorIndexOfLightSourceThermalDerating = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceThermalDerating");
      final int _cursorIndexOfLightSourceThermalDeratingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceThermalDeratingCounter");
      final int _cursorIndexOfLightSourceThermalShutdown = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceThermalShutdown");
      final int _cursorIndexOfLightSourceThermalShutdownCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceThermalShutdownCounter");
      final int _cursorIndexOfLightSourceTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceTemperature");
      final int _cursorIndexOfVersion207 = CursorUtil.getColumnIndexOrThrow(_cursor, "version207");
      final int _cursorIndexOfRatedLifeOfLuminaire = CursorUtil.getColumnIndexOrThrow(_cursor, "ratedLifeOfLuminaire");
      final int _cursorIndexOfGearReferenceTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "gearReferenceTemperature");
      final int _cursorIndexOfRatedLightSourceStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "ratedLightSourceStarts");
      // Sized from getCount, the number of rows the query matched, so the list never has to grow
      // while rows are added.
      final List<DaliBank> _result = new ArrayList<DaliBank>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both steps through the rows and
      // handles the no-row case, in which the loop never runs and the list stays empty.
      while(_cursor.moveToNext()) {
        final DaliBank _item;
        final int _tmpId;
        // The id is read first but only applied after the constructor, because the constructor
        // takes every column except id.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // Nullable text columns are checked with isNull, so a stored NULL becomes null in the
        // entity rather than depending on what getString does with NULL.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final long _tmpObjectId;
        // objectId, updateTime and the columns from controlGearFailure to gtin are read with
        // getLong, matching both the long parameters of the DaliBank constructor and the long
        // getters the binds use.
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpD4iAddress;
        _tmpD4iAddress = _cursor.getInt(_cursorIndexOfD4iAddress);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final int _tmpTimeZone;
        _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
        final int _tmpInvalid;
        _tmpInvalid = _cursor.getInt(_cursorIndexOfInvalid);
        final String _tmpTypeArray;
        if (_cursor.isNull(_cursorIndexOfTypeArray)) {
          _tmpTypeArray = null;
        } else {
          _tmpTypeArray = _cursor.getString(_cursorIndexOfTypeArray);
        }
        final long _tmpControlGearFailure;
        _tmpControlGearFailure = _cursor.getLong(_cursorIndexOfControlGearFailure);
        final long _tmpLampFailure;
        _tmpLampFailure = _cursor.getLong(_cursorIndexOfLampFailure);
        final long _tmpLampOn;
        _tmpLampOn = _cursor.getLong(_cursorIndexOfLampOn);
        final long _tmpLimitError;
        _tmpLimitError = _cursor.getLong(_cursorIndexOfLimitError);
        final long _tmpFadeRunning;
        _tmpFadeRunning = _cursor.getLong(_cursorIndexOfFadeRunning);
        final long _tmpResetState;
        _tmpResetState = _cursor.getLong(_cursorIndexOfResetState);
        final long _tmpMissingShortAddress;
        _tmpMissingShortAddress = _cursor.getLong(_cursorIndexOfMissingShortAddress);
        final long _tmpExternalPowerInterruption;
        _tmpExternalPowerInterruption = _cursor.getLong(_cursorIndexOfExternalPowerInterruption);
        final long _tmpGtin;
        _tmpGtin = _cursor.getLong(_cursorIndexOfGtin);
        final BigInteger _tmpIdentifyNumber;
        // identifyNumber is read as text, or null for a NULL column, and only then turned into a
        // BigInteger; the null string is passed on unchanged, so what a NULL column becomes is
        // decided by the converter.
        final String _tmpIdentifyNumber_1;
        if (_cursor.isNull(_cursorIndexOfIdentifyNumber)) {
          _tmpIdentifyNumber_1 = null;
        } else {
          _tmpIdentifyNumber_1 = _cursor.getString(_cursorIndexOfIdentifyNumber);
        }
        _tmpIdentifyNumber = __meshTypeConverters.fromStrToBigInteger(_tmpIdentifyNumber_1);
        final int _tmpContentFormatID;
        _tmpContentFormatID = _cursor.getInt(_cursorIndexOfContentFormatID);
        final int _tmpYearManufacture;
        _tmpYearManufacture = _cursor.getInt(_cursorIndexOfYearManufacture);
        final int _tmpWeekManufacture;
        _tmpWeekManufacture = _cursor.getInt(_cursorIndexOfWeekManufacture);
        final int _tmpInputPower;
        _tmpInputPower = _cursor.getInt(_cursorIndexOfInputPower);
        final int _tmpMinDimPower;
        _tmpMinDimPower = _cursor.getInt(_cursorIndexOfMinDimPower);
        final int _tmpMinMainsVoltage;
        _tmpMinMainsVoltage = _cursor.getInt(_cursorIndexOfMinMainsVoltage);
        final int _tmpMaxMainsVoltage;
        _tmpMaxMainsVoltage = _cursor.getInt(_cursorIndexOfMaxMainsVoltage);
        final int _tmpOutputLumen;
        _tmpOutputLumen = _cursor.getInt(_cursorIndexOfOutputLumen);
        final int _tmpCri;
        _tmpCri = _cursor.getInt(_cursorIndexOfCri);
        final int _tmpCct;
        _tmpCct = _cursor.getInt(_cursorIndexOfCct);
        final int _tmpLightDistributionType;
        _tmpLightDistributionType = _cursor.getInt(_cursorIndexOfLightDistributionType);
        final String _tmpLuminaireColor;
        if (_cursor.isNull(_cursorIndexOfLuminaireColor)) {
          _tmpLuminaireColor = null;
        } else {
          _tmpLuminaireColor = _cursor.getString(_cursorIndexOfLuminaireColor);
        }
        final String _tmpLuminaireIdentify;
        if (_cursor.isNull(_cursorIndexOfLuminaireIdentify)) {
          _tmpLuminaireIdentify = null;
        } else {
          _tmpLuminaireIdentify = _cursor.getString(_cursorIndexOfLuminaireIdentify);
        }
        final String _tmpManufactureSpecific;
        if (_cursor.isNull(_cursorIndexOfManufactureSpecific)) {
          _tmpManufactureSpecific = null;
        } else {
          _tmpManufactureSpecific = _cursor.getString(_cursorIndexOfManufactureSpecific);
        }
        final int _tmpVersion201;
        _tmpVersion201 = _cursor.getInt(_cursorIndexOfVersion201);
        final int _tmpCurrentBusIntegrated;
        _tmpCurrentBusIntegrated = _cursor.getInt(_cursorIndexOfCurrentBusIntegrated);
        final int _tmpCurrentBusIntegratedMax;
        _tmpCurrentBusIntegratedMax = _cursor.getInt(_cursorIndexOfCurrentBusIntegratedMax);
        final int _tmpPowerBusStatus;
        _tmpPowerBusStatus = _cursor.getInt(_cursorIndexOfPowerBusStatus);
        final long _tmpVersion202;
        // version202 is the one version value read with getLong, matching its long getter in the
        // binds.
        _tmpVersion202 = _cursor.getLong(_cursorIndexOfVersion202);
        final int _tmpScaleFactorForActiveEnergy;
        // Each scale factor is read as an int and its matching value as a long; the pair is handed
        // to the constructor as separate arguments, and nothing here combines them.
        _tmpScaleFactorForActiveEnergy = _cursor.getInt(_cursorIndexOfScaleFactorForActiveEnergy);
        final long _tmpActiveEnergy;
        _tmpActiveEnergy = _cursor.getLong(_cursorIndexOfActiveEnergy);
        final int _tmpScaleFactorForActivePower;
        _tmpScaleFactorForActivePower = _cursor.getInt(_cursorIndexOfScaleFactorForActivePower);
        final long _tmpActivePower;
        _tmpActivePower = _cursor.getLong(_cursorIndexOfActivePower);
        final int _tmpVersion203;
        _tmpVersion203 = _cursor.getInt(_cursorIndexOfVersion203);
        final int _tmpScaleFactorForApparentEnergy;
        _tmpScaleFactorForApparentEnergy = _cursor.getInt(_cursorIndexOfScaleFactorForApparentEnergy);
        final long _tmpApparentEnergy;
        _tmpApparentEnergy = _cursor.getLong(_cursorIndexOfApparentEnergy);
        final int _tmpScaleFactorForApparentPower;
        _tmpScaleFactorForApparentPower = _cursor.getInt(_cursorIndexOfScaleFactorForApparentPower);
        final long _tmpApparentPower;
        _tmpApparentPower = _cursor.getLong(_cursorIndexOfApparentPower);
        final int _tmpVersion204;
        _tmpVersion204 = _cursor.getInt(_cursorIndexOfVersion204);
        final int _tmpScaleFactorForLoadSideEnergy;
        _tmpScaleFactorForLoadSideEnergy = _cursor.getInt(_cursorIndexOfScaleFactorForLoadSideEnergy);
        final long _tmpLoadSideEnergy;
        _tmpLoadSideEnergy = _cursor.getLong(_cursorIndexOfLoadSideEnergy);
        final int _tmpScaleFactorForLoadSidePower;
        _tmpScaleFactorForLoadSidePower = _cursor.getInt(_cursorIndexOfScaleFactorForLoadSidePower);
        final long _tmpLoadSidePower;
        _tmpLoadSidePower = _cursor.getLong(_cursorIndexOfLoadSidePower);
        final int _tmpVersion205;
        _tmpVersion205 = _cursor.getInt(_cursorIndexOfVersion205);
        final long _tmpGearOperatingTime;
        // gearOperatingTime is read with getLong, like the bind that stored it; the gear counters
        // after it are ints.
        _tmpGearOperatingTime = _cursor.getLong(_cursorIndexOfGearOperatingTime);
        final int _tmpGearStartCounter;
        _tmpGearStartCounter = _cursor.getInt(_cursorIndexOfGearStartCounter);
        final int _tmpGearExternalVoltage;
        _tmpGearExternalVoltage = _cursor.getInt(_cursorIndexOfGearExternalVoltage);
        final int _tmpGearExternalVoltageFrequency;
        _tmpGearExternalVoltageFrequency = _cursor.getInt(_cursorIndexOfGearExternalVoltageFrequency);
        final int _tmpGearPowerFactor;
        _tmpGearPowerFactor = _cursor.getInt(_cursorIndexOfGearPowerFactor);
        final int _tmpGearOverallFailureCondition;
        _tmpGearOverallFailureCondition = _cursor.getInt(_cursorIndexOfGearOverallFailureCondition);
        final int _tmpGearOverallFailureConditionCounter;
        _tmpGearOverallFailureConditionCounter = _cursor.getInt(_cursorIndexOfGearOverallFailureConditionCounter);
        final int _tmpGearExternalUnderVoltage;
        _tmpGearExternalUnderVoltage = _cursor.getInt(_cursorIndexOfGearExternalUnderVoltage);
        final int _tmpGearExternalUnderVoltageCounter;
        _tmpGearExternalUnderVoltageCounter = _cursor.getInt(_cursorIndexOfGearExternalUnderVoltageCounter);
        final int _tmpGearExternalOverVoltage;
        _tmpGearExternalOverVoltage = _cursor.getInt(_cursorIndexOfGearExternalOverVoltage);
        final int _tmpGearExternalOverVoltageCounter;
        _tmpGearExternalOverVoltageCounter = _cursor.getInt(_cursorIndexOfGearExternalOverVoltageCounter);
        final int _tmpGearOutputPowerLimitation;
        _tmpGearOutputPowerLimitation = _cursor.getInt(_cursorIndexOfGearOutputPowerLimitation);
        final int _tmpGearOutputPowerLimitationCounter;
        _tmpGearOutputPowerLimitationCounter = _cursor.getInt(_cursorIndexOfGearOutputPowerLimitationCounter);
        final int _tmpGearThermalDerating;
        _tmpGearThermalDerating = _cursor.getInt(_cursorIndexOfGearThermalDerating);
        final int _tmpGearThermalDeratingCounter;
        _tmpGearThermalDeratingCounter = _cursor.getInt(_cursorIndexOfGearThermalDeratingCounter);
        final int _tmpGearThermalShutdown;
        _tmpGearThermalShutdown = _cursor.getInt(_cursorIndexOfGearThermalShutdown);
        final int _tmpGearThermalShutdownCounter;
        _tmpGearThermalShutdownCounter = _cursor.getInt(_cursorIndexOfGearThermalShutdownCounter);
        final int _tmpGearTemperature;
        _tmpGearTemperature = _cursor.getInt(_cursorIndexOfGearTemperature);
        final int _tmpGearOutputCurrentPercent;
        _tmpGearOutputCurrentPercent = _cursor.getInt(_cursorIndexOfGearOutputCurrentPercent);
        final int _tmpVersion206;
        _tmpVersion206 = _cursor.getInt(_cursorIndexOfVersion206);
        final int _tmpLightSourceStartCounterResettable;
        _tmpLightSourceStartCounterResettable = _cursor.getInt(_cursorIndexOfLightSourceStartCounterResettable);
        final int _tmpLightSourceStartCounter;
        _tmpLightSourceStartCounter = _cursor.getInt(_cursorIndexOfLightSourceStartCounter);
        final long _tmpLightSourceOnTimeResettable;
        // Both light source on-time values are longs, read with getLong to keep the range the
        // binds stored.
        _tmpLightSourceOnTimeResettable = _cursor.getLong(_cursorIndexOfLightSourceOnTimeResettable);
        final long _tmpLightSourceOnTime;
        _tmpLightSourceOnTime = _cursor.getLong(_cursorIndexOfLightSourceOnTime);
        final int _tmpLightSourceVoltage;
        _tmpLightSourceVoltage = _cursor.getInt(_cursorIndexOfLightSourceVoltage);
        final int _tmpLightSourceCurrent;
        _tmpLightSourceCurrent = _cursor.getInt(_cursorIndexOfLightSourceCurrent);
        final int _tmpLightSourceOverallFailureCondition;
        _tmpLightSourceOverallFailureCondition = _cursor.getInt(_cursorIndexOfLightSourceOverallFailureCondition);
        final int _tmpLightSourceOverallFailureConditionCounter;
        _tmpLightSourceOverallFailureConditionCounter = _cursor.getInt(_cursorIndexOfLightSourceOverallFailureConditionCounter);
        final int _tmpLightSourceShortCircuit;
        _tmpLightSourceShortCircuit = _cursor.getInt(_cursorIndexOfLightSourceShortCircuit);
        final int _tmpLightSourceShortCircuitCounter;
        _tmpLightSourceShortCircuitCounter = _cursor.getInt(_cursorIndexOfLightSourceShortCircuitCounter);
        final int _tmpLightSourceOpenCircuit;
        _tmpLightSourceOpenCircuit = _cursor.getInt(_cursorIndexOfLightSourceOpenCircuit);
        final int _tmpLightSourceOpenCircuitCounter;
        _tmpLightSourceOpenCircuitCounter = _cursor.getInt(_cursorIndexOfLightSourceOpenCircuitCounter);
        final int _tmpLightSourceThermalDerating;
        _tmpLightSourceThermalDerating = _cursor.getInt(_cursorIndexOfLightSourceThermalDerating);
        final int _tmpLightSourceThermalDeratingCounter;
        _tmpLightSourceThermalDeratingCounter = _cursor.getInt(_cursorIndexOfLightSourceThermalDeratingCounter);
        final int _tmpLightSourceThermalShutdown;
        _tmpLightSourceThermalShutdown = _cursor.getInt(_cursorIndexOfLightSourceThermalShutdown);
        final int _tmpLightSourceThermalShutdownCounter;
        _tmpLightSourceThermalShutdownCounter = _cursor.getInt(_cursorIndexOfLightSourceThermalShutdownCounter);
        final int _tmpLightSourceTemperature;
        _tmpLightSourceTemperature = _cursor.getInt(_cursorIndexOfLightSourceTemperature);
        final int _tmpVersion207;
        _tmpVersion207 = _cursor.getInt(_cursorIndexOfVersion207);
        final int _tmpRatedLifeOfLuminaire;
        _tmpRatedLifeOfLuminaire = _cursor.getInt(_cursorIndexOfRatedLifeOfLuminaire);
        final int _tmpGearReferenceTemperature;
        _tmpGearReferenceTemperature = _cursor.getInt(_cursorIndexOfGearReferenceTemperature);
        final int _tmpRatedLightSourceStarts;
        _tmpRatedLightSourceStarts = _cursor.getInt(_cursorIndexOfRatedLightSourceStarts);
        // The constructor takes every column except id, in the order the columns are listed. All
        // arguments are positional, and many share a type, so swapping two ints or two longs still
        // compiles but quietly mixes the fields; the argument list must follow the constructor's
        // parameter order exactly.
        _item = new DaliBank(_tmpName,_tmpNid,_tmpObjectId,_tmpUnicast,_tmpD4iAddress,_tmpUpdateTime,_tmpTimeZone,_tmpInvalid,_tmpTypeArray,_tmpControlGearFailure,_tmpLampFailure,_tmpLampOn,_tmpLimitError,_tmpFadeRunning,_tmpResetState,_tmpMissingShortAddress,_tmpExternalPowerInterruption,_tmpGtin,_tmpIdentifyNumber,_tmpContentFormatID,_tmpYearManufacture,_tmpWeekManufacture,_tmpInputPower,_tmpMinDimPower,_tmpMinMainsVoltage,_tmpMaxMainsVoltage,_tmpOutputLumen,_tmpCri,_tmpCct,_tmpLightDistributionType,_tmpLuminaireColor,_tmpLuminaireIdentify,_tmpManufactureSpecific,_tmpVersion201,_tmpCurrentBusIntegrated,_tmpCurrentBusIntegratedMax,_tmpPowerBusStatus,_tmpVersion202,_tmpScaleFactorForActiveEnergy,_tmpActiveEnergy,_tmpScaleFactorForActivePower,_tmpActivePower,_tmpVersion203,_tmpScaleFactorForApparentEnergy,_tmpApparentEnergy,_tmpScaleFactorForApparentPower,_tmpApparentPower,_tmpVersion204,_tmpScaleFactorForLoadSideEnergy,_tmpLoadSideEnergy,_tmpScaleFactorForLoadSidePower,_tmpLoadSidePower,_tmpVersion205,_tmpGearOperatingTime,_tmpGearStartCounter,_tmpGearExternalVoltage,_tmpGearExternalVoltageFrequency,_tmpGearPowerFactor,_tmpGearOverallFailureCondition,_tmpGearOverallFailureConditionCounter,_tmpGearExternalUnderVoltage,_tmpGearExternalUnderVoltageCounter,_tmpGearExternalOverVoltage,_tmpGearExternalOverVoltageCounter,_tmpGearOutputPowerLimitation,_tmpGearOutputPowerLimitationCounter,_tmpGearThermalDerating,_tmpGearThermalDeratingCounter,_tmpGearThermalShutdown,_tmpGearThermalShutdownCounter,_tmpGearTemperature,_tmpGearOutputCurrentPercent,_tmpVersion206,_tmpLightSourceStartCounterResettable,_tmpLightSourceStartCounter,_tmpLightSourceOnTimeResettable,_tmpLightSourceOnTime,_tmpLightSourceVoltage,_tmpLightSourceCurrent,_tmpLightSourceOverallFailureCondition,_tmpLightSourceOverallFailureConditionCounter,_tmpLightSourceShortCircuit,_tmpLightSourceShortCircuitCounter,_tmpLightSourceOpenCircuit,_tmpLightSourceOpenCircuitCounter,_tmpLightSourceThermalDerating,_tmpLightSourceThermalDeratingCounter,_tmpLightSourceThermalShutdown,_tmpLightSourceThermalShutdownCounter,_tmpLightSourceTemperature,_tmpVersion207,_tmpRatedLifeOfLuminaire,_tmpGearReferenceTemperature,_tmpRatedLightSourceStarts);
        // Without this call the entity would keep whatever id the constructor leaves it with, and
        // a later update or delete of it would not reach this row.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // The list is complete at this point; the finally block still closes the cursor and releases
      // the query before the caller receives it.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query handed back afterwards, so the query is
      // not returned to the pool while a cursor built from it is still open.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the single row at one d4iAddress under a nid and unicast pair, or returns null when
  // there is none. LIMIT 1 caps the result at one row; if several rows share all three values,
  // which one comes back is not fixed, because the query has no ORDER BY.
  @Override
  public DaliBank selectByNidAndUnicastAndD4iAddress(final int nid, final int unicast, final int d4iAddress) {
    final String _sql = "SELECT * FROM dali_bank WHERE nid=? AND unicast=? AND d4iAddress=? LIMIT 1";
    // The pooled query is set up for three arguments, bound in the order of the ? marks: nid at
    // position 1, unicast at 2 and d4iAddress at 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unicast);
    _argIndex = 3;
    _statement.bindLong(_argIndex, d4iAddress);
    __db.assertNotSuspendingTransaction();
    // Like the list select, this read is a single statement outside any transaction, with no copy
    // of the cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indices are resolved even when no row comes back, so a missing column throws
      // here, not only when a match exists.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfD4iAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "d4iAddress");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "invalid");
      final int _cursorIndexOfTypeArray = CursorUtil.getColumnIndexOrThrow(_cursor, "typeArray");
      final int _cursorIndexOfControlGearFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "controlGearFailure");
      final int _cursorIndexOfLampFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "lampFailure");
      final int _cursorIndexOfLampOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lampOn");
      final int _cursorIndexOfLimitError = CursorUtil.getColumnIndexOrThrow(_cursor, "limitError");
      final int _cursorIndexOfFadeRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeRunning");
      final int _cursorIndexOfResetState = CursorUtil.getColumnIndexOrThrow(_cursor, "resetState");
      final int _cursorIndexOfMissingShortAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "missingShortAddress");
      final int _cursorIndexOfExternalPowerInterruption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalPowerInterruption");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfIdentifyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyNumber");
      final int _cursorIndexOfContentFormatID = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFormatID");
      final int _cursorIndexOfYearManufacture = CursorUtil.getColumnIndexOrThrow(_cursor, "yearManufacture");
      final int _cursorIndexOfWeekManufacture = CursorUtil.getColumnIndexOrThrow(_cursor, "weekManufacture");
      final int _cursorIndexOfInputPower = CursorUtil.getColumnIndexOrThrow(_cursor, "inputPower");
      final int _cursorIndexOfMinDimPower = CursorUtil.getColumnIndexOrThrow(_cursor, "minDimPower");
      final int _cursorIndexOfMinMainsVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "minMainsVoltage");
      final int _cursorIndexOfMaxMainsVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMainsVoltage");
      final int _cursorIndexOfOutputLumen = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLumen");
      final int _cursorIndexOfCri = CursorUtil.getColumnIndexOrThrow(_cursor, "cri");
      final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
      final int _cursorIndexOfLightDistributionType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDistributionType");
      final int _cursorIndexOfLuminaireColor = CursorUtil.getColumnIndexOrThrow(_cursor, "luminaireColor");
      final int _cursorIndexOfLuminaireIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "luminaireIdentify");
      final int _cursorIndexOfManufactureSpecific = CursorUtil.getColumnIndexOrThrow(_cursor, "manufactureSpecific");
      final int _cursorIndexOfVersion201 = CursorUtil.getColumnIndexOrThrow(_cursor, "version201");
      final int _cursorIndexOfCurrentBusIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBusIntegrated");
      final int _cursorIndexOfCurrentBusIntegratedMax = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBusIntegratedMax");
      final int _cursorIndexOfPowerBusStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerBusStatus");
      final int _cursorIndexOfVersion202 = CursorUtil.getColumnIndexOrThrow(_cursor, "version202");
      final int _cursorIndexOfScaleFactorForActiveEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForActiveEnergy");
      final int _cursorIndexOfActiveEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "activeEnergy");
      final int _cursorIndexOfScaleFactorForActivePower = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForActivePower");
      final int _cursorIndexOfActivePower = CursorUtil.getColumnIndexOrThrow(_cursor, "activePower");
      final int _cursorIndexOfVersion203 = CursorUtil.getColumnIndexOrThrow(_cursor, "version203");
      final int _cursorIndexOfScaleFactorForApparentEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForApparentEnergy");
      final int _cursorIndexOfApparentEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "apparentEnergy");
      final int _cursorIndexOfScaleFactorForApparentPower = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForApparentPower");
      final int _cursorIndexOfApparentPower = CursorUtil.getColumnIndexOrThrow(_cursor, "apparentPower");
      final int _cursorIndexOfVersion204 = CursorUtil.getColumnIndexOrThrow(_cursor, "version204");
      final int _cursorIndexOfScaleFactorForLoadSideEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForLoadSideEnergy");
      final int _cursorIndexOfLoadSideEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "loadSideEnergy");
      final int _cursorIndexOfScaleFactorForLoadSidePower = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForLoadSidePower");
      final int _cursorIndexOfLoadSidePower = CursorUtil.getColumnIndexOrThrow(_cursor, "loadSidePower");
      final int _cursorIndexOfVersion205 = CursorUtil.getColumnIndexOrThrow(_cursor, "version205");
      final int _cursorIndexOfGearOperatingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOperatingTime");
      final int _cursorIndexOfGearStartCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearStartCounter");
      final int _cursorIndexOfGearExternalVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalVoltage");
      final int _cursorIndexOfGearExternalVoltageFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalVoltageFrequency");
      final int _cursorIndexOfGearPowerFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "gearPowerFactor");
      final int _cursorIndexOfGearOverallFailureCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOverallFailureCondition");
      final int _cursorIndexOfGearOverallFailureConditionCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOverallFailureConditionCounter");
      final int _cursorIndexOfGearExternalUnderVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalUnderVoltage");
      final int _cursorIndexOfGearExternalUnderVoltageCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalUnderVoltageCounter");
      final int _cursorIndexOfGearExternalOverVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalOverVoltage");
      final int _cursorIndexOfGearExternalOverVoltageCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalOverVoltageCounter");
      final int _cursorIndexOfGearOutputPowerLimitation = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOutputPowerLimitation");
      final int _cursorIndexOfGearOutputPowerLimitationCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOutputPowerLimitationCounter");
      final int _cursorIndexOfGearThermalDerating = CursorUtil.getColumnIndexOrThrow(_cursor, "gearThermalDerating");
      final int _cursorIndexOfGearThermalDeratingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearThermalDeratingCounter");
      final int _cursorIndexOfGearThermalShutdown = CursorUtil.getColumnIndexOrThrow(_cursor, "gearThermalShutdown");
      final int _cursorIndexOfGearThermalShutdownCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearThermalShutdownCounter");
      final int _cursorIndexOfGearTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "gearTemperature");
      final int _cursorIndexOfGearOutputCurrentPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOutputCurrentPercent");
      final int _cursorIndexOfVersion206 = CursorUtil.getColumnIndexOrThrow(_cursor, "version206");
      final int _cursorIndexOfLightSourceStartCounterResettable = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceStartCounterResettable");
      final int _cursorIndexOfLightSourceStartCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceStartCounter");
      final int _cursorIndexOfLightSourceOnTimeResettable = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOnTimeResettable");
      final int _cursorIndexOfLightSourceOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOnTime");
      final int _cursorIndexOfLightSourceVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceVoltage");
      final int _cursorIndexOfLightSourceCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceCurrent");
      final int _cursorIndexOfLightSourceOverallFailureCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOverallFailureCondition");
      final int _cursorIndexOfLightSourceOverallFailureConditionCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOverallFailureConditionCounter");
      final int _cursorIndexOfLightSourceShortCircuit = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceShortCircuit");
      final int _cursorIndexOfLightSourceShortCircuitCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceShortCircuitCounter");
      final int _cursorIndexOfLightSourceOpenCircuit = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOpenCircuit");
      final int _cursorIndexOfLightSourceOpenCircuitCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOpenCircuitCounter");
      final int _cursorIndexOfLightSourceThermalDerating = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceThermalDerating");
      final int _cursorIndexOfLightSourceThermalDeratingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceThermalDeratingCounter");
      final int _cursorIndexOfLightSourceThermalShutdown = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceThermalShutdown");
      final int _cursorIndexOfLightSourceThermalShutdownCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceThermalShutdownCounter");
      final int _cursorIndexOfLightSourceTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceTemperature");
      final int _cursorIndexOfVersion207 = CursorUtil.getColumnIndexOrThrow(_cursor, "version207");
      final int _cursorIndexOfRatedLifeOfLuminaire = CursorUtil.getColumnIndexOrThrow(_cursor, "ratedLifeOfLuminaire");
      final int _cursorIndexOfGearReferenceTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "gearReferenceTemperature");
      final int _cursorIndexOfRatedLightSourceStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "ratedLightSourceStarts");
      final DaliBank _result;
      // moveToFirst returns false on an empty result, which takes the null branch. Otherwise the
      // columns are read once, with no loop, since LIMIT 1 allows at most one row.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpD4iAddress;
        _tmpD4iAddress = _cursor.getInt(_cursorIndexOfD4iAddress);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final int _tmpTimeZone;
        _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
        final int _tmpInvalid;
        _tmpInvalid = _cursor.getInt(_cursorIndexOfInvalid);
        final String _tmpTypeArray;
        if (_cursor.isNull(_cursorIndexOfTypeArray)) {
          _tmpTypeArray = null;
        } else {
          _tmpTypeArray = _cursor.getString(_cursorIndexOfTypeArray);
        }
        final long _tmpControlGearFailure;
        _tmpControlGearFailure = _cursor.getLong(_cursorIndexOfControlGearFailure);
        final long _tmpLampFailure;
        _tmpLampFailure = _cursor.getLong(_cursorIndexOfLampFailure);
        final long _tmpLampOn;
        _tmpLampOn = _cursor.getLong(_cursorIndexOfLampOn);
        final long _tmpLimitError;
        _tmpLimitError = _cursor.getLong(_cursorIndexOfLimitError);
        final long _tmpFadeRunning;
        _tmpFadeRunning = _cursor.getLong(_cursorIndexOfFadeRunning);
        final long _tmpResetState;
        _tmpResetState = _cursor.getLong(_cursorIndexOfResetState);
        final long _tmpMissingShortAddress;
        _tmpMissingShortAddress = _cursor.getLong(_cursorIndexOfMissingShortAddress);
        final long _tmpExternalPowerInterruption;
        _tmpExternalPowerInterruption = _cursor.getLong(_cursorIndexOfExternalPowerInterruption);
        final long _tmpGtin;
        _tmpGtin = _cursor.getLong(_cursorIndexOfGtin);
        final BigInteger _tmpIdentifyNumber;
        final String _tmpIdentifyNumber_1;
        if (_cursor.isNull(_cursorIndexOfIdentifyNumber)) {
          _tmpIdentifyNumber_1 = null;
        } else {
          _tmpIdentifyNumber_1 = _cursor.getString(_cursorIndexOfIdentifyNumber);
        }
        // Same converter step as in the list select: the text or null goes to fromStrToBigInteger,
        // and its result is what the entity holds.
        _tmpIdentifyNumber = __meshTypeConverters.fromStrToBigInteger(_tmpIdentifyNumber_1);
        final int _tmpContentFormatID;
        _tmpContentFormatID = _cursor.getInt(_cursorIndexOfContentFormatID);
        final int _tmpYearManufacture;
        _tmpYearManufacture = _cursor.getInt(_cursorIndexOfYearManufacture);
        final int _tmpWeekManufacture;
        _tmpWeekManufacture = _cursor.getInt(_cursorIndexOfWeekManufacture);
        final int _tmpInputPower;
        _tmpInputPower = _cursor.getInt(_cursorIndexOfInputPower);
        final int _tmpMinDimPower;
        _tmpMinDimPower = _cursor.getInt(_cursorIndexOfMinDimPower);
        final int _tmpMinMainsVoltage;
        _tmpMinMainsVoltage = _cursor.getInt(_cursorIndexOfMinMainsVoltage);
        final int _tmpMaxMainsVoltage;
        _tmpMaxMainsVoltage = _cursor.getInt(_cursorIndexOfMaxMainsVoltage);
        final int _tmpOutputLumen;
        _tmpOutputLumen = _cursor.getInt(_cursorIndexOfOutputLumen);
        final int _tmpCri;
        _tmpCri = _cursor.getInt(_cursorIndexOfCri);
        final int _tmpCct;
        _tmpCct = _cursor.getInt(_cursorIndexOfCct);
        final int _tmpLightDistributionType;
        _tmpLightDistributionType = _cursor.getInt(_cursorIndexOfLightDistributionType);
        final String _tmpLuminaireColor;
        if (_cursor.isNull(_cursorIndexOfLuminaireColor)) {
          _tmpLuminaireColor = null;
        } else {
          _tmpLuminaireColor = _cursor.getString(_cursorIndexOfLuminaireColor);
        }
        final String _tmpLuminaireIdentify;
        if (_cursor.isNull(_cursorIndexOfLuminaireIdentify)) {
          _tmpLuminaireIdentify = null;
        } else {
          _tmpLuminaireIdentify = _cursor.getString(_cursorIndexOfLuminaireIdentify);
        }
        final String _tmpManufactureSpecific;
        if (_cursor.isNull(_cursorIndexOfManufactureSpecific)) {
          _tmpManufactureSpecific = null;
        } else {
          _tmpManufactureSpecific = _cursor.getString(_cursorIndexOfManufactureSpecific);
        }
        final int _tmpVersion201;
        _tmpVersion201 = _cursor.getInt(_cursorIndexOfVersion201);
        final int _tmpCurrentBusIntegrated;
        _tmpCurrentBusIntegrated = _cursor.getInt(_cursorIndexOfCurrentBusIntegrated);
        final int _tmpCurrentBusIntegratedMax;
        _tmpCurrentBusIntegratedMax = _cursor.getInt(_cursorIndexOfCurrentBusIntegratedMax);
        final int _tmpPowerBusStatus;
        _tmpPowerBusStatus = _cursor.getInt(_cursorIndexOfPowerBusStatus);
        final long _tmpVersion202;
        _tmpVersion202 = _cursor.getLong(_cursorIndexOfVersion202);
        final int _tmpScaleFactorForActiveEnergy;
        _tmpScaleFactorForActiveEnergy = _cursor.getInt(_cursorIndexOfScaleFactorForActiveEnergy);
        final long _tmpActiveEnergy;
        _tmpActiveEnergy = _cursor.getLong(_cursorIndexOfActiveEnergy);
        final int _tmpScaleFactorForActivePower;
        _tmpScaleFactorForActivePower = _cursor.getInt(_cursorIndexOfScaleFactorForActivePower);
        final long _tmpActivePower;
        _tmpActivePower = _cursor.getLong(_cursorIndexOfActivePower);
        final int _tmpVersion203;
        _tmpVersion203 = _cursor.getInt(_cursorIndexOfVersion203);
        final int _tmpScaleFactorForApparentEnergy;
        _tmpScaleFactorForApparentEnergy = _cursor.getInt(_cursorIndexOfScaleFactorForApparentEnergy);
        final long _tmpApparentEnergy;
        _tmpApparentEnergy = _cursor.getLong(_cursorIndexOfApparentEnergy);
        final int _tmpScaleFactorForApparentPower;
        _tmpScaleFactorForApparentPower = _cursor.getInt(_cursorIndexOfScaleFactorForApparentPower);
        final long _tmpApparentPower;
        _tmpApparentPower = _cursor.getLong(_cursorIndexOfApparentPower);
        final int _tmpVersion204;
        _tmpVersion204 = _cursor.getInt(_cursorIndexOfVersion204);
        final int _tmpScaleFactorForLoadSideEnergy;
        _tmpScaleFactorForLoadSideEnergy = _cursor.getInt(_cursorIndexOfScaleFactorForLoadSideEnergy);
        final long _tmpLoadSideEnergy;
        _tmpLoadSideEnergy = _cursor.getLong(_cursorIndexOfLoadSideEnergy);
        final int _tmpScaleFactorForLoadSidePower;
        _tmpScaleFactorForLoadSidePower = _cursor.getInt(_cursorIndexOfScaleFactorForLoadSidePower);
        final long _tmpLoadSidePower;
        _tmpLoadSidePower = _cursor.getLong(_cursorIndexOfLoadSidePower);
        final int _tmpVersion205;
        _tmpVersion205 = _cursor.getInt(_cursorIndexOfVersion205);
        final long _tmpGearOperatingTime;
        _tmpGearOperatingTime = _cursor.getLong(_cursorIndexOfGearOperatingTime);
        final int _tmpGearStartCounter;
        _tmpGearStartCounter = _cursor.getInt(_cursorIndexOfGearStartCounter);
        final int _tmpGearExternalVoltage;
        _tmpGearExternalVoltage = _cursor.getInt(_cursorIndexOfGearExternalVoltage);
        final int _tmpGearExternalVoltageFrequency;
        _tmpGearExternalVoltageFrequency = _cursor.getInt(_cursorIndexOfGearExternalVoltageFrequency);
        final int _tmpGearPowerFactor;
        _tmpGearPowerFactor = _cursor.getInt(_cursorIndexOfGearPowerFactor);
        final int _tmpGearOverallFailureCondition;
        _tmpGearOverallFailureCondition = _cursor.getInt(_cursorIndexOfGearOverallFailureCondition);
        final int _tmpGearOverallFailureConditionCounter;
        _tmpGearOverallFailureConditionCounter = _cursor.getInt(_cursorIndexOfGearOverallFailureConditionCounter);
        final int _tmpGearExternalUnderVoltage;
        _tmpGearExternalUnderVoltage = _cursor.getInt(_cursorIndexOfGearExternalUnderVoltage);
        final int _tmpGearExternalUnderVoltageCounter;
        _tmpGearExternalUnderVoltageCounter = _cursor.getInt(_cursorIndexOfGearExternalUnderVoltageCounter);
        final int _tmpGearExternalOverVoltage;
        _tmpGearExternalOverVoltage = _cursor.getInt(_cursorIndexOfGearExternalOverVoltage);
        final int _tmpGearExternalOverVoltageCounter;
        _tmpGearExternalOverVoltageCounter = _cursor.getInt(_cursorIndexOfGearExternalOverVoltageCounter);
        final int _tmpGearOutputPowerLimitation;
        _tmpGearOutputPowerLimitation = _cursor.getInt(_cursorIndexOfGearOutputPowerLimitation);
        final int _tmpGearOutputPowerLimitationCounter;
        _tmpGearOutputPowerLimitationCounter = _cursor.getInt(_cursorIndexOfGearOutputPowerLimitationCounter);
        final int _tmpGearThermalDerating;
        _tmpGearThermalDerating = _cursor.getInt(_cursorIndexOfGearThermalDerating);
        final int _tmpGearThermalDeratingCounter;
        _tmpGearThermalDeratingCounter = _cursor.getInt(_cursorIndexOfGearThermalDeratingCounter);
        final int _tmpGearThermalShutdown;
        _tmpGearThermalShutdown = _cursor.getInt(_cursorIndexOfGearThermalShutdown);
        final int _tmpGearThermalShutdownCounter;
        _tmpGearThermalShutdownCounter = _cursor.getInt(_cursorIndexOfGearThermalShutdownCounter);
        final int _tmpGearTemperature;
        _tmpGearTemperature = _cursor.getInt(_cursorIndexOfGearTemperature);
        final int _tmpGearOutputCurrentPercent;
        _tmpGearOutputCurrentPercent = _cursor.getInt(_cursorIndexOfGearOutputCurrentPercent);
        final int _tmpVersion206;
        _tmpVersion206 = _cursor.getInt(_cursorIndexOfVersion206);
        final int _tmpLightSourceStartCounterResettable;
        _tmpLightSourceStartCounterResettable = _cursor.getInt(_cursorIndexOfLightSourceStartCounterResettable);
        final int _tmpLightSourceStartCounter;
        _tmpLightSourceStartCounter = _cursor.getInt(_cursorIndexOfLightSourceStartCounter);
        final long _tmpLightSourceOnTimeResettable;
        _tmpLightSourceOnTimeResettable = _cursor.getLong(_cursorIndexOfLightSourceOnTimeResettable);
        final long _tmpLightSourceOnTime;
        _tmpLightSourceOnTime = _cursor.getLong(_cursorIndexOfLightSourceOnTime);
        final int _tmpLightSourceVoltage;
        _tmpLightSourceVoltage = _cursor.getInt(_cursorIndexOfLightSourceVoltage);
        final int _tmpLightSourceCurrent;
        _tmpLightSourceCurrent = _cursor.getInt(_cursorIndexOfLightSourceCurrent);
        final int _tmpLightSourceOverallFailureCondition;
        _tmpLightSourceOverallFailureCondition = _cursor.getInt(_cursorIndexOfLightSourceOverallFailureCondition);
        final int _tmpLightSourceOverallFailureConditionCounter;
        _tmpLightSourceOverallFailureConditionCounter = _cursor.getInt(_cursorIndexOfLightSourceOverallFailureConditionCounter);
        final int _tmpLightSourceShortCircuit;
        _tmpLightSourceShortCircuit = _cursor.getInt(_cursorIndexOfLightSourceShortCircuit);
        final int _tmpLightSourceShortCircuitCounter;
        _tmpLightSourceShortCircuitCounter = _cursor.getInt(_cursorIndexOfLightSourceShortCircuitCounter);
        final int _tmpLightSourceOpenCircuit;
        _tmpLightSourceOpenCircuit = _cursor.getInt(_cursorIndexOfLightSourceOpenCircuit);
        final int _tmpLightSourceOpenCircuitCounter;
        _tmpLightSourceOpenCircuitCounter = _cursor.getInt(_cursorIndexOfLightSourceOpenCircuitCounter);
        final int _tmpLightSourceThermalDerating;
        _tmpLightSourceThermalDerating = _cursor.getInt(_cursorIndexOfLightSourceThermalDerating);
        final int _tmpLightSourceThermalDeratingCounter;
        _tmpLightSourceThermalDeratingCounter = _cursor.getInt(_cursorIndexOfLightSourceThermalDeratingCounter);
        final int _tmpLightSourceThermalShutdown;
        _tmpLightSourceThermalShutdown = _cursor.getInt(_cursorIndexOfLightSourceThermalShutdown);
        final int _tmpLightSourceThermalShutdownCounter;
        _tmpLightSourceThermalShutdownCounter = _cursor.getInt(_cursorIndexOfLightSourceThermalShutdownCounter);
        final int _tmpLightSourceTemperature;
        _tmpLightSourceTemperature = _cursor.getInt(_cursorIndexOfLightSourceTemperature);
        final int _tmpVersion207;
        _tmpVersion207 = _cursor.getInt(_cursorIndexOfVersion207);
        final int _tmpRatedLifeOfLuminaire;
        _tmpRatedLifeOfLuminaire = _cursor.getInt(_cursorIndexOfRatedLifeOfLuminaire);
        final int _tmpGearReferenceTemperature;
        _tmpGearReferenceTemperature = _cursor.getInt(_cursorIndexOfGearReferenceTemperature);
        final int _tmpRatedLightSourceStarts;
        _tmpRatedLightSourceStarts = _cursor.getInt(_cursorIndexOfRatedLightSourceStarts);
        // Built with the same argument order as in the list select; any change to the DaliBank
        // constructor must be made in all three selects together.
        _result = new DaliBank(_tmpName,_tmpNid,_tmpObjectId,_tmpUnicast,_tmpD4iAddress,_tmpUpdateTime,_tmpTimeZone,_tmpInvalid,_tmpTypeArray,_tmpControlGearFailure,_tmpLampFailure,_tmpLampOn,_tmpLimitError,_tmpFadeRunning,_tmpResetState,_tmpMissingShortAddress,_tmpExternalPowerInterruption,_tmpGtin,_tmpIdentifyNumber,_tmpContentFormatID,_tmpYearManufacture,_tmpWeekManufacture,_tmpInputPower,_tmpMinDimPower,_tmpMinMainsVoltage,_tmpMaxMainsVoltage,_tmpOutputLumen,_tmpCri,_tmpCct,_tmpLightDistributionType,_tmpLuminaireColor,_tmpLuminaireIdentify,_tmpManufactureSpecific,_tmpVersion201,_tmpCurrentBusIntegrated,_tmpCurrentBusIntegratedMax,_tmpPowerBusStatus,_tmpVersion202,_tmpScaleFactorForActiveEnergy,_tmpActiveEnergy,_tmpScaleFactorForActivePower,_tmpActivePower,_tmpVersion203,_tmpScaleFactorForApparentEnergy,_tmpApparentEnergy,_tmpScaleFactorForApparentPower,_tmpApparentPower,_tmpVersion204,_tmpScaleFactorForLoadSideEnergy,_tmpLoadSideEnergy,_tmpScaleFactorForLoadSidePower,_tmpLoadSidePower,_tmpVersion205,_tmpGearOperatingTime,_tmpGearStartCounter,_tmpGearExternalVoltage,_tmpGearExternalVoltageFrequency,_tmpGearPowerFactor,_tmpGearOverallFailureCondition,_tmpGearOverallFailureConditionCounter,_tmpGearExternalUnderVoltage,_tmpGearExternalUnderVoltageCounter,_tmpGearExternalOverVoltage,_tmpGearExternalOverVoltageCounter,_tmpGearOutputPowerLimitation,_tmpGearOutputPowerLimitationCounter,_tmpGearThermalDerating,_tmpGearThermalDeratingCounter,_tmpGearThermalShutdown,_tmpGearThermalShutdownCounter,_tmpGearTemperature,_tmpGearOutputCurrentPercent,_tmpVersion206,_tmpLightSourceStartCounterResettable,_tmpLightSourceStartCounter,_tmpLightSourceOnTimeResettable,_tmpLightSourceOnTime,_tmpLightSourceVoltage,_tmpLightSourceCurrent,_tmpLightSourceOverallFailureCondition,_tmpLightSourceOverallFailureConditionCounter,_tmpLightSourceShortCircuit,_tmpLightSourceShortCircuitCounter,_tmpLightSourceOpenCircuit,_tmpLightSourceOpenCircuitCounter,_tmpLightSourceThermalDerating,_tmpLightSourceThermalDeratingCounter,_tmpLightSourceThermalShutdown,_tmpLightSourceThermalShutdownCounter,_tmpLightSourceTemperature,_tmpVersion207,_tmpRatedLifeOfLuminaire,_tmpGearReferenceTemperature,_tmpRatedLightSourceStarts);
        // Applies the stored id so that a later update or delete of the returned entity targets
        // this row.
        _result.setId(_tmpId);
      } else {
        // No matching row: null is returned, so callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both branches, also when null is returned, so the cursor is closed and the pooled
      // query handed back whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one row by nid and objectId. objectId is passed as a long, matching its long column, so
  // values beyond the int range can be looked up. Returns null when no row matches; if several
  // rows share the nid and objectId, LIMIT 1 without ordering returns one of them, with no rule
  // for which.
  @Override
  public DaliBank selectByNidAndObjectId(final int nid, final long objectId) {
    final String _sql = "SELECT * FROM dali_bank WHERE nid=? AND objectId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nid);
    _argIndex = 2;
    // bindLong takes objectId without narrowing, while nid, an int, is widened; both sit at the
    // positions of their ? marks in the SQL.
    _statement.bindLong(_argIndex, objectId);
    __db.assertNotSuspendingTransaction();
    // Read outside a transaction, with no copy of the cursor and no cancellation signal, like the
    // other two selects.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolving every index by name before the row check means a missing column throws even when
      // no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfUnicast = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast");
      final int _cursorIndexOfD4iAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "d4iAddress");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "invalid");
      final int _cursorIndexOfTypeArray = CursorUtil.getColumnIndexOrThrow(_cursor, "typeArray");
      final int _cursorIndexOfControlGearFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "controlGearFailure");
      final int _cursorIndexOfLampFailure = CursorUtil.getColumnIndexOrThrow(_cursor, "lampFailure");
      final int _cursorIndexOfLampOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lampOn");
      final int _cursorIndexOfLimitError = CursorUtil.getColumnIndexOrThrow(_cursor, "limitError");
      final int _cursorIndexOfFadeRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeRunning");
      final int _cursorIndexOfResetState = CursorUtil.getColumnIndexOrThrow(_cursor, "resetState");
      final int _cursorIndexOfMissingShortAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "missingShortAddress");
      final int _cursorIndexOfExternalPowerInterruption = CursorUtil.getColumnIndexOrThrow(_cursor, "externalPowerInterruption");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfIdentifyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyNumber");
      final int _cursorIndexOfContentFormatID = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFormatID");
      final int _cursorIndexOfYearManufacture = CursorUtil.getColumnIndexOrThrow(_cursor, "yearManufacture");
      final int _cursorIndexOfWeekManufacture = CursorUtil.getColumnIndexOrThrow(_cursor, "weekManufacture");
      final int _cursorIndexOfInputPower = CursorUtil.getColumnIndexOrThrow(_cursor, "inputPower");
      final int _cursorIndexOfMinDimPower = CursorUtil.getColumnIndexOrThrow(_cursor, "minDimPower");
      final int _cursorIndexOfMinMainsVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "minMainsVoltage");
      final int _cursorIndexOfMaxMainsVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMainsVoltage");
      final int _cursorIndexOfOutputLumen = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLumen");
      final int _cursorIndexOfCri = CursorUtil.getColumnIndexOrThrow(_cursor, "cri");
      final int _cursorIndexOfCct = CursorUtil.getColumnIndexOrThrow(_cursor, "cct");
      final int _cursorIndexOfLightDistributionType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDistributionType");
      final int _cursorIndexOfLuminaireColor = CursorUtil.getColumnIndexOrThrow(_cursor, "luminaireColor");
      final int _cursorIndexOfLuminaireIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "luminaireIdentify");
      final int _cursorIndexOfManufactureSpecific = CursorUtil.getColumnIndexOrThrow(_cursor, "manufactureSpecific");
      final int _cursorIndexOfVersion201 = CursorUtil.getColumnIndexOrThrow(_cursor, "version201");
      final int _cursorIndexOfCurrentBusIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBusIntegrated");
      final int _cursorIndexOfCurrentBusIntegratedMax = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBusIntegratedMax");
      final int _cursorIndexOfPowerBusStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "powerBusStatus");
      final int _cursorIndexOfVersion202 = CursorUtil.getColumnIndexOrThrow(_cursor, "version202");
      final int _cursorIndexOfScaleFactorForActiveEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForActiveEnergy");
      final int _cursorIndexOfActiveEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "activeEnergy");
      final int _cursorIndexOfScaleFactorForActivePower = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForActivePower");
      final int _cursorIndexOfActivePower = CursorUtil.getColumnIndexOrThrow(_cursor, "activePower");
      final int _cursorIndexOfVersion203 = CursorUtil.getColumnIndexOrThrow(_cursor, "version203");
      final int _cursorIndexOfScaleFactorForApparentEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForApparentEnergy");
      final int _cursorIndexOfApparentEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "apparentEnergy");
      final int _cursorIndexOfScaleFactorForApparentPower = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForApparentPower");
      final int _cursorIndexOfApparentPower = CursorUtil.getColumnIndexOrThrow(_cursor, "apparentPower");
      final int _cursorIndexOfVersion204 = CursorUtil.getColumnIndexOrThrow(_cursor, "version204");
      final int _cursorIndexOfScaleFactorForLoadSideEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForLoadSideEnergy");
      final int _cursorIndexOfLoadSideEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "loadSideEnergy");
      final int _cursorIndexOfScaleFactorForLoadSidePower = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleFactorForLoadSidePower");
      final int _cursorIndexOfLoadSidePower = CursorUtil.getColumnIndexOrThrow(_cursor, "loadSidePower");
      final int _cursorIndexOfVersion205 = CursorUtil.getColumnIndexOrThrow(_cursor, "version205");
      final int _cursorIndexOfGearOperatingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOperatingTime");
      final int _cursorIndexOfGearStartCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearStartCounter");
      final int _cursorIndexOfGearExternalVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalVoltage");
      final int _cursorIndexOfGearExternalVoltageFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalVoltageFrequency");
      final int _cursorIndexOfGearPowerFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "gearPowerFactor");
      final int _cursorIndexOfGearOverallFailureCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOverallFailureCondition");
      final int _cursorIndexOfGearOverallFailureConditionCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOverallFailureConditionCounter");
      final int _cursorIndexOfGearExternalUnderVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalUnderVoltage");
      final int _cursorIndexOfGearExternalUnderVoltageCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalUnderVoltageCounter");
      final int _cursorIndexOfGearExternalOverVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalOverVoltage");
      final int _cursorIndexOfGearExternalOverVoltageCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearExternalOverVoltageCounter");
      final int _cursorIndexOfGearOutputPowerLimitation = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOutputPowerLimitation");
      final int _cursorIndexOfGearOutputPowerLimitationCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOutputPowerLimitationCounter");
      final int _cursorIndexOfGearThermalDerating = CursorUtil.getColumnIndexOrThrow(_cursor, "gearThermalDerating");
      final int _cursorIndexOfGearThermalDeratingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearThermalDeratingCounter");
      final int _cursorIndexOfGearThermalShutdown = CursorUtil.getColumnIndexOrThrow(_cursor, "gearThermalShutdown");
      final int _cursorIndexOfGearThermalShutdownCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "gearThermalShutdownCounter");
      final int _cursorIndexOfGearTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "gearTemperature");
      final int _cursorIndexOfGearOutputCurrentPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "gearOutputCurrentPercent");
      final int _cursorIndexOfVersion206 = CursorUtil.getColumnIndexOrThrow(_cursor, "version206");
      final int _cursorIndexOfLightSourceStartCounterResettable = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceStartCounterResettable");
      final int _cursorIndexOfLightSourceStartCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceStartCounter");
      final int _cursorIndexOfLightSourceOnTimeResettable = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOnTimeResettable");
      final int _cursorIndexOfLightSourceOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOnTime");
      final int _cursorIndexOfLightSourceVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceVoltage");
      final int _cursorIndexOfLightSourceCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceCurrent");
      final int _cursorIndexOfLightSourceOverallFailureCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOverallFailureCondition");
      final int _cursorIndexOfLightSourceOverallFailureConditionCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOverallFailureConditionCounter");
      final int _cursorIndexOfLightSourceShortCircuit = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceShortCircuit");
      final int _cursorIndexOfLightSourceShortCircuitCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceShortCircuitCounter");
      final int _cursorIndexOfLightSourceOpenCircuit = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOpenCircuit");
      final int _cursorIndexOfLightSourceOpenCircuitCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceOpenCircuitCounter");
      final int _cursorIndexOfLightSourceThermalDerating = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceThermalDerating");
      final int _cursorIndexOfLightSourceThermalDeratingCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceThermalDeratingCounter");
      final int _cursorIndexOfLightSourceThermalShutdown = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceThermalShutdown");
      final int _cursorIndexOfLightSourceThermalShutdownCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceThermalShutdownCounter");
      final int _cursorIndexOfLightSourceTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceTemperature");
      final int _cursorIndexOfVersion207 = CursorUtil.getColumnIndexOrThrow(_cursor, "version207");
      final int _cursorIndexOfRatedLifeOfLuminaire = CursorUtil.getColumnIndexOrThrow(_cursor, "ratedLifeOfLuminaire");
      final int _cursorIndexOfGearReferenceTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "gearReferenceTemperature");
      final int _cursorIndexOfRatedLightSourceStarts = CursorUtil.getColumnIndexOrThrow(_cursor, "ratedLightSourceStarts");
      final DaliBank _result;
      // A false result means no row has this nid and objectId, and the method returns null;
      // otherwise the single row is read without a loop.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpNid;
        _tmpNid = _cursor.getInt(_cursorIndexOfNid);
        final long _tmpObjectId;
        // objectId comes back with getLong, so the returned entity carries the same 64-bit value
        // the caller searched for.
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        final int _tmpUnicast;
        _tmpUnicast = _cursor.getInt(_cursorIndexOfUnicast);
        final int _tmpD4iAddress;
        _tmpD4iAddress = _cursor.getInt(_cursorIndexOfD4iAddress);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final int _tmpTimeZone;
        _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
        final int _tmpInvalid;
        _tmpInvalid = _cursor.getInt(_cursorIndexOfInvalid);
        final String _tmpTypeArray;
        if (_cursor.isNull(_cursorIndexOfTypeArray)) {
          _tmpTypeArray = null;
        } else {
          _tmpTypeArray = _cursor.getString(_cursorIndexOfTypeArray);
        }
        final long _tmpControlGearFailure;
        _tmpControlGearFailure = _cursor.getLong(_cursorIndexOfControlGearFailure);
        final long _tmpLampFailure;
        _tmpLampFailure = _cursor.getLong(_cursorIndexOfLampFailure);
        final long _tmpLampOn;
        _tmpLampOn = _cursor.getLong(_cursorIndexOfLampOn);
        final long _tmpLimitError;
        _tmpLimitError = _cursor.getLong(_cursorIndexOfLimitError);
        final long _tmpFadeRunning;
        _tmpFadeRunning = _cursor.getLong(_cursorIndexOfFadeRunning);
        final long _tmpResetState;
        _tmpResetState = _cursor.getLong(_cursorIndexOfResetState);
        final long _tmpMissingShortAddress;
        _tmpMissingShortAddress = _cursor.getLong(_cursorIndexOfMissingShortAddress);
        final long _tmpExternalPowerInterruption;
        _tmpExternalPowerInterruption = _cursor.getLong(_cursorIndexOfExternalPowerInterruption);
        final long _tmpGtin;
        _tmpGtin = _cursor.getLong(_cursorIndexOfGtin);
        final BigInteger _tmpIdentifyNumber;
        final String _tmpIdentifyNumber_1;
        if (_cursor.isNull(_cursorIndexOfIdentifyNumber)) {
          _tmpIdentifyNumber_1 = null;
        } else {
          _tmpIdentifyNumber_1 = _cursor.getString(_cursorIndexOfIdentifyNumber);
        }
        // The stored text, or null, goes back through the converter to give the BigInteger handed
        // to the constructor.
        _tmpIdentifyNumber = __meshTypeConverters.fromStrToBigInteger(_tmpIdentifyNumber_1);
        final int _tmpContentFormatID;
        _tmpContentFormatID = _cursor.getInt(_cursorIndexOfContentFormatID);
        final int _tmpYearManufacture;
        _tmpYearManufacture = _cursor.getInt(_cursorIndexOfYearManufacture);
        final int _tmpWeekManufacture;
        _tmpWeekManufacture = _cursor.getInt(_cursorIndexOfWeekManufacture);
        final int _tmpInputPower;
        _tmpInputPower = _cursor.getInt(_cursorIndexOfInputPower);
        final int _tmpMinDimPower;
        _tmpMinDimPower = _cursor.getInt(_cursorIndexOfMinDimPower);
        final int _tmpMinMainsVoltage;
        _tmpMinMainsVoltage = _cursor.getInt(_cursorIndexOfMinMainsVoltage);
        final int _tmpMaxMainsVoltage;
        _tmpMaxMainsVoltage = _cursor.getInt(_cursorIndexOfMaxMainsVoltage);
        final int _tmpOutputLumen;
        _tmpOutputLumen = _cursor.getInt(_cursorIndexOfOutputLumen);
        final int _tmpCri;
        _tmpCri = _cursor.getInt(_cursorIndexOfCri);
        final int _tmpCct;
        _tmpCct = _cursor.getInt(_cursorIndexOfCct);
        final int _tmpLightDistributionType;
        _tmpLightDistributionType = _cursor.getInt(_cursorIndexOfLightDistributionType);
        final String _tmpLuminaireColor;
        if (_cursor.isNull(_cursorIndexOfLuminaireColor)) {
          _tmpLuminaireColor = null;
        } else {
          _tmpLuminaireColor = _cursor.getString(_cursorIndexOfLuminaireColor);
        }
        final String _tmpLuminaireIdentify;
        if (_cursor.isNull(_cursorIndexOfLuminaireIdentify)) {
          _tmpLuminaireIdentify = null;
        } else {
          _tmpLuminaireIdentify = _cursor.getString(_cursorIndexOfLuminaireIdentify);
        }
        final String _tmpManufactureSpecific;
        if (_cursor.isNull(_cursorIndexOfManufactureSpecific)) {
          _tmpManufactureSpecific = null;
        } else {
          _tmpManufactureSpecific = _cursor.getString(_cursorIndexOfManufactureSpecific);
        }
        final int _tmpVersion201;
        _tmpVersion201 = _cursor.getInt(_cursorIndexOfVersion201);
        final int _tmpCurrentBusIntegrated;
        _tmpCurrentBusIntegrated = _cursor.getInt(_cursorIndexOfCurrentBusIntegrated);
        final int _tmpCurrentBusIntegratedMax;
        _tmpCurrentBusIntegratedMax = _cursor.getInt(_cursorIndexOfCurrentBusIntegratedMax);
        final int _tmpPowerBusStatus;
        _tmpPowerBusStatus = _cursor.getInt(_cursorIndexOfPowerBusStatus);
        final long _tmpVersion202;
        _tmpVersion202 = _cursor.getLong(_cursorIndexOfVersion202);
        final int _tmpScaleFactorForActiveEnergy;
        _tmpScaleFactorForActiveEnergy = _cursor.getInt(_cursorIndexOfScaleFactorForActiveEnergy);
        final long _tmpActiveEnergy;
        _tmpActiveEnergy = _cursor.getLong(_cursorIndexOfActiveEnergy);
        final int _tmpScaleFactorForActivePower;
        _tmpScaleFactorForActivePower = _cursor.getInt(_cursorIndexOfScaleFactorForActivePower);
        final long _tmpActivePower;
        _tmpActivePower = _cursor.getLong(_cursorIndexOfActivePower);
        final int _tmpVersion203;
        _tmpVersion203 = _cursor.getInt(_cursorIndexOfVersion203);
        final int _tmpScaleFactorForApparentEnergy;
        _tmpScaleFactorForApparentEnergy = _cursor.getInt(_cursorIndexOfScaleFactorForApparentEnergy);
        final long _tmpApparentEnergy;
        _tmpApparentEnergy = _cursor.getLong(_cursorIndexOfApparentEnergy);
        final int _tmpScaleFactorForApparentPower;
        _tmpScaleFactorForApparentPower = _cursor.getInt(_cursorIndexOfScaleFactorForApparentPower);
        final long _tmpApparentPower;
        _tmpApparentPower = _cursor.getLong(_cursorIndexOfApparentPower);
        final int _tmpVersion204;
        _tmpVersion204 = _cursor.getInt(_cursorIndexOfVersion204);
        final int _tmpScaleFactorForLoadSideEnergy;
        _tmpScaleFactorForLoadSideEnergy = _cursor.getInt(_cursorIndexOfScaleFactorForLoadSideEnergy);
        final long _tmpLoadSideEnergy;
        _tmpLoadSideEnergy = _cursor.getLong(_cursorIndexOfLoadSideEnergy);
        final int _tmpScaleFactorForLoadSidePower;
        _tmpScaleFactorForLoadSidePower = _cursor.getInt(_cursorIndexOfScaleFactorForLoadSidePower);
        final long _tmpLoadSidePower;
        _tmpLoadSidePower = _cursor.getLong(_cursorIndexOfLoadSidePower);
        final int _tmpVersion205;
        _tmpVersion205 = _cursor.getInt(_cursorIndexOfVersion205);
        final long _tmpGearOperatingTime;
        _tmpGearOperatingTime = _cursor.getLong(_cursorIndexOfGearOperatingTime);
        final int _tmpGearStartCounter;
        _tmpGearStartCounter = _cursor.getInt(_cursorIndexOfGearStartCounter);
        final int _tmpGearExternalVoltage;
        _tmpGearExternalVoltage = _cursor.getInt(_cursorIndexOfGearExternalVoltage);
        final int _tmpGearExternalVoltageFrequency;
        _tmpGearExternalVoltageFrequency = _cursor.getInt(_cursorIndexOfGearExternalVoltageFrequency);
        final int _tmpGearPowerFactor;
        _tmpGearPowerFactor = _cursor.getInt(_cursorIndexOfGearPowerFactor);
        final int _tmpGearOverallFailureCondition;
        _tmpGearOverallFailureCondition = _cursor.getInt(_cursorIndexOfGearOverallFailureCondition);
        final int _tmpGearOverallFailureConditionCounter;
        _tmpGearOverallFailureConditionCounter = _cursor.getInt(_cursorIndexOfGearOverallFailureConditionCounter);
        final int _tmpGearExternalUnderVoltage;
        _tmpGearExternalUnderVoltage = _cursor.getInt(_cursorIndexOfGearExternalUnderVoltage);
        final int _tmpGearExternalUnderVoltageCounter;
        _tmpGearExternalUnderVoltageCounter = _cursor.getInt(_cursorIndexOfGearExternalUnderVoltageCounter);
        final int _tmpGearExternalOverVoltage;
        _tmpGearExternalOverVoltage = _cursor.getInt(_cursorIndexOfGearExternalOverVoltage);
        final int _tmpGearExternalOverVoltageCounter;
        _tmpGearExternalOverVoltageCounter = _cursor.getInt(_cursorIndexOfGearExternalOverVoltageCounter);
        final int _tmpGearOutputPowerLimitation;
        _tmpGearOutputPowerLimitation = _cursor.getInt(_cursorIndexOfGearOutputPowerLimitation);
        final int _tmpGearOutputPowerLimitationCounter;
        _tmpGearOutputPowerLimitationCounter = _cursor.getInt(_cursorIndexOfGearOutputPowerLimitationCounter);
        final int _tmpGearThermalDerating;
        _tmpGearThermalDerating = _cursor.getInt(_cursorIndexOfGearThermalDerating);
        final int _tmpGearThermalDeratingCounter;
        _tmpGearThermalDeratingCounter = _cursor.getInt(_cursorIndexOfGearThermalDeratingCounter);
        final int _tmpGearThermalShutdown;
        _tmpGearThermalShutdown = _cursor.getInt(_cursorIndexOfGearThermalShutdown);
        final int _tmpGearThermalShutdownCounter;
        _tmpGearThermalShutdownCounter = _cursor.getInt(_cursorIndexOfGearThermalShutdownCounter);
        final int _tmpGearTemperature;
        _tmpGearTemperature = _cursor.getInt(_cursorIndexOfGearTemperature);
        final int _tmpGearOutputCurrentPercent;
        _tmpGearOutputCurrentPercent = _cursor.getInt(_cursorIndexOfGearOutputCurrentPercent);
        final int _tmpVersion206;
        _tmpVersion206 = _cursor.getInt(_cursorIndexOfVersion206);
        final int _tmpLightSourceStartCounterResettable;
        _tmpLightSourceStartCounterResettable = _cursor.getInt(_cursorIndexOfLightSourceStartCounterResettable);
        final int _tmpLightSourceStartCounter;
        _tmpLightSourceStartCounter = _cursor.getInt(_cursorIndexOfLightSourceStartCounter);
        final long _tmpLightSourceOnTimeResettable;
        _tmpLightSourceOnTimeResettable = _cursor.getLong(_cursorIndexOfLightSourceOnTimeResettable);
        final long _tmpLightSourceOnTime;
        _tmpLightSourceOnTime = _cursor.getLong(_cursorIndexOfLightSourceOnTime);
        final int _tmpLightSourceVoltage;
        _tmpLightSourceVoltage = _cursor.getInt(_cursorIndexOfLightSourceVoltage);
        final int _tmpLightSourceCurrent;
        _tmpLightSourceCurrent = _cursor.getInt(_cursorIndexOfLightSourceCurrent);
        final int _tmpLightSourceOverallFailureCondition;
        _tmpLightSourceOverallFailureCondition = _cursor.getInt(_cursorIndexOfLightSourceOverallFailureCondition);
        final int _tmpLightSourceOverallFailureConditionCounter;
        _tmpLightSourceOverallFailureConditionCounter = _cursor.getInt(_cursorIndexOfLightSourceOverallFailureConditionCounter);
        final int _tmpLightSourceShortCircuit;
        _tmpLightSourceShortCircuit = _cursor.getInt(_cursorIndexOfLightSourceShortCircuit);
        final int _tmpLightSourceShortCircuitCounter;
        _tmpLightSourceShortCircuitCounter = _cursor.getInt(_cursorIndexOfLightSourceShortCircuitCounter);
        final int _tmpLightSourceOpenCircuit;
        _tmpLightSourceOpenCircuit = _cursor.getInt(_cursorIndexOfLightSourceOpenCircuit);
        final int _tmpLightSourceOpenCircuitCounter;
        _tmpLightSourceOpenCircuitCounter = _cursor.getInt(_cursorIndexOfLightSourceOpenCircuitCounter);
        final int _tmpLightSourceThermalDerating;
        _tmpLightSourceThermalDerating = _cursor.getInt(_cursorIndexOfLightSourceThermalDerating);
        final int _tmpLightSourceThermalDeratingCounter;
        _tmpLightSourceThermalDeratingCounter = _cursor.getInt(_cursorIndexOfLightSourceThermalDeratingCounter);
        final int _tmpLightSourceThermalShutdown;
        _tmpLightSourceThermalShutdown = _cursor.getInt(_cursorIndexOfLightSourceThermalShutdown);
        final int _tmpLightSourceThermalShutdownCounter;
        _tmpLightSourceThermalShutdownCounter = _cursor.getInt(_cursorIndexOfLightSourceThermalShutdownCounter);
        final int _tmpLightSourceTemperature;
        _tmpLightSourceTemperature = _cursor.getInt(_cursorIndexOfLightSourceTemperature);
        final int _tmpVersion207;
        _tmpVersion207 = _cursor.getInt(_cursorIndexOfVersion207);
        final int _tmpRatedLifeOfLuminaire;
        _tmpRatedLifeOfLuminaire = _cursor.getInt(_cursorIndexOfRatedLifeOfLuminaire);
        final int _tmpGearReferenceTemperature;
        _tmpGearReferenceTemperature = _cursor.getInt(_cursorIndexOfGearReferenceTemperature);
        final int _tmpRatedLightSourceStarts;
        _tmpRatedLightSourceStarts = _cursor.getInt(_cursorIndexOfRatedLightSourceStarts);
        // Same positional argument list as the other two selects; it must follow the DaliBank
        // constructor's parameter order exactly.
        _result = new DaliBank(_tmpName,_tmpNid,_tmpObjectId,_tmpUnicast,_tmpD4iAddress,_tmpUpdateTime,_tmpTimeZone,_tmpInvalid,_tmpTypeArray,_tmpControlGearFailure,_tmpLampFailure,_tmpLampOn,_tmpLimitError,_tmpFadeRunning,_tmpResetState,_tmpMissingShortAddress,_tmpExternalPowerInterruption,_tmpGtin,_tmpIdentifyNumber,_tmpContentFormatID,_tmpYearManufacture,_tmpWeekManufacture,_tmpInputPower,_tmpMinDimPower,_tmpMinMainsVoltage,_tmpMaxMainsVoltage,_tmpOutputLumen,_tmpCri,_tmpCct,_tmpLightDistributionType,_tmpLuminaireColor,_tmpLuminaireIdentify,_tmpManufactureSpecific,_tmpVersion201,_tmpCurrentBusIntegrated,_tmpCurrentBusIntegratedMax,_tmpPowerBusStatus,_tmpVersion202,_tmpScaleFactorForActiveEnergy,_tmpActiveEnergy,_tmpScaleFactorForActivePower,_tmpActivePower,_tmpVersion203,_tmpScaleFactorForApparentEnergy,_tmpApparentEnergy,_tmpScaleFactorForApparentPower,_tmpApparentPower,_tmpVersion204,_tmpScaleFactorForLoadSideEnergy,_tmpLoadSideEnergy,_tmpScaleFactorForLoadSidePower,_tmpLoadSidePower,_tmpVersion205,_tmpGearOperatingTime,_tmpGearStartCounter,_tmpGearExternalVoltage,_tmpGearExternalVoltageFrequency,_tmpGearPowerFactor,_tmpGearOverallFailureCondition,_tmpGearOverallFailureConditionCounter,_tmpGearExternalUnderVoltage,_tmpGearExternalUnderVoltageCounter,_tmpGearExternalOverVoltage,_tmpGearExternalOverVoltageCounter,_tmpGearOutputPowerLimitation,_tmpGearOutputPowerLimitationCounter,_tmpGearThermalDerating,_tmpGearThermalDeratingCounter,_tmpGearThermalShutdown,_tmpGearThermalShutdownCounter,_tmpGearTemperature,_tmpGearOutputCurrentPercent,_tmpVersion206,_tmpLightSourceStartCounterResettable,_tmpLightSourceStartCounter,_tmpLightSourceOnTimeResettable,_tmpLightSourceOnTime,_tmpLightSourceVoltage,_tmpLightSourceCurrent,_tmpLightSourceOverallFailureCondition,_tmpLightSourceOverallFailureConditionCounter,_tmpLightSourceShortCircuit,_tmpLightSourceShortCircuitCounter,_tmpLightSourceOpenCircuit,_tmpLightSourceOpenCircuitCounter,_tmpLightSourceThermalDerating,_tmpLightSourceThermalDeratingCounter,_tmpLightSourceThermalShutdown,_tmpLightSourceThermalShutdownCounter,_tmpLightSourceTemperature,_tmpVersion207,_tmpRatedLifeOfLuminaire,_tmpGearReferenceTemperature,_tmpRatedLightSourceStarts);
        // The id read at the start of the row is applied last, because the constructor does not
        // take it.
        _result.setId(_tmpId);
      } else {
        // No row for this nid and objectId, so the caller receives null.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and then hands the pooled query back, on the found and not-found paths
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converters that the database would have to provide to this DAO. The list is
  // empty because the one converter used, MeshTypeConverters, is created directly in a field of
  // this class. Collections.emptyList is immutable, so callers cannot add to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
