/*
 * Shows and edits one output action of an automation strategy, which can send email, recall a
 * scene, set a light or flash a device, and saves it to the server. initCreate reads an
 * AutomationStrategyOutputBean from the intent, and refreshUi draws the sections that match its
 * type and isFlash fields. Click listeners and onActivityResult change that same bean in place and
 * call refreshUi again to redraw. The save button checks the fields for the current type and
 * copies values back from the light fragment. It then sends every bean field in one signed
 * request, which updates the output when id is above zero and adds a new one otherwise.
 */
package com.lanlelix.sig.setting.gateway.automation

import android.app.Activity
import android.content.Intent
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.http.AutomationStrategyOutputBean
import com.lanlelix.sig.databinding.ActivityAutomationStrategyOutputDetailBinding
import com.lanlelix.sig.device.ElementSelectorActivity
import com.lanlelix.sig.device.setting.light.color.LightDuvAndRgbwFragment
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigScene

class AutomationStrategyOutputDetailActivity : BaseActivity<ActivityAutomationStrategyOutputDetailBinding>() {

    /**
     * Request code for the scene picker opened from the scene row; onActivityResult matches it to
     * read back the chosen scene.
     */
    val REQUEST_CODE_SCENE: Int = 3312

    /**
     * Index of the current choice in the output-type popup list (0 email, 1 control light, 2
     * recall scene, 3 flashing light). It stays -1 until refreshUi maps the bean's type onto it,
     * and it is passed to the popup as the checked position.
     */
    var mControllType = -1

    /**
     * The output being edited, shared by every listener and result handler; all of them use !!, so
     * initCreate must set it before any of them runs.
     */
    var outputBean : AutomationStrategyOutputBean ?= null

    /**
     * Fragment that edits the light values; it is non-null only while the control-light section
     * has a valid target, and save reads values from it only then.
     */
    var lightDRFragment : LightDuvAndRgbwFragment? = null

