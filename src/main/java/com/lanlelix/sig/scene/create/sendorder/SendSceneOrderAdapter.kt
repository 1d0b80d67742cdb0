/*
 * Binds each SendSceneOrderBean to a list row that shows its name and a status derived from its
 * list of send states. convert reduces those states to one code, then picks a status string and
 * the child of the OnlyOneViewGroup to show: 0 for limits and failures, 1 for success, 2 for
 * sending and 3 for no status. The isShowFailedUi flag is shared by every row, and setSendNewData
 * changes it together with the list.
 */
package com.lanlelix.sig.scene.create.sendorder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.SendSceneOrderBean
import com.lanlelix.sig.widget.OnlyOneViewGroup

class SendSceneOrderAdapter(data: MutableList<SendSceneOrderBean>) :
    BaseQuickAdapter<SendSceneOrderBean, BaseViewHolder>(
        R.layout.item_send_scene_order, data
    ) {

    /**
     * This applies to all rows at once. When false, failure and schedule-limit codes render blank,
     * but scene-limit and rhythm-limit codes still show their message.
     */
    var isShowFailedUi = true


    override fun convert(helper: BaseViewHolder, item: SendSceneOrderBean) {
        helper.getView<OnlyOneViewGroup>(R.id.oovg_send_scene_order).apply {
            // Starting at SEND_DEFAULT_CODE means an empty state list, or one whose first entry is
            // default, falls into the blank branch below.
            var code = SendSceneOrderBean.SEND_DEFAULT_CODE
            val state = item.sendMeshMessageState
            // Takes the code of the last state before the first default entry. For states
            // [SUCCESS, FAILURE, DEFAULT, SENDING] the result is FAILURE, and entries after the
            // default one are never read.
            for (b in state) {
                if (b.stateCode == SendSceneOrderBean.SEND_DEFAULT_CODE) {
                    break
                }
                code = b.stateCode
            }
            if (code == SendSceneOrderBean.SEND_DEFAULT_CODE) {
                // Each branch sets the text because a recycled holder still carries the previous
                // row's text.
                helper.setText(R.id.tv_send_scene_order_state_str, "")
                this.showIndexView(3)
            } else if (code == SendSceneOrderBean.SEND_SUCCESS_CODE) {//全部发送成功
                helper.setText(R.id.tv_send_scene_order_state_str, "")

                this.showIndexView(1)
            } else if (code == SendSceneOrderBean.SEND_SENDING_CODE || code == SendSceneOrderBean.SEND_GROUP_CCT_SENDING_CODE) {//发送中
                helper.setText(
                    R.id.tv_send_scene_order_state_str,
                    context.getString(R.string.HY_Setting)
                )
                this.showIndexView(2)
            } else if (code == SendSceneOrderBean.SEND_SCENE_FULL_CODE) {//场景满了
                helper.setText(
                    R.id.tv_send_scene_order_state_str,
                    context.getString(R.string.HY_SceneCountLimitInfo)
                )
                this.showIndexView(0)
            } else if (code == SendSceneOrderBean.SEND_FIRST_RHYTHM_FULL_CODE || code == SendSceneOrderBean.SEND_SECOND_RHYTHM_FULL_CODE) {//节奏满了
                helper.setText(
                    R.id.tv_send_scene_order_state_str,
                    context.getString(R.string.HY_RhythmFull)
                )
                this.showIndexView(0)
            } else if (code == SendSceneOrderBean.SEND_FAILURE_CODE || code == SendSceneOrderBean.SEND_GROUP_CCT_FAILURE_CODE) {//消息发送失败
                // When isShowFailedUi is false, failure codes show index view 3 with blank text.
                if (isShowFailedUi) {
                    helper.setText(
                        R.id.tv_send_scene_order_state_str,
                        context.getString(R.string.HY_SetFail)
                    )
                    this.showIndexView(0)
                } else {
                    helper.setText(R.id.tv_send_scene_order_state_str, "")
                    this.showIndexView(3)
                }
            } else if (code == SendSceneOrderBean.SEND_SCHEDULER_FULL_CODE) {//定时满了
                // Same rule as plain failures: with isShowFailedUi false this code shows index
                // view 3 with blank text.
                if (isShowFailedUi) {
                    helper.setText(
                        R.id.tv_send_scene_order_state_str,
                        context.getString(R.string.HY_ScheduleCountLimitInfo)
                    )
                    this.showIndexView(0)
                } else {
                    helper.setText(R.id.tv_send_scene_order_state_str, "")
                    this.showIndexView(3)
                }
            } else if (code == SendSceneOrderBean.SEND_FIRST_RHYTHM_SENDING_CODE || code == SendSceneOrderBean.SEND_SECOND_RHYTHM_SENDING_CODE) {
                //更改曲线中  曲线设置中
                helper.setText(
                    R.id.tv_send_scene_order_state_str,
                    context.getString(R.string.HY_CurveSetting) + "..."
                )
                this.showIndexView(2)
            } else if (code == SendSceneOrderBean.SEND_FIRST_RHYTHM_FAILURE_CODE || code == SendSceneOrderBean.SEND_SECOND_RHYTHM_FAILURE_CODE) {
                //更改失败
                if (isShowFailedUi) {
                    // Joins the curve-setting label and the failure label with a single space.
                    helper.setText(
                        R.id.tv_send_scene_order_state_str,
                        context.getString(R.string.HY_CurveSetting) + " " + context.getString(R.string.HY_SetFail)
                    )
                    this.showIndexView(0)
                } else {
                    helper.setText(R.id.tv_send_scene_order_state_str, "")
                    this.showIndexView(3)
                }
            }
        }
        // Set outside the status branches, so the name is refreshed whatever the code is.
        helper.setText(R.id.tv_send_scene_order_name, item.showName)
    }

    /**
     * The flag is stored before setList so that the rebinding setList triggers reads the new
     * value. The default of true brings the failure messages back when a caller omits the
     * argument.
     */
    fun setSendNewData(d: MutableList<SendSceneOrderBean>, isShowFailedUi: Boolean = true) {
        this.isShowFailedUi = isShowFailedUi
        setList(d)
    }
}
