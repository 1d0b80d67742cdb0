/*
 * Describes one function of a gateway, identified by nid and gateway MAC. It records which
 * function it is, whether it is active, its priority, how often it runs, the minute of the day it
 * starts and the groups it covers. The class only stores these values; nothing here checks them or
 * runs anything.
 */
package no.nordicsemi.android.meshprovisioner.table;

import java.util.List;

public class GatewayFunSettings {
    /**
     * Codes 1 to 5 for funType; the constructor does not check that funType matches one of them.
     */
    public static int FUN_TYPE_CONTROL_CMD = 1;
    public static int FUN_TYPE_EMERGENCY = 2;
    public static int FUN_TYPE_LIGHT_STATUS = 3;
    public static int FUN_TYPE_LIGHT_LOG_MONITION = 4;
    public static int FUN_TYPE_D4I = 5;
    private long id;
    private int nid;//nid
    private String mac;//网关mac
    private int funType;//功能类型，见FUN_TYPE_*
    private int isActivate;//是否激活功能

    private int priorityNum;//优先级
    private int intervalTime;//功能执行时间间隔
    /**
     * Counted from the start of the day, so a start at 06:30 is stored as 390.
     */
    private int startMinute;//功能当天开始时间，单位分钟
    private List<Integer> groupList;//功能管辖的groupList

    /**
     * id is not set here and stays 0 until setId. groupList is kept by reference, so later changes
     * to the caller's list show up in this object.
     */
    public GatewayFunSettings(int nid, String mac, int funType, int isActivate, int priorityNum, int intervalTime, int startMinute, List<Integer> groupList) {
        this.nid = nid;
        this.mac = mac;
        this.funType = funType;
        this.isActivate = isActivate;
        this.priorityNum = priorityNum;
        this.intervalTime = intervalTime;
        this.startMinute = startMinute;
        this.groupList = groupList;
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

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getFunType() {
        return funType;
    }

    public void setFunType(int funType) {
        this.funType = funType;
    }

    public int getIsActivate() {
        return isActivate;
    }

    public void setIsActivate(int isActivate) {
        this.isActivate = isActivate;
    }

    public int getPriorityNum() {
        return priorityNum;
    }

    public void setPriorityNum(int priorityNum) {
        this.priorityNum = priorityNum;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public List<Integer> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<Integer> groupList) {
        this.groupList = groupList;
    }
}
