/*
 * Edits one member of a network: it shows the member's name and email, lets the user switch them
 * between type 1 (installer) and type 3 (sub-user), toggles six permission flags, and then saves
 * or deletes the member through signed HTTP calls. initCreate reads the NetworkUserInfo and nid
 * from the intent, records the starting type and paints the screen. The type rows and checkboxes
 * wired in setListener change that same networkUserInfo object in place, and nothing is sent until
 * the save button is tapped. A successful save or delete ends the screen with RESULT_OK.
 */
package com.lanlelix.sig.home.net.manager

import android.app.Activity
import android.view.View
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.NetworkUserInfo
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.databinding.ActivityChildAccountSettingBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.widget.ImageCheckBox
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer

class ChildAccountSettingActivity : BaseActivity<ActivityChildAccountSettingBinding>() {

    companion object {
        /**
         * Exposed for a caller that starts this screen for a result; nothing in this class reads
         * it.
         */
        val CHILD_ACCOUNT_SETTING_REQUEST_CODE = 1954
    }

    /**
     * The type the member had when the screen opened; refreshUserType compares against it to
     * decide whether a type change alone should reveal the save button.
     */
    var initUserType: Int = 0
    var networkUserInfo: NetworkUserInfo? = null
    /**
     * Read from the intent, defaulting to 0 when absent, and sent as "nid" in both the delete and
     * save requests.
     */
    var nid = 0

    override fun createViewBinding(): ActivityChildAccountSettingBinding {
        return ActivityChildAccountSettingBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_child_account_setting
    }

    override fun onTitleText() = getString(R.string.HY_UserSetting)

