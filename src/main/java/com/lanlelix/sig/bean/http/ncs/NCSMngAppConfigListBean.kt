/*
 * Serializable record that holds the old and new level, MyId and product name together with
 * applicant, approver, network, node and MAC fields, plus two mutable flags.
 */
package com.lanlelix.sig.bean.http.ncs

import java.io.Serializable

/**
 * approverUserId, approverUserName, remark and sigProductType are typed Any, so they accept any
 * value. isSelected and isActivate default to false, and because they are var and part of the data
 * class, toggling them changes equals and hashCode.
 */
data class NCSMngAppConfigListBean(
        val applicantSigUserId: Int,
        val applicantSigUserName: String,
        val approverUserId: Any,
        val approverUserName: Any,
        val createTime: Int,
        val flag: Int,
        val id: Int,
        val mac: String,
        val newLevel: Int,
        val newMyId: Int,
        val newProductName: String,
        val oldLevel: Int,
        val oldMyId: Int,
        val oldProductName: String,
        val organizeId: Int,
        val points: Int,
        val remark: Any,
        val sigNetworkId: Int,
        val sigNetworkName: String,
        val sigNodeId: Int,
        val sigNodeName: String,
        val sigProductType: Any,
        val status: Int,
        val updateTime: Int,
        var isSelected: Boolean = false,
        var isActivate: Boolean = false



) : Serializable
