/*
 * Holds the answer to a time-role change: the main unicast value and the new role. Both are set by
 * the constructor and replaceable by setters, and the fixed type code is 232.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

/**
 * 修改时钟角色的响应指令
 */
public class SetTimeRoleAnswerCmd extends BaseCmd {
    private int mainUicast;
    /**
     * A raw int with no check against a set of valid roles, so any value is stored.
     */
    private int timeRole;

    public SetTimeRoleAnswerCmd(int mainUicast, int timeRole) {
        this.mainUicast = mainUicast;
        this.timeRole = timeRole;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    public int getTimeRole() {
        return timeRole;
    }

    public void setTimeRole(int timeRole) {
        this.timeRole = timeRole;
    }

    @Override
    public int getCmdType() {
        return 232;
    }
}
