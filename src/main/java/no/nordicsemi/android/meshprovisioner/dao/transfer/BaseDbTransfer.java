/*
 * Base for DAO wrappers that, besides the real database write, queue an HttpUpload row describing
 * the change in the local database. Subclasses build a full-bean record in
 * insertOrUpdateToHttpUpdate. The helpers here add partial-update records (paramsUpdate), delete
 * records (baseDelete) and one insert record per item. Every one of these ends in insertOrUpdate,
 * which stores the record through the HttpUpload DAO and posts an event on the RxBus once it is
 * stored. objectType, fixed per subclass, tags each record built here.
 */
package no.nordicsemi.android.meshprovisioner.dao.transfer;

import com.galrabex.novel.rx.RxBus;
import com.lanlelix.sig.bean.event.UploadHttpFromDb4TimerEvent;
import com.lanlelix.sig.util.LogUtil;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.dao.BaseDao;
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement;
import no.nordicsemi.android.meshprovisioner.table.EnOcean;
import no.nordicsemi.android.meshprovisioner.table.HttpUpload;
import no.nordicsemi.android.meshprovisioner.table.LightElement;
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement;
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement;
import no.nordicsemi.android.meshprovisioner.table.SigBpElement;
import no.nordicsemi.android.meshprovisioner.table.SigNode;
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux;
import no.nordicsemi.android.meshprovisioner.table.SigPushElement;

/**
 * 数据库操作的同时把需要上传的数据以 HttpUpload 的形式保存到本地数据库。
 */
public abstract class BaseDbTransfer<T> {

    /**
     * Goes unchanged into every HttpUpload built by this class and by the subclasses shown.
     */
    protected final int objectType;
    /**
     * Used only by paramsUpdate to write the changed bean itself.
     */
    private final BaseDao<T> baseDao;

    /**
     * The key under which paramsUpdate stores the node address in the caller's paramsMap.
     */
    protected final String nodeUnicastKey;

    /**
     * @param objectType     对象类型
     * @param nodeUnicastKey paramsMap 中节点地址使用的 key
     * @param baseDao        必须是对应的数据Dao
     */
    public BaseDbTransfer(int objectType, String nodeUnicastKey, BaseDao<T> baseDao) {
        this.objectType = objectType;
        this.nodeUnicastKey = nodeUnicastKey;
        this.baseDao = baseDao;
    }

    /**
     * Builds and queues a record for the whole bean; the operation code passed in is stored in the
     * record as given.
     */
    public abstract void insertOrUpdateToHttpUpdate(T bean, int ObjectOperationType);

