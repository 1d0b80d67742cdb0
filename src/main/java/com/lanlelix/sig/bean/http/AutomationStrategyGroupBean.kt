/*
 * Holds one condition group of a strategy, with its own logic code, taskId and mutable list of
 * items.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class AutomationStrategyGroupBean(
    var id : Int,
    var taskId : Int,
    var logic : Int,
    var items : MutableList<AutomationStrategyGroupItemBean>,
    var date: Long
): Serializable
