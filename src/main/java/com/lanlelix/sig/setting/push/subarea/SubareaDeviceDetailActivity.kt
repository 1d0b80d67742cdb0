/*
 * Edits one subarea configuration for a mesh control device: its layout type, name, on/off mode,
 * controlling node and the nodes assigned to each of up to five zones. All state lives in mSigNode
 * and mSubareaParams. initCreate fills them from the node's stored subareaJson or builds a blank
 * default, and every UI path writes into mSubareaParams before redrawing. refreshUi redraws
 * everything and ends with setPushZoneHidden then setPushZoneShow, which shows only the rows the
 * layout needs, paints them from the zone lists and calls checkedSubareaSettingParams to decide
 * whether the save button appears. Device picks return through onActivityResult, and saving hands
 * the data to a separate save screen, closing this one when that screen returns RESULT_OK.
 */
package com.lanlelix.sig.setting.push.subarea

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SubareaParamsBean
import com.lanlelix.sig.bean.SwitchButtonStyleBean
import com.lanlelix.sig.databinding.ActivitySubareaDeviceDetailBinding
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.setting.enocean.SwitchButtonStyleAdapter
import com.lanlelix.sig.widget.TextContentTextLL
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Screen controller driven by the BaseActivity hooks initCreate and setListener, plus
 * onActivityResult for results coming back from the selector and save screens.
 */
class SubareaDeviceDetailActivity : BaseActivity<ActivitySubareaDeviceDetailBinding>() {
    /**
     * The control device being configured; null until it is loaded from the intent or picked in
     * the selector, and while it is null the zone and push rows stay disabled and marked not set.
     */
    var mSigNode: SigNode? = null

    /**
     * Working copy of the subarea settings; set in initCreate and dereferenced with !! everywhere
     * afterwards, so every other method relies on initCreate having run first.
     */
    var mSubareaParams: SubareaParamsBean? = null

    /**
     * Set by any user edit; the save button stays hidden until this is true, so just opening an
     * existing configuration never offers a save.
     */
    var hasEditSetting = false

    /**
     * Layout choices shown in the horizontal picker, in this order; refreshUi scrolls the picker
     * to the position equal to the current type value.
     */
    var buttonStyleList: MutableList<SwitchButtonStyleBean> = mutableListOf(
        SwitchButtonStyleBean(SubareaListActivity.HYSubareaType_2,R.mipmap.subarea_zone2),
        SwitchButtonStyleBean(SubareaListActivity.HYSubareaType_3,R.mipmap.subarea_zone3),
        SwitchButtonStyleBean(SubareaListActivity.HYSubareaType_4,R.mipmap.subarea_zone4),
        SwitchButtonStyleBean(SubareaListActivity.HYSubareaType_5,R.mipmap.subarea_zone5),
        SwitchButtonStyleBean(SubareaListActivity.HYSubareaType_3_3,R.mipmap.subarea_zone3_3),
        SwitchButtonStyleBean(SubareaListActivity.HYSubareaType_4_4,R.mipmap.subarea_zone4_4),
    )
    /**
     * Built on the first refreshUi only; later refreshes just move its highlighted style.
     */
    var buttonStyleAdapter: SwitchButtonStyleAdapter? = null

    override fun createViewBinding() = ActivitySubareaDeviceDetailBinding.inflate(layoutInflater)

    override fun onTitleText() = getString(R.string.HY_SubareaControl)

    override fun getLayoutId() = R.layout.activity_subarea_device_detail

    /**
     * Resets every zone and push row to GONE, because setPushZoneShow only ever sets VISIBLE;
     * calling setPushZoneShow alone after switching to a smaller layout would leave the extra rows
     * of the larger one on screen.
     */
    fun setPushZoneHidden() {
        viewBinding.tctllSubareaZone1.visibility = View.GONE
        viewBinding.tctllSubareaPush1.visibility = View.GONE
        viewBinding.tctllSubareaZone2.visibility = View.GONE
        viewBinding.tctllSubareaPush2.visibility = View.GONE
        viewBinding.tctllSubareaZone3.visibility = View.GONE
        viewBinding.tctllSubareaPush3.visibility = View.GONE
        viewBinding.tctllSubareaZone4.visibility = View.GONE
        viewBinding.tctllSubareaPush4.visibility = View.GONE
        viewBinding.tctllSubareaZone5.visibility = View.GONE
    }

