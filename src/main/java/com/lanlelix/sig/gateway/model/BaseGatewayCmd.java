/*
 * Envelope for a gateway command that wraps either a typed command object or raw byte parameters
 * with a send address, key data and receive open code. Every constructor adds a one-entry list
 * pairing the current network's user index with the MQTT subscribe topic, but only when a current
 * network exists; otherwise that list stays null. Receive time and topic are never set by a
 * constructor and only change through their setters.
 */
package com.lanlelix.sig.gateway.model;

import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.gateway.model.cmd.BaseCmd;
import com.lanlelix.sig.util.mqtt.MqttAndroidManager;

import java.util.ArrayList;
import java.util.List;

public class BaseGatewayCmd<T> {

    /**
     * 0x04 and 0x08 equal the same-named constants in GatewayCmdCode; 0x14 is not used there.
     */
    public static final int BASE_CMD_TYPE_ONLINE_NUM = 0x04;
    public static final int GATEWAY_2_OTA_STATUS = 0x14;
    public static final int BASE_CMD_TYPE_GATEWAY_STATUS_CHANGED = 0x08;

    // secondCmdType 缺省传0
    public BaseGatewayCmd(T object) {
        this(object, 0);
    }

    /**
     * The int argument is stored as secondCmdType, not cmdType; cmdType is read from the object
     * only when it is a BaseCmd, else it stays 0. Example: wrapping new SendOnOffCmd(1, true)
     * gives cmdType 33283 and secondCmdType 0.
     */
    public BaseGatewayCmd(T object, int cmdType) {
        if (object instanceof BaseCmd) {
            this.cmdType = ((BaseCmd) object).getCmdType();
        }
        // No current network leaves appInfoList null, so readers of getAppInfoList must handle
        // null.
        if(AppGlobalData.getCurrentSigNetwork() != null){
            appInfoList = new ArrayList<>();
            appInfoList.add(new AppMqttInfo(AppGlobalData.getCurrentSigNetwork().getUserIndex(), MqttAndroidManager.INSTANCE.getTopicSubscribe()));
        }
        this.secondCmdType = cmdType;
        this.cmdBean = object;
    }

    /**
     * Raw-bytes form: useParamsType is fixed at 1 and cmdStrId stays null.
     */
    public BaseGatewayCmd(int sendAddress, byte[] keyData, int cmdType, byte[] params, int receiveOpenCode) {
        this.useParamsType = 1;
        this.sendAddress = sendAddress;
        this.keyData = keyData;
        this.cmdType = cmdType;
        // A null params argument becomes an empty array, so this path never stores null.
        this.params = (params == null) ? new byte[]{} : params;
        this.receiveOpenCode = receiveOpenCode;
        if(AppGlobalData.getCurrentSigNetwork() != null){
            appInfoList = new ArrayList<>();
            appInfoList.add(new AppMqttInfo(AppGlobalData.getCurrentSigNetwork().getUserIndex(), MqttAndroidManager.INSTANCE.getTopicSubscribe()));
        }
    }

    /**
     * Same as the raw-bytes form, except the caller chooses useParamsType and supplies a string
     * id.
     */
    public BaseGatewayCmd(String cmdStrId, int paramType, int cmdType, int receiveOpenCode, int sendAddress, byte[] params, byte[] keyData) {
        this.cmdStrId = cmdStrId;
        this.useParamsType = paramType;
        this.cmdType = cmdType;
        this.receiveOpenCode = receiveOpenCode;
        this.sendAddress = sendAddress;
        this.params = (params == null) ? new byte[]{} : params;
        this.keyData = keyData;
        if(AppGlobalData.getCurrentSigNetwork() != null){
            appInfoList = new ArrayList<>();
            appInfoList.add(new AppMqttInfo(AppGlobalData.getCurrentSigNetwork().getUserIndex(), MqttAndroidManager.INSTANCE.getTopicSubscribe()));
        }
    }

    private T cmdBean; // 数据
    private String cmdStrId; // cmdId
    /**
     * 0 after the object constructors, 1 after the raw-bytes constructor, any value from the
     * string-id constructor.
     */
    private int useParamsType;
    private int cmdType; // cmd类型
    private int secondCmdType;
    private int sendAddress;
    /**
     * The object constructors never assign params, so commands built from them keep this four-byte
     * default.
     */
    private byte[] params = new byte[]{0x00, 0x01, 0x02, 0x03};
    private byte[] keyData;
    private int receiveOpenCode;
    private List<AppMqttInfo> appInfoList;

    private long receiveTime;
    private String topic;

    public String getCmdStrId() {
        return cmdStrId;
    }

    public void setCmdStrId(String cmdStrId) {
        this.cmdStrId = cmdStrId;
    }

    public int getUseParamsType() {
        return useParamsType;
    }

    public void setUseParamsType(int useParamsType) {
        this.useParamsType = useParamsType;
    }

    /**
     * Returns the stored array itself, so a caller changing its bytes changes this command.
     */
    public byte[] getParams() {
        return params;
    }

    public void setParams(byte[] params) {
        // Like the constructors, null is turned into an empty array.
        this.params = params == null ? new byte[]{} : params;
    }

    public int getCmdType() {
        return cmdType;
    }

    public void setCmdType(int cmdType) {
        this.cmdType = cmdType;
    }

    public T getCmdBean() {
        return cmdBean;
    }

    public void setCmdBean(T cmdBean) {
        this.cmdBean = cmdBean;
    }

    public int getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(int sendAddress) {
        this.sendAddress = sendAddress;
    }

    public int getSecondCmdType() {
        return secondCmdType;
    }

    public void setSecondCmdType(int secondCmdType) {
        this.secondCmdType = secondCmdType;
    }

    public List<AppMqttInfo> getAppInfoList() {
        return appInfoList;
    }

    public void setAppInfoList(List<AppMqttInfo> appInfoList) {
        this.appInfoList = appInfoList;
    }

    /**
     * Pairs a user index with a topic string; the constructors above fill tsc with
     * MqttAndroidManager's subscribe topic.
     */
    public static class AppMqttInfo {
        public AppMqttInfo(int userIndex, String tsc) {
            this.userIndex = userIndex;
            this.tsc = tsc;
        }

        private int userIndex;
        private String tsc;

        public int getUserIndex() {
            return userIndex;
        }

        public void setUserIndex(int userIndex) {
            this.userIndex = userIndex;
        }

        public String getTsc() {
            return tsc;
        }

        public void setTsc(String tsc) {
            this.tsc = tsc;
        }
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public int getReceiveOpenCode() {
        return receiveOpenCode;
    }

    public void setReceiveOpenCode(int receiveOpenCode) {
        this.receiveOpenCode = receiveOpenCode;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public byte[] getKeyData() {
        return keyData;
    }

    public void setKeyData(byte[] keyData) {
        this.keyData = keyData;
    }
}
