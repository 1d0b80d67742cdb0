/*
 * Lets the user pick exactly one light element from a selector tree and copies its current
 * settings into a new light profile. initCreate embeds an ElementSelectorFragment and sets the
 * title bar's right button to expand or collapse its tree. onResume listens on RxBus for
 * BaseNodeExpandChangedEvent to keep that button's icon in step. On Next, the chosen LightElement
 * and its node are packed into a LightProfile, turned into JSON inside a ProfileInfo and handed to
 * OneKeyLightSettingActivity as a new editable profile before this screen closes.
 */
package com.lanlelix.sig.setting.onekey.light

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.event.BaseNodeExpandChangedEvent
import com.lanlelix.sig.bean.http.LightProfile
import com.lanlelix.sig.bean.http.ProfileInfo
import com.lanlelix.sig.databinding.ActivityOneKeyCopyNowDeviceBinding
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.onekey.ElementSelectorFragment
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement

/**
 * 设备只能单选
 * 选择设备
 */
class OneKeyCopyNowDeviceActivity : BaseActivity<ActivityOneKeyCopyNowDeviceBinding>() {

    /**
     * Assigned in initCreate and read with !! in the Next handler, so a click depends on
     * initCreate having run; the bar button uses ?. and does nothing while this is null.
     */
    var simpleSelectLightFragment: ElementSelectorFragment? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectCopyDevice)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_one_key_copy_now_device
    }

    override fun createViewBinding(): ActivityOneKeyCopyNowDeviceBinding {
        return ActivityOneKeyCopyNowDeviceBinding.inflate(layoutInflater)
    }

    override fun initCreate() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The light element selector kind is what lets the click handler cast the chosen child to
        // LightElement.
        simpleSelectLightFragment = ElementSelectorFragment.newInstance(
            ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT, java.util.ArrayList<Int>(), 1
        )

        fragmentTransaction.replace(R.id.fl_one_key_copy_now_device, (simpleSelectLightFragment!!))
        fragmentTransaction.commit()

        // tree_show is only the starting icon; the expand-state events received in onResume swap
        // it later.
        setBarContent({ simpleSelectLightFragment?.setTreeAllExpandOrCollapse() }, "", R.mipmap.tree_show)
    }

    /**
     * bindToLifecycle ties this subscription to the activity lifecycle, so it is never disposed by
     * hand.
     */
    override fun onResume() {
        super.onResume()
        //Subpage tree folding status callback page
        //接收各个模块分页树折叠状态的回调页面
        RxBus.toObservable(BaseNodeExpandChangedEvent::class.java)
            //与Activity生命周期绑定
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { expandChangedEvent ->
                if (expandChangedEvent.isAllExpand) {
                    this.setBarRightImageResource(R.mipmap.tree_show)
                } else {
                    this.setBarRightImageResource(R.mipmap.tree_shrink)
                }
            }
    }


    override fun setListener() {
        viewBinding!!.tvOneKeyCopyNowDeviceNext.setOnClickListener(View.OnClickListener {
            val selectedList = simpleSelectLightFragment!!.getSelectedElementList()
            // An empty selection and a selection of several both show a short toast and leave the
            // user on this screen.
            if (selectedList.size != 1) {
                ToastUtils.showShort(getString(R.string.HY_DeviceEmptyInfo))
                return@OnClickListener
            }

            //You can only select one element or device
            //只能选择一个 元素或者 设备
            val selectedObject = selectedList[0]
            val lightElement = selectedObject.childObject as LightElement
            // The node is looked up by the element's nid and mainUnicast; only its isNCS flag is
            // used below.
            val node = MeshNetworkDb.getSigNodeDbTransfer()
                .selectByNidAndUnicast(lightElement.nid, lightElement.mainUnicast)

            var rgbType = lightElement.rgbType
            // For the Dali, Emergency and Drive DimAndCCT product types, rgbType is forced to 0
            // whatever the element stores; a Drive_DimAndCCT element with rgbType 2 yields
            // nLightRgbType 0.
            if (lightElement.lightInfo.lightProductType == DeviceManager.HYLightProductType_Dali_DimAndCCT || lightElement.lightInfo.lightProductType == DeviceManager.HYLightProductType_Emergency_DimAndCCT || lightElement.lightInfo.lightProductType == DeviceManager.HYLightProductType_Drive_DimAndCCT) {
                rgbType = 0
            }
            val isLinear = lightElement.isLinear
            // isOneTenV routes the single loadType: with isOneTenV true and loadType 3,
            // loadType10V is 3 and loadTypeDali is 0, and with it false the two values swap.
            val loadType10V = if (lightElement.isOneTenV) lightElement.loadType else 0
            val loadTypeDali = if (!lightElement.isOneTenV) lightElement.loadType else 0
            val daliDim = lightElement.standardDaliDim
            val relayType = lightElement.relayType
            val sensorRelease = lightElement.onOff.toInt()
            val brightness = lightElement.lightness
            val cctValue = lightElement.cct
            val maxBrightness = lightElement.maxLightness
            val minBrightness = lightElement.minLightness

            // These three fields are not read from the element; the profile always carries 0 for
            // them.
            val cctFlag = 0
            val hueOrRgbValue = 0
            val satOrRgbValue = 0
            val maxCctValue = lightElement.maxCCT
            val minCctValue = lightElement.minCCT

            val lightFallback = lightElement.powerOnStatus
            val presetData = lightElement.powerOnSceneId
            val brightnessData = lightElement.powerOnLightness
            val cctData = lightElement.powerOnCCT


            val clearMode = lightElement.clearManualType.toInt()
            val clearManualEndAction = lightElement.clearManualEndAction.toInt()
            val clearHoldEndTime = lightElement.clearManualEndTime
            val clearHoldEndSceneId = lightElement.clearManualEndSceneId

            val nLightRgbType = rgbType

            val isNCS = node.isNCS
            // A null motionSensorParam is passed as an empty string.
            val motionSensorParamJson = lightElement.motionSensorParam ?: ""
            // Most arguments are positional values of the same type, so a swap here would compile
            // but store settings in the wrong fields.
            val lightJson = GsonUtils.toJson(
                LightProfile(
                    isLinear, cctFlag,
                    loadType10V, loadTypeDali, daliDim,
                    relayType,
                    sensorRelease,
                    brightness, cctValue, maxBrightness,
                    minBrightness, hueOrRgbValue, satOrRgbValue, maxCctValue, minCctValue,
                    lightFallback, presetData, brightnessData, cctData,
                    clearMode, clearManualEndAction, clearHoldEndTime,
                    clearHoldEndSceneId,
                    nLightRgbType, isNCS, motionSensorParamJson
                )
            )
            // nid and uid come from global state and are forced with !!; this screen passes 2
            // where the motion sensor copy screen passes 3.
            val profileInfo = ProfileInfo(
                lightElement.name,
                AppGlobalData.getCurrentSigNetwork()!!.nid, lightJson,
                0, 2, AppGlobalData.getSigUser()!!.uid
            )

            val intent = Intent()

            // Calling finish() after startActivity takes this picker off the back stack, so going
            // back from the settings screen skips it.
            intent.setClass(this, OneKeyLightSettingActivity::class.java)
            intent.putExtra("profileInfo", profileInfo)
            intent.putExtra("canEdit", true)
            intent.putExtra("isAddProfile", true)
            startActivity(intent)
            finish()
        })


    }

}