    /**
     * Shows the rows for a layout type, drops zone assignments the layout cannot hold, then paints
     * each row from the device and zone lists. The type fixes the zone count: 0 shows two zones, 1
     * and 4 show three, 2 and 5 show four, 3 shows five, each with one push row fewer than zones;
     * any other value leaves every row hidden and clears nothing.
     */
    fun setPushZoneShow(type: Int){
        when (type) {
            0 -> {
                viewBinding.tctllSubareaZone1.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush1.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone2.visibility = View.VISIBLE
                // Zones 3 to 5 do not exist in this layout, so their nodes are discarded;
                // switching from a larger layout back to this one does not bring those assignments
                // back.
                mSubareaParams!!.zone3Nodes.clear()
                mSubareaParams!!.zone4Nodes.clear()
                mSubareaParams!!.zone5Nodes.clear()
            }
            1 -> {
                viewBinding.tctllSubareaZone1.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush1.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone2.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush2.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone3.visibility = View.VISIBLE
                mSubareaParams!!.zone4Nodes.clear()
                mSubareaParams!!.zone5Nodes.clear()
            }
            2 -> {
                viewBinding.tctllSubareaZone1.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush1.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone2.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush2.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone3.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush3.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone4.visibility = View.VISIBLE
                mSubareaParams!!.zone5Nodes.clear()
            }
            3 -> {
                // All five zones are in use here, so no zone list is cleared.
                viewBinding.tctllSubareaZone1.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush1.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone2.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush2.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone3.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush3.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone4.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush4.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone5.visibility = View.VISIBLE
            }
            4 -> {
                viewBinding.tctllSubareaZone1.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush1.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone2.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush2.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone3.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush3.visibility = View.VISIBLE
                mSubareaParams!!.zone4Nodes.clear()
                mSubareaParams!!.zone5Nodes.clear()
            }
            5 -> {
                viewBinding.tctllSubareaZone1.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush1.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone2.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush2.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone3.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush3.visibility = View.VISIBLE
                viewBinding.tctllSubareaZone4.visibility = View.VISIBLE
                viewBinding.tctllSubareaPush4.visibility = View.VISIBLE
                mSubareaParams!!.zone5Nodes.clear()
            }
        }

        // Without a control device nothing can be assigned, so every row is disabled, greyed and
        // labelled not set whatever the layout; checkedSubareaSettingParams is not called on this
        // path.
        if (mSigNode == null) {
            viewBinding.tctllSubareaPush1.setContentText(getString(R.string.HY_NotSet))
            viewBinding.tctllSubareaPush1.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
            viewBinding.tctllSubareaPush2.setContentText(getString(R.string.HY_NotSet))
            viewBinding.tctllSubareaPush2.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
            viewBinding.tctllSubareaPush3.setContentText(getString(R.string.HY_NotSet))
            viewBinding.tctllSubareaPush3.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
            viewBinding.tctllSubareaPush4.setContentText(getString(R.string.HY_NotSet))
            viewBinding.tctllSubareaPush4.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
            viewBinding.tctllSubareaZone1.isEnabled = false
            viewBinding.tctllSubareaZone1.setBackgroundResource(R.color.gray_tint)
            viewBinding.tctllSubareaZone1.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
            viewBinding.tctllSubareaPush1.isEnabled = false
            viewBinding.tctllSubareaPush1.setBackgroundResource(R.color.gray_tint)
            viewBinding.tctllSubareaZone2.isEnabled = false
            viewBinding.tctllSubareaZone2.setBackgroundResource(R.color.gray_tint)
            viewBinding.tctllSubareaZone2.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
            viewBinding.tctllSubareaPush2.isEnabled = false
            viewBinding.tctllSubareaPush2.setBackgroundResource(R.color.gray_tint)
            viewBinding.tctllSubareaZone3.isEnabled = false
            viewBinding.tctllSubareaZone3.setBackgroundResource(R.color.gray_tint)
            viewBinding.tctllSubareaZone3.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
            viewBinding.tctllSubareaPush3.isEnabled = false
            viewBinding.tctllSubareaPush3.setBackgroundResource(R.color.gray_tint)
            viewBinding.tctllSubareaZone4.isEnabled = false
            viewBinding.tctllSubareaZone4.setBackgroundResource(R.color.gray_tint)
            viewBinding.tctllSubareaZone4.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
            viewBinding.tctllSubareaPush4.isEnabled = false
            viewBinding.tctllSubareaPush4.setBackgroundResource(R.color.gray_tint)
            viewBinding.tctllSubareaZone5.isEnabled = false
            viewBinding.tctllSubareaZone5.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
            viewBinding.tctllSubareaZone5.setBackgroundResource(R.color.gray_tint)
        } else {
            // Push labels combine the device name and the stored push index; for example, a device
            // named Hall with p1Index 1 reads "Hall Push (1)".
            viewBinding.tctllSubareaPush1.setContentText("${mSigNode!!.name} Push (${mSubareaParams!!.p1Index})")
            viewBinding.tctllSubareaPush1.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
            viewBinding.tctllSubareaPush2.setContentText("${mSigNode!!.name} Push (${mSubareaParams!!.p2Index})")
            viewBinding.tctllSubareaPush2.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
            viewBinding.tctllSubareaPush3.setContentText("${mSigNode!!.name} Push (${mSubareaParams!!.p3Index})")
            viewBinding.tctllSubareaPush3.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
            viewBinding.tctllSubareaPush4.setContentText("${mSigNode!!.name} Push (${mSubareaParams!!.p4Index})")
            viewBinding.tctllSubareaPush4.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
            // Every row is re-enabled with the ripple background, including hidden ones, which
            // simply stay GONE.
            viewBinding.tctllSubareaZone1.isEnabled = true
            viewBinding.tctllSubareaZone1.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.tctllSubareaPush1.isEnabled = true
            viewBinding.tctllSubareaPush1.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.tctllSubareaZone2.isEnabled = true
            viewBinding.tctllSubareaZone2.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.tctllSubareaPush2.isEnabled = true
            viewBinding.tctllSubareaPush2.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.tctllSubareaZone3.isEnabled = true
            viewBinding.tctllSubareaZone3.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.tctllSubareaPush3.isEnabled = true
            viewBinding.tctllSubareaPush3.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.tctllSubareaZone4.isEnabled = true
            viewBinding.tctllSubareaZone4.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.tctllSubareaPush4.isEnabled = true
            viewBinding.tctllSubareaPush4.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.tctllSubareaZone5.isEnabled = true
            viewBinding.tctllSubareaZone5.setBackgroundResource(R.drawable.btn_ripple_white)

            // Each zone row is repainted even when hidden; the lists cleared above are empty, so
            // those rows read not set.
            setSubareaZoneDeviceNames(viewBinding.tctllSubareaZone1,mSubareaParams!!.zone1Nodes)
            setSubareaZoneDeviceNames(viewBinding.tctllSubareaZone2,mSubareaParams!!.zone2Nodes)
            setSubareaZoneDeviceNames(viewBinding.tctllSubareaZone3,mSubareaParams!!.zone3Nodes)
            setSubareaZoneDeviceNames(viewBinding.tctllSubareaZone4,mSubareaParams!!.zone4Nodes)
            setSubareaZoneDeviceNames(viewBinding.tctllSubareaZone5,mSubareaParams!!.zone5Nodes)

            // The save check runs here because every zone change and every layout change ends in
            // this method.
            checkedSubareaSettingParams()
        }
    }

