package no.nordicsemi.android.meshprovisioner;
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
import no.nordicsemi.android.meshprovisioner.dao.UpdateD4iEnergyDao;
import no.nordicsemi.android.meshprovisioner.dao.UpdateD4iEnergyDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.UpdateLightConsumeDao;
import no.nordicsemi.android.meshprovisioner.dao.UpdateLightConsumeDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.UpdateThermodynamicsDao;
import no.nordicsemi.android.meshprovisioner.dao.UpdateThermodynamicsDao_Impl;
import no.nordicsemi.android.meshprovisioner.dao.UserProjectDao;
import no.nordicsemi.android.meshprovisioner.dao.UserProjectDao_Impl;

/**
 * Lazily initialised, thread-safe accessors that return each data access object
 * of the mesh network database, creating the implementation on first use.
 */
public final class MeshNetworkDb_Impl extends MeshNetworkDb {
  /**
   * Every cached reference is volatile because the accessors read it without holding the lock.
   * Without volatile, the Java memory model would let another thread see the non-null reference
   * before the constructor's writes are visible, and so use a half-built object. Each field starts
   * null and is only ever set once, from null to an instance; nothing in this class clears it.
   */
  private volatile LightElementExtDao _lightElementExtDao;

  private volatile LightElementDao _lightElementDao;

  private volatile MotionSensorElementDao _motionSensorElementDao;

  private volatile LightSensorElementDao _lightSensorElementDao;

  private volatile PushElementDao _pushElementDao;

  private volatile SigNetworkDao _sigNetworkDao;

  private volatile SigNodeDao _sigNodeDao;

  private volatile SigPublisherDao _sigPublisherDao;

  private volatile SigSceneDao _sigSceneDao;

  private volatile SigScheduleDao _sigScheduleDao;

  private volatile SigThythmDao _sigThythmDao;

  private volatile SigUserDao _sigUserDao;

  private volatile UserProjectDao _userProjectDao;

  private volatile HttpUploadDao _httpUploadDao;

  private volatile SigBpElementDao _sigBpElementDao;

  private volatile EnOceanDao _enOceanDao;

  private volatile EmergencyElementDao _emergencyElementDao;

  private volatile FaultLogDao _faultLogDao;

  private volatile SigProfileDao _sigProfileDao;

  private volatile ConfigFileDao _configFileDao;

  private volatile UpdateThermodynamicsDao _updateThermodynamicsDao;

  private volatile UpdateLightConsumeDao _updateLightConsumeDao;

  private volatile DaliBankDao _daliBankDao;

  private volatile GatewayFunSettingsDao _gatewayFunSettingsDao;

  private volatile SigOceanLuxDao _sigOceanLuxDao;

  private volatile CentreScreenSettingsDao _centreScreenSettingsDao;

  private volatile UpdateD4iEnergyDao _updateD4iEnergyDao;

  private volatile NodeRemarkDao _nodeRemarkDao;

  /**
   * Returns the single LightElementExtDao for this database object, building it on the first call.
   * Every later call, from any thread, gets that same instance.
   */
  @Override
  public LightElementExtDao lightElementExtDao() {
    // Fast path: once the field is set, callers return without taking the lock, so access after
    // the first call costs only volatile reads.
    if (_lightElementExtDao != null) {
      return _lightElementExtDao;
    } else {
      // The monitor is this database object, shared by every accessor below. First-time creation
      // of two different DAOs therefore runs one after the other. Any other code that synchronizes
      // on the database also waits for it.
      synchronized(this) {
        // The null check is repeated under the lock because two threads can both see null at the
        // outer check. Without this one, both would construct an implementation. The later write
        // would then replace the instance the first caller already returned, leaving two live
        // objects.
        if(_lightElementExtDao == null) {
          // The implementation receives this database, so it is tied to this instance and not
          // shared with another MeshNetworkDb_Impl. Construction runs while the lock is held. If
          // the constructor throws, the field stays null and the next call tries again.
          _lightElementExtDao = new LightElementExtDao_Impl(this);
        }
        // Read under the lock, so this returns either the instance just built or the one another
        // thread stored while this thread was waiting.
        return _lightElementExtDao;
      }
    }
  }

  /**
   * Same rules as lightElementExtDao: a volatile field, an unlocked check, a locked re-check, and
   * one instance per database.
   */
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

  /**
   * A new accessor must keep all three parts of this pattern: a volatile field, the unlocked
   * check, and the re-check inside synchronized(this). Dropping any one brings back a visibility
   * race or a duplicate instance.
   */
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
