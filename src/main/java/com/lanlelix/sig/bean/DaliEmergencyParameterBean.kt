package com.lanlelix.sig.bean

// **********************DALI 应急参数结构体****************************** //

data class DaliEmergencyParameterBean(
    // 镇流器状态
    var controlGearFailure: Int = 0,            ///< 镇流器故障
    var lampFailure: Int = 0,                   ///< 灯故障
    var lampOn: Int = 0,                        ///< 灯亮
    var limitError: Int = 0,                    ///< 设置了一个等级而不可以
    var fadeRunning: Int = 0,                   ///< 渐变运行
    var resetState: Int = 0,                    ///< 复位状态
    var shortAddress: Int = 0,                  ///< 短地址
    var powerCycleSeen: Int = 0,                ///< 断电循环被观测
    var restModeActive: Int = 0,                ///< REST MODE是激活的
    var normalModeActive: Int = 0,              ///< 正常模式是激活的
    var emergencyModeActive: Int = 0,           ///< 应急模式是激活的
    var extendedEmergencyModeActive: Int = 0,   ///< 扩展应急是激活的
    // 应急模块状态
    var functionTestProgress: Int = 0,          ///< 功能测试正在进行
    var durationTestProgerss: Int = 0,          ///< 持续时间测试正在进行
    var hardwireInhibitActive: Int = 0,          ///< 硬件抑制激活
    var hardwireSwitchOn: Int = 0,                ///< 硬件开关打开
    // 应急模块故障状态
    var circuitFailure: Int = 0,                    ///< 电路故障
    var batteryDurationFailure: Int = 0,            ///< 电池持续时间故障
    var batteryFailure: Int = 0,                    ///< 电池故障
    var emergencyLampFailure: Int = 0,              ///< 紧急灯故障
    var functionTestDelayExceeded: Int = 0,         ///< 功能测试延迟超出
    var durationTestDelayExceeded: Int = 0,         ///< 持续时间测试延迟超出
    var functionTestFailed: Int = 0,                ///< 功能测试失败
    var durationTestFailed: Int = 0,                ///< 持续时间测试失败
    var inhibitMode: Int = 0,                       ///< 抑制模式激活
    var functionTestCompleted: Int = 0,             ///< 功能测试完成
    var durationTestCompleted: Int = 0,             ///< 持续时间测试完成
    var batteryFullyCharged: Int = 0,               ///< 电池完全充电
    var functionTestHold: Int = 0,                  ///< 功能测试等待中
    var durationTestHold: Int = 0,                  ///< 持续时间测试等待中
    var identificationActive: Int = 0,              ///< 识别进程激活
    var physicallySelected: Int = 0,                ///< 镇流器是物理的选择的
    // 应急模式状态
    var batteryStatus: Int = 0,                     ///< 电池状态
    // 应急测试
    var durationTestFactTime: Int = 0,             ///< 持续时间测试实际时间
    // 应急灯亮时间
    var lightOnTimeEmergency: Int = 0,              ///< 应急灯亮时间
    var lightOnTimeTotal: Int = 0,                  ///< 总共的灯亮时间
    // 应急年度检测
    var endYearCheckType: Int = 0,                  ///< 年度检测结束需要怎样的操作
    // 应急电流故障
    var shortCircuit: Int = 0,                      ///< 短路
    var openCircuit: Int = 0,                       ///< 开路
    var loadDecrease: Int = 0,                      ///< 负载减少
    var loadIncrease: Int = 0,                      ///< 负载增加
    var currentProtectorActive: Int = 0,            ///< 电流保护激活
    var thermalShutDown: Int = 0,                   ///< 过热停止运行
    var thermalOverloadWithLightLevelReduction: Int = 0, ///< 过热超载，灯光水平降低
    var referenceMeasurementFailed: Int = 0,            ///< 参考测量失败
    // 应急配置
    var PWMModeActive: Int = 0,                     ///< PWM模式激活
    var AMModeActive: Int = 0,                      ///< AM模式激活
    var outputCurrentControlled: Int = 0,           ///< 电流控制
    var highCurrentPulseModeActive: Int = 0,        ///< 激活高电流脉冲模式
    var nonLogarithmicDimCurveActive: Int = 0,      ///< 激活非对数变暗曲线
    var integralEmergencyControlGear: Int = 0,      ///< 集成应急控制镇流器
    var maintainedControlGear: Int = 0,             ///< 维持控制镇流器
    var switchedMaintainedControlGear: Int = 0,     ///< 开关维持控制镇流器
    var autoTestCapability: Int = 0,                ///< 有自动测试
    var adjustableEmergencyLevel: Int = 0,          ///< 应急等级是可变的
    var hardwiredInhibitSupported: Int = 0,         ///< 硬件抑制被支持
    var physicalSelectionSupported: Int = 0,        ///< 物理的选择被支持
    var relightInRestModeSupported: Int = 0,        ///< 支持在REST模式重新点灯
    // 应急额外的信息
    var startFunctionTestTime: Long = 0,                 ///< 下一个功能测试开始时间
    var startDurationTestTime: Long = 0,                 ///< 下一个持续时间测试开始时间
    var functionTestInterval: Int = 0,                      ///< 功能测试间隔
    var durationTestInterval: Int = 0,                      ///< 持续时间测试间隔
    var maxTestDelay: Int = 0,                              ///< 最大测试延迟
    var extendEmergencyTime: Int = 0                       ///< 扩展应急时间
)
