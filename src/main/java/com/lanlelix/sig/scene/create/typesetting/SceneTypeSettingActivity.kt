/*
 * Lets the user choose a scene type for a SigScene passed in through the intent, shows the
 * configuration fragment for that type, and returns the edited scene as the activity result. The
 * type names list and the stored sceneType are linked by an offset that skips type 7.
 * switchFragment reuses cached fragments for types 2–4 and rebuilds them for type 5 and for types
 * 6, 8 and 9. Light-sensor settings (the strategy spinner, the chosen sensor and the live lux
 * reading) are written directly into mSigScene, and refreshLightSensor redraws them on each resume
 * and each spinner change. Lux replies arrive on the RxBus stream as SensorReceive messages, and
 * saving lets the current fragment reject the save through saveData before the scene goes back in
 * the result intent.
 */
package com.lanlelix.sig.scene.create.typesetting

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.databinding.ActivitySceneTypeSettingBinding
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.setting.lightsensor.LightSensorListActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.TextScopeSeekBarLL
import com.lanlelix.sig.widget.TimeTextSeekBarLL
import com.suke.widget.SwitchButton
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigScene

/**
 * 场景类型设置界面
 */
class SceneTypeSettingActivity : BaseActivity<ActivitySceneTypeSettingBinding>() {


    /**
     * Entries are in dialog order. Positions 0–5 stand for sceneType 1–6 and positions 6–7 for
     * sceneType 8–9, so any reordering must stay in step with the offsets in initCreate and
     * showSceneTypeSelectorDialog.
     */
    val sceneTypeStrArr: MutableList<String> = ArrayList()

    /**
     * Built on the first call to showSceneTypeSelectorDialog and reused afterwards, so its item
     * list is fixed from that point on.
     */
    var sceneTypeDialog: ItemsIosStyleDialog? = null
    /**
     * These cached fragments stay null until their type is first shown. Once created, each one
     * lives in fl_scene_type_setting and is hidden or shown, or else removed and rebuilt, by
     * switchFragment.
     */
    var mOnOffSceneFragment: OnOffSceneFragment? = null
    var mConstantInteractionSceneFragment: ConstantInteractionSceneFragment? = null
    var mBasicConstantSceneFragment: BasicConstantSceneFragment? = null
    var mNoConstantRhythmSceneFragment: NoConstantRhythmSceneFragment? = null
    var mConstantRhythmSceneFragment: ConstantRhythmSceneFragment? = null
    /**
     * Read from the intent in initCreate and changed in place by every listener. Almost every
     * method dereferences it with !!, so starting this screen without the "mSigScene" extra
     * crashes in initCreate.
     */
    var mSigScene: SigScene? = null
    override fun getLayoutId(): Int = R.layout.activity_scene_type_setting

    override fun createViewBinding(): ActivitySceneTypeSettingBinding =
        ActivitySceneTypeSettingBinding.inflate(layoutInflater)

    override fun onTitleText(): String = getString(R.string.HY_SceneTypeSetting)

    /**
     * Fills the type names that initCreate and the selector dialog index into, in the position
     * order described on sceneTypeStrArr.
     */
    override fun beforeInitCreate() {
        super.beforeInitCreate()
        sceneTypeStrArr.add(getString(R.string.HY_GenericScene))
        sceneTypeStrArr.add(getString(R.string.HY_OnOffScene))
        sceneTypeStrArr.add(getString(R.string.HY_DaylightHarvestScene))
        sceneTypeStrArr.add(getString(R.string.HY_PhotocellScene))
        sceneTypeStrArr.add(getString(R.string.HY_LightRhythm))
        sceneTypeStrArr.add(getString(R.string.HY_LuxRhythm))
        sceneTypeStrArr.add(getString(R.string.HY_SunTimeScene))
        sceneTypeStrArr.add(getString(R.string.HY_SunTimeLightScene))
    }

