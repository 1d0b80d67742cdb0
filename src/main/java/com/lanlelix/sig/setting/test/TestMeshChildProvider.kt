/*
 * Draws one device row of a mesh connection test and redraws it as the test advances. convert sets
 * the parts that do not change, the icon looked up through DeviceManager and the name, and then
 * calls refrshTestLoading. refrshTestLoading works out the success and fail counts, a summary
 * line, the seek-bar progress and which of three OnlyOneViewGroup children to show. It reads these
 * from the ExpandTestMeshChildN fields successNum, failNum, maxStateNum, isSending and ttls.
 * Binding can change the item, because the refresh sets isSending to false once every attempt has
 * succeeded.
 */
package com.lanlelix.sig.setting.test

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandTestMeshChildN
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.widget.OnlyOneViewGroup
import com.warkiz.widget.IndicatorSeekBar

import java.math.BigDecimal

/**
 * Handles view type TEST_MESH_PAYLOAD (1), the type that TestMeshConnectAdapter.getItemType
 * returns for ExpandTestMeshChildN nodes.
 */
class TestMeshChildProvider : BaseNodeProvider() {
    companion object {
        val TEST_MESH_PAYLOAD = 1
    }

    override val itemViewType: Int
        get() = TEST_MESH_PAYLOAD

    override val layoutId: Int
        get() = R.layout.item_test_mesh_connect

