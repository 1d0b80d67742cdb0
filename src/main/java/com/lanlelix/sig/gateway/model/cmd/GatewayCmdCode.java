/*
 * Integer command codes, grouped by the Chinese headings into app-to-server, app-to-firmware and
 * device property groups. Values repeat across groups: 0x01 alone means login, set lightness, IO
 * type, motion setting, light-and-CCT query and line state. So a code only has meaning together
 * with the group or command context it is sent in. The set-device-state block mixes two indent
 * levels but is one group.
 */
package com.lanlelix.sig.gateway.model.cmd;

public class GatewayCmdCode {


    // app->服务器
    public static final int BASE_CMD_TYPE_LOGIN = 0x01; // 登录
    public static final int BASE_CMD_TYPE_REFRESH_NET = 0x02; // 刷新本地网络
    public static final int BASE_CMD_TYPE_UN_BIND_NETWORK = 0x03;
    /**
     * Same value as BaseGatewayCmd.BASE_CMD_TYPE_ONLINE_NUM; keep the two in step if either
     * changes.
     */
    public static final int BASE_CMD_TYPE_ONLINE_NUM = 0x04; // 用户在线数量
    public static final int BASE_CMD_TYPE_MOTION_SENSOR = 0x05;
    public static final int BASE_CMD_TYPE_SET_TIME = 0x06;
    public static final int BASE_CMD_TYPE_RESTART_GATEWAY = 0x07;
    public static final int BASE_CMD_TYPE_GATEWAY_STATUS_CHANGED = 0x08; // 网关状态发生改变
    public static final int BASE_CMD_TYPE_GATEWAY_UPLOAD_LOG = 0x09; // 网关日志
    public static final int BASE_CMD_TYPE_GET_DALI4_INFO = 0x0A; // Dali4信息
    public static final int BASE_CMD_TYPE_GATEWAY_FUN = 0x0B; // 网关功能
    public static final int BASE_CMD_TYPE_CENTRE_SCREEN_SAVER = 0x0C;
    public static final int BASE_CMD_TYPE_CENTRE_SCREEN_BG = 0x0D;
    public static final int BASE_CMD_TYPE_CENTRE_SCREEN_REFRESH_PAGE = 0x0E;
    public static final int BASE_CMD_TYPE_CENTRE_SCREEN_CHANGE_SENSOR = 0x0F;
    public static final int BASE_CMD_TYPE_CENTRE_SCREEN_SAVER_TIME = 0x10;
    public static final int BASE_CMD_TYPE_CENTRE_SCREEN_LANGUAGE = 0x11;
    public static final int BASE_CMD_TYPE_CHANGE_WIFI = 0x12;
    /**
     * 0x14 is skipped in this group; BaseGatewayCmd uses 0x14 for GATEWAY_2_OTA_STATUS.
     */
    public static final int BASE_CMD_TYPE_CENTRE_SCREEN_CHANGE_BUTTON_SETUP = 0x13;
    public static final int BASE_CMD_TYPE_CENTRE_SCREEN_CHANGE_LOCK_PSD = 0x15;
    public static final int BASE_CMD_TYPE_CENTRE_SCREEN_CHANGE_TAGS = 0x16;

    // app->固件
    public static final int GENERIC_LEVEL_SET_LIGHT = 0x01; // 设置灯亮度
    public static final int GENERIC_LEVEL_SET_CCT = 0x02;  // 设置灯CCT

    //私网设置输出的IO类型
    public static final int SET_PUSH_SETTING_ACKNOWLEDGED_IO_TYPE = 0x01;
    public static final int SET_PUSH_SETTING_ACKNOWLEDGED_SETTING = 0x02;

    //私网设置自动控灯的光敏和人感
    public static final int SET_PRIVATE_LIGHT_SENSOR_SETTING_MOTION = 0x01;
    public static final int SET_PRIVATE_LIGHT_SENSOR_SETTING_LIGHT = 0x02;

    //查询设备属性
    public static final int GET_DEVICE_STATE_LIGHT_AND_CCT = 0x01;//亮度和Cct
    public static final int GET_DEVICE_STATE_COMPILE_TIME = 0x02;

    public static final int GET_DEVICE_STATE_LIGHT_DALI_LIST = 0x03;//亮度、Cct，Dali小组列表



    //设置或者查询设备属性
    public static final int SET_OR_GET_DEVICE_STATE_DEVICE_GET_DALI_CONTENT_LIST = 0x0E;//Dali设备小组内容列表

    //设置设备属性
    public static final int SET_DEVICE_STATE_ADD_EN_OCEAN = 0x08;
    public static final int SET_DEVICE_STATE_ACTIVATE_EN_OCEAN = 0x09;
    public static final int SET_DEVICE_STATE_SET_EN_OCEAN_SINGLE_PRESS = 0x0A;

        public static final int SET_DEVICE_STATE_IS_LINE = 0x01;
        public static final int SET_DEVICE_STATE_LOAD_TYPE = 0x02;
        public static final int SET_DEVICE_STATE_IDENTIFY = 0x03;

        public static final int SET_DEVICE_STATE_BP_SCENE = 0x04;
        public static final int SET_DEVICE_STATE_BP_PANEL_SETTING = 0x05;
        public static final int SET_DEVICE_STATE_BP_DIMMING_SETTING = 0x06;
        public static final int SET_DEVICE_STATE_BP_CCT_SETTING = 0x07;

        public static final int SET_DEVICE_STATE_SET_CLEAR_DEVICE_DATA = 0x0B;

        public static final int SET_DEVICE_STATE_DEVICE_GET_LIGHT_DALI_DETAIL_BANK = 0x0D;

        public static final int SET_STATE_DEVICE_GET_POWER_CONSUMPTION = 0x0F; //查询设备功耗


}