    /**
     * Zero, which is also the default when the extra is absent, opens the type selector as soon as
     * the screen starts. Any other value skips it.
     */
    var jumpType: Int = 0
    override fun initCreate() {
        mSigScene = intent.getParcelableExtra("mSigScene")
        jumpType = intent.getIntExtra("jumpType", 0)
        viewBinding.tsllSceneTypeSettingStrategy.getSpinner().setItems(
            getString(R.string.HY_UseSelfSensor),
            getString(R.string.HY_UseExternSensor),
            getString(R.string.HY_MixSensor)
        )
        viewBinding.tsllSceneTypeSettingStrategy.initShowInfo(getString(R.string.HY_LuxSensorPriorityInfo))
        // Passing false keeps the scene's existing rhythm points and rhythm ids when an already
        // configured scene is opened.
        switchFragment(mSigScene!!.sceneType, false)
        // Maps the stored type back to a list index: sceneType 2 gives index 1, sceneType 8 gives
        // 8 − 2 = 6, and sceneType 9 gives index 7.
        val sceneTypeStr =
            sceneTypeStrArr[if (mSigScene!!.sceneType <= 7) mSigScene!!.sceneType - 1 else mSigScene!!.sceneType - 2]
        viewBinding.tctllSceneTypeSetting.setContentText(sceneTypeStr)
        if (jumpType == 0) {
            showSceneTypeSelectorDialog()
        }


    }

    /**
     * Converts the tapped position into a sceneType, so position 3 gives type 4 and position 6
     * gives type 8. The result is then stored in mSigScene, and the fragment is switched with
     * needRemoveCurve set to true.
     */
    private fun showSceneTypeSelectorDialog() {
        if (sceneTypeDialog == null) {
            sceneTypeDialog = ItemsIosStyleDialog(this)
                .setTitle(getString(R.string.HY_SceneTypeSelect))
                .setItems(sceneTypeStrArr)
                .setOnItemClickListener { position: Int, str: String ->
                    val sceneType = if (position <= 5) position + 1 else position + 2
                    // Picking the type that is already set returns here, so the current fragment
                    // and its rhythm data are not rebuilt or cleared.
                    if (sceneType == mSigScene!!.sceneType){
                        return@setOnItemClickListener
                    }
                    mSigScene!!.sceneType = sceneType
                    viewBinding.tctllSceneTypeSetting.setContentText(str)
                    switchFragment((mSigScene!!.sceneType), true)
                }
        }
        sceneTypeDialog!!.show()

    }

