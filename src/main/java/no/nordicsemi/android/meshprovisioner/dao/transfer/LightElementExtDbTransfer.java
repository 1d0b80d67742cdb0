/*
 * Wraps LightElementExtDao with no upload bookkeeping. It adds insertOrUpdate, which keeps one
 * extension row per nid and unicast: it looks the row up, creates it with the handler time and
 * optional status fields from a LightCctReceive if the row is absent, or overwrites those fields
 * on the existing row. Every other method passes straight to the DAO.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanlelix.sig.gateway.receive.LightCctReceive;
import com.lanlelix.sig.util.LogUtil;

import io.reactivex.Maybe;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.dao.LightElementExtDao;
import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.LightElementExt;

public class LightElementExtDbTransfer implements LightElementExtDao {
    private final LightElementExtDao lightElementExtDao;

    public LightElementExtDbTransfer(LightElementExtDao lightElementExtDao) {
        this.lightElementExtDao = lightElementExtDao;
    }

    /**
     * Here deleteAll reaches the DAO, unlike the BaseDbTransfer subclasses, whose deleteAll bodies
     * are empty.
     */
    @Override
    public void deleteAll() {
        lightElementExtDao.deleteAll();
    }

    @Override
    public void updateHandelTimeByNidAndUnicast(long handlerTime, int nid, int unicast) {
        lightElementExtDao.updateHandelTimeByNidAndUnicast(handlerTime, nid, unicast);
    }

    public void insertOrUpdate(LightElement bean, long handlerTime) {
        // Passing null sets only the handler time; an existing row keeps its status fields and a
        // new row keeps LightElementExt's defaults.
        insertOrUpdate(bean, handlerTime, null);
    }

    public void insertOrUpdate(LightElement bean, long handlerTime, LightCctReceive lightCctReceive) {
        LightElementExt lightElementExt = selectByNidAndUnicast(bean.getNid(), bean.getUnicast());

        // ObjectUtils.isEmpty treats null as empty, so a missing row takes the insert branch.
        if (ObjectUtils.isEmpty(lightElementExt)) {
            lightElementExt = new LightElementExt();
            lightElementExt.setNid(bean.getNid());
            lightElementExt.setUnicast(bean.getUnicast());
            lightElementExt.setHandlerTime(handlerTime);
            // The four status fields are copied only when a receive is given, and the same block
            // repeats in the update branch.
            if (lightCctReceive != null) {
                lightElementExt.setManualStatus(lightCctReceive.getManualStatus());
                lightElementExt.setLightErrorStatus(lightCctReceive.getLightErrorStatus());
                lightElementExt.setDriveErrorStatus(lightCctReceive.getDriveErrorStatus());
                lightElementExt.setSensorEnableStatus(lightCctReceive.getSensorEnableStatus());
            }
            // blockingGet holds the calling thread until the insert's Maybe yields, and the
            // returned row id is only logged.
            long result = insert(lightElementExt).blockingGet();
            LogUtil.d("LightElementExt insert into result " + result);
        } else {
            lightElementExt.setHandlerTime(handlerTime);
            if (lightCctReceive != null) {
                lightElementExt.setManualStatus(lightCctReceive.getManualStatus());
                lightElementExt.setLightErrorStatus(lightCctReceive.getLightErrorStatus());
                lightElementExt.setDriveErrorStatus(lightCctReceive.getDriveErrorStatus());
                lightElementExt.setSensorEnableStatus(lightCctReceive.getSensorEnableStatus());
            }
            // Unlike the insert branch, the update is subscribed rather than awaited, and the log
            // line prints no result.
            update(lightElementExt).subscribe();
            LogUtil.d("LightElementExt update result");
        }
    }

    @Override
    public LightElementExt selectByNidAndUnicast(int nid, int unicast) {
        return lightElementExtDao.selectByNidAndUnicast(nid, unicast);
    }

    @Override
    public List<LightElementExt> selectByNidAndMainUnicast(int nid, int mainUnicast) {
        return lightElementExtDao.selectByNidAndMainUnicast(nid, mainUnicast);
    }

    @Override
    public void deleteByNid(int nid) {
        lightElementExtDao.deleteByNid(nid);
    }

    @Override
    public void deleteByNidAndUnicast(int nid, int unicast) {
        lightElementExtDao.deleteByNidAndUnicast(nid, unicast);
    }

    @Override
    public Maybe<Long> insert(LightElementExt bean) {
        return lightElementExtDao.insert(bean);
    }

    @Override
    public Maybe<Void> insertList(List<LightElementExt> lists) {
        return lightElementExtDao.insertList(lists);
    }

    @Override
    public Maybe<Void> update(LightElementExt bean) {
        return lightElementExtDao.update(bean);
    }

    @Override
    public Maybe<Void> delete(LightElementExt bean) {
        return lightElementExtDao.delete(bean);
    }
}
