package com.lanlelix.sig.device.setting.light

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.LightMotionSensorParamBean
import com.lanlelix.sig.databinding.ActivityLightSettingBinding
import com.lanlelix.sig.util.SendMessageUtil
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.LightElementExt
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class LightSettingActivity : BaseActivity<ActivityLightSettingBinding>(){


    private var isMotionSensorParamChange : Boolean = false


    private var initLe: LightElement? = null
    private var sendMessageType: Int = 0
    private var sendOrderBeanList: ArrayList<MeshMessage>? = null

    /**
     * -1 means no value of that kind is being sent; any other value is the one last sent.
     */
    private var sendLoadType: Int = -1
    private var sendIsLine: Int = -1
    private var sendDaliType: Int = -1
    private var sendMaxLightness: Int = -1
    private var sendMinLightness: Int = -1
    private var sendMaxCct: Int = -1
    private var sendMinCct: Int = -1


    private var lightElement: LightElement? = null
    private var motionSensorParamBean: LightMotionSensorParamBean? = null
    private var lightElementExt: LightElementExt? = null



    companion object {
        val REQUEST_MAX_MIN_LIGHT_CODE: Int = 5
        val REQUEST_MAX_MIN_CCT_CODE: Int = 6
        val REQUEST_SELECT_SCENE: Int = 7
        val REQUEST_SELECT_RE_SCENE: Int = 8
        val REQUEST_D4I_DATA: Int = 9
        val REQUEST_RGBW_CODE: Int = 1000
    }

    /**
     * For sendMessageType 1, each spinner whose send value is not -1 is put back to the value
     * stored in lightElement, so the screen does not show a setting the device never confirmed.
     */
    fun sendOrderListTimeOut() {
        if (sendMessageType == 1) {
            if (sendLoadType != -1) {
                getViewBinding().tsllLightSettingLoadType.spinner.selectedIndex =
                    lightElement!!.loadType
            }
            if (sendDaliType != -1) {
                getViewBinding().tsllLightSettingDaliFunction.spinner.selectedIndex =
                    lightElement!!.standardDaliDim
            }
            if (sendIsLine != -1) {
                getViewBinding().tsllLightSettingLineLogarithm.spinner.selectedIndex =
                    lightElement!!.isLinear
            }
            sendTimeOut()
        } else {
            // Reset only the first message still marked as in flight
            if (!sendOrderBeanList.isNullOrEmpty()) run breaking@{
                sendOrderBeanList!!.forEach {
                    if (it.successSendNum == 2) {
                        it.successSendNum = 0
                        return@breaking
                    }
                }
            }
            sendNoSuccessOrComplete()
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored and leave all state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_RGBW_CODE) {
                // Reloads the element by nid and unicast, then copies the colour fields into
                // initLe so both hold the same values. Throws if lightElement or initLe is null.
                lightElement =
                    MeshNetworkDb.getLightElementDbTransfer()
                        .selectByNidAndUnicast(lightElement!!.nid, lightElement!!.unicast)
                initLe!!.red = lightElement!!.red
                initLe!!.green = lightElement!!.green
                initLe!!.blue = lightElement!!.blue
                initLe!!.white = lightElement!!.white
                initLe!!.duv = lightElement!!.duv
                initLe!!.lightness = lightElement!!.lightness
                initLe!!.cct = lightElement!!.cct
                initLe!!.hasSetRGB = lightElement!!.hasSetRGB
                refreshRGBTag()
            } else if (requestCode == REQUEST_MAX_MIN_LIGHT_CODE) {
                // The wait starts before the message goes out. If the extras are missing, 100 and
                // 1 are sent.
                startSendTimeOut(null, true, true, getString(R.string.HY_Setting))
                sendMaxLightness = data!!.getIntExtra("maxValue", 100)
                sendMinLightness = data.getIntExtra("minValue", 1)
                SendMessageUtil.setMinMaxLightness(lightElement!!.unicast, sendMaxLightness, sendMinLightness)
            } else if (requestCode == REQUEST_MAX_MIN_CCT_CODE) {
                startSendTimeOut(null, true, true, getString(R.string.HY_Setting))
                sendMaxCct = data!!.getIntExtra("maxValue", AppGlobalData.DEFAULT_MAX_CCT)
                sendMinCct = data.getIntExtra("minValue", AppGlobalData.DEFAULT_MIN_CCT)
                SendMessageUtil.setMinMaxCct(lightElement!!.unicast, sendMaxCct, sendMinCct)

            }else if (requestCode == REQUEST_SELECT_SCENE) {
                val sigScene: SigScene? = data!!.getParcelableExtra("selectScene")
                getViewBinding().tvLightSettingSelectScene.text = sigScene?.name ?: "N/A"
                // No scene gives id 0 and the label "N/A".
                lightElement!!.clearManualEndSceneId = sigScene?.sceneId ?: 0
                refreshOutManualSelect(2)
            }else if(requestCode == REQUEST_SELECT_RE_SCENE){
                setIsPowerUpChange(true)
                // Unlike the other branches, a null data intent is accepted here and clears the
                // power-on scene to 0.
                val sigScene: SigScene? = data?.getParcelableExtra("selectScene")
                lightElement!!.powerOnSceneId = sigScene?.sceneId ?: 0

                val text = sigScene?.name ?: "N/A"
                // A scene whose own name is "N/A" is shown like no scene: pale red and without the
                // recall prefix.
                if ("N/A" == text){
                    getViewBinding().tctllLightSettingReScene.setContentColor(ContextCompat.getColor(this,R.color.pale_red))
                    getViewBinding().tctllLightSettingReScene.setContentText(text)
                } else {
                    getViewBinding().tctllLightSettingReScene.setContentColor(ContextCompat.getColor(this,R.color.theme_color))
                    getViewBinding().tctllLightSettingReScene.setContentText(getString(R.string.HY_RecallScene) + ":" + text)
                }
            }
            else if(requestCode == 1201) {
                val sigScene: SigScene? = data!!.getParcelableExtra("selectScene")
                getViewBinding().tctllLightSettingMotionSensorT1Scene1.setContentText(sigScene?.name ?: "N/A")
                motionSensorParamBean!!.t1Scene1 = sigScene?.sceneId ?: 0
                getViewBinding().tvLightSettingSave.visibility = View.VISIBLE
                isMotionSensorParamChange = true
            } else if(requestCode == 1202){
                val sigScene: SigScene? = data!!.getParcelableExtra("selectScene")
                getViewBinding().tctllLightSettingMotionSensorT1Scene2.setContentText(sigScene?.name ?: "N/A")
                motionSensorParamBean!!.t1Scene2 = sigScene?.sceneId ?: 0
                getViewBinding().tvLightSettingSave.visibility = View.VISIBLE
                isMotionSensorParamChange = true
            }
            else if(requestCode == 1203){
                val sigScene: SigScene? = data!!.getParcelableExtra("selectScene")
                getViewBinding().tctllLightSettingMotionSensorT2Scene1.setContentText(sigScene?.name ?: "N/A")
                motionSensorParamBean!!.t2Scene1 = sigScene?.sceneId ?: 0
                getViewBinding().tvLightSettingSave.visibility = View.VISIBLE
                isMotionSensorParamChange = true
            }
            else if(requestCode == 1204){
                val sigScene: SigScene? = data!!.getParcelableExtra("selectScene")
                getViewBinding().tctllLightSettingMotionSensorT2Scene2.setContentText(sigScene?.name ?: "N/A")
                motionSensorParamBean!!.t2Scene2 = sigScene?.sceneId ?: 0
                getViewBinding().tvLightSettingSave.visibility = View.VISIBLE
                isMotionSensorParamChange = true
            }

        }
    }


    /**
     * Needs lightElement set. If no ext row is found, the handler time row is hidden.
     */
    fun getLightElementExt_2(){
        //加载数据操作等
        lightElementExt = MeshNetworkDb.getLightElementExtDbTransfer()
            .selectByNidAndUnicast(lightElement!!.nid, lightElement!!.unicast)

        showLightElementExtHandlerTime()
    }

    fun showLightElementExtHandlerTime(){
        var colour = Color.rgb(200,200,200)

        if (lightElementExt != null){
            // handlerTime is treated as seconds and scaled to milliseconds, so a value of 90
            // becomes 90,000 ms after the epoch.
            val date = TimeUtils.millis2Date(lightElementExt!!.handlerTime * 1000)
            val now = TimeUtils.getNowMills()
            val cha = now - date.time

            // Fade the status colour with the age of the last handler time
            if (cha < 30000L){
                colour = Color.rgb(6,190,23)
            } else if (cha < 120000L){
                colour = Color.rgb(123, 211, 131)
            } else if(cha < 300000L){
                colour = Color.rgb(174,204,177)
            }

            // 86,400,000 ms is 24 hours; a handler time older than that hides the whole row
            // instead of showing a grey ball.
            if (cha >= 86400000L){
                getViewBinding().llLightSettingHandlerTime.visibility = View.GONE
            }else {
                getViewBinding().llLightSettingHandlerTime.visibility = View.VISIBLE
                var txt = TimeUtils.date2String(date, "HH:mm:ss")
                // Only status 1 or 2 adds a suffix, for example " T2".
                if (lightElementExt!!.sensorEnableStatus == 1 || lightElementExt!!.sensorEnableStatus == 2){
                    txt += " T${lightElementExt!!.sensorEnableStatus}"
                }

                if (lightElementExt!!.manualStatus == 1){
                    txt += " - "
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // icon is sized to a 10 dp square before it is attached.
                    val drawable = ContextCompat.getDrawable(this,R.mipmap.single_click)!!
                    drawable.setBounds(0,0, ConvertUtils.dp2px(10f),ConvertUtils.dp2px(10f))
                    getViewBinding().tvLightSettingHandlerTime.setCompoundDrawables(null,null, drawable,null)
                } else {
                    // Clears any icon left from an earlier refresh.
                    getViewBinding().tvLightSettingHandlerTime.setCompoundDrawables(null,null,null,null)
                }

                getViewBinding().tvLightSettingHandlerTimeBall.setTextColor(colour)
                getViewBinding().tvLightSettingHandlerTime.text = txt
            }
        } else{
            getViewBinding().llLightSettingHandlerTime.visibility = View.GONE
        }
    }
}
