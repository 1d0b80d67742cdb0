/*
 * Binds the network-settings row of the device settings list, tying three entries to screens:
 * scene creation, schedule creation, and copying this node's settings through
 * OneKeySVDeviceSettingActivity. SVDeviceSettingAdapter registers this provider and sends it nodes
 * by view type 4.
 */
package com.lanlelix.sig.device.setting.simplesetting

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.scene.create.CreateSceneActivity
import com.lanlelix.sig.setting.onekey.sv.OneKeySVDeviceSettingActivity
import com.lanlelix.sig.setting.scheduling.AddSchedulingActivity
import com.lanlelix.sig.widget.TextContentTextLL

import no.nordicsemi.android.meshprovisioner.table.SigNode

class SVDeviceNetworkSettingProvider(val sigNode: SigNode) : BaseNodeProvider() {


    override val layoutId: Int get() {
        return R.layout.item_sv_device_network_settings
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val createScene: TextContentTextLL = helper.getView(R.id.svDeviceNetworkSettingsCreateScene)
        val addSchedule: TextContentTextLL = helper.getView(R.id.svDeviceNetworkSettingsAddSchedule)
        val copy: TextContentTextLL = helper.getView(R.id.svDeviceNetworkSettingsCopy)
        // Each listener casts context to SVDeviceSettingActivity, so the provider works only
        // inside that activity; in any other host a click throws ClassCastException.
        createScene.setOnClickListener {
            (context as SVDeviceSettingActivity).goToActivity(CreateSceneActivity::class.java)

        }
        addSchedule.setOnClickListener {
            (context as SVDeviceSettingActivity).goToActivity(AddSchedulingActivity::class.java)

        }
        copy.setOnClickListener {
            OneKeySVDeviceSettingActivity.goSVDeviceSetting(context as SVDeviceSettingActivity, sigNode.deviceInfo, sigNode)

        }

    }

    /**
     * Must equal the value SVDeviceSettingAdapter.getItemType returns for
     * ExpandSVDeviceNetworkSettingChildN, or rows of that kind find no provider.
     */
    override val itemViewType: Int get() {
        return 4
    }

}
