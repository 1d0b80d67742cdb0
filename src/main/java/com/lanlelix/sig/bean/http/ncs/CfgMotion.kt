/*
 * Holds one configuration record as immutable values: ids and a date, init command and duty lists
 * kept as raw JSON text, three scene slots each with a name, command JSON and enable flag, and
 * pin, port, polarity, delay and timing numbers for the uart, pwm and nor groups; nothing here
 * parses or checks them.
 */
package com.lanlelix.sig.bean.http.ncs

import java.io.Serializable

/**
 * As a data class, equals and hashCode compare all 48 properties, and Serializable lets Java
 * serialization write the whole record.
 */
data class CfgMotion(
    val configId: Int,
    val date: String,
    val id: Int,
    val type: Int,
    val initEn: Int,
    val initTxRxCmdJson: String,
    val norCheck: Int,
    val norInitDelay: Int,
    val norIpInPin: Int,
    val norIpInPolarity: Int,
    val norIpInPort: Int,
    val ppwmDutyJson: String,
    val pwmBaseBlock: Int,
    val pwmCheck: Int,
    val pwmIdx: Int,
    val pwmInitDelay: Int,
    val pwmIpInPin: Int,
    val pwmIpInPolarity: Int,
    val pwmIpInPort: Int,
    val pwmOpInPin: Int,
    val pwmOpInPolarity: Int,
    val pwmOpInPort: Int,
    val pwmTopValue: Int,
    val scene1Name: String,
    val scene1CmdJson: String,
    val scene1En: Int,
    val scene2Name: String,
    val scene2CmdJson: String,
    val scene2En: Int,
    val scene3Name: String,
    val scene3CmdJson: String,
    val scene3En: Int,
    val uartBaudRate: Int,
    val uartCheck: Int,
    val uartIdx: Int,
    val uartInitDelay: Int,
    val uartInterval: Int,
    val uartIpInPin: Int,
    val uartIpInPolarity: Int,
    val uartIpInPort: Int,
    val uartRetry: Int,
    val uartRxPin: Int,
    val uartRxPolarity: Int,
    val uartRxPort: Int,
    val uartRxTimeout: Int,
    val uartTxPin: Int,
    val uartTxPolarity: Int,
    val uartTxPort: Int
) : Serializable
