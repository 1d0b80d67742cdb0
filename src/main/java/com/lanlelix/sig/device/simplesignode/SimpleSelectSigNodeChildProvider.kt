/*
 * Binds one device row in the picker list. It shows, hides and checks the checkbox from the page's
 * select mode and the row's selectCode, and writes each check change back into the node data. In
 * single-select mode it clears other rows across every group first. It also fills in the icon and
 * labels from DeviceManager and wires an identify button that sends an identify request to the
 * device's unicast address.
 */
package com.lanlelix.sig.device.simplesignode

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandSimpleSelectSigNodeChildN
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.ImageCheckBox
import com.lanlelix.sig.widget.InterceptTouchLL

/**
 * Description: 简单选择SigNode二级列表
 */
class SimpleSelectSigNodeChildProvider(var selectTypeCode: Int, var isShowIdentifyButton: Boolean) : BaseNodeProvider() {
    override val itemViewType = 1
    override val layoutId = R.layout.item_simple_select_sig_node
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val nodeItem = item as ExpandSimpleSelectSigNodeChildN
        val checkBox = helper.getView<ImageCheckBox>(R.id.icb_simple_select_sig_node_select)
        val interceptTouchLayout = helper.getView<InterceptTouchLL>(R.id.itll_simple_select_sig_node_item)
        // Only rows whose selectCode is -1 have touch interception turned on.
        interceptTouchLayout.setIntercept(nodeItem.selectCode == -1)
        // 设置勾选状态
        if (selectTypeCode == -1) { // 状态是无点击事件
            checkBox.visibility = View.GONE
        } else {
            checkBox.visibility = View.VISIBLE
            // Only 1 shows as checked; both 0 and -1 show as unchecked.
            when (nodeItem.selectCode) {
                -1 -> checkBox.isChecked = false
                1 -> checkBox.isChecked = true
                0 -> checkBox.isChecked = false
            }
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                // 如果是单选
                if (selectTypeCode == 0 && isChecked) {
                    var isUpdate = false
                    for (itemNode in getAdapter()!!.data) {
                        if (itemNode.childNode != null) {
                            val nodeList = itemNode.childNode
                            for (childNode in nodeList!!) {
                                // Every child is cast to ExpandSimpleSelectSigNodeChildN, so a
                                // group holding any other node type throws ClassCastException
                                // here.
                                val childItem = childNode as ExpandSimpleSelectSigNodeChildN
                                if (childItem.selectCode == 1) {
                                    childItem.selectCode = 0
                                    isUpdate = true
                                }
                            }
                        }
                    }
                    // The full refresh happens only when some other row was actually cleared, so
                    // the cleared rows redraw as unchecked.
                    if (isUpdate) getAdapter()!!.notifyDataSetChanged()
                }
                // Selection lives in the node's selectCode rather than in the view; in
                // multi-select mode this line is the only change made.
                nodeItem.selectCode = if (isChecked) 1 else 0
            }
        }

        // 获取设备上的对应图标
        val ivIcon = helper.getView<ImageView>(R.id.iv_simple_select_sig_node_type)
        GlideUtils.loadDeviceInfo(DeviceManager.getDeviceWithDeviceType(nodeItem.sigNode.companyId, nodeItem.sigNode.hardwareVersion, nodeItem.sigNode.deviceType).icon, ivIcon)
        // The connect icon shows only when this node's MAC is the connected one. The EnOcean icon
        // hides when all four MAC parts OR to 0. The clock icon hides only when deviceInfo exists
        // and clockType is 0.
        helper.setText(R.id.tv_simple_select_sig_node_name, nodeItem.sigNode.name)
            .setGone(R.id.iv_simple_select_sig_node_connect, !AppGlobalData.isConnectMacAddress(nodeItem.sigNode.macAddress))
            .setGone(R.id.iv_simple_select_sig_node_en_ocean, (nodeItem.sigNode.enOceanMac0 or nodeItem.sigNode.enOceanMac1 or nodeItem.sigNode.enOceanMac2 or nodeItem.sigNode.enOceanMac3) == 0L)
            .setGone(R.id.iv_simple_select_sig_node_time, nodeItem.sigNode.deviceInfo != null && nodeItem.sigNode.deviceInfo.clockType == 0)
            .setText(R.id.tv_simple_select_sig_node_des, DeviceManager.getDeviceWithDeviceType(nodeItem.sigNode.companyId, nodeItem.sigNode.hardwareVersion, nodeItem.sigNode.deviceType).deviceName)
        val flIdentifyButton = helper.getView<FrameLayout>(R.id.fl_simple_select_sig_node_identify)
        // The button stays hidden when identify is turned off, when deviceInfo is missing, when
        // the node is a gateway2 node, when lightInfoList is empty, or when isTimeCheck holds.
        if (!isShowIdentifyButton || nodeItem.sigNode.deviceInfo == null || DeviceManager.isGateway2Node(nodeItem.sigNode.deviceInfo!!) ||
            ObjectUtils.isEmpty(nodeItem.sigNode.deviceInfo!!.lightInfoList) || DeviceManager.isTimeCheck(nodeItem.sigNode.deviceInfo!!)
        ) {
            flIdentifyButton.visibility = View.GONE
        } else {
            flIdentifyButton.visibility = View.VISIBLE
            // The cast needs the row's context to be a BaseActivity; the reply comes back over
            // RxBus as an IdentifyReceive.
            flIdentifyButton.setOnClickListener {
                (context as BaseActivity<*>).startSendTimeOut()
                SendMessageUtil.sendIdentify(nodeItem.sigNode.unicast)
            }
        }
    }
}
