/*
 * Carries one automation strategy (name, logic and active codes, outputs and condition groups);
 * id, nid, gatewayId, outputs and date cannot be reassigned after construction.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class AutomationStrategyBean(
    val id : Int,
    val nid : Int,
    val gatewayId : Int,
    var name : String,
    var logic : Int,
    var active : Int,
    val outputs : MutableList<AutomationStrategyOutputBean>,
    var groups : MutableList<AutomationStrategyGroupBean>,
    val date: Long
) : Serializable
