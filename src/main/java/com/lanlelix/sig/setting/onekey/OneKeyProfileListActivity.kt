/*
 * Lists the saved one-key profiles of one type for the signed-in user and the current network, and
 * opens the matching setting screen to add, view, copy or delete one. The type arrives as the
 * "profileType" intent extra. It picks the icon on the default row and which of four setting
 * screens opens. refreshUi asks the server for the profiles, stores them in the local mesh
 * database and shows them. If the request fails, it shows the rows cached locally for that type
 * instead. isHttpOk records whether the shown rows came from the server, and the row-tap listener
 * reads it to decide whether a row may be edited. refreshUi runs at creation, on pull-to-refresh,
 * on restart and after a delete succeeds.
 */
package com.lanlelix.sig.setting.onekey

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.http.DaliEmergencyProfile
import com.lanlelix.sig.bean.http.EmergencyProfile
import com.lanlelix.sig.bean.http.LightProfile
import com.lanlelix.sig.bean.http.MotionSensorProfile
import com.lanlelix.sig.bean.http.ProfileBean
import com.lanlelix.sig.bean.http.ProfileInfo
import com.lanlelix.sig.databinding.ActivityOneKeyProfileListBinding
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.setting.onekey.emergency.OneKeyCopyNowEmergencyActivity
import com.lanlelix.sig.setting.onekey.emergency.OneKeyDaliEmergencySettingActivity
import com.lanlelix.sig.setting.onekey.emergency.OneKeyEmergencySettingActivity
import com.lanlelix.sig.setting.onekey.light.OneKeyCopyNowDeviceActivity
import com.lanlelix.sig.setting.onekey.light.OneKeyLightSettingActivity
import com.lanlelix.sig.setting.onekey.motion.OneKeyCopyNowMotionSensorActivity
import com.lanlelix.sig.setting.onekey.motion.OneKeyMotionSettingActivity
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigProfile

/**
 * 通用 列表界面，具体参数通过intent传入
 */
class OneKeyProfileListActivity : BaseActivity<ActivityOneKeyProfileListBinding>() {
    override fun onTitleText(): String = getString(R.string.HY_SelectAProfile)
    override fun createViewBinding(): ActivityOneKeyProfileListBinding = ActivityOneKeyProfileListBinding.inflate(layoutInflater)
    override fun getLayoutId(): Int = R.layout.activity_one_key_profile_list
    /**
     * Stays null until the first list is shown. It is built once in setProfileListRv and only gets
     * new data after that.
     */
    private var adapter: OneKeyProfileListAdapter? = null
    /**
     * Set from the intent in initCreate and sent as the "type" filter of every request and cache
     * lookup.
     */
    private var profileType = 0
    /**
     * True when the rows now shown came from the server, false when they came from the local
     * cache.
     */
    private var isHttpOk = false


    override fun initCreate() {
        // A missing extra gives 0. That matches no branch below, so the default row keeps the icon
        // set in its layout.
        profileType = intent.getIntExtra("profileType", 0)
        when (profileType) {
            2 -> {
                viewBinding.itllOneKeyProfileDefault.setImageResource(R.mipmap.main_light2)
            }
            3 -> {
                viewBinding.itllOneKeyProfileDefault.setImageResource(R.mipmap.main_motion_sensor)
            }
            14 ,15-> {
                viewBinding.itllOneKeyProfileDefault.setImageResource(R.mipmap.emergency)
            }
        }

        refreshUi()
    }

    /**
     * Reloads the list each time this screen comes back to the front, so profiles added or changed
     * on a setting screen show up.
     */
    override fun onRestart() {
        super.onRestart()
        refreshUi()
    }

