/*
 * Lets the user tick six subuser permissions and returns them to the caller as a Permission under
 * the "User_Permission" extra, the same key QrMakeOverActivity reads. A shared listener sets one
 * 0/1 field for each checkbox change. The Next button builds the result from those fields and
 * finishes the activity.
 */
package com.lanlelix.sig.home.net.manager

import android.app.Activity
import android.content.Intent
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.Permission
import com.lanlelix.sig.databinding.ActivitySelectorChildAccountPermissionBinding
import com.lanlelix.sig.widget.ImageCheckBox

class SelectorChildAccountPermissionActivity : BaseActivity<ActivitySelectorChildAccountPermissionBinding>() {

    /**
     * Each flag starts at 0 and changes only when its checkbox reports a change, so an untouched
     * box is returned as 0.
     */
    var scenesEnable = 0
    var schedulingEnable = 0
    var manageDeviceEnable = 0
    var addDeviceEnable = 0
    var groupEnable = 0
    var roomEnable = 0

    override fun onTitleText(): String {
        return getString(R.string.HY_AddNewSubUser)
    }

    override fun createViewBinding(): ActivitySelectorChildAccountPermissionBinding {
        return ActivitySelectorChildAccountPermissionBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_selector_child_account_permission
    }

    /**
     * One listener serves all six boxes and routes by view id; an id not listed here changes
     * nothing.
     */
    private val icbListener = ImageCheckBox.OnCheckedChangeListener { icb, isChecked ->
        when (icb.id) {
            R.id.icb_select_permission_add_device -> {
                addDeviceEnable = if (isChecked) 1 else 0
            }
            R.id.icb_select_permission_device_setting -> {
                manageDeviceEnable = if (isChecked) 1 else 0
            }
            R.id.icb_select_permission_timer -> {
                schedulingEnable = if (isChecked) 1 else 0
            }
            R.id.icb_select_permission_edit_scene -> {
                scenesEnable = if (isChecked) 1 else 0
            }
            R.id.icb_select_permission_group_manager -> {
                groupEnable = if (isChecked) 1 else 0
            }
            R.id.icb_select_permission_room_manager -> {
                roomEnable = if (isChecked) 1 else 0
            }
        }

    }

    override fun setListener() {
        super.setListener()
        viewBinding.icbSelectPermissionAddDevice.setOnCheckedChangeListener(icbListener)
        viewBinding.icbSelectPermissionDeviceSetting.setOnCheckedChangeListener(icbListener)
        viewBinding.icbSelectPermissionTimer.setOnCheckedChangeListener(icbListener)
        viewBinding.icbSelectPermissionEditScene.setOnCheckedChangeListener(icbListener)
        viewBinding.icbSelectPermissionGroupManager.setOnCheckedChangeListener(icbListener)
        viewBinding.icbSelectPermissionRoomManager.setOnCheckedChangeListener(icbListener)
        viewBinding.tvSelectPermissionNext.setOnClickListener {
            val intent = Intent()
            // The flags are passed by position in this order, so the order must match the order of
            // Permission's constructor parameters.
            intent.putExtra(
                "User_Permission",
                com.lanlelix.sig.bean.http.Permission(
                    addDeviceEnable,
                    groupEnable,
                    manageDeviceEnable,
                    roomEnable,
                    scenesEnable,
                    schedulingEnable,
                )
            )
            // RESULT_OK with this intent is the only place a result is set in this activity.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    override fun initCreate() {


    }
}
