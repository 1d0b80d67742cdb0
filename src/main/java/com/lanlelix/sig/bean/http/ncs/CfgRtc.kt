/*
 * Holds one set of integer configuration values as an immutable data class. Implementing
 * Serializable lets instances be written with Java serialization or passed wherever a Serializable
 * is required.
 */
package com.lanlelix.sig.bean.http.ncs

import java.io.Serializable

data class CfgRtc(
    val configId: Int,
    val createTime: Int,
    val exterEn: Int,
    val frequency: Int,
    val id: Int,
    val iicIdx: Int,
    val intEn: Int,
    val sclPin: Int,
    val sclPolarity: Int,
    val sclPort: Int,
    val sdaPin: Int,
    val sdaPolarity: Int,
    val sdaPort: Int
) :Serializable{
    /**
     * Lists every field in declaration order, in the same format the data-class default would
     * produce.
     */
    override fun toString(): String {
        return "CfgRtc(configId=$configId, createTime=$createTime, exterEn=$exterEn, frequency=$frequency, id=$id, iicIdx=$iicIdx, intEn=$intEn, sclPin=$sclPin, sclPolarity=$sclPolarity, sclPort=$sclPort, sdaPin=$sdaPin, sdaPolarity=$sdaPolarity, sdaPort=$sdaPort)"
    }
}
