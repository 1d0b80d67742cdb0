/*
 * Binds one device node of the mesh device list into a row and runs the actions offered from that
 * row. convert reads the node's SigNode plus rows from MeshNetworkDb (light, emergency, ocean lux
 * and motion sensor elements) to build the description, its colour, the status icons and the
 * identify button. The more-menu sets deleteNode and sends a reset; resetDevice then either
 * deletes the node or offers a forced delete, and deleteNode also unbinds gateway nodes over HTTP.
 * Renames go through showChangeNameDialog and changeName. The context is cast to BaseActivity or
 * MainActivity in several places, so the provider only works inside MainActivity.
 */
package com.lanlelix.sig.device

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.bean.SVSimpleJsonBean
import com.lanlelix.sig.bean.event.BridgeDeviceEvent
import com.lanlelix.sig.bean.http.GatewayListBean
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.device.changeroom.DeviceChangeRoomActivity
import com.lanlelix.sig.device.scan.ScanActivity
import com.lanlelix.sig.dialog.EditTextDialog
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.AnimationUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Node provider for view type 1 whose dialogs, pending-delete node and blink animators are shared
 * by every row it binds.
 */
class DeviceChildProvider : BaseNodeProvider(){
    //设备菜单列表
    var deviceMenuDialog:ItemsIosStyleDialog?=null
    //全局唯一的需要删除的节点
    var deleteNode:SigNode?=null
    var okCancelDialog:OkCancelDialog?=null
    /**
     * Adapter layout position whose row shows the add-complete tip; -1 matches no row.
     */
    private var showCompleteTip:Int=-1
    /**
     * Running blink animators keyed by node unicast as a string, so a rebind of the same node can
     * cancel its earlier animator.
     */
    var animationRedIconMap:MutableMap<String,Any> = LinkedHashMap()