    /**
     * Starts with the save button hidden and shows it only when the user has edited something, a
     * control device is set and every zone shown by the current type holds at least one NCS node.
     * The zone counts per type match setPushZoneShow; for example, type 4 checks zones 1 to 3. The
     * name is not checked here; the save click checks it.
     */
    private fun checkedSubareaSettingParams() {
        viewBinding.tvSubareaSave.visibility = View.GONE
        when (mSubareaParams!!.type) {
            0 -> {
                if (hasEditSetting && mSigNode != null) {
                    if (checkSubareaZoneDevices(mSubareaParams!!.zone1Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone2Nodes)){
                        viewBinding.tvSubareaSave.visibility = View.VISIBLE
                    }
                }
            }
            1 -> {
                if (hasEditSetting && mSigNode != null) {
                    if (checkSubareaZoneDevices(mSubareaParams!!.zone1Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone2Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone3Nodes)){
                        viewBinding.tvSubareaSave.visibility = View.VISIBLE
                    }
                }
            }
            2 -> {
                if (hasEditSetting && mSigNode != null) {
                    if (checkSubareaZoneDevices(mSubareaParams!!.zone1Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone2Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone3Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone4Nodes)){
                        viewBinding.tvSubareaSave.visibility = View.VISIBLE
                    }
                }
            }
            3 -> {
                if (hasEditSetting && mSigNode != null) {
                    if (checkSubareaZoneDevices(mSubareaParams!!.zone1Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone2Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone3Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone4Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone5Nodes)){
                        viewBinding.tvSubareaSave.visibility = View.VISIBLE
                    }
                }
            }
            4 -> {
                if (hasEditSetting && mSigNode != null) {
                    if (checkSubareaZoneDevices(mSubareaParams!!.zone1Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone2Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone3Nodes)){
                        viewBinding.tvSubareaSave.visibility = View.VISIBLE
                    }
                }
            }
            5 -> {
                if (hasEditSetting && mSigNode != null) {
                    if (checkSubareaZoneDevices(mSubareaParams!!.zone1Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone2Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone3Nodes)
                        && checkSubareaZoneDevices(mSubareaParams!!.zone4Nodes)){
                        viewBinding.tvSubareaSave.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as one address in the list resolves, within the current network, to a
     * node whose isNCS equals 1. An empty list, or one holding only unknown or non-NCS nodes,
     * returns false. Each address costs a separate database lookup.
     */
    private fun checkSubareaZoneDevices(ids: ArrayList<Int>): Boolean {
        var hasNCS = false
        if (!ObjectUtils.isEmpty(ids)) {
            for (unicast in ids) {
                val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                    AppGlobalData.getCurrentSigNetwork()!!.nid, unicast)
                if (node != null && node.isNCS == 1) {
                    hasNCS = true
                    break
                }
            }
        }
        return hasNCS
    }

    /**
     * Writes a zone row's summary. An empty list shows not set in pale red. Otherwise the row
     * shows the count and names of the nodes found in the current network; for example, ids
     * resolving to Lamp and Fan give "(2): Lamp,Fan". The text turns theme-colored only when at
     * least one found node has isNCS equal to 1.
     */
    private fun setSubareaZoneDeviceNames(tctll:TextContentTextLL ,ids : ArrayList<Int>) {
        if (ObjectUtils.isEmpty(ids)) {
            tctll.setContentText(getString(R.string.HY_NotSet))
            tctll.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
        } else {
            var nodeNames = ""
            var count = 0
            var hasNcs = false
            ids.forEach { unicast ->
                val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                    AppGlobalData.getCurrentSigNetwork()!!.nid, unicast)
                // Addresses with no matching node are skipped and not counted.
                if (node != null) {
                    count++
                    nodeNames += "${node.name},"
                    if (node.isNCS == 1) hasNcs = true
                }
            }
            // Strips the trailing comma left by the loop; when no address resolved, count stays 0
            // and the row text is left empty rather than not set.
            if (count > 0 ){
                nodeNames = nodeNames.substring(0, (nodeNames.length - 1))
                nodeNames = "(${count}): ${nodeNames}"
            }
            tctll.setContentText(nodeNames)
            if (hasNcs) {
                tctll.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
            } else {
                tctll.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
            }
        }
    }

    /**
     * Runs once to load state: a positive NodeUnicast extra selects an existing device and parses
     * its stored subareaJson into the working parameters, while 0 or a missing extra starts a
     * blank configuration. It then decorates the fixed rows and finishes with refreshUi.
     */
    override fun initCreate() {
        val nodeUnicast = intent.getIntExtra("NodeUnicast", 0)
        // 0 is the getIntExtra default, so only a positive unicast address counts as an existing
        // device.
        if (nodeUnicast > 0) {
            mSigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                AppGlobalData.getCurrentSigNetwork()!!.nid, nodeUnicast)
            // Expects the node to exist and to carry JSON that Gson can parse into
            // SubareaParamsBean.
            mSubareaParams = GsonUtils.fromJson(mSigNode!!.subareaJson, SubareaParamsBean::class.java)
        } else {
            // Blank configuration: an empty name, the first layout type in buttonStyleList and
            // five empty zone lists, so every zone starts as not set.
            mSubareaParams = SubareaParamsBean(
                "", SubareaListActivity.HYSubareaType_2, 1, 0, 0,
                1,2,3,4,
                ArrayList(), ArrayList()
                , ArrayList(), ArrayList(), ArrayList()
            )
        }

        // Each zone title gets its own zone icon with the same dp sizes, converted to pixels for
        // the screen density.
        viewBinding.tctllSubareaZone1.getTitleTextView().setInfoDrawable(
            R.mipmap.subarea_p1,
            ConvertUtils.dp2px(4f),
            0,
            ConvertUtils.dp2px(24f),
            ConvertUtils.dp2px(20f))
        viewBinding.tctllSubareaZone2.getTitleTextView().setInfoDrawable(
            R.mipmap.subarea_p2,
            ConvertUtils.dp2px(4f),
            0,
            ConvertUtils.dp2px(24f),
            ConvertUtils.dp2px(20f))
        viewBinding.tctllSubareaZone3.getTitleTextView().setInfoDrawable(
            R.mipmap.subarea_p3,
            ConvertUtils.dp2px(4f),
            0,
            ConvertUtils.dp2px(24f),
            ConvertUtils.dp2px(20f))
        viewBinding.tctllSubareaZone4.getTitleTextView().setInfoDrawable(
            R.mipmap.subarea_p4,
            ConvertUtils.dp2px(4f),
            0,
            ConvertUtils.dp2px(24f),
            ConvertUtils.dp2px(20f))
        viewBinding.tctllSubareaZone5.getTitleTextView().setInfoDrawable(
            R.mipmap.subarea_p5,
            ConvertUtils.dp2px(4f),
            0,
            ConvertUtils.dp2px(24f),
            ConvertUtils.dp2px(20f))

        // Push rows are titled P1 to P4, each followed by the same explanatory string.
        viewBinding.tctllSubareaPush1.setTitleText("P1 (${getString(R.string.HY_PartitionSwitchInfo)})")
        viewBinding.tctllSubareaPush2.setTitleText("P2 (${getString(R.string.HY_PartitionSwitchInfo)})")
        viewBinding.tctllSubareaPush3.setTitleText("P3 (${getString(R.string.HY_PartitionSwitchInfo)})")
        viewBinding.tctllSubareaPush4.setTitleText("P4 (${getString(R.string.HY_PartitionSwitchInfo)})")

        // Adds a help icon on the right of the title bar that opens a popup anchored to that icon.
        setBarContent(
            IMsgPopupWindow(
                this, getString(R.string.HY_PartitionFuncInfo2),
                barView!!.findViewById<View>(R.id.tv_bar_right_iv)!!
            ),"",R.mipmap.help_right
        )

        // Two-item picker; refreshUi maps openIsOff 1 to item 0 and any other value to item 1, and
        // the listener maps back.
        viewBinding.btsllSubareaOpenIsOff.setArrStr(arrayOf(
            getString(R.string.HY_ScreenTypeSame),
            getString(R.string.HY_ScreenTypeDifferent)
        ))
        // Must come after mSubareaParams is set, because refreshUi and setPushZoneShow dereference
        // it with !!.
        refreshUi()
    }

    /**
     * Repaints every row from mSubareaParams and mSigNode. It runs at startup and again after a
     * new control device is picked, and it can run repeatedly because the adapter and its listener
     * are created only once.
     */
    private fun refreshUi() {
        //Subarea名称
        if (ObjectUtils.isEmpty(mSubareaParams!!.name)) {
            viewBinding.tctllSubareaName.setContentText(getString(R.string.HY_NotSet))
            viewBinding.tctllSubareaName.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
        } else {
            viewBinding.tctllSubareaName.setContentText(mSubareaParams!!.name)
            viewBinding.tctllSubareaName.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
        }

        //Subarea分区布局
        if (buttonStyleAdapter == null) {
            buttonStyleAdapter = SwitchButtonStyleAdapter(buttonStyleList, mSubareaParams!!.type)
            viewBinding.rvSubareaType.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
            viewBinding.rvSubareaType.adapter = buttonStyleAdapter
            // Picking a layout marks the settings edited and redraws the zone rows, which also
            // clears any zone lists the new layout cannot hold.
            buttonStyleAdapter!!.setOnItemClickListener { adapter, view, position ->
                val itemBean: SwitchButtonStyleBean = adapter.getItem(position) as SwitchButtonStyleBean
                buttonStyleAdapter!!.currentStyle = itemBean.type

                mSubareaParams!!.type = itemBean.type
                hasEditSetting = true
                setPushZoneHidden()
                setPushZoneShow(itemBean.type)
                buttonStyleAdapter?.notifyDataSetChanged()
            }
        } else {
            // On later refreshes the adapter only needs its highlighted style synced with the
            // current type.
            buttonStyleAdapter!!.currentStyle = mSubareaParams!!.type
            buttonStyleAdapter?.notifyDataSetChanged()
        }
        // Uses the type value directly as the list position.
        viewBinding.rvSubareaType.scrollToPosition(mSubareaParams!!.type)

        //Subarea开关机模式
        viewBinding.btsllSubareaOpenIsOff.setSelectPosition(if (mSubareaParams!!.openIsOff == 1) 0 else 1)


        //Subarea控制物体
        if (mSigNode != null) {
            // Shows the chosen control device name in theme color, or not set in pale red when
            // none is chosen.
            viewBinding.tctllSubareaControlObject.setContentText(mSigNode!!.name)
            viewBinding.tctllSubareaControlObject.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
        } else {
            viewBinding.tctllSubareaControlObject.setContentText(getString(R.string.HY_NotSet))
            viewBinding.tctllSubareaControlObject.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
        }

        // Hides every row first, then shows the rows for the current type; see setPushZoneHidden.
        setPushZoneHidden()
        setPushZoneShow(mSubareaParams!!.type)
    }

    /**
     * Wires all user edits; each one writes into mSubareaParams, sets hasEditSetting and
     * re-evaluates the save button.
     */
    override fun setListener() {
        super.setListener()
        // A new name goes into the working copy. If the device already has stored subarea JSON,
        // the name is also written into that JSON and persisted at once, without waiting for save.
        viewBinding.tctllSubareaName.setOkOnClickListener { newName ->
            mSubareaParams!!.name = newName
            hasEditSetting = true
            if (mSigNode != null) {
                if (!TextUtils.isEmpty(mSigNode!!.subareaJson)) {
                    // Re-parses the stored JSON instead of serialising mSubareaParams, so only the
                    // name changes in the stored copy; other unsaved edits are not persisted here.
                    val params = GsonUtils.fromJson(mSigNode!!.subareaJson, SubareaParamsBean::class.java)
                    params.name = newName
                    mSigNode!!.subareaJson = GsonUtils.toJson(params)
                    // The update map carries the JSON as a Gson JsonObject, not as a string.
                    MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
                        mSigNode, hashMapOf<String, Any>().apply {
                            put("subareaJson", GsonUtils.fromJson(mSigNode!!.subareaJson, JsonObject::class.java))
                        })
                }
            }
            checkedSubareaSettingParams()
        }

        // Item 0 stores openIsOff 1 and item 1 stores 0, the inverse of the mapping in refreshUi.
        viewBinding.btsllSubareaOpenIsOff.setOnItemSelectedListener { index, _ ->
            mSubareaParams!!.openIsOff = if (index == 0) { 1 } else { 0 }
            hasEditSetting = true
            checkedSubareaSettingParams()
        }

        // Opens the device selector with the current device preselected; that device also goes
        // into the enabled list, but only when it already has stored subarea JSON.
        // onActivityResult treats the returned Type 0 as this pick.
        viewBinding.tctllSubareaControlObject.setOnClickListener {
            val selectedIds = ArrayList<Int>()
            val enabledIds = ArrayList<Int>()
            if (mSigNode != null) {
                selectedIds.add(mSigNode!!.unicast)
                if (!TextUtils.isEmpty(mSigNode!!.subareaJson)) {
                    enabledIds.add(mSigNode!!.unicast)
                }
            }
            SubareaDeviceSelectorActivity.goSubareaDeviceSelector(this, selectedIds, enabledIds)
        }

        // Each zone opens the NCS selector with its zone number, its own current list and the
        // addresses held by the other four zones; onActivityResult expects that zone number back
        // as Type.
        viewBinding.tctllSubareaZone1.setOnClickListener {
            val others = ArrayList<Int>()
            others.addAll(mSubareaParams!!.zone2Nodes)
            others.addAll(mSubareaParams!!.zone3Nodes)
            others.addAll(mSubareaParams!!.zone4Nodes)
            others.addAll(mSubareaParams!!.zone5Nodes)
            SubareaDeviceSelectorActivity.goNCSDeviceSelector(this,1, mSubareaParams!!.zone1Nodes,others)
        }
        viewBinding.tctllSubareaZone2.setOnClickListener {
            val others = ArrayList<Int>()
            others.addAll(mSubareaParams!!.zone1Nodes)
            others.addAll(mSubareaParams!!.zone3Nodes)
            others.addAll(mSubareaParams!!.zone4Nodes)
            others.addAll(mSubareaParams!!.zone5Nodes)
            SubareaDeviceSelectorActivity.goNCSDeviceSelector(this,2, mSubareaParams!!.zone2Nodes,others)
        }
        viewBinding.tctllSubareaZone3.setOnClickListener {
            val others = ArrayList<Int>()
            others.addAll(mSubareaParams!!.zone1Nodes)
            others.addAll(mSubareaParams!!.zone2Nodes)
            others.addAll(mSubareaParams!!.zone4Nodes)
            others.addAll(mSubareaParams!!.zone5Nodes)
            SubareaDeviceSelectorActivity.goNCSDeviceSelector(this,3, mSubareaParams!!.zone3Nodes,others)
        }
        viewBinding.tctllSubareaZone4.setOnClickListener {
            val others = ArrayList<Int>()
            others.addAll(mSubareaParams!!.zone1Nodes)
            others.addAll(mSubareaParams!!.zone2Nodes)
            others.addAll(mSubareaParams!!.zone3Nodes)
            others.addAll(mSubareaParams!!.zone5Nodes)
            SubareaDeviceSelectorActivity.goNCSDeviceSelector(this,4, mSubareaParams!!.zone4Nodes,others)
        }
        viewBinding.tctllSubareaZone5.setOnClickListener {
            val others = ArrayList<Int>()
            others.addAll(mSubareaParams!!.zone1Nodes)
            others.addAll(mSubareaParams!!.zone2Nodes)
            others.addAll(mSubareaParams!!.zone3Nodes)
            others.addAll(mSubareaParams!!.zone4Nodes)
            SubareaDeviceSelectorActivity.goNCSDeviceSelector(this,5, mSubareaParams!!.zone5Nodes,others)
        }

        // Checks everything before leaving. A missing name or device shows a toast. Zones 1 and 2,
        // plus the extra zones for the layout, must each contain an NCS node, and a zone failing
        // that check returns without any message.
        viewBinding.tvSubareaSave.setOnClickListener {
            if (TextUtils.isEmpty(mSubareaParams!!.name)) {
                ToastUtils.showLong(getString(R.string.HY_NameNotSet))
                return@setOnClickListener
            }
            if (mSigNode == null) {
                ToastUtils.showLong(R.string.HY_SelectScreenDevice)
                return@setOnClickListener
            }
            if (!checkSubareaZoneDevices(mSubareaParams!!.zone1Nodes)){
                return@setOnClickListener
            }
            if (!checkSubareaZoneDevices(mSubareaParams!!.zone2Nodes)) {
                return@setOnClickListener
            }
            // Zones 3 to 5 are checked by layout constant; a type matching none of these branches
            // needs only zones 1 and 2.
            when (mSubareaParams!!.type) {
                SubareaListActivity.HYSubareaType_3,SubareaListActivity.HYSubareaType_3_3 -> {
                    if (!checkSubareaZoneDevices(mSubareaParams!!.zone3Nodes)) {
                        return@setOnClickListener
                    }
                }
                SubareaListActivity.HYSubareaType_4,SubareaListActivity.HYSubareaType_4_4 -> {
                    if (!checkSubareaZoneDevices(mSubareaParams!!.zone3Nodes)) {
                        return@setOnClickListener
                    }
                    if (!checkSubareaZoneDevices(mSubareaParams!!.zone4Nodes)) {
                        return@setOnClickListener
                    }
                }
                SubareaListActivity.HYSubareaType_5 -> {
                    if (!checkSubareaZoneDevices(mSubareaParams!!.zone3Nodes)) {
                        return@setOnClickListener
                    }
                    if (!checkSubareaZoneDevices(mSubareaParams!!.zone4Nodes)) {
                        return@setOnClickListener
                    }
                    if (!checkSubareaZoneDevices(mSubareaParams!!.zone5Nodes)) {
                        return@setOnClickListener
                    }
                }
            }

            // Hands the parameters and node to the save screen as extras; a RESULT_OK for this
            // request code closes this screen.
            val intent = Intent(this, SubareaDevicesSaveActivity::class.java)
            intent.putExtra("SubareaParams", mSubareaParams)
            intent.putExtra("SigNode", mSigNode)
            startActivityForResult(intent, REQUEST_DEFAULE_CODE)
        }
    }

    /**
     * Only RESULT_OK results are handled; a cancelled selector or save screen leaves all state
     * untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DEFAULE_CODE) {
                // Saving succeeded, so this editor is closed.
                finish()
            } else if (requestCode == SubareaDeviceSelectorActivity.SUBAREA_TYPE_1_SELECTOR_REQUEST_CODE
                || requestCode == SubareaDeviceSelectorActivity.SUBAREA_TYPE_2_SELECTOR_REQUEST_CODE) {
                // A missing intent or extra falls back to an empty list and Type 0.
                val selectedIds = data?.getIntegerArrayListExtra("SelectedIds") ?: ArrayList()
                val type = data?.getIntExtra("Type", 0) ?: 0
                when (type) {
                    // Type 0 is the control-device pick. Only the first selected address is used,
                    // and the name is filled from the device only while it is still empty; an
                    // empty selection changes nothing.
                    0 -> {
                        if (!ObjectUtils.isEmpty(selectedIds)) {
                            val sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                                AppGlobalData.getCurrentSigNetwork()!!.nid, selectedIds[0])
                            if (sigNode != null) {
                                hasEditSetting = true
                                mSigNode = sigNode
                                if (ObjectUtils.isEmpty(mSubareaParams!!.name)) {
                                    mSubareaParams!!.name = mSigNode!!.name
                                }
                            }
                            // Runs even when the address did not resolve, which redraws with the
                            // previous device.
                            refreshUi()
                        }
                    }
                    1 -> {
                        // Replaces the zone's list outright; the layout has not changed, so
                        // setPushZoneShow alone repaints the rows and updates the save button
                        // without hiding anything first.
                        mSubareaParams!!.zone1Nodes = selectedIds
                        hasEditSetting = true
                        setPushZoneShow(mSubareaParams!!.type)
                    }
                    2 -> {
                        mSubareaParams!!.zone2Nodes = selectedIds
                        hasEditSetting = true
                        setPushZoneShow(mSubareaParams!!.type)
                    }
                    3 -> {
                        mSubareaParams!!.zone3Nodes = selectedIds
                        hasEditSetting = true
                        setPushZoneShow(mSubareaParams!!.type)
                    }
                    4 -> {
                        mSubareaParams!!.zone4Nodes = selectedIds
                        hasEditSetting = true
                        setPushZoneShow(mSubareaParams!!.type)
                    }
                    5 -> {
                        mSubareaParams!!.zone5Nodes = selectedIds
                        hasEditSetting = true
                        setPushZoneShow(mSubareaParams!!.type)
                    }
                }
            }
        }
    }
}
