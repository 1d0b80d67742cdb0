/*
 * Wraps an automation sensor as a list node with a selection flag and optional child nodes.
 */
package com.lanlelix.sig.bean.http

import com.chad.library.adapter.base.entity.node.BaseNode

data class ExpandAutomationSensorChildN(
    var automationSensor:AutomationStrategySensorBean,
    var isSelected:Boolean = false,
    override val childNode: MutableList<BaseNode>?) : BaseNode()
