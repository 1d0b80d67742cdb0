/*
 * Defines the Room database that holds the app's mesh data, including networks, nodes, element
 * settings, scenes, logs and configuration tables, and gives the whole process one shared instance
 * of it. The first call to getDatabase builds that instance under a class lock and registers the
 * full chain of one-step schema migrations. That same call wraps selected DAOs in static transfer
 * objects, which the static getters then return. Callers reach tables either through the abstract
 * DAO accessors, which Room implements, or through those transfer objects. deleteMeshTable empties
 * a subset of the tables through their DAOs. Each migration rewrites the on-disk schema with raw
 * SQL, so an older file ends up matching the entity list in the annotation.
 */
package no.nordicsemi.android.meshprovisioner;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.util.TimeStringUtil;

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
import no.nordicsemi.android.meshprovisioner.dao.transfer.DaliBankDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.EmergencyElementDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.EnOceanDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.FaultLogDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.LightElementDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.LightElementExtDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.LightSensorElementDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.MotionSensorElementDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.NCSLevelDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.NCSProductNodeParamsDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.PushElementDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigBpElementDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigNetworkDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigNodeDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigOceanLuxDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigPublisherDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigSceneDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigScheduleDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigThythmDbTransfer;
import no.nordicsemi.android.meshprovisioner.dao.transfer.TestToolRecordDbTransfer;
import no.nordicsemi.android.meshprovisioner.table.BrightnessMonitoringLog;
import no.nordicsemi.android.meshprovisioner.table.CentreScreenSettings;
import no.nordicsemi.android.meshprovisioner.table.ConfigFile;
import no.nordicsemi.android.meshprovisioner.table.DaliBank;
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement;
import no.nordicsemi.android.meshprovisioner.table.EnOcean;
import no.nordicsemi.android.meshprovisioner.table.FaultLog;
import no.nordicsemi.android.meshprovisioner.table.GatewayFunSettings;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.LightElementExt;
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement;
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement;
import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs;
import no.nordicsemi.android.meshprovisioner.table.NCSLevel;
import no.nordicsemi.android.meshprovisioner.table.NCSProductNodeParams;
import no.nordicsemi.android.meshprovisioner.table.NodeRemark;
import no.nordicsemi.android.meshprovisioner.table.SigBpElement;
import no.nordicsemi.android.meshprovisioner.table.SigNetwork;
import no.nordicsemi.android.meshprovisioner.table.SigNode;
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux;
import no.nordicsemi.android.meshprovisioner.table.SigProfile;
import no.nordicsemi.android.meshprovisioner.table.SigPublisher;
import no.nordicsemi.android.meshprovisioner.table.SigPushElement;
import no.nordicsemi.android.meshprovisioner.table.SigScene;
import no.nordicsemi.android.meshprovisioner.table.SigSchedule;
import no.nordicsemi.android.meshprovisioner.table.SigThythm;
import no.nordicsemi.android.meshprovisioner.table.SigUser;
import no.nordicsemi.android.meshprovisioner.table.TestToolRecord;
import no.nordicsemi.android.meshprovisioner.table.UpdateD4iEnergy;
import no.nordicsemi.android.meshprovisioner.table.UpdateLightConsume;
import no.nordicsemi.android.meshprovisioner.table.UpdateThermodynamics;
import no.nordicsemi.android.meshprovisioner.table.UserProject;

/**
 * Room reads this annotation at compile time and generates the implementation class, and every
 * entity listed becomes a table that Room checks when it opens the file. After migrations run,
 * Room compares each table's columns, types, NOT NULL flags, primary key, foreign keys and indices
 * with its entity and throws if they differ. Raising version needs a migration from the previous
 * number registered in getDatabase(Context). No destructive fallback is configured, so opening an
 * existing file fails without one. With exportSchema false, Room writes no schema JSON file for
 * this version.
 */
@androidx.room.Database(entities = {SigNetwork.class, SigNode.class, SigPublisher.class
        , SigScene.class, SigThythm.class, LightElement.class, MotionSensorElement.class
        , LightSensorElement.class, SigPushElement.class, NCSProductNodeParams.class, NCSLevel.class,
        LightElementExt.class, SigSchedule.class, SigBpElement.class, EnOcean.class
        , EmergencyElement.class, FaultLog.class, HttpUpload.class, SigProfile.class
        , ConfigFile.class, UpdateD4iEnergy.class, UpdateLightConsume.class,
        UpdateThermodynamics.class, DaliBank.class, GatewayFunSettings.class
        , SigOceanLux.class, BrightnessMonitoringLog.class, SigUser.class, NodeRemark.class
        ,MotionSensorTestLogs.class, TestToolRecord.class,CentreScreenSettings.class
        , UserProject.class }
        , version = 48, exportSchema = false)
public abstract class MeshNetworkDb extends RoomDatabase {

    // Room generates the body of each abstract accessor below, and a call returns a DAO bound to
    // this database instance. The transfer objects built in getDatabase(Context) and the deletes
    // in deleteMeshTable both get their DAOs through these accessors rather than by any other
    // route.
    public abstract LightElementDao lightElementDao();

    public abstract MotionSensorElementDao motionSensorElementDao();

    public abstract LightSensorElementDao lightSensorElementDao();

    public abstract PushElementDao pushElementDao();

    public abstract SigProfileDao sigProfileDao();

    public abstract SigSceneDao sigSceneDao();

    public abstract SigNetworkDao sigNetworkDao();

    public abstract SigNodeDao sigNodeDao();

    public abstract SigThythmDao sigThythmDao();

    public abstract SigPublisherDao sigPublisherDao();

    // This DAO and ncsLevelDao each get a transfer object, but deleteMeshTable does not clear
    // them, so product parameters and levels outlive a mesh wipe.
    public abstract NCSProductNodeParamsDao ncsProductNodeParamsDao();

    public abstract NCSLevelDao ncsLevelDao();

    public abstract LightElementExtDao lightElementExtDao();

    // sigUserDao has no transfer object and is not cleared by deleteMeshTable, so user rows
    // survive that call. nodeRemarkDao below is treated the same way.
    public abstract SigUserDao sigUserDao();

    public abstract NodeRemarkDao nodeRemarkDao();


    public abstract SigScheduleDao sigScheduleDao();

    public abstract SigBpElementDao sigBpElementDao();

    public abstract EnOceanDao enOceanDao();

    public abstract EmergencyElementDao emergencyElementDao();

    public abstract FaultLogDao faultLogDao();

    public abstract HttpUploadDao httpUploadDao();

    // configFileDao, httpUploadDao and the three update*Dao accessors around it are cleared by
    // deleteMeshTable but get no transfer object. Callers use them only through these accessors.
    public abstract ConfigFileDao configFileDao();

    public abstract UpdateD4iEnergyDao updateD4iEnergyDao();

    public abstract UpdateLightConsumeDao updateLightConsumeDao();

    public abstract UpdateThermodynamicsDao updateThermodynamicsDao();

    public abstract DaliBankDao daliBankDao();

    public abstract GatewayFunSettingsDao gatewayFunSettingsDao();

    public abstract SigOceanLuxDao sigOceanLuxDao();

    // brightnessMonitoringDao, motionSensorTestLogsDao, testToolRecordDao and userProjectDao are
    // all left out of deleteMeshTable, so their logs, records and projects persist across it.
    public abstract BrightnessMonitoringDao brightnessMonitoringDao();

    public abstract MotionSensorTestLogsDao motionSensorTestLogsDao();
    
    public abstract TestToolRecordDao testToolRecordDao();

    public abstract CentreScreenSettingsDao centreScreenSettingsDao();

    public abstract UserProjectDao userProjectDao();

    // volatile is what makes the double-checked locking in getDatabase(Context) correct under the
    // Java memory model. The write at the end of the locked block happens-before any later read
    // that sees the field as non-null, so such a reader also sees the fully built database and the
    // transfer fields written before it. The field is never reset, so once set it stays set for
    // the life of the process.
    private static volatile MeshNetworkDb INSTANCE;


    // These are static and assigned in one place only, inside the locked block of
    // getDatabase(Context), so each lives for the rest of the process. Every caller of a getter
    // below receives the same wrapper object. They are not volatile; a thread that has read
    // INSTANCE through getDatabase is guaranteed to see them.
    private static NCSProductNodeParamsDbTransfer ncsProductNodeParamsDbTransfer;
    private static NCSLevelDbTransfer ncsLevelDbTransfer;
    private static LightElementExtDbTransfer lightElementExtDbTransfer;

    private static LightElementDbTransfer lightElementDbTransfer;
    private static LightSensorElementDbTransfer lightSensorElementDbTransfer;
    private static MotionSensorElementDbTransfer motionSensorElementDbTransfer;
    private static PushElementDbTransfer pushElementDbTransfer;
    private static SigPublisherDbTransfer sigPublisherDbTransfer;
    private static SigNodeDbTransfer sigNodeDbTransfer;
    private static SigSceneDbTransfer sigSceneDbTransfer;
    private static SigThythmDbTransfer sigThythmDbTransfer;
    private static SigNetworkDbTransfer sigNetworkDbTransfer;
    private static SigScheduleDbTransfer sigScheduleDbTransfer;
    private static SigBpElementDbTransfer sigBpElementDbTransfer;
    private static EnOceanDbTransfer enOceanDbTransfer;
    private static EmergencyElementDbTransfer emergencyElementDbTransfer;
    private static FaultLogDbTransfer faultLogDbTransfer;
    private static DaliBankDbTransfer daliBankDbTransfer;
    private static SigOceanLuxDbTransfer sigOceanLuxDbTransfer;
    private static TestToolRecordDbTransfer testToolRecordDbTransfer;


