/*
 * Binds each SendOrderBean to a row that shows its name, a progress count of the messages whose
 * successSendNum is 1, and one child of an OnlyOneViewGroup picked by send state. The adapter
 * tracks the row being sent in currentSendPosition. That row can be set directly by position, or
 * by finding the item whose messageList holds a given MeshMessage. Either way, every row is
 * rebound so its shown child is chosen again.
 */
package com.lanlelix.sig.device.sendorder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.SendOrderBean
import com.lanlelix.sig.widget.CircleProgressView
import com.lanlelix.sig.widget.OnlyOneViewGroup
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class SendOrderAdapter(data: ArrayList<SendOrderBean>) : BaseQuickAdapter<SendOrderBean,
        BaseViewHolder>(R.layout.item_send_order, data) {
    /**
     * Starts at -1, which matches no layoutPosition, so no row is treated as the one being sent.
     */
    private var currentSendPosition = -1

    init {
        // Registers the retry view so its taps reach the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_item_send_order_retry)
        currentSendPosition = -1
    }

    /**
     * If every message counts as sent, index 3 is shown; an empty messageList also reaches this
     * case, since 0 equals 0. Otherwise index 1 is shown with progress, then replaced by 0 if the
     * item was not sent yet, or by 2 if it was sent but is not the current row. Example: 2 of 3
     * sent, isSendAlready true, current row: index 1 stays, with progress 2 of 3.
     */
    override fun convert(helper: BaseViewHolder, item: SendOrderBean) {
        helper.setText(R.id.tv_item_send_order_name, item.showName)
        val cpvItemSendOrder = helper.getView<CircleProgressView>(R.id.cpv_item_send_order)
        val oovgItemSendOrder = helper.getView<OnlyOneViewGroup>(R.id.oovg_item_send_order)
        cpvItemSendOrder.setMaxProgress(item.messageList.size)
        var sendCount = 0
        for (sendOrderBean in item.messageList) {
            if (sendOrderBean.successSendNum == 1) sendCount++
        }
        if (sendCount == item.messageList.size) {
            oovgItemSendOrder.showIndexView(3)
            return
        }
        oovgItemSendOrder.showIndexView(1)
        cpvItemSendOrder.setProgress(sendCount)
        if (!item.isSendAlready) {
            oovgItemSendOrder.showIndexView(0)
        } else {
            if (currentSendPosition != helper.layoutPosition)
                oovgItemSendOrder.showIndexView(2)
        }
    }

    //直接传值当前发送项
    fun setCurrentSendPosition(currentSendPosition: Int) {
        this.currentSendPosition = currentSendPosition
        // Rebinds every row, because the previous current row has to change its view as well.
        notifyDataSetChanged()
    }

    //传值发送的message，判断其所在位置
    fun setCurrentSendPosition(currentSendMessage: MeshMessage) {
        // itemPosition goes up once per bean, after its messages are scanned, so it always equals
        // that bean's index in data; messages are compared with equals.
        var itemPosition = 0
        for (sendOrderBean in data) {
            for (meshSendOrder in sendOrderBean.messageList) {
                //判断是否为相同的消息
                if (meshSendOrder == currentSendMessage) {
                    setCurrentSendPosition(itemPosition)
                    break
                }
            }
            itemPosition++
        }
    }
}
