/*
 * Wraps the SigOceanLux DAO so that writes are mirrored into upload records keyed by the sensor's
 * MAC address, while reads pass straight through. Full-object writes build an HttpUpload with an
 * operation code before delegating. paramsUpdate instead writes either the settings columns or the
 * sensor-data columns. It then records a partial upload carrying only the caller's key-value map.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.HashMap;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.SigOceanLuxDao;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux;

public class SigOceanLuxDbTransfer extends BaseDbTransfer<SigOceanLux> implements SigOceanLuxDao {

    private final SigOceanLuxDao sigOceanLuxDao;

    public SigOceanLuxDbTransfer(SigOceanLuxDao sigOceanLuxDao) {
        // The base class gets the upload category and the key name "nodeUnicast". The records
        // themselves are keyed by MAC address below.
        super(HttpConfig.UPLOAD_EN_OCEAN_LUX, "nodeUnicast",sigOceanLuxDao);
        this.sigOceanLuxDao = sigOceanLuxDao;
    }

    @Override
    public void insertOrUpdateToHttpUpdate(SigOceanLux sigOceanLux,int operationType) {
        // The MAC address, not the node unicast, is the record key.
        insertOrUpdate(new HttpUpload(objectType, sigOceanLux.getMacAddress(),operationType, sigOceanLux));
    }

    @Override
    public Maybe<Long> insert(SigOceanLux sigOceanLux) {
        // Operation code 1 is recorded before the insert. No edit time is stamped here.
        insertOrUpdateToHttpUpdate(sigOceanLux, 1);
        return sigOceanLuxDao.insert(sigOceanLux);
    }

    @Override
    public Maybe<Void> insertList(List<SigOceanLux> entityList) {
        // The whole list goes through the base class's list bookkeeping before the batch insert.
        insertOrUpdateToHttpUpdateList(entityList);
        return sigOceanLuxDao.insertList(entityList);
    }

    @Override
    public Maybe<Void> update(SigOceanLux sigOceanLux) {
        insertOrUpdateToHttpUpdate(sigOceanLux, 4);
        return  sigOceanLuxDao.update(sigOceanLux);
    }

    /**
     * With a null map, this only records a full upload with code 3 and leaves the table untouched.
     * Otherwise it writes a partial update locally and records an upload holding just the map's
     * fields.
     */
    public void paramsUpdate(int type,SigOceanLux sigOceanLux1, HashMap<String, Object> keyValue) {
        if (keyValue == null) {
            insertOrUpdateToHttpUpdate(sigOceanLux1, 3);
        } else {
            // The MAC is read once here to be used as the upload key after the column update.
            long macAddress = sigOceanLux1.getMacAddress();
            // Mutates the caller's map by adding the node unicast under the base class's
            // nodeUnicastKey, so the upload can identify the node.
            keyValue.put(nodeUnicastKey, sigOceanLux1.getNodeUnicast());
            // Type 0 selects the settings columns. Any other value selects the sensor-data
            // columns.
            if (type == 0) {
                sigOceanLuxDao.updateSetting(sigOceanLux1.getNid(),sigOceanLux1.getMacAddress(),sigOceanLux1.getName(),sigOceanLux1.getPublishAddress(),sigOceanLux1.getActive(),sigOceanLux1.getSendInterval(),sigOceanLux1.getLedInterval());
            } else {
                sigOceanLuxDao.updateSensorData(sigOceanLux1.getNid(),sigOceanLux1.getMacAddress(),sigOceanLux1.getLatestUpdateTime(),sigOceanLux1.getBatteryLevel(),sigOceanLux1.getBatteryVoltage(),sigOceanLux1.getLuxForEye(),sigOceanLux1.getLuxForEnergy(),sigOceanLux1.getTemperature(),sigOceanLux1.getHumidity(),sigOceanLux1.getMagnetContact(),sigOceanLux1.getAccelerateStatus(),sigOceanLux1.getAccelerateX(),sigOceanLux1.getAccelerateY(),sigOceanLux1.getAccelerateZ());
            }
            // This constructor takes the key-value map instead of an operation code and the whole
            // object.
            insertOrUpdate(new HttpUpload(objectType, macAddress,keyValue));

        }
    }

    public Maybe<Void> updateAll(SigOceanLux sigOceanLux) {
        insertOrUpdateToHttpUpdate(sigOceanLux, 3);
        return  sigOceanLuxDao.update(sigOceanLux);
    }

    @Override
    public Maybe<Void> delete(SigOceanLux sigOceanLux) {
        // The upload key is cleared through baseDelete before the row is removed.
        baseDelete(sigOceanLux.getMacAddress());

        return sigOceanLuxDao.delete(sigOceanLux);
    }


    @Override
    @Deprecated
    public void deleteAll() {

    }

    @Override
    public void deleteByNid(int nid) {
        sigOceanLuxDao.deleteByNid(nid);
    }

    @Override
    public void deleteByNidAndKeyAndMac(int nid, String deviceKey, long macAddress) {
        // baseDelete runs first with the MAC address, then the matching row is deleted.
        baseDelete(macAddress);
        sigOceanLuxDao.deleteByNidAndKeyAndMac(nid, deviceKey, macAddress);
    }

    @Override
    public void updateSetting(int nid, long macAddress, String name, int publishAddress, int active, int sendInterval, int ledInterval) {
        sigOceanLuxDao.updateSetting(nid, macAddress, name, publishAddress, active, sendInterval,ledInterval);
    }

    @Override
    public void updateSensorData(int nid, long macAddress, long latestUpdateTime, float batteryLevel, float batteryVoltage, int luxForEye, int luxForEnergy, float temperature, float humidity, int magnetContact, int accelerateStatus, float accelerateX, float accelerateY, float accelerateZ) {
        sigOceanLuxDao.updateSensorData(nid, macAddress, latestUpdateTime, batteryLevel, batteryVoltage, luxForEye, luxForEnergy, temperature, humidity, magnetContact, accelerateStatus, accelerateX, accelerateY, accelerateZ);
    }

    @Override
    public SigOceanLux selectByNidAndUnicast(int nid, int nodeUnicast) {
        return sigOceanLuxDao.selectByNidAndUnicast(nid, nodeUnicast);
    }

    @Override
    public List<SigOceanLux> selectByNid(int nid) {
        return sigOceanLuxDao.selectByNid(nid);
    }

    @Override
    public SigOceanLux selectByNidAndKeyAndMac(int nid, String deviceKey,  long macAddress) {
        return sigOceanLuxDao.selectByNidAndKeyAndMac(nid, deviceKey, macAddress);
    }

    @Override
    public SigOceanLux selectByNidAndAndMac(int nid,  long macAddress) {
        return sigOceanLuxDao.selectByNidAndAndMac(nid, macAddress);
    }
}
