/*
 * Binds one emergency-device row: it shows the icon and name, then reads the device's emergency
 * record from the mesh database to build a status line and choose its colour. While an emergency
 * status is active, a red marker blinks. Each blink animator is stored both as a tag on the marker
 * view and in a map keyed by unicast, so a later bind of the same device or the same view cancels
 * the old one before starting another. The row background shows whether the bound element supports
 * emergency.
 */
package com.lanlelix.sig.device.simpleemergency.click

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.devicelist.RoomEmergencyChildN
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.GlideUtils
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class ClickEmergencyChildProvider : BaseNodeProvider() {
    /**
     * Holds the running blink animators keyed by the node's unicast as a string. An entry is
     * cancelled and removed when that node is rebound with emergency info, and added when a new
     * blink starts.
     */
    var animationRedIconMap: MutableMap<String, Any> = mutableMapOf()

    /**
     * Specifies the layout file in each transaction
     */
    override val layoutId: Int get() = R.layout.item_emergency_list

    /**
     * The unique viewType of this provider， it must be provided.
     */
    override val itemViewType: Int get() {
        // This must stay equal to the value ClickEmergencyAdapter.getItemType returns for
        // RoomEmergencyChildN, or these rows will not reach this provider.
        return 1
    }

    /**
     * A row's blink pauses while the row is off the window (scrolled away, or the screen closed)
     * and goes on when it comes back.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The listener is added once per holder, but it reads the tag at each event, so it acts on
        // whatever animator the latest bind stored. If there is no tag, nothing happens.
        viewHolder.getView<View>(R.id.v_red_icon).addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { (v.getTag(R.id.v_red_icon) as? ValueAnimator)?.resume() }
            override fun onViewDetachedFromWindow(v: View) { (v.getTag(R.id.v_red_icon) as? ValueAnimator)?.pause() }
        })
    }

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        val entity = baseNode as RoomEmergencyChildN
        // A row without a sigNode throws here; every lookup below assumes a node.
        val sigNode = entity.sigNode!!
        val llDeviceMainItem = helper.getView<LinearLayout>(R.id.ll_device_main_item)
        val imgLocalIcon = helper.getView<ImageView>(R.id.iv_item_emergency_device_icon)
        val tvEmergencyName = helper.getView<TextView>(R.id.tv_item_emergency_name)
        val tvEmergencyDes = helper.getView<TextView>(R.id.tv_item_emergency_des)
        val vRedIcon = helper.getView<View>(R.id.v_red_icon)
        GlideUtils.loadDeviceInfo(entity.sigNode!!.deviceInfo.icon, imgLocalIcon)
        tvEmergencyName.text = entity.sigNode!!.name

        // Holders are reused, so the default state is set first: the marker is hidden, any blink
        // left by the view's previous row is cancelled and the text colour is reset.
        var des = ""
        vRedIcon.visibility = View.GONE
        (vRedIcon.getTag(R.id.v_red_icon) as? ValueAnimator)?.cancel()
        tvEmergencyDes.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
        // Only devices with single-channel or DALI emergency info get a status line; for all
        // others des stays empty and the text is hidden below.
        if (sigNode.deviceInfo.emergencyInfo != null || sigNode.deviceInfo.daliEmergencyInfo != null) {
            // This cancels the animator last started for this device, which may be running on a
            // different recycled view than the one being bound now.
            if (animationRedIconMap[entity.sigNode!!.unicast.toString()] != null) {
                val valueAnimator =
                    animationRedIconMap[entity.sigNode!!.unicast.toString()] as ValueAnimator
                valueAnimator.cancel()
                animationRedIconMap.remove(entity.sigNode!!.unicast.toString())
            }

            // If no element is found for this network and main unicast, no status, mode or driver
            // text is added.
            val emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(sigNode.nid,sigNode.unicast)
            if (emergencyElement != null) {
                // A non-zero status wins over the mode. Status gives the status name in red plus
                // the blinking marker. Otherwise a non-zero mode gives the product version and
                // mode name in red. With both at zero, only the driver type name is shown.
                if (emergencyElement.currentEmergencyStatus != 0) {
                    des += DbDataUtil.getEmergencyStatusName(sigNode, emergencyElement.currentEmergencyStatus)
                    des += " "
                    tvEmergencyDes.setTextColor(ContextCompat.getColor(context, R.color.pale_red))
                    vRedIcon.visibility = View.VISIBLE
                    // Alpha runs from 0 to 1 over 400 ms, then back, and repeats forever, so one
                    // full pulse takes 800 ms.
                    val heightAnimator = ValueAnimator.ofFloat(0f, 1f)
                    heightAnimator.duration = 400L
                    heightAnimator.repeatMode = ValueAnimator.REVERSE
                    heightAnimator.repeatCount = ValueAnimator.INFINITE
                    heightAnimator.addUpdateListener { animation: ValueAnimator ->
                        val animatedValue = animation.animatedValue
                        vRedIcon.alpha = animatedValue as Float
                    }
                    heightAnimator.start()
                    // The tag lets the attach listener pause and resume this animator; the map
                    // entry lets a rebind of the same device cancel it.
                    vRedIcon.setTag(R.id.v_red_icon, heightAnimator)
                    animationRedIconMap[sigNode.unicast.toString()] = heightAnimator
                } else if (emergencyElement.currentMode != 0) {
                    des += "${sigNode.productVersion} "
                    des += DbDataUtil.getEmergencyModeName(emergencyElement.currentMode)
                    des += " "
                    tvEmergencyDes.setTextColor(ContextCompat.getColor(context, R.color.pale_red))
                }
                // The driver type name is appended after any status or mode text, for example
                // "<status name> <driver name>".
                val driverTypeName = DbDataUtil.getEmergencyDriverTypeName(emergencyElement.driverType, false)
                if (!TextUtils.isEmpty(driverTypeName)) {
                    des += driverTypeName
                }

                // For driver type 99, all text built so far is replaced by the version, the device
                // name from DeviceManager and the driver name in "+ (…)". The blink started above
                // is kept.
                if (emergencyElement.driverType == 99) {
                    des = "${sigNode.productVersion} "
                    des += DeviceManager.getDeviceWithDeviceType(sigNode.companyId, sigNode.hardwareVersion, sigNode.deviceType).deviceName
                    des += "+ ($driverTypeName)"
                    tvEmergencyDes.setTextColor(ContextCompat.getColor(context, R.color.pale_red))
                }

            }
        }
        // An empty des hides the line, so rows without emergency data show only the name.
        tvEmergencyDes.visibility = if (TextUtils.isEmpty(des)) View.GONE else View.VISIBLE
        tvEmergencyDes.text = des

        // This reads the element carried by the node, not the record queried above. Unsupported
        // rows are tinted grey, and the fragment's click handler does not open settings for them.
        if (entity.emergencyElement.isSupportEmergency) {
            llDeviceMainItem.setBackgroundResource(R.drawable.btn_ripple_white)
        } else {
            llDeviceMainItem.setBackgroundResource(R.color.gray_tint)
        }
    }

}
