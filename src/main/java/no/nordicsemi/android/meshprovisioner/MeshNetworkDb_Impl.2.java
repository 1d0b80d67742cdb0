package no.nordicsemi.android.meshprovisioner;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import no.nordicsemi.android.meshprovisioner.dao.BrightnessMonitoringDao;
import no.nordicsemi.android.meshprovisioner.dao.BrightnessMonitoringDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.CentreScreenSettingsDao;
import no.nordicsemi.android.meshprovisioner.dao.CentreScreenSettingsDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.ConfigFileDao;
import no.nordicsemi.android.meshprovisioner.dao.ConfigFileDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.DaliBankDao;
import no.nordicsemi.android.meshprovisioner.dao.DaliBankDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.EmergencyElementDao;
import no.nordicsemi.android.meshprovisioner.dao.EmergencyElementDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.EnOceanDao;
import no.nordicsemi.android.meshprovisioner.dao.EnOceanDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.FaultLogDao;
import no.nordicsemi.android.meshprovisioner.dao.FaultLogDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.GatewayFunSettingsDao;
import no.nordicsemi.android.meshprovisioner.dao.GatewayFunSettingsDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.HttpUploadDao;
import no.nordicsemi.android.meshprovisioner.dao.HttpUploadDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.LightElementDao;
import no.nordicsemi.android.meshprovisioner.dao.LightElementDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.LightElementExtDao;
import no.nordicsemi.android.meshprovisioner.dao.LightElementExtDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.LightSensorElementDao;
import no.nordicsemi.android.meshprovisioner.dao.LightSensorElementDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.MotionSensorElementDao;
import no.nordicsemi.android.meshprovisioner.dao.MotionSensorElementDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.MotionSensorTestLogsDao;
import no.nordicsemi.android.meshprovisioner.dao.MotionSensorTestLogsDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.NCSLevelDao;
import no.nordicsemi.android.meshprovisioner.dao.NCSLevelDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.NCSProductNodeParamsDao;
import no.nordicsemi.android.meshprovisioner.dao.NCSProductNodeParamsDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.NodeRemarkDao;
import no.nordicsemi.android.meshprovisioner.dao.NodeRemarkDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.PushElementDao;
import no.nordicsemi.android.meshprovisioner.dao.PushElementDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigBpElementDao;
import no.nordicsemi.android.meshprovisioner.dao.SigBpElementDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigNetworkDao;
import no.nordicsemi.android.meshprovisioner.dao.SigNetworkDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigNodeDao;
import no.nordicsemi.android.meshprovisioner.dao.SigNodeDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigOceanLuxDao;
import no.nordicsemi.android.meshprovisioner.dao.SigOceanLuxDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigProfileDao;
import no.nordicsemi.android.meshprovisioner.dao.SigProfileDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigPublisherDao;
import no.nordicsemi.android.meshprovisioner.dao.SigPublisherDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigSceneDao;
import no.nordicsemi.android.meshprovisioner.dao.SigSceneDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigScheduleDao;
import no.nordicsemi.android.meshprovisioner.dao.SigScheduleDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigThythmDao;
import no.nordicsemi.android.meshprovisioner.dao.SigThythmDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.SigUserDao;
import no.nordicsemi.android.meshprovisioner.dao.SigUserDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.TestToolRecordDao;
import no.nordicsemi.android.meshprovisioner.dao.TestToolRecordDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.UpdateD4iEnergyDao;
import no.nordicsemi.android.meshprovisioner.dao.UpdateD4iEnergyDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.UpdateLightConsumeDao;
import no.nordicsemi.android.meshprovisioner.dao.UpdateLightConsumeDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.UpdateThermodynamicsDao;
import no.nordicsemi.android.meshprovisioner.dao.UpdateThermodynamicsDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.UserProjectDao;
import no.nordicsemi.android.meshprovisioner.dao.UserProjectDao_Impl;

public final class MeshNetworkDb_Impl extends MeshNetworkDb {
  /**
   * Each DAO field is written once, under the database lock, then only read. Volatile makes the
   * fully built instance visible to threads that skip the lock.
   */
  private volatile BrightnessMonitoringDao _brightnessMonitoringDao;

  private volatile NCSProductNodeParamsDao _nCSProductNodeParamsDao;

  private volatile NCSLevelDao _nCSLevelDao;

  private volatile TestToolRecordDao _testToolRecordDao;

