/*
 * Applies one saved emergency-lighting profile to a batch of mesh emergency elements that the user
 * picks. initCreate reads a ProfileInfo from the intent, parses its JSON as a plain or DALI
 * emergency profile depending on its type, and shows an ElementSelectorFragment in the matching
 * selector mode. Pressing Next turns each selected element into a SyncMessageBean holding two
 * set-emergency messages built by SendMessageUtil, then hands the list to
 * SendPatchMessageActivity. Through the callback, each reported message copies its values into
 * that element's database row, chosen by one-key type 12, 13 or 14, and the screen closes once the
 * batch succeeds.
 */
package com.lanlelix.sig.setting.onekey.emergency

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.BaseNodeExpandChangedEvent
import com.lanlelix.sig.bean.http.DaliEmergencyProfile
import com.lanlelix.sig.bean.http.EmergencyProfile
import com.lanlelix.sig.bean.http.ProfileInfo
import com.lanlelix.sig.databinding.ActivitySimpleSelectLightBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.setting.onekey.ElementSelectorFragment
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.dao.transfer.EmergencyElementDbTransfer
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * createViewBinding and getLayoutId both name the simple-select-light layout, whose container
 * hosts the selector fragment and whose next button starts the sending.
 */
class OneKeySelectEmergencyActivity : BaseActivity<ActivitySimpleSelectLightBinding>() {

