/*
 * Binds each ProfileInfo row with a type icon, its name, its network's name and a lock marker when
 * another user owns it. The network list is given once at construction and only read while
 * binding.
 */
package com.lanlelix.sig.setting.onekey

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.ProfileInfo
import no.nordicsemi.android.meshprovisioner.table.SigNetwork

class OneKeyProfileListAdapter(layoutResId: Int, data: MutableList<ProfileInfo>,val networkList: List<SigNetwork>?)
    : BaseQuickAdapter<ProfileInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ProfileInfo) {
        // Only types 2, 3, 14 and 15 set an icon here; any other type leaves the image view as it
        // already is.
        when(item.type){
            2 -> {
                //灯光场景
                holder.setImageResource(R.id.iv_one_key_item_profile_type, R.mipmap.main_light2)
            }
            3 -> {
                holder.setImageResource(R.id.iv_one_key_item_profile_type, R.mipmap.main_motion_sensor)
            }
            14,15 -> {
                holder.setImageResource(R.id.iv_one_key_item_profile_type, R.mipmap.emergency)
            }
        }

        var netWorkNameStr=""
        // Linear search for the first network with the same nid. With a null or empty list, or no
        // match, the label stays an empty string.
        if (!networkList.isNullOrEmpty()){
            for (sigNetwork in networkList) {
                if (sigNetwork.nid==item.nid){
                    netWorkNameStr=sigNetwork.name
                    break
                }
            }
        }
        // A profile owned by someone else shows its owner before the network, so userName u1 on
        // network Home gives u1:Home, and the lock icon is shown.
        if (AppGlobalData.getSigUser()!!.uid==item.uid){
            holder.setText(R.id.tv_iv_one_key_item_name, item.name)
            holder.setText(R.id.tv_iv_one_key_item_network,  netWorkNameStr)
            holder.setVisible(R.id.iv_one_key_item_profile_lock, false)
        }else{
            holder.setText(R.id.tv_iv_one_key_item_name, item.name)
            holder.setText(R.id.tv_iv_one_key_item_network, "${item.userName}:${netWorkNameStr}")
            holder.setVisible(R.id.iv_one_key_item_profile_lock, true)

        }
    }
}