    override fun initCreate() {
        // A missing extra makes this cast throw, so every later networkUserInfo!! can rely on a
        // non-null value.
        networkUserInfo = intent.getSerializableExtra("networkUserInfo") as NetworkUserInfo
        nid = intent.getIntExtra("nid", 0)
        initUserType = networkUserInfo!!.userType
        viewBinding.includeManagerNetUser.run {
            tvManagerNetUserName.text = networkUserInfo!!.name
            tvManagerNetUserEmail.text = networkUserInfo!!.email
        }

        // Paints the type section and the six checkboxes from the values just loaded, before any
        // user edits.
        refreshUserType()
        setPermission()

        // Adds a red delete icon to the title bar; tapping it only opens a confirmation dialog,
        // and the delete request is sent only when OK is pressed.
        setBarContent({
            OkCancelDialog(this@ChildAccountSettingActivity, getString(R.string.HY_DeleteUserInfo)).setOkOnClickListener {
                HttpCall.service.deleteUserOfNet(
                    HttpConfig.getBaseParamSign(
                        mutableMapOf(
                            Pair("uid", AppGlobalData.getSigUser()!!.uid),
                            Pair("nid", nid),
                            Pair("userId", networkUserInfo!!.uid)
                        )
                    )
                ).compose(NetTransformer.transformer()).run {
                    compose(DialogTransformer(this@ChildAccountSettingActivity))
                }.compose(bindToLifecycle()).subscribe(object : HttpObserver<ResponseCodeMsg>() {
                    override fun success(result: ResponseCodeMsg) {
                        // Tells the caller the member list changed before closing.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
            }.show()
        }, "", R.mipmap.delete_red)
    }

    override fun setListener() {
        viewBinding.llChildAccountSettingInstall.setOnClickListener {
            // Only changes the local object; the new type reaches the server when savePermission
            // runs.
            networkUserInfo!!.userType = 1
            refreshUserType()
        }

        viewBinding.llChildAccountSettingChild.setOnClickListener {
            networkUserInfo!!.userType = 3
            refreshUserType()
        }

        viewBinding.icbChildAccountAddDevice.setOnCheckedChangeListener(icbListener)
        viewBinding.icbChildAccountDeviceSetting.setOnCheckedChangeListener(icbListener)
        viewBinding.icbChildAccountTimer.setOnCheckedChangeListener(icbListener)
        viewBinding.icbChildAccountEditScene.setOnCheckedChangeListener(icbListener)
        viewBinding.icbChildAccountGroupManager.setOnCheckedChangeListener(icbListener)
        viewBinding.icbChildAccountRoomManager.setOnCheckedChangeListener(icbListener)

        viewBinding.tvChildAccountSettingSave.setOnClickListener {
            savePermission()
        }
    }

    /**
     * Sends the member's current type and flags in one signed request. For example, a member
     * switched to installer with addDeviceEnable 0 is still sent addDeviceEnable 1 because of the
     * rule below. Only a successful response closes the screen; on failure the edits stay on
     * screen.
     */
    private fun savePermission() {
        HttpCall.service.setUserPermission(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    Pair("uid", AppGlobalData.getSigUser()!!.uid),
                    Pair("nid", nid),
                    Pair("userId", networkUserInfo!!.uid),
                    Pair("userType", networkUserInfo!!.userType),

                    // Only sub-users (type 3) send their own permissions; other types get all of them
                    Pair("addDeviceEnable", if (networkUserInfo!!.userType == 3) networkUserInfo!!.addDeviceEnable else 1),
                    Pair("scenesEnable", if (networkUserInfo!!.userType == 3) networkUserInfo!!.scenesEnable else 1),
                    Pair("groupEnable", if (networkUserInfo!!.userType == 3) networkUserInfo!!.groupEnable else 1),
                    Pair("schedulingEnable", if (networkUserInfo!!.userType == 3) networkUserInfo!!.schedulingEnable else 1),
                    Pair("manageDeviceEnable", if (networkUserInfo!!.userType == 3) networkUserInfo!!.manageDeviceEnable else 1),
                    Pair("roomEnable", if (networkUserInfo!!.userType == 3) networkUserInfo!!.roomEnable else 1)
                )
            )
        ).compose(NetTransformer.transformer()).compose(bindToLifecycle())
            .subscribe(object : HttpObserver<ResponseCodeMsg>() {
                override fun success(result: ResponseCodeMsg) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
    }


    /**
     * Shared by all six checkboxes. It matches the view id to a flag and stores 1 or 0. Any toggle
     * makes the save button visible for the rest of this screen, even if the box is toggled back.
     */
    private val icbListener = ImageCheckBox.OnCheckedChangeListener { imageCheckBox, b ->
        viewBinding.tvChildAccountSettingSave.visibility = View.VISIBLE
        when (imageCheckBox.id) {
            R.id.icb_child_account_add_device -> {
                networkUserInfo!!.addDeviceEnable = if (b) 1 else 0
            }
            R.id.icb_child_account_device_setting -> {
                networkUserInfo!!.manageDeviceEnable = if (b) 1 else 0
            }
            R.id.icb_child_account_timer -> {
                networkUserInfo!!.schedulingEnable = if (b) 1 else 0
            }
            R.id.icb_child_account_edit_scene -> {
                networkUserInfo!!.scenesEnable = if (b) 1 else 0
            }
            R.id.icb_child_account_group_manager -> {
                networkUserInfo!!.groupEnable = if (b) 1 else 0
            }
            R.id.icb_child_account_room_manager -> {
                networkUserInfo!!.roomEnable = if (b) 1 else 0
            }
        }
    }


    /**
     * A flag counts as granted only when it is exactly 1; any other stored value leaves its box
     * unchecked.
     */
    private fun setPermission() {
        viewBinding.icbChildAccountAddDevice.setChecked(networkUserInfo!!.addDeviceEnable == 1)
        viewBinding.icbChildAccountDeviceSetting.setChecked(networkUserInfo!!.manageDeviceEnable == 1)
        viewBinding.icbChildAccountTimer.setChecked(networkUserInfo!!.schedulingEnable == 1)
        viewBinding.icbChildAccountEditScene.setChecked(networkUserInfo!!.scenesEnable == 1)
        viewBinding.icbChildAccountGroupManager.setChecked(networkUserInfo!!.groupEnable == 1)
        viewBinding.icbChildAccountRoomManager.setChecked(networkUserInfo!!.roomEnable == 1)
    }


    /**
     * Visibility is recalculated only while the button is GONE, so once it has been shown it
     * stays. For example, with initial type 3, tapping installer shows it; tapping sub-user again
     * leaves it visible because this check is skipped.
     */
    private fun refreshUserType() {
        if (viewBinding.tvChildAccountSettingSave.visibility == View.GONE) {
            viewBinding.tvChildAccountSettingSave.visibility =
                if (networkUserInfo!!.userType == initUserType) View.GONE else View.VISIBLE
        }

        // Only type 1 hides the permission section; any other value, including an unexpected one,
        // gets the sub-user layout.
        if (networkUserInfo!!.userType == 1) {
            viewBinding.tvChildAccountSettingTypeName.text = getString(R.string.HY_Installer)
            viewBinding.ivChildAccountSettingInstall.visibility = View.VISIBLE
            viewBinding.ivChildAccountSettingChild.visibility = View.INVISIBLE
            viewBinding.tvChildAccountSettingPermission.visibility = View.GONE
            viewBinding.llChildAccountSetting.visibility = View.GONE
        } else {
            viewBinding.tvChildAccountSettingTypeName.text = getString(R.string.HY_SubUser)
            viewBinding.ivChildAccountSettingInstall.visibility = View.INVISIBLE
            viewBinding.ivChildAccountSettingChild.visibility = View.VISIBLE
            viewBinding.tvChildAccountSettingPermission.visibility = View.VISIBLE
            viewBinding.llChildAccountSetting.visibility = View.VISIBLE
        }
    }

}
