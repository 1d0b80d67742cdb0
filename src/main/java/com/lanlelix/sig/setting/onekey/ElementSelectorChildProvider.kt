/*
 * Binds one child row of the element selector tree. It first resets the parts shared by every row,
 * then branches on childType. Each element branch loads the owning mesh node from MeshNetworkDb by
 * nid and mainUnicast, while device-node rows carry the SigNode directly. Each branch sets its own
 * title, subtitle, icon and background. The light and emergency branches also write
 * entity.isEnabled, so binding a row also changes whether the entity counts as selectable.
 */
package com.lanlelix.sig.setting.onekey

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.widget.ImageCheckBox

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigBpElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

class ElementSelectorChildProvider : BaseNodeProvider() {
    /**
     * Equals 1, the value ElementSelectorAdapter.getItemType returns for ExpandObjectChildN nodes.
     */
    override val itemViewType: Int
        get() = ITEM_TYPE
    override val layoutId: Int
        get() = R.layout.item_element_selector

    /**
     * Views are reused across child types, so the title colour, the subtitle visibility and the
     * checkbox state are reset first. Otherwise a red title or a shown subtitle from an earlier
     * row would carry over.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity =  item as ExpandObjectChildN
        val tv_title=helper.getView<TextView>(R.id.tv_title)
        tv_title.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
        val tv_title_des=helper.getView<TextView>(R.id.tv_title_des)
        tv_title_des.visibility=View.GONE
        val icb_element=helper.getView<ImageCheckBox>(R.id.icb_element)
        // A null isSelected is treated as unchecked.
        icb_element.isChecked=entity.isSelected ?: false
        // Only an explicit false hides the checkbox and shows the iv_element_go view, since
        // setGone with false means visible. Null or true shows the checkbox instead.
        if(entity.isShowChkBox==false){
            icb_element.visibility = View.GONE
            helper.setGone(R.id.iv_element_go, false)
        }else{
            icb_element.visibility = View.VISIBLE
            helper.setGone(R.id.iv_element_go, true)
        }

        val iv_icon=helper.getView<ImageView>(R.id.iv_icon)
        // A null icon becomes -1, so a null or non-positive icon hides the view and only a
        // positive resource id is drawn.
        if((entity.icon?:-1)>0){
            iv_icon.visibility=View.VISIBLE
            iv_icon.setImageResource(entity.icon!!)
        }else{
            iv_icon.visibility=View.GONE
        }
        val childType=entity.childType
        if(childType==ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT){
            // The element and its node must both exist. The !! operators throw a
            // NullPointerException if either is missing.
            val elementItem=entity.childObject as LightElement?
            val node=MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(elementItem!!.nid, elementItem!!.mainUnicast)
            var nodeName=node!!.name
            val hasEmergency=node!!.hasEmergency()
            val emergencyElement= MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(node.nid,node.unicast)
            // isEmergencyDimCCT is false only when the node has emergency, its emergency element
            // is found, the emergency type is DimAndCCT and driverType is 1 or 99. For example,
            // driverType 99 on such a node gives false, and the row is shown as disabled below.
            val isEmergencyDimCCT=if(hasEmergency&&emergencyElement!=null&&emergencyElement.emergencyType==
                DeviceManager.HYLightProductType_Emergency_DimAndCCT&&(emergencyElement.driverType==1||emergencyElement.driverType==99) ) {
                false
            } else{
                true
            }

            // A disabled light row gets a localized suffix on its name, a gray background and
            // isEnabled set to false.
            if(!elementItem.isDriverSupportLight ||
                !isEmergencyDimCCT
            ){
                nodeName+=" (${context.getString(R.string.HY_DaliEmergencyDriverNotLight)})"
                helper.setBackgroundColor(R.id.ll_expand_item, ContextCompat.getColor(context, R.color.gray_tint))
                entity.isEnabled=false
            }else{
                // On a DALI DimAndCCT light, an emergency element of type 2 with a driverType
                // above 5 and a non-zero currentEmergencyStatus replaces the name with that
                // status's name in red. For example, driverType 6 with a non-zero status does
                // this.
                if(elementItem.productType==DeviceManager.HYLightProductType_Dali_DimAndCCT&&
                hasEmergency&&emergencyElement!=null &&emergencyElement.emergencyType==2&&emergencyElement.driverType>5 &&emergencyElement.currentEmergencyStatus!=0 ){
                    nodeName=DbDataUtil.getEmergencyStatusName(node!!,emergencyElement.currentEmergencyStatus)
                    tv_title.setTextColor(ContextCompat.getColor(context, R.color.pale_red))
                }else if(DeviceManager.isHasD4i(node,elementItem) && elementItem.productType==
                        DeviceManager.HYLightProductType_Dali_DimAndCCT && DeviceManager.hasD4iFaultData(elementItem.unicast,1) ){
                    tv_title.setTextColor(ContextCompat.getColor(context, R.color.pale_red))
                }
                // Both isEnabled and the ripple background must be set on every enabled bind,
                // because a reused row may hold a gray, disabled state.
                entity.isEnabled=true
                helper.setBackgroundResource(R.id.ll_expand_item, R.drawable.btn_ripple_white)
            }
            tv_title.text=nodeName
            helper.setText(R.id.tv_content, "")
            helper.setGone(R.id.tv_content, true)
        }else if(childType==ExpandObjectChildN.SELECTOR_LUX_SENSOR){
            // The content line shows the control name derived from publishAddress, with the
            // self-control string passed as the second argument. An empty luxValue clears the lux
            // text so a reused row does not keep an old reading.
            val elementItem=entity.childObject as LightSensorElement?
            val node=MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(elementItem!!.nid, elementItem!!.mainUnicast)
            tv_title.text=node!!.name
            helper.setText(R.id.tv_content, DbDataUtil.getControlName(elementItem.publishAddress,context.getString(R.string.HY_MotionSensorControlSelf)) )
            helper.setTextColorRes(R.id.tv_content,R.color.theme_color)
            if(TextUtils.isEmpty(elementItem.luxValue)){
                helper.setText(R.id.tv_light_sensor_lux, "")
            }else{
                helper.setText(R.id.tv_light_sensor_lux, "${elementItem.luxValue}")
            }
        }else if(childType==ExpandObjectChildN.SELECTOR_MOTION_SENSOR){
            val elementItem=entity.childObject as MotionSensorElement?
            val node=MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(elementItem!!.nid, elementItem!!.mainUnicast)
            tv_title.text=node!!.name
            helper.setText(R.id.tv_content, DbDataUtil.getControlName(elementItem.publishAddress,context.getString(R.string.HY_MotionSensorControlSelf)) )
            helper.setTextColorRes(R.id.tv_content,R.color.theme_color)
            // An inactive sensor, with activeType 0, has its title and the "not active" subtitle
            // dimmed to 0.3. Active sensors restore both alphas to 1.
            if(elementItem.activeType==0){
                tv_title.alpha=0.3f
                tv_title_des.visibility=View.VISIBLE
                tv_title_des.text=context.getString(R.string.HY_TestMotionSensorNotActive)
                tv_title_des.alpha=0.3f
            }else{
                tv_title.alpha=1f
                tv_title_des.alpha=1f
            }
            // The icon is chosen in priority order. A sensor with neither HF nor PIR gets the
            // no-sensor icon even when inactive; otherwise an inactive sensor gets the closed
            // icon, and an active one gets the normal icon.
            if(elementItem.hfType==0 &&elementItem.pirType==0){
                iv_icon.setImageResource(R.mipmap.icon_not_motion_sensor)
            }else  if(elementItem.activeType==0){
                iv_icon.setImageResource(R.mipmap.icon_close_motion_sensor)
            }else{
                iv_icon.setImageResource(R.mipmap.main_motion_sensor)
            }

        }else if(childType==ExpandObjectChildN.SELECTOR_EMERGENCY ||childType==ExpandObjectChildN.SELECTOR_EMERGENCY_DALI  ){
            // This branch covers both emergency child types. It sets the checkbox visibility
            // itself, overriding the isShowChkBox choice made above.
            val elementItem=entity.childObject as EmergencyElement?
            val node=MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(elementItem!!.nid, elementItem!!.mainUnicast)

            // An unsupported emergency element is prefixed with a localized label, shown gray,
            // marked disabled and given no checkbox.
            if(!elementItem.isSupportEmergency){
                tv_title.text="(${context.getString(R.string.HY_DaliEmergencyDriverNot)}) ${node!!.name}"
                helper.setBackgroundColor(R.id.ll_expand_item, ContextCompat.getColor(context, R.color.gray_tint))
                entity.isEnabled=false
                icb_element.visibility = View.GONE
            }else{
                tv_title.text=node!!.name
                helper.setBackgroundResource(R.id.ll_expand_item, R.drawable.btn_ripple_white)
                entity.isEnabled=true
                icb_element.visibility = View.VISIBLE
            }

            helper.setText(R.id.tv_content, "")
            helper.setGone(R.id.tv_content, true)

        }else  if(childType==ExpandObjectChildN.SELECTOR_INDENTIFY_DEVICE_NODE ||childType==ExpandObjectChildN.SELECTOR_DEVICE_NODE
            || childType==ExpandObjectChildN.SELECTOR_LIGHT_DEVICE_NODE || childType==ExpandObjectChildN.SELECTOR_ONEKEY_SV_DEVICE_MODEL ){
            // Device-node rows carry the SigNode itself, so no database lookup is needed. The icon
            // comes from the device type found by companyId, hardwareVersion and deviceType.
            var elementItem=entity.childObject as SigNode?
            helper.setGone(R.id.v_red_icon, true)
            // The icon is forced to 35dp square for these rows.
            val params= iv_icon.layoutParams as ViewGroup.MarginLayoutParams
            params.width= ConvertUtils.dp2px(35F)
            params.height= ConvertUtils.dp2px(35F)
            iv_icon.layoutParams=params
            val deviceType=DeviceManager.getDeviceWithDeviceType(elementItem!!.deviceInfo.companyId,elementItem!!.deviceInfo.hardwareVersion,elementItem!!.deviceInfo.deviceType)

            GlideUtils.loadDeviceInfo(deviceType.icon,iv_icon)
            tv_title.text=elementItem!!.name
            tv_title_des.visibility=View.VISIBLE

            tv_title_des.text=elementItem!!.deviceInfo.deviceName
            helper.setText(R.id.tv_content, "")
            helper.setGone(R.id.tv_content, true)

            // Unlike the element branches, this branch only reads isEnabled. Only true gives the
            // ripple background; false or null gives gray.
            if(entity.isEnabled==true){
                helper.setBackgroundResource(R.id.ll_expand_item, R.drawable.btn_ripple_white)
            }else{
                helper.setBackgroundColor(R.id.ll_expand_item, ContextCompat.getColor(context, R.color.gray_tint))
            }

            // isNCS equal to 1 puts a 20dp marker at the end of the subtitle with 4dp padding.
            // setCompoundDrawables uses the drawable's own bounds, which is why setBounds is
            // called first.
            if(elementItem!!.isNCS==1){
                val drawable = ContextCompat.getDrawable(context, R.mipmap.is_new)!!
                drawable.setBounds(0, 0, ConvertUtils.dp2px(20F), ConvertUtils.dp2px(20F))
                tv_title_des.compoundDrawablePadding = ConvertUtils.dp2px(4F)
                tv_title_des.setCompoundDrawables(null, null, drawable, null)

            }else{
                // Other values clear the marker so a reused row does not keep it.
                tv_title_des.setCompoundDrawables(null, null, null, null)
            }

        }else if(childType==ExpandObjectChildN.SELECTOR_BP_ELEMENT ){
            // The cast is non-null here, so a missing childObject throws at once; the title is the
            // element's own name.
            val elementItem=entity.childObject as SigBpElement
            tv_title.text = elementItem.name
            helper.setText(R.id.tv_content, "" )
            helper.setGone(R.id.tv_content, true)
        }
    }


    companion object{
        private const val ITEM_TYPE: Int = 1
    }
}
