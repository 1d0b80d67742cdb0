/*
 * Backs the app's SQLite database through Room with 33 tables. It supplies the open helper whose
 * delegate creates, drops, validates and opens the schema, the list of tables the invalidation
 * tracker watches, a bulk delete of every row, and a lazily built object per DAO interface.
 * Control starts in createOpenHelper, where a RoomOpenHelper wraps the delegate. The library then
 * calls createAllTables on a new file, dropAllTables on a destructive migration, onValidateSchema
 * after migrations and onOpen on every open. onOpen stores the connection in mDatabase and turns
 * on foreign keys, which the CASCADE clauses in the node, element and network tables depend on.
 */
package no.nordicsemi.android.meshprovisioner;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import no.nordicsemi.android.meshprovisioner.dao.BrightnessMonitoringDao;
import no.nordicsemi.android.meshprovisioner.dao.CentreScreenSettingsDao;
import no.nordicsemi.android.meshprovisioner.dao.ConfigFileDao;
import no.nordicsemi.android.meshprovisioner.dao.DaliBankDao;
import no.nordicsemi.android.meshprovisioner.dao.EmergencyElementDao;
import no.nordicsemi.android.meshprovisioner.dao.EnOceanDao;
import no.nordicsemi.android.meshprovisioner.dao.FaultLogDao;
import no.nordicsemi.android.meshprovisioner.dao.GatewayFunSettingsDao;
import no.nordicsemi.android.meshprovisioner.dao.HttpUploadDao;
import no.nordicsemi.android.meshprovisioner.dao.LightElementDao;
import no.nordicsemi.android.meshprovisioner.dao.LightElementExtDao;
import no.nordicsemi.android.meshprovisioner.dao.LightSensorElementDao;
import no.nordicsemi.android.meshprovisioner.dao.MotionSensorElementDao;
import no.nordicsemi.android.meshprovisioner.dao.MotionSensorTestLogsDao;
import no.nordicsemi.android.meshprovisioner.dao.NCSLevelDao;
import no.nordicsemi.android.meshprovisioner.dao.NCSProductNodeParamsDao;
import no.nordicsemi.android.meshprovisioner.dao.NodeRemarkDao;
import no.nordicsemi.android.meshprovisioner.dao.PushElementDao;
import no.nordicsemi.android.meshprovisioner.dao.SigBpElementDao;
import no.nordicsemi.android.meshprovisioner.dao.SigNetworkDao;
import no.nordicsemi.android.meshprovisioner.dao.SigNodeDao;
import no.nordicsemi.android.meshprovisioner.dao.SigOceanLuxDao;
import no.nordicsemi.android.meshprovisioner.dao.SigProfileDao;
import no.nordicsemi.android.meshprovisioner.dao.SigPublisherDao;
import no.nordicsemi.android.meshprovisioner.dao.SigSceneDao;
import no.nordicsemi.android.meshprovisioner.dao.SigScheduleDao;
import no.nordicsemi.android.meshprovisioner.dao.SigThythmDao;
import no.nordicsemi.android.meshprovisioner.dao.SigUserDao;
import no.nordicsemi.android.meshprovisioner.dao.TestToolRecordDao;
import no.nordicsemi.android.meshprovisioner.dao.UpdateD4iEnergyDao;
import no.nordicsemi.android.meshprovisioner.dao.UpdateLightConsumeDao;
import no.nordicsemi.android.meshprovisioner.dao.UpdateThermodynamicsDao;
import no.nordicsemi.android.meshprovisioner.dao.UserProjectDao;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import no.nordicsemi.android.meshprovisioner.dao.BrightnessMonitoringDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.CentreScreenSettingsDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.ConfigFileDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.DaliBankDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.EmergencyElementDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.EnOceanDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.FaultLogDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.GatewayFunSettingsDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.HttpUploadDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.LightElementDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.LightElementExtDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.LightSensorElementDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.MotionSensorElementDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.MotionSensorTestLogsDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.NCSLevelDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.NCSProductNodeParamsDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.NodeRemarkDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.PushElementDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigBpElementDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigNetworkDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigNodeDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigOceanLuxDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigProfileDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigPublisherDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigSceneDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigScheduleDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigThythmDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigUserDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.TestToolRecordDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.UpdateD4iEnergyDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.UpdateLightConsumeDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.UpdateThermodynamicsDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.UserProjectDao_Impl;