    /**
     * BaseNodeProvider routes nodes with this item type to this provider.
     */
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_device_main
    }

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        // Throws ClassCastException if the adapter hands any other node type to this provider.
        val expandSigNodeChildN=item as ExpandSigNodeChildN
        val ivDevice=holder.getView<ImageView>(R.id.iv_device)
        GlideUtils.loadDeviceInfo(DeviceManager.getDeviceWithDeviceType(expandSigNodeChildN.sigNode.companyId,expandSigNodeChildN.sigNode.hardwareVersion,expandSigNodeChildN.sigNode.deviceType).icon,ivDevice)
        holder.setText(R.id.tv_device_main_name,expandSigNodeChildN.sigNode.name)
        // The connect icon shows only for the node whose MAC address the app reports as currently
        // connected.
        holder.setGone(R.id.iv_item_device_main_connect,!AppGlobalData.isConnectMacAddress(expandSigNodeChildN.sigNode.macAddress))
        // Counts the visible status icons; each one later takes 25dp from the description's
        // maximum width.
        var iconWidth=0
        //是否是ncs模块
        if(expandSigNodeChildN.sigNode.isNCS==1){
            iconWidth++
            holder.setGone(R.id.iv_item_device_main_ncs,false)
        }else{
            holder.setGone(R.id.iv_item_device_main_ncs,true)
        }
        //是否支持时钟
        val isSupportTime=expandSigNodeChildN.sigNode.deviceInfo!=null&&expandSigNodeChildN.sigNode.deviceInfo.clockType==1
        holder.setGone(R.id.iv_item_device_main_time,!isSupportTime)
        if(isSupportTime){
            iconWidth++
        }
        //Enoean
        var isEnOcean=false
        // The EnOcean icon shows if any of the four MAC parts is non-zero.
        isEnOcean=(expandSigNodeChildN.sigNode.enOceanMac0 or expandSigNodeChildN.sigNode.enOceanMac1 or expandSigNodeChildN.sigNode.enOceanMac2 or expandSigNodeChildN.sigNode.enOceanMac3)!=0L
        holder.setGone(R.id.iv_item_device_main_en_ocean,!isEnOcean)
        if(isEnOcean){
            iconWidth++
        }
        val tvDes=holder.getView<TextView>(R.id.tv_device_main_des)
        // Default description is product version plus device type name; the emergency, NCS and
        // driver branches below may replace it or add to it.
        var deviceDes = expandSigNodeChildN.sigNode.productVersion.toString()+ " " +
                DeviceManager.getDeviceWithDeviceType(expandSigNodeChildN.sigNode.companyId, expandSigNodeChildN.sigNode.hardwareVersion, expandSigNodeChildN.sigNode.deviceType).deviceName +
                " "

        // Once a D4i fault or NCS fault is flagged, the later checks in this branch are skipped.
        var isHasD4iEmergency=false
        //设备识别是否可用
        var isIdentifyEnable=true


        // Colours and the red icon are reset on every bind because holders are recycled and may
        // still carry a previous row's red state.
        holder.setTextColor(R.id.tv_device_main_name,ContextCompat.getColor(context, R.color.black))
        tvDes.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
        holder.setTextColor(R.id.tv_device_main_edit_time,ContextCompat.getColor(context, R.color.textColorPrimary))

        val ivRedIcon=holder.getView<View>(R.id.v_red_icon)
        ivRedIcon.visibility= View.INVISIBLE
        (ivRedIcon.getTag(R.id.v_red_icon) as? ValueAnimator)?.cancel()
        ivRedIcon.alpha=1f
        // Nodes without either kind of emergency info are checked for D4i faults, NCS faults and
        // driver errors; emergency nodes take the else branch.
        if(expandSigNodeChildN.sigNode.deviceInfo.emergencyInfo==null&&expandSigNodeChildN.sigNode.deviceInfo.daliEmergencyInfo==null) {
            if(DeviceManager.isSigNodeHasD4i(expandSigNodeChildN.sigNode)){
                if(DeviceManager.hasD4iFaultDataBySigNode(expandSigNodeChildN.sigNode)){
                    holder.setTextColor(R.id.tv_device_main_name,ContextCompat.getColor(context, R.color.pale_red))
                    tvDes.setTextColor(ContextCompat.getColor(context, R.color.pale_red))
                    holder.setTextColor(R.id.tv_device_main_edit_time,ContextCompat.getColor(context, R.color.pale_red))
                    isHasD4iEmergency=true
                }
            }

            // NCS health fault: the description uses deviceInfo's name plus the emergency status
            // name for ncsHealthFaultStatus, and the row turns red.
            if(!isHasD4iEmergency&&expandSigNodeChildN.sigNode.isNCS==1&&expandSigNodeChildN.sigNode.ncsHealthFaultStatus>0){
                deviceDes= expandSigNodeChildN.sigNode.productVersion.toString()+ " " + expandSigNodeChildN.sigNode.deviceInfo.deviceName +
                        " (" + DbDataUtil.getEmergencyStatusName(expandSigNodeChildN.sigNode,expandSigNodeChildN.sigNode.ncsHealthFaultStatus) + ") "
                holder.setTextColor(R.id.tv_device_main_name,ContextCompat.getColor(context, R.color.pale_red))
                tvDes.setTextColor(ContextCompat.getColor(context, R.color.pale_red))
                holder.setTextColor(R.id.tv_device_main_edit_time,ContextCompat.getColor(context, R.color.pale_red))
                isHasD4iEmergency=true
            }

            if(!isHasD4iEmergency){
                val lightList= MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(expandSigNodeChildN.sigNode.nid, expandSigNodeChildN.sigNode.unicast)
                if(!ObjectUtils.isEmpty(lightList)){
                    // return@run leaves the forEach at the first light element whose driver does
                    // not support light, so the driver-error suffix is added only once.
                    run {
                        lightList.forEach {
                            //疑似驱动异常
                            if (!it.isDriverSupportLight) {
                                deviceDes+="(${context.getString(R.string.HY_DriverError)})"
                                holder.setTextColor(R.id.tv_device_main_name,ContextCompat.getColor(context, R.color.pale_red))
                                tvDes.setTextColor(ContextCompat.getColor(context, R.color.pale_red))
                                holder.setTextColor(R.id.tv_device_main_edit_time,ContextCompat.getColor(context, R.color.pale_red))
                                return@run
                            }
                        }
                    }
                }
            }
        }else{
            //取消之前的闪烁动画
            val animator=animationRedIconMap.get(expandSigNodeChildN.sigNode.unicast.toString())
            if(animator!=null){
                (animator as ValueAnimator).cancel()
                animationRedIconMap.remove(expandSigNodeChildN.sigNode.unicast.toString())
            }
            val emergencyElement=MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(expandSigNodeChildN.sigNode.nid,expandSigNodeChildN.sigNode.unicast)
            emergencyElement?.let {
                // A non-zero emergency status wins over a non-zero mode; only the status case
                // shows and blinks the red icon.
                if(it.currentEmergencyStatus!=0){
                    deviceDes= expandSigNodeChildN.sigNode.productVersion.toString()+ " " +
                            DbDataUtil.getEmergencyStatusName(expandSigNodeChildN.sigNode,it.currentEmergencyStatus) + " "
                    holder.setTextColor(R.id.tv_device_main_name,ContextCompat.getColor(context, R.color.pale_red))
                    tvDes.setTextColor(ContextCompat.getColor(context, R.color.pale_red))
                    holder.setTextColor(R.id.tv_device_main_edit_time,ContextCompat.getColor(context, R.color.pale_red))
                    ivRedIcon!!.visibility=View.VISIBLE
                    //闪烁动画
                    val animator=ValueAnimator.ofFloat(0f,1f)
                    animator.duration=400L
                    animator.repeatMode=ValueAnimator.REVERSE
                    animator.repeatCount=ValueAnimator.INFINITE
                    animator.addUpdateListener { animation ->
                        val value=animation.animatedValue as Float
                        ivRedIcon.alpha=value
                    }
                    animator.start()
                    ivRedIcon.setTag(R.id.v_red_icon,animator)
                    animationRedIconMap.put(expandSigNodeChildN.sigNode.unicast.toString(),animator)
                }else if(it.currentMode!=0){
                    deviceDes= expandSigNodeChildN.sigNode.productVersion.toString()+ " " +
                            DbDataUtil.getEmergencyModeName(it.currentMode) + " "
                    holder.setTextColor(R.id.tv_device_main_name,ContextCompat.getColor(context, R.color.pale_red))
                    tvDes.setTextColor(ContextCompat.getColor(context, R.color.pale_red))
                    holder.setTextColor(R.id.tv_device_main_edit_time,ContextCompat.getColor(context, R.color.pale_red))
                }

                // Appends the driver type name when it is not empty. The name depends on whether
                // the node has a DALI address.
                var driverTypeDes=DbDataUtil.getEmergencyDriverTypeName(it.driverType,DeviceManager.isSigNodeHasDaliAddress(expandSigNodeChildN.sigNode))
                if(!TextUtils.isEmpty(driverTypeDes)){
                    deviceDes += ("+ (${driverTypeDes})")
                }

                // Driver type 99 rebuilds the whole description with the device type name and the
                // driver suffix, turns the row red and disables the identify button.
                if(it.driverType==99){
                    deviceDes= expandSigNodeChildN.sigNode.productVersion.toString()+ " " +
                            DeviceManager.getDeviceWithDeviceType(expandSigNodeChildN.sigNode.companyId, expandSigNodeChildN.sigNode.hardwareVersion, expandSigNodeChildN.sigNode.deviceType).deviceName +
                            "+ (${driverTypeDes})"
                    holder.setTextColor(R.id.tv_device_main_name,ContextCompat.getColor(context, R.color.pale_red))
                    tvDes.setTextColor(ContextCompat.getColor(context, R.color.pale_red))
                    holder.setTextColor(R.id.tv_device_main_edit_time,ContextCompat.getColor(context, R.color.pale_red))
                    isIdentifyEnable=false
                }
            }
        }

        //海洋光
        val seaOceanLuxList=MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNidAndUnicast(expandSigNodeChildN.sigNode.nid,expandSigNodeChildN.sigNode.unicast)
        // A matching ocean lux row adds one icon; privateKey chooses which of the two images it
        // uses.
        if(seaOceanLuxList!=null){
            iconWidth++
            holder.setGone(R.id.iv_item_device_main_en_ocean_lux,false)
            if(seaOceanLuxList!!.privateKey.equals("00000000000000000000000000000000")){
                holder.setImageResource(R.id.iv_item_device_main_en_ocean_lux,R.mipmap.hbml01)
            }else{
                holder.setImageResource(R.id.iv_item_device_main_en_ocean_lux,R.mipmap.ocean_lux)
            }
        }else{
            holder.setGone(R.id.iv_item_device_main_en_ocean_lux,true)
        }

        //简易版是否是节律模式
        if(AppGlobalData.getSimpleVersion()){
            val deviceTypeInfo = DeviceManager.getDeviceWithDeviceType(expandSigNodeChildN.sigNode)
            var isRhthmNode=expandSigNodeChildN.sigNode.isSimpleVersionScene
            if(!ObjectUtils.isEmpty(deviceTypeInfo.lightInfoList) && isRhthmNode){
                // Defaults to 1; the first light element whose simpleJson parses to a bean
                // supplies sceneType. For example, sceneType 4 shows the daylight icon and appends
                // e.g. "300Lux ". Values 1, 7 or anything unlisted show no scene icon.
                var isSimpleRhthm=1
                val lightElementList=  MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(expandSigNodeChildN.sigNode.nid,expandSigNodeChildN.sigNode.unicast)
                var simpleVersionBean:SVSimpleJsonBean?=null
                run {
                    lightElementList.forEach {
                        simpleVersionBean = GsonUtils.fromJson(it.simpleJson,SVSimpleJsonBean::class.java)
                        simpleVersionBean?.let {
                            isSimpleRhthm= it.sceneType
                            return@run
                        }
                    }
                }
                holder.setGone(R.id.iv_item_device_main_scene_type,true)
                when(isSimpleRhthm){
                    1->{ }
                    2->{
                        holder.setGone(R.id.iv_item_device_main_scene_type,false)
                        holder.setImageResource(R.id.iv_item_device_main_scene_type,R.mipmap.trilevel)
                        iconWidth++
                    }
                    3,4->{
                        holder.setGone(R.id.iv_item_device_main_scene_type,false)
                        holder.setImageResource(R.id.iv_item_device_main_scene_type,R.mipmap.daylight)
                        if(isSimpleRhthm==4){
                            simpleVersionBean?.let {
                                deviceDes = "${deviceDes}${it.lux}Lux "
                            }
                        }
                        iconWidth++
                    }
                    5,6,8,9->{
                        holder.setGone(R.id.iv_item_device_main_scene_type,false)
                        holder.setImageResource(R.id.iv_item_device_main_scene_type,R.mipmap.rhythm)
                        iconWidth++
                    }
                }
            }else{
                holder.setGone(R.id.iv_item_device_main_scene_type,true)
            }
        }else{
            holder.setGone(R.id.iv_item_device_main_scene_type,true)
        }

        //人体传感器
        holder.setGone(R.id.iv_item_device_main_motion_sensor,true)
        val motionSensorElement=MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndMainUnicast(expandSigNodeChildN.sigNode.nid,expandSigNodeChildN.sigNode.unicast)
        motionSensorElement?.also {
            // With both HF and PIR types at 0 the not-motion-sensor icon shows; otherwise
            // activeType 0 shows the closed icon.
            if(it.hfType==0&&it.pirType==0){
                iconWidth++
                holder.setGone(R.id.iv_item_device_main_motion_sensor,false)
                holder.setImageResource(R.id.iv_item_device_main_motion_sensor,R.mipmap.icon_not_motion_sensor)
            }else{
                if(it.activeType==0){
                    iconWidth++
                    holder.setGone(R.id.iv_item_device_main_motion_sensor,false)
                    holder.setImageResource(R.id.iv_item_device_main_motion_sensor,R.mipmap.icon_close_motion_sensor)
                }
            }
        }

        if(iconWidth!=0){
            // The container width is measured once after layout and cached on the node, so later
            // binds apply it at once. Example: width 1000 px, 25dp = 75 px at density 3, two icons
            // give a max width of 1000 - 150 = 850.
            if(expandSigNodeChildN.desMaxWidth!!>0){
                tvDes.maxWidth=expandSigNodeChildN.desMaxWidth!! - ConvertUtils.dp2px(25f) * iconWidth
            }else{
                val llDes=holder.getView<LinearLayout>(R.id.ll_device_main_des)
                // On the first bind the container has not been measured yet, so the width is read
                // in a posted runnable once layout has run.
                llDes.post{
                    val maxDesWidth = llDes.width - ConvertUtils.dp2px(25f) * iconWidth // 减去每个图标所占的宽度
                    expandSigNodeChildN.desMaxWidth=llDes.width
                    tvDes.maxWidth=maxDesWidth
                }
            }
        }else{
            // No icons means the description may take the full width again, undoing a limit a
            // recycled holder may still carry.
            tvDes.maxWidth=Int.MAX_VALUE
        }
        tvDes.text=deviceDes
        if(!ObjectUtils.isEmpty(expandSigNodeChildN.sigNode.editTime)&&expandSigNodeChildN.sigNode.editTime>0L){
            // editTime is stored in seconds, so it is multiplied by 1000 for the millisecond API.
            val date= TimeUtils.millis2Date(expandSigNodeChildN.sigNode.editTime*1000)
            holder.setGone(R.id.tv_device_main_edit_time,false)
            holder.setText(R.id.tv_device_main_edit_time, "${context.getString(R.string.HY_EditTime)}：${TimeUtils.date2String(date,"yyyy-MM-dd HH:mm:ss")}")
        }else{
            holder.setGone(R.id.tv_device_main_edit_time,true)
        }
        //设备识别
        val flScanDevIdentify=holder.getView<FrameLayout>(R.id.fl_scan_dev_identify)
        val deviceType=expandSigNodeChildN.sigNode.deviceInfo
        // && binds tighter than ||: the button is hidden for non-gateway nodes without light info,
        // and for gateway nodes that are not BMS gateways.
        if (!DeviceManager.isGateway2Node(deviceType) && ObjectUtils.isEmpty(expandSigNodeChildN.sigNode.deviceInfo.lightInfoList)||
            (DeviceManager.isGateway2Node(expandSigNodeChildN.sigNode.deviceInfo))&&(!DeviceManager.isBMSGateway2Node(expandSigNodeChildN.sigNode.deviceInfo))) {
            flScanDevIdentify.visibility=View.GONE
        }else if(DeviceManager.isTimeCheck(expandSigNodeChildN.sigNode.deviceInfo)||!isIdentifyEnable){
            flScanDevIdentify.visibility=View.GONE
        } else{
            flScanDevIdentify.visibility=View.VISIBLE
            flScanDevIdentify.setOnClickListener {
                //紧急管理设置,改成显示改名
                if(expandSigNodeChildN.sigNode.deviceInfo.emergencyInfo==null&&expandSigNodeChildN.sigNode.deviceInfo.daliEmergencyInfo==null){
                    (context as BaseActivity<*>).startSendTimeOut()
                    SendMessageUtil.sendIdentify(expandSigNodeChildN.sigNode.unicast)
                }else{
                    showChangeNameDialog(expandSigNodeChildN.sigNode)
                }
            }
        }

        //扫描列表弹出菜单/更多🔰
        val ivScanDevMore=holder.getView<ImageView>(R.id.iv_scan_dev_more)
        // Builds the node's action menu on each tap. Actions are refused without device-management
        // permission or without the LBS permission flag.
        ivScanDevMore.setOnClickListener {
            //控制节点管理相关权限
            val chooseNetworkN=AppGlobalData.getCurrentSigNetwork()!!
            if(chooseNetworkN.manageDeviceEnable!=1||!AppGlobalData.isLbsPermission){
                ToastUtils.showShort(context.getString(R.string.HY_NotPermission))
                return@setOnClickListener
            }
            // Clears any add-complete tip before the menu opens.
            setShowCompleteTip(-1)
            if(deviceMenuDialog==null){
                deviceMenuDialog=ItemsIosStyleDialog(context as Activity)
            }
            (context as MainActivity).mDeviceFragment!!.selectNode=expandSigNodeChildN.sigNode
            val deviceMenuList :MutableList<String> = mutableListOf(context.getString(R.string.HY_ChangeName),
                    context.getString(R.string.HY_ChangeRoom), context.getString(R.string.HY_BridgeThisDevice), context.getString(R.string.HY_ResetDevice))

            //网关节点不支持更换设备
            if(!DeviceManager.isGateway2Node(expandSigNodeChildN.sigNode.deviceInfo)){
                deviceMenuList.add(0,context.getString(R.string.HY_ReplaceNode))
            }
            // Clear data is added for product versions at or above KMinVersionForClearData: at
            // index 1 when the version is at most 40, otherwise at the top.
            if(KMinVersion.checkProductVersion(expandSigNodeChildN.sigNode.productVersion,">=",KMinVersion.KMinVersionForClearData,expandSigNodeChildN.sigNode)){
                val index=if(KMinVersion.checkProductVersion(expandSigNodeChildN.sigNode.productVersion,"<=", 40,expandSigNodeChildN.sigNode)) 1 else 0
                deviceMenuList.add(index,context.getString(R.string.HY_ClearData))
            }

            // Items are matched by their localized labels, not by position, so every label in the
            // list must be distinct.
            deviceMenuDialog!!.setTitle(expandSigNodeChildN.sigNode.name).setItems(deviceMenuList).setOnItemClickListener { position, str ->
                val activity=context as MainActivity
                if(str==context.getString(R.string.HY_ChangeName)){
                    showChangeNameDialog(expandSigNodeChildN.sigNode)
                }else if(str==context.getString(R.string.HY_ChangeRoom)){
                    val intent=Intent(context, DeviceChangeRoomActivity::class.java)
                    intent.putExtra("selectNode",expandSigNodeChildN.sigNode as Parcelable)
                    context.startActivity(intent)
                }else if(str==context.getString(R.string.HY_ReplaceNode)){
                    val intent=Intent(context, ScanActivity::class.java)
                    intent.putExtra("replaceSigNode",expandSigNodeChildN.sigNode as Parcelable)
                    context.startActivity(intent)
                }else if(str==context.getString(R.string.HY_BridgeThisDevice)){
                    RxBus.send(BridgeDeviceEvent(expandSigNodeChildN.sigNode))
                }else if(str==context.getString(R.string.HY_ResetDevice)){
                    //判断是否是局域网模式
                    if (MqttAndroidManager.isSubscribed() && !BleGattManager.isConnectedDevice()){
                        ToastUtils.showShort(context.getString(R.string.HY_GatwayNotRemoveDeviceInfo))
                    }else{
                        OkCancelDialog(activity, context.getString(R.string.HY_ResetConfirm),expandSigNodeChildN.sigNode.name,
                                context.getString(R.string.HY_ResetDevice), context.getString(R.string.HY_Cancel)).setOkOnClickListener { view ->
                            deleteNode=expandSigNodeChildN.sigNode
                            (context as BaseActivity<*>).startOrAnewTimeOut(BaseActivity.SEND_OUT_TIME+3000L,true,null,context.getString(R.string.HY_Deleting)){
                                if(deleteNode!=null){
                                    resetDevice(false)
                                }
                            }
                            // The reset command goes out after the timeout is armed, so a reply
                            // cannot arrive before the timeout exists.
                            SendMessageUtil.resetNode(expandSigNodeChildN.sigNode.unicast)
                        }.show()
                    }
                }else if(str==context.getString(R.string.HY_ClearData)){
                    //判断是否是局域网模式
                    if (MqttAndroidManager.isSubscribed() && !BleGattManager.isConnectedDevice()){
                        ToastUtils.showShort(context.getString(R.string.HY_CannotRemoteSet))
                    }else{
                        OkCancelDialog(activity,activity.getString(R.string.HY_ClearDataInfo),expandSigNodeChildN.sigNode.name,
                                activity.getString(R.string.HY_ClearData),activity.getString(R.string.HY_Cancel)).setOkOnClickListener {
                            // Clearing the data is handed to the device fragment once the user
                            // confirms.
                            activity.mDeviceFragment?.setDeviceClearData(expandSigNodeChildN.sigNode)
                        }.show()
                    }

                }
            }
            deviceMenuDialog!!.show()
        }

        //动画
        if(holder.layoutPosition==showCompleteTip){
            holder.setGone(R.id.tcbtvll_item_device_add_device_complete,false)
            AnimationUtil.tipBounce(holder.getView(R.id.tcbtvll_item_device_add_device_complete))
        }else{
            holder.setGone(R.id.tcbtvll_item_device_add_device_complete,true)
        }
    }

    /**
     * Opens the rename dialog. For nodes with emergency info it also offers start and stop of a
     * manual emergency test, and loads the emergency element those commands address.
     */
    fun showChangeNameDialog(node:SigNode){
        var showStr= context.getString(R.string.HY_ChangeName)
        var hasEmergencyIdentify=false
        var emergencyElement:EmergencyElement?=null
        //是否带有紧急照明的标识
        if(node.deviceInfo.daliEmergencyInfo!=null||node.deviceInfo.emergencyInfo!=null) {
            showStr="${context.getString(R.string.HY_Identify)}/${context.getString(R.string.HY_ChangeName)}"+"\n\n"+
                    context.getString(R.string.HY_EmergencyIdentifyInfo)
            hasEmergencyIdentify=true
            emergencyElement=MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(node.nid,node.unicast)
        }
        // Gateway nodes that are not BMS gateways pass -1 as the unicast to the dialog instead of
        // their own address.
        val unicast=if(DeviceManager.isGateway2Node(node.unicast)&&!DeviceManager.isBMSGateway2Node(node.deviceInfo)) -1 else node.unicast
        EditTextDialog(context as Activity,node.name,showStr,unicast,0,0,
            "","",null,
            if(hasEmergencyIdentify) 1 else 0,
            null).setOkOnClickListener{nameStr,remarkStr ->
                changeName(node,nameStr)
        }.setDaliEmergencyIdentifyListener(object:EditTextDialog.OnDaliEmergencyIdentityListener{
            override fun onStartMonthClick(){
                //发送紧急方案命令
                (context as BaseActivity<*>).startOrAnewTimeOut(8000L,true,null,
                        context.getString(R.string.HY_EmergencyManualMonthCheck),null)
                if(node.deviceInfo.daliEmergencyInfo!=null){
                    // Requires an emergency element row for this node; the !! throws if none was
                    // found. DALI and non-DALI nodes get different payloads.
                    SendMessageUtil.setEmergenciesOpenCode(emergencyElement!!.unicast,SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,byteArrayOf(5))
                }else{
                    SendMessageUtil.setEmergenciesOpenCode(emergencyElement!!.unicast,SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,byteArrayOf(0x05,0x0C,0x00))
                }
            }

            override fun onStopMonthClick() {
                (context as BaseActivity<*>).startOrAnewTimeOut(8000L,true,null,
                        context.getString(R.string.HY_EmergencyTerminatedTest),null)
                //发送紧急方案命令
                if(node.deviceInfo.daliEmergencyInfo!=null){
                    // DALI nodes first get the EMERGENCY_DALI_87 command; every node then gets the
                    // mode setting with payload 0x00.
                    SendMessageUtil.setEmergenciesOpenCode(emergencyElement!!.unicast,SendMessageUtil.EMERGENCY_DALI_87,null)
                }

                SendMessageUtil.setEmergenciesOpenCode(emergencyElement!!.unicast,SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,byteArrayOf(0x00))
            }
        }).show()
    }


    /**
     * Ignores empty names and unchanged names. The name is set on the node in memory before the
     * request is sent.
     */
    fun changeName(selectNode:SigNode,name:String){
        if (TextUtils.isEmpty(name)){
            return
        }

        if (selectNode!!.name != name) {
            selectNode.name=name
            HttpCall.service.setNodeName(HttpConfig.getBaseParamSign(
                    mutableMapOf("uid" to AppGlobalData.getSigUser()!!.uid,
                            "nid" to selectNode.nid,
                            "unicast" to selectNode.unicast,
                            "name" to selectNode.name)
            )).compose(NetTransformer.transformer()).compose(DialogTransformer(context as Activity)).subscribe(object :
                    HttpObserver<ResponseCodeMsg>() {
                // Success and failure both write the name to the database and refresh the list, so
                // the local rename stays whatever the server answers.
                override fun success(result: ResponseCodeMsg) {
                    DbDataUtil.changeNameDb(selectNode)
                    getAdapter()!!.notifyDataSetChanged()
                }
                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    DbDataUtil.changeNameDb(selectNode)
                    getAdapter()!!.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Called with the reset outcome. Success deletes the node and clears deleteNode; failure keeps
     * deleteNode and shows the force-delete dialog. That dialog is created once and reused, and
     * its OK button deletes whatever deleteNode holds at that time.
     */
    fun resetDevice(isSuccess:Boolean){
        deviceMenuDialog?.dismiss()
        if(isSuccess){
            deleteNode()
            deleteNode=null
        }else{//提示强制删除
            if(okCancelDialog==null){
                okCancelDialog=OkCancelDialog(context as Activity, context.getString(R.string.HY_DeleteForceInfo),
                        "${context.getString(R.string.HY_ResetFail)}\n${context.getString(R.string.HY_DeleteForce)}?",
                        context.getString(R.string.HY_DeleteForce), context.getString(R.string.HY_Cancel))
                okCancelDialog!!.setOkOnClickListener { view ->
                    deleteNode()
                }
            }
            okCancelDialog!!.show()
        }
    }

    @SuppressLint("CheckResult")
    fun deleteNode(){
        if(deleteNode==null){
            LogUtil.e("deleteNode==null")
            return
        }
        (context as MainActivity).initSendDialog(context.getString(R.string.HY_Deleting))
        (context as MainActivity).sendDialog?.show()
        if(DeviceManager.isGateway2Node(deleteNode!!.deviceInfo)){//取消绑定
            val macAddress=deleteNode!!.macAddress
            // Without an MQTT subscription the gateway is unbound at once. Otherwise the gateway
            // list is fetched first, so the MQTT link can be dropped if it runs through this
            // gateway.
            if(!MqttAndroidManager.isSubscribed()){
                unbindNetworkByGateway2(macAddress)
            }else{//如果是在局域网里,先退出局域网;再解绑
                HttpCall.service.gatewayList(HttpConfig.getBaseParamSign(mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid
                ))).compose(NetTransformer.transformer()).subscribe(object :HttpObserver<GatewayListBean>(){
                    override fun success(result: GatewayListBean) {
                        result.data.gatewayDevices.forEach {
                            if(it.mac== macAddress){
                                if(it.isCurrentConnectedGateway()){
                                    MqttAndroidManager.disconnect { }
                                }
                                unbindNetworkByGateway2(macAddress)
                                // Leaves success() at the first gateway with a matching MAC. If no
                                // gateway matches, nothing is unbound.
                                return
                            }
                        }
                    }
                })
            }
        }
        // The toast and successReceive(true) run in the callback passed to DbDataUtil.deleteNode.
        DbDataUtil.deleteNode(deleteNode!!){
            ToastUtils.showLong(context.getString(R.string.HY_Success))
            (context as MainActivity).successReceive(true)
        }
    }
    @SuppressLint("CheckResult")
    private fun unbindNetworkByGateway2(macAddress:String) {
        // Sends the unbind request and subscribes without handlers, so its result and any error
        // are ignored.
        HttpCall.service.gateway2UnbindNetwork(HttpConfig.getBaseParamSign(mutableMapOf(
                "uid" to AppGlobalData.getSigUser()!!.uid,
                "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                "gatewayMac" to macAddress
        ))).compose(NetTransformer.transformer()).subscribe()
    }

    //动画
    fun setShowCompleteTip(showCompleteTip:Int){
        if(this.showCompleteTip==showCompleteTip) return
        this.showCompleteTip=showCompleteTip
        getAdapter()!!.notifyDataSetChanged()
    }
}
