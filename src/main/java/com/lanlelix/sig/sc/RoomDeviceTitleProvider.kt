/*
 * Binds the header row for one room in an expandable device list and turns its controls into mesh
 * commands for the whole room. Each bind fills the room name, selection box, RGB colour tag,
 * on/off box and lightness and colour-temperature sliders from the room's homeRoomBean, then
 * attaches fresh listeners. Each user change is sent through SendMessageUtil to the room's publish
 * address. The same value is written into the room bean and into every child whose selectCode is
 * 1, and then the adapter redraws those rows. Slider values are sent on an IO thread: intermediate
 * values go with false as the final argument, and the value on release goes with true.
 */
package com.lanlelix.sig.sc

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseTitleIndicatorNodeProvider
import com.lanlelix.sig.bean.ExpandRoomDeviceTitleN
import com.lanlelix.sig.scene.create.devicelist.RoomDeviceChildN
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.ImageCheckBox
import com.lanlelix.sig.widget.RGBTagView
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.SchedulerTransformer

import kotlin.math.max

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

/**
 * Hands the expand indicator's view id to the base provider, which handles that icon for the
 * header.
 */
class RoomDeviceTitleProvider : BaseTitleIndicatorNodeProvider {

    /**
     * When true, the selection box is made INVISIBLE, so it still takes up its space in the row.
     */
    private var isOnlyOneSelect: Boolean
    /**
     * When false, every bind removes the click listener from the selection box.
     */
    private var isCanChangeSelect: Boolean

    constructor(
        isOnlyOneSelect: Boolean = false,
        isCanChangeSelect: Boolean = false
    ) : super(R.id.iv_room_device_title_indicator) {
        this.isOnlyOneSelect = isOnlyOneSelect
        this.isCanChangeSelect = isCanChangeSelect
    }

    override val layoutId: Int
        get() = R.layout.item_room_device_title

    /**
     * Runs on every bind of a recycled row, so the listeners below are replaced each time and
     * capture this node's titleBean and baseNode.
     */
    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        super.convert(helper, baseNode)
        val roomDeviceTitleN = baseNode as ExpandRoomDeviceTitleN
        //选中模式，选中状态，根据选中来展开与闭合
        val titleBean = roomDeviceTitleN.titleBean
        helper.setText(R.id.tv_room_device_title_name, titleBean.homeRoomBean.sigPublisher!!.name)
        val icb_room_device_title_open =
            helper.getView<ImageCheckBox>(R.id.icb_room_device_title_open)

        val icb_room_device_title_select =
            helper.getView<ImageCheckBox>(R.id.icb_room_device_title_select)
        val isb_room_device_title_light =
            helper.getView<IndicatorSeekBar>(R.id.isb_room_device_title_light)
        val isb_room_device_title_cct =
            helper.getView<IndicatorSeekBar>(R.id.isb_room_device_title_cct)

        if (isOnlyOneSelect) {
            icb_room_device_title_select.visibility = View.INVISIBLE
        }
        icb_room_device_title_select.isChecked = titleBean.isSelect
        if (titleBean.hasLight) {
            isb_room_device_title_light.visibility = View.VISIBLE
        } else {
            isb_room_device_title_light.visibility = View.GONE
        }
        if (titleBean.hasCCT) {
            isb_room_device_title_cct.visibility = View.VISIBLE
        } else {
            isb_room_device_title_cct.visibility = View.GONE
        }
        // Any hasRGB value above zero shows the tag. A room with no RGB hides it.
        if (titleBean.homeRoomBean.hasRGB > 0) {
            helper.setGone(R.id.rgbw_room_device_title, false)
            val rgbw_room_device_title = helper.getView<RGBTagView>(R.id.rgbw_room_device_title)
            // All four channels must be non-negative, but only red, green and blue form the
            // colour. For example, 255/0/0/0 gives pure red, and red = -1 clears the overlay.
            if (titleBean.homeRoomBean.red >= 0 && titleBean.homeRoomBean.green >= 0 && titleBean.homeRoomBean.blue >= 0 && titleBean.homeRoomBean.white >= 0) {
                rgbw_room_device_title.setOverlayColor(
                    Color.rgb(
                        titleBean.homeRoomBean.red,
                        titleBean.homeRoomBean.green,
                        titleBean.homeRoomBean.blue
                    )
                )
            } else {
                rgbw_room_device_title.clearOverlayColor()
            }
        } else {
            //不带rgb就隐藏
            helper.setGone(R.id.rgbw_room_device_title, true)
        }