  private volatile MotionSensorTestLogsDao _motionSensorTestLogsDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has a shadow table and no view depends on a table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for tables named here. A new entity table must be added to this
    // list and to the DELETE list in clearAllTables, or its changes go unseen and its rows survive
    // a clear. The names must match the table names exactly as declared, misspellings included.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "log_brightness_monitering","ncs_product_info","ncs_level","test_tool_db","motion_sensor_test_logs","light_element_extend","light_element","motion_sensor_element","light_sensor_element","push_element","sig_network","sig_node","sig_publisher","sig_scene","sig_schedule","sig_thythm","sig_user","http_upload","bp_element","en_ocean","sig_profile","emergency_element","fault_log","user_project","config_file","update_thermodynamics","update_light_consume","dali_bank","gateway_fun_settings","sig_ocean_lux","centre_screen_settings","update_d4i_energy","node_remark");
  }

  /**
   * Empties every table in one transaction, then checkpoints and compacts the file. Rows disappear
   * but the schema stays. Throws if called on the main thread.
   */
  @Override
  public void clearAllTables() {
    // Must precede opening the writable database, so main-thread callers fail before any lock is
    // taken.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks are deferred until commit, so these deletes can run in any order.
      // Parent rows may be removed before their children without failing midway.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `log_brightness_monitering`");
      _db.execSQL("DELETE FROM `ncs_product_info`");
      _db.execSQL("DELETE FROM `ncs_level`");
      _db.execSQL("DELETE FROM `test_tool_db`");
      _db.execSQL("DELETE FROM `motion_sensor_test_logs`");
      _db.execSQL("DELETE FROM `light_element_extend`");
      _db.execSQL("DELETE FROM `light_element`");
      _db.execSQL("DELETE FROM `motion_sensor_element`");
      _db.execSQL("DELETE FROM `light_sensor_element`");
      _db.execSQL("DELETE FROM `push_element`");
      _db.execSQL("DELETE FROM `sig_network`");
      _db.execSQL("DELETE FROM `sig_node`");
      _db.execSQL("DELETE FROM `sig_publisher`");
      _db.execSQL("DELETE FROM `sig_scene`");
      _db.execSQL("DELETE FROM `sig_schedule`");
      _db.execSQL("DELETE FROM `sig_thythm`");
      _db.execSQL("DELETE FROM `sig_user`");
      _db.execSQL("DELETE FROM `http_upload`");
      _db.execSQL("DELETE FROM `bp_element`");
      _db.execSQL("DELETE FROM `en_ocean`");
      _db.execSQL("DELETE FROM `sig_profile`");
      _db.execSQL("DELETE FROM `emergency_element`");
      _db.execSQL("DELETE FROM `fault_log`");
      _db.execSQL("DELETE FROM `user_project`");
      _db.execSQL("DELETE FROM `config_file`");
      _db.execSQL("DELETE FROM `update_thermodynamics`");
      _db.execSQL("DELETE FROM `update_light_consume`");
      _db.execSQL("DELETE FROM `dali_bank`");
      _db.execSQL("DELETE FROM `gateway_fun_settings`");
      _db.execSQL("DELETE FROM `sig_ocean_lux`");
      _db.execSQL("DELETE FROM `centre_screen_settings`");
      _db.execSQL("DELETE FROM `update_d4i_energy`");
      _db.execSQL("DELETE FROM `node_remark`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even when a DELETE throws. Without setTransactionSuccessful the whole batch
      // rolls back and no table is left half-cleared.
      super.endTransaction();
      // Flushes the write-ahead log into the main file before compaction, so the VACUUM below
      // works on the full, current contents.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction only closed the nested one, so the compaction is skipped
      // rather than throwing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. The database checks
   * at build time that each listed converter was supplied. A DAO that starts using a new converter
   * must report it here, or building fails. Map order has no meaning.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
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

  /**
   * No auto-migration specs are declared, so an empty set is returned.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto-migrations exist, so the spec map is ignored and an empty list is returned.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Double-checked lazy init. The first null test skips the lock once the instance exists. The
   * second, under the lock, stops two threads that both saw null from each building an instance.
   * This only works because the field is volatile.
   */
  @Override
  public BrightnessMonitoringDao brightnessMonitoringDao() {
    if (_brightnessMonitoringDao != null) {
      return _brightnessMonitoringDao;
    } else {
      // Locks on the database object itself, which every DAO getter shares. Creating one DAO
      // briefly blocks creating another, but never blocks reads of DAOs that already exist.
      synchronized(this) {
        if(_brightnessMonitoringDao == null) {
          _brightnessMonitoringDao = new BrightnessMonitoringDao_Impl(this);
        }
        return _brightnessMonitoringDao;
      }
    }
  }

  /**
   * Same lazy, locked single-instance pattern as brightnessMonitoringDao.
   */
  @Override
  public NCSProductNodeParamsDao ncsProductNodeParamsDao() {
    if (_nCSProductNodeParamsDao != null) {
      return _nCSProductNodeParamsDao;
    } else {
      synchronized(this) {
        if(_nCSProductNodeParamsDao == null) {
          _nCSProductNodeParamsDao = new NCSProductNodeParamsDao_Impl(this);
        }
        return _nCSProductNodeParamsDao;
      }
    }
  }

  /**
   * Same lazy, locked single-instance pattern as brightnessMonitoringDao.
   */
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

  /**
   * Same lazy, locked single-instance pattern as brightnessMonitoringDao.
   */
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

  /**
   * Same lazy, locked single-instance pattern as brightnessMonitoringDao.
   */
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
}
