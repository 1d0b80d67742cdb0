/*
 * Binds each SyncMessageBean to a row showing a group heading, the item's name, a send progress
 * bar, and one of three states: done, sending or retry. The heading comes from isDevice and is
 * shown only on the first row of each run of equal isDevice values, so items should be ordered by
 * group. Taps on the retry view go to the host's child-click listener.
 */
package com.lanlelix.sig.setting.configfile

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.SyncMessageBean

class SendPatchMessageAdapter (data: ArrayList<SyncMessageBean>) :
BaseQuickAdapter<SyncMessageBean, BaseViewHolder>(R.layout.item_send_patch_message, data) {
    init {
        // Registers the retry view so that its taps reach the host's child-click listener.
        addChildClickViewIds(
            R.id.tv_item_send_retry
        )
    }

    override fun convert(helper: BaseViewHolder, item: SyncMessageBean) {
        // isDevice 0 gives no heading, while 2 and 3 each get their own. Any other value keeps the
        // default heading.
        var tipTitle = context.getString(R.string.HY_DeviceForSetting)
        when (item.isDevice) {
            0 -> {
                tipTitle = ""
            }

            2 -> {
                tipTitle  = context.getString(R.string.HY_NeedSaveDevice)
            }

            3 -> {

                tipTitle = context.getString(R.string.HY_NeedRemoveDevice)
            }
        }
        helper.setText(R.id.tv_item_tip, tipTitle)
        // Row 0 always shows its heading, and a later row hides its heading when the previous item
        // has the same isDevice. Example: isDevice 2, 2, 3 shows headings on rows 0 and 2.
        val position = getItemPosition(item)
        if (position == 0) {
            helper.setGone(R.id.tv_item_tip, false)
        }else{
            if (getItem(position-1).isDevice == item.isDevice){
                helper.setGone(R.id.tv_item_tip, true)
            }else{
                helper.setGone(R.id.tv_item_tip, false)
            }
        }
        helper.setText(R.id.tv_item_title, item.name)
        val pb = helper.getView<ProgressBar>(R.id.pb_item_success_progress)
        val size = item.messageList.size
        // An empty messageList counts as complete: max and progress are both 1, and successNum is
        // written back as 1.
        if (size> 0){
            pb.max = size
            pb.progress =  item.successNum?:0
        }else{
            pb.max = 1
            pb.progress = 1
            item.successNum = 1
        }
        helper.setText(R.id.tv_item_err, "")
        // isSendRetry 1 hides the spinner, the tick and retry, and shows err. Values of 2 or more
        // also show retry. Otherwise, 3 messages with successNum 2 show the spinner, and
        // successNum 3 shows the tick.
        if (item.isSendRetry >= 1){
            helper.setGone(R.id.pb_item_sending, true)
            helper.setGone(R.id.iv_send_success, true)
            if (item.isSendRetry == 1) {
                helper.setGone(R.id.tv_item_send_retry, true)
            }else{
                helper.setGone(R.id.tv_item_send_retry, false)
            }
            helper.setText(R.id.tv_item_err,item.err)
        }else{
            helper.setGone(R.id.tv_item_send_retry, true)
            if ((item.successNum?:0 ) >= pb.max){
                helper.setGone(R.id.pb_item_sending, true)
                helper.setGone(R.id.iv_send_success, false)
            }else{
                helper.setGone(R.id.pb_item_sending, false)
                helper.setGone(R.id.iv_send_success, true)
            }
        }
    }
}
