/*
 * Edits the top and bottom centre-screen buttons of one gateway device and saves them to the
 * server. A GatewayDeviceB arrives serialized in the launching Intent under "gatewayDeviceB".
 * Every control edits that one shared object in place, and refreshUi, refreshTopControlType and
 * refreshBottomControlType copy its fields back into the views. Each button is either dim, with a
 * seek bar speed shown in seconds, or CCT, with a spinner picking one of the three speeds in
 * cctSpeedList. Any edit reveals the save button; a successful save returns the edited device to
 * the caller with RESULT_OK and closes the screen.
 */
package com.lanlelix.sig.setting.gateway.setting.btnsetting

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.databinding.ActivityCentreScreenBtnSettingsBinding
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import java.io.Serializable

class CentreScreenBtnSettingActivity :
    BaseActivity<ActivityCentreScreenBtnSettingsBinding>() {
    /**
     * Filled by initCreate from the Intent; every handler dereferences it with !!, so they depend
     * on initCreate having run.
     */
    var gatewayDeviceB: GatewayDeviceB? = null

    companion object {
        /**
         * Request code for starting this screen for a result; on success the result Intent carries
         * the edited device under "gatewayDeviceB".
         */
        val CENTRE_SCREEN_BTN_SETTING_REQUEST_CODE = 1367
    }

    /**
     * Set to 0 (top) or 1 (bottom) just before the control selector is opened, then read in
     * onActivityResult to decide which button receives the chosen control object.
     */
    var goSelectControlType = 0
    /**
     * Indexes line up with the CCT speed spinner items, so position 0 gives 500, 1 gives 250 and 2
     * gives 100; the refresh methods use indexOf to map a stored speed back to a position.
     */
    val cctSpeedList = mutableListOf(500, 250, 100)

    override fun createViewBinding(): ActivityCentreScreenBtnSettingsBinding {
        return ActivityCentreScreenBtnSettingsBinding.inflate(layoutInflater)
    }

    override fun onTitleText() = getString(R.string.HY_SettingTitle)

    override fun getLayoutId() = R.layout.activity_centre_screen_btn_settings

    override fun initCreate() {
        // If the extra is missing, the cast of null to the non-null type throws and the screen
        // fails to open.
        gatewayDeviceB = intent.getSerializableExtra("gatewayDeviceB") as GatewayDeviceB
        // Item order gives position 0 for dim and 1 for CCT, the same encoding stored in topIsCCT
        // and bottomIsCCT.
        viewBinding.tsllCentreScreenBtnTopType.getSpinner().setItems(getString(R.string.HY_Dim), getString(R.string.HY_CCT))
        viewBinding.tspllCentreScreenBtnTopCctSpeed.getSpinner().setItems(getString(R.string.HY_CenterControlSpeed3), getString(R.string.HY_CenterControlSpeed2), getString(R.string.HY_CenterControlSpeed1))

        viewBinding.tsllCentreScreenBtnBottomType.getSpinner().setItems(getString(R.string.HY_Dim), getString(R.string.HY_CCT))
        viewBinding.tspllCentreScreenBtnBottomCctSpeed.getSpinner().setItems(getString(R.string.HY_CenterControlSpeed3), getString(R.string.HY_CenterControlSpeed2), getString(R.string.HY_CenterControlSpeed1))

        //set icons
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.mipmap.i)
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first;
        // the same drawable instance is shared by both tip views.
        drawable!!.setBounds(0, 0, ConvertUtils.dp2px(12f), ConvertUtils.dp2px(20f))
        viewBinding.tvTipA1a2.setCompoundDrawables(null, null, drawable, null)
        viewBinding.tvTipA1a2.compoundDrawablePadding = ConvertUtils.dp2px(4f)
        viewBinding.tvTipB1b2.setCompoundDrawables(null, null, drawable, null)
        viewBinding.tvTipB1b2.compoundDrawablePadding = ConvertUtils.dp2px(4f)

        // Each tap builds a new popup anchored to the tip text and shows the same info string.
        viewBinding.tvTipA1a2.setOnClickListener {
            val iMsgPopupWindow =
                IMsgPopupWindow(this, getString(R.string.HY_CenterControlButtonInfo), viewBinding.tvTipA1a2)
            iMsgPopupWindow.onClick(it)
        }
        viewBinding.tvTipB1b2.setOnClickListener {
            val iMsgPopupWindow =
                IMsgPopupWindow(this, getString(R.string.HY_CenterControlButtonInfo), viewBinding.tvTipB1b2)
            iMsgPopupWindow.onClick(it)
        }

        // Runs after the spinners are given their items, so the selected indexes it sets have
        // entries to point at.
        refreshUi()
    }

    override fun setListener() {
        viewBinding.tctllCentreScreenBtnTopControl.setOnClickListener {
            goSelectControlType = 0
            // The selector's answer comes back through onActivityResult with
            // SelectGroupOrRoomActivity.REQUEST_SELECT_CONTROL_CODE.
            SelectGroupOrRoomActivity.goSelectControlObjectAndNotSetting(this, gatewayDeviceB!!.topControlObject, 1)
        }
        viewBinding.tctllCentreScreenBtnBottomControl.setOnClickListener {
            goSelectControlType = 1
            SelectGroupOrRoomActivity.goSelectControlObjectAndNotSetting(this, gatewayDeviceB!!.bottomControlObject, 1)
        }
        viewBinding.tsllCentreScreenBtnTopType.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            viewBinding.tvCentreScreenBtnSave.visibility = View.VISIBLE
            // Any position other than 0 is stored as CCT.
            gatewayDeviceB!!.topIsCCT = if (position == 0) 0 else 1 //0:dim 1:cct
            // The speed is taken from the CCT spinner's current choice. Example: if that spinner
            // is at index 1 and the user picks Dim, topButtonSpeed becomes 250 and
            // refreshTopControlType shows "250s".
            gatewayDeviceB!!.topButtonSpeed = cctSpeedList[viewBinding.tspllCentreScreenBtnTopCctSpeed.getSpinner().selectedIndex]
            refreshTopControlType()
        }
        viewBinding.tsllCentreScreenBtnBottomType.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            viewBinding.tvCentreScreenBtnSave.visibility = View.VISIBLE
            gatewayDeviceB!!.bottomIsCCT = if (position == 0) 0 else 1 //0:dim 1:cct
            gatewayDeviceB!!.bottomButtonSpeed = cctSpeedList[viewBinding.tspllCentreScreenBtnBottomCctSpeed.getSpinner().selectedIndex]
            refreshBottomControlType()
        }
        viewBinding.isbCentreScreenBtnTopLightSpeed.setOnSeekChangeListener(
            object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    // The fromUser check keeps the setProgress calls made by the refresh methods
                    // from writing back into the device or the label.
                    if (seekParams.fromUser) {
                        gatewayDeviceB!!.topButtonSpeed = seekParams.progress
                        // The label uses the seek bar's own progress string, while the refresh
                        // methods print the stored speed directly.
                        viewBinding.tvCentreScreenBtnTopLightSpeed.text = "${seekParams.seekBar.getProgressString(seekParams.seekBar.progress)}s"
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    // Save appears when the finger is lifted, not on every step of the drag.
                    viewBinding.tvCentreScreenBtnSave.visibility = View.VISIBLE
                }

                override fun onSeekingInterval(seekParams: SeekParams?) {}
            })
        viewBinding.tspllCentreScreenBtnTopCctSpeed.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            viewBinding.tvCentreScreenBtnSave.visibility = View.VISIBLE
            // Selecting a CCT speed stores the list value directly; for example, position 2 stores
            // 100.
            gatewayDeviceB!!.topButtonSpeed = cctSpeedList[position]
        }
        viewBinding.tspllCentreScreenBtnBottomCctSpeed.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            viewBinding.tvCentreScreenBtnSave.visibility = View.VISIBLE
            gatewayDeviceB!!.bottomButtonSpeed = cctSpeedList[position]
        }
        viewBinding.isbCentreScreenBtnBottomLightSpeed.setOnSeekChangeListener(
            object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    if (seekParams.fromUser) {
                        gatewayDeviceB!!.bottomButtonSpeed = seekParams.progress
                        viewBinding.tvCentreScreenBtnBottomLightSpeed.text = "${seekParams.seekBar.getProgressString(seekParams.seekBar.progress)}s"
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    viewBinding.tvCentreScreenBtnSave.visibility = View.VISIBLE
                }

                override fun onSeekingInterval(seekParams: SeekParams?) {}
            })
        viewBinding.tvCentreScreenBtnSave.setOnClickListener {
            // Builds the request from the current state of gatewayDeviceB. The user and current
            // network must be present, or the !! throws before any request is sent.
            HttpCall.service.centreScreenButtonSetup(HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "gatewayMac" to gatewayDeviceB!!.mac,
                    "topButtonSpeed" to gatewayDeviceB!!.topButtonSpeed,
                    "topControlObject" to gatewayDeviceB!!.topControlObject,
                    "topIsCCT" to gatewayDeviceB!!.topIsCCT,
                    "bottomButtonSpeed" to gatewayDeviceB!!.bottomButtonSpeed,
                    "bottomControlObject" to gatewayDeviceB!!.bottomControlObject,
                    "bottomIsCCT" to gatewayDeviceB!!.bottomIsCCT,
                )
            )).compose(NetTransformer.transformer()).compose(DialogTransformer(this))
                .subscribe(object : HttpObserver<BaseResponse>() {
                    // Only the success path is handled here; failures are left to NetTransformer,
                    // DialogTransformer and HttpObserver.
                    override fun success(result: BaseResponse) {
                        ToastUtils.showShort(getString(R.string.HY_Success))
                        val intent = Intent()
                        // Returns the same edited object under the key it arrived with.
                        intent.putExtra("gatewayDeviceB", gatewayDeviceB as Serializable?)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                })
        }
    }

    /**
     * For each button, shows the control's name and sets the type spinner, then lets the matching
     * refresh method set up the speed widgets.
     */
    private fun refreshUi() {
        //一：top
        viewBinding.tctllCentreScreenBtnTopControl.setContentText(DbDataUtil.getControlName(gatewayDeviceB!!.topControlObject))
        // Any nonzero topIsCCT selects the CCT item.
        viewBinding.tsllCentreScreenBtnTopType.getSpinner().selectedIndex = if (gatewayDeviceB!!.topIsCCT == 0) 0 else 1 //0:dim 1:cct
        refreshTopControlType()
        //二：bottom
        viewBinding.tctllCentreScreenBtnBottomControl.setContentText(DbDataUtil.getControlName(gatewayDeviceB!!.bottomControlObject))
        viewBinding.tsllCentreScreenBtnBottomType.getSpinner().selectedIndex = if (gatewayDeviceB!!.bottomIsCCT == 0) 0 else 1 //0:dim 1:cct
        refreshBottomControlType()
    }

    /**
     * Shows either the dim seek bar row or the CCT spinner, never both, and loads the stored speed
     * into whichever one is visible.
     */
    private fun refreshTopControlType() {
        if (gatewayDeviceB!!.topIsCCT == 0) {
            //dim
            viewBinding.llCentreScreenBtnTopSpeed.visibility = View.VISIBLE
            viewBinding.tspllCentreScreenBtnTopCctSpeed.visibility = View.GONE
            // The speed is a seconds value for dim. Example: a topButtonSpeed of 3 sets progress 3
            // and the label "3s".
            viewBinding.isbCentreScreenBtnTopLightSpeed.setProgress(gatewayDeviceB!!.topButtonSpeed.toFloat())
            viewBinding.tvCentreScreenBtnTopLightSpeed.text = "${gatewayDeviceB!!.topButtonSpeed}s"
        } else {
            //CCT
            viewBinding.llCentreScreenBtnTopSpeed.visibility = View.GONE
            viewBinding.tspllCentreScreenBtnTopCctSpeed.visibility = View.VISIBLE
            // A speed that is not 500, 250 or 100 gives an index of -1 here, for example a dim
            // speed of 3 carried over after switching to CCT.
            viewBinding.tspllCentreScreenBtnTopCctSpeed.getSpinner().selectedIndex = cctSpeedList.indexOf(gatewayDeviceB!!.topButtonSpeed.toInt())
        }
    }

    /**
     * Mirrors refreshTopControlType for the bottom button's fields and views.
     */
    private fun refreshBottomControlType() {
        if (gatewayDeviceB!!.bottomIsCCT == 0) {
            //dim
            viewBinding.llCentreScreenBtnBottomSpeed.visibility = View.VISIBLE
            viewBinding.tspllCentreScreenBtnBottomCctSpeed.visibility = View.GONE
            viewBinding.isbCentreScreenBtnBottomLightSpeed.setProgress(gatewayDeviceB!!.bottomButtonSpeed.toFloat())
            viewBinding.tvCentreScreenBtnBottomLightSpeed.text = "${gatewayDeviceB!!.bottomButtonSpeed}s"
        } else {
            //CCT
            viewBinding.llCentreScreenBtnBottomSpeed.visibility = View.GONE
            viewBinding.tspllCentreScreenBtnBottomCctSpeed.visibility = View.VISIBLE
            viewBinding.tspllCentreScreenBtnBottomCctSpeed.getSpinner().selectedIndex = cctSpeedList.indexOf(gatewayDeviceB!!.bottomButtonSpeed.toInt())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled selections and other request codes leave the device unchanged and keep the
        // save button as it was.
        if (resultCode == RESULT_OK && requestCode == SelectGroupOrRoomActivity.REQUEST_SELECT_CONTROL_CODE) {
            viewBinding.tvCentreScreenBtnSave.visibility = View.VISIBLE
            // Null data or a missing extra both end up stored as 0 through the elvis fallbacks
            // below.
            val controlObject = data?.getIntExtra("controlObjectAddress", 0)
            // goSelectControlType still holds the value set by whichever control row was tapped
            // last.
            if (goSelectControlType == 0) {
                gatewayDeviceB!!.topControlObject = controlObject ?: 0
                viewBinding.tctllCentreScreenBtnTopControl.setContentText(DbDataUtil.getControlName(gatewayDeviceB!!.topControlObject))
            } else {
                gatewayDeviceB!!.bottomControlObject = controlObject ?: 0
                viewBinding.tctllCentreScreenBtnBottomControl.setContentText(DbDataUtil.getControlName(gatewayDeviceB!!.bottomControlObject))
            }
        }
    }
}
