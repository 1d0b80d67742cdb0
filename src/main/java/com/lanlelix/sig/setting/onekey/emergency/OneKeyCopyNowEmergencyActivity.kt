/*
 * Lets the user pick one emergency element from a tree selector and turns it into a new profile to
 * edit. The JumpType extra picks both the selector kind and the profile format. On Next, the
 * chosen element's fields are copied into a profile object and serialized to JSON with Gson. That
 * JSON is wrapped in a ProfileInfo and handed to the matching settings activity in add mode, and
 * then this screen closes. A bus event keeps the toolbar's expand/collapse icon in sync with the
 * tree.
 */
package com.lanlelix.sig.setting.onekey.emergency

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.event.BaseNodeExpandChangedEvent
import com.lanlelix.sig.bean.http.DaliEmergencyProfile
import com.lanlelix.sig.bean.http.EmergencyProfile
import com.lanlelix.sig.bean.http.ProfileInfo
import com.lanlelix.sig.databinding.ActivityOneKeyCopyNowDeviceBinding
import com.lanlelix.sig.setting.onekey.ElementSelectorFragment
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement

class OneKeyCopyNowEmergencyActivity : BaseActivity<ActivityOneKeyCopyNowDeviceBinding>() {

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectCopyDevice)
    }

    override fun createViewBinding(): ActivityOneKeyCopyNowDeviceBinding {
        return ActivityOneKeyCopyNowDeviceBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_one_key_copy_now_device
    }

    var simpleSelectEmergencyFragment: ElementSelectorFragment? = null
    /**
     * The value 14 selects the plain emergency flow and 15 the DALI flow. The default is 14 when
     * the extra is absent.
     */
    var jumpType = 14

    override fun initCreate() {


        jumpType = intent.getIntExtra("JumpType", 14)
        // Any JumpType other than 14 or 15 falls back to the plain emergency selector.
        val type = when (jumpType) {
            14 -> {
                ExpandObjectChildN.SELECTOR_EMERGENCY
            }
            15 -> {
                ExpandObjectChildN.SELECTOR_EMERGENCY_DALI
            }
            else -> {
                ExpandObjectChildN.SELECTOR_EMERGENCY
            }
        }

        supportFragmentManager.beginTransaction().apply {
            // The fragment is kept in a field because both the toolbar button and the Next handler
            // read it later. It is created here, before setListener can run.
            simpleSelectEmergencyFragment = ElementSelectorFragment.newInstance(type, ArrayList<Int>(), 1)
            replace(R.id.fl_one_key_copy_now_device, simpleSelectEmergencyFragment!!)
            commit()
        }

        // The right toolbar button toggles the whole tree between expanded and collapsed. It
        // starts with the tree_show image.
        setBarContent({
            simpleSelectEmergencyFragment?.setTreeAllExpandOrCollapse()
        }, "", R.mipmap.tree_show)
    }

    override fun onResume() {
        super.onResume()
        // The fragment posts BaseNodeExpandChangedEvent through RxBus. Here the icon mirrors its
        // isAllExpand flag: tree_show when everything is expanded, tree_shrink otherwise.
        // bindToLifecycle ties the subscription to this activity's lifecycle, and results are
        // handled on the main thread.
        RxBus.toObservable(BaseNodeExpandChangedEvent::class.java)
                .bindToLifecycle(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.isAllExpand) {
                        setBarRightImageResource(R.mipmap.tree_show)
                    } else {
                        setBarRightImageResource(R.mipmap.tree_shrink)
                    }
                }
    }

    override fun setListener() {

        viewBinding.tvOneKeyCopyNowDeviceNext.setOnClickListener {
            val selectedElementList = simpleSelectEmergencyFragment!!.getSelectedElementList()
            // Exactly one element must be selected. With zero or with two or more, a toast is
            // shown and nothing else happens.
            if (selectedElementList.size != 1) {
                //只能选择一个应急灯
                ToastUtils.showShort(getString(R.string.HY_DeviceEmptyInfo))
                return@setOnClickListener
            }
            // The cast expects every selectable child of both selector kinds to be an
            // EmergencyElement.
            val emergency = selectedElementList[0].childObject as EmergencyElement
            MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(emergency.nid, emergency.mainUnicast)
            when (jumpType) {
                // Element fields are passed by position into EmergencyProfile. Several positions
                // get a literal 0, and two get empty lists, instead of values taken from the
                // element.
                14 -> {
                    //               普通应急灯
                    val profile = EmergencyProfile(
                            emergency.beginYearCheckType,
                            emergency.currentEmergencyStatus,
                            emergency.currentMode,
                            emergency.currentPowerStatus,
                            0,
                            emergency.dischargeType,
                            emergency.emergencyType,
                            0,
                            emergency.endMonthCheckTime,
                            emergency.endYearCheckType,
                            emergency.extendEmergencyRemainTime,
                            emergency.extendEmergencyTime,
                            emergency.forbidRemainTime,
                            emergency.forbidTime,
                            0,
                            emergency.mainUnicast,
                            emergency.nextLogIndex,
                            0,
                            emergency.recentFaultTime,
                            emergency.roomId,
                            emergency.selfCheckMinute,
                            emergency.selfCheckMonth,
                            emptyList(),
                            emergency.unicast,
                            emptyList()

                    )

                    // The name comes from the element, but the nid comes from the current network,
                    // not the element. Type 14 and the current user's uid mean the list adapter
                    // later shows this profile with the emergency icon and no lock.
                    val profileInfo = ProfileInfo(
                            emergency.name,
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            GsonUtils.toJson(profile),

                            0,
                            14,
                            AppGlobalData.getSigUser()!!.uid
                    )

                    //跳转
                    val intent = Intent()
                    intent.setClass(this@OneKeyCopyNowEmergencyActivity, OneKeyEmergencySettingActivity::class.java)
                    // The settings screen gets the ProfileInfo with canEdit and isAddProfile both
                    // true. It therefore opens as an editable new profile rather than an existing
                    // one.
                    intent.putExtra("profileInfo", profileInfo)
                    intent.putExtra("canEdit", true)
                    intent.putExtra("isAddProfile", true)
                    startActivity(intent)
                    // Finishing removes this picker from the back stack, so leaving the settings
                    // screen does not return here.
                    finish()
                }
                // The DALI format copies only nine element fields, including its test intervals
                // and start times, into DaliEmergencyProfile.
                15 -> {
                    //DALI应急灯
                    val  extendProfile =  DaliEmergencyProfile(
                            emergency.maxTestDelay,
                            emergency.extendEmergencyTime,
                            emergency.selfCheckMonth,
                            emergency.selfCheckMinute,
                            emergency.dischargeType,
                            emergency.functionTestInterval,
                            emergency.durationTestInterval,
                            emergency.startFunctionTestTime,
                            emergency.startDurationTestTime,
                    )


                    // This profile has the same shape as the plain one, but carries type 15 and
                    // the DALI JSON, which selects the other settings screen and the same
                    // emergency icon.
                    val profileInfo = ProfileInfo(
                            emergency.name,
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            GsonUtils.toJson(extendProfile),
                            0,
                            15,
                            AppGlobalData.getSigUser()!!.uid
                    )
                    //跳转
                    val intent = Intent()
                    // The extras and finish sequence match the plain flow. Only the target
                    // activity differs.
                    intent.setClass(this@OneKeyCopyNowEmergencyActivity, OneKeyDaliEmergencySettingActivity::class.java)
                    intent.putExtra("profileInfo", profileInfo)
                    intent.putExtra("canEdit", true)
                    intent.putExtra("isAddProfile", true)
                    startActivity(intent)
                    finish()
                }

            }
        }
    }
}