    // Double-checked locking: the outer null test skips the lock once the instance exists, and the
    // inner one stops two threads that both passed the outer test from building two databases. The
    // transfer objects are assigned inside the same locked block, once, right before INSTANCE is
    // set. They all wrap DAOs of this one instance. Callers that need them must have called getDatabase()
    // first.
    private static MeshNetworkDb getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (MeshNetworkDb.class) {
                if (INSTANCE == null) {
                    // The builder gets the application context derived from whatever Context is
                    // passed, so the database never holds an Activity or Service.
                    // allowMainThreadQueries stops Room from throwing IllegalStateException when a
                    // DAO runs on the UI thread. Room stores migrations keyed by their start and
                    // end versions, so the order of the addMigrations calls does not matter.
                    // Upgrading from version 1 runs all steps up to 48 in sequence. A file at a
                    // version with no outgoing step makes build succeed but the first open fail.
                    MeshNetworkDb db =
                            Room.databaseBuilder(context.getApplicationContext(),
                                            MeshNetworkDb.class, "sig_kool_mesh.db")
                                    .addCallback(sRoomDatabaseCallback)
                                    .allowMainThreadQueries()
                                    .addMigrations(MIGRATION_1_2)
                                    .addMigrations(MIGRATION_2_3)
                                    .addMigrations(MIGRATION_3_4)
                                    .addMigrations(MIGRATION_4_5)
                                    .addMigrations(MIGRATION_5_6)
                                    .addMigrations(MIGRATION_6_7)
                                    .addMigrations(MIGRATION_7_8)
                                    .addMigrations(MIGRATION_8_9)
                                    .addMigrations(MIGRATION_9_10)
                                    .addMigrations(MIGRATION_10_11)
                                    .addMigrations(MIGRATION_11_12)
                                    .addMigrations(MIGRATION_12_13)
                                    .addMigrations(MIGRATION_13_14)
                                    .addMigrations(MIGRATION_14_15)
                                    .addMigrations(MIGRATION_15_16)
                                    .addMigrations(MIGRATION_16_17)
                                    .addMigrations(MIGRATION_17_18)
                                    .addMigrations(MIGRATION_18_19)
                                    .addMigrations(MIGRATION_19_20)
                                    .addMigrations(MIGRATION_20_21)
                                    .addMigrations(MIGRATION_21_22)
                                    .addMigrations(MIGRATION_22_23)
                                    .addMigrations(MIGRATION_23_24)
                                    .addMigrations(MIGRATION_24_25)
                                    .addMigrations(MIGRATION_25_26)
                                    .addMigrations(MIGRATION_26_27)
                                    .addMigrations(MIGRATION_27_28)
                                    .addMigrations(MIGRATION_28_29)
                                    .addMigrations(MIGRATION_29_30)
                                    .addMigrations(MIGRATION_30_31)
                                    .addMigrations(MIGRATION_31_32)
                                    .addMigrations(MIGRATION_32_33)
                                    .addMigrations(MIGRATION_33_34)
                                    .addMigrations(MIGRATION_34_35)
                                    .addMigrations(MIGRATION_35_36)
                                    .addMigrations(MIGRATION_36_37)
                                    .addMigrations(MIGRATION_37_38)
                                    .addMigrations(MIGRATION_38_39)
                                    .addMigrations(MIGRATION_39_40)
                                    .addMigrations(MIGRATION_40_41)
                                    .addMigrations(MIGRATION_41_42)
                                    .addMigrations(MIGRATION_42_43)
                                    .addMigrations(MIGRATION_43_44)
                                    .addMigrations(MIGRATION_44_45)
                                    .addMigrations(MIGRATION_45_46)
                                    .addMigrations(MIGRATION_46_47)
                                    .addMigrations(MIGRATION_47_48)
                                    .build();
                    // Each transfer is built from the DAO of db, which is built just above.
                    // INSTANCE is set only after all of them, so a reader that sees it non-null
                    // also sees every transfer.
                    ncsProductNodeParamsDbTransfer = new NCSProductNodeParamsDbTransfer(db.ncsProductNodeParamsDao());
                    ncsLevelDbTransfer = new NCSLevelDbTransfer(db.ncsLevelDao());
                    lightElementExtDbTransfer = new LightElementExtDbTransfer(db.lightElementExtDao());

                    lightElementDbTransfer = new LightElementDbTransfer(db.lightElementDao());
                    lightSensorElementDbTransfer = new LightSensorElementDbTransfer(db.lightSensorElementDao());
                    motionSensorElementDbTransfer = new MotionSensorElementDbTransfer(db.motionSensorElementDao());
                    pushElementDbTransfer = new PushElementDbTransfer(db.pushElementDao());
                    sigPublisherDbTransfer = new SigPublisherDbTransfer(db.sigPublisherDao());
                    sigNodeDbTransfer = new SigNodeDbTransfer(db.sigNodeDao());
                    sigSceneDbTransfer = new SigSceneDbTransfer(db.sigSceneDao());
                    sigThythmDbTransfer = new SigThythmDbTransfer(db.sigThythmDao());
                    sigNetworkDbTransfer = new SigNetworkDbTransfer(db.sigNetworkDao());
                    sigScheduleDbTransfer = new SigScheduleDbTransfer(db.sigScheduleDao());
                    sigBpElementDbTransfer = new SigBpElementDbTransfer(db.sigBpElementDao());
                    enOceanDbTransfer = new EnOceanDbTransfer(db.enOceanDao());
                    emergencyElementDbTransfer = new EmergencyElementDbTransfer(db.emergencyElementDao());
                    faultLogDbTransfer = new FaultLogDbTransfer(db.faultLogDao());
                    daliBankDbTransfer = new DaliBankDbTransfer(db.daliBankDao());
                    sigOceanLuxDbTransfer = new SigOceanLuxDbTransfer(db.sigOceanLuxDao());
                    testToolRecordDbTransfer = new TestToolRecordDbTransfer(db.testToolRecordDao());
                    INSTANCE = db;
                }
            }
        }
        // Every call after the first returns this same object, and the Context passed on later
        // calls is ignored, because the builder runs only while INSTANCE is null.
        return INSTANCE;
    }


    // Entry point for callers without a Context. It passes the application object from
    // MyApplication.getInstance(), which getDatabase(Context) narrows to its application context
    // anyway. Calling this once is also what fills the static transfer fields behind the getters
    // below.
    public static MeshNetworkDb getDatabase() {
        return getDatabase(MyApplication.getInstance());
    }

    // Each transfer getter is a plain, unsynchronized read of a static field. It returns null
    // until some thread has run getDatabase. After that it returns the same wrapper on every call,
    // since the field is never reassigned.
    public static NCSProductNodeParamsDbTransfer getNcsProductNodeParamsDbTransfer() {
        return ncsProductNodeParamsDbTransfer;
    }

    public static NCSLevelDbTransfer getNcsLevelDbTransfer() {
        return ncsLevelDbTransfer;
    }

    public static LightElementExtDbTransfer getLightElementExtDbTransfer() {
        return lightElementExtDbTransfer;
    }

    public static LightElementDbTransfer getLightElementDbTransfer() {
        return lightElementDbTransfer;
    }

    public static LightSensorElementDbTransfer getLightSensorElementDbTransfer() {
        return lightSensorElementDbTransfer;
    }

    public static MotionSensorElementDbTransfer getMotionSensorElementDbTransfer() {
        return motionSensorElementDbTransfer;
    }

    public static PushElementDbTransfer getPushElementDbTransfer() {
        return pushElementDbTransfer;
    }

    public static SigPublisherDbTransfer getSigPublisherDbTransfer() {
        return sigPublisherDbTransfer;
    }

    public static SigNodeDbTransfer getSigNodeDbTransfer() {
        return sigNodeDbTransfer;
    }

    public static SigSceneDbTransfer getSigSceneDbTransfer() {
        return sigSceneDbTransfer;
    }

    public static SigThythmDbTransfer getSigThythmDbTransfer() {
        return sigThythmDbTransfer;
    }

    public static SigNetworkDbTransfer getSigNetworkDbTransfer() {
        return sigNetworkDbTransfer;
    }

    public static SigScheduleDbTransfer getSigScheduleDbTransfer() {
        return sigScheduleDbTransfer;
    }

    public static SigBpElementDbTransfer getSigBpElementDbTransfer() {
        return sigBpElementDbTransfer;
    }

    public static EnOceanDbTransfer getEnOceanDbTransfer() {
        return enOceanDbTransfer;
    }

    public static EmergencyElementDbTransfer getEmergencyElementDbTransfer() {
        return emergencyElementDbTransfer;
    }

    public static FaultLogDbTransfer getFaultLogDbTransfer() {
        return faultLogDbTransfer;
    }

    public static DaliBankDbTransfer getDaliBankDbTransfer() {
        return daliBankDbTransfer;
    }

    public static SigOceanLuxDbTransfer getSigOceanLuxDbTransfer() {
        return sigOceanLuxDbTransfer;
    }

    public static TestToolRecordDbTransfer getTestToolRecordDbTransfer() {
        return testToolRecordDbTransfer;
    }

    // Clears tables one by one through each DAO's deleteAll, on whatever thread calls it;
    // allowMainThreadQueries lets this run even on the UI thread. This method opens no transaction
    // around the calls, so an exception partway leaves the earlier tables emptied and the later
    // ones untouched. The tables behind ncsProductNodeParamsDao, ncsLevelDao, sigUserDao,
    // nodeRemarkDao, brightnessMonitoringDao, motionSensorTestLogsDao, testToolRecordDao and
    // userProjectDao are not touched and keep their rows.
    public void deleteMeshTable() {
        lightElementExtDao().deleteAll();
        lightElementDao().deleteAll();
        motionSensorElementDao().deleteAll();
        lightSensorElementDao().deleteAll();
        pushElementDao().deleteAll();
        sigNetworkDao().deleteAll();
        sigNodeDao().deleteAll();
        sigPublisherDao().deleteAll();
        sigSceneDao().deleteAll();
        sigScheduleDao().deleteAll();
        sigThythmDao().deleteAll();
        sigBpElementDao().deleteAll();
        enOceanDao().deleteAll();
        emergencyElementDao().deleteAll();
        faultLogDao().deleteAll();
        httpUploadDao().deleteAll();
        sigProfileDao().deleteAll();
        configFileDao().deleteAll();
        updateLightConsumeDao().deleteAll();
        updateD4iEnergyDao().deleteAll();
        updateThermodynamicsDao().deleteAll();
        daliBankDao().deleteAll();
        gatewayFunSettingsDao().deleteAll();
        sigOceanLuxDao().deleteAll();
        centreScreenSettingsDao().deleteAll();
    }


    // Registered through addCallback in the builder. Room invokes onOpen each time it opens the
    // underlying connection, after the schema is created or migrated. Here onOpen only delegates
    // to the base class, so any per-open work would go inside it after the super call.
    private static RoomDatabase.Callback sRoomDatabaseCallback =
            new RoomDatabase.Callback() {
                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                    super.onOpen(db);
                }
            };

    /**
     * Migration from version 1 to 2.
     * Create the `bp_element` table.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // The column order in this CREATE does not matter to Room's post-migration check, but
            // each name, type, NOT NULL flag, the AUTOINCREMENT id and both foreign keys must
            // match the entity. Both foreign keys use ON UPDATE and ON DELETE CASCADE. With
            // enforcement on, changing or deleting a sig_node deviceKey or a sig_network nid
            // updates or removes the matching bp_element rows.
            database.execSQL("CREATE TABLE IF NOT EXISTS `bp_element` (" +
                    "`onOffPublishAddress` INTEGER NOT NULL, " +
                    "`levelPublishAddress` INTEGER NOT NULL, " +
                    "`scenePublishAddress` INTEGER NOT NULL, " +
                    "`onFadeTimeUnit` INTEGER NOT NULL, " +
                    "`onFadeTimeSteps` INTEGER NOT NULL, " +
                    "`offFadeTimeUnit` INTEGER NOT NULL, " +
                    "`offFadeTimeSteps` INTEGER NOT NULL, " +
                    "`levelType` INTEGER NOT NULL, " +
                    "`deltaLevelTimeUnit` INTEGER NOT NULL, " +
                    "`deltaLevelTimeSteps` INTEGER NOT NULL, " +
                    "`deltaLevel` INTEGER NOT NULL, " +
                    "`cctType` INTEGER NOT NULL, " +
                    "`deltaCCTTimeUnit` INTEGER NOT NULL, " +
                    "`deltaCCTTimeSteps` INTEGER NOT NULL, " +
                    "`deltaCCT` INTEGER NOT NULL, " +
                    "`sceneFadeTimeUnit` INTEGER NOT NULL, " +
                    "`sceneFadeTimeSteps` INTEGER NOT NULL, " +
                    "`scene1` INTEGER NOT NULL, " +
                    "`scene2` INTEGER NOT NULL, " +
                    "`scene3` INTEGER NOT NULL, " +
                    "`scene4` INTEGER NOT NULL, " +
                    "`voiceFlag` INTEGER NOT NULL, " +
                    "`vibrate` INTEGER NOT NULL, " +
                    "`onOffType` INTEGER NOT NULL, " +
                    "`quitCleanTime` INTEGER NOT NULL, " +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`deviceKey` TEXT, " +
                    "`unicast` INTEGER NOT NULL, " +
                    "`mainUnicast` INTEGER NOT NULL, " +
                    "`roomId` INTEGER NOT NULL, " +
                    "`nid` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`image` TEXT, " +
                    "FOREIGN KEY(`deviceKey`) REFERENCES `sig_node`(`deviceKey`) ON UPDATE CASCADE ON DELETE CASCADE , " +
                    "FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Index names follow Room's default index_<table>_<column> pattern so the validator
            // recognizes them. These statements have no IF NOT EXISTS, so the step throws if an
            // index of that name is already present.
            database.execSQL("CREATE  INDEX `index_bp_element_deviceKey` ON `bp_element` (`deviceKey`)");
            database.execSQL("CREATE  INDEX `index_bp_element_nid` ON `bp_element` (`nid`)");
        }
    };
    /**
     * Migration from version 2 to 3.
     * Add columns to the `bp_element` table.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // 为 bp_element 表添加新字段
            database.execSQL("ALTER TABLE bp_element ADD COLUMN panelType INTEGER NOT NULL DEFAULT 1");
            // SQLite rejects ADD COLUMN with NOT NULL unless a non-null DEFAULT is given, and that
            // default is also the value each existing row receives. Here old bp_element rows get
            // panelType 1 (from the statement above) and 0 for sceneCtrl, scene5 and scene6.
            database.execSQL("ALTER TABLE bp_element ADD COLUMN sceneCtrl INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE bp_element ADD COLUMN scene5 INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE bp_element ADD COLUMN scene6 INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Adds seventeen columns to sig_node: the four enOceanMac columns, switchType, and single,
    // press and pushIndex for each of A0, A1, B0 and B1. Each is NOT NULL DEFAULT 0, so every
    // existing node starts with zeros in all of them.
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // 为 sig_node 表添加新字段
            database.execSQL("ALTER TABLE sig_node ADD COLUMN enOceanMac0 INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN enOceanMac1 INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN enOceanMac2 INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN enOceanMac3 INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN switchType INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE sig_node ADD COLUMN singleA0 INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN pressA0 INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN pushIndexA0 INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE sig_node ADD COLUMN singleA1 INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN pressA1 INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN pushIndexA1 INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE sig_node ADD COLUMN singleB0 INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN pressB0 INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN pushIndexB0 INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE sig_node ADD COLUMN singleB1 INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN pressB1 INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN pushIndexB1 INTEGER NOT NULL DEFAULT 0");

            // en_ocean is keyed by macAddress alone, so two rows with the same macAddress cannot
            // coexist, and inserting a duplicate conflicts on the primary key. Its only foreign
            // key is nid, which cascades from sig_network; nodeUnicast and nodeIndex are plain
            // integers with no reference to sig_node.
            database.execSQL("CREATE TABLE IF NOT EXISTS `en_ocean` (" +
                    "`nid` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`privateKey` TEXT, " +
                    "`macAddress` INTEGER NOT NULL, " +
                    "`nodeUnicast` INTEGER NOT NULL, " +
                    "`nodeIndex` INTEGER NOT NULL, " +
                    "`active` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`macAddress`), " +
                    "FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE  INDEX `index_en_ocean_nid` ON `en_ocean` (`nid`)");
        }
    };
    // DROP TABLE without IF EXISTS requires http_upload to exist at version 4; if it is absent,
    // SQLite raises an error and the whole upgrade fails. Dropping discards every row, so no data
    // from the old table reaches the rebuilt one created next.
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // 重建 http_upload 表
            database.execSQL("DROP TABLE `http_upload`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `http_upload` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`nid` INTEGER NOT NULL, " +
                    "`objectType` INTEGER NOT NULL, " +
                    "`objectId` INTEGER NOT NULL, " +
                    "`operationType` INTEGER NOT NULL, " +
                    "`operationTime` INTEGER NOT NULL, " +
                    "`operationData` TEXT, " +
                    "FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE  INDEX `index_http_upload_nid` ON `http_upload` (`nid`)");

        }
    };
    // The profile table created here lasts only until MIGRATION_17_18, which drops it and creates
    // sig_profile instead. Rows stored in it between versions 6 and 17 are therefore lost on that
    // later step.
    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // 为 motion_sensor_element 表添加新字段
            database.execSQL("ALTER TABLE motion_sensor_element ADD COLUMN sensorLockTimeUnit INTEGER NOT NULL DEFAULT 0");
            // Both sensorLockTime columns default to 0, so existing motion sensor rows start with
            // a zero unit and zero steps until something writes new values.
            database.execSQL("ALTER TABLE motion_sensor_element ADD COLUMN sensorLockTimeSteps INTEGER NOT NULL DEFAULT 0");

            database.execSQL("CREATE TABLE IF NOT EXISTS `profile` (" +
                    "`uid` INTEGER NOT NULL, " +
                    "`nid` INTEGER NOT NULL, " +
                    "`profileId` INTEGER NOT NULL, " +
                    "`type` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`profile` TEXT, " +
                    "PRIMARY KEY(`profileId`), " +
                    "FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE  INDEX `index_profile_nid` ON `profile` (`nid`)");

        }
    };
    // A nullable TEXT column needs no DEFAULT. Existing light_element rows read NULL for
    // simpleJson, and Room's schema check then expects the entity field to be nullable.
    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // 为 light_element 表添加新字段
            database.execSQL("ALTER TABLE light_element ADD COLUMN simpleJson TEXT");
        }
    };

    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // emergency_element puts its own fields first, then the shared element layout also
            // seen in bp_element: an AUTOINCREMENT id, deviceKey, unicast, mainUnicast, roomId,
            // nid, name, image and the same two cascading foreign keys to sig_node and
            // sig_network.
            database.execSQL("CREATE TABLE IF NOT EXISTS `emergency_element` (" +
                    "`currentMode` INTEGER NOT NULL, " +
                    "`currentPowerStatus` INTEGER NOT NULL, " +
                    "`currentEmergencyStatus` INTEGER NOT NULL, " +
                    "`selfCheckMonth` INTEGER NOT NULL, " +
                    "`selfCheckMinute` INTEGER NOT NULL, " +
                    "`beginYearCheckType` INTEGER NOT NULL, " +
                    "`endYearCheckType` INTEGER NOT NULL, " +
                    "`extendEmergencyTime` INTEGER NOT NULL, " +
                    "`extendEmergencyRemainTime` INTEGER NOT NULL, " +
                    "`forbidTime` INTEGER NOT NULL, " +
                    "`forbidRemainTime` INTEGER NOT NULL, " +
                    "`emergencyType` INTEGER NOT NULL, " +
                    "`nextLogIndex` INTEGER NOT NULL, " +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`deviceKey` TEXT, " +
                    "`unicast` INTEGER NOT NULL, " +
                    "`mainUnicast` INTEGER NOT NULL, " +
                    "`roomId` INTEGER NOT NULL, " +
                    "`nid` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`image` TEXT, " +
                    "FOREIGN KEY(`deviceKey`) REFERENCES `sig_node`(`deviceKey`) ON UPDATE CASCADE ON DELETE CASCADE , " +
                    "FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE  INDEX `index_emergency_element_deviceKey` ON `emergency_element` (`deviceKey`)");
            database.execSQL("CREATE  INDEX `index_emergency_element_nid` ON `emergency_element` (`nid`)");

            // fault_log's only foreign key is nid. objectId and unicast carry no reference, so
            // removing a node or element row does not remove its log rows through the schema; only
            // deleting the sig_network row does, via the cascade.
            database.execSQL("CREATE TABLE IF NOT EXISTS `fault_log` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`objectId` INTEGER NOT NULL, " +
                    "`unicast` INTEGER NOT NULL, " +
                    "`nid` INTEGER NOT NULL, " +
                    "`logTime` INTEGER NOT NULL, " +
                    "`logId` INTEGER NOT NULL, " +
                    "`isClosed` INTEGER NOT NULL, " +
                    "`logIndex` INTEGER NOT NULL, " +
                    "`remark` TEXT, " +
                    "FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE  INDEX `index_fault_log_nid` ON `fault_log` (`nid`)");

        }
    };
    // Every emergency row present at version 8 gets recentFaultTime 0, which is indistinguishable
    // from a stored zero time.
    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE emergency_element ADD COLUMN recentFaultTime INTEGER NOT NULL DEFAULT 0");
        }
    };
    // dischargeType defaults to 1 rather than 0, so emergency rows that existed before version 10
    // all read 1 after the upgrade.
    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE emergency_element ADD COLUMN dischargeType INTEGER NOT NULL DEFAULT 1");
        }
    };
    // Both new light_element columns default to 0 for existing rows.
    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE light_element ADD COLUMN powerConsume INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE light_element ADD COLUMN power INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Existing bp_element rows receive 65277 as manualPublishAddress. A new row inserted through
    // Room carries whatever the entity field holds, since Room's inserts list every column and
    // never fall back to this default.
    static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE bp_element ADD COLUMN manualPublishAddress INTEGER NOT NULL DEFAULT 65277");
        }
    };
    // This step touches two tables. The Android SQLiteOpenHelper runs the whole upgrade inside one
    // transaction, so an exception here rolls back this and every earlier step of the same
    // upgrade, and the file stays at its old version. compileTime is nullable, so old nodes read
    // NULL; addTime and sceneHide read 0.
    static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE sig_node ADD COLUMN compileTime TEXT");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN addTime INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_scene ADD COLUMN sceneHide INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Old emergency rows receive endMonthCheckTime 3, not 0.
    static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE emergency_element ADD COLUMN endMonthCheckTime INTEGER NOT NULL DEFAULT 3");
        }
    };
    // sig_thythm is later dropped and recreated in MIGRATION_33_34, which discards the rows;
    // pointType is declared again in that new layout.
    static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE sig_thythm ADD COLUMN pointType INTEGER NOT NULL DEFAULT 0");
        }
    };

    // user_project's id is a plain INTEGER primary key without AUTOINCREMENT, unlike most tables
    // in this file. The caller supplies ids, and inserting an id that already exists conflicts.
    // The table has no foreign key to sig_network.
    static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_project` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`uid` INTEGER NOT NULL, " +
                    "`isDefault` INTEGER NOT NULL, " +
                    "`image` TEXT, " +
                    "`chartImage` TEXT, " +
                    "`name` TEXT, " +
                    "`remark` TEXT, " +
                    "`date` INTEGER NOT NULL, " +

                    "PRIMARY KEY(`id`))");
            // pid is added as a bare integer with no foreign key to user_project, so deleting a
            // project leaves networks pointing at its id. Existing networks get pid 0.
            database.execSQL("ALTER TABLE sig_network ADD COLUMN pid INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Every network present at version 16 receives originUnicast 1.
    static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE sig_network ADD COLUMN originUnicast INTEGER NOT NULL DEFAULT 1");
        }
    };

    static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Dropping without IF EXISTS relies on profile having been created by MIGRATION_5_6.
            // All profile rows are discarded here and are not copied into sig_profile.
            database.execSQL("DROP TABLE profile");
            // sig_profile keeps profile's columns and profileId primary key but declares no
            // foreign key and no nid index. Deleting a network therefore no longer removes its
            // profiles through the schema.
            database.execSQL("CREATE TABLE IF NOT EXISTS `sig_profile` (" +
                    "`uid` INTEGER NOT NULL, " +
                    "`nid` INTEGER NOT NULL, " +
                    "`profileId` INTEGER NOT NULL, " +
                    "`type` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`profile` TEXT, " +
                    "PRIMARY KEY(`profileId`))");
        }
    };

    // All three new columns default to 0, across light_element and motion_sensor_element.
    static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE light_element ADD COLUMN powerOnSceneId INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE motion_sensor_element ADD COLUMN ledEnable INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE motion_sensor_element ADD COLUMN powerOnAutoSend INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Existing emergency rows receive driverType 0, both start times 1, functionTestInterval 7,
    // durationTestInterval 52 and maxTestDelay 7. These are the same literals each row gets;
    // nothing here derives them from other columns.
    static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE emergency_element ADD COLUMN driverType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE emergency_element ADD COLUMN startFunctionTestTime INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE emergency_element ADD COLUMN startDurationTestTime INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE emergency_element ADD COLUMN functionTestInterval INTEGER NOT NULL DEFAULT 7");
            database.execSQL("ALTER TABLE emergency_element ADD COLUMN durationTestInterval INTEGER NOT NULL DEFAULT 52");
            database.execSQL("ALTER TABLE emergency_element ADD COLUMN maxTestDelay INTEGER NOT NULL DEFAULT 7");
        }
    };
    // Eight push_element columns are added with defaults, including funcTestTime 120 and
    // durationTestTime 1. light_element gains two zero-default columns and sig_network gains
    // createTime. Networks created before version 21 therefore report createTime 0 rather than a
    // real time.
    static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE push_element ADD COLUMN emergencyPublishAddress INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE push_element ADD COLUMN funcTestTime INTEGER NOT NULL DEFAULT 120");
            database.execSQL("ALTER TABLE push_element ADD COLUMN funcTestStartType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE push_element ADD COLUMN durationTestTime INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE push_element ADD COLUMN durationEndType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE push_element ADD COLUMN durationStartType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE push_element ADD COLUMN fireAlarmNormalStatus INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE push_element ADD COLUMN fireAlarmActivateStatus INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE light_element ADD COLUMN productType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE light_element ADD COLUMN standardDaliDim INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_network ADD COLUMN createTime INTEGER NOT NULL DEFAULT 0");
        }
    };

    static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Seven columns are added to sig_publisher. The four integers default to 0, while
            // controlZones, controlByZones and corridorSetting are nullable TEXT and read NULL on
            // existing rows.
            database.execSQL("ALTER TABLE sig_publisher ADD COLUMN configId INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_publisher ADD COLUMN configFlag INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_publisher ADD COLUMN controlZones TEXT");
            database.execSQL("ALTER TABLE sig_publisher ADD COLUMN controlByZones TEXT");
            database.execSQL("ALTER TABLE sig_publisher ADD COLUMN controlPublishAddress INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_publisher ADD COLUMN corridorSetting TEXT");
            database.execSQL("ALTER TABLE sig_publisher ADD COLUMN hide INTEGER NOT NULL DEFAULT 0");
            // config_file is new, so NOT NULL columns need no DEFAULT: no existing rows have to be
            // filled, and Room's inserts supply every column. Its nid is TEXT, unlike the INTEGER
            // nid of the other tables, and it has no foreign key to sig_network. configId uses
            // AUTOINCREMENT, so SQLite never reuses an id after rows are deleted.
            database.execSQL("CREATE TABLE IF NOT EXISTS `config_file` (" +
                    "`configId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`configType` INTEGER NOT NULL, " +
                    "`isTemplate` INTEGER NOT NULL, " +
                    "`uid` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`nid` TEXT, " +
                    "`remark` TEXT, " +
                    "`date` INTEGER NOT NULL, " +

                    "`staircaseScenes` TEXT, " +
                    "`publishAddress` INTEGER NOT NULL, " +

                    "`hasMotionSensor` INTEGER NOT NULL, " +
                    "`hasLuxSensor` INTEGER NOT NULL, " +
                    "`sceneType` INTEGER NOT NULL, " +
                    "`t1Lightness` INTEGER NOT NULL, " +
                    "`t1CCT` INTEGER NOT NULL, " +
                    "`t2Lightness` INTEGER NOT NULL, " +
                    "`t2CCT` INTEGER NOT NULL, " +
                    "`t1SafeLightness` INTEGER NOT NULL, " +
                    "`t1SafeCCT` INTEGER NOT NULL, " +
                    "`sensorAddress` INTEGER NOT NULL, " +
                    "`sensorPriority` INTEGER NOT NULL, " +
                    "`allLighting` INTEGER NOT NULL, " +
                    "`luxOffEnable` INTEGER NOT NULL, " +
                    "`luxOnEnable` INTEGER NOT NULL, " +
                    "`curveX1` INTEGER NOT NULL, " +
                    "`curveX2` INTEGER NOT NULL, " +
                    "`curveY1` INTEGER NOT NULL, " +
                    "`curveY2` INTEGER NOT NULL, " +
                    "`luxOffValue` INTEGER NOT NULL, " +
                    "`lux` INTEGER NOT NULL, " +
                    "`luxMax` INTEGER NOT NULL, " +
                    "`luxMin` INTEGER NOT NULL, " +
                    "`deltaLux` INTEGER NOT NULL, " +

                    "`offDelayTimeUnit` INTEGER NOT NULL, " +
                    "`offDelayTimeSteps` INTEGER NOT NULL, " +
                    "`onDelayTimeUnit` INTEGER NOT NULL, " +
                    "`onDelayTimeSteps` INTEGER NOT NULL, " +

                    "`cctRhythm` TEXT, " +
                    "`lightnessRhythm` TEXT, " +
                    "`luxRhythm` TEXT, " +

                    "`t1FadeOnTimeUnit` INTEGER NOT NULL, " +
                    "`t1FadeOnTimeSteps` INTEGER NOT NULL, " +
                    "`t1TimeUnit` INTEGER NOT NULL, " +
                    "`t1TimeSteps` INTEGER NOT NULL, " +
                    "`t1FadeOffTimeUnit` INTEGER NOT NULL, " +
                    "`t1FadeOffTimeSteps` INTEGER NOT NULL, " +
                    "`t2TimeUnit` INTEGER NOT NULL, " +
                    "`t2TimeSteps` INTEGER NOT NULL, " +
                    "`autoType` INTEGER NOT NULL, " +
                    "`manualClear` INTEGER NOT NULL, " +
                    "`activeType` INTEGER NOT NULL, " +
                    "`hfRange` INTEGER NOT NULL, " +
                    "`corridorEnable` INTEGER NOT NULL, " +
                    "`safeLightingEnable` INTEGER NOT NULL, " +

                    "`hasCCT` INTEGER NOT NULL, " +
                    "`isLinear` INTEGER NOT NULL, " +
                    "`loadTypeTail` INTEGER NOT NULL, " +
                    "`loadType10V` INTEGER NOT NULL, " +
                    "`loadTypeDali` INTEGER NOT NULL, " +

                    "`maxLightness` INTEGER NOT NULL, " +
                    "`minLightness` INTEGER NOT NULL, " +
                    "`maxCCT` INTEGER NOT NULL, " +
                    "`minCCT` INTEGER NOT NULL, " +

                    "`powerOnStatus` INTEGER NOT NULL, " +
                    "`powerOnLightness` INTEGER NOT NULL, " +
                    "`powerOnCCT` INTEGER NOT NULL, " +

                    "`clearManualType` INTEGER NOT NULL, " +
                    "`clearManualEndAction` INTEGER NOT NULL, " +
                    "`clearManualEndTime` INTEGER NOT NULL," +

                    "`standardDaliDim` INTEGER NOT NULL, " +

                    "`enableEmergency` INTEGER NOT NULL, " +
                    "`selfCheckMonth` INTEGER NOT NULL, " +
                    "`selfCheckMinute` INTEGER NOT NULL, " +
                    "`beginYearCheckType` INTEGER NOT NULL, " +
                    "`endYearCheckType` INTEGER NOT NULL, " +
                    "`dischargeType` INTEGER NOT NULL, " +
                    "`extendEmergencyTime` INTEGER NOT NULL, " +

                    "`enableDaliEmergency` INTEGER NOT NULL, " +
                    "`startFunctionTestTime` INTEGER NOT NULL, " +
                    "`startDurationTestTime` INTEGER NOT NULL, " +
                    "`functionTestInterval` INTEGER NOT NULL, " +
                    "`durationTestInterval` INTEGER NOT NULL, " +
                    "`maxTestDelay` INTEGER NOT NULL, " +
                    "`extendDaliEmergencyTime` INTEGER NOT NULL, " +

                    "`emergencySelfTestTimes` TEXT, " +

                    "`downloadTime` INTEGER NOT NULL)");
        }
    };
    static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // pirRange defaults to 0, but invalidRange defaults to 5, so existing motion sensors
            // read 5 there. light_element's relayType defaults to 0.
            database.execSQL("ALTER TABLE motion_sensor_element ADD COLUMN pirRange INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE motion_sensor_element ADD COLUMN invalidRange INTEGER NOT NULL DEFAULT 5");
            database.execSQL("ALTER TABLE light_element ADD COLUMN relayType INTEGER NOT NULL DEFAULT 0");
        }
    };

    static final Migration MIGRATION_23_24 = new Migration(23, 24) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both tables created here have neither a foreign key nor an index on nid. Their rows
            // stay after the sig_network row they name is deleted, and queries by nid scan the
            // whole table.
            database.execSQL("CREATE TABLE IF NOT EXISTS `update_thermodynamics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `unicast` INTEGER NOT NULL, `thermodynamics` INTEGER NOT NULL, `timeZone` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `update_light_consume` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `unicast` INTEGER NOT NULL, `powerConsume` INTEGER NOT NULL, `timeZone` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        }
    };
    static final Migration MIGRATION_24_25 = new Migration(24, 25) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // dali_bank is a wide, all-integer table apart from a few TEXT fields; only nid is
            // linked, cascading from sig_network. objectId and unicast are plain integers, so
            // removing the matching element leaves these rows in place.
            database.execSQL("CREATE TABLE IF NOT EXISTS `dali_bank` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `nid` INTEGER NOT NULL, `objectId` INTEGER NOT NULL, `unicast` INTEGER NOT NULL, `d4iAddress` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `invalid` INTEGER NOT NULL, `typeArray` TEXT, `controlGearFailure` INTEGER NOT NULL, `lampFailure` INTEGER NOT NULL, `lampOn` INTEGER NOT NULL, `limitError` INTEGER NOT NULL, `fadeRunning` INTEGER NOT NULL, `resetState` INTEGER NOT NULL, `missingShortAddress` INTEGER NOT NULL, `externalPowerInterruption` INTEGER NOT NULL, `gtin` INTEGER NOT NULL, `identifyNumber` TEXT, `contentFormatID` INTEGER NOT NULL, `yearManufacture` INTEGER NOT NULL, `weekManufacture` INTEGER NOT NULL, `inputPower` INTEGER NOT NULL, `minDimPower` INTEGER NOT NULL, `minMainsVoltage` INTEGER NOT NULL, `maxMainsVoltage` INTEGER NOT NULL, `outputLumen` INTEGER NOT NULL, `cri` INTEGER NOT NULL, `cct` INTEGER NOT NULL, `lightDistributionType` INTEGER NOT NULL, `luminaireColor` TEXT, `luminaireIdentify` TEXT, `manufactureSpecific` TEXT, `version201` INTEGER NOT NULL, `currentBusIntegrated` INTEGER NOT NULL, `currentBusIntegratedMax` INTEGER NOT NULL, `powerBusStatus` INTEGER NOT NULL, `version202` INTEGER NOT NULL, `scaleFactorForActiveEnergy` INTEGER NOT NULL, `activeEnergy` INTEGER NOT NULL, `scaleFactorForActivePower` INTEGER NOT NULL, `activePower` INTEGER NOT NULL, `version203` INTEGER NOT NULL, `scaleFactorForApparentEnergy` INTEGER NOT NULL, `apparentEnergy` INTEGER NOT NULL, `scaleFactorForApparentPower` INTEGER NOT NULL, `apparentPower` INTEGER NOT NULL, `version204` INTEGER NOT NULL, `scaleFactorForLoadSideEnergy` INTEGER NOT NULL, `loadSideEnergy` INTEGER NOT NULL, `scaleFactorForLoadSidePower` INTEGER NOT NULL, `loadSidePower` INTEGER NOT NULL, `version205` INTEGER NOT NULL, `gearOperatingTime` INTEGER NOT NULL, `gearStartCounter` INTEGER NOT NULL, `gearExternalVoltage` INTEGER NOT NULL, `gearExternalVoltageFrequency` INTEGER NOT NULL, `gearPowerFactor` INTEGER NOT NULL, `gearOverallFailureCondition` INTEGER NOT NULL, `gearOverallFailureConditionCounter` INTEGER NOT NULL, `gearExternalUnderVoltage` INTEGER NOT NULL, `gearExternalUnderVoltageCounter` INTEGER NOT NULL, `gearExternalOverVoltage` INTEGER NOT NULL, `gearExternalOverVoltageCounter` INTEGER NOT NULL, `gearOutputPowerLimitation` INTEGER NOT NULL, `gearOutputPowerLimitationCounter` INTEGER NOT NULL, `gearThermalDerating` INTEGER NOT NULL, `gearThermalDeratingCounter` INTEGER NOT NULL, `gearThermalShutdown` INTEGER NOT NULL, `gearThermalShutdownCounter` INTEGER NOT NULL, `gearTemperature` INTEGER NOT NULL, `gearOutputCurrentPercent` INTEGER NOT NULL, `version206` INTEGER NOT NULL, `lightSourceStartCounterResettable` INTEGER NOT NULL, `lightSourceStartCounter` INTEGER NOT NULL, `lightSourceOnTimeResettable` INTEGER NOT NULL, `lightSourceOnTime` INTEGER NOT NULL, `lightSourceVoltage` INTEGER NOT NULL, `lightSourceCurrent` INTEGER NOT NULL, `lightSourceOverallFailureCondition` INTEGER NOT NULL, `lightSourceOverallFailureConditionCounter` INTEGER NOT NULL, `lightSourceShortCircuit` INTEGER NOT NULL, `lightSourceShortCircuitCounter` INTEGER NOT NULL, `lightSourceOpenCircuit` INTEGER NOT NULL, `lightSourceOpenCircuitCounter` INTEGER NOT NULL, `lightSourceThermalDerating` INTEGER NOT NULL, `lightSourceThermalDeratingCounter` INTEGER NOT NULL, `lightSourceThermalShutdown` INTEGER NOT NULL, `lightSourceThermalShutdownCounter` INTEGER NOT NULL, `lightSourceTemperature` INTEGER NOT NULL, `version207` INTEGER NOT NULL, `ratedLifeOfLuminaire` INTEGER NOT NULL, `gearReferenceTemperature` INTEGER NOT NULL, `ratedLightSourceStarts` INTEGER NOT NULL, FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Without this index, every cascade from a sig_network delete or update would have to
            // scan dali_bank to find matching rows.
            database.execSQL("CREATE  INDEX `index_dali_bank_nid` ON `dali_bank` (`nid`)");
        }
    };
    static final Migration MIGRATION_25_26 = new Migration(25, 26) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing dali_bank rows receive timeZone 0, a value that cannot be told apart from a
            // zero written later.
            database.execSQL("ALTER TABLE dali_bank ADD COLUMN timeZone INTEGER NOT NULL DEFAULT 0");
        }
    };
    static final Migration MIGRATION_26_27 = new Migration(26, 27) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //创建网关功能设置列表
            database.execSQL("CREATE TABLE IF NOT EXISTS `gateway_fun_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `mac` TEXT, `funType` INTEGER NOT NULL, `isActivate` INTEGER NOT NULL, `priorityNum` INTEGER NOT NULL, `intervalTime` INTEGER NOT NULL, `startMinute` INTEGER NOT NULL, `groupList` TEXT)");
        }
    };
    static final Migration MIGRATION_27_28 = new Migration(27, 28) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE sig_node ADD COLUMN editTime INTEGER NOT NULL DEFAULT 0");
        }
    };
    // This step changes four tables. user_project and sig_network gain isHidden defaulting to 0,
    // sig_network gains a nullable remark, and sig_scene gains reload and restart defaulting to 0.
    // It also creates light_element_extend, whose ext_-prefixed columns carry no foreign key back
    // to light_element or sig_network.
    static final Migration MIGRATION_28_29 = new Migration(28, 29) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //UserProject表增加是否隐藏
            database.execSQL("ALTER TABLE user_project ADD COLUMN isHidden INTEGER NOT NULL DEFAULT 0");
            //sig_network 表增加是否隐藏、以及备注
            database.execSQL("ALTER TABLE sig_network ADD COLUMN isHidden INTEGER NOT NULL DEFAULT 0 ");
            // SQLite column types are case-insensitive, so Text gets the same TEXT affinity that
            // Room's schema check expects for a String field.
            database.execSQL("ALTER TABLE sig_network ADD COLUMN remark Text");

            //  SigSceneModel增加是否需要重载、是否重启
            database.execSQL("ALTER TABLE sig_scene ADD COLUMN reload INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE sig_scene ADD COLUMN restart INTEGER NOT NULL DEFAULT 0 ");

        // 创建 light_element_extend 表
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `light_element_extend` (" +
                    "`ext_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`ext_nid` INTEGER NOT NULL, " +
                    "`ext_unicast` INTEGER NOT NULL, " +
                    "`ext_mainUnicast` INTEGER NOT NULL, " +
                    "`handlerTime` INTEGER NOT NULL, " +
                    "`manualStatus` INTEGER NOT NULL, " +
                    "`driveErrorStatus` INTEGER NOT NULL, " +
                    "`lightErrorStatus` INTEGER NOT NULL, " +
                    "`sensorEnableStatus` INTEGER NOT NULL" +
                    ")"
            );
        }
    };

    static final Migration MIGRATION_29_30 = new Migration(29, 30) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // sig_ocean_lux stores its sensor readings in REAL columns, all NOT NULL, so inserts
            // must supply a number for each. Only nid links back, cascading from sig_network;
            // nodeUnicast is a plain integer.
            database.execSQL("CREATE TABLE IF NOT EXISTS `sig_ocean_lux` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`nid` INTEGER NOT NULL, " +
                    "`nodeUnicast` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`privateKey` TEXT, " +
                    "`macAddress` INTEGER NOT NULL, " +

                    "`active` INTEGER NOT NULL, " +
                    "`latestUpdateTime` INTEGER NOT NULL, " +

                    "`publishAddress` INTEGER NOT NULL, " +
                    "`sendInterval` INTEGER NOT NULL, " +
                    "`ledInterval` INTEGER NOT NULL, " +

                    "`batteryLevel` REAL NOT NULL, " +
                    "`batteryVoltage` REAL NOT NULL, " +

                    "`luxForEye` INTEGER NOT NULL, " +
                    "`luxForEnergy` INTEGER NOT NULL, " +

                    "`temperature` REAL NOT NULL, " +
                    "`humidity` REAL NOT NULL, " +
                    "`magnetContact` INTEGER NOT NULL, " +
                    "`accelerateStatus` INTEGER NOT NULL, " +
                    "`accelerateX` REAL NOT NULL, " +
                    "`accelerateY` REAL NOT NULL, " +
                    "`accelerateZ` REAL NOT NULL, " +
                    "FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // This index lets the nid cascade and lookups by network avoid scanning the table.
            database.execSQL("CREATE  INDEX `index_sig_ocean_lux_nid` ON `sig_ocean_lux` (`nid`)");

        }
    };

    static final Migration MIGRATION_30_31 = new Migration(30, 31) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
//            UpdateThermodynamicsModel表增添诊断id
            database.execSQL("ALTER TABLE update_thermodynamics ADD COLUMN diagnosisId INTEGER NOT NULL DEFAULT 0");

//            创建sensor测试日志记录表
            database.execSQL("CREATE TABLE IF NOT EXISTS `motion_sensor_test_logs` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`nid` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`startTime` INTEGER NOT NULL, " +
                    "`endTime` INTEGER NOT NULL, " +
                    "`testTotalCount` INTEGER NOT NULL, " +
                    "`triggerCount` INTEGER NOT NULL, " +
                    "`triggerDeviceCount` INTEGER NOT NULL, " +
                    "`sensorsArray` TEXT)");

//            sigNode表增加identify寻址字段
            database.execSQL("ALTER TABLE sig_node ADD COLUMN identifyEnable INTEGER NOT NULL DEFAULT 0");
//            LightElement 表增加分区字段
            database.execSQL("ALTER TABLE light_element ADD COLUMN customRoomId INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Networks present at version 31 get 0 for all three preset columns.
    static final Migration MIGRATION_31_32 = new Migration(31, 32) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
//          SigNetworkModel添加快速识别、感应类型、场景开关键值
            database.execSQL("ALTER TABLE sig_network ADD COLUMN presetIdentifyEnable INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_network ADD COLUMN presetMotionSensorType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE sig_network ADD COLUMN presetPushType INTEGER NOT NULL DEFAULT 0");
        }
    };
    static final Migration MIGRATION_32_33 = new Migration(32, 33) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
//          ConfigFile表添加用户名
            database.execSQL("ALTER TABLE config_file ADD COLUMN userName TEXT");
        }
    };
    static final Migration MIGRATION_33_34 = new Migration(33, 34) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The first two statements add zero-default light_element columns, and the rest
            // rebuild sig_thythm.
            database.execSQL("ALTER TABLE light_element ADD COLUMN daliDriverType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE light_element ADD COLUMN notD4i INTEGER NOT NULL DEFAULT 0");
            // Dropping and recreating sig_thythm copies no rows, so the table is empty at version
            // 34. It also loses any foreign key it had; the new layout only indexes sceneId and
            // nid.
            database.execSQL("DROP TABLE IF EXISTS `sig_thythm`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `sig_thythm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `sceneId` INTEGER NOT NULL, `rhythmId` INTEGER NOT NULL, `pointType` INTEGER NOT NULL, `transitionEffect` INTEGER NOT NULL, `type` INTEGER NOT NULL, `values` TEXT)");
            database.execSQL("CREATE  INDEX `index_sig_thythm_sceneId` ON `sig_thythm` (`sceneId`)");
            database.execSQL("CREATE  INDEX `index_sig_thythm_nid` ON `sig_thythm` (`nid`)");
        }
    };
    static final Migration MIGRATION_34_35 = new Migration(34, 35) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //sig_node 表增加 DALI 渐变时间
            database.execSQL("ALTER TABLE sig_node ADD COLUMN daliFadeTimeUnit INTEGER NOT NULL DEFAULT 0");
            // Existing nodes get daliFadeTimeUnit 0 and daliFadeTimeSteps 7.
            database.execSQL("ALTER TABLE sig_node ADD COLUMN daliFadeTimeSteps INTEGER NOT NULL DEFAULT 7");
        }
    };

    static final Migration MIGRATION_35_36 = new Migration(35, 36) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //用户表添加参数：identifyCount，寻址次数
            database.execSQL("ALTER TABLE sig_user ADD COLUMN identifyCount INTEGER NOT NULL DEFAULT 10");
            //light_element 增加参数： deviceDailyUsing，设备日常使用时间
            database.execSQL("ALTER TABLE light_element ADD COLUMN deviceDailyUsing INTEGER NOT NULL DEFAULT 0");
            // 创建 test_tool_db 表
            database.execSQL("CREATE TABLE IF NOT EXISTS `test_tool_db` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`nid` INTEGER NOT NULL, " +
                    "`testId` INTEGER NOT NULL, " +
                    "`json` TEXT, " +
                    "`createTime` INTEGER, " +
                    "`updateTime` INTEGER" +
                    ")"
            );
        }
    };
    static final Migration MIGRATION_36_37 = new Migration(36, 37) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //SigNodeModel增加参数： busPower，总线供电,isNcs，是否NCS设备
            database.execSQL("ALTER TABLE sig_node ADD COLUMN busPower INTEGER NOT NULL DEFAULT 0");
            // isNCS defaults to 1, so every node present before version 37 counts as flagged 1,
            // while busPower starts at 0. centre_screen_settings, created next, has no nid column
            // and no foreign key.
            database.execSQL("ALTER TABLE sig_node ADD COLUMN isNCS INTEGER NOT NULL DEFAULT 1");
            //创建中控屏相关配置表CentreScreenSettings表
            database.execSQL("CREATE TABLE IF NOT EXISTS `centre_screen_settings` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`screenType` INTEGER NOT NULL, " +
                    "`topButtonSpeed` INTEGER NOT NULL, " +
                    "`bottomButtonSpeed` INTEGER NOT NULL, " +
                    "`topControlObject` INTEGER NOT NULL, " +
                    "`bottomControlObject` INTEGER NOT NULL, " +
                    "`topIsCCT` INTEGER NOT NULL, " +
                    "`bottomIsCCT` INTEGER NOT NULL, " +
                    "`privateKey` TEXT, " +
                    "`sensorAddress` TEXT, " +
                    "`screenTime` INTEGER NOT NULL, " +
                    "`gatewayFunction` INTEGER NOT NULL, " +
                    "`lockScreenEnabled` INTEGER NOT NULL, " +
                    "`lockScreenPsd` TEXT" +
                    ")");
        }
    };

    static final Migration MIGRATION_37_38 = new Migration(37, 38) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //LightElementModel 增加参数：hasSetRGB, red, green, blue, white, duv
            database.execSQL("ALTER TABLE light_element ADD COLUMN hasSetRGB INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE light_element ADD COLUMN red INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE light_element ADD COLUMN green INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE light_element ADD COLUMN blue INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE light_element ADD COLUMN white INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE light_element ADD COLUMN duv INTEGER NOT NULL DEFAULT 0");
            //SigPublisherModel增加参数 ：publishId
            database.execSQL("ALTER TABLE sig_publisher ADD COLUMN publishId INTEGER NOT NULL DEFAULT 0");
        }
    };

    static final Migration MIGRATION_38_39 = new Migration(38, 39) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //NCS参数
            database.execSQL("CREATE TABLE IF NOT EXISTS `ncs_product_info` ("
                    + "`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "`companyId` INTEGER, "
                    + "`hardwareVersion` INTEGER, "
                    + "`deviceName` TEXT, "
                    + "`deviceType` INTEGER, "
                    + "`icon` TEXT, "
                    + "`largeIcon` TEXT, "
                    + "`clockType` INTEGER, "
                    + "`identifyType` INTEGER, "
                    + "`identifyTypeNoAdd` INTEGER, "
                    + "`identifyTypeHasAdd` INTEGER, "
                    + "`daliBusType` INTEGER, "
                    + "`isNCS` INTEGER DEFAULT 1, "
                    + "`lockStatus` INTEGER, "
                    + "`cfgGroupId` INTEGER, "
                    + "`configId` INTEGER, "
                    + "`virPushCount` INTEGER, "
                    + "`configLevel` INTEGER, "
                    + "`productMaxVersion` INTEGER DEFAULT 255, "
                    + "`elements` TEXT"
                    + ")");

            // IF NOT EXISTS lets these index statements succeed even when an index of the same
            // name is already present, unlike the bare CREATE INDEX used in earlier steps.
            database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_ncs_product_info_companyId` ON `ncs_product_info` (`companyId`)");
            database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_ncs_product_info_deviceType` ON `ncs_product_info` (`deviceType`)");

            // ncs_level has no network column at all, so its rows are independent of any
            // sig_network row.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ncs_level` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`mainId` INTEGER NOT NULL, " +
                    "`secondId` INTEGER NOT NULL, " +
                    "`level` INTEGER NOT NULL, " +
                    "`mainDescription` TEXT, " +
                    "`secondDescription` TEXT" +
                    ")");

        }
    };


    static final Migration MIGRATION_39_40 = new Migration(39, 40) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //判断产品型号是否被删除
            database.execSQL("ALTER TABLE ncs_product_info ADD COLUMN `isDeleted` INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE push_element ADD COLUMN isMultiScene INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE push_element ADD COLUMN multiScene TEXT");
        }
    };
    static final Migration MIGRATION_40_41 = new Migration(40, 41) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Lights present before version 41 all read hasRGB 0.
            database.execSQL("ALTER TABLE light_element ADD COLUMN hasRGB INTEGER NOT NULL DEFAULT 0");
        }
    };
    static final Migration MIGRATION_41_42 = new Migration(41, 42) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
//            UpdateD4iEnergyModel表-D4i能耗数据
            database.execSQL("CREATE TABLE IF NOT EXISTS `update_d4i_energy` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`nid` INTEGER NOT NULL, " +
                    "`objectId` INTEGER NOT NULL, " +
                    "`unicast` INTEGER NOT NULL, " +
                    "`scaleFactorForActiveEnergy` INTEGER NOT NULL, " +
                    "`activeEnergy` INTEGER NOT NULL, " +
                    "`timeZone` INTEGER NOT NULL, " +
                    "`updateTime` INTEGER NOT NULL)");

//            LightElementModel表-动静监测参数
            database.execSQL("ALTER TABLE light_element ADD COLUMN motionSensorParam Text");

//            ncs_product_info表-增加配置类型
            database.execSQL("ALTER TABLE ncs_product_info ADD COLUMN configType INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE push_element ADD COLUMN isOldCCT INTEGER NOT NULL DEFAULT 0");

//            新建 node_remark 表
            database.execSQL("CREATE TABLE IF NOT EXISTS `node_remark` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`nid` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`remark` TEXT, " +
                    "`mac` TEXT, " +
                    "`companyId` INTEGER NOT NULL, " +
                    "`deviceType` INTEGER NOT NULL, " +
                    "`hardwareVersion` INTEGER NOT NULL, " +
                    "`productVersion` INTEGER NOT NULL, " +
                    "`addTime` INTEGER NOT NULL)");

//            ncs_product_info表-增加公司名称和OEM
            database.execSQL("ALTER TABLE ncs_product_info ADD COLUMN `companyName` Text");
            database.execSQL("ALTER TABLE ncs_product_info ADD COLUMN `oem` Text");

            database.execSQL("ALTER TABLE sig_scene ADD COLUMN needBindGroup INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE sig_scene ADD COLUMN groupAddress INTEGER NOT NULL DEFAULT 0 ");
        }
    };

    static final Migration MIGRATION_42_43 = new Migration(42, 43) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
//          SigNetworkModel添加 t1、t2 时间
            database.execSQL("ALTER TABLE sig_network ADD COLUMN t1TimeSteps INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE sig_network ADD COLUMN t1TimeUnit INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE sig_network ADD COLUMN t2TimeSteps INTEGER  NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE sig_network ADD COLUMN t2TimeUnit INTEGER NOT NULL DEFAULT 0 ");
//            新建LogBrightnessMoneringModel亮度监测表
            database.execSQL("CREATE TABLE IF NOT EXISTS `log_brightness_monitering` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `lightUnicast` INTEGER NOT NULL, `luxSensorUnicast` INTEGER NOT NULL, `monitorSensorUnicast` INTEGER NOT NULL, `startTime` INTEGER, `endTime` INTEGER, `dimChats` TEXT, `luxChats` TEXT)");

        }
    };
    static final Migration MIGRATION_43_44 = new Migration(43, 44) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //LogBrightnessMonitoringModel添加nid
            database.execSQL("DROP TABLE IF EXISTS `log_brightness_monitering`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `log_brightness_monitering` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `title` TEXT," +
                    "`lightUnicast` INTEGER NOT NULL, `luxSensorUnicast` INTEGER NOT NULL, `monitorSensorUnicast` INTEGER NOT NULL, `startTime` INTEGER, `endTime` INTEGER, `dimCharts` TEXT, `luxCharts` TEXT, `motionCharts` TEXT)");
        }
    };

    static final Migration MIGRATION_44_45 = new Migration(44, 45) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
//          LightElementModel添加RGB灯类型、分区信息
            database.execSQL("ALTER TABLE light_element ADD COLUMN rgbType INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE light_element ADD COLUMN subareaPublishAddress INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE light_element ADD COLUMN subareaJson TEXT ");
        }
    };

    static final Migration MIGRATION_45_46 = new Migration(45, 46) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
//          SigNodeModel添加分区信息
            database.execSQL("ALTER TABLE sig_node ADD COLUMN subareaPublishAddress INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE sig_node ADD COLUMN subareaJson TEXT ");
//          经临时表 tempLight 重建 light_element 表，不再保留分区字段
            database.execSQL("CREATE TABLE IF NOT EXISTS `tempLight` (`hasCCT` INTEGER NOT NULL, `isLinear` INTEGER NOT NULL, `loadType` INTEGER NOT NULL, `onOff` INTEGER NOT NULL, `lightness` INTEGER NOT NULL, `cct` INTEGER NOT NULL, `maxLightness` INTEGER NOT NULL, `minLightness` INTEGER NOT NULL, `maxCCT` INTEGER NOT NULL, `minCCT` INTEGER NOT NULL, `powerOnStatus` INTEGER NOT NULL, `powerOnSceneId` INTEGER NOT NULL, `powerOnLightness` INTEGER NOT NULL, `powerOnCCT` INTEGER NOT NULL, `clearManualType` INTEGER NOT NULL, `clearManualEndTime` INTEGER NOT NULL, `clearManualEndAction` INTEGER NOT NULL, `clearManualEndSceneId` INTEGER NOT NULL, `powerConsume` INTEGER NOT NULL, `power` INTEGER NOT NULL, `deviceDailyUsing` INTEGER NOT NULL, `standardDaliDim` INTEGER NOT NULL, `productType` INTEGER NOT NULL, `relayType` INTEGER NOT NULL, `simpleJson` TEXT, `customRoomId` INTEGER NOT NULL, `daliDriverType` INTEGER NOT NULL, `notD4i` INTEGER NOT NULL, `hasSetRGB` INTEGER NOT NULL, `hasRGB` INTEGER NOT NULL, `red` INTEGER NOT NULL, `green` INTEGER NOT NULL, `blue` INTEGER NOT NULL, `white` INTEGER NOT NULL, `duv` INTEGER NOT NULL, `motionSensorParam` TEXT, `rgbType` INTEGER NOT NULL,`deviceKey` TEXT, `unicast` INTEGER NOT NULL, `mainUnicast` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `image` TEXT)");
            // The copy lists columns explicitly and leaves out id, subareaPublishAddress and
            // subareaJson, so those values are not kept. tempLight declares no foreign keys, so
            // the copy cannot fail on references.
            database.execSQL("insert into tempLight (`hasCCT`, `isLinear`, `loadType`, `onOff`, `lightness`, `cct`, `maxLightness`, `minLightness`, `maxCCT`, `minCCT`, `powerOnStatus`, `powerOnSceneId`, `powerOnLightness`, `powerOnCCT`, `clearManualType`, `clearManualEndTime`, `clearManualEndAction`, `clearManualEndSceneId`, `powerConsume`, `power`, `deviceDailyUsing`, `standardDaliDim`, `productType`, `relayType`, `simpleJson`, `customRoomId`, `daliDriverType`, `notD4i`, `hasSetRGB`, `hasRGB`, `red`, `green`, `blue`, `white`, `duv`, `motionSensorParam`, `rgbType`,`deviceKey`, `unicast`, `mainUnicast`, `roomId`, `nid`, `name`, `image`) select `hasCCT`, `isLinear`, `loadType`, `onOff`, `lightness`, `cct`, `maxLightness`, `minLightness`, `maxCCT`, `minCCT`, `powerOnStatus`, `powerOnSceneId`, `powerOnLightness`, `powerOnCCT`, `clearManualType`, `clearManualEndTime`, `clearManualEndAction`, `clearManualEndSceneId`, `powerConsume`, `power`, `deviceDailyUsing`, `standardDaliDim`, `productType`, `relayType`, `simpleJson`, `customRoomId`, `daliDriverType`, `notD4i`, `hasSetRGB`, `hasRGB`, `red`, `green`, `blue`, `white`, `duv`, `motionSensorParam`, `rgbType`,`deviceKey`, `unicast`, `mainUnicast`, `roomId`, `nid`, `name`, `image` from light_element");
            // From here until the copy back, tempLight holds the only copy of the light rows.
            // Dropping a table in SQLite also drops its indices, so the index statements below
            // create them anew.
            database.execSQL("DROP TABLE IF EXISTS `light_element`");
            // The rebuilt table restores the id primary key with AUTOINCREMENT and both cascading
            // foreign keys, which Room's check then compares against the entity.
            database.execSQL("CREATE TABLE IF NOT EXISTS `light_element` (`hasCCT` INTEGER NOT NULL, `isLinear` INTEGER NOT NULL, `loadType` INTEGER NOT NULL, `onOff` INTEGER NOT NULL, `lightness` INTEGER NOT NULL, `cct` INTEGER NOT NULL, `maxLightness` INTEGER NOT NULL, `minLightness` INTEGER NOT NULL, `maxCCT` INTEGER NOT NULL, `minCCT` INTEGER NOT NULL, `powerOnStatus` INTEGER NOT NULL, `powerOnSceneId` INTEGER NOT NULL, `powerOnLightness` INTEGER NOT NULL, `powerOnCCT` INTEGER NOT NULL, `clearManualType` INTEGER NOT NULL, `clearManualEndTime` INTEGER NOT NULL, `clearManualEndAction` INTEGER NOT NULL, `clearManualEndSceneId` INTEGER NOT NULL, `powerConsume` INTEGER NOT NULL, `power` INTEGER NOT NULL, `deviceDailyUsing` INTEGER NOT NULL, `standardDaliDim` INTEGER NOT NULL, `productType` INTEGER NOT NULL, `relayType` INTEGER NOT NULL, `simpleJson` TEXT, `customRoomId` INTEGER NOT NULL, `daliDriverType` INTEGER NOT NULL, `notD4i` INTEGER NOT NULL, `hasSetRGB` INTEGER NOT NULL, `hasRGB` INTEGER NOT NULL, `red` INTEGER NOT NULL, `green` INTEGER NOT NULL, `blue` INTEGER NOT NULL, `white` INTEGER NOT NULL, `duv` INTEGER NOT NULL, `motionSensorParam` TEXT, `rgbType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceKey` TEXT, `unicast` INTEGER NOT NULL, `mainUnicast` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `nid` INTEGER NOT NULL, `name` TEXT, `image` TEXT, FOREIGN KEY(`deviceKey`) REFERENCES `sig_node`(`deviceKey`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`nid`) REFERENCES `sig_network`(`nid`) ON UPDATE CASCADE ON DELETE CASCADE )");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_light_element_deviceKey` ON `light_element` (`deviceKey`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_light_element_nid` ON `light_element` (`nid`)");
            // id is not in the column list, so SQLite assigns each copied row a new id. Anything
            // stored elsewhere that refers to an old light_element id may no longer match.
            database.execSQL("insert into light_element (`hasCCT`, `isLinear`, `loadType`, `onOff`, `lightness`, `cct`, `maxLightness`, `minLightness`, `maxCCT`, `minCCT`, `powerOnStatus`, `powerOnSceneId`, `powerOnLightness`, `powerOnCCT`, `clearManualType`, `clearManualEndTime`, `clearManualEndAction`, `clearManualEndSceneId`, `powerConsume`, `power`, `deviceDailyUsing`, `standardDaliDim`, `productType`, `relayType`, `simpleJson`, `customRoomId`, `daliDriverType`, `notD4i`, `hasSetRGB`, `hasRGB`, `red`, `green`, `blue`, `white`, `duv`, `motionSensorParam`, `rgbType`,`deviceKey`, `unicast`, `mainUnicast`, `roomId`, `nid`, `name`, `image`) select `hasCCT`, `isLinear`, `loadType`, `onOff`, `lightness`, `cct`, `maxLightness`, `minLightness`, `maxCCT`, `minCCT`, `powerOnStatus`, `powerOnSceneId`, `powerOnLightness`, `powerOnCCT`, `clearManualType`, `clearManualEndTime`, `clearManualEndAction`, `clearManualEndSceneId`, `powerConsume`, `power`, `deviceDailyUsing`, `standardDaliDim`, `productType`, `relayType`, `simpleJson`, `customRoomId`, `daliDriverType`, `notD4i`, `hasSetRGB`, `hasRGB`, `red`, `green`, `blue`, `white`, `duv`, `motionSensorParam`, `rgbType`,`deviceKey`, `unicast`, `mainUnicast`, `roomId`, `nid`, `name`, `image` from `tempLight`");
            // The temporary table is removed only after the copy back succeeds. If any earlier
            // statement throws, the upgrade transaction rolls everything back, including
            // tempLight.
            database.execSQL("DROP TABLE IF EXISTS `tempLight`");
            // Existing products receive currentConfigVersion 0.
            database.execSQL("ALTER TABLE ncs_product_info ADD COLUMN currentConfigVersion INTEGER NOT NULL DEFAULT 0 ");
        }
    };

    static final Migration MIGRATION_46_47 = new Migration(46, 47) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing nodes get ncsHealthFaultStatus 0, and config files get speedTimeUnit 0 and
            // speedTimeSteps 20.
            database.execSQL("ALTER TABLE sig_node ADD COLUMN ncsHealthFaultStatus INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE config_file ADD COLUMN speedTimeUnit INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE config_file ADD COLUMN speedTimeSteps INTEGER NOT NULL DEFAULT 20 ");
        }
    };

    static final Migration MIGRATION_47_48 = new Migration(47, 48) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
//          fault_log 表的时区默认取当前时区
            database.execSQL("ALTER TABLE fault_log ADD COLUMN timeZone INTEGER NOT NULL DEFAULT "
                    + TimeStringUtil.getTimeZoneHour());
            // objectIdType defaults to 0 for every fault log row present before version 48.
            database.execSQL("ALTER TABLE fault_log ADD COLUMN objectIdType INTEGER NOT NULL DEFAULT 0");
        }
    };
}