    /**
     * Set once in initCreate from the "profileInfo" extra; its profile string is parsed again for
     * every element in the click handler, so each element gets its own object to change.
     */
    private var profileInfo: ProfileInfo? = null
    /**
     * Only one branch in initCreate assigns a profile, so once its check passes exactly one of
     * these two is non-null; the callback's type 13 branch reads whichever one matches
     * mElementType.
     */
    var emergencyProfile: EmergencyProfile? = null
    var daliEmergencyProfile: DaliEmergencyProfile? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectDevice)
    }

    /**
     * Created in initCreate; both the bar button and the Next handler call into it.
     */
    var simpleSelectEmergencyFragment: ElementSelectorFragment? = null

    /**
     * Picks the fragment's selector mode and also which payloads the click handler builds and
     * which columns the callback writes; it stays SELECTOR_EMERGENCY unless the profile type is
     * 15.
     */
    var mElementType = ExpandObjectChildN.SELECTOR_EMERGENCY

    override fun createViewBinding(): ActivitySimpleSelectLightBinding {
        return ActivitySimpleSelectLightBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_simple_select_light
    }

    /**
     * Type 14 selects the plain profile and 15 the DALI one; any other type, or JSON that parses
     * to null, leaves both profiles null, so the screen shows a failure toast and closes before
     * any fragment is attached.
     */
    override fun initCreate() {
        profileInfo = intent.getSerializableExtra("profileInfo") as ProfileInfo
        if (profileInfo!!.type == 14) {
            emergencyProfile = GsonUtils.fromJson(profileInfo!!.profile, EmergencyProfile::class.java)
            mElementType = ExpandObjectChildN.SELECTOR_EMERGENCY
        } else if (profileInfo!!.type == 15) {
            daliEmergencyProfile = GsonUtils.fromJson(profileInfo!!.profile, DaliEmergencyProfile::class.java)
            mElementType = ExpandObjectChildN.SELECTOR_EMERGENCY_DALI
        }
        if (emergencyProfile == null && daliEmergencyProfile == null) {
            ToastUtils.showShort(getString(R.string.HY_SetFail))
            finish()
            return
        }

        var transaction = supportFragmentManager
            .beginTransaction()
        // The fragment starts with an empty list and 0 as its extra arguments and replaces
        // whatever the container held.
        simpleSelectEmergencyFragment = ElementSelectorFragment
            .newInstance(mElementType, ArrayList(), 0)
        transaction.replace(R.id.fl_simple_select_light_activity, simpleSelectEmergencyFragment!!)
        transaction.commit()
        // The right bar button asks the fragment to expand or collapse its whole tree; the icon
        // starts as tree_show and the subscription in onResume keeps it in step afterwards.
        setBarContent({ simpleSelectEmergencyFragment?.setTreeAllExpandOrCollapse() }, "", R.mipmap.tree_show)
    }

    override fun onResume() {
        super.onResume()
        // Listens on RxBus for tree expansion changes and swaps the bar icon on the main thread;
        // bindToLifecycle ties the subscription to this activity's lifecycle, so it is disposed
        // without manual cleanup.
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
        // The batch is built only at tap time, from whatever elements are selected at that moment.
        viewBinding.tvSimpleSelectLightActivityNext.setOnClickListener {
            val list = simpleSelectEmergencyFragment!!.getSelectedElementList()
            // With nothing selected, nothing is sent and the screen stays open.
            if (ObjectUtils.isEmpty(list)) {
                ToastUtils.showLong(getString(R.string.HY_DeviceEmptyInfo))
                return@setOnClickListener
            }
            val messageList: ArrayList<SyncMessageBean> = java.util.ArrayList()
            for (i in list.indices) {
                // Each selected child is cast to EmergencyElement; its unicast addresses both
                // messages and its name labels the batch entry.
                val element = list[i].childObject as EmergencyElement
                val messages = ArrayList<MeshMessage>()
                val code = ArrayList<SyncElementObject>()
                // One bean per element, filled by addSyncMessage below; its message and code lists
                // start empty.
                val syncMessage = SyncMessageBean(element.name, 0, messages, code)
                //DALI Emergency
                if (mElementType == ExpandObjectChildN.SELECTOR_EMERGENCY_DALI) {
                    // Parsing again here, rather than reusing daliEmergencyProfile, gives each
                    // element its own copy, because the start times below are overwritten with
                    // slot counts and would otherwise be converted again for the next element.
                    val profile: DaliEmergencyProfile = GsonUtils.fromJson(profileInfo!!.profile, DaliEmergencyProfile::class.java)
                    //超过当前时间则配置错误，修改时间
                    //后加上15min的偏移
                    var now = System.currentTimeMillis() / 1000 + 15 * 60
                    //DALI EM 配置当前时间后15分钟的时间点
                    while (profile.startFunctionTestTime <= now) {
                        // Each start time moves forward in whole 15-minute (900 s) steps until it
                        // lies strictly after the target, so a past start keeps its offset within
                        // the quarter hour. With the clock at 1,000,000 s the target is 1,000,900;
                        // a start of 1,000,000 steps to 1,000,900, which is not yet past, and then
                        // to 1,001,800.
                        profile.startFunctionTestTime =
                            profile.startFunctionTestTime + 15 * 60
                    }
                    while (profile.startDurationTestTime <= now) {
                        profile.startDurationTestTime =
                            profile.startDurationTestTime + 15 * 60
                    }
                    // This puts the reference 450 s before the current time (900 − 1350), and the
                    // division below counts whole quarter hours from there. In the example, now
                    // becomes 999,550, and a start of 1,001,800 gives 2,250 s, which is 37 whole
                    // minutes and so 2 slots.
                    now -= 1350L
                    //DALI EM 配置 对应15分钟 段数量, 最大 35040(365day*24*4)
                    var functionTestSlots = ((profile.startFunctionTestTime - now).toInt() / 60 / 15)
                    // The cap limits each count to one year of slots, which also fits in the two
                    // bytes each count is sent in.
                    if (functionTestSlots > 35040) {
                        functionTestSlots = 35040
                    }
                    var durationTestSlots = ((profile.startDurationTestTime - now).toInt() / 60 / 15)
                    if (durationTestSlots > 35040) {
                        durationTestSlots = 35040
                    }
                    // From here on the profile holds slot counts, not timestamps; this converted
                    // profile is the JSON attached to the message and, through the type 14 branch
                    // of the callback, what reaches the database.
                    profile.startFunctionTestTime = functionTestSlots.toLong()
                    profile.startDurationTestTime = durationTestSlots.toLong()
                    // Eight-byte payload for one-key type 14: each slot count as two bytes, low
                    // byte first, then the low byte of function test interval, duration test
                    // interval, maximum test delay and extend emergency time; any higher bits of
                    // those four are dropped.
                    val opCode1 = SendMessageUtil.getSetEmergenciesOpenCode(element.unicast,
                        SendMessageUtil.EMERGENCY_SECOND_DALI_EMERGENCY_86,
                        byteArrayOf((profile.startFunctionTestTime and 0xffL).toByte(),
                            (profile.startFunctionTestTime shr 8 and 0xffL).toByte(),
                            (profile.startDurationTestTime and 0xffL).toByte(),
                            (profile.startDurationTestTime shr 8 and 0xffL).toByte(),
                            (profile.functionTestInterval and 0xff).toByte(),
                            (profile.durationTestInterval and 0xff).toByte(),
                            (profile.maxTestDelay and 0xff).toByte(),
                            (profile.extendEmergencyTime and 0xffL).toByte()), 14)
                    // The JSON travels with the message so the callback can read back exactly the
                    // values sent for this element.
                    syncMessage.addSyncMessage(opCode1, element.unicast, element.mainUnicast,
                        GsonUtils.toJson(profile))
                    //endYearCheckType 只取低5位
                    val batterType =
                        if (element.dischargeType < 2) element.dischargeType else 1;
                    // Seven-byte self-check payload: selfCheckMonth in three bytes and
                    // selfCheckMinute in two, low byte first, a constant 3, then a packed flags
                    // byte. batterType goes to bit 6, endYearCheckType to bits 0–4 and
                    // beginYearCheckType is shifted up by 7; battery 1, end 5 and begin 1 give
                    // 0x40 | 0x05 | 0x80 = 0xC5. Month and minute come from the activity's DALI
                    // profile, battery and year-check values from the element, and a dischargeType
                    // of 2 or more is sent as 1.
                    val bytes = byteArrayOf(
                        (daliEmergencyProfile!!.selfCheckMonth and 0xffL).toByte(),
                        (daliEmergencyProfile!!.selfCheckMonth shr 8 and 0xffL).toByte(),
                        (daliEmergencyProfile!!.selfCheckMonth shr 16 and 0xffL).toByte(),
                        (daliEmergencyProfile!!.selfCheckMinute and 0xffL).toByte(),
                        (daliEmergencyProfile!!.selfCheckMinute shr 8 and 0xffL).toByte(),
                        3,
                        ((batterType shl 6) or (element.endYearCheckType and 0x1f) or (element.beginYearCheckType shl 7)).toByte()
                    )
                    val opCode2 = SendMessageUtil.getSetEmergenciesOpenCode(element.unicast,
                        SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT, bytes,
                        13)
                    // No JSON is attached here, so the callback's type 13 branch takes its values
                    // from the activity-level profile instead.
                    syncMessage.addSyncMessage(opCode2, element.unicast, element.mainUnicast)
                } else {
                    // Plain emergency path; it is parsed fresh per element too, though nothing in
                    // it is changed.
                    val profile: EmergencyProfile = GsonUtils.fromJson(profileInfo!!.profile, EmergencyProfile::class.java)
                    // extendEmergencyTime as two bytes, low byte first, sent as one-key type 12.
                    val bytes = byteArrayOf(
                        (profile.extendEmergencyTime and 0xffL).toByte(),
                        (profile.extendEmergencyTime shr 8 and 0xffL).toByte())
                    val opCode3 = SendMessageUtil.getSetEmergenciesOpenCode(element.unicast,
                        SendMessageUtil.EMERGENCY_SECOND_EXTEND_EMERGENCY_TIME, bytes, 12)
                    syncMessage.addSyncMessage(opCode3, element.unicast, element.mainUnicast,
                        GsonUtils.toJson(profile))
                    //endYearCheckType 只取低5位
                    val batterType = if (profile.dischargeType < 2) profile.dischargeType else 1;
                    // Same seven-byte self-check layout as the DALI path, except that battery and
                    // year-check values come from the profile rather than the element.
                    val bytes2 = byteArrayOf(
                        (profile.selfCheckMonth and 0xffL).toByte(),
                        (profile.selfCheckMonth shr 8 and 0xffL).toByte(),
                        (profile.selfCheckMonth shr 16 and 0xffL).toByte(),
                        (profile.selfCheckMinute and 0xffL).toByte(),
                        (profile.selfCheckMinute shr 8 and 0xffL).toByte(),
                        3,
                        ((batterType shl 6) or (profile.endYearCheckType and 0x1f) or (profile.beginYearCheckType shl 7)).toByte()
                    )
                    val opCode4 = SendMessageUtil.getSetEmergenciesOpenCode(element.unicast,
                        SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT, bytes2,
                        13)
                    syncMessage.addSyncMessage(opCode4, element.unicast, element.mainUnicast)
                }
                // Every element adds exactly two messages: types 14 and 13 on the DALI path, 12
                // and 13 otherwise.
                messageList.add(syncMessage)
            }


            // SendPatchMessageActivity sends the batch under the batch-set-emergency title and
            // reports back through the callback below.
            SendPatchMessageActivity.sendMessagesForCallBack(
                this,
                getString(R.string.HY_BatchSetEmergency),
                messageList,
                object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                    // Finds the row by the current network's nid and the element's unicast, then
                    // writes only the columns tied to the message's one-key type, matching the 12,
                    // 13 and 14 passed when the messages were built.
                    override fun onNextMessage(meshMessage: MeshMessage, elementObject: SyncElementObject) {
                        //跟新成功修改数据库
                        val daoHelper: EmergencyElementDbTransfer = MeshNetworkDb.getEmergencyElementDbTransfer()
                        val dbElement: EmergencyElement = daoHelper.selectByNidAndUnicast(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            elementObject.unicast)
                        when (meshMessage.oneKeyType) {
                            12 -> {
                                val dbProfile: EmergencyProfile = GsonUtils.fromJson(
                                    elementObject.elementJson,
                                    EmergencyProfile::class.java)
                                dbElement.extendEmergencyTime = dbProfile.extendEmergencyTime;
                                MeshNetworkDb.getEmergencyElementDbTransfer()
                                    .paramsUpdate(dbElement, HashMap<String, Any>().apply {
                                        // paramsUpdate receives a map from column name to new
                                        // value, so only the listed columns change.
                                        put("extendEmergencyTime", dbElement.getExtendEmergencyTime())
                                    })

                            }
                            13 -> {
                                //DALI Emergency
                                if (mElementType == ExpandObjectChildN.SELECTOR_EMERGENCY_DALI) {
                                    // The DALI path stores only self-check month and minute; the
                                    // battery and year-check values it sent were read from this
                                    // same row.
                                    dbElement.selfCheckMonth = daliEmergencyProfile!!.selfCheckMonth;
                                    dbElement.selfCheckMinute = daliEmergencyProfile!!.selfCheckMinute;
                                    MeshNetworkDb.getEmergencyElementDbTransfer()
                                        .paramsUpdate(dbElement, HashMap<String, Any>().apply {
                                            put("selfCheckMonth", dbElement.getSelfCheckMonth())
                                            put("selfCheckMinute", dbElement.getSelfCheckMinute())
                                        })
                                } else {
                                    // The plain path copies all five self-check fields from the
                                    // profile, the same values packed into bytes2.
                                    dbElement.selfCheckMonth = emergencyProfile!!.selfCheckMonth;
                                    dbElement.selfCheckMinute = emergencyProfile!!.selfCheckMinute;
                                    dbElement.beginYearCheckType = emergencyProfile!!.beginYearCheckType;
                                    dbElement.endYearCheckType = emergencyProfile!!.endYearCheckType;
                                    dbElement.dischargeType = emergencyProfile!!.dischargeType;
                                    MeshNetworkDb.getEmergencyElementDbTransfer()
                                        .paramsUpdate(dbElement, HashMap<String, Any>().apply {
                                            put("selfCheckMonth", dbElement.getSelfCheckMonth())
                                            put("selfCheckMinute", dbElement.getSelfCheckMinute())
                                            put("beginYearCheckType", dbElement.getBeginYearCheckType())
                                            put("endYearCheckType", dbElement.getEndYearCheckType())
                                            put("dischargeType", dbElement.getDischargeType())
                                        })

                                }
                            }
                            14 -> {
                                //DALI Emergency
                                val dbProfile: DaliEmergencyProfile = GsonUtils.fromJson(
                                    elementObject.elementJson,
                                    DaliEmergencyProfile::class.java
                                )
                                // These come from the converted JSON, so the two start times
                                // stored here are slot counts relative to send time, not
                                // timestamps.
                                dbElement.extendEmergencyTime = dbProfile.extendEmergencyTime;
                                dbElement.maxTestDelay = dbProfile.maxTestDelay;
                                dbElement.startFunctionTestTime = dbProfile.startFunctionTestTime;
                                dbElement.functionTestInterval = dbProfile.functionTestInterval;
                                dbElement.startDurationTestTime = dbProfile.startDurationTestTime;
                                dbElement.durationTestInterval = dbProfile.durationTestInterval;
                                MeshNetworkDb.getEmergencyElementDbTransfer()
                                    .paramsUpdate(dbElement, HashMap<String, Any>().apply {
                                        put("extendEmergencyTime", dbElement.getExtendEmergencyTime())
                                        put("maxTestDelay", dbElement.getMaxTestDelay())
                                        put("startFunctionTestTime", dbElement.getStartFunctionTestTime())
                                        put("functionTestInterval", dbElement.getFunctionTestInterval())
                                        put("startDurationTestTime", dbElement.getStartDurationTestTime())
                                        put("durationTestInterval", dbElement.getDurationTestInterval())
                                    })
                            }
                            else -> {
                            }
                        }
                    }

                    // Closes the screen once the whole batch succeeds; onError and onIgnoredSave
                    // do nothing here, so rows already written by onNextMessage stay as they are.
                    override fun onSuccess() {
                        finish()
                    }

                    override fun onError() {}
                    override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {}
                })
        }
    }

}