        helper.setText(R.id.tv_room_device_title_name, titleBean.homeRoomBean.sigPublisher!!.name)

        // Elvis binds tighter than the comparison, so a null child list counts as 0. The content
        // area shows only when there are two or more children and the room is selected. For
        // example, 3 children with isSelect false keep it hidden.
        if (roomDeviceTitleN.childNode?.size ?: 0 > 1)
            helper.setGone(R.id.ll_room_device_title_content, !titleBean.isSelect)
        else
            helper.setGone(R.id.ll_room_device_title_content, true)

        if (!isCanChangeSelect) {
            icb_room_device_title_select.setOnClickListener(null)
        }

        // is open
        icb_room_device_title_open.isChecked = titleBean.homeRoomBean.open;
        // This reduces to "not all NCS and a logarithm room". Only in that case does the lightness
        // slider use its logarithmic scale.
        if (!titleBean.homeRoomBean.isAllNCSDevice
            && (titleBean.homeRoomBean.isAllNCSDevice || titleBean.homeRoomBean.isLogarithmRoom)
        ) {
            isb_room_device_title_light.setLightLog(true)
        } else {
            isb_room_device_title_light.setLightLog(false)
        }
        isb_room_device_title_light.setMax(titleBean.homeRoomBean.maxLightness.toFloat())
        // A negative minLightness is clamped to 0. For example, -5 becomes a slider minimum of 0.
        isb_room_device_title_light.setMin(
            max(
                titleBean.homeRoomBean.minLightness.toFloat(),
                0f
            )
        )
        isb_room_device_title_cct.setMax(titleBean.homeRoomBean.maxCCT.toFloat())
        isb_room_device_title_cct.setMin(titleBean.homeRoomBean.minCCT.toFloat())
        // An off room shows both sliders at their minimum, while the stored light and cct values
        // stay as they are.
        if (titleBean.homeRoomBean.open) {
            isb_room_device_title_light.setProgress(titleBean.homeRoomBean.light.toFloat())
            isb_room_device_title_cct.setProgress(titleBean.homeRoomBean.cct.toFloat())
        } else {
            isb_room_device_title_light.setProgress(isb_room_device_title_light.min)
            isb_room_device_title_cct.setProgress(isb_room_device_title_cct.min)
        }
        // One toggle sends on/off to the room address and saves it in the mesh database under the
        // current network id. It then copies the state to the selected children and redraws the
        // whole list.
        icb_room_device_title_open.setOnCheckedChangeListener { checkBox, isChecked ->
            SendMessageUtil.sendOnOff(
                titleBean.homeRoomBean.sigPublisher!!.publishAddress,
                isChecked
            )
            MeshNetworkDb.getLightElementDbTransfer().updateOnOff(
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                titleBean.homeRoomBean.sigPublisher!!.publishAddress,
                isChecked
            )
            baseNode.childNode!!.forEach {
                val childNode = it as RoomDeviceChildN
                // Children whose selectCode is anything other than 1 keep their own on/off state.
                if (childNode.selectCode == 1)
                    childNode.lightElement.onOff = if (isChecked) 1 else 0
            }
            titleBean.homeRoomBean.open = isChecked
            // Turning the room off drops both sliders to their minimum. Turning it on leaves them
            // where they are.
            if (!isChecked) {
                isb_room_device_title_light.setProgressMin()
                isb_room_device_title_cct.setProgressMin()
            }
            getAdapter()!!.notifyDataSetChanged()
        }

