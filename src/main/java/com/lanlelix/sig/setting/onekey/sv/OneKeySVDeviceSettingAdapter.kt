/*
 * Shows an expandable list of title rows, each with light and motion-sensor setting rows beneath
 * it. The constructor registers one provider per row kind and passes the same SigNode to both
 * child providers. getItemType maps each node's class to the number BaseNodeAdapter uses to choose
 * a provider. The companion helper builds the title and summary text for a sensor-trigger row from
 * a LightInfo, a channel index and an optional JSON scene description.
 */
package com.lanlelix.sig.setting.onekey.sv

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.EXpandOneKeySVDeviceLightChildN
import com.lanlelix.sig.bean.EXpandOneKeySVDeviceMotionSensorChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.SVSimpleJsonBean
import com.lanlelix.sig.protocol.LightInfo
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

class OneKeySVDeviceSettingAdapter : BaseNodeAdapter {

    constructor(sigNode: SigNode?, nList: MutableList<ExpandTitleN>): super(
        nList as MutableList<BaseNode>
    ) {
        // Title rows are registered as full-span, so in a grid layout they take the whole width.
        addFullSpanNodeProvider(OneKeySVDeviceTitlteProvider())
        addNodeProvider(OneKeySVDeviceLightSettingProvider(sigNode))
        addNodeProvider(OneKeySVDeviceMotionSensorSettingProvider(sigNode))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        if (node is ExpandTitleN) {
            return 0;
        } else if (node is EXpandOneKeySVDeviceLightChildN) {
            //灯光
            return 1;
        } else if (node is EXpandOneKeySVDeviceMotionSensorChildN) {
            //动作传感器
            return 2;
        }
        // Any other node class gets -1, which no shown branch produces for the three known kinds.
        return -1;
    }

    companion object{
        /**
         * Returns a map with keys "title" and "context". A null or empty JSON string falls back to
         * a bean built with scene type 1.
         */
        fun  getSensorTriggerOperation(context: Context,lightInfo: LightInfo, lightIndex: Int, simpleJsonStr:String? = ""):HashMap<String,String>{

            var simpleJsonBean = SVSimpleJsonBean(1)

            if(!TextUtils.isEmpty(simpleJsonStr)){
                simpleJsonBean = GsonUtils.fromJson(simpleJsonStr,SVSimpleJsonBean::class.java)
            }
            var  resultTitle: String
            var  resultContext: String
            resultTitle = context.getString(R.string.HY_SensorTriggerOperation)
            resultContext = context.getString(R.string.HY_GeneralDim)

            // Only on/off lights with scene type 1 get the daylight-sensor title and a lux
            // summary. Every other case uses the generic title and a summary chosen by scene type.
            if( LightElement.isOnOffDevice(lightInfo) && simpleJsonBean.sceneType == 1){
                //只有开关灯光才区分Daylight Harvest
                resultTitle = context.getString(R.string.HY_DaylightSensorSetting)
                // Index 0 adds no suffix; for example, index 2 yields "<title>(<Channel> 2)".
                if (lightIndex > 0) {
                    // Channel 1
                    resultTitle = resultTitle + "("+context.getString(R.string.HY_Channel) +" "+ lightIndex + ")"
                }
                // A luxMin of 900 or more is shown as "∞ Lux"; for example, 450 gives "450Lux"
                // with no space.
                resultContext = if(simpleJsonBean.luxMin  >= 900) "∞ Lux" else "${simpleJsonBean.luxMin}Lux"
            }else{
                resultTitle =context.getString(R.string.HY_SensorTriggerOperation)
                if (lightIndex > 0) {
                    // Channel 1
                    resultTitle = resultTitle + "("+context.getString(R.string.HY_Channel) +" "+ lightIndex + ")"
                }

                // A scene type not listed here, such as 7, keeps the general-dim text set before
                // the branch.
                when(simpleJsonBean.sceneType){
                    1,2 ->resultContext = context.getString(R.string.HY_GeneralDim)
                    3 ->resultContext = context.getString(R.string.HY_DaylightHarvestProfile)
                    4 ->resultContext = context.getString(R.string.HY_DaylighHarvestTitle)
                    5,6,8,9 ->resultContext = context.getString(R.string.HY_CircadianRhythm)
                }
            }
            return  hashMapOf("title" to resultTitle, "context" to resultContext)
        }
    }
}