    override fun setListener() {

        //下拉刷新
        viewBinding.srlOneKeyProfileList.setOnRefreshListener { refreshUi() }

        // Opens the setting screen for profileType as a new, editable profile. Unlike
        // goDetailSettingActivity, it sends no "profileInfo" extra.
        viewBinding.tvAddNewProfile.setOnClickListener {
            val intent = Intent()
            when (profileType) {
                2 -> {
                    intent.setClass(this, OneKeyLightSettingActivity::class.java)
                }
                3 -> {
                    intent.setClass(this, OneKeyMotionSettingActivity::class.java)
                }
                14 -> {
                    intent.setClass(this, OneKeyEmergencySettingActivity::class.java)
                }
                15 -> {
                    intent.setClass(this, OneKeyDaliEmergencySettingActivity::class.java)
                }
            }
            // The add flow is the only path that sends isAddProfile true.
            intent.putExtra("canEdit", true)
            intent.putExtra("isAddProfile", true)
            startActivity(intent)
        }

        // Builds an unsaved profile with profileId 0 from a default-constructed bean of the type,
        // written to JSON by Gson. It opens with canEdit false, so it can be viewed but not
        // edited.
        viewBinding.itllOneKeyProfileDefault.setOnClickListener {
            var profileBean: ProfileInfo? = null
            when (profileType) {
                2 -> {
                    profileBean = ProfileInfo(
                        getString(R.string.HY_DefaultOneKeyProfile),
                        AppGlobalData.getCurrentSigNetwork()!!.nid, GsonUtils.toJson(LightProfile()), 0, profileType,
                        AppGlobalData.getSigUser()!!.uid
                    )
                }
                3 -> {
                    profileBean = ProfileInfo(
                        getString(R.string.HY_DefaultOneKeyProfile),
                        AppGlobalData.getCurrentSigNetwork()!!.nid, GsonUtils.toJson(MotionSensorProfile()), 0,
                        profileType, AppGlobalData.getSigUser()!!.uid
                    )
                }
                14 -> {
                    profileBean = ProfileInfo(
                        getString(R.string.HY_DefaultOneKeyProfile),
                        AppGlobalData.getCurrentSigNetwork()!!.nid, GsonUtils.toJson(EmergencyProfile()), 0,
                        profileType, AppGlobalData.getSigUser()!!.uid
                    )
                }

                15 -> {
                    profileBean = ProfileInfo(
                        getString(R.string.HY_DefaultOneKeyProfile),
                        AppGlobalData.getCurrentSigNetwork()!!.nid, GsonUtils.toJson(DaliEmergencyProfile()), 0,
                        profileType, AppGlobalData.getSigUser()!!.uid
                    )
                }
            }
            goDetailSettingActivity(profileBean!!, false, false)
        }

        // Light and motion sensor each have their own copy screen. Both emergency types share one
        // copy screen and are told apart by the "JumpType" extra, 14 or 15.
        viewBinding.itllOneKeyProfileCopy.setOnClickListener {
            when (profileType) {
                2 -> {
                    goToActivity(OneKeyCopyNowDeviceActivity::class.java)
                }
                3 -> {
                    goToActivity(OneKeyCopyNowMotionSensorActivity::class.java)
                }
                14 -> {
                    val intent = Intent(this, OneKeyCopyNowEmergencyActivity::class.java)
                    intent.putExtra("JumpType",14)
                    startActivity(intent)
                }
                15 -> {
                    val intent = Intent(this, OneKeyCopyNowEmergencyActivity::class.java)
                    intent.putExtra("JumpType",15)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Sends uid, nid and type through getBaseParamSign. bindToLifecycle ties the subscription to
     * this activity's lifecycle. Both callbacks call finishRefresh, so the pull-to-refresh spinner
     * stops whether the request succeeds or fails.
     */
    fun refreshUi() {
        HttpCall.service.getProfiles(
            HttpConfig.getBaseParamSign(
                mutableMapOf("uid" to AppGlobalData.getSigUser()!!.uid, "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid, "type" to profileType)
            )
        )
            .compose(NetTransformer.transformer())
            .compose(DialogTransformer(this))
            .compose(bindToLifecycle())
            .subscribe(object : HttpObserver<ProfileBean>() {

                override fun success(result: ProfileBean) {
                    // Server rows are cached first, then shown with isHttpOk true, so their owners
                    // can edit them.
                    insertProfile(result.data)
                    setProfileListRv(result.data, true)
                    viewBinding.srlOneKeyProfileList.finishRefresh()
                }

                //请求失败访问本地数据库
                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    LogUtil.i("一键同步请求网路失败用本地数据")
                    val sigProfileList: List<SigProfile>? =
                        MeshNetworkDb.getDatabase().sigProfileDao().selectAllByType(profileType)
                    // A null or empty cache leaves the list as it was, with no rows added or
                    // cleared.
                    if (sigProfileList != null && sigProfileList.isNotEmpty()) {
                        setProfileListRv(dbProfileToHttpProfileInfo(sigProfileList), false)
                    }
                    viewBinding.srlOneKeyProfileList.finishRefresh()
                }
            })
    }

    /**
     * Copies each server profile into a SigProfile row for the offline fallback in refreshUi.
     */
    private fun insertProfile(profileInfoList: List<ProfileInfo>) {
        val sigProfileList = mutableListOf<SigProfile>()
        profileInfoList.forEach { item->
            sigProfileList.add(SigProfile(item.uid, item.nid, item.profileId, item.type, item.name, item.profile))
        }
        // subscribe() with no callbacks starts the insert and ignores its result.
        MeshNetworkDb.getDatabase().sigProfileDao().insertList(sigProfileList).subscribe()
    }

    /**
     * Reverses insertProfile. The ProfileInfo constructor takes name, nid, profile, profileId,
     * type and uid, in that order.
     */
    private fun dbProfileToHttpProfileInfo(dbProfileList: List<SigProfile>): MutableList<ProfileInfo> {
        val data = mutableListOf<ProfileInfo>()
        for (item in dbProfileList) {
            val e = ProfileInfo(item.name, item.nid, item.profile, item.profileId, item.type, item.uid)
            data.add(e)
        }
        return data
    }

    private fun setProfileListRv(data: MutableList<ProfileInfo>, isHttpOk: Boolean) {
        // Listeners are installed only when the adapter is first created, and later calls only
        // swap the data. The click listener reads the isHttpOk of the rows shown last.
        this.isHttpOk = isHttpOk
        if (adapter == null) {
            // The network list from selectAll is read only here, when the adapter is first built.
            // Later calls to setProfileListRv do not read it again.
            adapter = OneKeyProfileListAdapter(R.layout.item_one_key_profile_list, data, MeshNetworkDb.getSigNetworkDbTransfer().selectAll())
            viewBinding.rvOneKeyProfileList.layoutManager = LinearLayoutManager(this)
            viewBinding.rvOneKeyProfileList.addItemDecoration(RecycleViewDivider(this, 0))
            viewBinding.rvOneKeyProfileList.adapter = adapter
            adapter!!.setOnItemClickListener { adapter, _, position ->
                val profileInfo = adapter.getItem(position) as ProfileInfo
                // A row is editable only when the list came from the server and the row's uid
                // equals the signed-in user's. For example, your own profile is editable after a
                // successful load but read-only when shown from the cache.
                val canEdit = when (this@OneKeyProfileListActivity.isHttpOk) {
                    true -> (AppGlobalData.getSigUser()!!.uid == profileInfo.uid)
                    false -> false
                }
                goDetailSettingActivity(profileInfo, false, canEdit)
            }

            // 仅本人创建的配置可复制或删除
            adapter!!.setOnItemLongClickListener { adapter, _, position ->

                val profileInfo = adapter.getItem(position) as ProfileInfo

                // Long presses on other users' rows are consumed (true) and do nothing.
                if (profileInfo.uid != AppGlobalData.getSigUser()!!.uid) return@setOnItemLongClickListener true

                ItemsIosStyleDialog(this)
                    .setItems(mutableListOf(getString(R.string.HY_Copy), getString(R.string.HY_Delete)))
                    .setOnItemClickListener { index, _ ->
                        when (index) {
                            // A copy opens the setting screen with isCopy true and editing
                            // allowed.
                            0 -> goDetailSettingActivity(profileInfo, isCopy = true, canEdit = true)

                            // After confirmation, sends the network nid with the row's uid and
                            // profileId. When the server confirms the delete, refreshUi reloads
                            // both the list and the cache.
                            1 -> OkCancelDialog(this, getString(R.string.HY_DeleteConfirm))
                                .setOkOnClickListener {
                                    HttpCall.service.deleteProfile(
                                        HttpConfig.getBaseParamSign(
                                            mutableMapOf(
                                                "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                "uid" to profileInfo.uid,
                                                "profileId" to profileInfo.profileId
                                            )
                                        )
                                    )
                                        .compose(NetTransformer.transformer())
                                        .subscribe(object : HttpObserver<Any>() {
                                            override fun success(result: Any) {
                                                refreshUi()
                                            }

                                            // A failed delete leaves the list unchanged and shows
                                            // nothing to the user.
                                            override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                                            }
                                        })
                                }
                                .show()
                        }
                    }
                // Marks the long press as handled, so no row tap follows it.
                true
            }
        } else {
            adapter!!.setList(data)
        }
    }

    /**
     * The setting screen is chosen by the profile's own type, not by profileType. isAddProfile is
     * sent as false here, so only the add button opens a screen in add mode.
     */
    private fun goDetailSettingActivity(profileInfo: ProfileInfo, isCopy: Boolean, canEdit: Boolean) {
        val intent = Intent()

        when (profileInfo.type) {
            2 -> {
                intent.setClass(this, OneKeyLightSettingActivity::class.java)
            }
            3 -> {
                intent.setClass(this, OneKeyMotionSettingActivity::class.java)
            }
            14 -> {
                intent.setClass(this, OneKeyEmergencySettingActivity::class.java)
            }
            15 -> {
                intent.setClass(this, OneKeyDaliEmergencySettingActivity::class.java)
            }
        }

        // putExtra accepts the profile here, so ProfileInfo must be Parcelable or Serializable.
        intent.putExtra("profileInfo", profileInfo)
        intent.putExtra("canEdit", canEdit)
        intent.putExtra("isCopy", isCopy)
        intent.putExtra("isAddProfile", false)
        startActivity(intent)
    }


}