    /**
     * Writes the bean through baseDao and queues a record that carries only paramsMap plus the
     * node address. The map is modified in place by adding nodeUnicastKey.
     */
    public void paramsUpdate(T updateBean, HashMap<String, Object> paramsMap) {
        if (updateBean == null) {
            LogUtil.e("更新数据库错误 updateBean == null");
            return;
        }

        if (paramsMap == null) {
            // A null map falls back to a full-bean record with code 3 and returns before
            // baseDao.update, so the database row is not written on this path.
            insertOrUpdateToHttpUpdate(updateBean, 3);
            return;
        }
        // The record's id and the value put in the map can differ. For EnOcean and SigOceanLux the
        // record uses the MAC address and the map gets the node unicast. For the light, sensor and
        // push elements the record uses the element unicast and the map gets the main unicast.
        long nodeUnicast = 0L;
        if (updateBean instanceof EmergencyElement) {
            nodeUnicast = ((EmergencyElement) updateBean).getUnicast();
            paramsMap.put(nodeUnicastKey, ((EmergencyElement) updateBean).getUnicast());
        } else if (updateBean instanceof EnOcean) {
            nodeUnicast = ((EnOcean) updateBean).getMacAddress();
            paramsMap.put(nodeUnicastKey, ((EnOcean) updateBean).getNodeUnicast());
        } else if (updateBean instanceof SigOceanLux) {
            nodeUnicast = ((SigOceanLux) updateBean).getMacAddress();
            paramsMap.put(nodeUnicastKey, ((SigOceanLux) updateBean).getNodeUnicast());
        } else if (updateBean instanceof LightElement) {
            nodeUnicast = ((LightElement) updateBean).getUnicast();
            paramsMap.put(nodeUnicastKey, ((LightElement) updateBean).getMainUnicast());
        } else if (updateBean instanceof LightSensorElement) {
            nodeUnicast = ((LightSensorElement) updateBean).getUnicast();
            paramsMap.put(nodeUnicastKey, ((LightSensorElement) updateBean).getMainUnicast());
        } else if (updateBean instanceof MotionSensorElement) {
            nodeUnicast = ((MotionSensorElement) updateBean).getUnicast();
            paramsMap.put(nodeUnicastKey, ((MotionSensorElement) updateBean).getMainUnicast());
        } else if (updateBean instanceof SigPushElement) {
            nodeUnicast = ((SigPushElement) updateBean).getUnicast();
            paramsMap.put(nodeUnicastKey, ((SigPushElement) updateBean).getMainUnicast());
        } else if (updateBean instanceof SigBpElement) {
            nodeUnicast = ((SigBpElement) updateBean).getUnicast();
            paramsMap.put(nodeUnicastKey, ((SigBpElement) updateBean).getUnicast());
        } else if (updateBean instanceof SigNode) {
            nodeUnicast = ((SigNode) updateBean).getUnicast();
            paramsMap.put(nodeUnicastKey, ((SigNode) updateBean).getUnicast());
        }
        // Any unlisted type leaves this at 0, as does a listed bean whose field is 0; both log and
        // return before any database write, though paramsMap may already hold the key.
        if (nodeUnicast == 0) {
            LogUtil.e("批量上传个别参数不在这个规定的类 检查代码");
            return;
        }

        // Subscribes without an observer, so the update's result is not seen here and the upload
        // record is queued without waiting for it.
        baseDao.update(updateBean).subscribe();

        // Built after the node key was put into paramsMap, so that key travels with the record.
        HttpUpload httpUpload = new HttpUpload(objectType, nodeUnicast, paramsMap);

        insertOrUpdate(httpUpload);
    }

    /**
     * 保存一条删除记录
     *
     * @param objectId - value
     */
    protected void baseDelete(long objectId) {
        // The two-argument constructor carries only the type and the id, with no bean or
        // parameters.
        HttpUpload httpUpload = new HttpUpload(objectType, objectId);
        insertOrUpdate(httpUpload);
    }

    /**
     * Widens the int so int ids produce the same record as the long overload.
     */
    protected void baseDelete(int objectId) {
        baseDelete((long) objectId);
    }

    protected final void insertOrUpdate(HttpUpload httpUpload) {
        LogUtil.i("有新生成的批量接口数据需要插入到本地数据库：" + httpUpload.toString());
        // Subscribes at once; the Disposable from onSubscribe is not kept, so this insert cannot
        // be cancelled from here.
        MeshNetworkDb.getDatabase().httpUploadDao().insert(httpUpload).subscribe(
                new MaybeObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Runs only after the insert succeeds; a failed insert just prints its stack
                    // trace and sends no event.
                    @Override
                    public void onSuccess(Long aLong) {
                        // The main screen starts the upload timer on this event.
                        RxBus.INSTANCE.send(new UploadHttpFromDb4TimerEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 用于批量新建
     *
     * @param lists
     */
    protected void insertOrUpdateToHttpUpdateList(List<T> lists) {
        // Queues one code-1 record per bean in list order; an empty list queues nothing and a null
        // list throws NullPointerException.
        for (T bean : lists) {
            insertOrUpdateToHttpUpdate(bean, 1);
        }
    }

}
