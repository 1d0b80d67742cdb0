/*
 * Builds the expandable device settings list from title nodes and their children. It registers one
 * provider per row kind and maps each node class to a view type. Every provider gets the same
 * SigNode, and the motion provider also gets the save button and the light sensor element, which
 * may be null.
 */
package com.lanlelix.sig.device.setting.simplesetting

import android.widget.TextView

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.ExpandSVDeviceEmergencyChildN
import com.lanlelix.sig.bean.ExpandSVDeviceLightChildN
import com.lanlelix.sig.bean.ExpandSVDeviceMotionChildN
import com.lanlelix.sig.bean.ExpandSVDeviceNetworkSettingChildN
import com.lanlelix.sig.bean.ExpandSVDevicePushChildN
import com.lanlelix.sig.bean.ExpandTitleN

import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

class SVDeviceSettingAdapter(tvSvDeviceSave: TextView, sigNode: SigNode, lightSensorElement: LightSensorElement?, nList: List<ExpandTitleN>) : BaseNodeAdapter(nList as MutableList<BaseNode>) {


    init {
        // Title rows span the full width, while the other rows are matched to providers through
        // the numbers getItemType returns.
        addFullSpanNodeProvider(BaseTitleTextClickProvider())
        addNodeProvider(SVDeviceLightProvider(sigNode))
        addNodeProvider(SVDeviceMotionProvider(tvSvDeviceSave, sigNode, lightSensorElement))
        addNodeProvider(SVDevicePushProvider(sigNode))
        addNodeProvider(SVDeviceEmergencyProvider(sigNode))
        addNodeProvider(SVDeviceNetworkSettingProvider(sigNode))
    }


    override fun getItemType(data: List<BaseNode>, position: Int): Int {

        // Each number must equal the itemViewType of a registered provider, for example 3 for the
        // push provider and 4 for the network setting provider; a node of any other class gets -1.
        return when (data[position]) {
            is ExpandTitleN -> 0
            is ExpandSVDeviceLightChildN -> 1
            is ExpandSVDeviceMotionChildN -> 2
            is ExpandSVDevicePushChildN -> 3
            is ExpandSVDeviceNetworkSettingChildN -> 4
            is ExpandSVDeviceEmergencyChildN -> 5
            else -> -1
        }
    }
}