        isb_room_device_title_light.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // The fromUser check stops setProgress calls made during binding from reaching
                // this handler.
                if (seekParams.fromUser) {
                    // The node is looked up at the row's current layout position rather than
                    // through the captured baseNode.
                    getAdapter()!!.data[helper.layoutPosition].apply {
                        //只有手动才会触发这里的滚动
                        (this as ExpandRoomDeviceTitleN).titleBean.homeRoomBean.apply {
                            // Moving the lightness slider turns the room on and ticks the on/off
                            // box.
                            open = true
                            light = seekParams.progress
                            // This pulls the colour-temperature slider back to the stored cct if
                            // the two have drifted apart.
                            if (isb_room_device_title_cct.progress != cct)
                                isb_room_device_title_cct.setProgress(cct.toFloat())
                            icb_room_device_title_open.isChecked = open
                            baseNode.childNode!!.forEach {
                                val childNode = it as RoomDeviceChildN
                                if (childNode.selectCode == 1) {
                                    //对数调光的房间里，NCS设备要换算成普通亮度
                                    if (!isAllNCSDevice && isLogarithmRoom && childNode.lightElement.isNCSDevice()) {
                                        childNode.lightElement.lightness = DbDataUtil.logarithmChangeToNormal(seekParams.progress.toDouble())
                                    } else {
                                        childNode.lightElement.lightness = seekParams.progress
                                    }
                                    childNode.lightElement.onOff = 1
                                }
                            }
                            //刷新该组下的子项
                            getAdapter()!!.notifyItemRangeChanged(
                                helper.layoutPosition + 1,
                                baseNode.childNode!!.size
                            )
                        }
                    }
                }
            }

            // Each interval saves the room lightness and sends it on an IO thread with false as
            // the final flag.
            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    getAdapter()!!.data[helper.layoutPosition].apply {
                        //更新逻辑处理
                        (this as ExpandRoomDeviceTitleN).titleBean.homeRoomBean.light =
                            seekParams.progress
                        SchedulerTransformer.runIoThread()
                            .subscribe {
                                val subCurrentAdd = titleBean.homeRoomBean.sigPublisher!!.publishAddress
                                SendMessageUtil.setLightness(subCurrentAdd, seekParams.progress, false)
                            }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            // Runs on release with no fromUser check, and sends the slider's final progress with
            // true.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                SchedulerTransformer.runIoThread()
                    .subscribe {
                        val subCurrentAdd = titleBean.homeRoomBean.sigPublisher!!.publishAddress
                        SendMessageUtil.setLightness(subCurrentAdd, seekBar.progress, true)
                    }
            }

        })


        // Works like the lightness slider, except that children always get the raw cct and there
        // is no logarithmic conversion.
        isb_room_device_title_cct.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    getAdapter()!!.data[helper.layoutPosition].apply {
                        (this as ExpandRoomDeviceTitleN).titleBean.homeRoomBean.apply {
                            open = true
                            cct = seekParams.progress
                            //只有手动才会触发这里的滚动
                            if (isb_room_device_title_light.progress != light)
                                isb_room_device_title_light.setProgress(light.toFloat())
                            icb_room_device_title_open.isChecked = true
                            baseNode.childNode!!.forEach {
                                val childNode = it as RoomDeviceChildN
                                if (childNode.selectCode == 1) {
                                    childNode.lightElement.cct = seekParams.progress
                                    childNode.lightElement.onOff = 1
                                }
                            }
                            //刷新该组下的子项
                            getAdapter()!!.notifyItemRangeChanged(
                                helper.layoutPosition + 1,
                                baseNode.childNode!!.size
                            )
                        }
                    }

                }
            }

            // Unlike the lightness handler, this one does not write cct into the room bean,
            // because onSeeking already stores it. It only sends the value with false.
            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    //更新逻辑处理
                    SchedulerTransformer.runIoThread()
                        .subscribe {
                            val subCurrentAdd = titleBean.homeRoomBean.sigPublisher!!.publishAddress
                            SendMessageUtil.setCct(subCurrentAdd, seekParams.progress, false)
                        }
                }
            }


            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            // Sends the colour temperature shown on release with true, which ends the series of
            // interval sends.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                SchedulerTransformer.runIoThread()
                    .subscribe {
                        //最后一次colorCCT
                        val subCurrentAdd = titleBean.homeRoomBean.sigPublisher!!.publishAddress
                        SendMessageUtil.setCct(subCurrentAdd, seekBar.progress, true)
                    }
            }

        })


    }

    /**
     * Taps on the header row itself take no action in this provider.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
    }

}