    override fun createViewBinding(): ActivityAutomationStrategyOutputDetailBinding {
        return ActivityAutomationStrategyOutputDetailBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_Output)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_automation_strategy_output_detail
    }

    /**
     * Title and bean come from intent extras, and the bean is drawn right away, so a caller that
     * leaves out "AutomationStrategyOutput" makes refreshUi fail on its first !!.
     */
    override fun initCreate() {
        val title = intent.getStringExtra("Title")
        setTitleText(title)
        outputBean = intent.getSerializableExtra("AutomationStrategyOutput") as AutomationStrategyOutputBean?

        refreshUi()

    }

    fun refreshUi() {
        viewBinding.etAutomationOutputEmail.setText(outputBean!!.email.replace(",","\n") )

        viewBinding.tctllAutomationOutputIdentifyNum.setContentText(outputBean!!.flashTime.toString())

        // Type 1 shows only the email box, type 3 only the scene row, and types 4 to 7 the light
        // section; any other type leaves visibility as the layout set it.
        when(outputBean!!.type){
            1 ->{
                mControllType = 0
                viewBinding.tctllAutomationOutputType.setContentText(getString(R.string.HY_Email))
                viewBinding.llAutomationOutputEmail.visibility = View.VISIBLE
                viewBinding.tctllAutomationOutputScene.visibility = View.GONE
                viewBinding.llAutomationOutputLightSetting.visibility = View.GONE

            }
            3 ->{
                mControllType = 2
                viewBinding.tctllAutomationOutputType.setContentText(getString(R.string.HY_RecallScene))
                viewBinding.llAutomationOutputEmail.visibility = View.GONE
                viewBinding.tctllAutomationOutputScene.visibility = View.VISIBLE
                viewBinding.llAutomationOutputLightSetting.visibility = View.GONE
                // An address above zero is a scene id chosen earlier; zero or less shows the
                // not-set text in the warning colour.
                if(outputBean!!.address > 0){
                    viewBinding.tctllAutomationOutputScene.setContentText(DbDataUtil.getSceneName(outputBean!!.address))
                    viewBinding.tctllAutomationOutputScene.setContentColor(ContextCompat.getColor(this,R.color.theme_color))
                }else{
                    viewBinding.tctllAutomationOutputScene.setContentText(getString(R.string.HY_NotSet))
                    viewBinding.tctllAutomationOutputScene.setContentColor(ContextCompat.getColor(this,R.color.pale_red))
                }
            }
            // Types 4 to 7 differ only in the control object; isFlash then picks between a
            // light-settings fragment and a flash-count row.
            4, 5, 6, 7 ->{
                viewBinding.llAutomationOutputEmail.visibility = View.GONE
                viewBinding.tctllAutomationOutputScene.visibility = View.GONE
                viewBinding.llAutomationOutputLightSetting.visibility = View.VISIBLE

                //显示控制灯光
                run lightSetting@{
                    // The labeled run block lets a missing light element leave only this part with
                    // return@lightSetting, so the object-name part below still runs.
                    if(outputBean!!.isFlash == 0){
                        mControllType = 1
                        viewBinding.tctllAutomationOutputType.setContentText(getString(R.string.HY_ControlLight))
                        viewBinding.tctllAutomationOutputIdentifyNum.visibility = View.GONE
                        if(outputBean!!.address > 0){
                            // Only type 4 (fragment type 0) is checked against the light element
                            // table of the current network; types 5 to 7 always get a fragment
                            // when the address is set.
                            if(outputBean!!.type == 4){
                                if (MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid,outputBean!!.address) == null){
                                    viewBinding.flAutomationOutputLightSetting.visibility = View.GONE
                                    lightDRFragment = null
                                    return@lightSetting
                                }
                            }
                            viewBinding.flAutomationOutputLightSetting.visibility = View.VISIBLE
                            // Stored lightness at or below zero means off; the fragment then opens
                            // switched off at 100. Example: lightness 0, cct 0 gives isOnOff
                            // false, lightness 100, cct 8000.
                            val isOnOff : Boolean = outputBean!!.lightness > 0
                            val lightness = if(outputBean!!.lightness > 0){
                                outputBean!!.lightness
                            }else{
                                100
                            }

                            val cct = if(outputBean!!.cct > 0){
                                outputBean!!.cct
                            }else{
                                8000
                            }
                            val red = outputBean!!.red
                            val green = outputBean!!.green
                            val blue = outputBean!!.blue
                            val white = outputBean!!.white
                            // A negative red means no colour was stored, since save writes -1 to
                            // all four channels when none was set; isLinear 0 maps to logarithmic
                            // mode.
                            val hasRgbw = outputBean!!.red >= 0
                            val isLogarithm = outputBean!!.isLinear == 0
                            val defaultLightDRBean = LightDuvAndRgbwFragment.DefaultLightDRBean(isOnOff,lightness,cct,2,red,green,blue,white,hasRgbw,isLogarithm)
                            val fragmentType = if(outputBean!!.type == 4){
                                0
                            }else{
                                1
                            }
                            lightDRFragment = LightDuvAndRgbwFragment(
                                fragmentType,
                                outputBean!!.address,
                                null,
                                defaultLightDRBean,
                                true
                            )
                            // Replacing, not adding, keeps a single fragment in the container
                            // across repeated refreshUi calls; commitAllowingStateLoss does not
                            // throw if the state has already been saved.
                            supportFragmentManager.beginTransaction().replace(
                                R.id.fl_automation_output_light_setting,
                                lightDRFragment!!
                            )
                                .commitAllowingStateLoss()
                        }else{
                            // With no target address the fragment container stays hidden, and
                            // lightDRFragment keeps whatever value it had before.
                            viewBinding.flAutomationOutputLightSetting.visibility = View.GONE
                        }
                    }else{ //显示灯光闪烁
                        // Flash mode always runs as type 4, so the name lookup below takes the
                        // node branch and save sends type 4.
                        if(outputBean!!.type != 4){
                            outputBean!!.type = 4
                        }

                        mControllType = 3
                        viewBinding.tctllAutomationOutputType.setContentText(getString(R.string.HY_FlashingLight))
                        viewBinding.tctllAutomationOutputIdentifyNum.visibility = View.VISIBLE
                        viewBinding.flAutomationOutputLightSetting.visibility = View.GONE
                        lightDRFragment = null
                        // Removing the child views clears the old fragment's UI from the
                        // container, because dropping the reference alone does not remove it.
                        viewBinding.flAutomationOutputLightSetting.removeAllViews()
                    }
                }

                //显示控制对象名称
                if(outputBean!!.address > 0){
                    // Flash targets are device nodes looked up by unicast address, and this path
                    // returns early. All other targets, including type 4 without flash, get their
                    // name from DbDataUtil.getControlName.
                    if(outputBean!!.type == 4){
                        if(outputBean!!.isFlash == 1){
                            val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid,outputBean!!.address)
                            if(node != null){
                                viewBinding.tctllAutomationOutputLightControl.setContentText(node.name)
                                viewBinding.tctllAutomationOutputLightControl.setContentColor(ContextCompat.getColor(this,R.color.theme_color))
                            }else{
                                viewBinding.tctllAutomationOutputLightControl.setContentText(getString(R.string.HY_NotSet))
                                viewBinding.tctllAutomationOutputLightControl.setContentColor(ContextCompat.getColor(this,R.color.pale_red))
                            }

                            return
                        }
                    }

                    viewBinding.tctllAutomationOutputLightControl.setContentText(DbDataUtil.getControlName(outputBean!!.address))
                    viewBinding.tctllAutomationOutputLightControl.setContentColor(ContextCompat.getColor(this,R.color.theme_color))
                }else{
                    viewBinding.tctllAutomationOutputLightControl.setContentText(getString(R.string.HY_NotSet))
                    viewBinding.tctllAutomationOutputLightControl.setContentColor(ContextCompat.getColor(this,R.color.pale_red))
                }

            }
        }
    }

    /**
     * Every handler here edits outputBean and then either redraws it or sends it, so outputBean
     * must be set before any click.
     */
    override fun setListener() {
        super.setListener()
        val activity = this
        // The popup items are compared by their text, not by position, to set type and isFlash.
        // Every choice except Email also resets address to 0, so a target from one type is never
        // kept for another.
        viewBinding.tctllAutomationOutputType.setOnClickListener {
            XPopup.Builder(activity)
                .isViewMode(true)
                .asBottomList(getString(R.string.HY_OutputType), arrayOf(getString(R.string.HY_Email),getString(R.string.HY_ControlLight),
                    getString(R.string.HY_RecallScene),getString(R.string.HY_FlashingLight)), null,  mControllType, OnSelectListener { position, text ->
                    mControllType = position
                    viewBinding.tctllAutomationOutputType.setContentText(text)
                    when(text){
                        getString(R.string.HY_Email) ->{
                            outputBean!!.type = 1
                        }
                        getString(R.string.HY_RecallScene) ->{
                            outputBean!!.type = 3
                            outputBean!!.address = 0
                        }
                        getString(R.string.HY_ControlLight) ->{
                            outputBean!!.address = 0
                            outputBean!!.type = 4
                            outputBean!!.isFlash = 0
                        }
                        getString(R.string.HY_FlashingLight) ->{
                            outputBean!!.address = 0
                            outputBean!!.type = 4
                            outputBean!!.isFlash = 1
                        }
                    }

                    refreshUi()
                }, R.layout.dialog_custom_xpopup_bottom, 0)
                .show()
        }

        // The entered text becomes both the row label and flashTime, parsed as an Int.
        viewBinding.tctllAutomationOutputIdentifyNum.setOkOnClickListener {
            viewBinding.tctllAutomationOutputIdentifyNum.setContentText(it)
            outputBean!!.flashTime = it.toInt()
        }

        viewBinding.tctllAutomationOutputScene.setOnClickListener {
            // The current scene address is passed so the picker can show the existing choice; the
            // result comes back under REQUEST_CODE_SCENE.
            SimpleSceneSelectActivity.goSceneSelectActivity(activity,REQUEST_CODE_SCENE,outputBean!!.address,false,false ,false,false,false,false,0)
        }


        viewBinding.tctllAutomationOutputLightControl.setOnClickListener {
            // In flash mode the target is one device picked in ElementSelectorActivity, with the
            // current address preselected when set. Every other light type goes to the group or
            // room picker, which also receives the current address.
            if(outputBean!!.type == 4){

                if(outputBean!!.isFlash == 1){
                    val intent = Intent(activity, ElementSelectorActivity::class.java)
                    intent.putExtra("Title",getString(R.string.HY_SelectDevice))
                    intent.putExtra("ElementType", ExpandObjectChildN.SELECTOR_INDENTIFY_DEVICE_NODE)
                    intent.putExtra("IsSingleSelector",true)
                    if(outputBean!!.address > 0){
                        intent.putExtra("SelectedElementIds", arrayListOf(outputBean!!.address))
                    }
                    startActivityForResult(intent,ElementSelectorActivity.SELECTOR_ELEMENT_REQUEST_CODE)
                    return@setOnClickListener
                }
            }

            SelectGroupOrRoomActivity.goSelectControlObjectAndNotSetting(
                activity,
                outputBean!!.address,
                1
            )
        }

        // Each type is checked first and the handler returns early on failure, so no request is
        // sent until the fields pass; types outside 1 and 3 to 7 skip the checks.
        viewBinding.tvAutomationOutputSave.setOnClickListener {
            when(outputBean!!.type){
                1 ->{
                    // Empty text and badly formed addresses are rejected before the list is split,
                    // so the count check only sees addresses that passed isValidEmails.
                    if(ObjectUtils.isEmpty(viewBinding.etAutomationOutputEmail.text.toString())){
                        ToastUtils.showLong(getString(R.string.HY_EmergencyLogContentEmptyInfo))
                        return@setOnClickListener
                    }

                    if(!isValidEmails(viewBinding.etAutomationOutputEmail.text.toString())){
                        ToastUtils.showLong(getString(R.string.HY_GatewayContentTypeError))
                        viewBinding.etAutomationOutputEmail.error = getString(R.string.HY_GatewayContentTypeError)
                        return@setOnClickListener
                    }

                    viewBinding.etAutomationOutputEmail.error = null

                    val emails : List<String>  = viewBinding.etAutomationOutputEmail.text.toString().split(",","，","\n",",\n","，\n")
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                    if(emails.size > 5){
                        ToastUtils.showLong(getString(R.string.HY_EmailInputTip))
                        return@setOnClickListener
                    }

                    outputBean!!.email = emails.joinToString(",")
                }
                3 ->{
                    if(outputBean!!.address <= 0){
                        ToastUtils.showLong(getString(R.string.HY_SelectControlScene))
                        return@setOnClickListener
                    }
                }
                4, 5, 6, 7 ->{

                    // Control-light and flash outputs both need a target address above zero before
                    // saving.
                    if(outputBean!!.address <= 0){
                        ToastUtils.showLong(getString(R.string.HY_NotControlObjectInfo))
                        return@setOnClickListener
                    }
                    if(outputBean!!.isFlash == 0){
                        // Light values are copied only in control mode and only when a fragment
                        // exists; otherwise the bean keeps the values it already had. Off is
                        // stored as lightness 0, and no colour as -1 in every channel, which
                        // refreshUi reads back as hasRgbw false.
                        lightDRFragment?.let {fragment ->
                            val lightDuvAndRgbwValue = fragment.getLightDuvAndRgbwValue()
                            outputBean!!.lightness = if(lightDuvAndRgbwValue.isOnOff) lightDuvAndRgbwValue.lightness else 0
                            outputBean!!.cct = lightDuvAndRgbwValue.cct
                            outputBean!!.isLinear = if(lightDuvAndRgbwValue.isLogarithm) 0 else 1

                            if(lightDuvAndRgbwValue.hasSetRGB){
                                outputBean!!.red = lightDuvAndRgbwValue.red
                                outputBean!!.green = lightDuvAndRgbwValue.green
                                outputBean!!.blue = lightDuvAndRgbwValue.blue
                                outputBean!!.white = lightDuvAndRgbwValue.white
                            }else{
                                outputBean!!.red = -1
                                outputBean!!.green = -1
                                outputBean!!.blue = -1
                                outputBean!!.white = -1
                            }
                        }
                    }
                }
            }

            // Every field is sent whatever the type, so unused fields carry their current values;
            // HttpConfig.getBaseParamSign builds the signed parameters from this map.
            val params = hashMapOf(
                Pair("uid",AppGlobalData.getSigUser()!!.uid),
                Pair("nid",AppGlobalData.getCurrentSigNetwork()!!.nid),
                Pair("taskId",outputBean!!.taskId),
                Pair("type",outputBean!!.type),
                Pair("address",outputBean!!.address),
                Pair("email",outputBean!!.email),
                Pair("isFlash",outputBean!!.isFlash),
                Pair("isLinear",outputBean!!.isLinear),
                Pair("lightness",outputBean!!.lightness),
                Pair("cct",outputBean!!.cct),
                Pair("red",outputBean!!.red),
                Pair("green",outputBean!!.green),
                Pair("blue",outputBean!!.blue),
                Pair("white",outputBean!!.white),
                Pair("flashTime",outputBean!!.flashTime),
            )

            // A positive id marks an output that already exists; it is sent as outputId to the
            // update call, and any other id goes to the add call.
            if(outputBean!!.id > 0){
                params["outputId"] = outputBean!!.id
                HttpCall.service.setAutomationStrategyOutput(HttpConfig.getBaseParamSign(params))
                    .compose(
                        DialogTransformer(
                            activity,
                            getString(R.string.HY_Saving)
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : HttpObserver<BaseResponse>() {
                        // On success the result is set to OK and the screen closes, so the caller
                        // can reload; the toast is skipped once the activity is finishing or
                        // destroyed.
                        override fun success(result: BaseResponse) {
                            if (result.isSuccess()) {
                                if (!isFinishing && !isDestroyed) {
                                    ToastUtils.showLong(getString(R.string.HY_Success))
                                }
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                ToastUtils.showLong(getString(R.string.HY_SaveFail))
                            }
                        }
                    })
            }else{
                // Same flow as the update branch but without outputId, so the server creates the
                // output.
                HttpCall.service.addAutomationStrategyOutput(HttpConfig.getBaseParamSign(params))
                    .compose(
                        DialogTransformer(
                            activity,
                            getString(R.string.HY_Saving)
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : HttpObserver<BaseResponse>() {
                        override fun success(result: BaseResponse) {
                            if (result.isSuccess()) {
                                if (!isFinishing && !isDestroyed) {
                                    ToastUtils.showLong(getString(R.string.HY_Success))
                                }
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                ToastUtils.showLong(getString(R.string.HY_SaveFail))
                            }
                        }
                    })
            }
        }
    }

    /**
     * Only RESULT_OK replies are handled; each branch puts the returned id into address, sets type
     * where needed, and redraws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQUEST_CODE_SCENE){
                // The scene picker's result must carry a "selectScene" parcel, whose sceneId
                // becomes the address that type 3 saves.
                val selectScene : SigScene? = data!!.getParcelableExtra<SigScene>("selectScene")
                outputBean!!.address = selectScene!!.sceneId
                refreshUi()
            }else if(requestCode == ElementSelectorActivity.SELECTOR_ELEMENT_REQUEST_CODE){
                data!!.getIntExtra("ElementType", ExpandObjectChildN.SELECTOR_LIGHT_DEVICE_NODE)
                val selectIds: ArrayList<Int>? = data.getIntegerArrayListExtra("SelectedIds")

                // Only the first id of a non-empty list is used, since the picker was opened in
                // single-select mode, and choosing a device forces flash mode on type 4.
                if(!ObjectUtils.isEmpty(selectIds)){
                    outputBean!!.address = selectIds!![0]
                    outputBean!!.type = 4
                    outputBean!!.isFlash = 1
                    refreshUi()
                }

            }else if(requestCode == SelectGroupOrRoomActivity.REQUEST_SELECT_CONTROL_CODE){
                // The returned address chooses the type: 0xFEFD gives 7, an address with a
                // publisher row gives 5 when publishType is 1 and 6 otherwise, and any other
                // address gives 4.
                val controlObjectAddress: Int = data?.getIntExtra("controlObjectAddress", 0)!!
                outputBean!!.address = controlObjectAddress

                if(outputBean!!.address == 0xFEFD){
                    outputBean!!.type = 7
                }else{
                    // The address is looked up as a room id in the current network's publisher
                    // table.
                    val publisher = MeshNetworkDb.getSigPublisherDbTransfer()
                        .selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid,outputBean!!.address)
                    if(publisher != null){
                        if(publisher.publishType == 1 ){
                            outputBean!!.type = 5
                        }else{
                            outputBean!!.type = 6
                        }
                    }else{
                        outputBean!!.type = 4
                    }
                }


                refreshUi()
            }
        }
    }

    fun isValidEmails(input: String): Boolean {
        if (input.isBlank()) return false

        // 支持 ",", "，", "\n", ",\n", ",，\n"
        val emails = input.split(",", "，", "\n", ",\n", ",，\n")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        for (email in emails) {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                return false // 任意一个邮箱无效则返回 false
            }
        }

        return true // 所有邮箱都有效
    }
}
