/*
 * Builds a pending record of a change to one mesh object for later upload: the object's type and
 * id, the network nid, the kind of operation, a timestamp and a JSON snapshot of the object's
 * data. Each building constructor sets these fields and then calls setHttpUploadDb. That method
 * folds any rows already stored for the same nid, type and id into this record, then deletes those
 * rows; the constructor itself does not insert this record. getOperationBean turns the snapshot
 * back into a typed object chosen by objectType.
 */
package no.nordicsemi.android.meshprovisioner.table;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.util.DbDataUtil;
import com.lanlelix.sig.util.HttpConfig;

import java.util.HashMap;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;

public class HttpUpload {
    // 操作类型
    public final static int OPERATION_TYPE_DELETE = 0;//删除
    public final static int OPERATION_TYPE_ADD = 1;//添加
    public final static int OPERATION_TYPE_EDIT = 2;//编辑
    public final static int OPERATION_TYPE_ALL_EDIT = 3;//全量编辑
    public final static int OPERATION_TYPE_NORMAL_EDIT = 4;//普通编辑，gateway应用中的编辑


    private long id;
    private int nid;

    private int objectType;
    private long objectId;
    private int operationType;//操作类型，参考以上定义
    private long operationTime;//操作时间
    private JsonObject operationData; // 操作数据的快照JSONObject。

    public HttpUpload(int objectType, long objectId, int operationType, Object operationBean) {
        // With no current network, the nid falls back to 0.
        this(objectType, objectId, operationType, operationBean,
                AppGlobalData.getCurrentSigNetwork() == null ? 0 : AppGlobalData.getCurrentSigNetwork().getNid());
    }