/**
 * Generated Room database implementation for the mesh network.
 * It holds the cached DAO instances and builds the open helper that creates, drops
 * and validates the schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeshNetworkDb_Impl extends MeshNetworkDb {
  // Cache for sigNetworkDao(). It stays null until the first call builds a SigNetworkDao_Impl
  // bound to this database, and that instance is then returned on every later call. volatile lets
  // the getter's unlocked fast-path read see a fully constructed object that another thread wrote
  // inside the lock.
  private volatile SigNetworkDao _sigNetworkDao;

  // Filled once by sigNodeDao() under the database monitor and never cleared, so it lives as long
  // as this database object. volatile makes the unlocked read in that getter safe.
  private volatile SigNodeDao _sigNodeDao;

  // Holds the TestToolRecordDao_Impl that testToolRecordDao() builds on its first call. It is null
  // before that call, and later calls return the same object.
  private volatile TestToolRecordDao _testToolRecordDao;

  // Cached result of sigPublisherDao(). It is written only inside synchronized(this) after a
  // second null check, so at most one SigPublisherDao_Impl is built per database.
  private volatile SigPublisherDao _sigPublisherDao;

  // Lazily set by sigSceneDao(). Because the field is volatile, a thread that reads a non-null
  // value here also sees the constructor's writes to the SigSceneDao_Impl.
  private volatile SigSceneDao _sigSceneDao;

  // Null until sigScheduleDao() runs for the first time, then reused. It follows the same
  // double-checked pattern as every other DAO field in this class.
  private volatile SigScheduleDao _sigScheduleDao;

  // Backing field for sigThythmDao(). It is built on demand so that opening the database does not
  // construct DAOs that are never used.
  private volatile SigThythmDao _sigThythmDao;

  // Set on the first sigUserDao() call and returned unchanged afterwards.
  private volatile SigUserDao _sigUserDao;

  // Cache for httpUploadDao(). The first caller to win the lock creates the HttpUploadDao_Impl,
  // and every other caller receives that instance.
  private volatile HttpUploadDao _httpUploadDao;

  // Holds the SigBpElementDao_Impl built by sigBpElementDao(). volatile makes the lock-free read
  // in that getter see a complete object.
  private volatile SigBpElementDao _sigBpElementDao;

  // Filled by sigProfileDao() on first use and kept for the life of this database object.
  private volatile SigProfileDao _sigProfileDao;

  // Cache for pushElementDao(). It is written once under synchronized(this) and read without the
  // lock afterwards.
  private volatile PushElementDao _pushElementDao;

  // Set lazily by faultLogDao(), which rechecks it for null inside the lock before building a
  // FaultLogDao_Impl.
  private volatile FaultLogDao _faultLogDao;

  // Backing field for userProjectDao(). It is null until that getter first runs.
  private volatile UserProjectDao _userProjectDao;

  // Cached ConfigFileDao_Impl created by configFileDao(), shared by all later callers.
  private volatile ConfigFileDao _configFileDao;

  // Null until updateThermodynamicsDao() builds it. It is then reused, and the volatile read keeps
  // publication safe across threads.
  private volatile UpdateThermodynamicsDao _updateThermodynamicsDao;

  // Holds the instance returned by updateLightConsumeDao(). It is created once per database
  // object.
  private volatile UpdateLightConsumeDao _updateLightConsumeDao;

  // Set by daliBankDao() on first use. It is written only while holding the lock on this database.
  private volatile DaliBankDao _daliBankDao;

  // Cache for gatewayFunSettingsDao(). After the first call, callers never enter the synchronized
  // block for it again.
  private volatile GatewayFunSettingsDao _gatewayFunSettingsDao;

  // Lazily built SigOceanLuxDao_Impl from sigOceanLuxDao(). It is never reset, so it outlives
  // clearAllTables.
  private volatile SigOceanLuxDao _sigOceanLuxDao;

  // Backing field for centreScreenSettingsDao(). It is null until the getter's double-checked
  // creation runs.
  private volatile CentreScreenSettingsDao _centreScreenSettingsDao;

  // Filled by updateD4iEnergyDao() and returned on all later calls.
  private volatile UpdateD4iEnergyDao _updateD4iEnergyDao;

  // Cache for nodeRemarkDao(). Its creation is serialized with the other DAO fields because every
  // getter locks on the same object.
  private volatile NodeRemarkDao _nodeRemarkDao;

  // Set by brightnessMonitoringDao() the first time it is called. volatile keeps the unlocked
  // check in that getter correct.
  private volatile BrightnessMonitoringDao _brightnessMonitoringDao;

  // Holds the EmergencyElementDao_Impl built on demand by emergencyElementDao().
  private volatile EmergencyElementDao _emergencyElementDao;

  // Null until enOceanDao() first runs, then shared by all callers.
  private volatile EnOceanDao _enOceanDao;

  // Cached LightElementDao_Impl from lightElementDao(). It is written once inside the lock.
  private volatile LightElementDao _lightElementDao;

  // Backing field for lightElementExtDao(). It is built lazily and kept for this database's
  // lifetime.
  private volatile LightElementExtDao _lightElementExtDao;

  // Set on the first call to lightSensorElementDao() and reused after that.
  private volatile LightSensorElementDao _lightSensorElementDao;

  // Cache for motionSensorElementDao(). It follows the same volatile double-checked pattern as the
  // other DAO fields.
  private volatile MotionSensorElementDao _motionSensorElementDao;

  // Filled by motionSensorTestLogsDao() when first requested.
  private volatile MotionSensorTestLogsDao _motionSensorTestLogsDao;

  // Holds the NCSLevelDao_Impl built by ncsLevelDao(). The field name keeps the interface's
  // capital letters after the leading n.
  private volatile NCSLevelDao _nCSLevelDao;

  // Cache for ncsProductNodeParamsDao(). It is null until that getter builds the instance inside
  // the lock.
  private volatile NCSProductNodeParamsDao _nCSProductNodeParamsDao;

  // The RoomDatabase base class calls this while it initializes, to obtain the SQLite helper. The
  // helper returned here owns the create, upgrade and open lifecycle, and every schema callback
  // below reaches SQLite through the RoomOpenHelper wrapped around it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper adapts the delegate to SQLite's open callbacks. 48 is the schema version
    // given to the delegate. The two strings after the delegate are the identity hash and the
    // legacy hash. On open, RoomOpenHelper compares them with the row stored in room_master_table,
    // and a file whose stored hash matches neither is rejected rather than read with a mismatched
    // schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(48) {
      // Runs on a new database file, and again after dropAllTables during a destructive migration,
      // issuing every CREATE TABLE and CREATE INDEX. Each statement uses IF NOT EXISTS, so a table
      // that already exists is left as it is even if its columns differ; onValidateSchema is what
      // catches such a mismatch. Several child tables are created before sig_network and sig_node.
      // SQLite accepts this because it only looks up a foreign key's parent table when rows
      // change, not when a table is created.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Rows are keyed by an AUTOINCREMENT id, so SQLite never reuses the id of a deleted row.
        // startTime and endTime are nullable integers, and the three chart columns hold free TEXT.
        // There is no foreign key on nid, so these rows stay behind when the network they name is
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_brightness_monitering` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `title` TEXT, `lightUnicast` INTEGER NOT NULL, `luxSensorUnicast` INTEGER NOT NULL, `monitorSensorUnicast` INTEGER NOT NULL, `startTime` INTEGER, `endTime` INTEGER, `dimCharts` TEXT, `luxCharts` TEXT, `motionCharts` TEXT)");
        // Unlike most tables here, id is declared without NOT NULL and nearly every column is
        // nullable; a NULL id still gets an assigned value because the column is an INTEGER
        // PRIMARY KEY. The DEFAULT values (isNCS 1, productMaxVersion 255, isDeleted 0,
        // currentConfigVersion 0) apply only when an INSERT leaves the column out. An explicit
        // NULL is stored as NULL, except in currentConfigVersion, where NOT NULL makes an explicit
        // NULL fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ncs_product_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `companyId` INTEGER, `companyName` TEXT, `oem` TEXT, `hardwareVersion` INTEGER, `deviceName` TEXT, `deviceType` INTEGER, `icon` TEXT, `largeIcon` TEXT, `clockType` INTEGER, `identifyType` INTEGER, `identifyTypeNoAdd` INTEGER, `identifyTypeHasAdd` INTEGER, `daliBusType` INTEGER, `isNCS` INTEGER DEFAULT 1, `lockStatus` INTEGER, `cfgGroupId` INTEGER, `configId` INTEGER, `configType` INTEGER, `virPushCount` INTEGER, `configLevel` INTEGER, `productMaxVersion` INTEGER DEFAULT 255, `isDeleted` INTEGER DEFAULT 0, `currentConfigVersion` INTEGER NOT NULL DEFAULT 0, `elements` TEXT)");
        // Non-unique index, so many products may share one companyId, and queries filtering on
        // companyId can use it instead of scanning the table. Its name must equal
        // index_ncs_product_info_companyId as expected in onValidateSchema, or the check after a
        // migration fails.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ncs_product_info_companyId` ON `ncs_product_info` (`companyId`)");
        // Second non-unique index, on deviceType. Like the companyId index, its name and ascending
        // order must match the validation entry for this table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ncs_product_info_deviceType` ON `ncs_product_info` (`deviceType`)");
        // Four NOT NULL integers and two nullable description texts. There is no index or foreign
        // key, so a lookup by mainId or secondId scans the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ncs_level` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mainId` INTEGER NOT NULL, `secondId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `mainDescription` TEXT, `secondDescription` TEXT)");
        // Holds a JSON text per nid and testId. Nothing makes that pair unique, so two rows with
        // the same nid and testId can coexist. createTime and updateTime are nullable here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `test_tool_db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `testId` INTEGER NOT NULL, `json` TEXT, `createTime` INTEGER, `updateTime` INTEGER)");
        // Unlike log_brightness_monitering, the start and end times and all three counters are NOT
        // NULL, so an insert must supply them. sensorsArray keeps its list as nullable TEXT. No
        // foreign key links nid to sig_network.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `motion_sensor_test_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `testTotalCount` INTEGER NOT NULL, `triggerCount` INTEGER NOT NULL, `triggerDeviceCount` INTEGER NOT NULL, `sensorsArray` TEXT)");
        // Every column except the four status fields and handlerTime carries an ext_ prefix, so
        // the primary key is ext_id. Validation expects these exact names. No foreign key ties
        // ext_nid or ext_unicast to any table, so deleting a node or network leaves these rows in
        // place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `light_element_extend` (`ext_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ext_nid` INTEGER NOT NULL, `ext_unicast` INTEGER NOT NULL, `ext_mainUnicast` INTEGER NOT NULL, `handlerTime` INTEGER NOT NULL, `manualStatus` INTEGER NOT NULL, `driveErrorStatus` INTEGER NOT NULL, `lightErrorStatus` INTEGER NOT NULL, `sensorEnableStatus` INTEGER NOT NULL)");
        // Its last eight columns (id through image) are shared with the other element tables.
        // deviceKey is nullable: a NULL deviceKey satisfies the sig_node foreign key without a
        // parent row, while a non-NULL value must match an existing sig_node.deviceKey. With
        // foreign keys on, deleting the matching sig_node or sig_network row deletes these rows,
        // and changing the parent key rewrites it here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `light_element` (`hasCCT` INTEGER NOT NULL, `isLinear` INTEGER NOT NULL, `loadType` INTEGER NOT NULL, `onOff` INTEGER NOT NULL, `lightness` INTEGER NOT NULL, `cct` INTEGER NOT NULL, `maxLightness` INTEGER NOT NULL, `minLightness` INTEGER NOT NULL, `maxCCT` INTEGER NOT NULL, `minCCT` INTEGER NOT NULL, `powerOnStatus` INTEGER NOT NULL, `powerOnSceneId` INTEGER NOT NULL, `powerOnLightness` INTEGER NOT NULL, `powerOnCCT` INTEGER NOT NULL, `clearManualType` INTEGER NOT NULL, `clearManualEndTime` INTEGER NOT NULL, `clearManualEndAction` INTEGER NOT NULL, `clearManualEndSceneId` INTEGER NOT NULL, `powerConsume` INTEGER NOT NULL, `power` INTEGER NOT NULL, `deviceDailyUsing` INTEGER NOT NULL, `standardDaliDim` INTEGER NOT NULL, `productType` INTEGER NOT NULL, `relayType` INTEGER NOT NULL, `simpleJson` TEXT, `customRoomId` INTEGER NOT NULL, `daliDriverType` INTEGER NOT NULL, `notD4i` INTEGER NOT NULL, `hasSetRGB` INTEGER NOT NULL, `hasRGB` INTEGER NOT NULL, `red` INTEGER NOT NULL, `green` INTEGER NOT NULL, `blue` INTEGER NOT NULL, `white` INTEGER NOT NULL, `duv` INTEGER NOT NULL, `motionSensorParam` TEXT, `rgbType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceKey` TEXT, `unicast` INTEGER NOT NULL, `mainUnicast` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `image` TEXT, FOREIGN KEY(`deviceKey`) REFERENCES `sig_node`(`deviceKey`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Backs the deviceKey foreign key. Without an index on the child column, SQLite would scan
        // the whole table on each sig_node delete or key change to find the rows to cascade.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_light_element_deviceKey` ON `light_element` (`deviceKey`)");
        // Serves the nid foreign key toward sig_network in the same way, and also speeds queries
        // that list a network's light elements.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_light_element_nid` ON `light_element` (`nid`)");
        // Times are kept as paired NOT NULL integers, a *Unit column next to a *Steps column (for
        // example t1TimeUnit with t1TimeSteps), rather than as one duration value. The table
        // cascades from sig_node by deviceKey and from sig_network by nid, just as light_element
        // does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `motion_sensor_element` (`publishAddress` INTEGER NOT NULL, `hfType` INTEGER NOT NULL, `pirType` INTEGER NOT NULL, `t1FadeOnTimeUnit` INTEGER NOT NULL, `t1FadeOnTimeSteps` INTEGER NOT NULL, `t1TimeUnit` INTEGER NOT NULL, `t1TimeSteps` INTEGER NOT NULL, `t1FadeOffTimeUnit` INTEGER NOT NULL, `t1FadeOffTimeSteps` INTEGER NOT NULL, `t2TimeUnit` INTEGER NOT NULL, `t2TimeSteps` INTEGER NOT NULL, `autoType` INTEGER NOT NULL, `manualClear` INTEGER NOT NULL, `activeType` INTEGER NOT NULL, `hfRange` INTEGER NOT NULL, `pirRange` INTEGER NOT NULL, `invalidRange` INTEGER NOT NULL, `t1Scene1` INTEGER NOT NULL, `t1Scene2` INTEGER NOT NULL, `t2Scene1` INTEGER NOT NULL, `t2Scene2` INTEGER NOT NULL, `corridorEnable` INTEGER NOT NULL, `sensorLockTimeUnit` INTEGER NOT NULL, `sensorLockTimeSteps` INTEGER NOT NULL, `ledEnable` INTEGER NOT NULL, `powerOnAutoSend` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceKey` TEXT, `unicast` INTEGER NOT NULL, `mainUnicast` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `image` TEXT, FOREIGN KEY(`deviceKey`) REFERENCES `sig_node`(`deviceKey`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index for the deviceKey foreign key, so cascading deletes and updates from sig_node can
        // find matching rows directly.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_motion_sensor_element_deviceKey` ON `motion_sensor_element` (`deviceKey`)");
        // Index for the nid foreign key toward sig_network.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_motion_sensor_element_nid` ON `motion_sensor_element` (`nid`)");
        // Six sensor settings plus the shared element columns and the same two cascading foreign
        // keys. luxIntervalUnit and luxIntervalSteps follow the unit/steps pairing used elsewhere.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `light_sensor_element` (`publishAddress` INTEGER NOT NULL, `pdType` INTEGER NOT NULL, `luxOffset` INTEGER NOT NULL, `luxPirOffset` INTEGER NOT NULL, `luxIntervalUnit` INTEGER NOT NULL, `luxIntervalSteps` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceKey` TEXT, `unicast` INTEGER NOT NULL, `mainUnicast` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `image` TEXT, FOREIGN KEY(`deviceKey`) REFERENCES `sig_node`(`deviceKey`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Supports the deviceKey cascade from sig_node.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_light_sensor_element_deviceKey` ON `light_sensor_element` (`deviceKey`)");
        // Supports the nid cascade from sig_network and queries filtered by network.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_light_sensor_element_nid` ON `light_sensor_element` (`nid`)");
        // Holds separate publish addresses for on/off, level, sensor, scene and emergency traffic,
        // each NOT NULL, so callers must give a value even for a role that is not used. multiScene
        // is the one nullable setting, kept as TEXT next to the isMultiScene integer. The shared
        // element columns and both cascading foreign keys follow.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push_element` (`onOffPublishAddress` INTEGER NOT NULL, `levelPublishAddress` INTEGER NOT NULL, `sensorPublishAddress` INTEGER NOT NULL, `scenePublishAddress` INTEGER NOT NULL, `function` INTEGER NOT NULL, `isCCT` INTEGER NOT NULL, `isOldCCT` INTEGER NOT NULL, `onTransitionTimeSteps` INTEGER NOT NULL, `onTransitionTimeUnit` INTEGER NOT NULL, `offTransitionTimeSteps` INTEGER NOT NULL, `offTransitionTimeUnit` INTEGER NOT NULL, `sceneTransitionTimeSteps` INTEGER NOT NULL, `sceneTransitionTimeUnit` INTEGER NOT NULL, `click` INTEGER NOT NULL, `clickFunction` INTEGER NOT NULL, `doubleClick` INTEGER NOT NULL, `doubleClickFunction` INTEGER NOT NULL, `press` INTEGER NOT NULL, `deltaLevel` INTEGER NOT NULL, `deltaTransitionTimeSteps` INTEGER NOT NULL, `deltaTransitionTimeUnit` INTEGER NOT NULL, `t1FadeOnTimeUnit` INTEGER NOT NULL, `t1FadeOnTimeSteps` INTEGER NOT NULL, `t1TimeUnit` INTEGER NOT NULL, `t1TimeSteps` INTEGER NOT NULL, `t1FadeOffTimeUnit` INTEGER NOT NULL, `t1FadeOffTimeSteps` INTEGER NOT NULL, `t2TimeUnit` INTEGER NOT NULL, `t2TimeSteps` INTEGER NOT NULL, `autoType` INTEGER NOT NULL, `manualClear` INTEGER NOT NULL, `activeType` INTEGER NOT NULL, `hfRange` INTEGER NOT NULL, `t1Scene1` INTEGER NOT NULL, `t1Scene2` INTEGER NOT NULL, `t2Scene1` INTEGER NOT NULL, `t2Scene2` INTEGER NOT NULL, `emergencyPublishAddress` INTEGER NOT NULL, `funcTestTime` INTEGER NOT NULL, `funcTestStartType` INTEGER NOT NULL, `durationTestTime` INTEGER NOT NULL, `durationEndType` INTEGER NOT NULL, `durationStartType` INTEGER NOT NULL, `fireAlarmNormalStatus` INTEGER NOT NULL, `fireAlarmActivateStatus` INTEGER NOT NULL, `isMultiScene` INTEGER NOT NULL, `multiScene` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceKey` TEXT, `unicast` INTEGER NOT NULL, `mainUnicast` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `image` TEXT, FOREIGN KEY(`deviceKey`) REFERENCES `sig_node`(`deviceKey`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index behind the deviceKey foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_push_element_deviceKey` ON `push_element` (`deviceKey`)");
        // Index behind the nid foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_push_element_nid` ON `push_element` (`nid`)");
        // Parent of most other tables. nid is its primary key, and the element, node, publisher,
        // scene, schedule, upload, fault log, dali_bank, en_ocean and sig_ocean_lux tables point
        // to it with ON DELETE CASCADE. Once foreign keys are on, deleting one row here removes
        // all of their rows for that nid. nid has no AUTOINCREMENT, so the caller chooses it, and
        // inserting an existing nid conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sig_network` (`pid` INTEGER NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `appKey` TEXT, `netKey` TEXT, `ivIndex` INTEGER NOT NULL, `sequenceNumber` INTEGER NOT NULL, `netKeyIndex` INTEGER NOT NULL, `ivUpdateFlag` INTEGER NOT NULL, `userIndex` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `addDeviceEnable` INTEGER NOT NULL, `manageDeviceEnable` INTEGER NOT NULL, `groupEnable` INTEGER NOT NULL, `roomEnable` INTEGER NOT NULL, `scenesEnable` INTEGER NOT NULL, `schedulingEnable` INTEGER NOT NULL, `originUnicast` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `remark` TEXT, `presetIdentifyEnable` INTEGER NOT NULL, `presetMotionSensorType` INTEGER NOT NULL, `presetPushType` INTEGER NOT NULL, `t1TimeSteps` INTEGER NOT NULL, `t1TimeUnit` INTEGER NOT NULL, `t2TimeSteps` INTEGER NOT NULL, `t2TimeUnit` INTEGER NOT NULL, PRIMARY KEY(`nid`))");
        // Explicit index on nid, declared in addition to the primary key on the same column.
        // onValidateSchema expects index_sig_network_nid to exist, so removing it also requires
        // changing the expected schema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sig_network_nid` ON `sig_network` (`nid`)");
        // Keyed by deviceKey (TEXT NOT NULL), the target of the deviceKey foreign keys in the
        // element tables; changing a node's deviceKey cascades the new value to its elements. Its
        // own nid foreign key cascades from sig_network, so deleting a network deletes its nodes,
        // which in turn deletes their element rows. The A0, A1, B0 and B1 columns each store a
        // single, press and pushIndex value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sig_node` (`companyId` INTEGER NOT NULL, `productVersion` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `manufacturer` INTEGER NOT NULL, `deviceKey` TEXT NOT NULL, `unicast` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `macAddress` TEXT, `nid` INTEGER NOT NULL, `elementCount` INTEGER NOT NULL, `timeRole` INTEGER NOT NULL, `onFadeTimeUnit` INTEGER NOT NULL, `onFadeTimeSteps` INTEGER NOT NULL, `offFadeTimeUnit` INTEGER NOT NULL, `offFadeTimeSteps` INTEGER NOT NULL, `hardwareVersion` INTEGER NOT NULL, `proxy` INTEGER NOT NULL, `relay` INTEGER NOT NULL, `identifyEnable` INTEGER NOT NULL, `enOceanMac0` INTEGER NOT NULL, `enOceanMac1` INTEGER NOT NULL, `enOceanMac2` INTEGER NOT NULL, `enOceanMac3` INTEGER NOT NULL, `switchType` INTEGER NOT NULL, `singleA0` INTEGER NOT NULL, `pressA0` INTEGER NOT NULL, `pushIndexA0` INTEGER NOT NULL, `singleA1` INTEGER NOT NULL, `pressA1` INTEGER NOT NULL, `pushIndexA1` INTEGER NOT NULL, `singleB0` INTEGER NOT NULL, `pressB0` INTEGER NOT NULL, `pushIndexB0` INTEGER NOT NULL, `singleB1` INTEGER NOT NULL, `pressB1` INTEGER NOT NULL, `pushIndexB1` INTEGER NOT NULL, `compileTime` TEXT, `addTime` INTEGER NOT NULL, `editTime` INTEGER NOT NULL, `daliFadeTimeUnit` INTEGER NOT NULL, `daliFadeTimeSteps` INTEGER NOT NULL, `busPower` INTEGER NOT NULL, `isNCS` INTEGER NOT NULL, `subareaPublishAddress` INTEGER NOT NULL, `subareaJson` TEXT, `ncsHealthFaultStatus` INTEGER NOT NULL, PRIMARY KEY(`deviceKey`), FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index for the node's nid foreign key, so a cascading network delete finds its nodes
        // without a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sig_node_nid` ON `sig_node` (`nid`)");
        // Has an AUTOINCREMENT id as well as a separate publishId; nothing constrains publishId or
        // publishAddress to be unique. subscriptions, controlZones, controlByZones and
        // corridorSetting are nullable TEXT. Rows cascade from sig_network by nid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sig_publisher` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publishId` INTEGER NOT NULL, `publishAddress` INTEGER NOT NULL, `publishType` INTEGER NOT NULL, `image` TEXT, `imageType` INTEGER NOT NULL, `name` TEXT, `nid` INTEGER NOT NULL, `subscriptions` TEXT, `configId` INTEGER NOT NULL, `configFlag` INTEGER NOT NULL, `controlZones` TEXT, `controlByZones` TEXT, `controlPublishAddress` INTEGER NOT NULL, `corridorSetting` TEXT, `hide` INTEGER NOT NULL, FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index for the publisher's nid foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sig_publisher_nid` ON `sig_publisher` (`nid`)");
        // Besides the cascading nid foreign key, the unique sceneId index below applies across the
        // whole table, not per network. A second scene with the same sceneId therefore fails even
        // under a different nid. lights and timeScenes are nullable TEXT, and rhythmId and
        // rhythmId2 are plain integers with no foreign key to sig_thythm.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sig_scene` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `sceneId` INTEGER NOT NULL, `sceneType` INTEGER NOT NULL, `imageType` INTEGER NOT NULL, `sensorAddress` INTEGER NOT NULL, `allLighting` INTEGER NOT NULL, `luxOffEnable` INTEGER NOT NULL, `luxOnEnable` INTEGER NOT NULL, `curveX1` INTEGER NOT NULL, `curveY1` INTEGER NOT NULL, `curveX2` INTEGER NOT NULL, `curveY2` INTEGER NOT NULL, `luxOffValue` INTEGER NOT NULL, `luxConfigEndTime` INTEGER NOT NULL, `lux` INTEGER NOT NULL, `luxMax` INTEGER NOT NULL, `luxMin` INTEGER NOT NULL, `deltaLux` INTEGER NOT NULL, `speedTimeUnit` INTEGER NOT NULL, `speedTimeSteps` INTEGER NOT NULL, `offDelayTimeUnit` INTEGER NOT NULL, `offDelayTimeSteps` INTEGER NOT NULL, `onDelayTimeUnit` INTEGER NOT NULL, `onDelayTimeSteps` INTEGER NOT NULL, `rhythmId` INTEGER NOT NULL, `rhythmId2` INTEGER NOT NULL, `lights` TEXT, `timeScenes` TEXT, `reload` INTEGER NOT NULL, `restart` INTEGER NOT NULL, `sensorPriority` INTEGER NOT NULL, `sceneHide` INTEGER NOT NULL, `needBindGroup` INTEGER NOT NULL, `groupAddress` INTEGER NOT NULL, FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Unique index. A plain INSERT of a duplicate sceneId raises a constraint error, while
        // INSERT OR REPLACE instead deletes the older row holding that sceneId. Validation checks
        // the unique flag, so making it non-unique also means changing the expected schema.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sig_scene_sceneId` ON `sig_scene` (`sceneId`)");
        // Non-unique index for the nid foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sig_scene_nid` ON `sig_scene` (`nid`)");
        // The date and time are stored as separate NOT NULL integers, year through second plus
        // dayOfWeek, rather than as one timestamp, so every field must be given on insert.
        // transitionTimeUnit and transitionTimeSteps follow the unit/steps pairing. Rows cascade
        // from sig_network.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sig_schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `nid` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `action` INTEGER NOT NULL, `scheduleType` INTEGER NOT NULL, `scheduleId` INTEGER NOT NULL, `sceneNumber` INTEGER NOT NULL, `isWeek` INTEGER NOT NULL, `transitionTimeSteps` INTEGER NOT NULL, `transitionTimeUnit` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `second` INTEGER NOT NULL, `dayOfWeek` INTEGER NOT NULL, `sensorEnable` INTEGER NOT NULL, `sunType` INTEGER NOT NULL, `sunDirection` INTEGER NOT NULL, FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index for the schedule's nid foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sig_schedule_nid` ON `sig_schedule` (`nid`)");
        // Has nid and sceneId columns but no foreign key to sig_network or sig_scene, so cascades
        // never remove these rows and a row may refer to a scene that no longer exists. The column
        // named values is an SQL keyword and stays backtick-quoted in every statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sig_thythm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `sceneId` INTEGER NOT NULL, `rhythmId` INTEGER NOT NULL, `pointType` INTEGER NOT NULL, `transitionEffect` INTEGER NOT NULL, `type` INTEGER NOT NULL, `values` TEXT)");
        // Non-unique index on sceneId, so lookups of the entries for one scene avoid a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sig_thythm_sceneId` ON `sig_thythm` (`sceneId`)");
        // Non-unique index on nid. It is used for filtering only, since no foreign key uses it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sig_thythm_nid` ON `sig_thythm` (`nid`)");
        // Keyed by email (TEXT NOT NULL), so one row per email, with no AUTOINCREMENT id and no
        // foreign keys. uid is NOT NULL but neither unique nor indexed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sig_user` (`email` TEXT NOT NULL, `name` TEXT, `password` TEXT, `token` TEXT, `uid` INTEGER NOT NULL, `identifyCount` INTEGER NOT NULL, PRIMARY KEY(`email`))");
        // Each row records objectType, objectId, operationType, operationTime and nullable
        // operationData against a network. Deleting that network cascades and removes its rows
        // here too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `http_upload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `objectType` INTEGER NOT NULL, `objectId` INTEGER NOT NULL, `operationType` INTEGER NOT NULL, `operationTime` INTEGER NOT NULL, `operationData` TEXT, FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index for the nid foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_http_upload_nid` ON `http_upload` (`nid`)");
        // Holds six scene slots (scene1 through scene6) and on/off, level, CCT and scene fades as
        // unit/steps pairs. It also has the shared element columns and the same two cascading
        // foreign keys as the other element tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bp_element` (`panelType` INTEGER NOT NULL, `onOffPublishAddress` INTEGER NOT NULL, `levelPublishAddress` INTEGER NOT NULL, `scenePublishAddress` INTEGER NOT NULL, `onFadeTimeUnit` INTEGER NOT NULL, `onFadeTimeSteps` INTEGER NOT NULL, `offFadeTimeUnit` INTEGER NOT NULL, `offFadeTimeSteps` INTEGER NOT NULL, `levelType` INTEGER NOT NULL, `deltaLevelTimeUnit` INTEGER NOT NULL, `deltaLevelTimeSteps` INTEGER NOT NULL, `deltaLevel` INTEGER NOT NULL, `cctType` INTEGER NOT NULL, `deltaCCTTimeUnit` INTEGER NOT NULL, `deltaCCTTimeSteps` INTEGER NOT NULL, `deltaCCT` INTEGER NOT NULL, `sceneFadeTimeUnit` INTEGER NOT NULL, `sceneFadeTimeSteps` INTEGER NOT NULL, `sceneCtrl` INTEGER NOT NULL, `scene1` INTEGER NOT NULL, `scene2` INTEGER NOT NULL, `scene3` INTEGER NOT NULL, `scene4` INTEGER NOT NULL, `scene5` INTEGER NOT NULL, `scene6` INTEGER NOT NULL, `voiceFlag` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `onOffType` INTEGER NOT NULL, `quitCleanTime` INTEGER NOT NULL, `manualPublishAddress` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceKey` TEXT, `unicast` INTEGER NOT NULL, `mainUnicast` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `image` TEXT, FOREIGN KEY(`deviceKey`) REFERENCES `sig_node`(`deviceKey`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index behind the deviceKey foreign key from sig_node.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bp_element_deviceKey` ON `bp_element` (`deviceKey`)");
        // Index behind the nid foreign key from sig_network.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bp_element_nid` ON `bp_element` (`nid`)");
        // The primary key is macAddress, an INTEGER without AUTOINCREMENT, so the MAC value itself
        // identifies the row and storing the same MAC twice conflicts. nid cascades from
        // sig_network. nodeUnicast and nodeIndex are plain integers with no foreign key to
        // sig_node.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `en_ocean` (`nid` INTEGER NOT NULL, `name` TEXT, `privateKey` TEXT, `macAddress` INTEGER NOT NULL, `nodeUnicast` INTEGER NOT NULL, `nodeIndex` INTEGER NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`macAddress`), FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index for the nid foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_en_ocean_nid` ON `en_ocean` (`nid`)");
        // Keyed by profileId, which the caller supplies since there is no AUTOINCREMENT. uid and
        // nid are NOT NULL but unindexed and have no foreign key, so profiles are not deleted
        // along with a network.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sig_profile` (`uid` INTEGER NOT NULL, `nid` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `profile` TEXT, PRIMARY KEY(`profileId`))");
        // Has the shared element columns and both cascading foreign keys. Every status, timing and
        // remaining-time column is a NOT NULL integer, so an insert must fill all of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `emergency_element` (`currentMode` INTEGER NOT NULL, `currentPowerStatus` INTEGER NOT NULL, `currentEmergencyStatus` INTEGER NOT NULL, `selfCheckMonth` INTEGER NOT NULL, `selfCheckMinute` INTEGER NOT NULL, `beginYearCheckType` INTEGER NOT NULL, `dischargeType` INTEGER NOT NULL, `endYearCheckType` INTEGER NOT NULL, `extendEmergencyTime` INTEGER NOT NULL, `extendEmergencyRemainTime` INTEGER NOT NULL, `forbidTime` INTEGER NOT NULL, `forbidRemainTime` INTEGER NOT NULL, `emergencyType` INTEGER NOT NULL, `nextLogIndex` INTEGER NOT NULL, `recentFaultTime` INTEGER NOT NULL, `endMonthCheckTime` INTEGER NOT NULL, `driverType` INTEGER NOT NULL, `startFunctionTestTime` INTEGER NOT NULL, `startDurationTestTime` INTEGER NOT NULL, `functionTestInterval` INTEGER NOT NULL, `durationTestInterval` INTEGER NOT NULL, `maxTestDelay` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceKey` TEXT, `unicast` INTEGER NOT NULL, `mainUnicast` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `image` TEXT, FOREIGN KEY(`deviceKey`) REFERENCES `sig_node`(`deviceKey`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index for the deviceKey foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_emergency_element_deviceKey` ON `emergency_element` (`deviceKey`)");
        // Index for the nid foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_emergency_element_nid` ON `emergency_element` (`nid`)");
        // Cascades from sig_network by nid. objectId, objectIdType, unicast, logId and logIndex
        // describe each entry, but no unique constraint covers them, so the table itself does not
        // reject a repeated entry. remark is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fault_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectId` INTEGER NOT NULL, `unicast` INTEGER NOT NULL, `nid` INTEGER NOT NULL, `logTime` INTEGER NOT NULL, `logId` INTEGER NOT NULL, `isClosed` INTEGER NOT NULL, `logIndex` INTEGER NOT NULL, `remark` TEXT, `timeZone` INTEGER NOT NULL, `objectIdType` INTEGER NOT NULL, FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index for the fault log's nid foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_fault_log_nid` ON `fault_log` (`nid`)");
        // id is the primary key without AUTOINCREMENT, so its values come from the caller, and a
        // repeated id conflicts with the existing row. There is no nid or foreign key; projects
        // are linked to users only through the unindexed uid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_project` (`id` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `image` TEXT, `chartImage` TEXT, `name` TEXT, `remark` TEXT, `date` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The widest configuration table, keyed by an AUTOINCREMENT configId instead of id. Here
        // nid is nullable TEXT, unlike the INTEGER nid elsewhere, and there is no foreign key, so
        // configurations do not depend on any sig_network row and survive its deletion. The rhythm
        // curves, staircaseScenes and emergencySelfTestTimes are nullable TEXT, and all other
        // settings are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `config_file` (`configId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `configType` INTEGER NOT NULL, `isTemplate` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT, `nid` TEXT, `userName` TEXT, `remark` TEXT, `date` INTEGER NOT NULL, `staircaseScenes` TEXT, `publishAddress` INTEGER NOT NULL, `hasMotionSensor` INTEGER NOT NULL, `hasLuxSensor` INTEGER NOT NULL, `sceneType` INTEGER NOT NULL, `t1Lightness` INTEGER NOT NULL, `t1CCT` INTEGER NOT NULL, `t2Lightness` INTEGER NOT NULL, `t2CCT` INTEGER NOT NULL, `t1SafeLightness` INTEGER NOT NULL, `t1SafeCCT` INTEGER NOT NULL, `sensorAddress` INTEGER NOT NULL, `sensorPriority` INTEGER NOT NULL, `allLighting` INTEGER NOT NULL, `luxOffEnable` INTEGER NOT NULL, `luxOnEnable` INTEGER NOT NULL, `curveX1` INTEGER NOT NULL, `curveX2` INTEGER NOT NULL, `curveY1` INTEGER NOT NULL, `curveY2` INTEGER NOT NULL, `luxOffValue` INTEGER NOT NULL, `lux` INTEGER NOT NULL, `luxMax` INTEGER NOT NULL, `luxMin` INTEGER NOT NULL, `deltaLux` INTEGER NOT NULL, `offDelayTimeUnit` INTEGER NOT NULL, `offDelayTimeSteps` INTEGER NOT NULL, `onDelayTimeUnit` INTEGER NOT NULL, `onDelayTimeSteps` INTEGER NOT NULL, `speedTimeUnit` INTEGER NOT NULL, `speedTimeSteps` INTEGER NOT NULL, `cctRhythm` TEXT, `lightnessRhythm` TEXT, `luxRhythm` TEXT, `t1FadeOnTimeUnit` INTEGER NOT NULL, `t1FadeOnTimeSteps` INTEGER NOT NULL, `t1TimeUnit` INTEGER NOT NULL, `t1TimeSteps` INTEGER NOT NULL, `t1FadeOffTimeUnit` INTEGER NOT NULL, `t1FadeOffTimeSteps` INTEGER NOT NULL, `t2TimeUnit` INTEGER NOT NULL, `t2TimeSteps` INTEGER NOT NULL, `autoType` INTEGER NOT NULL, `manualClear` INTEGER NOT NULL, `activeType` INTEGER NOT NULL, `hfRange` INTEGER NOT NULL, `corridorEnable` INTEGER NOT NULL, `safeLightingEnable` INTEGER NOT NULL, `hasCCT` INTEGER NOT NULL, `isLinear` INTEGER NOT NULL, `loadTypeTail` INTEGER NOT NULL, `loadType10V` INTEGER NOT NULL, `loadTypeDali` INTEGER NOT NULL, `maxLightness` INTEGER NOT NULL, `minLightness` INTEGER NOT NULL, `maxCCT` INTEGER NOT NULL, `minCCT` INTEGER NOT NULL, `powerOnStatus` INTEGER NOT NULL, `powerOnLightness` INTEGER NOT NULL, `powerOnCCT` INTEGER NOT NULL, `clearManualType` INTEGER NOT NULL, `clearManualEndAction` INTEGER NOT NULL, `clearManualEndTime` INTEGER NOT NULL, `standardDaliDim` INTEGER NOT NULL, `enableEmergency` INTEGER NOT NULL, `selfCheckMonth` INTEGER NOT NULL, `selfCheckMinute` INTEGER NOT NULL, `beginYearCheckType` INTEGER NOT NULL, `endYearCheckType` INTEGER NOT NULL, `dischargeType` INTEGER NOT NULL, `extendEmergencyTime` INTEGER NOT NULL, `enableDaliEmergency` INTEGER NOT NULL, `startFunctionTestTime` INTEGER NOT NULL, `startDurationTestTime` INTEGER NOT NULL, `functionTestInterval` INTEGER NOT NULL, `durationTestInterval` INTEGER NOT NULL, `maxTestDelay` INTEGER NOT NULL, `extendDaliEmergencyTime` INTEGER NOT NULL, `emergencySelfTestTimes` TEXT, `downloadTime` INTEGER NOT NULL)");
        // Each row pairs nid and unicast with a thermodynamics value, timeZone, time and
        // diagnosisId, all NOT NULL. There is no index or foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `update_thermodynamics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `unicast` INTEGER NOT NULL, `thermodynamics` INTEGER NOT NULL, `timeZone` INTEGER NOT NULL, `time` INTEGER NOT NULL, `diagnosisId` INTEGER NOT NULL)");
        // Same layout as update_thermodynamics but without diagnosisId and with powerConsume in
        // place of the reading. It has no foreign key either.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `update_light_consume` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `unicast` INTEGER NOT NULL, `powerConsume` INTEGER NOT NULL, `timeZone` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        // Aside from six nullable TEXT columns (name, typeArray, identifyNumber, luminaireColor,
        // luminaireIdentify, manufactureSpecific), every column is a NOT NULL integer, so each
        // insert must supply them all. The version201 to version207 columns each head the group of
        // fields that follows them. Rows cascade from sig_network by nid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dali_bank` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `nid` INTEGER NOT NULL, `objectId` INTEGER NOT NULL, `unicast` INTEGER NOT NULL, `d4iAddress` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `timeZone` INTEGER NOT NULL, `invalid` INTEGER NOT NULL, `typeArray` TEXT, `controlGearFailure` INTEGER NOT NULL, `lampFailure` INTEGER NOT NULL, `lampOn` INTEGER NOT NULL, `limitError` INTEGER NOT NULL, `fadeRunning` INTEGER NOT NULL, `resetState` INTEGER NOT NULL, `missingShortAddress` INTEGER NOT NULL, `externalPowerInterruption` INTEGER NOT NULL, `gtin` INTEGER NOT NULL, `identifyNumber` TEXT, `contentFormatID` INTEGER NOT NULL, `yearManufacture` INTEGER NOT NULL, `weekManufacture` INTEGER NOT NULL, `inputPower` INTEGER NOT NULL, `minDimPower` INTEGER NOT NULL, `minMainsVoltage` INTEGER NOT NULL, `maxMainsVoltage` INTEGER NOT NULL, `outputLumen` INTEGER NOT NULL, `cri` INTEGER NOT NULL, `cct` INTEGER NOT NULL, `lightDistributionType` INTEGER NOT NULL, `luminaireColor` TEXT, `luminaireIdentify` TEXT, `manufactureSpecific` TEXT, `version201` INTEGER NOT NULL, `currentBusIntegrated` INTEGER NOT NULL, `currentBusIntegratedMax` INTEGER NOT NULL, `powerBusStatus` INTEGER NOT NULL, `version202` INTEGER NOT NULL, `scaleFactorForActiveEnergy` INTEGER NOT NULL, `activeEnergy` INTEGER NOT NULL, `scaleFactorForActivePower` INTEGER NOT NULL, `activePower` INTEGER NOT NULL, `version203` INTEGER NOT NULL, `scaleFactorForApparentEnergy` INTEGER NOT NULL, `apparentEnergy` INTEGER NOT NULL, `scaleFactorForApparentPower` INTEGER NOT NULL, `apparentPower` INTEGER NOT NULL, `version204` INTEGER NOT NULL, `scaleFactorForLoadSideEnergy` INTEGER NOT NULL, `loadSideEnergy` INTEGER NOT NULL, `scaleFactorForLoadSidePower` INTEGER NOT NULL, `loadSidePower` INTEGER NOT NULL, `version205` INTEGER NOT NULL, `gearOperatingTime` INTEGER NOT NULL, `gearStartCounter` INTEGER NOT NULL, `gearExternalVoltage` INTEGER NOT NULL, `gearExternalVoltageFrequency` INTEGER NOT NULL, `gearPowerFactor` INTEGER NOT NULL, `gearOverallFailureCondition` INTEGER NOT NULL, `gearOverallFailureConditionCounter` INTEGER NOT NULL, `gearExternalUnderVoltage` INTEGER NOT NULL, `gearExternalUnderVoltageCounter` INTEGER NOT NULL, `gearExternalOverVoltage` INTEGER NOT NULL, `gearExternalOverVoltageCounter` INTEGER NOT NULL, `gearOutputPowerLimitation` INTEGER NOT NULL, `gearOutputPowerLimitationCounter` INTEGER NOT NULL, `gearThermalDerating` INTEGER NOT NULL, `gearThermalDeratingCounter` INTEGER NOT NULL, `gearThermalShutdown` INTEGER NOT NULL, `gearThermalShutdownCounter` INTEGER NOT NULL, `gearTemperature` INTEGER NOT NULL, `gearOutputCurrentPercent` INTEGER NOT NULL, `version206` INTEGER NOT NULL, `lightSourceStartCounterResettable` INTEGER NOT NULL, `lightSourceStartCounter` INTEGER NOT NULL, `lightSourceOnTimeResettable` INTEGER NOT NULL, `lightSourceOnTime` INTEGER NOT NULL, `lightSourceVoltage` INTEGER NOT NULL, `lightSourceCurrent` INTEGER NOT NULL, `lightSourceOverallFailureCondition` INTEGER NOT NULL, `lightSourceOverallFailureConditionCounter` INTEGER NOT NULL, `lightSourceShortCircuit` INTEGER NOT NULL, `lightSourceShortCircuitCounter` INTEGER NOT NULL, `lightSourceOpenCircuit` INTEGER NOT NULL, `lightSourceOpenCircuitCounter` INTEGER NOT NULL, `lightSourceThermalDerating` INTEGER NOT NULL, `lightSourceThermalDeratingCounter` INTEGER NOT NULL, `lightSourceThermalShutdown` INTEGER NOT NULL, `lightSourceThermalShutdownCounter` INTEGER NOT NULL, `lightSourceTemperature` INTEGER NOT NULL, `version207` INTEGER NOT NULL, `ratedLifeOfLuminaire` INTEGER NOT NULL, `gearReferenceTemperature` INTEGER NOT NULL, `ratedLightSourceStarts` INTEGER NOT NULL, FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index for dali_bank's nid foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_dali_bank_nid` ON `dali_bank` (`nid`)");
        // Keyed by an AUTOINCREMENT id. mac and nid are neither unique nor indexed, and groupList
        // is nullable TEXT. There is no foreign key, so rows outlive the network.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gateway_fun_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `mac` TEXT, `funType` INTEGER NOT NULL, `isActivate` INTEGER NOT NULL, `priorityNum` INTEGER NOT NULL, `intervalTime` INTEGER NOT NULL, `startMinute` INTEGER NOT NULL, `groupList` TEXT)");
        // The only table here with REAL columns: battery level and voltage, temperature, humidity
        // and the three acceleration axes hold floating-point values. Since they are NOT NULL,
        // every insert must provide them. macAddress is an ordinary integer here, not the key as
        // it is in en_ocean. nid cascades from sig_network.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sig_ocean_lux` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `nodeUnicast` INTEGER NOT NULL, `name` TEXT, `privateKey` TEXT, `macAddress` INTEGER NOT NULL, `active` INTEGER NOT NULL, `latestUpdateTime` INTEGER NOT NULL, `publishAddress` INTEGER NOT NULL, `sendInterval` INTEGER NOT NULL, `ledInterval` INTEGER NOT NULL, `batteryLevel` REAL NOT NULL, `batteryVoltage` REAL NOT NULL, `luxForEye` INTEGER NOT NULL, `luxForEnergy` INTEGER NOT NULL, `temperature` REAL NOT NULL, `humidity` REAL NOT NULL, `magnetContact` INTEGER NOT NULL, `accelerateStatus` INTEGER NOT NULL, `accelerateX` REAL NOT NULL, `accelerateY` REAL NOT NULL, `accelerateZ` REAL NOT NULL, FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index for the nid foreign key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sig_ocean_lux_nid` ON `sig_ocean_lux` (`nid`)");
        // Top and bottom controls are stored as paired columns. sensorAddress is TEXT here, unlike
        // the INTEGER address columns elsewhere. The table has no nid column at all, so its rows
        // belong to no network and no cascade reaches them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `centre_screen_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screenType` INTEGER NOT NULL, `topButtonSpeed` INTEGER NOT NULL, `bottomButtonSpeed` INTEGER NOT NULL, `topControlObject` INTEGER NOT NULL, `bottomControlObject` INTEGER NOT NULL, `topIsCCT` INTEGER NOT NULL, `bottomIsCCT` INTEGER NOT NULL, `privateKey` TEXT, `sensorAddress` TEXT, `screenTime` INTEGER NOT NULL, `gatewayFunction` INTEGER NOT NULL, `lockScreenEnabled` INTEGER NOT NULL, `lockScreenPsd` TEXT)");
        // Keeps activeEnergy together with its scaleFactorForActiveEnergy, the same pair of
        // columns found in dali_bank, keyed by objectId and unicast under a nid. There is no index
        // or foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `update_d4i_energy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `objectId` INTEGER NOT NULL, `unicast` INTEGER NOT NULL, `scaleFactorForActiveEnergy` INTEGER NOT NULL, `activeEnergy` INTEGER NOT NULL, `timeZone` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // Keyed by its own AUTOINCREMENT id rather than by sig_node's deviceKey, with mac and
        // product details stored alongside. With no foreign key, a remark stays after its node is
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `node_remark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `remark` TEXT, `mac` TEXT, `companyId` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `hardwareVersion` INTEGER NOT NULL, `productVersion` INTEGER NOT NULL, `addTime` INTEGER NOT NULL)");
        // Room's bookkeeping table. It is absent from the drop, delete and invalidation lists, so
        // clearAllTables keeps it, and it is written again here after a destructive migration
        // recreates the schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under one fixed id. INSERT OR REPLACE keeps a single row, which
        // RoomOpenHelper reads back on each open and compares with the hash given to its
        // constructor. This literal must equal that constructor argument, or the next open rejects
        // the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd56667cb3eff723219b5b86840aec1a2')");
      }

      // Called when Room rebuilds the schema instead of migrating it; createAllTables follows to
      // recreate the tables, so every row in them is lost. IF EXISTS lets it run on a file that
      // lacks some of the tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped in the order they are created. Any missing table is skipped quietly
        // instead of stopping the sequence part-way.
        _db.execSQL("DROP TABLE IF EXISTS `log_brightness_monitering`");
        _db.execSQL("DROP TABLE IF EXISTS `ncs_product_info`");
        _db.execSQL("DROP TABLE IF EXISTS `ncs_level`");
        _db.execSQL("DROP TABLE IF EXISTS `test_tool_db`");
        _db.execSQL("DROP TABLE IF EXISTS `motion_sensor_test_logs`");
        _db.execSQL("DROP TABLE IF EXISTS `light_element_extend`");
        _db.execSQL("DROP TABLE IF EXISTS `light_element`");
        _db.execSQL("DROP TABLE IF EXISTS `motion_sensor_element`");
        _db.execSQL("DROP TABLE IF EXISTS `light_sensor_element`");
        _db.execSQL("DROP TABLE IF EXISTS `push_element`");
        _db.execSQL("DROP TABLE IF EXISTS `sig_network`");
        _db.execSQL("DROP TABLE IF EXISTS `sig_node`");
        _db.execSQL("DROP TABLE IF EXISTS `sig_publisher`");
        _db.execSQL("DROP TABLE IF EXISTS `sig_scene`");
        _db.execSQL("DROP TABLE IF EXISTS `sig_schedule`");
        _db.execSQL("DROP TABLE IF EXISTS `sig_thythm`");
        _db.execSQL("DROP TABLE IF EXISTS `sig_user`");
        _db.execSQL("DROP TABLE IF EXISTS `http_upload`");
        _db.execSQL("DROP TABLE IF EXISTS `bp_element`");
        _db.execSQL("DROP TABLE IF EXISTS `en_ocean`");
        _db.execSQL("DROP TABLE IF EXISTS `sig_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `emergency_element`");
        _db.execSQL("DROP TABLE IF EXISTS `fault_log`");
        _db.execSQL("DROP TABLE IF EXISTS `user_project`");
        _db.execSQL("DROP TABLE IF EXISTS `config_file`");
        _db.execSQL("DROP TABLE IF EXISTS `update_thermodynamics`");
        _db.execSQL("DROP TABLE IF EXISTS `update_light_consume`");
        _db.execSQL("DROP TABLE IF EXISTS `dali_bank`");
        _db.execSQL("DROP TABLE IF EXISTS `gateway_fun_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `sig_ocean_lux`");
        _db.execSQL("DROP TABLE IF EXISTS `centre_screen_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `update_d4i_energy`");
        _db.execSQL("DROP TABLE IF EXISTS `node_remark`");
        // After every table is gone, the callbacks registered on the builder learn of the wipe
        // through onDestructiveMigration on the same connection. mCallbacks is null when none were
        // added, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a brand new database, after createAllTables. It does nothing itself beyond
      // forwarding to each registered callback's onCreate, and since the tables already exist
      // those callbacks can insert starting rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration work has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live connection in the base class first, so the tracker setup and the
        // callbacks below already see an open database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection, so that writes to the tables
        // listed in createInvalidationTracker can notify observers. It runs before the user
        // callbacks below.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, once foreign keys and change tracking are both active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this before running migrations.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers so migration SQL can change tables without
        // them firing. The shadow-table map in createInvalidationTracker is empty, as no full-text
        // tables are declared here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table, builds the expected shape as a TableInfo and compares it with what
      // TableInfo.read finds in the file. The first mismatch returns an invalid result whose text
      // shows expected and found, and RoomOpenHelper turns that into an exception naming the
      // table. Because this runs after migrations, a migration that leaves out a column, default,
      // key or index is caught before any DAO uses the data.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes the name, declared type, notNull, primary-key position (1 for the
        // key column, 0 otherwise), default value and origin. Here id is notNull at position 1,
        // and title, the two times and the chart texts carry false, matching their declarations
        // without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsLogBrightnessMonitering = new HashMap<String, TableInfo.Column>(11);
        _columnsLogBrightnessMonitering.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogBrightnessMonitering.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogBrightnessMonitering.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogBrightnessMonitering.put("lightUnicast", new TableInfo.Column("lightUnicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogBrightnessMonitering.put("luxSensorUnicast", new TableInfo.Column("luxSensorUnicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogBrightnessMonitering.put("monitorSensorUnicast", new TableInfo.Column("monitorSensorUnicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogBrightnessMonitering.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogBrightnessMonitering.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogBrightnessMonitering.put("dimCharts", new TableInfo.Column("dimCharts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogBrightnessMonitering.put("luxCharts", new TableInfo.Column("luxCharts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogBrightnessMonitering.put("motionCharts", new TableInfo.Column("motionCharts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the table declares no foreign keys or indices, so TableInfo.read must also
        // find none for the two to compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogBrightnessMonitering = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogBrightnessMonitering = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogBrightnessMonitering = new TableInfo("log_brightness_monitering", _columnsLogBrightnessMonitering, _foreignKeysLogBrightnessMonitering, _indicesLogBrightnessMonitering);
        final TableInfo _existingLogBrightnessMonitering = TableInfo.read(_db, "log_brightness_monitering");
        // Returning at the first mismatch means later tables are not checked, so the error message
        // names only the first broken table.
        if (! _infoLogBrightnessMonitering.equals(_existingLogBrightnessMonitering)) {
          // The message gives the table, its entity class, and the expected and found shapes,
          // ready to be compared side by side.
          return new RoomOpenHelper.ValidationResult(false, "log_brightness_monitering(no.nordicsemi.android.meshprovisioner.table.BrightnessMonitoringLog).\n"
                  + " Expected:\n" + _infoLogBrightnessMonitering + "\n"
                  + " Found:\n" + _existingLogBrightnessMonitering);
        }
        // Sized for 25 columns. Every column except currentConfigVersion has notNull false, and
        // even id is nullable at key position 1, matching its declaration without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNcsProductInfo = new HashMap<String, TableInfo.Column>(25);
        _columnsNcsProductInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("companyId", new TableInfo.Column("companyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("oem", new TableInfo.Column("oem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("hardwareVersion", new TableInfo.Column("hardwareVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("largeIcon", new TableInfo.Column("largeIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("clockType", new TableInfo.Column("clockType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("identifyType", new TableInfo.Column("identifyType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("identifyTypeNoAdd", new TableInfo.Column("identifyTypeNoAdd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("identifyTypeHasAdd", new TableInfo.Column("identifyTypeHasAdd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("daliBusType", new TableInfo.Column("daliBusType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the string "1", matching DEFAULT 1 in the CREATE statement. Changing one
        // without the other makes this column compare unequal and the check fail.
        _columnsNcsProductInfo.put("isNCS", new TableInfo.Column("isNCS", "INTEGER", false, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("lockStatus", new TableInfo.Column("lockStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("cfgGroupId", new TableInfo.Column("cfgGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("configId", new TableInfo.Column("configId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("configType", new TableInfo.Column("configType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("virPushCount", new TableInfo.Column("virPushCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("configLevel", new TableInfo.Column("configLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The "255" default must match DEFAULT 255 in the CREATE statement in the same way.
        _columnsNcsProductInfo.put("productMaxVersion", new TableInfo.Column("productMaxVersion", "INTEGER", false, 0, "255", TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // notNull true with default "0". Both flags must agree with NOT NULL DEFAULT 0 for the
        // column to compare equal.
        _columnsNcsProductInfo.put("currentConfigVersion", new TableInfo.Column("currentConfigVersion", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsProductInfo.put("elements", new TableInfo.Column("elements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNcsProductInfo = new HashSet<TableInfo.ForeignKey>(0);
        // Two indices are expected. Each Index gives its name, unique flag, column list and order,
        // and "ASC" is what read reports for an index declared without an explicit order.
        final HashSet<TableInfo.Index> _indicesNcsProductInfo = new HashSet<TableInfo.Index>(2);
        _indicesNcsProductInfo.add(new TableInfo.Index("index_ncs_product_info_companyId", false, Arrays.asList("companyId"), Arrays.asList("ASC")));
        _indicesNcsProductInfo.add(new TableInfo.Index("index_ncs_product_info_deviceType", false, Arrays.asList("deviceType"), Arrays.asList("ASC")));
        final TableInfo _infoNcsProductInfo = new TableInfo("ncs_product_info", _columnsNcsProductInfo, _foreignKeysNcsProductInfo, _indicesNcsProductInfo);
        final TableInfo _existingNcsProductInfo = TableInfo.read(_db, "ncs_product_info");
        // A missing companyId or deviceType index is enough to fail here, even when every column
        // matches.
        if (! _infoNcsProductInfo.equals(_existingNcsProductInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ncs_product_info(no.nordicsemi.android.meshprovisioner.table.NCSProductNodeParams).\n"
                  + " Expected:\n" + _infoNcsProductInfo + "\n"
                  + " Found:\n" + _existingNcsProductInfo);
        }
        // Six columns, no foreign keys and no indices, all matching the plain ncs_level
        // declaration.
        final HashMap<String, TableInfo.Column> _columnsNcsLevel = new HashMap<String, TableInfo.Column>(6);
        _columnsNcsLevel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsLevel.put("mainId", new TableInfo.Column("mainId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsLevel.put("secondId", new TableInfo.Column("secondId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsLevel.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsLevel.put("mainDescription", new TableInfo.Column("mainDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNcsLevel.put("secondDescription", new TableInfo.Column("secondDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNcsLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNcsLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNcsLevel = new TableInfo("ncs_level", _columnsNcsLevel, _foreignKeysNcsLevel, _indicesNcsLevel);
        final TableInfo _existingNcsLevel = TableInfo.read(_db, "ncs_level");
        if (! _infoNcsLevel.equals(_existingNcsLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "ncs_level(no.nordicsemi.android.meshprovisioner.table.NCSLevel).\n"
                  + " Expected:\n" + _infoNcsLevel + "\n"
                  + " Found:\n" + _existingNcsLevel);
        }
        // createTime and updateTime are expected as nullable, since the CREATE statement gives
        // them no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTestToolDb = new HashMap<String, TableInfo.Column>(6);
        _columnsTestToolDb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestToolDb.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestToolDb.put("testId", new TableInfo.Column("testId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestToolDb.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestToolDb.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestToolDb.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestToolDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestToolDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestToolDb = new TableInfo("test_tool_db", _columnsTestToolDb, _foreignKeysTestToolDb, _indicesTestToolDb);
        final TableInfo _existingTestToolDb = TableInfo.read(_db, "test_tool_db");
        if (! _infoTestToolDb.equals(_existingTestToolDb)) {
          return new RoomOpenHelper.ValidationResult(false, "test_tool_db(no.nordicsemi.android.meshprovisioner.table.TestToolRecord).\n"
                  + " Expected:\n" + _infoTestToolDb + "\n"
                  + " Found:\n" + _existingTestToolDb);
        }
        // Unlike the brightness log, startTime, endTime and the three counters are all expected as
        // notNull true.
        final HashMap<String, TableInfo.Column> _columnsMotionSensorTestLogs = new HashMap<String, TableInfo.Column>(9);
        _columnsMotionSensorTestLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorTestLogs.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorTestLogs.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorTestLogs.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorTestLogs.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorTestLogs.put("testTotalCount", new TableInfo.Column("testTotalCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorTestLogs.put("triggerCount", new TableInfo.Column("triggerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorTestLogs.put("triggerDeviceCount", new TableInfo.Column("triggerDeviceCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorTestLogs.put("sensorsArray", new TableInfo.Column("sensorsArray", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMotionSensorTestLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMotionSensorTestLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMotionSensorTestLogs = new TableInfo("motion_sensor_test_logs", _columnsMotionSensorTestLogs, _foreignKeysMotionSensorTestLogs, _indicesMotionSensorTestLogs);
        final TableInfo _existingMotionSensorTestLogs = TableInfo.read(_db, "motion_sensor_test_logs");
        if (! _infoMotionSensorTestLogs.equals(_existingMotionSensorTestLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "motion_sensor_test_logs(no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs).\n"
                  + " Expected:\n" + _infoMotionSensorTestLogs + "\n"
                  + " Found:\n" + _existingMotionSensorTestLogs);
        }
        // The keys use the ext_ names. Renaming a field in the entity without a migration that
        // renames the column fails at this check.
        final HashMap<String, TableInfo.Column> _columnsLightElementExtend = new HashMap<String, TableInfo.Column>(9);
        _columnsLightElementExtend.put("ext_id", new TableInfo.Column("ext_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElementExtend.put("ext_nid", new TableInfo.Column("ext_nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElementExtend.put("ext_unicast", new TableInfo.Column("ext_unicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElementExtend.put("ext_mainUnicast", new TableInfo.Column("ext_mainUnicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElementExtend.put("handlerTime", new TableInfo.Column("handlerTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElementExtend.put("manualStatus", new TableInfo.Column("manualStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElementExtend.put("driveErrorStatus", new TableInfo.Column("driveErrorStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElementExtend.put("lightErrorStatus", new TableInfo.Column("lightErrorStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElementExtend.put("sensorEnableStatus", new TableInfo.Column("sensorEnableStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLightElementExtend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLightElementExtend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLightElementExtend = new TableInfo("light_element_extend", _columnsLightElementExtend, _foreignKeysLightElementExtend, _indicesLightElementExtend);
        final TableInfo _existingLightElementExtend = TableInfo.read(_db, "light_element_extend");
        if (! _infoLightElementExtend.equals(_existingLightElementExtend)) {
          return new RoomOpenHelper.ValidationResult(false, "light_element_extend(no.nordicsemi.android.meshprovisioner.table.LightElementExt).\n"
                  + " Expected:\n" + _infoLightElementExtend + "\n"
                  + " Found:\n" + _existingLightElementExtend);
        }
        // The map is sized for light_element's 45 columns, from the light settings through the
        // shared element columns.
        final HashMap<String, TableInfo.Column> _columnsLightElement = new HashMap<String, TableInfo.Column>(45);
        _columnsLightElement.put("hasCCT", new TableInfo.Column("hasCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("isLinear", new TableInfo.Column("isLinear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("loadType", new TableInfo.Column("loadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("onOff", new TableInfo.Column("onOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("lightness", new TableInfo.Column("lightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("cct", new TableInfo.Column("cct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("maxLightness", new TableInfo.Column("maxLightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("minLightness", new TableInfo.Column("minLightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("maxCCT", new TableInfo.Column("maxCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("minCCT", new TableInfo.Column("minCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("powerOnStatus", new TableInfo.Column("powerOnStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("powerOnSceneId", new TableInfo.Column("powerOnSceneId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("powerOnLightness", new TableInfo.Column("powerOnLightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("powerOnCCT", new TableInfo.Column("powerOnCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("clearManualType", new TableInfo.Column("clearManualType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("clearManualEndTime", new TableInfo.Column("clearManualEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("clearManualEndAction", new TableInfo.Column("clearManualEndAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("clearManualEndSceneId", new TableInfo.Column("clearManualEndSceneId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("powerConsume", new TableInfo.Column("powerConsume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("power", new TableInfo.Column("power", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("deviceDailyUsing", new TableInfo.Column("deviceDailyUsing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("standardDaliDim", new TableInfo.Column("standardDaliDim", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("productType", new TableInfo.Column("productType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("relayType", new TableInfo.Column("relayType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("simpleJson", new TableInfo.Column("simpleJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("customRoomId", new TableInfo.Column("customRoomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("daliDriverType", new TableInfo.Column("daliDriverType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("notD4i", new TableInfo.Column("notD4i", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("hasSetRGB", new TableInfo.Column("hasSetRGB", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("hasRGB", new TableInfo.Column("hasRGB", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("red", new TableInfo.Column("red", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("green", new TableInfo.Column("green", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("blue", new TableInfo.Column("blue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("white", new TableInfo.Column("white", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("duv", new TableInfo.Column("duv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("motionSensorParam", new TableInfo.Column("motionSensorParam", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("rgbType", new TableInfo.Column("rgbType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id sits near the end of the map, but position 1 is what marks it as the key, wherever it
        // appears.
        _columnsLightElement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // deviceKey is expected as nullable, so an element row may exist without a parent node.
        _columnsLightElement.put("deviceKey", new TableInfo.Column("deviceKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("unicast", new TableInfo.Column("unicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("mainUnicast", new TableInfo.Column("mainUnicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightElement.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Each ForeignKey gives the parent table, the on-delete action, the on-update action, the
        // child columns and the parent columns. A table created without ON UPDATE CASCADE would
        // read back with a different action and fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLightElement = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysLightElement.add(new TableInfo.ForeignKey("sig_node", "CASCADE", "CASCADE", Arrays.asList("deviceKey"), Arrays.asList("deviceKey")));
        _foreignKeysLightElement.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        // Both the deviceKey and nid indices must exist with exactly these names.
        final HashSet<TableInfo.Index> _indicesLightElement = new HashSet<TableInfo.Index>(2);
        _indicesLightElement.add(new TableInfo.Index("index_light_element_deviceKey", false, Arrays.asList("deviceKey"), Arrays.asList("ASC")));
        _indicesLightElement.add(new TableInfo.Index("index_light_element_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoLightElement = new TableInfo("light_element", _columnsLightElement, _foreignKeysLightElement, _indicesLightElement);
        final TableInfo _existingLightElement = TableInfo.read(_db, "light_element");
        if (! _infoLightElement.equals(_existingLightElement)) {
          return new RoomOpenHelper.ValidationResult(false, "light_element(no.nordicsemi.android.meshprovisioner.table.LightElement).\n"
                  + " Expected:\n" + _infoLightElement + "\n"
                  + " Found:\n" + _existingLightElement);
        }
        // Expected shape of motion_sensor_element: the sensor timing pairs followed by the shared
        // element columns.
        final HashMap<String, TableInfo.Column> _columnsMotionSensorElement = new HashMap<String, TableInfo.Column>(34);
        _columnsMotionSensorElement.put("publishAddress", new TableInfo.Column("publishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("hfType", new TableInfo.Column("hfType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("pirType", new TableInfo.Column("pirType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("t1FadeOnTimeUnit", new TableInfo.Column("t1FadeOnTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("t1FadeOnTimeSteps", new TableInfo.Column("t1FadeOnTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("t1TimeUnit", new TableInfo.Column("t1TimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("t1TimeSteps", new TableInfo.Column("t1TimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("t1FadeOffTimeUnit", new TableInfo.Column("t1FadeOffTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("t1FadeOffTimeSteps", new TableInfo.Column("t1FadeOffTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("t2TimeUnit", new TableInfo.Column("t2TimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("t2TimeSteps", new TableInfo.Column("t2TimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("autoType", new TableInfo.Column("autoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("manualClear", new TableInfo.Column("manualClear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("activeType", new TableInfo.Column("activeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("hfRange", new TableInfo.Column("hfRange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("pirRange", new TableInfo.Column("pirRange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("invalidRange", new TableInfo.Column("invalidRange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("t1Scene1", new TableInfo.Column("t1Scene1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("t1Scene2", new TableInfo.Column("t1Scene2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("t2Scene1", new TableInfo.Column("t2Scene1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("t2Scene2", new TableInfo.Column("t2Scene2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("corridorEnable", new TableInfo.Column("corridorEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("sensorLockTimeUnit", new TableInfo.Column("sensorLockTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("sensorLockTimeSteps", new TableInfo.Column("sensorLockTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("ledEnable", new TableInfo.Column("ledEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("powerOnAutoSend", new TableInfo.Column("powerOnAutoSend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("deviceKey", new TableInfo.Column("deviceKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("unicast", new TableInfo.Column("unicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("mainUnicast", new TableInfo.Column("mainUnicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotionSensorElement.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The same two CASCADE foreign keys as light_element, toward sig_node and sig_network.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMotionSensorElement = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMotionSensorElement.add(new TableInfo.ForeignKey("sig_node", "CASCADE", "CASCADE", Arrays.asList("deviceKey"), Arrays.asList("deviceKey")));
        _foreignKeysMotionSensorElement.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesMotionSensorElement = new HashSet<TableInfo.Index>(2);
        _indicesMotionSensorElement.add(new TableInfo.Index("index_motion_sensor_element_deviceKey", false, Arrays.asList("deviceKey"), Arrays.asList("ASC")));
        _indicesMotionSensorElement.add(new TableInfo.Index("index_motion_sensor_element_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoMotionSensorElement = new TableInfo("motion_sensor_element", _columnsMotionSensorElement, _foreignKeysMotionSensorElement, _indicesMotionSensorElement);
        final TableInfo _existingMotionSensorElement = TableInfo.read(_db, "motion_sensor_element");
        if (! _infoMotionSensorElement.equals(_existingMotionSensorElement)) {
          return new RoomOpenHelper.ValidationResult(false, "motion_sensor_element(no.nordicsemi.android.meshprovisioner.table.MotionSensorElement).\n"
                  + " Expected:\n" + _infoMotionSensorElement + "\n"
                  + " Found:\n" + _existingMotionSensorElement);
        }
        // Fourteen columns expected: six sensor settings and the eight shared element columns.
        final HashMap<String, TableInfo.Column> _columnsLightSensorElement = new HashMap<String, TableInfo.Column>(14);
        _columnsLightSensorElement.put("publishAddress", new TableInfo.Column("publishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSensorElement.put("pdType", new TableInfo.Column("pdType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSensorElement.put("luxOffset", new TableInfo.Column("luxOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSensorElement.put("luxPirOffset", new TableInfo.Column("luxPirOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSensorElement.put("luxIntervalUnit", new TableInfo.Column("luxIntervalUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSensorElement.put("luxIntervalSteps", new TableInfo.Column("luxIntervalSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSensorElement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSensorElement.put("deviceKey", new TableInfo.Column("deviceKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSensorElement.put("unicast", new TableInfo.Column("unicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSensorElement.put("mainUnicast", new TableInfo.Column("mainUnicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSensorElement.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSensorElement.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSensorElement.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSensorElement.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLightSensorElement = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysLightSensorElement.add(new TableInfo.ForeignKey("sig_node", "CASCADE", "CASCADE", Arrays.asList("deviceKey"), Arrays.asList("deviceKey")));
        _foreignKeysLightSensorElement.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesLightSensorElement = new HashSet<TableInfo.Index>(2);
        _indicesLightSensorElement.add(new TableInfo.Index("index_light_sensor_element_deviceKey", false, Arrays.asList("deviceKey"), Arrays.asList("ASC")));
        _indicesLightSensorElement.add(new TableInfo.Index("index_light_sensor_element_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoLightSensorElement = new TableInfo("light_sensor_element", _columnsLightSensorElement, _foreignKeysLightSensorElement, _indicesLightSensorElement);
        final TableInfo _existingLightSensorElement = TableInfo.read(_db, "light_sensor_element");
        if (! _infoLightSensorElement.equals(_existingLightSensorElement)) {
          return new RoomOpenHelper.ValidationResult(false, "light_sensor_element(no.nordicsemi.android.meshprovisioner.table.LightSensorElement).\n"
                  + " Expected:\n" + _infoLightSensorElement + "\n"
                  + " Found:\n" + _existingLightSensorElement);
        }
        // push_element's expected columns. multiScene is the only nullable setting apart from the
        // shared deviceKey, name and image.
        final HashMap<String, TableInfo.Column> _columnsPushElement = new HashMap<String, TableInfo.Column>(55);
        _columnsPushElement.put("onOffPublishAddress", new TableInfo.Column("onOffPublishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("levelPublishAddress", new TableInfo.Column("levelPublishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("sensorPublishAddress", new TableInfo.Column("sensorPublishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("scenePublishAddress", new TableInfo.Column("scenePublishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("function", new TableInfo.Column("function", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("isCCT", new TableInfo.Column("isCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("isOldCCT", new TableInfo.Column("isOldCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("onTransitionTimeSteps", new TableInfo.Column("onTransitionTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("onTransitionTimeUnit", new TableInfo.Column("onTransitionTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("offTransitionTimeSteps", new TableInfo.Column("offTransitionTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("offTransitionTimeUnit", new TableInfo.Column("offTransitionTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("sceneTransitionTimeSteps", new TableInfo.Column("sceneTransitionTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("sceneTransitionTimeUnit", new TableInfo.Column("sceneTransitionTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("click", new TableInfo.Column("click", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("clickFunction", new TableInfo.Column("clickFunction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("doubleClick", new TableInfo.Column("doubleClick", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("doubleClickFunction", new TableInfo.Column("doubleClickFunction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("press", new TableInfo.Column("press", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("deltaLevel", new TableInfo.Column("deltaLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("deltaTransitionTimeSteps", new TableInfo.Column("deltaTransitionTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("deltaTransitionTimeUnit", new TableInfo.Column("deltaTransitionTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("t1FadeOnTimeUnit", new TableInfo.Column("t1FadeOnTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("t1FadeOnTimeSteps", new TableInfo.Column("t1FadeOnTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("t1TimeUnit", new TableInfo.Column("t1TimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("t1TimeSteps", new TableInfo.Column("t1TimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("t1FadeOffTimeUnit", new TableInfo.Column("t1FadeOffTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("t1FadeOffTimeSteps", new TableInfo.Column("t1FadeOffTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("t2TimeUnit", new TableInfo.Column("t2TimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("t2TimeSteps", new TableInfo.Column("t2TimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("autoType", new TableInfo.Column("autoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("manualClear", new TableInfo.Column("manualClear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("activeType", new TableInfo.Column("activeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("hfRange", new TableInfo.Column("hfRange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("t1Scene1", new TableInfo.Column("t1Scene1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("t1Scene2", new TableInfo.Column("t1Scene2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("t2Scene1", new TableInfo.Column("t2Scene1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("t2Scene2", new TableInfo.Column("t2Scene2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("emergencyPublishAddress", new TableInfo.Column("emergencyPublishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("funcTestTime", new TableInfo.Column("funcTestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("funcTestStartType", new TableInfo.Column("funcTestStartType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("durationTestTime", new TableInfo.Column("durationTestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("durationEndType", new TableInfo.Column("durationEndType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("durationStartType", new TableInfo.Column("durationStartType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("fireAlarmNormalStatus", new TableInfo.Column("fireAlarmNormalStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("fireAlarmActivateStatus", new TableInfo.Column("fireAlarmActivateStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("isMultiScene", new TableInfo.Column("isMultiScene", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("multiScene", new TableInfo.Column("multiScene", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("deviceKey", new TableInfo.Column("deviceKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("unicast", new TableInfo.Column("unicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("mainUnicast", new TableInfo.Column("mainUnicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushElement.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both foreign keys must read back with CASCADE for delete and update.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushElement = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPushElement.add(new TableInfo.ForeignKey("sig_node", "CASCADE", "CASCADE", Arrays.asList("deviceKey"), Arrays.asList("deviceKey")));
        _foreignKeysPushElement.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesPushElement = new HashSet<TableInfo.Index>(2);
        _indicesPushElement.add(new TableInfo.Index("index_push_element_deviceKey", false, Arrays.asList("deviceKey"), Arrays.asList("ASC")));
        _indicesPushElement.add(new TableInfo.Index("index_push_element_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoPushElement = new TableInfo("push_element", _columnsPushElement, _foreignKeysPushElement, _indicesPushElement);
        final TableInfo _existingPushElement = TableInfo.read(_db, "push_element");
        if (! _infoPushElement.equals(_existingPushElement)) {
          return new RoomOpenHelper.ValidationResult(false, "push_element(no.nordicsemi.android.meshprovisioner.table.SigPushElement).\n"
                  + " Expected:\n" + _infoPushElement + "\n"
                  + " Found:\n" + _existingPushElement);
        }
        // nid is notNull at position 1. pid, though listed first, is an ordinary column.
        final HashMap<String, TableInfo.Column> _columnsSigNetwork = new HashMap<String, TableInfo.Column>(29);
        _columnsSigNetwork.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("nid", new TableInfo.Column("nid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("appKey", new TableInfo.Column("appKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("netKey", new TableInfo.Column("netKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("ivIndex", new TableInfo.Column("ivIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("netKeyIndex", new TableInfo.Column("netKeyIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("ivUpdateFlag", new TableInfo.Column("ivUpdateFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("userIndex", new TableInfo.Column("userIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("addDeviceEnable", new TableInfo.Column("addDeviceEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("manageDeviceEnable", new TableInfo.Column("manageDeviceEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("groupEnable", new TableInfo.Column("groupEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("roomEnable", new TableInfo.Column("roomEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("scenesEnable", new TableInfo.Column("scenesEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("schedulingEnable", new TableInfo.Column("schedulingEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("originUnicast", new TableInfo.Column("originUnicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("presetIdentifyEnable", new TableInfo.Column("presetIdentifyEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("presetMotionSensorType", new TableInfo.Column("presetMotionSensorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("presetPushType", new TableInfo.Column("presetPushType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("t1TimeSteps", new TableInfo.Column("t1TimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("t1TimeUnit", new TableInfo.Column("t1TimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("t2TimeSteps", new TableInfo.Column("t2TimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNetwork.put("t2TimeUnit", new TableInfo.Column("t2TimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys: sig_network is the parent that others reference, and it references
        // nothing itself.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSigNetwork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSigNetwork = new HashSet<TableInfo.Index>(1);
        _indicesSigNetwork.add(new TableInfo.Index("index_sig_network_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoSigNetwork = new TableInfo("sig_network", _columnsSigNetwork, _foreignKeysSigNetwork, _indicesSigNetwork);
        final TableInfo _existingSigNetwork = TableInfo.read(_db, "sig_network");
        if (! _infoSigNetwork.equals(_existingSigNetwork)) {
          return new RoomOpenHelper.ValidationResult(false, "sig_network(no.nordicsemi.android.meshprovisioner.table.SigNetwork).\n"
                  + " Expected:\n" + _infoSigNetwork + "\n"
                  + " Found:\n" + _existingSigNetwork);
        }
        // Expected sig_node columns, 48 in all.
        final HashMap<String, TableInfo.Column> _columnsSigNode = new HashMap<String, TableInfo.Column>(48);
        _columnsSigNode.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("productVersion", new TableInfo.Column("productVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("manufacturer", new TableInfo.Column("manufacturer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // deviceKey is TEXT, notNull and the primary key. The element tables' foreign keys refer
        // to this column.
        _columnsSigNode.put("deviceKey", new TableInfo.Column("deviceKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("unicast", new TableInfo.Column("unicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("elementCount", new TableInfo.Column("elementCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("timeRole", new TableInfo.Column("timeRole", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("onFadeTimeUnit", new TableInfo.Column("onFadeTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("onFadeTimeSteps", new TableInfo.Column("onFadeTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("offFadeTimeUnit", new TableInfo.Column("offFadeTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("offFadeTimeSteps", new TableInfo.Column("offFadeTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("hardwareVersion", new TableInfo.Column("hardwareVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("proxy", new TableInfo.Column("proxy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("relay", new TableInfo.Column("relay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("identifyEnable", new TableInfo.Column("identifyEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("enOceanMac0", new TableInfo.Column("enOceanMac0", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("enOceanMac1", new TableInfo.Column("enOceanMac1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("enOceanMac2", new TableInfo.Column("enOceanMac2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("enOceanMac3", new TableInfo.Column("enOceanMac3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("switchType", new TableInfo.Column("switchType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("singleA0", new TableInfo.Column("singleA0", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("pressA0", new TableInfo.Column("pressA0", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("pushIndexA0", new TableInfo.Column("pushIndexA0", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("singleA1", new TableInfo.Column("singleA1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("pressA1", new TableInfo.Column("pressA1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("pushIndexA1", new TableInfo.Column("pushIndexA1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("singleB0", new TableInfo.Column("singleB0", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("pressB0", new TableInfo.Column("pressB0", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("pushIndexB0", new TableInfo.Column("pushIndexB0", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("singleB1", new TableInfo.Column("singleB1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("pressB1", new TableInfo.Column("pressB1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("pushIndexB1", new TableInfo.Column("pushIndexB1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("compileTime", new TableInfo.Column("compileTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("editTime", new TableInfo.Column("editTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("daliFadeTimeUnit", new TableInfo.Column("daliFadeTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("daliFadeTimeSteps", new TableInfo.Column("daliFadeTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("busPower", new TableInfo.Column("busPower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isNCS is expected as NOT NULL without a default, unlike the nullable isNCS DEFAULT 1 in
        // ncs_product_info.
        _columnsSigNode.put("isNCS", new TableInfo.Column("isNCS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("subareaPublishAddress", new TableInfo.Column("subareaPublishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("subareaJson", new TableInfo.Column("subareaJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigNode.put("ncsHealthFaultStatus", new TableInfo.Column("ncsHealthFaultStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A single foreign key, from nid to sig_network, with CASCADE both ways.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSigNode = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSigNode.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesSigNode = new HashSet<TableInfo.Index>(1);
        _indicesSigNode.add(new TableInfo.Index("index_sig_node_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoSigNode = new TableInfo("sig_node", _columnsSigNode, _foreignKeysSigNode, _indicesSigNode);
        final TableInfo _existingSigNode = TableInfo.read(_db, "sig_node");
        if (! _infoSigNode.equals(_existingSigNode)) {
          return new RoomOpenHelper.ValidationResult(false, "sig_node(no.nordicsemi.android.meshprovisioner.table.SigNode).\n"
                  + " Expected:\n" + _infoSigNode + "\n"
                  + " Found:\n" + _existingSigNode);
        }
        // Expected sig_publisher shape: four nullable TEXT settings besides image and name.
        final HashMap<String, TableInfo.Column> _columnsSigPublisher = new HashMap<String, TableInfo.Column>(16);
        _columnsSigPublisher.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("publishId", new TableInfo.Column("publishId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("publishAddress", new TableInfo.Column("publishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("publishType", new TableInfo.Column("publishType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("imageType", new TableInfo.Column("imageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("subscriptions", new TableInfo.Column("subscriptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("configId", new TableInfo.Column("configId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("configFlag", new TableInfo.Column("configFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("controlZones", new TableInfo.Column("controlZones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("controlByZones", new TableInfo.Column("controlByZones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("controlPublishAddress", new TableInfo.Column("controlPublishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("corridorSetting", new TableInfo.Column("corridorSetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigPublisher.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSigPublisher = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSigPublisher.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesSigPublisher = new HashSet<TableInfo.Index>(1);
        _indicesSigPublisher.add(new TableInfo.Index("index_sig_publisher_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoSigPublisher = new TableInfo("sig_publisher", _columnsSigPublisher, _foreignKeysSigPublisher, _indicesSigPublisher);
        final TableInfo _existingSigPublisher = TableInfo.read(_db, "sig_publisher");
        if (! _infoSigPublisher.equals(_existingSigPublisher)) {
          return new RoomOpenHelper.ValidationResult(false, "sig_publisher(no.nordicsemi.android.meshprovisioner.table.SigPublisher).\n"
                  + " Expected:\n" + _infoSigPublisher + "\n"
                  + " Found:\n" + _existingSigPublisher);
        }
        // sig_scene's 37 expected columns. lights and timeScenes are its only nullable fields
        // beyond name and image.
        final HashMap<String, TableInfo.Column> _columnsSigScene = new HashMap<String, TableInfo.Column>(37);
        _columnsSigScene.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("sceneId", new TableInfo.Column("sceneId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("sceneType", new TableInfo.Column("sceneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("imageType", new TableInfo.Column("imageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("sensorAddress", new TableInfo.Column("sensorAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("allLighting", new TableInfo.Column("allLighting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("luxOffEnable", new TableInfo.Column("luxOffEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("luxOnEnable", new TableInfo.Column("luxOnEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("curveX1", new TableInfo.Column("curveX1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("curveY1", new TableInfo.Column("curveY1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("curveX2", new TableInfo.Column("curveX2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("curveY2", new TableInfo.Column("curveY2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("luxOffValue", new TableInfo.Column("luxOffValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("luxConfigEndTime", new TableInfo.Column("luxConfigEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("lux", new TableInfo.Column("lux", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("luxMax", new TableInfo.Column("luxMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("luxMin", new TableInfo.Column("luxMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("deltaLux", new TableInfo.Column("deltaLux", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("speedTimeUnit", new TableInfo.Column("speedTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("speedTimeSteps", new TableInfo.Column("speedTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("offDelayTimeUnit", new TableInfo.Column("offDelayTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("offDelayTimeSteps", new TableInfo.Column("offDelayTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("onDelayTimeUnit", new TableInfo.Column("onDelayTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("onDelayTimeSteps", new TableInfo.Column("onDelayTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("rhythmId", new TableInfo.Column("rhythmId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("rhythmId2", new TableInfo.Column("rhythmId2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("lights", new TableInfo.Column("lights", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("timeScenes", new TableInfo.Column("timeScenes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("reload", new TableInfo.Column("reload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("restart", new TableInfo.Column("restart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("sensorPriority", new TableInfo.Column("sensorPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("sceneHide", new TableInfo.Column("sceneHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("needBindGroup", new TableInfo.Column("needBindGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigScene.put("groupAddress", new TableInfo.Column("groupAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSigScene = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSigScene.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesSigScene = new HashSet<TableInfo.Index>(2);
        // The true flag marks the sceneId index as unique. read reports uniqueness, so a plain
        // index under this name would not match.
        _indicesSigScene.add(new TableInfo.Index("index_sig_scene_sceneId", true, Arrays.asList("sceneId"), Arrays.asList("ASC")));
        _indicesSigScene.add(new TableInfo.Index("index_sig_scene_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoSigScene = new TableInfo("sig_scene", _columnsSigScene, _foreignKeysSigScene, _indicesSigScene);
        final TableInfo _existingSigScene = TableInfo.read(_db, "sig_scene");
        if (! _infoSigScene.equals(_existingSigScene)) {
          return new RoomOpenHelper.ValidationResult(false, "sig_scene(no.nordicsemi.android.meshprovisioner.table.SigScene).\n"
                  + " Expected:\n" + _infoSigScene + "\n"
                  + " Found:\n" + _existingSigScene);
        }
        // Every schedule field except name is expected as notNull.
        final HashMap<String, TableInfo.Column> _columnsSigSchedule = new HashMap<String, TableInfo.Column>(21);
        _columnsSigSchedule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("scheduleType", new TableInfo.Column("scheduleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("scheduleId", new TableInfo.Column("scheduleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("sceneNumber", new TableInfo.Column("sceneNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("isWeek", new TableInfo.Column("isWeek", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("transitionTimeSteps", new TableInfo.Column("transitionTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("transitionTimeUnit", new TableInfo.Column("transitionTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("second", new TableInfo.Column("second", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("dayOfWeek", new TableInfo.Column("dayOfWeek", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("sensorEnable", new TableInfo.Column("sensorEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("sunType", new TableInfo.Column("sunType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigSchedule.put("sunDirection", new TableInfo.Column("sunDirection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSigSchedule = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSigSchedule.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesSigSchedule = new HashSet<TableInfo.Index>(1);
        _indicesSigSchedule.add(new TableInfo.Index("index_sig_schedule_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoSigSchedule = new TableInfo("sig_schedule", _columnsSigSchedule, _foreignKeysSigSchedule, _indicesSigSchedule);
        final TableInfo _existingSigSchedule = TableInfo.read(_db, "sig_schedule");
        if (! _infoSigSchedule.equals(_existingSigSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "sig_schedule(no.nordicsemi.android.meshprovisioner.table.SigSchedule).\n"
                  + " Expected:\n" + _infoSigSchedule + "\n"
                  + " Found:\n" + _existingSigSchedule);
        }
        // The values column is named here as a plain string; quoting matters only inside SQL text.
        final HashMap<String, TableInfo.Column> _columnsSigThythm = new HashMap<String, TableInfo.Column>(9);
        _columnsSigThythm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigThythm.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigThythm.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigThythm.put("sceneId", new TableInfo.Column("sceneId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigThythm.put("rhythmId", new TableInfo.Column("rhythmId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigThythm.put("pointType", new TableInfo.Column("pointType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigThythm.put("transitionEffect", new TableInfo.Column("transitionEffect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigThythm.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigThythm.put("values", new TableInfo.Column("values", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, even though nid and sceneId are indexed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSigThythm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSigThythm = new HashSet<TableInfo.Index>(2);
        _indicesSigThythm.add(new TableInfo.Index("index_sig_thythm_sceneId", false, Arrays.asList("sceneId"), Arrays.asList("ASC")));
        _indicesSigThythm.add(new TableInfo.Index("index_sig_thythm_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoSigThythm = new TableInfo("sig_thythm", _columnsSigThythm, _foreignKeysSigThythm, _indicesSigThythm);
        final TableInfo _existingSigThythm = TableInfo.read(_db, "sig_thythm");
        if (! _infoSigThythm.equals(_existingSigThythm)) {
          return new RoomOpenHelper.ValidationResult(false, "sig_thythm(no.nordicsemi.android.meshprovisioner.table.SigThythm).\n"
                  + " Expected:\n" + _infoSigThythm + "\n"
                  + " Found:\n" + _existingSigThythm);
        }
        // email is the TEXT primary key at position 1. name, password and token are nullable.
        final HashMap<String, TableInfo.Column> _columnsSigUser = new HashMap<String, TableInfo.Column>(6);
        _columnsSigUser.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigUser.put("identifyCount", new TableInfo.Column("identifyCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSigUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSigUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSigUser = new TableInfo("sig_user", _columnsSigUser, _foreignKeysSigUser, _indicesSigUser);
        final TableInfo _existingSigUser = TableInfo.read(_db, "sig_user");
        if (! _infoSigUser.equals(_existingSigUser)) {
          return new RoomOpenHelper.ValidationResult(false, "sig_user(no.nordicsemi.android.meshprovisioner.table.SigUser).\n"
                  + " Expected:\n" + _infoSigUser + "\n"
                  + " Found:\n" + _existingSigUser);
        }
        // Expected http_upload shape: operationData is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsHttpUpload = new HashMap<String, TableInfo.Column>(7);
        _columnsHttpUpload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpUpload.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpUpload.put("objectType", new TableInfo.Column("objectType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpUpload.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpUpload.put("operationType", new TableInfo.Column("operationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpUpload.put("operationTime", new TableInfo.Column("operationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHttpUpload.put("operationData", new TableInfo.Column("operationData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A single cascading foreign key to sig_network by nid.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHttpUpload = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHttpUpload.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesHttpUpload = new HashSet<TableInfo.Index>(1);
        _indicesHttpUpload.add(new TableInfo.Index("index_http_upload_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoHttpUpload = new TableInfo("http_upload", _columnsHttpUpload, _foreignKeysHttpUpload, _indicesHttpUpload);
        final TableInfo _existingHttpUpload = TableInfo.read(_db, "http_upload");
        if (! _infoHttpUpload.equals(_existingHttpUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "http_upload(no.nordicsemi.android.meshprovisioner.table.HttpUpload).\n"
                  + " Expected:\n" + _infoHttpUpload + "\n"
                  + " Found:\n" + _existingHttpUpload);
        }
        // bp_element's 38 expected columns, including the six scene slots.
        final HashMap<String, TableInfo.Column> _columnsBpElement = new HashMap<String, TableInfo.Column>(38);
        _columnsBpElement.put("panelType", new TableInfo.Column("panelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("onOffPublishAddress", new TableInfo.Column("onOffPublishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("levelPublishAddress", new TableInfo.Column("levelPublishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("scenePublishAddress", new TableInfo.Column("scenePublishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("onFadeTimeUnit", new TableInfo.Column("onFadeTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("onFadeTimeSteps", new TableInfo.Column("onFadeTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("offFadeTimeUnit", new TableInfo.Column("offFadeTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("offFadeTimeSteps", new TableInfo.Column("offFadeTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("levelType", new TableInfo.Column("levelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("deltaLevelTimeUnit", new TableInfo.Column("deltaLevelTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("deltaLevelTimeSteps", new TableInfo.Column("deltaLevelTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("deltaLevel", new TableInfo.Column("deltaLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("cctType", new TableInfo.Column("cctType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("deltaCCTTimeUnit", new TableInfo.Column("deltaCCTTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("deltaCCTTimeSteps", new TableInfo.Column("deltaCCTTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("deltaCCT", new TableInfo.Column("deltaCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("sceneFadeTimeUnit", new TableInfo.Column("sceneFadeTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("sceneFadeTimeSteps", new TableInfo.Column("sceneFadeTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("sceneCtrl", new TableInfo.Column("sceneCtrl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("scene1", new TableInfo.Column("scene1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("scene2", new TableInfo.Column("scene2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("scene3", new TableInfo.Column("scene3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("scene4", new TableInfo.Column("scene4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("scene5", new TableInfo.Column("scene5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("scene6", new TableInfo.Column("scene6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("voiceFlag", new TableInfo.Column("voiceFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("vibrate", new TableInfo.Column("vibrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("onOffType", new TableInfo.Column("onOffType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("quitCleanTime", new TableInfo.Column("quitCleanTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("manualPublishAddress", new TableInfo.Column("manualPublishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("deviceKey", new TableInfo.Column("deviceKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("unicast", new TableInfo.Column("unicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("mainUnicast", new TableInfo.Column("mainUnicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpElement.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The same pair of CASCADE foreign keys as the other element tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBpElement = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysBpElement.add(new TableInfo.ForeignKey("sig_node", "CASCADE", "CASCADE", Arrays.asList("deviceKey"), Arrays.asList("deviceKey")));
        _foreignKeysBpElement.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesBpElement = new HashSet<TableInfo.Index>(2);
        _indicesBpElement.add(new TableInfo.Index("index_bp_element_deviceKey", false, Arrays.asList("deviceKey"), Arrays.asList("ASC")));
        _indicesBpElement.add(new TableInfo.Index("index_bp_element_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoBpElement = new TableInfo("bp_element", _columnsBpElement, _foreignKeysBpElement, _indicesBpElement);
        final TableInfo _existingBpElement = TableInfo.read(_db, "bp_element");
        if (! _infoBpElement.equals(_existingBpElement)) {
          return new RoomOpenHelper.ValidationResult(false, "bp_element(no.nordicsemi.android.meshprovisioner.table.SigBpElement).\n"
                  + " Expected:\n" + _infoBpElement + "\n"
                  + " Found:\n" + _existingBpElement);
        }
        // Seven expected columns for en_ocean. name and privateKey are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsEnOcean = new HashMap<String, TableInfo.Column>(7);
        _columnsEnOcean.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnOcean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnOcean.put("privateKey", new TableInfo.Column("privateKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // macAddress holds the key position here, not an id column.
        _columnsEnOcean.put("macAddress", new TableInfo.Column("macAddress", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnOcean.put("nodeUnicast", new TableInfo.Column("nodeUnicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnOcean.put("nodeIndex", new TableInfo.Column("nodeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnOcean.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnOcean = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEnOcean.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesEnOcean = new HashSet<TableInfo.Index>(1);
        _indicesEnOcean.add(new TableInfo.Index("index_en_ocean_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoEnOcean = new TableInfo("en_ocean", _columnsEnOcean, _foreignKeysEnOcean, _indicesEnOcean);
        final TableInfo _existingEnOcean = TableInfo.read(_db, "en_ocean");
        if (! _infoEnOcean.equals(_existingEnOcean)) {
          return new RoomOpenHelper.ValidationResult(false, "en_ocean(no.nordicsemi.android.meshprovisioner.table.EnOcean).\n"
                  + " Expected:\n" + _infoEnOcean + "\n"
                  + " Found:\n" + _existingEnOcean);
        }
        // profileId is the key at position 1. uid and nid are ordinary notNull integers.
        final HashMap<String, TableInfo.Column> _columnsSigProfile = new HashMap<String, TableInfo.Column>(6);
        _columnsSigProfile.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigProfile.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigProfile.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigProfile.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigProfile.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices expected for sig_profile.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSigProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSigProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSigProfile = new TableInfo("sig_profile", _columnsSigProfile, _foreignKeysSigProfile, _indicesSigProfile);
        final TableInfo _existingSigProfile = TableInfo.read(_db, "sig_profile");
        if (! _infoSigProfile.equals(_existingSigProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "sig_profile(no.nordicsemi.android.meshprovisioner.table.SigProfile).\n"
                  + " Expected:\n" + _infoSigProfile + "\n"
                  + " Found:\n" + _existingSigProfile);
        }
        // emergency_element's expected columns. All of its own fields are notNull integers.
        final HashMap<String, TableInfo.Column> _columnsEmergencyElement = new HashMap<String, TableInfo.Column>(30);
        _columnsEmergencyElement.put("currentMode", new TableInfo.Column("currentMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("currentPowerStatus", new TableInfo.Column("currentPowerStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("currentEmergencyStatus", new TableInfo.Column("currentEmergencyStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("selfCheckMonth", new TableInfo.Column("selfCheckMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("selfCheckMinute", new TableInfo.Column("selfCheckMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("beginYearCheckType", new TableInfo.Column("beginYearCheckType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("dischargeType", new TableInfo.Column("dischargeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("endYearCheckType", new TableInfo.Column("endYearCheckType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("extendEmergencyTime", new TableInfo.Column("extendEmergencyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("extendEmergencyRemainTime", new TableInfo.Column("extendEmergencyRemainTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("forbidTime", new TableInfo.Column("forbidTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("forbidRemainTime", new TableInfo.Column("forbidRemainTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("emergencyType", new TableInfo.Column("emergencyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("nextLogIndex", new TableInfo.Column("nextLogIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("recentFaultTime", new TableInfo.Column("recentFaultTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("endMonthCheckTime", new TableInfo.Column("endMonthCheckTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("driverType", new TableInfo.Column("driverType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("startFunctionTestTime", new TableInfo.Column("startFunctionTestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("startDurationTestTime", new TableInfo.Column("startDurationTestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("functionTestInterval", new TableInfo.Column("functionTestInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("durationTestInterval", new TableInfo.Column("durationTestInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("maxTestDelay", new TableInfo.Column("maxTestDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("deviceKey", new TableInfo.Column("deviceKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("unicast", new TableInfo.Column("unicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("mainUnicast", new TableInfo.Column("mainUnicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyElement.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both CASCADE foreign keys must be present for the table to match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmergencyElement = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysEmergencyElement.add(new TableInfo.ForeignKey("sig_node", "CASCADE", "CASCADE", Arrays.asList("deviceKey"), Arrays.asList("deviceKey")));
        _foreignKeysEmergencyElement.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesEmergencyElement = new HashSet<TableInfo.Index>(2);
        _indicesEmergencyElement.add(new TableInfo.Index("index_emergency_element_deviceKey", false, Arrays.asList("deviceKey"), Arrays.asList("ASC")));
        _indicesEmergencyElement.add(new TableInfo.Index("index_emergency_element_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoEmergencyElement = new TableInfo("emergency_element", _columnsEmergencyElement, _foreignKeysEmergencyElement, _indicesEmergencyElement);
        final TableInfo _existingEmergencyElement = TableInfo.read(_db, "emergency_element");
        if (! _infoEmergencyElement.equals(_existingEmergencyElement)) {
          return new RoomOpenHelper.ValidationResult(false, "emergency_element(no.nordicsemi.android.meshprovisioner.table.EmergencyElement).\n"
                  + " Expected:\n" + _infoEmergencyElement + "\n"
                  + " Found:\n" + _existingEmergencyElement);
        }
        // Eleven expected fault_log columns; only remark is nullable.
        final HashMap<String, TableInfo.Column> _columnsFaultLog = new HashMap<String, TableInfo.Column>(11);
        _columnsFaultLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultLog.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultLog.put("unicast", new TableInfo.Column("unicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultLog.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultLog.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultLog.put("logId", new TableInfo.Column("logId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultLog.put("isClosed", new TableInfo.Column("isClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultLog.put("logIndex", new TableInfo.Column("logIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultLog.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultLog.put("timeZone", new TableInfo.Column("timeZone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaultLog.put("objectIdType", new TableInfo.Column("objectIdType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaultLog = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFaultLog.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesFaultLog = new HashSet<TableInfo.Index>(1);
        _indicesFaultLog.add(new TableInfo.Index("index_fault_log_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoFaultLog = new TableInfo("fault_log", _columnsFaultLog, _foreignKeysFaultLog, _indicesFaultLog);
        final TableInfo _existingFaultLog = TableInfo.read(_db, "fault_log");
        if (! _infoFaultLog.equals(_existingFaultLog)) {
          return new RoomOpenHelper.ValidationResult(false, "fault_log(no.nordicsemi.android.meshprovisioner.table.FaultLog).\n"
                  + " Expected:\n" + _infoFaultLog + "\n"
                  + " Found:\n" + _existingFaultLog);
        }
        // Nine expected user_project columns.
        final HashMap<String, TableInfo.Column> _columnsUserProject = new HashMap<String, TableInfo.Column>(9);
        // id is the key at position 1 and is notNull.
        _columnsUserProject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProject.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProject.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProject.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProject.put("chartImage", new TableInfo.Column("chartImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProject.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProject.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProject.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserProject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserProject = new TableInfo("user_project", _columnsUserProject, _foreignKeysUserProject, _indicesUserProject);
        final TableInfo _existingUserProject = TableInfo.read(_db, "user_project");
        if (! _infoUserProject.equals(_existingUserProject)) {
          return new RoomOpenHelper.ValidationResult(false, "user_project(no.nordicsemi.android.meshprovisioner.table.UserProject).\n"
                  + " Expected:\n" + _infoUserProject + "\n"
                  + " Found:\n" + _existingUserProject);
        }
        // config_file's expected columns, with configId as the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsConfigFile = new HashMap<String, TableInfo.Column>(89);
        _columnsConfigFile.put("configId", new TableInfo.Column("configId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("configType", new TableInfo.Column("configType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("isTemplate", new TableInfo.Column("isTemplate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // nid is expected as nullable TEXT, so an INTEGER nid column in the file would not match.
        _columnsConfigFile.put("nid", new TableInfo.Column("nid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("staircaseScenes", new TableInfo.Column("staircaseScenes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("publishAddress", new TableInfo.Column("publishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("hasMotionSensor", new TableInfo.Column("hasMotionSensor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("hasLuxSensor", new TableInfo.Column("hasLuxSensor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("sceneType", new TableInfo.Column("sceneType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t1Lightness", new TableInfo.Column("t1Lightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t1CCT", new TableInfo.Column("t1CCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t2Lightness", new TableInfo.Column("t2Lightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t2CCT", new TableInfo.Column("t2CCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t1SafeLightness", new TableInfo.Column("t1SafeLightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t1SafeCCT", new TableInfo.Column("t1SafeCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("sensorAddress", new TableInfo.Column("sensorAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("sensorPriority", new TableInfo.Column("sensorPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("allLighting", new TableInfo.Column("allLighting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("luxOffEnable", new TableInfo.Column("luxOffEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("luxOnEnable", new TableInfo.Column("luxOnEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("curveX1", new TableInfo.Column("curveX1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("curveX2", new TableInfo.Column("curveX2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("curveY1", new TableInfo.Column("curveY1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("curveY2", new TableInfo.Column("curveY2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("luxOffValue", new TableInfo.Column("luxOffValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("lux", new TableInfo.Column("lux", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("luxMax", new TableInfo.Column("luxMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("luxMin", new TableInfo.Column("luxMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("deltaLux", new TableInfo.Column("deltaLux", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("offDelayTimeUnit", new TableInfo.Column("offDelayTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("offDelayTimeSteps", new TableInfo.Column("offDelayTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("onDelayTimeUnit", new TableInfo.Column("onDelayTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("onDelayTimeSteps", new TableInfo.Column("onDelayTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("speedTimeUnit", new TableInfo.Column("speedTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("speedTimeSteps", new TableInfo.Column("speedTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("cctRhythm", new TableInfo.Column("cctRhythm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("lightnessRhythm", new TableInfo.Column("lightnessRhythm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("luxRhythm", new TableInfo.Column("luxRhythm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t1FadeOnTimeUnit", new TableInfo.Column("t1FadeOnTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t1FadeOnTimeSteps", new TableInfo.Column("t1FadeOnTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t1TimeUnit", new TableInfo.Column("t1TimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t1TimeSteps", new TableInfo.Column("t1TimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t1FadeOffTimeUnit", new TableInfo.Column("t1FadeOffTimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t1FadeOffTimeSteps", new TableInfo.Column("t1FadeOffTimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t2TimeUnit", new TableInfo.Column("t2TimeUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("t2TimeSteps", new TableInfo.Column("t2TimeSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("autoType", new TableInfo.Column("autoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("manualClear", new TableInfo.Column("manualClear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("activeType", new TableInfo.Column("activeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("hfRange", new TableInfo.Column("hfRange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("corridorEnable", new TableInfo.Column("corridorEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("safeLightingEnable", new TableInfo.Column("safeLightingEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("hasCCT", new TableInfo.Column("hasCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("isLinear", new TableInfo.Column("isLinear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("loadTypeTail", new TableInfo.Column("loadTypeTail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("loadType10V", new TableInfo.Column("loadType10V", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("loadTypeDali", new TableInfo.Column("loadTypeDali", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("maxLightness", new TableInfo.Column("maxLightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("minLightness", new TableInfo.Column("minLightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("maxCCT", new TableInfo.Column("maxCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("minCCT", new TableInfo.Column("minCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("powerOnStatus", new TableInfo.Column("powerOnStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("powerOnLightness", new TableInfo.Column("powerOnLightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("powerOnCCT", new TableInfo.Column("powerOnCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("clearManualType", new TableInfo.Column("clearManualType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("clearManualEndAction", new TableInfo.Column("clearManualEndAction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("clearManualEndTime", new TableInfo.Column("clearManualEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("standardDaliDim", new TableInfo.Column("standardDaliDim", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("enableEmergency", new TableInfo.Column("enableEmergency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("selfCheckMonth", new TableInfo.Column("selfCheckMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("selfCheckMinute", new TableInfo.Column("selfCheckMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("beginYearCheckType", new TableInfo.Column("beginYearCheckType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("endYearCheckType", new TableInfo.Column("endYearCheckType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("dischargeType", new TableInfo.Column("dischargeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("extendEmergencyTime", new TableInfo.Column("extendEmergencyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("enableDaliEmergency", new TableInfo.Column("enableDaliEmergency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("startFunctionTestTime", new TableInfo.Column("startFunctionTestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("startDurationTestTime", new TableInfo.Column("startDurationTestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("functionTestInterval", new TableInfo.Column("functionTestInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("durationTestInterval", new TableInfo.Column("durationTestInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("maxTestDelay", new TableInfo.Column("maxTestDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("extendDaliEmergencyTime", new TableInfo.Column("extendDaliEmergencyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("emergencySelfTestTimes", new TableInfo.Column("emergencySelfTestTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices, matching the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigFile = new TableInfo("config_file", _columnsConfigFile, _foreignKeysConfigFile, _indicesConfigFile);
        final TableInfo _existingConfigFile = TableInfo.read(_db, "config_file");
        if (! _infoConfigFile.equals(_existingConfigFile)) {
          return new RoomOpenHelper.ValidationResult(false, "config_file(no.nordicsemi.android.meshprovisioner.table.ConfigFile).\n"
                  + " Expected:\n" + _infoConfigFile + "\n"
                  + " Found:\n" + _existingConfigFile);
        }
        // Seven expected columns for update_thermodynamics, all notNull.
        final HashMap<String, TableInfo.Column> _columnsUpdateThermodynamics = new HashMap<String, TableInfo.Column>(7);
        _columnsUpdateThermodynamics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateThermodynamics.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateThermodynamics.put("unicast", new TableInfo.Column("unicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateThermodynamics.put("thermodynamics", new TableInfo.Column("thermodynamics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateThermodynamics.put("timeZone", new TableInfo.Column("timeZone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateThermodynamics.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateThermodynamics.put("diagnosisId", new TableInfo.Column("diagnosisId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateThermodynamics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateThermodynamics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateThermodynamics = new TableInfo("update_thermodynamics", _columnsUpdateThermodynamics, _foreignKeysUpdateThermodynamics, _indicesUpdateThermodynamics);
        final TableInfo _existingUpdateThermodynamics = TableInfo.read(_db, "update_thermodynamics");
        if (! _infoUpdateThermodynamics.equals(_existingUpdateThermodynamics)) {
          return new RoomOpenHelper.ValidationResult(false, "update_thermodynamics(no.nordicsemi.android.meshprovisioner.table.UpdateThermodynamics).\n"
                  + " Expected:\n" + _infoUpdateThermodynamics + "\n"
                  + " Found:\n" + _existingUpdateThermodynamics);
        }
        // Six expected columns for update_light_consume, all notNull.
        final HashMap<String, TableInfo.Column> _columnsUpdateLightConsume = new HashMap<String, TableInfo.Column>(6);
        _columnsUpdateLightConsume.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateLightConsume.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateLightConsume.put("unicast", new TableInfo.Column("unicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateLightConsume.put("powerConsume", new TableInfo.Column("powerConsume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateLightConsume.put("timeZone", new TableInfo.Column("timeZone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateLightConsume.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateLightConsume = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateLightConsume = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateLightConsume = new TableInfo("update_light_consume", _columnsUpdateLightConsume, _foreignKeysUpdateLightConsume, _indicesUpdateLightConsume);
        final TableInfo _existingUpdateLightConsume = TableInfo.read(_db, "update_light_consume");
        if (! _infoUpdateLightConsume.equals(_existingUpdateLightConsume)) {
          return new RoomOpenHelper.ValidationResult(false, "update_light_consume(no.nordicsemi.android.meshprovisioner.table.UpdateLightConsume).\n"
                  + " Expected:\n" + _infoUpdateLightConsume + "\n"
                  + " Found:\n" + _existingUpdateLightConsume);
        }
        // dali_bank's expected columns. Only the six TEXT fields are nullable.
        final HashMap<String, TableInfo.Column> _columnsDaliBank = new HashMap<String, TableInfo.Column>(95);
        _columnsDaliBank.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("unicast", new TableInfo.Column("unicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("d4iAddress", new TableInfo.Column("d4iAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("timeZone", new TableInfo.Column("timeZone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("invalid", new TableInfo.Column("invalid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("typeArray", new TableInfo.Column("typeArray", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("controlGearFailure", new TableInfo.Column("controlGearFailure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lampFailure", new TableInfo.Column("lampFailure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lampOn", new TableInfo.Column("lampOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("limitError", new TableInfo.Column("limitError", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("fadeRunning", new TableInfo.Column("fadeRunning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("resetState", new TableInfo.Column("resetState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("missingShortAddress", new TableInfo.Column("missingShortAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("externalPowerInterruption", new TableInfo.Column("externalPowerInterruption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gtin", new TableInfo.Column("gtin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("identifyNumber", new TableInfo.Column("identifyNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("contentFormatID", new TableInfo.Column("contentFormatID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("yearManufacture", new TableInfo.Column("yearManufacture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("weekManufacture", new TableInfo.Column("weekManufacture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("inputPower", new TableInfo.Column("inputPower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("minDimPower", new TableInfo.Column("minDimPower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("minMainsVoltage", new TableInfo.Column("minMainsVoltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("maxMainsVoltage", new TableInfo.Column("maxMainsVoltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("outputLumen", new TableInfo.Column("outputLumen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("cri", new TableInfo.Column("cri", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("cct", new TableInfo.Column("cct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightDistributionType", new TableInfo.Column("lightDistributionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("luminaireColor", new TableInfo.Column("luminaireColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("luminaireIdentify", new TableInfo.Column("luminaireIdentify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("manufactureSpecific", new TableInfo.Column("manufactureSpecific", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("version201", new TableInfo.Column("version201", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("currentBusIntegrated", new TableInfo.Column("currentBusIntegrated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("currentBusIntegratedMax", new TableInfo.Column("currentBusIntegratedMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("powerBusStatus", new TableInfo.Column("powerBusStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("version202", new TableInfo.Column("version202", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("scaleFactorForActiveEnergy", new TableInfo.Column("scaleFactorForActiveEnergy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("activeEnergy", new TableInfo.Column("activeEnergy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("scaleFactorForActivePower", new TableInfo.Column("scaleFactorForActivePower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("activePower", new TableInfo.Column("activePower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("version203", new TableInfo.Column("version203", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("scaleFactorForApparentEnergy", new TableInfo.Column("scaleFactorForApparentEnergy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("apparentEnergy", new TableInfo.Column("apparentEnergy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("scaleFactorForApparentPower", new TableInfo.Column("scaleFactorForApparentPower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("apparentPower", new TableInfo.Column("apparentPower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("version204", new TableInfo.Column("version204", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("scaleFactorForLoadSideEnergy", new TableInfo.Column("scaleFactorForLoadSideEnergy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("loadSideEnergy", new TableInfo.Column("loadSideEnergy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("scaleFactorForLoadSidePower", new TableInfo.Column("scaleFactorForLoadSidePower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("loadSidePower", new TableInfo.Column("loadSidePower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("version205", new TableInfo.Column("version205", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearOperatingTime", new TableInfo.Column("gearOperatingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearStartCounter", new TableInfo.Column("gearStartCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearExternalVoltage", new TableInfo.Column("gearExternalVoltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearExternalVoltageFrequency", new TableInfo.Column("gearExternalVoltageFrequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearPowerFactor", new TableInfo.Column("gearPowerFactor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearOverallFailureCondition", new TableInfo.Column("gearOverallFailureCondition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearOverallFailureConditionCounter", new TableInfo.Column("gearOverallFailureConditionCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearExternalUnderVoltage", new TableInfo.Column("gearExternalUnderVoltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearExternalUnderVoltageCounter", new TableInfo.Column("gearExternalUnderVoltageCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearExternalOverVoltage", new TableInfo.Column("gearExternalOverVoltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearExternalOverVoltageCounter", new TableInfo.Column("gearExternalOverVoltageCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearOutputPowerLimitation", new TableInfo.Column("gearOutputPowerLimitation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearOutputPowerLimitationCounter", new TableInfo.Column("gearOutputPowerLimitationCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearThermalDerating", new TableInfo.Column("gearThermalDerating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearThermalDeratingCounter", new TableInfo.Column("gearThermalDeratingCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearThermalShutdown", new TableInfo.Column("gearThermalShutdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearThermalShutdownCounter", new TableInfo.Column("gearThermalShutdownCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearTemperature", new TableInfo.Column("gearTemperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearOutputCurrentPercent", new TableInfo.Column("gearOutputCurrentPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("version206", new TableInfo.Column("version206", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceStartCounterResettable", new TableInfo.Column("lightSourceStartCounterResettable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceStartCounter", new TableInfo.Column("lightSourceStartCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceOnTimeResettable", new TableInfo.Column("lightSourceOnTimeResettable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceOnTime", new TableInfo.Column("lightSourceOnTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceVoltage", new TableInfo.Column("lightSourceVoltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceCurrent", new TableInfo.Column("lightSourceCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceOverallFailureCondition", new TableInfo.Column("lightSourceOverallFailureCondition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceOverallFailureConditionCounter", new TableInfo.Column("lightSourceOverallFailureConditionCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceShortCircuit", new TableInfo.Column("lightSourceShortCircuit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceShortCircuitCounter", new TableInfo.Column("lightSourceShortCircuitCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceOpenCircuit", new TableInfo.Column("lightSourceOpenCircuit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceOpenCircuitCounter", new TableInfo.Column("lightSourceOpenCircuitCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceThermalDerating", new TableInfo.Column("lightSourceThermalDerating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceThermalDeratingCounter", new TableInfo.Column("lightSourceThermalDeratingCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceThermalShutdown", new TableInfo.Column("lightSourceThermalShutdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceThermalShutdownCounter", new TableInfo.Column("lightSourceThermalShutdownCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("lightSourceTemperature", new TableInfo.Column("lightSourceTemperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("version207", new TableInfo.Column("version207", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("ratedLifeOfLuminaire", new TableInfo.Column("ratedLifeOfLuminaire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("gearReferenceTemperature", new TableInfo.Column("gearReferenceTemperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDaliBank.put("ratedLightSourceStarts", new TableInfo.Column("ratedLightSourceStarts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A single cascading foreign key to sig_network.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDaliBank = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDaliBank.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesDaliBank = new HashSet<TableInfo.Index>(1);
        _indicesDaliBank.add(new TableInfo.Index("index_dali_bank_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoDaliBank = new TableInfo("dali_bank", _columnsDaliBank, _foreignKeysDaliBank, _indicesDaliBank);
        final TableInfo _existingDaliBank = TableInfo.read(_db, "dali_bank");
        if (! _infoDaliBank.equals(_existingDaliBank)) {
          return new RoomOpenHelper.ValidationResult(false, "dali_bank(no.nordicsemi.android.meshprovisioner.table.DaliBank).\n"
                  + " Expected:\n" + _infoDaliBank + "\n"
                  + " Found:\n" + _existingDaliBank);
        }
        // Nine expected gateway_fun_settings columns. mac and groupList are nullable.
        final HashMap<String, TableInfo.Column> _columnsGatewayFunSettings = new HashMap<String, TableInfo.Column>(9);
        _columnsGatewayFunSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGatewayFunSettings.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGatewayFunSettings.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGatewayFunSettings.put("funType", new TableInfo.Column("funType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGatewayFunSettings.put("isActivate", new TableInfo.Column("isActivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGatewayFunSettings.put("priorityNum", new TableInfo.Column("priorityNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGatewayFunSettings.put("intervalTime", new TableInfo.Column("intervalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGatewayFunSettings.put("startMinute", new TableInfo.Column("startMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGatewayFunSettings.put("groupList", new TableInfo.Column("groupList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGatewayFunSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGatewayFunSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGatewayFunSettings = new TableInfo("gateway_fun_settings", _columnsGatewayFunSettings, _foreignKeysGatewayFunSettings, _indicesGatewayFunSettings);
        final TableInfo _existingGatewayFunSettings = TableInfo.read(_db, "gateway_fun_settings");
        if (! _infoGatewayFunSettings.equals(_existingGatewayFunSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "gateway_fun_settings(no.nordicsemi.android.meshprovisioner.table.GatewayFunSettings).\n"
                  + " Expected:\n" + _infoGatewayFunSettings + "\n"
                  + " Found:\n" + _existingGatewayFunSettings);
        }
        // sig_ocean_lux's expected columns, including its REAL measurements.
        final HashMap<String, TableInfo.Column> _columnsSigOceanLux = new HashMap<String, TableInfo.Column>(22);
        _columnsSigOceanLux.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("nodeUnicast", new TableInfo.Column("nodeUnicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("privateKey", new TableInfo.Column("privateKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("macAddress", new TableInfo.Column("macAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("latestUpdateTime", new TableInfo.Column("latestUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("publishAddress", new TableInfo.Column("publishAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("sendInterval", new TableInfo.Column("sendInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("ledInterval", new TableInfo.Column("ledInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL type for the battery level. A column that reads back with INTEGER affinity would
        // not match.
        _columnsSigOceanLux.put("batteryLevel", new TableInfo.Column("batteryLevel", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("batteryVoltage", new TableInfo.Column("batteryVoltage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("luxForEye", new TableInfo.Column("luxForEye", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("luxForEnergy", new TableInfo.Column("luxForEnergy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("humidity", new TableInfo.Column("humidity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("magnetContact", new TableInfo.Column("magnetContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("accelerateStatus", new TableInfo.Column("accelerateStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("accelerateX", new TableInfo.Column("accelerateX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("accelerateY", new TableInfo.Column("accelerateY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigOceanLux.put("accelerateZ", new TableInfo.Column("accelerateZ", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSigOceanLux = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSigOceanLux.add(new TableInfo.ForeignKey("sig_network", "CASCADE", "CASCADE", Arrays.asList("nid"), Arrays.asList("nid")));
        final HashSet<TableInfo.Index> _indicesSigOceanLux = new HashSet<TableInfo.Index>(1);
        _indicesSigOceanLux.add(new TableInfo.Index("index_sig_ocean_lux_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        final TableInfo _infoSigOceanLux = new TableInfo("sig_ocean_lux", _columnsSigOceanLux, _foreignKeysSigOceanLux, _indicesSigOceanLux);
        final TableInfo _existingSigOceanLux = TableInfo.read(_db, "sig_ocean_lux");
        if (! _infoSigOceanLux.equals(_existingSigOceanLux)) {
          return new RoomOpenHelper.ValidationResult(false, "sig_ocean_lux(no.nordicsemi.android.meshprovisioner.table.SigOceanLux).\n"
                  + " Expected:\n" + _infoSigOceanLux + "\n"
                  + " Found:\n" + _existingSigOceanLux);
        }
        // Fourteen expected centre_screen_settings columns, with no nid.
        final HashMap<String, TableInfo.Column> _columnsCentreScreenSettings = new HashMap<String, TableInfo.Column>(14);
        _columnsCentreScreenSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentreScreenSettings.put("screenType", new TableInfo.Column("screenType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentreScreenSettings.put("topButtonSpeed", new TableInfo.Column("topButtonSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentreScreenSettings.put("bottomButtonSpeed", new TableInfo.Column("bottomButtonSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentreScreenSettings.put("topControlObject", new TableInfo.Column("topControlObject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentreScreenSettings.put("bottomControlObject", new TableInfo.Column("bottomControlObject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentreScreenSettings.put("topIsCCT", new TableInfo.Column("topIsCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentreScreenSettings.put("bottomIsCCT", new TableInfo.Column("bottomIsCCT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentreScreenSettings.put("privateKey", new TableInfo.Column("privateKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sensorAddress is expected as nullable TEXT, not INTEGER.
        _columnsCentreScreenSettings.put("sensorAddress", new TableInfo.Column("sensorAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentreScreenSettings.put("screenTime", new TableInfo.Column("screenTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentreScreenSettings.put("gatewayFunction", new TableInfo.Column("gatewayFunction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentreScreenSettings.put("lockScreenEnabled", new TableInfo.Column("lockScreenEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentreScreenSettings.put("lockScreenPsd", new TableInfo.Column("lockScreenPsd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCentreScreenSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCentreScreenSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCentreScreenSettings = new TableInfo("centre_screen_settings", _columnsCentreScreenSettings, _foreignKeysCentreScreenSettings, _indicesCentreScreenSettings);
        final TableInfo _existingCentreScreenSettings = TableInfo.read(_db, "centre_screen_settings");
        if (! _infoCentreScreenSettings.equals(_existingCentreScreenSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "centre_screen_settings(no.nordicsemi.android.meshprovisioner.table.CentreScreenSettings).\n"
                  + " Expected:\n" + _infoCentreScreenSettings + "\n"
                  + " Found:\n" + _existingCentreScreenSettings);
        }
        // Eight expected update_d4i_energy columns, all notNull.
        final HashMap<String, TableInfo.Column> _columnsUpdateD4iEnergy = new HashMap<String, TableInfo.Column>(8);
        _columnsUpdateD4iEnergy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateD4iEnergy.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateD4iEnergy.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateD4iEnergy.put("unicast", new TableInfo.Column("unicast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateD4iEnergy.put("scaleFactorForActiveEnergy", new TableInfo.Column("scaleFactorForActiveEnergy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateD4iEnergy.put("activeEnergy", new TableInfo.Column("activeEnergy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateD4iEnergy.put("timeZone", new TableInfo.Column("timeZone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateD4iEnergy.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateD4iEnergy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateD4iEnergy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateD4iEnergy = new TableInfo("update_d4i_energy", _columnsUpdateD4iEnergy, _foreignKeysUpdateD4iEnergy, _indicesUpdateD4iEnergy);
        final TableInfo _existingUpdateD4iEnergy = TableInfo.read(_db, "update_d4i_energy");
        if (! _infoUpdateD4iEnergy.equals(_existingUpdateD4iEnergy)) {
          return new RoomOpenHelper.ValidationResult(false, "update_d4i_energy(no.nordicsemi.android.meshprovisioner.table.UpdateD4iEnergy).\n"
                  + " Expected:\n" + _infoUpdateD4iEnergy + "\n"
                  + " Found:\n" + _existingUpdateD4iEnergy);
        }
        // The last table is checked in onValidateSchema2. An invalid result from there is returned
        // unchanged, so its message still names node_remark.
        final RoomOpenHelper.ValidationResult _result = onValidateSchema2(_db);
        if (!_result.isValid) {
          return _result;
        }
        // Reached only when every table matched its expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // The second half of the check, covering node_remark. It follows the same build, read and
      // compare steps and returns a valid result when the table matches.
      private RoomOpenHelper.ValidationResult onValidateSchema2(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNodeRemark = new HashMap<String, TableInfo.Column>(10);
        _columnsNodeRemark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeRemark.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeRemark.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeRemark.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeRemark.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeRemark.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeRemark.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeRemark.put("hardwareVersion", new TableInfo.Column("hardwareVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeRemark.put("productVersion", new TableInfo.Column("productVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeRemark.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNodeRemark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNodeRemark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNodeRemark = new TableInfo("node_remark", _columnsNodeRemark, _foreignKeysNodeRemark, _indicesNodeRemark);
        final TableInfo _existingNodeRemark = TableInfo.read(_db, "node_remark");
        if (! _infoNodeRemark.equals(_existingNodeRemark)) {
          return new RoomOpenHelper.ValidationResult(false, "node_remark(no.nordicsemi.android.meshprovisioner.table.NodeRemark).\n"
                  + " Expected:\n" + _infoNodeRemark + "\n"
                  + " Found:\n" + _existingNodeRemark);
        }
        // node_remark matched, so the schema as a whole is valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty; no work is needed after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d56667cb3eff723219b5b86840aec1a2", "a401586e3a40a04a75ed6cbffddd77dc");
    // Only the context, the file name and the callback are set. A null configuration.name gives an
    // in-memory database whose data is gone once it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the builder picks the concrete SQLite implementation. The
    // callback built above is what ties that implementation to this schema.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }


  // Lists every table whose changes observers can watch. A table left out would still be usable,
  // but queries observing it would not refresh after writes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the CREATE statements exactly. room_master_table is not listed, so it
    // is never reported as changed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "log_brightness_monitering","ncs_product_info","ncs_level","test_tool_db","motion_sensor_test_logs","light_element_extend","light_element","motion_sensor_element","light_sensor_element","push_element","sig_network","sig_node","sig_publisher","sig_scene","sig_schedule","sig_thythm","sig_user","http_upload","bp_element","en_ocean","sig_profile","emergency_element","fault_log","user_project","config_file","update_thermodynamics","update_light_consume","dali_bank","gateway_fun_settings","sig_ocean_lux","centre_screen_settings","update_d4i_energy","node_remark");
  }

  // Deletes every row from the 33 tables in one transaction, keeping the schema and
  // room_master_table. It then checkpoints and compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting from every table and running VACUUM
    // can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through super.beginTransaction lets the invalidation tracker learn of the writes, so
      // observers refresh once the transaction ends.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Each DELETE without WHERE removes every row. The order is the same as in createAllTables.
      _db.execSQL("DELETE FROM `log_brightness_monitering`");
      _db.execSQL("DELETE FROM `ncs_product_info`");
      _db.execSQL("DELETE FROM `ncs_level`");
      _db.execSQL("DELETE FROM `test_tool_db`");
      _db.execSQL("DELETE FROM `motion_sensor_test_logs`");
      _db.execSQL("DELETE FROM `light_element_extend`");
      // Element tables are emptied before sig_node and sig_network, so the cascades from those
      // parents have nothing left to remove here.
      _db.execSQL("DELETE FROM `light_element`");
      _db.execSQL("DELETE FROM `motion_sensor_element`");
      _db.execSQL("DELETE FROM `light_sensor_element`");
      _db.execSQL("DELETE FROM `push_element`");
      // With foreign keys on, deleting every sig_network row cascades to sig_node, sig_publisher,
      // sig_scene, sig_schedule, http_upload, bp_element, en_ocean, emergency_element, fault_log,
      // dali_bank and sig_ocean_lux, so the DELETEs for those tables below find them already
      // empty. They would still clear those tables if foreign keys were off.
      _db.execSQL("DELETE FROM `sig_network`");
      _db.execSQL("DELETE FROM `sig_node`");
      _db.execSQL("DELETE FROM `sig_publisher`");
      _db.execSQL("DELETE FROM `sig_scene`");
      _db.execSQL("DELETE FROM `sig_schedule`");
      _db.execSQL("DELETE FROM `sig_thythm`");
      // sig_user has no foreign keys, so no cascade reaches it; this DELETE is what empties it.
      _db.execSQL("DELETE FROM `sig_user`");
      _db.execSQL("DELETE FROM `http_upload`");
      _db.execSQL("DELETE FROM `bp_element`");
      _db.execSQL("DELETE FROM `en_ocean`");
      _db.execSQL("DELETE FROM `sig_profile`");
      _db.execSQL("DELETE FROM `emergency_element`");
      _db.execSQL("DELETE FROM `fault_log`");
      _db.execSQL("DELETE FROM `user_project`");
      // config_file has no link to sig_network, so only this statement clears it.
      _db.execSQL("DELETE FROM `config_file`");
      _db.execSQL("DELETE FROM `update_thermodynamics`");
      _db.execSQL("DELETE FROM `update_light_consume`");
      _db.execSQL("DELETE FROM `dali_bank`");
      _db.execSQL("DELETE FROM `gateway_fun_settings`");
      _db.execSQL("DELETE FROM `sig_ocean_lux`");
      _db.execSQL("DELETE FROM `centre_screen_settings`");
      _db.execSQL("DELETE FROM `update_d4i_energy`");
      _db.execSQL("DELETE FROM `node_remark`");
      // Marks success. Without this call, endTransaction would roll back every DELETE.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws, so the transaction is always closed. On failure, all rows
      // are restored.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions are copied into the main file.
      // The cursor is closed at once because its result is not needed. This also runs after a
      // rollback.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open, the
      // nested one above leaves it active and the file is not compacted.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are released and the file shrinks on
        // disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation requires, taken from
  // the static getRequiredConverters of the matching _Impl class. Room uses this map to check that
  // each required converter was supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Filled with one entry per DAO interface that this database exposes.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BrightnessMonitoringDao.class, BrightnessMonitoringDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NCSProductNodeParamsDao.class, NCSProductNodeParamsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NCSLevelDao.class, NCSLevelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TestToolRecordDao.class, TestToolRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MotionSensorTestLogsDao.class, MotionSensorTestLogsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LightElementExtDao.class, LightElementExtDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LightElementDao.class, LightElementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MotionSensorElementDao.class, MotionSensorElementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LightSensorElementDao.class, LightSensorElementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PushElementDao.class, PushElementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SigNetworkDao.class, SigNetworkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SigNodeDao.class, SigNodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SigPublisherDao.class, SigPublisherDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SigSceneDao.class, SigSceneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SigScheduleDao.class, SigScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SigThythmDao.class, SigThythmDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SigUserDao.class, SigUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProjectDao.class, UserProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HttpUploadDao.class, HttpUploadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SigBpElementDao.class, SigBpElementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EnOceanDao.class, EnOceanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmergencyElementDao.class, EmergencyElementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaultLogDao.class, FaultLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SigProfileDao.class, SigProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigFileDao.class, ConfigFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateThermodynamicsDao.class, UpdateThermodynamicsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateLightConsumeDao.class, UpdateLightConsumeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaliBankDao.class, DaliBankDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GatewayFunSettingsDao.class, GatewayFunSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SigOceanLuxDao.class, SigOceanLuxDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CentreScreenSettingsDao.class, CentreScreenSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateD4iEnergyDao.class, UpdateD4iEnergyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NodeRemarkDao.class, NodeRemarkDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so this returns a new empty set.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Contributes no automatic migrations. Moving from an older schema version therefore depends on
  // migrations or a destructive fallback set on the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The volatile read skips locking once the instance exists, and
  // the second null test inside synchronized(this) stops two threads that both saw null from
  // building two instances. Every caller gets the same BrightnessMonitoringDao_Impl, built with
  // this database.
  @Override
  public BrightnessMonitoringDao brightnessMonitoringDao() {
    if (_brightnessMonitoringDao != null) {
      return _brightnessMonitoringDao;
    } else {
      // Locks on the database object itself, the same monitor every other DAO getter here uses, so
      // first-time creation of different DAOs is serialized.
      synchronized(this) {
        // Recheck: another thread may have filled the field while this one waited for the lock.
        if(_brightnessMonitoringDao == null) {
          _brightnessMonitoringDao = new BrightnessMonitoringDao_Impl(this);
        }
        // Returned from inside the lock, so the caller sees the instance just written or the one
        // another thread stored.
        return _brightnessMonitoringDao;
      }
    }
  }

  // Same lazy pattern for ncsProductNodeParamsDao: an unlocked volatile read first, then creation
  // under the lock if the field is still null.
  @Override
  public NCSProductNodeParamsDao ncsProductNodeParamsDao() {
    if (_nCSProductNodeParamsDao != null) {
      return _nCSProductNodeParamsDao;
    } else {
      synchronized(this) {
        // Second null test, needed because a competing thread may have built the instance between
        // the first check and acquiring the lock.
        if(_nCSProductNodeParamsDao == null) {
          _nCSProductNodeParamsDao = new NCSProductNodeParamsDao_Impl(this);
        }
        return _nCSProductNodeParamsDao;
      }
    }
  }

  // Returns the single NCSLevelDao_Impl for this database, creating it on the first call.
  @Override
  public NCSLevelDao ncsLevelDao() {
    if (_nCSLevelDao != null) {
      return _nCSLevelDao;
    } else {
      synchronized(this) {
        if(_nCSLevelDao == null) {
          _nCSLevelDao = new NCSLevelDao_Impl(this);
        }
        return _nCSLevelDao;
      }
    }
  }

  // Lazily builds the TestToolRecordDao_Impl once and returns it on every call after that.
  @Override
  public TestToolRecordDao testToolRecordDao() {
    if (_testToolRecordDao != null) {
      return _testToolRecordDao;
    } else {
      synchronized(this) {
        if(_testToolRecordDao == null) {
          _testToolRecordDao = new TestToolRecordDao_Impl(this);
        }
        return _testToolRecordDao;
      }
    }
  }

  // Returns the cached motion-sensor test log DAO, building it under synchronized(this) on first
  // use.
  @Override
  public MotionSensorTestLogsDao motionSensorTestLogsDao() {
    if (_motionSensorTestLogsDao != null) {
      return _motionSensorTestLogsDao;
    } else {
      synchronized(this) {
        if(_motionSensorTestLogsDao == null) {
          _motionSensorTestLogsDao = new MotionSensorTestLogsDao_Impl(this);
        }
        return _motionSensorTestLogsDao;
      }
    }
  }

  // Lazily builds and caches the LightElementExtDao_Impl. Concurrent first calls still produce one
  // instance.
  @Override
  public LightElementExtDao lightElementExtDao() {
    if (_lightElementExtDao != null) {
      return _lightElementExtDao;
    } else {
      synchronized(this) {
        if(_lightElementExtDao == null) {
          _lightElementExtDao = new LightElementExtDao_Impl(this);
        }
        return _lightElementExtDao;
      }
    }
  }

  // Returns the shared LightElementDao_Impl, created on the first call under the database lock.
  @Override
  public LightElementDao lightElementDao() {
    if (_lightElementDao != null) {
      return _lightElementDao;
    } else {
      synchronized(this) {
        if(_lightElementDao == null) {
          _lightElementDao = new LightElementDao_Impl(this);
        }
        return _lightElementDao;
      }
    }
  }

  // Same double-checked creation for the motion sensor element DAO.
  @Override
  public MotionSensorElementDao motionSensorElementDao() {
    if (_motionSensorElementDao != null) {
      return _motionSensorElementDao;
    } else {
      synchronized(this) {
        if(_motionSensorElementDao == null) {
          _motionSensorElementDao = new MotionSensorElementDao_Impl(this);
        }
        return _motionSensorElementDao;
      }
    }
  }

  // Builds the LightSensorElementDao_Impl once. Later calls take the unlocked fast path.
  @Override
  public LightSensorElementDao lightSensorElementDao() {
    if (_lightSensorElementDao != null) {
      return _lightSensorElementDao;
    } else {
      synchronized(this) {
        if(_lightSensorElementDao == null) {
          _lightSensorElementDao = new LightSensorElementDao_Impl(this);
        }
        return _lightSensorElementDao;
      }
    }
  }

  // Returns the cached PushElementDao_Impl, built with this database on first use.
  @Override
  public PushElementDao pushElementDao() {
    if (_pushElementDao != null) {
      return _pushElementDao;
    } else {
      synchronized(this) {
        if(_pushElementDao == null) {
          _pushElementDao = new PushElementDao_Impl(this);
        }
        return _pushElementDao;
      }
    }
  }

  // Lazily creates the SigNetworkDao_Impl. The first null test avoids locking on every call once
  // it exists.
  @Override
  public SigNetworkDao sigNetworkDao() {
    if (_sigNetworkDao != null) {
      return _sigNetworkDao;
    } else {
      synchronized(this) {
        if(_sigNetworkDao == null) {
          _sigNetworkDao = new SigNetworkDao_Impl(this);
        }
        return _sigNetworkDao;
      }
    }
  }

  // Returns the single SigNodeDao_Impl, created under the database monitor when first requested.
  @Override
  public SigNodeDao sigNodeDao() {
    if (_sigNodeDao != null) {
      return _sigNodeDao;
    } else {
      synchronized(this) {
        if(_sigNodeDao == null) {
          _sigNodeDao = new SigNodeDao_Impl(this);
        }
        return _sigNodeDao;
      }
    }
  }

  // Same pattern for sigPublisherDao: check, lock, recheck, build, return.
  @Override
  public SigPublisherDao sigPublisherDao() {
    if (_sigPublisherDao != null) {
      return _sigPublisherDao;
    } else {
      synchronized(this) {
        if(_sigPublisherDao == null) {
          _sigPublisherDao = new SigPublisherDao_Impl(this);
        }
        return _sigPublisherDao;
      }
    }
  }

  // Builds the SigSceneDao_Impl on first call and returns that instance thereafter.
  @Override
  public SigSceneDao sigSceneDao() {
    if (_sigSceneDao != null) {
      return _sigSceneDao;
    } else {
      synchronized(this) {
        if(_sigSceneDao == null) {
          _sigSceneDao = new SigSceneDao_Impl(this);
        }
        return _sigSceneDao;
      }
    }
  }

  // Returns the cached schedule DAO, constructing it inside the lock if the field is still null.
  @Override
  public SigScheduleDao sigScheduleDao() {
    if (_sigScheduleDao != null) {
      return _sigScheduleDao;
    } else {
      synchronized(this) {
        if(_sigScheduleDao == null) {
          _sigScheduleDao = new SigScheduleDao_Impl(this);
        }
        return _sigScheduleDao;
      }
    }
  }

  // Lazily creates the SigThythmDao_Impl; concurrent first calls still yield one object.
  @Override
  public SigThythmDao sigThythmDao() {
    if (_sigThythmDao != null) {
      return _sigThythmDao;
    } else {
      synchronized(this) {
        if(_sigThythmDao == null) {
          _sigThythmDao = new SigThythmDao_Impl(this);
        }
        return _sigThythmDao;
      }
    }
  }

  // Returns the shared SigUserDao_Impl, built on first use.
  @Override
  public SigUserDao sigUserDao() {
    if (_sigUserDao != null) {
      return _sigUserDao;
    } else {
      synchronized(this) {
        if(_sigUserDao == null) {
          _sigUserDao = new SigUserDao_Impl(this);
        }
        return _sigUserDao;
      }
    }
  }

  // Same double-checked creation for userProjectDao.
  @Override
  public UserProjectDao userProjectDao() {
    if (_userProjectDao != null) {
      return _userProjectDao;
    } else {
      synchronized(this) {
        if(_userProjectDao == null) {
          _userProjectDao = new UserProjectDao_Impl(this);
        }
        return _userProjectDao;
      }
    }
  }

  // Builds the HttpUploadDao_Impl once under synchronized(this) and returns it afterwards.
  @Override
  public HttpUploadDao httpUploadDao() {
    if (_httpUploadDao != null) {
      return _httpUploadDao;
    } else {
      synchronized(this) {
        if(_httpUploadDao == null) {
          _httpUploadDao = new HttpUploadDao_Impl(this);
        }
        return _httpUploadDao;
      }
    }
  }

  // Returns the cached SigBpElementDao_Impl, creating it on the first call.
  @Override
  public SigBpElementDao sigBpElementDao() {
    if (_sigBpElementDao != null) {
      return _sigBpElementDao;
    } else {
      synchronized(this) {
        if(_sigBpElementDao == null) {
          _sigBpElementDao = new SigBpElementDao_Impl(this);
        }
        return _sigBpElementDao;
      }
    }
  }

  // Lazily builds the EnOceanDao_Impl. The volatile field makes the lock-free read safe.
  @Override
  public EnOceanDao enOceanDao() {
    if (_enOceanDao != null) {
      return _enOceanDao;
    } else {
      synchronized(this) {
        if(_enOceanDao == null) {
          _enOceanDao = new EnOceanDao_Impl(this);
        }
        return _enOceanDao;
      }
    }
  }

  // Returns the single EmergencyElementDao_Impl for this database.
  @Override
  public EmergencyElementDao emergencyElementDao() {
    if (_emergencyElementDao != null) {
      return _emergencyElementDao;
    } else {
      synchronized(this) {
        if(_emergencyElementDao == null) {
          _emergencyElementDao = new EmergencyElementDao_Impl(this);
        }
        return _emergencyElementDao;
      }
    }
  }

  // Same pattern for faultLogDao: unlocked check first, then creation under the lock.
  @Override
  public FaultLogDao faultLogDao() {
    if (_faultLogDao != null) {
      return _faultLogDao;
    } else {
      synchronized(this) {
        if(_faultLogDao == null) {
          _faultLogDao = new FaultLogDao_Impl(this);
        }
        return _faultLogDao;
      }
    }
  }

  // Builds the SigProfileDao_Impl on demand and reuses it.
  @Override
  public SigProfileDao sigProfileDao() {
    if (_sigProfileDao != null) {
      return _sigProfileDao;
    } else {
      synchronized(this) {
        if(_sigProfileDao == null) {
          _sigProfileDao = new SigProfileDao_Impl(this);
        }
        return _sigProfileDao;
      }
    }
  }

  // Returns the cached ConfigFileDao_Impl, created once under the database monitor.
  @Override
  public ConfigFileDao configFileDao() {
    if (_configFileDao != null) {
      return _configFileDao;
    } else {
      synchronized(this) {
        if(_configFileDao == null) {
          _configFileDao = new ConfigFileDao_Impl(this);
        }
        return _configFileDao;
      }
    }
  }

  // Lazily creates the UpdateThermodynamicsDao_Impl and returns the same instance on every call.
  @Override
  public UpdateThermodynamicsDao updateThermodynamicsDao() {
    if (_updateThermodynamicsDao != null) {
      return _updateThermodynamicsDao;
    } else {
      synchronized(this) {
        if(_updateThermodynamicsDao == null) {
          _updateThermodynamicsDao = new UpdateThermodynamicsDao_Impl(this);
        }
        return _updateThermodynamicsDao;
      }
    }
  }

  // Same double-checked creation for updateLightConsumeDao.
  @Override
  public UpdateLightConsumeDao updateLightConsumeDao() {
    if (_updateLightConsumeDao != null) {
      return _updateLightConsumeDao;
    } else {
      synchronized(this) {
        if(_updateLightConsumeDao == null) {
          _updateLightConsumeDao = new UpdateLightConsumeDao_Impl(this);
        }
        return _updateLightConsumeDao;
      }
    }
  }

  // Returns the single DaliBankDao_Impl, built on first use.
  @Override
  public DaliBankDao daliBankDao() {
    if (_daliBankDao != null) {
      return _daliBankDao;
    } else {
      synchronized(this) {
        if(_daliBankDao == null) {
          _daliBankDao = new DaliBankDao_Impl(this);
        }
        return _daliBankDao;
      }
    }
  }

  // Builds the GatewayFunSettingsDao_Impl once and returns it on later calls without locking.
  @Override
  public GatewayFunSettingsDao gatewayFunSettingsDao() {
    if (_gatewayFunSettingsDao != null) {
      return _gatewayFunSettingsDao;
    } else {
      synchronized(this) {
        if(_gatewayFunSettingsDao == null) {
          _gatewayFunSettingsDao = new GatewayFunSettingsDao_Impl(this);
        }
        return _gatewayFunSettingsDao;
      }
    }
  }

  // Returns the cached SigOceanLuxDao_Impl, constructed inside the lock if still null.
  @Override
  public SigOceanLuxDao sigOceanLuxDao() {
    if (_sigOceanLuxDao != null) {
      return _sigOceanLuxDao;
    } else {
      synchronized(this) {
        if(_sigOceanLuxDao == null) {
          _sigOceanLuxDao = new SigOceanLuxDao_Impl(this);
        }
        return _sigOceanLuxDao;
      }
    }
  }

  // Lazily creates the CentreScreenSettingsDao_Impl with this database.
  @Override
  public CentreScreenSettingsDao centreScreenSettingsDao() {
    if (_centreScreenSettingsDao != null) {
      return _centreScreenSettingsDao;
    } else {
      synchronized(this) {
        if(_centreScreenSettingsDao == null) {
          _centreScreenSettingsDao = new CentreScreenSettingsDao_Impl(this);
        }
        return _centreScreenSettingsDao;
      }
    }
  }

  // Same pattern for updateD4iEnergyDao: one instance per database object.
  @Override
  public UpdateD4iEnergyDao updateD4iEnergyDao() {
    if (_updateD4iEnergyDao != null) {
      return _updateD4iEnergyDao;
    } else {
      synchronized(this) {
        if(_updateD4iEnergyDao == null) {
          _updateD4iEnergyDao = new UpdateD4iEnergyDao_Impl(this);
        }
        return _updateD4iEnergyDao;
      }
    }
  }

  // Returns the NodeRemarkDao_Impl, creating it on the first call under synchronized(this).
  @Override
  public NodeRemarkDao nodeRemarkDao() {
    if (_nodeRemarkDao != null) {
      return _nodeRemarkDao;
    } else {
      synchronized(this) {
        if(_nodeRemarkDao == null) {
          _nodeRemarkDao = new NodeRemarkDao_Impl(this);
        }
        return _nodeRemarkDao;
      }
    }
  }
}
