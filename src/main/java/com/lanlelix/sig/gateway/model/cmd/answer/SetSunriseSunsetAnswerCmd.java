/*
 * Holds the answer to a sunrise/sunset time change: the light address plus a list of
 * SunriseSunsetTime entries. The fixed type code is 224.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.bean.SunriseSunsetTime;
import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

import java.util.List;

/**
 * 日升日落时间修改响应
 */
public class SetSunriseSunsetAnswerCmd extends BaseCmd {
    private int lightAddress;
    /**
     * Kept by reference with no sorting, copying or count check. A null or empty list is stored
     * and returned as given, and later edits to the caller's list show up here.
     */
    private List<SunriseSunsetTime> listSun;

    public SetSunriseSunsetAnswerCmd(int lightAddress, List<SunriseSunsetTime> listSun) {
        this.lightAddress = lightAddress;
        this.listSun = listSun;
    }

    public int getLightAddress() {
        return lightAddress;
    }

    public void setLightAddress(int lightAddress) {
        this.lightAddress = lightAddress;
    }

    public List<SunriseSunsetTime> getListSun() {
        return listSun;
    }

    public void setListSun(List<SunriseSunsetTime> listSun) {
        this.listSun = listSun;
    }

    @Override
    public int getCmdType() {
        return 224;
    }
}