    override fun setListener() {
        // Subscribes to every BaseReceiveMessage on the bus. The subscription is bound to the
        // activity lifecycle, and results are observed on the main thread because the handler
        // updates views.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{ message ->
                if (message is SensorReceive) {
                    // This runs for every SensorReceive, including replies from other sensors,
                    // before the source filter below.
                    successReceive()
                    if (mSigScene!!.selectLightSensorItemBean == null) return@subscribe
                    // Replies are accepted only from the element unicast of the selected sensor.
                    if (message.src != mSigScene!!.selectLightSensorItemBean!!.elementUnicast) return@subscribe
                    // Nothing is drawn unless at least one of the two values is zero or more.
                    if (message.luxValue1 >= 0 || message.luxValue2 >= 0) {
                        var luxStr: String = message.luxValue1.toString() + "Lux"
                        // The second value is appended only for pdType 2. For example, values 120
                        // and 300 show "120Lux,  Photocell Advance 300Lux".
                        if (message.pdType == 2 && message.luxValue2 != -1) {
                            luxStr += ",  Photocell Advance " + message.luxValue2.toString() + "Lux"
                        }
                        refreshSensorLux(luxStr)
                    }
                }
            }
        // For isEnOceanLux sensors, tapping reads the stored value from the database without a
        // mesh request. Other sensors get a lux request, and the reply arrives through the bus
        // subscription above.
        viewBinding.tctllSceneTypeSettingLightSensorLux.setOnClickListener {
            if (mSigScene!!.selectLightSensorItemBean!!.isEnOceanLux) {
                val sigOceanLux =
                    MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNidAndUnicast(
                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                        mSigScene!!.selectLightSensorItemBean!!.elementUnicast
                    )
                // latestUpdateTime is multiplied by 1000 before formatting, so it is stored in
                // seconds. A value of 0 shows only the lux with the default "Lux" title.
                if (sigOceanLux.latestUpdateTime > 0) {
                    refreshSensorLux(
                        sigOceanLux.luxForEye.toString() + "Lux",
                        TimeUtils.millis2String(
                            sigOceanLux.latestUpdateTime * 1000,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    )
                } else {
                    refreshSensorLux(sigOceanLux.luxForEye.toString() + "Lux")
                }

            } else {
                // The timeout is started before sending, so a reply handled by the subscription
                // above calls successReceive.
                startSendTimeOut()
                SendMessageUtil.getLuxSensor(mSigScene!!.selectLightSensorItemBean!!.elementUnicast)
            }
        }
        viewBinding.tctllSceneTypeSetting.setOnClickListener {
            showSceneTypeSelectorDialog()
        }
        // Sends the current selection along when one exists. The chosen sensor comes back through
        // onActivityResult under SELECT_LIGHT_SENSOR.
        viewBinding.tctllSceneTypeSettingLightSensor.setOnClickListener {
            val intent = Intent(this, LightSensorListActivity::class.java)
            intent.action = LightSensorListActivity.intent_action
            if (mSigScene!!.selectLightSensorItemBean != null) {
                intent.putExtra("mSelectLightSensorItemBean", mSigScene!!.selectLightSensorItemBean)
            }
            startActivityForResult(intent, SELECT_LIGHT_SENSOR)

        }
        // Maps spinner positions to sensorPriority as 0→1, 1→0 and 2→2, and refreshLightSensor
        // applies the reverse mapping. Position 0 also clears sensorAddress. The screen and the
        // current fragment are then redrawn, and only the four fragment types listed receive
        // refreshIsShow.
        viewBinding.tsllSceneTypeSettingStrategy.getSpinner().setOnItemSelectedListener { _, position, _, _ ->
            when (position) {
                0 -> {
                    mSigScene!!.sensorPriority = 1
                    mSigScene!!.sensorAddress = 0
                }

                1 -> mSigScene!!.sensorPriority = 0
                2 -> mSigScene!!.sensorPriority = 2
            }
            refreshLightSensor()
            when (currentFragment) {
                is BasicConstantSceneFragment -> (currentFragment as BasicConstantSceneFragment).refreshIsShow()
                is ConstantInteractionSceneFragment -> (currentFragment as ConstantInteractionSceneFragment).refreshIsShow()
                is ConstantRhythmSceneFragment -> (currentFragment as ConstantRhythmSceneFragment).refreshIsShow()
                is OnOffSceneFragment -> (currentFragment as OnOffSceneFragment).refreshIsShow()
            }
        }
        viewBinding.tvSceneTypeSettingSave.setOnClickListener {
            // This check applies only when priority is not 1 and no sensor is chosen. In that case
            // types 2, 3, 4 and 6 are blocked, while types 1, 5, 8 and 9 pass.
            if (mSigScene!!.sensorPriority != 1 && mSigScene!!.selectLightSensorItemBean == null) {
                if (mSigScene!!.sceneType == 2) {
                    ToastUtils.showShort(getString(R.string.HY_SelectLuxSensor))
                    return@setOnClickListener
                }
                if (mSigScene!!.sceneType == 3) {
                    ToastUtils.showShort(getString(R.string.HY_SelectLuxSensor))
                    return@setOnClickListener
                }
                if (mSigScene!!.sceneType == 4) {
                    ToastUtils.showShort(getString(R.string.HY_SelectLuxSensor))
                    return@setOnClickListener
                }
                if (mSigScene!!.sceneType == 6) {
                    ToastUtils.showShort(getString(R.string.HY_SelectLuxSensor))
                    return@setOnClickListener
                }

            }


            val intent = Intent()

            // Type 1 has no fragment and skips this step. A false result from saveData keeps the
            // screen open without setting a result.
            if (currentFragment != null && !currentFragment!!.saveData()) {
                return@setOnClickListener
            }
            intent.putExtra("mSigScene", mSigScene)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // performClick runs the listener on tctllSceneTypeSetting, which calls
        // showSceneTypeSelectorDialog.
        if (jumpType == 0 && mSigScene!!.sceneType == 1) {
            viewBinding.tctllSceneTypeSetting.performClick()
        }

    }

    /**
     * Null for type 1. Saving and spinner changes act on whichever fragment switchFragment
     * assigned last.
     */
    var currentFragment: BaseFragment<*>? = null
    /**
     * Builds one transaction that hides every existing fragment, sets the visibility of the sensor
     * panel, then shows, adds or replaces the fragment for switchPosition before committing.
     */
    private fun switchFragment(
        switchPosition: Int,
        needRemoveCurve: Boolean
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        // The sensor panel is visible for types 2, 3, 4, 6 and 8, and hidden for types 1, 5 and 9.
        viewBinding.llSceneTypeSettingUserSensor.visibility =
            if (switchPosition == 2
                || switchPosition == 3
                || switchPosition == 4
                || switchPosition == 6
            ) View.VISIBLE
            else if (switchPosition == 8) View.VISIBLE else View.GONE
        when (switchPosition) {
            1 -> {
                currentFragment = null
            }

            2 -> {
                // A cached fragment is shown again and told to refresh. A new fragment is added
                // under its tag and is not sent refreshIsShow here.
                currentFragment = mOnOffSceneFragment
                if (mOnOffSceneFragment != null) {
                    transaction.show(mOnOffSceneFragment!!)
                    mOnOffSceneFragment?.refreshIsShow()
                } else {
                    mOnOffSceneFragment = OnOffSceneFragment()
                    // Assigned again because the assignment above used the null value from before
                    // the fragment was created.
                    currentFragment = mOnOffSceneFragment
                    transaction.add(
                        R.id.fl_scene_type_setting,
                        mOnOffSceneFragment!!,
                        "OnOffSceneFragment"
                    )
                }
            }

            3 -> {
                currentFragment = mConstantInteractionSceneFragment
                if (mConstantInteractionSceneFragment != null) {
                    transaction.show(mConstantInteractionSceneFragment!!)
                    mConstantInteractionSceneFragment?.refreshIsShow()
                } else {
                    mConstantInteractionSceneFragment = ConstantInteractionSceneFragment()
                    currentFragment = mConstantInteractionSceneFragment
                    transaction.add(
                        R.id.fl_scene_type_setting,
                        mConstantInteractionSceneFragment!!,
                        "ConstantInteractionSceneFragment"
                    )
                }
            }

            4 -> {
                currentFragment = mBasicConstantSceneFragment
                if (mBasicConstantSceneFragment != null) {
                    transaction.show(mBasicConstantSceneFragment!!)
                    mBasicConstantSceneFragment?.refreshIsShow()
                } else {
                    mBasicConstantSceneFragment = BasicConstantSceneFragment()
                    currentFragment = mBasicConstantSceneFragment
                    transaction.add(
                        R.id.fl_scene_type_setting,
                        mBasicConstantSceneFragment!!,
                        "BasicConstantSceneFragment"
                    )
                }

            }

            // Type 5 always gets a new fragment, and the old one is removed in the same
            // transaction. maxThreshold is evaluated now, so the limit depends on the sensor
            // settings at the moment of switching.
            5 -> {
                if (needRemoveCurve) {
                    //无恒节律控制
                    mSigScene!!.rhythmPoints1 = null
                    mSigScene!!.rhythmPoints2 = null
                    mSigScene!!.rhythmPoints3 = null
                }
                if (mNoConstantRhythmSceneFragment != null) {
                    transaction.remove(mNoConstantRhythmSceneFragment!!)
                }
                mNoConstantRhythmSceneFragment = NoConstantRhythmSceneFragment(
                    mSigScene!!,
                    false,
                    false,
                    maxThreshold().toInt(),
                    null
                )
                currentFragment = mNoConstantRhythmSceneFragment
                transaction.add(
                    R.id.fl_scene_type_setting,
                    mNoConstantRhythmSceneFragment!!,
                    "NoConstantRhythmSceneFragment"
                )
            }

            // Types 6, 8 and 9 share one fragment class, which is rebuilt on every switch. A
            // switch made by the user also resets rhythmId and rhythmId2 to 0, in addition to the
            // curves.
            6, 8, 9 -> {
                if (mConstantRhythmSceneFragment != null) {
                    transaction.remove(mConstantRhythmSceneFragment!!)
                }
                if (needRemoveCurve) {
                    mSigScene!!.rhythmPoints1 = null
                    mSigScene!!.rhythmPoints2 = null
                    mSigScene!!.rhythmPoints3 = null
                    mSigScene!!.rhythmId = 0
                    mSigScene!!.rhythmId2 = 0
                }
                mConstantRhythmSceneFragment = ConstantRhythmSceneFragment()
                currentFragment = mConstantRhythmSceneFragment
                transaction.add(
                    R.id.fl_scene_type_setting,
                    mConstantRhythmSceneFragment!!,
                    "ConstantRhythmSceneFragment"
                )
            }

        }
        // Unlike commit, this does not throw when called after the activity state is saved. The
        // transaction runs later, so the fragments are not attached on return.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Hides every fragment created so far. Those removed later in the same transaction are hidden
     * first as well.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        if (mBasicConstantSceneFragment != null) {
            transaction.hide(mBasicConstantSceneFragment!!)
        }
        if (mConstantInteractionSceneFragment != null) {
            transaction
                .hide(mConstantInteractionSceneFragment!!)
        }
        if (mConstantRhythmSceneFragment != null) {
            transaction.hide(mConstantRhythmSceneFragment!!)
        }
        if (mNoConstantRhythmSceneFragment != null) {
            transaction.hide(mNoConstantRhythmSceneFragment!!)
        }
        if (mOnOffSceneFragment != null) {
            transaction.hide(mOnOffSceneFragment!!)
        }
    }

    /**
     * onActivityResult runs before onResume, so a sensor just chosen in LightSensorListActivity is
     * drawn here.
     */
    override fun onResume() {
        super.onResume()
        refreshLightSensor()
    }

    /**
     * Redraws the sensor rows from sensorPriority. Priorities 0 and 2 look up the chosen sensor by
     * network nid and element unicast, then copy its publishAddress into the bean's
     * controlObjectAddress and set sensorAddress. Priority 1 hides the sensor rows. Any other
     * value leaves the views unchanged.
     */
    private fun refreshLightSensor() {
        when (mSigScene!!.sensorPriority) {

            0, 2 -> {
                viewBinding.tsllSceneTypeSettingStrategy.getSpinner().setSelectedIndex(
                    if (mSigScene!!.sensorPriority == 2) 2 else 1
                )
                viewBinding.tctllSceneTypeSettingLightSensor.visibility = View.VISIBLE
                // A sensor needs both a bean and a sigNode to be shown. Otherwise the row reads
                // NotSet and the fragment container is hidden.
                if (mSigScene!!.selectLightSensorItemBean != null && mSigScene!!.selectLightSensorItemBean!!.sigNode != null) {
                    if (mSigScene!!.selectLightSensorItemBean!!.isEnOceanLux){
                        val sigOcean = MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNidAndUnicast(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            mSigScene!!.selectLightSensorItemBean!!.elementUnicast
                        )
                        mSigScene!!.selectLightSensorItemBean!!.controlObjectAddress =sigOcean.publishAddress
                        // For isEnOceanLux sensors, a publishAddress of 0 marks the entry Invalid
                        // in grey and hides both the lux row and the fragment container.
                        if (sigOcean.publishAddress == 0) {
                            viewBinding.tctllSceneTypeSettingLightSensor.setContentText(
                                getString(
                                    R.string.HY_Invalid
                                )
                            )
                            viewBinding.tctllSceneTypeSettingLightSensor.setContentColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.gray_dark
                                )
                            )
                            viewBinding.tctllSceneTypeSettingLightSensorLux.visibility =
                                View.GONE
                            viewBinding.flSceneTypeSetting.visibility = View.GONE
                        } else {
                            viewBinding.tctllSceneTypeSettingLightSensor.setContentText(
                                sigOcean.name  + " (" + DbDataUtil.getControlName(
                                    sigOcean.publishAddress,
                                    getString(R.string.HY_NotSet)
                                ) + ")"
                            )
                            viewBinding.tctllSceneTypeSettingLightSensor.setContentColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.theme_color
                                )
                            )
                            viewBinding.tctllSceneTypeSettingLightSensorLux.visibility =
                                View.VISIBLE
                            viewBinding.flSceneTypeSetting.visibility = View.VISIBLE
                               // Shows the stored lux with its formatted update time as the title,
                               // or the default "Lux" title when no time is stored.
                               refreshSensorLux(sigOcean.luxForEye.toString() + "Lux", if (sigOcean.latestUpdateTime > 0) TimeUtils.millis2String(sigOcean.latestUpdateTime * 1000,"yyyy-MM-dd HH:mm:ss") else "",ContextCompat.getColor(this, R.color.gray_dark))
                        }
                    }else{
                        val lightSensorElementDB =
                            MeshNetworkDb.getLightSensorElementDbTransfer()
                                .selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    mSigScene!!.selectLightSensorItemBean!!.elementUnicast
                                )
                        mSigScene!!.selectLightSensorItemBean!!.controlObjectAddress =
                            lightSensorElementDB.publishAddress
                        viewBinding.tctllSceneTypeSettingLightSensor.setContentText(
                            mSigScene!!.selectLightSensorItemBean!!.sigNode!!.name + " (" + DbDataUtil.getControlName(
                                lightSensorElementDB.publishAddress,
                                getString(R.string.HY_MotionSensorControlSelf)
                            ) + ")"
                        )
                        // The label above is set whatever the address is. Only the color and the
                        // visibility of the lux row and container depend on whether publishAddress
                        // is 0.
                        if (lightSensorElementDB.publishAddress == 0) {
                            viewBinding.tctllSceneTypeSettingLightSensor.setContentColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.gray_dark
                                )
                            )
                            viewBinding.tctllSceneTypeSettingLightSensorLux.visibility =
                                View.GONE
                            viewBinding.flSceneTypeSetting.visibility = View.GONE
                        } else {
                            startSendTimeOut()
                            SendMessageUtil.getLuxSensor(mSigScene!!.selectLightSensorItemBean!!.elementUnicast)
                            viewBinding.tctllSceneTypeSettingLightSensor.setContentColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.theme_color
                                )
                            )
                            // Shows a "--" placeholder until a reply arrives. The reply calls
                            // refreshSensorLux without a title or color, so the title changes to
                            // "Lux" and the theme color set here stays.
                            refreshSensorLux("--",getString(R.string.HY_Current) + " Lux",ContextCompat.getColor(this, R.color.theme_color))
                            viewBinding.tctllSceneTypeSettingLightSensorLux.visibility =
                                View.VISIBLE
                            viewBinding.flSceneTypeSetting.visibility = View.VISIBLE
                        }
                    }

                    // sensorAddress follows the chosen sensor on every redraw under priorities 0
                    // and 2. Only spinner position 0 resets it.
                    mSigScene!!.sensorAddress =
                        mSigScene!!.selectLightSensorItemBean!!.elementUnicast
                } else {
                    viewBinding.tctllSceneTypeSettingLightSensor.setContentText(
                        getString(R.string.HY_NotSet)
                    )
                    viewBinding.flSceneTypeSetting.visibility = View.GONE
                }
            }

            1 -> {
                viewBinding.tsllSceneTypeSettingStrategy.getSpinner().setSelectedIndex(0)
                viewBinding.tctllSceneTypeSettingLightSensor.visibility = View.GONE
                viewBinding.tctllSceneTypeSettingLightSensorLux.visibility = View.GONE
                viewBinding.flSceneTypeSetting.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Copies the unit and step count from the speed bar into mSigScene on every progress change.
     */
    val onSpeedTextSeekBarChangeListener: TextScopeSeekBarLL.OnTextScopeSeekBarChangeListener =
        object : TextScopeSeekBarLL.OnTextScopeSeekBarChangeListener {

            override fun onProgressChanged(progress: Int, timeUnit: Int, timeSteps: Int) {
                mSigScene!!.speedTimeUnit = timeUnit
                mSigScene!!.speedTimeSteps = timeSteps
            }
        }
    /**
     * The on and off delay listeners store a value only when touch stops, so intermediate values
     * during a drag are not written. onSeekingInterval does nothing.
     */
    val onOnTimeTextSeekBarChangeListener: TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener =
        object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textTimeSeekBarLL: TimeTextSeekBarLL) {
                mSigScene!!.onDelayTimeSteps = textTimeSeekBarLL.timeStep
                mSigScene!!.onDelayTimeUnit = textTimeSeekBarLL.timeUnit
            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }
        }
    val onOffTimeTextSeekBarChangeListener: TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener =
        object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textTimeSeekBarLL: TimeTextSeekBarLL) {
                mSigScene!!.offDelayTimeSteps = textTimeSeekBarLL.timeStep
                mSigScene!!.offDelayTimeUnit = textTimeSeekBarLL.timeUnit
            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }
        }
    /**
     * Returns THRESHOLD_LUX_2 only when a scene exists, its priority is 0 and the chosen sensor is
     * isEnOceanLux. Every other case, including a null scene, returns THRESHOLD_LUX_1. The type 5
     * fragment receives the value back as an Int through toInt.
     */
    fun maxThreshold(): Float {
        val threshold = if (mSigScene == null ||
            mSigScene!!.sensorPriority != 0 ||
            mSigScene!!.selectLightSensorItemBean == null ||
            !mSigScene!!.selectLightSensorItemBean!!.isEnOceanLux
        ) {
            AppGlobalData.THRESHOLD_LUX_1
        } else {
            AppGlobalData.THRESHOLD_LUX_2
        }
        return threshold * 1.0f
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only stores the returned bean, and onResume redraws the rows afterwards. A cancelled
        // result or null data keeps the previous selection.
        if (requestCode == SELECT_LIGHT_SENSOR) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    mSigScene!!.selectLightSensorItemBean =
                        data.getParcelableExtra("selectLightSensorItemBean")

                }
            }
        }
    }

    /**
     * An empty title falls back to "Lux". A null colorId leaves the row's current color, so a
     * color set by an earlier call remains for later calls that omit it.
     */
    private fun refreshSensorLux(lux: String, title: String = "", colorId: Int? = null) {
        if (!TextUtils.isEmpty(title)) {
            viewBinding.tctllSceneTypeSettingLightSensorLux.setTitleText(title)
        } else {
            viewBinding.tctllSceneTypeSettingLightSensorLux.setTitleText("Lux")
        }
        colorId?.let {
            viewBinding.tctllSceneTypeSettingLightSensorLux.setContentColor(it)
        }
        viewBinding.tctllSceneTypeSettingLightSensorLux.setContentText(lux)
    }

    companion object {
        /**
         * Request code that matches the LightSensorListActivity result in onActivityResult.
         */
        val SELECT_LIGHT_SENSOR = 0x7A5
    }

    /**
     * Declared without inner, so it keeps no reference to the activity and reads strings through
     * the MyApplication instance. Each toggle updates the label and sets sigScene.allLighting to 1
     * when checked and 0 when unchecked.
     */
    class AllLightChangeListener(
        private val tv: TextView,
        private val sigScene: SigScene
    ) : SwitchButton.OnCheckedChangeListener {
        override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
            tv.text =
                if (isChecked) MyApplication.getInstance()
                    .getResources().getString(R.string.HY_MaxDimOfDevice) else MyApplication.getInstance()
                    .getResources().getString(R.string.HY_MaxdimOfSceneSet)
            sigScene.allLighting = if (isChecked) 1 else 0
        }
    }
}
