/*
 * Decorates LightElementDao for light elements keyed by unicast address. Insert, list insert,
 * update, updateAll and delete first call BaseDbTransfer's upload helpers and then return the
 * DAO's Maybe, while upldateByOnlyDb writes through the DAO with no upload record. The many state
 * updates by room, nid, id or unicast (on/off, lightness, CCT, DUV, RGBW) and all queries go to
 * the DAO unchanged, so they leave no HttpUpload record. The nid-wide lightness and CCT readers
 * replace a null DAO result with a fixed default, so callers get a non-null Integer.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.util.HttpConfig;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.LightElementDao;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.LightElementExtVo;

public class LightElementDbTransfer extends BaseDbTransfer<LightElement> implements LightElementDao {
    private final LightElementDao lightElementDao;

    public LightElementDbTransfer(LightElementDao lightElementDao) {
        super(HttpConfig.UPLOAD_LIGHT_ELEMENT,"mainUnicast",lightElementDao);
        this.lightElementDao = lightElementDao;
    }
    @Override
    public void insertOrUpdateToHttpUpdate(LightElement bean, int operationType) {
        // Unicast is the upload key, matching the value that delete passes to baseDelete.
        insertOrUpdate(new HttpUpload(objectType, bean.getUnicast(), operationType, bean));
    }

    @Override
    @Deprecated
    public void deleteAll() {

    }

    @Override
    public Maybe<Long> insert(LightElement bean) {
        // Operation codes in this class are 1 for insert, 4 for update and 3 for updateAll.
        insertOrUpdateToHttpUpdate(bean, 1);
        return lightElementDao.insert(bean);
    }

    @Override
    public Maybe<Void> insertList(List<LightElement> lists) {
        insertOrUpdateToHttpUpdateList(lists);
        return lightElementDao.insertList(lists);
    }

    @Override
    public Maybe<Void> update(LightElement bean) {
        insertOrUpdateToHttpUpdate(bean,4);
        return lightElementDao.update(bean);
    }

    /**
     * 只存储到数据库
     */
    public void upldateByOnlyDb(LightElement bean){
        // This method subscribes itself and returns nothing, so the caller cannot wait on or
        // observe the write, and no HttpUpload record is made.
        lightElementDao.update(bean).subscribe();
    }

    /**
     * Performs the same DAO update as update; only the recorded operation code differs, 3 instead
     * of 4.
     */
    public Maybe<Void> updateAll(LightElement bean) {
        insertOrUpdateToHttpUpdate(bean,3);
        return lightElementDao.update(bean);
    }

    @Override
    public Maybe<Void> delete(LightElement bean) {
        // Base-class cleanup by unicast precedes the DAO delete.
        baseDelete(bean.getUnicast());
        return lightElementDao.delete(bean);
    }

    @Override
    public void deleteAllByNid(int nid) {
        lightElementDao.deleteAllByNid(nid);
    }

    @Override
    public void updateOnOff(int nid, int roomId, boolean isOn) {
        // Room-wide writes like this one change DAO rows directly and create no upload record.
        lightElementDao.updateOnOff(nid, roomId, isOn);
    }

    @Override
    public void updateLight(int nid, int roomId, int lightness) {
        lightElementDao.updateLight(nid, roomId, lightness);
    }

    @Override
    public void updateCct(int nid, int roomId, int cct) {
        lightElementDao.updateCct(nid, roomId, cct);
    }

    @Override
    public void updateCctDuv(int nid, int roomId, int cct, int duv) {
        lightElementDao.updateCctDuv(nid, roomId, cct, duv);
    }

    @Override
    public void updateLightnessCct(boolean isOn, int lightness, int cct, int nid, int unicast) {
        // This method and the overload below, which adds duv, target one element, with nid and
        // unicast passed last. The room-wide methods take nid first, so argument order must be
        // watched when switching between them.
        lightElementDao.updateLightnessCct(isOn, lightness, cct, nid, unicast);
    }

    @Override
    public void updateLightnessCct(boolean isOn, int lightness, int cct, int duv, int nid, int unicast) {
        lightElementDao.updateLightnessCct(isOn, lightness, cct, duv, nid, unicast);
    }

    @Override
    public void updateRGBW(int red, int green, int blue, int white, int hasSetRGB, int nid, int unicast) {
        // hasSetRGB is an int passed through as given, with nid and unicast last, as in
        // updateLightnessCct.
        lightElementDao.updateRGBW(red, green, blue, white, hasSetRGB, nid, unicast);
    }

    @Override
    public void updateOnOff(int nid, boolean isOn) {
        // The nid-only overloads take no room argument; which rows they touch is decided by the
        // DAO alone.
        lightElementDao.updateOnOff(nid, isOn);
    }

    @Override
    public void updateLight(int nid, int lightness) {
        lightElementDao.updateLight(nid, lightness);
    }

    @Override
    public void updateCct(int nid, int cct) {
        lightElementDao.updateCct(nid, cct);
    }

    @Override
    public void updateCctDuv(int nid, int cct, int duv) {
        lightElementDao.updateCctDuv(nid, cct, duv);
    }

    @Override
    public void updateOnOffById(int id, boolean isOn) {
        // The by-id and by-unicast updates also skip the upload bookkeeping.
        lightElementDao.updateOnOffById(id, isOn);
    }

    @Override
    public void updateOnOffByUnicast(int unicast, boolean isOn) {
        lightElementDao.updateOnOffByUnicast(unicast, isOn);
    }

    @Override
    public void updateCctById(int id, int cct) {
        lightElementDao.updateCctById(id, cct);
    }

    @Override
    public void updateLightById(int id, int light) {
        lightElementDao.updateLightById(id, light);
    }

    @Override
    public List<LightElement> selectAllByNid(int nid) {
        return lightElementDao.selectAllByNid(nid);
    }

    @Override
    public List<LightElement> selectAllByNidAndRoomId(int nid, int roomId) {
        return lightElementDao.selectAllByNidAndRoomId(nid, roomId);
    }

    @Override
    public List<LightElement> selectAllByNidAndCustomRoomId(int nid, int customRoomId) {
        return lightElementDao.selectAllByNidAndCustomRoomId(nid, customRoomId);
    }

    /**
     * Rx variants return a Maybe; the others return their result directly on the calling thread.
     */
    @Override
    public Maybe<List<LightElement>> selectAllByNidAndRoomIdRx(int nid, int roomId) {
        return lightElementDao.selectAllByNidAndRoomIdRx(nid, roomId);
    }

    @Override
    public String selectNameByUnicast(int nid, int unicast) {
        return lightElementDao.selectNameByUnicast(nid, unicast);
    }

    @Override
    public LightElement selectByNidAndUnicast(int nid, int unicast) {
        return lightElementDao.selectByNidAndUnicast(nid, unicast);
    }

    @Override
    public List<LightElement> selectAllByNidAndMainUnicast(int nid, int mainUnicast) {
        return lightElementDao.selectAllByNidAndMainUnicast(nid, mainUnicast);
    }

    @Override
    public List<LightElement> selectAllByNidNotRx(int nid) {
        return lightElementDao.selectAllByNidNotRx(nid);
    }

    @Override
    public int selectMainUnicastByNidAndUnicast(int nid, int unicast) {
        return lightElementDao.selectMainUnicastByNidAndUnicast(nid, unicast);
    }

    @Override
    public Maybe<List<LightElement>> selectAllByNidAndMainUnicastRx(int nid, int mainUnicast) {
        return lightElementDao.selectAllByNidAndMainUnicastRx(nid, mainUnicast);
    }

    @Override
    public long selectCountByNidAndRoomId(int nid, int roomId) {
        return lightElementDao.selectCountByNidAndRoomId(nid, roomId);
    }

    @Override
    public List<LightElementExtVo> selectAllExtVoByNid(int nid) {
        return lightElementDao.selectAllExtVoByNid(nid);
    }

    @Override
    public List<LightElementExtVo> selectAllExtVoByNidAndRoomId(int nid, int roomId) {
        return lightElementDao.selectAllExtVoByNidAndRoomId(nid, roomId);
    }

    @Override
    public LightElementExtVo selectExtVoByNidAndUnicast(int nid, int unicast) {
        return lightElementDao.selectExtVoByNidAndUnicast(nid, unicast);
    }

    @Override
    public long selectLightCountByNid(int nid) {
        return lightElementDao.selectLightCountByNid(nid);
    }

    @Override
    public long selectLinearLightCountByNid(int nid) {
        return lightElementDao.selectLinearLightCountByNid(nid);
    }

    @Override
    public long selectLinearLightCountByNidAndRoomId(int nid, int roomId) {
        return lightElementDao.selectLinearLightCountByNidAndRoomId(nid, roomId);
    }

    @Override
    public Integer countLightByNidAndOnOff(int nid, int onOff) {
        // Unlike the readers below, this Integer is returned without a null fallback.
        return lightElementDao.countLightByNidAndOnOff(nid, onOff);
    }

    @Override
    public Integer selectAllLightLightnessByNid(int nid) {
        Integer result = lightElementDao.selectAllLightLightnessByNid(nid);
        // A null DAO result becomes 1; a result of 57, for example, is returned as is.
        return result != null ? result : 1;
    }

    @Override
    public Integer selectAllLightCctByNid(int nid) {
        Integer result = lightElementDao.selectAllLightCctByNid(nid);
        // A null average-style CCT falls back to AppGlobalData's default maximum CCT, not the
        // minimum.
        return result != null ? result : AppGlobalData.getDEFAULT_MAX_CCT();
    }

    @Override
    public Integer selectAllLightMaxLightnessByNid(int nid) {
        Integer result = lightElementDao.selectAllLightMaxLightnessByNid(nid);
        // A null maximum lightness becomes 100 and a null minimum (below) becomes 1, so two null
        // results give the range 1 to 100.
        return result != null ? result : 100;
    }

    @Override
    public Integer selectAllLightMinLightnessByNid(int nid) {
        Integer result = lightElementDao.selectAllLightMinLightnessByNid(nid);
        return result != null ? result : 1;
    }

    @Override
    public Integer selectAllLightMaxCCTByNid(int nid) {
        Integer result = lightElementDao.selectAllLightMaxCCTByNid(nid);
        // A null maximum CCT uses the default maximum and a null minimum uses the default minimum,
        // which yields the global default CCT range.
        return result != null ? result : AppGlobalData.getDEFAULT_MAX_CCT();
    }

    @Override
    public Integer selectAllLightMinCCTByNid(int nid) {
        Integer result = lightElementDao.selectAllLightMinCCTByNid(nid);
        return result != null ? result : AppGlobalData.getDEFAULT_MIN_CCT();
    }
}
