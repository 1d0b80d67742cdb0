/*
 * Shows the push elements of one settings row as a nested RecyclerView, fed from the
 * ExpandSVDevicePushChildN bound to that row. Tapping an element opens one of two screens, chosen
 * by whether it has a device key: the EnOcean add screen for this node, or the push settings
 * screen for that element.
 */
package com.lanlelix.sig.device.setting.simplesetting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandSVDevicePushChildN
import com.lanlelix.sig.device.setting.light.DevicePushAdapter
import com.lanlelix.sig.device.setting.push.PushSettingActivity
import com.lanlelix.sig.setting.enocean.AddSetEnOceanActivity

import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPushElement

class SVDevicePushProvider(val sigNode: SigNode) : BaseNodeProvider() {


    override val layoutId: Int get() {
        return R.layout.item_sv_device_push
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val sigPushElementList: List<SigPushElement>? = (item as ExpandSVDevicePushChildN).sigPushElementList
        val rvSvDevicePush: RecyclerView = helper.getView(R.id.rv_sv_device_push_list)
        // A null list and an empty list both hide the nested list and return early, so no adapter
        // is built for them.
        if (sigPushElementList.isNullOrEmpty()) {
            rvSvDevicePush.visibility = View.GONE
            return
        } else {
            rvSvDevicePush.visibility = View.VISIBLE
        }
        rvSvDevicePush.layoutManager = LinearLayoutManager(context)
        // A new layout manager and a new adapter over a copy of the list are made on each bind, so
        // a recycled row that is shown lists only the current item's elements.
        val pushAdapter = DevicePushAdapter(R.layout.layout_icon_text_ll, sigPushElementList.toMutableList(), true,sigNode)
        pushAdapter.setOnItemClickListener { adapter, view, position ->
            val element = adapter.getItem(position) as SigPushElement
            // TextUtils.isEmpty is true for a null key as well as an empty one, and either case
            // opens AddSetEnOceanActivity with the node under the extra key selectNode.
            if (TextUtils.isEmpty(element.deviceKey)) {
                val intent = Intent((context as SVDeviceSettingActivity) as Context, AddSetEnOceanActivity::class.java)
                intent.putExtra("selectNode", sigNode)
                (context as SVDeviceSettingActivity).startActivity(intent)
            } else {
                PushSettingActivity.goPushSettingActivity((context as SVDeviceSettingActivity) as Activity, element)
            }

        }
        rvSvDevicePush.adapter = pushAdapter
    }

    /**
     * Matches the 3 that SVDeviceSettingAdapter assigns to ExpandSVDevicePushChildN.
     */
    override val itemViewType: Int get() {
        return 3
    }

}