    /**
     * An empty payload list runs only refrshTestLoading, while any payload runs the full convert,
     * which also ends with the refresh.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        if(payloads.isEmpty()) {
            refrshTestLoading(helper, item)
        }else{
            convert(helper, item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast succeeds only for ExpandTestMeshChildN, which the adapter sends here through
        // type 1.
        val deviceItem = item as ExpandTestMeshChildN;

        var ivTestMeshConnectDevice = helper.getView<ImageView>(R.id.iv_test_mesh_connect_device)
        GlideUtils.loadDeviceInfo(
            DeviceManager.getDeviceWithDeviceType(
                deviceItem.sigNode.companyId,
                deviceItem.sigNode.hardwareVersion,
                deviceItem.sigNode.deviceType
            ).icon, ivTestMeshConnectDevice
        )

        helper.setText(R.id.tv_test_mesh_connect_name, deviceItem.sigNode.name)

        refrshTestLoading(helper, item)

    }

    /**
     * Each call first resets the summary text and all three colours to the primary colour, so a
     * reused holder never keeps red styling from another row, and then applies the state rules
     * below.
     */
    private fun refrshTestLoading(helper: BaseViewHolder, item: BaseNode) {
        val deviceItem = item as ExpandTestMeshChildN;
        val tvTestMeshConnectDes = helper.getView<TextView>(R.id.tv_test_mesh_connect_des)
        val vsTestMeshConnect =
            helper.getView<OnlyOneViewGroup>(R.id.vs_test_mesh_connect)
        val ivTestMeshConnectResult =
            helper.getView<ImageView>(R.id.iv_test_mesh_connect_result)
        var isbTestMeshConnect = helper.getView<IndicatorSeekBar>(R.id.isb_test_mesh_connect)
        // A successNum of -1 marks a device that has not been tested yet, so any value at or below
        // zero is shown as 0.
        helper.setText(
            R.id.tv_test_mesh_success,
            String.format("%s", if (deviceItem.successNum <= 0) 0 else deviceItem.successNum)
        )
        helper.setText(R.id.tv_test_mesh_error, deviceItem.failNum.toString())
        tvTestMeshConnectDes.text = ""
        tvTestMeshConnectDes.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))

        helper.setTextColor(
            R.id.tv_test_mesh_success,
            ContextCompat.getColor(context, R.color.textColorPrimary)
        )

        helper.setTextColor(
            R.id.tv_test_mesh_error,
            ContextCompat.getColor(context, R.color.textColorPrimary)
        )


        if (!deviceItem.isSending) {
            // The summary appears only after sending has stopped and all maxStateNum attempts are
            // counted; for example, 7 successes plus 3 failures with a maximum of 10 qualifies.
            if (deviceItem.successNum != -1 && deviceItem.successNum + deviceItem.failNum == deviceItem.maxStateNum) {
                // A finished run with no successes paints both counts and the lost-device warning
                // red.
                if (deviceItem.successNum == 0) {
                    tvTestMeshConnectDes.setTextColor(context.resources.getColor(R.color.red))
                    tvTestMeshConnectDes.text = context.getString(R.string.HY_TestMaybeLost)

                    helper.setTextColor(
                        R.id.tv_test_mesh_success,
                        ContextCompat.getColor(context, R.color.red)
                    )

                    helper.setTextColor(
                        R.id.tv_test_mesh_error,
                        ContextCompat.getColor(context, R.color.red)
                    )
                } else {
                    var ttlAverageString = ""
                    if (!ObjectUtils.isEmpty(deviceItem.ttls)) {
                        var total = 0
                        for (ttl in deviceItem.ttls!!) {
                            total += ttl
                        }
                        // total / size is integer division done before the BigDecimal is built, so
                        // the fraction is dropped: ttls [3, 4] gives 7 / 2 = 3, shown as 3.0 by
                        // setScale(1).
                        val average =
                            BigDecimal.valueOf((total / deviceItem.ttls!!.size).toLong())
                        ttlAverageString =
                            "${context.getString(R.string.HY_TestAverageTTL)}:${average.setScale(1).toDouble()} "
                    }
                    // The rate is cut toward zero by toInt, so 7 of 10 gives 70% and 2 of 3 gives
                    // 66%.
                    tvTestMeshConnectDes.text =
                        "${ttlAverageString}${context.getString(R.string.HY_TestSuccessRate)}${(deviceItem.successNum.toDouble() / deviceItem.maxStateNum * 100.0).toInt()}%"
                }
            }
        } else {
            tvTestMeshConnectDes.text = ""
        }

        // Progress follows the success count directly, and the disabled bar only displays it.
        isbTestMeshConnect.setProgress(deviceItem.successNum.toFloat())
        isbTestMeshConnect.setEnabled(false)


        // Index 2 shows the result image, 1 the sending state and 0 the untested state. Full
        // success chooses index 2 even if isSending was still true, and clears isSending.
        if (deviceItem.successNum == deviceItem.maxStateNum) {
            deviceItem.isSending = false
            vsTestMeshConnect?.showIndexView(2);
            ivTestMeshConnectResult.setImageResource(R.mipmap.success)
            ivTestMeshConnectResult.setImageTintList(context.resources.getColorStateList(R.color.theme_color))
            isbTestMeshConnect?.setVisibility(View.VISIBLE)
        } else {
            if (!deviceItem.isSending) {
                // At -1 the test has not run, so index 0 is shown and the bar is hidden but keeps
                // its space.
                if (deviceItem.successNum == -1) {
                    vsTestMeshConnect?.showIndexView(0);
                    isbTestMeshConnect?.setVisibility(View.INVISIBLE)
                } else {
                    vsTestMeshConnect?.showIndexView(2);

                    // Any success gets the tinted success icon. Zero successes gets the red
                    // exclamation with its tint cleared, so a reused holder drops the theme tint.
                    if (deviceItem.successNum >= 1) {
                        ivTestMeshConnectResult.setImageResource(R.mipmap.success)
                        ivTestMeshConnectResult.setImageTintList(context.resources.getColorStateList(R.color.theme_color))
                    } else {
                        ivTestMeshConnectResult.setImageResource(R.mipmap.red_exclamation)
                        ivTestMeshConnectResult.setImageTintList(null)
                    }
                    isbTestMeshConnect?.setVisibility(View.VISIBLE)
                }
            } else {
                vsTestMeshConnect?.showIndexView(1);
                isbTestMeshConnect?.setVisibility(View.VISIBLE)
            }
        }
    }
}
