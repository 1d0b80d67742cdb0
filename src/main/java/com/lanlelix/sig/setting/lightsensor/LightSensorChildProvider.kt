/*
 * Binds one light-sensor child row of the settings list. The node is cast to ExpandObjectChildN,
 * and its childType decides whether a LightSensorElement or a SigOceanLux supplies the title, the
 * control name of its publish address and the lux text. A selected row swaps the right arrow for a
 * tinted check mark, and rows are dimmed by pdType or by active state and control. Whenever a lux
 * text is shown, a red dot appears and is hidden again 1.5 seconds later on the main thread.
 */
package com.lanlelix.sig.setting.lightsensor

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.util.DbDataUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux

class LightSensorChildProvider : BaseNodeProvider() {

    /**
     * This must equal the value LightSensorListAdapter.getItemType returns for ExpandObjectChildN
     * nodes (1), otherwise these rows are not routed to this provider.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_light_sensor

    /**
     * Any childType other than the two handled below leaves name, detail and lux empty, so the row
     * shows blank texts and no red dot.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val expandObjectChildN = item as ExpandObjectChildN
        val childType = expandObjectChildN.childType
        // These defaults are set before the branches; selection and active state then override
        // them per row.
        helper.setImageResource(R.id.iv_icon_right_more, R.mipmap.next)
        helper.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.theme_color))
        val tvName = helper.getView<TextView>(R.id.tv_title)
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.black))
        var name: String? = ""
        var detailStr = ""
        var luxValueDesc = ""
        if (childType == ExpandObjectChildN.SETTING_LIGHT_SENSOR) {
            val sensorData = expandObjectChildN.childObject as LightSensorElement
            name = sensorData.name
            val control = sensorData.publishAddress
            val controlName = DbDataUtil.getControlName(control, context.getString(R.string.HY_MotionSensorControlSelf))
            detailStr = controlName

            // 亮度值
            sensorData.luxValue?.let {
                luxValueDesc = it
            }
            val isChecked = expandObjectChildN.isSelected
            if (isChecked == true) {
                val ivRight = helper.getView<ImageView>(R.id.iv_icon_right_more)
                ivRight.setImageResource(R.mipmap.success)
                ivRight.imageTintList = context.resources.getColorStateList(R.color.theme_color)
            }
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.black))
            // A pdType of 0 shows the title at 30% opacity, and any other value shows it fully
            // opaque.
            if (sensorData.pdType != 0) {
                tvName.alpha = 1f
            } else {
                tvName.alpha = 0.3f
            }
        } else if (childType == ExpandObjectChildN.SETTING_LIGHT_SENSOR_MULTI_METER) {
            val sensorData = expandObjectChildN.childObject as SigOceanLux
            name = sensorData.name
            val control = sensorData.publishAddress
            // Passing HY_NotSet here lets the dimming check below compare controlName with the
            // same string.
            val controlName = DbDataUtil.getControlName(control, context.getString(R.string.HY_NotSet))
            detailStr = controlName

            // 亮度值
            if (sensorData.deviceRSSI != null) {
                luxValueDesc = "${sensorData.luxForEye}Lux"
                var isZero = true
                val key = sensorData.privateKey
                for (c in key) {
                    if (c != '0') {
                        isZero = false
                        break
                    }
                }
                // If the key holds any character other than '0', the energy reading is appended,
                // so luxForEnergy 300 adds ", 300Lux (" plus the solar-cell label and ")".
                if (!isZero) {
                    luxValueDesc += ", ${sensorData.luxForEnergy}Lux (${context.getString(R.string.HY_SolarCell)})"
                }
            }

            val isChecked = expandObjectChildN.isSelected
            if (isChecked == true) {
                val ivRight = helper.getView<ImageView>(R.id.iv_icon_right_more)
                ivRight.setImageResource(R.mipmap.success)
                ivRight.imageTintList = context.resources.getColorStateList(R.color.theme_color)
            }
            // 未设置控制或未激活时字体偏灰
            if (controlName == context.getString(R.string.HY_NotSet)
                || sensorData.active == 0
            ) {
                helper.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.gray))
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.gray))
                val ivText = helper.getView<ImageView>(R.id.iv_icon)
                ivText.imageTintList = ContextCompat.getColorStateList(context, R.color.gray)
            } else {
                // Both branches set colours and icon tint explicitly, so a row that changes state
                // does not keep the other state's look.
                helper.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.theme_color))
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.black))
                val ivText = helper.getView<ImageView>(R.id.iv_icon)
                ivText.imageTintList = ContextCompat.getColorStateList(context, R.color.black)
            }
        }

        tvName.text = name
        helper.setText(R.id.tv_content, detailStr)
        helper.setVisible(R.id.v_red_icon, false)
        helper.setIsRecyclable(false)
        helper.setText(R.id.tv_light_sensor_lux, luxValueDesc)
        // The blink runs on every bind that has a non-empty lux text, so each refresh of the row
        // flashes the dot once.
        if (!TextUtils.isEmpty(luxValueDesc)) {
            // 闪烁一下
            helper.setVisible(R.id.v_red_icon, true)
            // The timer callback holds this helper and hides the dot after 1500 ms on the main
            // thread.
            Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    helper.setVisible(R.id.v_red_icon, false)
                }
        }
    }
}