    /**
     * 添加或编辑
     *
     * @param objectType    上传对象类型
     * @param objectId      上传对象ID
     * @param operationType 操作类型，参考以上定义
     * @param operationBean 操作的对象
     */
    public HttpUpload(int objectType, long objectId, int operationType, Object operationBean, int nid) {
        this.nid = nid;
        this.objectType = objectType;
        this.objectId = objectId;
        // In the gateway app a plain edit (2) is recorded as a normal edit (4); every other type
        // passes through unchanged.
        this.operationType = AppGlobalData.isGatewayApp() && operationType == OPERATION_TYPE_EDIT ? OPERATION_TYPE_NORMAL_EDIT : operationType;
        this.operationTime = DbDataUtil.getOperationTime4Db();
        try {
            // Serializing the bean and parsing the text back yields a detached JsonObject
            // snapshot. If parsing gives null, an empty object is used instead, so the merge step
            // can add keys to it.
            this.operationData = GsonUtils.fromJson(GsonUtils.toJson(operationBean), JsonObject.class);
            if (operationData == null) {
                operationData = new JsonObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run last, since the merge reads the final operationType and operationData.
        setHttpUploadDb();
    }

    public HttpUpload(int objectType, long objectId, HashMap<String, Object> paramsMap, int nid) {
        this.nid = nid;
        this.objectType = objectType;
        this.objectId = objectId;
        // A full edit always uses type 3, whatever the kind of app; the map's entries become the
        // snapshot's top-level keys.
        this.operationType = OPERATION_TYPE_ALL_EDIT;
        this.operationTime = DbDataUtil.getOperationTime4Db();
        try {
            // A null or empty map yields an empty snapshot, which the merge may then fill with
            // keys from earlier rows.
            if (paramsMap == null || paramsMap.size() == 0) {
                this.operationData = new JsonObject();
            } else {
                this.operationData = GsonUtils.fromJson(GsonUtils.toJson(paramsMap), JsonObject.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setHttpUploadDb();
    }

    /**
     * 全量编辑
     */
    public HttpUpload(int objectType, long objectId, HashMap<String, Object> paramsMap) {
        this(objectType, objectId, paramsMap,
                AppGlobalData.getCurrentSigNetwork() == null ? 0 : AppGlobalData.getCurrentSigNetwork().getNid());
    }

    /**
     * Does not call setHttpUploadDb, so creating an instance this way reads and deletes nothing.
     */
    public HttpUpload() {
    }

    /**
     * 删除
     */
    public HttpUpload(int objectType, long objectId) {
        this.nid = AppGlobalData.getCurrentSigNetwork() == null ? 0 : AppGlobalData.getCurrentSigNetwork().getNid();
        this.objectType = objectType;
        this.objectId = objectId;
        this.operationType = OPERATION_TYPE_DELETE;
        SPUtils.getInstance().getLong(AppGlobalData.SP_SERVER_DATETIME);
        this.operationTime = DbDataUtil.getOperationTime4Db();
        // With an empty snapshot, the merge copies every key from earlier rows. Type 0 is never
        // replaced there, because it is not above ADD.
        this.operationData = new JsonObject();
        setHttpUploadDb();
    }

    /**
     * Runs a database query and deletes on the calling thread. For each stored row with the same
     * nid, objectType and objectId: if this record is an edit (2, 3 or 4) and the row is a delete
     * or add (0 or 1), this record takes the row's type, so an ADD followed by an EDIT stays ADD
     * (1). Keys missing from this snapshot are then copied from the row, so current values win,
     * and the row is removed. Once type 0 or 1 is adopted, later rows cannot change it.
     */
    private void setHttpUploadDb() {
        List<HttpUpload> httpUploads = MeshNetworkDb.getDatabase().httpUploadDao().selectHttpUploadByNidObjectTypeObjectId(nid, objectType, objectId);
        if (!ObjectUtils.isEmpty(httpUploads)) {
            for (HttpUpload httpUpload : httpUploads) {
                //http上传表中已存在相同对象的记录，添加或删除类型优先保留
                if (this.operationType > OPERATION_TYPE_ADD && httpUpload.getOperationType() <= OPERATION_TYPE_ADD) {
                    this.operationType = httpUpload.getOperationType();
                }
                if (httpUpload.getOperationData() != null) {
                    for (String key : httpUpload.getOperationData().keySet()) {
                        //当前操作数据中不包含的字段，合并进入操作数据
                        if (!this.operationData.has(key)) {
                            JsonElement value = httpUpload.getOperationData().get(key);
                            this.operationData.add(key, value);
                        }
                    }
                }
                MeshNetworkDb.getDatabase().httpUploadDao().deleteById(httpUpload.id);
            }
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public JsonObject getOperationData() {
        return operationData;
    }

    public void setOperationData(JsonObject operationData) {
        this.operationData = operationData;
    }

    /**
     * Parses the snapshot text into the class chosen by getJsonClass, so the type of the result
     * depends on objectType.
     */
    public Object getOperationBean() {
        return GsonUtils.fromJson(this.operationData.toString(), getJsonClass());
    }

    /**
     * Maps objectType codes to entity classes. Codes 16 and 17 both map to DaliBank, and a code
     * with no case leaves the class null.
     */
    private Class getJsonClass() {
        Class jsonClass = null;
        switch (objectType) {
            case 1:
                jsonClass = SigNode.class;
                break;
            case 2:
                jsonClass = LightElement.class;
                break;
            case 3:
                jsonClass = MotionSensorElement.class;
                break;
            case 4:
                jsonClass = LightSensorElement.class;
                break;
            case 5:
                jsonClass = SigPushElement.class;
                break;
            case 6:
                jsonClass = SigPublisher.class;
                break;
            case HttpConfig.UPLOAD_SCHEDULE:
                jsonClass = SigSchedule.class;
                break;
            case 8:
                jsonClass = SigScene.class;
                break;
            case HttpConfig.UPLOAD_RHYTHM:
                jsonClass = SigThythm.class;
                break;
            case 10:
                jsonClass = SigNetwork.class;
                break;
            case 11:
                jsonClass = SigBpElement.class;
                break;
            case 12:
                jsonClass = EnOcean.class;
                break;
            case 13:
                jsonClass = EmergencyElement.class;
                break;
            case 14:
                jsonClass = FaultLog.class;
                break;
            case 16:
            case 17:
                jsonClass = DaliBank.class;
                break;
        }
        return jsonClass;
    }

    /**
     * Gives readable output for logs; operationData prints as its JSON text.
     */
    @Override
    public String toString() {
        return "{" +
                "id=" + id +
                ", nid=" + nid +
                ", objectType=" + objectType +
                ", objectId=" + objectId +
                ", operationType=" + operationType +
                ", operationTime=" + operationTime +
                ", operationData=" + operationData +
                '}';
    }
}
