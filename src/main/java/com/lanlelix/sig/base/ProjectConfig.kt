/*
 * Holds process-wide configuration for pure-node and integrated ("all") setups: one mutable flag,
 * fixed scene and schedule ids, and string keys named by feature. Every member is @JvmStatic, so
 * Java code reads each one as a static getter on ProjectConfig, and the one var also gets a static
 * setter.
 */
package com.lanlelix.sig.base

/**
 * As a Kotlin object this is a single instance, created on first access. pure_use_default_config
 * starts as true, and nothing here resets it, so any assignment is seen by every later reader. The
 * String keys are plain constants with no lookup logic here.
 */
object ProjectConfig {
    /**
     * 是否全局需要配置
     */
    @JvmStatic
    var pure_use_default_config = true

    /**
     * 夜间模式的场景id
     */
    @JvmStatic
    val PURE_NIGHT_SCENE_ID: Int = 0xFFF8
    /**
     * 白天模式的场景id
     */
    @JvmStatic
    val PURE_DAY_SCENE_ID: Int = 0xFFF7
    /**
     * 定时任务开和关的策略id
     */
    @JvmStatic
    val PURE_SCHEDULE_OPEN_ID: Int = 0x00fe
    /**
     * Both schedule ids, 0x00fe (254) and 0x00fd (253), lie above the 0x00C8 (200) maximum for
     * schedule ids in IGetDataHttpOrDbPolicy. The scene ids 0xFFF8 (65528) and 0xFFF7 (65527)
     * likewise lie above its 0x00C8 maximum for scene ids.
     */
    @JvmStatic
    val PURE_SCHEDULE_CLOSE_ID: Int = 0x00fd

    /**
     * 纯节点的场景key
     */
    @JvmStatic
    val PURE_NIGHT_SCENE_KEY: String = "pure_night_scene"
    /**
     * 纯节点的开灯任务key
     */
    @JvmStatic
    val PURE_SCHEDULE_OPEN_KEY: String = "pure_schedule_open"
    /**
     * 纯节点的上电状态的key
     */
    @JvmStatic
    val PURE_POWER_ON_STATE_KEY: String = "pure_power_on_state"
    /**
     * 纯节点的延时下路的key
     */
    @JvmStatic
    val PURE_COUNT_DOWN_OUT_KEY: String = "pure_count_down_out"
    /**
     * 传感器发布的key
     */
    @JvmStatic
    val PURE_SENSOR_PUBLISH_KEY: String = "pure_sensor_publish"
    /**
     * 传感器的dspids集合
     */
    @JvmStatic
    val PURE_SENSOR_DSPID_KEY: String = "pure_sensor_dspis"
    /**
     * 传感器的设置key
     */
    @JvmStatic
    val PURE_SENSOR_SETTING_KEY: String = "pure_sensor_setting"
    /**
     * 日出日落同步一体化
     */
    @JvmStatic
    val ALL_SYNC_SUNRISE_SUNSET_KEY: String = "all_sync_sunrise_sunset"
    /**
     *  夏令时的key一体化
     */
    @JvmStatic
    val ALL_SYNC_SUMMER_KEY: String = "all_sync_summer"
    /**
     *  传感器发布的key一体化
     */
    @JvmStatic
    val ALL_SENSOR_PUBLISH_KEY: String = "all_sensor_publish_key"
    /**
     * sig节点识别开关的key
     */
    @JvmStatic
    val ALL_SIGNODE_IDENTIFY_ENABLE : String  = "all_signode_identify_enable"
    /**
     * 传感器的dspids集合key一体化
     */
    @JvmStatic
    val ALL_SENSOR_DSPID_KEY: String = "all_sensor_dspis"
    /**
     * 一体化的t1场景1的发布key
     */
    @JvmStatic
    val ALL_SV_T1_SCENE_1: String = "all_sv_t1_scene_1"
    /**
     * 一体化的传感器的设置key
     */
    @JvmStatic
    val ALL_SV_SENSOR_SETTING_KEY: String = "all_sv_sensor_setting"
    /**
     * 一体化的t1场景1下的曲线1的key
     */
    @JvmStatic
    val ALL_SV_T1_SCENE_1_CURVE_1: String = "all_sv_t1_scene_1_curve_1"
    /**
     * 一体化的t1场景1下的曲线2的key
     */
    @JvmStatic
    val ALL_SV_T1_SCENE_1_CURVE_2: String = "all_sv_t1_scene_1_curve_2"

    /**
     * 一体机的应急灯的发布key
     */
    @JvmStatic
    val ALL_EMERGENCY_PUBLISH_KEY: String = "all_emergency_publish_key"
    /**
     * 一体机的应急灯的健康key
     */
    @JvmStatic
    val ALL_EMERGENCY_HEALTH_KEY: String = "all_emergency_health_key"

    /**
     * 一体机的应急灯的驱动key
     */
    @JvmStatic
    val ALL_EMERGENCY_DRIVER_KEY: String = "all_emergency_driver_key"
}
